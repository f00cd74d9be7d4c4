package com.ixmefen.android.ondevice;

import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every storage key is built from getPrefix, so stores with different prefixes do not share keys.
 */
interface OnDeviceStorage {

    void clearUuid(UUID modelUuid);

    boolean isAllowed();

    void saveContent(InjectedContent content);

    /**
     * Sets whether this device is active.
     */
    void setActive(boolean active);

    void saveClassifier(OnDeviceClassifier classifier);

    /**
     * Exports and returns the stored data for the device.
     *
     * @return the data stored for the device
     */
    JSONArray exportStoredData() throws JSONException;

    boolean isStarted();

    JSONObject loadConfig();

    void saveContentActions(List actions);

    JSONArray getContentData();

    /**
     * Loads and returns the stored rules.
     *
     * @return the stored rules
     */
    JSONArray getRules();

    /**
     * Loads and returns the {@link OnDeviceClassifier}.
     *
     * @return the {@link OnDeviceClassifier}
     */
    OnDeviceClassifier loadClassifier();

    JSONArray getSignalData();

    /**
     * Saves the config.
     */
    void saveConfig(JSONObject json);

    boolean isActive();

    /**
     * Returns the prefix for the storage.
     *
     * @return the prefix
     */
    String getPrefix();

    /**
     * Returns the storage name.
     *
     * @return the storage name
     */
    default String getStorageName() {
        // Prefix "user1" gives "user1CelebrusOnDeviceStorage".
        return this.getPrefix() + "CelebrusOnDeviceStorage";
    }

    default String getNewDataKey() {
        return this.getPrefix() + "newOnDeviceData";
    }

    default String getInterestsKey() {
        return this.getPrefix() + "Interests";
    }

    /**
     * Returns the contents key.
     *
     * @return the contents key
     */
    default String getContentsKey() {
        return this.getPrefix() + "Contents";
    }

    /**
     * Returns the dictionary key.
     *
     * @return the dictionary key
     */
    default String getDictionaryKey() {
        return this.getPrefix() + "Dictionary";
    }

    /**
     * Returns the session response key.
     *
     * @return the session response key
     */
    default String getSessionResponseKey() {
        return this.getPrefix() + "onDeviceSessionResponse";
    }

    JSONArray serializeInterests(List contentActions) throws JSONException;
}
