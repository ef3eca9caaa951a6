// Stand-in for PictureSelector 2.x's SubsamplingScaleImageView (com.luck.picture.lib): shows a
// (long) picture from a Uri, decoded down-sampled to fit a texture, at the scale of its
// ImageViewState. Without an exact height it is as tall as the scaled picture. It pans and zooms
// (pinch, double tap) when enabled, and a single tap is a click.
package com.luck.picture.lib.widget.longimage;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes the whole picture once, halving it until its longer side is at most 4096 pixels, and
 * draws that one bitmap through an ImageView matrix; the library's view decodes tiles at the
 * resolution the current scale needs, so zooming in here shows no added detail.
 */
public class SubsamplingScaleImageView extends ImageView {

    public static final int ORIENTATION_0 = 0;

    private static final int MAX_BITMAP_SIDE = 4096;

    private boolean mPanEnabled = true;
    private boolean mZoomEnabled = true;
    private boolean mQuickScaleEnabled = true;
    private float mMinScale = 0.1f;
    private float mMaxScale = 2f;
    private int mDoubleTapZoomDuration = 500;
    private int mDoubleTapZoomDpi = 160;
    private int mMinimumScaleType = 1;

    private int mSourceWidth;
    private int mSourceHeight;
    private int mSample = 1;
    private float mInitialScale = 1f;
    private float mScale = 1f;
    private float mTranslateX;
    private float mTranslateY;
    private PointF mPendingCenter;

    private final GestureDetector mGestures;
    private final ScaleGestureDetector mScaleGestures;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        mGestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                performClick();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double-tap zoom here also needs quick scale enabled; in the library, quick scale
                // is the double-tap-and-drag gesture, which this stub lacks, and double-tap zoom
                // depends only on zoom being enabled.
                if (mZoomEnabled && mQuickScaleEnabled && mSourceWidth > 0) {
                    // the double-tap scale shows the picture at the given dpi
                    float zoomed = Math.min(mMaxScale, getResources().getDisplayMetrics().densityDpi / (float) mDoubleTapZoomDpi);
                    // Zooms back out to the starting scale, where the library zooms out to its
                    // minimum scale.
                    float target = mScale < zoomed * 0.9f ? zoomed : mInitialScale;
                    final float focusX = e.getX();
                    final float focusY = e.getY();
                    ValueAnimator animator = ValueAnimator.ofFloat(mScale, target).setDuration(mDoubleTapZoomDuration);
                    animator.addUpdateListener(a -> zoomAround((Float) a.getAnimatedValue(), focusX, focusY));
                    animator.start();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!mPanEnabled) {
                    return false;
                }
                mTranslateX -= distanceX;
                mTranslateY -= distanceY;
                applyMatrix();
                return true;
            }
        });
        mScaleGestures = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (mZoomEnabled) {
                    zoomAround(mScale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                }
                return true;
            }
        });
    }

    public void setQuickScaleEnabled(boolean quickScaleEnabled) {
        mQuickScaleEnabled = quickScaleEnabled;
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        mZoomEnabled = zoomEnabled;
    }

    public void setPanEnabled(boolean panEnabled) {
        mPanEnabled = panEnabled;
    }

    public void setDoubleTapZoomDuration(int durationMs) {
        mDoubleTapZoomDuration = durationMs;
    }

    public void setMinimumScaleType(int scaleType) {
        mMinimumScaleType = scaleType;
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }

    public void setMaxScale(float maxScale) {
        mMaxScale = maxScale;
    }

    public void setDoubleTapZoomDpi(int dpi) {
        mDoubleTapZoomDpi = dpi;
    }

    /**
     * Decodes the picture now; the state's centre point is placed once the view has its size.
     */
    public void setImage(ImageSource imageSource, ImageViewState state) {
        Bitmap bitmap = decode(imageSource);
        if (bitmap == null) {
            return;
        }
        mInitialScale = state.getScale();
        mScale = mInitialScale;
        mPendingCenter = state.getCenter();
        setImageBitmap(bitmap);
        requestLayout();
        applyMatrix();
    }

    private Bitmap decode(ImageSource source) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = getContext().getContentResolver().openInputStream(source.getUri())) {
                BitmapFactory.decodeStream(in, null, options);
            }
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return null;
            }
            mSourceWidth = options.outWidth;
            mSourceHeight = options.outHeight;
            mSample = 1;
            while (Math.max(mSourceWidth, mSourceHeight) / mSample > MAX_BITMAP_SIDE) {
                mSample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = mSample;
            try (InputStream in = getContext().getContentResolver().openInputStream(source.getUri())) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mSourceWidth <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = resolveSize(Math.round(mSourceWidth * mInitialScale), widthMeasureSpec);
        int height = resolveSize(Math.round(mSourceHeight * mInitialScale), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyMatrix();
    }

    private void zoomAround(float scale, float focusX, float focusY) {
        // Only type 3 (custom) uses mMinScale alone; the other types take the smaller of mMinScale
        // and the starting scale, where the library works out the minimum from the view's size
        // (fit inside or crop).
        float min = mMinimumScaleType == 3 ? mMinScale : Math.min(mMinScale, mInitialScale);
        float newScale = Math.max(min, Math.min(mMaxScale, scale));
        mTranslateX = focusX - (focusX - mTranslateX) * newScale / mScale;
        mTranslateY = focusY - (focusY - mTranslateY) * newScale / mScale;
        mScale = newScale;
        applyMatrix();
    }

    /**
     * Keeps the picture centred along a side it does not fill, and over the view along the others.
     */
    private void applyMatrix() {
        int width = getWidth();
        int height = getHeight();
        if (mSourceWidth <= 0 || width == 0 || height == 0) {
            return;
        }
        if (mPendingCenter != null) {
            mTranslateX = width / 2f - mPendingCenter.x * mScale;
            mTranslateY = height / 2f - mPendingCenter.y * mScale;
            mPendingCenter = null;
        }
        mTranslateX = clamp(mTranslateX, width, mSourceWidth * mScale);
        mTranslateY = clamp(mTranslateY, height, mSourceHeight * mScale);
        Matrix matrix = new Matrix();
        matrix.setScale(mScale * mSample, mScale * mSample);
        matrix.postTranslate(mTranslateX, mTranslateY);
        setImageMatrix(matrix);
    }

    private static float clamp(float translate, int viewSize, float imageSize) {
        if (imageSize <= viewSize) {
            return (viewSize - imageSize) / 2f;
        }
        return Math.max(viewSize - imageSize, Math.min(0, translate));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleGestures.onTouchEvent(event);
        mGestures.onTouchEvent(event);
        if (event.getPointerCount() > 1 && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }
}
