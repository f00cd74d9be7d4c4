/*
 * Keeps one NaiveBayesClassifier per model UUID alongside a checksum, and turns texts into
 * TriggeredSignal results for one model at a time. addModel builds a classifier from a
 * SignalsModel and trains it, replacing any earlier classifier under that UUID. fromJson and
 * toJson round-trip the map as an array of uuid-and-classifier objects next to the checksum.
 */
package com.ixmefen.android.ondevice;

import com.ixmefen.android.Utils;
import com.ixmefen.android.dependencies.JsonSerializable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class OnDeviceClassifier implements JsonSerializable {

    /**
     * Maps each model UUID to its trained NaiveBayesClassifier.
     */
    private Map classifiers;
    private String checksum;

    public OnDeviceClassifier(JSONObject json) throws JSONException {
        this.fromJson(json);
    }

    public OnDeviceClassifier(Map classifiers, String checksum) {
        this.classifiers = classifiers == null ? new HashMap() : classifiers;
        this.checksum = checksum;
    }

    /**
     * Every element of texts must be a CharSequence, because the collection is copied into a
     * CharSequence array before delegating.
     */
    public List classify(UUID modelUuid, Collection texts) {
        if (texts == null || texts.isEmpty()) return Collections.emptyList();

        return this.classifyTexts(modelUuid, (CharSequence[]) texts.toArray(new CharSequence[0]));
    }

    /**
     * An unknown model or an empty input gives an immutable empty list. Otherwise each text whose
     * label is non-empty adds one signal, and a null text classifies to null and is skipped, so
     * there is at most one signal per text.
     */
    public List classifyTexts(UUID modelUuid, CharSequence... texts) {
        if (!this.classifiers.containsKey(modelUuid) || texts.length < 1) return Collections.emptyList();

        List insights = new ArrayList();
        NaiveBayesClassifier classifier = (NaiveBayesClassifier) this.classifiers.get(modelUuid);

        for (CharSequence text : texts) {
            String clazz = classifier.classify(text);
            if (clazz != null && !clazz.isEmpty()) {
                insights.add(new TriggeredSignal(clazz, null, modelUuid));
            }
        }

        return Collections.unmodifiableList(insights);
    }

    /**
     * The checksum is assigned first and the map is built fully before it is assigned. A
     * JSONException partway through therefore leaves the old classifiers paired with the new
     * checksum.
     */
    public void fromJson(JSONObject json) throws JSONException {
        this.checksum = json.getString("checksum");
        Map classifiers = new HashMap();
        JSONArray jsonClassifiers = json.getJSONArray("classifiers");

        for (int i = 0; i < jsonClassifiers.length(); i++) {
            JSONObject classifierData = jsonClassifiers.getJSONObject(i);
            NaiveBayesClassifier classifier = new NaiveBayesClassifier();
            classifier.fromJson(classifierData.getJSONObject("classifier"));
            classifiers.put(Utils.parseUuid(classifierData.getString("uuid")), classifier);
        }

        this.classifiers = classifiers;
    }

    public String getChecksum() {
        return this.checksum;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("checksum", this.checksum);

        JSONArray jsonClassifiers = new JSONArray();
        // Array order follows HashMap iteration, so equal contents can serialise in different
        // orders.
        for (Map.Entry entry : (Set<Map.Entry>) this.classifiers.entrySet()) {
            jsonClassifiers.put(new JSONObject()
                .put("uuid", Utils.formatUuidCompact((UUID) entry.getKey()))
                .put("classifier", ((NaiveBayesClassifier) entry.getValue()).toJson()));
        }

        json.put("classifiers", jsonClassifiers);
        return json;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || OnDeviceClassifier.class != obj.getClass()) return false;

        OnDeviceClassifier other = (OnDeviceClassifier) obj;
        return Objects.equals(this.classifiers, other.classifiers)
            && Objects.equals(this.checksum, other.checksum);
    }

    /**
     * Discards any classifier already stored for this UUID. Each data item from forEachData goes
     * to the fresh classifier's train as a label and a text.
     */
    public void addModel(SignalsModel model) {
        this.classifiers.put(model.getUuid(), new NaiveBayesClassifier(model.getThreshold()));
        model.forEachData(((NaiveBayesClassifier) this.classifiers.get(model.getUuid()))::train);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.classifiers, this.checksum);
    }
}
