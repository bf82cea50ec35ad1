package com.selnono.gmilogging.message.attribute.disposition;

/**
 * OperationDisposition is specific to report on Management task.
 */

public enum OperationDisposition {
    /**
     * This does not implement SituationDisposition, and its constants print as their declared
     * names.
     */
    STARTABLE,
    NONSTARTABLE
}
