/*
 * Builds the request URLs for fetching a remote configuration and for posting events, then sends
 * them. Requests go either through the pluggable HTTP client returned by
 * Utils.getHttpRequestPlugin or, for protocol versions not compatible with V2, through a raw
 * length-prefixed URLConnection exchange. Each instance fixes its protocol version from the shared
 * atomic reference when it is constructed. Each instance also checks its operational mode, so a
 * dry run logs requests but sends nothing. Header properties live in one static map that every
 * instance shares and that the default HTTP plugin reads. transmitEvent and requestConfig are the
 * entry points; the two private post helpers are reached only through transmitEvent.
 */
package com.ixmefen.android;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.ixmefen.android.dependencies.AppCommsProtocolVersion;
import com.ixmefen.android.dependencies.ConsentType;
import com.ixmefen.android.dependencies.ContentCompatibilityVersion;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Performs the HTTP communication with the AppComms API.
 */
public class Comms {

   /** The protocol version to use with the AppComms API. */
   public static final AtomicReference<AppCommsProtocolVersion> sharedProtocolVersion =
      new AtomicReference<>(AppCommsProtocolVersion.getLatestVersion());


   /**
    * Decides whether any network call happens at all; transmitEvent, postEvent and requestConfig
    * each consult it before connecting.
    */
   private final OperationalMode operationalMode;


   /**
    * Selects the URL path segments and which of the two post methods transmitEvent uses.
    */
   private final AppCommsProtocolVersion protocolVersion;



   /**
    * A set of key-value pairs added to the header of each HTTP request. Empty by default.
    */
   private static final ConcurrentHashMap<String, String> requestProperties =
      new ConcurrentHashMap<>();


   Comms(final OperationalMode operationalMode) {
      this.operationalMode = operationalMode;

      // Read once here, so an instance keeps the version current at its construction; a later set
      // on sharedProtocolVersion only affects Comms objects created afterwards.
      this.protocolVersion = sharedProtocolVersion.get();
   }


   /**
    * Constructs the URL used to request the remote config from the AppComms API.
    */
   private String buildConfigUrl(
            final String configServer,
            final String licence,
            final long databaseId,
            final long uniqueVisitorKey,
            final String whitelistCode,
            final String deviceId,
            final String accessGroupId,
            final ConsentType consentType,
            final String deviceContext,
            final String configFlags,
            final String applicationReference,
            final String deviceTokenDuration,
            final boolean isWebBeacon,
            final boolean isWebCounter,
            final String debugUrlParams) {

      final StringBuilder configUrl = new StringBuilder(configServer);

      // Only deviceContext, configFlags and applicationReference are URL encoded; licence,
      // deviceTokenDuration and deviceId are appended exactly as given, so they must already be
      // URL-safe. databaseId is written under two separate keys.
      configUrl
         .append('/').append(licence).append(protocolVersion.getPrimaryPath())
         .append("appConfigRequest.xml")
         .append("?aE=L")
         .append("&ap=").append("MM")
         .append("&au=").append(EventEncodingUtils.urlEncodeParam(deviceContext))
         .append("&sj=").append(deviceTokenDuration)
         .append("&aD=").append(databaseId)
         .append("&oD=").append(databaseId)
         .append("&cf=").append(EventEncodingUtils.urlEncodeParam(configFlags))
         .append("&ar=")
         .append(EventEncodingUtils.urlEncodeParam(applicationReference))
         .append("&di=").append(deviceId);


      // A zero or negative key leaves the parameter out entirely rather than sending it.
      if (uniqueVisitorKey > 0L) {
         configUrl.append("&uk=").append(uniqueVisitorKey);
      }


      if (whitelistCode != null) {
         configUrl.append("&wl=").append(whitelistCode);
      }


      configUrl.append("&ut=").append("android");

      // The cookie is built from the token duration, access group and consent type; when the
      // builder yields null, the parameter is omitted.
      final String cookieValue =
         Utils.buildP3pCookie(deviceTokenDuration, accessGroupId, consentType);

      if (cookieValue != null) {
         configUrl.append("&az=").append(EventEncodingUtils.urlEncodeParam(cookieValue));
      }


      if (isWebBeacon) {
         configUrl.append("&wb=true");
      }


      if (isWebCounter) {
         configUrl.append("&wc=true");
      }


      configUrl.append("&vb=").append(ContentCompatibilityVersion.getCurrent().getValue());

      configUrl.append("&vs=").append(Celebrus.getVsParameter());

      configUrl.append("&me=").append(Celebrus.getMeParameter());

      // Appended verbatim after an ampersand, so the caller must pass already formatted and
      // encoded name=value pairs, for example "a=1&b=2".
      if (debugUrlParams != null) {
         configUrl.append("&").append(debugUrlParams);
      }

      configUrl.append("&wa=").append(Utils.getVersion());

      return configUrl.toString();
   }


   /**
    * Exposes the request properties used by all HTTP clients that connect to Celebrus.
    *
    * @return a {@code ConcurrentHashMap} instance.
    */
   static ConcurrentHashMap<String, String> getRequestProperties() {
      // Returns the live static map, not a copy, so an entry put here by any caller becomes a
      // header on every later request made by DefaultHttpRequestPlugin. Being concurrent, it may
      // be changed while other requests are being built.
      return requestProperties;
   }


