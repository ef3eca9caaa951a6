/*
 * Shows a topic screen as a two-column grid. initWidget sets up the title bar and the grid, then
 * getData reads the title and subject id from the launching intent and asks the presenter for the
 * topic. The presenter replies through handleDatas, which flattens the response into one list of
 * BeanSpecial rows: a header, then each section's title image followed by its adverts. handleDatas
 * hands that list to AdapterSpecial. The grid's span lookup reads the same row types, so header
 * and section rows fill the whole width and each advert takes one cell.
 */
package com.melsaria.gxs.mvp.ui.special;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.melsaria.gxs.R;
import com.melsaria.gxs.di.component.DaggerSpecialComponent;
import com.melsaria.gxs.di.module.SpecialModule;
import com.melsaria.gxs.di.presenter.SpecialPresenter;
import com.melsaria.gxs.mvp.contract.SpecialContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.special.SpecialEntity;
import com.melsaria.gxs.mvp.ui.View.GoodDetailShare;
import com.melsaria.gxs.mvp.ui.View.myView.pull.PullRefreshRecyclerView;
import com.melsaria.gxs.mvp.ui.base.BaseToolbarActivity;
import com.melsaria.gxs.mvp.ui.special.adapter.AdapterSpecial;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题
 */
public class ActivitySpecial extends BaseToolbarActivity<SpecialPresenter> implements SpecialContract.View {

    /**
     * Filled in by ActivitySpecial_ViewBinding, so setGridLayout relies on binding having already
     * run.
     */
    @BindView(R.id.acs_refres_listview)
    PullRefreshRecyclerView vRecyclerView;
    /**
     * Created in setGridLayout and read by the span lookup, so setGridLayout must run before any
     * row is laid out.
     */
    private AdapterSpecial mAdapterSpecial;
    /**
     * Share panel owned by the activity and handed to the adapter, which shows it when an advert's
     * share button is tapped.
     */
    @BindView(R.id.as_Share)
    GoodDetailShare goodDetailShare;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Building the component and injecting this activity is what supplies mPresenter, which
        // getData calls.
        DaggerSpecialComponent
                .builder()
                .appComponent(appComponent)
                .specialModule(new SpecialModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTitleBar.setTitle("专题");
        mTitleBar.setLeftBtn(null, R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The grid must exist before getData, because the presenter's reply goes straight to
        // mAdapterSpecial in handleDatas.
        setGridLayout();
        getData();
    }

    private void getData() {
        if(getIntent()!=null){
            String title = getIntent().getStringExtra("title");
            // A non-empty title extra replaces the default title, and handleDatas can still
            // overwrite it with the subject name.
            if(!TextUtils.isEmpty(title)){
                mTitleBar.setTitle(title);
            }
            String  subjectId = getIntent().getStringExtra("subjectId");
            // A missing or empty subjectId extra falls back to "1".
            mPresenter.getSubjectData(TextUtils.isEmpty(subjectId) ? "1" : subjectId);
        }
    }


    public void setGridLayout() {
        vRecyclerView.setEnableLoadMore(false);
        vRecyclerView.setEnableRefreshing(false);
        // With two spans, a row whose span size is 2 fills a whole line and a row of size 1 takes
        // half.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        vRecyclerView.setLayoutManager(gridLayoutManager);
        mAdapterSpecial = new AdapterSpecial(this,goodDetailShare);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // Header rows (type 1) and section image rows (type 2) span both columns, and every
            // other type takes one column.
            @Override
            public int getSpanSize(int i) {
                //横跨两列
                if (mAdapterSpecial.getItemViewType(i) == 1) {
                    return 2;
                }
                //横跨两列
                if (mAdapterSpecial.getItemViewType(i) == 2) {
                    return 2;
                }
                return 1;
            }
        });
        vRecyclerView.setAdapter(mAdapterSpecial);
    }

    @Override
    public void handleDatas(BaseResult<SpecialEntity> resp) {
      // An unsuccessful response leaves the title and the grid unchanged.
      if(resp.success){
          List<BeanSpecial> beanSpecials = new ArrayList<>();
          if(resp.getData()!=null && !TextUtils.isEmpty(resp.getData().subjectName)){
              mTitleBar.setTitle(resp.getData().subjectName);
          }
          // Example: two sections holding 3 and 1 adverts give the row types [1,2,3,3,3,2,3],
          // seven rows in all. When data is null the list stays empty, so the grid is cleared.
          if(resp.getData()!=null){
              BeanSpecial subject = new BeanSpecial();
              subject.subjectImg = resp.getData().subjectImg;
              subject.subjectName= resp.getData().subjectName;
              subject.viewType = 1;
              beanSpecials.add(subject);
              for (int i = 0; i < resp.getData().list.size(); i++) {
                  BeanSpecial beanSpecial = new BeanSpecial();
                  beanSpecial.subjectImg= resp.getData().list.get(i).subjectTitleImg;
                  beanSpecial.viewType = 2;
                  beanSpecials.add(beanSpecial);
                  for (int j = 0; j < resp.getData().list.get(i).subjectAdverts.size(); j++) {
                      BeanSpecial beanSpecial1  = new BeanSpecial();
                      beanSpecial1.adverts = resp.getData().list.get(i).subjectAdverts.get(j);
                      beanSpecial1.viewType = 3;
                      beanSpecials.add(beanSpecial1);
                  }
              }
          }
         // The header image is passed separately because the adapter binds type-1 rows from its
         // subject field, not from the row's own subjectImg.
         mAdapterSpecial.setData(resp.getData() != null ? resp.getData().subjectImg : null,beanSpecials);
      }
    }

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


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_special;
    }

}
