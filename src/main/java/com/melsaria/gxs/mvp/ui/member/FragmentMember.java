/*
 * Member tab screen with its title bar hidden. Its one click target opens the shop-owner
 * recruitment page in ActivityWebView, passing a WebData object under the intent key "data".
 */
package com.melsaria.gxs.mvp.ui.member;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.ui.webview.ActivityWebView;
import com.melsaria.gxs.mvp.ui.webview.WebData;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseTitleFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

public class FragmentMember extends HBaseTitleFragment {

    /**
     * Hides the title bar that the base title fragment supplies, after super has set up the
     * widgets.
     */
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTitleBar.setVisibility(View.GONE);
    }

    /**
     * Bound through FragmentMember_ViewBinding, which debounces taps before calling this. It fills
     * WebData with a fixed title and URL and starts the web activity.
     */
    @OnClick(R.id.fm_click)
    public void Onclick(View v) {

        WebData webData=new WebData();
        Intent intent=new Intent(mContext,ActivityWebView.class);
        webData.title = "店主招募";
        webData.url = "http://h5.mall.example/gift";
        intent.putExtra("data",webData);
        startActivity(intent);

    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_member;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void setData(Object data) {

    }
}
