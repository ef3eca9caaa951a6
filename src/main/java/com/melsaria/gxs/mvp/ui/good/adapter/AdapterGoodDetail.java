/*
 * Builds the scrolling goods detail list as a multi-type adapter. Callers register a layout per
 * item type with addDetailItem, and convert routes each GoodDetailContentEntity by its index to
 * either an image strip or a parameter table. The image path inflates one row per URL and reports
 * download percentage through ProgressManager listeners keyed by that URL. It then loads through
 * Glide: GIFs go straight into a PhotoView, while tall bitmaps are written as JPEG into Glide's
 * photo cache directory and shown in a subsampling view. The parameter path rebuilds grouped
 * key/value rows from scratch on every bind.
 */
package com.melsaria.gxs.mvp.ui.good.adapter;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.model.entity.good.GoodDetailParamEntity;
import com.melsaria.gxs.mvp.model.entity.good.GoodDetailParamItemEntity;
import com.melsaria.gxs.mvp.ui.good.entity.GoodDetailContentEntity;
import com.xinhuamm.xinhuasdk.imageloader.config.GlideApp;
import com.xinhuamm.xinhuasdk.imageloader.loader.ImageLoader;
import com.xinhuamm.xinhuasdk.utils.MD5;
import com.xinhuamm.xinhuasdk.utils.UiUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import me.jessyan.progressmanager.ProgressListener;
import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.progressmanager.body.ProgressInfo;

