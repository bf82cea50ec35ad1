/*
 * Logs each kind of GMI call once for one source component, and then one plain log4j record, so
 * the configured log shows the different line shapes side by side. The factory gives a GMILogger
 * for this class. Each severity call passes a category, the source, a reasoning scope, the
 * attributes that category takes, a message id and the text. A prepared Message is saved under a
 * key in the shared MessageRepository and later read back and formatted before it is logged, so
 * the save must come before the lookup.
 */
import com.selnono.gmilogging.GMILogFactory;
import com.selnono.gmilogging.GMILogger;
import com.selnono.gmilogging.message.Component;
import com.selnono.gmilogging.message.Message;
import com.selnono.gmilogging.message.MessageRepository;
import com.selnono.gmilogging.message.MsgIdFormatter;
import com.selnono.gmilogging.message.attribute.CategoryName;
import com.selnono.gmilogging.message.attribute.ReasoningScope;
import com.selnono.gmilogging.message.attribute.ReportCategory;
import com.selnono.gmilogging.message.attribute.Severity;
import com.selnono.gmilogging.message.attribute.disposition.AvailabilityDisposition;
import com.selnono.gmilogging.message.attribute.disposition.DependencyDisposition;
import com.selnono.gmilogging.message.attribute.disposition.OperationDisposition;
import com.selnono.gmilogging.message.attribute.disposition.ProcessingDisposition;
import com.selnono.gmilogging.message.attribute.disposition.SuccessDisposition;
import com.selnono.gmilogging.message.attribute.qualifier.StartSituationQualifier;

import org.apache.log4j.Logger;

/**
 * Uses the library as its callers do: gmi.properties and log4j.properties beside this file choose
 * the log4j backend and send the GMI lines to target/gmi-example.log. The README runs it.
 */
public class GMIExample {

    public static void main(String[] args) {
        // The calls below use only GMILogger methods, so they work with whichever backend class
        // the factory builds from gmi.properties.
        GMILogger log = GMILogFactory.getInstance().getLogger(GMIExample.class);
        Component source = new Component().withApplication("example").withComponent("main");

        // msgId(1) joins the configured project acronym to the number padded to six digits;
        // MessageTest expects GMIT_000042 for 42.
        log.logInformation(CategoryName.START_SITUATION, source, ReasoningScope.INTERNAL,
                StartSituationQualifier.START_COMPLETED, SuccessDisposition.SUCCESSFUL,
                MsgIdFormatter.msgId(1), "Example started");
        log.logHarmless(CategoryName.REPORT_SITUATION, source, ReasoningScope.INTERNAL,
                ReportCategory.HEARTBEAT, MsgIdFormatter.msgId(2), "Still alive");
        log.logWarning(CategoryName.DEPENDENCY_SITUATION, source, ReasoningScope.EXTERNAL,
                DependencyDisposition.NOT_MET, MsgIdFormatter.msgId(3), "Database not reachable");
        // AVAILABLE_SITUATION is the only category here that takes three dispositions. They are
        // passed as operation, availability, processing, which is the column order
        // JavaSEBackendTest checks.
        log.logCritical(CategoryName.AVAILABLE_SITUATION, source, ReasoningScope.EXTERNAL,
                OperationDisposition.NONSTARTABLE, AvailabilityDisposition.NOT_AVAILABLE,
                ProcessingDisposition.FUNCTION_BLOCK, MsgIdFormatter.msgId(4), "Service unavailable");

        // A reporter (monitor, probe) that differs from the source adds the reporter columns to
        // the line. The two %s markers stay unfilled in the stored message.
        new Message(Severity.MINOR, CategoryName.REPORT_SITUATION, source,
                new Component("monitor", "probe", null, null, null, null), ReasoningScope.INTERNAL,
                MsgIdFormatter.msgId(5), "Request %s took %s ms")
                .withReportCategory(ReportCategory.PERFORMANCE)
                .saveToRepositoryByKey("slowRequest");
        // MessageTest shows that filling the markers on the fetched message leaves the saved one
        // unchanged, so this gives "Request 42 took 1500 ms" and keeps the template reusable. A
        // key that was never saved would give null here.
        log.log(MessageRepository.getInstance().getMessage("slowRequest").withMsgFormatting("42", "1500"));

        // This record comes from an ordinary log4j logger, not a GMI one, and log4j.properties
        // sends it to the console instead of the GMI file.
        Logger.getLogger(GMIExample.class).warn("A plain log4j record goes to the console");
    }
}
