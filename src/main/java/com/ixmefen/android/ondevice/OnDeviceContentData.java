/*
 * Holds counters for one piece of injected content: actionCount, visibleCount and clickCount. It
 * also holds a recent date, the content, action and rule UUIDs, and an optional custom id.
 * Instances are built from an InjectedContent or from JSON. toJson writes fields under keys that
 * fromJson reads back, and toActionJson writes the same keys minus the content UUID.
 */
package com.ixmefen.android.ondevice;

import com.ixmefen.android.Utils;
import com.ixmefen.android.dependencies.JsonSerializable;

import java.util.Date;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

class OnDeviceContentData implements JsonSerializable {

    private int actionCount;
    private int visibleCount;
    private int clickCount;
    private Date recent;
    private UUID contentUuid;
    private UUID contentActionUuid;
    private UUID ruleUuid;
    private String customId;
    private long timestamp;

    public OnDeviceContentData(JSONObject json) throws JSONException {
        this.fromJson(json);
    }

    /**
     * Takes weight, skips and clicks from the content as actionCount, visibleCount and clickCount,
     * and stamps recent with the current time.
     */
    public OnDeviceContentData(InjectedContent content) {
        this(
            content.getWeight(),
            content.getSkips(),
            content.getClicks(),
            new Date(),
            content.getContentId(),
            content.getActionId(),
            content.getRuleId(),
            content.getCustomId()
        );
    }

    public OnDeviceContentData(int actionCount, int visibleCount, int clickCount, Date recent, UUID contentUuid, UUID contentActionUuid, UUID ruleUuid, String customId) {
        this.actionCount = actionCount;
        this.visibleCount = visibleCount;
        this.clickCount = clickCount;
        this.recent = recent;
        this.contentUuid = contentUuid;
        this.contentActionUuid = contentActionUuid;
        this.ruleUuid = ruleUuid;
        this.customId = customId;
    }

    /**
     * actionCount, recentTimestamp and all three UUIDs are required, so a missing key throws
     * JSONException. visibleCount and clickCount default to 0, and customID defaults to null.
     */
    public void fromJson(JSONObject json) throws JSONException {
        this.actionCount = json.getInt("actionCount");
        this.visibleCount = json.optInt("visibleCount", 0);
        this.clickCount = json.optInt("clickCount", 0);
        // recentTimestamp holds epoch milliseconds, which matches getTime in toJson and
        // toActionJson.
        this.recent = new Date(json.getLong("recentTimestamp"));
        this.contentUuid = Utils.parseUuid(json.getString("contentUUID"));
        this.contentActionUuid = Utils.parseUuid(json.getString("contentActionUUID"));
        this.ruleUuid = Utils.parseUuid(json.getString("ruleUUID"));
        this.customId = json.optString("customID", null);
    }

    public int getClickCount() {
        return this.clickCount;
    }

    public UUID getContentUuid() {
        return this.contentUuid;
    }

    public Date getRecent() {
        return this.recent;
    }

    /**
     * recent must be non-null. A null customId removes the customID key under org.json put, and
     * fromJson reads the missing key back as null.
     */
    public JSONObject toJson() throws JSONException {
        return new JSONObject()
            .put("actionCount", this.actionCount)
            .put("visibleCount", this.visibleCount)
            .put("clickCount", this.clickCount)
            .put("recentTimestamp", this.recent.getTime())
            .put("contentUUID", Utils.formatUuidCompact(this.contentUuid))
            .put("contentActionUUID", Utils.formatUuidCompact(this.contentActionUuid))
            .put("ruleUUID", Utils.formatUuidCompact(this.ruleUuid))
            .put("customID", this.customId);
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Writes the same keys as toJson except contentUUID.
     */
    public JSONObject toActionJson() throws JSONException {
        return new JSONObject()
            .put("actionCount", this.actionCount)
            .put("visibleCount", this.visibleCount)
            .put("clickCount", this.clickCount)
            .put("recentTimestamp", this.recent.getTime())
            .put("contentActionUUID", Utils.formatUuidCompact(this.contentActionUuid))
            .put("ruleUUID", Utils.formatUuidCompact(this.ruleUuid))
            .put("customID", this.customId);
    }
}
