package com.selnono.gmilogging;

import com.selnono.gmilogging.message.Component;
import com.selnono.gmilogging.message.Message;
import com.selnono.gmilogging.message.MessageBuilder;
import com.selnono.gmilogging.message.attribute.CategoryName;
import com.selnono.gmilogging.message.attribute.ReasoningScope;
import com.selnono.gmilogging.message.attribute.ReportCategory;
import com.selnono.gmilogging.message.attribute.Severity;
import com.selnono.gmilogging.message.attribute.disposition.AvailabilityDisposition;
import com.selnono.gmilogging.message.attribute.disposition.OperationDisposition;
import com.selnono.gmilogging.message.attribute.disposition.ProcessingDisposition;
import com.selnono.gmilogging.message.attribute.disposition.SituationDisposition;
import com.selnono.gmilogging.message.attribute.disposition.SuccessDisposition;
import com.selnono.gmilogging.message.attribute.qualifier.SituationQualifier;
import com.selnono.gmilogging.message.template.TemplateStorage;
import com.selnono.gmilogging.util.InternalLogUtils;
import com.selnono.gmilogging.util.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Provides method for writing messages in GMI format to normal logs.
 */
public abstract class GMILogger {
    /**
     * Internal diagnostic logger for problems inside GMILogger itself, such as null messages or
     * build failures. GMI output never goes through it; that only goes through logGmiMessage.
     */
    private static final Logger LOGGER = InternalLogUtils.getLogger(GMILogger.class.getName());

    /**
     * Creates new instance of GMILogger and initializes it.
     * @param className The implementation class name of logger
     */
    protected GMILogger(String className) {
        // initLogger runs from this constructor, before any subclass field initializers or
        // subclass constructor body have run. Any field an implementation sets in initLogger must
        // not also have an initializer in the subclass, or that initializer will overwrite it
        // right after this call returns.
        initLogger(className);
    }

    /**
     * Initializes logger. Called only during creation of GMILogger instance.
     * @param className The implementation class name of logger
     */
    protected abstract void initLogger(String className);

    /**
     * Writes GMI message into the log.
     * It is called only when GMI message is well-formatted and should be written into the log.
     * @param severity Message severity
     * @param gmiMessage Message in GMI format
     */
    protected abstract void logGmiMessage(Severity severity, String gmiMessage);

    /**
     * Writes message into the log with predefined severity.
     * @param message Message to be written into the log
     */
    public void log(Message message) {
        // A null message is not an error for the caller: it only produces a warning on the
        // internal logger, and nothing is written through logGmiMessage.
        if (message != null) {
            Severity severity = message.getSeverity();
            CategoryName categoryName = message.getCategoryName();
            Component sourceComponentIdentification = message.getSourceComponent();
            Component reporterComponentIdentification = message.getReporterComponent();
            ReasoningScope reasoningScope = message.getReasoningScope();
            SituationQualifier situationQualifier = message.getSituationQualifier();
            ReportCategory reportCategory = message.getReportCategory();
            OperationDisposition operationDisposition = message.getOperationDisposition();
            SituationDisposition situationDisposition = message.getSituationDisposition();
            ProcessingDisposition processingDisposition = message.getProcessingDisposition();
            String msgId = message.getMsgId();
            String msg = message.getMsg();
            // Every attribute held by the Message is forwarded, including both components.
            // Attributes the Message leaves null end up as null map values.
            log(severity, categoryName, sourceComponentIdentification,
                    reasoningScope, situationQualifier, reportCategory,
                    operationDisposition, situationDisposition, processingDisposition,
                    msgId, msg, reporterComponentIdentification);
        } else {
            LOGGER.warning("The null message was passed in logger");
        }
    }

    /**
     * Writes message into the log.
     * @param severity Message severity
     * @param categoryName Message category name
     * @param sourceComponent The bundle of attributes which are specific of the source component
     * @param reasoningScope Message reasoning scope
     * @param situationQualifier Message situation qualifier
     * @param successDisposition Message success disposition
     * @param msgId Message id
     * @param msg Message itself
     */
    public void log(Severity severity, CategoryName categoryName, Component sourceComponent,
                    ReasoningScope reasoningScope, SituationQualifier situationQualifier,
                    SuccessDisposition successDisposition, String msgId, String msg) {
        // No reporter component. Its keys are left out of the map, and the message is built
        // without reporter attributes.
        log(severity, categoryName, sourceComponent,
                reasoningScope, situationQualifier, successDisposition,
                msgId, msg, null);
    }

