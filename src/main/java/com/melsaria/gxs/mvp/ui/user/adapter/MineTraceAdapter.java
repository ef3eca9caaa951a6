/*
 * Renders the browsing-trace list in a RecyclerView. Each TraceBusinessEntity becomes either a row
 * with a date heading (type "0") or a plain row. Lists of five or more entries gain one extra
 * footer slot after the last entry. Binding fills the product texts and image, then puts the row
 * in one of two modes. In edit mode a selection marker is shown and row taps go to the edit-circle
 * listener. In normal mode a button either opens GoodDetailActivity or starts a share through the
 * share-click callback and the GoodDetailShare panel. setTraceData switches between the modes and
 * rebinds every row.
 */
package com.melsaria.gxs.mvp.ui.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaria.gxs.R;
import com.melsaria.gxs.app.GlobalInfo;
import com.melsaria.gxs.mvp.model.entity.good.GoodShareInfoEntity;
import com.melsaria.gxs.mvp.model.entity.user.TraceBusinessEntity;
import com.melsaria.gxs.mvp.ui.View.GoodDetailShare;
import com.melsaria.gxs.mvp.ui.good.GoodDetailActivity;
import com.melsaria.gxs.mvp.ui.util.GreenDaoUtil;
import com.xinhuamm.xinhuasdk.imageloader.loader.ImageLoader;

import java.util.List;

public class MineTraceAdapter extends RecyclerView.Adapter<BaseViewHolder> {


    /**
     * Set through setOnShareClick; while it is null, showShare returns early and the share button
     * in non-normal mode does nothing.
     */
    private OnShareClick onShareClick;

    /**
     * Receives the share info fetched for a sku; showShare passes an instance that forwards it,
     * together with the sku code, to setShareSkuId.
     */
    public interface OnShareBack {
        void onBack(GoodShareInfoEntity entity);
    }

    /**
     * Implemented by the owner to load share info for skucode and report it through back; the
     * adapter itself only shows the panel and waits for the callback.
     */
    public interface OnShareClick {
        void click(String skucode, OnShareBack back);
    }

    /**
     * Held by reference from the constructor, so the caller's changes show after a notify call;
     * the item count and the footer position are both derived from its size.
     */
    private List<TraceBusinessEntity> mList;
    private Context mContex;
    /**
     * When true the rows are in edit mode: the selection marker is visible, the share button is
     * hidden and row taps are forwarded to mCircleClickListener.
     */
    private boolean mIsShowCircle;
    private boolean mAllSelected;
    /**
     * Share panel opened by showShare; it receives the rebate amount straight away and the share
     * info with the numeric sku id once the callback returns.
     */
    private GoodDetailShare mFhShare;
    /**
     * Must be set before edit mode is turned on, because row taps in edit mode call it without a
     * null check.
     */
    private onEditCircleClickListener mCircleClickListener;
    private final LayoutInflater inflater;

