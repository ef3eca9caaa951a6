/*
 * Lets the user pick one of three gender labels and returns it to SettingActivity. initWidget
 * reads the "sex" extra, defaulting to "保密" when it is missing or empty, and check shows only the
 * tick of the chosen option. Tapping a row updates sexStatus and redraws the ticks. The confirm
 * button returns sexStatus under "sex" with result code SettingActivity.RESULT_SEX, while the back
 * button finishes without setting a result.
 */
package com.melsaria.gxs.mvp.ui.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsaria.gxs.R;
import com.xinhuamm.xinhuasdk.base.activity.HBaseTitleActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

public class SexSelectActivity extends HBaseTitleActivity {
    /**
     * Current selection, read by the confirm lambda at click time. An incoming label other than
     * the three handled by check leaves every tick as the layout has it.
     */
    private String sexStatus = "保密";

    @BindView(R.id.ivMaleShow)
    ImageView ivMaleShow;
    @BindView(R.id.ivFeMaleShow)
    ImageView ivFeMaleShow;
    @BindView(R.id.ivSecrecyShow)
    ImageView ivSecrecyShow;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_sex_select;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        mTitleBar.setLeftBtnOnlyImage(R.drawable.icon_left_arrow);
        mTitleBar.setTitle("性别修改");
        mTitleBar.setRightBtnOnlyText("确定");
        mTitleBar.setRightBtnTextColor(Color.parseColor("#666666"));

        mTitleBar.setLeftBtnOnClickListen(view -> finish());
        // Returns RESULT_SEX rather than RESULT_OK, because SettingActivity's sex branch matches
        // on that result code.
        mTitleBar.setRightBtnOnClickListen(view -> {
            Intent intent = new Intent();
            intent.putExtra("sex", sexStatus);
            setResult(SettingActivity.RESULT_SEX, intent);
            finish();
        });
        // Set after the listeners are attached, which is fine because the confirm lambda reads
        // sexStatus only when it is tapped. The empty-check default also keeps check from
        // receiving null.
        sexStatus = getIntent().getStringExtra("sex");
        if(TextUtils.isEmpty(sexStatus)){
            sexStatus = "保密";
        }
       check(sexStatus);

    }
    @OnClick({R.id.rlMaleWrapper, R.id.rlFeMaleWrapper, R.id.rlSecrecyWrapper})
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.rlMaleWrapper:
                sexStatus = "男";
                check(sexStatus);
                break;
            case R.id.rlFeMaleWrapper:
                sexStatus = "女";
                check(sexStatus);
                break;
            case R.id.rlSecrecyWrapper:
                sexStatus = "保密";
                check(sexStatus);
                break;
        }
    }
    /**
     * The parameter shadows the field. It must not be null, because switching on a null String
     * throws NullPointerException.
     */
    private void check(String sexStatus) {

        switch (sexStatus) {
            case "男":
                ivMaleShow.setVisibility(View.VISIBLE);
                ivFeMaleShow.setVisibility(View.GONE);
                ivSecrecyShow.setVisibility(View.GONE);
                break;
            case "女":
                ivMaleShow.setVisibility(View.GONE);
                ivFeMaleShow.setVisibility(View.VISIBLE);
                ivSecrecyShow.setVisibility(View.GONE);
                break;
            case "保密":
                ivMaleShow.setVisibility(View.GONE);
                ivFeMaleShow.setVisibility(View.GONE);
                ivSecrecyShow.setVisibility(View.VISIBLE);
                break;

        }
    }
}
