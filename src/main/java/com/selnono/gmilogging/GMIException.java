/*
 * Wraps a message, a cause or both in a checked exception; each constructor passes its arguments
 * straight to the matching Exception constructor.
 */
package com.selnono.gmilogging;

/**
 * Checked exception of the GMI logging system
 */
public class GMIException extends Exception {

    public GMIException() {
        super();
    }

    public GMIException(String message) {
        super(message);
    }

    public GMIException(String message, Throwable cause) {
        super(message, cause);
    }

    public GMIException(Throwable cause) {
        super(cause);
    }
}
