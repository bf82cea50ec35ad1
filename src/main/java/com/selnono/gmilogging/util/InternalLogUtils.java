/*
 * Builds console-writing loggers for the library's own diagnostic messages, separate from the
 * messages it produces.
 */
package com.selnono.gmilogging.util;

import java.util.logging.ConsoleHandler;
import java.util.logging.Handler;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

/**
 * Creates loggers for internal messages that write to the console.
 */
public class InternalLogUtils {
    public static Logger getLogger(String name) {
        Logger internalLogger = Logger.getLogger(name);
        // This stops records from also going to the parent loggers' handlers, which could print
        // them a second time.
        internalLogger.setUseParentHandlers(false);
        Handler defaultHandler = new ConsoleHandler();
        defaultHandler.setFormatter(new SimpleFormatter());
        // Each call adds one more ConsoleHandler to the logger with that name.
        internalLogger.addHandler(defaultHandler);
        return internalLogger;
    }
}
