/*
 * Lists dependency dispositions, each printing a stored label, so NOT_MET prints as "NOT MET" with
 * a space.
 */
package com.selnono.gmilogging.message.attribute.disposition;

/**
 * Represents a list of dependency situation dispositions.
 */

public enum DependencyDisposition implements SituationDisposition {
    MET("MET"),
    NOT_MET("NOT MET");

    private String name;

    DependencyDisposition(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
