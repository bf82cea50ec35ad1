package com.selnono.gmilogging.message;

/**
 * DTO class representing a service component.
 * 
 * <p>
 * {@code Component} is described by the following identifying qualifiers and names:
 * <ul>
 * <li> location
 * <li> application name
 * <li> component name
 * <li> sub-component name
 * <li> component id type
 * <li> component type
 * <li> instance id
 * <li> process id
 * <li> thread id
 * </ul>
 *
 * <p>
 * Instances could be created with the public constructors or with
 * builder-like methods represented by {@code with} prefixed methods which
 * modify the current {@code Component} instance and return {@code this} 
 * as a result, so they could be chained:
 * <pre>
 * {@code
 * Component component = new Component().withLocation("someLocation").withProcessId("1234");
 * }
 * </pre>
 * 
 * @see Message
 */
public class Component implements Cloneable {

	/**
	 * All nine identifying fields are Strings, so the shallow copy made by clone() shares no
	 * mutable state with the original.
	 */
	private String location;
	private String application;
	private String component;
	private String subComponent;
	private String componentIdType;
	private String componentType;
	private String instanceId;
	
	private String processId;
	private String threadId;
	
	/**
	 * Only the no-arg constructor sets this to true. It makes isNotEmpty() return true even when
	 * every field is null.
	 */
	private boolean enableDefaultValues;

	
	/**
	 * Leaves location, processId and threadId null and enableDefaultValues false.
	 */
	public Component(String application, String component, String subComponent
			, String componentIdType, String componentType
			, String instanceId) {
		this.application = application;
		this.component = component;
		this.subComponent = subComponent;
		this.componentIdType = componentIdType;
		this.componentType = componentType;
		this.instanceId = instanceId;
	}
	
	public Component(String location, String application, String component
			, String subComponent, String componentIdType
			, String componentType, String instanceId, String processId
			, String threadId){
		// Delegating first means the six shared fields are assigned in one place.
		// enableDefaultValues stays false here too.
		this(application, component, subComponent
				, componentIdType, componentType, instanceId);
		this.location = location;
		this.processId = processId;
		this.threadId = threadId;
	}
	
	/**
	 * Creates a <tt>Component</tt> with empty properties and
	 * default values enabled.
	 * Later on client could set one or another property
	 * via public builder-like methods.
	 */
	public Component() {
		enableDefaultValues = true;
	}
	
	/**
	 * Returns true for any instance built with the no-arg constructor. Otherwise it is true only
	 * once location, application, component, subComponent, componentIdType, componentType,
	 * instanceId, processId or threadId is non-null.
	 */
	public boolean isNotEmpty(){
		return enableDefaultValues
				|| location != null
				|| application != null
				|| component != null
				|| subComponent != null
				|| componentIdType != null
				|| componentType != null
				|| instanceId != null
				|| processId != null
				|| threadId != null;
	}

	/**
	 * @return the location
	 */
	public String getLocation() {
		return location;
	}

	/**
	 * @param location the location to set
	 */
	public Component withLocation(String location) {
		// Each with-method mutates this instance in place. Every Message holding a reference to it
		// sees the change.
		this.location = location;
		return this;
	}

	/**
	 * @return the application
	 */
	public String getApplication() {
		return application;
	}

	/**
	 * @param application the application to set
	 */
	public Component withApplication(String application) {
		this.application = application;
		return this;
	}

	/**
	 * @return the component
	 */
	public String getComponent() {
		return component;
	}

	/**
	 * @param component the component to set
	 */
	public Component withComponent(String component) {
		this.component = component;
		return this;
	}

	/**
	 * @return the subComponent
	 */
	public String getSubComponent() {
		return subComponent;
	}

	/**
	 * @param subComponent the subComponent to set
	 */
	public Component withSubComponent(String subComponent) {
		this.subComponent = subComponent;
		return this;
	}

	/**
	 * @return the componentIdType
	 */
	public String getComponentIdType() {
		return componentIdType;
	}

	/**
	 * @param componentIdType the componentIdType to set
	 */
	public Component withComponentIdType(String componentIdType) {
		this.componentIdType = componentIdType;
		return this;
	}

	/**
	 * @return the componentType
	 */
	public String getComponentType() {
		return componentType;
	}

	/**
	 * @param componentType the componentType to set
	 */
	public Component withComponentType(String componentType) {
		this.componentType = componentType;
		return this;
	}

	/**
	 * @return the instanceId
	 */
	public String getInstanceId() {
		return instanceId;
	}

	/**
	 * @param instanceId the instanceId to set
	 */
	public Component withInstanceId(String instanceId) {
		this.instanceId = instanceId;
		return this;
	}

	/**
	 * @return the processId
	 */
	public String getProcessId() {
		return processId;
	}

	/**
	 * @param processId the processId to set
	 */
	public Component withProcessId(String processId) {
		this.processId = processId;
		return this;
	}

	/**
	 * @return the threadId
	 */
	public String getThreadId() {
		return threadId;
	}

	/**
	 * @param threadId the threadId to set
	 */
	public Component withThreadId(String threadId) {
		this.threadId = threadId;
		return this;
	}
	
	/**
	 * Narrows the return type to Component. The checked exception is still declared, so callers
	 * such as Message.clone() must catch it.
	 */
	@Override
	public Component clone() throws CloneNotSupportedException {
		return (Component) super.clone();
	}

	
}
