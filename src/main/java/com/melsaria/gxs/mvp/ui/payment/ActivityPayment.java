/*
 * Checkout screen that pays one order, whose serial comes from the launching Intent, through a
 * channel the user picks from a list. On start it asks the presenter for the order detail and, for
 * users that GlobalInfo does not report as normal, the balance. The handle* callbacks store those
 * results and call updateUI, which shows the amount and adds a balance row. The pay button
 * dispatches on the selected row index: 0 fetches Alipay order info and runs PayTask on a worker
 * thread that posts back to mHandler; 1 fetches WeChat parameters and sends a PayReq, whose
 * outcome arrives in the EventBus subscriber; 2 asks for a password and pays from the balance.
 * Every success path ends in paySuccess, which opens ActivityPaymentSuccess with the order serial
 * and closes this screen.
 */
package com.melsaria.gxs.mvp.ui.payment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.melsaria.gxs.R;
import com.melsaria.gxs.app.GlobalInfo;
import com.melsaria.gxs.di.component.DaggerPaymentComponent;
import com.melsaria.gxs.di.module.PaymentModule;
import com.melsaria.gxs.di.presenter.PaymentPresenter;
import com.melsaria.gxs.mvp.contract.PaymentContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.event.EventPayOrderSuccess;
import com.melsaria.gxs.mvp.model.entity.payment.BalanceEntity;
import com.melsaria.gxs.mvp.model.entity.payment.DetailSimpleEntity;
import com.melsaria.gxs.mvp.model.entity.payment.WechatEntity;
import com.melsaria.gxs.mvp.ui.View.dialog.AlertDialog;
import com.melsaria.gxs.mvp.ui.View.dialog.AlertPayPswDialog;
import com.melsaria.gxs.mvp.ui.View.myView.pull.PullRefreshListView;
import com.melsaria.gxs.mvp.ui.base.BaseToolbarActivity;
import com.melsaria.gxs.mvp.ui.base.adapter.BaseAdapterListView;
import com.melsaria.gxs.mvp.ui.base.holder.BaseHolderListView;
import com.melsaria.gxs.mvp.ui.payment.bean.PayMentBean;
import com.melsaria.gxs.mvp.ui.register.ActivityRegisterMsg;
import com.melsaria.gxs.mvp.ui.user.PwdPayActivity;
import com.melsaria.gxs.mvp.ui.util.ToastUtil;
import com.melsaria.gxs.mvp.ui.util.WXManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 *
 *@Description :  ctivity支付Activity_Payment
 *
 */
public class ActivityPayment extends BaseToolbarActivity<PaymentPresenter> implements PaymentContract.View {

    @BindView(R.id.ap_listview)
    PullRefreshListView vListView;
    @BindView(R.id.ap_money)
    TextView vTotalMoney;

