/*
 * Reports each menu item click as an automatic menu selection, then passes the click on to any
 * held app listener and returns that listener's result.
 */
package com.ixmefen.android.automatic;

import android.view.MenuItem;
import android.view.MenuItem.OnMenuItemClickListener;

import com.ixmefen.android.DataCaptureType;
import com.ixmefen.android.Utils;

public class OnMenuItemClickWrapper implements OnMenuItemClickListener, WrappedListener {
    private OnMenuItemClickListener menuItemClickDelegate;

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean handled = false;
        try {
                AutoInstrument.updateFocusedView(null, false);
                // The record is made before the delegate runs, and the finally block runs the
                // delegate even when recording fails.
                AutoUtils.getCelebrusApi().recordMenuItemSelect(item, null, AutoUtils.getLastSensorEvent(), DataCaptureType.AUTOMATIC);
            } catch (Throwable throwable) {
                    Utils.reportError(throwable);
            } finally {
                    if (this.menuItemClickDelegate != null) {
                            handled = this.menuItemClickDelegate.onMenuItemClick(item);
                            }
                    }
        return handled;
        }
}
