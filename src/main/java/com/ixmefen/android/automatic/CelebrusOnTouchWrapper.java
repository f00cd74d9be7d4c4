/*
 * A touch listener installed in place of a view's own touch listener. Each event goes into a
 * GestureDetector and a ScaleGestureDetector, then is handed to the wrapped listener, whose result
 * is returned. The static wrap and restore helpers read the current listener through AutoUtils and
 * swap wrappers in or out. A pinch ending on an ImageView records zoom direction, scale ratio,
 * scroll offset and scaled size. A fling records a pan when the view can scroll, or a swipe when
 * it cannot, unless a pinch happened since the last down. The most recent down event is static and
 * shared by every wrapper, and each record gets its own copy of it.
 */
package com.ixmefen.android.automatic;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.ixmefen.android.CelebrusPrivateApi;
import com.ixmefen.android.Utils;
import com.ixmefen.android.dependencies.GesturesType;

/**
 * An OnTouchListener that detects gestures and delegates to a wrapped OnTouchListener passed
 * to the constructor.
 */
public class CelebrusOnTouchWrapper implements View.OnTouchListener {

    /**
     * Shared by all instances, so it holds the latest down or pointer-down seen by any wrapper,
     * not just this one.
     */
    private static MotionEvent lastDownEvent;
    /** A reference to the wrapped OnTouchListener object. */
    private final View.OnTouchListener wrappedTouchListener;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    private final Context context;

    /**
     * Set when an ImageView is pinched and cleared on each ACTION_DOWN. While set, onFling records
     * nothing, so a pinch is not also reported as a scroll or swipe.
     */
    private boolean scaled = false;

    /**
     * Both gesture listeners are inner classes, so they read and write this wrapper's scaled flag.
     */
    CelebrusOnTouchWrapper(View v, View.OnTouchListener wrappedListener) {
        this.context = v.getContext();
        this.wrappedTouchListener = wrappedListener;

        gestureDetector = new GestureDetector(this.context, new CelebrusOnSimpleGestureListener(v));
        scaleDetector = new ScaleGestureDetector(this.context, new CelebrusOnScaleGestureListener(v));
    }

    /**
     * Multiplies the drawable's intrinsic size by the image matrix scale and rounds. Example: a
     * 200×100 drawable at scale 1.5 gives 300×150.
     */
    private static PointF getScaledImageSize(final ImageView imageView) {
        final float[] matrixValues = getImageMatrixValues(imageView);

        // calculate the scaled dimensions
        final PointF drawableSize = getDrawableSize(imageView);
        final float scaledImageWidth = Math.round(drawableSize.x * matrixValues[Matrix.MSCALE_X]);
        final float scaledImageHeight = Math.round(drawableSize.y * matrixValues[Matrix.MSCALE_Y]);

        return new PointF(scaledImageWidth, scaledImageHeight);
    }

    /**
     * Matrix.getValues fills the nine entries of the 3×3 matrix, indexed by the Matrix.M*
     * constants.
     */
    private static float[] getImageMatrixValues(final ImageView imageView) {
        final float[] matrixValues = new float[9];

        imageView.getImageMatrix().getValues(matrixValues);

        return matrixValues;
    }

    /**
     * Hands out a fresh copy so the recorder never holds the shared instance that the next down
     * event replaces.
     */
    private static MotionEvent copyLastDownEvent() {
        if (lastDownEvent != null ) {
            return MotionEvent.obtain(lastDownEvent);
        }

        return null;
    }

    /**
     * Direction -1 checks left or up, and 1 checks right or down. The result is true if any of the
     * four is possible.
     */
    public static boolean canScrollAny(View view) {
        boolean hasHoriontalScroll = view.canScrollHorizontally(-1) || view.canScrollHorizontally(1);
        boolean hasVerticalScroll = view.canScrollVertically(-1) || view.canScrollVertically(1);
        return !hasVerticalScroll ? hasHoriontalScroll : true;
    }

    private static PointF getDrawableSize(final ImageView imageView) {
        final Drawable drawable = imageView.getDrawable();
        final float drawableWidth = drawable.getIntrinsicWidth();
        final float drawableHeight = drawable.getIntrinsicHeight();

        return new PointF(drawableWidth, drawableHeight);
    }

