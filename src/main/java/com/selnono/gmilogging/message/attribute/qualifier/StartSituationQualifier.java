package com.selnono.gmilogging.message.attribute.qualifier;

/**
 * Represents a list of qualifiers used for StartSituation category.
 */

public enum StartSituationQualifier implements SituationQualifier {
    /**
     * toString yields the spaced text, e.g. RESTART_INITIATED prints as "RESTART INITIATED".
     */
    START_INITIATED("START INITIATED"),
    RESTART_INITIATED("RESTART INITIATED"),
    START_COMPLETED("START COMPLETED");

    private String name;

    StartSituationQualifier(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