    /**
     * Writes message into the log.
     * @param severity Message severity
     * @param categoryName Message category name
     * @param sourceComponent The bundle of attributes which are specific of the source component
     * @param reasoningScope Message reasoning scope
     * @param situationQualifier Message situation qualifier
     * @param successDisposition Message success disposition
     * @param msgId Message id
     * @param msg Message itself
     * @param reporterComponent The bundle of attributes which are specific of the reporter component
     */
    public void log(Severity severity, CategoryName categoryName, Component sourceComponent,
                    ReasoningScope reasoningScope, SituationQualifier situationQualifier,
                    SuccessDisposition successDisposition, String msgId, String msg,
                    Component reporterComponent) {
        // SuccessDisposition is passed in the SituationDisposition slot, so it is written under
        // "situation.situationType.situationDisposition". Report category and operation and
        // processing dispositions are stored as null.
        log(severity, categoryName, sourceComponent,
                reasoningScope, situationQualifier, null,
                null, successDisposition, null, msgId, msg, reporterComponent);
    }

    /**
     * Writes message into the log.
     * @param severity Message severity
     * @param categoryName Message category name
     * @param sourceComponent The bundle of attributes which are specific of the source component
     * @param reasoningScope Message reasoning scope
     * @param reportCategory Message report category
     * @param msgId Message id
     * @param msg Message itself
     */
    public void log(Severity severity, CategoryName categoryName, Component sourceComponent,
                    ReasoningScope reasoningScope, ReportCategory reportCategory, String msgId, String msg) {
        // No reporter component. Its keys are left out of the map, and the message is built
        // without reporter attributes.
        log(severity, categoryName, sourceComponent,
                reasoningScope, reportCategory, msgId, msg, null);
    }

    /**
     * Writes message into the log.
     * @param severity Message severity
     * @param categoryName Message category name
     * @param sourceComponent The bundle of attributes which are specific of the source component
     * @param reasoningScope Message reasoning scope
     * @param reportCategory Message report category
     * @param msgId Message id
     * @param msg Message itself
     * @param reporterComponent The bundle of attributes which are specific of the reporter component
     */
    public void log(Severity severity, CategoryName categoryName, Component sourceComponent,
                    ReasoningScope reasoningScope, ReportCategory reportCategory, String msgId, String msg,
                    Component reporterComponent) {
        // Only the report category is set among the situation-type fields. Qualifier and all
        // dispositions are stored as null values.
        log(severity, categoryName, sourceComponent,
                reasoningScope, null, reportCategory,
                null, null, null, msgId, msg, reporterComponent);
    }

    /**
     * Writes message into the log.
     * @param severity Message severity
     * @param categoryName Message category name
     * @param sourceComponent The bundle of attributes which are specific of the source component
     * @param reasoningScope Message reasoning scope
     * @param situationDisposition Message situation disposition
     * @param msgId Message id
     * @param msg Message itself
     */
    public void log(Severity severity, CategoryName categoryName, Component sourceComponent,
                    ReasoningScope reasoningScope, SituationDisposition situationDisposition, String msgId, String msg) {
        // No reporter component. Its keys are left out of the map, and the message is built
        // without reporter attributes.
        log(severity, categoryName, sourceComponent,
                reasoningScope, situationDisposition, msgId, msg, null);
    }

    /**
     * Writes message into the log.
     * @param severity Message severity
     * @param categoryName Message category name
     * @param sourceComponent The bundle of attributes which are specific of the source component
     * @param reasoningScope Message reasoning scope
     * @param situationDisposition Message situation disposition
     * @param msgId Message id
     * @param msg Message itself
     * @param reporterComponent The bundle of attributes which are specific of the reporter component
     */
    public void log(Severity severity, CategoryName categoryName, Component sourceComponent,
                    ReasoningScope reasoningScope, SituationDisposition situationDisposition,
                    String msgId, String msg, Component reporterComponent) {
        // Qualifier, report category, and operation and processing dispositions are stored as null
        // values. Only the situation disposition is set.
        log(severity, categoryName, sourceComponent,
                reasoningScope, null, null,
                null, situationDisposition, null, msgId, msg, reporterComponent);
    }

