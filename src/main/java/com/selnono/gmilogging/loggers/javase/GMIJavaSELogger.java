/*
 * Routes GMI messages to a JDK logger named after the class: initLogger looks the logger up, and
 * logGmiMessage turns the severity into a GMI JDK level and logs the text at it.
 */
package com.selnono.gmilogging.loggers.javase;

import com.selnono.gmilogging.GMILogger;
import com.selnono.gmilogging.message.attribute.Severity;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * GMILogger extension for JDK Logger.
 */
public class GMIJavaSELogger extends GMILogger {

    private Logger logger;

    /**
     * @param className
     */
    public GMIJavaSELogger(final String className) {
	super(className);
    }

    @Override
    protected void initLogger(final String className) {
	// This is the only place logger is set, so it must run before logGmiMessage.
	logger = Logger.getLogger(className);

    }

    @Override
    protected void logGmiMessage(final Severity severity,
	    final String gmiMessage) {
	final Level jdkLevel = GMIJavaSELevel.toLevel(severity);
	logger.log(jdkLevel, gmiMessage);

    }
}
