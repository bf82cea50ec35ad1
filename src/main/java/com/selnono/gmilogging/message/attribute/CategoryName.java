/*
 * Lists the situation categories a message can report, each paired with a display string that
 * toString returns in place of the constant name.
 */
package com.selnono.gmilogging.message.attribute;

/**
 * Represents an situation type of occurred situation.
 */

public enum CategoryName {
    START_SITUATION("StartSituation"),
    STOP_SITUATION("StopSituation"),
    CONNECT_SITUATION("ConnectSituation"),
    CONFIGURE_SITUATION("ConfigureSituation"),
    REQUEST_SITUATION("RequestSituation"),
    FEATURE_SITUATION("FeatureSituation"),
    DEPENDENCY_SITUATION("DependencySituation"),
    AVAILABLE_SITUATION("AvailableSituation"),
    CREATE_SITUATION("CreateSituation"),
    DESTROY_SITUATION("DestroySituation"),
    REPORT_SITUATION("ReportSituation");

    private String name;

    CategoryName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored label, so START_SITUATION prints as StartSituation while name() still
     * gives START_SITUATION.
     */
    public String toString() {
        return name;
    }
}