    private MyAdapterPayment mAdapterPayment;
    private Context mContext;
    /**
     * Order taken from the "data" extra; stays null when the extra is missing or of another type,
     * and then onStart fetches nothing and the Alipay and WeChat branches of onClick return early.
     */
    private PayMentBean mPaymentData;
    /**
     * Null until the first successful detail response; only its payAmount is shown.
     */
    private DetailSimpleEntity mDetailSimpleEntity;
    /**
     * Null until a balance query succeeds; while null, updateUI adds no balance row and
     * showPswView does nothing.
     */
    private BalanceEntity mBalanceEntity;
    /**
     * Set only once a password has been submitted, so handlePayBalanceDatas can dismiss it on
     * success and pswError can clear its input for a retry.
     */
    private AlertPayPswDialog mPayDialog;
    /**
     * The what value that ties the Alipay worker thread's message to the matching branch in
     * mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 同步返回需要验证的信息
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        paySuccess();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtil.showToast(mContext, "支付失败");
                    }
                    break;
                }
            }
        }

    };

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Both checks guard against a missing Intent or extra, leaving mPaymentData null rather
        // than throwing a ClassCastException.
        if (getIntent() != null) {
            if (getIntent().getSerializableExtra("data") instanceof PayMentBean) {
                mPaymentData = (PayMentBean) getIntent().getSerializableExtra("data");
            }
        }
        mContext = this;

        mTitleBar.setTitle("收银台");
        // The title back button goes through the same confirmation as the hardware back key.
        mTitleBar.setLeftBtn(null, R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        setBackEnable(false);
        // The list has a fixed set of rows, so the pull-to-refresh and load-more gestures are
        // switched off.
        vListView.setEnableLoadMore(false);
        vListView.setEnableRefreshing(false);


        // Starts with two rows, Alipay at index 0 (selected) and WeChat at index 1; updateUI may
        // later append the balance row at index 2, and onClick relies on these exact indices.
        mDataList = createData();
        mAdapterPayment = new MyAdapterPayment(this, mDataList, R.layout.adapter_payment);
        vListView.setAdapter(mAdapterPayment);
        mAdapterPayment.notifyDataSetChanged();
    }


    @Override
    protected void onStart() {
        super.onStart();

        if (mPaymentData != null) {
            mPresenter.getDetailSimpleData(mPaymentData.orderSn);

            // Only non-normal users have their balance queried, so normal users never get the
            // third row and cannot pick balance payment.
            if (!GlobalInfo.getInstance().isNormal()) {
                mPresenter.querytBalanceData(mPaymentData.orderSn);
            }
        }


    }


    /**
     * Either callback may call this, in any order; each call shows whatever has arrived so far.
     */
    private void updateUI() {

        if (mDetailSimpleEntity != null) {
            vTotalMoney.setText(mDetailSimpleEntity.payAmount + "");
        }

        if (mBalanceEntity != null) {
            PayData payData = new PayData();
            // The size check keeps exactly one balance row. With 2 rows it appends one at index 2;
            // with 3 it rewrites that row's text. Example: a first response with balance 50 adds
            // "可用余额 (50)", and a later response with 30 changes the same row to "可用余额 (30)".
            if (mDataList.size() == 2) {
                payData.icon = R.drawable.icon_balance;
                payData.text = "可用余额 (" + mBalanceEntity.balance + ")";
                mDataList.add(payData);
            } else if (mDataList.size() == 3) {
                mDataList.get(2).text = "可用余额 (" + mBalanceEntity.balance + ")";
            }

            // The adapter is notified only when the balance changed the list; the amount TextView
            // is set directly.
            mAdapterPayment.notifyDataSetChanged();
        }

    }

    /**
     *获取订单错误
     */
    @Override
    public void handleError(Throwable e) {
        closeDialog();
        ToastUtil.showToast(mContext, "网络异常");
    }

    /**
     * 获取支付宝返回信息
     */
    @Override
    public void handleAlipayDatas(BaseResult<String> datas) {
        closeDialog();
        // On success the data is the order string passed unchanged to PayTask; on failure the
        // server's reason is shown.
        if (datas.success) {
            showAlipay(datas.getData());
        } else {
            ToastUtil.showToast(mContext, datas.reason);
        }
    }

    /**
     * 获取微信支付
     */
    @Override
    public void handleWechatDatas(BaseResult<WechatEntity> datas) {
        closeDialog();
        if (datas.success) {
            // The presenter's WechatEntity carries a payParam object whose fields fill the PayReq.
            showWxPay(datas.getData().payParam);
        } else {
            ToastUtil.showToast(mContext, datas.reason);
        }
    }

    /**
     * 获取可用余额
     */
    @Override
    public void handleQuerytBalanceDatas(BaseResult<BalanceEntity> datas) {
        closeDialog();
        // A failed balance query shows nothing and keeps the previous mBalanceEntity, so the
        // balance row and the password flow stay unavailable if it never loaded.
        if (datas.success) {
            mBalanceEntity = datas.getData();
            updateUI();
        }
    }


    /**
     * 查询订单详情
     */
    @Override
    public void handleDetailSimpleDatas(BaseResult<DetailSimpleEntity> datas) {
        closeDialog();
        // A failed detail query is also silent; the amount text keeps its previous value.
        if (datas.success) {
            mDetailSimpleEntity = datas.getData();
            updateUI();
        }
    }
    /**
     * 获取支付结果
     */
    @Override
    public void handlePayBalanceDatas(BaseResult<DetailSimpleEntity> datas) {
        closeDialog();
        if (datas.success) {
            // Only the password dialog stored by the balance-payment request is dismissed here.
            if (mPayDialog != null)
                mPayDialog.dismiss();
            paySuccess();
        } else if (4027 == datas.resultCode) {
            pswError();
        } else {
            ToastUtil.showToast(mContext, datas.reason);
        }
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with a PaymentModule around this view; injecting fills mPresenter,
        // which onStart and onClick call.
        DaggerPaymentComponent
                .builder()
                .appComponent(appComponent)
                .paymentModule(new PaymentModule(this))
                .build().inject(this);
    }

