/*
 * RecyclerView.ViewHolder with binding helpers for a row's child views. Each setter finds the view
 * by id through getView, then sets text, line limits, colour or background, attaches a click
 * listener, or loads an image through the SDK ImageLoader. Image loads can add a placeholder,
 * rounded top corners or a circle crop. Unlike the ListView holder, these setters return nothing
 * and cannot be chained.
 */
package com.melsaria.gxs.mvp.ui.base.holder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.xinhuamm.xinhuasdk.imageloader.loader.ImageLoader;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 描述：查找View Id
 */
public class BaseHolderRecycler extends RecyclerView.ViewHolder {
    /**
     * Holds the same view given to super; this field hides the inherited itemView.
     */
    private View itemView;
    /**
     * Written by getView and read only by setOnclick(int, listener).
     */
    private final SparseArray<View> mViews;

    public BaseHolderRecycler(@NonNull View itemView) {
        super(itemView);
        this.itemView = itemView;
        mViews = new SparseArray<>();
    }

    public <T extends View> T getView(int viewId) {
        // Looks the view up on every call, so the map only records the latest result. The cast is
        // unchecked, and a wrong type throws ClassCastException at the caller.
        View v = itemView.findViewById(viewId);
        mViews.put(viewId, v);
        return (T) v;
    }

    public void setVisble(int viewId, int visble) {
        View view = getView(viewId);
        view.setVisibility(visble);
    }

    public void setText(int viewId, String text) {
        TextView mviews = getView(viewId);
        // Null leaves the previous text, which on a recycled holder belongs to an earlier item.
        if (text != null) {
            mviews.setText(text);
        }
    }

    public void setMaxLines(int viewId, int lines) {
        TextView mviews = getView(viewId);
        // Zero or negative counts are ignored, so any earlier limit stays in effect.
        if (lines > 0) {
            mviews.setMaxLines(lines);
        }
    }

    public void setMinLines(int viewId, int lines) {
        TextView mviews = getView(viewId);
        if (lines > 0) {
            mviews.setMinLines(lines);
        }
    }

    public void setTextSize(@IdRes int viewId, float extSize) {
        TextView mViews = getView(viewId);
        mViews.setTextSize(extSize);
    }

    public void setTextColor(int viewId, ColorStateList textColor) {
        TextView mviews = getView(viewId);
        mviews.setTextColor(textColor);
    }

    public void setTextColor(int viewId, int resId) {
        // The int is passed as a colour value; views that are not TextViews are skipped.
        View view = getView(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(resId);
        }
    }

    public void setImageResource(int viewId, int resId) {
        ImageView mviews = getView(viewId);
        mviews.setImageResource(resId);
    }


    public void setImageLoad(Context mContext, int viewId, String url) {
        ImageView mviews = getView(viewId);
        ImageLoader.with(mContext).load(url).into(mviews);
    }

    public void setImageLoadPlaceHolder(Context mContext, int viewId, String url, int placeImg) {
        ImageView mviews = getView(viewId);
        ImageLoader.with(mContext).load(url).placeHolder(placeImg).into(mviews);
    }

    public void setImageLoad(Context mContext, int viewId, String url, int dimension) {
        ImageView mviews = getView(viewId);
        // Rounds only the top corners, using dimension as the size passed to rectRoundCorner.
        ImageLoader.with(mContext).rectRoundCorner(dimension, RoundedCornersTransformation.CornerType.TOP).load(url).into(mviews);
    }

    public void setImageLoad(Context mContext, int viewId, String url, int dimension,int placeImg) {
        ImageView mviews = getView(viewId);
        ImageLoader.with(mContext).rectRoundCorner(dimension, RoundedCornersTransformation.CornerType.TOP).load(url).placeHolder(placeImg).into(mviews);
    }

    public void setImageLoadCircle(Context mContext, int viewId, String url) {
        ImageView mviews = getView(viewId);
        // Crops the loaded image to a circle.
        ImageLoader.with(mContext).load(url).asCircle().into(mviews);
    }


    public void setImageResources(int viewId, int imageResource) {
        // Any view type works here, since only the background is set.
        View view = getView(viewId);

        view.setBackgroundResource(imageResource);
    }

    public void setImageBitmap(int viewId, Bitmap bm) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bm);
    }

    public void setImageResourceTextView(int viewId, int imageResource) {
        TextView view = getView(viewId);
        view.setBackgroundResource(imageResource);
    }

    public void setOnclick(View.OnClickListener onClickListener) {
        itemView.setOnClickListener(onClickListener);
    }

    public void setOnclick(int viewid, View.OnClickListener onClickListener) {
        // Finds the view directly when getView has not been called for this id; the result is not
        // cached.
        View v = mViews.get(viewid);
        if (null == v) {
            v = itemView.findViewById(viewid);
        }
        v.setOnClickListener(onClickListener);
    }
}