    /**
     * Writes message into the log.
     * @param severity Message severity
     * @param categoryName Message category name
     * @param sourceComponent The bundle of attributes which are specific of the source component
     * @param reasoningScope Message reasoning scope
     * @param operationDisposition Message operation disposition
     * @param availabilityDisposition Message availability disposition
     * @param processingDisposition Message processing disposition
     * @param msgId Message id
     * @param msg Message itself
     */
    public void log(Severity severity, CategoryName categoryName, Component sourceComponent,
                    ReasoningScope reasoningScope, OperationDisposition operationDisposition,
                    AvailabilityDisposition availabilityDisposition, ProcessingDisposition processingDisposition,
                    String msgId, String msg) {
        // No reporter component. Its keys are left out of the map, and the message is built
        // without reporter attributes.
        log(severity, categoryName, sourceComponent,
                reasoningScope, operationDisposition, availabilityDisposition,
                processingDisposition, msgId, msg, null);
    }

    /**
     * Writes message into the log.
     * @param severity Message severity
     * @param categoryName Message category name
     * @param sourceComponent The bundle of attributes which are specific of the source component
     * @param reasoningScope Message reasoning scope
     * @param operationDisposition Message operation disposition
     * @param availabilityDisposition Message availability disposition
     * @param processingDisposition Message processing disposition
     * @param msgId Message id
     * @param msg Message itself
     * @param reporterComponent The bundle of attributes which are specific of the reporter component
     */
    public void log(Severity severity, CategoryName categoryName, Component sourceComponent,
                    ReasoningScope reasoningScope, OperationDisposition operationDisposition,
                    AvailabilityDisposition availabilityDisposition, ProcessingDisposition processingDisposition,
                    String msgId, String msg, Component reporterComponent) {
        // AvailabilityDisposition goes into the SituationDisposition slot, so it is written under
        // "situation.situationType.situationDisposition". Qualifier and report category are stored
        // as null.
        log(severity, categoryName, sourceComponent,
                reasoningScope, null, null, operationDisposition,
                availabilityDisposition, processingDisposition, msgId, msg, reporterComponent);
    }

    /**
     * Writes log message into the log with information severity.
     * @param categoryName Message category name
     * @param sourceComponent The bundle of attributes which are specific of the source component
     * @param reasoningScope Message reasoning scope
     * @param situationQualifier Message situation qualifier
     * @param successDisposition Message success disposition
     * @param msgId Message id
     * @param msg Message itself
     */
    public void logInformation(CategoryName categoryName, Component sourceComponent,
                               ReasoningScope reasoningScope, SituationQualifier situationQualifier,
                               SuccessDisposition successDisposition, String msgId, String msg) {
        // The severity-named shortcuts only fix the severity and never pass a reporter component.
        // Use a log overload that takes reporterComponent when one is needed.
        log(Severity.INFORMATION, categoryName, sourceComponent,
                reasoningScope, situationQualifier, successDisposition,
                msgId, msg);
    }

    /**
     * Writes log message into the log with information severity.
     * @param categoryName Message category name
     * @param sourceComponent The bundle of attributes which are specific of the source component
     * @param reasoningScope Message reasoning scope
     * @param reportCategory Message report category
     * @param msgId Message id
     * @param msg Message itself
     */
    public void logInformation(CategoryName categoryName, Component sourceComponent,
                               ReasoningScope reasoningScope, ReportCategory reportCategory,
                               String msgId, String msg) {
        log(Severity.INFORMATION, categoryName, sourceComponent,
                reasoningScope, reportCategory, msgId, msg);
    }

    /**
     * Writes log message into the log with information severity.
     * @param categoryName Message category name
     * @param sourceComponent The bundle of attributes which are specific of the source component
     * @param reasoningScope Message reasoning scope
     * @param situationDisposition Message situation disposition
     * @param msgId Message id
     * @param msg Message itself
     */
    public void logInformation(CategoryName categoryName, Component sourceComponent,
                               ReasoningScope reasoningScope, SituationDisposition situationDisposition,
                               String msgId, String msg) {
        log(Severity.INFORMATION, categoryName, sourceComponent,
                reasoningScope, situationDisposition, msgId, msg);
    }

