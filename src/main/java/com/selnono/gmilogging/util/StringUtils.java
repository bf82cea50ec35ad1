package com.selnono.gmilogging.util;

import com.selnono.gmilogging.ApplicationConstants;

/**
 * Contains common string methods which are used by other classes of the application.
 */
public class StringUtils {
    /**
     * Retrieves a message from the specified Exception.
     *
     * @param exception an object that represents exceptional situation in a program.
     * @return message of the exception.
     */
    public static String retrieveMessage(Exception exception) {
        // A null exception yields null; otherwise the fallback order is own message, cause's
        // message, then toString().
        if (exception == null) {
            return null;
        }
        String mess;

        if ((mess = exception.getMessage()) == null) {
            if (exception.getCause() != null) {
                mess = exception.getCause().getMessage();
            }
            if (mess == null) {
                mess = exception.toString();
            }
        }

        return mess;
    }

    /**
     * Deletes illegal symbols from the {@code str}.
     * Illegal symbols looks like: "|" used as attribute separator symbol.
     *
     * @param str string to process.
     * @return message without illegal symbols.
     */
    public static String deleteIllegalSymbols(String str) {
        // String.replace treats "|" literally rather than as a regex, e.g. "a|b" becomes "ab".
        // Removing it keeps values from adding attribute separators.
        String illegal = "|";

        return (str != null) ? str.replace(illegal, "") : str;
    }

    /**
     * Truncates {@code str} to the length {@code acceptableLength}
     * if it's bigger than acceptable.
     *
     * @param str string to truncate.
     * @param acceptableLength acceptable length of the string.
     * @return truncated string.
     */
    public static String truncateToAcceptableLength(String str, int acceptableLength) {
        // The cut is by char count, e.g. ("abcdef", 3) gives "abc". A longer str with a negative
        // acceptableLength makes substring throw.
        if (str != null) {
            int length = str.length();
            if (length > acceptableLength) {
                str = str.substring(0, acceptableLength);
            }
        }

        return str;
    }

    /**
     * Replaces every line separator in the {@code str} with
     * the white space sequence.
     *
     * @param str string to process.
     * @return string without line separators.
     */
    public static String deleteLineSeparators(String str) {

        // Only this exact separator sequence is replaced; other line-break sequences remain.
        String lineSeparator = ApplicationConstants.LINE_SEPARATOR;

        return (str != null) ? str.replace(lineSeparator, " ") : str;
    }
}
