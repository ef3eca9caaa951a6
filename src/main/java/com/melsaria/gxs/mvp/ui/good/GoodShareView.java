/*
 * Builds an off-screen share card for a product by inflating a layout into itself and filling it
 * with the product's title, price, shop-owner line and QR code from a share-info entity, plus the
 * product picture from raw image bytes. It then renders itself into a bitmap. Callers fill it with
 * setInfo and setBitmap before calling createImage, because rendering draws whatever the child
 * views hold at that moment. The card size comes from dimension resources read at construction, so
 * it does not depend on a parent layout.
 */
package com.melsaria.gxs.mvp.ui.good;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.model.entity.good.GoodShareInfoEntity;

/**
 * 我要分享
 */
public class GoodShareView extends FrameLayout {
    TextView tvTitle;
    ImageView ivGoodImg;
    ImageView ivCodeImg;
    TextView tvPrice;
    TextView tvCustomerName;
    private Context mContext;
    /**
     * The 720 defaults are replaced in init by dimension resources, and these two values fix both
     * the measured size of the card and the size of the output bitmap.
     */
    private int IMAGE_WIDTH = 720, IMAGE_HEIGHT = 720;

    public GoodShareView(Context context) {
        super(context);
        init(context);
    }

    public GoodShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GoodShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        this.mContext = context;
        View view = inflate(getContext(), R.layout.item_good_share_dialog, this);
        tvTitle = view.findViewById(R.id.tvTitle);
        ivGoodImg = view.findViewById(R.id.ivGoodImg);
        ivCodeImg = view.findViewById(R.id.ivCodeImg);
        tvPrice = view.findViewById(R.id.tvPrice);
        tvCustomerName = view.findViewById(R.id.tvCustomerName);
        IMAGE_HEIGHT = (int) mContext.getResources().getDimension(R.dimen.x300);
        IMAGE_WIDTH = (int) mContext.getResources().getDimension(R.dimen.x258);
    }

    /**
     * 设置分享信息
     */
    public void setInfo(GoodShareInfoEntity entity) {
        // The span covers only index 0 to 1, the currency sign, shrinking it to 12sp while the
        // number keeps the view's own text size.
        SpannableString spannableString = new SpannableString("￥" + entity.getOriginPrice());
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体大小 true表示单位是sp
        tvPrice.setText(spannableString);
        // A null name leaves the previous title in place, whereas an empty customer name clears
        // the shop line.
        if (entity.getGoodsName() != null) {
            tvTitle.setText(entity.getGoodsName());
        }
        if (TextUtils.isEmpty(entity.getCustomerName())) {
            tvCustomerName.setText("");
        } else {
            tvCustomerName.setText("来自社长" + entity.getCustomerName() + "的店铺");
        }
        if (!TextUtils.isEmpty(entity.getQrCode())) {
            // The QR code arrives as a Base64 image string; when it is empty the code view keeps
            // whatever it showed before.
            byte[] arr = Base64.decode(entity.getQrCode(), Base64.DEFAULT);
            Bitmap bmp = BitmapFactory.decodeByteArray(arr, 0, arr.length);
            ivCodeImg.setImageBitmap(bmp);
        }
    }


    /**
     * 设置商品图片
     *
     * @param img 图片数据
     */
    public void setBitmap(byte[] img) {
        // BitmapFactory returns null for bytes it cannot decode, which leaves the product image
        // view empty.
        Bitmap bmp = BitmapFactory.decodeByteArray(img, 0, img.length);
        ivGoodImg.setImageBitmap(bmp);
    }


    /**
     * 生成Bitmap
     */
    public Bitmap createImage() {
        int widthMeasureSpec;
        int heightMeasureSpec;
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(IMAGE_HEIGHT, MeasureSpec.EXACTLY);
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(IMAGE_WIDTH, MeasureSpec.EXACTLY);
        // Measuring with EXACTLY specs and laying out at the origin lets the view draw at the
        // fixed size even when it is not attached to a window.
        measure(widthMeasureSpec, heightMeasureSpec);
        layout(0, 0, IMAGE_WIDTH, IMAGE_HEIGHT);
        // ARGB_4444 uses two bytes per pixel, half of ARGB_8888, at the cost of colour depth.
        Bitmap bitmap = Bitmap.createBitmap(IMAGE_WIDTH, IMAGE_HEIGHT, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        draw(canvas);
        return bitmap;
    }


}
