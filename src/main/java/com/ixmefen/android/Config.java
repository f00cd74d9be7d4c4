/*
 * Holds immutable settings parsed from one of two response formats. fromJson reads a JSON object
 * that carries a "config" member, while parseLegacy reads a semicolon-separated body enclosed in
 * <config> tags. isLegacyFormat chooses the route by whether the text starts with "{". Both
 * parsers can take config flags from the Session, but under different conditions: fromJson does so
 * whenever the JSON has no flags, and parseLegacy only when the sixth field is missing and the
 * session's flags are nonzero. Exception rules are copied both on construction and on every read,
 * so no caller can alter a stored array.
 */
package com.ixmefen.android;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contains configuration properties needed to generate an event and connect to the event
 * collector.
 */
public final class Config {

   private final boolean deviceTrackingPermitted;
   private final long sessionNumber;
   private final long csaNumber;
   private final String databaseId;
   private final String realTimeId;
   private final String sessionKey;
   private final String pageInstanceKey;
   private final String uniqueVisitorTracking;
   private final String licenceId;
   private final long configFlags;
   private final boolean isSseAvailable;
   private final String crossDomainLinkDecoration;
   /**
    * Never shared with callers; the constructor and getExceptionRules each clone it, and the
    * parsers always supply an array, empty when there are no rules.
    */
   private final ExceptionRule[] exceptionRules;


   /**
    * Constructs an instance with the specified properties and exception rules and no cross domain
    * link decoration.
    */
   Config(final boolean deviceTrackingPermitted,
            long expectedSessionNumber,
            final long csaNumber,
            final String databaseId,
            final String realTimeId,
            final String sessionKey,
            final String pageInstanceKey,
            final String uniqueVisitorTracking,
            final String licenceId,
            final long configFlags,
            final boolean isSseAvailable,
            final ExceptionRule... exceptionRules) {

      // Delegates to the full constructor with a null cross domain link decoration.
      this(
            deviceTrackingPermitted,
            expectedSessionNumber,
            csaNumber,
            databaseId,
            realTimeId,
            sessionKey,
            pageInstanceKey,
            uniqueVisitorTracking,
            licenceId,
            configFlags,
            isSseAvailable,
            null,
            exceptionRules);
   }


   /**
    * Constructs an instance with the specified properties and exception rules.
    */
   Config(final boolean deviceTrackingPermitted,
            long expectedSessionNumber,
            final long csaNumber,
            final String databaseId,
            final String realTimeId,
            final String sessionKey,
            final String pageInstanceKey,
            final String uniqueVisitorTracking,
            final String licenceId,
            final long configFlags,
            final boolean isSseAvailable,
            final String crossDomainLinkDecoration,
            final ExceptionRule... exceptionRules) {

      this.deviceTrackingPermitted = deviceTrackingPermitted;
      // The expected session number from the caller is stored unchanged as this config's session
      // number.
      this.sessionNumber = expectedSessionNumber;
      this.csaNumber = csaNumber;
      this.databaseId = databaseId;
      this.realTimeId = realTimeId;
      this.sessionKey = sessionKey;
      this.pageInstanceKey = pageInstanceKey;
      this.uniqueVisitorTracking = uniqueVisitorTracking;
      this.licenceId = licenceId;
      this.configFlags = configFlags;
      this.isSseAvailable = isSseAvailable;
      this.crossDomainLinkDecoration = crossDomainLinkDecoration;

      // Cloning keeps later changes to the caller's array out of this object; an explicit null
      // array makes clone throw NullPointerException.
      this.exceptionRules = exceptionRules.clone();
   }


