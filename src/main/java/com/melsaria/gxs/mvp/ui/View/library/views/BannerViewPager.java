/*
 * Builds a RelativeLayout that holds an inner ViewPager of advert images and a row of points
 * pinned to its bottom centre. The add* setters only store values. finishConfig converts them from
 * dp, applies padding and margin to the pager, sets a fresh adapter and rebuilds the points, so it
 * must come after them and must be called again for later changes to show. A page-change listener
 * keeps the white point on the selected page, and each image's click reports its position.
 */
package com.melsaria.gxs.mvp.ui.View.library.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melsaria.gxs.mvp.model.entity.home.HomeFloorsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Gallery banner: a pager of advert images with a row of points below them. Configure it
 * in one chain: initBanner(..).addPageMargin(..).addPoint(..).addPointBottom(..)
 * .addRoundCorners(..).finishConfig().addBannerListener(..). Sizes are in dp.
 */
public class BannerViewPager extends RelativeLayout {

    private final ViewPager mViewPager;
    private final LinearLayout mPointLayout;
    /**
     * One point per advert, in page order, rebuilt by finishConfig. The list is empty when there
     * are fewer than two adverts.
     */
    private final List<ImageView> mPoints = new ArrayList<>();

    /**
     * initBanner stores the caller's list reference itself, and the adapter reads it whenever
     * pages are built.
     */
    private List<HomeFloorsEntity.Adverts> mAdverts = new ArrayList<>();
    private boolean isGallery;
    private int mPageMargin;
    private int mSideMargin;
    /**
     * Defaults in dp: 6 dp points sitting 8 dp above the bottom.
     */
    private int mPointSize = 6;
    private int mPointBottom = 8;
    private int mRoundCorners;
    private OnClickBannerListener mBannerListener;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clipping is off on both this layout and the pager, and the pager draws into its padding.
        // That is what lets gallery mode show the neighbouring pages inside the side padding.
        setClipChildren(false);
        mViewPager = new ViewPager(context);
        mViewPager.setClipChildren(false);
        mViewPager.setClipToPadding(false);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPointLayout = new LinearLayout(context);
        mPointLayout.setOrientation(LinearLayout.HORIZONTAL);
        mPointLayout.setGravity(Gravity.CENTER);
        LayoutParams pointParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        pointParams.addRule(ALIGN_PARENT_BOTTOM);
        pointParams.addRule(CENTER_HORIZONTAL);
        addView(mPointLayout, pointParams);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectPoint(position);
            }
        });
    }

    /**
     * isGallery shows the neighbouring pages at the sides (see addPageMargin).
     */
    public BannerViewPager initBanner(List<HomeFloorsEntity.Adverts> adverts, boolean isGallery) {
        // Null becomes an empty list, so later size() calls need no null checks.
        mAdverts = adverts == null ? new ArrayList<HomeFloorsEntity.Adverts>() : adverts;
        this.isGallery = isGallery;
        return this;
    }

    /**
     * pageMargin is the gap between pages; sideMargin, in gallery mode, how much of the
     * neighbouring pages stays visible at each side.
     */
    public BannerViewPager addPageMargin(int pageMargin, int sideMargin) {
        mPageMargin = pageMargin;
        mSideMargin = sideMargin;
        return this;
    }

    public BannerViewPager addPoint(int pointSize) {
        mPointSize = pointSize;
        return this;
    }

    public BannerViewPager addPointBottom(int pointBottom) {
        mPointBottom = pointBottom;
        return this;
    }

    public BannerViewPager addRoundCorners(int roundCorners) {
        mRoundCorners = roundCorners;
        return this;
    }

    /**
     * Applies the configuration and shows the adverts.
     */
    public BannerViewPager finishConfig() {
        // Side padding narrows each page by twice the side margin. For example, sideMargin 30 on a
        // 360 dp pager gives 300 dp pages, with 30 dp minus the page margin of each neighbour in
        // view.
        int side = isGallery ? dp(mSideMargin) : 0;
        mViewPager.setPadding(side, 0, side, 0);
        mViewPager.setPageMargin(dp(mPageMargin));
        // Keeps up to 3 pages on each side alive, fewer when there are fewer adverts, and never
        // below 1. For example, 2 adverts give 2 and 10 give 3.
        mViewPager.setOffscreenPageLimit(Math.max(1, Math.min(3, mAdverts.size())));
        mViewPager.setAdapter(new BannerAdapter());

        mPointLayout.removeAllViews();
        mPoints.clear();
        // Reuses the params from the constructor, so the bottom and centre rules stay in place.
        LayoutParams pointParams = (LayoutParams) mPointLayout.getLayoutParams();
        pointParams.bottomMargin = dp(mPointBottom);
        mPointLayout.setLayoutParams(pointParams);
        // A single advert needs no points.
        if (mAdverts.size() > 1) {
            for (int i = 0; i < mAdverts.size(); i++) {
                ImageView point = new ImageView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(mPointSize), dp(mPointSize));
                // Half a point of margin on each side leaves one full point size between
                // neighbours, so 6 dp points sit 6 dp apart.
                params.leftMargin = dp(mPointSize) / 2;
                params.rightMargin = dp(mPointSize) / 2;
                mPointLayout.addView(point, params);
                mPoints.add(point);
            }
        }
        // Marks the point for the page already shown, which no page change has reported yet.
        selectPoint(mViewPager.getCurrentItem());
        return this;
    }

    public BannerViewPager addBannerListener(OnClickBannerListener listener) {
        mBannerListener = listener;
        return this;
    }

    private void selectPoint(int position) {
        for (int i = 0; i < mPoints.size(); i++) {
            // Creates a new oval for every point on each call: white for the selected position and
            // half-transparent white for the rest. A position past the last point marks none.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(i == position ? Color.WHITE : Color.parseColor("#80ffffff"));
            mPoints.get(i).setImageDrawable(drawable);
        }
    }

    private int dp(int value) {
        // The cast truncates, so fractional pixel sizes round down.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mAdverts.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // With corners, CenterCrop runs before RoundedCorners so the rounding applies to the
            // cropped image. The radius is in dp as well.
            RequestOptions options = mRoundCorners > 0
                    ? new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(dp(mRoundCorners)))
                    : new RequestOptions().centerCrop();
            Glide.with(container.getContext()).load(mAdverts.get(position).img).apply(options).into(imageView);
            // position is final and captured per page, so each image reports the index it was
            // built for.
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBannerListener != null) {
                        mBannerListener.onBannerClick(position);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The pages are the ImageViews themselves, which matches the identity check in
            // isViewFromObject.
            container.removeView((View) object);
        }
    }

    public interface OnClickBannerListener {
        void onBannerClick(int index);
    }
}
