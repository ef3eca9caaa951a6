/*
 * Shows a web page inside a fragment and keeps that page supplied with the app's login details.
 * The WebData passed under the "data" argument gives the start URL and an optional bar title, and
 * getViewById builds a WebViewGlobal in the ll_webview container, installs the page and progress
 * clients, and then loads the URL. Links on the start URL's host stay in the view, and links to
 * other hosts go to an outside app. Login details are turned into JSON and pushed to the page's
 * sendUserInfo script function, but only while the view shows a same-host page. EventBus
 * registration is made while the arguments are read and is removed in onDestroyView.
 */
package com.melsaria.gxs.mvp.ui.webview.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melsaria.gxs.R;
import com.melsaria.gxs.app.GlobalInfo;
import com.melsaria.gxs.di.component.DaggerShareComponent;
import com.melsaria.gxs.di.module.ShareModule;
import com.melsaria.gxs.di.presenter.SharePresenter;
import com.melsaria.gxs.mvp.contract.ShareContract;
import com.melsaria.gxs.mvp.model.entity.event.EventAndroidJavascript;
import com.melsaria.gxs.mvp.model.entity.event.EventLogin;
import com.melsaria.gxs.mvp.model.entity.good.GoodShareInfoEntity;
import com.melsaria.gxs.mvp.model.entity.home.HomeEntity;
import com.melsaria.gxs.mvp.model.entity.login.PswLoginEntity;
import com.melsaria.gxs.mvp.model.entity.user.UserNormalEntity;
import com.melsaria.gxs.mvp.model.entity.user.UserShopInfoEntity;
import com.melsaria.gxs.mvp.ui.View.GoodDetailShare;
import com.melsaria.gxs.mvp.ui.util.LogUtil;
import com.melsaria.gxs.mvp.ui.webview.AndroidJavascriptInterface;
import com.melsaria.gxs.mvp.ui.webview.RiskResultCallback;
import com.melsaria.gxs.mvp.ui.webview.WebData;
import com.melsaria.gxs.mvp.ui.webview.WebViewGlobal;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Most ShareContract.View callbacks below have empty bodies, so the share panel is filled from
 * EventBus events rather than from the presenter.
 */
public class FragmentWebView extends HBaseFragment<SharePresenter> implements ShareContract.View {

    RelativeLayout vBar;

    GoodDetailShare vShare;

    private WebData mData;
    private LinearLayout vBack;
    protected ProgressBar webview_progress;
    protected WebViewGlobal webViewGlobal;
    /**
     * Set first from the argument title and later from the page title in onPageFinished; it starts
     * as "", which hides the bar.
     */
    public String title = "";
    protected String url = "";
    private TextView vTitle;

    /**
     * May be null; each use checks it first.
     */
    private RiskResultCallback resultCallback;

