package com.selnono.gmilogging.message.attribute.disposition;

/**
 * ProcessingDisposition specifies the current execution state of the reporting component.
 */

public enum ProcessingDisposition {
    /**
     * This does not implement SituationDisposition, and its constants print as their declared
     * names.
     */
    FUNCTION_PROCESS,
    FUNCTION_BLOCK,
    MGMTTASK_PROCESS,
    MGMTTASK_BLOCK
}
