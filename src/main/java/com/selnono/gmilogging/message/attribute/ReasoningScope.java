package com.selnono.gmilogging.message.attribute;

/**
 * Attribute reasoningScope represents the component to which
 * the reporter attributes the source of the reported situation.
 */

public enum ReasoningScope {
    /**
     * There is no custom toString, so each constant prints as its declared name.
     */
    INTERNAL,
    EXTERNAL
}