    /**
     * Divides the rounded scaled size by the intrinsic size, so the ratio equals the matrix scale
     * apart from rounding. Example: width 200 at scale 1.333 gives round(266.6) = 267, and 267 /
     * 200 = 1.335.
     */
    private static PointF getImageScaleRatio(final ImageView imageView) {
        final PointF scaledSize = getScaledImageSize(imageView);
        final PointF drawableSize = getDrawableSize(imageView);
        final float scaleRatioX = scaledSize.x / drawableSize.x;
        final float scaleRatioY = scaledSize.y / drawableSize.y;

        return new PointF(scaleRatioX, scaleRatioY);
    }

    /**
     * Returns the scroll position in a unit that depends on the view type. For an ImageView, the
     * negated matrix translation is converted into drawable pixels. For a ListView, the vertical
     * offset is estimated from the first visible child. Other views use getScrollX and getScrollY.
     */
    private static PointF getScrollOffset(View v) {
        float scrollOffsetX = 0;
        float scrollOffsetY = 0;
        if (v instanceof ImageView) {
            final ImageView imageView = (ImageView)v;

            final float[] matrixValues = getImageMatrixValues(imageView);

            final PointF drawableSize = getDrawableSize(imageView);
            final PointF scaledImageSize = getScaledImageSize(imageView);

            // The viewport origin, from which the image translation is measured.
            final float bounds[] = {0,0};
            // Example: translation -150 with a 200-pixel drawable shown at 300 gives (0 + 150) ×
            // 200 / 300 = 100 drawable pixels.
            scrollOffsetX = (bounds[0] - matrixValues[Matrix.MTRANS_X]) * drawableSize.x / scaledImageSize.x;
            scrollOffsetY = (bounds[1] - matrixValues[Matrix.MTRANS_Y]) * drawableSize.y / scaledImageSize.y;
        } else if(v instanceof ListView) {
            final ListView listView = (ListView) v;
            final View element0 = listView.getChildAt(0);
            // Assumes every row is as tall as the first visible child. Example: position 5, height
            // 40, top -10 gives 10 + 200 = 210.
            final int listViewScrollY = -element0.getTop()
                    + listView.getFirstVisiblePosition() * element0.getHeight();

            scrollOffsetX = 0;
            scrollOffsetY = listViewScrollY;
        } else {
            scrollOffsetX = v.getScrollX();
            scrollOffsetY = v.getScrollY();
        }

        return new PointF(scrollOffsetX, scrollOffsetY);
    }

    /**
     * Only a wrapper is replaced, and it is replaced by the listener it wrapped, which may be null
     * and then clears the touch listener. Any other listener is left as is.
     */
    public static void restoreTouchListener(View view) {
        try {
            View.OnTouchListener onTouchListener = AutoUtils.getOnTouchListener(view);
            if (onTouchListener == null) {
                return;
            }

            if (onTouchListener instanceof CelebrusOnTouchWrapper) {
                CelebrusOnTouchWrapper wrappedTouchListener = (CelebrusOnTouchWrapper) onTouchListener;
                view.setOnTouchListener(wrappedTouchListener.wrappedTouchListener);
            }
        } catch (Throwable error) {
            Utils.reportError(error);
        }
    }

    public static void restoreGroupTouchListener(ViewGroup viewGroup) {
        try {
            View.OnTouchListener onTouchListener = AutoUtils.getOnTouchListener(viewGroup);
            if (onTouchListener == null) {
                return;
            }

            if (onTouchListener instanceof CelebrusOnTouchWrapper) {
                // The group's original listener is put back only when the group's own class
                // declares onTouchEvent.
                if (AutoUtils.overridesOnTouchEvent(viewGroup)) {
                    CelebrusOnTouchWrapper wrappedTouchListener = (CelebrusOnTouchWrapper) onTouchListener;
                    viewGroup.setOnTouchListener(wrappedTouchListener.wrappedTouchListener);
                }
            }
        } catch (Throwable error) {
            Utils.reportError(error);
        }
    }

