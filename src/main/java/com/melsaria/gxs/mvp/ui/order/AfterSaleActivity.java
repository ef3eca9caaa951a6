/*
 * After-sale progress screen for a single service request, identified by the "serviceSn" intent
 * extra. initWidget asks the presenter to load the data and shows a loading layout. The presenter
 * then calls handleAfterSaleData, which does four things: it labels up to five step texts, colours
 * the steps up to the current status, fills the process message and its action button, and shows
 * the product and its consultation list. All view fields are assigned by
 * AfterSaleActivity_ViewBinding, and they are only valid while that binding is in place.
 */
package com.melsaria.gxs.mvp.ui.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melsaria.gxs.R;
import com.melsaria.gxs.app.device.NtalkerManager;
import com.melsaria.gxs.di.component.DaggerAfterSaleComponent;
import com.melsaria.gxs.di.module.AfterSaleModule;
import com.melsaria.gxs.di.presenter.AfterSalePresenter;
import com.melsaria.gxs.mvp.contract.AfterSaleContract;
import com.melsaria.gxs.mvp.model.entity.order.OrderActionEntity;
import com.melsaria.gxs.mvp.model.entity.order.SaleDetailEntity;
import com.melsaria.gxs.mvp.model.entity.order.SaleProcessEntity;
import com.melsaria.gxs.mvp.model.entity.order.SaleProcessItemEntity;
import com.melsaria.gxs.mvp.ui.order.adapter.AfterSaleConsulsAdapter;
import com.xinhuamm.xinhuasdk.base.activity.HBaseTitleActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.imageloader.loader.ImageLoader;
import com.xinhuamm.xinhuasdk.widget.emptylayout.EmptyLayout;

/**
 * 申请售后
 */
public class AfterSaleActivity extends HBaseTitleActivity<AfterSalePresenter> implements AfterSaleContract.View {
    @BindView(R.id.tvApply)
    TextView tvApply;
    @BindView(R.id.vApplyPoint)
    View vApplyPoint;
    @BindView(R.id.vApplyRightLine)
    View vApplyRightLine;

    @BindView(R.id.tvCheck)
    TextView tvCheck;
    @BindView(R.id.vCheckPoint)
    View vCheckPoint;
    @BindView(R.id.vCheckLeftLine)
    View vCheckLeftLinel;
    @BindView(R.id.vCheckRightLine)
    View vCheckRightLine;

    @BindView(R.id.tvReSend)
    TextView tvReSend;
    @BindView(R.id.vReSendPoint)
    View vReSendPoint;
    @BindView(R.id.vReSendLeftLine)
    View vReSendLeftLine;
    @BindView(R.id.vReSendRightLine)
    View vReSendRightLine;

    @BindView(R.id.tvSign)
    TextView tvSign;
    @BindView(R.id.vSignPoint)
    View vSignPoint;
    @BindView(R.id.vSignLeftLine)
    View vSignLeftLine;
    @BindView(R.id.vSignRightLine)
    View vSignRightLine;

    @BindView(R.id.tvComplete)
    TextView tvComplete;
    @BindView(R.id.vCompleteLeftLine)
    View vCompleteLeftLine;
    @BindView(R.id.vCompletePoint)
    View vCompletePoint;

    //流程信息
    @BindView(R.id.tvProcessInfoDes)
    TextView tvProcessInfoDes;
    //流程信息操作按钮
    @BindView(R.id.tvProcessInfoAction)
    TextView tvProcessInfoAction;

    //商品图片
    @BindView(R.id.ivGoodImg)
    ImageView ivGoodImg;
    //商品价格
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    //商品规格
    @BindView(R.id.tvContent)
    TextView tvContent;
    //商品名称
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    //商品数量
    @BindView(R.id.tvNum)
    TextView tvNum;

    @BindView(R.id.rlConsuls)
    RecyclerView rlConsuls;
    AfterSaleConsulsAdapter mAdapter;

