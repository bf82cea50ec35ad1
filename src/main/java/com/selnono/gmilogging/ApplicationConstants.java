/*
 * Collects the library's fixed values as static constants: how the configuration file is located,
 * size limits, default property values, the names of configurable properties, and the attribute
 * names used as placeholders. Each default template is a pipe-separated string of {name}
 * placeholders whose names match the MessageAttributes constants, and the four templates differ
 * only in which situation.situationType fields they carry. Configuration uses the property names
 * and defaults here to fill keys missing from the properties file. GMILogFactory reads the logger
 * class name through the same set of keys.
 */
package com.selnono.gmilogging;

/**
 * Only static members are declared, so the class is used through its fields and never needs an
 * instance.
 */
public class ApplicationConstants {
    /** Version of the CBE standard used by the library */
    public static final String GMI_STANDARDS_VERSION = "CBE 1.0.2";

    /** VM property name, which specifies path to the configuration folder */
    public static final String CONFIG_FOLDER_NAME = "configFolder";

    /** The name of properties file */
    public static final String GMI_PROPERTIES_FILE_NAME = "gmi.properties";

    /** Maximum message length */
    public static final int MAX_MESSAGE_LENGTH = 256;

    /** Length of project acronym */
    public static final int PROJECT_ACRONYM_LENGTH = 4;

    /** Length of message id format */
    public static final int MSG_ID_FORMAT_LENGTH = 11;

    /** Line separator */
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /** Default creation time date format. Used as the default value for messageCreationTimePattern property */
    public static final String DEFAULT_DATE_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";

    /** Default value for required attributes */
    public static final String REQUIRED_ATTRIBUTE_DEFAULT_VALUE = "null";

    /** Default host name value */
    public static final String DEFAULT_HOST_NAME_VALUE = "unknown host";

    /** Default value for projectAcronym */
    public static final String DEFAULT_PROJECT_ACRONYM = "RTRS";

    /** Default value for templateForStartStopConnectRequestSituations */
    public static final String DEFAULT_START_STOP_CONNECT_REQUEST_TEMPLATE = "{creationTime}|{version}|{severity}" +
            "|{sourceComponentId.location}|{sourceComponentId.locationType}|{msg}|{globalInstanceId}" +
            "|{sourceComponentId.component}|{sourceComponentId.subComponent}|{sourceComponentId.componentIdType}" +
            "|{sourceComponentId.componentType}|{sourceComponentId.application}|{sourceComponentId.instanceId}" +
            "|{sourceComponentId.processId}|{sourceComponentId.threadId}|{situation.categoryName}" +
            "|{situation.situationType.reasoningScope}|{situation.situationType.situationDisposition}" +
            "|{situation.situationType.situationQualifier}|{msgDataElement.msgId}|{msgDataElement.msgIdType}" +
            "|{repeatCount}|{elapsedTime}|{sequenceNumber}|{reporterComponentId.location}" +
            "|{reporterComponentId.locationType}|{reporterComponentId.component}" +
            "|{reporterComponentId.subComponent}|{reporterComponentId.componentIdType}" +
            "|{reporterComponentId.componentType}|{reporterComponentId.application}" +
            "|{reporterComponentId.instanceId}|{reporterComponentId.processId}|{reporterComponentId.threadId}";

    /** Default value for templateForReportSituation */
    public static final String DEFAULT_REPORT_TEMPLATE = "{creationTime}|{version}|{severity}" +
            "|{sourceComponentId.location}|{sourceComponentId.locationType}|{msg}|{globalInstanceId}" +
            "|{sourceComponentId.component}|{sourceComponentId.subComponent}|{sourceComponentId.componentIdType}" +
            "|{sourceComponentId.componentType}|{sourceComponentId.application}|{sourceComponentId.instanceId}" +
            "|{sourceComponentId.processId}|{sourceComponentId.threadId}|{situation.categoryName}" +
            "|{situation.situationType.reasoningScope}|{situation.situationType.reportCategory}" +
            "|{msgDataElement.msgId}|{msgDataElement.msgIdType}|{repeatCount}|{elapsedTime}" +
            "|{sequenceNumber}|{reporterComponentId.location}|{reporterComponentId.locationType}" +
            "|{reporterComponentId.component}|{reporterComponentId.subComponent}" +
            "|{reporterComponentId.componentIdType}|{reporterComponentId.componentType}" +
            "|{reporterComponentId.application}|{reporterComponentId.instanceId}" +
            "|{reporterComponentId.processId}|{reporterComponentId.threadId}";

