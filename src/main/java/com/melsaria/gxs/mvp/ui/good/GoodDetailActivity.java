/*
 * Shows one product's detail screen and routes the user into chat, cart, login or order submission
 * from it. initWidget reads a goods id and sku id from the launching Intent, asks the presenter
 * for the details and builds a RecyclerView whose header holds the banner, prices, coupon summary
 * and collect toggle. The presenter answers through the handle* callbacks, which fill the header,
 * append the detail and parameter sections, and set the shared fields goodDetailEntity,
 * defaultSkuEntity and enableGood that the click handlers read later. Scrolling fades the toolbar
 * and moves the highlight of a three-tab menu, and tapping that menu jumps to fixed list
 * positions. The GoodDetailBuy panel reports back through IBuyListener, which either adds to the
 * cart through the presenter or opens order submission with a JSON sku list.
 */
package com.melsaria.gxs.mvp.ui.good;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.melsaria.gxs.BaseApplication;
import com.melsaria.gxs.MainActivity;
import com.melsaria.gxs.R;
import com.melsaria.gxs.app.GlobalInfo;
import com.melsaria.gxs.app.device.NtalkerManager;
import com.melsaria.gxs.app.tools.SharedPreferencesUtil;
import com.melsaria.gxs.di.component.DaggerGoodDetailComponent;
import com.melsaria.gxs.di.module.GoodDetailModule;
import com.melsaria.gxs.di.presenter.GoodDetailPresenter;
import com.melsaria.gxs.mvp.contract.GoodDetailContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.event.EventLogin;
import com.melsaria.gxs.mvp.model.entity.good.GoodChooseEntity;
import com.melsaria.gxs.mvp.model.entity.good.GoodChooseSkuEntity;
import com.melsaria.gxs.mvp.model.entity.good.GoodDetailEntity;
import com.melsaria.gxs.mvp.model.entity.good.GoodRiceItemEntity;
import com.melsaria.gxs.mvp.model.entity.good.GoodShareInfoEntity;
import com.melsaria.gxs.mvp.model.entity.order.CouponsEntity;
import com.melsaria.gxs.mvp.model.entity.user.TraceBusinessEntity;
import com.melsaria.gxs.mvp.ui.View.EasyCountDownTextureView;
import com.melsaria.gxs.mvp.ui.View.GoodDetailBuy;
import com.melsaria.gxs.mvp.ui.View.GoodDetailMoreWindow;
import com.melsaria.gxs.mvp.ui.View.GoodDetailShare;
import com.melsaria.gxs.mvp.ui.View.GoodRiceList;
import com.melsaria.gxs.mvp.ui.View.PriceTextView;
import com.melsaria.gxs.mvp.ui.good.adapter.AdapterGoodDetail;
import com.melsaria.gxs.mvp.ui.good.adapter.SpecialSubTopDecoration;
import com.melsaria.gxs.mvp.ui.good.entity.GoodDetailBaseEntity;
import com.melsaria.gxs.mvp.ui.good.entity.GoodDetailContentEntity;
import com.melsaria.gxs.mvp.ui.good.entity.GoodDetailTopEntity;
import com.melsaria.gxs.mvp.ui.order.ActivitySubmitOrder;
import com.melsaria.gxs.mvp.ui.order.PhotoDetailActivity;
import com.melsaria.gxs.mvp.ui.register.ActivityLogin;
import com.melsaria.gxs.mvp.ui.search.ActivitySearch;
import com.melsaria.gxs.mvp.ui.shopcart.ActivityShopCart;
import com.melsaria.gxs.mvp.ui.shopcart.FragmentShopCart;
import com.melsaria.gxs.mvp.ui.user.CollectionActivity;
import com.melsaria.gxs.mvp.ui.user.MessageCenterActivity;
import com.melsaria.gxs.mvp.ui.util.GreenDaoUtil;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.HToast;
import com.xinhuamm.xinhuasdk.utils.UiUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 商品详情
 */

public class GoodDetailActivity extends HBaseActivity<GoodDetailPresenter> implements GoodDetailContract.View, GoodDetailBuy.IBuyListener {

    /**
     * Intent extra keys read in initWidget: GOODID must hold a String and SKUId an int.
     */
    public final static String GOODID = "goodId";
    public final static String SKUId = "skuId";

    /**
     * Mirrors the collected state. bindData sets it from getIsCollect() == 1 and
     * updateCollectStatus sets it again, and the collect click passes it to the presenter.
     */
    boolean isCollection = false;

    /**
     * Computed once per instance as 240dp in pixels, using the application context rather than
     * this activity.
     */
    private final int SCROLL_DIS = UiUtils.dip2px(BaseApplication.application, 240);

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Holds two header views plus the four section items added in handleGoodDetail, so adapter
     * positions are data indices shifted by getHeaderLayoutCount().
     */
    AdapterGoodDetail mAdapter;

