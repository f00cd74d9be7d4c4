/*
 * Dialog click listener that cancels the dialog whichever button is pressed.
 */
package com.ixmefen.android;

import android.content.DialogInterface;

class DefaultIntegrationServiceClosure implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
