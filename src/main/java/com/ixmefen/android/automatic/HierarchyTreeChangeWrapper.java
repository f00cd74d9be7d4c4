package com.ixmefen.android.automatic;

import android.view.View;
import android.view.ViewGroup;

import com.ixmefen.android.Utils;

import java.util.WeakHashMap;

/**
 * Wraps view hierarchy change listener to instrument and callback from the tracking surface.
 */
public final class HierarchyTreeChangeWrapper implements ViewGroup.OnHierarchyChangeListener {
    /**
     * Null when the group had no listener before wrapping.
     */
    private final ViewGroup.OnHierarchyChangeListener delegate;

    /**
     * Child views already passed on to the delegate; repeated add callbacks for them are skipped,
     * and only they are handled on removal.
     */
    private final WeakHashMap<View, Boolean> trackedChildren;

    // Flag passed on to the child instrumentation and uninstrumentation.
    private final boolean captureEnabled;

    /**
     * Instances are created only through wrapListener.
     */
    private HierarchyTreeChangeWrapper(ViewGroup.OnHierarchyChangeListener listener, boolean captureEnabled) {
        this.delegate = listener;
        this.captureEnabled = captureEnabled;
        // Weak keys keep detached children from being held in memory by the wrapper.
        this.trackedChildren = new WeakHashMap<View, Boolean>();
    }

    /**
     * Unwrap the HierarchyTreeChangeWrapper
     * @param parent the group whose listener is restored
     */
    public static void unwrapListener(ViewGroup parent) {
        try {
            // if no instrumentation is done for this Listener, just leave it be at this point.
            ViewGroup.OnHierarchyChangeListener l = AutoUtils.getHierarchyChangeListener(parent);
            if (l == null) {
                return;
            }
            // check if the listener is a HierarchyTreeChangeWrapper, and unwrap
            if (l instanceof HierarchyTreeChangeWrapper) {
                HierarchyTreeChangeWrapper cl = (HierarchyTreeChangeWrapper) l;
                // Restores the previous listener, which may be null and then leaves the group with
                // none.
                AutoUtils.setHierarchyChangeListener(parent, cl.delegate);
            }
        } catch (Throwable t) {
            Utils.reportError(t);
        }
    }

    /**
     * Wrap existing OnHierarchyChangeListener to track views and notify delegate listener.
     */
    public static boolean wrapListener(ViewGroup parent, boolean captureSettings) {
        try {
            ViewGroup.OnHierarchyChangeListener listener = AutoUtils.getHierarchyChangeListener(parent);
            // The group is already wrapped. Wrapping again would instrument each added child
            // twice.
            if (listener instanceof HierarchyTreeChangeWrapper) {
                return true;
            }
            
            AutoUtils.setHierarchyChangeListener(parent, new HierarchyTreeChangeWrapper(listener, captureSettings));
            // The wrapper is installed either way. The return value tells whether the group had
            // its own listener.
            return listener != null;
        } catch (Throwable t) {
            Utils.reportError(t);     // log it
            return false;
        }
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        // Children already passed to the delegate are skipped. Children are recorded only when
        // there is a delegate, so without one every add is instrumented again.
        if(trackedChildren.get(child) != null ? trackedChildren.get(child) : false) {
            return;
        }
        try {
            ListenerStates states = new ListenerStates();
            ListenerStates newStates = AutoInstrument.getListenerStates(parent, states);
            AutoInstrument.instrumentViewTree(child, newStates, captureEnabled);
        } catch (Throwable t) {
            Utils.reportError(t);
        } finally {
            // In finally, so the delegate is told even when instrumentation throws.
            if (delegate != null) {
                delegate.onChildViewAdded(parent, child);
                trackedChildren.put(child, true);    // mark as already tracked
            }
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        // Only children recorded on add are handled. With no delegate nothing is recorded, so all
        // removals are ignored.
        if(trackedChildren.get(child) != null ? !trackedChildren.get(child) : true) {
            return;
        }

        try {
            AutoInstrument.instrumentView(child, captureEnabled);
        } catch (Throwable t) {
            Utils.reportError(t);
        } finally {
            if (delegate != null) {
                delegate.onChildViewRemoved(parent, child);
                // Forgetting the child lets a later re-add be processed again.
                trackedChildren.remove(child);
            }
        }
    }
    
}
