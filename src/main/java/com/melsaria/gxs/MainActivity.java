/*
 * Main screen with a bottom tab bar that swaps five tab fragments inside one container using
 * hide/show transactions. Each fragment is created and added on first selection and tagged with
 * its class's canonical name, so it can be found again after the activity is recreated. Tabs
 * change either from the RadioGroup listener or from EventMain events; an event switches the
 * fragment and also checks the matching radio button. Startup also initialises the customer SDK,
 * runs an app update check and calls GreenDaoUtil. The back key must be pressed twice within two
 * seconds to exit.
 */
package com.melsaria.gxs;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import com.melsaria.gxs.app.GlobalInfo;
import com.melsaria.gxs.app.device.NtalkerManager;
import com.melsaria.gxs.app.tools.UpdateAppHttpUtil;
import com.melsaria.gxs.commodity.FragmentCommodity;
import com.melsaria.gxs.di.component.DaggerHomeComponent;
import com.melsaria.gxs.di.module.HomeModule;
import com.melsaria.gxs.di.presenter.HomePresenter;
import com.melsaria.gxs.mvp.contract.HomeContract;
import com.melsaria.gxs.mvp.model.entity.event.EventLogin;
import com.melsaria.gxs.mvp.model.entity.event.EventMain;
import com.melsaria.gxs.mvp.model.entity.good.GoodShareInfoEntity;
import com.melsaria.gxs.mvp.model.entity.home.HomeEntity;
import com.melsaria.gxs.mvp.ui.base.BaseToolbarActivity;
import com.melsaria.gxs.mvp.ui.good.fragment.FragmentGoodSort;
import com.melsaria.gxs.mvp.ui.home.FragmentHome;
import com.melsaria.gxs.mvp.ui.member.FragmentMember;
import com.melsaria.gxs.mvp.ui.shopcart.FragmentShopCart;
import com.melsaria.gxs.mvp.ui.user.MineFragment;
import com.melsaria.gxs.mvp.ui.util.GreenDaoUtil;
import com.melsaria.gxs.mvp.ui.util.ToastUtil;
import com.vector.update_app.UpdateAppManager;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

import java.util.Date;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * The HomePresenter is supplied by injection in setupActivityComponent, not created here.
 */
public class MainActivity extends BaseToolbarActivity<HomePresenter> implements HomeContract.View {

    private FragmentHome mFragmentHome;
    private FragmentCommodity mFragmentCommodity;
    private FragmentShopCart mFragmentShopCart;
    private FragmentGoodSort mFragmentGoodSort;
    private FragmentMember mMemberFragment;
    private MineFragment mineFragment;

    /**
     * Radio group whose checked button id picks the visible tab.
     */
    private RadioGroup vTabGroup;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // HomeModule gets this activity as its view; inject then fills the presenter through
        // MainActivity_MembersInjector.
        DaggerHomeComponent
                .builder()
                .homeModule(new HomeModule(this))//将本页的Module加入注入器
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The inherited toolbar is hidden, since this screen shows only the tabs and the content
        // area.
        mTitleBar.setVisibility(View.GONE);


        // fm and ft are inherited fields; the switch methods use fm to build each transaction.
        fm = getSupportFragmentManager();

        vTabGroup = (RadioGroup) findViewById(R.id.tab_content);

        // After recreation the framework has already restored the added fragments, so they are
        // looked up by the tags used when they were added; without this, the switch methods would
        // add duplicates into fl_content.
        if (savedInstanceState != null) {
            mFragmentHome = (FragmentHome) fm
                    .findFragmentByTag(FragmentHome.class.getCanonicalName());
            mMemberFragment = (FragmentMember) fm
                    .findFragmentByTag(FragmentMember.class.getCanonicalName());
            mFragmentGoodSort = (FragmentGoodSort) fm
                    .findFragmentByTag(FragmentGoodSort.class.getCanonicalName());
            mineFragment = (MineFragment) fm
                    .findFragmentByTag(MineFragment.class.getCanonicalName());
            mFragmentShopCart = (FragmentShopCart) fm
                    .findFragmentByTag(FragmentShopCart.class.getCanonicalName());
        }
        // The listener is attached before the first switch, so later checks on the group drive
        // fragment changes.
        initTabGroup();



