/*
 * Shows a goods share panel. initWidget reads the sku id and earn amount from the launching
 * intent, shows the GoodDetailShare view with the amount, and asks the injected presenter for
 * share info using the global invitation code. The presenter answers through handleGoodShareData,
 * which passes the entity and the sku id, parsed as an int, to the view. All other
 * ShareContract.View callbacks are empty.
 */
package com.melsaria.gxs.mvp.ui.webview;

import android.content.Intent;
import android.os.Bundle;

import com.melsaria.gxs.R;
import com.melsaria.gxs.app.GlobalInfo;
import com.melsaria.gxs.di.component.DaggerShareComponent;
import com.melsaria.gxs.di.module.ShareModule;
import com.melsaria.gxs.di.presenter.SharePresenter;
import com.melsaria.gxs.mvp.contract.ShareContract;
import com.melsaria.gxs.mvp.model.entity.good.GoodShareInfoEntity;
import com.melsaria.gxs.mvp.model.entity.home.HomeEntity;
import com.melsaria.gxs.mvp.ui.View.GoodDetailShare;
import com.melsaria.gxs.mvp.ui.base.BaseToolbarActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

public class ActivityShare extends BaseToolbarActivity<SharePresenter> implements ShareContract.View {
    private GoodDetailShare vShare;

    String mSkuId = "";

    String mEarn; // 赚

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the share component and injects this activity; the mPresenter used in initWidget
        // comes from this injection, and ShareModule receives this activity.
        DaggerShareComponent
                .builder()
                .appComponent(appComponent)
                .shareModule(new ShareModule(this))
                .build().inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // getStringExtra returns null for an absent extra, so a missing "data" replaces the ""
        // default with null.
        if (getIntent() != null) {
            mSkuId = getIntent().getStringExtra("data");
            mEarn = getIntent().getStringExtra("earn");
        }
        vShare = (GoodDetailShare) findViewById(R.id.as_gdShare);
        vShare.show();
        vShare.setAmount(mEarn);
        // The reply arrives later through handleGoodShareData, not as a return value.
        mPresenter.getShareInfo(GlobalInfo.getInstance().getInvitationCode(), 123);
    }

    @Override
    public void handleGoodShareData(GoodShareInfoEntity shareInfoEntity) {
        // mSkuId must be a decimal integer string, e.g. "42" gives 42; anything else makes
        // parseInt throw NumberFormatException.
        vShare.setSkuId(shareInfoEntity, Integer.parseInt(mSkuId));
    }

    /**
     * The remaining callbacks are no-ops, so errors, loading states and messages are not shown to
     * the user.
     */
    @Override
    public void handleDatas(HomeEntity homeEntity) {

    }

    @Override
    public void handleError(Throwable e) {

    }

    @Override
    public void handleShareError(Throwable throwable) {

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
