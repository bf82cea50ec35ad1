package com.selnono.gmilogging.message.attribute.qualifier;

/**
 * Represents a list of qualifiers used for ConnectSituation category.
 */

public enum ConnectSituationQualifier implements SituationQualifier {
    /**
     * There is no custom toString, so each qualifier prints as its declared name.
     */
    INUSE,
    FREED,
    CLOSED,
    AVAILABLE
}
