/*
 * Two instrumentation levels, NONE and ALL, with no behaviour attached.
 */
package com.ixmefen.android;

public enum InstrumentationType {

	NONE, ALL
}
