/*
 * Product detail screen whose annotated view fields and onViewClick are wired up by
 * ActivityGoodDetail_ViewBinding. initWidget fills a banner with five copies of one image address,
 * sizes and starts it, and colors part of the shipping-source line. onStart and onStop resume and
 * pause the banner's auto-play as the screen becomes visible or hidden. onViewClick closes the
 * screen on back, shows the goodDetailBuy panel for tvAddMarket, and lets the tvIntroduce and
 * tvSize headers swap which of two content views is shown.
 */
package com.melsaria.gxs.mvp.ui.good;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.ui.View.GoodDetailBuy;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.UiUtils;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ActivityGoodDetail extends HBaseActivity {


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_good_detail;
    }

    /**
     * These fields are set by ActivityGoodDetail_ViewBinding. They are null until that binding
     * runs and again after unbind.
     */
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvSell)
    TextView tvSell;
    @BindView(R.id.tvSelected)
    TextView tvSelected;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvSpotsGood)
    TextView tvSpotsGood;
    @BindView(R.id.tvFreightNum)
    TextView tvFreightNum;
    @BindView(R.id.tvServerFrom)
    TextView tvServerFrom;
    @BindView(R.id.tvIntroduce)
    TextView tvIntroduce;
    @BindView(R.id.tvSize)
    TextView tvSize;

    @BindView(R.id.ivAttention)
    ImageView ivAttention;

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Five identical entries give the banner five pages. The loop count alone sets the page
        // count.
        for (int i = 0; i < 5; i++) {
            images.add("https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=1319385317,2075491558&fm=11&gp=0.jpg");
        }
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        // The banner's height is set to the screen width, so a screen 1080 pixels wide gets a
        // banner 1080 pixels tall.
        params.height = UiUtils.getScreenWidth(this);
        // The loader and the images are given before start, which builds the pages from them.
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        banner.isAutoPlay(true);
        banner.setDelayTime(1500);
        banner.setIndicatorGravity(6);
        banner.start();

        SpannableString spannableString = new SpannableString("由公销社供货商仓储发货");
        // The span runs from index 1 up to but not including 4, so it colors the second, third and
        // fourth characters. INCLUSIVE_EXCLUSIVE means text inserted at index 1 would take the
        // color, while text inserted at index 4 would not.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#D9405A")), 1, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvServerFrom.setText(spannableString);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Auto-play resumes every time the screen becomes visible, which balances the stop in
        // onStop.
        banner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    /**
     * 自定义的Banner加载框架
     */
    public class GlideImageLoader extends com.youth.banner.loader.ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Loads each banner page through the SDK image loader, bound to this activity rather
            // than to the context the banner passes in.
            com.xinhuamm.xinhuasdk.imageloader.loader.ImageLoader.with(ActivityGoodDetail.this).load(path).into(imageView);
        }

        @Override
        public ImageView createImageView(Context context) {
            // Returns a plain ImageView with no scale type set, so the page image uses the
            // ImageView default.
            ImageView imageView = new ImageView(context);
            return imageView;
        }
    }


    /**
     * This field initializer runs when the activity object is constructed, so the list already
     * exists when initWidget adds to it.
     */
    List<String> images = new ArrayList<>();

    @BindView(R.id.gdBug)
    GoodDetailBuy goodDetailBuy;

    /**
     * A single handler serves every listed id. Only the ids that have a case in the switch cause
     * any change.
     */
    @OnClick({R.id.ivBack, R.id.tvAddMarket, R.id.tvIntroduce, R.id.tvSize, R.id.llAttention, R.id.llService, R.id.llMarket, R.id.rlSelect, R.id.ivLocation, R.id.ivMore, R.id.ivShare})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvAddMarket:
                goodDetailBuy.show();
                break;
            case R.id.tvIntroduce:
                // The two content views are looked up on every click. Exactly one stays visible,
                // and GONE frees the hidden one's space.
                findViewById(R.id.vOne).setVisibility(View.VISIBLE);
                findViewById(R.id.vTwo).setVisibility(View.GONE);
                tvIntroduce.setTextColor(Color.parseColor("#D9405A"));
                tvSize.setTextColor(Color.parseColor("#333333"));
                break;
            case R.id.tvSize:
                findViewById(R.id.vOne).setVisibility(View.GONE);
                findViewById(R.id.vTwo).setVisibility(View.VISIBLE);
                tvSize.setTextColor(Color.parseColor("#D9405A"));
                tvIntroduce.setTextColor(Color.parseColor("#333333"));
                break;

        }
    }
}
