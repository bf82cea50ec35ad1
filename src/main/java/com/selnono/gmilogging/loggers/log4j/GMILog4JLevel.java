/*
 * Defines custom log4j levels for the GMI severities and the conversions to them. Each severity
 * gets its own integer, and toLevel maps either a Severity or a level name to one of the six
 * constants, falling back to information. isGMILevel recognizes exactly those integers so filters
 * can tell GMI events from ordinary ones.
 */
package com.selnono.gmilogging.loggers.log4j;

import com.selnono.gmilogging.message.attribute.Severity;

import org.apache.log4j.Level;

/**
 * Class for GMI levels.
 * 
 */
@SuppressWarnings("serial")
public class GMILog4JLevel extends Level {

    protected GMILog4JLevel(int level, String levelStr, int syslogEquivalent) {
        super(level, levelStr, syslogEquivalent);
    }

    // Levels for GMI Severity levels

    public final static int GMI_INFORMATION_INT = 21000;
    /**
     * The values sit between log4j's standard levels (INFO 20000, WARN 30000, ERROR 40000, FATAL
     * 50000), so threshold checks order them among those; for example, a WARN threshold passes
     * GMI_WARNING and above but drops GMI_INFORMATION and GMI_HARMLESS.
     */
    public final static int GMI_HARMLESS_INT = 22000;
    public final static int GMI_WARNING_INT = 31000;
    public final static int GMI_MINOR_INT = 41000;
    public final static int GMI_CRITICAL_INT = 42000;
    public final static int GMI_FATAL_INT = 51000;

    // GMI Levels
    public final static GMILog4JLevel GMI_INFORMATION = new GMILog4JLevel(GMI_INFORMATION_INT,
            Severity.INFORMATION.toString(), 6);

    /**
     * The third argument is the syslog severity: 6 for information and harmless, 4 for warning, 3
     * for minor and critical, 0 for fatal.
     */
    public final static GMILog4JLevel GMI_HARMLESS = new GMILog4JLevel(GMI_HARMLESS_INT, Severity.HARMLESS.toString(),
            6);

    public final static GMILog4JLevel GMI_WARNING = new GMILog4JLevel(GMI_WARNING_INT, Severity.WARNING.toString(), 4);

    public final static GMILog4JLevel GMI_MINOR = new GMILog4JLevel(GMI_MINOR_INT, Severity.MINOR.toString(), 3);

    public final static GMILog4JLevel GMI_CRITICAL = new GMILog4JLevel(GMI_CRITICAL_INT, Severity.CRITICAL.toString(), 3);

    /**
     * The name comes from log4j's own FATAL level rather than from Severity.
     */
    public final static GMILog4JLevel GMI_FATAL = new GMILog4JLevel(GMI_FATAL_INT, GMILog4JLevel.FATAL.toString(), 0);

    /**
     * 
     * @param gmiSeverity
     * @return {@link Level} from provided {@link Severity}
     */
    public static Level toLevel(Severity gmiSeverity) {
        // A null severity, like any unmatched one, yields GMI_INFORMATION, so the result is never
        // null.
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
     * 
     * @param sArg
     * @param defaultLevel ignored
     * @return {@link Level}
     */
    public static Level toLevel(String sArg, Level defaultLevel) {
        // defaultLevel is not consulted; an unknown name still yields GMI_INFORMATION.
        return toLevel(sArg);
    }

    /**
     * 
     * @param sArg
     * @return {@link Level}, GMI_INFORMATION if the name is not a GMI level
     */
    public static Level toLevel(String sArg) {
        if (sArg != null) {
            // Names must carry the GMI_ prefix but case is ignored: "gmi_warning" gives
            // GMI_WARNING, while "WARNING" or "DEBUG" falls through to GMI_INFORMATION.
            if (sArg.equalsIgnoreCase("GMI_INFORMATION"))
                return GMILog4JLevel.GMI_INFORMATION;

            if (sArg.equalsIgnoreCase("GMI_HARMLESS"))
                return GMILog4JLevel.GMI_HARMLESS;

            if (sArg.equalsIgnoreCase("GMI_WARNING"))
                return GMILog4JLevel.GMI_WARNING;

            if (sArg.equalsIgnoreCase("GMI_MINOR"))
                return GMILog4JLevel.GMI_MINOR;

            if (sArg.equalsIgnoreCase("GMI_CRITICAL"))
                return GMILog4JLevel.GMI_CRITICAL;

            if (sArg.equalsIgnoreCase("GMI_FATAL"))
                return GMILog4JLevel.GMI_FATAL;

            return GMILog4JLevel.GMI_INFORMATION;
        }

        // default
        return GMILog4JLevel.GMI_INFORMATION;
    }

    /**
     * Checks if value is also defined as GMI Level.
     * 
     * @param level
     * @return if level is GMI
     */
    protected static boolean isGMILevel(int level) {
        // Only exact values match; 25000, or log4j's WARN at 30000, returns false.
        switch (level) {
            // Levels GMI Log4J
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
