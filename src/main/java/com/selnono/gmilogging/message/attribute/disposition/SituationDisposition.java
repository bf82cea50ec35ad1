package com.selnono.gmilogging.message.attribute.disposition;

/**
 * This interface represents situation disposition.
 */
public interface SituationDisposition {
}
