/*
 * Shows the order-confirmation screen for the goods passed in the "data" argument and turns them
 * into an order. initWidget reads the arguments, sets up the list adapter and asks the presenter
 * for an order preview. handleDatas gives the result to the adapter and later fills in the bottom
 * totals. Coupon changes in the adapter request the preview again, and address events update the
 * adapter. The submit button creates the order, after which handleCreateDatas opens payment with
 * the new order number and closes the host activity.
 */
package com.melsaria.gxs.mvp.ui.order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsaria.gxs.R;
import com.melsaria.gxs.app.GlobalInfo;
import com.melsaria.gxs.di.component.DaggerOrderSubmitComponent;
import com.melsaria.gxs.di.module.OrderSubmitModule;
import com.melsaria.gxs.di.presenter.OrderSubmitPresenter;
import com.melsaria.gxs.mvp.contract.OrderSubmitContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.event.EventAddressList;
import com.melsaria.gxs.mvp.model.entity.order.OrderSubmitEntity;
import com.melsaria.gxs.mvp.ui.View.dialog.AlertDialog;
import com.melsaria.gxs.mvp.ui.View.dialog.ProgressDialog;
import com.melsaria.gxs.mvp.ui.order.adapter.AdapterSubmitOrder;
import com.melsaria.gxs.mvp.ui.payment.ActivityPayment;
import com.melsaria.gxs.mvp.ui.payment.bean.PayMentBean;
import com.melsaria.gxs.mvp.ui.user.AddressListActivity;
import com.melsaria.gxs.mvp.ui.util.ToastUtil;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.HToast;

import java.text.DecimalFormat;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 提交订单
 */
public class FragmentSubmitOrder extends HBaseFragment<OrderSubmitPresenter> implements OrderSubmitContract.View {
    @BindView(R.id.fso_recyclerView)
    RecyclerView vRecyclerView;

    @BindView(R.id.fso_total)
    TextView vTotal;
    @BindView(R.id.fso_preferential)
    TextView vPreferential;
    @BindView(R.id.fso_yjsy)
    LinearLayout vYjsy;

    /**
     * Holds the current OrderSubmitEntity; the submit, coupon and totals paths all read the order
     * state back from the adapter instead of from a field here.
     */
    private AdapterSubmitOrder mAdapterOrder;
    /**
     * Taken from the "source" argument and passed unchanged to createOrderData.
     */
    private String mSource;
    private ProgressDialog mProgressDialog;
    /**
     * Sent unchanged with every preview request.
     */
    private String mSkuJson;//需要提交的商品信息
    private String skuList;

    /**
     * 获取布局文件
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_submit_order;
    }

    @Override
    protected void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        // Both arguments default to empty strings, but getArguments() is dereferenced, so the
        // fragment must be created with a Bundle.
        mSkuJson = getArguments().getString("data", "");
        mSource = getArguments().getString("source", "");
        setAdapter();
        // The first request has no address and no coupon code but sets useCoupon to true, unlike
        // later refreshes, which set it from whether a code is present.
        getOrderList(null, null, true);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Checked each time the fragment starts, so a change in GlobalInfo shows up when returning
        // from another screen; the vYjsy row is hidden only when isNormal() is true.
        if (GlobalInfo.getInstance().isNormal()) vYjsy.setVisibility(View.GONE);
        else vYjsy.setVisibility(View.VISIBLE);
    }

    /**
     * 获取数据
     */
    private void getOrderList(String addressId, String couponCode, Boolean useCoupon) {
        String skuJson = mSkuJson;
        // Only the address, coupon code and coupon flag vary between requests; the SKU JSON is
        // always the one read in initWidget.
        mPresenter.getOrderListData(skuJson, addressId, couponCode, useCoupon);
    }

    /**
     * 依赖注入
     *
     * @param appComponent
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // mPresenter is assigned by this inject call, and getOrderList dereferences it.
        DaggerOrderSubmitComponent
                .builder()
                .appComponent(appComponent)
                .orderSubmitModule(new OrderSubmitModule(this))
                .build()
                .inject(this);
        if (mProgressDialog != null)
            mProgressDialog = new ProgressDialog(getContext());
    }

    private void setAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        vRecyclerView.setLayoutManager(layoutManager);
        mAdapterOrder = new AdapterSubmitOrder(mContext, false);
        vRecyclerView.setAdapter(mAdapterOrder);

        //添加地址
        mAdapterOrder.setOrderSubmitInterface(new AdapterSubmitOrder.OrderSubmitInterface() {
            @Override
            public void addNumber() {

            }

            @Override
            public void reduceNumber() {

            }

            @Override
            public void updateCouponsEntity() {
                // Rebuilds the preview request from the adapter's state: addressId becomes the
                // decimal string of a positive id (for example 42 gives "42") or stays "" when
                // there is no address, and useCoupon is false for a null or empty code.
                if (mAdapterOrder == null) return;
                OrderSubmitEntity orderSubmitEntity = mAdapterOrder.getOrderSubmitEntity();
                if (orderSubmitEntity == null) return;
                String addressId = "";
                if (orderSubmitEntity.address != null && orderSubmitEntity.address.addressId > 0)
                    addressId += orderSubmitEntity.address.addressId;
                String couponCode = orderSubmitEntity.useCouponCode;
                Boolean useCoupon = true;
                if (TextUtils.isEmpty(couponCode)) useCoupon = false;
                getOrderList(addressId, couponCode, useCoupon);
            }

            @Override
            public void addAddress() {
                // Started without a request code, so no activity result comes back here; address
                // changes arrive through onEventMainThread.
                Intent intent = new Intent(mContext, AddressListActivity.class);
                intent.putExtra("source", "submit_order");
                mContext.startActivity(intent);
            }
        });
    }


    /**
     * Reuses an existing dialog or creates one; because dismiss() nulls the field, each load after
     * a dismissal gets a fresh dialog.
     */
    private void showDialog() {
        if (mProgressDialog != null)
            mProgressDialog.show();
        else {
            mProgressDialog = new ProgressDialog(getContext());
            mProgressDialog.show();
        }
    }

