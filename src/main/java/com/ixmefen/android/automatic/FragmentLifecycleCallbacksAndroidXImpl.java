/*
 * Attaches fragment lifecycle tracking to an activity: a FragmentActivity's support fragment
 * manager gets a new FragmentLifecycleCallbacksAndroidXListener, registered recursively so
 * fragments in child managers report too.
 */
package com.ixmefen.android.automatic;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixmefen.android.Utils;

public class FragmentLifecycleCallbacksAndroidXImpl implements ReflectedAutoinstrumentationImpl {

    @Override
    public boolean instrument(Object activity) {
        try {
            FragmentManager fragmentManager = null;

            if (activity instanceof FragmentActivity) {
                fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            }

            if (fragmentManager != null) {

                // Returns true once a manager is found, even when the isDialog check skips
                // registration; anything thrown is reported and gives false.
                if (!Utils.getSupportLibrary().isDialog(fragmentManager)) {
                    fragmentManager.registerFragmentLifecycleCallbacks(new FragmentLifecycleCallbacksAndroidXListener(), true);
                }

                return true;
            }

        } catch (Throwable e) {
            Utils.reportError(e);
        }
        return false;
    }

}