    /**
     * Kept as a field so the menu's click listener can call scrollToPositionWithOffset on the main
     * list.
     */
    LinearLayoutManager mLayoutManager;

    /**
     * The header views from here down to tvSelected are looked up by hand in initWidget, because
     * they sit in the separately inflated good_detail_header layout that ButterKnife does not
     * bind.
     */
    Banner banner;
    TextView tvTitle;
    TextView tvSubTitle;

    PriceTextView tvPrice;

    PriceTextView tvOriginPrice;

    PriceTextView tvEarn;

    TextView tvCollection;

    /**
     * Coupon summary row. handleGoodDetail shows it only for a non-empty coupon list, and tapping
     * it opens gdRice.
     */
    View rlRiceWrapper;

    View rlChooseHas;

    /**
     * Show the first three coupons as "满limit减amount", filled in handleGoodDetail.
     */
    TextView tvPriceOne;
    TextView tvPriceTwo;
    TextView tvPriceThree;

    TextView tvSelected;

    @BindView(R.id.rlBefore)
    View rlBefore;

    @BindView(R.id.rlAfter)
    View rlAfter;

    @BindView(R.id.ivBackBefore)
    ImageView ivBackBefore;

    @BindView(R.id.ivMoreAfter)
    ImageView ivMoreAfter;

    @BindView(R.id.ivShareBefore)
    ImageView ivShareBefore;

    @BindView(R.id.rvMenu)
    RecyclerView rvMenu;

    /**
     * Purchase panel. initWidget registers this activity as its IBuyListener, and
     * handleGoodBuyChoose feeds it the sku data.
     */
    @BindView(R.id.gdBug)
    GoodDetailBuy goodDetailBuy;

    @BindView(R.id.gdRice)
    GoodRiceList gdRice;

    @BindView(R.id.gdShare)
    GoodDetailShare gdShare;

    @BindView(R.id.tvBugNow)
    TextView tvBugNow;

    @BindView(R.id.tvSaveShare)
    TextView tvSaveShare;

    @BindView(R.id.tvSaveBug)
    TextView tvSaveBug;

    /**
     * Two alternative bottom bars. initWidget shows exactly one of them depending on GlobalInfo's
     * isNormal().
     */
    @BindView(R.id.llNormalWrapper)
    View llNormalWrapper;

    @BindView(R.id.llShopWrapper)
    View llShopWrapper;

    /**
     * Cart count badge. It is set from getCartCount() on load and from the add-to-cart result.
     */
    @BindView(R.id.tvCartNum)
    TextView tvCartNum;

    /**
     * Stays null until handleGoodDetail receives data, and it is reassigned on every result, so
     * the banner click and later callbacks read the latest value.
     */
    GoodDetailEntity goodDetailEntity;
    GoodChooseEntity chooseEntity;

    private String goodId;

    /**
     * Set to the screen width in pixels in initWidget, the same value as the banner height.
     */
    private int heightStartLog = 0;


    /**
     * Holds the three tab titles. Their positions 0, 1 and 2 are the indices the menu click
     * handler and the decoration callback use.
     */
    List<String> menuDatas = new ArrayList<>(4);


