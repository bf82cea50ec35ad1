package com.selnono.gmilogging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selnono.gmilogging.loggers.log4j.GMILog4JLogger;
import com.selnono.gmilogging.message.Component;
import com.selnono.gmilogging.message.attribute.CategoryName;
import com.selnono.gmilogging.message.attribute.ReasoningScope;
import com.selnono.gmilogging.message.attribute.ReportCategory;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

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

    @BeforeClass
    public static void configureLog4j() {
        PropertyConfigurator.configure("src/test/resources/log4j/log4j.properties");
    }

    static List<String> lines(String path) throws Exception {
        return Files.readAllLines(new File(path).toPath(), StandardCharsets.UTF_8);
    }

    @Test
    public void messageReachesLog4jAsOneGmiLine() throws Exception {
        GMILogger log = GMILogFactory.getInstance().getLogger(Log4JBackendTest.class);
        assertTrue(log instanceof GMILog4JLogger);

        log.logWarning(CategoryName.REPORT_SITUATION, new Component().withApplication("app"),
                ReasoningScope.EXTERNAL, ReportCategory.STATUS, "ID4", "through log4j");

        List<String> gmi = lines("target/log4j-gmi.log");
        assertEquals(1, gmi.size());
        String[] f = TestSupport.fields(gmi.get(0));
        assertEquals(24, f.length);
        assertEquals("WARNING", f[0]);
        assertEquals("WARNING", f[3]);
        assertEquals("through log4j", f[6]);
        assertEquals("STATUS", f[18]);
        assertEquals("ID4", f[19]);
    }
}
