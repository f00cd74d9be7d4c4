/*
 * Parses a config object's models array into SignalsModel instances once, at construction, and
 * exposes them as an unmodifiable list.
 */
package com.ixmefen.android.ondevice;

import com.ixmefen.android.dependencies.JsonSerializable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class SignalsConfigItem implements JsonSerializable {

    private JSONObject json;
    private List models;

    public SignalsConfigItem(JSONObject json) {
        this.json = json;
        this.models = this.parseModels(json);
    }

    private List parseModels(JSONObject json) {
        // The models array is required: optJSONArray gives null when the key is absent, and
        // calling length on that throws.
        JSONArray jsonModels = json.optJSONArray("models");
        List models = new ArrayList();

        for (int i = 0; i < jsonModels.length(); i++) {
            models.add(new SignalsModel(jsonModels.optJSONObject(i)));
        }

        return Collections.unmodifiableList(models);
    }

    public List getModels() {
        return this.models;
    }
}
