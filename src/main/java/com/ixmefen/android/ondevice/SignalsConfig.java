/*
 * Wraps a signals configuration object, keeping its checksum and building the model list from its
 * config section. That section must be present, because SignalsConfigItem reads from it directly.
 */
package com.ixmefen.android.ondevice;

import com.ixmefen.android.dependencies.JsonSerializable;

import org.json.JSONObject;

final class SignalsConfig implements JsonSerializable {

    private JSONObject json;
    private String checksum;
    private SignalsConfigItem config;

    public SignalsConfig(JSONObject json) {
        this.json = json;
        this.checksum = json.optString("checksum");
        this.config = new SignalsConfigItem(json.optJSONObject("config"));
    }

    public String getChecksum() {
        return this.checksum;
    }

    public SignalsConfigItem getConfig() {
        return this.config;
    }
}
