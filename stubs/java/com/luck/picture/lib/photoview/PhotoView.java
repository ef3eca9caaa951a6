// Stand-in for PictureSelector 2.x's PhotoView (com.luck.picture.lib): an ImageView that reports
// single taps (OnViewTapListener) and long presses, and, when zoomable, zooms by pinch or double
// tap (1x to 3x) and pans while zoomed.
package com.luck.picture.lib.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private boolean mZoomable = true;
    private OnViewTapListener mViewTapListener;
    private final GestureDetector mGestures;
    private final ScaleGestureDetector mScaleGestures;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mGestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mViewTapListener != null) {
                    mViewTapListener.onViewTap(PhotoView.this, e.getX(), e.getY());
                } else {
                    performClick();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mZoomable) {
                    // A double tap in this stub toggles between 1x and 2x about the tapped point,
                    // unlike PhotoView, whose double tap steps through its minimum, medium and
                    // maximum scales.
                    if (getScaleX() > 1f) {
                        zoomTo(1f, 0, 0);
                    } else {
                        zoomTo(DOUBLE_TAP_SCALE, (getWidth() / 2f - e.getX()) * (DOUBLE_TAP_SCALE - 1),
                                (getHeight() / 2f - e.getY()) * (DOUBLE_TAP_SCALE - 1));
                    }
                }
                return true;
            }

            // Panning stops when the finger lifts, with no fling, unlike PhotoView, which flings a
            // zoomed picture.
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getScaleX() > 1f) {
                    zoomTo(getScaleX(), getTranslationX() - distanceX, getTranslationY() - distanceY);
                    return true;
                }
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
        mScaleGestures = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (mZoomable) {
                    zoomTo(getScaleX() * detector.getScaleFactor(), getTranslationX(), getTranslationY());
                }
                return true;
            }
        });
    }

    public void setZoomable(boolean zoomable) {
        mZoomable = zoomable;
        if (!zoomable) {
            zoomTo(1f, 0, 0);
        }
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        mViewTapListener = listener;
    }

    /**
     * Scales about the centre, keeping the picture over the whole view.
     */
    private void zoomTo(float scale, float dx, float dy) {
        // This stub zooms the whole view through its scale and translation, where PhotoView
        // changes the image matrix instead.
        scale = Math.max(1f, Math.min(MAX_SCALE, scale));
        float maxX = getWidth() * (scale - 1) / 2f;
        float maxY = getHeight() * (scale - 1) / 2f;
        setScaleX(scale);
        setScaleY(scale);
        setTranslationX(Math.max(-maxX, Math.min(maxX, dx)));
        setTranslationY(Math.max(-maxY, Math.min(maxY, dy)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // gestures are read before this view's own zoom, so the picture does not move under the finger
        MotionEvent unzoomed = MotionEvent.obtain(event);
        unzoomed.transform(getMatrix());
        mScaleGestures.onTouchEvent(unzoomed);
        mGestures.onTouchEvent(unzoomed);
        unzoomed.recycle();
        // while zoomed the pager must not take the drag
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(getScaleX() > 1f || event.getPointerCount() > 1);
        }
        return true;
    }
}
