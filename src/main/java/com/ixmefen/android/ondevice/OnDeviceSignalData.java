/*
 * Tracks one signal's count, recent date, timeAgo and duration, plus the name and UUID of the
 * model that produced it. fromJson and toJson round-trip all seven fields, and toSummaryJson
 * writes a reduced set. equals and hashCode use the same seven fields.
 */
package com.ixmefen.android.ondevice;

import com.ixmefen.android.Utils;
import com.ixmefen.android.dependencies.JsonSerializable;

import java.util.Date;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

class OnDeviceSignalData implements JsonSerializable {

    private String signalName;
    private int count;
    private Date recent;
    private long timeAgo;
    private long duration;
    private String modelName;
    private UUID modelUuid;

    public OnDeviceSignalData(JSONObject json) throws JSONException {
        this.fromJson(json);
    }

    /**
     * A new record starts with count, timeAgo and duration at 0 and recent set to the creation
     * time.
     */
    public OnDeviceSignalData(TriggeredSignal signal) {
        this(signal.getSignalName(), 0, new Date(), 0, 0, signal.getModelName(), signal.getModelUuid());
    }

    public OnDeviceSignalData(String signalName, int count, Date recent, long timeAgo, long duration, String modelName, UUID modelUuid) {
        this.signalName = signalName;
        this.count = count;
        this.recent = recent;
        this.timeAgo = timeAgo;
        this.duration = duration;
        this.modelName = modelName;
        this.modelUuid = modelUuid;
    }

    /**
     * signalName, modelName and modelUUID are required. count, timeAgo and duration default to 0,
     * and a missing recent becomes the date at epoch 0.
     */
    public void fromJson(JSONObject json) throws JSONException {
        this.signalName = json.getString("signalName");
        this.count = json.optInt("count", 0);
        this.recent = new Date(json.optLong("recent", 0));
        this.timeAgo = json.optLong("timeAgo", 0);
        this.duration = json.optLong("duration", 0);
        this.modelName = json.getString("modelName");
        this.modelUuid = Utils.parseUuid(json.getString("modelUUID"));
    }

    public int getCount() {
        return this.count;
    }

    public long getDuration() {
        return this.duration;
    }

    public UUID getModelUuid() {
        return this.modelUuid;
    }

    public Date getRecent() {
        return this.recent;
    }

    /**
     * Two records are equal only when all seven fields match, with recent compared by Date value.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || this.getClass() != obj.getClass()) return false;
        OnDeviceSignalData other = (OnDeviceSignalData) obj;
        return this.count == other.count
                && this.timeAgo == other.timeAgo
                && this.duration == other.duration
                && Objects.equals(this.signalName, other.signalName)
                && Objects.equals(this.recent, other.recent)
                && Objects.equals(this.modelName, other.modelName)
                && Objects.equals(this.modelUuid, other.modelUuid);
    }

    public String getSignalName() {
        return this.signalName;
    }

    /**
     * recent must be non-null, because its getTime is written under recent.
     */
    public JSONObject toJson() throws JSONException {
        return new JSONObject()
                .put("signalName", this.signalName)
                .put("count", this.count)
                .put("recent", this.recent.getTime())
                .put("timeAgo", this.timeAgo)
                .put("duration", this.duration)
                .put("modelName", this.modelName)
                .put("modelUUID", Utils.formatUuidCompact(this.modelUuid));
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * The setters change fields hashed here, so an instance changed while it is a key in a
     * hash-based set or map can no longer be found.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.signalName, this.count, this.recent, this.timeAgo, this.duration, this.modelName, this.modelUuid);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setRecent(Date recent) {
        this.recent = recent;
    }

    public void setTimeAgo(long timeAgo) {
        this.timeAgo = timeAgo;
    }

    /**
     * Omits signalName and modelUUID, and renames recent to recentTimestamp and duration to
     * durationMilliseconds.
     */
    public JSONObject toSummaryJson() throws JSONException {
        return new JSONObject()
                .put("count", this.count)
                .put("recentTimestamp", this.recent.getTime())
                .put("timeAgo", this.timeAgo)
                .put("durationMilliseconds", this.duration)
                .put("modelName", this.modelName);
    }
}
