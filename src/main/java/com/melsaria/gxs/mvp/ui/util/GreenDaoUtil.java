package com.melsaria.gxs.mvp.ui.util;

import com.melsaria.gxs.BaseApplication;
import com.melsaria.gxs.mvp.model.entity.user.TraceBusinessEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import melsaria.gxs.functions.database.greenDao.db.TraceBusinessEntityDao;

/**
 * Footprints (goods the user looked at) in the local greenDAO database opened by BaseApplication.
 */
public class GreenDaoUtil {

    private static GreenDaoUtil instance;

    public static synchronized GreenDaoUtil getIntance() {
        if (instance == null) {
            instance = new GreenDaoUtil();
        }
        return instance;
    }

    private GreenDaoUtil() {
    }

    private TraceBusinessEntityDao dao(BaseApplication app) {
        return app.getDaoSession().getTraceBusinessEntityDao();
    }

    public void inSertData(BaseApplication app, TraceBusinessEntity entity) {
        dao(app).insert(entity);
    }

    /**
     * The footprints saved for this user id, oldest first (insertion order).
     */
    public List<TraceBusinessEntity> loadTraceBusinessEntity(BaseApplication app, String userId) {
        return dao(app).queryBuilder()
                .where(TraceBusinessEntityDao.Properties.Userid.eq(userId))
                .orderAsc(TraceBusinessEntityDao.Properties.Id)
                .list();
    }

    public void deleteData(BaseApplication app, TraceBusinessEntity entity) {
        dao(app).delete(entity);
    }

    /** Removes every stored footprint. */
    public void deleteAllData(BaseApplication app) {
        dao(app).deleteAll();
    }

    /**
     * Today's date as footprints store it in monthDay, e.g. "03月01日"; the list shows "今天" for
     * records of this day.
     */
    public String getOnlineTime() {
        return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(new Date());
    }
}