    /**
     * Writes log message into the log with information severity.
     * @param categoryName Message category name
     * @param sourceComponent The bundle of attributes which are specific of the source component
     * @param reasoningScope Message reasoning scope
     * @param operationDisposition Message operation disposition
     * @param availabilityDisposition Message availability disposition
     * @param processingDisposition Message processing disposition
     * @param msgId Message id
     * @param msg Message itself
     */
    public void logInformation(CategoryName categoryName, Component sourceComponent,
                               ReasoningScope reasoningScope, OperationDisposition operationDisposition,
                               AvailabilityDisposition availabilityDisposition, ProcessingDisposition processingDisposition,
                               String msgId, String msg) {
        log(Severity.INFORMATION, categoryName, sourceComponent,
                reasoningScope, operationDisposition, availabilityDisposition,
                processingDisposition, msgId, msg);
    }

    /**
     * Writes log message into the log with harmless severity.
     * @param categoryName Message category name
     * @param sourceComponent The bundle of attributes which are specific of the source component
     * @param reasoningScope Message reasoning scope
     * @param situationQualifier Message situation qualifier
     * @param successDisposition Message success disposition
     * @param msgId Message id
     * @param msg Message itself
     */
    public void logHarmless(CategoryName categoryName, Component sourceComponent,
                            ReasoningScope reasoningScope, SituationQualifier situationQualifier,
                            SuccessDisposition successDisposition, String msgId, String msg) {
        // Same delegation as the information shortcuts, with HARMLESS severity and no reporter
        // component.
        log(Severity.HARMLESS, categoryName, sourceComponent,
                reasoningScope, situationQualifier, successDisposition,
                msgId, msg);
    }

    /**
     * Writes log message into the log with harmless severity.
     * @param categoryName Message category name
     * @param sourceComponent The bundle of attributes which are specific of the source component
     * @param reasoningScope Message reasoning scope
     * @param reportCategory Message report category
     * @param msgId Message id
     * @param msg Message itself
     */
    public void logHarmless(CategoryName categoryName, Component sourceComponent,
                            ReasoningScope reasoningScope, ReportCategory reportCategory,
                            String msgId, String msg) {
        log(Severity.HARMLESS, categoryName, sourceComponent,
                reasoningScope, reportCategory, msgId, msg);
    }

    /**
     * Writes log message into the log with harmless severity.
     * @param categoryName Message category name
     * @param sourceComponent The bundle of attributes which are specific of the source component
     * @param reasoningScope Message reasoning scope
     * @param situationDisposition Message situation disposition
     * @param msgId Message id
     * @param msg Message itself
     */
    public void logHarmless(CategoryName categoryName, Component sourceComponent,
                            ReasoningScope reasoningScope, SituationDisposition situationDisposition,
                            String msgId, String msg) {
        log(Severity.HARMLESS, categoryName, sourceComponent,
                reasoningScope, situationDisposition, msgId, msg);
    }

    /**
     * Writes log message into the log with harmless severity.
     * @param categoryName Message category name
     * @param sourceComponent The bundle of attributes which are specific of the source component
     * @param reasoningScope Message reasoning scope
     * @param operationDisposition Message operation disposition
     * @param availabilityDisposition Message availability disposition
     * @param processingDisposition Message processing disposition
     * @param msgId Message id
     * @param msg Message itself
     */
    public void logHarmless(CategoryName categoryName, Component sourceComponent,
                            ReasoningScope reasoningScope, OperationDisposition operationDisposition,
                            AvailabilityDisposition availabilityDisposition, ProcessingDisposition processingDisposition,
                            String msgId, String msg) {
        log(Severity.HARMLESS, categoryName, sourceComponent,
                reasoningScope, operationDisposition, availabilityDisposition,
                processingDisposition, msgId, msg);
    }

    /**
     * Writes log message into the log with warning severity.
     * @param categoryName Message category name
     * @param sourceComponent The bundle of attributes which are specific of the source component
     * @param reasoningScope Message reasoning scope
     * @param situationQualifier Message situation qualifier
     * @param successDisposition Message success disposition
     * @param msgId Message id
     * @param msg Message itself
     */
    public void logWarning(CategoryName categoryName, Component sourceComponent,
                           ReasoningScope reasoningScope, SituationQualifier situationQualifier,
                           SuccessDisposition successDisposition, String msgId, String msg) {
        // Same delegation as the information shortcuts, with WARNING severity and no reporter
        // component.
        log(Severity.WARNING, categoryName, sourceComponent,
                reasoningScope, situationQualifier, successDisposition,
                msgId, msg);
    }