    /**
     * Default value for templateForFeatureConfigureDependencyCreateDestroySituations
     */
    public static final String DEFAULT_FEATURE_CONFIG_DEPENDENCY_CREATE_DESTROY_TEMPLATE = "{creationTime}|{version}" +
            "|{severity}|{sourceComponentId.location}|{sourceComponentId.locationType}|{msg}|{globalInstanceId}" +
            "|{sourceComponentId.component}|{sourceComponentId.subComponent}|{sourceComponentId.componentIdType}" +
            "|{sourceComponentId.componentType}|{sourceComponentId.application}|{sourceComponentId.instanceId}" +
            "|{sourceComponentId.processId}|{sourceComponentId.threadId}|{situation.categoryName}" +
            "|{situation.situationType.reasoningScope}|{situation.situationType.situationDisposition}" +
            "|{msgDataElement.msgId}|{msgDataElement.msgIdType}|{repeatCount}|{elapsedTime}|{sequenceNumber}" +
            "|{reporterComponentId.location}|{reporterComponentId.locationType}" +
            "|{reporterComponentId.component}|{reporterComponentId.subComponent}" +
            "|{reporterComponentId.componentIdType}|{reporterComponentId.componentType}" +
            "|{reporterComponentId.application}|{reporterComponentId.instanceId}" +
            "|{reporterComponentId.processId}|{reporterComponentId.threadId}";

    /** Default value for templateForAvailableSituation */
    public static final String DEFAULT_AVAILABLE_TEMPLATE ="{creationTime}|{version}|{severity}" +
            "|{sourceComponentId.location}|{sourceComponentId.locationType}|{msg}|{globalInstanceId}" +
            "|{sourceComponentId.component}|{sourceComponentId.subComponent}|{sourceComponentId.componentIdType}" +
            "|{sourceComponentId.componentType}|{sourceComponentId.application}|{sourceComponentId.instanceId}" +
            "|{sourceComponentId.processId}|{sourceComponentId.threadId}|{situation.categoryName}" +
            "|{situation.situationType.reasoningScope}|{situation.situationType.operationDisposition}" +
            "|{situation.situationType.situationDisposition}|{situation.situationType.processingDisposition}" +
            "|{msgDataElement.msgId}|{msgDataElement.msgIdType}|{repeatCount}|{elapsedTime}|{sequenceNumber}" +
            "|{reporterComponentId.location}|{reporterComponentId.locationType}" +
            "|{reporterComponentId.component}|{reporterComponentId.subComponent}" +
            "|{reporterComponentId.componentIdType}|{reporterComponentId.componentType}" +
            "|{reporterComponentId.application}|{reporterComponentId.instanceId}" +
            "|{reporterComponentId.processId}|{reporterComponentId.threadId}";

    /** Default value for globalInstanceId */
    public static final String DEFAULT_GLOBAL_INSTANCE_ID = "0";

    /** Default value for sourceComponentId.locationType */
    public static final String DEFAULT_SOURCE_COMPONENT_ID_LOCATION_TYPE = "Hostname";

    /** Default value for msgDataElement.msgIdType */
    public static final String DEFAULT_MSG_DATA_ELEMENT_MSG_ID_TYPE = "Reuters";

    /** Default value for repeatCount */
    public static final String DEFAULT_REPEAT_COUNT = "0";

    /** Default value for elapsedTime */
    public static final String DEFAULT_ELAPSED_TIME = "0";

    /** Default value for sequenceNumber */
    public static final String DEFAULT_SEQUENCE_NUMBER = "0";

    /** Default value for reporterComponentId.locationType */
    public static final String DEFAULT_REPORTER_COMPONENT_ID_LOCATION_TYPE = "Hostname";

