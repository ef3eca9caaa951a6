/*
 * Shows a two-pane category screen: a left list of categories and a right three-column grid.
 * initWidget finds the views, builds the grid and its AdapterRightSort, then asks the presenter
 * for categories. The presenter answers through handleDatas, which builds an AdapterLeftSort on
 * the result and links it to the right adapter so the left list can drive the grid. A failed
 * result with code 401 logs the user out and posts EventLogin. onEventMainThread reloads
 * categories whenever an EventLogin arrives while logged out.
 */
package com.melsaria.gxs.mvp.ui.good.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melsaria.gxs.R;
import com.melsaria.gxs.app.GlobalInfo;
import com.melsaria.gxs.di.component.DaggerGoodSortComponent;
import com.melsaria.gxs.di.module.GoodSortModule;
import com.melsaria.gxs.di.presenter.GoodSortPresenter;
import com.melsaria.gxs.mvp.contract.GoodSortContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.event.EventLogin;
import com.melsaria.gxs.mvp.model.entity.good.GoodCategorysEntity;
import com.melsaria.gxs.mvp.ui.View.myView.pull.PullRefreshRecyclerView;
import com.melsaria.gxs.mvp.ui.good.adapter.AdapterLeftSort;
import com.melsaria.gxs.mvp.ui.good.adapter.AdapterRightSort;
import com.melsaria.gxs.mvp.ui.search.ActivitySearch;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class FragmentGoodSort extends HBaseFragment<GoodSortPresenter> implements GoodSortContract.View, View.OnClickListener {
    /**
     * Left category list; its background is white until categories arrive and a light grey
     * afterwards.
     */
    private ListView vRecyclerLeft;

    private PullRefreshRecyclerView vRecyclerRight;

    private TextView vSearch;

    private LinearLayout vSm;

    /**
     * Created once in addRightAdapter and passed to every AdapterLeftSort built in handleDatas, so
     * the same grid adapter outlives category reloads.
     */
    private AdapterRightSort adapterRightSort;

    private AdapterLeftSort adapterLeftSort;

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        vRecyclerLeft = (ListView) findViewById(R.id.fgs_recy);
        vRecyclerLeft.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        vRecyclerRight = (PullRefreshRecyclerView) findViewById(R.id.fgs_pullRecycler);
        vSearch = (TextView) findViewById(R.id.fgs_search);
        vSm = (LinearLayout) findViewById(R.id.fgs_sm);

        vSearch.setOnClickListener(this);
        vSm.setOnClickListener(this);

        // The right adapter is built before the request because handleDatas hands adapterRightSort
        // to the left adapter, which would otherwise receive null.
        addRightAdapter();
        mPresenter.getCategorysDatas();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Runs on the main thread because the handler it triggers ends up replacing adapters on views.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEventMainThread(EventLogin entity) {
        if(!GlobalInfo.getInstance().isLogin()){
            mPresenter.getCategorysDatas();
        }
    }

    /**
     * Builds the Dagger component with this fragment as the contract view and injects the
     * presenter into it; mPresenter is used in initWidget, so injection must happen first.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerGoodSortComponent
                .builder()
                .appComponent(appComponent)
                .goodSortModule(new GoodSortModule(this))
                .build()
                .inject(this);
    }


    private void addRightAdapter() {
        // Position 0 takes all 3 spans and fills its own row; every later position takes 1, so
        // positions 1 to 3 share the second row and 4 to 6 the third.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        // Pull-to-refresh is turned off; the grid only changes through the adapters.
        vRecyclerRight.setEnableRefreshing(false);

        adapterRightSort = new AdapterRightSort(getContext());
        vRecyclerRight.setLayoutManager(gridLayoutManager);
        vRecyclerRight.setAdapter(adapterRightSort);
    }

    /**
     * The view callbacks from here to setData are empty, so messages, loading states and pushed
     * data from the presenter have no visible effect on this screen.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void onClick(View v) {
        // Only the search view has a case here; clicks on vSm reach this method but match nothing.
        switch (v.getId()){
            case R.id.fgs_search:
                Intent intent = new Intent(getActivity(), ActivitySearch.class);
                // The search screen scales up from the centre of the search view, starting from a
                // size of 0 by 0.
                ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.
                        makeScaleUpAnimation(vSearch, vSearch.getWidth() / 2, vSearch.getHeight() / 2, 0, 0);
                ActivityCompat.startActivity(getContext(), intent, activityOptionsCompat.toBundle());
                break;
        }
    }

    @Override
    public void handleDatas(BaseResult<List<GoodCategorysEntity>> result) {
        if(result.success){
            // With null data the left list keeps its old adapter, or none, and stays white.
            if(result.getData() != null){
                vRecyclerLeft.setBackgroundColor(mContext.getResources().getColor(R.color.color_f5f5f5));
                // A new left adapter is created on each successful load and replaces any earlier
                // one.
                adapterLeftSort = new AdapterLeftSort(getContext(), result.getData(), R.layout.adapter_left_sort);
                adapterLeftSort.setAdapterRightSort(adapterRightSort);
                vRecyclerLeft.setAdapter(adapterLeftSort);
            }
        }else{
            // On code 401 the stored login is cleared and EventLogin is posted; onEventMainThread
            // then sees the logged-out state and requests categories again.
            if(401 == result.resultCode){
                GlobalInfo.getInstance().Logout();
                EventBus.getDefault().post(new EventLogin());
            }

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_good_sort;
    }

}
