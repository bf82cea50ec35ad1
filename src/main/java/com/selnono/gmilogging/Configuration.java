/*
 * Loads key=value settings once, when the class is first used, into a map that callers read
 * through getInstance().getProperty. The constructor locates gmi.properties, parses it line by
 * line and filters non-template values. It then adds defaults for keys the file left out, logging
 * a warning for each required one. If the file is missing or reading fails, every default is
 * written over the map instead. The map is only written during construction.
 */
package com.selnono.gmilogging;

import com.selnono.gmilogging.util.InternalLogUtils;
import com.selnono.gmilogging.util.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class Configuration {
    /** Logger for this class */
    private static final Logger LOGGER = InternalLogUtils.getLogger(Configuration.class.getName());

    /**
     * Eager initialisation means the file is read during class initialisation, for example when
     * GMILogFactory's static constructor lookup first calls getInstance.
     */
    private static final Configuration instance = new Configuration();

    /** Map of property names and their values */
    private Map<String, String> propertiesMap = new HashMap<String, String>();

    private Configuration() {
        File file = null;
        try {
            // file is assigned before any read, so it is non-null in the FileNotFoundException
            // handler. Loading must come before the presence-checking fill so that file values win
            // over defaults.
            file = findConfigFile();
            loadProperties(file);
            fillWithDefaultValues(true);
        } catch (FileNotFoundException ex) {
            // This is thrown when FileInputStream cannot open the file, before anything is read,
            // so the map is empty and all defaults go in. This handler must stay ahead of the
            // IOException one because FileNotFoundException is a subclass of IOException.
            LOGGER.warning(String.format("Configuration file %s is not found: %s." +
                    " Default values will be used.", file.getAbsolutePath(), StringUtils.retrieveMessage(ex)));
            // Sets default values
            fillWithDefaultValues(false);
        } catch (IOException ex) {
            // A failure partway through reading leaves the lines already read in the map. The
            // unconditional fill then replaces only the defaulted keys, so other keys read
            // earlier, such as loggerClassName, survive.
            LOGGER.warning(String.format("Failed to load properties from configuration file: %s." +
                    " Default values will be used.", StringUtils.retrieveMessage(ex)));
            // Sets default values
            fillWithDefaultValues(false);
        }
    }

    public static Configuration getInstance() {
        return instance;
    }

    /**
     * Returns value of the specified property name.
     * @param propertyName    Property name.
     * @return                Value of the specified property.
     */
    public String getProperty(String propertyName) {
        // Keys present neither in the file nor among the defaults return null.
        return propertiesMap.get(propertyName);
    }

    /**
     * Loads all properties from specified file into map.
     * Empty lines, comment lines and lines starting or ending with '=' are skipped.
     * @param propertiesFile    Properties file.
     * @throws IOException      In case of IO exception occurred.
     */
    private void loadProperties(File propertiesFile) throws IOException {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(propertiesFile)));
            String line;
            while ((line = reader.readLine()) != null) {
                // skip comment and lines not matching X=Y pattern
                if (!line.matches("\\s*#.*|^=.*|.*=$|")) {
                    // Splitting on = and any surrounding whitespace gives exactly two tokens only
                    // for lines with a single =. For example, "a = b" yields a and b, while
                    // "a=b=c" gives three tokens and "a= " gives one, so both of those are
                    // ignored. Spaces before the key and after the value are kept, and a repeated
                    // key keeps its last value.
                    String [] tokens = line.split("\\s*=\\s*");
                    if (tokens.length == 2) {
                        deleteIllegalSymbols(tokens);
                        propertiesMap.put(tokens[0], tokens[1]);
                    }
                }
            }
        } finally {
            // Closing in finally releases the file even when readLine throws; reader stays null if
            // the file could not be opened.
            if (reader != null) reader.close();
        }
    }

    // Template values are kept as they are
    private void deleteIllegalSymbols(String[] tokens) {
        // The check is case-sensitive and matches any key containing the lowercase word template,
        // which covers the four templateFor property names.
        if (!tokens[0].contains("template"))
            tokens[1] = StringUtils.deleteIllegalSymbols(tokens[1]);
    }

    /**
     * Finds configuration file.
     * @return    Configuration file.
     */
    private File findConfigFile() {
        File file;
        // Without the system property, the file name is resolved against the working directory.
        // Existence is not checked here, so a missing file surfaces as FileNotFoundException in
        // loadProperties.
        String gmiPath = System.getProperty(ApplicationConstants.CONFIG_FOLDER_NAME);
        if (gmiPath != null) {
            file = new File(gmiPath, ApplicationConstants.GMI_PROPERTIES_FILE_NAME);
        } else {
            file = new File(ApplicationConstants.GMI_PROPERTIES_FILE_NAME);
        }
        return file;
    }

    /**
     * Fills properties map with default values.
     * If checkPropertyPresence is set, only missing properties are filled;
     * otherwise all default values overwrite existing ones.
     */
    private void fillWithDefaultValues(boolean checkPropertyPresence) {
        putDefaultValue(ApplicationConstants.MESSAGE_CREATION_TIME_PATTERN_PROPERTY_NAME,
                ApplicationConstants.DEFAULT_DATE_TIME_PATTERN,
                checkPropertyPresence);

        putDefaultValue(ApplicationConstants.START_STOP_CONNECT_REQUEST_TEMPLATE_PROPERTY_NAME,
                ApplicationConstants.DEFAULT_START_STOP_CONNECT_REQUEST_TEMPLATE,
                checkPropertyPresence);

        putDefaultValue(ApplicationConstants.REPORT_TEMPLATE_PROPERTY_NAME,
                ApplicationConstants.DEFAULT_REPORT_TEMPLATE,
                checkPropertyPresence);

        putDefaultValue(ApplicationConstants.FEATURE_CONFIG_DEPENDENCY_CREATE_DESTROY_TEMPLATE_PROPERTY_NAME,
                ApplicationConstants.DEFAULT_FEATURE_CONFIG_DEPENDENCY_CREATE_DESTROY_TEMPLATE,
                checkPropertyPresence);

        putDefaultValue(ApplicationConstants.AVAILABLE_TEMPLATE_PROPERTY_NAME,
                ApplicationConstants.DEFAULT_AVAILABLE_TEMPLATE,
                checkPropertyPresence);

        putDefaultValue(ApplicationConstants.MessageAttributes.GLOBAL_INSTANCE_ID,
                ApplicationConstants.DEFAULT_GLOBAL_INSTANCE_ID,
                checkPropertyPresence);

        putDefaultValue(ApplicationConstants.MessageAttributes.SOURCE_COMPONENT_ID_LOCATION_TYPE,
                ApplicationConstants.DEFAULT_SOURCE_COMPONENT_ID_LOCATION_TYPE,
                checkPropertyPresence);

        putDefaultValue(ApplicationConstants.MessageAttributes.MSG_DATA_ELEMENT_MSG_ID_TYPE,
                ApplicationConstants.DEFAULT_MSG_DATA_ELEMENT_MSG_ID_TYPE,
                checkPropertyPresence);

        putDefaultValue(ApplicationConstants.MessageAttributes.REPEAT_COUNT,
                ApplicationConstants.DEFAULT_REPEAT_COUNT,
                checkPropertyPresence);

        putDefaultValue(ApplicationConstants.MessageAttributes.ELAPSED_TIME,
                ApplicationConstants.DEFAULT_ELAPSED_TIME,
                checkPropertyPresence);

        putDefaultValue(ApplicationConstants.MessageAttributes.SEQUENCE_NUMBER,
                ApplicationConstants.DEFAULT_SEQUENCE_NUMBER,
                checkPropertyPresence);

        // This is the only call that passes isRequired as false, so a missing reporter location
        // type is filled without a warning.
        putDefaultValue(ApplicationConstants.MessageAttributes.REPORTER_COMPONENT_ID_LOCATION_TYPE,
                ApplicationConstants.DEFAULT_REPORTER_COMPONENT_ID_LOCATION_TYPE,
                checkPropertyPresence, false);
    }

    /**
     * Without a presence check, the default always overwrites. With the check, only an absent key
     * is filled, and the warning is logged only when isRequired is set; a key already in the map
     * is left as it is.
     */
    private void putDefaultValue(String key, String value, boolean checkPropertyPresence, boolean isRequired) {
        if (!checkPropertyPresence) {
            propertiesMap.put(key, value);
        } else if (!propertiesMap.containsKey(key)) {
            if (isRequired)
                LOGGER.warning(String.format("Value of %s property is missing from configuration file. " +
                        "Default value \"%s\" is used.", key, value));
            propertiesMap.put(key, value);
        }
    }

    /**
     * Shorthand that treats the property as required, so its absence is logged.
     */
    private void putDefaultValue(String key, String value, boolean checkPropertyPresence) {
        putDefaultValue(key, value, checkPropertyPresence, true);
    }
}