   /**
    * Returns a {@link Config} read from the {@code config} member of {@code json}, or
    * {@code null} if there is none.
    *
    * @param json The JSON object containing the configuration data.
    * @param session The {@link Session} supplying the configuration flags when the JSON has none.
    */
   static Config fromJson(
            final JSONObject json,
            final Session session)
   throws JSONException {

      // A missing member gives null, which is distinct from a malformed member; the strict getters
      // below throw JSONException in that case.
      if (!json.has("config")) {
         return null;
      }

      final JSONObject configJsonObject;

      configJsonObject = json.getJSONObject("config");

      // sessionNumber, csaNumber, licenceId, isDeviceTrackingPermitted, sessionKey,
      // pageInstanceKey and isSseAvailable are required; a missing or unconvertible value throws
      // JSONException.
      final long sessionNumber = configJsonObject.getLong("sessionNumber");

      final long csaNumber = configJsonObject.getLong("csaNumber");

      final String licenceId = configJsonObject.getString("licenceId");

      final boolean isDeviceTrackingPermitted =
         configJsonObject.getBoolean("isDeviceTrackingPermitted");

      // isNull is true both for an absent key and for an explicit JSON null, so either one gives a
      // null tracking value.
      final String uniqueVisitorTracking =
         configJsonObject.isNull("uvt") ? null : configJsonObject.getString("uvt");

      // Boxed so that an absent key can be told apart from a real 0; when it is absent, the
      // session's flags are used instead.
      final Long configFlags = configJsonObject.has("configFlags") ?
         configJsonObject.getLong("configFlags") : null;

      final String databaseId =
         configJsonObject.has("databaseId") ? configJsonObject.getString("databaseId") : null;

      final String realTimeId =
         configJsonObject.has("realTimeId") ? configJsonObject.getString("realTimeId") : null;

      final String sessionKey = configJsonObject.getString("sessionKey");

      final String pageInstanceKey = configJsonObject.getString("pageInstanceKey");

      final boolean isSseAvailable = configJsonObject.getBoolean("isSseAvailable");

      final String crossDomainLinkDecoration =
         configJsonObject.has("crossDomainLinkDecoration") ?
            configJsonObject.getString("crossDomainLinkDecoration") : null;

      final JSONArray exceptionRuleArray =
         configJsonObject.has("exceptionRules") ? configJsonObject.getJSONArray("exceptionRules") : null;

      final ExceptionRule[] exceptionRules;

      // An absent array becomes an empty one, so the stored rules array is never null.
      exceptionRules =
         (exceptionRuleArray != null) ?
            ExceptionRule.fromJsonArray(exceptionRuleArray) : new ExceptionRule[0];

      return new Config(
               isDeviceTrackingPermitted,
               sessionNumber,
               csaNumber,
               databaseId,
               realTimeId,
               sessionKey,
               pageInstanceKey,
               uniqueVisitorTracking,
               licenceId,
               configFlags != null ? configFlags : session.getConfigFlags(),
               isSseAvailable,
               crossDomainLinkDecoration,
               exceptionRules
      );
   }


   /**
    * Parses the semicolon separated legacy format enclosed in a {@code <config>} element.
    */
   static Config parseLegacy(
            final String configJson,
            final Session session) {

      // Returns null for null input, JSON input, missing tags or a wrong field count; non-numeric
      // numeric fields instead throw NumberFormatException.
      if (configJson == null) {
         return null;
      }

      if (!isLegacyFormat(configJson)) {
         return null;
      }

      final String configElement = extractConfigBody(configJson);

      if (configElement == null) {
         return null;
      }

      // split drops trailing empty strings, so "1;2;a_b_c;L;u;" yields 5 fields, not 6, and takes
      // the default-flags path.
      final String[] keyValuePairs = configElement.split(";");

      // Accepts five or six fields: session number, CSA number, underscore-joined ids, licence,
      // unique visitor tracking, and optional flags.
      if (keyValuePairs.length < 5 || keyValuePairs.length > 6) {
         return null;
      }

      final long expectedSessionNumber =
         Long.parseLong(keyValuePairs[0]);

      final long csaNumber =
         Long.parseLong(keyValuePairs[1]);

      // "db_rt_sk" gives databaseId "db", realTimeId "rt" and sessionKey "sk". With fewer parts,
      // the later ids stay null; extra parts are ignored.
      final String[] keys = keyValuePairs[2].split("_");

      final String licenceId = keyValuePairs[3];

      final String uniqueVisitorTracking = keyValuePairs[4];

      final long configFlags = (keyValuePairs.length >= 6) ?
         Long.parseLong(keyValuePairs[5]) : 70298946354975L;

      // An explicit sixth field always wins. Without one, nonzero session flags such as 12 are
      // used, while session flags of 0 leave the built-in default above.
      final long effectiveConfigFlags = ((keyValuePairs.length < 6) &&
            (session.getConfigFlags() != 0)) ? session.getConfigFlags() : configFlags;

      final String databaseId  = (keys.length > 0) ? keys[0] : null;

      final String realTimeId  = (keys.length > 1) ? keys[1] : null;

      final String sessionKey  = (keys.length > 2) ? keys[2] : null;

      // The legacy format always yields a config that permits device tracking, with an empty page
      // instance key, no SSE, no link decoration and no exception rules.
      return new Config(
               true,
               expectedSessionNumber,
               csaNumber,
               databaseId,
               realTimeId,
               sessionKey,
               "",
               uniqueVisitorTracking,
               licenceId,
               effectiveConfigFlags,
               false);
   }


