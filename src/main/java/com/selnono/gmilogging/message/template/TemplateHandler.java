package com.selnono.gmilogging.message.template;

import com.selnono.gmilogging.ApplicationConstants;
import com.selnono.gmilogging.Configuration;
import com.selnono.gmilogging.GMIException;

import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A helper class that fills in predefined message templates.
 */
public class TemplateHandler {
    /**
     * Fills {@code template} with {@code String} values represented
     * by {@code attributes}.
     *
     * @param template message's template to fill.
     * @param attributes Map object that models attributes.
     * @return filled-in message's template.
     * @throws GMIException when template is not specified.
     */
    public static String fill(String template, Map<String, String> attributes) throws GMIException {
        if (template == null) {
            throw new GMIException(
                "Unable to fill message template: template is not specified.");
        }

        // attributes is dereferenced without a check, so it must be non-null.
        Set<Entry<String, String>> attributesEntrySet = attributes.entrySet();
        StringBuilder sb = new StringBuilder(template);

        for (Entry<String, String> attributeEntry : attributesEntrySet) {
            String attributeKey = attributeEntry.getKey();
            String attributeValue = attributeEntry.getValue();

            // LITERAL makes the braces and key characters match as plain text. For example, key
            // "version" matches only "{version}", and without it the "{" would be read as regex
            // syntax.
            Pattern pattern = Pattern.compile(String.format("{%s}", attributeKey), Pattern.LITERAL);
            Matcher matcher = pattern.matcher(sb);

            // Only the first occurrence of each placeholder is replaced, and keys absent from the
            // template are skipped. The inserted text stays in sb, so a value containing
            // "{otherKey}" may be filled by a later entry, depending on map iteration order.
            if (matcher.find()) {
                if (attributeValue == null) {
                    // A null value is resolved only when its placeholder is present. It falls back
                    // to the configured value of the same key, or the text "null".
                    attributeValue = getConfiguredOrDefaultValue(attributeKey);
                }

                // This is a plain-text replacement, so "$" and "\" in the value are kept as is.
                sb.replace(matcher.start(), matcher.end(), attributeValue);
            }
        }

        return sb.toString();
    }

    /**
     * Removes all the attributes which were not specified in
     * the message from the message template.
     *
     * @param template message's template.
     * @return clean template.
     * @throws GMIException when template is not specified.
     */
    public static String removeUnusedAttributes(String template) throws GMIException {
        if (template == null) {
            throw new GMIException(
                "Unable to remove unused attributes from message template: template is not specified.");
        }

        StringBuilder sb = new StringBuilder(template);
        // This matches a "|" followed by the shortest "{...}", removing the separator along with
        // the placeholder, e.g. "a|{x}|b" becomes "a|b". A placeholder with no leading "|" is
        // kept.
        Pattern pattern = Pattern.compile("\\|\\{.*?\\}");
        Matcher matcher = pattern.matcher(sb);

        // After each deletion the search restarts at the old match start, because the following
        // text has shifted there. This lets adjacent "|{a}|{b}" both be removed.
        for (int start = 0; matcher.find(start); start = matcher.start()) {
            sb.replace(matcher.start(), matcher.end(), "");
        }

        return sb.toString();
    }

    /**
     * Looks whether the attribute-value pair was configured
     * in the configuration file. If not, then the default
     * value of the attribute is returned.
     *
     * @param key specified attribute key.
     * @return configured value of the attribute or it's default value.
     */
    private static String getConfiguredOrDefaultValue(String key) {
        Configuration config = Configuration.getInstance();
        String value = config.getProperty(key);

        // Here a missing setting becomes the text "null", so StringBuilder.replace never receives
        // a null string.
        if (value == null) {
            value = ApplicationConstants.REQUIRED_ATTRIBUTE_DEFAULT_VALUE;
        }

        return value;
    }
}