    /**
     * Writes log message into the log with warning severity.
     * @param categoryName Message category name
     * @param sourceComponent The bundle of attributes which are specific of the source component
     * @param reasoningScope Message reasoning scope
     * @param reportCategory Message report category
     * @param msgId Message id
     * @param msg Message itself
     */
    public void logWarning(CategoryName categoryName, Component sourceComponent,
                           ReasoningScope reasoningScope, ReportCategory reportCategory,
                           String msgId, String msg) {
        log(Severity.WARNING, categoryName, sourceComponent,
                reasoningScope, reportCategory, msgId, msg);
    }

    /**
     * Writes log message into the log with warning severity.
     * @param categoryName Message category name
     * @param sourceComponent The bundle of attributes which are specific of the source component
     * @param reasoningScope Message reasoning scope
     * @param situationDisposition Message situation disposition
     * @param msgId Message id
     * @param msg Message itself
     */
    public void logWarning(CategoryName categoryName, Component sourceComponent,
                           ReasoningScope reasoningScope, SituationDisposition situationDisposition,
                           String msgId, String msg) {
        log(Severity.WARNING, categoryName, sourceComponent,
                reasoningScope, situationDisposition, msgId, msg);
    }

    /**
     * Writes log message into the log with warning severity.
     * @param categoryName Message category name
     * @param sourceComponent The bundle of attributes which are specific of the source component
     * @param reasoningScope Message reasoning scope
     * @param operationDisposition Message operation disposition
     * @param availabilityDisposition Message availability disposition
     * @param processingDisposition Message processing disposition
     * @param msgId Message id
     * @param msg Message itself
     */
    public void logWarning(CategoryName categoryName, Component sourceComponent,
                           ReasoningScope reasoningScope, OperationDisposition operationDisposition,
                           AvailabilityDisposition availabilityDisposition, ProcessingDisposition processingDisposition,
                           String msgId, String msg) {
        log(Severity.WARNING, categoryName, sourceComponent,
                reasoningScope, operationDisposition, availabilityDisposition,
                processingDisposition, msgId, msg);
    }

    /**
     * Writes log message into the log with minor severity.
     * @param categoryName Message category name
     * @param sourceComponent The bundle of attributes which are specific of the source component
     * @param reasoningScope Message reasoning scope
     * @param situationQualifier Message situation qualifier
     * @param successDisposition Message success disposition
     * @param msgId Message id
     * @param msg Message itself
     */
    public void logMinor(CategoryName categoryName, Component sourceComponent,
                         ReasoningScope reasoningScope, SituationQualifier situationQualifier,
                         SuccessDisposition successDisposition, String msgId, String msg) {
        // Same delegation as the information shortcuts, with MINOR severity and no reporter
        // component.
        log(Severity.MINOR, categoryName, sourceComponent,
                reasoningScope, situationQualifier, successDisposition,
                msgId, msg);
    }

    /**
     * Writes log message into the log with minor severity.
     * @param categoryName Message category name
     * @param sourceComponent The bundle of attributes which are specific of the source component
     * @param reasoningScope Message reasoning scope
     * @param reportCategory Message report category
     * @param msgId Message id
     * @param msg Message itself
     */
    public void logMinor(CategoryName categoryName, Component sourceComponent,
                         ReasoningScope reasoningScope, ReportCategory reportCategory,
                         String msgId, String msg) {
        log(Severity.MINOR, categoryName, sourceComponent,
                reasoningScope, reportCategory, msgId, msg);
    }

    /**
     * Writes log message into the log with minor severity.
     * @param categoryName Message category name
     * @param sourceComponent The bundle of attributes which are specific of the source component
     * @param reasoningScope Message reasoning scope
     * @param situationDisposition Message situation disposition
     * @param msgId Message id
     * @param msg Message itself
     */
    public void logMinor(CategoryName categoryName, Component sourceComponent,
                         ReasoningScope reasoningScope, SituationDisposition situationDisposition,
                         String msgId, String msg) {
        log(Severity.MINOR, categoryName, sourceComponent,
                reasoningScope, situationDisposition, msgId, msg);
    }

    /**
     * Writes log message into the log with minor severity.
     * @param categoryName Message category name
     * @param sourceComponent The bundle of attributes which are specific of the source component
     * @param reasoningScope Message reasoning scope
     * @param operationDisposition Message operation disposition
     * @param availabilityDisposition Message availability disposition
     * @param processingDisposition Message processing disposition
     * @param msgId Message id
     * @param msg Message itself
     */
    public void logMinor(CategoryName categoryName, Component sourceComponent,
                         ReasoningScope reasoningScope, OperationDisposition operationDisposition,
                         AvailabilityDisposition availabilityDisposition, ProcessingDisposition processingDisposition,
                         String msgId, String msg) {
        log(Severity.MINOR, categoryName, sourceComponent,
                reasoningScope, operationDisposition, availabilityDisposition,
                processingDisposition, msgId, msg);
    }

