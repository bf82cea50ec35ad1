/*
 * Checks that a configuration folder without gmi.properties still gives a working logger.
 * Configuration, the factory and MsgIdFormatter each log a warning and use their defaults: the JDK
 * logging backend, the DFLT acronym, and default values in the 24-field line.
 */
package com.selnono.gmilogging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selnono.gmilogging.loggers.javase.GMIJavaSELogger;
import com.selnono.gmilogging.message.Component;
import com.selnono.gmilogging.message.MsgIdFormatter;
import com.selnono.gmilogging.message.attribute.CategoryName;
import com.selnono.gmilogging.message.attribute.ReasoningScope;
import com.selnono.gmilogging.message.attribute.disposition.SuccessDisposition;
import com.selnono.gmilogging.message.attribute.qualifier.StopSituationQualifier;

import org.junit.Test;

/**
 * A configuration folder without gmi.properties.
 */
public class MissingConfigurationTest {

    static {
        TestSupport.useConfig("none");
    }

    private static final TestSupport.Capture GMI = new TestSupport.Capture(MissingConfigurationTest.class.getName());
    private static final TestSupport.Capture CONFIG = new TestSupport.Capture(Configuration.class.getName());
    private static final TestSupport.Capture FACTORY = new TestSupport.Capture(GMILogFactory.class.getName());
    private static final TestSupport.Capture MSG_ID = new TestSupport.Capture(MsgIdFormatter.class.getName());

    @Test
    public void missingFileGivesAllDefaults() {
        GMILogger log = GMILogFactory.getInstance().getLogger(MissingConfigurationTest.class);
        log.logFatal(CategoryName.STOP_SITUATION, new Component(), ReasoningScope.INTERNAL,
                StopSituationQualifier.ABORT_INITIATED, SuccessDisposition.UNSUCCESSFUL, MsgIdFormatter.msgId(1), "m");

        assertTrue(log instanceof GMIJavaSELogger);
        // Each warning comes from a different class, so each Capture sees only its own.
        assertTrue(CONFIG.has("is not found"));
        assertTrue(FACTORY.has("Property \"loggerClassName\" was not specified"));
        assertTrue(MSG_ID.has("Value of the \"projectAcronym\" property is missing"));
        String[] f = GMI.lastFields();
        assertEquals(24, f.length);
        assertTrue(f[0].matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d"));
        // Fields 4, 6 and 20 take built-in defaults. JavaSEBackendTest shows the settings file
        // replacing 6 and 20.
        assertEquals("Hostname", f[4]);
        assertEquals("0", f[6]);
        assertEquals("ABORT INITIATED", f[18]);
        assertEquals("DFLT_000001", f[19]);
        assertEquals("Reuters", f[20]);
        // Field 21 defaults to 0, as it does when its key is missing from a file.
        assertEquals("0", f[21]);
    }
}