    /**
     * Because && binds tighter than ||, the first test skips views already holding a wrapper of
     * this class. It also skips views holding any other non-null WrappedListener, except
     * AdapterViewOnItemClickWrapper. Views with no click, long-click, touch or drag listener are
     * skipped, as are views whose class declares its own onTouchEvent. Otherwise the current touch
     * listener, possibly null, is wrapped.
     */
    public static void wrapTouchListener(View view) {
        try {
            View.OnTouchListener onTouchListener = AutoUtils.getOnTouchListener(view);
            if (onTouchListener instanceof CelebrusOnTouchWrapper
                    || onTouchListener != null && onTouchListener instanceof WrappedListener
                    && !(onTouchListener instanceof AdapterViewOnItemClickWrapper)) {
                return;
            }

            if (!AutoUtils.hasViewListeners(view)) {
                return;
            }

            if (AutoUtils.overridesOnTouchEvent(view)) {
                return;
            }

            view.setOnTouchListener(new CelebrusOnTouchWrapper(view, onTouchListener));

        } catch (Throwable error) {
            Utils.reportError(error);
        }
    }

    /**
     * Wraps only when the group's owning Activity declares onTouchEvent. The group gets a wrapper,
     * and so does each direct child that is itself a ViewGroup. Each of those wrappers is built
     * from the parent group and the parent's original listener. Children that are plain views are
     * left alone.
     */
    public static void wrapGroupTouchListeners(ViewGroup viewGroup) {
        try {
            View.OnTouchListener onTouchListener = AutoUtils.getOnTouchListener(viewGroup);
            if (onTouchListener instanceof CelebrusOnTouchWrapper
                    || onTouchListener != null && onTouchListener instanceof WrappedListener
                    && !(onTouchListener instanceof AdapterViewOnItemClickWrapper)) {
                return;
            }

            if (AutoUtils.groupOverridesOnTouchEvent(viewGroup)) {
                viewGroup.setOnTouchListener(new CelebrusOnTouchWrapper(viewGroup, onTouchListener));
                for (int index = (viewGroup.getChildCount() - 1); index >= 0; index -= 1) {
                    View child = viewGroup.getChildAt(index);
                    if (child instanceof ViewGroup) {
                        child.setOnTouchListener(new CelebrusOnTouchWrapper(viewGroup, onTouchListener));
                    }
                }
            }
        } catch (Throwable error) {
            Utils.reportError(error);
        }
    }

    public boolean isScaled() {
        return scaled;
    }

    public void setScaled(boolean scaled) {
        this.scaled = scaled;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            // getAction equals ACTION_DOWN only for the first finger, so a second finger does not
            // clear the scaled flag mid-pinch.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                setScaled(false);
            }