    /**
     * Writes log message into the log with critical severity.
     * @param categoryName Message category name
     * @param sourceComponent The bundle of attributes which are specific of the source component
     * @param reasoningScope Message reasoning scope
     * @param situationQualifier Message situation qualifier
     * @param successDisposition Message success disposition
     * @param msgId Message id
     * @param msg Message itself
     */
    public void logCritical(CategoryName categoryName, Component sourceComponent,
                            ReasoningScope reasoningScope, SituationQualifier situationQualifier,
                            SuccessDisposition successDisposition, String msgId, String msg) {
        // Same delegation as the information shortcuts, with CRITICAL severity and no reporter
        // component.
        log(Severity.CRITICAL, categoryName, sourceComponent,
                reasoningScope, situationQualifier, successDisposition,
                msgId, msg);
    }

    /**
     * Writes log message into the log with critical severity.
     * @param categoryName Message category name
     * @param sourceComponent The bundle of attributes which are specific of the source component
     * @param reasoningScope Message reasoning scope
     * @param reportCategory Message report category
     * @param msgId Message id
     * @param msg Message itself
     */
    public void logCritical(CategoryName categoryName, Component sourceComponent,
                            ReasoningScope reasoningScope, ReportCategory reportCategory,
                            String msgId, String msg) {
        log(Severity.CRITICAL, categoryName, sourceComponent,
                reasoningScope, reportCategory, msgId, msg);
    }

    /**
     * Writes log message into the log with critical severity.
     * @param categoryName Message category name
     * @param sourceComponent The bundle of attributes which are specific of the source component
     * @param reasoningScope Message reasoning scope
     * @param situationDisposition Message situation disposition
     * @param msgId Message id
     * @param msg Message itself
     */
    public void logCritical(CategoryName categoryName, Component sourceComponent,
                            ReasoningScope reasoningScope, SituationDisposition situationDisposition,
                            String msgId, String msg) {
        log(Severity.CRITICAL, categoryName, sourceComponent,
                reasoningScope, situationDisposition, msgId, msg);
    }

    /**
     * Writes log message into the log with critical severity.
     * @param categoryName Message category name
     * @param sourceComponent The bundle of attributes which are specific of the source component
     * @param reasoningScope Message reasoning scope
     * @param operationDisposition Message operation disposition
     * @param availabilityDisposition Message availability disposition
     * @param processingDisposition Message processing disposition
     * @param msgId Message id
     * @param msg Message itself
     */
    public void logCritical(CategoryName categoryName, Component sourceComponent,
                            ReasoningScope reasoningScope, OperationDisposition operationDisposition,
                            AvailabilityDisposition availabilityDisposition, ProcessingDisposition processingDisposition,
                            String msgId, String msg) {
        log(Severity.CRITICAL, categoryName, sourceComponent,
                reasoningScope, operationDisposition, availabilityDisposition,
                processingDisposition, msgId, msg);
    }

    /**
     * Writes log message into the log with fatal severity.
     * @param categoryName Message category name
     * @param sourceComponent The bundle of attributes which are specific of the source component
     * @param reasoningScope Message reasoning scope
     * @param situationQualifier Message situation qualifier
     * @param successDisposition Message success disposition
     * @param msgId Message id
     * @param msg Message itself
     */
    public void logFatal(CategoryName categoryName, Component sourceComponent,
                         ReasoningScope reasoningScope, SituationQualifier situationQualifier,
                         SuccessDisposition successDisposition, String msgId, String msg) {
        // Same delegation as the information shortcuts, with FATAL severity and no reporter
        // component.
        log(Severity.FATAL, categoryName, sourceComponent,
                reasoningScope, situationQualifier, successDisposition,
                msgId, msg);
    }

