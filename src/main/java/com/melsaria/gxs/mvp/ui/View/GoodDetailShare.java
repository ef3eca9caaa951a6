/*
 * Shows a bottom-sheet overlay for sharing a product. It inflates its own layout into this
 * FrameLayout, starts hidden, and slides its panel in and out with the bottom_in and bottom_out
 * animations. The host passes share data through setSkuId and profit text through setAmount, then
 * calls show(). onClick sends each button to a WeChat share, the QR-code activity or a clipboard
 * copy, and then starts the hide animation. WeChat shares load the product image with Glide first
 * and build and send the request only once the bitmap arrives. The isShow flag and AnimListener
 * together decide when the root view becomes visible or gone.
 */
package com.melsaria.gxs.mvp.ui.View;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melsaria.gxs.R;
import com.melsaria.gxs.app.GlobalInfo;
import com.melsaria.gxs.mvp.model.entity.good.GoodShareInfoEntity;
import com.melsaria.gxs.mvp.ui.good.GoodShareDialogActivity;
import com.melsaria.gxs.mvp.ui.util.ImageBase64Util;
import com.melsaria.gxs.mvp.ui.util.WXManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.xinhuamm.xinhuasdk.utils.HToast;

public class GoodDetailShare extends FrameLayout implements View.OnClickListener {

    /**
     * True only from show() until the slide-in ends; AnimListener reads it to tell the in
     * animation from the out animation, and show() uses it to ignore repeat calls while the panel
     * is still sliding in.
     */
    private boolean isShow = false;

    private ViewGroup llMain;
    private TextView vEarn;
    private ImageView vClose;
    private TextView vContent;
    private View llShareWeChat;
    private View llShareCircle;
    private View llShareQrCode;
    private View llShareLink;
    private View llCheckShare;
    private ImageView ivShareCheckStatus;
    /**
     * Root of the inflated layout; its visibility, not the isShow field, is what isShow() and
     * back() report.
     */
    private View parentView;
    private Animation animbottomOut;
    private Animation animBottomIn;
    private int limitSendCount = 120;
    private Context mContext;
    /**
     * Holds the most recent thumbnail Glide delivered. Each share sends the newly loaded bitmap.
     */
    private Bitmap mResource;
    /**
     * Share data set by setSkuId; while it is null the two WeChat buttons do nothing and copy-link
     * only hides the sheet.
     */
    private GoodShareInfoEntity infoEntity;
    private int skuId;
    /**
     * Starts true and is flipped by each tap on llCheckShare, which swaps the icon to match.
     */
    private boolean isChecked = true;


    public GoodDetailShare(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public GoodDetailShare(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        mContext = context;
        init();
    }

    /**
     * The layout is inflated without a parent and added as a child before initView runs, because
     * findViewById only searches this view's children. Both animations use fillAfter so the panel
     * stays at its end position after sliding.
     */
    public void init() {
        LayoutInflater layoutinflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        parentView = layoutinflater.inflate(R.layout.good_detail_share_layout, null);
        addView(parentView);
        initView();
        parentView.setVisibility(View.GONE);
        animbottomOut = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_out);
        animbottomOut.setFillAfter(true);
        animbottomOut.setAnimationListener(new GoodDetailShare.AnimListener());
        animBottomIn = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_in);
        animBottomIn.setFillAfter(true);
        animBottomIn.setAnimationListener(new GoodDetailShare.AnimListener());

