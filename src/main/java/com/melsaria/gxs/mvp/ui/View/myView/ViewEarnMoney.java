/*
 * A text view that renders an amount with a "¥" prefix, then an optional "赚" and earnings figure,
 * as one SpannableString with colour and size spans per segment. setEarnMoney builds the string
 * while recording each segment's start and end offsets, then applies spans using the size set
 * chosen by typrface. setEarnMoney chooses moneyColor itself on every call, so from setColor only
 * earnColor carries through.
 */
package com.melsaria.gxs.mvp.ui.View.myView;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import com.melsaria.gxs.R;

public class ViewEarnMoney extends AppCompatTextView {
    /**
     * Held for the dimension lookups in setEarnMoney.
     */
    private Context mContext;

    public ViewEarnMoney(Context context) {
        super(context);
        mContext = context;
    }

    public ViewEarnMoney(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public ViewEarnMoney(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public final static String BIG = "big";
    public final static String SMALL = "small";
    public final static String SMALL_MORE = "small_more";
    String moneyColor = "#333333";
    String earnColor = "#ED0000";
    public void setColor(String moneyColor,String earnColor) {
        this.moneyColor = moneyColor;
        this.earnColor = earnColor;
    }

    //上面money下面赚money  @param  typrface大的资产 小的资产 和 更小的资产

    public void setEarnMoney(String money, String earn, String typrface) {
        // Offsets stay 0 for an absent segment, so spans over it cover an empty range.
        int money_start = 0, money_end = 0, earn_start = 0, earn_end = 0;
        String s = "";
        String amount = money;
        if (TextUtils.isEmpty(amount)){
            amount = "";
        }else {
            // 1, the length of the symbol, so the symbol span is [0,1). For money "12.5" and earn
            // "3" the text is "¥12.5赚3" with money_end 5, earn_start 6 and earn_end 7.
            money_start = "¥".length();
            s += "¥";

            s += amount;

            money_end = s.length();
        }

        // Empty earnings show the amount in red; "-1" hides the earnings but keeps the amount
        // grey.
        if (TextUtils.isEmpty(earn)) {
            moneyColor = "#ED0000";
            earn = "";
            s = s + "";
        } else if ("-1".equals(earn)) {
            moneyColor = "#333333";
            earn = "";
            s = s + "";
        } else {
            moneyColor = "#333333";
            if (TextUtils.isEmpty(amount))
                s = s + "赚";
            else
                s = s + "赚";
            earn_start = s.length();
            s = s + earn;
            earn_end = s.length();
        }
        SpannableString ss = new SpannableString(s);
        ForegroundColorSpan fsp1 = new ForegroundColorSpan(Color.parseColor(moneyColor));
        // Colours the symbol and amount together; with no amount the span is empty.
        ss.setSpan(fsp1, 0, money_end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        int bigger = 0, biggerSmall = 0, biggerMore = 0, small = 0;
        // Any other typrface, including null, leaves every size at 0.
        if (BIG.equals(typrface)) {
            bigger = (int) mContext.getResources().getDimension(R.dimen.size10);
            biggerSmall = (int) mContext.getResources().getDimension(R.dimen.size16);
            small = (int) mContext.getResources().getDimension(R.dimen.size15);
            // biggerMore always equals biggerSmall, so the earnings figure matches the amount
            // digits in size.
            biggerMore = biggerSmall;
        }
        if (SMALL.equals(typrface)) {
            bigger = (int) mContext.getResources().getDimension(R.dimen.size10);
            biggerSmall = (int) mContext.getResources().getDimension(R.dimen.size14);
            small = (int) mContext.getResources().getDimension(R.dimen.size13);
            biggerMore = biggerSmall;
        }
        if (SMALL_MORE.equals(typrface)) {
            bigger = (int) mContext.getResources().getDimension(R.dimen.size8);
            biggerSmall = (int) mContext.getResources().getDimension(R.dimen.size12);
            small = bigger;
            biggerMore = biggerSmall;
        }
        if (!TextUtils.isEmpty(amount)) {
            // The symbol gets the smaller size and the digits the larger.
            ss.setSpan(new AbsoluteSizeSpan(bigger), 0, money_start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(biggerSmall), money_start, money_end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(earn)) {
            ForegroundColorSpan fsp2 = new ForegroundColorSpan(Color.parseColor(earnColor));
            // The earnings colour starts at money_end, so it covers "赚" as well; "赚" then gets the
            // small size and the figure biggerMore.
            ss.setSpan(fsp2, money_end, earn_end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(small), money_end, earn_start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(biggerMore), earn_start, earn_end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        this.setText(ss);
    }

}
