/*
 * Checks the JDK logging backend end to end. A GMILogger from the factory turns each call into one
 * '|'-separated line, and a Capture on this class's logger name keeps the records that reached the
 * JDK logger, so their fields can be checked by index. The tests cover the factory's cache and
 * fallback, the column layout of several categories, the level each severity maps to, values read
 * from the settings file, and the cleaning of separators, line breaks and over-long text.
 */
package com.selnono.gmilogging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.selnono.gmilogging.loggers.javase.GMIJavaSELevel;
import com.selnono.gmilogging.loggers.javase.GMIJavaSELogger;
import com.selnono.gmilogging.message.Component;
import com.selnono.gmilogging.message.attribute.CategoryName;
import com.selnono.gmilogging.message.attribute.ReasoningScope;
import com.selnono.gmilogging.message.attribute.ReportCategory;
import com.selnono.gmilogging.message.attribute.Severity;
import com.selnono.gmilogging.message.attribute.disposition.AvailabilityDisposition;
import com.selnono.gmilogging.message.attribute.disposition.DependencyDisposition;
import com.selnono.gmilogging.message.attribute.disposition.OperationDisposition;
import com.selnono.gmilogging.message.attribute.disposition.ProcessingDisposition;
import com.selnono.gmilogging.message.attribute.disposition.SuccessDisposition;
import com.selnono.gmilogging.message.attribute.qualifier.ConnectSituationQualifier;
import com.selnono.gmilogging.message.attribute.qualifier.RequestSituationQualifier;
import com.selnono.gmilogging.message.attribute.qualifier.StartSituationQualifier;
import com.selnono.gmilogging.message.attribute.qualifier.StopSituationQualifier;

import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.util.logging.Level;

import org.junit.Test;

/**
 * The default JDK logging backend, configured by src/test/resources/javase/gmi.properties.
 */
public class JavaSEBackendTest {

    static {
        TestSupport.useConfig("javase");
    }

    private static final TestSupport.Capture GMI = new TestSupport.Capture(JavaSEBackendTest.class.getName());
    private static final TestSupport.Capture FACTORY = new TestSupport.Capture(GMILogFactory.class.getName());

    /**
     * Each test gets a new instance, but the factory caches loggers by class, so every test here
     * uses the same logger object.
     */
    private final GMILogger log = GMILogFactory.getInstance().getLogger(JavaSEBackendTest.class);

    @Test
    public void factoryCachesOneLoggerPerClassAndFallsBackToJavaSE() {
        GMILogFactory factory = GMILogFactory.getInstance();
        assertSame(log, factory.getLogger(JavaSEBackendTest.class));
        // A null class is served like GMILogger.class, so these two calls share one cached logger,
        // which differs from the one for this test class.
        assertSame(factory.getLogger(GMILogger.class), factory.getLogger(null));
        assertNotSame(log, factory.getLogger(null));
        assertTrue(log instanceof GMIJavaSELogger);
        // The settings name a class that does not exist. The factory logs this and falls back to
        // GMIJavaSELogger.
        assertTrue(FACTORY.has("Failed to retrieve GMI logger class by name com.selnono.gmilogging.NoSuchLogger"));
    }

    @Test
    public void startSituationReachesTheJdkLoggerAsOneGmiLine() {
        log.logInformation(CategoryName.START_SITUATION, new Component().withApplication("app"),
                ReasoningScope.INTERNAL, StartSituationQualifier.START_COMPLETED,
                SuccessDisposition.SUCCESSFUL, "ID1", "Started");

        // Information severity maps to the library's own JDK level GMI_INFORMATION, not to a
        // standard Level.
        assertSame(GMIJavaSELevel.GMI_INFORMATION, GMI.last().getLevel());
        String[] f = GMI.lastFields();
        // In the 24-field layout used for start, stop, connect and request situations, the indexes
        // are: 1 the CBE version, 2 severity, 5 message, 11 source application, 15 category, 16
        // scope, 17 disposition, 18 qualifier and 19 message id. START_COMPLETED is written with a
        // space for its underscore.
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
        // Passing a reporter adds reporter columns, making 33 fields instead of 24. The address
        // type IPV4 is at 24, an unset reporter value is written as the text "null" at 28, and the
        // reporter's application is at 29.
        log.log(Severity.WARNING, CategoryName.REPORT_SITUATION, new Component(), ReasoningScope.INTERNAL,
                ReportCategory.TRACE, "R", "app-only reporter",
                new Component("rapp", null, null, null, null, null));

        String[] f = GMI.lastFields();
        assertEquals(33, f.length);
        assertEquals("IPV4", f[24]);
        assertEquals("null", f[28]);
        assertEquals("rapp", f[29]);
    }

    @Test
    public void dependencySituationUsesTheFeatureTemplate() {
        // Dependency situations have no qualifier, so the line has 23 fields and the message id
        // moves up to 18. NOT_MET is written as NOT MET.
        log.logMinor(CategoryName.DEPENDENCY_SITUATION, new Component(), ReasoningScope.EXTERNAL,
                DependencyDisposition.NOT_MET, "D", "db missing");

        String[] f = GMI.lastFields();
        assertEquals(23, f.length);
        assertEquals("DependencySituation", f[15]);
        assertEquals("EXTERNAL", f[16]);
        assertEquals("NOT MET", f[17]);
        assertEquals("D", f[18]);
    }

