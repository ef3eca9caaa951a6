/*
 * Lays out a horizontal strip of equal-width item cards sized from the screen width. Each card
 * shows an image and an earnings label whose first character is drawn smaller. Only the first card
 * gets a left margin.
 */
package com.melsaria.gxs.mvp.ui.user.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaria.gxs.BaseApplication;
import com.melsaria.gxs.R;
import com.xinhuamm.xinhuasdk.imageloader.loader.ImageLoader;
import com.xinhuamm.xinhuasdk.utils.UiUtils;

public class YouLikeAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    int ItemWidth=0;
    int imgWidth=0;
    int margin= UiUtils.dip2px(BaseApplication.application,10);

    AbsoluteSizeSpan span;

    public YouLikeAdapter() {
        super(R.layout.list_item_you_like_layout);

        // Three cards with four margin gaps fill the screen. At 1080px wide with a 30px margin,
        // the item is (1080 - 120) / 3 = 320px and the image is 320 - 36 = 284px at 3x density.
        ItemWidth=(UiUtils.getScreenWidth(BaseApplication.application)-margin*4)/3;
        imgWidth=ItemWidth-UiUtils.dip2px(BaseApplication.application,12);
        // AbsoluteSizeSpan with an int sets the size in pixels, not scaled points; one shared span
        // object is reused across binds.
        span = new AbsoluteSizeSpan(10);//调整字体大小
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int position=helper.getLayoutPosition();
        ImageView imgViw=helper.getView(R.id.arh_imge);
        ViewGroup itemMain=helper.getView(R.id.itemMain);
        TextView tvEarnMoney=helper.getView(R.id.arh_earnMoney);

        // The cast requires itemMain's parent in the row layout to be a LinearLayout, otherwise it
        // throws ClassCastException.
        LinearLayout.LayoutParams params =(LinearLayout.LayoutParams) itemMain.getLayoutParams();
        params.width=ItemWidth;

        // Later cards rely on their own layout for spacing; only the leftmost gets the outer
        // margin, which is reset on each bind for recycled views.
        if (position == 0){
            params.leftMargin = margin;
        }else {
            params.leftMargin = 0;
        }

        imgViw.getLayoutParams().width=imgWidth;
        // Height keeps a 102:107 width-to-height ratio, e.g. 284px wide gives 284 × 107 / 102 ≈
        // 297.9, truncated to 297.
        imgViw.getLayoutParams().height=(int)(imgWidth*107f/102f);

        ImageLoader.with(mContext)
                .load("http://img4.duitang.com/uploads/item/201410/12/20141012162034_xruAQ.thumb.700_0.jpeg")
                .into(imgViw);

        SpannableString spannableString = new SpannableString("\uffe5105.00");
        // The span covers index 0 to 1, shrinking only the leading currency sign and leaving the
        // digits at the view's size.
        spannableString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvEarnMoney.setText(spannableString);
    }
}
