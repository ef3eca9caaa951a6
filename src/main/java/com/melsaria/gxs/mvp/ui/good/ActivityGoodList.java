/*
 * Shows a searchable goods list with a tab bar (price, new arrivals, drop-down sort) and a
 * one/two-column toggle, and keeps a BeanSearch describing the current query. Tab clicks flip the
 * shared click and focus flags and update icons. setFocusData then maps the selected tab to a
 * condition and judge pair, writes them into the BeanSearch, and asks the hosted FragmentGoodList
 * to reload only when the pair changed. New intents replace the search bean and coupon id and
 * reload through the same path. initWidget must set up the fragment manager and sort options
 * before initUI attaches the fragment and listeners.
 */
package com.melsaria.gxs.mvp.ui.good;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.ui.View.myView.DropDownPopup;
import com.melsaria.gxs.mvp.ui.base.BaseToolbarActivity;
import com.melsaria.gxs.mvp.ui.good.fragment.FragmentGoodList;
import com.melsaria.gxs.mvp.ui.good.fragment.SpanCountType;
import com.melsaria.gxs.mvp.ui.search.ActivitySearch;
import com.melsaria.gxs.mvp.ui.search.bean.BeanSearch;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class ActivityGoodList extends BaseToolbarActivity implements View.OnClickListener {
    private LinearLayout vFilter, vLine, vQuantity, vLlPrice, vLlSort, vBack;
    private TextView vSearch, vPriceTxt, vQuantityText, vSortText;
    private ImageView vPriceImage1, vPriceImage2, vSortImage;

    /**
     * The focus flags mark which of the three tabs is selected, and after each tab handler exactly
     * one is true; focusSort starts true, so the sort tab is the initial selection. clickPrice
     * holds the price direction, and clickSort is true while the sort popup is open.
     */
    private boolean clickPrice, clickQuantity, focusPrice = false, focusQuantity = false, focusSort = true, clickSort;

    private BeanSearch mBeanSearch;

    /**
     * Current sort key, sent with every reload; it and judge default to the values of the first
     * sort option built in createSortDatas, so an untouched screen and that option request the
     * same thing.
     */
    private String condition = Condition.DEFAULT;

    private String judge = "1";

    private DropDownPopup dropDownPopup;

    /**
     * Option last chosen in the popup; setFocusData reads it whenever the sort tab has focus, so
     * createSortDatas must have set it before any sort click.
     */
    private DropDownPopup.SortData mSortData;
    List<DropDownPopup.SortData> mSortDatas;

    private FragmentGoodList fragmentGoodList;

    private LinearLayout vType;
    private ImageView vTypeImage;

    /**
     * 是否展示双列
     */
    private boolean mType;

    /**
     * 优惠券ID
     */
    private long couponsId = 0;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_good_list;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTitleBar.setVisibility(View.GONE);
        // Assigned here because switchToGoodList, run from initUI, begins its transaction on this
        // manager.
        fm = getSupportFragmentManager();
        couponsId = getIntent().getLongExtra("couponsId", 0);
        // instanceof also rejects a missing extra, leaving mBeanSearch null; the fragment then
        // gets a null "data" argument, and setFocusData creates a bean on the first tab click.
        if (getIntent().getSerializableExtra("data") instanceof BeanSearch) {
            mBeanSearch = (BeanSearch) getIntent().getSerializableExtra("data");
            mBeanSearch.judge = judge;
            mBeanSearch.condition = condition;
        }
        // Runs before initUI so the sort options and the default mSortData exist before any
        // listener can fire.
        createSortDatas();
        initUI();
    }


    @Override
    protected void initUI() {
        super.initUI();
        // 显示列表
        switchToGoodList();

        vBack = findViewById(R.id.agl_back);
        vLine = findViewById(R.id.agl_line);
        vSearch = findViewById(R.id.fgs_search);
        vFilter = findViewById(R.id.agl_filter);
        vQuantity = findViewById(R.id.agl_quantity);
        vLlPrice = findViewById(R.id.agl_price);
        vLlSort = findViewById(R.id.agl_sort);
        vPriceTxt = findViewById(R.id.agl_price_text);
        vPriceImage1 = findViewById(R.id.agl_price_image_1);
        vPriceImage2 = findViewById(R.id.agl_price_image_2);
        vQuantityText = findViewById(R.id.agl_quantity_text);
        vSortText = findViewById(R.id.agl_sort_text);
        vSortImage = findViewById(R.id.agl_sort_image);
        vType = findViewById(R.id.agl_type);
        vTypeImage = findViewById(R.id.agl_type_imge);
        // Listeners are attached only after every view lookup because addListen dereferences each
        // of those fields.
        addListen();
        setSearchKey();
    }

    private void setSearchKey() {
        // The search box text is replaced only when the bean asks for it and holds a non-empty
        // key; otherwise the layout's own text stays.
        if (mBeanSearch != null && mBeanSearch.isShowSearch && !TextUtils.isEmpty(mBeanSearch.searchKey)) {
            vSearch.setText(mBeanSearch.searchKey);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the following getIntent calls read the new extras rather than the ones
        // the activity was created with.
        setIntent(intent);
        // Without a BeanSearch in the new intent the previous bean is kept, and a blank one is
        // made only if none existed, so refreshData never receives null.
        if (getIntent().getSerializableExtra("data") instanceof BeanSearch) {
            mBeanSearch = (BeanSearch) getIntent().getSerializableExtra("data");
        }
        if (null == mBeanSearch) {
            mBeanSearch = new BeanSearch();
        }
        // A missing extra resets the coupon id to 0 instead of keeping the earlier value.
        couponsId = getIntent().getLongExtra("couponsId", 0);
        if (null != fragmentGoodList) {
            fragmentGoodList.setCouponsId(couponsId);
        }
        refreshData(mBeanSearch);
        setSearchKey();
    }

    private void refreshData(BeanSearch beanSearch) {
        // The current tab choice overwrites whatever condition and judge the bean arrived with, so
        // a new search keeps the active sort.
        beanSearch.condition = condition;
        beanSearch.judge = judge;
        // 刷新列表 条件是 更新condition judge
        if (null != fragmentGoodList) {
            fragmentGoodList.refreshData(beanSearch);
        }
    }

    private void addListen() {
        vFilter.setOnClickListener(this);
        vSearch.setOnClickListener(this);
        vQuantity.setOnClickListener(this);
        vLlPrice.setOnClickListener(this);
        vLlSort.setOnClickListener(this);
        vBack.setOnClickListener(this);
        vType.setOnClickListener(this);
    }

    /**
     * Reuses a fragment found under its class-name tag, such as one the framework restored, so a
     * second instance is not added to the container; arguments carrying the bean and coupon id are
     * set only on a newly created fragment.
     */
    public void switchToGoodList() {
        ft = fm.beginTransaction();
        if (fragmentGoodList == null) {
            fragmentGoodList = (FragmentGoodList) fm.findFragmentByTag(FragmentGoodList.class.getCanonicalName());
        }
        if (fragmentGoodList == null) {
            fragmentGoodList = new FragmentGoodList();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", mBeanSearch);
            bundle.putLong("couponsId", couponsId);
            fragmentGoodList.setArguments(bundle);
            ft.add(R.id.agl_content, fragmentGoodList, FragmentGoodList.class.getCanonicalName());
        }
        ft.show(fragmentGoodList);
        // commitAllowingStateLoss lets the transaction run even after state was saved instead of
        // throwing, at the cost of it being lost on restore.
        ft.commitAllowingStateLoss();
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.agl_back) {
            // Each navigation branch first closes an open sort popup and turns its arrow back, so
            // the tab bar is consistent when the user returns.
            if (clickSort) {
                isCheckSort(false);
                dismissPopup();
                clickSort = !clickSort;
            }
            finish();
        } else if (v.getId() == R.id.agl_filter) {
            if (clickSort) {
                isCheckSort(false);
                dismissPopup();
                clickSort = !clickSort;
            }
            startActivity(new Intent(ActivityGoodList.this, ActivityGoodFilter.class));
        } else if (v.getId() == R.id.fgs_search) {
            if (clickSort) {
                isCheckSort(false);
                dismissPopup();
                clickSort = !clickSort;
            }
            Intent i = new Intent(ActivityGoodList.this, ActivitySearch.class);
            ActivityCompat.startActivity(this, i, ActivityOptionsCompat.makeScaleUpAnimation(vSearch, vSearch.getWidth() / 2,
                    vSearch.getHeight() / 2, 0, 0).toBundle());
        } else if (v.getId() == R.id.agl_type) {
            // The toggle acts only when the fragment exists and getGoodListSize returns true.
            // mType starts false, so the first tap switches to TWO_SPAN with the column icon, and
            // the next tap goes back to ONE_SPAN.
            if (null != fragmentGoodList && fragmentGoodList.getGoodListSize()) {
                if (mType) {
                    fragmentGoodList.setSpanCountType(SpanCountType.ONE_SPAN);
                    vTypeImage.setImageResource(R.drawable.icon_good_classification);
                } else {
                    fragmentGoodList.setSpanCountType(SpanCountType.TWO_SPAN);
                    vTypeImage.setImageResource(R.drawable.icon_good_classification_column);

                }
                mType = !mType;
            }
        } else if (v.getId() == R.id.agl_price) {
            // Focus moves to price before isCheckPrice runs, because isFocusPrice(true) only
            // recolors the text and isCheckPrice then sets both arrows. Trace: on the first tap
            // clickPrice is false, so the arrows show red up, clickPrice becomes true, and
            // setFocusData sends PRICE with judge "1"; the second tap shows red down and sends
            // judge "2".
            focusPrice = true;
            isFocusPrice(focusPrice);
            focusQuantity = false;
            focusSort = false;
            isFocusQuantity(focusQuantity);
            isFocusSort(focusSort);
            if (!clickPrice) {
                isCheckPrice(true);
            } else {
                isCheckPrice(false);
            }
            clickPrice = !clickPrice;
            if (clickQuantity) {
                isCheckQuantity(false);
                clickQuantity = !clickQuantity;
            }
            if (clickSort) {
                dismissPopup();
                isCheckSort(false);
                clickSort = !clickSort;
            }

            setFocusData();

        } else if (v.getId() == R.id.agl_quantity) {
            // Repeated taps toggle clickQuantity but always produce NEWTIME with judge "1", so
            // after the first tap setFocusData finds nothing changed and skips the reload.
            focusQuantity = true;
            isFocusQuantity(focusQuantity);
            dismissPopup();
            if (!clickQuantity) {
                isCheckQuantity(true);
            } else {
                isCheckQuantity(false);
            }
            clickQuantity = !clickQuantity;
            if (clickPrice) {
                isCheckPrice(false);
                clickPrice = !clickPrice;
            }
            if (clickSort) {
                isCheckSort(false);
                clickSort = !clickSort;
            }
            focusPrice = false;
            focusSort = false;
            isFocusPrice(focusPrice);
            isFocusSort(focusSort);

            setFocusData();

        } else if (v.getId() == R.id.agl_sort) {
            // A tap on an unfocused sort tab only selects it and reloads with the stored option;
            // the popup opens or closes only when the tab already had focus.
            if (focusSort) {
                if (!clickSort) {
                    isCheckSort(true);
                    showDropDownPopup();
                } else {
                    isCheckSort(false);
                    dismissPopup();
                }
                clickSort = !clickSort;
            }
            focusSort = true;
            isFocusSort(focusSort);
            if (clickPrice) {
                isCheckPrice(false);
                clickPrice = !clickPrice;
            }
            if (clickQuantity) {
                isCheckQuantity(false);
                clickQuantity = !clickQuantity;
            }
            focusPrice = false;
            focusQuantity = false;
            isFocusPrice(focusPrice);
            isFocusQuantity(focusQuantity);

            setFocusData();
        }
    }

    /**
     * The focus checks run in sequence, but each tab handler leaves just one flag true, so only
     * one branch sets the pair. Example: with price focused and clickPrice false the pair is PRICE
     * and "2"; if the bean already held both, c and j are true and no reload is issued.
     */
    private void setFocusData() {

        if (focusPrice) {
            condition = Condition.PRICE;
            if (clickPrice) {
                judge = "1";
            } else {
                judge = "2";
            }
        }

        if (focusQuantity) {
            condition = Condition.NEWTIME;
            judge = "1";
        }

        if (focusSort) {
            condition = mSortData.condition;
            judge = mSortData.judge;
        }

        if (null == mBeanSearch) {
            mBeanSearch = new BeanSearch();
        }

        boolean c = mBeanSearch.condition != null && mBeanSearch.condition.equals(condition);
        mBeanSearch.condition = condition;
        boolean j = mBeanSearch.judge != null && mBeanSearch.judge.equals(judge);
        mBeanSearch.judge = judge;

        if (c && j) {
            return;
        }

        refreshData(mBeanSearch);
    }

    /**
     * true shows a red up arrow with a grey down arrow, and false shows the reverse, marking which
     * price direction is active.
     */
    private void isCheckPrice(boolean b) {
        if (b) {
            vPriceImage1.setImageResource(R.drawable.icon_red_up2);
            vPriceImage2.setImageResource(R.drawable.icon_gray_down2);
        } else {
            vPriceImage1.setImageResource(R.drawable.icon_gray_up2);
            vPriceImage2.setImageResource(R.drawable.icon_red_down2);
        }
    }

    private void isCheckQuantity(boolean b) {

    }

    /**
     * Losing focus greys both price arrows, so neither direction looks active.
     */
    private void isFocusPrice(boolean focusPrice) {
        if (focusPrice) {
            setCheckColor(vPriceTxt);
        } else {
            setUnCheckColor(vPriceTxt);
            vPriceImage1.setImageResource(R.drawable.icon_gray_up2);
            vPriceImage2.setImageResource(R.drawable.icon_gray_down2);
        }
    }

    private void isFocusQuantity(boolean focusQuantity) {
        if (focusQuantity) {
            setCheckColor(vQuantityText);
        } else {
            setUnCheckColor(vQuantityText);
        }
    }

    /**
     * Opening turns the arrow from 0 to 180 degrees and closing turns it from 180 to 360; 360
     * looks the same as 0, so the next opening starts from the same appearance.
     */
    private void isCheckSort(boolean b) {
        if (b) {
            animatorUp(vSortImage);
        } else {
            animatorDown(vSortImage);
        }
    }

    private void isFocusSort(boolean focusSort) {
        if (focusSort) {
            vSortImage.setImageResource(R.drawable.icon_red_down2);
            setCheckColor(vSortText);
        } else {
            vSortImage.setImageResource(R.drawable.icon_gray_down2);
            setUnCheckColor(vSortText);
        }
    }

    private void setCheckColor(TextView vPriceTxt) {
        vPriceTxt.setTextColor(ContextCompat.getColor(this, R.color.color_f03a5d));
    }

    private void setUnCheckColor(TextView vPriceTxt) {
        vPriceTxt.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
    }

    private void animatorUp(View view) {
        ObjectAnimator oa = ObjectAnimator.ofFloat(view, "rotation", 0f, 180.0F);
        oa.start();
    }

    private void animatorDown(View view) {
        ObjectAnimator oa = ObjectAnimator.ofFloat(view, "rotation", 180f, 360.0F);
        oa.start();
    }

    /**
     * 显示筛选框
     */
    private void showDropDownPopup() {
        // The popup is built once from mSortDatas and then reused; each showing anchors it under
        // vLine.
        if (dropDownPopup == null) {
            dropDownPopup = new DropDownPopup();
            dropDownPopup.initDropDownLayout(this, mSortDatas);
        }
        dropDownPopup.showAsDropDown(vLine);

        // The listener is set again on every showing. On a pick, clickSort goes from true back to
        // false because the popup was open, and setFocusData then applies the chosen option's
        // condition and judge.
        dropDownPopup.setOnItemClickListener((position, data) -> {
            //初始化数据并通知Activity进行一次过滤
            mSortData = data;
            vSortText.setText(data.name);
            isCheckSort(false);
            dismissPopup();
            clickSort = !clickSort;
            setFocusData();
        });
    }

    /**
     * Builds four fixed options in display order; the first is marked selected and becomes
     * mSortData, matching the initial condition and judge. The last two share one condition and
     * differ only in judge.
     */
    private void createSortDatas() {
        mSortDatas = new ArrayList<>();
        DropDownPopup.SortData sortDatas = new DropDownPopup.SortData();
        sortDatas.name = "综合排序";
        sortDatas.condition = Condition.DEFAULT;
        sortDatas.judge = "1";
        sortDatas.isSelect = true;

        DropDownPopup.SortData sortDatas1 = new DropDownPopup.SortData();
        sortDatas1.name = "新品优选";
        sortDatas1.isSelect = false;
        sortDatas1.condition = Condition.NEWTIME;
        sortDatas1.judge = "1";

        DropDownPopup.SortData sortDatas2 = new DropDownPopup.SortData();
        sortDatas2.name = "利润降序";
        sortDatas2.isSelect = false;
        sortDatas2.condition = Condition.COMISION;
        sortDatas2.judge = "1";

        DropDownPopup.SortData sortDatas3 = new DropDownPopup.SortData();
        sortDatas3.name = "利润升序";
        sortDatas3.isSelect = false;
        sortDatas3.condition = Condition.COMISION;
        sortDatas3.judge = "2";

        mSortDatas.add(sortDatas);
        mSortDatas.add(sortDatas1);
        mSortDatas.add(sortDatas2);
        mSortDatas.add(sortDatas3);

        mSortData = sortDatas;
    }


    /**
     * 取消筛选框
     */
    private void dismissPopup() {
        // Does nothing when the popup has never been created, so the navigation and tab handlers
        // can call it without checking first.
        if (dropDownPopup != null) {
            dropDownPopup.dismiss();
        }
    }


    /**
     * String keys that are written into BeanSearch.condition and sent with each reload.
     */
    interface Condition {
        String COMMENT = "COMMENT";
        String NEWTIME = "NEWTIME";
        String BUYNUM = "BUYNUM";
        String PRICE = "PRICE";
        String COMISION = "COMISION";
        String DEFAULT = "DEFAULT";
    }


}
