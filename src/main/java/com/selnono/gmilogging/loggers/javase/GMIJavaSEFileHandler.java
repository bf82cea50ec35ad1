package com.selnono.gmilogging.loggers.javase;

import java.io.IOException;
import java.util.logging.FileHandler;

/**
 * <p>
 * {@link FileHandler} for GMI logging; all constructors delegate to
 * {@link FileHandler}.
 */
public class GMIJavaSEFileHandler extends FileHandler {

    /**
     * @see java.util.logging.FileHandler#FileHandler()
     * @throws IOException
     * @throws SecurityException
     */
    public GMIJavaSEFileHandler() throws IOException, SecurityException {
	// The LogManager properties (pattern, limit, count, append and so on) are looked up under this
	// subclass's class name, not FileHandler's, so configuration must use this class name as the
	// key.
	super();
    }

    /**
     * @see java.util.logging.FileHandler#FileHandler(String)
     * @param pattern
     * @throws IOException
     * @throws SecurityException
     */
    public GMIJavaSEFileHandler(final String pattern) throws IOException,
	    SecurityException {
	// An empty pattern throws IllegalArgumentException.
	super(pattern);
    }

    /**
     * @see java.util.logging.FileHandler#FileHandler(String, boolean)
     * @param pattern
     * @param append
     * @throws IOException
     * @throws SecurityException
     */
    public GMIJavaSEFileHandler(final String pattern, final boolean append)
	    throws IOException, SecurityException {
	// When append is true, new records are added to the existing file instead of truncating it.
	super(pattern, append);
    }

    /**
     * @see java.util.logging.FileHandler#FileHandler(String, int, int)
     * @param pattern
     * @param limit
     * @param count
     * @throws IOException
     * @throws SecurityException
     */
    public GMIJavaSEFileHandler(final String pattern, final int limit,
	    final int count) throws IOException, SecurityException {
	// A limit of 0 means no size limit. A negative limit, or a count below 1, throws
	// IllegalArgumentException.
	super(pattern, limit, count);

    }

    /**
     * @see java.util.logging.FileHandler#FileHandler(String, int, int, boolean)
     * @param pattern
     * @param limit
     * @param count
     * @param append
     * @throws IOException
     * @throws SecurityException
     */
    public GMIJavaSEFileHandler(final String pattern, final int limit,
	    final int count, final boolean append) throws IOException,
	    SecurityException {
	super(pattern, limit, count, append);
    }

}
