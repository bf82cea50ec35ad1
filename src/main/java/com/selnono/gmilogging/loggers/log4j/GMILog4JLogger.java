/*
 * Routes GMI messages to log4j through a commons-logging Log4JLogger wrapper: initLogger creates
 * the wrapper for the class name, and logGmiMessage maps the severity to a GMI log4j level and
 * logs on the wrapped log4j logger.
 */
package com.selnono.gmilogging.loggers.log4j;

import com.selnono.gmilogging.GMILogger;
import com.selnono.gmilogging.message.attribute.Severity;

import org.apache.commons.logging.impl.Log4JLogger;
import org.apache.log4j.Level;

/**
 * GMILogger extension for Log4j.
 */
public class GMILog4JLogger extends GMILogger {

    private Log4JLogger logger;

    /**
     * Log4j custom GMI logger
     * @param className - class name
     */
    public GMILog4JLogger(final String className) {
        super(className);
    }

    @Override
    protected void initLogger(final String className) {
        try {
            logger = new Log4JLogger(className);
        } catch (final Exception e) {
            // A construction failure is printed to standard output, not rethrown.
            System.out.println(e);
        }
    }

    @Override
    protected void logGmiMessage(final Severity severity, final String gmiMessage) {
        final Level log4jLevel = GMILog4JLevel.toLevel(severity);
        logger.getLogger().log(log4jLevel, gmiMessage);

    }
}
