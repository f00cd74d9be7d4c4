/*
 * Keeps three named values in memory and mirrors writes to the Services persistent store. The
 * visitor token is persisted only when the instance is persistent and persistence is currently
 * allowed. The constructor first clears stored values that may not be kept, then fills the cache
 * from the store. For the marketing use case, it then asks the consent API to load consent into
 * this instance.
 */
package com.ixmefen.android;

import com.ixmefen.android.dependencies.ConsentType;

import java.util.Hashtable;
import java.util.concurrent.atomic.AtomicBoolean;

public class Storage {

	/**
	 * The keys are, in order, the visitor token, the database id and the consent state. Only the
	 * first can be non-persistable.
	 */
	private static final String[] KEYS = new String[] { "CelebrusUVT", "CelebrusDBID", "CelebrusP3P" };

	private final Services services;
	private final boolean persistent;
	private final Hashtable cache = new Hashtable();
	/**
	 * Starts allowed. setPersistenceAllowed can switch visitor-token persistence off or back on at
	 * runtime.
	 */
	private final AtomicBoolean uvtAllowed = new AtomicBoolean(true);

	/**
	 * Clearing comes before loading, so a visitor token that may not be persisted is never read
	 * back into the cache. readValueOrEmpty never returns null, so a missing key is cached as "".
	 */
	Storage(Services services, boolean persistent) {

		this.services = services;
		this.persistent = persistent;
		removeNonPersistentValues();

		for (String key : KEYS) {

			String storedValue = services.readValueOrEmpty(key);

			if (storedValue != null) {

				cache.put(key, storedValue);
			}
		}

		if (services.getUseCase().isMarketing()) {

			Celebrus.getConsentApi().loadConsent(this);
		}
	}

	/**
	 * Writes null for each key that isPersistable rejects, which with the shown rule can only be
	 * the visitor token.
	 */
	private void removeNonPersistentValues() {

		for (String key : KEYS) {

			if (!isPersistable(key)) {
				services.writeStoredValue(key, null);
			}
		}
	}

	private String getFromMemory(String key) {

		String value = (String)cache.get(key);

		return value == null ? "" : value;
	}

	/**
	 * A null value removes the key from the cache and is passed as null to the store when the key
	 * is persistable.
	 */
	private void setValue(String key, String value) {

		if (value == null) {
			cache.remove(key);
		} else {
			cache.put(key, value);
		}

		Celebrus.getLogger().logVerbose("Setting in memory storage; name="+ key +"; value="+ value);

		if (isPersistable(key)) {

			Celebrus.getLogger().logVerbose("Setting persisted storage; name="+ key +"; value="+ value);
			services.writeStoredValue(key, value);
		}
	}

	/**
	 * Reads the persisted store directly, not the cache.
	 */
	ConsentType getConsentType() {
		return ConsentType.fromValue(services.readValueOrEmpty("CelebrusP3P"), null);
	}

	String getDatabaseId() {
		return getFromMemory("CelebrusDBID");
	}

	String getVisitorToken() {
		return getFromMemory("CelebrusUVT");
	}

	/**
	 * Every key except the visitor token is persistable. For example, with persistent true and
	 * uvtAllowed false, the token is not persisted.
	 */
	boolean isPersistable(String key) {
		return !"CelebrusUVT".equals(key) || (persistent && uvtAllowed.get());
	}

	void setConsentType(ConsentType consentType) {

		String consent = consentType == null ? null : consentType.getStateKey();

		setValue("CelebrusP3P", consent);
	}

	void setDatabaseId(String databaseId) {
		setValue("CelebrusDBID", databaseId);
	}

	/**
	 * Turning persistence off erases the stored token but leaves the cached one. Turning it on
	 * does not write the cached token back.
	 */
	void setPersistenceAllowed(boolean flag) {

		uvtAllowed.set(flag);
		removeNonPersistentValues();
	}

	void setVisitorToken(String visitorToken) {
		setValue("CelebrusUVT", visitorToken);
	}
}
