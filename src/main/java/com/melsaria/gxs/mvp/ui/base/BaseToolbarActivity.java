package com.melsaria.gxs.mvp.ui.base;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.melsaria.gxs.mvp.ui.View.dialog.ProgressDialog;
import com.xinhuamm.xinhuasdk.base.activity.HBaseTitleActivity;

/**
 * Base of the app's title-bar screens (the framework's title screen: mTitleBar, mViewDivider,
 * mEmptyLayout, the screen's own getContentLayoutId()). Adds the fragment manager and transaction
 * fields the tab screens use, the initUI hook, and a progress dialog.
 */
public abstract class BaseToolbarActivity<P> extends HBaseTitleActivity<P> {

    /** Set by the screen (getSupportFragmentManager()) before it adds its fragments. */
    protected FragmentManager fm;
    /** The transaction the screen is building. */
    protected FragmentTransaction ft;

    private ProgressDialog mProgressDialog;

    /**
     * Hook for screens that set up their views in one place; the screens call it themselves
     * after super.initWidget.
     */
    protected void initUI() {
    }

    /** Shows the blocking progress dialog (once, however often it is called). */
    public void showDialogForProgress() {
        if (isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    /** Hides the progress dialog; does nothing when it is not showing. */
    public void closeDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        closeDialog();
        super.onDestroy();
    }
}
