package com.selnono.gmilogging.message;

import com.selnono.gmilogging.message.attribute.CategoryName;
import com.selnono.gmilogging.message.attribute.ReasoningScope;
import com.selnono.gmilogging.message.attribute.ReportCategory;
import com.selnono.gmilogging.message.attribute.Severity;
import com.selnono.gmilogging.message.attribute.disposition.AvailabilityDisposition;
import com.selnono.gmilogging.message.attribute.disposition.DependencyDisposition;
import com.selnono.gmilogging.message.attribute.disposition.OperationDisposition;
import com.selnono.gmilogging.message.attribute.disposition.ProcessingDisposition;
import com.selnono.gmilogging.message.attribute.disposition.SituationDisposition;
import com.selnono.gmilogging.message.attribute.disposition.SuccessDisposition;
import com.selnono.gmilogging.message.attribute.qualifier.SituationQualifier;
import com.selnono.gmilogging.util.InternalLogUtils;

import java.util.logging.Logger;

/**
 * {@code Message} holds the generic and message-specific field
 * information of a log message.
 * <p>
 * {@code Message} could be stored in {@link MessageRepository} for
 * further reuse.
 * For that it defines instance method {@link #saveToRepositoryByKey(String)}
 * which allows to store {@code Message} in {@link MessageRepository} using 
 * given key and method chaining fashion:
 * <pre>
 * {@code
 * Message commonMsg = new Message(...)
 * 		 .withSourceComponent(...)
 * 		 .withReporterComponent(...)
 * 		 .withSomeOtherField(...)
 * 		 .saveToRepositoryByKey("msgKey");
 * }
 * </pre>
 * {@link MessageRepository} stores and returns copies of messages,
 * so don't forget to {@link #saveToRepositoryByKey(String)} 
 * your messages after their creation.
 * 
 */
public class Message implements Cloneable {
	
	private static final Logger LOGGER = InternalLogUtils.getLogger(Message.class.getName());
	
	private Severity severity;
	private CategoryName categoryName;
	/**
	 * Starts non-null so withSourceSubComponent works on a fresh Message. A no-arg Component
	 * reports isNotEmpty() as true.
	 */
	private Component sourceComponent = new Component();
	/**
	 * Null until set, unlike sourceComponent. clone() and readers must allow for that.
	 */
	private Component reporterComponent;
	private ReasoningScope reasoningScope;
	private SituationQualifier situationQualifier;
	
	private ReportCategory reportCategory;
	
	private OperationDisposition operationDisposition;
	
	/**
	 * Shared by the availability, success and dependency setters. Whichever of them ran last
	 * determines what getSituationDisposition returns.
	 */
	private SituationDisposition situationDisposition;
	
	private ProcessingDisposition processingDisposition;
	
	private String msgId;
	private String msg;
	
	
	/**
	 * Creates a message instance with empty message attributes.
	 * Further initialization should be performed using list of
	 * builder-like methods ({@code with} prefixed instance methods
	 * of the class).
	 */
	public Message() {
	}
	
	/**
	 * Keeps the default empty sourceComponent; reporterComponent stays null.
	 */
	public Message(Severity severity, CategoryName categoryName, ReasoningScope reasoningScope, String msgId, String msg){
		this.severity = severity;
		this.categoryName = categoryName;
		this.reasoningScope = reasoningScope;
		this.msgId = msgId;
		this.msg = msg;
	}
	
	public Message(Severity severity, CategoryName categoryName, Component sourceComponent, ReasoningScope reasoningScope, String msgId, String msg){
		this(severity, categoryName, reasoningScope, msgId, msg);
		// Replaces the default source component with the argument, which may be null. With null, a
		// later withSourceSubComponent call throws NullPointerException.
		this.sourceComponent = sourceComponent;
	}
	
	public Message(Severity severity, CategoryName categoryName, Component sourceComponent, Component reporterComponent, ReasoningScope reasoningScope, String msgId, String msg){
		this(severity, categoryName, sourceComponent, reasoningScope, msgId, msg);
		this.reporterComponent = reporterComponent;
	}
	
	/**
	 * @return the severity
	 */
	public Severity getSeverity() {
		return severity;
	}
	
	/**
	 * @param severity the severity to set
	 */
	public Message withSeverity(Severity severity) {
		this.severity = severity;
		return this;
	}
	
	/**
	 * @return the categoryName
	 */
	public CategoryName getCategoryName() {
		return categoryName;
	}
	
	/**
	 * @param categoryName the categoryName to set
	 */
	public Message withCategoryName(CategoryName categoryName) {
		this.categoryName = categoryName;
		return this;
	}
	
	/**
	 * @return the source component
	 */
	public Component getSourceComponent() {
		return sourceComponent;
	}
	
	/**
	 * @param component the Source component to set
	 */
	public Message withSourceComponent(Component component){
		// Stores the caller's reference, not a copy. Later changes the caller makes to that
		// Component show through until the message is cloned or saved.
		sourceComponent = component;
		return this;
	}
	
	/**
	 * Sets the sub-component of the source component.
	 * @param subComponent value of the property
	 * @return current instance of a message
	 */
	public Message withSourceSubComponent(String subComponent){
		// Edits whatever Component is currently the source, including one shared with the caller.
		// Throws NullPointerException if the source was set to null.
		getSourceComponent().withSubComponent(subComponent);
		return this;
	}
	
