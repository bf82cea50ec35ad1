package com.selnono.gmilogging.loggers.javase;

import com.selnono.gmilogging.message.attribute.Severity;

import java.util.logging.Level;

/**
 * Severity level for messages given by GMI and used in GMI native level for
 * JDK Logger.
 * 
 * @see Severity
 */
public class GMIJavaSELevel extends Level {

    /**
     * The constructor is protected, so the instances are the constants below: names come from
     * Severity and values from the matching ints.
     */
    protected GMIJavaSELevel(String name, int value) {
        super(name, value);
    }

    // Levels for GMI Severity levels

    public static final int GMI_INFORMATION_INT = 1100;

    /**
     * The values step by 100 from 1100. All of them are above Level.SEVERE (1000), so any standard
     * threshold up to SEVERE keeps GMI records, while OFF still drops them.
     */
    public static final int GMI_HARMLESS_INT = 1200;

    public static final int GMI_WARNING_INT = 1300;

    public static final int GMI_MINOR_INT = 1400;

    public static final int GMI_CRITICAL_INT = 1500;

    public static final int GMI_FATAL_INT = 1600;

    // GMI Levels

    public static final GMIJavaSELevel GMI_INFORMATION = new GMIJavaSELevel(
            Severity.INFORMATION.toString(), GMI_INFORMATION_INT);

    public static final GMIJavaSELevel GMI_HARMLESS = new GMIJavaSELevel(
            Severity.HARMLESS.toString(), GMI_HARMLESS_INT);

    public static final GMIJavaSELevel GMI_WARNING = new GMIJavaSELevel(
            Severity.WARNING.toString(), GMI_WARNING_INT);

    public static final GMIJavaSELevel GMI_MINOR = new GMIJavaSELevel(
            Severity.MINOR.toString(), GMI_MINOR_INT);

    public static final GMIJavaSELevel GMI_CRITICAL = new GMIJavaSELevel(
            Severity.CRITICAL.toString(), GMI_CRITICAL_INT);

    public static final GMIJavaSELevel GMI_FATAL = new GMIJavaSELevel(
            Severity.FATAL.toString(), GMI_FATAL_INT);

    /**
     * 
     * @param gmiSeverity
     * @return {@link Level} from provided {@link Severity}
     */
    public static Level toLevel(Severity gmiSeverity) {
        // A null Severity, and any value not listed, map to GMI_INFORMATION instead of failing.
        if (gmiSeverity != null) {
            switch (gmiSeverity) {
                case INFORMATION:
                    return GMI_INFORMATION;
                case HARMLESS:
                    return GMI_HARMLESS;
                case WARNING:
                    return GMI_WARNING;
                case MINOR:
                    return GMI_MINOR;
                case CRITICAL:
                    return GMI_CRITICAL;
                case FATAL:
                    return GMI_FATAL;
                default:
                    return GMI_INFORMATION;
            }
        }
        return GMI_INFORMATION;
    }

    /**
     * Checks if level value is also GMI Level.
     * 
     * @param level
     * @return true value is GMI Level
     */
    public static boolean isGMILevel(final int level) {
        // Matching is by value only, so another Level with one of these ints also counts as a GMI
        // level.
        switch (level) {
            // Levels in JavaSE Logging
        case GMI_INFORMATION_INT:
        case GMI_HARMLESS_INT:
        case GMI_WARNING_INT:
        case GMI_MINOR_INT:
        case GMI_CRITICAL_INT:
        case GMI_FATAL_INT:
            return true;
        default:
            return false;
        }

    }
}
