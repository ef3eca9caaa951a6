/*
 * Binds product entries into a RecyclerView as either a one-column list or a two-column grid,
 * chosen by the span type set on the adapter. For each entry it loads the image, fills the title
 * and selling-point lines, and builds tag chips in a flow layout. It shows price and commission
 * depending on whether GlobalInfo reports a normal member. The share button either opens the
 * product like a row tap or, for other members, shows the GoodDetailShare dialog and asks the
 * OnShareClick listener for share data, whose callback feeds the dialog.
 */
package com.melsaria.gxs.mvp.ui.good.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsaria.gxs.R;
import com.melsaria.gxs.app.GlobalInfo;
import com.melsaria.gxs.mvp.model.entity.good.GoodListEntity;
import com.melsaria.gxs.mvp.model.entity.good.GoodShareInfoEntity;
import com.melsaria.gxs.mvp.ui.View.FlowLayout;
import com.melsaria.gxs.mvp.ui.View.GoodDetailShare;
import com.melsaria.gxs.mvp.ui.View.myView.ViewEarnMoney;
import com.melsaria.gxs.mvp.ui.base.adapter.BaseAdapterRecyclerEmpty;
import com.melsaria.gxs.mvp.ui.base.holder.BaseHolderRecycler;
import com.melsaria.gxs.mvp.ui.good.fragment.SpanCountType;
import com.melsaria.gxs.mvp.ui.home.AdapterHome;
import com.melsaria.gxs.mvp.ui.home.HomeStartIntent;

import java.util.List;

public class AdapterGood extends BaseAdapterRecyclerEmpty<GoodListEntity> {

    private GoodDetailShare vShares;
    private AdapterHome.OnShareClick onShareClick;
    /**
     * Null until setSpanCountType is called, which the adapter treats as the list layout.
     */
    private SpanCountType spanCountType;

    public AdapterGood(Context context, GoodDetailShare vShares) {
        super(context);
        this.vShares = vShares;
    }

    @NonNull
    @Override
    public int addItemCount() {
        if (datas != null) {
            return datas.size();
        } else {
            return 0;
        }
    }

    @NonNull
    @Override
    public int addItemViewType(int position) {
        // View type 1 is the single-column list and 2 is the grid; a null span type falls back to
        // 1.
        if (spanCountType == null) {
            return 1;
        }
        if (spanCountType == SpanCountType.ONE_SPAN) {
            return 1;
        } else {
            return 2;
        }
    }

