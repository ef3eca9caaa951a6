/*
 * Builds the account screen whose collapsing header, service grid and badges change with whether
 * the user is logged in and whether GlobalInfo reports a shop account rather than a normal one.
 * initWidget sets up the views and adapters once. onStart then asks the injected presenter for
 * user info and order counts, and the presenter answers through the handle* callbacks. Every
 * callback and the logged-out path end in initShop followed by bindData: initShop picks the header
 * layout and heights, and bindData fills texts and images from cached entities. The isShop flag is
 * the state these methods share, and it is also read by the scroll listener and the item click
 * routing. Clicks open other screens, and most of them send the user to ActivityLogin instead when
 * not logged in.
 */
package com.melsaria.gxs.mvp.ui.user;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melsaria.gxs.BaseApplication;
import com.melsaria.gxs.R;
import com.melsaria.gxs.app.GlobalInfo;
import com.melsaria.gxs.app.device.NtalkerManager;
import com.melsaria.gxs.app.tools.SharedPreferencesUtil;
import com.melsaria.gxs.di.component.DaggerMineComponent;
import com.melsaria.gxs.di.module.MineModule;
import com.melsaria.gxs.di.presenter.MinePresenter;
import com.melsaria.gxs.mvp.contract.MineContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.event.EventLogin;
import com.melsaria.gxs.mvp.model.entity.event.EventMain;
import com.melsaria.gxs.mvp.model.entity.user.OrderStatusEntity;
import com.melsaria.gxs.mvp.model.entity.user.TraceBusinessEntity;
import com.melsaria.gxs.mvp.model.entity.user.UserNormalEntity;
import com.melsaria.gxs.mvp.model.entity.user.UserShopInfoEntity;
import com.melsaria.gxs.mvp.ui.good.GoodDetailActivity;
import com.melsaria.gxs.mvp.ui.order.MineOrderActivity;
import com.melsaria.gxs.mvp.ui.register.ActivityLogin;
import com.melsaria.gxs.mvp.ui.user.adapter.MyServiceAdapter;
import com.melsaria.gxs.mvp.ui.user.adapter.YouLikeAdapter;
import com.melsaria.gxs.mvp.ui.util.ActivityUtil;
import com.melsaria.gxs.mvp.ui.util.GreenDaoUtil;
import com.melsaria.gxs.mvp.ui.util.ToastUtil;
import com.melsaria.gxs.mvp.ui.webview.ActivityWebView;
import com.melsaria.gxs.mvp.ui.webview.WebData;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.imageloader.loader.ImageLoader;
import com.xinhuamm.xinhuasdk.utils.UiUtils;
import com.xinhuamm.xinhuasdk.widget.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * View half of the MineContract pair: the injected mPresenter fetches data and reports back
 * through the handle* methods. It also receives item clicks from both list adapters.
 */
