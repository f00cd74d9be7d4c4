/*
 * Callback pair for an activity moving to the foreground or the background.
 */
package com.ixmefen.android.ondevice;

import android.app.Activity;

public interface ActivityListener
{
	void onActivityForeground(Activity activity);

	void onActivityBackground(Activity activity);
}
