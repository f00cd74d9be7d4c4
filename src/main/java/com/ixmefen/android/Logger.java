/*
 * Base logger whose methods all do nothing, while isEnabled reports true. Subclasses override only
 * the events they route to an output. Any method left alone stays silent, so callers can invoke
 * every method without checks.
 */
package com.ixmefen.android;

import android.view.View;

import java.lang.reflect.Method;

public class Logger {
	
	/**
	 * Returns true even though this class writes nothing. NullLogger overrides it to false.
	 */
	public boolean isEnabled() { return true; }
	
	/**
	 * Parameters arrive as varargs and are passed on, in the shown subclasses, to
	 * Utils.formatMethodCall.
	 */
	public void logApiCallForUseCase(UseCase useCase, String methodName, Object... parameters) { };
	public void logApiCall(String methodName, Object... parameters) { };
	public void logWarning(String message) { }
	public void logError(String message) { }
	public void logDataSent(String payload, long startMillis, long completedAtMillis) { }
	public void logDebug(String message) { }
	public void logEventQueued() { }
	public void logException(Exception e) { }
	public void logInfo(String message) { }
	public void logInstrumentationWarning(String message) { }
	public void logInstrumenting(View view) { }
	public void logCsaNotInitialized(Method method) { }
	public void logQueueAtCapacityEventDropped() { }
	public void logThrowable(Throwable e) { }
	public void logUnlicensedApp(String applicationId) { }
	public void logUnlicensedEventDropped() { }
	public void logUseCase(UseCase useCase, String message) { }
	public void logVerbose(String message) { }
}
