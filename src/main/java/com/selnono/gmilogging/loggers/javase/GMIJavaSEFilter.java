package com.selnono.gmilogging.loggers.javase;

import java.util.logging.Filter;
import java.util.logging.LogRecord;

/**
 * <p>
 * Filter used in creating handlers for JDK Logger which will know if
 * message is appropriate to its output or not.
 * </p>
 * <p>
 * Only records with a GMI level pass.
 * </p>
 */
public class GMIJavaSEFilter implements Filter {

    /**
     * Accepts the record only if its level is a GMI level.
     */
    @Override
    public boolean isLoggable(final LogRecord record) {
	// The test uses only the numeric level value, so any Level carrying a GMI value passes. A
	// record with a null level fails here.
	final int recordLevel = record.getLevel().intValue();
	return GMIJavaSELevel.isGMILevel(recordLevel);
    }

}
