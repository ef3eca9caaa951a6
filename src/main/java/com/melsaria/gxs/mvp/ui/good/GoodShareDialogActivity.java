/*
 * Shows a share card for the good in the Intent's "skuId" extra and lets the user send it to a
 * WeChat chat or save it to the gallery. initWidget starts two presenter requests, for the QR code
 * info and the share info. Their answers arrive through handleQRCodeShareData and
 * handleGoodShareData in either order. The QR answer fills the card and unlocks the share and save
 * buttons. The good's image comes from the QR answer if it has one, otherwise from the share info,
 * and loadGoodImage lets only the most recently requested image reach the card.
 */
package com.melsaria.gxs.mvp.ui.good;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melsaria.gxs.R;
import com.melsaria.gxs.app.GlobalInfo;
import com.melsaria.gxs.di.component.DaggerGoodShareComponent;
import com.melsaria.gxs.di.module.GoodShareModule;
import com.melsaria.gxs.di.presenter.GoodSharePresenter;
import com.melsaria.gxs.mvp.contract.GoodShareContract;
import com.melsaria.gxs.mvp.model.entity.good.GoodShareInfoEntity;
import com.melsaria.gxs.mvp.ui.util.ImageBase64Util;
import com.melsaria.gxs.mvp.ui.util.ToastUtil;
import com.melsaria.gxs.mvp.ui.util.WXManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

/**
 * QR code share card of a good (extra "skuId"): the GoodShareView card with the good's image,
 * price, shop name and QR code, which can be sent to a WeChat friend as a picture or saved to
 * the gallery.
 */
public class GoodShareDialogActivity extends HBaseActivity<GoodSharePresenter> implements GoodShareContract.View, View.OnClickListener {

    private GoodShareView vShareView;
    /**
     * Read from the extra and 0 when it is missing; it also names the saved picture, e.g.
     * "share_42".
     */
    private int skuId;

    /**
     * Share info of the good; its image stands in when the QR answer has none.
     */
    private GoodShareInfoEntity mShareInfo;
    /**
     * Set only by a non-null QR answer; while it is null, share and save just show a loading
     * toast.
     */
    private GoodShareInfoEntity mQRCodeInfo;
    /**
     * Set once any image load starts, so a later share info answer does not start another one.
     */
    private boolean hasGoodImage;
    /**
     * Address of the last good image asked for; only its load may fill the card.
     */
    private String mGoodImage;

    /**
     * Injects mPresenter, which initWidget uses to send both requests.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerGoodShareComponent
                .builder()
                .appComponent(appComponent)
                .goodShareModule(new GoodShareModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_good_share_dialog;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        vShareView = (GoodShareView) findViewById(R.id.gsd_shareView);
        findViewById(R.id.gsd_wechat).setOnClickListener(this);
        findViewById(R.id.gsd_save).setOnClickListener(this);
        findViewById(R.id.gsd_close).setOnClickListener(this);

        skuId = getIntent().getIntExtra("skuId", 0);
        String inviteCode = GlobalInfo.getInstance().getInvitationCode();
        // The two requests run independently, so neither handler may assume the other has already
        // run.
        mPresenter.getQRCode(inviteCode, skuId);
        mPresenter.getShareInfo(inviteCode, skuId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gsd_wechat:
                if (mQRCodeInfo == null) {
                    showNoData("分享信息加载中");
                    return;
                }
                shareToWeChat(vShareView.createImage());
                break;
            case R.id.gsd_save:
                if (mQRCodeInfo == null) {
                    showNoData("分享信息加载中");
                    return;
                }
                // insertImage returns null when the gallery insert fails, and the toast then
                // reports the failure.
                String url = MediaStore.Images.Media.insertImage(getContentResolver(),
                        vShareView.createImage(), "share_" + skuId, mQRCodeInfo.getGoodsName());
                ToastUtil.showToast(this, url != null ? "保存成功" : "保存失败");
                break;
            case R.id.gsd_close:
                finish();
                break;
            default:
        }
    }

    @Override
    public void handleGoodShareData(GoodShareInfoEntity data) {
        mShareInfo = data;
        // The share info's image is used only when no image load has started yet; if this arrives
        // after a QR answer that started a load, that load stands.
        if (data != null && !hasGoodImage) {
            loadGoodImage(data.getImg());
        }
    }

    @Override
    public void handleQRCodeShareData(GoodShareInfoEntity data) {
        if (data == null) {
            showNoData("获取二维码失败");
            return;
        }
        mQRCodeInfo = data;
        vShareView.setInfo(data);
        // The QR answer's image wins. The share info's image stands in only when the QR image is
        // empty and the share info has already arrived.
        if (!TextUtils.isEmpty(data.getImg())) {
            loadGoodImage(data.getImg());
        } else if (mShareInfo != null) {
            loadGoodImage(mShareInfo.getImg());
        }
    }

    @Override
    public void showNoData(String message) {
        ToastUtil.showToast(this, message);
    }

    private void loadGoodImage(final String img) {
        if (TextUtils.isEmpty(img)) {
            return;
        }
        hasGoodImage = true;
        // Recording the address before the load lets the callback below tell whether a newer load
        // has replaced it.
        mGoodImage = img;
        Glide.with(this).asBitmap().load(img).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // A slower earlier load that finishes after a newer one is ignored instead of
                // overwriting the card.
                if (img.equals(mGoodImage)) {
                    vShareView.setBitmap(ImageBase64Util.bmpToByteArray(resource, 100, false));
                }
            }
        });
    }

    /**
     * Sends the card as a picture to a WeChat chat; without WeChat the request is refused.
     */
    private void shareToWeChat(Bitmap card) {
        WXImageObject imageObject = new WXImageObject(card);
        WXMediaMessage msg = new WXMediaMessage(imageObject);
        // The thumbnail is 120 pixels wide and keeps the card's aspect ratio, e.g. a 600 by 900
        // card gives 120 by 180; Math.max keeps a zero width from dividing by zero.
        Bitmap thumb = Bitmap.createScaledBitmap(card, 120, card.getHeight() * 120 / Math.max(1, card.getWidth()), true);
        msg.thumbData = ImageBase64Util.bmpToByteArray(thumb, 60, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds makes each request's transaction string distinct.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        // WXSceneSession sends the picture to a chat rather than to Moments or favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // sendReq returns false when the request cannot be handed on, and the failure toast is
        // then shown.
        if (!WXManager.getInstall().getApi().sendReq(req)) {
            ToastUtil.showToast(this, "分享失败");
        }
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
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
