/*
 * Log4j filter that splits events by their level: with gmi set it accepts only GMI levels,
 * otherwise only non-GMI levels.
 */
package com.selnono.gmilogging.loggers.log4j;

import org.apache.log4j.spi.Filter;
import org.apache.log4j.spi.LoggingEvent;

public class GMILog4JFilter extends Filter {

    /**
     * Defaults to false, so an unset filter denies GMI events.
     */
    private boolean gmi;

    public void setGmi(boolean gmi) {
        this.gmi = gmi;
    }

    @Override
    public int decide(LoggingEvent loggingEvent) {
        int level = loggingEvent.getLevel().toInt();
        if (gmi) {
            if (!GMILog4JLevel.isGMILevel(level)) {
                return Filter.DENY;
            }
        } else {
            if (GMILog4JLevel.isGMILevel(level)) {
                return Filter.DENY;
            }
        }
        return Filter.ACCEPT;
    }

}
