/*
 * Keeps one message template for each situation category. An eagerly created singleton reads four
 * template strings from the configuration and fills their constant attributes once through
 * TemplateHandler.fill. It then maps each of the eleven CategoryName values to one of those four
 * filled strings. Callers use getInstance().findTemplate(category). If setup throws a
 * GMIException, the constructor only logs a warning, and the map stays empty because every put
 * comes after all four fills.
 */
package com.selnono.gmilogging.message.template;

import com.selnono.gmilogging.ApplicationConstants;
import com.selnono.gmilogging.ApplicationConstants.MessageAttributes;
import com.selnono.gmilogging.Configuration;
import com.selnono.gmilogging.GMIException;
import com.selnono.gmilogging.message.attribute.CategoryName;
import com.selnono.gmilogging.util.InternalLogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Stores message templates for all of the possible situation types in CBE protocol.
 */
public class TemplateStorage {
    /**
     * The logger writes its records to the console through InternalLogUtils.
     */
    private static final Logger LOGGER = InternalLogUtils.getLogger(TemplateStorage.class.getName());

    /**
     * The instance is built when the class is initialized, so the configuration is read only then;
     * configuration changes made later never reach the stored templates.
     */
    private static TemplateStorage instance = new TemplateStorage();
    /**
     * Several keys share the same string: start, stop, connect and request use one template, and
     * feature, configure, dependency, create and destroy use another.
     */
    private Map<CategoryName, String> templates = new HashMap<CategoryName, String>();

    private TemplateStorage() {
        try {
            initializeTemplates();
        } catch (GMIException e) {
            LOGGER.warning(String.format("Failed to create template storage: %s", e.getMessage()));
        }
    }

    /**
     * Gets single instance of TemplateStorage.
     *
     * @return single instance of TemplateStorage.
     */
    public static TemplateStorage getInstance() {
        return instance;
    }

    /**
     * Finds an appropriate template for {@code categoryName}.
     *
     * @param categoryName name of the category.
     * @return template corresponding to the predefined message type.
     * @throws GMIException category name was not set in the logger.
     */
    public String findTemplate(CategoryName categoryName) throws GMIException {
        // A null category is rejected here because HashMap.get(null) would just return null
        // without any signal.
        if (categoryName == null) {
            throw new GMIException("Null category name was passed in logger");
        }
        // This returns null for every category when initialization failed.
        return templates.get(categoryName);
    }

    /**
     * Prepares all the CBE templates and saves them in the {@link HashMap}.
     *
     * @throws GMIException when a configured template is missing.
     */
    private void initializeTemplates() throws GMIException {
        Configuration config = Configuration.getInstance();

        String startStopConnectRequestTemplate = config.getProperty(ApplicationConstants.START_STOP_CONNECT_REQUEST_TEMPLATE_PROPERTY_NAME);
        String reportTemplate = config.getProperty(ApplicationConstants.REPORT_TEMPLATE_PROPERTY_NAME);
        String featureConfigureDependencyCreateDestroyTemplate = config.getProperty(ApplicationConstants.FEATURE_CONFIG_DEPENDENCY_CREATE_DESTROY_TEMPLATE_PROPERTY_NAME);
        String availableTemplate = config.getProperty(ApplicationConstants.AVAILABLE_TEMPLATE_PROPERTY_NAME);
        // These attributes are the same for every message, so they are filled into the templates
        // once rather than for each message.
        Map<String, String> constantMap = new HashMap<String, String>();

        constantMap.put(MessageAttributes.VERSION, ApplicationConstants.GMI_STANDARDS_VERSION);
        // A property missing from the configuration is stored as null. For a null value, fill
        // looks the key up in the configuration again and otherwise uses
        // REQUIRED_ATTRIBUTE_DEFAULT_VALUE.
        constantMap.put(MessageAttributes.GLOBAL_INSTANCE_ID, config.getProperty(MessageAttributes.GLOBAL_INSTANCE_ID));
        constantMap.put(MessageAttributes.SOURCE_COMPONENT_ID_LOCATION_TYPE, config.getProperty(MessageAttributes.SOURCE_COMPONENT_ID_LOCATION_TYPE));
        constantMap.put(MessageAttributes.MSG_DATA_ELEMENT_MSG_ID_TYPE, config.getProperty(MessageAttributes.MSG_DATA_ELEMENT_MSG_ID_TYPE));
        constantMap.put(MessageAttributes.REPEAT_COUNT, config.getProperty(MessageAttributes.REPEAT_COUNT));
        constantMap.put(MessageAttributes.ELAPSED_TIME, config.getProperty(MessageAttributes.ELAPSED_TIME));
        constantMap.put(MessageAttributes.SEQUENCE_NUMBER, config.getProperty(MessageAttributes.SEQUENCE_NUMBER));

        // For each key, fill replaces only the first matching {key} placeholder and leaves all
        // other placeholders in place for the per-message fill. For example, "{a}|{b}" filled with
        // only a=1 becomes "1|{b}". If this template property is missing, fill throws a
        // GMIException and no later step runs.
        startStopConnectRequestTemplate = TemplateHandler.fill(startStopConnectRequestTemplate, constantMap);
        reportTemplate = TemplateHandler.fill(reportTemplate, constantMap);
        featureConfigureDependencyCreateDestroyTemplate = TemplateHandler.fill(featureConfigureDependencyCreateDestroyTemplate, constantMap);
        availableTemplate = TemplateHandler.fill(availableTemplate, constantMap);

        templates.put(CategoryName.START_SITUATION, startStopConnectRequestTemplate);
        templates.put(CategoryName.STOP_SITUATION, startStopConnectRequestTemplate);
        templates.put(CategoryName.CONNECT_SITUATION, startStopConnectRequestTemplate);
        templates.put(CategoryName.REQUEST_SITUATION, startStopConnectRequestTemplate);
        templates.put(CategoryName.REPORT_SITUATION, reportTemplate);
        templates.put(CategoryName.FEATURE_SITUATION, featureConfigureDependencyCreateDestroyTemplate);
        templates.put(CategoryName.CONFIGURE_SITUATION, featureConfigureDependencyCreateDestroyTemplate);
        templates.put(CategoryName.DEPENDENCY_SITUATION, featureConfigureDependencyCreateDestroyTemplate);
        templates.put(CategoryName.CREATE_SITUATION, featureConfigureDependencyCreateDestroyTemplate);
        templates.put(CategoryName.DESTROY_SITUATION, featureConfigureDependencyCreateDestroyTemplate);
        templates.put(CategoryName.AVAILABLE_SITUATION, availableTemplate);
    }
}
