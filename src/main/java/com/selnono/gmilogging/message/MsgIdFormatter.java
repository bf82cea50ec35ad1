/*
 * Formats integer ids as message ids made of an acronym, an underscore and a zero-padded number.
 * The pattern is built once at class load from the configured project acronym. Configuration
 * changes made later are not seen by msgId.
 */
package com.selnono.gmilogging.message;

import com.selnono.gmilogging.ApplicationConstants;
import com.selnono.gmilogging.Configuration;
import com.selnono.gmilogging.util.InternalLogUtils;
import com.selnono.gmilogging.util.StringUtils;

import java.util.logging.Logger;

public class MsgIdFormatter {

	private static final Logger LOGGER = InternalLogUtils.getLogger(MsgIdFormatter.class.getName());
	
	private static final int ID_LENGTH = 6;
	private static String msgIdPattern;
	
	static {
		initMsgIdPattern();
	}

	public static String msgId(int id) {
		id = Math.abs(id); // Confirming ID is always positive
		// With the fallback acronym, id 42 becomes "DFLT_000042", and -42 gives the same. %06d
		// pads but never cuts, so longer ids are left to truncateToAcceptableLength.
		String messageId = String.format(msgIdPattern, id);
		return StringUtils.truncateToAcceptableLength(messageId, ApplicationConstants.MSG_ID_FORMAT_LENGTH);
	}
	
	private static void initMsgIdPattern(){
		String projectAcronym = retrieveProjectAcronym();
		StringBuilder sb = new StringBuilder(projectAcronym);
		sb.append("_%0").append(ID_LENGTH).append("d");
		msgIdPattern = sb.toString();
	}

	private static String retrieveProjectAcronym() {
		Configuration cf = Configuration.getInstance();
		String projectAcronym = cf.getProperty(ApplicationConstants.PROJECT_ACRONYM_PROPERTY_NAME);
		// Checks run in order: missing, wrong length, then containing an underscore. Any failure
		// falls back to "DFLT". An underscore is refused because the pattern uses it as the
		// separator.
		if(projectAcronym == null){
			LOGGER.warning(String.format("Value of the \"%s\" property is missing from a configuration file. Default value \"%s\" is used.", ApplicationConstants.PROJECT_ACRONYM_PROPERTY_NAME, "DFLT"));
			projectAcronym = "DFLT";
		} else if(projectAcronym.length() != ApplicationConstants.PROJECT_ACRONYM_LENGTH){
			LOGGER.warning(String.format("The property \"%s\" has a value \"%s\" which length is not equal %d. Default value \"%s\" is used.", ApplicationConstants.PROJECT_ACRONYM_PROPERTY_NAME, projectAcronym, ApplicationConstants.PROJECT_ACRONYM_LENGTH, "DFLT"));
			projectAcronym = "DFLT";
		} else if(projectAcronym.contains("_")) {
			LOGGER.warning(String.format("The property \"%s\" has a value \"%s\" which contains illegal symbol \"_\". Default value \"%s\" is used.", ApplicationConstants.PROJECT_ACRONYM_PROPERTY_NAME, projectAcronym, "DFLT"));
			projectAcronym = "DFLT";
		}
		return projectAcronym;
	}
}
