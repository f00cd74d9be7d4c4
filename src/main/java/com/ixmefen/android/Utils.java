/*
 * Provides static helpers: process-wide pluggable components, stream and URL reading, cookie, UUID
 * and URL string parsing, and view and menu label lookups. Four AtomicReferences hold the support
 * library, HTTP request plugin, SSE plugin and integration service; the static initializer fills
 * all of them before any method runs, and setters swap them at runtime. Most view and menu helpers
 * forward to whichever integration service is current, then turn the CharSequence result into a
 * String or null. Many catch blocks swallow failures but pass each one to rethrowIfThreadDeath, so
 * a ThreadDeath still ends the thread while other errors become null or false.
 */
package com.ixmefen.android;

import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.ixmefen.android.dependencies.ConsentType;
import com.ixmefen.android.dependencies.ControlType;
import com.ixmefen.android.dependencies.ObjectUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/**
 * Static helpers shared by the library.
 */
public class Utils {
	/**
	 * Copies the superclass key iterator into a list and sorts it, so callers of keys() see
	 * natural String order: keys inserted as "b","a","c" come back as "a","b","c".
	 */
	public static class OrderedJSONObject extends JSONObject {
		@Override
		public Iterator keys() {
			ArrayList<String> keys = new ArrayList<String>();
			Iterator<String> pre = super.keys();
			while(pre.hasNext()) {
				keys.add(pre.next());
			}
			Collections.sort(keys);
			return keys.iterator();
		}
	}

	/**
	 * Strings get double quotes, Characters single quotes and anything else, null included, none;
	 * formatMethodCall uses this to show argument types in log lines.
	 */
	private static String quoteFor(final Object o) {
		return (o instanceof String) ? "\"" : ((o instanceof Character) ? "'" : "");
	}

	/**
	 * AtomicReference makes a value set on one thread visible to getters on any other without
	 * locking; readers get whichever instance was stored last.
	 */
	private final static AtomicReference<SupportLibrary> supportLibrary = new AtomicReference<SupportLibrary>();
	private final static AtomicReference<AbstractHttpRequestPlugin> httpRequestPlugin = new AtomicReference<AbstractHttpRequestPlugin>();
	private final static AtomicReference<AbstractSseConnectionPlugin> sseConnectionPlugin = new AtomicReference<AbstractSseConnectionPlugin>();
	private final static AtomicReference<AbstractIntegrationService> integrationService = new AtomicReference<AbstractIntegrationService>();

	/**
	 * Runs once at class load, so every getter returns a default until a setter replaces it;
	 * setIntegrationService rejects null, setHttpRequestPlugin does not.
	 */
	static
    {
        // Both the found and not-found paths install AndroidSupportLibrary.
        try {
            if (false) {
                throw new ClassNotFoundException();
            }
            // Prefer AndroidX when it is on the classpath
            Class.forName("androidx.core.content.ContextCompat");
            supportLibrary.set(new AndroidSupportLibrary());
        }catch (ClassNotFoundException cnfe){
            supportLibrary.set(new AndroidSupportLibrary());
        }
        httpRequestPlugin.set(new DefaultHttpRequestPlugin());
        // The SSE plugin starts as the null-object implementation until one is set elsewhere.
        sseConnectionPlugin.set(new NullSseConnectionPlugin());
        integrationService.set(new DefaultIntegrationService());
    }


	/**
	 * Returns the content value of a view as a string.
	 * 
	 * @param view
	 * @return String or null
	 */
	public static String getViewDescription(View view) {
		// Reads the service's content value, not its description, and converts it with
		// toStringOrNull.
		return Utils.toStringOrNull(Utils.getIntegrationService().getViewContentValue(view));
	}

	public static AbstractSseConnectionPlugin getSseConnectionPlugin() {
        return sseConnectionPlugin.get();
	}

