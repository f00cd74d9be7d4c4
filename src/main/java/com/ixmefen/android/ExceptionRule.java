/*
 * Describes exception rules read from JSON. Each rule matches a control by name and id using
 * simple wildcards, and carries config flags that callers look up through getConfigFlags.
 * Construction turns each text field into a compiled Pattern once, so matching only runs regexes.
 * toJson writes the same field names that the JSON constructor reads.
 */
package com.ixmefen.android;

import java.util.regex.Pattern;

import javax.annotation.concurrent.Immutable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Immutable
public class ExceptionRule {

	/**
	 * A single shared instance, so the code can test "no restriction" by reference comparison
	 * instead of by comparing regex text.
	 */
	private static final Pattern MATCH_ALL = Pattern.compile(".*");
	
	private final String uuid;
	private final String name;
	private final String id;
	private final Pattern namePattern;
	private final Pattern idPattern;
	private final long configFlags;
	private final String className;
	private final Pattern classPattern;
	
	/**
	 * The uuid, name, id and class fields are optional and become null when absent. configFlags is
	 * required, and getLong throws JSONException if it is missing.
	 */
	ExceptionRule(JSONObject json) throws JSONException {
		this(getOptionalString(json, "uuid"), getOptionalString(json, "name"), getOptionalString(json, "id"), getOptionalString(json, "class"), json.getLong("configFlags"));
	}
	
	ExceptionRule(String uuid, String name, String id, String className, long configFlags) {

		this.uuid = uuid;
		this.name = name;
		this.id = id;
		this.className = className;
		
		namePattern = wildcardToPattern(name);
		idPattern = wildcardToPattern(id);
		classPattern = wildcardToPattern(className);
		
		this.configFlags = configFlags;
	}

	/**
	 * Result index i holds array element i. A non-object element fails the cast with
	 * ClassCastException, and a rule without configFlags aborts the whole array with
	 * JSONException.
	 */
	public static ExceptionRule[] fromJsonArray(JSONArray json) throws JSONException {

		int numberOfElements = json.length();
		ExceptionRule[] rules = new ExceptionRule[numberOfElements];
		
		for (int i = numberOfElements - 1; i >= 0; i--) {
			JSONObject ruleJson = (JSONObject)json.get(i);
			rules[i] = new ExceptionRule(ruleJson);
		}
		
		return rules;
	}

	/**
	 * @return Returns null if the JSON object does not contain the field
	 */
	private static String getOptionalString(JSONObject json, String fieldName) throws JSONException {
		
		if (!json.has(fieldName)) {
			//Field not present
			return null;
		}
		
		if (json.isNull(fieldName)) {
			//Field present, value set to null
			return null;
		}
		
		return json.getString(fieldName);
	}
	
	/**
	 * Only a leading and a trailing asterisk act as wildcards, and any other character is matched
	 * literally. For example, "btn*" quotes to \Qbtn*\E and becomes \Qbtn\E.*, which matches "btn"
	 * followed by anything. A null, blank or "*" rule returns MATCH_ALL.
	 */
	static Pattern wildcardToPattern(String wildcardRule) {

		String wildcard;			

		if (wildcardRule == null) {
			wildcard = "*";
		} else {
			wildcard = wildcardRule.trim();
		}
		
		if (wildcard.equals("*") || wildcard.length() == 0) { 
			return MATCH_ALL;
		}

		String pattern = Pattern.quote(wildcard);

		// Strips the three characters \Q* and re-opens the quote after a ".*" prefix. So \Q*name\E
		// becomes .*\Qname\E.
		if (pattern.startsWith("\\Q*")) { 
			pattern = ".*" + "\\Q" + pattern.substring(3);
		}

		if (pattern.endsWith("*\\E")) {
			pattern = pattern.substring(0, pattern.length() - 3) +"\\E.*";
		}

		return Pattern.compile(pattern);
	}


	public long getConfigFlags() {
		return configFlags;
	}

	public String getUuid() {
		return uuid;
	}

	/**
	 * A rule that names a class (any value other than blank or "*") never matches here. A null
	 * name or id is tested as the empty string, so "*" matches it but "x*" does not.
	 */
	boolean matchesNameAndId(CharSequence name, CharSequence id) {
		
		if (classPattern != MATCH_ALL) {
			return false;
		}
		
		if (name == null) {
			name = "";
		}
		
		if (id == null) {
			id = "";
		}
		
		if (!namePattern.matcher(name).matches()) {
			return false;
		}
		
		if (!idPattern.matcher(id).matches()) {
			return false;
		}
		
		return true;
	}

	/**
	 * org.json drops a key when put is given null, so null fields are omitted and read back as
	 * null by the JSON constructor.
	 */
	public String toJson() throws JSONException {
		JSONObject json = new JSONObject();
		
		json.put("uuid", uuid);
		json.put("name", name);
		json.put("id", id);
		json.put("class", className);
		json.put("configFlags", configFlags);
		
		return json.toString();
	}
}
