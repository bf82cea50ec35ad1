package com.selnono.gmilogging;

import com.selnono.gmilogging.loggers.javase.GMIJavaSELogger;
import com.selnono.gmilogging.util.InternalLogUtils;
import com.selnono.gmilogging.util.StringUtils;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Factory for creating GMILogger instances
 */
public class GMILogFactory {
    /** Logger for this class */
    private static final Logger LOGGER = InternalLogUtils.getLogger(GMILogFactory.class.getName());

    /** Logger name used when no class is given */
    private static final String DEFAULT_CLASS_NAME = GMILogger.class.getName();

    /**
     * String-argument constructor of the logger class configured under the
     * {@link com.selnono.gmilogging.ApplicationConstants#LOGGER_CLASS_NAME_PROPERTY_NAME} key,
     * or null if it could not be retrieved.
     */
    private static final Constructor LOGGER_CONSTRUCTOR = retrieveConstructor();

    /** Singleton instance */
    private static final GMILogFactory instance = new GMILogFactory();

    /** Cache of created GMILogger objects */
    private Map<String, GMILogger> gmiLoggers = new HashMap<String, GMILogger>();

    private GMILogFactory() {
    }

    public static GMILogFactory getInstance() {
        return instance;
    }

    /**
     * Returns Logger object for the given class.
     * If Logger object was previously created for the same class, it will be reused, not recreated.
     * If class is null, default name is used.
     *
     * @param cl    Class to get Logger for.
     * @return      Logger object.
     */
    public GMILogger getLogger(Class cl) {
        // Locks the cache so concurrent calls for one class share a single logger. Creation runs
        // under the lock.
        synchronized (gmiLoggers) {
            // A null class shares the logger cached under GMILogger's own name.
            String className = (cl != null) ? cl.getName() : DEFAULT_CLASS_NAME;
            GMILogger logger = gmiLoggers.get(className);
            if (logger == null) {
                logger = newLoggerInstance(className);
                gmiLoggers.put(className, logger);
            }
            return logger;
        }
    }

    /**
     * Returns the String-argument constructor of the configured GMI logger class.
     * @return    Constructor of the configured logger class
     * or null if the class name is not defined within properties or cannot be resolved.
     */
    private static Constructor retrieveConstructor() {
        // Runs once during class initialisation and reads Configuration then. A failed lookup is
        // never retried, so every logger becomes GMIJavaSELogger.
        Constructor constructor = null;
        Configuration config = Configuration.getInstance();
        String loggerClassName = config.getProperty(ApplicationConstants.LOGGER_CLASS_NAME_PROPERTY_NAME);
        if (loggerClassName == null) {
            LOGGER.warning(String.format("Property \"%s\" was not specified. Default logger %s is used.",
                    ApplicationConstants.LOGGER_CLASS_NAME_PROPERTY_NAME, GMIJavaSELogger.class.getName()));
        } else {
            try {
                Class gmiLoggerClass = Class.forName(loggerClassName);
                // getConstructor finds only a public constructor with exactly one String
                // parameter.
                constructor = gmiLoggerClass.getConstructor(String.class);
            } catch (Exception ex) {
                LOGGER.warning(String.format("Failed to retrieve GMI logger class by name %s: %s. " +
                                "Default logger %s will be used.",
                        loggerClassName, StringUtils.retrieveMessage(ex), GMIJavaSELogger.class.getName()));
            }
        }
        return constructor;
    }

    /**
     * Creates new Logger instance.
     * @param className     Class name for Logger.
     * @return              New Logger instance.
     */
    private GMILogger newLoggerInstance(String className) {
        try {
            if (LOGGER_CONSTRUCTOR != null) {
                // A configured class that is not a GMILogger fails this cast. The failure is
                // caught and falls back, logging a warning for each new logger name.
                return (GMILogger) LOGGER_CONSTRUCTOR.newInstance(className);
            }
        } catch (Exception ex) {
            LOGGER.warning(String.format("Failed to create GMI logger: %s. Default logger %s is used.",
                            StringUtils.retrieveMessage(ex), GMIJavaSELogger.class.getName()));
        }
        // Never returns null; any failure ends here.
        return new GMIJavaSELogger(className);
    }

}
