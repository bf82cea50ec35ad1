/*
 * Lists stop-situation qualifiers, each printing a space-separated label.
 */
package com.selnono.gmilogging.message.attribute.qualifier;

/**
 * Represents a list of qualifiers used for StopSituation category.
 */

public enum StopSituationQualifier implements SituationQualifier {
    STOP_INITIATED("STOP INITIATED"),
    ABORT_INITIATED("ABORT INITIATED"),
    PAUSE_INITIATED("PAUSE INITIATED"),
    STOP_COMPLETED("STOP COMPLETED");

    private String name;

    StopSituationQualifier(String name) {
        this.name = name;
    }

    /**
     * Returns the label rather than the constant name, so STOP_COMPLETED gives "STOP COMPLETED".
     */
    public String toString() {
        return name;
    }
}
