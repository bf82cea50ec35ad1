package com.selnono.gmilogging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.selnono.gmilogging.loggers.javase.GMIJavaSELevel;
import com.selnono.gmilogging.message.Component;
import com.selnono.gmilogging.message.attribute.CategoryName;
import com.selnono.gmilogging.message.attribute.ReasoningScope;
import com.selnono.gmilogging.message.attribute.ReportCategory;
import com.selnono.gmilogging.message.attribute.Severity;
import com.selnono.gmilogging.message.attribute.disposition.SuccessDisposition;
import com.selnono.gmilogging.message.attribute.qualifier.StartSituationQualifier;

import org.junit.Test;

/**
 * The default JDK logging backend, configured by src/test/resources/javase/gmi.properties.
 */
public class JavaSEBackendTest {

    static {
        TestSupport.useConfig("javase");
    }

    private static final TestSupport.Capture GMI = new TestSupport.Capture(JavaSEBackendTest.class.getName());

    private final GMILogger log = GMILogFactory.getInstance().getLogger(JavaSEBackendTest.class);

    @Test
    public void startSituationReachesTheJdkLoggerAsOneGmiLine() {
        log.logInformation(CategoryName.START_SITUATION, new Component().withApplication("app"),
                ReasoningScope.INTERNAL, StartSituationQualifier.START_COMPLETED,
                SuccessDisposition.SUCCESSFUL, "ID1", "Started");

        assertSame(GMIJavaSELevel.GMI_INFORMATION, GMI.last().getLevel());
        String[] f = GMI.lastFields();
        assertEquals(24, f.length);
        assertEquals("CBE 1.0.2", f[1]);
        assertEquals("INFORMATION", f[2]);
        assertEquals("Started", f[5]);
        assertEquals("app", f[11]);
        assertEquals("StartSituation", f[15]);
        assertEquals("INTERNAL", f[16]);
        assertEquals("SUCCESSFUL", f[17]);
        assertEquals("START COMPLETED", f[18]);
        assertEquals("ID1", f[19]);
    }

    @Test
    public void reporterNamingOnlyItsApplicationKeepsEveryColumn() {
        log.log(Severity.WARNING, CategoryName.REPORT_SITUATION, new Component(), ReasoningScope.INTERNAL,
                ReportCategory.TRACE, "R", "app-only reporter",
                new Component("rapp", null, null, null, null, null));

        String[] f = GMI.lastFields();
        assertEquals(33, f.length);
        assertEquals("IPV4", f[24]);
        assertEquals("null", f[28]);
        assertEquals("rapp", f[29]);
    }
}