   static String extractConfigBody(String configJson) {

      final int configTagStart = configJson.indexOf("<config>");
      // The closing tag search starts at index 8, just past where an opening tag at index 0 would
      // end. For "<config>1;2</config>" the start is 0 and the end is 11, giving the body "1;2".
      final int configTagEnd = configJson.indexOf("</config", 8);

      if (configTagStart == -1 || configTagEnd == -1) {
         return null;
      }

      // Rejects text whose closing tag comes before the opening one, such as
      // "abcdefgh</config><config>", where start is 17 and end is 8.
      if (configTagEnd <= configTagStart) {
         return null;
      }

      // The body starts right after the 8 characters of "<config>".
      return configJson.substring(configTagStart + 8, configTagEnd);
   }


   static boolean isLegacyFormat(final String configJson) {
      // Any text not beginning with "{" counts as legacy, including JSON with leading whitespace;
      // parseLegacy then returns null for such text when it has no tags.
      return !configJson.startsWith("{");
   }


   long getConfigFlags() {
      return configFlags;
   }


   String getCrossDomainLinkDecoration() {
      return crossDomainLinkDecoration;
   }


   long getCsaNumber() {
      return csaNumber;
   }


   String getDatabaseId() {
      return databaseId;
   }


   ExceptionRule[] getExceptionRules() {
      // Returns a fresh copy on each call, so edits by callers never reach the stored rules.
      return exceptionRules.clone();
   }


   /**
    * Returns the licence ID.
    *
    * @return a {@code String}
    */
   String getLicenceId() {
      return licenceId;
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


   String getUniqueVisitorTracking() {
      return uniqueVisitorTracking;
   }


   boolean isDeviceTrackingPermitted() {
      return deviceTrackingPermitted;
   }


   boolean isSseAvailable() {
      return isSseAvailable;
   }


   @Override
   public String toString() {

      // Exception rules and the device tracking flag are left out of this text.
      final StringBuilder stringBuilder = new StringBuilder();

      stringBuilder.append("sessionNumber=").append(sessionNumber).append('\n');
      stringBuilder.append("csaNumber=").append(csaNumber).append('\n');
      stringBuilder.append("databaseId=").append(databaseId).append('\n');
      stringBuilder.append("realTimeId=").append( realTimeId).append('\n');
      stringBuilder.append("sessionKey").append( sessionKey).append('\n');
      stringBuilder.append("pageInstanceKey").append(pageInstanceKey).append('\n');
      stringBuilder.append("uniqueVisitorTracking=").append(uniqueVisitorTracking).append('\n');
      stringBuilder.append("licenceId=").append(licenceId).append('\n');
      stringBuilder.append("configFlags=").append(configFlags).append('\n');
      stringBuilder.append("isSseAvailable=").append(isSseAvailable).append('\n');
      stringBuilder.append("crossDomainLinkDecoration=").append(crossDomainLinkDecoration).append('\n');

      return stringBuilder.toString();
   }
}
