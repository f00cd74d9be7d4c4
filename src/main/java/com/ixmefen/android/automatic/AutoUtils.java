/*
 * Reflective helpers and shared state for automatic event capture. They read and write private
 * listener fields of View, ViewGroup, TextView, RatingBar and SeekBar, and they check whether a
 * view class or its Activity declares its own touch, draw, drag or focus method. They also hold
 * process-wide values: screen orientations, the last sensor event, and one wrapped listener per
 * view or view group. Field and method lookups go through four static maps that store failures as
 * well as hits, so each key is resolved by reflection only once. On API 14 and later, listener
 * reads go through the nested ListenerInfo object held in View's mListenerInfo; below that they
 * read the field on View itself.
 */
package com.ixmefen.android.automatic;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.SensorEvent;
import android.os.Build;
import android.view.Display;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixmefen.android.Celebrus;
import com.ixmefen.android.CelebrusCsaPrivateApi;
import com.ixmefen.android.CelebrusPrivateApi;
import com.ixmefen.android.UseCase;
import com.ixmefen.android.Utils;
import com.ixmefen.android.dependencies.ObjectUtils;
import com.ixmefen.android.dependencies.OrientationType;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * An internal Utils class used for Auto classes.
 */
public class AutoUtils {

    /** Reflective method cache. */
    private static final Map declaredMethodCache = new HashMap();

    /** Reflective field cache. */
    private static final Map fieldCache = new HashMap();

    /** Reflective listener info reference cache. */
    private static final Map listenerInfoRefCache = new HashMap();

    /** Reflective listener info field cache. */
    private static final Map listenerInfoFieldCache = new HashMap();

    /** The Android version number. */
    private static final AtomicInteger sdkVersion = new AtomicInteger(Build.VERSION.SDK_INT);

    private static final AtomicReference pendingRef = new AtomicReference();

    // The current screen orientation.
    private static final AtomicReference orientationType = new AtomicReference(null);

    private static final AtomicReference displayOrientation = new AtomicReference(null);

    /**
     * Holds the event last passed to setLastSensorEvent; it stays null until the first call.
     */
    private static final AtomicReference lastSensorEvent = new AtomicReference(null);

    /** The wrapped listeners registered per view. */
    private static final WeakHashMap viewListeners = new WeakHashMap();

    /**
     * Maps each ViewGroup to its wrapped listener. Keys are weakly held, so an entry does not keep
     * a detached group alive.
     */
    private static final WeakHashMap viewGroupListeners = new WeakHashMap();

    /** A shared lock object. */
    static final Object lock = new Object();

    /** The 'private' constructor. */
    private AutoUtils() {
    }

