/*
 * Checks prepared Message objects against the logging overloads, the warnings for null or
 * incomplete messages, the shared MessageRepository and MsgIdFormatter, all with the JDK logging
 * settings. GMI keeps the lines written for this class. INTERNAL keeps the warnings that GMILogger
 * logs under its own class name.
 */
package com.selnono.gmilogging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.selnono.gmilogging.message.Component;
import com.selnono.gmilogging.message.Message;
import com.selnono.gmilogging.message.MessageRepository;
import com.selnono.gmilogging.message.MsgIdFormatter;
import com.selnono.gmilogging.message.attribute.CategoryName;
import com.selnono.gmilogging.message.attribute.ReasoningScope;
import com.selnono.gmilogging.message.attribute.ReportCategory;
import com.selnono.gmilogging.message.attribute.Severity;
import com.selnono.gmilogging.message.attribute.disposition.SuccessDisposition;

import java.util.Arrays;

import org.junit.Test;

/**
 * Prepared messages, the repository and message ids, with src/test/resources/javase/gmi.properties.
 */
public class MessageTest {

    static {
        TestSupport.useConfig("javase");
    }

    private static final TestSupport.Capture GMI = new TestSupport.Capture(MessageTest.class.getName());
    private static final TestSupport.Capture INTERNAL = new TestSupport.Capture(GMILogger.class.getName());

    private final GMILogger log = GMILogFactory.getInstance().getLogger(MessageTest.class);

    @Test
    public void preparedMessageGivesTheSameLineAsTheOverload() {
        Component reporter = new Component().withLocation("rhost");
        // A Message and the matching overload, given the same source, reporter and disposition,
        // must give the same 33 fields. Field 0, the timestamp, may differ between the two calls
        // and is left out of the comparison.
        log.log(new Message(Severity.HARMLESS, CategoryName.CREATE_SITUATION, new Component().withApplication("app"),
                reporter, ReasoningScope.INTERNAL, "MC", "created").withSuccessDisposition(SuccessDisposition.SUCCESSFUL));
        String[] fromMessage = GMI.lastFields();
        log.log(Severity.HARMLESS, CategoryName.CREATE_SITUATION, new Component().withApplication("app"),
                ReasoningScope.INTERNAL, SuccessDisposition.SUCCESSFUL, "MC", "created", reporter);
        String[] fromCall = GMI.lastFields();

        assertEquals(33, fromMessage.length);
        assertEquals(Arrays.asList(fromCall).subList(1, 33), Arrays.asList(fromMessage).subList(1, 33));
        assertEquals("SUCCESSFUL", fromMessage[17]);
        // The reporter's location is at 23 and its address type at 24.
        assertEquals("rhost", fromMessage[23]);
        assertEquals("IPV4", fromMessage[24]);
    }

    @Test
    public void nullMessageOrMissingCategoryWritesNothingAndWarns() {
        int written = GMI.records.size();
        // The cast picks the Message overload. A null message and a message without a category are
        // both dropped with a warning, so the record count does not change.
        log.log((Message) null);
        log.log(new Message().withMsg("no category"));

        assertEquals(written, GMI.records.size());
        assertTrue(INTERNAL.has("The null message was passed in logger"));
        assertTrue(INTERNAL.has("Null category name was passed in logger"));
    }

    @Test
    public void repositoryKeepsCopiesAndFillsFormatSpecifiers() {
        MessageRepository repository = MessageRepository.getInstance();
        // The assertions below show that the repository is not reached by later edits to the
        // message that was saved. Each getMessage returns a message that the caller can fill and
        // change without altering the stored one.
        Message original = new Message(Severity.MINOR, CategoryName.REPORT_SITUATION, ReasoningScope.INTERNAL,
                "RP", "%s failed on %s").withReportCategory(ReportCategory.LOG).saveToRepositoryByKey("failure");
        original.withMsg("edited").withSourceSubComponent("edited");

        // withMsgFormatting fills the %s markers in order, giving "load failed on db". The sub
        // component set here goes to field 8.
        Message copy = repository.getMessage("failure").withMsgFormatting("load", "db").withSourceSubComponent("sub");
        log.log(copy);
        String[] f = GMI.lastFields();
        assertEquals("load failed on db", f[5]);
        assertEquals("sub", f[8]);
        assertEquals("LOG", f[17]);

        assertEquals("%s failed on %s", repository.getMessage("failure").getMsg());
        // The stored message keeps its %s markers and has no sub component. An unknown key gives
        // null, and clear empties the single instance that getInstance returns.
        assertNull(repository.getMessage("failure").getSourceComponent().getSubComponent());
        assertNull(repository.getMessage("unknown"));
        repository.clear();
        assertNull(repository.getMessage("failure"));
    }

    @Test
    public void msgIdJoinsTheAcronymAndASixDigitNumber() {
        log.logInformation(CategoryName.REPORT_SITUATION, new Component(), ReasoningScope.INTERNAL,
                ReportCategory.STATUS, MsgIdFormatter.msgId(42), "m");

        // The settings acronym is joined to a six-digit number. 1234567 has seven digits and gives
        // 123456, so its first six digits are kept.
        assertEquals("GMIT_000042", GMI.lastFields()[18]);
        assertEquals("GMIT_123456", MsgIdFormatter.msgId(1234567));
    }
}
