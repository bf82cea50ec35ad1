/*
 * Turns a map of message attributes into a finished message string. It adds runtime values, fills
 * the template through TemplateHandler and strips placeholders left unfilled. Host name and
 * creation-time pattern are resolved once at class load, and each builder keeps its own date
 * formatter. build changes the caller's map in place.
 */
package com.selnono.gmilogging.message;

import com.selnono.gmilogging.ApplicationConstants;
import com.selnono.gmilogging.ApplicationConstants.MessageAttributes;
import com.selnono.gmilogging.Configuration;
import com.selnono.gmilogging.GMIException;
import com.selnono.gmilogging.message.template.TemplateHandler;
import com.selnono.gmilogging.util.InternalLogUtils;
import com.selnono.gmilogging.util.StringUtils;

import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.logging.Logger;

public class MessageBuilder {
	
	private static final Logger LOGGER = InternalLogUtils.getLogger(MessageBuilder.class.getName());
	
	private static String hostName;
	private static String dateTimePattern;
	private static Configuration config = Configuration.getInstance();
	
	/**
	 * This is an instance field, so it is created only after the static block below has set
	 * dateTimePattern.
	 */
	private DateFormat df = new SimpleDateFormat(dateTimePattern);
	
	static {
		// If the lookup fails, the default host name is logged and used, so class loading still
		// succeeds.
		try {
			hostName = InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException ex) {
			LOGGER.warning(String.format("Unable to get local host name: %s. Default value \"%s\" is used", StringUtils.retrieveMessage(ex), ApplicationConstants.DEFAULT_HOST_NAME_VALUE));
			hostName = ApplicationConstants.DEFAULT_HOST_NAME_VALUE;
		}
		dateTimePattern = config.getProperty(ApplicationConstants.MESSAGE_CREATION_TIME_PATTERN_PROPERTY_NAME);
	}
	
	/**
	 * A null or empty map throws GMIException before anything is written. Otherwise the runtime
	 * values are added first, so the template can reference them.
	 */
	public String build(final Map<String,String> map, final String template, final boolean withReporterComponent) throws GMIException{
		if (map == null || map.isEmpty()){
			throw new GMIException("No message attributes were passed in message builder");
		}
		populateWithRuntimeAttributes(map, withReporterComponent);
		String message = TemplateHandler.fill(template, map);
		message = TemplateHandler.removeUnusedAttributes(message);
		return message;
	}

	private void populateWithRuntimeAttributes(final Map<String,String> attributesMap, final boolean withReporterComponent) {
		if(withReporterComponent){
			attributesMap.put(MessageAttributes.REPORTER_COMPONENT_ID_LOCATION_TYPE, config.getProperty(MessageAttributes.REPORTER_COMPONENT_ID_LOCATION_TYPE));
		}
		
		// creation time
		attributesMap.put(MessageAttributes.CREATION_TIME, df.format(new Date()));
		
		// process id
		String sourceProcessId = attributesMap.get(MessageAttributes.SOURCE_COMPONENT_ID_PROCESS_ID);
		// The process id, thread id and location are filled only when absent, so values supplied
		// by the caller win. The creation time above is always overwritten.
		if (sourceProcessId == null){
			String name = ManagementFactory.getRuntimeMXBean().getName();
			// The runtime name commonly has the form "pid@host", so "4711@node1" yields "4711".
			String processId = name.substring(0, name.indexOf("@"));
			attributesMap.put(MessageAttributes.SOURCE_COMPONENT_ID_PROCESS_ID, processId);
		}
		
		// thread id
		String sourceThreadId = attributesMap.get(MessageAttributes.SOURCE_COMPONENT_ID_THREAD_ID);
		if(sourceThreadId == null){
			String threadId = String.valueOf(Thread.currentThread().getId());
			attributesMap.put(MessageAttributes.SOURCE_COMPONENT_ID_THREAD_ID, threadId);
		}
		
		// hostname as source location
		String sourceLocation = attributesMap.get(MessageAttributes.SOURCE_COMPONENT_ID_LOCATION);
		if(sourceLocation == null){
			attributesMap.put(MessageAttributes.SOURCE_COMPONENT_ID_LOCATION, hostName);
		}
	}

}
