/*
 * Screen that shows the user's own invitation code and binds an inviter's code. initWidget asks
 * the presenter for the code data, and handleInvitationCodeData shows it. A sure tap sends the
 * typed code through bindInvitationCode, and the answer comes back in handleBindInvitationCode or
 * handleError. A successful bind reloads the code data, so the same handler shows the new inviter.
 * btnSure stays disabled from the tap until one of those two callbacks runs.
 */
package com.melsaria.gxs.mvp.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsaria.gxs.R;
import com.melsaria.gxs.di.component.DaggerMineInviterComponent;
import com.melsaria.gxs.di.module.MineInviterModule;
import com.melsaria.gxs.di.presenter.MineInviterPresenter;
import com.melsaria.gxs.mvp.contract.MineInviterContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.user.InvitationCodeEntity;
import com.melsaria.gxs.mvp.ui.util.ToastUtil;
import com.xinhuamm.xinhuasdk.base.activity.HBaseTitleActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

/**
 * 我的邀请人: shows the user's own invitation code and binds the inviter's code. Once an inviter
 * is bound, its code is shown and can no longer be changed.
 */
public class MineInviterActivity extends HBaseTitleActivity<MineInviterPresenter> implements MineInviterContract.View {

    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.etInput)
    EditText etInput;
    @BindView(R.id.btnSure)
    Button btnSure;

    private TextView tvMyInvitationCode;
    private TextView tvInviterTip;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a module that holds this activity as the view, and injects
        // mPresenter, which initWidget and the click handler call.
        DaggerMineInviterComponent
                .builder()
                .appComponent(appComponent)
                .mineInviterModule(new MineInviterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_mine_inviter;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTitleBar.setTitle("我的邀请人");
        mTitleBar.setLeftBtnOnlyImage(R.drawable.icon_left_arrow);
        mTitleBar.setLeftBtnOnClickListen(v -> finish());
        // These two views are looked up by hand rather than bound, so they can only be used from
        // this line on; handleInvitationCodeData depends on that.
        tvMyInvitationCode = (TextView) findViewById(R.id.tvMyInvitationCode);
        tvInviterTip = (TextView) findViewById(R.id.tvInviterTip);
        // The clear icon shows only while there is text.
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checking isEnabled keeps the clear icon hidden while the field is locked, even
                // when its text changes.
                ivClear.setVisibility(s.length() > 0 && etInput.isEnabled() ? View.VISIBLE : View.GONE);
            }
        });
        mPresenter.getInvitationCode();
    }

    @OnClick({R.id.ivClear, R.id.btnSure})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.ivClear:
                etInput.setText("");
                break;
            case R.id.btnSure:
                // Trimming makes input of only spaces count as empty, so it toasts instead of
                // being sent.
                String code = etInput.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast(this, "请输入邀请码");
                    return;
                }
                // The button stays disabled until handleBindInvitationCode or handleError turns it
                // back on, so repeated taps during a request send nothing more.
                btnSure.setEnabled(false);
                mPresenter.bindInvitationCode(code);
                break;
            default:
        }
    }

    @Override
    public void handleInvitationCodeData(BaseResult<InvitationCodeEntity> entity) {
        // A failed result or null data toasts the server's reason and leaves the screen as it was,
        // with the input still editable.
        if (!entity.success || entity.getData() == null) {
            ToastUtil.showToast(this, entity.reason);
            return;
        }
        InvitationCodeEntity data = entity.getData();
        // A null own code shows as an empty value after the label instead of the text "null".
        tvMyInvitationCode.setText("我的邀请码：" + (data.invitationCode == null ? "" : data.invitationCode));
        // A bound inviter is final: its code is shown read-only.
        if (!TextUtils.isEmpty(data.parentInvitationCode)) {
            tvInviterTip.setText("我的邀请人");
            etInput.setText(data.parentInvitationCode);
            etInput.setEnabled(false);
            // The setText above runs the text watcher while the field is still enabled, which
            // shows the clear icon; hiding it here, after setEnabled(false), undoes that.
            ivClear.setVisibility(View.GONE);
            btnSure.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleBindInvitationCode(BaseResult<Integer> entity) {
        // The button is turned back on for both success and failure, which pairs with the disable
        // in onBtnClick.
        btnSure.setEnabled(true);
        if (entity.success) {
            ToastUtil.showToast(this, "绑定成功");
            // The reload goes through handleInvitationCodeData, which then finds the parent code
            // and locks the input.
            mPresenter.getInvitationCode();
        } else {
            ToastUtil.showToast(this, entity.reason);
        }
    }

    @Override
    public void handleError(Throwable throwable) {
        // Any request failure ends here, so the sure button is released even when the bind call
        // returns no result.
        btnSure.setEnabled(true);
        ToastUtil.showToast(this, "网络异常");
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