    int mPage = 1;
    /**
     * Colour for reached steps, applied to line backgrounds and step text. normalColor is the grey
     * for steps not yet reached.
     */
    int selcectColor = Color.parseColor("#68C804");
    int normalColor = Color.parseColor("#b5b5b5");
    /**
     * Each step's label view by list index: index 0 is the apply step and index 4 is the complete
     * step. It holds five entries, so at most five process states can be shown.
     */
    private int[] tvProArr = new int[]{R.id.tvApply, R.id.tvCheck, R.id.tvReSend, R.id.tvSign, R.id.tvComplete};

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_after_sale;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component, which injects mPresenter through
        // AfterSaleActivity_MembersInjector. The module receives this activity as the contract
        // view.
        DaggerAfterSaleComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .afterSaleModule(new AfterSaleModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTitleBar.setTitle("申请售后");
        mTitleBar.setLeftBtnOnlyImage(R.drawable.icon_back);
        mTitleBar.setLeftBtnOnClickListen(v -> finish());
        // A missing extra passes null to the presenter unchanged.
        String serviceSn = getIntent().getStringExtra("serviceSn");
        mPresenter.getAfterSaleData(serviceSn);

        mAdapter = new AfterSaleConsulsAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rlConsuls.setLayoutManager(linearLayoutManager);
        rlConsuls.setAdapter(mAdapter);

        // 显示加载状态
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showNoData(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    /**
     * select is the index of the current step. Each level repeats the lower levels, so every step
     * up to that index is highlighted. For example, 2 colours check and resend. A value of 0, or
     * anything above 4, highlights nothing, and the apply step keeps its layout appearance.
     */
    private void changeProgress(int select) {
        if (select == 1) changeCheck();
        else if (select == 2) {
            changeCheck();
            changeReSend();
        } else if (select == 3) {
            changeCheck();
            changeReSend();
            changeSign();
        } else if (select == 4) {
            changeCheck();
            changeReSend();
            changeSign();
            changeComplete();
        }
    }

    /**
     * Each changeX method colours the connector from the previous step and this step's left line.
     * It also swaps the point to the selected drawable and colours the label.
     */
    private void changeCheck() {
        vApplyRightLine.setBackgroundColor(selcectColor);
        vCheckLeftLinel.setBackgroundColor(selcectColor);
        vCheckPoint.setBackgroundResource(R.drawable.shape_order_after_sale_point_selected);
        tvCheck.setTextColor(selcectColor);
    }

    private void changeReSend() {
        vCheckRightLine.setBackgroundColor(selcectColor);
        vReSendLeftLine.setBackgroundColor(selcectColor);
        vReSendPoint.setBackgroundResource(R.drawable.shape_order_after_sale_point_selected);
        tvReSend.setTextColor(selcectColor);
    }

    private void changeSign() {
        vReSendRightLine.setBackgroundColor(selcectColor);
        vSignLeftLine.setBackgroundColor(selcectColor);
        vSignPoint.setBackgroundResource(R.drawable.shape_order_after_sale_point_selected);
        tvSign.setTextColor(selcectColor);
    }

    private void changeComplete() {
        vSignRightLine.setBackgroundColor(selcectColor);
        vCompleteLeftLine.setBackgroundColor(selcectColor);
        vCompletePoint.setBackgroundResource(R.drawable.shape_order_after_sale_point_selected);
        tvComplete.setTextColor(selcectColor);
    }

    /**
     * If data is null, the only effect is hiding the loading layout.
     */
    @Override
    public void handleAfterSaleData(SaleDetailEntity data) {
        // 隐藏加载状态
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);

        // Stays 0 when no process id matches the status, or when the list is missing or longer
        // than five. In that case only the apply step looks reached.
        int select = 0;
        if (data != null) {
            int status = data.status;
            // A list with more than five entries is skipped completely, because indexing tvProArr
            // past 4 would throw. The labels then keep their layout text.
            if (data.processStateList != null && data.processStateList.size() <= 5) {
                for (int i = 0; i < data.processStateList.size(); i++) {
                    SaleProcessItemEntity process = data.processStateList.get(i);
                    TextView textView = (TextView) findViewById(tvProArr[i]);
                    textView.setText(process.name);
                    // If several entries share the status id, the last one wins. For example, if
                    // the status equals the id at index 3, select becomes 3 and check, resend and
                    // sign are coloured.
                    if (process.id == status) select = i;
                }
            }
            // This runs even when the process list was absent, so a stale or zero select is
            // applied.
            changeProgress(select);

            if (data.processInfo != null) {
                SaleProcessEntity processInfo = data.processInfo;
                tvProcessInfoDes.setText(processInfo.content);

                // Only the first action is shown. Any further actions are ignored.
                if (processInfo.actions != null && processInfo.actions.size() > 0) {
                    OrderActionEntity order = processInfo.actions.get(0);
                    tvProcessInfoAction.setText(order.getActionName());

                    String actionCode = order.getActionCode();

                    // actionCode must be non-null, because switching on a null String throws
                    // NullPointerException. Every code, including CONTACT_SERVICER, gets a
                    // listener that opens an Ntalker chat with argument 0.
                    switch (actionCode) {
                        case "CONTACT_SERVICER":
                            tvProcessInfoAction.setOnClickListener(v -> {
                                NtalkerManager.getInstance().startChat(0);
                            });
                            break;
                        default:
                            tvProcessInfoAction.setOnClickListener(v -> {
                                NtalkerManager.getInstance().startChat(0);
                            });
                            break;
                    }
                }
            }

            tvTitle.setText(data.spuName);
            tvContent.setText(data.skuSpecs);
            // For example, a price of 9.9 is shown as "￥ 9.9" and a count of 2 as "* 2".
            tvPrice.setText("￥" + " " + data.price);
            tvNum.setText("*" + " " + data.count);
            ImageLoader.with(this).load(data.skuImgURL)
                    .into(ivGoodImg);

            // Replaces the adapter's whole list with the consultations from this response.
            mAdapter.replaceData(data.consults);

            System.out.print(data);
        }
    }
}
