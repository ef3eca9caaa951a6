// Back-end stand-in, shop owners (the commission host): the owner's numbers, income details, sales
// statistics and history, all computed from the paid orders the owner earns on: the owner's own and
// those of the users the owner invited (personal / gift-pack earnings), plus 10% of what the owners
// the owner invited earn (channel earnings).
package shopserver;

import shopserver.ShopServer.Access;
import shopserver.ShopServer.Fail;
import shopserver.ShopServer.Req;
import shopserver.Store.Line;
import shopserver.Store.Order;
import shopserver.Store.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static shopserver.ShopServer.obj;
import static shopserver.ShopServer.ok;

/**
 * Registers login-only routes, and each handler first rejects users whose grade is 0 or below.
 * Every figure comes from earnings, which scans the paid orders and keeps those the owner earned
 * on directly or that a user whose inviter is the owner earned on, with refunded orders set to
 * zero. info, income, days and month then filter that list by order status, pay month or direct
 * earning, and sum it into the response maps.
 */
class Shop {

    static final double CHANNEL_SHARE = 0.1;

    /** What one paid order earns an owner, split by kind. */
    static class Earning {
        Order order;
        boolean direct;
        double person, gift, channel;

        double total() {
            return Store.money(person + gift + channel);
        }
    }

    static void routes(ShopServer s) {
        Store st = s.store;
        s.on("POST", "/commission/deposit/myUser", Access.LOGIN, r -> ok(info(s, owner(r))));
        s.api("POST", "deposit/queryOfMonthSales", Access.LOGIN, r -> ok(info(s, owner(r))));
        s.on("POST", "/commission/deposit/queryEarningBalanceDetails", Access.LOGIN, r -> ok(income(st, owner(r), true)));
        s.on("POST", "/commission/deposit/queryPendingEntryBalanceDetails", Access.LOGIN, r -> ok(income(st, owner(r), false)));
        s.on("POST", "/commission/deposit/queryOfMonthSales", Access.LOGIN, r -> ok(saleroom(st, owner(r))));
        s.on("POST", "/commission/deposit/checkHistoryMonths", Access.LOGIN, r -> {
            String current = Store.time(st.now(), "yyyy-MM");
            Map<String, Double> months = new LinkedHashMap<>();
            for (Earning e : earnings(st, owner(r))) {
                String m = Store.time(e.order.payTime, "yyyy-MM");
                if (m.compareTo(current) < 0) months.merge(m, e.total(), Double::sum);
            }
            List<String> keys = new ArrayList<>(months.keySet());
            keys.sort((a, b) -> b.compareTo(a));
            List<Object> out = new ArrayList<>();
            for (String m : keys) out.add(obj("timeStr", m, "profitAmount", Store.amount(months.get(m))));
            return ok(out);
        });
        s.on("POST", "/commission/deposit/checkSalesHistoryMonths", Access.LOGIN, r -> ok(month(st, owner(r), r.need("date"))));
    }

    private static User owner(Req r) {
        if (r.user.grade <= 0) throw new Fail(4031, "您还不是店主");
        return r.user;
    }

    /** Every paid order that earns the owner something, oldest first; refunded orders included (they earn 0). */
    static List<Earning> earnings(Store st, User owner) {
        List<Earning> out = new ArrayList<>();
        for (Order o : st.orders.values()) {
            if (!o.paid()) continue;
            User earner = st.earner(o);
            if (earner == null) continue;
            Earning e = new Earning();
            e.order = o;
            e.direct = earner.id == owner.id;
            if (e.direct) {
                for (Line l : o.lines) {
                    if (l.gift) e.gift += l.commission * l.count;
                    else e.person += l.commission * l.count;
                }
            } else if (earner.inviter == owner.id) {
                e.channel = Store.commission(o) * CHANNEL_SHARE;
            } else {
                continue;
            }
            if (o.refunded) e.person = e.gift = e.channel = 0;
            out.add(e);
        }
        out.sort((a, b) -> Long.compare(a.order.payTime, b.order.payTime));
        return out;
    }

    /** Credited once the buyer confirmed receipt; pending while on its way. */
    private static boolean credited(Order o) {
        return o.status == Store.DONE;
    }

    private static boolean pending(Order o) {
        return o.status == Store.PAID || o.status == Store.SHIPPED;
    }

    private static Map<String, Object> info(ShopServer s, User u) {
        Store st = s.store;
        String month = Store.time(st.now(), "yyyy-MM");
        double accumulated = 0, waiting = 0, monthSales = 0;
        for (Earning e : earnings(st, u)) {
            if (credited(e.order)) accumulated += e.total();
            if (pending(e.order)) waiting += e.total();
            if (!e.order.refunded && e.direct && month.equals(Store.time(e.order.payTime, "yyyy-MM"))) monthSales += e.order.payable;
        }
        return obj("userId", u.id, "userName", u.phone, "nickName", u.nickname, "avatar", s.abs(u.avatar), "grade", u.grade,
                "invitationCode", u.invitationCode, "balance", Store.amount(u.balance), "forAccount", Store.amount(waiting),
                "currentMonthSales", Store.amount(monthSales), "accumulativeTotal", Store.amount(accumulated));
    }