        // Always starts on the home fragment, even when restored from saved state.
        switchToHome();
        setTitle("");
        setBackEnable(false);
        initCustomerSDK();
        checkVersion();

        GreenDaoUtil.getIntance().getOnlineTime();

    }

    private void initTabGroup() {
        vTabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each radio id maps to one switch method; an id not listed here does nothing.
                switch (checkedId) {
                    case R.id.tab_content_home:
                        switchToHome();
                        break;

                    case R.id.tab_content_commodity:
                        switchToGoodSort();
                        break;

                    case R.id.tab_content_shopping_cart:
                        switchToShopCart();
                        break;
                    case R.id.tab_content_membership_interests:
                        switchToMember();
                        break;
                    case R.id.tab_content_my:
                        switchToMy();
                        break;
                }
            }
        });
    }

    /**
     * Same pattern as the other four switch methods: add the target on first use under its tag,
     * hide every other fragment that exists, show the target, and commit allowing state loss so a
     * switch after state saving does not throw.
     */
    public void switchToGoodSort() {
        ft = fm.beginTransaction();
        // The null check means each fragment is added at most once per activity instance.
        if (mFragmentGoodSort == null) {
            mFragmentGoodSort = new FragmentGoodSort();
            ft.add(R.id.fl_content, mFragmentGoodSort,
                    FragmentGoodSort.class.getCanonicalName());
        }

        // Fragments never opened are still null and are skipped.
        if (mFragmentHome != null) {
            ft.hide(mFragmentHome);
        }
        if (mMemberFragment != null) {
            ft.hide(mMemberFragment);
        }
        if (mineFragment != null) {
            ft.hide(mineFragment);
        }
        if (mFragmentShopCart != null) {
            ft.hide(mFragmentShopCart);
        }
        ft.show(mFragmentGoodSort);

        ft.commitAllowingStateLoss();
    }

    public void switchToMember() {
        ft = fm.beginTransaction();
        if (mMemberFragment == null) {
            mMemberFragment = new FragmentMember();
            ft.add(R.id.fl_content, mMemberFragment,
                    FragmentMember.class.getCanonicalName());
        }

        if (mFragmentHome != null) {
            ft.hide(mFragmentHome);
        }
        if (mFragmentGoodSort != null) {
            ft.hide(mFragmentGoodSort);
        }
        if (mineFragment != null) {
            ft.hide(mineFragment);
        }
        if (mFragmentShopCart != null) {
            ft.hide(mFragmentShopCart);
        }
        ft.show(mMemberFragment);

        ft.commitAllowingStateLoss();
    }

    public void switchToHome() {
        ft = fm.beginTransaction();
        if (mFragmentHome == null) {
            mFragmentHome = new FragmentHome();
            ft.add(R.id.fl_content, mFragmentHome,
                    FragmentHome.class.getCanonicalName());
        }

        if (mMemberFragment != null) {
            ft.hide(mMemberFragment);
        }
        if (mFragmentGoodSort != null) {
            ft.hide(mFragmentGoodSort);
        }
        if (mineFragment != null) {
            ft.hide(mineFragment);
        }
        if (mFragmentShopCart != null) {
            ft.hide(mFragmentShopCart);
        }
        ft.show(mFragmentHome);

        ft.commitAllowingStateLoss();
    }

    public void switchToShopCart() {
        ft = fm.beginTransaction();
        if (mFragmentShopCart == null) {
            mFragmentShopCart = new FragmentShopCart();
            ft.add(R.id.fl_content, mFragmentShopCart,
                    FragmentShopCart.class.getCanonicalName());
        }

        if (mMemberFragment != null) {
            ft.hide(mMemberFragment);
        }
        if (mFragmentGoodSort != null) {
            ft.hide(mFragmentGoodSort);
        }
        if (mineFragment != null) {
            ft.hide(mineFragment);
        }
        if (mFragmentHome != null) {
            ft.hide(mFragmentHome);
        }
        ft.show(mFragmentShopCart);

        ft.commitAllowingStateLoss();
    }

    public void switchToMy() {
        ft = fm.beginTransaction();
        if (mineFragment == null) {
            mineFragment = new MineFragment();
            ft.add(R.id.fl_content,  mineFragment,
                    MineFragment.class.getCanonicalName());
        }

        if (mMemberFragment != null) {
            ft.hide(mMemberFragment);
        }
        if (mFragmentGoodSort != null) {
            ft.hide(mFragmentGoodSort);
        }
        if (mFragmentHome != null) {
            ft.hide(mFragmentHome);
        }
        if (mFragmentShopCart != null) {
            ft.hide(mFragmentShopCart);
        }
        ft.show( mineFragment);

        ft.commitAllowingStateLoss();
    }

    /**
     * Runs on the main thread; the NtalkerManager login is called only when GlobalInfo reports a
     * logged-in user.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEventMainThread(EventLogin event) {
        if (GlobalInfo.getInstance().isLogin()) {
            NtalkerManager.getInstance().ntalkerLogin();
        }

    }

    /**
     * Maps event.type to a tab: 1 home, 2 goods sort, 3 member, 4 shop cart; any other value is
     * ignored, and the My tab cannot be reached this way.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEventMainThread(EventMain event) {
        if (1 == event.type) {
            switchToHome();
            // If this changes the checked button, the listener runs the same switch again; that
            // second pass adds nothing, because the fragment already exists and is only shown
            // again.
            vTabGroup.check(R.id.tab_content_home);
        } else if (2 == event.type) {
            switchToGoodSort();
            vTabGroup.check(R.id.tab_content_commodity);

        } else if (4 == event.type) {
            switchToShopCart();
            vTabGroup.check(R.id.tab_content_shopping_cart);

        } else if (3 == event.type) {
            switchToMember();
            vTabGroup.check(R.id.tab_content_membership_interests);

        }
    }

    // 版本更新
    private void checkVersion() {

        // The builder is given this activity, the HTTP helper and the theme colour; update() then
        // starts the check.
        new UpdateAppManager
                .Builder()
                //当前Activity
                .setActivity(this)
                //实现httpManager接口的对象
                .setHttpManager(new UpdateAppHttpUtil())
                //更新地址
                .setUpdateUrl("xxx")
                .setThemeColor(getResources().getColor(R.color.tab_text_focus))
                .build()
                .update();
    }

    private void initCustomerSDK() {
        NtalkerManager.getInstance().initCustomerSDK();
    }


    /**
     * The contract callbacks below are left empty: this activity shows no loading state, messages,
     * home data or share data itself.
     */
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
    public void handleDatas( HomeEntity homeEntity) {

    }

    @Override
    public void handleError(Throwable e) {

    }

    @Override
    public void handleGoodShareData ( GoodShareInfoEntity shareEntity ) {

    }

    @Override
    public void handleShareError ( Throwable e ) {

    }

    /**
     * Time in milliseconds of the last back press that showed the exit toast; it starts at 0, so
     * the first press always shows the toast.
     */
    long preTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Runs before the key code is checked, so any key first closes an open home dialog and is
        // consumed.
        if (mFragmentHome.hideDialog()) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long nowTime = new Date().getTime();
            // Example: presses at 10000 and 11500 ms are 1500 apart, so the second exits; at 10000
            // and 12500 the gap is 2500, so the toast shows again and preTime becomes 12500.
            if (nowTime - preTime > 2000) {
                ToastUtil.showToast(MainActivity.this, "再按一次退出程序！");
                preTime = nowTime;
                return true;
            } else {
                // Ends the whole process, not just this activity.
                System.exit(0);
            }

        }
        // Non-back keys get the default handling.
        return super.onKeyDown(keyCode, event);
    }



}
