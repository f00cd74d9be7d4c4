/*
 * Turns fragment lifecycle callbacks into navigation records. Fragments accepted by the support
 * library's isFragment are handled as DialogFragment: they are recorded on start and on pause
 * unless excluded, and their view and dialog are instrumented on start. Other fragments count once
 * per screen change, recorded either as the wrapped manager on pause or as the fragment on view
 * creation. Two static flags stop the callback that follows a record from recording the same
 * change again.
 */
package com.ixmefen.android.automatic;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixmefen.android.Celebrus;
import com.ixmefen.android.DataCaptureType;
import com.ixmefen.android.Utils;

/**
 * This is the instrumentation callbacks for the {@link FragmentManager}.
 * It register callback to get notification on fragment states.
 * which are register as manager's state listener.
 */
public class FragmentLifecycleCallbacksAndroidXListener extends FragmentManager.FragmentLifecycleCallbacks {

    /**
     * Set after a view creation is recorded. The next non-dialog pause or view creation is then
     * skipped instead, and any non-dialog resume clears it. Because it is static, it is shared by
     * every instance of this class and every manager one is registered on.
     */
    private static boolean suppressEvent = false;
    /**
     * Set after a pause records the manager, so the following view creation is skipped: pausing A
     * records the manager, and B's view creation then only clears this flag.
     */
    private static boolean pausedFromManager = false;

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        super.onFragmentPaused(fm, f);

        if (Utils.getSupportLibrary().isFragment(f)) {
            if (!Utils.getIntegrationService().isDialogExcluded(f)) {
                Celebrus.getApi().recordNavigateObject(Utils.getSupportLibrary().unwrap(f), DataCaptureType.AUTOMATIC);
            }
        } else {
            // skip the pause that directly follows a captured view creation
            if (suppressEvent) {
                suppressEvent = false;
                return;
            }
            Celebrus.getApi().recordNavigateObject(Utils.getSupportLibrary().wrap(fm), DataCaptureType.AUTOMATIC);
            pausedFromManager = true;
        }
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        super.onFragmentResumed(fm, f);

        // A resume ends the window in which a pause would be skipped, so the next pause records
        // the manager again.
        if (!Utils.getSupportLibrary().isFragment(f)) {
            if (suppressEvent) {
                suppressEvent = false;
            }
        }
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment f) {
        super.onFragmentStarted(fm, f);

        if (Utils.getSupportLibrary().isFragment(f)) {
            if (!Utils.getIntegrationService().isDialogExcluded(f)) {
                Celebrus.getApi().recordNavigateObject(f, DataCaptureType.AUTOMATIC);
            }
            // The cast relies on isFragment having accepted f. A fresh ListenerStates has no type
            // set, so canAdd allows every listener type on the dialog's views.
            DialogFragment dialogFragment = (DialogFragment) f;
            AutoInstrument.instrumentViewWithStates(dialogFragment.getView(), new ListenerStates());
            // instrument the dialog's content as well
            AutoInstrument.instrumentDialog(dialogFragment.getDialog());
        }
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        super.onFragmentViewCreated(fm, f, v, savedInstanceState);

        // instrument the hosting activity
        Context c = v.getContext();
        if (c instanceof Activity) {
            // Runs for every created fragment view, dialog or not, before any flag is checked.
            AutoInstrument.instrumentActivity((Activity) c);
        }

        if (!Utils.getSupportLibrary().isFragment(f)) {
            if (suppressEvent) {
                suppressEvent = false;
                return;
            }
            // a pause has just captured the screen change
            if (pausedFromManager) {
                pausedFromManager = false;
                return;
            }
            Celebrus.getApi().recordNavigateObject(f, DataCaptureType.AUTOMATIC);
            suppressEvent = true;
        }

    }

}
