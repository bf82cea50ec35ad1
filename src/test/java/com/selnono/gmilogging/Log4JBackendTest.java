/*
 * Checks the log4j backend. The factory returns a GMILog4JLogger, log4j levels match GMI
 * severities by name, and the configured filters decide which records reach the GMI file and which
 * reach the other file. log4j is configured once for the class. Tests find their lines by
 * searching the shared output files for text, because those files also hold lines from earlier
 * tests.
 */
package com.selnono.gmilogging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.selnono.gmilogging.loggers.log4j.GMILog4JLogger;
import com.selnono.gmilogging.loggers.log4j.LockFileAppender;
import com.selnono.gmilogging.message.Component;
import com.selnono.gmilogging.message.MsgIdFormatter;
import com.selnono.gmilogging.message.attribute.CategoryName;
import com.selnono.gmilogging.message.attribute.ReasoningScope;
import com.selnono.gmilogging.message.attribute.ReportCategory;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.PropertyConfigurator;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The log4j backend, chosen by src/test/resources/log4j/gmi.properties and wired by the
 * log4j.properties beside it: root level GMI_WARNING, GMI records through LockFileAppender to
 * target/log4j-gmi.log, other records to target/log4j-other.log, each line led by its level name.
 */
public class Log4JBackendTest {

    static {
        TestSupport.useConfig("log4j");
    }

    private static final TestSupport.Capture MSG_ID = new TestSupport.Capture(MsgIdFormatter.class.getName());

    private final GMILogger log = GMILogFactory.getInstance().getLogger(Log4JBackendTest.class);

    @BeforeClass
    public static void configureLog4j() {
        // This sets the root level, appenders and filters that every test here reads back from the
        // files.
        PropertyConfigurator.configure("src/test/resources/log4j/log4j.properties");
    }

    /** The lines of the file that hold the text. */
    static List<String> linesWith(String path, String text) throws Exception {
        List<String> found = new ArrayList<String>();
        // The whole file is read as UTF-8 on each call, so the result includes every line written
        // so far. A missing file makes the call throw.
        for (String line : Files.readAllLines(new File(path).toPath(), StandardCharsets.UTF_8)) {
            if (line.contains(text)) {
                found.add(line);
            }
        }
        return found;
    }

    @Test
    public void messageReachesLog4jAsOneGmiLine() throws Exception {
        assertTrue(log instanceof GMILog4JLogger);

        log.logWarning(CategoryName.REPORT_SITUATION, new Component().withApplication("app"),
                ReasoningScope.EXTERNAL, ReportCategory.STATUS, "ID4", "through log4j");

        List<String> gmi = linesWith("target/log4j-gmi.log", "through log4j");
        assertEquals(1, gmi.size());
        String[] f = TestSupport.fields(gmi.get(0));
        // The file layout puts the level name before the GMI line, so every field sits one index
        // later than in the JDK capture: severity at 3, message at 6, report category at 18 and id
        // at 19.
        assertEquals(24, f.length);
        assertEquals("WARNING", f[0]);
        assertEquals("WARNING", f[3]);
        assertEquals("through log4j", f[6]);
        assertEquals("STATUS", f[18]);
        assertEquals("ID4", f[19]);
    }

    @Test
    public void levelsByNameAndFiltersSplitGmiFromOtherRecords() throws Exception {
        // Information is below the GMI_WARNING root level and is not written. Critical is above it
        // and reaches the GMI file but not the other file.
        log.logInformation(CategoryName.REPORT_SITUATION, new Component(), ReasoningScope.INTERNAL,
                ReportCategory.LOG, "L", "below threshold");
        log.logCritical(CategoryName.REPORT_SITUATION, new Component(), ReasoningScope.INTERNAL,
                ReportCategory.LOG, "L", "critical record");
        // The plain warn record is kept out of the other file. The plain error goes there, led by
        // ERROR, and not to the GMI file.
        Logger.getLogger("plain").warn("plain warn");
        Logger.getLogger("plain").error("plain error");

        assertEquals(0, linesWith("target/log4j-gmi.log", "below threshold").size());
        assertEquals(1, linesWith("target/log4j-gmi.log", "CRITICAL|").size());
        assertEquals(0, linesWith("target/log4j-other.log", "critical record").size());
        assertEquals(0, linesWith("target/log4j-other.log", "plain warn").size());
        assertEquals("ERROR|plain error", linesWith("target/log4j-other.log", "plain error").get(0));
        assertEquals(0, linesWith("target/log4j-gmi.log", "plain error").size());
    }

    @Test
    public void appenderKeepsTheErrorOfAFileItCannotOpen() throws Exception {
        // pom.xml is a file, not a folder, so opening a file beneath it fails, and the appender
        // keeps the error for getException.
        new LockFileAppender().setFile("pom.xml/cannot.log", true, false, 8192);
        assertNotNull(LockFileAppender.getException());
    }

    @Test
    public void bufferedAppenderWritesItsPendingLinesOnClose() throws Exception {
        LockFileAppender appender = new LockFileAppender();
        appender.setLayout(new PatternLayout("%m%n"));
        // The arguments are the file, append, buffered I/O and buffer size. With buffering on, the
        // line stays in memory until close writes it out.
        appender.setFile("target/log4j-buffered.log", false, true, 8192);
        // The appender is added only to the logger named for LockFileAppender. The GMI logger is
        // fetched for the same class, so its record reaches this appender.
        Logger.getLogger(LockFileAppender.class).addAppender(appender);
        GMILogFactory.getInstance().getLogger(LockFileAppender.class).logWarning(CategoryName.REPORT_SITUATION,
                new Component(), ReasoningScope.INTERNAL, ReportCategory.LOG, "B", "buffered line");
        appender.close();
        assertEquals(1, linesWith("target/log4j-buffered.log", "buffered line").size());
    }

    @Test
    public void acronymOfAnotherLengthGivesDefault() {
        // The acronym in this settings file does not have four characters, so DFLT is used.
        assertEquals("DFLT_000005", MsgIdFormatter.msgId(5));
        assertTrue(MSG_ID.has("length is not equal 4"));
    }
}