public class AdapterGoodDetail extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Passes null as the initial data, so rows are supplied later through addDetailItem.
     */
    public AdapterGoodDetail() {
        super(null);
    }


    /**
     * Registers the layout for the entity's item type before appending the entity, so the base
     * adapter knows which layout to inflate when that row is created.
     */
    public void addDetailItem(int layoutResId, MultiItemEntity mData) {
        addItemType(mData.getItemType(), layoutResId);
        addData(mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Items of type 999 and above get no binding here. Below that, only
        // GoodDetailContentEntity rows are bound: index 1 selects the image list, index 2 the
        // parameter table, and any other index is left unbound.
        if (item.getItemType() < 999) {
            if (item instanceof GoodDetailContentEntity) {
                switch (((GoodDetailContentEntity) item).getIndex()) {
                    case 1:
                        bindDetailContent(helper, item);
                        break;
                    case 2:
                        bindParamContent(helper, item);
                        break;
                }
            }

        }

    }

    private void bindDetailContent(BaseViewHolder helper, MultiItemEntity item) {
        LinearLayout llImgContainer = helper.getView(R.id.llImgContainer);
        // Clears the children of a possibly recycled holder first; without this, a reused row
        // would keep the previous item's images and append the new ones after them.
        llImgContainer.removeAllViews();
        GoodDetailContentEntity contentEntity = (GoodDetailContentEntity) item;
        // Data must be an ArrayList of image URLs; anything else leaves the container empty.
        // Each URL appends its own child view in list order.
        if (contentEntity.getData() instanceof ArrayList) {
            ArrayList<String> imgs = (ArrayList<String>) contentEntity.getData();
            for (int i = 0; i < imgs.size(); i++) {
                String imgPath = imgs.get(i);
                bindDetailImg(imgPath, llImgContainer);
            }
        }
    }

    private void bindDetailImg(String imgPath, ViewGroup llImgContainer) {
        // Inflates against the container with attachToRoot false, so the row gets layout params
        // suited to the container but is added only at the end of this method.
        View view = LayoutInflater.from(mContext).inflate(R.layout.good_detail_images, llImgContainer, false);
        final TextView tvProgress = view.findViewById(R.id.tvProgress);
        final View animProgress = view.findViewById(R.id.animProgress);
        PhotoView imageView = view.findViewById(R.id.preview_image);
        // Sizes the photo view to the full screen width and turns off its pinch zoom.
        imageView.getLayoutParams().width = UiUtils.getScreenWidth(mContext);
        imageView.setZoomable(false);
        final SubsamplingScaleImageView longImg = view.findViewById(R.id.longImg);
        //loading打开
        animProgress.setVisibility(View.VISIBLE);
        // 监听图片加载进度
        ProgressManager.getInstance().addResponseListener(imgPath, new ProgressListener() {
            @Override
            public void onProgress(ProgressInfo progressInfo) {
                // The label shows the raw percentage only below 99, so it never displays 99 or
                // 100; it is hidden once the image is ready.
                int numberProgress = progressInfo.getPercent();
                if (numberProgress < 99) {
                    tvProgress.setVisibility(View.VISIBLE);
                    tvProgress.setText(numberProgress + "");
                }
            }

            @Override
            public void onError(long id, Exception e) {

            }
        });

        //gif显示
        if (imgPath.contains(".gif")) {
            // Any URL containing ".gif" anywhere, not only as a suffix, takes this branch and is
            // loaded as a Drawable, so Glide can keep the animation.
            longImg.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            GlideApp.with(mContext).load(imgPath)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                            // Returning false lets Glide continue with its normal failure
                            // handling.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            animProgress.setVisibility(View.GONE);
                            tvProgress.setVisibility(View.GONE);
                            // Hides both loading indicators and returns false, so Glide still sets
                            // the drawable into imageView.
                            return false;
                        }
                    })
                    .into(imageView);

        } else {
            // DiskCacheStrategy.ALL keeps both the original download and the decoded result on
            // disk.
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
            // Loads the full bitmap into a custom target so its dimensions can be measured before
            // deciding which view shows it; the target itself never displays this bitmap.
            GlideApp.with(mContext).asBitmap().load(imgPath).apply(options).into(new SimpleTarget<Bitmap>() {

                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    animProgress.setVisibility(View.GONE);
                }

                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    animProgress.setVisibility(View.GONE);
                    tvProgress.setVisibility(View.GONE);
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // An image counts as long only when its height exceeds twice its width. A
                    // 750x1600 bitmap is long (1600 > 1500); a 750x1500 one is not. Long images
                    // show in the subsampling view with the photo view hidden, and short ones the
                    // other way round.
                    boolean isLongImg = height > width * 2 ? true : false;
                    imageView.setVisibility(isLongImg ? View.GONE : View.VISIBLE);
                    longImg.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
                    if (isLongImg) {
                        // The file name is the 32-character MD5 of the URL, so the same URL always
                        // maps to the same file in Glide's photo cache directory, and each bind
                        // rewrites it.
                        String cacheName = MD5.get32MD5Str(imgPath);
                        String path = Glide.getPhotoCacheDir(mContext).getPath() + "/" + cacheName;
                        File file = new File(path);
                        try {
                            // A failure here is only logged; saveBitmap still opens the same path,
                            // and any error there is logged too.
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        saveBitmap(bitmap, file);
                        Uri uri = Uri.fromFile(file);
                        displayLongPic(uri, longImg, width);
                    } else {
                        // Short images are loaded again by URL through ImageLoader rather than
                        // reusing the bitmap already in hand.
                        ImageLoader.with(mContext).load(imgPath).into(imageView);
                    }
                }

            });
        }
        // The row is added synchronously, before any asynchronous load finishes, so images keep
        // URL order regardless of download order.
        llImgContainer.addView(view);
    }

    /**
     * 加载图片
     *
     * @param uri
     * @param longImg
     * @param width
     */
    private void displayLongPic(Uri uri, final SubsamplingScaleImageView longImg, final int width) {
        // Turns off quick-scale, zoom and pan on the long image view. The initial ImageViewState
        // uses the scale from getSuitableScale, the origin (0, 0) and no rotation.
        longImg.setQuickScaleEnabled(false);
        longImg.setZoomEnabled(false);
        longImg.setPanEnabled(false);
        longImg.setDoubleTapZoomDuration(90);
        longImg.setMinimumScaleType(3);
        longImg.setMinScale(1.0f);
        longImg.setMaxScale(5.0f);
        longImg.setDoubleTapZoomDpi(2);
        float suitableScale = getSuitableScale(width);
        longImg.setImage(ImageSource.uri(uri), new ImageViewState(suitableScale, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
    }


    /**
     * 获取合适的长图缩放比例
     *
     * @param width
     * @return
     */
    private float getSuitableScale(int width) {
        // Treats the bitmap's pixel width as dp, converts it to pixels and divides by the raw
        // width, capped so the result never exceeds the screen width. On a density-3, 1080px
        // screen, width 300 gives 900px, so the scale is 900/300 = 3.0. Width 750 gives 2250px,
        // which is over 1080, so the scale is 1080/750 = 1.44.
        int dip2pxWidth = ScreenUtils.dip2px(mContext, width);
        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        return dip2pxWidth > screenWidth ? 1.0f * screenWidth / width : 1.0f * dip2pxWidth / width;
    }

    /**
     * Writes the bitmap as JPEG at quality 100, replacing the file's contents. A null bitmap
     * writes nothing. Open and close failures are only logged.
     */
    public void saveBitmap(Bitmap bitmap, File file) {
        if (bitmap != null) {
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void bindParamContent(BaseViewHolder helper, MultiItemEntity item) {
        LinearLayout llParamWrapper = helper.getView(R.id.llParamWrapper);
        // Clears old rows because the holder may be recycled; each bind rebuilds every group and
        // attribute row.
        llParamWrapper.removeAllViews();
        GoodDetailContentEntity contentEntity = (GoodDetailContentEntity) item;
        if (contentEntity.getData() instanceof ArrayList) {
            // Elements are cast to GoodDetailParamEntity without checking, so only lists of that
            // type can be bound here.
            ArrayList<GoodDetailParamEntity> datas = (ArrayList<GoodDetailParamEntity>) contentEntity.getData();
            if (datas != null && datas.size() != 0) {
                for (int i = 0; i < datas.size(); i++) {
                    GoodDetailParamEntity goodDetailParamEntity = datas.get(i);
                    // Each group inflates a parent layout holding its title and a container that
                    // receives one key/value row per attribute. Groups with null or empty
                    // attributes still show their title.
                    LinearLayout paramItem = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.good_detail_param_item_parent, null);
                    LinearLayout llParamItemParent = paramItem.findViewById(R.id.llParamItemParent);
                    TextView tvNameTitle = paramItem.findViewById(R.id.tvNameTitle);
                    tvNameTitle.setText(goodDetailParamEntity.getGroupName());
                    if (goodDetailParamEntity.getAttr() != null && goodDetailParamEntity.getAttr().size() > 0) {
                        for (int j = 0; j < goodDetailParamEntity.getAttr().size(); j++) {
                            GoodDetailParamItemEntity itemEntity = goodDetailParamEntity.getAttr().get(j);
                            LinearLayout injectView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.good_detail_param_item, null);
                            //取到对应的text
                            TextView tvKey = injectView.findViewById(R.id.tvKey);
                            TextView tvValue = injectView.findViewById(R.id.tvValue);
                            // A null or empty name or value leaves that text view with whatever
                            // the inflated layout already holds.
                            if (tvKey != null && !TextUtils.isEmpty(itemEntity.getAttrName())) {
                                tvKey.setText(itemEntity.getAttrName());
                            }
                            if (tvValue != null && !TextUtils.isEmpty(itemEntity.getAttrValue())) {
                                tvValue.setText(itemEntity.getAttrValue());
                            }
                            //添加到这个页面中去
                            llParamItemParent.addView(injectView);
                        }
                    }
                    llParamWrapper.addView(paramItem);
                }
            }
        }
    }
}
