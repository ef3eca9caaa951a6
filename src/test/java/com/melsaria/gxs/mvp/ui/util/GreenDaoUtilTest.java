/*
 * Checks GreenDaoUtil's footprint storage against Robolectric's SQLite, using an application whose
 * start only opens the greenDAO database. Each test inserts TraceBusinessEntity rows for several
 * user ids and loads them back for one user. It checks filtering by user, insertion order, field
 * round-trips, reads after a new session and deletion. The util is taken once from its shared
 * accessor, and setUp reads the current application, which each call receives.
 */
package com.melsaria.gxs.mvp.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melsaria.gxs.BaseApplication;
import com.melsaria.gxs.mvp.model.entity.user.TraceBusinessEntity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Footprints stored in the greenDAO database (Robolectric's SQLite). */
@RunWith(RobolectricTestRunner.class)
@Config(application = GreenDaoUtilTest.FootprintApp.class)
public class GreenDaoUtilTest {

    /** The real application class, opening only the database at start. */
    public static class FootprintApp extends BaseApplication {
        @Override
        public void onCreate() {
            // super.onCreate is not called, so initGreenDao is the only startup work.
            initGreenDao();
        }
    }

    private BaseApplication app;
    private final GreenDaoUtil util = GreenDaoUtil.getIntance();

    @Before
    public void setUp() {
        app = (BaseApplication) RuntimeEnvironment.getApplication();
    }

    private static TraceBusinessEntity footprint(String userId, String goodsId, String price) {
        TraceBusinessEntity entity = new TraceBusinessEntity();
        entity.setUserid(userId);
        entity.setGoodsId(goodsId);
        entity.setGoodnames("good " + goodsId);
        entity.setPrice(price);
        // Fixed values are set for the fields that the read-back assertions check.
        entity.setPrice_jiaofen(".5");
        entity.setMonthDay("03月01日");
        return entity;
    }

    @Test
    public void loadsOnlyTheUsersFootprintsInInsertionOrder() {
        util.inSertData(app, footprint("7", "101", "12"));
        util.inSertData(app, footprint("8", "102", "30"));
        util.inSertData(app, footprint("7", "103", "99"));

        List<TraceBusinessEntity> list = util.loadTraceBusinessEntity(app, "7");

        // User 7 gets back 101 and then 103, in insertion order, without user 8's row, and the
        // stored strings come back unchanged.
        assertEquals(2, list.size());
        assertEquals("101", list.get(0).getGoodsId());
        assertEquals("103", list.get(1).getGoodsId());
        assertEquals("99", list.get(1).getPrice());
        assertEquals(".5", list.get(1).getPrice_jiaofen());
        assertEquals("03月01日", list.get(1).getMonthDay());
        assertEquals(1, util.loadTraceBusinessEntity(app, "8").size());
        // A user with no rows gets an empty list, not null.
        assertTrue(util.loadTraceBusinessEntity(app, "9").isEmpty());
    }

    @Test
    public void storedRowsSurviveANewSession() {
        util.inSertData(app, footprint("7", "101", "12"));
        // A fresh session has no cached entities, so this reads the table itself.
        app.initGreenDao();

        List<TraceBusinessEntity> list = util.loadTraceBusinessEntity(app, "7");

        assertEquals(1, list.size());
        assertEquals("good 101", list.get(0).getGoodnames());
        assertEquals("12", list.get(0).getPrice());
    }

    @Test
    public void deletesOneFootprintOrAll() {
        util.inSertData(app, footprint("7", "101", "12"));
        util.inSertData(app, footprint("7", "102", "30"));
        util.inSertData(app, footprint("8", "103", "99"));

        List<TraceBusinessEntity> list = util.loadTraceBusinessEntity(app, "7");
        // Deletes the first entity returned by the load, goods 101, which leaves only 102 for user
        // 7.
        util.deleteData(app, list.get(0));

        List<TraceBusinessEntity> left = util.loadTraceBusinessEntity(app, "7");
        assertEquals(1, left.size());
        assertEquals("102", left.get(0).getGoodsId());

        // deleteAllData removes every user's rows, so both user 7 and user 8 come back empty.
        util.deleteAllData(app);
        assertTrue(util.loadTraceBusinessEntity(app, "7").isEmpty());
        assertTrue(util.loadTraceBusinessEntity(app, "8").isEmpty());
    }
}
