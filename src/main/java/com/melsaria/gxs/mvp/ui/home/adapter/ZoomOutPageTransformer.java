/*
 * Scales ViewPager pages by their distance from the centre. A centred page is full size and pages
 * shrink linearly to 0.8 at one position away. Nearby pages are also nudged a few pixels toward
 * the centre.
 */
package com.melsaria.gxs.mvp.ui.home.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    private static final float MAX_SCALE = 1.0f;
    private static final float MIN_SCALE = 0.8f;

    @Override
    public void transformPage(View page, float position) {
        if (position >= -1 && position <= 1){
            // With position 0.5 the factor is 0.8 + 0.5 * 0.2 = 0.9; at 0 it is 1.0 and at plus or
            // minus 1 it is 0.8.
            float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);
            page.setScaleX(scaleFactor);
            // At exactly 0 neither branch runs, so the page keeps whatever translation it had
            // before.
            if (position > 0){
                // Pages on the right move left and pages on the left move right by twice the scale
                // factor, for example 1.8 pixels at factor 0.9.
                page.setTranslationX(-scaleFactor * 2);
            } else if (position < 0) {
                page.setTranslationX(scaleFactor * 2);
            }
            page.setScaleY(scaleFactor);
        }else {
            // Pages more than one position away stay at the minimum scale.
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        }
    }
}