    /**
     * Starts at 1, but initWidget replaces it with the Intent extra, which falls back to 0 when
     * the extra is missing.
     */
    private int skuId = 1;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the flag already holds false for everything the base
        // creation step runs.
        isBarFullStyle = false;
        super.onCreate(savedInstanceState);
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the contract View and injects
        // mPresenter, which initWidget and the click handlers call.
        DaggerGoodDetailComponent
                .builder()
                .appComponent(appComponent)
                .goodDetailModule(new GoodDetailModule(this))
                .build()
                .inject(this);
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
    public void showNoData(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    /**
     * Reads the extras and requests the details first, then builds the menu, the header, the
     * scroll behaviour and the bottom bar. Every view the result callbacks touch is assigned here.
     */
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // A local that the scroll listener below captures, so it fades together with rlAfter.
        View vTooBarBg = findViewById(R.id.vTooBarBg);

        goodDetailBuy.setIBuyListener(this);

        // Both extras are read only when an Intent exists; otherwise goodId stays null and skuId
        // stays 1.
        if (null != getIntent()) {
            skuId = getIntent().getIntExtra(GoodDetailActivity.SKUId, 0);
            goodId = getIntent().getStringExtra(GoodDetailActivity.GOODID);
        }

        // handleGoodDetail uses header views and mAdapter that are assigned further down, so it
        // relies on the result arriving after this method returns.
        gdRice.setGoodId(goodId);
        mPresenter.getGoodDetail(goodId, skuId);

        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMenu.setLayoutManager(linearLayoutManager);

        // The order must match the scroll targets in the menu listener: tab 0 goes to the top, tab
        // 1 to the detail title and tab 2 to the parameter title.
        menuDatas.add("商品");
        menuDatas.add("详情");
        menuDatas.add("参数");

        MenuAdapter menuAdapter = new MenuAdapter();
        menuAdapter.addData(menuDatas);
        rvMenu.setAdapter(menuAdapter);

        // Inflated without a parent and then handed to the adapter as its first header.
        View headerView = LayoutInflater.from(this).inflate(R.layout.good_detail_header, null);

        banner = headerView.findViewById(R.id.banner);

        countDown = headerView.findViewById(R.id.countDown);

        // The countdown starts at once, before any product data has arrived.
        countDown.start();



        // Restyles the banner's number indicator: 15dp right margin, 15dp high, 30dp wide, with
        // 10sp text.
        TextView numIndicatorTextView = (TextView) banner.findViewById(R.id.numIndicator);
        numIndicatorTextView.setBackgroundResource(R.drawable.shape_banner_num_bg);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) numIndicatorTextView.getLayoutParams();
        params.rightMargin = UiUtils.dip2px(this, 15);
        numIndicatorTextView.getLayoutParams().height = UiUtils.dip2px(this, 15);
        numIndicatorTextView.getLayoutParams().width = UiUtils.dip2px(this, 30);
        numIndicatorTextView.setTextSize(10);
        // Sets the banner height to the screen width, which makes the image area square.
        banner.getLayoutParams().height = UiUtils.getScreenWidth(this);
        heightStartLog = UiUtils.getScreenWidth(this);

        banner.setImageLoader(new GlideImageLoader());

