/*
 * Learns token counts per class label through train and picks the best-scoring label for new text
 * in classify, or returns null when no class reaches the threshold. Both train and classify
 * uppercase the text and split it into runs of word characters, so matching ignores case. The
 * dictionary is the only state the two methods share. fromJson and toJson carry the threshold and
 * dictionary, and equals and hashCode compare only those two fields.
 */
package com.ixmefen.android.ondevice;

import com.ixmefen.android.MapUtils;
import com.ixmefen.android.dependencies.JsonSerializable;
import com.ixmefen.android.dependencies.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

final class NaiveBayesClassifier implements JsonSerializable {

    private float threshold;
    /**
     * Maps each class label to its own map of token to count, and classify casts those counts to
     * Integer.
     */
    private Map dictionary;
    private final Pattern tokenPattern;

    public NaiveBayesClassifier() {
        this(0);
    }

    public NaiveBayesClassifier(float threshold) {
        this.dictionary = new HashMap();
        this.threshold = threshold;
        this.tokenPattern = Pattern.compile("\\w+");
    }

    /**
     * Matches the default Java \w class (ASCII letters, digits and underscore), so any other
     * character splits tokens. Null input gives an empty list.
     */
    private List tokenize(String input) {
        if (input == null) return Collections.emptyList();

        List tokens = new ArrayList();
        Matcher matcher = this.tokenPattern.matcher(input);

        while (matcher.find()) {
            tokens.add(matcher.group());
        }

        return tokens;
    }

    public String classify(CharSequence input) {
        if (input == null || input.toString().isEmpty()) return null;

        List tokens = this.tokenize(input.toString().toUpperCase());
        Map probabilities = new HashMap();
        Set classes = this.dictionary.keySet();
        Map classProbabilities = new HashMap();
        Map averages = new HashMap();

        for (String token : (List<String>) tokens) {
            // Tokens of one or two characters are skipped here, but train still counts them.
            if (token.length() <= 2) continue;

            Map hits = new HashMap();
            Map total = new HashMap();

            // hits holds the token's count summed over all classes, and total holds each class's
            // own count.
            for (String clazz : (Set<String>) classes) {
                hits.put(token, (Float) MapUtils.getOrDefault(hits, token, 0f)
                    + ((Integer) MapUtils.getOrPut((Map) this.dictionary.get(clazz), token, 0)).intValue());
                total.put(clazz, ((Integer) MapUtils.getOrDefault((Map) this.dictionary.get(clazz), token, 0)).floatValue());
            }

            // Each class gets its share of the token's summed count, or 0 when no class has seen
            // the token. For example, counts A=3 and B=1 give A 0.75 and B 0.25.
            for (String clazz : (Set<String>) classes) {
                if (!probabilities.containsKey(token)) {
                    probabilities.put(token, new HashMap());
                }
                ((Map) probabilities.get(token)).put(clazz,
                    hits.containsKey(token) && ((Float) hits.get(token)) != 0f
                        ? ((Float) total.get(clazz)).floatValue() / ((Float) hits.get(token)).floatValue()
                        : 0f);
            }

            for (String clazz : (Set<String>) classes) {
                if (!classProbabilities.containsKey(clazz)) {
                    classProbabilities.put(clazz, new ArrayList());
                }
                ((List) classProbabilities.get(clazz)).add((Float) ((Map) probabilities.get(token)).get(clazz));
            }
        }

        // A class scores the mean of its per-token shares. Adding a second token with A=0 and B=2
        // (shares 0 and 1) gives averages of A 0.375 and B 0.625. Unseen tokens add 0 to every
        // class.
        for (String clazz : (Set<String>) classes) {
            if (classProbabilities.containsKey(clazz) && !((List) classProbabilities.get(clazz)).isEmpty()) {
                float sum = 0;
                for (Float value : (List<Float>) classProbabilities.get(clazz)) {
                    sum += value.floatValue();
                }
                averages.put(clazz, sum / ((List) classProbabilities.get(clazz)).size());
            }
        }

        // Float.MIN_VALUE is the smallest positive float, so an average of exactly 0 never wins.
        // Because only a strictly greater value replaces the best, ties go to whichever class
        // HashMap iteration reaches first.
        float best = Float.MIN_VALUE;
        String bestClass = null;

        for (Map.Entry entry : (Set<Map.Entry>) averages.entrySet()) {
            if (((Float) entry.getValue()).floatValue() > best) {
                bestClass = (String) entry.getKey();
                best = ((Float) entry.getValue()).floatValue();
            }
        }

        // With no token longer than two characters, averages is empty and the result is null.
        return best >= this.threshold ? bestClass : null;
    }

    /**
     * Ignores a null or empty label or text. Otherwise it creates the label's token map on first
     * use and increments it once per occurrence, so repeated words weigh more.
     */
    public void train(String clazz, String text) {
        if (clazz == null || clazz.isEmpty() || text == null || text.isEmpty()) return;

        List tokens = this.tokenize(text.toUpperCase());
        Map data = (Map) MapUtils.getOrPut(this.dictionary, clazz, new HashMap());

        for (String token : (List<String>) tokens) {
            MapUtils.increment(data, token);
        }
    }

    public void fromJson(JSONObject json) throws JSONException {
        this.threshold = Double.valueOf(json.getDouble("threshold")).floatValue();
        this.dictionary = JsonUtils.toMap(json.getJSONObject("dictionary"));
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject()
            .put("threshold", this.threshold)
            .put("dictionary", new JSONObject(this.dictionary));
    }

    /**
     * The token pattern is left out because both constructors compile the same expression.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || NaiveBayesClassifier.class != obj.getClass()) return false;
        NaiveBayesClassifier other = (NaiveBayesClassifier) obj;
        return Float.compare(other.threshold, this.threshold) == 0
            && this.dictionary.equals(other.dictionary);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.dictionary, Float.valueOf(this.threshold));
    }
}
