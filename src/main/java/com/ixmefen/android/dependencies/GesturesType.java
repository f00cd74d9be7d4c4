package com.ixmefen.android.dependencies;

/**
 * The various gestures/motion events that can be detected by the system.
 * 
 */
public enum GesturesType {
	/**
	 * Values are CamelCase labels and differ from the constant names.
	 */
	SWIPE_UP("SwipeUp"),
	SWIPE_DOWN("SwipeDown"),
	SWIPE_LEFT("SwipeLeft"),
	SWIPE_RIGHT("SwipeRight"),
	ZOOM_IN("ZoomIn"),
	ZOOM_OUT("ZoomOut"),
	SCROLL("Scroll");

	private final String value;

	private GesturesType(final String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
