/*
 * Checks the library when its settings file sets a custom line template and time pattern, names a
 * logger class that is no GMILogger, and gives a project acronym holding '_'. Each Capture listens
 * on one logger name: the test class for the GMI lines, and Configuration, GMILogFactory and
 * MsgIdFormatter for the library's own warnings.
 */
package com.selnono.gmilogging;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selnono.gmilogging.loggers.javase.GMIJavaSELogger;
import com.selnono.gmilogging.message.Component;
import com.selnono.gmilogging.message.MsgIdFormatter;
import com.selnono.gmilogging.message.attribute.CategoryName;
import com.selnono.gmilogging.message.attribute.ReasoningScope;
import com.selnono.gmilogging.message.attribute.ReportCategory;
import com.selnono.gmilogging.message.attribute.disposition.SuccessDisposition;
import com.selnono.gmilogging.message.attribute.qualifier.StartSituationQualifier;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

/**
 * A custom report template and time pattern, a logger class that is no GMILogger and an acronym
 * holding '_', from src/test/resources/custom/gmi.properties.
 */
public class CustomConfigurationTest {

    static {
        // This must run before the static Capture fields and the instance logger below, because
        // the factory and Configuration read the folder chosen here.
        TestSupport.useConfig("custom");
    }

    private static final TestSupport.Capture GMI = new TestSupport.Capture(CustomConfigurationTest.class.getName());
    private static final TestSupport.Capture CONFIG = new TestSupport.Capture(Configuration.class.getName());
    private static final TestSupport.Capture FACTORY = new TestSupport.Capture(GMILogFactory.class.getName());
    private static final TestSupport.Capture MSG_ID = new TestSupport.Capture(MsgIdFormatter.class.getName());

    private final GMILogger log = GMILogFactory.getInstance().getLogger(CustomConfigurationTest.class);

    @Test
    public void customTemplateAndTimePatternShapeTheLine() {
        log.logHarmless(CategoryName.REPORT_SITUATION, new Component(), ReasoningScope.INTERNAL,
                ReportCategory.HEARTBEAT, "H", "beat");

        String year = new SimpleDateFormat("yyyy").format(new Date());
        // The custom template gives six fields: the current year from the time pattern, the
        // severity, the message, the report category, and two fixed values that the file supplies.
        assertArrayEquals(new String[] {year, "HARMLESS", "beat", "HEARTBEAT", "9", "Configured"}, GMI.lastFields());
    }

    @Test
    public void missingKeysAreDefaultedWithWarnings() {
        log.logInformation(CategoryName.START_SITUATION, new Component(), ReasoningScope.INTERNAL,
                StartSituationQualifier.START_INITIATED, SuccessDisposition.SUCCESSFUL, "S", "m");

        // The file has no template for start situations, so the line falls back to the default
        // 24-field layout, and Configuration warns once for each missing key.
        assertEquals(24, GMI.lastFields().length);
        assertTrue(CONFIG.has("Value of templateForStartStopConnectRequestSituations property is missing"));
        assertTrue(CONFIG.has("Value of repeatCount property is missing"));
    }

    @Test
    public void loggerClassThatIsNoGMILoggerFallsBackToJavaSE() {
        // The configured class cannot be made into a GMILogger, so the factory logs the failure
        // and returns the JDK logging logger instead.
        assertTrue(log instanceof GMIJavaSELogger);
        assertTrue(FACTORY.has("Failed to create GMI logger"));
    }

    @Test
    public void acronymWithUnderscoreGivesDefault() {
        // An acronym holding '_' is rejected and DFLT is used instead. The number 7 is still
        // padded to six digits.
        assertEquals("DFLT_000007", MsgIdFormatter.msgId(7));
        assertTrue(MSG_ID.has("contains illegal symbol \"_\""));
    }
}
