package com.selnono.gmilogging.message.attribute.disposition;

/**
 * Represents a list of success dispositions.
 */

public enum SuccessDisposition implements SituationDisposition {
    /**
     * There is no custom toString, so the constants print as SUCCESSFUL and UNSUCCESSFUL.
     */
    SUCCESSFUL,
    UNSUCCESSFUL
}