	/**
	 * Fail safe call to {@link java.lang.Class#forName(String)}
	 * 
	 * @param name
	 * @return Class
	 */
	public static Class loadClass(String name) {
		// Returns null when the class is absent or fails to link; NoClassDefFoundError is wrapped
		// only so it can pass through rethrowIfThreadDeath, which lets it fall through to null.
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			rethrowIfThreadDeath(e);
		} catch (NoClassDefFoundError e) {
			rethrowIfThreadDeath(new Exception(e));
		}
		return null;
	}

	/**
	 * Fail safe call to {@link java.lang.Class#newInstance()}
	 * 
	 * @param name
	 * @return Object
	 */
	public static Object newInstanceOf(String name) {
		// Any of the four caught failures, such as a missing class or no accessible no-arg
		// constructor, yields null.
		try {
			Class clazz = Class.forName(name);
			return clazz.newInstance();
		} catch (ClassNotFoundException e) {
			rethrowIfThreadDeath(e);
		} catch (IllegalAccessException e) {
			rethrowIfThreadDeath(e);
		} catch (InstantiationException e) {
			rethrowIfThreadDeath(e);
		} catch (NoClassDefFoundError e) {
			rethrowIfThreadDeath(new Exception(e));
		}
		return null;
	}

	/**
	 * @see Class#getMethod(String, Class...)
	 * @param clazz
	 * @param methodName
	 * @return Method Null if any error occurs, otherwise a Method that takes no arguments.
	 */
	public static Method findNoArgMethod(final Class clazz, final String methodName) {
		try {
			// A null parameter-type array counts as empty, so only a public method taking no
			// arguments, inherited ones included, matches; a null clazz or name ends in null via
			// the NullPointerException catch.
			return clazz.getMethod(methodName, (Class[])null);
		} catch (NoSuchMethodException e) {
			rethrowIfThreadDeath(e);
		} catch (NullPointerException e) {
			rethrowIfThreadDeath(e);
		} catch (SecurityException e) {
			rethrowIfThreadDeath(e);
		}
		return null;
	}

	/**
	 * Reads to end of stream in 1024-byte chunks but does not close it; the caller owns the
	 * stream. Any failure, IOException included, is rethrown unchanged though undeclared, via
	 * sneakyThrows.
	 */
	public static String readStream(InputStream stream) {
		try {
			final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			final byte[] data = new byte[1024];
			for (int count; (count = stream.read(data)) != -1;) {
				buffer.write(data, 0, count);
			}
			// Decoding only after all bytes are gathered keeps a multi-byte UTF-8 character split
			// across two chunks intact.
			final byte[] dataBuffer = buffer.toByteArray();
			return bytesToString(dataBuffer);
		} catch (Throwable t) {
			throw sneakyThrows(t);
		}
	}

	/**
	 * Reads the content at the given URL as a UTF-8 string, closing the
	 * stream afterwards.
	 * 
	 * @param url
	 * @return String
	 * @throws IOException
	 */
	public static String readUrl(final URL url) throws IOException {
		InputStream stream = null;
		try {
			// Opens through Firebase Performance's wrapper so the request is monitored; the
			// finally block closes the stream even if reading fails, and closeStream tolerates
			// null when opening threw.
			stream = FirebasePerfUrlConnection.openStream(url);
			return Utils.readStream(stream);
		} finally {
			closeStream(stream);
		}
	}

	public static String bytesToString(byte[] bytes) {
		if (bytes == null) {
			return null;
		} else {
			try {
				// UTF-8 is a charset every Java platform must support, so the null branch below is
				// reached only if that guarantee fails.
				return new String(bytes, "UTF8");
			} catch (UnsupportedEncodingException e) {
				return null;
			}
		}
	}

	public static SupportLibrary getSupportLibrary() {
		return supportLibrary.get();
	}

	/**
	 * Returns the user agent reported by the integration service.
	 * 
	 * @return String
	 */
	public static String getSessionIdentifier() {
		// Returns the service's user agent string unchanged.
		return Utils.getIntegrationService().getUserAgent();
	}

	public static String getMenuItemLabel(final MenuItem source) {
		return Utils.toStringOrNull(Utils.getIntegrationService().getMenuItemValue(source));
	}

	public static String getViewLabel(final View source) {
		return Utils.toStringOrNull(Utils.getIntegrationService().getViewValue(source));
	}

	/**
	 * Null is a no-op and a failed close is swallowed, so this is safe to call from finally
	 * blocks.
	 */
	static void closeStream(InputStream stream) {
		if (stream == null)
			return;
		try {
			stream.close();
		} catch (IOException e) {
			rethrowIfThreadDeath(e);
		}
	}

	public static String getItemSelectedValue(AdapterView parent, View view, int position, long id) {
		return Utils.toStringOrNull(Utils.getIntegrationService().getSelectedItemText(parent, view, position, id));
	}

	/**
	 * Reads one byte at a time and appends each value 0–255 as one char, with no charset decoding,
	 * unlike readStream which decodes UTF-8; the stream is not closed.
	 */
	static String readAllChars(final InputStream stream) throws IOException {
		StringBuilder builder = new StringBuilder();
		for (;;) {
			int c = stream.read();
			if (c == -1)
				return builder.toString();
			else
				builder.append((char)c);
		}
	}

	public static String getIndexedValue(Object source, int index) {
		return Utils.toStringOrNull(Utils.getIntegrationService().getListItemText(source, index));
	}

	public static String getVersion() {
		return "9.7.5.371";
	}

	/**
	 * Logs first, then rethrows only a ThreadDeath; every other throwable is swallowed once
	 * logged.
	 */
	public static void reportError(Throwable t) {
		Celebrus.getLogger().logThrowable(t);
		rethrowIfThreadDeath(t);
	}

	static void closeOutputStream(OutputStream stream) {
		if (stream == null)
			return;
		try {
			stream.close();
		} catch (IOException e) {
			rethrowIfThreadDeath(e);
		}
	}

	/**
	 * Lets catch-all blocks keep Thread.stop working: only ThreadDeath escapes, all else returns
	 * normally.
	 */
	public static void rethrowIfThreadDeath(Throwable t) {
		if (t instanceof ThreadDeath) {
			throw (ThreadDeath)t;
		}
	}

	static boolean equalsNullSafe(Object lhs, Object rhs) {
		// The identity check also covers both arguments being null.
		if (lhs == rhs) {
			return true;
		} else if (lhs == null || rhs == null) {
			return false;
		} else {
			return lhs.equals(rhs);
		}
	}

	static void disconnectQuietly(HttpURLConnection conn) {
		if (conn == null)
			return;
		conn.disconnect();
	}

	public static boolean isRecordable(Object element) {
		return !Utils.getIntegrationService().isFragmentExcluded(element);
	}

	public static boolean isSupported() {
		// True when either auto-capture or anonymous mode is on in the current service.
		return Utils.getIntegrationService().isAutoCaptureEnabled() || Utils.getIntegrationService().isAnonymousMode();
	}

	public static void setHttpRequestPlugin(AbstractHttpRequestPlugin value) {
	    httpRequestPlugin.set(value);
	}

	static void closeStreams(InputStream... streams) {
		for (InputStream stream : streams) {
			closeStream(stream);
		}
	}

    public static void setIntegrationService(AbstractIntegrationService value) {
        // Logging comes before validation, so a null attempt is still recorded; it is then
        // rejected and the previous service stays installed.
        Celebrus.getLogger().logApiCall("setIntegrationService", value);
        if (value == null)
            throw new IllegalArgumentException("Cannot set null " + AbstractIntegrationService.class.getName());
        integrationService.set(value);
    }

	/**
	 * Check if the system supports cookies and, hence cookie synchronization.
	 * 
	 * @return boolean
	 */
	public static boolean isCookieSyncAvailable() {
		try {
			// getInstance throws IllegalStateException until CookieSyncManager.createInstance has
			// been called, which is read here as cookies being unavailable.
			CookieSyncManager.getInstance();
			return true;
		} catch (IllegalStateException e) {
			return false;
		}
	}

	public static boolean isExcluded(Object element) {
		return Utils.getIntegrationService().isExcludedObject(element);
	}

	public static boolean isEqual(Object lhs, Object rhs) {
		if (lhs == rhs) {
			return true;
		} else if (lhs == null || rhs == null) {
			return false;
		} else {
			return lhs.equals(rhs);
		}
	}

	public static boolean isViewExcluded(final View source) {
		return Utils.getIntegrationService().isExcludedView(source);
	}

	public static InstrumentationType getInstrumentationType(final View source) {
		return Utils.getIntegrationService().getInstrumentationType(source);
	}

	public static void logVersion() {
		Celebrus.getLogger().logInfo("Celebrus version=9.7.5.371; build date: 15:44:57 on 26-06-2023");
	}

	static void closeOutputStreams(OutputStream... streams) {
		for (OutputStream stream : streams) {
			closeOutputStream(stream);
		}
	}

	static void invokeIntegration(final String[] permissions, final String purposeCode) {
		final AbstractIntegrationService service = Utils.getIntegrationService();
		// Logs the concrete service class so the debug log shows which implementation got the
		// permission request.
		Celebrus.getLogger().logDebug("getIntegrationService()=" + service.getClass());
		service.requestPermissions(permissions, purposeCode);
	}

	/**
	 * Example: original "a=1", token "t" and a type whose state key is "K" give "a=1; tP3P=K"; a
	 * null type keeps only the original, and an empty original with null type gives null.
	 */
	static String buildP3pCookie(String securityToken, String originalValue, ConsentType type) {
		StringBuilder buffer = new StringBuilder();
		if (!TextUtils.isEmpty(originalValue)) {
			buffer.append(originalValue);
		}

		if (type != null) {
			if (buffer.length() > 0) {
				buffer.append("; ");
			}
			buffer.append(securityToken + "P3P=");
			buffer.append(type.getStateKey());
		}

		return buffer.length() == 0 ? null : buffer.toString();
	}

	static String toStringOrNull(final CharSequence nullable) {
		// String.valueOf on a CharSequence returns its toString, so a non-null Spannable becomes
		// plain text.
		return (nullable == null) ? (String)null : String.valueOf(nullable);
	}

	static String formatMethodCall(final String methodName, final Object ... values) {
		// Returns "" when logging is off, so callers skip building the text. Example: ("f", "a",
		// 'b', 3, null) gives f("a", 'b', 3, null); a String[] {"x","y"} prints as [x, y]; a null
		// values array gives f().
		if (!Celebrus.getLogger().isEnabled()) {
			return "";
		}
	
		StringBuilder buffer = new StringBuilder();
		buffer.append(methodName);
		buffer.append("(");
		if (values != null) {
			for (int i = 0, n = values.length; i < n; i++) {
				if (i > 0) {
					buffer.append(", ");
				}
				Object value = values[i];
				String quote = quoteFor(value);
				buffer.append(quote);
				// arrays are printed element by element
				if (value != null && value.getClass().isArray()) {
					buffer.append(Arrays.toString((Object[])value));
				} else {
					buffer.append(String.valueOf(value));
				}
				buffer.append(quote);
			}
		}
		buffer.append(")");
		return buffer.toString();
	}

	static String booleanToString(boolean value) {
		return String.valueOf(value);
	}

	public static ControlType getMenuItemControlType(final MenuItem source) {
		return Utils.getIntegrationService().getMenuItemControlType(source);
	}

	public static UUID parseUuid(String uuid) {
		if (uuid == null || uuid.isEmpty()) {
			return null;
		} else {
			// Inserts dashes into the first run of at least 21 hex digits, grouped 8-4-4-4-rest:
			// "0123456789abcdef0123456789abcdef" becomes "01234567-89ab-cdef-0123-456789abcdef".
			// Dashed input has no such run and is unchanged; UUID.fromString throws
			// IllegalArgumentException on malformed text.
			uuid = uuid.replaceFirst("([0-9a-fA-F]{8})([0-9a-fA-F]{4})([0-9a-fA-F]{4})([0-9a-fA-F]{4})([0-9a-fA-F]+)", "$1-$2-$3-$4-$5");
			return UUID.fromString(uuid);
		}
	}

	public static ControlType getViewControlType(final View source) {
		return Utils.getIntegrationService().getViewControlType(source);
	}

	public static String formatUuidCompact(UUID uuid) {
		// Inverse of parseUuid: the 36-char form becomes 32 hex digits.
		return uuid == null ? null : uuid.toString().replace("-", "");
	}

	static String findCookieValue(String name, String cookies) {
		if (cookies == null)
			return null;
		// Pairs must be separated by exactly "; ". Splitting on the first "=" keeps "=" inside
		// values, pairs without "=" are skipped and the first match wins: name "b" in "a=1; b=x=y"
		// gives "x=y".
		for (String nameValuePair : cookies.split("; ")) {
			String[] nameValue = nameValuePair.split("=", 2);
			if (nameValue.length == 2 && ObjectUtils.equalsNullSafe(name, nameValue[0]))
				return nameValue[1];
		}
		return null;
	}

	public static Object resolveObject(Object value) {
		return Utils.getIntegrationService().unwrapObject(value);
	}

	private static String stripQuery(String url) {
		// Drops everything from the first '?'; a fragment with no '?' before it is kept.
		int queryIndex = url.indexOf('?');
		if (queryIndex != -1)
			url = url.substring(0, queryIndex);
		return url;
	}

	/**
	 * Derives the host part of a URL, without scheme, path, query or port.
	 * 
	 * @param referrer
	 * @return String
	 */
	static String extractHost(String referrer) {
		referrer = stripQuery(referrer);
		int idx = referrer.indexOf("://");
		if (idx != -1)
			referrer = referrer.substring(idx + 3);
		idx = referrer.indexOf('/');
		if (idx != -1)
			referrer = referrer.substring(0, idx);
		idx = referrer.indexOf(":");
		return (idx > -1) ? referrer.substring(0, idx) : referrer;
	}

    /**
     * Erasure turns the cast into a no-op, so the throwable leaves as-is though undeclared; the
     * RuntimeException return type lets callers write throw sneakyThrows(t) and end the branch for
     * the compiler.
     */
    private static <T extends Throwable> RuntimeException sneakyThrows(Throwable t) throws T {
        throw (T) t;
    }

	static String[] splitAndTrim(String str) {
		// Null or empty input gives null, not an empty array. " a, b ,c" gives ["a","b","c"];
		// "a,,b" keeps an empty middle entry, while trailing empty parts are dropped by
		// String.split.
		if (str == null || str.isEmpty())
			return null;

		String[] strings = str.split(",");
		for (int i = 0; i < strings.length; i++) {
			strings[i] = strings[i].trim();
		}
		return strings;
	}

    /**
     * Each wrapper calls the service method shown, which may differ from its own name:
     * getMenuItemValue reads the title and getMenuItemName the description.
     */
    public static String getMenuItemValue(final MenuItem source) {
        return Utils.toStringOrNull(Utils.getIntegrationService().getMenuItemTitle(source));
    }
    public static String getViewValue(final View source) {
        return Utils.toStringOrNull(Utils.getIntegrationService().getViewText(source));
    }
    public static String getMenuItemName(final MenuItem source) {
        return Utils.toStringOrNull(Utils.getIntegrationService().getMenuItemDescription(source));
    }
    public static String getViewName(final View source) {
        return Utils.toStringOrNull(Utils.getIntegrationService().getViewDescription(source));
    }

    public static AbstractHttpRequestPlugin getHttpRequestPlugin() {
	    return httpRequestPlugin.get();
	}

	public static String getMenuItemText(final MenuItem source) {
		return Utils.toStringOrNull(Utils.getIntegrationService().getMenuItemHint(source));
	}

	public static String getViewText(final View source) {
		return Utils.toStringOrNull(Utils.getIntegrationService().getViewHint(source));
	}

	public static AbstractIntegrationService getIntegrationService() {
		return integrationService.get();
	}

	public static String getMenuItemTitle(final MenuItem source) {
		return Utils.toStringOrNull(Utils.getIntegrationService().getMenuItemName(source));
	}

	public static String getViewTitle(final View source) {
		return Utils.toStringOrNull(Utils.getIntegrationService().getViewName(source));
	}

	/**
	 * Maps a null value to {@link JSONObject#NULL}.
	 * 
	 * @param rawValue
	 * @return Object
	 */
	public static Object nullableJsonValue(String rawValue) {
		// JSONObject.put drops a key when given null, while JSONObject.NULL keeps it and stores an
		// explicit JSON null.
		return rawValue == null ? JSONObject.NULL : rawValue;
	}

	public static Object serializeValue(Object element) {
		return Utils.getIntegrationService().unwrapValue(element);
	}

	/**
	 * The private constructor blocks instantiation, so all access goes through static members.
	 */
	private Utils() {
		// Namespace only.
	}
}