            int action = event.getActionMasked();

            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
                lastDownEvent = MotionEvent.obtain(event);
            }

            // Both detectors see every event, so a two-finger move can drive scroll, fling and
            // scale callbacks at once.
            gestureDetector.onTouchEvent(event);
            scaleDetector.onTouchEvent(event);

        } catch (Throwable error) {
            Utils.reportError(error);
        } finally {
            // Runs even when gesture handling throws, so the wrapped listener always gets the
            // event. Its result decides whether the event is consumed; with no wrapped listener
            // the method returns false.
            final View.OnTouchListener onTouchWrapper = wrappedTouchListener;

            if (onTouchWrapper != null) {
                return onTouchWrapper.onTouch(v, event);
            }
        }

        return false;
    }

    /**
     * Tracks the zoom direction of the current pinch and reports it when the pinch ends.
     */
    public class CelebrusOnScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener {

        private final View view;
        private GesturesType gesture;

        public CelebrusOnScaleGestureListener(final View view) {
            this.view = view;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Each onScale call overwrites the direction, so the last step of the pinch decides
            // it. A factor of exactly 1 counts as zoom out.
            if (detector.getScaleFactor() > 1) {
                gesture = GesturesType.ZOOM_IN;
            } else {
                gesture = GesturesType.ZOOM_OUT;
            }

            if (view instanceof ImageView) {
                setScaled(true);
            }

            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Returning true tells the detector to go on tracking this pinch.
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            // The values are read when the runnable runs on the main thread, not when the pinch
            // ended. Only ImageView pinches are recorded.
            Runnable convertScale = new Runnable() {
                @Override
                public void run() {
                    try {
                        if (view instanceof ImageView) {
                            ImageView imageView = (ImageView)view;

                            PointF scaledImageSize = getScaledImageSize(imageView);
                            PointF scrollOffset = getScrollOffset(view);
                            PointF imageScaleRatio = getImageScaleRatio(imageView);

                            CelebrusPrivateApi celebrusApi = AutoUtils.getCelebrusApi();

                            celebrusApi.recordPinchGesture(gesture, imageScaleRatio.x, imageScaleRatio.y,
                                    scrollOffset.x, scrollOffset.y, scaledImageSize.x, scaledImageSize.y,
                                    copyLastDownEvent(), AutoUtils.getLastSensorEvent());
                        }
                    } catch (Throwable error) {
                        Utils.reportError(error);
                    }
                }
            };

            Utils.getIntegrationService().postToMainThread(convertScale);
        }
    }

    /**
     * Turns flings into pan or swipe records, using the last scroll step as extra data.
     */
    public class CelebrusOnSimpleGestureListener extends GestureDetector.SimpleOnGestureListener {

        private final View view;

        /**
         * Minimum distance in pixels and minimum speed in pixels per second that a fling needs to
         * count as a horizontal swipe; thresholdY plays the same role vertically.
         */
        private final int thresholdX = 100;

        private final int thresholdY = 100;

        private float lastScrollX;
        private float lastScrollY;

        public CelebrusOnSimpleGestureListener(final View view) {
            this.view = view;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // GestureDetector can pass a null first event when the down was not seen; no gesture
            // is recorded then.
            if (e1 != null && e2 != null) {
                final float downX = e1.getX();
                final float downY = e1.getY();
                final float upX = e2.getX();
                final float upY = e2.getY();

                if (!isScaled()) {
                    // A scrollable view gets a pan record, posted to the main thread so the offset
                    // is read after the current event is handled.
                    if (canScrollAny(view)) {
                        Runnable makeScrollRecord = new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    PointF scrollOffset = getScrollOffset(view);

                                    CelebrusPrivateApi celebrusApi = AutoUtils.getCelebrusApi();

                                    celebrusApi.recordPanGesture(GesturesType.SCROLL, lastScrollX, lastScrollY,
                                            scrollOffset.x, scrollOffset.y, velocityX, velocityY,
                                            downX, downY, copyLastDownEvent(), AutoUtils.getLastSensorEvent());
                                } catch (Throwable error) {
                                    Utils.reportError(error);
                                }
                            }
                        };

                        Utils.getIntegrationService().postToMainThread(makeScrollRecord);
                    }

                    if (!canScrollAny(view)) {
                        final float distanceX = Math.abs(downX - upX);
                        final float distanceY = Math.abs(downY - upY);
                        final float velX = Math.abs(velocityX);
                        final float velY = Math.abs(velocityY);
                        GesturesType swipe = null;

                        // Horizontal is tested first, so a fling past both thresholds counts as
                        // left or right. Example: down at x 500, up at x 300, velocity -800 gives
                        // distance 200 and speed 800, both over 100, and downX > upX gives
                        // SWIPE_LEFT.
                        if (velX > thresholdX && distanceX > thresholdX) {
                            if (downX > upX) {
                                swipe = GesturesType.SWIPE_LEFT;
                            } else {
                                swipe = GesturesType.SWIPE_RIGHT;
                            }
                        } else if (velY > thresholdY && distanceY > thresholdY) {
                            if (downY > upY) {
                                swipe = GesturesType.SWIPE_UP;
                            } else {
                                swipe = GesturesType.SWIPE_DOWN;
                            }
                        }

                        if (swipe != null) {
                            // Unlike the pan and pinch records, the swipe is recorded at once on
                            // the calling thread.
                            CelebrusPrivateApi celebrusApi = AutoUtils.getCelebrusApi();

                            celebrusApi.recordSwipeGesture(swipe, lastScrollX, lastScrollY,
                                    velocityX, velocityY, downX, downY,
                                    copyLastDownEvent(), AutoUtils.getLastSensorEvent());
                        }
                    }
                }

                return super.onFling(e1, e2, velocityX, velocityY);
            }

            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Keeps the step between the last two scroll events, which onFling sends as the latest
            // scroll distance.
            lastScrollX = distanceX;
            lastScrollY = distanceY;

            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }
}
