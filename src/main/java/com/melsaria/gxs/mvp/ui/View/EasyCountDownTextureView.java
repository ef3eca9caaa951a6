/*
 * Draws a countdown as three rounded boxes holding two-digit hours, minutes and seconds, separated
 * by colons. The time is held as a count of seconds. A Runnable posted to the view's own queue
 * decrements that count once a second, redraws, and reposts itself until it reaches zero. start()
 * posts the first tick, onDetachedFromWindow removes it, and onDraw splits the count into three
 * fields on every draw.
 */
package com.melsaria.gxs.mvp.ui.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.melsaria.gxs.R;

/**
 * Countdown shown as three boxes "HH:MM:SS". The start time comes from the easyCountHour,
 * easyCountMinute and easyCountSecond attributes; start() ticks it down once a second until
 * it reaches 00:00:00.
 */
public class EasyCountDownTextureView extends View {

    private static final long ONE_SECOND = 1000;

    private long mRemainSeconds;
    /**
     * Guards start() against posting a second tick chain, which would make the count drop twice a
     * second.
     */
    private boolean isRunning;

    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mColonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBoxRect = new RectF();
    private final float mBoxWidth;
    private final float mBoxHeight;
    private final float mColonWidth;
    private final float mCorner;

    /**
     * Decrements only while above zero, so the count never goes negative. It redraws even on the
     * final step so that 00:00:00 appears. It then reposts itself only while time remains; at zero
     * it clears isRunning and the chain ends.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mRemainSeconds > 0) {
                mRemainSeconds--;
            }
            invalidate();
            if (mRemainSeconds > 0) {
                postDelayed(this, ONE_SECOND);
            } else {
                isRunning = false;
            }
        }
    };

    public EasyCountDownTextureView(Context context) {
        this(context, null);
    }

    public EasyCountDownTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyCountDownTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Missing attributes fall back to 0, so a view declared without any of them totals 0
        // seconds, and start() then does nothing.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EasyCountDownTextureView, defStyleAttr, 0);
        int hours = typedArray.getInt(R.styleable.EasyCountDownTextureView_easyCountHour, 0);
        int minutes = typedArray.getInt(R.styleable.EasyCountDownTextureView_easyCountMinute, 0);
        int seconds = typedArray.getInt(R.styleable.EasyCountDownTextureView_easyCountSecond, 0);
        typedArray.recycle();
        // The long literals make the whole sum long. For example, attributes 1, 2 and 5 give 3600
        // + 120 + 5 = 3725 seconds.
        mRemainSeconds = hours * 3600L + minutes * 60L + seconds;

        mBoxWidth = dp(20);
        mBoxHeight = dp(18);
        mColonWidth = dp(8);
        mCorner = dp(2);
        // Boxes and colons share one dark colour; the digits are white so they stand out on the
        // boxes.
        mBoxPaint.setColor(Color.parseColor("#333333"));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(sp(11));
        mColonPaint.setColor(Color.parseColor("#333333"));
        mColonPaint.setTextAlign(Paint.Align.CENTER);
        mColonPaint.setTextSize(sp(11));
    }

    /**
     * Starts ticking; a second call while running does nothing.
     */
    public void start() {
        // A countdown at zero also returns here. Nothing in this class refills mRemainSeconds, so
        // a finished view stays at 00:00:00.
        if (isRunning || mRemainSeconds <= 0) {
            return;
        }
        isRunning = true;
        // The first decrement comes one second after start, so the starting time stays on screen
        // for a full second.
        postDelayed(mTick, ONE_SECOND);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The tick must not outlive the window.
        removeCallbacks(mTick);
        // Clearing the flag lets start() run again after the view is re-attached, resuming from
        // the seconds left.
        isRunning = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The (int) cast truncates fractional pixels. At density 2 this gives 3*40 + 2*16 = 152 px
        // plus padding, which resolveSize caps under AT_MOST or replaces under EXACTLY.
        int width = (int) (mBoxWidth * 3 + mColonWidth * 2) + getPaddingLeft() + getPaddingRight();
        int height = (int) mBoxHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long hours = mRemainSeconds / 3600;
        // For example, 3725 s gives 3725/3600 = 1 hour, 3725%3600 = 125 and 125/60 = 2 minutes,
        // and 3725%60 = 5 seconds, drawn as 01:02:05.
        long minutes = mRemainSeconds % 3600 / 60;
        long seconds = mRemainSeconds % 60;
        String[] parts = {twoDigits(hours), twoDigits(minutes), twoDigits(seconds)};
        float left = getPaddingLeft();
        float top = getPaddingTop();
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Centres the text vertically. ascent is negative and descent positive, so subtracting
        // their mean from the box's middle puts the middle of the glyphs on the box centre.
        float baseline = top + mBoxHeight / 2 - (fm.ascent + fm.descent) / 2;
        for (int i = 0; i < parts.length; i++) {
            mBoxRect.set(left, top, left + mBoxWidth, top + mBoxHeight);
            canvas.drawRoundRect(mBoxRect, mCorner, mCorner, mBoxPaint);
            canvas.drawText(parts[i], mBoxRect.centerX(), baseline, mTextPaint);
            left += mBoxWidth;
            if (i < parts.length - 1) {
                canvas.drawText(":", left + mColonWidth / 2, baseline, mColonPaint);
                left += mColonWidth;
            }
        }
    }

    private static String twoDigits(long value) {
        // Pads single digits only, so 100 hours or more prints with all its digits.
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
