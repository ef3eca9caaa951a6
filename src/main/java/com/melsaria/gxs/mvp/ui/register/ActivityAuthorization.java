/*
 * Finishes a login that starts from an openId and a uuid. The screen reads both from the launching
 * intent, and the confirm button sends them to AuthorizationPresenter through
 * wXmultiThirdBindAccount. The presenter is injected by DaggerAuthorizationComponent in
 * setupActivityComponent and answers through the AuthorizationContract.View callbacks, of which
 * only handleWXRequestCodeDatas and handleError act here. A successful reply stores the returned
 * login entity, posts EventLogin on the EventBus and closes the screen; a failed reply shows the
 * server's reason as a toast.
 */
package com.melsaria.gxs.mvp.ui.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.melsaria.gxs.R;
import com.melsaria.gxs.di.component.DaggerAuthorizationComponent;
import com.melsaria.gxs.di.module.AuthorizationModule;
import com.melsaria.gxs.di.presenter.AuthorizationPresenter;
import com.melsaria.gxs.mvp.contract.AuthorizationContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.event.EventLogin;
import com.melsaria.gxs.mvp.model.entity.login.PswLoginEntity;
import com.melsaria.gxs.mvp.ui.base.BaseToolbarActivity;
import com.melsaria.gxs.mvp.ui.util.ToastUtil;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

import org.simple.eventbus.EventBus;

/**
 * @Description:授权
 */

public class ActivityAuthorization extends BaseToolbarActivity<AuthorizationPresenter> implements AuthorizationContract.View {

    /**
     * mOpenid and mUuid come from intent extras in initWidget and stay null if those extras are
     * absent; they are sent unchanged on every click.
     */
    private String mNumber, mOpenid, mUuid;


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_authorization;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTitleBar.setTitle("授权确认");
        mTitleBar.setLeftBtn(null, R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The extras are read once, during widget setup, so each click reuses the values from the
        // intent that created this activity.
        if (getIntent() != null) {
            mOpenid = getIntent().getStringExtra("openId");
            mUuid = getIntent().getStringExtra("uuid");
        }
    }

    /**
     * The button is bound through ActivityAuthorization_ViewBinding with a debouncing listener.
     * The id check repeats the binding's own filter, so any id added to the annotation needs its
     * own branch here.
     */
    @OnClick(R.id.aa_btnShowPwd)
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.aa_btnShowPwd) {
            showLoading();
            // Each click sends a new request; the answer arrives later in handleWXRequestCodeDatas
            // or handleError.
            mPresenter.wXmultiThirdBindAccount(mOpenid, mUuid);
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAuthorizationComponent
                .builder()
                .appComponent(appComponent)
                .authorizationModule(new AuthorizationModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        closeDialog();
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

    @Override
    public void handleRequestCodeDatas(BaseResult<PswLoginEntity> baseResult) {
    }

    @Override
    public void handleRegisterDatas(BaseResult<PswLoginEntity> baseResult) {
    }

    @Override
    public void handleUpdatePswDatas(BaseResult<PswLoginEntity> baseResult) {

    }

    /**
     * Order on success: the entity is saved, then EventLogin is posted, then this screen closes.
     * ActivityLogin and ActivityForgetPsw subscribe to EventLogin and finish themselves when
     * GlobalInfo reports a login, so one success can close several screens of the login flow.
     */
    @Override
    public void handleWXRequestCodeDatas(BaseResult<PswLoginEntity> baseResult) {
        if (baseResult.success) {
            PswLoginEntity pswLoginEntity = baseResult.getData();
            pswLoginEntity.saveEntity();
            EventBus.getDefault().post(new EventLogin());
            finish();
        } else {
            // On failure the server-supplied reason is shown and the screen stays open for another
            // try.
            ToastUtil.showToast(ActivityAuthorization.this, baseResult.reason);
        }
    }

    /**
     * Every request failure shows the same fixed network-error toast, whatever the Throwable.
     */
    @Override
    public void handleError(Throwable e) {
        ToastUtil.showToast(ActivityAuthorization.this, "网络异常");
    }
}
