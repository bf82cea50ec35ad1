package com.selnono.gmilogging.loggers.javase;

import java.util.logging.Filter;
import java.util.logging.LogRecord;

/**
 * <p>
 * Filter out used in creating handlers for JDK Logger which will know if
 * message is appropriate to its output or not.
 * </p>
 * <p>
 * Only records without a GMI level pass.
 * </p>
 */
public class GMIJavaSEFilterOut implements Filter {

    /**
     * Accepts the record only if its level is not a GMI level.
     */
    @Override
    public boolean isLoggable(final LogRecord record) {
	final int recordLevel = record.getLevel().intValue();
	// The test uses only the numeric value, so a non-GMI Level that shares a GMI value is also
	// rejected.
	return !GMIJavaSELevel.isGMILevel(recordLevel);
    }

}
