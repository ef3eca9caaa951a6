/*
 * Formats a price string with two absolute text sizes: the first character at defaultSize, and
 * everything from the last decimal point on at pointSize, while the rest keeps the view's text
 * size. Text set in XML is formatted once during construction; later prices must go through
 * setPrice, because plain setText adds no spans.
 */
package com.melsaria.gxs.mvp.ui.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.melsaria.gxs.BaseApplication;
import com.melsaria.gxs.R;
import com.xinhuamm.xinhuasdk.utils.UiUtils;

public class PriceTextView extends AppCompatTextView {

    /**
     * Fallback size of 13dp in pixels, taken from the application context when the field is
     * initialized.
     */
    int defaultSize = UiUtils.dip2px(BaseApplication.application, 13);
    int pointSize = 0;

    AbsoluteSizeSpan span1;
    AbsoluteSizeSpan span2;
    AbsoluteSizeSpan span3;

    public PriceTextView(Context context) {
        this(context,null);
    }

    public PriceTextView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public PriceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PriceTextView, defStyleAttr,0);
        // Index 1 of the styleable overrides defaultSize, and index 0 sets pointSize, which falls
        // back to the possibly overridden defaultSize.
        defaultSize = typedArray.getDimensionPixelSize(1,defaultSize);
        pointSize = typedArray.getDimensionPixelSize(0,defaultSize);
        typedArray.recycle();

        span1 = new AbsoluteSizeSpan(defaultSize);
        span2 = new AbsoluteSizeSpan(pointSize);

        init(context);
    }

    private void init(Context context) {
        if (!TextUtils.isEmpty(getText())){
            setPrice(getText() + "");
        }
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
    }

    public void setPrice(String price){
        if (TextUtils.isEmpty(price)){
            return;
        }
        SpannableString spannableString = new SpannableString(price);
        // For "¥12.50", "¥" (0 to 1) gets defaultSize and ".50" (3 to 6) gets pointSize, leaving
        // "12" at the text size; without a "." only the first character is resized.
        spannableString.setSpan(span1, 0,1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (price.contains(".")){
            int pointIndex = price.lastIndexOf(".");
            spannableString.setSpan(span2, pointIndex,price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannableString);
    }
}
