/*
 * Instruments a material TabLayout so that every tab selection is recorded as a spinner-style
 * selection of the layout and as a navigation to the tab, before the app's own listener sees it.
 * wrapTabLayout reads the current listener from the layout's private fields and wraps it. It
 * installs the wrapper through setOnTabSelectedListener, found by reflection and cached at class
 * level, and makes the wrapper the touch listener of each tab view. The setter's parameter type is
 * chosen at lookup time by searching TabLayout's nested classes.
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
import java.util.concurrent.atomic.AtomicReference;

public class OnTabSelectedWrapper extends BaseOnTouchWrapper implements OnTabSelectedListener, WrappedListener {
    /**
     * The cached setter lookup, shared by all instances. A failed lookup is cached too.
     */
    private static final AtomicReference cachedSetListenerMethod = new AtomicReference();
    private final TabLayout tabLayout;
    private final OnTabSelectedListener tabSelectedDelegate;

    public OnTabSelectedWrapper(TabLayout tabLayout, OnTabSelectedListener tabSelectedDelegate, OnTouchListener touchDelegate) {
        super(touchDelegate);
        this.tabLayout = tabLayout;
        this.tabSelectedDelegate = tabSelectedDelegate;
    }

    /**
     * Returns BaseOnTabSelectedListener if TabLayout declares it as a nested class, otherwise
     * OnTabSelectedListener, otherwise null. The first loop has its own guard because it can throw
     * NoClassDefFoundError; that error is reported and the search goes on with the second loop.
     */
    private static Class findBaseListenerClass() {
        try {
            Class[] classes = TabLayout.class.getDeclaredClasses();
            try {
                for (Class cls : classes) {
                    if (cls.equals(BaseOnTabSelectedListener.class)) {
                        return cls;
                    }
                }
            } catch (NoClassDefFoundError th) {
                Utils.reportError(new Throwable(th));
            }
            for (Class cls2 : classes) {
                if (cls2.equals(OnTabSelectedListener.class)) {
                    return cls2;
                }
            }
        } catch (Throwable th2) {
            Utils.reportError(th2);
        }
        return null;
    }

    /**
     * Checks mOnTabSelectedListener, then mSelectedListener, then selectedListener, and returns
     * the first one that is not null. A failing read is reported and gives null, and wrapTabLayout
     * then builds a wrapper with no delegate.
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
            listener = (OnTabSelectedListener) AutoUtils.getFieldValue(TabLayout.class, tabs, "selectedListener");
            return listener;
        } catch (Throwable th) {
            Utils.reportError(th);
            return null;
        }
    }

    private static void setListenerReflectively(TabLayout tabs, OnTabSelectedListener wrapper) {
        try {
            // The setter is looked up once and cached, including a failed lookup.
            ReflectedMethod reflectedMethod = (ReflectedMethod) cachedSetListenerMethod.get();
            if (reflectedMethod == null) {
                try {
                    // The parameter type comes from findBaseListenerClass, so the method that
                    // matches depends on which listener type TabLayout declares.
                    Method method = TabLayout.class.getDeclaredMethod("setOnTabSelectedListener", new Class[]{findBaseListenerClass()});
                    method.setAccessible(true);
                    reflectedMethod = new ReflectedMethod(true, method);
                } catch (NoSuchMethodException e) {
                    // A setter that cannot be found is cached as invalid. Later calls skip
                    // reflection and install nothing on the layout.
                    reflectedMethod = new ReflectedMethod(false, null);
                }
                cachedSetListenerMethod.set(reflectedMethod);
            }
            if (reflectedMethod.valid) {

                try {
                    reflectedMethod.method.invoke(tabs, new Object[]{wrapper});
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
     * Skipped when the found listener is already a wrapper, so repeated calls do not nest
     * wrappers. Tab views are the children of the layout's first child, indexed by tab number, and
     * each takes the wrapper as its touch listener. The touch delegate passed along is the
     * layout's own touch listener.
     */
    public static void wrapTabLayout(TabLayout tabs) {
        try {
            OnTabSelectedListener listener = findTabListener(tabs);
            OnTouchListener touchListener = AutoUtils.getOnTouchListener(tabs);
            if (!(listener instanceof WrappedListener)) {
                OnTabSelectedWrapper wrapper = new OnTabSelectedWrapper(tabs, listener, touchListener);
                setListenerReflectively(tabs, wrapper);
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
            String labelText = tabText == null ? null : String.valueOf(tabText);
            String parentTitle = Utils.getViewTitle(this.tabLayout);
            String parentText = Utils.getViewText(this.tabLayout);
            String parentName = Utils.getViewName(this.tabLayout);
            String parentValue = Utils.getViewValue(this.tabLayout);
            MotionEvent touchEvent = getDownEvent() != null ? MotionEvent.obtain(getDownEvent()) : null;
            AutoUtils.getCelebrusApi().recordSpinnerSelect(parentTitle, parentText, labelText, parentName, parentValue, this.tabLayout.getSelectedTabPosition(), touchEvent, AutoUtils.getLastSensorEvent(), DataCaptureType.AUTOMATIC);
            Celebrus.getApi().recordNavigateObject(tab, DataCaptureType.AUTOMATIC);
        } catch (Throwable th) {
            Utils.reportError(th);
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
