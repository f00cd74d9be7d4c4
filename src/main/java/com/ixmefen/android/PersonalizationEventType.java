/*
 * Three personalization event kinds, with no data or behaviour attached.
 */
package com.ixmefen.android;

public enum PersonalizationEventType {

	CONTENT_ACTIONED,
	CONTENT_CLICKED, 
	CONTENT_CALLBACK;
}
