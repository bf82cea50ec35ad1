/*
 * Lists availability dispositions, each printing a stored label, so NOT_AVAILABLE prints as "NOT
 * AVAILABLE" with a space.
 */
package com.selnono.gmilogging.message.attribute.disposition;

/**
 * Represents a list of availability dispositions.
 */

public enum AvailabilityDisposition implements SituationDisposition {
    AVAILABLE("AVAILABLE"),
    NOT_AVAILABLE("NOT AVAILABLE");

    private String name;

    AvailabilityDisposition(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
