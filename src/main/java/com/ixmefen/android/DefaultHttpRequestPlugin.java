/*
 * Performs GET and POST requests over URLConnection objects wrapped for Firebase Performance
 * monitoring. Each request gets the headers from the map shared through
 * Comms.getRequestProperties, plus a user agent. GET returns the body only for status 200 and
 * turns any other status into IOException. POST writes the payload as UTF-8 bytes and returns the
 * reply text. GET rethrows anything it catches through sneakyThrow, so checked exceptions pass
 * through undeclared.
 */
package com.ixmefen.android;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This {@code class} implements methods for executing all HTTP requests that
 * connect to Celebrus.
 *
 */
public class DefaultHttpRequestPlugin implements AbstractHttpRequestPlugin {

    private static void applyRequestHeaders(final URLConnection urlConnection) {

        final ConcurrentHashMap<String, String> requestProperties =
                Comms.getRequestProperties();

        // ConcurrentHashMap enumeration is weakly consistent, so a key can be removed between
        // keys() and get(); the null check below skips such entries.
        for (Enumeration<String> propertyKeys = requestProperties.keys();
                propertyKeys.hasMoreElements();) {

            final String headerName = propertyKeys.nextElement();
            final String headerValue = requestProperties.get(headerName);

            if (headerValue == null) {
                continue;
            }

            urlConnection.addRequestProperty(headerName, headerValue);
        }


        // Added only when the shared properties have not already set it, so a "User-agent" entry
        // in the map takes precedence.
        final String userAgent = Utils.getSessionIdentifier();

        if (userAgent != null) {
            if (urlConnection.getRequestProperty("User-agent") == null) {
                urlConnection.addRequestProperty("User-agent", userAgent);
            }
        }
    }


    @Override
    public String doHttpGet(String urlString) {

        try {
            if (Celebrus.getLogger().isEnabled()) {
                Celebrus.getLogger().logDebug("Config request: " + urlString);
            }

            String responseString = null;

            final URL url;
            HttpURLConnection urlConnection = null;
            InputStream inputStream = null;

            try {

                url = new URL(urlString);
                urlConnection = (HttpURLConnection)(URLConnection)FirebasePerfUrlConnection.instrument(url.openConnection());

                applyRequestHeaders(urlConnection);

                inputStream = urlConnection.getInputStream();

                // Any status other than 200, including 204, becomes an IOException that carries
                // the error stream text when there is one.
                int responseCode = urlConnection.getResponseCode();

                if (responseCode != HttpURLConnection.HTTP_OK) {
                    throw new IOException("Response: " + responseCode + "; " + (
                             (urlConnection.getErrorStream() != null) ?
                             Utils.readAllChars(urlConnection.getErrorStream()) :
                             null));
                }

                responseString = Utils.readAllChars(inputStream);

            } finally {
                // Runs on every path, so the stream is closed and the connection dropped even
                // after a non-200 status.
                Utils.closeStream(inputStream);
                Utils.disconnectQuietly(urlConnection);
            }

            return responseString;

        } catch (Throwable throwable) {
            // Rethrows the caught throwable unchanged, so callers still receive the original
            // IOException even though none is declared.
            throw sneakyThrow(throwable);
        }
    }


    @Override
    public String doHttpPost (String urlString, String payload) throws IOException {

        if (Celebrus.getLogger().isEnabled()) {
            Celebrus.getLogger().logDebug("Transmitting data to " + urlString + "; payload=" + payload);
        }

        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {

            final URL url = new URL(urlString);
            final URLConnection urlConnection = (URLConnection)FirebasePerfUrlConnection.instrument(url.openConnection());

            urlConnection.setRequestProperty("Content-Type", "application/octet-stream");

            applyRequestHeaders(urlConnection);

            urlConnection.setUseCaches(false);
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
            urlConnection.setAllowUserInteraction(true);

            // Sent as plain UTF-8 bytes with no length prefix, unlike the writeUTF framing used by
            // Comms.postEventUrlConnection.
            final byte[] payloadBytes = payload.getBytes("UTF8");

            outputStream = urlConnection.getOutputStream();
            outputStream.write(payloadBytes);

            inputStream = urlConnection.getInputStream();
            return Utils.readAllChars(inputStream);

        } finally {
            Utils.closeOutputStream(outputStream);
            Utils.closeStream(inputStream);
        }
    }


    /**
     * Rethrows any throwable, including checked exceptions, without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so this simply throws the original throwable; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) throwable;
    }
}