        // A banner tap opens PhotoDetailActivity on the tapped image, passing the whole image list
        // and the index.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                ArrayList<String> imageUrls = goodDetailEntity.getGoodsImgList();
                Intent photoBrowseIntent = new Intent(GoodDetailActivity.this, PhotoDetailActivity.class);
                photoBrowseIntent.putExtra("index", position);
                photoBrowseIntent.putExtra("imageUrls", imageUrls);
                startActivity(photoBrowseIntent);

            }
        });


        mAdapter = new AdapterGoodDetail();
        // The header goes in first. A spacer header added later brings getHeaderLayoutCount() to
        // 2.
        mAdapter.addHeaderView(headerView);

        tvPrice = headerView.findViewById(R.id.tvPrice);
        tvEarn = headerView.findViewById(R.id.tvEarn);
        tvOriginPrice = headerView.findViewById(R.id.tvOriginPrice);
        tvTitle = headerView.findViewById(R.id.tvTitle);
        tvCollection = headerView.findViewById(R.id.tvCollection);
        // Sends the current state so the presenter can toggle it, and the outcome comes back
        // through handleCollectionStatus.
        tvCollection.setOnClickListener(v -> mPresenter.collection(goodId, isCollection));
        tvSubTitle = headerView.findViewById(R.id.tvSubTitle);
        tvSelected = headerView.findViewById(R.id.tvSelected);
        tvPriceOne = headerView.findViewById(R.id.tvPriceOne);
        tvPriceTwo = headerView.findViewById(R.id.tvPriceTwo);
        tvPriceThree = headerView.findViewById(R.id.tvPriceThree);

        rlRiceWrapper = headerView.findViewById(R.id.rlRiceWrapper);

        rlRiceWrapper.setOnClickListener(v -> gdRice.show());

        rlChooseHas = headerView.findViewById(R.id.rlChooseHas);

        rlChooseHas.setOnClickListener(v -> {
            onBtnClick(v);
        });


        SpecialSubTopDecoration headerRecyclerViewItemDecoration = new SpecialSubTopDecoration(this);
        // The callback receives an adapter position. Subtracting the header count of 2 turns, for
        // example, adapter position 3 into data index 1, the detail content item, whose getIndex
        // picks the highlighted tab.
        headerRecyclerViewItemDecoration.setCallback(itemPosition -> {

            itemPosition = itemPosition - mAdapter.getHeaderLayoutCount();


            // A negative index means the top visible row is still a header, so the first tab is
            // highlighted.
            if (itemPosition < 0) {
                System.out.println("result: " + itemPosition);
                menuAdapter.updateIndex(0);
                return;
            }

            Object item = mAdapter.getItem(itemPosition);

            if (item instanceof GoodDetailBaseEntity) {
                menuAdapter.updateIndex(((GoodDetailBaseEntity) item).getIndex());
            }

        });

        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions count the headers, so 2 is the first appended item (the detail title)
                // and 4 is the parameter title.
                if (position == 0) {
                    mLayoutManager.scrollToPositionWithOffset(0, UiUtils.dip2px(GoodDetailActivity.this, 0));
                } else if (position == 1) {
                    // getItemCount includes the two headers. Before details load it is 2, so tabs
                    // 1 and 2 do not scroll at all.
                    if (mAdapter.getItemCount() > 2)
                        mLayoutManager.scrollToPositionWithOffset(2, UiUtils.dip2px(GoodDetailActivity.this, 0));
                } else if (position == 2) {
                    if (mAdapter.getItemCount() > 4)
                        mLayoutManager.scrollToPositionWithOffset(4, UiUtils.dip2px(GoodDetailActivity.this, 0));
                }

                // Only a jump to the top resets the accumulated offset. Jumps to other tabs leave
                // it unchanged, so the toolbar alpha is not recalculated for them.
                if (position == 0) {
                    overallXScroll = 0;
                }

                menuAdapter.updateIndex(position);

            }
        });


        recyclerView.addItemDecoration(headerRecyclerViewItemDecoration);


        // Adds each dy to overallXScroll and maps the total onto the alpha of rlAfter and the
        // toolbar background.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                overallXScroll += dy;

                // The fade range is 200dp. At density 3 that is 600px, so a total of 300px gives
                // alpha 0.5.
                height = UiUtils.dip2px(GoodDetailActivity.this, 200);

                // The first 50px keep both views fully transparent. Past the fade range the alpha
                // is not touched, so it keeps its last value.
                if (overallXScroll <= 50) {
                    rlAfter.setAlpha(0);
                    vTooBarBg.setAlpha(0);
                } else if (overallXScroll > 0 && overallXScroll < (height)) {
                    float al = overallXScroll / (float) (height);
                    rlAfter.setAlpha(al);
                    vTooBarBg.setAlpha(al);
                    vTooBarBg.setBackgroundResource(R.drawable.shape_mine_head_bg);
                } else {
                    vTooBarBg.setBackgroundResource(R.drawable.shape_mine_head_bg);
                }

            }
        });


        // A 10x1 px spacer added as the second header. It makes the header count 2, which the menu
        // offsets and the decoration arithmetic depend on.
        View view = new View(this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(10, 1);
        view.setLayoutParams(layoutParams);
        mAdapter.addHeaderView(view);


        recyclerView.setAdapter(mAdapter);

        // Picks one of the two bottom bars once, here. bindData makes the matching choice for the
        // earn and original-price views.
        if (GlobalInfo.getInstance().isNormal()) {
            llNormalWrapper.setVisibility(View.VISIBLE);
            llShopWrapper.setVisibility(View.GONE);
        } else {
            llNormalWrapper.setVisibility(View.GONE);
            llShopWrapper.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Always shows the promotion price prefixed with ￥. Outside isNormal mode it also formats the
     * rebate with "0.00", so 3.5 becomes "赚3.50" in three views, and strikes through the whole
     * original-price text.
     */
    private void bindData(GoodDetailEntity detailEntity) {
        tvPrice.setPrice("￥" + detailEntity.getPromoteonPrice());
        if (GlobalInfo.getInstance().isNormal()) {
            tvEarn.setVisibility(View.GONE);
            tvOriginPrice.setVisibility(View.GONE);
        } else {
            String priceString = new DecimalFormat("0.00").format(detailEntity.getRebateAmount());
            tvEarn.setPrice("赚" + priceString);
            tvSaveBug.setText("赚" + priceString);
            tvSaveShare.setText("赚" + priceString);
            tvOriginPrice.setVisibility(View.VISIBLE);
            SpannableStringBuilder ssb = new SpannableStringBuilder("￥" + detailEntity.getOriginPrice());
            ssb.setSpan(new StrikethroughSpan(), 0, ssb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvOriginPrice.setText(ssb);
            // The share panel receives the rebate as plain string concatenation, not the
            // two-decimal text used above.
            if (null != gdShare) {
                gdShare.setAmount(detailEntity.getRebateAmount() + "");
            }
        }
        tvTitle.setText(detailEntity.getGoodsName());
        tvSubTitle.setText(detailEntity.getSubTitle());
        // Only an isCollect value of 1 counts as collected.
        isCollection = detailEntity.getIsCollect() == 1;
        updateCollectStatus(isCollection);
    }


    /**
     * One handler for the header and toolbar buttons. The share and buy panels open only while
     * enableGood is true, and cart, add and buy actions send logged-out users to ActivityLogin.
     */
    @OnClick({R.id.ivBack, R.id.ivBackBefore, R.id.ivShareAfter, R.id.ivShareBefore, R.id.llService, R.id.llMarket
            , R.id.llSaveBuy, R.id.llShareGood
            , R.id.ivMoreBefore, R.id.ivMoreAfter, R.id.llNormalAddShopCar, R.id.llNormalBuy})
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivMoreAfter:
            case R.id.ivMoreBefore:
                showMore();
                break;
            case R.id.ivBackBefore:
                finish();
                break;
            case R.id.ivShareBefore:
            case R.id.ivShareAfter:
                if (enableGood)
                    gdShare.show();
                break;
            case R.id.llService:
                // Opens the customer service chat with argument 1.
                NtalkerManager.getInstance().startChat(1);
                break;
            case R.id.llMarket:
                boolean isLogin = GlobalInfo.getInstance().isLogin();
                if (isLogin) {
                    Intent shopCartIntent = new Intent(this, ActivityShopCart.class);
                    startActivity(shopCartIntent);
                } else {
                    Intent shopCartIntent = new Intent(this, ActivityLogin.class);
                    startActivity(shopCartIntent);
                }

                break;
            case R.id.rlChooseHas:

                isLogin = GlobalInfo.getInstance().isLogin();

                if (isLogin) {
                    if (enableGood) {
                        goodDetailBuy.show();
                    }
                } else {
                    Intent shopCartIntent = new Intent(this, ActivityLogin.class);
                    startActivity(shopCartIntent);
                }

                break;
            case R.id.llSaveBuy:
                if (enableGood)
                    goodDetailBuy.show();
                break;
            case R.id.llShareGood:
                if (enableGood)
                    gdShare.show();
                break;
            // Switches the panel into add-to-cart mode before showing it. When enableGood is false
            // the mode is still set, but the panel stays hidden.
            case R.id.llNormalAddShopCar:


                isLogin = GlobalInfo.getInstance().isLogin();

                if (isLogin) {
                    goodDetailBuy.showAddCart();
                    if (enableGood) {
                        goodDetailBuy.show();
                    }
                } else {
                    Intent shopCartIntent = new Intent(this, ActivityLogin.class);
                    startActivity(shopCartIntent);
                }

                break;
            // If handleGoodBuyChoose already supplied a default sku, this goes straight to order
            // submission with that sku and count 1. Otherwise it opens the panel in buy-only mode.
            case R.id.llNormalBuy:
                isLogin = GlobalInfo.getInstance().isLogin();
                if (isLogin) {
                    if (null != defaultSkuEntity) {

                        Intent submitIntent = new Intent(this, ActivitySubmitOrder.class);

                        ArrayList<FragmentShopCart.Sku> listData = new ArrayList();
                        FragmentShopCart.Sku sku = new FragmentShopCart.Sku();

                        sku.skuId = defaultSkuEntity.getSkuId();

                        sku.count = 1;

                        listData.add(sku);

                        // ActivitySubmitOrder receives the sku list as a Gson JSON string under
                        // the key "data".
                        submitIntent.putExtra("data", new Gson().toJson(listData));
                        String couponsId = getIntent().getStringExtra("source");
                        startActivity(submitIntent);
                    } else {
                        goodDetailBuy.showOnlyBuy();
                        if (enableGood) {
                            goodDetailBuy.show();
                        }
                    }


                } else {
                    Intent shopCartIntent = new Intent(this, ActivityLogin.class);
                    startActivity(shopCartIntent);
                }


                break;

            default:
                break;
        }
    }


    /**
     * Stores the state and swaps the top icon and label. setBounds is required because
     * setCompoundDrawables draws with the drawable's existing bounds.
     */
    private void updateCollectStatus(boolean collection) {
        this.isCollection = collection;
        if (collection) {
            Drawable topData = getResources().getDrawable(R.drawable.good_detail_like);
            topData.setBounds(0, 0, topData.getMinimumWidth(), topData.getMinimumHeight());
            tvCollection.setCompoundDrawables(null, topData, null, null);
            tvCollection.setText("已收藏");
        } else {
            Drawable topData = getResources().getDrawable(R.drawable.good_detail_unlike);
            topData.setBounds(0, 0, topData.getMinimumWidth(), topData.getMinimumHeight());
            tvCollection.setCompoundDrawables(null, topData, null, null);
            tvCollection.setText("收藏");
        }
    }

    /**
     * Builds the more-options popup, which is always anchored to ivMoreAfter, including when it is
     * opened from ivMoreBefore.
     */
    private void showMore() {
        GoodDetailMoreWindow.builder()
                .bindView(GoodDetailActivity.this)
                .bindPosition(new GoodDetailMoreWindow.IClickPosition() {
                    @Override
                    public void menuIndex(int index, String title) {

                        // Maps menu indices to screens: 0 message center, 1 main, 2 search, 3
                        // collection. Any other index does nothing.
                        if (index == 0) {
                            Intent intent = new Intent(GoodDetailActivity.this, MessageCenterActivity.class);
                            GoodDetailActivity.this.startActivity(intent);
                        } else if (index == 3) {
                            Intent intent = new Intent(GoodDetailActivity.this, CollectionActivity.class);
                            GoodDetailActivity.this.startActivity(intent);
                        } else if (index == 1) {
                            Intent intent = new Intent(GoodDetailActivity.this, MainActivity.class);
                            GoodDetailActivity.this.startActivity(intent);
                        } else if (index == 2) {
                            Intent intent = new Intent(GoodDetailActivity.this, ActivitySearch.class);
                            GoodDetailActivity.this.startActivity(intent);
                        }


                    }

                    @Override
                    public void menuClose() {

                    }
                })
                .show(ivMoreAfter);
    }


    /**
     * Fills the whole screen from one detail result: the cart badge, header texts, banner, coupon
     * row and the four appended sections. It then requests share info and records a browsing-trace
     * row.
     */
    @Override
    public void handleGoodDetail(BaseResult<GoodDetailEntity> result) {
        goodDetailEntity = result.getData();

        // For a missing entity a 401 code logs the user out, posts EventLogin and opens login.
        // Every null result disables the panels, shows a toast and returns before any list items
        // are added.
        if (null == goodDetailEntity) {
            if (result.resultCode == 401) {
                GlobalInfo.getInstance().Logout();
                EventBus.getDefault().post(new EventLogin());
                Intent shopCartIntent = new Intent(this, ActivityLogin.class);
                startActivity(shopCartIntent);
            }
            enableGood = false;
            HToast.showShort("商品已下架");
            return;
        } else {

            int cartNum = goodDetailEntity.getCartCount();


            // Shows the cart count only when it is positive.
            if (cartNum > 0) {
                tvCartNum.setVisibility(View.VISIBLE);
                tvCartNum.setText(cartNum + "");
            } else {
                tvCartNum.setVisibility(View.GONE);
            }

            enableGood = true;
        }
        bindData(goodDetailEntity);

        if (null != goodDetailEntity && null != goodDetailEntity.getGoodsImgList()) {
            banner.setImages(goodDetailEntity.getGoodsImgList());
            banner.setBannerStyle(BannerConfig.NUM_INDICATOR);
            // A 500000 ms delay keeps the banner from auto-advancing in practice.
            banner.setDelayTime(500000);
            banner.setIndicatorGravity(BannerConfig.CENTER);
            banner.start();
        }

        tvSelected.setText(goodDetailEntity.getSpecifications());

        // With 1 coupon only the first label is set and the third is hidden, while the second
        // keeps its previous visibility. With 2 coupons the second is shown and the third hidden.
        // With 3 or more all three are shown.
        if (null != goodDetailEntity.getCoupons()) {
            if (goodDetailEntity.getCoupons().size() > 0) {
                rlRiceWrapper.setVisibility(View.VISIBLE);
                GoodRiceItemEntity oneItem = goodDetailEntity.getCoupons().get(0);
                if (goodDetailEntity.getCoupons().size() < 3) {
                    tvPriceThree.setVisibility(View.GONE);
                    if (goodDetailEntity.getCoupons().size() > 1) {
                        GoodRiceItemEntity twoItem = goodDetailEntity.getCoupons().get(1);
                        tvPriceTwo.setText("满" + twoItem.getLimitAmount() + "减" + twoItem.getCouponAmount());
                        tvPriceTwo.setVisibility(View.VISIBLE);
                    }
                } else if (goodDetailEntity.getCoupons().size() < 2) {
                    tvPriceThree.setVisibility(View.GONE);
                    tvPriceTwo.setVisibility(View.GONE);
                } else if (goodDetailEntity.getCoupons().size() >= 3) {
                    tvPriceThree.setVisibility(View.VISIBLE);
                    tvPriceTwo.setVisibility(View.VISIBLE);
                    GoodRiceItemEntity twoItem = goodDetailEntity.getCoupons().get(1);
                    tvPriceTwo.setText("满" + twoItem.getLimitAmount() + "减" + twoItem.getCouponAmount());

                    GoodRiceItemEntity threeItem = goodDetailEntity.getCoupons().get(2);
                    tvPriceThree.setText("满" + threeItem.getLimitAmount() + "减" + threeItem.getCouponAmount());
                }
                tvPriceOne.setText("满" + oneItem.getLimitAmount() + "减" + oneItem.getCouponAmount());
            } else {
                rlRiceWrapper.setVisibility(View.GONE);
            }
        } else {
            rlRiceWrapper.setVisibility(View.GONE);
        }

        // The share data arrives in handleGoodShareData, which reads goodDetailEntity again.
        mPresenter.getShareInfo(GlobalInfo.getInstance().getInvitationCode(), goodDetailEntity.getDefaults());

        // Appends the four sections in a fixed order, detail title, detail content, parameter
        // title, parameter content, at adapter positions 2 to 5. These are the positions the menu
        // jumps to.
        GoodDetailTopEntity detailTopEntity1 = new GoodDetailTopEntity(1);
        mAdapter.addDetailItem(R.layout.good_detail_list_item_detail_title, detailTopEntity1);

        GoodDetailContentEntity detailContentEntity1 = new GoodDetailContentEntity(1);
        detailContentEntity1.setData(goodDetailEntity.getGoodsDetails());
        mAdapter.addDetailItem(R.layout.good_detail_list_item_detail_content, detailContentEntity1);

        GoodDetailTopEntity detailTopEntity2 = new GoodDetailTopEntity(2);
        mAdapter.addDetailItem(R.layout.good_detail_list_item_param_title, detailTopEntity2);

        GoodDetailContentEntity detailContentEntity2 = new GoodDetailContentEntity(2);

        // The parameter content item is added even without data, but it gets the attribute groups
        // only when the list is non-empty.
        if (null != goodDetailEntity.getAttrGroup() && goodDetailEntity.getAttrGroup().size()>0) {
            detailContentEntity2.setData(goodDetailEntity.getAttrGroup());
        }

        mAdapter.addDetailItem(R.layout.good_detail_list_item_param_content, detailContentEntity2);


        TraceBusinessEntity traceBusinessEntity = new TraceBusinessEntity();
        synchronized (this) {
            traceBusinessEntity.setGoodsId(String.valueOf(goodDetailEntity.getGoodsId()));
            traceBusinessEntity.setGoodnames(String.valueOf(goodDetailEntity.getGoodsName() == null ? "" : goodDetailEntity.getGoodsName()));
            traceBusinessEntity.setBuyNum(String.valueOf(""));
            traceBusinessEntity.setSkuId(String.valueOf(skuId));
            traceBusinessEntity.setGoodSubTitle(String.valueOf(goodDetailEntity.getSubTitle() == null ? "" : goodDetailEntity.getSubTitle()));

            // Splits the amount's text at the decimal point. "." is first replaced with "A"
            // because split takes a regex, where "." matches every character. For example "12.5"
            // gives "12" and ".5", while "12.0" gives "12" and "".
            String price2 = String.valueOf(goodDetailEntity.getRebateAmount());
            if (price2.contains(".")) {
                String[] split = price2.replace(".", "A").split("A");
                traceBusinessEntity.setRebateAmount(split[0]);
                // A fraction of "0" or "00" stores an empty fraction. Text without a point sets
                // only the whole part and leaves the fraction untouched.
                if (!split[1].equals("00") && !split[1].equals("0")) {
                    String dian = "." + split[1];
                    traceBusinessEntity.setRebateAmount_jiaofen(String.valueOf(dian));
                } else {
                    traceBusinessEntity.setRebateAmount_jiaofen("");
                }
            } else {
                traceBusinessEntity.setRebateAmount(price2);
            }

            // The user id comes from the SharedPreferences key "user_id" and is stored as a
            // string.
            traceBusinessEntity.setUserid(String.valueOf(SharedPreferencesUtil.getInt(GlobalInfo.getInstance().app, "user_id")));
            traceBusinessEntity.setLabs("");
            // The trace image is the first gallery URL, or "" when the list is null or empty.
            traceBusinessEntity.setImg(null != goodDetailEntity.getGoodsImgList() && !goodDetailEntity.getGoodsImgList().isEmpty() ? String.valueOf(goodDetailEntity.getGoodsImgList().get(0)) : "");
            traceBusinessEntity.setMonthDay(GreenDaoUtil.getIntance().getOnlineTime());


            String price3 = String.valueOf(goodDetailEntity.getPromoteonPrice());
            if (price3.contains(".")) {
                String[] split = price3.replace(".", "A").split("A");
                traceBusinessEntity.setPrice(split[0]);
                if (!split[1].equals("00") && !split[1].equals("0")) {
                    String dian = "." + split[1];
                    traceBusinessEntity.setPrice_jiaofen(String.valueOf(dian));
                } else {
                    traceBusinessEntity.setPrice_jiaofen("");
                }
            } else {
                traceBusinessEntity.setPrice(price3);
            }


            // Writes the trace row to the local database on every successful detail load, so
            // reloading adds another call.
            GreenDaoUtil.getIntance().inSertData((BaseApplication) this.getApplication(), traceBusinessEntity);

        }

    }

    @Override
    public void handleCollectionStatus(boolean result) {

        updateCollectStatus(result);
    }

    /**
     * Sku data is ignored until details have loaded. setDatas returns the default sku, which the
     * buy-now button later uses to skip the panel.
     */
    @Override
    public void handleGoodBuyChoose(GoodChooseEntity entity) {
        if (null == goodDetailEntity) {
            return;
        }
        this.chooseEntity = entity;
        defaultSkuEntity = goodDetailBuy.setDatas(entity, goodDetailEntity.getDefaults());
    }


    GoodChooseSkuEntity defaultSkuEntity;

    /**
     * Shows success or the failure reason, then closes the panel. Data that is non-empty and not
     * "0" becomes the badge count; otherwise the badge is hidden only on success, and a failure
     * leaves it as it was.
     */
    @Override
    public void handleAddShopCar(BaseResult<String> baseResult) {
        if (baseResult.success) {
            HToast.showShort("添加成功");
        } else {
            HToast.showShort(baseResult.reason);
        }

        goodDetailBuy.hiden();

        if (!TextUtils.isEmpty(baseResult.getData()) && (!baseResult.getData().equals("0"))) {
            tvCartNum.setVisibility(View.VISIBLE);
            tvCartNum.setText(baseResult.getData());
        } else if (baseResult.success) {
            tvCartNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleGoodShareData(GoodShareInfoEntity entity) {

        // Passes the share entity together with the detail's defaults value to the share panel.
        gdShare.setSkuId(entity, goodDetailEntity.getDefaults());
    }


    /**
     * A null sku is ignored. The count string goes to the presenter unchanged.
     */
    @Override
    public void addShopCar(GoodChooseSkuEntity entity, String nums) {
        if (null == entity) {
            return;
        }
        int skuId = entity.getSkuId();
        mPresenter.addShopCar(skuId, nums);

    }

    /**
     * Opens order submission with a single-sku list carrying the chosen count. A null sku opens
     * nothing.
     */
    @Override
    public void bugNow(GoodChooseSkuEntity entity, int num) {

        Intent submitIntent = new Intent(this, ActivitySubmitOrder.class);

        ArrayList<FragmentShopCart.Sku> listData = new ArrayList();
        FragmentShopCart.Sku sku = new FragmentShopCart.Sku();

        if (null != entity) {
            sku.skuId = entity.getSkuId();
            sku.count = num;

            listData.add(sku);

            submitIntent.putExtra("data", new Gson().toJson(listData));
            String couponsId = getIntent().getStringExtra("source");
            startActivity(submitIntent);

        }

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_good_detail_new;
    }


    /**
     * The tab strip adapter. lastIndex starts at -1, so no tab is highlighted until the first
     * updateIndex call.
     */
    private class MenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private int lastIndex = -1;

        public MenuAdapter() {
            super(R.layout.good_detail_menu_item);
        }

        /**
         * Refreshes the strip only when the index changes, so repeated decoration callbacks for
         * the same tab cost nothing.
         */
        public void updateIndex(int index) {
            if (lastIndex != index) {
                this.lastIndex = index;
                notifyDataSetChanged();
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView tvName = helper.getView(R.id.tvName);
            tvName.setText(item);
            // This adapter has no headers, so the layout position equals the tab's index in
            // menuDatas.
            int index = helper.getLayoutPosition();
            if (lastIndex == index) {
                tvName.setTextColor(Color.parseColor("#ffffff"));
                helper.getView(R.id.vLine).setVisibility(View.VISIBLE);
                tvName.getPaint().setFakeBoldText(true);
            } else {
                tvName.getPaint().setFakeBoldText(false);
                tvName.setTextColor(Color.parseColor("#eeeeee"));
                helper.getView(R.id.vLine).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Lets the banner load images through the SDK image loader with a placeholder. The path is
     * passed through exactly as it appears in the image list.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            com.xinhuamm.xinhuasdk.imageloader.loader.ImageLoader.with(GoodDetailActivity.this).load(path).placeHolder(R.drawable.default_img_400).into(imageView);

        }

        @Override
        public ImageView createImageView(Context context) {
            return new ImageView(context);
        }
    }


    @Subscriber
    public void OnEventBus(CouponsEntity entity) {
    }

    /**
     * The initial 350 is replaced with 200dp on the first scroll event.
     */
    private int height = 350;

    EasyCountDownTextureView countDown;

    /**
     * Adds up every vertical dy from the scroll listener and is reset only by a tap on the first
     * tab.
     */
    private int overallXScroll = 0;


    /**
     * Closes the share panel if it is showing and reports whether it did.
     */
    public boolean hideDialog() {
        if (gdShare != null && gdShare.isShow()) {
            gdShare.hiden();
            return true;
        }
        return false;
    }

    /**
     * Any key press while the share panel is open only closes the panel and consumes the event,
     * Back included.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (hideDialog()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts true and is set by handleGoodDetail: false when no detail data arrives, true
     * otherwise.
     */
    boolean enableGood = true;
}