        // Tapping the dimmed area around the panel starts the hide animation.
        FrameLayout alpha = findViewById(R.id.alPhaFrameLayout);
        alpha.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hiden();
            }
        });

        // Consume clicks on the panel so they don't reach the dimmed background
        llMain.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * Stores both values for later clicks: infoEntity feeds the WeChat and copy-link shares, and
     * skuId goes to the QR-code screen; nothing is redrawn here.
     */
    public void setSkuId(GoodShareInfoEntity infoEntity, int skuId) {
        this.infoEntity = infoEntity;
        this.skuId = skuId;
    }

    /**
     * A null amount leaves both views showing their previous text.
     */
    public void setAmount(String amount) {
        if (vEarn == null || amount == null) {
            return;
        }
        vEarn.setText("赚" + amount);
        String first = "只要你的好友通过你的链接购买此商品，你就可以赚到" + amount;
        SpannableString spannableString = new SpannableString(first + "元的利润哦~");
        // The red span starts at the fixed prefix's length and ends where first ends, so it covers
        // only the amount; with amount "5.2" the 24-character prefix gives the range 24 to 27, and
        // the suffix keeps the normal color.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ed0000")
                ), "只要你的好友通过你的链接购买此商品，你就可以赚到".length(), first.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        vContent.setText(spannableString);
    }

    private void initView() {
        llMain = findViewById(R.id.llWrapper);
        llShareWeChat = findViewById(R.id.llShareWeChat);
        llShareCircle = findViewById(R.id.llShareCircle);
        llShareQrCode = findViewById(R.id.llShareQrCode);
        llShareLink = findViewById(R.id.llShareLink);
        llCheckShare = findViewById(R.id.llCheckShare);
        ivShareCheckStatus = findViewById(R.id.ivShareCheckStatus);
        vEarn = findViewById(R.id.gdsl_earn);
        vContent = findViewById(R.id.gdsl_content);
        vClose = findViewById(R.id.iv_close);
        llShareWeChat.setOnClickListener(this);
        llShareCircle.setOnClickListener(this);
        llShareQrCode.setOnClickListener(this);
        llShareLink.setOnClickListener(this);
        vClose.setOnClickListener(this);
        llCheckShare.setOnClickListener(this);
    }

    /**
     * Runs on every show(), so the earnings text, content and check row follow whatever GlobalInfo
     * reports at that moment: all three are hidden when isNormal() is true and shown otherwise.
     */
    private void setView() {
        if (GlobalInfo.getInstance().isNormal()) {
            llCheckShare.setVisibility(GONE);
            vEarn.setVisibility(GONE);
            vContent.setVisibility(GONE);
        } else {
            llCheckShare.setVisibility(VISIBLE);
            vEarn.setVisibility(VISIBLE);
            vContent.setVisibility(VISIBLE);
        }
    }

    /**
     * Each share button starts the hide animation after acting; the QR-code case needs only skuId
     * and runs even when infoEntity is null.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.llShareWeChat:
                if (infoEntity != null) {
                    // WXShar returns before the image has loaded, so the sheet starts hiding while
                    // the share is still pending; type 1 selects the chat session scene.
                    WXShar(1);
                    hiden();
                }
                break;
            case R.id.llShareCircle:
                if (infoEntity != null) {
                    // Type 2 selects the timeline scene.
                    WXShar(2);
                    hiden();
                }
                break;
            case R.id.llShareQrCode:
                intent = new Intent(getContext(), GoodShareDialogActivity.class);
                // The value is whatever setSkuId last stored, or 0 if it was never called.
                intent.putExtra("skuId",skuId);
                getContext().startActivity(intent);
                hiden();
                break;
            case R.id.llShareLink:
                if (infoEntity != null) {
                    // The toast appears before the copy is made, and the share URL replaces
                    // whatever the clipboard held.
                    HToast.showShort("复制成功");
                    myClipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData myClip = ClipData.newPlainText("来自供销社", infoEntity.getShareUrl());
                    myClipboard.setPrimaryClip(myClip);
                }
                hiden();
                break;
            case R.id.iv_close:
                hiden();
                break;
            case R.id.llCheckShare:
                isChecked = !isChecked;
                if (isChecked)
                    ivShareCheckStatus.setImageResource(R.drawable.good_detail_share_check_select);
                else
                    ivShareCheckStatus.setImageResource(R.drawable.good_detail_share_check_unselect);
                break;
        }
    }

    /**
     * Assigned from the system service on each copy-link tap rather than in init.
     */
    ClipboardManager myClipboard;

    /**
     * The slide-in starts only when the root is gone and no slide-in is running, so calls while
     * the sheet is open are ignored; the root is made visible at once so the animated panel can be
     * drawn.
     */
    public void show() {
        if (parentView.getVisibility() == View.GONE && !isShow) {
            isShow = true;
            llMain.startAnimation(animBottomIn);
            parentView.setVisibility(View.VISIBLE);
            setView();
        }
    }

    /**
     * Visibility is not changed here: the out animation's end callback sees isShow false and sets
     * the root to GONE.
     */
    public void hiden() {
        isShow = false;
        llMain.startAnimation(animbottomOut);
    }

    /**
     * Returns true and starts hiding when the root is visible; returns false otherwise, so the
     * caller can handle back itself.
     */
    public boolean back() {
        if (parentView.getVisibility() == View.VISIBLE) {
            hiden();
            return true;
        }
        return false;
    }

    /**
     * Stays true during the slide-out, because the root is hidden only when that animation ends.
     */
    public boolean isShow() {
        return parentView.getVisibility() == View.VISIBLE;
    }

    /**
     * Glide decodes the product image for a 140 by 140 target, and the request is built only in
     * onResourceReady, so a load that never delivers sends nothing.
     */
    private void WXShar(final int type) {
        Glide.with(mContext).asBitmap().load(infoEntity.getImg()).into(new SimpleTarget<Bitmap>(140, 140) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Both branches store the new bitmap and send it, so an earlier share's bitmap has
                // no effect; any exception from building or sending is printed and swallowed.
                if (mResource == null) {
                    mResource = resource;
                    try {
                        WXShar2(type, mResource);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    mResource = resource;
                    try {
                        WXShar2(type, mResource);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Builds a webpage message from infoEntity's share URL, goods name and sell point, with a
     * thumbnail from ImageBase64Util, and sends it through the API object WXManager returns.
     */
    private void WXShar2(int type, Bitmap resource) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = infoEntity.getShareUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = infoEntity.getGoodsName();
        msg.description = infoEntity.getSellPoint();
        msg.thumbData = ImageBase64Util.bmpToByteArray(resource, 60, false);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // Any type other than 1 or 2 leaves req.scene at its default.
        if (type == 1)
            req.scene = SendMessageToWX.Req.WXSceneSession;
        else if (type == 2)
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        WXManager
                .getInstall().getApi().sendReq(req);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed even when the sheet is already hidden and back() does nothing; other
        // keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each animation gets its own instance, and both react the same way, using isShow to tell
     * which animation is running.
     */
    private class AnimListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
            if (isShow)
                parentView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // After the slide-in, isShow is cleared, so a later show() waits until the root is
            // gone again; after the slide-out, isShow is already false and the root is hidden.
            if (isShow)
                isShow = !isShow;
            else {
                parentView.setVisibility(View.GONE);
                parentView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
