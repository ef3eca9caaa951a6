/*
 * Lists the customer's linked third-party accounts and lets the user unlink one or link WeChat.
 * onStart asks the presenter for the list, and handleThirdByCustomerData builds an adapter. An
 * item click in that adapter opens an unlink confirmation, and its authorization click starts
 * WeChat auth through WXManager. The auth code comes back as an EventSendAuth on EventBus, which
 * triggers getWxUserInfo. A successful unlink reloads the list from the presenter.
 */
package com.melsaria.gxs.mvp.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.melsaria.gxs.R;
import com.melsaria.gxs.di.component.DaggerRelateAccountComponent;
import com.melsaria.gxs.di.module.RelateAccountModule;
import com.melsaria.gxs.di.presenter.RelateAccountPresenter;
import com.melsaria.gxs.mvp.contract.RelateAccountContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.event.EventLogin;
import com.melsaria.gxs.mvp.model.entity.event.EventSendAuth;
import com.melsaria.gxs.mvp.model.entity.login.WexinEntity;
import com.melsaria.gxs.mvp.ui.View.dialog.AlertDialog;
import com.melsaria.gxs.mvp.ui.View.myView.pull.PullRefreshRecyclerView;
import com.melsaria.gxs.mvp.ui.base.BaseToolbarActivity;
import com.melsaria.gxs.mvp.ui.register.ActivityRegister;
import com.melsaria.gxs.mvp.ui.user.adapter.AdapterRelateAccount;
import com.melsaria.gxs.mvp.ui.util.ToastUtil;
import com.melsaria.gxs.mvp.ui.util.WXManager;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Package: com.melsaria.gxs.mvp.ui.user
 * <p>
 * Description: 关联账号-设置
 * </p>
 */

public class RelateAccountActivity extends BaseToolbarActivity<RelateAccountPresenter> implements RelateAccountContract.View {


    @BindView(R.id.ara_recycler)
    PullRefreshRecyclerView vRecycler;
    @BindView(R.id.ara_content)
    TextView vContext;


    /**
     * Replaced with a new instance on every successful list load.
     */
    private AdapterRelateAccount adapterRelateAccount;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_relate_account;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRelateAccountComponent
                .builder()
                .appComponent(appComponent)
                .relateAccountModule(new RelateAccountModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTitleBar.setLeftBtnOnlyImage(R.drawable.icon_left_arrow);

        mTitleBar.setTitle("关联账号");
        mTitleBar.setLeftBtnOnClickListen((view) -> finish());

        initRecycler();

    }

    /**
     * The button labelled through messageNegative ("confirm") is the one whose
     * NegativeClickListener runs the unlink. The messagePositive button ("cancel") only dismisses
     * the dialog.
     */
    public void showAuthWX(WexinEntity entity){
        new AlertDialog.Builder(this)
                .message("是否解除微信绑定")
                .messageNegative("确定")
                .messagePositive("取消")
                .build()
                .setIDialogImgClick1(new AlertDialog.IDialogImgClick1() {
                    @Override
                    public void NegativeClickListener(AlertDialog dialog) {
                        dialog.dismiss();
                        showDialogForProgress();
                        // The id is turned into a string by concatenation, so 42 becomes "42". The
                        // progress dialog is shown before the request goes out.
                        mPresenter.deleteThirdByCustomer(""+entity.id);
                    }

                    @Override
                    public void PositiveClickListener(AlertDialog dialog) {
                        dialog.dismiss();
                    }
                }).create1().show();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Placed in onStart, so the list is fetched again whenever the activity returns to the
        // foreground, for example after the registration screen closes.
        mPresenter.getThirdByCustomerId();
    }

    private void initRecycler() {
        // The empty-state text starts hidden until the first result arrives. With refresh and
        // load-more off, the list changes only through presenter calls.
        vContext.setVisibility(View.GONE);
        vRecycler.setEnableLoadMore(false);
        vRecycler.setEnableRefreshing(false);
    }


    @Override
    public void handleThirdByCustomerData(BaseResult<List<WexinEntity>> result) {
        if (result.success) {
            //初始化微信解绑的界面
            adapterRelateAccount = new AdapterRelateAccount(this,result.getData());
            // Unlink requests carry the clicked entity, while linking needs no entity because it
            // starts a fresh WeChat authorization.
            adapterRelateAccount.setOnClick(new AdapterRelateAccount.OnClick() {
                @Override
                public void onItemClick(WexinEntity entity) {
                    showAuthWX(entity);
                }

                @Override
                public void onAuthorizationClick() {
                    WXManager.getInstall().SendAuth();
                }
            });
            vRecycler.setAdapter(adapterRelateAccount);

            // A null or empty list shows vContext as the empty-state message. The adapter is set
            // either way.
            if (result.getData() != null && result.getData().size() > 0) {
                vContext.setVisibility(View.GONE);
            } else {
                vContext.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void handleErrorData(Throwable throwable) {
        // Every failed request shows the same network-error toast.
        ToastUtil.showToast(this,"网络异常");
    }

    @Override
    public void handleWxUserInDatas(BaseResult<WexinEntity> result) {
        // Closes the progress dialog that OnEventMainThread opened before calling getWxUserInfo.
        closeDialog();
        if (result.success) {
            //保存微信数据
            result.getData().saveEntity();
            EventBus.getDefault().post(new EventLogin());
        } else {
            // For result code 2018, the returned openid and unionid are passed to ActivityRegister
            // in authorization mode. Other failure codes show no message.
            if (2018 == result.resultCode) {
                Intent intent = new Intent(this, ActivityRegister.class);
                intent.putExtra("title", "授权登录");
                intent.putExtra("mode", ActivityRegister.authorization);
                intent.putExtra("openid", result.getData().openid);
                intent.putExtra("unionid", result.getData().unionid);
                startActivity(intent);
            }
        }
    }


    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the dialog and presenter call are
     * safe to touch here. A null event is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void OnEventMainThread(EventSendAuth mAuth) {
        if (mAuth != null) {
            showDialogForProgress();
            mPresenter.getWxUserInfo(mAuth.code);
        }
    }


    @Override
    public void handleDeleteThirdCustomerData(BaseResult<WexinEntity> result) {
        if (result.success) {
            // After a successful unlink the list is reloaded from the presenter instead of being
            // edited locally.
            mPresenter.getThirdByCustomerId();
        } else {

            ToastUtil.showToast(this,result.reason);
        }
    }

    @Override
    public void showLoading() {
    }


    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void hideLoading() {
        // Progress shown with showDialogForProgress is dismissed through this callback.
        closeDialog();
    }

    @Override
    public void killMyself() {

    }


}
