/*
 * Pages full-screen previews of a list of image URLs for a ViewPager, one inflated page per
 * position. instantiateItem strips any suffix from '@' on, hooks a ProgressManager listener to
 * that URL to show download percent, then loads with Glide: URLs containing ".gif" go straight
 * into the zoomable PhotoView, others load as a Bitmap and, when taller than three times their
 * width, are written as a JPEG into Glide's photo cache directory and shown in a
 * SubsamplingScaleImageView at a scale from getSuitableScale. Tap and long-click listeners are
 * read when a page is created, so they must be set before the pager builds its pages.
 */
package com.melsaria.gxs.mvp.ui.order.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.photoview.OnViewTapListener;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.melsaria.gxs.R;
import com.xinhuamm.xinhuasdk.imageloader.config.GlideApp;
import com.xinhuamm.xinhuasdk.utils.MD5;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.progressmanager.ProgressListener;
import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.progressmanager.body.ProgressInfo;

public class PhotoDetailAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Holds the adapter's own list; setPhotoDatas clears and refills it, so later changes to the
     * caller's list do not reach the pages until setPhotoDatas is called again.
     */
    private ArrayList<String> photoDatas = new ArrayList<>();
    private OnViewTapListener mListener;
    /**
     * Scratch value for the URL of the page being built, rewritten on each instantiateItem call.
     */
    String imgPath = "";

    public PhotoDetailAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces every URL and redraws the pager; a null list throws from addAll after the old
     * entries have already been cleared.
     */
    public void setPhotoDatas(List<String> photoDatas) {
        this.photoDatas.clear();
        this.photoDatas.addAll(photoDatas);
        notifyDataSetChanged();
    }

    private View.OnLongClickListener longClickListener;
    /**
     * Attached only to the PhotoView of pages created after this call; the long-image view never
     * receives it.
     */
    public void setLongClickListener(View.OnLongClickListener listener){
        longClickListener = listener;
    }

    /**
     * Receives taps on the PhotoView and, with coordinates 0,0, clicks on the long-image view;
     * like the long-click listener it only affects pages created afterwards.
     */
    public void setOnPhotoTapListener(OnViewTapListener listener){
        mListener = listener;
    }

    /**
     * Returns null for an empty list or a position at or past the end; the position must not be
     * negative.
     */
    public String getItemData(int position) {
        if (photoDatas != null && photoDatas.size() > 0) {
            if (position < photoDatas.size()) {
                return photoDatas.get(position);
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        return photoDatas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // attachToRoot is false because the view is added to the container explicitly at the end
        // of this method.
        View view = LayoutInflater.from(mContext).inflate(R.layout.picture_image_preview, container, false);
        final TextView tvProgress = view.findViewById(R.id.tvProgress);
        final View animProgress = view.findViewById(R.id.animProgress);
        final PhotoView imageView = view.findViewById(R.id.preview_image);
        // Placeholder shown until Glide delivers the image.
        imageView.setImageResource(R.drawable.default_img_400);
        imageView.setZoomable(true);
        final SubsamplingScaleImageView longImg = view.findViewById(R.id.longImg);


        imgPath = photoDatas.get(position);
        int end=0;
        try {
            end = imgPath.indexOf("@");
        }catch (Exception e){

        }
        if(end!=0 && end !=-1){
            imgPath ="" + imgPath.substring(0,end);
        }
        // the field is overwritten by later pages before this page's image has loaded
        final String path = imgPath;

        // The loading indicator stays visible until a resource arrives; only the success callbacks
        // hide it.
        animProgress.setVisibility(View.VISIBLE);

        // Progress is matched to this page by URL, so the key must be the same stripped string
        // passed to Glide below.
        ProgressManager.getInstance().addResponseListener(imgPath, new ProgressListener() {
            @Override
            public void onProgress(ProgressInfo progressInfo) {
                int percent = progressInfo.getPercent();
                // Readings of 99 or more are not shown, leaving the last lower percentage in the
                // text.
                if(percent<99){
                    tvProgress.setVisibility(View.VISIBLE);
                    tvProgress.setText(""+percent);
                }
            }

            @Override
            public void onError(long id, Exception e) {

            }
        });
        // Any URL containing ".gif" anywhere is loaded as a Drawable directly into the PhotoView
        // so animated images play; the long-image check below applies only to the bitmap path.
        if (imgPath.contains(".gif")) {
            longImg.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            GlideApp.with(mContext).load(imgPath)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            animProgress.setVisibility(View.GONE);
                            // Returning false lets Glide go on and set the drawable on the
                            // PhotoView.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(imageView);
        } else {
            // Caches both the downloaded data and the decoded result on disk, so revisiting a page
            // avoids another download.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            GlideApp.with(mContext).asBitmap().load(imgPath).apply(options).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                }

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    animProgress.setVisibility(View.GONE);
                    int width = resource.getWidth();
                    int height = resource.getHeight();
                    // A picture counts as long when its height exceeds three times its width:
                    // 1000x3001 pixels is long, 1000x3000 is not.
                    int maxLong = 3;
                    boolean isLongImg = height > width * maxLong;
                    imageView.setVisibility(isLongImg ? View.GONE : View.VISIBLE);
                    longImg.setVisibility(isLongImg ? View.VISIBLE : View.GONE);

                    if (isLongImg) {
                        // The file name is the MD5 of this page's own URL, so the same image
                        // always maps to the same cache file; a failed createNewFile is only
                        // logged and saving is still attempted.
                        String name = Glide.getPhotoCacheDir(mContext).getPath() + "/" + MD5.get32MD5Str(path);
                        final File file1 = new File(name);
                        try {
                            file1.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // saveBitmap recycles the bitmap it is given, so it gets a copy and Glide's
                        // cached bitmap stays usable.
                        saveBitmap(resource.copy(resource.getConfig(), false), file1);
                        // The bitmap's pixel width sets the initial zoom of the long view.
                        displayLongPic(Uri.fromFile(file1), longImg, width);
                    } else {
                        imageView.setImageBitmap(resource);
                    }
                }
            });
        }
        // Both listeners are bound now; later setter calls do not reach pages that already exist.
        imageView.setOnViewTapListener(mListener);
        if(longClickListener != null){
            imageView.setOnLongClickListener(longClickListener);
        }


        // The long view forwards plain clicks as a view tap at 0,0, so callers get the same
        // callback for both image kinds.
        longImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null){
                    mListener.onViewTap(v,0,0);
                }
            }
        });

        // The returned view is the key object checked by isViewFromObject and removed by
        // destroyItem.
        container.addView(view, 0);
        return view;
    }

    /**
     * Writes the bitmap as JPEG at quality 100 over the file's contents and recycles it once
     * compressed, so the caller must not use the passed bitmap afterwards; a null bitmap does
     * nothing and open failures are only logged.
     */
    public void saveBitmap(Bitmap bitmap, File file) {
        if (bitmap != null) {
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                bitmap.recycle();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Enables zoom, pan and quick scale between 1x and 5x and opens the image at the computed
     * scale, anchored at the top-left corner with no rotation.
     */
    private void displayLongPic(Uri uri, SubsamplingScaleImageView longImg, int width) {
        longImg.setQuickScaleEnabled(true);
        longImg.setZoomEnabled(true);
        longImg.setPanEnabled(true);
        longImg.setDoubleTapZoomDuration(100);
        longImg.setMinimumScaleType(3);
        longImg.setMinScale(1f);
        longImg.setMaxScale(5.0f);
        longImg.setDoubleTapZoomDpi(2);
        float suitableScale = getSuitableScale(width);
        longImg.setImage(ImageSource.uri(uri), new ImageViewState(suitableScale, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
    }

    /**
     * Chooses the initial scale from the bitmap width: when ScreenUtils.dip2px(width) is wider
     * than the screen it returns screenWidth/width, otherwise dip2px/width. For example, if width
     * 300 converts to 900 on a 1080-pixel screen the scale is 3.0; if width 500 converts to 1500
     * it is 1080/500 = 2.16.
     */
    private float getSuitableScale(int width) {
        int dip2px = ScreenUtils.dip2px(mContext, width);
        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        float maxNum1 = 1.0f;
        return dip2px>screenWidth ?
                (screenWidth*maxNum1/(width*maxNum1)):
                (dip2px*maxNum1/width*maxNum1);
    }
}
