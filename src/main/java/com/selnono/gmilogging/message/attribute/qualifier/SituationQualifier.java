package com.selnono.gmilogging.message.attribute.qualifier;

/**
 * This interface represents situation qualifier.
 */
public interface SituationQualifier {
}
