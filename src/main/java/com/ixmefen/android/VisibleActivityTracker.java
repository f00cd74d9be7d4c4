package com.ixmefen.android;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Tracks the internal application state based on visible activities.
 * 
 *
 */
class VisibleActivityTracker {

    /**
     * @see CopyOnWriteArrayList
     * @see WeakReference
     */
    private final CopyOnWriteArrayList activityReferences = new CopyOnWriteArrayList();
    /**
     * -1 means no tracked activity has gone away yet.
     */
    private final AtomicLong lastHiddenTime = new AtomicLong(-1L);

    /**
     * An activity that was garbage-collected counts as gone, so dropping its entry also stamps the
     * time. The CopyOnWriteArrayList iterator walks a snapshot, so removing during iteration is
     * allowed.
     */
    private void purgeClearedReferences() {
        Iterator it = this.activityReferences.iterator();
        while (it.hasNext()) {
            WeakReference ref = (WeakReference)it.next();
            if (ref.get() == null) {
                if (this.activityReferences.remove(ref)) {
                    this.lastHiddenTime.set(System.currentTimeMillis());
                }
            }
        }
    }

    private WeakReference findReference(Activity activity) {
        // Entries are matched with equals(). A null activity never matches, and trackActivity then
        // adds a reference to null.
        if (activity == null) {
            return null;
        }
        Iterator it = this.activityReferences.iterator();
        while (it.hasNext()) {
            WeakReference ref = (WeakReference)it.next();
            Activity cursor = (Activity)ref.get();
            if (cursor == null) {
                return null;
            } else if (cursor.equals(activity)) {
                return ref;
            }
        }
        return null;
    }

    /**
     * Add an active instance of an host activity.
     * 
     * @param activity
     */
    synchronized void trackActivity(Activity activity) {
        // Purging first means the duplicate check runs against live entries, so an activity
        // already tracked is not added twice.
        purgeClearedReferences();
        if (findReference(activity) == null) {
            WeakReference ref = new WeakReference(activity);
            this.activityReferences.add(ref);
        }
    }

    /**
     * Remove a <i>visible</i> instance of an host activity.
     * 
     * @param activity
     */
    synchronized void untrackActivity(final Activity activity) {
        purgeClearedReferences();
        WeakReference ref = findReference(activity);
        // The time is stamped only when an entry was actually removed; untracking an unknown
        // activity leaves it unchanged.
        if (ref != null && this.activityReferences.remove(ref)) {
            this.lastHiddenTime.set(System.currentTimeMillis());
        }
    }

    /**
     * Time since the last tracked activity went away.
     * 
     * @return long Milliseconds, or -1 while any activity is visible or none has gone yet.
     */
    synchronized long getMillisSinceNoneVisible() {
        // Example: if the last activity went away at t=1000 and it is now 4000 with none visible,
        // the result is 3000.
        if (getVisibleCount() > 0) {
            return -1L;
        }

        final long ts = this.lastHiddenTime.get();
        if (ts == -1L) {
            return -1L;
        } else {
            return System.currentTimeMillis() - ts;
        }
    }

    /**
     * Number of visible activity instances tracked.
     * 
     * @see #purgeClearedReferences()
     */
    synchronized int getVisibleCount() {
        purgeClearedReferences();
        return this.activityReferences.size();
    }

}
