/*
 * Shows one shipment of an order: a logistics timeline in a recycler view, one inflated row per
 * goods item, and a status header, all read from an OrderTraceItemEntity passed in the arguments
 * under "data". initWidget reads the entity, fills the timeline adapter, then calls bindOrderItem
 * and bindStatus. The copy button puts the shown shipping number on the clipboard.
 */
package com.melsaria.gxs.mvp.ui.order.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.model.entity.order.OrderTraceItemEntity;
import com.melsaria.gxs.mvp.model.entity.order.OrderTraceItemGoodItemEntity;
import com.melsaria.gxs.mvp.ui.good.GoodDetailActivity;
import com.melsaria.gxs.mvp.ui.order.adapter.TraceItemAdapter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.imageloader.loader.ImageLoader;
import com.xinhuamm.xinhuasdk.utils.HToast;

import java.util.ArrayList;

public class TraceFragment extends HBaseFragment {

    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.rlTraceRv)
    RecyclerView rlTraceRv;
    @BindView(R.id.tvTraceStatus)
    TextView tvTraceStatus;
    @BindView(R.id.tvTraceName)
    TextView tvTraceName;
    @BindView(R.id.tvTraceSign)
    TextView tvTraceSign;
    @BindView(R.id.tvOrderFrom)
    TextView tvOrderFrom;


    TraceItemAdapter mAdapter;
    ClipboardManager myClipboard;
    /**
     * Precondition: the arguments must carry this under "data", since initWidget and bindStatus
     * dereference it directly.
     */
    OrderTraceItemEntity entity;

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        myClipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        entity = getArguments().getParcelable("data");
        rlTraceRv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new TraceItemAdapter();
        rlTraceRv.setAdapter(mAdapter);
        // The timeline is filled only when logistics are present; the goods list passed next is
        // iterated without a null check.
        if (entity.getLogistics() != null) {
            mAdapter.replaceData(entity.getLogistics());
        }
        bindOrderItem(entity.getGoodsList(), llContainer);
        bindStatus();
    }


    private void bindStatus() {
        // No shipping number means the parcel is not yet picked up: the header shows a waiting
        // text, the carrier row (parent of tvTraceName) is hidden, llGxsContainer is shown, and
        // the copy button is hidden because there is nothing to copy.
        if (TextUtils.isEmpty(entity.getShippingNumber())) {
            tvTraceStatus.setText("等待快递公司揽收");
            tvTraceSign.setText("请稍后查看");
            ( (View)tvTraceName.getParent()).setVisibility(View.GONE);
            findViewById(R.id.llGxsContainer).setVisibility(View.VISIBLE);
            findViewById(R.id.tvCopy).setVisibility(View.GONE);
        } else {
            // tvTraceSign holds the shipping number here, and the copy handler reads it from this
            // view.
            tvTraceStatus.setText(entity.getShippingStatus());
            tvTraceName.setText(entity.getShippingName());
            tvTraceSign.setText(entity.getShippingNumber());
            tvOrderFrom.setText(entity.getStorageName());
        }
    }

    /**
     * Rows are inflated with a null parent and then added, so any layout params on the XML root
     * are dropped; rows appear in list order, and tapping one opens the goods detail screen for
     * that item.
     */
    private void bindOrderItem(ArrayList<OrderTraceItemGoodItemEntity> goodList, ViewGroup container) {
        for (int i = 0; i < goodList.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.order_item_layout, null);
            container.addView(view);
            ImageView imageView = view.findViewById(R.id.ivGoodImg);
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            TextView tvPrice = view.findViewById(R.id.tvPrice);
            TextView tvNum = view.findViewById(R.id.tvNum);
            TextView tvContent = view.findViewById(R.id.tvContent);
            OrderTraceItemGoodItemEntity goodItemEntity = goodList.get(i);
            ImageLoader.with(mContext).load(goodItemEntity.getSkuImgURL()).into(imageView);
            tvTitle.setText(goodItemEntity.getSpuName());
            tvPrice.setText("￥ " + goodItemEntity.getPrice());
            tvContent.setText(goodItemEntity.getSkuSpecs());
            tvNum.setText("X " + goodItemEntity.getCount());
            view.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, GoodDetailActivity.class);
                // The spuId is turned into a String so the extra is stored as a string.
                intent.putExtra("goodId", "" + goodItemEntity.getSpuId());
                intent.putExtra("skuId", goodItemEntity.getSkuId());
                mContext.startActivity(intent);
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trace;
    }


    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    /**
     * Copies whatever tvTraceSign shows; the toast appears before the clip is set.
     */
    @OnClick({R.id.tvCopy})
    public void onBtnClick(View view) {
        if (view.getId() == R.id.tvCopy) {
            HToast.showShort("复制成功");
            ClipData myClip;
            myClip = ClipData.newPlainText("text", tvTraceSign.getText());
            myClipboard.setPrimaryClip(myClip);
        }
    }
}
