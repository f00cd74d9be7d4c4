/*
 * Creates the Services instance for a use case, activity, context, local-host switch and
 * application id.
 */
package com.ixmefen.android;

import android.app.Activity;
import android.content.Context;

public interface ServicesFactory {

	Services createServices(UseCase useCase, Activity activity, Context context, boolean useLocalHost, String applicationId);
}
