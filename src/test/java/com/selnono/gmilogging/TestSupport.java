package com.selnono.gmilogging;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Test helpers: the configuration folder of a test class's JVM, records captured from a JDK
 * logger, and the fields of a GMI line.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Points this JVM at src/test/resources/name; call it before the first GMI class loads. */
    public static void useConfig(String name) {
        System.setProperty("configFolder", "src/test/resources/" + name);
    }

    /** Splits a GMI line into its fields, keeping empty ones. */
    public static String[] fields(String line) {
        return line.split("\\|", -1);
    }

    /** Collects what is published on one JDK logger, which then writes nowhere else. */
    public static class Capture extends Handler {
        public final List<LogRecord> records = new ArrayList<LogRecord>();
        private final Logger logger;

        public Capture(String loggerName) {
            logger = Logger.getLogger(loggerName);
            logger.setUseParentHandlers(false);
            logger.addHandler(this);
        }

        @Override
        public synchronized void publish(LogRecord record) {
            records.add(record);
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }

        public LogRecord last() {
            return records.get(records.size() - 1);
        }

        public String[] lastFields() {
            return fields(last().getMessage());
        }

        public boolean has(String text) {
            for (LogRecord record : records) {
                if (record.getMessage().contains(text)) {
                    return true;
                }
            }
            return false;
        }
    }
}