    /**
     * Configuration stores DEFAULT_START_STOP_CONNECT_REQUEST_TEMPLATE under this key when the
     * file lacks it. Because the name contains the lowercase word template, a value read from the
     * file skips StringUtils.deleteIllegalSymbols and is stored unchanged.
     */
    public static final String START_STOP_CONNECT_REQUEST_TEMPLATE_PROPERTY_NAME =
            "templateForStartStopConnectRequestSituations";
    /**
     * Handled like the start/stop key: defaulted to DEFAULT_REPORT_TEMPLATE, and a file value is
     * stored unfiltered because the name contains template.
     */
    public static final String REPORT_TEMPLATE_PROPERTY_NAME = "templateForReportSituation";
    /**
     * Defaulted to DEFAULT_FEATURE_CONFIG_DEPENDENCY_CREATE_DESTROY_TEMPLATE when absent, and
     * stored unfiltered for the same reason as the other template keys.
     */
    public static final String FEATURE_CONFIG_DEPENDENCY_CREATE_DESTROY_TEMPLATE_PROPERTY_NAME =
            "templateForFeatureConfigureDependencyCreateDestroySituations";
    /**
     * Defaulted to DEFAULT_AVAILABLE_TEMPLATE when absent, and stored unfiltered like the other
     * template keys.
     */
    public static final String AVAILABLE_TEMPLATE_PROPERTY_NAME = "templateForAvailableSituation";
    /**
     * No default is stored for this key, so getProperty returns null when the file omits it.
     * GMILogFactory then logs a warning and builds GMIJavaSELogger instances. It does the same
     * when the value does not name a loadable class with a public String constructor.
     */
    public static final String LOGGER_CLASS_NAME_PROPERTY_NAME = "loggerClassName";
    /**
     * Defaulted to DEFAULT_DATE_TIME_PATTERN, with a warning, when absent. Unlike template values,
     * a value from the file is passed through StringUtils.deleteIllegalSymbols.
     */
    public static final String MESSAGE_CREATION_TIME_PATTERN_PROPERTY_NAME = "messageCreationTimePattern";
    /**
     * Configuration's defaults do not include this key, so getProperty returns null unless the
     * file sets it. A value from the file is filtered by StringUtils.deleteIllegalSymbols.
     */
    public static final String PROJECT_ACRONYM_PROPERTY_NAME = "projectAcronym";

    /**
     * Logging message system attributes
     */
    public static class MessageAttributes {
        /**
         * Every default template opens with this placeholder, followed by version and severity.
         */
        public static final String CREATION_TIME = "creationTime";
        public static final String VERSION = "version";
        public static final String SEVERITY = "severity";
        /**
         * Source component fields appear in every template in two places: location and
         * locationType right after severity, and component through threadId right after
         * globalInstanceId.
         */
        public static final String SOURCE_COMPONENT_ID_LOCATION = "sourceComponentId.location";
        /**
         * This is also a Configuration key. When the file lacks it,
         * DEFAULT_SOURCE_COMPONENT_ID_LOCATION_TYPE is stored and a warning is logged.
         */
        public static final String SOURCE_COMPONENT_ID_LOCATION_TYPE = "sourceComponentId.locationType";
        /**
         * Sits sixth in every default template, between the source location type and
         * globalInstanceId.
         */
        public static final String MSG = "msg";
        /**
         * Doubles as a Configuration key defaulted to DEFAULT_GLOBAL_INSTANCE_ID with a warning.
         * Because the key lacks the word template, a file value is filtered by
         * StringUtils.deleteIllegalSymbols.
         */
        public static final String GLOBAL_INSTANCE_ID = "globalInstanceId";
        public static final String SOURCE_COMPONENT_ID_COMPONENT = "sourceComponentId.component";
        public static final String SOURCE_COMPONENT_ID_SUBCOMPONENT = "sourceComponentId.subComponent";
        public static final String SOURCE_COMPONENT_ID_COMPONENT_ID_TYPE = "sourceComponentId.componentIdType";
        public static final String SOURCE_COMPONENT_ID_COMPONENT_TYPE = "sourceComponentId.componentType";
        public static final String SOURCE_COMPONENT_ID_APPLICATION = "sourceComponentId.application";
        public static final String SOURCE_COMPONENT_ID_INSTANCE_ID = "sourceComponentId.instanceId";
        public static final String SOURCE_COMPONENT_ID_PROCESS_ID = "sourceComponentId.processId";
        public static final String SOURCE_COMPONENT_ID_THREAD_ID = "sourceComponentId.threadId";
        /**
         * categoryName and reasoningScope occur in all four templates; the remaining situationType
         * fields are spread among the templates as described below.
         */
        public static final String SITUATION_CATEGORY_NAME = "situation.categoryName";
        public static final String SITUATION_TYPE_REASONING_SCOPE = "situation.situationType.reasoningScope";
        /**
         * Used by the start/stop/connect/request, feature/configure/dependency/create/destroy and
         * available templates, but not by the report template.
         */
        public static final String SITUATION_TYPE_SITUATION_DISPOSITION =
                "situation.situationType.situationDisposition";
        /**
         * Only the available template uses processingDisposition, placed after
         * situationDisposition.
         */
        public static final String SITUATION_TYPE_PROCESSING_DISPOSITION =
                "situation.situationType.processingDisposition";
        /**
         * Only the available template uses operationDisposition, placed directly after
         * reasoningScope.
         */
        public static final String SITUATION_TYPE_OPERATION_DISPOSITION =
                "situation.situationType.operationDisposition";
        /**
         * Only the start/stop/connect/request template uses situationQualifier, placed after
         * situationDisposition.
         */
        public static final String SITUATION_TYPE_SITUATION_QUALIFIER = "situation.situationType.situationQualifier";
        /**
         * Only the report template uses reportCategory, in the slot where the other templates put
         * their disposition fields.
         */
        public static final String SITUATION_TYPE_REPORT_CATEGORY = "situation.situationType.reportCategory";
        /**
         * msgId and msgIdType follow the situation fields in every template. msgIdType is also a
         * Configuration key, defaulted to DEFAULT_MSG_DATA_ELEMENT_MSG_ID_TYPE.
         */
        public static final String MSG_DATA_ELEMENT_MSG_ID = "msgDataElement.msgId";
        public static final String MSG_DATA_ELEMENT_MSG_ID_TYPE = "msgDataElement.msgIdType";
        /**
         * repeatCount, elapsedTime and sequenceNumber are also Configuration keys, each set to "0"
         * with a warning when missing from the file. They appear in that order in every template.
         */
        public static final String REPEAT_COUNT = "repeatCount";
        public static final String ELAPSED_TIME = "elapsedTime";
        public static final String SEQUENCE_NUMBER = "sequenceNumber";
        /**
         * Reporter component fields close every template, in the same order as the source
         * component block.
         */
        public static final String REPORTER_COMPONENT_ID_LOCATION = "reporterComponentId.location";
        /**
         * As a Configuration key it is defaulted to DEFAULT_REPORTER_COMPONENT_ID_LOCATION_TYPE,
         * but silently: it is the one default registered with isRequired set to false.
         */
        public static final String REPORTER_COMPONENT_ID_LOCATION_TYPE = "reporterComponentId.locationType";
        public static final String REPORTER_COMPONENT_ID_COMPONENT = "reporterComponentId.component";
        public static final String REPORTER_COMPONENT_ID_SUBCOMPONENT = "reporterComponentId.subComponent";
        public static final String REPORTER_COMPONENT_ID_COMPONENT_ID_TYPE = "reporterComponentId.componentIdType";
        public static final String REPORTER_COMPONENT_ID_COMPONENT_TYPE = "reporterComponentId.componentType";
        public static final String REPORTER_COMPONENT_ID_APPLICATION = "reporterComponentId.application";
        public static final String REPORTER_COMPONENT_ID_INSTANCE_ID = "reporterComponentId.instanceId";
        public static final String REPORTER_COMPONENT_ID_PROCESS_ID = "reporterComponentId.processId";
        public static final String REPORTER_COMPONENT_ID_THREAD_ID = "reporterComponentId.threadId";

