/*
 * Application subclass that, on start, stores itself in a static field and initialises GlobalInfo.
 * It then fixes the server environment, sets up swipe-back, the WXManager and UMManger helpers,
 * and opens a GreenDao session over a local SQLite file. The public static fields are set only
 * inside onCreate, so they stay null until it has run.
 */
package com.melsaria.gxs;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.melsaria.gxs.app.GlobalInfo;
import com.melsaria.gxs.app.device.UMManger;
import com.melsaria.gxs.config.LineMode;
import com.melsaria.gxs.mvp.ui.util.WXManager;
import com.melsaria.swipeback.swipeback.tools.WxSwipeBackActivityManager;
import com.xinhuamm.xinhuasdk.base.HBaseApplication;

import melsaria.gxs.functions.database.greenDao.db.DaoMaster;
import melsaria.gxs.functions.database.greenDao.db.DaoSession;

public class BaseApplication extends HBaseApplication {

    /**
     * Holds the application instance once onCreate has run; null before that.
     */
    public static Context application;

    /**
     * Base server address; only setMode assigns it.
     */
    public static String http_host;

    public static LineMode mMode;



    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        GlobalInfo.getInstance().init(this);
        // Runs before the later init steps, so http_host and mMode are already set when they run.
        setMode(LineMode.RELEASE);
        initSwipeBackLayout();
        initWXin();
        UMManger.getInstance().init();
        initGreenDao();

    }

    /**
     * Built by initGreenDao; getDaoSession returns null until onCreate reaches that call.
     */
    private DaoSession daoSession;

    public void initGreenDao() {
        //为数据库创建一个帮助类，这个类创建sqlite数据库
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(this, "panshibusiness.db") {};//数据库名字（升级时保留数据）
        // Opening a writable database creates the file and schema on first use.
        SQLiteDatabase db = helper.getWritableDatabase();//创建的数据
        daoSession = new DaoMaster(db).newSession();

    }

    public DaoSession getDaoSession(){
        return daoSession;
    }

    private void initSwipeBackLayout() {
        WxSwipeBackActivityManager.getInstance().init(this);
    }

    /**
     * 设置当前使用环境
     */
    private void setMode(LineMode mode) {
        BaseApplication.mMode = mode;
        // There is no default case, so a mode other than TEST or RELEASE leaves http_host
        // unchanged.
        switch (mode) {
            case TEST:
                http_host = "https://test.example";
                break;
            case RELEASE:
                http_host = "https://release.example:9090";
                break;
        }
    }

    private void initWXin(){
        WXManager.getInstall().initWXin();
    }

}
