/*
 * Checks a shop owner's income and sales screens against the figures the test server returns for
 * the same calls. accumulatedAndPendingIncome fetches both balance details first, opens the income
 * screen with status 0, and compares the accumulated page, its personal list and then the pending
 * tab. salesThisMonthAndHistory expands and collapses a day of this month's sales. It then follows
 * the title bar's right button to past months and opens one month's detail. page returns null
 * until the fragment for a type exists, so the pending checks wait on it.
 */
package com.melsaria.gxs.mvp.ui.user;

import static com.melsaria.gxs.mvp.ui.user.Taps.click;
import static com.melsaria.gxs.mvp.ui.user.Taps.rows;
import static com.melsaria.gxs.mvp.ui.user.Taps.titleRight;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melsaria.gxs.R;
import com.melsaria.gxs.ServerTestBase;
import com.melsaria.gxs.mvp.ui.user.fragment.MineAccumulateIncomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A shop owner's accumulated and pending income, sales of this month and of past months. */
public class ShopIncomeTest extends ServerTestBase {

    /**
     * Pages are matched on the integer type argument of MineAccumulateIncomeFragment, so each page
     * fragment must be created with arguments.
     */
    private static View page(AccumulatedIncomeActivity a, int type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineAccumulateIncomeFragment && f.getArguments().getInt("type") == type) return f.getView();
        }
        return null;
    }

    @Test
    public void accumulatedAndPendingIncome() {
        login(SHOP_USER);
        JsonObject done = api("POST", "/commission/deposit/queryEarningBalanceDetails", "type", "1").getAsJsonObject();
        JsonObject pending = api("POST", "/commission/deposit/queryPendingEntryBalanceDetails", "type", "1").getAsJsonObject();
        AccumulatedIncomeActivity a = Robolectric.buildActivity(AccumulatedIncomeActivity.class,
                new Intent().putExtra("status", 0)).setup().get();
        // Page 0 exists right after setup because the screen opens with status 0, so its view can
        // be captured once.
        View p0 = page(a, 0);
        waitFor(() -> done.get("accumulatedEarnings").getAsString().equals(text(p0, R.id.tvTotalSaleMoney)));
        assertEquals("累计收益(元)", text(p0, R.id.tvTotalSale));
        assertEquals(done.get("personSalesEarnings").getAsString(), text(p0, R.id.personMoney));
        // Tapping the personal-income row fills the sales-income list, one row per personList
        // entry.
        click(p0.findViewById(R.id.ll_income_person));
        JsonArray person = done.getAsJsonArray("personList");
        assertEquals(person.size(), rows((RecyclerView) p0.findViewById(R.id.rvSaleIncome)).size());
        assertEquals(person.get(0).getAsJsonObject().get("orderSn").getAsString(),
                text(rows((RecyclerView) p0.findViewById(R.id.rvSaleIncome)).get(0), R.id.ordernumber));

        // the pending tab
        ((ViewPager) a.findViewById(R.id.viewPager_accumulatedincome)).setCurrentItem(1);
        // The pager creates the second page only after the switch, so the wait looks the view up
        // on each try instead of keeping an early null.
        waitFor(() -> page(a, 1) != null
                && pending.get("pendingEntryBalance").getAsString().equals(text(page(a, 1), R.id.tvTotalSaleMoney)));
        assertEquals("待到账总金额(元)", text(page(a, 1), R.id.tvTotalSale));
        // On the pending page, the month-sales line is hidden.
        assertEquals(View.GONE, page(a, 1).findViewById(R.id.tvMonthSale).getVisibility());
    }

    @Test
    public void salesThisMonthAndHistory() {
        login(SHOP_USER);
        SaleroomActivity a = Robolectric.buildActivity(SaleroomActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_saleroom);
        // The adapter is set only after the month's sales arrive, so a non-null adapter means the
        // rows can be read.
        waitFor(() -> rv.getAdapter() != null);
        JsonArray days = api("POST", "/commission/deposit/queryOfMonthSales", "type", "1").getAsJsonArray();
        JsonObject day = days.get(0).getAsJsonObject();
        assertEquals(days.size(), rows(rv).size());
        View first = rows(rv).get(0);
        assertEquals(day.get("timeStr").getAsString(), text(first, R.id.dayTime));
        assertEquals("￥" + day.get("salesAmount").getAsString(), text(first, R.id.saleTotal));
        // a day opens into its orders and closes again
        click(first.findViewById(R.id.rlMainWrapper));
        int orders = day.getAsJsonArray("list").size();
        // Opening a day inserts its orders right after it. For example, with 3 days and 2 orders
        // the list grows to 5 rows and row 1 is the first order; clicking the day again brings it
        // back to 3.
        assertEquals(days.size() + orders, rows(rv).size());
        assertEquals(day.getAsJsonArray("list").get(0).getAsJsonObject().get("timeStr").getAsString(),
                text(rows(rv).get(1), R.id.dayTime));
        click(rows(rv).get(0).findViewById(R.id.rlMainWrapper));
        assertEquals(days.size(), rows(rv).size());

        // history: past months, one opens its detail
        click(titleRight(a));
        // Robolectric only records the start, so the history screen is built here from the
        // recorded intent.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SeeHistoryActivity.class.getName(), next.getComponent().getClassName());
        SeeHistoryActivity h = Robolectric.buildActivity(SeeHistoryActivity.class, next).setup().get();
        RecyclerView months = h.findViewById(R.id.rv_see_history);
        waitFor(() -> months.getAdapter() != null);
        JsonObject month = api("POST", "/commission/deposit/checkHistoryMonths").getAsJsonArray().get(0).getAsJsonObject();
        View row = rows(months).get(0);
        assertEquals("净利润 ￥" + month.get("profitAmount").getAsString(), text(row, R.id.tvProfit));
        click(row.findViewById(R.id.rlMainWrapper));
        next = shadowOf(h).getNextStartedActivity();
        // The month row passes its timeStr to the detail screen as the dataTime extra.
        assertEquals(month.get("timeStr").getAsString(), next.getStringExtra("dataTime"));
        SaleHistoryActivity s = Robolectric.buildActivity(SaleHistoryActivity.class, next).setup().get();
        // The detail screen's texts are read through its decor view.
        waitFor(() -> month.get("timeStr").getAsString().equals(text(s.getWindow().getDecorView(), R.id.history_year_month)));
        JsonObject detail = api("POST", "/commission/deposit/checkSalesHistoryMonths", "date", month.get("timeStr").getAsString()).getAsJsonObject();
        assertEquals("净利润： ￥" + detail.get("netProfit").getAsString(), text(s.getWindow().getDecorView(), R.id.tvNetProfit));
        assertTrue(rows((RecyclerView) s.findViewById(R.id.rv_sale_history)).size() > 0);
    }
}
