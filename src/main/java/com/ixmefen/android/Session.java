/*
 * Holds the identifiers of one server session, its config flags and its exception rules, and hands
 * out increasing event indexes. Every field is final except the atomic index counter, which starts
 * at a value chosen by the protocol version. isSameAs compares identity fields. equals also
 * requires the counter to match, so a session stops equalling its copy once nextIndex is called on
 * only one of them. toJson and toCoreJson serialise the state for the caller.
 */
package com.ixmefen.android;

import com.ixmefen.android.dependencies.AppCommsProtocolVersion;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Session {

	/**
	 * The initial 3 is always overwritten by the constructor with the protocol's start value.
	 */
	private final AtomicInteger indexCounter = new AtomicInteger(3);

	private final long sessionNumber;
	private final long csaNumber;
	private final String licenceId;
	private final String databaseId;
	private final String realTimeId;
	private final String sessionKey;
	private final String pageInstanceKey;
	private final boolean active;
	
	private final boolean flagged;
	private final String tag;
	private final long configFlags;
	private final boolean flag39;
	/**
	 * Kept in the order supplied. findMatchingRule returns the first rule that matches.
	 */
	private final ExceptionRule[] exceptionRules;


	Session(AppCommsProtocolVersion protocolVersion, boolean active, long sessionNumber, long csaNumber, String licenceId, String databaseId, String realTimeId, String sessionKey, String pageInstanceKey, boolean isTagged, long configFlags, boolean isFlagged, String tag, ExceptionRule... ruleArray) {

		this.active = active;
		this.csaNumber = csaNumber;
		this.sessionNumber = sessionNumber;
		this.licenceId = licenceId;
		this.databaseId = databaseId;
		this.realTimeId = realTimeId;
		this.configFlags = configFlags;
		this.sessionKey = sessionKey;
		this.pageInstanceKey = pageInstanceKey;
		flagged = isFlagged;
		this.tag = tag;
		// The varargs array is copied, so later changes to the caller's array do not affect this
		// session. An explicit null array throws NullPointerException.
		exceptionRules = ruleArray.clone();
		// bit 39 of the config flags
		flag39 = (configFlags & 549755813888L) == 549755813888L;

		// Event indexes begin at the code the protocol version gives for the tagged flag.
		int startAt = protocolVersion.getProtocolCode(isTagged);
		indexCounter.set(startAt);
	}
	
	/**
	 * Builds a session with zero numbers, null identifiers and no rules. It is empty, it is not
	 * complete, and nextIndex throws on it.
	 */
	static Session createEmpty() {
		return new Session(AppCommsProtocolVersion.getLatestVersion(), true, 0, 0, null, null, null, null, null, false, 0, false, null);
	}

	/**
	 * Ignores databaseId, active, flagged, tag, the rules and the index counter. A null argument
	 * throws NullPointerException.
	 */
	boolean isSameAs(Session other) {

		if (sessionNumber != other.sessionNumber) {
			return false;
		}

		if (csaNumber != other.csaNumber) {
			return false;
		}

		if (!Utils.equalsNullSafe(licenceId, other.licenceId)) {
			return false;
		}

		if (!Utils.equalsNullSafe(realTimeId, other.realTimeId)) {
			return false;
		}

		if (!Utils.equalsNullSafe(sessionKey, other.sessionKey)) {
			return false;
		}

		if (!Utils.equalsNullSafe(pageInstanceKey, other.pageInstanceKey)) {
			return false;
		}

		if (configFlags != other.configFlags) {
			return false;
		}

		return true;
	}

	/**
	 * Writes the two numbers as JSON strings, unlike toJson. Null identifiers are omitted, because
	 * org.json removes keys put with null.
	 */
	public String toCoreJson() throws JSONException {
		JSONObject json = new JSONObject();

		json.put("sessionNumber", String.valueOf(sessionNumber));
		json.put("csaNumber", String.valueOf(csaNumber));
		json.put("licenceId", licenceId);
		json.put("databaseId", databaseId);
		json.put("realTimeId", realTimeId);
		json.put("sessionKey", sessionKey);
		json.put("pageInstanceKey", pageInstanceKey);

		return json.toString();
	}

	public long getConfigFlags() {
		return configFlags;
	}

	long getCsaNumber() {
		return csaNumber;
	}

	/**
	 * Stricter than isSameAs: the current index counters must also be equal.
	 */
	@Override
	public boolean equals(Object other) {

		if (other == null) {
			return false;
		}

		if (other.getClass() != getClass()) {
			return false;
		}

		Session that = (Session)other;
		
		if (this.indexCounter.get() != that.indexCounter.get()) {
			return false;
		}

		return this.isSameAs(that);
	}

	String getDatabaseId() {
		return databaseId;
	}

	/**
	 * The first rule in array order whose name and id patterns match wins. Returns null when none
	 * match, including when every rule names a class.
	 */
	public ExceptionRule findMatchingRule(CharSequence name, CharSequence id) {

		for (ExceptionRule rule : exceptionRules) {

			if (rule.matchesNameAndId(name, id)) {
				return rule;
			}	
		}

		return null;	
	}

	String getLicenceId() {
		return licenceId;
	}

	/**
	 * Consistent with equals, since equal sessions share sessionNumber. The long is truncated, so
	 * 4294967297 hashes to 1.
	 */
	@Override
	public int hashCode() {
		return (int)sessionNumber;
	}

	/**
	 * Returns the current counter and then advances it atomically, so concurrent callers get
	 * distinct values. From 3, the calls return 3, then 4, and so on. Requires positive session
	 * and CSA numbers.
	 */
	int nextIndex() {

		if (sessionNumber <= 0 || csaNumber <= 0) {
			throw new IllegalStateException("Cannot retrieve next index when the session context is invalid with a session or csa number <= 0");
		}

		return indexCounter.getAndIncrement();
	}

	String getPageInstanceKey() {
		return pageInstanceKey;
	}

	String getRealTimeId() {
		return realTimeId;
	}

	String getSessionKey() {
		return sessionKey;
	}

	long getSessionNumber() {
		return sessionNumber;
	}

	/**
	 * A session can be neither empty nor complete, for example when only sessionNumber is set.
	 * Neither check looks at databaseId.
	 */
	boolean isEmpty() {		
		return sessionNumber == 0 && csaNumber == 0 && licenceId == null && realTimeId == null && sessionKey == null && pageInstanceKey == null;
	}

	public boolean isFlag39() {
		return flag39;
	}
	
	public boolean isFlagged() {
		return flagged;
	}
	
	boolean isComplete() {
		return sessionNumber > 0 && csaNumber > 0 && licenceId != null && realTimeId != null && sessionKey != null && pageInstanceKey != null;
	}

	/**
	 * Each rule is added as its JSON text, so exceptionRules is an array of strings, not nested
	 * objects.
	 */
	public String toJson() throws JSONException {
		
		JSONObject json = new JSONObject();
		
		json.put("sessionNumber", sessionNumber);
		json.put("csaNumber", csaNumber);
		json.put("licenceId", licenceId);
		json.put("configFlags", configFlags);
		json.put("databaseId", databaseId);
		json.put("realTimeId", realTimeId);
		json.put("sessionKey", sessionKey);
		json.put("pageInstanceKey", pageInstanceKey);
		
		if (exceptionRules != null) {
			
			JSONArray exceptionRulesJson = new JSONArray();
			
			for (ExceptionRule rule : exceptionRules) {
				
				exceptionRulesJson.put(rule.toJson());
			}
			
			json.put("exceptionRules", exceptionRulesJson);
		}
		
		return json.toString();
	}
	
	@Override
	public String toString() {
		return "csaNumber=" + csaNumber + "; sessionNumber;=" + sessionNumber + "; licenceNumber=" + licenceId + "; databaseId=" + databaseId + "; realTimeId=" + realTimeId + "; sessionKey=" + sessionKey + "; pageInstanceKey=" + pageInstanceKey;
	}
}
