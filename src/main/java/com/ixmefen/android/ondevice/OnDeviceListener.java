/*
 * Callback that receives one content action, or a list of them.
 */
package com.ixmefen.android.ondevice;

import com.ixmefen.android.personalization.ContentAction;

import java.util.List;

public interface OnDeviceListener {

    void onContentAction(ContentAction action);

    void onContentActions(List actions);
}
