package com.selnono.gmilogging;

import com.selnono.gmilogging.loggers.log4j.LockFileAppender;
import com.selnono.gmilogging.message.Component;
import com.selnono.gmilogging.message.attribute.CategoryName;
import com.selnono.gmilogging.message.attribute.ReasoningScope;
import com.selnono.gmilogging.message.attribute.ReportCategory;

import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;

/**
 * Test helper that LockFileAppenderTest runs in processes of their own: logs GMI report lines
 * with the log4j backend of src/test/resources/log4j through a LockFileAppender.
 * Arguments: the file, a tag for the messages, how many lines.
 */
public class AppendingProcess {

    public static void main(String[] args) {
        TestSupport.useConfig("log4j");
        LockFileAppender appender = new LockFileAppender();
        appender.setLayout(new PatternLayout("%m%n"));
        appender.setFile(args[0]);
        appender.activateOptions();
        Logger.getRootLogger().addAppender(appender);

        GMILogger log = GMILogFactory.getInstance().getLogger(AppendingProcess.class);
        StringBuilder padding = new StringBuilder();
        while (padding.length() < 200) {
            padding.append("0123456789");
        }
        for (int i = 0; i < Integer.parseInt(args[2]); i++) {
            log.logWarning(CategoryName.REPORT_SITUATION, new Component().withApplication(args[1]),
                    ReasoningScope.INTERNAL, ReportCategory.LOG, "P", args[1] + "-" + i + "-" + padding);
        }
        appender.close();
    }
}
