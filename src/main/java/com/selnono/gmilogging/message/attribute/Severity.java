package com.selnono.gmilogging.message.attribute;

/**
 * This enumeration defines a global severity level that
 * is used to describe multiple types of situations.
 */

public enum Severity {
    /**
     * Declaration order fixes ordinal() and compareTo(), so reordering constants changes their
     * results.
     */
    INFORMATION,
    HARMLESS,
    WARNING,
    MINOR,
    CRITICAL,
    FATAL
}