    @OnClick({R.id.ap_pay})
    public void onClick(View v) {
        if (R.id.ap_pay == v.getId()) {
            // getSelectPosition returns 0 when no row is selected, so that case also takes the
            // Alipay branch.
            if (getSelectPosition() == 0) {
                if (mPaymentData == null) {
                    return;
                }
                showDialogForProgress();
                if (mPaymentData.orderSn != null) {
                    mPresenter.getAlipayData(mPaymentData.orderSn);
                }

            } else if (1 == getSelectPosition()) {
                if (mPaymentData == null) {
                    return;
                }
                showDialogForProgress();
                mPresenter.getWechatData(mPaymentData.orderSn);
            } else if (2 == getSelectPosition()) {
                // Index 2 can be selected only after updateUI has appended the balance row.
                showPswView();
            }
        }
    }

    /**
     * Adapter that draws mDataList, the same list passed to its constructor, as tappable rows.
     */
    class MyAdapterPayment extends BaseAdapterListView<PayData> {

        public MyAdapterPayment(Context context, List<PayData> list, int layoutRId) {
            super(context, list, layoutRId);
        }

        @Override
        public void convert(BaseHolderListView helper, PayData item, final int position) {

            helper.setText(R.id.ap_pay_name, item.text);
            helper.setImageResource(R.id.ap_pay_imge, item.icon);

            // Reads the selection from the activity's list by position; this works because the
            // adapter was built on that same list.
            if (mDataList.get(position).isSelect) {
                helper.setImageResource(R.id.ap_select_image, R.drawable.icon_frame_select);
            } else {
                helper.setImageResource(R.id.ap_select_image, R.drawable.icon_frame);
            }

            // Tapping a row makes it the only selected one, then redraws every row so the old
            // check mark clears.
            helper.setOnclick(R.id.ap_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelect(position);
                    notifyDataSetChanged();
                }
            });

        }

    }

    /**
     * Row list shared by the adapter, updateUI and the selection helpers; a row's index is the
     * payment channel that onClick dispatches on.
     */
    private List<PayData> mDataList;

    /**
     * One list row: icon resource, label and whether the row is the current choice.
     */
    class PayData {
        int icon;
        String text;
        boolean isSelect;
    }

    /**
     * The loop builds exactly two rows, with index 0 preselected, so a payment channel is chosen
     * from the start.
     */
    private List<PayData> createData() {
        List<PayData> list = new ArrayList<>();

        for (int i = 0; i < 2; i++) {
            PayData data = new PayData();

            if (i == 0) {

                data.icon = R.drawable.icon_zhifubao_pay;
                data.text = "支付宝";
                data.isSelect = true;
            } else if (i == 1) {
                data.icon = R.drawable.icon_weixin_pay;
                data.text = "微信支付";
            }

            list.add(data);

        }


        return list;
    }

    /**
     * Sets the flag only at position and clears it everywhere else, so at most one row is
     * selected; a position out of range clears every row.
     */
    private void setSelect(int position) {
        for (int i = 0; mDataList != null && i < mDataList.size(); i++) {
            if (position == i) {
                mDataList.get(i).isSelect = true;
            } else {
                mDataList.get(i).isSelect = false;
            }
        }
    }

    /**
     * Returns the last selected index, or 0 when none is selected.
     */
    private int getSelectPosition() {
        int position = 0;
        for (int i = 0; mDataList != null && i < mDataList.size(); i++) {
            if (mDataList.get(i).isSelect) {
                position = i;
            }
        }
        return position;
    }

    @Override
    public void onBackPressed() {
        // The system back key goes through the same abandon-payment confirmation as the title
        // button.
        back();
    }

    /**
     * Asks whether to abandon the payment: the positive button closes this screen, the negative
     * one only closes the prompt.
     */
    private void back() {

        new AlertDialog.Builder(this).message("是否放弃支付").build().setIDialogImgClick1(new AlertDialog.IDialogImgClick1() {

            @Override
            public void NegativeClickListener(AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void PositiveClickListener(AlertDialog dialog) {
                dialog.dismiss();
                finish();
            }
        }).create1().show();

    }

    private void showPswView() {
        // Nothing happens until a balance has loaded, since both the password state and the
        // amounts come from mBalanceEntity.
        if (mBalanceEntity != null) {
            // When havePassword is 0, the user is sent to ActivityRegisterMsg in "set_pay_psw"
            // mode with the stored phone number instead of being asked for a password; an empty
            // phone number only shows a toast.
            if (mBalanceEntity.havePassword == 0) {
                String phoneNumber = GlobalInfo.getInstance().getPhoneNumber();

                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtil.showToast(this, "手机号码不能为空");
                } else {
                    Intent intent = new Intent(this, ActivityRegisterMsg.class);
                    intent.putExtra("number", phoneNumber);
                    intent.putExtra("mode", "set_pay_psw");
                    startActivity(intent);
                }
                return;
            }
            AlertPayPswDialog dialog = new AlertPayPswDialog(this);
            dialog.show();
            dialog.setOnPasswordInputClick(new AlertPayPswDialog.OnPasswordInputClick() {
                @Override
                public void finish(String psw, AlertPayPswDialog dialog) {
                    // The submitted password and its dialog go to showWxPay(String, ...), which
                    // requests the balance payment.
                    showWxPay(psw, dialog);
                }

                @Override
                public void close(AlertPayPswDialog dialog) {
                    // Closing discards the input; mPayDialog is not touched because nothing was
                    // submitted.
                    dialog.dismiss();
                }
            });
            // The dialog shows the order price and balance taken from the balance response, not
            // the detail's payAmount.
            dialog.setPayMoney(mBalanceEntity.orderPrice + "");
            dialog.setRemainders(mBalanceEntity.balance + "");
        }
    }

    private void showAlipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ActivityPayment.this);
                // payV2 blocks until the Alipay flow ends, which is why this runs on its own
                // thread; its result Map is then handed to mHandler.
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付
     */
    private void showWxPay(WechatEntity.PayParam payParam) {
        // Fills the request from the server's parameters plus the fixed packageValue, converting
        // the timestamp to a String by concatenation. The return value of sendReq is ignored; the
        // outcome comes back later as a BaseResp in onEventMainThread.
        PayReq request = new PayReq();
        request.appId = payParam.appid;
        request.partnerId = payParam.partnerid;
        request.prepayId = payParam.prepayid;
        request.packageValue = "Sign=WXPay";
        request.nonceStr = payParam.noncestr;
        request.timeStamp = payParam.timestamp + "";
        request.sign = payParam.sign;
        WXManager.getInstall().getApi().sendReq(request);
    }

    /**
     * Requests payment from the balance using the order serial and the entered password. It also
     * keeps the dialog so that handlePayBalanceDatas or pswError can act on it.
     */
    private void showWxPay(String password,AlertPayPswDialog alertPayPswDialog) {
        showDialogForProgress();
        mPresenter.getPayBalanceData(mPaymentData.orderSn, password);
        mPayDialog = alertPayPswDialog;

    }

    /**
     * Wrong-password prompt: retry clears the stored password dialog's input for re-entry;
     * forgot-password opens PwdPayActivity with pwd_type 1 and leaves the password dialog in
     * place.
     */
    private void pswError() {
        new AlertDialog.Builder(this).message("支付密码错误，请重试").messageNegative("重试").messagePositive("忘记密码").build().setIDialogImgClick1(new AlertDialog.IDialogImgClick1() {

            @Override
            public void NegativeClickListener(AlertDialog dialog) {
                mPayDialog.clearPwd();
                dialog.dismiss();
            }

            @Override
            public void PositiveClickListener(AlertDialog dialog) {
                Intent intent = new Intent(ActivityPayment.this, PwdPayActivity.class);
                intent.putExtra("pwd_type", 1);
                startActivity(intent);
                dialog.dismiss();
            }
        }).create1().show();
    }

    private void pswOutTime() {
        new AlertDialog.Builder(this).message("支付密码输入不正确，已错误5次，请点 击忘记密码进行找回或10分钟后重试").messageNegative("重试").messagePositive("忘记密码").build().setIDialogImgClick1(new AlertDialog.IDialogImgClick1() {

            @Override
            public void NegativeClickListener(AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void PositiveClickListener(AlertDialog dialog) {
                dialog.dismiss();
                finish();
            }
        }).create1().show();
    }

    /**
     * 支付订单接口 返回值处理
     *
     * @param resp
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEventMainThread(BaseResp resp) {
        if (resp.getType() == 5) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new EventPayOrderSuccess());
                paySuccess();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_COMM) {
                ToastUtil.showToast(mContext, "支付失败");
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                // -2用户可能点击取消按钮
                ToastUtil.showToast(mContext, "支付取消");
            }

        }

    }

    /**
     * 支付成功，跳转结果页
     */
    private void paySuccess() {

        // Uses mPaymentData.orderSn; every caller is reached only after a request that needed
        // mPaymentData.
        Intent intent = new Intent(mContext, ActivityPaymentSuccess.class);
        intent.putExtra("orderSn", mPaymentData.orderSn);
        mContext.startActivity(intent);

        // Finishing removes the checkout, so backing out of the result screen does not return
        // here.
        finish();
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_payment;
    }



    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void launchActivity(Intent intent) {
    }

    @Override
    public void killMyself() {

    }
}