   /**
    * @throws IOException if a problem occurs while performing the POST request to the event
    *            collector
    */
   private synchronized String postEvent(
            final String configServer,
            final String licence,
            final long databaseId,
            final String event)
   throws IOException {

      // transmitEvent returns before reaching here in dry run, so this guard only matters for
      // calls made from elsewhere in the class.
      if (operationalMode.isDryRun()) {
         throw new IllegalStateException(
                  "Cannot invoke communications when in dry run");
      }

      final StringBuilder url = new StringBuilder(configServer);

      url
         .append('/').append(licence)
         .append('/').append(databaseId).append(protocolVersion.getSecondaryPath())
         .append("postEvent/");

      // The installed plugin performs the POST and reads the reply; any IOException it raises
      // propagates to transmitEvent.
      final String response =
         Utils.getHttpRequestPlugin().doHttpPost(url.toString(), event);

      return response;
   }


   /**
    * @throws IOException if a problem occurs while performing the POST request to the event
    *            collector
    */
   private synchronized String postEventUrlConnection(
            final String configServer,
            final String licence,
            final long databaseId,
            final String event)
   throws IOException {

      final String response;

      URL url;
      URLConnection urlConnection = null;

      BufferedOutputStream bufferedOutputStream = null;
      DataOutputStream dataOutputStream = null;

      BufferedInputStream bufferedInputStream = null;
      DataInputStream dataInputStream = null;

      try {
         // Unlike postEvent, this path uses a fixed segment instead of a path taken from the
         // protocol version.
         url = new URL(configServer + "/"
                  + licence + "/"
                  + databaseId + "/"
                  + "AHWFUEOQ" + "/"
                  + "postEvent/");

         urlConnection = (URLConnection)FirebasePerfUrlConnection.instrument(url.openConnection());
         urlConnection.setRequestProperty("Content-Type", "application/octet-stream");
         urlConnection.setUseCaches(false);
         urlConnection.setDoInput(true);
         urlConnection.setDoOutput(true);
         urlConnection.setAllowUserInteraction(true);

         bufferedOutputStream =
            new BufferedOutputStream(
                     urlConnection.getOutputStream());
         dataOutputStream =
            new DataOutputStream(bufferedOutputStream);

         // writeUTF sends a two-byte length followed by modified UTF-8. An event whose encoded
         // form exceeds 65535 bytes therefore fails with UTFDataFormatException, and the server
         // must read this framing.
         dataOutputStream.writeUTF(event);
         dataOutputStream.flush();

         bufferedInputStream =
            new BufferedInputStream(
                     urlConnection.getInputStream());
         dataInputStream =
            new DataInputStream(bufferedInputStream);

         // Expects the reply in the same two-byte length-prefixed form; a reply that ends before
         // the announced length raises EOFException.
         response = dataInputStream.readUTF();

      } finally {
         // Runs even when URL construction, writing or reading fails, so whichever streams were
         // already opened are handed to the close helpers.
         Utils.closeOutputStreams(bufferedOutputStream, dataOutputStream);
         Utils.closeStreams(bufferedInputStream, dataInputStream);
      }

      return response;
   }


   AppCommsProtocolVersion getProtocolVersion() {
      return protocolVersion;
   }


   /**
    * @throws IOException if a problem occurs while performing the POST request to the event
    *            collector
    */
   synchronized String transmitEvent(
            final String configServer,
            final String licence,
            final long databaseId,
            final String event)
   throws IOException {

      // Captured before logging and before the dry-run check, so the timing passed to logDataSent
      // spans the whole call.
      final long timeStarted = System.currentTimeMillis();

      try {
         Celebrus.getLogger().logVerbose(event);

         // In dry run the event is only logged and null is returned, so callers must accept a null
         // response.
         if (operationalMode.isDryRun()) {
            return null;
         }

         // Versions not compatible with V2 use the raw length-prefixed exchange; all others go
         // through the HTTP plugin.
         if (!protocolVersion.isCompatibleWithV2()) {
            return postEventUrlConnection(configServer, licence, databaseId, event);
         }

         return postEvent(configServer, licence, databaseId, event);

      } finally {
         // Placed in finally, so the event is logged as sent even after a dry-run return or when
         // the post throws.
         Celebrus.getLogger().logDataSent(event, timeStarted, System.currentTimeMillis());
      }
   }


   /**
    * Requests the remote config; in dry run mode a fixed config is returned instead.
    */
   String requestConfig(
            final String configServer,
            final String licence,
            final long databaseId,
            final long uniqueVisitorKey,
            final String whitelistCode,
            final String deviceId,
            final String accessGroupId,
            final ConsentType consentType,
            final String deviceContext,
            final String configFlags,
            final String applicationReference,
            final String deviceTokenDuration,
            final boolean isWebBeacon,
            final boolean isWebCounter,
            final String debugUrlParams) throws IOException {

      final String configUrl =
         buildConfigUrl(
                  configServer,
                  licence,
                  databaseId,
                  uniqueVisitorKey,
                  whitelistCode,
                  deviceId,
                  accessGroupId,
                  consentType,
                  deviceContext,
                  configFlags,
                  applicationReference,
                  deviceTokenDuration,
                  isWebBeacon,
                  isWebCounter,
                  debugUrlParams);

      // The full URL is logged before the dry-run check, so it appears in the log even when
      // nothing is sent.
      Celebrus.getLogger().logVerbose(configUrl);

      if (operationalMode.isDryRun()) {
         // Dry run returns a fixed body in the semicolon-separated <config> form that
         // Config.parseLegacy reads, with deviceTokenDuration spliced into its last field.
         return "<config>"
            + "1;1;1_1_111111111111111111111111111111;1;"
            + deviceTokenDuration + "uvt=11111111111111111111111111111111_1427896390369_0_1427896390369_1"
            + "</config>";
      }

      // Outside dry run, the GET goes through the installed plugin, and its failures propagate to
      // the caller.
      return Utils.getHttpRequestPlugin().doHttpGet(configUrl);
   }
}