    /**
     * 初始化界面传递参数
     *
     * @param savedInstanceState State Bundle
     */
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The arguments must be read first, because getViewById uses mData to choose the title and
        // the URL to load.
        this.getArgumentData(getArguments());
        this.getViewById();
    }

    protected void getArgumentData(Bundle bundle) {
        // Registers even when there are no arguments; onDestroyView undoes this.
        EventBus.getDefault().register(this);
        if (bundle != null) {
            mData = (WebData) bundle.getSerializable("data");
        }
    }

    protected void getViewById() {
        LinearLayout ll_webview = findViewById(R.id.ll_webview);
        this.findViewById(R.id.fsc_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        vTitle = findViewById(R.id.fw_title);
        vBack = findViewById(R.id.fsc_back);
        vBar = findViewById(R.id.fsc_bar);
        vShare = findViewById(R.id.fw_gdShare);
        webViewGlobal = new WebViewGlobal.Builder(getActivity()).attachView(ll_webview).build();
        webViewGlobal.addJavascriptInterface(this.getActivity());

        webview_progress = findViewById(R.id.webview_progress);
        webViewGlobal.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                LogUtil.i("webview", "shouldOverrideUrlLoading:" + s);
                if (isOwnPage(s)) {
                    webView.loadUrl(s);
                } else {
                    // 站外地址交给浏览器打开，不带本页的 js 接口和登录信息
                    try {
                        // A URL with no host, such as a tel: link, never matches the start host,
                        // so it comes here; if no activity accepts it, the exception is only
                        // logged.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(s)));
                    } catch (ActivityNotFoundException e) {
                        LogUtil.i("webview", "no app opens " + s);
                    }
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                LogUtil.i("webview", "onReceivedError:" + i);
                // A failed load hides the view and does not retry it; sendUserInfo still returns
                // early unless the current URL is on the start host.
                webView.setVisibility(View.GONE);
                sendUserInfo();
            }

            @Override
            public void onPageFinished(WebView webView, final String s) {
                super.onPageFinished(webView, s);
                LogUtil.i("webview", "onPageFinished:" + s);
                // Only the field changes here, and only once there is back history; the bar text
                // set in getViewById keeps the first title.
                if (webViewGlobal.canGoBack()) {
                    title = webView.getTitle();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时拒绝加载
                handler.cancel();
            }
        });

        webViewGlobal.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // The progress value runs from 0 to 100.
                webview_progress.setProgress(i);
                webview_progress.postInvalidate();
                // Every tick reports true, including the tick at 100, which then reports false
                // right after.
                if (resultCallback != null)
                    resultCallback.onLoading(true);
                if (i == 100) {
                    webview_progress.setVisibility(View.GONE);
                    if (resultCallback != null)
                        resultCallback.onLoading(false);
                    // The user info is pushed 500 ms after progress reaches 100, on the thread
                    // that created this Handler.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendUserInfo();
                        }
                    }, 500);
                }
            }
        });

        // With no arguments the clients are still installed, but no URL loads and the bar keeps
        // its layout state.
        if (mData == null) return;

        if (mData.title != null) {
            title = mData.title;
        }

        // INVISIBLE keeps the back button's space, while the bar itself is removed with GONE.
        if(TextUtils.isEmpty(title)){
            vBar.setVisibility(View.GONE);
            vBack.setVisibility(View.INVISIBLE);
        }else{
            vBar.setVisibility(View.VISIBLE);
            vBack.setVisibility(View.VISIBLE);
            vTitle.setText(title);
        }
        // Tapping the title pushes the login details to the page again.
        vTitle.setOnClickListener(v -> sendUserInfo());
        LogUtil.i("webview", "url:" + mData.url);
        webViewGlobal.loadUrl(mData.url);
    }

    @Override
    public void onDestroy() {
        // The web view is torn down before the base class runs its own destroy.
        webViewGlobal.destroy();
        super.onDestroy();
    }

    public void setSuperResultCallback(RiskResultCallback resultCallback) {
        this.resultCallback = resultCallback;

    }

    /**
     * Holds the skuId from the latest share event.
     */
    private int mSkuId;
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEventMainThread(EventAndroidJavascript ev) {
        // Type 1 asks for login info and type 2 carries share data; other types, and type 2 with
        // null data, are ignored.
        if(ev.type == 1){//登录信息
            sendUserInfo();
        }else if(ev.type == 2 && ev.data != null){// 分享数据
            // The panel is shown first and then filled from the page's share fields.
            vShare.show();
            AndroidJavascriptInterface.Share data = ev.data;
            mSkuId = data.skuId;
            GoodShareInfoEntity vo = new GoodShareInfoEntity();
            vo.setGoodsName(data.shareTitle);
            vo.setSellPoint(data.shareSubtitle);
            vo.setImg(data.shareImg);
            vo.setShareUrl(data.shareUrlString);
            vShare.setSkuId(vo,mSkuId);
            vShare.setAmount(data.earn+"");
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEventMainThread(EventLogin ev) {
        sendUserInfo();
    }

    /**
     * Gson uses these field names as the JSON keys the page reads, so renaming a field changes
     * what the page receives.
     */
    public class Entity {
        public String token;
        public String phonenumber;
        public String headUrl;
        public String grade;
        public String nickname;
        public String invitationCode;
        public String inviteCode;
        public boolean isLogin;
    }

    /** url 是否与本页打开时的地址在同一主机 */
    private boolean isOwnPage(String url) {
        // Only the hosts are compared, so scheme and port do not matter; two URLs with no host
        // compare equal because TextUtils.equals treats two nulls as equal.
        return mData != null && url != null && TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(mData.url).getHost());
    }

    private void sendUserInfo() {
        // 登录信息只交给本站的页面
        if (!isOwnPage(webViewGlobal.getWebView().getUrl())) return;
        // The stored password-login record is read on every push.
        PswLoginEntity pswLoginEntity = new PswLoginEntity().getEntity();
        Entity entity = new Entity();
        entity.isLogin = GlobalInfo.getInstance().isLogin();
        if (GlobalInfo.getInstance().isLogin()) {
            entity.token = pswLoginEntity.access_token;
            // Prefixing "" turns the value into text; a grade of 3, for example, is sent as "3".
            entity.grade = "" + pswLoginEntity.grade;
            entity.invitationCode = pswLoginEntity.invitationCode;
            entity.phonenumber = "" + pswLoginEntity.phoneNumber;
            entity.inviteCode = pswLoginEntity.superInviterCode;
            // A normal user's avatar and nickname come from UserNormalEntity, and any other user's
            // come from the shop profile.
            if (GlobalInfo.getInstance().isNormal()) {
                UserNormalEntity userNormalEntity = UserNormalEntity.getUser();
                if (!TextUtils.isEmpty(userNormalEntity.userImg)) {
                    entity.headUrl = userNormalEntity.userImg;
                } else {
                    entity.headUrl = "";
                }
                if (!TextUtils.isEmpty(userNormalEntity.nickName)) {
                    entity.nickname = userNormalEntity.nickName;
                } else {
                    entity.nickname = "";
                }
            } else {
                UserShopInfoEntity shopUser = GlobalInfo.getInstance().getShopUser();
                // A missing shop profile is sent as empty strings, not omitted.
                if (shopUser == null) {
                    entity.headUrl = "";
                    entity.nickname = "";
                } else {

                    if (!TextUtils.isEmpty(shopUser.avatar)) {

                        entity.headUrl = shopUser.avatar;
                    } else {
                        entity.headUrl = "";
                    }
                    if (!TextUtils.isEmpty(shopUser.nickName)) {
                        entity.nickname = shopUser.nickName;
                    } else {
                        entity.nickname = "";
                    }
                }

            }

        } else {
            // In this branch headUrl and nickname stay null, and Gson leaves null fields out by
            // default, so a logged-out payload has no such keys.
            entity.token = "";
            entity.grade = "";
            entity.invitationCode = "";
            entity.phonenumber = "";
            entity.inviteCode = "";
        }

        Gson gson = new Gson();
        String s = gson.toJson(entity);
        LogUtil.i("webview", "sendUserInfo");

        // 先转义反斜杠再转义引号，保证 JSON 完整地作为 JS 字符串传入
        String js = "javascript:sendUserInfo(\"" + s.replace("\\", "\\\\").replaceAll("\"", "\\\\\\\"") + "\")";
        // Loading a javascript: URL runs the call in the page that is loaded now, so the page must
        // define a global sendUserInfo.
        webViewGlobal.loadUrl(js);
    }

    /**
     * Loading, message and navigation requests from the presenter have no effect in this fragment.
     */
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

    /**
     * 设置数据
     *
     * @param data Object
     */
    @Override
    public void setData(Object data) {

    }

    /**
     * 获取 Layout ID
     *
     * @return Layout ID
     */
    @Override
    protected int getLayoutId() {
        // This layout must contain every id that getViewById looks up.
        return R.layout.fragment_webview;
    }

    /**
     * Presenter results are not used here.
     */
    @Override
    public void handleDatas(HomeEntity data) {

    }

    @Override
    public void handleGoodShareData(GoodShareInfoEntity data) {

    }

    @Override
    public void handleError(Throwable throwable) {

    }

    @Override
    public void handleShareError(Throwable throwable) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in getArgumentData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dagger2 组件注入
     *
     * @param appComponent Dagger2 组件
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the share component around this view and injects the SharePresenter into the base
        // fragment.
        DaggerShareComponent
                .builder()
                .appComponent(appComponent)
                .shareModule(new ShareModule(this))
                .build()
                .inject(this);
    }
}
