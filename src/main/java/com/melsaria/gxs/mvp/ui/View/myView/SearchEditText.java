/*
 * An edit text that paints a search icon near its left edge and shows a clear icon in the right
 * compound-drawable slot only while it holds text and, when focus tracking is on, has focus. Text
 * changes and focus changes both go through setClearIconVisible, which swaps the right drawable
 * and keeps the other three. A tap released over the clear icon empties the field and fires the
 * cancel callback; gaining focus fires the clear callback. Both callback fields are typed with
 * ClearEditText's interfaces, not the ones nested here.
 */
package com.melsaria.gxs.mvp.ui.View.myView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import com.melsaria.gxs.R;

/**
 * 自定义带搜索按钮的EditText
 */
public class SearchEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    /**
     * Kept separately so the icon can be put back after setClearIconVisible(false) removes it from
     * the compound drawables.
     */
    private Drawable mClearDrawable;
    private Bitmap mSearchBitmap;

    /**
     * 是否响应焦点变化 true 响应 false 不响应 默认为true
     */
    private boolean isOpenFocus = true;

    private ClearEditText.ClearEditClick clearEditClick;
    private ClearEditText.CancelButtonEditClick cancelButtonEditClick;

    public SearchEditText(Context context) {
        this(context, null);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Index 2 is the right drawable, so a drawableRight given in XML is used before the
        // default close icon.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(R.drawable.close_xx);
        }

        mSearchBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_search);

        // setCompoundDrawables draws with whatever bounds the drawable already has, so the
        // intrinsic size must be set here first.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        // Starts hidden; the focus listener and text watcher registered next decide when it
        // appears.
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after super so it sits over the text, 20px from the left and centred vertically:
        // view height 60 with a 30px bitmap gives top 15.
        int iconWidth = mSearchBitmap.getHeight();
        int top = getMeasuredHeight() / 2 - iconWidth / 2;
        canvas.drawBitmap(mSearchBitmap, 20, top, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Slot 2 is null while the clear icon is hidden, so taps there do nothing then.
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Hit area runs from the icon's left edge to the width minus half the right
                // padding: width 500, paddingRight 20, icon 40 accepts x between 440 and 490.
                boolean touchable = event.getX() > (getWidth() - getPaddingRight() - mClearDrawable.getIntrinsicWidth())
                        && (event.getX() < ((getWidth() - getPaddingRight() / 2)));
                if (touchable) {
                    setText("");
                    if (cancelButtonEditClick != null) {
                        cancelButtonEditClick.onClick();
                    }
                }
            }
        }
        // The event still goes to the base class, so cursor placement and focus work as usual
        // after a clear tap.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // With setOpenFocus(false), focus changes neither touch the icon nor fire the clear
        // callback.
        if (isOpenFocus) {
            if (hasFocus) {
                setClearIconVisible(getText().length() > 0);
                if (clearEditClick != null)
                    clearEditClick.onClick();
            } else {
                setClearIconVisible(false);
            }
        }
    }

    public void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        // Order is left, top, right, bottom; only the right slot changes.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1],
                right, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // Runs on every edit, including setText("") from a clear tap, which hides the icon again.
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * 设置晃动动画
     */
    public void setShakeAnimation() {
        this.setAnimation(shakeAnimation(5));
    }


    /**
     * 晃动动画
     * @param counts 1秒钟内晃动多少下
     */
    public static Animation shakeAnimation(int counts){
        // CycleInterpolator swings the 10px offset back and forth counts times over the 1000 ms
        // duration, so 5 gives five shakes in one second.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    public void setOpenFocus(boolean openFocus) {
        this.isOpenFocus = openFocus;
    }

    /**
     * Takes ClearEditText's interface type, so callers implement that one rather than the nested
     * interface below.
     */
    public void setClearEditClick(ClearEditText.ClearEditClick clearEditClick) {
        this.clearEditClick = clearEditClick;
    }

    /**
     * 清空编辑框回调
     */
    public interface ClearEditClick {
        void onClick();
    }

    /**
     * Fired after a tap on the clear icon has emptied the text.
     */
    public void setCancelButtonEditClick(ClearEditText.CancelButtonEditClick cancelButtonEditClick) {
        this.cancelButtonEditClick = cancelButtonEditClick;
    }

    /**
     * 清空编辑框回调
     */
    public interface CancelButtonEditClick {
        void onClick();
    }

}
