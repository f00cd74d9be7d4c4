/*
 * Writes Logger events to standard output as one line each: timestamp, tag, a one-letter level (V,
 * I, W, E, or T for throwables) and the message. Stack traces go to standard error through
 * printStackTrace. The private helpers all funnel into printLogLine, which is synchronized because
 * the formatter and the Date instance are shared across calls. logDebug, logWarning and logError
 * keep the base no-op behaviour.
 */
package com.ixmefen.android;

import android.view.View;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StdOutLogger extends Logger {

	/**
	 * SimpleDateFormat is not thread-safe, and this instance is used only inside the synchronized
	 * printLogLine.
	 */
	private final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ");
	/**
	 * Reused for every line by resetting its time, which avoids an allocation per log call. It is
	 * only touched under the instance lock.
	 */
	private final Date currentDate = new Date();

	private void logWarningLine(String tag, String message) {

		logLine("W", tag, message);
	}

	private void logErrorLine(String tag, String message) {

		logLine("E", tag, message);
	}

	private void logExceptionLine(String tag, String message, Exception e) {

		printLogLine("E", tag, message, e);
	}

	/**
	 * Wraps the Throwable in a new Exception to fit printLogLine's parameter. The printed trace
	 * shows the wrapper with the original as its cause.
	 */
	private void logThrowableLine(String tag, String message, Throwable t) {

		printLogLine("T", tag, message, new Exception(t));
	}

	private void logInfoLine(String tag, String message) {

		logLine("I", tag, message);
	}

	/**
	 * Re-entering the synchronized printLogLine is allowed because Java monitors are reentrant.
	 */
	private synchronized void logLine(String level, String tag, String message) {

		printLogLine(level, tag, message, null);
	}

	/**
	 * A null message leaves only the timestamp, tag and level. For an exception, the line is
	 * printed first and its stack trace follows on System.err.
	 */
	private synchronized void printLogLine(String level, String tag, String message, Exception e) {

		StringBuilder sb = new StringBuilder();

		currentDate.setTime(System.currentTimeMillis());

		sb.append(timestampFormat.format(currentDate)).append(" " + tag + " " + level);

		if (message != null) {
			sb.append(" " + message);
		}

		System.out.println(sb.toString());

		//stick on a stacktrace for anything that has been thrown/caught.
		if (e != null) {
			e.printStackTrace();
		}
	}

	private void logVerboseLine(String tag, String message) {

		logLine("V", tag, message);
	}

	private static final String TAG = "CelebrusApp";

	@Override
	public void logApiCallForUseCase(UseCase useCase, String methodName, Object... parameters) {
		logInfoLine(TAG, "logApiCall/"+ useCase + "/" + Utils.formatMethodCall(methodName, parameters));
	}

	@Override
	public void logApiCall(String methodName, Object... parameters) {
		logInfoLine(TAG, "logApiCall/"+ Utils.formatMethodCall(methodName, parameters));
	}

	@Override
	public void logDataSent(String payload, long startMillis, long completedAtMillis) {

		// Null payloads count as 0 bytes. Otherwise the size uses the platform default charset,
		// and the duration is the difference of the two timestamps.
		logVerboseLine(TAG, "logDatatSent "+ (payload == null ? 0 : payload.getBytes().length) +" bytes; request duration="+ (completedAtMillis - startMillis) +" ms" );
	}

	@Override
	public void logEventQueued() {

		logVerboseLine(TAG, "logEventQueued");
	}

	@Override
	public void logException(Exception e) {

		// The message may be null, in which case the line carries no text before the trace.
		logExceptionLine(TAG, e.getMessage(), e);
	}
	
	@Override
	public void logInfo(String message) {
		logInfoLine(TAG, message);
	}

	@Override
	public void logInstrumentationWarning(String message) {

		logWarningLine(TAG, "logInstrumentationWarning" + "/" + message);
	}

	@Override
	public void logInstrumenting(View view) {
		// String concatenation prints a null view as "null" instead of throwing.
		logVerboseLine(TAG, "logInstrumenting" + "/" + view);
	}

	@Override
	public void logCsaNotInitialized(Method method) {
		logErrorLine(TAG, "logCsaNotInitialized" + "/" + method.getName());
	}

	@Override
	public void logQueueAtCapacityEventDropped() {

		logErrorLine(TAG, "logQueueAtCapacityEventDropped");
	}

	@Override
	public void logThrowable(Throwable t) {

		logThrowableLine(TAG, t.getMessage(), t);
	}

	@Override
	public void logUnlicensedApp(String applicationId) {

		logErrorLine(TAG, "logUnlicensedApp" + "/" + applicationId);
	}

	@Override
	public void logUnlicensedEventDropped() {
		logInfoLine(TAG, "logUnlicensedEventDropped");
	}

	@Override
	public void logUseCase(UseCase useCase, String message) {
		logVerboseLine(TAG, useCase.name() + "/" + message);
	}

	@Override
	public void logVerbose(String message) {
		logVerboseLine(TAG, message);
	}
}
