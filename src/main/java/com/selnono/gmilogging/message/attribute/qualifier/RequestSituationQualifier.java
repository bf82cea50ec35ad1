package com.selnono.gmilogging.message.attribute.qualifier;

/**
 * Represents a list of qualifiers used for RequestSituation category.
 */

public enum RequestSituationQualifier implements SituationQualifier {
    /**
     * toString yields the spaced text, e.g. REQUEST_COMPLETED prints as "REQUEST COMPLETED".
     */
    REQUEST_INITIATED("REQUEST INITIATED"),
    REQUEST_COMPLETED("REQUEST COMPLETED");

    private String name;

    RequestSituationQualifier(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
