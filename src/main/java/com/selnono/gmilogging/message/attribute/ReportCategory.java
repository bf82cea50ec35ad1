package com.selnono.gmilogging.message.attribute;

/**
 * Attribute reportCategory is used increase the ability for consumers
 * of CBEs to categorize and filter reports.
 */

public enum ReportCategory {
    /**
     * There is no custom toString, so each constant prints as its declared name.
     */
    PERFORMANCE,
    SECURITY,
    HEARTBEAT,
    STATUS,
    TRACE,
    DEBUG,
    LOG
}