    /** MineIncomeEntity: credited (accumulated) or pending earnings with their detail lists. */
    private static Map<String, Object> income(Store st, User u, boolean creditedOnes) {
        List<Object> gift = new ArrayList<>(), person = new ArrayList<>(), channel = new ArrayList<>();
        double g = 0, p = 0, c = 0, month = 0;
        String current = Store.time(st.now(), "yyyy-MM");
        List<Earning> list = earnings(st, u);
        for (int i = list.size() - 1; i >= 0; i--) {
            Earning e = list.get(i);
            Order o = e.order;
            if (creditedOnes ? !credited(o) : !pending(o)) continue;
            long t = creditedOnes ? o.receiveTime : o.payTime;
            String time = Store.time(t, "yyyy-MM-dd HH:mm");
            if (e.gift > 0) gift.add(row(e.gift, time, o));
            if (e.person > 0) person.add(row(e.person, time, o));
            if (e.channel > 0) channel.add(row(e.channel, time, o));
            g += e.gift;
            p += e.person;
            c += e.channel;
            if (time.startsWith(current)) month += e.total();
        }
        String total = Store.amount(g + p + c);
        return obj("accumulatedEarnings", creditedOnes ? total : null, "pendingEntryBalance", creditedOnes ? null : total,
                "currentMonthEarnings", Store.amount(month), "giftEarnings", Store.amount(g), "personSalesEarnings", Store.amount(p),
                "channelEarnings", Store.amount(c), "channelEarning", Store.amount(c),
                "giftList", gift, "personList", person, "channelList", channel);
    }

    private static Map<String, Object> row(double amount, String time, Order o) {
        return obj("commissionAmount", Store.amount(amount), "timeStr", time, "orderSn", o.sn, "orderPrice", Store.amount(o.payable));
    }

    /** This month's sales: one row per day (type 1) holding that day's orders (type 0). */
    private static List<Object> saleroom(Store st, User u) {
        String current = Store.time(st.now(), "yyyy-MM");
        return days(st, u, current, 1);
    }

    private static List<Object> days(Store st, User u, String month, int firstId) {
        Map<String, List<Earning>> byDay = new LinkedHashMap<>();
        List<Earning> list = earnings(st, u);
        for (int i = list.size() - 1; i >= 0; i--) {
            Earning e = list.get(i);
            if (!e.direct || !month.equals(Store.time(e.order.payTime, "yyyy-MM"))) continue;
            byDay.computeIfAbsent(Store.time(e.order.payTime, "yyyy-MM-dd"), d -> new ArrayList<>()).add(e);
        }
        List<Object> out = new ArrayList<>();
        int id = firstId, childId = firstId * 1000;
        for (Map.Entry<String, List<Earning>> day : byDay.entrySet()) {
            double sales = 0, profit = 0;
            List<Object> children = new ArrayList<>();
            for (Earning e : day.getValue()) {
                double paid = e.order.refunded ? 0 : e.order.payable;
                sales += paid;
                profit += e.total();
                // detail rows are type 0 (the app's adapters: 1 = day, 0 = its detail row)
                children.add(obj("id", childId++, "type", 0, "expand", false, "timeStr",
                        Store.time(e.order.payTime, "HH:mm") + " 订单" + e.order.sn,
                        "salesAmount", Store.amount(paid), "profitAmount", Store.amount(e.total())));
            }
            out.add(obj("id", id++, "type", 1, "expand", false, "timeStr", day.getKey(), "salesAmount", Store.amount(sales),
                    "profitAmount", Store.amount(profit), "list", children));
        }
        return out;
    }

    /** One past month: sales, refunds and profit, with its days. The date may read "2024-05" or "2024年05月". */
    private static Map<String, Object> month(Store st, User u, String date) {
        String digits = date.replaceAll("[^0-9]", "");
        if (digits.length() < 5) throw new Fail(400, "日期格式错误");
        String month = digits.substring(0, 4) + "-" + (digits.length() == 5 ? "0" + digits.substring(4) : digits.substring(4, 6));
        double total = 0, refund = 0, profit = 0, loss = 0;
        for (Earning e : earnings(st, u)) {
            Order o = e.order;
            if (!e.direct || !month.equals(Store.time(o.payTime, "yyyy-MM"))) continue;
            total += o.payable;
            profit += Store.commission(o);
            if (o.refunded) {
                refund += o.payable;
                loss += Store.commission(o);
            }
        }
        return obj("timeStr", month, "totalSales", Store.amount(total), "refundAmount", Store.amount(refund),
                "netSales", Store.amount(total - refund), "totalProfit", Store.amount(profit), "lossProfit", Store.amount(loss),
                "netProfit", Store.amount(profit - loss), "list", days(st, u, month, 1));
    }
}
