/*
 * Lets the user choose a province, then a city, then a district from three lists, and returns all
 * three choices to the caller. Each level has its own AreaSelectAdapter. Choosing an item asks the
 * presenter for the next level by the chosen id, and handleAreaData puts each reply into the
 * adapter that matches its type string. Header wrappers let the user go back to an earlier level.
 * Choosing a district finishes the activity with result code 1 and an AreaIntent under "data".
 */
package com.melsaria.gxs.mvp.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melsaria.gxs.R;
import com.melsaria.gxs.di.component.DaggerAreaSelectComponent;
import com.melsaria.gxs.di.module.AreaSelectModule;
import com.melsaria.gxs.di.presenter.AreaSelectPresenter;
import com.melsaria.gxs.mvp.contract.AreaSelectContract;
import com.melsaria.gxs.mvp.model.entity.user.AreaEntity;
import com.melsaria.gxs.mvp.model.entity.user.AreaIntent;
import com.melsaria.gxs.mvp.ui.user.adapter.AreaSelectAdapter;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class AreaSelectActivity extends HBaseActivity<AreaSelectPresenter> implements AreaSelectContract.View {

    @BindView(R.id.rvAreaProvince)
    RecyclerView rvAreaProvince;
    @BindView(R.id.rvAreaCity)
    RecyclerView rvAreaCity;
    @BindView(R.id.rvAreaDistrict)
    RecyclerView rvAreaDistrict;
    //省
    @BindView(R.id.rlProvinceWrapper)
    RelativeLayout rlProvinceWrapper;
    //市
    @BindView(R.id.rlCityWrapper)
    RelativeLayout rlCityWrapper;
    //区
    @BindView(R.id.rlDistrictWrapper)
    RelativeLayout rlDistrictWrapper;

    //文本
    @BindView(R.id.tvProvinceTips)
    TextView tvProvinceTips;
    @BindView(R.id.tvCityTips)
    TextView tvCityTips;
    @BindView(R.id.tvDistrictTips)
    TextView tvDistrictTips;

    //下线
    @BindView(R.id.vProvinceLine)
    View vProvinceLine;
    @BindView(R.id.vCityLine)
    View vCityLine;
    @BindView(R.id.vDistrictLine)
    View vDistrictLine;
    AreaSelectAdapter provinceAdapter;
    AreaSelectAdapter cityAdapter;
    AreaSelectAdapter districtAdapter;

    private Context mContext;
    private int[] areas;
    private String[] areasNames;
    /**
     * Holds the current choice for each level. Clicking that level's list again overwrites it, and
     * all three are read together when a district is chosen.
     */
    private AreaEntity provinceAreaEntity;
    private AreaEntity cityAreaEntity;
    private AreaEntity districtAreaEntity;

    @Override
    protected int getContentView() {
        return R.layout.activity_area_select;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Display display = getWindowManager().getDefaultDisplay();
        mContext = this;
        areas = new int[3];
        areasNames = new String[3];
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The window width is set to the display width times 1.0, so the window fills the whole
        // width of the display.
        layoutParams.width = (int) (display.getWidth() * 1.0);
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAreaSelectComponent.builder()
                .appComponent(appComponent)
                .areaSelectModule(new AreaSelectModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        setBackEnable(false);

        provinceAdapter = new AreaSelectAdapter();
        cityAdapter = new AreaSelectAdapter();
        districtAdapter = new AreaSelectAdapter();


        rvAreaProvince.setLayoutManager(new LinearLayoutManager(this));
        rvAreaProvince.setAdapter(provinceAdapter);
        rvAreaCity.setLayoutManager(new LinearLayoutManager(this));
        rvAreaCity.setAdapter(cityAdapter);
        rvAreaDistrict.setLayoutManager(new LinearLayoutManager(this));
        rvAreaDistrict.setAdapter(districtAdapter);


        // Loading starts at the top level, with 0 passed where later calls pass the chosen
        // parent's id.
        mPresenter.getAreaData("PROVINCE", 0);
        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A province click records the entity, marks it selected in the adapter by name
                // and position, and requests its cities. It then swaps the province list for the
                // city list and shows the city header.
                provinceAreaEntity = provinceAdapter.getItem(position);
                provinceAdapter.selectIndex(provinceAreaEntity.getName(), position);
                mPresenter.getAreaData("CITY", provinceAreaEntity.getId());
                rvAreaProvince.setVisibility(View.GONE);
                rvAreaCity.setVisibility(View.VISIBLE);
                tvProvinceTips.setText("省级");
                vProvinceLine.setVisibility(View.INVISIBLE);
                vCityLine.setVisibility(View.VISIBLE);
                tvCityTips.setText("请选择");
                rlCityWrapper.setVisibility(View.VISIBLE);
            }
        });
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The chosen city's id is sent with the district request. The city adapter is not
                // told which item is selected.
                cityAreaEntity = cityAdapter.getItem(position);
                int id = cityAreaEntity.getId();// 市id
                mPresenter.getAreaData("DISTRICT", id);
                rvAreaCity.setVisibility(View.GONE);
                rvAreaDistrict.setVisibility(View.VISIBLE);
                tvCityTips.setText("市级");
                vCityLine.setVisibility(View.INVISIBLE);
                vDistrictLine.setVisibility(View.VISIBLE);
                tvDistrictTips.setText("请选择");
                rlDistrictWrapper.setVisibility(View.VISIBLE);
            }
        });
        districtAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The list is always in the order province, city, district. The district list is
                // reachable only after a city click, so the two earlier fields are set by then.
                districtAreaEntity = districtAdapter.getItem(position);
                Intent intent = new Intent();
                AreaIntent areaIntent = new AreaIntent();
                List<AreaEntity> areaEntityList = new ArrayList<>();
                areaIntent.areaEntityList = areaEntityList;
                areaEntityList.add(provinceAreaEntity);
                areaEntityList.add(cityAreaEntity);
                areaEntityList.add(districtAreaEntity);
                intent.putExtra("data", areaIntent);
                // The caller must check for result code 1, not RESULT_OK, which is -1.
                setResult(1, intent);
                finish();
            }
        });

    }

    @OnClick({R.id.rlProvinceWrapper, R.id.rlCityWrapper, R.id.iv_close})
    public void onBtnClick(View v) {

        // Clicks on a header that is not VISIBLE are ignored, so a header for a level not yet
        // reached cannot be used to jump ahead.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }

        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.rlProvinceWrapper:
                // Going back to provinces shows only the province list and hides both lower
                // headers. rlDistrictWrapper is set to GONE and then INVISIBLE, so it ends
                // INVISIBLE. The stored city and district choices stay until new clicks replace
                // them.
                rvAreaProvince.setVisibility(View.VISIBLE);
                rvAreaCity.setVisibility(View.GONE);
                rvAreaDistrict.setVisibility(View.GONE);
                rlDistrictWrapper.setVisibility(View.GONE);
                rlCityWrapper.setVisibility(View.INVISIBLE);
                rlDistrictWrapper.setVisibility(View.INVISIBLE);
                tvProvinceTips.setText("请选择");
                vProvinceLine.setVisibility(View.VISIBLE);
                break;
            case R.id.rlCityWrapper:
                // Going back to cities reopens the city list and hides the district header and
                // list. The province header keeps its text.
                rlDistrictWrapper.setVisibility(View.INVISIBLE);
                tvCityTips.setText("请选择");
                rvAreaCity.setVisibility(View.VISIBLE);
                rvAreaDistrict.setVisibility(View.GONE);
                vProvinceLine.setVisibility(View.INVISIBLE);
                vCityLine.setVisibility(View.VISIBLE);
                vDistrictLine.setVisibility(View.INVISIBLE);
                break;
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
    public void showNoData(String message) {

    }

    @Override
    public void handleAreaData(List<AreaEntity> areaEntityList, String type) {
        // A null list leaves every adapter unchanged. Any type other than PROVINCE or CITY fills
        // the district list.
        if (areaEntityList != null) {
            if (type.equals("PROVINCE")) {
                provinceAdapter.replaceData(areaEntityList);
            } else if (type.equals("CITY")) {
                cityAdapter.replaceData(areaEntityList);
            } else {
                districtAdapter.replaceData(areaEntityList);
            }
        }
    }
}