        /**
         * Lists the nine source component names other than locationType, which instead has a
         * configured default. The array order differs from the order the templates use.
         */
        public static final String [] SOURCE_COMPONENT_ATTRIBUTES = {
            SOURCE_COMPONENT_ID_LOCATION,
            SOURCE_COMPONENT_ID_APPLICATION,
            SOURCE_COMPONENT_ID_COMPONENT,
            SOURCE_COMPONENT_ID_SUBCOMPONENT,
            SOURCE_COMPONENT_ID_COMPONENT_ID_TYPE,
            SOURCE_COMPONENT_ID_COMPONENT_TYPE,
            SOURCE_COMPONENT_ID_INSTANCE_ID,
            SOURCE_COMPONENT_ID_PROCESS_ID,
            SOURCE_COMPONENT_ID_THREAD_ID};

        /**
         * The reporter counterpart of SOURCE_COMPONENT_ATTRIBUTES, holding the same nine names in
         * the same order, with locationType likewise left out.
         */
        public static final String [] REPORTER_COMPONENT_ATTRIBUTES = {
            REPORTER_COMPONENT_ID_LOCATION,
            REPORTER_COMPONENT_ID_APPLICATION,
            REPORTER_COMPONENT_ID_COMPONENT,
            REPORTER_COMPONENT_ID_SUBCOMPONENT,
            REPORTER_COMPONENT_ID_COMPONENT_ID_TYPE,
            REPORTER_COMPONENT_ID_COMPONENT_TYPE,
            REPORTER_COMPONENT_ID_INSTANCE_ID,
            REPORTER_COMPONENT_ID_PROCESS_ID,
            REPORTER_COMPONENT_ID_THREAD_ID};

    }
}
