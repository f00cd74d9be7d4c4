/*
 * Immutable content action parsed from one server JSON object and serialized back by toJson for
 * the page script. Its target type, target value and method form the CallbackKey that selects a
 * registered callback. Most string fields are optional and become null when absent or JSON null.
 * csaAction, csaNumber, replacementContentType and attributesArray must be present, and a missing
 * required value makes fromJson throw.
 */
package com.ixmefen.android.personalization;

import com.ixmefen.android.Utils;
import com.ixmefen.android.dependencies.ContentActionMethod;
import com.ixmefen.android.dependencies.ContentType;
import com.ixmefen.android.dependencies.ObjectIdentificationType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.concurrent.Immutable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Immutable
public class ContentAction extends AbstractAction {
    private final String sessionKey;
    private final long csaNumber;
    private final String ruleUUID;
    private final String actionUUID;
    private final String contentUUID;
    private final ObjectIdentificationType idType;
    private final String idValue;
    private final ContentActionMethod action;
    private final ContentType contentType;
    private final String content;
    private final String replacementUrl;
    private final String customId;
    /**
     * Unmodifiable when built by fromJson; the constructor stores whatever list it is given.
     */
    private final List<Attribute> attributes;

    /**
     * customId sits between contentUUID and idType in the parameter list, so positional callers
     * must match this order.
     */
    ContentAction(String sessionKey, long csaNumber, String ruleUUID, String actionUUID, String contentUUID,
            String customId, ObjectIdentificationType idType, String idValue, ContentActionMethod action,
            ContentType contentType, String content, String replacementUrl, List<Attribute> attributes) {

        this.sessionKey = sessionKey;
        this.csaNumber = csaNumber;
        this.ruleUUID = ruleUUID;
        this.actionUUID = actionUUID;
        this.contentUUID = contentUUID;
        this.idType = idType;
        this.idValue = idValue;
        this.action = action;
        this.contentType = contentType;
        this.content = content;
        this.replacementUrl = replacementUrl;
        this.customId = customId;
        this.attributes = attributes;
    }

    public static ContentAction fromJson(JSONObject actionJson) throws JSONException {
        // JSON keys differ from field names: ruleID, actionID and contentID feed the UUID fields,
        // and contentKey feeds sessionKey.
        String ruleUUID = getStringOrNull(actionJson, "ruleID");
        String actionUUID = getStringOrNull(actionJson, "actionID");
        String contentUUID = getStringOrNull(actionJson, "contentID");
        // Unlike the string fields, this has no null fallback: the name read here goes straight to
        // valueOf.
        ContentType contentType = ContentType.valueOf(getStringOrNull(actionJson, "replacementContentType"));
        String content = getStringOrNull(actionJson, "content");
        String replacementUrl = getStringOrNull(actionJson, "replacementurl");
        // getInt throws JSONException when csaAction is absent; the integer code is mapped by
        // fromCode.
        ContentActionMethod action = ContentActionMethod.fromCode(actionJson.getInt("csaAction"));

        String idTypeValue = getStringOrNull(actionJson, "idType");
        // Both an absent idType and the FIXED_PAGE_LOCATION marker give a null target type, which
        // CallbackKey treats as its own matching value.
        ObjectIdentificationType idType = idTypeValue == null || "FIXED_PAGE_LOCATION".equals(idTypeValue)
                ? null
                : ObjectIdentificationType.valueOf(idTypeValue);
        String idValue = getStringOrNull(actionJson, "idValue");
        String customId = getStringOrNull(actionJson, "customID");
        // csaNumber is required; getLong throws when it is missing.
        long csaNumber = actionJson.getLong("csaNumber");
        String sessionKey = getStringOrNull(actionJson, "contentKey");

        List<Attribute> attributes = new ArrayList<Attribute>();
        // attributesArray must be present, though it may be empty; each entry needs a boolean
        // attributeIsRegEx, while type and value may be null.
        JSONArray attributesJson = actionJson.getJSONArray("attributesArray");
        for (int i = 0; i < attributesJson.length(); i++) {
            JSONObject attributeJson = attributesJson.getJSONObject(i);
            attributes.add(Attribute.create(
                    getStringOrNull(attributeJson, "attributeType"),
                    getStringOrNull(attributeJson, "attributeValue"),
                    attributeJson.getBoolean("attributeIsRegEx")));
        }

        return new ContentAction(sessionKey, csaNumber, ruleUUID, actionUUID, contentUUID, customId, idType, idValue,
                action, contentType, content, replacementUrl, Collections.unmodifiableList(attributes));
    }

    private static String getStringOrNull(JSONObject json, String key) throws JSONException {
        // Returns null both for a missing key and for an explicit JSON null, so callers cannot
        // tell the two apart.
        return json.has(key) && !json.isNull(key) ? json.getString(key) : null;
    }

    public ContentActionMethod getAction() {
        return action;
    }

    public String getIdValue() {
        return idValue;
    }

    public ObjectIdentificationType getIdType() {
        return idType;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("ruleID", Utils.nullableJsonValue(ruleUUID));
        json.put("actionID", Utils.nullableJsonValue(actionUUID));
        json.put("contentID", Utils.nullableJsonValue(contentUUID));
        // Requires a non-null contentType; name() gives the same string that valueOf parsed in
        // fromJson.
        json.put("replacementContentType", contentType.name());
        json.put("content", Utils.nullableJsonValue(content));
        json.put("replacementurl", Utils.nullableJsonValue(replacementUrl));
        json.put("csaAction", action.getCode());
        // A null target type is written as JSON null, which fromJson reads back as null.
        json.put("idType", idType == null ? JSONObject.NULL : idType.getValue());
        // idValue and sessionKey are put directly; with org.json a null value removes the key,
        // which fromJson again reads as null.
        json.put("idValue", idValue);
        json.put("customID", Utils.nullableJsonValue(customId));
        json.put("csaNumber", csaNumber);
        json.put("contentKey", sessionKey);

        JSONArray attributesJson = new JSONArray();
        for (int i = 0; i < attributes.size(); i++) {
            Attribute attribute = attributes.get(i);

            JSONObject attributeJson = new JSONObject();
            attributeJson.put("attributeType", attribute.type);
            attributeJson.put("attributeValue", attribute.value);
            attributeJson.put("attributeIsRegEx", attribute.isRegEx);

            attributesJson.put(attributeJson);
        }
        json.put("attributesArray", attributesJson);

        return json;
    }

    @Override
    public String toString() {
        return "sessionKey=" + sessionKey + "; csaNumber=" + csaNumber + "; ruleUUID=" + ruleUUID + "; actionUUID=" +
                actionUUID + "; contentUUID=" + contentUUID;
    }
}
