/*
 * Attaches an instrumenting listener to a material TabLayout, so each tab selection is recorded
 * twice before the app's listener runs: once as a spinner-style selection of the layout and once
 * as a navigation to the tab. wrapTabLayout finds the layout's current listener through its
 * private fields and builds a wrapper around it. It installs that wrapper through a setter found
 * by reflection and cached at class level, then sets the wrapper as the touch listener on every
 * tab view. Unselect and reselect are only forwarded.
 */
package com.ixmefen.android.automatic;

import android.view.MotionEvent;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener;
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener;
import com.google.android.material.tabs.TabLayout.Tab;
import com.ixmefen.android.Celebrus;
import com.ixmefen.android.DataCaptureType;
import com.ixmefen.android.Utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public class OnTabSelectedAndroidXWrapper extends BaseOnTouchWrapper implements OnTabSelectedListener, WrappedListener {
    /**
     * The cached result of the setter lookup, shared by all instances. It stays null until the
     * first wrap attempt.
     */
    private static final AtomicReference cachedSetListenerMethod = new AtomicReference();
    private static final AtomicReference cachedSecondaryMethod = new AtomicReference();
    /**
     * The layout whose title, text, name, value and selected position describe each recorded
     * selection.
     */
    private final TabLayout tabLayout;
    private final OnTabSelectedListener tabSelectedDelegate;

    public OnTabSelectedAndroidXWrapper(TabLayout tabLayout, OnTabSelectedListener tabSelectedDelegate, OnTouchListener touchDelegate) {
        super(touchDelegate);
        this.tabLayout = tabLayout;
        this.tabSelectedDelegate = tabSelectedDelegate;
        }

    /**
     * Tries the single-listener fields mOnTabSelectedListener and mSelectedListener first. It then
     * scans the selectedListeners list for the first WrappedListener, and finally falls back to
     * the selectedListener field. A listener in that list is returned only if it is a wrapper. Any
     * failure, such as a missing field or a null list, is reported and gives null.
     */
    static OnTabSelectedListener findTabListener(TabLayout tabs) {
        try {

            OnTabSelectedListener listener = (OnTabSelectedListener) AutoUtils.getFieldValue(TabLayout.class, tabs, "mOnTabSelectedListener");
            if (listener != null) {
                return listener;
                }
            listener = (OnTabSelectedListener) AutoUtils.getFieldValue(TabLayout.class, tabs, "mSelectedListener");
            if (listener != null) {
                return listener;
                }

            // The list is used only to detect a wrapper that is already installed there.
            ArrayList listeners = (ArrayList) AutoUtils.getFieldValue(TabLayout.class, tabs, "selectedListeners");
            Iterator it = listeners.iterator();
            while (it.hasNext()) {
                Object candidate = it.next();
                if (candidate instanceof WrappedListener) {
                    return (OnTabSelectedListener) candidate;
                    }
                }
            return (OnTabSelectedListener) AutoUtils.getFieldValue(TabLayout.class, tabs, "selectedListener");

            } catch (Throwable th) {
                Utils.reportError(th);
                return null;
                }
        }

    /**
     * Looks up the setter by its short name: first h taking OnTabSelectedListener, then g taking
     * BaseOnTabSelectedListener. It makes the found method accessible and calls it with the
     * wrapper.
     */
    private static void setListenerReflectively(TabLayout tabs, OnTabSelectedListener wrapper) {
        try {

            // The setter is looked up once and cached, including a failed lookup.
            ReflectedMethod reflectedMethod = (ReflectedMethod) cachedSetListenerMethod.get();
            if (reflectedMethod == null) {
                    try {
                        Method method = TabLayout.class.getDeclaredMethod("h", new Class[]{OnTabSelectedListener.class});
                        method.setAccessible(true);
                        reflectedMethod = new ReflectedMethod(true, method);
                        } catch (NoSuchMethodException e) {
                            try {
                                Method fallbackMethod = TabLayout.class.getDeclaredMethod("g", new Class[]{BaseOnTabSelectedListener.class});
                                fallbackMethod.setAccessible(true);
                                reflectedMethod = new ReflectedMethod(true, fallbackMethod);
                                } catch (NoSuchMethodException missing) {
                                        // A setter that cannot be found is cached as invalid, so
                                        // later calls skip the lookup.
                                        reflectedMethod = new ReflectedMethod(false, null);
                                        }
                                }
                    cachedSetListenerMethod.set(reflectedMethod);
                    }
            // When the lookup failed, nothing is installed on the layout itself, yet wrapTabLayout
            // still sets the touch listeners on the tabs.
            if (reflectedMethod.valid) {
                        try {
                            reflectedMethod.method.invoke(tabs, new Object[]{wrapper});
                            return;
                            } catch (InvocationTargetException ignored) {
                            // Invocation failures are ignored.
                            } catch (IllegalAccessException ignored) {
                            // Invocation failures are ignored.
                            }
                }

             } catch (Throwable th) {
                    Utils.reportError(th);
                        }
        }

    /**
     * Acts only when the found listener is not already a wrapper, so repeated calls do not nest
     * wrappers. The found listener, which may be null, becomes the delegate.
     */
    public static void wrapTabLayout(TabLayout tabs) {
        try {
            OnTabSelectedListener listener = findTabListener(tabs);
            OnTouchListener touchListener = AutoUtils.getOnTouchListener(tabs);
            if (!(listener instanceof WrappedListener)) {
                    OnTabSelectedAndroidXWrapper wrapper = new OnTabSelectedAndroidXWrapper(tabs, listener, touchListener);
                    setListenerReflectively(tabs, wrapper);
                    // Tab views are taken as the children of the layout's first child, one per tab
                    // index. Each one gets the wrapper as its touch listener. The touch delegate
                    // passed to the wrapper is the layout's own touch listener, not that of each
                    // tab.
                    for (int i = 0; i < tabs.getTabCount(); i++) {
                        ((ViewGroup) tabs.getChildAt(0)).getChildAt(i).setOnTouchListener(wrapper);
                        }
                    }
            } catch (Throwable th) {
                    Utils.reportError(th);
                        }
        }

    @Override
    public void onTabSelected(Tab tab) {
        try {
                AutoInstrument.updateFocusedView(null, false);
                CharSequence tabText = tab.getText();
                String labelText;
                if (tabText == null) {
                        labelText = null;
                        } else {
                                labelText = String.valueOf(tabText);
                                }
                String parentTitle = Utils.getViewTitle(this.tabLayout);
                String parentText = Utils.getViewText(this.tabLayout);
                String parentName = Utils.getViewName(this.tabLayout);
                String parentValue = Utils.getViewValue(this.tabLayout);
                MotionEvent touchEvent;
                if (getDownEvent() != null) {
                        touchEvent = MotionEvent.obtain(getDownEvent());
                        } else {
                                touchEvent = null;
                                }
                AutoUtils.getCelebrusApi().recordSpinnerSelect(parentTitle, parentText, labelText, parentName, parentValue, this.tabLayout.getSelectedTabPosition(), touchEvent, AutoUtils.getLastSensorEvent(), DataCaptureType.AUTOMATIC);
                Celebrus.getApi().recordNavigateObject(tab, DataCaptureType.AUTOMATIC);
                    } catch(Throwable throwable){
                            Utils.reportError(throwable);
                        } finally {
                              if (this.tabSelectedDelegate != null) {
                                  this.tabSelectedDelegate.onTabSelected(tab);
                                  }
                              setDownEvent(null);
                          }
        }

    @Override
    public void onTabUnselected(Tab tab) {
        if (this.tabSelectedDelegate != null) {
            this.tabSelectedDelegate.onTabUnselected(tab);
                }
        }

    @Override
    public void onTabReselected(Tab tab) {
        if (this.tabSelectedDelegate != null) {
            this.tabSelectedDelegate.onTabReselected(tab);
                }
        }
}