    @Test
    public void availableSituationWritesItsThreeDispositionsInOrder() {
        log.logCritical(CategoryName.AVAILABLE_SITUATION, new Component(), ReasoningScope.INTERNAL,
                OperationDisposition.NONSTARTABLE, AvailabilityDisposition.NOT_AVAILABLE,
                ProcessingDisposition.FUNCTION_BLOCK, "A", "down");

        String[] f = GMI.lastFields();
        assertEquals(25, f.length);
        assertEquals("AvailableSituation", f[15]);
        assertEquals("NONSTARTABLE", f[17]);
        assertEquals("NOT AVAILABLE", f[18]);
        assertEquals("FUNCTION_BLOCK", f[19]);
        assertEquals("A", f[20]);
    }

    @Test
    public void eachSeverityReachesTheBackendAtItsGmiLevel() {
        Component c = new Component();
        ReasoningScope s = ReasoningScope.INTERNAL;
        CategoryName stop = CategoryName.STOP_SITUATION;
        StopSituationQualifier q = StopSituationQualifier.STOP_INITIATED;
        SuccessDisposition d = SuccessDisposition.SUCCESSFUL;
        log.logInformation(stop, c, s, q, d, "S", "m");
        log.logHarmless(stop, c, s, q, d, "S", "m");
        log.logWarning(stop, c, s, q, d, "S", "m");
        log.logMinor(stop, c, s, q, d, "S", "m");
        log.logCritical(stop, c, s, q, d, "S", "m");
        log.log(Severity.FATAL, stop, c, s, q, d, "S", "m");

        // The six calls above follow the order of Severity.values(), so index i pairs each
        // expected level with the i-th severity name in field 2.
        Level[] levels = {GMIJavaSELevel.GMI_INFORMATION, GMIJavaSELevel.GMI_HARMLESS, GMIJavaSELevel.GMI_WARNING,
            GMIJavaSELevel.GMI_MINOR, GMIJavaSELevel.GMI_CRITICAL, GMIJavaSELevel.GMI_FATAL};
        // The capture keeps records from every test in this class, so only its last six records
        // belong to this test.
        int first = GMI.records.size() - levels.length;
        for (int i = 0; i < levels.length; i++) {
            assertSame(levels[i], GMI.records.get(first + i).getLevel());
            assertEquals(Severity.values()[i].name(),
                    TestSupport.fields(GMI.records.get(first + i).getMessage())[2]);
        }
    }

    @Test
    public void fileValuesAreUsedAndBadLinesSkipped() {
        // "G7" at 6 and "Custom" at 20 come from the settings file; with no file,
        // MissingConfigurationTest gets "0" and another text there. "Hostname" at 4 is the same in
        // both.
        log.logInformation(CategoryName.CONNECT_SITUATION, new Component(), ReasoningScope.INTERNAL,
                ConnectSituationQualifier.FREED, SuccessDisposition.SUCCESSFUL, "C", "m");

        String[] f = GMI.lastFields();
        assertEquals("Hostname", f[4]);
        assertEquals("G7", f[6]);
        assertEquals("FREED", f[18]);
        assertEquals("Custom", f[20]);
        // repeatCount is commented out, "sequenceNumber=1=2" and "elapsedTime=" are malformed
        assertEquals("0", f[21]);
        assertEquals("0", f[22]);
        assertEquals("0", f[23]);
    }

    @Test
    public void lineIsCleanedAndCompletedWithRuntimeValues() throws Exception {
        // With no location, process id or thread given, field 3 gets the local host name, field 13
        // the part of the runtime name before '@', and field 14 the current thread id. Field 0 is
        // a timestamp to the second.
        log.logInformation(CategoryName.REQUEST_SITUATION, new Component(), ReasoningScope.INTERNAL,
                RequestSituationQualifier.REQUEST_INITIATED, SuccessDisposition.SUCCESSFUL, "Q", "m");
        String[] f = GMI.lastFields();
        assertTrue(f[0].matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d"));
        assertEquals(InetAddress.getLocalHost().getHostName(), f[3]);
        assertEquals(ManagementFactory.getRuntimeMXBean().getName().split("@")[0], f[13]);
        assertEquals(String.valueOf(Thread.currentThread().getId()), f[14]);

        String separator = System.getProperty("line.separator");
        StringBuilder msg = new StringBuilder("a|b").append(separator).append('c');
        while (msg.length() < 300) {
            msg.append('x');
        }
        // Each '|' in the location, application and message id is removed, so the line keeps 24
        // fields. A process id given in the call replaces the runtime one.
        log.logInformation(CategoryName.REQUEST_SITUATION,
                new Component().withLocation("lo|c").withApplication("ap|p").withProcessId("77"),
                ReasoningScope.INTERNAL, RequestSituationQualifier.REQUEST_COMPLETED,
                SuccessDisposition.UNSUCCESSFUL, "M|1", msg.toString());
        f = GMI.lastFields();
        assertEquals(24, f.length);
        assertEquals("loc", f[3]);
        assertTrue(f[5].startsWith("ab cxx"));
        // The message is cut to 256 characters before it is cleaned. Cleaning then drops one
        // character for the removed '|', and the line separator shrinks to one space. With "\n"
        // the result is 255 characters, with "\r\n" it is 254.
        assertEquals(256 - 1 - (separator.length() - 1), f[5].length());
        assertEquals("app", f[11]);
        assertEquals("77", f[13]);
        assertEquals("M1", f[19]);
    }
}
