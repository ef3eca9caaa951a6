// Stand-in for the xinhuasdk MVP framework (com.xinhuamm.xinhuasdk), written from the app's callers.
package com.xinhuamm.xinhuasdk.base.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;

import com.xinhuamm.xinhuasdk.base.App;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.mvp.BasePresenter;

import org.simple.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The framework's base screen. onCreate runs, in this order: initBundle(intent extras) (false
 * finishes the screen), the content view (initContentView: getContentView()), ButterKnife binding,
 * setupActivityComponent(the application's AppComponent, which injects mPresenter), EventBus
 * registration (useEventBus()), initWidget, initData. onDestroy unregisters and calls the
 * presenter's onDestroy (mPresenter may be null).
 */
public abstract class HBaseActivity<P> extends AppCompatActivity {
    protected P mPresenter;
    protected Context mContext;
    /** true: the status bar keeps its own colour above the screen; false: the screen draws under a transparent status bar. Read in onCreate. */
    protected boolean isBarFullStyle = true;
    /** Whether a back (swipe) gesture may close the screen. */
    protected boolean mBackEnable = true;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (!initBundle(getIntent().getExtras())) {
            finish();
            return;
        }
        // The framework draws its own title bar.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        applyBarStyle();
        initContentView();
        mUnbinder = ButterKnife.bind(this);
        setupActivityComponent(((App) getApplication()).getAppComponent());
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        initWidget(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).onDestroy();
        }
        mPresenter = null;
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /** The screen's layout. */
    protected abstract int getContentView();

    /** Sets the content view; the title variants wrap the screen's layout here. */
    protected void initContentView() {
        setContentView(getContentView());
    }

    /** Builds the screen's Dagger component and injects the screen. */
    public abstract void setupActivityComponent(AppComponent appComponent);

    /** Receives the intent extras (may be null) before the content view is set; false finishes the screen. */
    protected boolean initBundle(Bundle bundle) {
        return true;
    }

    protected void initWidget(Bundle savedInstanceState) {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    /** Whether the screen receives EventBus events (registered in onCreate, unregistered in onDestroy). */
    protected boolean useEventBus() {
        return true;
    }

    protected void setBackEnable(boolean enable) {
        mBackEnable = enable;
    }

    private void applyBarStyle() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = getWindow();
        View decor = window.getDecorView();
        if (isBarFullStyle) {
            window.setStatusBarColor(Color.WHITE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else {
            window.setStatusBarColor(Color.TRANSPARENT);
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
}