    private void dismiss() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @OnClick(R.id.fso_submit)
    public void onClick(View view) {
        if (view.getId() == R.id.fso_submit) {
            //创建订单
            if (mAdapterOrder == null) return;
            // -1 marks "no usable address"; only a positive id passes the check below.
            long addressId = -1;
            OrderSubmitEntity orderSubmitEntity = mAdapterOrder.getOrderSubmitEntity();
            if (orderSubmitEntity == null) return;
            if (orderSubmitEntity.address != null && orderSubmitEntity.address.addressId > 0)
                addressId = orderSubmitEntity.address.addressId;
            String couponCode = null;
            if (!TextUtils.isEmpty(orderSubmitEntity.useCouponCode))
                couponCode = orderSubmitEntity.useCouponCode;
            String des = mAdapterOrder.getDes();

            // The amount sent is payableAmount from the last preview, turned into a string;
            // couponCode stays null unless the entity has a non-empty code.
            if (addressId > 0) {
                //创建订单
                mPresenter.createOrderData(orderSubmitEntity.code, addressId + "", orderSubmitEntity.payableAmount +
                        "", couponCode, des, mSource, null);
                showDialog();
            } else {
                // Without an address, no order request is made; the dialog offers to open the
                // address list with the same source tag that addAddress uses.
                AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                        .message("还未设置收货地址，请先添加地址")
                        .messagePositive("添加地址")
                        .messageNegative("取消")
                        .build();
                alertDialog.setIDialogImgClick1(new AlertDialog.IDialogImgClick1() {
                    @Override
                    public void PositiveClickListener(AlertDialog dialog) {
                        // 确认
                        Intent intent = new Intent(mContext, AddressListActivity.class);
                        intent.putExtra("source", "submit_order");
                        mContext.startActivity(intent);
                        dialog.dismiss();
                    }

                    @Override
                    public void NegativeClickListener(AlertDialog dialog) {
                        //取消
                        dialog.dismiss();
                    }
                });
                alertDialog.create1().show();
            }


        }
    }


    /**
     * 处理接口返回的数据
     *
     * @param data
     */
    @Override
    public void handleDatas(BaseResult<OrderSubmitEntity> data) {
        // The entity is handed to the adapter even when it is null; only a non-null entity
        // schedules the totals refresh, otherwise the server's reason is shown.
        mAdapterOrder.setOrderSubmitEntity(data.getData());

        if (data.getData() != null) {
            // A what=0 message runs setBottomData 400 ms later on the handler's looper, after the
            // adapter already holds the new entity.
            handler.sendEmptyMessageDelayed(0, 400);
        } else {
            HToast.showShort(data.reason);
        }
    }

    private void setBottomData() {
        if (mAdapterOrder != null) {
            // The total text comes already formatted from the adapter; preRevenue is formatted
            // with two fixed decimals, for example 3.5 becomes "3.50".
            vTotal.setText(mAdapterOrder.getOrderTotalPaice());
            DecimalFormat format = new DecimalFormat("0.00");
            String monery = format.format(mAdapterOrder.getOrderSubmitEntity().preRevenue);
            vPreferential.setText(monery);
        }
    }

    @Override
    public void handleCreateDatas(BaseResult<OrderSubmitEntity> data) {
        // Closes the progress dialog shown by onClick, whether creation succeeded or failed.
        dismiss();
        if (data.success) {
            Intent intent = new Intent(mContext, ActivityPayment.class);
            PayMentBean mPayMentDataBean = new PayMentBean();
            // Only the order number is passed to the payment screen; finishing the host activity
            // removes this screen once payment opens.
            mPayMentDataBean.orderSn = data.getData().orderSn;
            intent.putExtra("data", mPayMentDataBean);
            startActivity(intent);
            getActivity().finish();
        } else {
            ToastUtil.showToast(mContext, data.reason);
        }

    }

    /**
     * Ignores the message contents, so any message posted here refreshes the bottom totals;
     * returning false lets the Handler's own handleMessage run as well.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            setBottomData();
            return false;
        }
    });

    @Override
    public void onError(Throwable e) {
        // Any presenter error shows a generic network message and closes a progress dialog if one
        // is open.
        ToastUtil.showToast(mContext, "网络异常");
        dismiss();
    }


    /**
     * Delivered on the main thread, so the adapter is changed on the UI thread; no new preview is
     * requested, and the new address is used by the next coupon refresh or submit.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEventMainThread(EventAddressList entity) {
        //接受到更新地址的消息
        if (mAdapterOrder != null) mAdapterOrder.updateAddress(entity.addressEntity);
    }


    /**
     * These View callbacks have empty bodies, so presenter calls to them change nothing on this
     * screen.
     */
    @Override
    public void showMessage(String serverMessage) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