    /**
     * Writes log message into the log with fatal severity.
     * @param categoryName Message category name
     * @param sourceComponent The bundle of attributes which are specific of the source component
     * @param reasoningScope Message reasoning scope
     * @param reportCategory Message report category
     * @param msgId Message id
     * @param msg Message itself
     */
    public void logFatal(CategoryName categoryName, Component sourceComponent,
                         ReasoningScope reasoningScope, ReportCategory reportCategory,
                         String msgId, String msg) {
        log(Severity.FATAL, categoryName, sourceComponent,
                reasoningScope, reportCategory, msgId, msg);
    }

    /**
     * Writes log message into the log with fatal severity.
     * @param categoryName Message category name
     * @param sourceComponent The bundle of attributes which are specific of the source component
     * @param reasoningScope Message reasoning scope
     * @param situationDisposition Message situation disposition
     * @param msgId Message id
     * @param msg Message itself
     */
    public void logFatal(CategoryName categoryName, Component sourceComponent,
                         ReasoningScope reasoningScope, SituationDisposition situationDisposition,
                         String msgId, String msg) {
        log(Severity.FATAL, categoryName, sourceComponent,
                reasoningScope, situationDisposition, msgId, msg);
    }

    /**
     * Writes log message into the log with fatal severity.
     * @param categoryName Message category name
     * @param sourceComponent The bundle of attributes which are specific of the source component
     * @param reasoningScope Message reasoning scope
     * @param operationDisposition Message operation disposition
     * @param availabilityDisposition Message availability disposition
     * @param processingDisposition Message processing disposition
     * @param msgId Message id
     * @param msg Message itself
     */
    public void logFatal(CategoryName categoryName, Component sourceComponent,
                         ReasoningScope reasoningScope, OperationDisposition operationDisposition,
                         AvailabilityDisposition availabilityDisposition, ProcessingDisposition processingDisposition,
                         String msgId, String msg) {
        log(Severity.FATAL, categoryName, sourceComponent,
                reasoningScope, operationDisposition, availabilityDisposition,
                processingDisposition, msgId, msg);
    }

    /**
     * Writes message into the log.
     * @param severity Message severity
     * @param categoryName Message category name
     * @param sourceComponent The bundle of attributes which are specific of the source component
     * @param reasoningScope Message reasoning scope
     * @param situationQualifier Message situation qualifier
     * @param reportCategory Message report category
     * @param operationDisposition Message operation disposition
     * @param situationDisposition Message situation disposition
     * @param processingDisposition Message processing disposition
     * @param msgId Message id
     * @param msg Message itself
     * @param reporterComponent The bundle of attributes which are specific of the reporter component
     */
    private void log(Severity severity, CategoryName categoryName, Component sourceComponent,
                     ReasoningScope reasoningScope, SituationQualifier situationQualifier,
                     ReportCategory reportCategory, OperationDisposition operationDisposition,
                     SituationDisposition situationDisposition, ProcessingDisposition processingDisposition,
                     String msgId, String msg, Component reporterComponent) {
        // Single funnel for every public overload. Every situation key is put into the map even
        // when its value is null, so the builder always sees the full key set for these fields.
        // Only the reporter component keys can be absent.
        Map <String, String> map = new HashMap<String, String>();
        // Severity goes through the Object overload, so a null severity is stored as a null value
        // rather than rejected.
        put(map, ApplicationConstants.MessageAttributes.SEVERITY, severity);
        put(map, ApplicationConstants.MessageAttributes.SITUATION_CATEGORY_NAME, categoryName);
        // The source component is required, so its keys are inserted with null values even when
        // sourceComponent is null.
        putComponentAttributesIntoMap(map, ApplicationConstants.MessageAttributes.SOURCE_COMPONENT_ATTRIBUTES,
                sourceComponent, true);
        // The reporter component is optional; when it is null, none of its keys are added to the
        // map.
        putComponentAttributesIntoMap(map, ApplicationConstants.MessageAttributes.REPORTER_COMPONENT_ATTRIBUTES,
                reporterComponent, false);
        put(map, ApplicationConstants.MessageAttributes.SITUATION_TYPE_REASONING_SCOPE, reasoningScope);
        put(map, ApplicationConstants.MessageAttributes.SITUATION_TYPE_SITUATION_QUALIFIER, situationQualifier);
        put(map, ApplicationConstants.MessageAttributes.SITUATION_TYPE_REPORT_CATEGORY, reportCategory);
        put(map, ApplicationConstants.MessageAttributes.SITUATION_TYPE_OPERATION_DISPOSITION, operationDisposition);
        put(map, ApplicationConstants.MessageAttributes.SITUATION_TYPE_SITUATION_DISPOSITION, situationDisposition);
        put(map, ApplicationConstants.MessageAttributes.SITUATION_TYPE_PROCESSING_DISPOSITION, processingDisposition);
        put(map, ApplicationConstants.MessageAttributes.MSG_DATA_ELEMENT_MSG_ID, msgId);

        // The 256-character limit is applied first, and the line-separator removal and
        // illegal-symbol cleanup in put(String) run afterwards. For example, a 300-character
        // message is cut to 256, and any separators or symbols removed later make it shorter
        // still, never longer.
        msg = StringUtils.truncateToAcceptableLength(msg, ApplicationConstants.MAX_MESSAGE_LENGTH);
        msg = StringUtils.deleteLineSeparators(msg);

        // msg and msgId are static String types, so they go through the String overload of put and
        // are passed through deleteIllegalSymbols. The enum-like attributes go through the Object
        // overload and are stored as toString() with no symbol cleanup.
        put(map, ApplicationConstants.MessageAttributes.MSG, msg);
        try {
            // The template storage and a fresh MessageBuilder are obtained on every call, so no
            // builder state carries over between messages.
            TemplateStorage storage = TemplateStorage.getInstance();
            // The template is chosen only by categoryName, and categoryName may be null here,
            // since no public overload rejects it.
            String template = storage.findTemplate(categoryName);
            MessageBuilder builder = new MessageBuilder();
            // The builder is told to use reporter attributes only when the reporter is non-null
            // and isNotEmpty. A non-null but empty reporter still has its attributes put into the
            // map above, but is built as if absent.
            boolean withReporterComponent = reporterComponent != null && reporterComponent.isNotEmpty();
            String gmiMessage = builder.build(map, template, withReporterComponent);
            // Reached only when building succeeded. The severity passed on is the caller's value,
            // even if it was null.
            logGmiMessage(severity, gmiMessage);
        } catch (GMIException e) {
            LOGGER.warning(String.format("Unable to log GMI message: %s", StringUtils.retrieveMessage(e)));
        }
    }