    @NonNull
    @Override
    public BaseHolderRecycler addViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return inflate(R.layout.item_good_list, parent);
            case 2://默认
                return inflate(R.layout.item_good_grid, parent);
        }
        return inflate(R.layout.item_good_grid, parent);
    }


    @NonNull
    @Override
    public void addBindViewHolder(@NonNull BaseHolderRecycler holderRecycler, int position, GoodListEntity entity) {
        // Grid cells get margins by column: even positions sit in the left column and odd ones in
        // the right. Each cell gets x10 on its outer edge and x05 on its inner edge, giving an x10
        // gap between columns; the first row gets an x10 top margin and later rows x05.
        if (getItemViewType(position) != 1) {
            LinearLayout fl_root = holderRecycler.getView(R.id.igg_root);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int x10 = (int) mContext.getResources().getDimension(R.dimen.x10);
            int x05 = (int) mContext.getResources().getDimension(R.dimen.x5);
            if (position % 2 == 0) {
                if (position == 0) {
                    // Position 0 also closes the grid at the bottom when there are at most two
                    // items, that is when the first row is the only row.
                    lp.setMargins(x10, x10, 0, datas != null && datas.size() <= 2 ? x10 : 0);
                } else if ((position == datas.size() - 1) || (position == datas.size() - 2)) {
                    lp.setMargins(x10, x05, 0, x10);
                } else {
                    lp.setMargins(x10, x05, 0, 0);
                }
            } else if (position % 2 == 1) {
                if (position == 1) {
                    lp.setMargins(x05, x10, x10, position == datas.size() - 1 ? x10 : 0);
                } else if (position == datas.size() - 1) {
                    lp.setMargins(x05, x05, x10, x10);
                } else {
                    lp.setMargins(x05, x05, x10, 0);
                }
            }
            if (fl_root != null) {
                fl_root.setLayoutParams(lp);
            }
        }
        if (entity != null) {
            if (getItemViewType(position) == 2) {//默认
                // Grid cells use the loader overload that takes an extra argument, while list rows
                // use the placeholder-only loader; both fall back to the default image.
                holderRecycler.setImageLoad(mContext, R.id.igl_image, entity.img, 6, R.drawable.default_img_200);
            } else {
                holderRecycler.setImageLoadPlaceHolder(mContext, R.id.igl_image, entity.img, R.drawable.default_img_200);
            }

            //商品名-主标题
            if (!TextUtils.isEmpty(entity.sellPoint)) {
                // With a selling point, the subtitle is shown and the product name is held to
                // exactly one line; without one, the name gets exactly two lines, since min and
                // max lines are set together.
                holderRecycler.setVisble(R.id.igl_subname, View.VISIBLE);
                holderRecycler.setText(R.id.igl_subname, entity.sellPoint);
                holderRecycler.setMaxLines(R.id.igl_product, 1);
                holderRecycler.setMinLines(R.id.igl_product, 1);
                holderRecycler.setText(R.id.igl_product, entity.text);
            } else {
                holderRecycler.setVisble(R.id.igl_subname, View.GONE);
                holderRecycler.setText(R.id.igl_product, entity.text);
                holderRecycler.setMaxLines(R.id.igl_product, 2);
                holderRecycler.setMinLines(R.id.igl_product, 2);
            }
            //下单量
            GlobalInfo.getInstance().isNormal();
            holderRecycler.setText(R.id.igl_volume, entity.buyNum + "人已买");
            holderRecycler.setVisble(R.id.igl_volume, View.GONE);

            //标签
            initFlowLayout(holderRecycler.getView(R.id.igl_flow_layout), entity.tags);

            //点击事件
            holderRecycler.setOnclick(R.id.igg_root, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row tap opens the target described by the entity's action and action
                    // parameter.
                    HomeStartIntent.getInstall().startIntent(mContext, entity.action, entity.actionparam);
                }
            });

            holderRecycler.setOnclick(R.id.igl_share, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Normal members get the same navigation as a row tap; others start the share
                    // flow with the SKU id and commission turned into strings.
                    if (GlobalInfo.getInstance().isNormal()) {//普通会员
                        HomeStartIntent.getInstall().startIntent(mContext, entity.action, entity.actionparam);
                    } else {
                        showShare(entity.skuId + "", entity.commision + "");
                    }
                }
            });
            // List rows put price and commission side by side in big-style earn views, while grid
            // cells stack them top and bottom in small style; for normal members only the price is
            // shown and the commission view is hidden.
            if (getItemViewType(position) == 1) {
                ViewEarnMoney earnLeft = holderRecycler.getView(R.id.item_earn);
                ViewEarnMoney earnRight = holderRecycler.getView(R.id.item_earn_right);
                //设置价格和赚钱 普通会员不显示赚钱
                if (GlobalInfo.getInstance().isNormal()) {
                    earnLeft.setEarnMoney(entity.price + "", null, "big");
                    earnRight.setVisibility(View.GONE);
                } else {
                    earnLeft.setEarnMoney(entity.price + "", "-1", "big");
                    earnRight.setEarnMoney(null, entity.commision + "", "big");
                    earnRight.setVisibility(View.VISIBLE);
                }
            } else {
                ViewEarnMoney earnLeft = holderRecycler.getView(R.id.item_earn_top);
                ViewEarnMoney earnRight = holderRecycler.getView(R.id.item_earn_bottom);
                //设置价格和赚钱 普通会员不显示赚钱
                if (GlobalInfo.getInstance().isNormal()) {
                    earnLeft.setEarnMoney(entity.price + "", null, "small");
                    earnRight.setVisibility(View.GONE);
                } else {
                    earnRight.setVisibility(View.VISIBLE);
                    earnLeft.setEarnMoney(entity.price + "", "-1", "small");
                    earnRight.setEarnMoney(null, entity.commision + "", "small");
                }
            }
            //立即购买，分享赚
            if (GlobalInfo.getInstance().isNormal())
                holderRecycler.setText(R.id.igl_share, "立即购买");
            else
                holderRecycler.setText(R.id.igl_share, "分享赚");


        }
    }


    /**
     * 初始化标签 需要先remove掉所有子view
     */
    private void initFlowLayout(FlowLayout flowLayout, List<String> labels) {
        if (flowLayout != null) {
            // Holders are recycled, so tag views from an earlier binding are removed before the
            // new labels are added.
            flowLayout.removeAllViews();
        }
        if (labels != null && labels.size() > 0) {
            flowLayout.setVisibility(View.VISIBLE);
            LayoutInflater mInflater = LayoutInflater.from(mContext);
            for (int i = 0; labels != null && i < labels.size(); i++) {
                // Passing false keeps the inflater from attaching the chip, so that addView
                // attaches it exactly once.
                TextView tv = (TextView) mInflater.inflate(R.layout.flowlayout_good_list,
                        flowLayout, false);
                tv.setText(labels.get(i));
                flowLayout.addView(tv);
            }
        } else {
            // With no labels the flow layout is hidden rather than left empty.
            flowLayout.setVisibility(View.GONE);
        }
    }

    public void setSpanCountType(SpanCountType spanCountType) {
        this.spanCountType = spanCountType;
    }

    public void setOnShareClick(AdapterHome.OnShareClick onShareClick) {
        this.onShareClick = onShareClick;
    }

    private void showShare(String skuId, String amount) {
        // Without a listener nothing happens, not even the dialog.
        if (onShareClick != null) {
            // The dialog is shown before share data is requested and the amount is set right after
            // the request; the share entity arrives later through the callback, which passes it to
            // setShareSkuId together with the original SKU id.
            vShares.show();
            onShareClick.click(skuId, new AdapterHome.OnShareBack() {
                @Override
                public void onBack(GoodShareInfoEntity entity) {
                    setShareSkuId(entity, skuId);
                }
            });
            vShares.setAmount(amount);
        }
    }

    public void setShareSkuId(GoodShareInfoEntity entity, String skuId) {
        // The SKU id travels as a string and is parsed back to an int here; a non-numeric string
        // makes Integer.parseInt throw NumberFormatException.
        vShares.setSkuId(entity, Integer.parseInt(skuId));
    }

    public interface OnShareClick {
        public void click(String skuId, AdapterHome.OnShareBack onShareBack);
    }

    public interface OnShareBack {
        public void onBack(GoodShareInfoEntity goodShareInfoEntity);
    }

}
