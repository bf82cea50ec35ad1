/*
 * Checks that the handlers and filters in the JDK logging settings file split GMI lines from
 * ordinary records into two files. The settings are loaded before the GMI logger is fetched. Then
 * one GMI warning and one plain info record are logged, and each output file is read back.
 */
package com.selnono.gmilogging;

import static org.junit.Assert.assertEquals;

import com.selnono.gmilogging.message.Component;
import com.selnono.gmilogging.message.attribute.CategoryName;
import com.selnono.gmilogging.message.attribute.ReasoningScope;
import com.selnono.gmilogging.message.attribute.disposition.SuccessDisposition;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.logging.LogManager;
import java.util.logging.Logger;

import org.junit.Test;

/**
 * JDK logging wired by src/test/resources/javase/logging.properties: GMIJavaSEFileHandler with
 * GMIJavaSEFilter, and a FileHandler with GMIJavaSEFilterOut.
 */
public class JavaSEWiringTest {

    static {
        TestSupport.useConfig("javase");
    }

    @Test
    public void gmiRecordsAndOtherRecordsGoToTheirOwnHandlers() throws Exception {
        InputStream in = new FileInputStream("src/test/resources/javase/logging.properties");
        try {
            // readConfiguration resets the LogManager and installs the handlers from the file, so
            // it must run before anything is logged; otherwise the records would go to the earlier
            // handlers.
            LogManager.getLogManager().readConfiguration(in);
        } finally {
            in.close();
        }
        GMILogger log = GMILogFactory.getInstance().getLogger(JavaSEWiringTest.class);
        log.logWarning(CategoryName.CONFIGURE_SITUATION, new Component(), ReasoningScope.INTERNAL,
                SuccessDisposition.SUCCESSFUL, "W", "configured");
        Logger plain = Logger.getLogger("plain");
        plain.info("plain record");

        List<String> gmi = Files.readAllLines(Paths.get("target/jul-gmi.log"), StandardCharsets.UTF_8);
        List<String> other = Files.readAllLines(Paths.get("target/jul-other.log"), StandardCharsets.UTF_8);
        // One line in each file shows that the filters keep the two kinds apart. This formatter
        // writes the level first, so every GMI field here sits one index later than in the
        // captured message.
        assertEquals(1, gmi.size());
        String[] f = TestSupport.fields(gmi.get(0));
        assertEquals(24, f.length);
        assertEquals("WARNING", f[0]);
        assertEquals("configured", f[6]);
        assertEquals("ConfigureSituation", f[16]);
        assertEquals(1, other.size());
        assertEquals("INFO|plain record", other.get(0));
    }
}
