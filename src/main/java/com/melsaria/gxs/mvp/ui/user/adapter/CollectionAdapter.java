/*
 * Binds favourited goods rows and keeps a multi-select list of goods ids for batch editing.
 * setEditer switches all rows between edit mode, which shows a select frame, and normal mode,
 * which shows a share button; leaving edit mode clears the selection. Tapping the frame toggles
 * the goods id in goodIds and reports through IShareListener when the selection becomes empty or
 * covers every row. Tapping share passes the id, the formatted commission and the sku id to the
 * listener. getGoodIdsStr joins the selection with commas for the caller.
 */
package com.melsaria.gxs.mvp.ui.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaria.gxs.BaseApplication;
import com.melsaria.gxs.R;
import com.melsaria.gxs.app.GlobalInfo;
import com.melsaria.gxs.mvp.model.entity.user.CollectionItemEntity;
import com.melsaria.gxs.mvp.ui.View.PriceTextView;
import com.melsaria.gxs.mvp.ui.util.ActivityUtil;
import com.xinhuamm.xinhuasdk.imageloader.loader.ImageLoader;
import com.xinhuamm.xinhuasdk.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectionAdapter extends BaseQuickAdapter<CollectionItemEntity, BaseViewHolder> {

    private boolean isEditer = false;//当前列表是否是可编辑状态
    private boolean isCollection = false;
    private int width = UiUtils.getScreenWidth(BaseApplication.getInstance());
    /**
     * Selected goods ids as strings; this one list drives both the frame icons and getGoodIdsStr.
     */
    private List<String> goodIds = new ArrayList<>();
    IShareListener mListener;

    public CollectionAdapter() {
        super(R.layout.collection_list_item_layout);
    }

    public void setEditer(boolean editer) {
        isEditer = editer;
        if (!isEditer) {
            clearGoodIds();//清除选中商品
        }
        // Rebinds all rows so that every frame and share button switches at once.
        notifyDataSetChanged();
    }

    /**
     * Joins ids in insertion order, so ["12","7"] becomes "12,7"; an empty selection gives an
     * empty string.
     */
    public String getGoodIdsStr() {
        String ids = "";
        if (goodIds != null && goodIds.size() > 0) {
            for (int i = 0; i < goodIds.size(); i++) {
                if (i == 0) {
                    ids = goodIds.get(i);
                } else {
                    ids = ids + "," + goodIds.get(i);
                }
            }
        }
        return ids;
    }

    public void setCollection(boolean collection) {
        isCollection = collection;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionItemEntity item) {
        bindTrace(helper, item);
    }

    /**
     * addGoodId and removeGoodId change the selection without rebinding, so the caller refreshes
     * when needed.
     */
    public void addGoodId(String id) {
        goodIds.add(id);
    }

    public void removeGoodId(String id) {
        goodIds.remove(id);
    }

    /**
     * Empties the selection and rebinds, so every frame shows as unselected.
     */
    public void clearGoodIds() {
        goodIds.clear();
        notifyDataSetChanged();
    }

    private void bindTrace(BaseViewHolder helper, final CollectionItemEntity trace) {
        final int position = helper.getLayoutPosition();
        helper.getView(R.id.rlMainWrapper);
        ImageView ivImg = helper.getView(R.id.ivImg);
        ImageView vStatusCover = helper.getView(R.id.vStatusCover);
        final ImageView collectionStatus = helper.getView(R.id.ivCollectionStatus);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        PriceTextView priceTextView = helper.getView(R.id.tvPrice_left);//左侧价格
        PriceTextView priceTextViewRight = helper.getView(R.id.tvPrice);//右侧价格
        TextView tvDescribe = helper.getView(R.id.tvDescribe);
        TextView shareEarnTv = helper.getView(R.id.tvShareEarn);
        PriceTextView earnTv = helper.getView(R.id.tvEarn);
        View editWrapper = helper.getView(R.id.rlEditWrapper);
        LinearLayout llContainer = helper.getView(R.id.llTagContainer);//标签列表
        tvTitle.setText(trace.text);
        // Without a selling point, the title may use two lines and the description is hidden; with
        // one, the title is limited to one line.
        if(TextUtils.isEmpty(trace.sellPoint)){
            tvTitle.setMaxLines(2);
            tvDescribe.setText("");
        }else{
            tvTitle.setMaxLines(1);
            tvDescribe.setText(trace.sellPoint);
        }
        // Non-normal users see the right-hand price plus an earning label; normal users see only
        // the left-hand price.
        if(!GlobalInfo.getInstance().isNormal()){
            priceTextViewRight.setPrice("￥"+ ActivityUtil.formatMoney(trace.price+""));
            earnTv.setPrice("赚"+ActivityUtil.formatMoney(""+trace.commision));
            priceTextView.setVisibility(View.GONE);
            priceTextViewRight.setVisibility(View.VISIBLE);
            earnTv.setVisibility(View.VISIBLE);
        }else{
            priceTextView.setPrice("￥"+ActivityUtil.formatMoney(""+trace.price));
            priceTextView.setVisibility(View.VISIBLE);
            priceTextViewRight.setVisibility(View.GONE);
            earnTv.setVisibility(View.GONE);
        }
        ImageLoader.with(mContext).placeHolder(R.drawable.default_img_200).load(trace.img).into(ivImg);
        tvDescribe.setVisibility(View.VISIBLE);
        // The description is hidden when there is no sellPoint.
        if(TextUtils.isEmpty(trace.sellPoint)){
            tvDescribe.setVisibility(View.GONE);
        }

        // 状态 0、1 不显示遮罩，2、3 显示对应的状态遮罩
        int status = trace.status;
        // Status 0 or 1 hides the cover; 2 and 3 show different cover images.
        if(status==0||status==1){
            vStatusCover.setVisibility(View.GONE);
        }else if(status==2){
            vStatusCover.setVisibility(View.VISIBLE);
            vStatusCover.setImageResource(R.drawable.good_sale_null);
        }else if(status==3){
            vStatusCover.setVisibility(View.VISIBLE);
            vStatusCover.setImageResource(R.drawable.good_sale_out);
        }

        // The frame icon reflects whether this goods id is currently selected, so a recycled row
        // shows the right state.
        if (trace.actionparam != null) {
            // Ids are stored as strings built from goodsInfoId, the same form the click handlers
            // add and remove.
            final String id = trace.actionparam.goodsInfoId + "";
            if (goodIds.contains(id)) {
                collectionStatus.setImageResource(R.drawable.icon_frame_select);
            } else {
                collectionStatus.setImageResource(R.drawable.icon_frame);
            }

        }

        if (isEditer) {
            shareEarnTv.setVisibility(View.GONE);
            editWrapper.setVisibility(View.VISIBLE);
        } else {
            editWrapper.setVisibility(View.GONE);
            shareEarnTv.setVisibility(View.VISIBLE);
        }
        // A toggle updates only this row's icon directly, without notifying the adapter.
        helper.setOnClickListener(R.id.rlEditWrapper, (View view) -> {
                    if (trace.actionparam != null) {
                        String id = trace.actionparam.goodsInfoId + "";
                        if (goodIds.contains(id)) {
                            goodIds.remove(id);
                            collectionStatus.setImageResource(R.drawable.icon_frame);
                        } else {
                            goodIds.add(id);
                            collectionStatus.setImageResource(R.drawable.icon_frame_select);
                        }
                        // The listener gets false when the selection becomes empty and true when
                        // its size equals getItemCount; other sizes send nothing. With 5 rows,
                        // selecting the fifth sends true, while going from five selected to four
                        // sends nothing.
                        if(goodIds==null||goodIds.size()==0){
                            if(mListener!=null){
                                mListener.showSelectAll(false);
                            }
                        }else if(goodIds!=null&&goodIds.size()==getItemCount()){
                            if(mListener!=null){
                                mListener.showSelectAll(true);
                            }
                        }

                    }
                }
        );
        // Sharing needs both a listener and actionparam; otherwise the tap is ignored.
        helper.setOnClickListener(R.id.tvShareEarn,(View v)->{
            if(mListener!=null){
                if(null!=trace.actionparam){
                    String id = trace.actionparam.goodsInfoId + "";
                    String skuId = trace.actionparam.skuId + "";
                    mListener.showShare(id,ActivityUtil.formatMoney(""+trace.commision),skuId);
                }
            }
        });

    }

    public void setIShareListener(IShareListener listener){
        mListener = listener;
    }

    /**
     * showSelectAll reports whether the selection is empty (false) or covers every row (true);
     * showShare receives one item's id, commission and sku id.
     */
    public interface IShareListener{
        void showSelectAll(boolean isAll);
        void showShare(String  id,String commission,String skuId);
    }
}