public class MineFragment extends HBaseFragment<MinePresenter> implements BaseQuickAdapter.OnItemClickListener, MineContract.View {
    /**
     * True when GlobalInfo reports a non-normal account. It is recomputed in initWidget, onStart
     * and handleShopUserInfo, and read by initShop, bindData, the scroll listener and onItemClick
     * to choose layout and routing.
     */
    private boolean isShop = false;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;

    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.ivAdv)
    ImageView ivAdv;
    /**
     * Not bound by ButterKnife. It is looked up by id in initWidget, and that lookup must come
     * before setStatusHeight, which reads its layout params.
     */
    RelativeLayout vBarImage;
    @BindView(R.id.ivUserHeader)
    CircleImageView ivUserHeader;
    @BindView(R.id.ivUserHeaderSmall)
    CircleImageView ivUserHeaderSmall;
    @BindView(R.id.fm_arrow)
    ImageView tvArrow;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvUserLevel)
    TextView tvUserLevel;
    @BindView(R.id.tvLookMoney)
    TextView tvLookMoney;
    @BindView(R.id.llShopId)
    View llShopId;
    @BindView(R.id.tvShopId)
    TextView tvShopId;
    @BindView(R.id.tvShopManager)
    TextView tvShopManager;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvShopEarnNum)
    TextView tvShopEarnNum;
    @BindView(R.id.txTrackNum)
    TextView txTrackNum;
    @BindView(R.id.tvCollectNum)
    TextView tvCollectNum;
    @BindView(R.id.tvCouponNum)
    TextView tvCouponNum;
    @BindView(R.id.tvWaitCounter)
    TextView tvWaitCounter;
    @BindView(R.id.tvBlance)
    TextView tvBlance;
    @BindView(R.id.tvWaitPayNum)
    TextView tvWaitPayNum;
    @BindView(R.id.tvWaitReceiveNum)
    TextView tvWaitReceiveNum;
    @BindView(R.id.rlMyService)
    RecyclerView rlMyService;
    @BindView(R.id.rlYouLike)
    RecyclerView rlYouLike;
    @BindView(R.id.flHeaderWrapper)
    View vLogin;
    @BindView(R.id.fm_myservice)
    LinearLayout myService;
    @BindView(R.id.fm_bground)
    TextView vBground;

    /**
     * bindData calls setIsShop and notifyDataSetChanged on this adapter, so initWidget must create
     * it before any bindData call.
     */
    MyServiceAdapter mAdapter;
    YouLikeAdapter likeAdapter;
    @BindView(R.id.vBarBg)
    View vBarBg;
    @BindView(R.id.tvUserNameTopBar)
    TextView tvUserNameTopBar;


    /**
     * Pixel span the avatar shrinks across during collapse, set in initWidget as sSize - oSize; at
     * density 3 that is 135 - 90 = 45 px.
     */
    private int changeSize = 0;
    /**
     * Collapse distance (45dp in px) past which the listener swaps the large header for the
     * compact top bar.
     */
    private int showDis = UiUtils.dip2px(BaseApplication.application, 45);
    /**
     * Smallest avatar edge, reached once collapse progress is 1.
     */
    private int oSize = UiUtils.dip2px(BaseApplication.application, 30);
    /**
     * Full avatar edge, used while the app bar is fully open.
     */
    private int sSize = UiUtils.dip2px(BaseApplication.application, 45);
    /**
     * Scroll span over which the avatar scales, with progress = |offset| / SCROLL_DIS. These dp
     * conversions run at field initialisation through BaseApplication.application, so that must be
     * set before the fragment is constructed.
     */
    private final int SCROLL_DIS = UiUtils.dip2px(BaseApplication.application, 45);


    /**
     * Builds the injection graph with MineModule bound to this view and injects this fragment,
     * which supplies the mPresenter used in onStart.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMineComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .mineModule(new MineModule(this))
                .build()
                .inject(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Order matters here: vBarImage is found before setStatusHeight uses it, isShop is set before
     * initShop and the adapter constructor read it, and bindData runs last because it touches
     * mAdapter.
     */
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        vBarImage = (RelativeLayout) findViewById(R.id.fm_barImage);
        setStatusHeight();
        isShop = !GlobalInfo.getInstance().isNormal();
        mOffsetChangerListener = new TabLayoutOffsetChangeListener();
        appBar.addOnOffsetChangedListener(mOffsetChangerListener);
        initShop();

        changeSize = sSize - oSize;
        // Start at full size, the same state the listener restores when progress is 0.
        ivUserHeader.getLayoutParams().width = sSize;
        ivUserHeader.getLayoutParams().height = sSize;

        //状态栏透明，initShop() 已将状态栏高度计入 TollBar 的高度，这里只需应用布局参数。
        ViewGroup.LayoutParams params = toolbarLayout.getLayoutParams();
        toolbarLayout.setLayoutParams(params);


        // The adapter gets the role at construction, and bindData later updates it through
        // setIsShop.
        mAdapter = new MyServiceAdapter(isShop);
        mAdapter.setOnItemClickListener(this);
        // Four service entries per row.
        rlMyService.setLayoutManager(new GridLayoutManager(mContext, 4));
        rlMyService.setAdapter(mAdapter);

        // Fills the horizontal list with seven identical entries; YouLikeAdapter decides how each
        // renders.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            list.add("3");
        }

        likeAdapter = new YouLikeAdapter();
        likeAdapter.replaceData(list);
        likeAdapter.setOnItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlYouLike.setLayoutManager(layoutManager);
        rlYouLike.setAdapter(likeAdapter);
        // With nested scrolling off, scrolls in this list are not passed to the parent, so they do
        // not drive the AppBarLayout collapse.
        rlYouLike.setNestedScrollingEnabled(false);

        bindData();
    }


    /**
     * Takes the status bar height as the top of the window's visible display frame. It uses that
     * height for the fm_barHeight spacer and as the top margin of vBarImage.
     */
    private void setStatusHeight() {
        Rect frame = new Rect();
        Activity activity = getActivity();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        //状态栏高度
        int statusBarHeight = frame.top;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        findViewById(R.id.fm_barHeight).setLayoutParams(params);

        RelativeLayout.LayoutParams vbar = (RelativeLayout.LayoutParams) vBarImage.getLayoutParams();
        // The existing params object is edited in place, so the margin applies on the view's next
        // layout pass.
        vbar.topMargin = statusBarHeight;
    }


    /**
     * Runs each time the fragment starts. When logged in, it requests user info (normal or shop,
     * the shop call passing the user id as a string) and order counts, and the screen redraws when
     * the callbacks arrive. When logged out, no request is made, so it redraws at once.
     */
    @Override
    public void onStart() {
        super.onStart();
        isShop = !GlobalInfo.getInstance().isNormal();
        if (GlobalInfo.getInstance().isLogin()) {
            if (GlobalInfo.getInstance().isNormal()) {
                mPresenter.getUserInfoByUsers();
            } else {
                mPresenter.getShopUserInfo(GlobalInfo.getInstance().getUserId() + "");
            }

            mPresenter.getOrderStatusCountData();
        } else {
            initShop();
            bindData();
        }

        // The track key is the user id from shared preferences, not GlobalInfo.getUserId, in
        // string form: 42 becomes "42".
        int userId = SharedPreferencesUtil.getInt(GlobalInfo.getInstance().app, "user_id");
        List<TraceBusinessEntity> myTrack = GreenDaoUtil.getIntance().loadTraceBusinessEntity(((BaseApplication) getActivity().getApplication()), String.valueOf(userId));
        // When the query returns null, txTrackNum keeps its previous text.
        if (myTrack != null) {
            txTrackNum.setText(String.valueOf(myTrack.size()));
        }
    }

    /**
     * Picks one of three header states (shop account, normal account, logged out) by toggling
     * wrapper visibility and sizing the collapsing toolbar and background view. Each height is a
     * dp base plus the status_bar_height dimension; for example, the shop toolbar is 238dp plus
     * the status bar and its background is 170dp plus the status bar. The existing layout params
     * objects are edited, so the heights apply on the next layout pass.
     */
    private void initShop() {
        if (GlobalInfo.getInstance().isLogin()) {
            // The arrow is hidden once logged in and shown only in the logged-out branch.
            tvArrow.setVisibility(View.GONE);
            if (isShop) {
                tvUserLevel.setVisibility(View.VISIBLE);
                llShopId.setVisibility(View.VISIBLE);
                tvShopManager.setVisibility(View.GONE);
                findViewById(R.id.llShopTopMenuWrapper).setVisibility(View.VISIBLE);
                findViewById(R.id.llNormalTopWrapper).setVisibility(View.GONE);
                findViewById(R.id.fm_vip).setVisibility(View.GONE);


                myService.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams params = toolbarLayout.getLayoutParams();
                params.height = (int) (UiUtils.dip2px(mContext, 238) + getResources().getDimension(R.dimen.status_bar_height));
                ViewGroup.LayoutParams v_params = vBground.getLayoutParams();
                v_params.height = (int) (UiUtils.dip2px(mContext, 170) + getResources().getDimension(R.dimen.status_bar_height));
            } else {
                tvShopManager.setVisibility(View.GONE);
                myService.setVisibility(View.GONE);
                llShopId.setVisibility(View.GONE);
                tvUserLevel.setVisibility(View.GONE);
                findViewById(R.id.llShopTopMenuWrapper).setVisibility(View.GONE);
                findViewById(R.id.llNormalTopWrapper).setVisibility(View.VISIBLE);
                findViewById(R.id.llNormalMenu).setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams params = toolbarLayout.getLayoutParams();
                params.height = (int) (UiUtils.dip2px(mContext, 174) + getResources().getDimension(R.dimen.status_bar_height));
                ViewGroup.LayoutParams v_params2 = vBground.getLayoutParams();
                v_params2.height = (int) (UiUtils.dip2px(mContext, 174) + getResources().getDimension(R.dimen.status_bar_height));


                // These assignments replace the 174dp values just set, so the normal-account
                // header ends at 164dp plus the status bar for both views.
                params = toolbarLayout.getLayoutParams();
                params.height = (int) (UiUtils.dip2px(mContext, 164) + getResources().getDimension(R.dimen.status_bar_height));
                v_params2 = vBground.getLayoutParams();
                v_params2.height = (int) (UiUtils.dip2px(mContext, 164) + getResources().getDimension(R.dimen.status_bar_height));

                findViewById(R.id.fm_vip).setVisibility(View.GONE);
            }
        } else {
            findViewById(R.id.llNormalTopWrapper).setVisibility(View.VISIBLE);
            findViewById(R.id.llShopTopMenuWrapper).setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the menu's space in the layout while logged out.
            findViewById(R.id.llNormalMenu).setVisibility(View.INVISIBLE);
            findViewById(R.id.fm_vip).setVisibility(View.GONE);
            findViewById(R.id.llShopId).setVisibility(View.GONE);

            ViewGroup.LayoutParams params = toolbarLayout.getLayoutParams();
            params.height = (int) (UiUtils.dip2px(mContext, 174) + getResources().getDimension(R.dimen.status_bar_height));
            ViewGroup.LayoutParams v_params2 = vBground.getLayoutParams();
            v_params2.height = (int) (UiUtils.dip2px(mContext, 174) + getResources().getDimension(R.dimen.status_bar_height));

            // These replace the 174dp heights above, so the logged-out header ends at 154dp plus
            // the status bar.
            params = toolbarLayout.getLayoutParams();
            params.height = (int) (UiUtils.dip2px(mContext, 154) + getResources().getDimension(R.dimen.status_bar_height));
            v_params2 = vBground.getLayoutParams();
            v_params2.height = (int) (UiUtils.dip2px(mContext, 154) + getResources().getDimension(R.dimen.status_bar_height));

            tvArrow.setVisibility(View.VISIBLE);
            tvUserLevel.setVisibility(View.GONE);
            tvShopManager.setVisibility(View.GONE);
            // Order badges are hidden here; only bindData's logged-in branch shows them again.
            tvWaitPayNum.setVisibility(View.GONE);
            tvWaitReceiveNum.setVisibility(View.GONE);
            myService.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the header from cached entities: shop info from GlobalInfo.getShopUser, normal info
     * from UserNormalEntity.getUser, then order badges from OrderStatusEntity.getOrderStatus. It
     * makes no request itself, so it shows whatever the latest presenter callback left cached.
     * Every branch ends by giving the service adapter the current role and refreshing it.
     */
    private void bindData() {
        if (GlobalInfo.getInstance().isLogin()) {
            UserNormalEntity user = UserNormalEntity.getUser();
            if (isShop) {
                UserShopInfoEntity shopUser = GlobalInfo.getInstance().getShopUser();
                findViewById(R.id.llMineServie).setVisibility(View.VISIBLE);
                // No shop info cached yet: the money fields show 0.00, the invitation code shows
                // 0, and both avatars show the default drawable.
                if (shopUser == null) {
                    tvMoney.setText("0.00");
                    tvShopEarnNum.setText("0.00");
                    tvWaitCounter.setText("0.00");
                    tvBlance.setText("0.00");

                    tvShopId.setText("邀请码：0");
                    ivUserHeader.setImageResource(R.drawable.icon_user_header_default);
                    ivUserHeaderSmall.setImageResource(R.drawable.icon_user_header_default);
                } else {
                    // Each field is copied only when non-null, so a null value leaves the previous
                    // text on screen.
                    if (shopUser.currentMonthSales != null)
                        tvMoney.setText(shopUser.currentMonthSales);
                    if (shopUser.accumulativeTotal != null)
                        tvShopEarnNum.setText(shopUser.accumulativeTotal);
                    if (shopUser.forAccount != null)
                        tvWaitCounter.setText(shopUser.forAccount);
                    if (shopUser.balance != null)
                        tvBlance.setText(shopUser.balance);

                    if (shopUser.invitationCode != null)
                        tvShopId.setText("邀请码：" + shopUser.invitationCode);
                    // Both avatars load the same URL, with the default drawable shown on error.
                    ImageLoader.with(mContext).load(shopUser.avatar).error(R.drawable.icon_user_header_default).into(ivUserHeader);
                    ImageLoader.with(mContext).error(R.drawable.icon_user_header_default).load(shopUser.avatar).into(ivUserHeaderSmall);

                    if (shopUser.nickName != null)
                        tvUserName.setText(shopUser.nickName);
                    if (shopUser.nickName != null)
                        tvUserNameTopBar.setText(shopUser.nickName);

                    // Grades 1 to 3 choose a badge background; any other grade leaves the current
                    // background unchanged.
                    if (shopUser.grade == 1) {
                        tvUserLevel.setBackgroundResource(R.drawable.icon_head_user_level_bg1);
                    } else if (shopUser.grade == 2) {
                        tvUserLevel.setBackgroundResource(R.drawable.icon_head_user_level_bg2);
                    } else if (shopUser.grade == 3) {
                        tvUserLevel.setBackgroundResource(R.drawable.icon_head_user_level_bg3);
                    }
                }
            } else {
                // A null nickname leaves both name views unchanged.
                if (user.nickName != null) {
                    tvUserName.setText(user.nickName);
                    tvUserNameTopBar.setText(user.nickName);
                }


                ImageLoader.with(mContext).load(user.userImg).error(R.drawable.icon_user_header_default).into(ivUserHeader);
                ImageLoader.with(mContext).error(R.drawable.icon_user_header_default).load(user.userImg).into(ivUserHeaderSmall);

                // Counts of zero or below display as 0, so -1 shows "0".
                if (user.collectSum > 0) {
                    tvCollectNum.setText("" + user.collectSum);
                } else {
                    tvCollectNum.setText("0");
                }
                if (user.couponSum > 0) {
                    tvCouponNum.setText("" + user.couponSum);
                } else {
                    tvCouponNum.setText("0");
                }
            }
            // ActivityUtil.parseCount turns each count into badge text. An empty result hides that
            // badge, and any other result is shown.
            OrderStatusEntity status = OrderStatusEntity.getOrderStatus();
            String waitPay = ActivityUtil.parseCount(status.payWaiting);
            if (TextUtils.isEmpty(waitPay)) {
                tvWaitPayNum.setVisibility(View.GONE);
            } else {
                tvWaitPayNum.setVisibility(View.VISIBLE);
                tvWaitPayNum.setText(waitPay);
            }

            String waitReceive = ActivityUtil.parseCount(status.receiveWaiting);
            if (TextUtils.isEmpty(waitReceive)) {
                tvWaitReceiveNum.setVisibility(View.GONE);
            } else {
                tvWaitReceiveNum.setVisibility(View.VISIBLE);
                tvWaitReceiveNum.setText(waitReceive);
            }
        } else {
            // Logged out: prompt text and default avatars. Collect and coupon counts keep their
            // previous text.
            tvUserName.setText("登录/注册");
            tvUserNameTopBar.setText("");
            ivUserHeader.setImageResource(R.drawable.icon_user_header_default);
            ivUserHeaderSmall.setImageResource(R.drawable.icon_user_header_default);
        }
        // Runs in every branch so the service grid follows the current role.
        mAdapter.setIsShop(isShop);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Created and added to appBar in initWidget.
     */
    private MineFragment.TabLayoutOffsetChangeListener mOffsetChangerListener;

    /**
     * Maps AppBarLayout collapse to the header's look. The offset's magnitude divided by
     * SCROLL_DIS gives a progress value clamped to 1, and the avatar edge follows sSize -
     * changeSize * progress. Past showDis, the large header gives way to the compact bar.
     */
    private class TabLayoutOffsetChangeListener implements AppBarLayout.OnOffsetChangedListener {

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // Only the offset's magnitude matters, so negative offsets are flipped.
            float v = (float) verticalOffset;
            if (v < 0) {
                v *= -1;
            }
            // At density 3, SCROLL_DIS is 135 px, so an offset of -54 gives 0.4 and a width of 135
            // - (int)(45 * 0.4) = 117 px.
            float alpha = v / (float) SCROLL_DIS;
            if (alpha > 1) {
                alpha = 1;
            }
            //大于0  小于1:进行图片缩放,  0:初始位置. 1:确定缩放到30dp
            if (alpha < 1 && alpha > 0) {
                //避免多次重绘，做了间隔判断， 同样在固定后也进行了判断

                if (ivUserHeader.getLayoutParams().width != sSize - (int) (changeSize * alpha)) {
                    ivUserHeader.getLayoutParams().width = sSize - (int) (changeSize * alpha);
                    ivUserHeader.getLayoutParams().height = sSize - (int) (alpha * changeSize);
                    ivUserHeader.requestLayout();
                }
            } else if (alpha == 0) {

                //on open
                if (ivUserHeader.getLayoutParams().width != sSize) {
                    ivUserHeader.getLayoutParams().width = sSize;
                    ivUserHeader.getLayoutParams().height = sSize;
                    ivUserHeader.requestLayout();
                }

            } else {
                // Progress is 1 here (offset at or beyond SCROLL_DIS), so the avatar is pinned at
                // oSize.
                if (ivUserHeader.getLayoutParams().width != oSize) {
                    ivUserHeader.getLayoutParams().width = oSize;
                    ivUserHeader.getLayoutParams().height = oSize;
                    ivUserHeader.requestLayout();
                }
            }


            // True once the bar has moved more than showDis up; at density 3, an offset of -200
            // gives -200 + 135 = -65.
            if ((verticalOffset + showDis) < 0) {

                // Compact state: the small avatar and top-bar name appear over the shaped
                // background, and the shop id row hides.
                ivUserHeader.setVisibility(View.GONE);
                llShopId.setVisibility(View.GONE);
                ivUserHeaderSmall.setVisibility(View.VISIBLE);
                tvUserNameTopBar.setVisibility(View.VISIBLE);
                vBarBg.setBackgroundResource(R.drawable.shape_mine_head_bg);
            } else {
                ivUserHeader.setVisibility(View.VISIBLE);
                tvUserNameTopBar.setVisibility(View.INVISIBLE);
                ivUserHeaderSmall.setVisibility(View.INVISIBLE);
                vBarBg.setBackgroundColor(getResources().getColor(R.color.all_transparent));
                // The shop id row comes back only for logged-in shop accounts, matching initShop.
                if (GlobalInfo.getInstance().isLogin()) {
                    if (isShop) {
                        llShopId.setVisibility(View.VISIBLE);
                    } else {
                        llShopId.setVisibility(View.GONE);
                    }
                } else {
                    llShopId.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Single handler for every view whose id appears in the annotation list. doubleClickManager
     * receives the id first, then the switch routes it by R.id constant. An id with no matching
     * case does nothing.
     */
    @OnClick({2131297017, 2131297050, 2131297051, 2131297049, 2131297048, 2131297032, 2131297007, 2131296922,
            2131296907, 2131297581, 2131297514, 2131296886, 2131297598, 2131297599, 2131297010, 2131297047, 2131297533,
            2131296726, 2131296693, 2131296721, 2131297040, 2131297079, 2131297078, 2131296724})
    public void onViewClick(View view) {
        doubleClickManager(view.getId());
        switch (view.getId()) {
            // Both views lead to the sales screen, or to login when logged out.
            case R.id.tvLookMoney:
            case R.id.fm_mysale:
                //我的销售额
                if (GlobalInfo.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, SaleroomActivity.class));
                } else {
                    startActivity(new Intent(mContext, ActivityLogin.class));
                }
                break;
            case R.id.fm_copy:
                // Copies GlobalInfo's invitation code as plain text and confirms with a toast;
                // there is no login check.
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("来自供销社", GlobalInfo.getInstance().getInvitationCode()));
                ToastUtil.showToast(mContext, "复制成功");
                break;
            case R.id.ivMessage:
                if (GlobalInfo.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, MessageCenterActivity.class));
                } else {
                    startActivity(new Intent(mContext, ActivityLogin.class));
                }
                break;
            case R.id.tvUserName://个人信息
            case R.id.flHeaderWrapper: //个人信息
                if (GlobalInfo.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, SettingActivity.class));
                } else {
                    startActivity(new Intent(mContext, ActivityLogin.class));
                }
                break;
            case R.id.tvUserNameTopBar:
                if (GlobalInfo.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, SettingActivity.class));
                } else {
                    startActivity(new Intent(mContext, ActivityLogin.class));
                }
                break;
            case R.id.ivSetting://设置
                if (GlobalInfo.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, SettingActivity.class));
                } else {
                    startActivity(new Intent(mContext, ActivityLogin.class));
                }
                break;
            // Opens the income screen with status 0 and no login check; llshopwaitsale opens the
            // same screen with status 1.
            case R.id.llShopEarn://小二累计收入
                Intent intent4 = new Intent(mContext, AccumulatedIncomeActivity.class);
                intent4.putExtra("status", 0);
                startActivity(intent4);
                break;
            case R.id.llTrack://我的足迹
                if (GlobalInfo.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, MineTraceActivity.class));
                } else {
                    startActivity(new Intent(mContext, ActivityLogin.class));
                }
                break;
            case R.id.llCollection://我的收藏
                if (GlobalInfo.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, CollectionActivity.class));
                } else {
                    startActivity(new Intent(mContext, ActivityLogin.class));
                }
                break;
            case R.id.llCoupon://米券
                if (GlobalInfo.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, MineRiceActivity.class));
                } else {
                    startActivity(new Intent(mContext, ActivityLogin.class));
                }
                break;
            case R.id.llRefund://售后管理
                if (GlobalInfo.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, AfterSaleListActivity.class));
                } else {
                    startActivity(new Intent(mContext, ActivityLogin.class));
                }
                break;
            case R.id.llLookMoreOrder://查看更多订单
                if (GlobalInfo.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, MineOrderActivity.class));
                } else {
                    startActivity(new Intent(mContext, ActivityLogin.class));
                }
                break;
            // The order list receives status 1 here, 2 for wait-receive and 3 for wait-finish;
            // llLookMoreOrder sends no status extra.
            case R.id.llWaitPay://待付款
                if (GlobalInfo.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, MineOrderActivity.class);
                    intent.putExtra("status", 1);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(mContext, ActivityLogin.class));
                }
                break;
            case R.id.llWaitReceive://待收货
                if (GlobalInfo.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, MineOrderActivity.class);
                    intent.putExtra("status", 2);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(mContext, ActivityLogin.class));
                }
                break;
            case R.id.llWaitFinish://待完成
                if (GlobalInfo.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, MineOrderActivity.class);
                    intent.putExtra("status", 3);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(mContext, ActivityLogin.class));
                }
                break;
            case R.id.llshopwaitsale://待结算
                Intent intent3 = new Intent(mContext, AccumulatedIncomeActivity.class);
                intent3.putExtra("status", 1);
                startActivity(intent3);
                break;
        }
    }

    /**
     * Shared by both adapters and told apart by adapter type. Service items route by position
     * through skipShop or skipNormal depending on isShop. Any like item opens GoodDetailActivity
     * with no extras, whatever its position.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof MyServiceAdapter) {
            if (isShop) {
                skipShop(position);
            } else {
                skipNormal(position);
            }
        } else if (adapter instanceof YouLikeAdapter) {
            startActivity(new Intent(getContext(), GoodDetailActivity.class));
        }

    }

    /**
     * Normal grid positions: 0 posts EventMain(3), 1 opens coupons, 2 opens the address list and 3
     * starts a chat session with argument 2. Other positions do nothing, and only 1 and 2 check
     * login.
     */
    private void skipNormal(int tag) {
        if (tag == 2) {
            if (GlobalInfo.getInstance().isLogin()) {
                startActivity(new Intent(getContext(), AddressListActivity.class));
            } else {
                startActivity(new Intent(mContext, ActivityLogin.class));
            }
        } else if (tag == 0) {
            // Posted on the default event bus instead of starting a screen, so subscribers to
            // EventMain decide the outcome.
            EventMain event = new EventMain(3);
            EventBus.getDefault().post(event);
        } else if (tag == 1) {
            if (GlobalInfo.getInstance().isLogin()) {
                startActivity(new Intent(mContext, MineRiceActivity.class));
            } else {
                startActivity(new Intent(mContext, ActivityLogin.class));
            }
        } else if (tag == 3) {
            NtalkerManager.getInstance().startChat(2);
        }
    }

    /**
     * Shop grid positions: 0 posts EventMain(3), then 1 coupons, 2 collection, 3 track, 4 address
     * list, 5 chat, 6 inviter and 7 an earnings web page. Other positions are ignored, and 0 and 5
     * skip the login check.
     */
    private void skipShop(int tag) {
        if (tag == 7) {
            if (GlobalInfo.getInstance().isLogin()) {
                Intent intent = new Intent(mContext, ActivityWebView.class);
                WebData data = new WebData();
                // The page URL carries the current access token as the token query parameter.
                data.url = "https://earnings.example/web/?token=" + GlobalInfo.getInstance().getAccessToken();
                data.title = "我的收益";
                // ActivityWebView receives the WebData under the key data.
                intent.putExtra("data", data);
                startActivity(intent);
            } else {
                startActivity(new Intent(mContext, ActivityLogin.class));
            }
        } else if (tag == 0) {
            EventMain event = new EventMain(3);
            EventBus.getDefault().post(event);
        } else if (tag == 6) {
            if (GlobalInfo.getInstance().isLogin()) {
                startActivity(new Intent(mContext, MineInviterActivity.class));
            } else {
                startActivity(new Intent(mContext, ActivityLogin.class));
            }
        } else if (tag == 1) {
            if (GlobalInfo.getInstance().isLogin()) {
                startActivity(new Intent(mContext, MineRiceActivity.class));
            } else {
                startActivity(new Intent(mContext, ActivityLogin.class));
            }
        } else if (tag == 2) {
            if (GlobalInfo.getInstance().isLogin()) {
                startActivity(new Intent(mContext, CollectionActivity.class));
            } else {
                startActivity(new Intent(mContext, ActivityLogin.class));
            }
        } else if (tag == 3) {
            if (GlobalInfo.getInstance().isLogin()) {
                startActivity(new Intent(mContext, MineTraceActivity.class));
            } else {
                startActivity(new Intent(mContext, ActivityLogin.class));
            }
        } else if (tag == 4) {
            if (GlobalInfo.getInstance().isLogin()) {
                //跳转地址
                startActivity(new Intent(getContext(), AddressListActivity.class));
            } else {
                startActivity(new Intent(mContext, ActivityLogin.class));
            }
        } else if (tag == 5) {//在线客服
            NtalkerManager.getInstance().startChat(2);
        }
    }


    /**
     * This view leaves these contract callbacks empty, so calls to them have no effect.
     */
    @Override
    public void setData(@Nullable Object data) {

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

    }

    @Override
    public void killMyself() {

    }

    /**
     * A result code of 401 logs out and posts EventLogin before redrawing, so initShop and
     * bindData then take their logged-out branches. The result's payload is not read here; the
     * redraw uses cached state.
     */
    @Override
    public void handleOrderStatus(BaseResult<OrderStatusEntity> orderStatus) {
        if (401 == orderStatus.resultCode) {
            GlobalInfo.getInstance().Logout();
            EventLogin event = new EventLogin();
            EventBus.getDefault().post(event);
        }
        initShop();
        bindData();
    }

    @Override
    public void showNoData(@NonNull String message) {

    }

    /**
     * The entity argument is not used; the screen redraws from cached state.
     */
    @Override
    public void handleMonthSalesData(UserShopInfoEntity entity) {
        initShop();
        bindData();
    }

    /**
     * Same 401 handling as handleOrderStatus, then a redraw from cached state.
     */
    @Override
    public void handleUserInfoByUsers(BaseResult<UserNormalEntity> result) {
        if (401 == result.resultCode) {
            GlobalInfo.getInstance().Logout();
            EventLogin event = new EventLogin();
            EventBus.getDefault().post(event);
        }
        initShop();
        bindData();
    }

    @Override
    public void handleShopUserInfo(BaseResult<UserShopInfoEntity> result) {
        if (401 == result.resultCode) {
            GlobalInfo.getInstance().Logout();
            EventLogin event = new EventLogin();
            EventBus.getDefault().post(event);
        }
        // isShop is re-derived after any logout so initShop and bindData use the role GlobalInfo
        // now reports.
        isShop = !GlobalInfo.getInstance().isNormal();
        initShop();
        bindData();
    }
}