    /**
     * Puts Object to the map. If the Object is null, puts the null value into the map. In other case, performs
     * object.toString() and puts the result into the map.
     * @param map Map, to which the Object will be put
     * @param key The key of the Object
     * @param object The Object itself
     */
    private void put(Map<String, String> map, String key, Object object) {
        // A null object is stored as a real null value, not the text "null", so absent attributes
        // stay distinguishable from set ones in the map.
        map.put(key, object == null ? null : object.toString());
    }

    /**
     * Removes all illegal symbols from the String and puts the result into the map.
     * @param map Map, to which the String will be put
     * @param key The key of the String
     * @param value The String itself
     */
    private void put(Map<String, String> map, String key, String value) {
        // Chosen by overload resolution on the static argument type. A String passed through an
        // Object-typed expression would bypass this cleanup and land in the Object overload.
        map.put(key, StringUtils.deleteIllegalSymbols(value));
    }

    /**
     * Puts objects from the component into the map.
     * The keys are passed explicitly.
     * @param map Map, to which objects will be put
     * @param keys The keys for component objects
     * @param component The bundle of objects which belongs to one component
     * @param isRequired True - if the keys must be present in the map even when the component is null,
     *                   false - if components are not mandatory.
     */
    private void putComponentAttributesIntoMap(Map<String, String> map, String[] keys, Component component,
                                               boolean isRequired) {
        // keys must hold at least nine entries, in exactly this order: location, application,
        // component, subComponent, componentIdType, componentType, instanceId, processId,
        // threadId. A shorter array throws ArrayIndexOutOfBoundsException, and a reordered one
        // writes values under the wrong names.
        if (component != null) {
            put(map, keys[0], component.getLocation());
            put(map, keys[1], component.getApplication());
            put(map, keys[2], component.getComponent());
            put(map, keys[3], component.getSubComponent());
            put(map, keys[4], component.getComponentIdType());
            put(map, keys[5], component.getComponentType());
            put(map, keys[6], component.getInstanceId());
            put(map, keys[7], component.getProcessId());
            put(map, keys[8], component.getThreadId());
        } else  {
            // For a required component that is missing, every key in keys is put with a null
            // value. For an optional one, the map is left untouched, so those keys are absent
            // rather than null.
            if (isRequired) {
                for (String key : keys) {
                    map.put(key, null);
                }
            }
        }
    }
}
