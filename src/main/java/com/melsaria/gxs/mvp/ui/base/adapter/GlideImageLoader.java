/*
 * Image loader for a youth.banner Banner. Each page is a plain ImageView filled by the SDK
 * ImageLoader, and tapping any page opens ActivitySpecial.
 */
package com.melsaria.gxs.mvp.ui.base.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.melsaria.gxs.mvp.ui.special.ActivitySpecial;
import com.youth.banner.loader.ImageLoader;

/**
 *  描述：首页轮播图
 */
public class GlideImageLoader extends ImageLoader{
    private Context mContext;
    public GlideImageLoader(Context mContext){
        this.mContext = mContext;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Fully qualified because the simple name ImageLoader here means the banner superclass.
        // The image is loaded with the constructor's context, not the context argument.
        com.xinhuamm.xinhuasdk.imageloader.loader.ImageLoader.with(mContext).load(path).into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Every page opens the same screen, and path is not passed along.
                Intent intent = new Intent(mContext,ActivitySpecial.class);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        return imageView;
    }
}