    /**
     * Returns true when any one of the click, long-click, touch or drag listeners is set. Each
     * getter returns null when its private field cannot be found, so on such a platform a missing
     * field counts as no listener.
     */
    static boolean hasViewListeners(View view) throws IllegalAccessException {
        View.OnClickListener clickListener = getOnClickListener(view);
        View.OnLongClickListener longClickListener = getOnLongClickListener(view);
        View.OnTouchListener touchListener = getOnTouchListener(view);
        View.OnDragListener dragListener = getOnDragListener(view);
        if ((clickListener != null) || (longClickListener != null) || (touchListener != null) || (dragListener != null)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Gets whether the Android "API level 14" or higher is being used.
     *
     * @return <code>true</code> if the Android "API level 14" or higher is being used,
     *         <code>false</code> otherwise.
     */
    static boolean isApiLevel14OrHigher() {
        // The level comes from getSdkVersion, which holds Build.VERSION.SDK_INT captured at class
        // load.
        return (getSdkVersion() >= 14);
    }

    /**
     * Walks from the object's runtime class up the superclass chain, stopping before View, so
     * View's own methods never count. The cache key is the runtime class plus the method name
     * only; parameter types are not part of it, so one name has one cached answer per class. Each
     * call returns from the cache after the first.
     */
    static boolean hasDeclaredMethod(Object object, String method, Class... parameterTypes) {
        Class declaringClazz = object.getClass();
        final ClassAndFieldNameKey classAndFieldNameKey = new ClassAndFieldNameKey(declaringClazz, method);
        final Boolean cachedValue = (Boolean) declaredMethodCache.get(classAndFieldNameKey);

        if (cachedValue != null) {
            return cachedValue.booleanValue();
        }

        // A level that lacks the method makes getDeclaredMethod throw NoSuchMethodException. The
        // catch reports it and the loop moves to the superclass.
        while (declaringClazz != null && !(declaringClazz == View.class)) {
            try {
                final Method javaMethod = declaringClazz.getDeclaredMethod(method, parameterTypes);

                // getCanonicalName returns null for anonymous and local classes; such classes are
                // never treated as excluded.
                String canonicalName = declaringClazz.getCanonicalName();
                boolean reflectionOnClass;

                if (canonicalName != null) {
                    // If the integration service's isExcludedUrl matches the declaring class name,
                    // the answer is false for the whole chain, even if a superclass further up
                    // declares the method.
                    reflectionOnClass = Utils.getIntegrationService().isExcludedUrl(canonicalName);
                } else {
                    reflectionOnClass = false;
                }

                if ((javaMethod != null) && !reflectionOnClass) {
                    declaredMethodCache.put(classAndFieldNameKey, true);
                    return true;
                } else if (reflectionOnClass) {
                    declaredMethodCache.put(classAndFieldNameKey, false);
                    return false;
                }
            } catch (Throwable error) {
                Utils.reportError(error);
            }

            declaringClazz = declaringClazz.getSuperclass();
        }

        // Reached when the walk hits View or runs past Object without a match; false is cached so
        // the walk is not repeated.
        declaredMethodCache.put(classAndFieldNameKey, false);
        return false;
    }

    /**
     * Unlike hasDeclaredMethod, this looks at the Activity that owns the group rather than at the
     * group's own class. Only groups whose class name starts with android.widget,
     * android.support.design or com.google.android.material are checked. Anything else, including
     * app-defined groups, FrameLayout, ActionMenuView and classes under com.android or
     * android.view, returns false. Example: an android.widget.LinearLayout whose context is an
     * Activity declaring onTouchEvent(MotionEvent) yields true.
     */
    static boolean activityHasMethod(ViewGroup viewGroup, String method, Class... parameterTypes) {
        Class declaringClazz = viewGroup.getClass();

        final String canonicalName = declaringClazz.getCanonicalName();

        if (canonicalName == null || canonicalName.startsWith("com.android") || canonicalName.startsWith("android.view") || canonicalName.startsWith("android.widget.ActionMenuView") || canonicalName.startsWith("android.widget.FrameLayout")) {
            return false;
        }

        try {
            if (canonicalName.startsWith("android.widget") || canonicalName.startsWith("android.support.design") || canonicalName.startsWith("com.google.android.material")) {
                Context context = viewGroup.getContext();
                // A context that is not an Activity throws ClassCastException here; the catch
                // reports it and the method returns false.
                Activity activity = (Activity) context;

                // Only the Activity's own class is searched, not its superclasses; a missing
                // method throws and ends as false.
                final Method javaMethod = activity.getClass().getDeclaredMethod(method, parameterTypes);

                if (javaMethod != null) {
                    return true;
                }
            }
        } catch (Throwable error) {
            Utils.reportError(error);

        }

        return false;
    }

    static boolean overridesOnDrag(Object object) {
        // Each overrides* helper asks hasDeclaredMethod whether a class between the runtime class
        // and View declares the named callback.
        return hasDeclaredMethod(object, "onDragEvent", DragEvent.class);
    }

    static boolean overridesOnDraw(Object object) {
        return hasDeclaredMethod(object, "onDraw", Canvas.class);
    }

    static boolean overridesOnFocusChanged(Object object) {
        return hasDeclaredMethod(object, "onFocusChanged", boolean.class, int.class, Rect.class);
    }

    static boolean overridesOnTouchEvent(Object object) {
        return hasDeclaredMethod(object, "onTouchEvent", MotionEvent.class);
    }

    static boolean groupOverridesOnTouchEvent(ViewGroup viewGroup) {
        // Asks whether the owning Activity, not the group, declares onTouchEvent; see
        // activityHasMethod for which groups qualify.
        return activityHasMethod(viewGroup, "onTouchEvent", MotionEvent.class);
    }

    public static void removeViewListener(View view) {
        viewListeners.remove(view);
    }

    public static void setOrientationType(OrientationType orientation) {
        orientationType.set(orientation);
    }

    public static void setDisplayOrientation(OrientationType displayOrientationType) {
        displayOrientation.set(displayOrientationType);
    }

    /**
     * Returns false without writing when the field does not exist on declaringClazz. An access
     * failure from Field.set is thrown to the caller.
     */
    private static boolean setFieldValue(Class declaringClazz, Object object, String field, Object value) throws IllegalAccessException {
        final ReflectedField reflectedField = getDeclaredField2(declaringClazz, field);

        if (!reflectedField.valid) {
            return false;
        }

        reflectedField.field.set(object, value);
        return true;
    }

    static void setHierarchyChangeListener(ViewGroup viewGroup, ViewGroup.OnHierarchyChangeListener listener) throws IllegalAccessException {
        // Writes ViewGroup's private mOnHierarchyChangeListener directly.
        setFieldValue(ViewGroup.class, viewGroup, "mOnHierarchyChangeListener", listener);
    }

    public static void setLastSensorEvent(SensorEvent event) {
        lastSensorEvent.set(event);
    }

    /**
     * The first listener stored for a view wins. Later calls are ignored until removeViewListener
     * clears the entry. Keys are weak references, so entries vanish once the view is collected.
     */
    public static void putViewListener(View view, WrappedListener listener) {
        final WeakHashMap containerMap = viewListeners;

        if (containerMap.containsKey(view)) {
            return;
        }

        containerMap.put(view, listener);
    }

    /**
     * Same first-wins rule as putViewListener, kept in a separate map for view groups.
     */
    public static void putViewGroupListener(ViewGroup viewGroup, WrappedListener listener) {
        final WeakHashMap containerMap = viewGroupListeners;

        if (containerMap.containsKey(viewGroup)) {
            return;
        }

        containerMap.put(viewGroup, listener);
    }

    static int getSdkVersion() {
        final AtomicInteger containedInt = sdkVersion;

        return containedInt.get();
    }

    static CelebrusPrivateApi getCelebrusApi() {
        return (CelebrusPrivateApi)Celebrus.getApi();
    }

    public static OrientationType getOrientationType() {
        return (OrientationType)orientationType.get();
    }

    /**
     * Combines display rotation with the configuration orientation, where 1 is portrait and 2 is
     * landscape. Rotations 0 and 90 give the plain types; 180 and 270 give the reverse types.
     * Example: rotation 270 with orientation 2 gives LANDSCAPEREVERSE. An undefined configuration
     * orientation, or a rotation outside the four constants, returns null. A missing window
     * manager or display is treated as rotation 0.
     */
    static OrientationType computeOrientation(final Context context) {
        OrientationType lastOrientationType = null;
        Resources resources = context.getResources();
        int old = resources.getConfiguration().orientation;
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display;
        int rotation;

        if (manager != null) {
            display = manager.getDefaultDisplay();
        } else {
            display = null;
        }

        if (display != null) {
            rotation = display.getRotation();
        } else {
            rotation = 0;
        }

        if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90) {
            if (old == 1) {
                lastOrientationType = OrientationType.PORTRAIT;
            } else if (old == 2) {
                lastOrientationType = OrientationType.LANDSCAPE;
            }
        } else if (rotation == Surface.ROTATION_180 || rotation == Surface.ROTATION_270) {
            if (old == 1) {
                lastOrientationType = OrientationType.PORTRAITREVERSE;
            } else if (old == 2) {
                lastOrientationType = OrientationType.LANDSCAPEREVERSE;
            }
        }
        return lastOrientationType;
    }

    static CelebrusCsaPrivateApi getCelebrusCsaApi(UseCase useCase) {
        // Marketing use cases get the marketing API; every other use case gets the
        // legitimate-interest API.
        if (useCase.isMarketing()) {
            return (CelebrusCsaPrivateApi) Celebrus.getMarketingApi();
        } else {
            return (CelebrusCsaPrivateApi) Celebrus.getLegitimateInterestApi();
        }
    }

    public static OrientationType getDisplayOrientation() {
        return (OrientationType)displayOrientation.get();
    }

    /**
     * Resolves a field of the nested class named declaringClazz's name plus "$ListenerInfo". Any
     * failure, such as a missing class or field, caches NOT_VALID, so later calls return it
     * without retrying.
     */
    private static ReflectedField getListenerInfoField(Class declaringClazz, String field) {
        final ClassAndFieldNameKey classAndFieldNameKey = new ClassAndFieldNameKey(declaringClazz, field);
        final Map listenerInfoFieldCache2 = listenerInfoFieldCache;

        final ReflectedField cachedField = (ReflectedField) listenerInfoFieldCache2.get(classAndFieldNameKey);

        if (cachedField != null) {
            return cachedField;
        }

        try {
            final Class listenerClazz = Class.forName(declaringClazz.getName() + "$ListenerInfo");
            final Field javaField = listenerClazz.getDeclaredField(field);

            // Private fields must be made accessible before Field.get or Field.set will work on
            // them.
            if (!javaField.isAccessible()) {
                javaField.setAccessible(true);
            }

            final ReflectedField result = new ReflectedField(true, javaField);
            listenerInfoFieldCache2.put(classAndFieldNameKey, result);

            return result;
        } catch (Throwable error) {
            final ReflectedField result = ReflectedField.NOT_VALID;
            listenerInfoFieldCache2.put(classAndFieldNameKey, result);

            return result;
        }
    }

    /**
     * Returns null when ViewGroup has no such field on this platform.
     */
    static ViewGroup.OnHierarchyChangeListener getHierarchyChangeListener(ViewGroup viewGroup) throws IllegalAccessException {
        return (ViewGroup.OnHierarchyChangeListener) getFieldValue(ViewGroup.class, viewGroup, "mOnHierarchyChangeListener");
    }

    /**
     * Looks the field up only on declaringClazz itself, not its superclasses. A success is cached
     * as a valid entry and a failure as NOT_VALID, so each class-and-name pair is resolved once.
     */
    private static ReflectedField getDeclaredField2(Class declaringClazz, String field) {
        final ClassAndFieldNameKey classAndFieldNameKey = new ClassAndFieldNameKey(declaringClazz, field);
        final Map fieldCache2 = fieldCache;

        ReflectedField cachedField = (ReflectedField) fieldCache2.get(classAndFieldNameKey);

        if (cachedField != null) {
            return cachedField;
        }
        try {
            final Field javaField = declaringClazz.getDeclaredField(field);

            if (!javaField.isAccessible()) {
                javaField.setAccessible(true);
            }

            final ReflectedField result = new ReflectedField(true, javaField);

            fieldCache2.put(classAndFieldNameKey, result);
            return result;
        } catch (Throwable error) {
            final ReflectedField result = ReflectedField.NOT_VALID;
            fieldCache2.put(classAndFieldNameKey, result);

            return result;
        }
    }

    /**
     * Returns null both when the field is missing and when it holds null; callers cannot tell the
     * two apart.
     */
    protected static Object getFieldValue(Class declaringClazz, Object object, String field) throws IllegalAccessException {
        final ReflectedField reflectedField = getDeclaredField2(declaringClazz, field);

        if (!reflectedField.valid) {
            return null;
        }

        return reflectedField.field.get(object);
    }

    /**
     * Takes two reflective steps: first the mListenerInfo object on the view, then the named field
     * inside it. It returns null if either field is missing or if the view has no ListenerInfo
     * yet.
     */
    protected static Object getListenerInfoFieldValue(Class declaringClazz, Object object, String field) throws IllegalAccessException {
        final ReflectedField listenerInfoRef = getListenerInfoRef(declaringClazz);

        if (!listenerInfoRef.valid) {
            return null;
        }

        final Object listenerInfo = listenerInfoRef.field.get(object);

        if (listenerInfo == null) {
            return null;
        }

        final ReflectedField listenerInfoField = getListenerInfoField(declaringClazz, field);

        if (!listenerInfoField.valid) {
            return null;
        }

        Object target = listenerInfoField.field.get(listenerInfo);
        return target;
    }

    /**
     * Caches by class alone, since the field name is always mListenerInfo.
     */
    private static ReflectedField getListenerInfoRef(Class declaringClazz) {
        final Map listenerInfoRefCache2 = listenerInfoRefCache;
        final ReflectedField cachedField = (ReflectedField) listenerInfoRefCache2.get(declaringClazz);

        if (cachedField != null) {
            return cachedField;
        }

        try {
            final Field javaField = declaringClazz.getDeclaredField("mListenerInfo");

            if (!javaField.isAccessible()) {
                javaField.setAccessible(true);
            }

            final ReflectedField result = new ReflectedField(true, javaField);

            listenerInfoRefCache2.put(declaringClazz, result);
            return result;
        } catch (Throwable error) {
            final ReflectedField result = ReflectedField.NOT_VALID;
            listenerInfoRefCache2.put(declaringClazz, result);

            return result;
        }
    }


    /**
     * The four View listener getters share one pattern. From API 14 they read through
     * ListenerInfo; below it they read the same-named field on View.
     */
    static View.OnClickListener getOnClickListener(View view) throws IllegalAccessException {
        if (isApiLevel14OrHigher()) {
            return (View.OnClickListener) getListenerInfoFieldValue(View.class, view, "mOnClickListener");
        } else {
            return (View.OnClickListener) getFieldValue(View.class, view, "mOnClickListener");
        }
    }

    static View.OnDragListener getOnDragListener(View view) throws IllegalAccessException {
        if (isApiLevel14OrHigher()) {
            return (View.OnDragListener) getListenerInfoFieldValue(View.class, view, "mOnDragListener");
        } else {
            return (View.OnDragListener) getFieldValue(View.class, view, "mOnDragListener");
        }
    }

    static View.OnLongClickListener getOnLongClickListener(View view) throws IllegalAccessException {
        if (isApiLevel14OrHigher()) {
            return (View.OnLongClickListener) getListenerInfoFieldValue(View.class, view, "mOnLongClickListener");
        } else {
            return (View.OnLongClickListener) getFieldValue(View.class, view, "mOnLongClickListener");
        }
    }

    /**
     * Reads the listener field declared on RatingBar itself; null when absent.
     */
    static RatingBar.OnRatingBarChangeListener getOnRatingBarChangeListener(RatingBar ratingBar) throws IllegalAccessException {
        return (RatingBar.OnRatingBarChangeListener) getFieldValue(RatingBar.class, ratingBar, "mOnRatingBarChangeListener");
    }

    /**
     * Reads SeekBar's own private field; returns null if SeekBar does not declare it.
     */
    static SeekBar.OnSeekBarChangeListener getOnSeekBarChangeListener(SeekBar seekBar) throws IllegalAccessException {
        return (SeekBar.OnSeekBarChangeListener) getFieldValue(SeekBar.class, seekBar, "mOnSeekBarChangeListener");
    }

    static View.OnTouchListener getOnTouchListener(View view) throws IllegalAccessException {
        if (isApiLevel14OrHigher()) {
            return (View.OnTouchListener) getListenerInfoFieldValue(View.class, view, "mOnTouchListener");
        } else {
            return (View.OnTouchListener) getFieldValue(View.class, view, "mOnTouchListener");
        }
    }

    public static SensorEvent getLastSensorEvent() {
        final AtomicReference containedRef = lastSensorEvent;

        if (containedRef.get() != null) {
            return (SensorEvent)containedRef.get();
        } else {
            return null;
        }
    }

    public static int getStatusBarHeight(Activity activity) {
        return getStatusBarHeightPx(activity.getApplicationContext().getResources());
    }

    /**
     * Returns 0 when the status_bar_height dimension is not found or the lookup throws. An
     * identifier of 0 means not found, hence the greater-than-zero check.
     */
    public static int getStatusBarHeightPx(Resources resources) {
        int result = 0; // Default if status_bar_height id is not found

        try {
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");

            if (resourceId > 0) {
                result = resources.getDimensionPixelSize(resourceId);
            }
        } catch (Throwable error) {
            Utils.reportError(error);
        }

        return result;
    }

    static ArrayList getTextViewListeners(TextView textView) throws IllegalAccessException {
        // Reads TextView's private mListeners list as stored, so changes to it affect the view;
        // null when the field is missing.
        return (java.util.ArrayList) getFieldValue(TextView.class, textView, "mListeners");
    }

    public static WrappedListener getViewListener(View view) {
        return (WrappedListener)viewListeners.get(view);
    }

    public static WrappedListener getViewGroupListener(ViewGroup viewGroup) {
        return (WrappedListener)viewGroupListeners.get(viewGroup);
    }

    private static class ClassAndFieldNameKey {

        /** The class where the field is declared. */
        private final Class ownerClass;

        /** The declared name of the field. */
        private final String fieldName;

        /**
         * Creates a new {@link com.ixmefen.android.automatic.AutoUtils.ClassAndFieldNameKey}.
         *
         * @param ownerClass The owner class.
         * @param fieldName The name of the field.
         */
        public ClassAndFieldNameKey(final Class ownerClass, final String fieldName) {
            // Instances key the reflection caches, so equals and hashCode must compare both parts
            // by value.
            super();

            this.ownerClass = ownerClass;
            this.fieldName = fieldName;
        }

        /**
         * {@inheritDoc}
         *
         */
        @Override
        // The super implementation is not relevant due to the semantics of the class.
        // CHECKSTYLE:OFF
        public boolean equals(final Object obj) {
            // CHECKSTYLE:ON
            if (this == obj) {
                return true;
            }

            // Objects of another class, including subclasses, never match.
            if (!ObjectUtils.haveSameClass(this, obj)) {
                return false;
            }

            final ClassAndFieldNameKey other = (ClassAndFieldNameKey) obj;

            if (!ObjectUtils.equalsNullSafe(this.ownerClass, other.ownerClass)) {
                return false;
            }

            if (!ObjectUtils.equalsNullSafe(this.fieldName, other.fieldName)) {
                return false;
            }

            return true;
        }

        /** {@inheritDoc} */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 7;

            // Combines both parts with prime 31 from seed 7. If both parts are null the result is
            // 31 × (31 × 7) = 6727.
            result = prime * result + ((this.ownerClass == null) ? 0 : this.ownerClass.hashCode());
            result = prime * result + ((this.fieldName == null) ? 0 : this.fieldName.hashCode());

            return result;
        }
    }
}
