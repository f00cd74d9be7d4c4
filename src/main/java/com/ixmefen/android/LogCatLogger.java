/*
 * Sends each Logger event to the Android log under one fixed tag. Level follows severity: API
 * calls and general info at info, queue and data events at verbose, instrumentation warnings and
 * missing-initialisation notices at warn, and dropped events and exceptions at error. logWarning,
 * logError and isEnabled keep the base Logger behaviour.
 */
package com.ixmefen.android;

import android.util.Log;
import android.view.View;

import java.lang.reflect.Method;

public class LogCatLogger extends Logger {
	
	/**
	 * Every line from this logger shares this tag, so a single log filter catches all of them.
	 */
	private static final String TAG = "Celebrus";

	@Override
	public void logApiCallForUseCase(UseCase useCase, String methodName, Object... parameters) {
		
		Log.i(TAG, "logApiCall/"+ useCase + "/" + Utils.formatMethodCall(methodName, parameters));
	}
	
	@Override
	public void logApiCall(String methodName, Object... parameters) {
		
		Log.i(TAG, "logApiCall/"+ Utils.formatMethodCall(methodName, parameters));
	}
	
	@Override
	public void logDataSent(String payload, long startMillis, long completedAtMillis) {
		
		// Counts bytes in the platform default charset, and a null payload counts as 0. The
		// duration is completedAtMillis minus startMillis, so 1500 and 1740 give 240 ms.
		Log.v(TAG, "logDatatSent "+ (payload == null ? 0 : payload.getBytes().length) +" bytes; request duration="+ (completedAtMillis - startMillis) +" ms" );
	}

	@Override
	public void logDebug(String message) {

		Log.d(TAG, message);
	}
	
	@Override
	public void logEventQueued() {
		
		Log.v(TAG, "logEventQueued");
	}
	
	@Override
	public void logException(Exception e) {
		
		Log.e(TAG, e.getMessage(), e);
	}


	@Override
	public void logInfo(String message) {
		Log.i(TAG, message);
	}
	
	@Override
	public void logInstrumentationWarning(String message) {
		
		Log.w(TAG, "logInstrumentationWarning" + "/" + message);
	}
	
	@Override
	public void logInstrumenting(View view) {
		// Calls toString directly, so a null view throws NullPointerException, unlike
		// StdOutLogger's string concatenation.
		Log.v(TAG, "logInstrumenting" + "/" + view.toString());
	}

	@Override
	public void logCsaNotInitialized(Method method) {
		Log.w(TAG, "logCsaNotInitialized" + "/" + method.getName());
	}
	
	@Override
	public void logQueueAtCapacityEventDropped() {
		
		Log.e(TAG, "logQueueAtCapacityEventDropped");
	}

	@Override
	public void logThrowable(Throwable e) {
		
		Log.e(TAG, e.getMessage(), e);
	}
	
	@Override
	public void logUnlicensedApp(String applicationId) {
		
		Log.e(TAG, "logUnlicensedApp" + "/" + applicationId);
	}
	
	@Override
	public void logUnlicensedEventDropped() {
		Log.i(TAG, "logUnlicensedEventDropped");
	}
	
	/**
	 * Uses useCase.name(), so a null use case throws here.
	 */
	@Override
	public void logUseCase(UseCase useCase, String message) {
		Log.v(TAG, useCase.name() + "/" + message);
	}
	
	@Override
	public void logVerbose(String message) {
		Log.v(TAG, message);
	}
}
