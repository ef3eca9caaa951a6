/*
 * Loads one order by the "orderSn" intent extra through the presenter and fills in the address, a
 * row per goods line, a status icon, amounts and up to two action buttons. Each button calls
 * operate, which picks its work by action code. Depending on the code, it fetches cancel or refund
 * reasons for CancelOrderWindow, whose pick comes back through cancelOrder, or it opens payment,
 * tracking, resubmit or after-sale screens, or it confirms receipt after a dialog. A successful
 * status update reloads the detail and posts EventUpdateOrderStatus. A Handler fed by a background
 * thread can refresh the remaining-time text, and pay-success or after-sale events close the
 * screen.
 */
package com.melsaria.gxs.mvp.ui.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.melsaria.gxs.R;
import com.melsaria.gxs.di.component.DaggerOrderDetailComponent;
import com.melsaria.gxs.di.module.OrderDetailModule;
import com.melsaria.gxs.di.presenter.OrderDetailPresenter;
import com.melsaria.gxs.mvp.contract.OrderDetailContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.event.ApplySaleSucEntity;
import com.melsaria.gxs.mvp.model.entity.event.EventPayOrderSuccess;
import com.melsaria.gxs.mvp.model.entity.event.EventUpdateOrderStatus;
import com.melsaria.gxs.mvp.model.entity.order.AddressEntity;
import com.melsaria.gxs.mvp.model.entity.order.BuyAgainParams;
import com.melsaria.gxs.mvp.model.entity.order.GoodEntity;
import com.melsaria.gxs.mvp.model.entity.order.OrderActionEntity;
import com.melsaria.gxs.mvp.model.entity.order.OrderDetailEntity;
import com.melsaria.gxs.mvp.model.entity.order.OrderReasonEntity;
import com.melsaria.gxs.mvp.model.entity.order.OrderStatusEntity;
import com.melsaria.gxs.mvp.ui.View.CancelOrderWindow;
import com.melsaria.gxs.mvp.ui.View.WarmDialog;
import com.melsaria.gxs.mvp.ui.good.GoodDetailActivity;
import com.melsaria.gxs.mvp.ui.payment.ActivityPayment;
import com.melsaria.gxs.mvp.ui.payment.bean.PayMentBean;
import com.melsaria.gxs.mvp.ui.util.TimeUtil;
import com.xinhuamm.xinhuasdk.base.activity.HBaseTitleActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.imageloader.loader.ImageLoader;
import com.xinhuamm.xinhuasdk.utils.HToast;
import com.xinhuamm.xinhuasdk.widget.emptylayout.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class OrderDetailActivity extends HBaseTitleActivity<OrderDetailPresenter> implements OrderDetailContract.View, CancelOrderWindow.IDeleteListener {

    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ivOrderStatusIcon)
    ImageView ivOrderStatusIcon;
    @BindView(R.id.cancelOrder)
    CancelOrderWindow cancelOrder;
    @BindView(R.id.tvOrderStatus)
    TextView tvOrderStatus;
    @BindView(R.id.tvRemainTime)
    TextView tvRemainTime;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvPay)
    TextView tvPay;
    @BindView(R.id.tvOrderSn)
    TextView tvOrderSn;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvPayWay)
    TextView tvPayWay;
    @BindView(R.id.tvPayableAmount)
    TextView tvPayableAmount;
    @BindView(R.id.tvAllPrice)
    TextView tvAllPrice;
    @BindView(R.id.tvShippingFee)
    TextView tvShippingFee;
    @BindView(R.id.tvCouponAmount)
    TextView tvCouponAmount;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.tvCopy)
    TextView tvCopy;
    /**
     * Set in bindOrderItem, so it only changes when the loaded order has a goods list; the
     * countdown handler and the VIEW_PROCESS action read it.
     */
    private OrderDetailEntity mDetailEntity;


    /**
     * Read from the intent in initWidget and reused for every presenter call and every screen this
     * one opens.
     */
    private String orderSn;

    /**
     * Starts at 2, so initWidget always relabels tvCancel; handleOrderDetail later replaces that
     * label through setActonBtn when actions exist.
     */
    int orderStatus = 2;
    /**
     * Created on the first CONFIRM_RECEIPT and reused afterwards; dismissed in onStop.
     */
    private WarmDialog dialog;
    /**
     * Optional second text view for the countdown; cleared when a status update succeeds so later
     * ticks stop writing to it.
     */
    private TextView timeView;
    /**
     * Number of one-second ticks since the countdown thread started; the thread increments it and
     * sends it as msg.arg1.
     */
    int couunt = 0;
    /**
     * Loop flag for the countdown thread; setting it false ends the loop after the current sleep.
     */
    private boolean runTime = false;
    /**
     * Created while the activity is built, so messages are handled on that thread's looper and the
     * views can be touched here.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            int count = msg.arg1;

            if (timeView != null) {
                // Treats remainTime as milliseconds: with remainTime 300000 and tick 5, 295000 is
                // formatted.
                timeView.setText("付款 " + TimeUtil.getOnlyMinuts(mDetailEntity.remainTime - count * 1000));
            }
            tvRemainTime.setText("剩余" + TimeUtil.getOnlyMinuts(mDetailEntity.remainTime - count * 1000));

            // Returning false lets the Handler run its own handleMessage too, which this class
            // does not override.
            return false;
        }
    });

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The module receives this activity as the contract view, and inject fills mPresenter.
        DaggerOrderDetailComponent.builder().appComponent(appComponent).orderDetailModule(new OrderDetailModule(this)).build().inject(this);
    }

    @Override
    protected int getContentLayoutId() {

        return R.layout.activity_order_detail;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTitleBar.setTitle("订单详情");
        mTitleBar.setLeftBtnOnlyImage(R.drawable.icon_back);
        mTitleBar.setLeftBtnOnClickListen(view -> finish());

        // orderStatus is still 2 here, so this branch always runs.
        if (orderStatus == 2) {
            tvCancel.setText("订单追踪");
        }
        // The empty layout shows NETWORK_LOADING while loading. handleOrderDetail hides it.
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // The window reports a chosen reason back through cancelOrder.
        cancelOrder.setDeleteListener(this);
        orderSn = getIntent().getStringExtra("orderSn");
        mPresenter.getOrderDetail(orderSn);
    }

    @OnClick(R.id.tvCopy)
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.tvCopy:
                // Copies the text shown in tvOrderSn as plain text with a label, then shows a
                // short toast.
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip;
                myClip = ClipData.newPlainText("复制订单号", tvOrderSn.getText());
                myClipboard.setPrimaryClip(myClip);
                HToast.showShort("复制订单号");
                break;
            case R.id.tvPay:
                System.out.println();
                break;
        }
    }

    @Override
    public void handleOrderDetail(OrderDetailEntity entity) {
        // The loading layout is hidden even when entity is null, in which case the fields keep
        // their earlier values.
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (entity != null) {
            if (entity.address != null) {
                AddressEntity addressEntity = entity.address;
                tvName.setText(addressEntity.consignee);
                tvPhone.setText(addressEntity.consigneeMobil);
                StringBuilder addressBuilder = new StringBuilder();
                addressBuilder.append(addressEntity.province)
                        .append(addressEntity.city)
                        .append(addressEntity.district)
                        .append(addressEntity.address);
                tvAddress.setText(addressBuilder);

            }
            // The remaining-time text stays hidden unless the status is 100.
            tvRemainTime.setVisibility(View.INVISIBLE);
            if (entity.goodsList != null) {
                // When goodsList is null the previous rows and mDetailEntity are left as they
                // were.
                bindOrderItem(entity.goodsList, llContainer, entity);
            }
            // Each status code picks an icon; a code not listed here keeps whatever icon was shown
            // before.
            if (entity.status == 100) {
                tvRemainTime.setVisibility(View.VISIBLE);
                // A remaining time of zero or less shows an empty label instead of a formatted
                // time.
                if (entity.remainTime > 0) {
                    tvRemainTime.setText("剩余" + TimeUtil.getOnlyMinuts(entity.remainTime));
                } else {
                    tvRemainTime.setText("");
                }
                ivOrderStatusIcon.setImageResource(R.drawable.order_detail_wait_pay);
            } else if (entity.status == 130 || entity.status == 120) {
                ivOrderStatusIcon.setImageResource(R.drawable.order_detail_tracking);
            } else if (entity.status == 140) {
                ivOrderStatusIcon.setImageResource(R.drawable.order_detail_complete);
            } else if (entity.status == 200) {
                ivOrderStatusIcon.setImageResource(R.drawable.order_detail_close);
            }
            tvOrderStatus.setText(entity.statusName);
            tvOrderSn.setText(entity.orderSn);
            tvTime.setText(TimeUtil.getSecond(entity.time));
            tvPayWay.setText(entity.payName);
            // Concatenating with "" turns the numeric amounts into text for setText.
            tvPayableAmount.setText("" + entity.payableAmount);
            tvAllPrice.setText("" + entity.goodsAmount);
            tvShippingFee.setText("+  ￥" + entity.shippingFee);
            tvCouponAmount.setText("-  ￥" + entity.couponAmount);
            // The first action goes to tvCancel and the second to tvPay, and later ones are
            // ignored. With no actions, the bottom bar and buttons are hidden.
            findViewById(R.id.rlBottomWrapper).setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            if (entity.wfStatus != null && entity.wfStatus.getActions() != null) {
                OrderStatusEntity statusEntity = entity.wfStatus;
                ArrayList<OrderActionEntity> list = statusEntity.getActions();
                if (list == null) {
                    return;
                }

                if (list.size() >= 2) {
                    findViewById(R.id.rlBottomWrapper).setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.VISIBLE);
                    tvPay.setVisibility(View.VISIBLE);
                    setActonBtn(list.get(0), tvCancel, entity);
                    setActonBtn(list.get(1), tvPay, entity);
                    // The lambdas capture this call's list and entity, so each reload replaces the
                    // listeners with the latest actions.
                    tvCancel.setOnClickListener(view -> {
                        operate(list.get(0), entity);
                    });
                    tvPay.setOnClickListener(view -> {

                        operate(list.get(1), entity);
                    });
                } else if (list.size() == 1) {
                    findViewById(R.id.rlBottomWrapper).setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.VISIBLE);
                    // With a single action only tvCancel is used, so that action sits in the
                    // left-hand slot.
                    tvCancel.setOnClickListener(v -> operate(list.get(0), entity));
                    setActonBtn(list.get(0), tvCancel, entity);
                    tvPay.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void handleUpdateOrderStatus(BaseResult result) {
        // Shows loading again and refetches, which runs handleOrderDetail with the updated status
        // and actions.
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        mPresenter.getOrderDetail(orderSn);
        // Tells other subscribers that this order's status changed.
        EventBus.getDefault().post(new EventUpdateOrderStatus());
        timeView = null;
        // obtainMessage leaves what at 0, so this drops every queued countdown tick; together with
        // runTime false the countdown stops.
        handler.removeMessages(0);
        runTime = false;
    }

    private void setActonBtn(OrderActionEntity entity, TextView btn, OrderDetailEntity orderStatusEntity) {
        entity.getActionCode();
        // Only the action's name is shown; the action code is read later in operate when the
        // button is clicked.
        btn.setText(entity.getActionName());

    }

    /**
     * Routes a clicked action by its code; a code with no case here does nothing.
     */
    private void operate(OrderActionEntity entity, OrderDetailEntity orderStatus) {
        final String actionCode = entity.getActionCode();
        switch (actionCode) {

            case "ORDER_CANCELED":  //取消订单
                // The window keeps the action code so cancelOrder can send it with the chosen
                // reason; reason type "1" is fetched here, and handleReasonData shows the window.
                cancelOrder.setAction(actionCode);
                mPresenter.getReasonData("1");
                break;
            case "ORDER_PAY":  //付款
                Intent payIntent = new Intent(this, ActivityPayment.class);
                PayMentBean bean = new PayMentBean();
                // Only orderSn is set on the bean; a later EventPayOrderSuccess closes this
                // screen.
                bean.orderSn = orderSn;
                payIntent.putExtra("data", bean);
                startActivity(payIntent);
                break;
            case "REFUND_REFUND":  //申请售后、退款
                cancelOrder.setAction(actionCode);
                // Same flow as cancelling, but with reason type "2".
                mPresenter.getReasonData("2");
                break;

            case "ORDER_TRACKING":  //订单追踪
                Intent intent = new Intent(this, OrderTraceActivity.class);
                intent.putExtra("orderSn", orderSn);
                startActivity(intent);
                break;
            case "BUY_AGAIN":  //再次购买
                // Without goods lines nothing is opened.
                if (orderStatus.goodsList == null) {
                    return;
                }
                Intent buyAgainIntent = new Intent(this, ActivitySubmitOrder.class);
                ArrayList<BuyAgainParams> list = new ArrayList<>();
                // One BuyAgainParams per goods line: an order with two lines sends a JSON array of
                // two skuId/count objects as the "data" string extra.
                for (int i = 0; i < orderStatus.goodsList.size(); i++) {
                    BuyAgainParams params = new BuyAgainParams();
                    params.skuId = orderStatus.goodsList.get(i).getSkuId();
                    params.count = orderStatus.goodsList.get(i).getCount();
                    list.add(params);
                }
                buyAgainIntent.putExtra("data", new Gson().toJson(list));
                startActivity(buyAgainIntent);
                break;
            case "CONFIRM_RECEIPT":  //确认收货
                if (dialog == null) {
                    dialog = new WarmDialog(this);
                }
                dialog.setDigViewTxt("是否确定收货？", "", "确定", "取消");
                dialog.setActionBtnClickListener(new WarmDialog.OnActionBtnClickListener() {
                    @Override
                    public void onSure() {
                        dialog.dismiss();
                        // Confirming receipt sends an empty reason; success comes back through
                        // handleUpdateOrderStatus.
                        mPresenter.updateOrderStatusByActionCode(entity.getActionCode(), orderSn, "");
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case "VIEW_PROCESS":  //查看进度
                // Only the first goods line's serviceSn is passed, and only when at least one line
                // exists.
                if (mDetailEntity != null && mDetailEntity.goodsList != null && mDetailEntity.goodsList.size() > 0) {
                    Intent saleIng = new Intent(this, AfterSaleActivity.class);
                    saleIng.putExtra("serviceSn", mDetailEntity.goodsList.get(0).getServiceSn());
                    startActivity(saleIng);
                }
                break;
        }
    }

    //动态添加商品
    private void bindOrderItem(final ArrayList<GoodEntity> goodEntities, ViewGroup viewGroup, OrderDetailEntity orderEntity) {
        // Stored here so the countdown handler and operate can read the order after binding.
        this.mDetailEntity = orderEntity;
        int count = goodEntities.size();
        // Removing the old rows keeps a reload from adding the goods a second time.
        viewGroup.removeAllViews();
        for (int i = 0; i < count; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.order_item_layout, null);
            viewGroup.addView(view);
            ImageView ivGoodImg = view.findViewById(R.id.ivGoodImg);
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            TextView tvPrice = view.findViewById(R.id.tvPrice);
            TextView tvNum = view.findViewById(R.id.tvNum);
            TextView tvContent = view.findViewById(R.id.tvContent);
            TextView tvAfterSale = view.findViewById(R.id.tvAfterSale);

            final GoodEntity entity = goodEntities.get(i);
            ImageLoader.with(this).load(entity.getSkuImgURL()).into(ivGoodImg);
            tvTitle.setText(entity.getSpuName());
            tvPrice.setText("￥ " + entity.getPrice());
            tvContent.setText(entity.getSkuSpecs());
            tvNum.setText("X " + entity.getCount());

            // Opens the goods detail with spuId as a string and skuId as-is.
            view.setOnClickListener(view1 -> {
                Intent intent = new Intent(OrderDetailActivity.this, GoodDetailActivity.class);
                intent.putExtra("goodId", entity.getSpuId() + "");
                intent.putExtra("skuId", entity.getSkuId());
                startActivity(intent);
            });
            // Made visible first; for status 140 it stays visible, and any other status hides it.
            tvAfterSale.setVisibility(View.VISIBLE);
            if (orderEntity.status == 140) {
                tvAfterSale.setVisibility(View.VISIBLE);
                // A serviceStatus of 0, or any value besides 1 and 2, leaves the freshly inflated
                // button visible with its layout text and no click listener.
                if (entity.getServiceStatus() == 0) {  //无售后
                } else if (entity.getServiceStatus() == 1) {  //可申请售后

                    tvAfterSale.setText("申请售后");
                    tvAfterSale.setTextColor(Color.parseColor("#333333"));
                    tvAfterSale.setBackgroundResource(R.drawable.shape_order_after_sale_ed_bg);
                    tvAfterSale.setOnClickListener(v -> {
                        Intent intent = new Intent(OrderDetailActivity.this, ApplySaleActivity.class);
                        intent.putExtra("orderSn", entity.getOrderSn());
                        intent.putExtra("skuId", entity.getSkuId());
                        startActivity(intent);
                    });
                } else if (entity.getServiceStatus() == 2) {  //申请售后中
                    tvAfterSale.setText("售后中");
                    tvAfterSale.setTextColor(Color.parseColor("#ed0000"));
                    tvAfterSale.setBackgroundResource(R.drawable.shape_order_after_sale_ing_bg);
                    tvAfterSale.setOnClickListener(v -> {
                        Intent intent = new Intent(OrderDetailActivity.this, AfterSaleActivity.class);
                        intent.putExtra("serviceSn", entity.getServiceSn());
                        startActivity(intent);
                    });
                }
            } else {
                tvAfterSale.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Starts a background thread that sends one handler message about every second until runTime
     * goes false; each call starts another thread that adds to the same couunt.
     */
    private void updateTime(final String txt, final long time) {
        runTime = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (runTime) {

                    try {
                        // An interrupt only prints the stack trace, and the loop goes on with the
                        // next tick.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    couunt++;

                    Message message = handler.obtainMessage();
                    message.arg1 = couunt;
                    handler.sendMessage(message);
                }
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown thread and drops queued ticks so no message reaches views after
        // destruction.
        handler.removeMessages(0);
        runTime = false;
    }

    @Override
    public void cancelOrder(String action, OrderReasonEntity reasonEntity) {
        // action is the code stored on the window by operate, and the chosen reason's id is sent
        // with it.
        mPresenter.updateOrderStatusByActionCode(action, orderSn, reasonEntity.reasonId);
    }

    @Override
    public void handleReasonData(List<OrderReasonEntity> list) {
        // A null list leaves the window hidden.
        if (list != null) {
            cancelOrder.setDatas(list);
            cancelOrder.show();
        }
    }

    /**
     * The contract's remaining view callbacks do nothing on this screen.
     */
    @Override
    public void killMyself() {

    }

    @Override
    public void showNoData(String message) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Subscriber
    public void onPayEvent(EventPayOrderSuccess entity) {
        finish();
    }

    @Subscriber
    public void onApplySaleEvent(ApplySaleSucEntity entity) {
        finish();
    }
}
