// Stand-in for the xinhuasdk MVP framework (com.xinhuamm.xinhuasdk), written from the app's callers.
package com.xinhuamm.xinhuasdk.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.xinhuamm.xinhuasdk.base.App;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.mvp.BasePresenter;

import org.simple.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The framework's base fragment. mContext is the host activity (set in onAttach). Creating the
 * view runs: the root view from getLayoutId() (createRootView), ButterKnife binding,
 * setupFragmentComponent(the application's AppComponent, which injects mPresenter; once per
 * fragment), EventBus registration (useEventBus()), initWidget, initData. onDestroy unregisters
 * and calls the presenter's onDestroy (mPresenter may be null).
 */
public abstract class HBaseFragment<P> extends Fragment {
    private static final long DOUBLE_CLICK_INTERVAL = 500;

    protected P mPresenter;
    protected Context mContext;
    protected View mRootView;
    private Unbinder mUnbinder;
    private boolean mComponentSet;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = createRootView(inflater, container);
        mUnbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!mComponentSet) {
            mComponentSet = true;
            setupFragmentComponent(((App) getActivity().getApplication()).getAppComponent());
            if (useEventBus()) {
                EventBus.getDefault().register(this);
            }
        }
        initWidget(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).onDestroy();
        }
        mPresenter = null;
        mComponentSet = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    /** The fragment's layout. */
    protected abstract int getLayoutId();

    /** Inflates the root view; the title variants wrap the fragment's layout here. */
    protected View createRootView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    /** Builds the fragment's Dagger component and injects the fragment. */
    public abstract void setupFragmentComponent(AppComponent appComponent);

    /** Data handed to the fragment by its owner. */
    public abstract void setData(Object data);

    protected void initWidget(Bundle savedInstanceState) {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    /** Whether the fragment receives EventBus events (registered with the component, unregistered in onDestroy). */
    protected boolean useEventBus() {
        return true;
    }

    /** A view of the root layout. */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return mRootView == null ? null : (T) mRootView.findViewById(id);
    }

    /** Stops a second tap on the same view within half a second: the view stops taking clicks for that time. */
    protected void doubleClickManager(int viewId) {
        final View view = findViewById(viewId);
        if (view == null) {
            return;
        }
        view.setClickable(false);
        view.postDelayed(() -> view.setClickable(true), DOUBLE_CLICK_INTERVAL);
    }
}