    public MineTraceAdapter(Context context, List<TraceBusinessEntity> entityList, GoodDetailShare mFhShare) {
        this.mList = entityList;
        this.mContex = context;
        this.inflater = LayoutInflater.from(context);
        this.mFhShare = mFhShare;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType comes from getItemViewType: 0 is the dated row, 1 the plain row and 2 the
        // footer; any other value also gets the plain row layout.
        switch (viewType) {
            case 0:
                View timeView = inflater.inflate(R.layout.mine_trace_item_layout_time, parent, false);
                return new TraceViewHolderTime(timeView);
            case 1:
                View noTimeView = inflater.inflate(R.layout.mine_trace_item_layout, parent, false);
                return new TraceViewHolder(noTimeView);
            case 2:
                View footView = inflater.inflate(R.layout.mine_trace_item_footlayout, parent, false);
                return new TraceViewHolderFoot(footView);
            default:
                View view = inflater.inflate(R.layout.mine_trace_item_layout, parent, false);
                return new TraceViewHolder(view);

        }
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        // Footer slots (type 2) match no case, so they stay as inflated with no data bound.
        switch (getItemViewType(position)) {
            case 0:
                final TraceViewHolderTime time = (TraceViewHolderTime) holder;
                time.mTraceBusinessId.setText(String.valueOf(mList.get(position).getGoodsId()));
                time.mTraceBuyNumb.setText(String.valueOf(mList.get(position).getBuyNum()));
                time.mTracePrice.setText(String.valueOf(mList.get(position).getPrice()));
                time.mTracePrice_jiaofen.setText(String.valueOf(mList.get(position).getPrice_jiaofen()));
                time.mTraceTvEarn.setText(String.valueOf(mList.get(position).getRebateAmount()));
                time.mTraceTvEarnJiaofen.setText(String.valueOf(mList.get(position).getRebateAmount_jiaofen()));
                time.mTraceTitle.setText(String.valueOf(mList.get(position).getGoodnames()));


                // A non-empty subtitle takes a text line, so the title is cut to one line; a null
                // or empty subtitle clears the description and lets the title use two lines.
                String goodSubtitle = mList.get(position).getGoodSubTitle();
                if (null!=goodSubtitle&&0<goodSubtitle.length()) {
                    time.mTraceDescribe.setText(String.valueOf(goodSubtitle));
                    time.mTraceTitle.setLines(1);
                } else {
                    time.mTraceDescribe.setText("");
                    time.mTraceTitle.setLines(2);
                }
                // If the month-day string equals the online time stored through GreenDaoUtil, the
                // row shows the today label instead of the date; this is plain string equality, so
                // both values must use the same format.
                if (GreenDaoUtil.getIntance().getOnlineTime().equals(mList.get(position).getMonthDay())) {
                    time.mTraceTime.setText(String.valueOf("今天"));
                } else {
                    time.mTraceTime.setText(String.valueOf(mList.get(position).getMonthDay()));
                }
                // The selection marker and the share button are never shown together: each mode
                // shows exactly one of them.
                if (mIsShowCircle) {
                    time.rlEditWrapper.setVisibility(View.VISIBLE);
                    time.tvShareEarn.setVisibility(View.GONE);
                } else {
                    time.tvShareEarn.setVisibility(View.VISIBLE);
                    time.rlEditWrapper.setVisibility(View.GONE);
                }
                // The selected state is reapplied from the entity on every bind, because a
                // recycled view keeps the state of the row it showed last.
                if (mList.get(position).getItemSelected()) {
                    time.rlEditWrapper.setSelected(true);

                } else {
                    time.rlEditWrapper.setSelected(false);

                }
                // The URL goes through String.valueOf, so a null image becomes the text "null"
                // rather than a null argument.
                ImageLoader.with(mContex).load(String.valueOf(mList.get(position).getImg())).into(time.mTraceImg);
                // Row taps do nothing outside edit mode; in edit mode the listener gets the goods
                // id, the position captured at bind time and this row's marker view.
                time.mLLTraceItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mIsShowCircle) {
                            mCircleClickListener.Onclicked(String.valueOf(mList.get(position).getGoodsId()), position, ((TraceViewHolderTime) holder).rlEditWrapper);
                        }
                    }
                });


                // For normal users the button reads buy-now and the rebate row is hidden;
                // otherwise it reads share-to-earn and the rebate row is shown.
                if (GlobalInfo.getInstance().isNormal()) {
                    time.tvShareEarn.setText("立即购买");
                    time.ll_earn.setVisibility(View.GONE);
                } else {
                    time.tvShareEarn.setText("分享赚");
                    time.ll_earn.setVisibility(View.VISIBLE);
                }
                // The mode is checked again at click time, so the current mode decides the action.
                // Normal mode opens GoodDetailActivity with goodId and skuId extras; the other
                // mode starts a share for the row's sku and rebate amount.
                time.tvShareEarn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (GlobalInfo.getInstance().isNormal()) {
                            Intent intent = new Intent(mContex, GoodDetailActivity.class);
                            String goodId = mList.get(position).getGoodsId();
                            String skuId = mList.get(position).getSkuId();
                            intent.putExtra("goodId", goodId);
                            intent.putExtra("skuId", skuId);
                            mContex.startActivity(intent);
                        } else {
                            final String skuId = mList.get(position).getSkuId();
                            String rebateAmount = mList.get(position).getRebateAmount();
                            showShare(skuId,rebateAmount);
                        }
                    }
                });
                break;
            // This is the same binding as the dated row but without the date label; keep both
            // cases in step when changing either one.
            case 1:
                final TraceViewHolder viewHolder = (TraceViewHolder) holder;
                viewHolder.mTraceBusinessId.setText(String.valueOf(mList.get(position).getGoodsId()));//商品编号
                viewHolder.mTraceBuyNumb.setText(String.valueOf(mList.get(position).getBuyNum()));
                viewHolder.mTracePrice.setText(String.valueOf(mList.get(position).getPrice()));
                viewHolder.mTracePrice_jiaofen.setText(String.valueOf(mList.get(position).getPrice_jiaofen()));
                viewHolder.mTraceTvEarn.setText(String.valueOf(mList.get(position).getRebateAmount()));
                viewHolder.mTraceTvEarnJiaofen.setText(String.valueOf(mList.get(position).getRebateAmount_jiaofen()));
                viewHolder.mTraceTitle.setText(String.valueOf(mList.get(position).getGoodnames()));
                String goodSubtitle1 = mList.get(position).getGoodSubTitle();
                if (null!=goodSubtitle1&&0<goodSubtitle1.length()) {
                    viewHolder.mTraceDescribe.setText(String.valueOf(goodSubtitle1));
                    viewHolder.mTraceTitle.setLines(1);
                } else {
                    viewHolder.mTraceDescribe.setText("");
                    viewHolder.mTraceTitle.setLines(2);
                }

                if (mIsShowCircle) {
                    viewHolder.rlEditWrapper.setVisibility(View.VISIBLE);
                    viewHolder.tvShareEarn.setVisibility(View.GONE);
                } else {
                    viewHolder.rlEditWrapper.setVisibility(View.GONE);
                    viewHolder.tvShareEarn.setVisibility(View.VISIBLE);
                }
                if (mList.get(position).getItemSelected()) {
                    viewHolder.rlEditWrapper.setSelected(true);
                } else {
                    viewHolder.rlEditWrapper.setSelected(false);
                }
                ImageLoader.with(mContex).load(String.valueOf(mList.get(position).getImg())).into(viewHolder.mTraceImg);
                // The holder is cast to TraceViewHolder here, which matches the type-1 holder
                // created in onCreateViewHolder.
                viewHolder.mLLTraceItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mIsShowCircle) {
                            mCircleClickListener.Onclicked(String.valueOf(mList.get(position).getGoodsId()), position, ((TraceViewHolder) holder).rlEditWrapper);
                        }
                    }
                });
                if (GlobalInfo.getInstance().isNormal()) {
                    viewHolder.tvShareEarn.setText("立即购买");
                    viewHolder.ll_earn.setVisibility(View.GONE);
                } else {
                    viewHolder.tvShareEarn.setText("分享赚");
                    viewHolder.ll_earn.setVisibility(View.VISIBLE);
                }
                viewHolder.tvShareEarn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (GlobalInfo.getInstance().isNormal()) {
                            Intent intent = new Intent(mContex, GoodDetailActivity.class);
                            String goodId = mList.get(position).getGoodsId();
                            String skuId = mList.get(position).getSkuId();
                            intent.putExtra("goodId", goodId);
                            intent.putExtra("skuId", skuId);
                            mContex.startActivity(intent);

                        } else {
                            final String skuId = mList.get(position).getSkuId();
                            String rebateAmount = mList.get(position).getRebateAmount();
                            showShare(skuId,rebateAmount);
                        }
                    }
                });
                break;


        }

    }

    /**
     * Until this is set, the share button does nothing for non-normal users.
     */
    public void setOnShareClick(OnShareClick back) {
        this.onShareClick = back;
    }

    /**
     * Opens the panel first, then asks onShareClick for the sku's share info and passes a callback
     * that hands it to setShareSkuId, then sets the rebate amount. If the callback runs
     * synchronously, the sku is set before the amount.
     */
    private void showShare(final String skuid,String rebateAmount) {
        if (null != onShareClick) {
            mFhShare.show();
            onShareClick.click(skuid, new OnShareBack() {
                @Override
                public void onBack(GoodShareInfoEntity entity) {
                    setShareSkuId(entity, skuid);
                }
            });
            mFhShare.setAmount(rebateAmount);
        }
    }

    /**
     * skucode is parsed as a decimal int before it is passed on, so a non-numeric or out-of-range
     * sku code throws NumberFormatException.
     */
    public void setShareSkuId(GoodShareInfoEntity shareInfo, String skucode) {
        mFhShare.setSkuId(shareInfo, Integer.parseInt(skucode));
    }


    @Override
    public int getItemCount() {
        // Below five entries there is no footer; from five entries on, one extra slot is added.
        // Example: 7 entries give 8 items, and the last one is at position 7.
        if (mList.size() < 5){
            return mList.size();
        }else {
            return mList.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last slot of a list with at least five entries is the footer: with 5 entries
        // the count is 6, so position 5 returns 2. The position check stops short lists, which
        // have no extra slot, from treating their last real entry as the footer.
        if (position>=5){
            if ((position + 1) == getItemCount()) {
                return 2;
            }
        }

        // Entities whose type string is "0" get the dated layout and all others get the plain one;
        // a null type throws a NullPointerException here.
        if (mList.get(position).getType().equals("0")) {
            return 0;
        } else {
            return 1;
        }

    }

    /**
     * Stores the edit-mode flag and the select-all flag, then rebinds every row so visibility and
     * click behaviour follow the new mode.
     */
    public void setTraceData(boolean isShowCircle, boolean mAllSelect) {
        this.mIsShowCircle = isShowCircle;
        this.mAllSelected = mAllSelect;
        notifyDataSetChanged();
    }

    /**
     * Holder for the plain row layout; its item container is a LinearLayout.
     */
    class TraceViewHolder extends BaseViewHolder {
        private final TextView mTraceTitle;
        private final TextView mTraceBuyNumb;
        private final TextView mTracePrice;
        private final TextView mTracePrice_jiaofen;
        private final TextView mTraceTvEarnJiaofen;
        private final TextView mTraceBusinessId;
        private final TextView mTraceDescribe;
        private final TextView tvShareEarn;
        private final LinearLayout mLLTraceItem;
        private final ImageView mTraceImg;
        private final ImageView rlEditWrapper;
        private final TextView mTraceTvEarn;
        private final LinearLayout ll_earn;

        public TraceViewHolder(View itemView) {
            super(itemView);
            mTraceImg = itemView.findViewById(R.id.trace_ivImg);
            rlEditWrapper = itemView.findViewById(R.id.rlEditWrapper);
            mTraceTitle = itemView.findViewById(R.id.trace_tvTitle);
            mTraceBuyNumb = itemView.findViewById(R.id.traceBuyNum);
            mTracePrice = itemView.findViewById(R.id.trace_tvPrice);
            mTracePrice_jiaofen = itemView.findViewById(R.id.trace_tvPrice2);
            mTraceTvEarnJiaofen = itemView.findViewById(R.id.trace_tvEarn_jiaofen);
            mTraceBusinessId = itemView.findViewById(R.id.trace_businessid);
            mTraceDescribe = itemView.findViewById(R.id.trace_tvDescribe);
            tvShareEarn = itemView.findViewById(R.id.tvShareEarn);
            mTraceTvEarn = itemView.findViewById(R.id.trace_tvEarn);
            ll_earn = itemView.findViewById(R.id.ll_earn);
            mLLTraceItem = itemView.findViewById(R.id.ll_trace_item);
        }
    }


    /**
     * Holder for the dated row layout. Unlike TraceViewHolder it also holds the date label, and
     * its item container is a RelativeLayout, so the two holders cannot be swapped for each other.
     */
    class TraceViewHolderTime extends BaseViewHolder {
        private final TextView mTraceTitle;
        private final TextView mTraceBuyNumb;
        private final TextView mTracePrice;
        private final TextView mTracePrice_jiaofen;
        private final TextView mTraceBusinessId;
        private final TextView mTraceDescribe;
        private final TextView tvShareEarn;
        private final TextView mTraceTime;
        private final ImageView mTraceImg;
        private final ImageView rlEditWrapper;
        private final TextView mTraceTvEarn;
        private final TextView mTraceTvEarnJiaofen;
        private final LinearLayout ll_earn;
        private final RelativeLayout mLLTraceItem;

        public TraceViewHolderTime(View itemView) {
            super(itemView);
            mTraceImg = itemView.findViewById(R.id.trace_ivImg);
            rlEditWrapper = itemView.findViewById(R.id.rlEditWrapper);
            mTraceTitle = itemView.findViewById(R.id.trace_tvTitle);
            mTraceBuyNumb = itemView.findViewById(R.id.traceBuyNum);
            mTracePrice = itemView.findViewById(R.id.trace_tvPrice);
            mTracePrice_jiaofen = itemView.findViewById(R.id.trace_tvPrice2);
            mTraceBusinessId = itemView.findViewById(R.id.trace_businessid);
            mTraceDescribe = itemView.findViewById(R.id.trace_tvDescribe);
            mTraceTime = itemView.findViewById(R.id.tracetvTime);
            tvShareEarn = itemView.findViewById(R.id.tvShareEarn);
            mTraceTvEarn = itemView.findViewById(R.id.trace_tvEarn);
            mTraceTvEarnJiaofen = itemView.findViewById(R.id.trace_tvEarn_jiaofen);
            ll_earn = itemView.findViewById(R.id.ll_earn);
            mLLTraceItem = itemView.findViewById(R.id.ll_trace_item);
        }
    }


    /**
     * Holds only the footer view; onBindViewHolder binds nothing to it.
     */
    class TraceViewHolderFoot extends BaseViewHolder {
        public TraceViewHolderFoot(View itemView) {
            super(itemView);
        }

    }



    public void setOnEditCircleClickListener(onEditCircleClickListener circleClickListener) {
        this.mCircleClickListener = circleClickListener;
    }

    /**
     * Called for row taps in edit mode with the goods id, the position captured at bind time and
     * the row's selection marker.
     */
    public interface onEditCircleClickListener {
        void Onclicked(String id, int pos, ImageView image);
    }

}
