/*
 * Single-method callback that receives events forwarded for on-device processing.
 */
package com.ixmefen.android.ondevice;

import com.ixmefen.android.events.AbstractEvent;

@FunctionalInterface
interface OnDeviceEventHandler { void handle(AbstractEvent event); }