	/**
	 * @return the reporterComponent
	 */
	public Component getReporterComponent() {
		return reporterComponent;
	}
	
	/**
	 * @param component the reporterComponent to set
	 */
	public Message withReporterComponent(Component component) {
		reporterComponent = component;
		return this;
	}
	
	/**
	 * @return the reasoningScope
	 */
	public ReasoningScope getReasoningScope() {
		return reasoningScope;
	}
	
	/**
	 * @param scope the scope to set
	 */
	public Message withReasoningScope(ReasoningScope scope) {
		reasoningScope = scope;
		return this;
	}
	
	/**
	 * @return the situationQualifier
	 */
	public SituationQualifier getSituationQualifier() {
		return situationQualifier;
	}
	
	/**
	 * @param qualifier the situationQualifier to set
	 */
	public Message withSituationQualifier(SituationQualifier qualifier) {
		situationQualifier = qualifier;
		return this;
	}
	
	/**
	 * @return the {@link ReportCategory} of this {@code Message}
	 */
	public ReportCategory getReportCategory() {
		return reportCategory;
	}
	
	/**
	 * Sets the {@link ReportCategory} for this {@code Message}.
	 * @param category the reportCategory to set
	 */
	public Message withReportCategory(ReportCategory category) {
		reportCategory = category;
		return this;
	}
	
	/**
	 * @return the situationDisposition
	 */
	public SituationDisposition getSituationDisposition() {
		return situationDisposition;
	}
	
	/**
	 * @param disposition the situationDisposition to set
	 */
	public Message withAvailabilityDisposition(AvailabilityDisposition disposition) {
		// These three setters overwrite the same field. Setting a success disposition after an
		// availability one discards the availability value.
		situationDisposition = disposition;
		return this;
	}
	
	public Message withSuccessDisposition(SuccessDisposition disposition) {
		situationDisposition = disposition;
		return this;
	}
	
	public Message withDependencyDisposition(DependencyDisposition disposition) {
		situationDisposition = disposition;
		return this;
	}
	
	/**
	 * @return the processingDisposition
	 */
	public ProcessingDisposition getProcessingDisposition() {
		return processingDisposition;
	}
	
	/**
	 * @param disposition the processingDisposition to set
	 */
	public Message withProcessingDisposition(ProcessingDisposition disposition) {
		processingDisposition = disposition;
		return this;
	}
	
	/**
	 * @return the operationDisposition
	 */
	public OperationDisposition getOperationDisposition() {
		return operationDisposition;
	}
	
	/**
	 * @param disposition the operationDisposition to set
	 */
	public Message withOperationDisposition(OperationDisposition disposition) {
		operationDisposition = disposition;
		return this;
	}
	
	/**
	 * @return the msgId
	 */
	public String getMsgId() {
		return msgId;
	}
	
	/**
	 * @param msgId the msgId to set
	 */
	public Message withMsgId(String msgId) {
		this.msgId = msgId;
		return this;
	}
	
	/**
	 * Returns the msg attribute of this {@link Message}.
	 * 
	 * @return String msg which represents this attribute.
	 */
	public String getMsg() {
		return msg;
	}
	
	/**
	 * Sets the msg attribute of this {@link Message}.
	 * @param msg to set
	 */
	public Message withMsg(String msg) {
		this.msg = msg;
		return this;
	}
	
	/**
	 * 
	 * This method replaces format specifiers in msg attribute
	 * using {@link String#format(String, Object...)}.
	 * 
	 * @param values used in format specifiers
	 * @return {@code Message} with replaced format specifiers.
	 */
	public Message withMsgFormatting(String ... values) {
		// Overwrites msg, so calling this twice formats the already formatted text again. A null
		// msg throws NullPointerException. Fewer values than specifiers throws
		// MissingFormatArgumentException, and extra values are ignored. Each value fills one
		// specifier, for example "%s failed on %s" with ("load", "db") gives "load failed on db".
		msg = String.format(msg, (Object[]) values);
		return this;
	}
	
	/**
	 * Method is used to store message in repository for reuse.
	 * Additionally it provides {@code fluent interface} for
	 * creating and storing messages for reuse.
	 * 
	 * @param key under which message is saved to repository
	 * @return current instance of a message.
	 */
	public Message saveToRepositoryByKey(String key) {
		// The repository keeps a clone. Changes made to this instance after saving are not stored
		// unless it is saved again.
		MessageRepository.getInstance().saveMessage(key, this);
		return this;
	}
	
	/**
	 * Both components are cloned so that in-place edits such as withSourceSubComponent on a copy
	 * never reach the original or the repository entry. All other fields are copied by reference.
	 */
	@Override
	public Message clone(){
		try {
			Message clonedMessage = (Message) super.clone();
			clonedMessage.sourceComponent = this.sourceComponent != null ? this.sourceComponent.clone() : null;
			clonedMessage.reporterComponent = this.reporterComponent != null ? this.reporterComponent.clone() : null;
			return clonedMessage;
		} catch (CloneNotSupportedException e) {
			// Degrades to a blank Message instead of propagating the failure, so the caller gets
			// no attributes rather than an exception.
			LOGGER.warning(String.format("Could not clone message instance: %s. Newly created instance is used", e.getMessage()));
			return new Message();
		}
	}
	
}
