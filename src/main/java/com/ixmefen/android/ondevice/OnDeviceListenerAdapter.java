/*
 * Empty bodies for both listener callbacks, so subclasses override only what they need.
 */
package com.ixmefen.android.ondevice;

import com.ixmefen.android.personalization.ContentAction;

import java.util.List;

public abstract class OnDeviceListenerAdapter implements OnDeviceListener {

    @Override
    public void onContentAction(ContentAction action) {}

    @Override
    public void onContentActions(List actions) {}
}
