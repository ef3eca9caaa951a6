// Stand-in for the xinhuasdk MVP framework (com.xinhuamm.xinhuasdk), written from the app's callers.
package com.xinhuamm.xinhuasdk.imageloader.loader;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.xinhuamm.xinhuasdk.imageloader.config.OkHttpGlideLoader;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Loads an image into a view with Glide: ImageLoader.with(context).load(..)[.placeHolder(..)]
 * [.error(..)][.asCircle() | .rectRoundCorner(..)].into(view), the options in any order. Without
 * load() the placeholder is shown. A view that is not an ImageView gets the image as background.
 */
public class ImageLoader {
    private ImageLoader() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context mContext;
        private Object mModel;
        private int mPlaceHolder;
        private int mError;
        private boolean mCircle;
        private int mRadius;
        private RoundedCornersTransformation.CornerType mCornerType;

        Builder(Context context) {
            this.mContext = context;
        }

        /** A URL or path (String), a drawable id (Integer), or anything else Glide loads. */
        public Builder load(Object model) {
            this.mModel = model;
            return this;
        }

        public Builder placeHolder(int resId) {
            this.mPlaceHolder = resId;
            return this;
        }

        public Builder error(int resId) {
            this.mError = resId;
            return this;
        }

        public Builder asCircle() {
            this.mCircle = true;
            return this;
        }

        public Builder rectRoundCorner(int radius, RoundedCornersTransformation.CornerType cornerType) {
            this.mRadius = radius;
            this.mCornerType = cornerType == null ? RoundedCornersTransformation.CornerType.ALL : cornerType;
            return this;
        }

        public void into(View view) {
            if (view == null || mContext == null) {
                return;
            }
            if (mContext instanceof Activity && ((Activity) mContext).isDestroyed()) {
                return;
            }
            OkHttpGlideLoader.install(mContext);
            RequestOptions options = new RequestOptions();
            if (mPlaceHolder != 0) {
                options = options.placeholder(mPlaceHolder);
            }
            if (mError != 0) {
                options = options.error(mError);
            }
            if (mCircle) {
                options = options.circleCrop();
            } else if (mRadius > 0) {
                options = options.transform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCornersTransformation(mRadius, 0, mCornerType)));
            }
            RequestBuilder<Drawable> request;
            if (mModel instanceof Integer) {
                request = Glide.with(mContext).load((Integer) mModel);
            } else {
                request = Glide.with(mContext).load(mModel);
            }
            request = request.apply(options);
            if (view instanceof ImageView) {
                request.into((ImageView) view);
            } else {
                request.into(new CustomViewTarget<View, Drawable>(view) {
                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {
                        getView().setBackground(placeholder);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        getView().setBackground(errorDrawable);
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        getView().setBackground(resource);
                    }
                });
            }
        }
    }
}
