// Back-end stand-in, trade: cart, favourites, order preview and creation, order list, detail and
// actions, tracking, after-sale, the user's coupons and payments. Alipay and WeChat answer with the
// order string / pay parameters their SDKs need (the payment itself can't happen here); balance
// pay checks the pay password and the balance.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import shopserver.ShopServer.Access;
import shopserver.ShopServer.Fail;
import shopserver.ShopServer.Req;
import shopserver.Store.Address;
import shopserver.Store.CartLine;
import shopserver.Store.CouponT;
import shopserver.Store.Fav;
import shopserver.Store.Good;
import shopserver.Store.Line;
import shopserver.Store.Order;
import shopserver.Store.Preview;
import shopserver.Store.Service;
import shopserver.Store.Sku;
import shopserver.Store.Step;
import shopserver.Store.User;
import shopserver.Store.UserCoupon;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static shopserver.ShopServer.obj;
import static shopserver.ShopServer.ok;
import static shopserver.Store.CLOSED;
import static shopserver.Store.DONE;
import static shopserver.Store.PAID;
import static shopserver.Store.SHIPPED;
import static shopserver.Store.UNPAID;

class Trade {

    private static final int PAGE = 10;
    /** This stand-in's own signing key (the real merchant keys are not here). */
    private static final String MERCHANT_KEY = "gxs-stand-in-merchant-key";

    static void routes(ShopServer s) {
        Store st = s.store;

        // ---- cart ----
        s.api("POST", "social/shopcar", Access.LOGIN, r -> {
            Sku k = st.sku(r.integer("skuId", 0));
            if (k == null || !st.good(k.spuId).onSale) throw new Fail(4041, "商品已下架");
            int count = r.integer("count", 1);
            if (count < 1) throw new Fail(4090, "数量至少为1");
            CartLine line = null;
            for (CartLine c : st.carts) if (c.user == r.user.id && c.skuId == k.skuId) line = c;
            if ((line == null ? 0 : line.num) + count > k.stock) throw new Fail(4091, "库存不足");
            if (line == null) {
                line = new CartLine();
                line.cartId = st.id();
                line.user = r.user.id;
                line.skuId = k.skuId;
                st.carts.add(line);
            }
            line.num += count;
            line.time = st.now();
            return ok("添加成功", "" + cartCount(st, r.user));
        });
        s.api("POST", "social/shopcarList", Access.LOGIN, r -> ok(cart(s, r.user)));
        s.api("PUT", "social/shopcar/{cartId}", Access.LOGIN, r -> {
            CartLine c = cartLine(st, r.user, parseLong(r.var("cartId")));
            int count = r.integer("count", 0);
            if (count < 1) throw new Fail(4090, "数量至少为1");
            if (count > st.sku(c.skuId).stock) throw new Fail(4091, "库存不足");
            c.num = count;
            return ok("修改成功", cart(s, r.user));
        });
        s.api("POST", "social/delShopcar", Access.LOGIN, r -> {
            for (String id : r.need("cartIds").split(",")) st.carts.remove(cartLine(st, r.user, parseLong(id)));
            return ok("删除成功", cart(s, r.user));
        });
        s.api("DELETE", "social/shopcarFail", Access.LOGIN, r -> {
            st.carts.removeIf(c -> c.user == r.user.id && !valid(st, c.skuId));
            return ok("已清空失效宝贝", cart(s, r.user));
        });

        // ---- favourites ----
        s.api("POST", "social/collection/addList", Access.LOGIN, r -> {
            for (String id : r.need("skuIds").split(",")) {
                Sku k = st.sku((int) parseLong(id));
                if (k == null) throw new Fail(4041, "商品不存在");
                collect(st, r.user, k.spuId);
                st.carts.removeIf(c -> c.user == r.user.id && c.skuId == k.skuId);
            }
            return ok("已移入收藏", cart(s, r.user));
        });
        s.api("POST", "social/collection", Access.LOGIN, r -> {
            Good g = st.good(r.integer("spuId", 0));
            if (g == null) throw new Fail(4041, "商品不存在");
            if (st.favourites.removeIf(f -> f.user == r.user.id && f.spuId == g.id)) return ok("已取消收藏", 0);
            collect(st, r.user, g.id);
            return ok("收藏成功", 1);
        });
        s.api("GET", "social/collections", Access.LOGIN, r -> {
            List<Fav> mine = new ArrayList<>();
            for (Fav f : st.favourites) if (f.user == r.user.id) mine.add(0, f);
            int page = Math.max(1, r.integer("paging", 1));
            List<Object> out = new ArrayList<>();
            for (int i = (page - 1) * PAGE; i < mine.size() && i < page * PAGE; i++) out.add(favourite(s, st.good(mine.get(i).spuId)));
            return ShopServer.page(obj("results", out), (mine.size() + PAGE - 1) / PAGE);
        });
        s.api("DELETE", "social/collectionAll", Access.LOGIN, r -> {
            for (String id : r.need("collectionIds").split(",")) {
                int spuId = (int) parseLong(id);
                st.favourites.removeIf(f -> f.user == r.user.id && f.spuId == spuId);
            }
            return ok("删除成功", null);
        });

        // ---- order preview and creation ----
        s.api("POST", "order/member/virtual", Access.LOGIN, r -> {
            List<int[]> items = items(st, r.need("skuList"));
            Address a = address(st, r.user, r.str("addressId"));
            Order o = st.draft(r.user, a);
            for (int[] it : items) o.lines.add(st.line(st.sku(it[0]), it[1]));
            UserCoupon c = chooseCoupon(st, r.user, o, r.str("useCouponCode"), r.str("useCoupon"));
            st.price(o, c);
            Preview p = new Preview();
            p.user = r.user.id;
            p.items = items;
            String code = "V" + st.id();
            st.previews.put(code, p);
            return ok(submitEntity(s, r.user, o, code, c));
        });
        s.api("POST", "order/member/create", Access.LOGIN, r -> {
            Preview p = st.previews.get(r.need("code"));
            if (p == null || p.user != r.user.id) throw new Fail(4071, "订单信息已失效，请重新下单");
            String addressId = r.str("addressId");
            if (addressId == null || addressId.isEmpty() || "-1".equals(addressId)) throw new Fail(4072, "请选择收货地址");
            Address a = address(st, r.user, addressId);
            for (int[] it : p.items) items(st, "[{\"skuId\":" + it[0] + ",\"count\":" + it[1] + "}]"); // still on sale and in stock
            Order draft = st.draft(r.user, a);
            for (int[] it : p.items) draft.lines.add(st.line(st.sku(it[0]), it[1]));
            String couponCode = r.str("useCouponCode");
            UserCoupon c = couponCode == null || couponCode.isEmpty() ? null : chooseCoupon(st, r.user, draft, couponCode, "1");
            st.price(draft, c);
            String price = r.str("price");
            if (price != null && !price.isEmpty() && Math.abs(number(price) - draft.payable) > 0.005) {
                throw new Fail(4073, "订单金额有变化，请返回重新确认");
            }
            Order o = st.newOrder(r.user, a, st.now());
            o.lines = draft.lines;
            st.price(o, c);
            if (c != null) c.used = true;
            for (Line l : o.lines) {
                st.sku(l.skuId).stock -= l.count;
                st.good(l.spuId).sales += l.count;
            }
            o.desc = r.str("desc");
            o.source = r.str("source");
            o.inviteCode = r.str("inviteCode");
            if ("cart".equals(o.source)) {
                for (Line l : o.lines) st.carts.removeIf(x -> x.user == r.user.id && x.skuId == l.skuId);
            }
            st.previews.remove(r.str("code"));
            return ok("下单成功", obj("orderSn", o.sn, "price", o.payable, "payableAmount", o.payable, "payAmount", o.payable,
                    "totalAmount", Store.money(o.goodsAmount + o.shippingFee), "discountAmount", o.couponAmount,
                    "couponAmount", o.couponAmount, "shippingFee", o.shippingFee, "totalGoodsAmount", o.goodsAmount));
        });

        // ---- orders ----
        s.api("GET", "order/member/order", Access.LOGIN, r -> {
            int type = r.integer("type", 0), page = Math.max(1, r.integer("currentPage", 1));
            List<Object> all = new ArrayList<>();
            List<Order> mine = mine(st, r.user);
            if (type == 4) {
                for (Order o : mine) for (Line l : o.lines) if (l.service != null) all.add(serviceRow(s, l.service));
            } else {
                for (Order o : mine) {
                    if (type == 0 || (type == 1 && o.status == UNPAID) || (type == 2 && (o.status == PAID || o.status == SHIPPED))
                            || (type == 3 && o.status == DONE)) {
                        all.add(orderRow(s, o));
                    }
                }
            }
            List<Object> out = new ArrayList<>();
            for (int i = (page - 1) * PAGE; i < all.size() && i < page * PAGE; i++) out.add(all.get(i));
            // an empty page has no results: the order lists show their empty state (or end load-more) on that
            return ShopServer.page(obj("results", out.isEmpty() ? null : out), (all.size() + PAGE - 1) / PAGE);
        });
        s.api("GET", "order/member/order/statusCount", Access.LOGIN, r -> {
            int pay = 0, receive = 0;
            for (Order o : mine(st, r.user)) {
                if (o.status == UNPAID) pay++;
                if (o.status == PAID || o.status == SHIPPED) receive++;
            }
            return ok(obj("payWaiting", pay, "receiveWaiting", receive));
        });
        s.api("GET", "order/member/detail/{orderSn}", Access.LOGIN, r -> ok(detail(s, st.order(r.user, r.var("orderSn")))));
        s.api("GET", "order/member/action/{actionCode}/{orderSn}", Access.LOGIN, r -> act(st, r));
        s.api("GET", "order/dict/service/reasons", Access.ANON, r -> {
            String type = r.str("reasonType") == null ? "1" : r.str("reasonType");
            List<Object> out = new ArrayList<>();
            List<List<String>> list = st.seed.reasons.get(type);
            if (list != null) for (List<String> x : list) out.add(obj("reasonId", x.get(0), "reasonName", x.get(1), "reasonType", type));
            return ok(out);
        });
        s.api("GET", "order/member/track/{orderSn}", Access.LOGIN, r -> ok(track(s, st.order(r.user, r.var("orderSn")))));

        // ---- after-sale ----
        s.api("GET", "order/member/goodsForService/{orderSn}", Access.LOGIN, r -> {
            Order o = st.order(r.user, r.var("orderSn"));
            Line l = serviceable(o, r.integer("skuId", 0));
            double pay = lineShare(o, l);
            return ok(obj("skuId", l.skuId, "orderId", o.id, "spuId", l.spuId, "spuName", l.name, "skuCode", "SKU" + l.skuId,
                    "skuSpecs", l.specs, "count", l.count, "price", l.price, "serviceSn", "", "serviceStatus", 1,
                    "skuImgURL", s.abs(l.img), "brand", st.good(l.spuId).brand, "commissionPercent", 0,
                    "goodsAmount", Store.money(l.price * l.count), "group", false, "orderSn", o.sn, "payAmount", pay,
                    "ratioAmount", 0.0, "shippingFee", "0", "skuStock", "" + st.sku(l.skuId).stock, "skuSum", l.count,
                    "unitName", "件", "orderStatus", o.status, "hasOutNum", 0, "saveCount", l.count));
        });
        s.api("POST", "order/member/action/RETURN_APPLY/{orderSn}", Access.LOGIN, r -> {
            Order o = st.order(r.user, r.var("orderSn"));
            Line l = serviceable(o, r.integer("skuId", 0));
            int count = r.integer("returnCount", 0);
            if (count < 1 || count > l.count) throw new Fail(4100, "退货数量应为1-" + l.count + "件");
            double amount = number(r.need("returnAmount"));
            double max = Store.money(lineShare(o, l) * count / l.count);
            if (amount < 0 || amount > max + 0.005) throw new Fail(4101, "退款金额不能超过" + Store.amount(max) + "元");
            String reasonName = reasonName(st, r.need("reason"));
            Service sv = new Service();
            sv.sn = "S" + o.sn + l.skuId;
            sv.order = o;
            sv.line = l;
            sv.count = count;
            sv.amount = Store.money(amount);
            sv.reasonId = r.str("reason");
            sv.reasonName = reasonName;
            sv.desc = r.str("desc") == null ? "" : r.str("desc");
            sv.time = st.now();
            sv.status = 20; // checked at once: the buyer is asked to send the goods back
            String vouchers = r.str("vouchers");
            if (vouchers != null && !vouchers.isEmpty()) {
                for (String id : vouchers.split(",")) {
                    if (!st.uploads.containsKey(parseLong(id.trim()))) throw new Fail(4102, "凭证图片不存在");
                    sv.images.add("/img/upload/" + id.trim());
                }
            }
            l.service = sv;
            st.services.put(sv.sn, sv);
            return ok("售后申请已提交", obj("serviceSn", sv.sn));
        });
        s.api("GET", "order/member/service/process/{serviceSn}", Access.LOGIN, r -> {
            Service sv = st.services.get(r.var("serviceSn"));
            if (sv == null || sv.order.user != r.user.id) throw new Fail(4103, "售后单不存在");
            return ok(serviceDetail(s, sv));
        });

        // ---- my coupons ----
        s.api("POST", "activity/member/coupon/list", Access.LOGIN, r -> {
            int status = r.integer("status", 1);
            List<Object> out = new ArrayList<>();
            for (UserCoupon c : st.userCoupons) {
                int cs = c.status(st.now());
                if (c.user == r.user.id && !c.deleted && (status == 1 ? cs == 1 : cs != 1)) out.add(0, Catalog.userCoupon(st, c));
            }
            return ShopServer.page(obj("results", out), 1);
        });
        s.api("POST", "activity/member/coupon/activation", Access.LOGIN, r -> {
            String code = r.need("actCode").toUpperCase();
            Integer couponId = null;
            for (Map.Entry<String, Integer> e : st.seed.activationCodes.entrySet()) if (e.getKey().equalsIgnoreCase(code)) couponId = e.getValue();
            if (couponId == null) throw new Fail(4052, "兑换码无效");
            List<Integer> used = st.usedActivations.computeIfAbsent(code, k -> new ArrayList<>());
            if (used.contains(r.user.id)) throw new Fail(4053, "您已兑换过该兑换码");
            used.add(r.user.id);
            st.grantCoupon(r.user.id, st.coupon(couponId), st.now());
            return ok("兑换成功", null);
        });
        s.api("POST", "order/delByUseCouponsId", Access.LOGIN, r -> {
            List<UserCoupon> del = new ArrayList<>();
            for (String id : r.need("couponsIds").split(",")) {
                long logId = parseLong(id);
                UserCoupon found = null;
                for (UserCoupon c : st.userCoupons) if (c.logId == logId && c.user == r.user.id && !c.deleted) found = c;
                if (found == null) throw new Fail(4055, "粮票不存在");
                if (found.status(st.now()) == 1) throw new Fail(4054, "未使用的粮票不能删除");
                del.add(found);
            }
            for (UserCoupon c : del) c.deleted = true;
            return ok("删除成功", null);
        });

        // ---- payment ----
        s.api("POST", "cmi/order/service/detailSimple", Access.LOGIN, r -> {
            Order o = st.order(r.user, r.need("orderSn"));
            return ok(obj("orderId", o.id, "orderSn", o.sn, "payAmount", o.payable, "shippingFee", o.shippingFee,
                    "totalAmount", Store.money(o.goodsAmount + o.shippingFee)));
        });
        s.api("GET", "order/member/pay/alipay/app/{orderSn}", Access.LOGIN, r -> {
            Order o = payable(st, r.user, r.var("orderSn"));
            return ok(alipayOrderString(st, o));
        });
        s.api("GET", "order/member/pay/wechat/app/{orderSn}", Access.LOGIN, r -> {
            Order o = payable(st, r.user, r.var("orderSn"));
            // WeChat Pay issues the prepay id from its unified-order call. This stub makes one up
            // locally from "wx", the current day and time as ddHHmmss, and st.hex(12), so WeChat
            // has no order under that id and the app's payment cannot go through against it.
            String prepay = "wx" + Store.time(st.now(), "ddHHmmss") + st.hex(12);
            String nonce = st.hex(16);
            long ts = st.now() / 1000;
            Map<String, String> p = new java.util.TreeMap<>();
            p.put("appid", st.seed.shop.wechatAppId);
            p.put("partnerid", st.seed.shop.wechatPartnerId);
            p.put("prepayid", prepay);
            p.put("package", "Sign=WXPay");
            p.put("noncestr", nonce);
            p.put("timestamp", "" + ts);
            // The sign follows WeChat's app-pay MD5 scheme: the six fields sorted by key, joined
            // as key=value with &, then "&key=" and a key appended, and the result upper-cased.
            // The key here is this class's own constant rather than the merchant API key WeChat
            // holds, so WeChat's check of this sign would fail.
            return ok(obj("paySn", "P" + o.sn, "payParam", obj("appid", p.get("appid"), "partnerid", p.get("partnerid"),
                    "prepayid", prepay, "packages", "Sign=WXPay", "noncestr", nonce, "timestamp", ts,
                    "sign", Store.md5(join(p) + "&key=" + MERCHANT_KEY).toUpperCase())));
        });
        s.on("POST", "/commission/deposit/querytBalance", Access.LOGIN, r -> {
            Order o = st.order(r.user, r.need("orderSn"));
            return ok(obj("orderPrice", o.payable, "balance", r.user.balance, "havePassword", r.user.payPassword == null ? 0 : 1,
                    "errorCount", r.user.payErrors));
        });
        s.on("POST", "/commission/deposit/pay", Access.LOGIN, r -> {
            User u = r.user;
            Order o = payable(st, u, r.need("orderSn"));
            if (u.payPassword == null) throw new Fail(4028, "请先设置支付密码");
            if (u.payErrors >= 5) throw new Fail(4029, "支付密码错误次数过多，请重置支付密码");
            if (!u.payPassword.equals(Store.hash(r.need("password")))) {
                u.payErrors++;
                throw new Fail(4027, "支付密码错误，还可以输入" + (5 - u.payErrors) + "次");
            }
            u.payErrors = 0;
            if (u.balance + 0.005 < o.payable) throw new Fail(4026, "余额不足");
            u.balance = Store.money(u.balance - o.payable);
            o.payName = "余额支付";
            st.markPaid(o, st.now());
            return ok("支付成功", obj("orderId", o.id, "orderSn", o.sn, "payAmount", o.payable, "shippingFee", o.shippingFee,
                    "totalAmount", Store.money(o.goodsAmount + o.shippingFee)));
        });
        s.on("POST", "/commission/deposit/updatePayPassword", Access.LOGIN, r -> {
            String pw = r.need("password");
            if (!pw.matches("\\d{6}")) throw new Fail(4035, "支付密码为6位数字");
            r.user.payPassword = Store.hash(pw);
            r.user.payErrors = 0;
            return ok("支付密码设置成功", obj());
        });
    }

    // ---- cart ----

    static boolean valid(Store st, int skuId) {
        Sku k = st.sku(skuId);
        return k != null && st.good(k.spuId).onSale && k.stock > 0;
    }

    static int cartCount(Store st, User u) {
        int n = 0;
        for (CartLine c : st.carts) if (c.user == u.id && valid(st, c.skuId)) n += c.num;
        return n;
    }

    private static CartLine cartLine(Store st, User u, long cartId) {
        for (CartLine c : st.carts) if (c.cartId == cartId && c.user == u.id) return c;
        throw new Fail(4092, "购物车中没有该商品");
    }

    /** What GoodCartEntity reads: valid lines grouped by brand, then the invalid ones. */
    private static Map<String, Object> cart(ShopServer s, User u) {
        Store st = s.store;
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        List<Object> invalid = new ArrayList<>();
        List<CartLine> mine = new ArrayList<>();
        for (CartLine c : st.carts) if (c.user == u.id) mine.add(0, c);
        for (CartLine c : mine) {
            Sku k = st.sku(c.skuId);
            Good g = st.good(k.spuId);
            boolean ok = valid(st, c.skuId);
            Map<String, Object> m = obj("cartId", c.cartId, "skuId", k.skuId, "spuId", g.id, "num", c.num, "inventory", k.stock,
                    "brandName", g.brand, "commission", k.commission, "skuStatus", ok ? 1 : 0, "price", k.price,
                    "goodsInfoName", g.name, "spec", st.specText(k, " "), "imgUrl", s.abs(g.images.get(0)),
                    "isValidGoods", ok, "cartOut", 0, "selected", "0", "viewType", ok ? 1 : 2);
            if (ok) groups.computeIfAbsent(g.brand, b -> new ArrayList<>()).add(m);
            else invalid.add(m);
        }
        List<Object> valid = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : groups.entrySet()) valid.add(obj("brandName", e.getKey(), "carts", e.getValue()));
        return obj("validGoods", valid, "invalidGoods", obj("brandName", "失效宝贝", "carts", invalid));
    }

    // ---- favourites ----

    private static void collect(Store st, User u, int spuId) {
        for (Fav f : st.favourites) if (f.user == u.id && f.spuId == spuId) return;
        Fav f = new Fav();
        f.user = u.id;
        f.spuId = spuId;
        f.time = st.now();
        st.favourites.add(f);
    }

    /** What CollectionItemEntity reads; status 2 = sold out, 3 = off the shelf. */
    private static Map<String, Object> favourite(ShopServer s, Good g) {
        Sku k = s.store.defaultSku(g);
        int stock = 0;
        for (Sku x : g.skus) stock += x.stock;
        return obj("id", "" + g.id, "img", s.abs(g.images.get(0)), "text", g.name, "price", k.price, "commision", k.commission,
                "originalprice", Store.amount(k.originPrice), "status", !g.onSale ? 3 : stock == 0 ? 2 : 1,
                "action", "WmGoodsDetail", "actionparam", Catalog.goodParam(g, k), "ordering", 0, "sellPoint", g.sellPoint,
                "stock", "" + stock, "tags", g.tags, "themecode", "", "type", "goods", "begintime", "", "endtime", "");
    }

    // ---- preview ----

    /** Parses [{"skuId":..,"count":..}] and checks every SKU is on sale and in stock. */
    private static List<int[]> items(Store st, String json) {
        List<int[]> out = new ArrayList<>();
        JsonArray arr;
        try {
            arr = new JsonParser().parse(json).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Fail(400, "商品信息有误");
        }
        for (JsonElement e : arr) {
            int skuId = e.getAsJsonObject().get("skuId").getAsInt();
            int count = e.getAsJsonObject().has("count") ? e.getAsJsonObject().get("count").getAsInt() : 1;
            Sku k = st.sku(skuId);
            if (k == null || !st.good(k.spuId).onSale) throw new Fail(5024, "部分商品已下架，请重新选择");
            if (count < 1) throw new Fail(4090, "数量至少为1");
            if (count > k.stock) throw new Fail(5024, st.good(k.spuId).name + " 库存不足");
            out.add(new int[]{skuId, count});
        }
        if (out.isEmpty()) throw new Fail(400, "请选择商品");
        return out;
    }

    private static Address address(Store st, User u, String id) {
        if (id == null || id.isEmpty()) return st.defaultAddress(u.id);
        long addressId = parseLong(id);
        for (Address a : st.addresses) if (a.addressId == addressId && a.user == u.id) return a;
        throw new Fail(4045, "地址不存在");
    }

    /** Coupons of the user that this order may use: unused, and the goods they apply to reach the threshold. */
    private static List<UserCoupon> usable(Store st, User u, Order o) {
        List<UserCoupon> out = new ArrayList<>();
        for (UserCoupon c : st.userCoupons) {
            if (c.user != u.id || c.deleted || c.status(st.now()) != 1) continue;
            CouponT t = st.coupon(c.couponId);
            double e = Store.eligible(o, t);
            if (e > 0 && e >= t.limit) out.add(c);
        }
        return out;
    }

    /** "0" uses none; a named coupon must be usable; otherwise the one giving the biggest discount. */
    private static UserCoupon chooseCoupon(Store st, User u, Order o, String code, String useCoupon) {
        if ("0".equals(useCoupon)) return null;
        List<UserCoupon> usable = usable(st, u, o);
        if (code != null && !code.isEmpty()) {
            for (UserCoupon c : usable) if (c.code.equals(code)) return c;
            throw new Fail(4070, "该粮票不可用于本订单");
        }
        UserCoupon best = null;
        for (UserCoupon c : usable) {
            if (best == null || st.coupon(c.couponId).amount > st.coupon(best.couponId).amount) best = c;
        }
        return best;
    }

    /** What OrderSubmitEntity reads for the confirm page. */
    private static Map<String, Object> submitEntity(ShopServer s, User u, Order o, String code, UserCoupon chosen) {
        Store st = s.store;
        List<Object> goods = new ArrayList<>();
        for (Line l : o.lines) {
            double sum = Store.money(l.price * l.count);
            goods.add(obj("orderId", 0, "price", l.price, "count", l.count, "ratioAmount", Store.money(l.commission * l.count),
                    "skuId", l.skuId, "skuSpecs", l.specs, "skuImgURL", s.abs(l.img), "serviceStatus", 0, "spuNameEN", "",
                    "spuId", l.spuId, "others", "", "skuSum", sum, "skuCode", "SKU" + l.skuId, "shippingFee", 0.0,
                    "goodsAmount", sum, "spuName", l.name, "unitName", "件", "payAmount", sum, "group", false));
        }
        List<Object> coupons = new ArrayList<>();
        for (UserCoupon c : usable(st, u, o)) {
            Map<String, Object> m = Catalog.userCoupon(st, c);
            m.put("isSelect", c == chosen);
            m.put("useCouponGoodsAmount", Store.eligible(o, st.coupon(c.couponId)));
            coupons.add(m);
        }
        StringBuilder skuList = new StringBuilder("[");
        for (Line l : o.lines) skuList.append(skuList.length() > 1 ? "," : "").append("{\"skuId\":").append(l.skuId).append(",\"count\":").append(l.count).append('}');
        return obj("code", code, "price", o.payable, "totalAmount", Store.money(o.goodsAmount + o.shippingFee),
                "discountAmount", o.couponAmount, "payableAmount", o.payable, "payAmount", o.payable,
                "totalGoodsAmount", o.goodsAmount, "preRevenue", u.grade > 0 ? Store.commission(o) : 0.0,
                "useCoupon", chosen == null ? 0 : 1, "couponAmount", o.couponAmount, "shippingFee", o.shippingFee,
                "skuList", skuList.append(']').toString(), "addressId", o.address == null ? 0 : (int) o.address.addressId,
                "useCouponCode", chosen == null ? null : chosen.code, "address", st.addressEntity(o.address),
                "canUseCoupons", coupons, "goodsList", goods);
    }

    // ---- orders ----

    private static List<Order> mine(Store st, User u) {
        List<Order> out = new ArrayList<>();
        for (Order o : st.orders.values()) if (o.user == u.id && !o.removed) out.add(o);
        out.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        return out;
    }

    static String statusName(Order o) {
        switch (o.status) {
            case UNPAID:
                return "待付款";
            case PAID:
                return "待发货";
            case SHIPPED:
                return "待收货";
            case DONE:
                return "已完成";
            default:
                return o.refunded ? "已退款" : o.reason != null && o.reason.startsWith("超时") ? "已关闭" : "已取消";
        }
    }

    private static Map<String, Object> action(String code, String name) {
        return obj("actionCode", code, "actionName", name);
    }

    /** The actions of an order as the list shows them (first = main button). */
    private static List<Object> actions(Order o) {
        List<Object> a = new ArrayList<>();
        switch (o.status) {
            case UNPAID:
                a.add(action("ORDER_PAY", "去支付"));
                a.add(action("ORDER_CANCELED", "取消订单"));
                break;
            case PAID:
                a.add(action("REFUND_REFUND", "申请退款"));
                break;
            case SHIPPED:
                a.add(action("CONFIRM_RECEIPT", "确认收货"));
                a.add(action("ORDER_TRACKING", "查看物流"));
                a.add(action("REFUND_REFUND", "申请退款"));
                break;
            case DONE:
                if (o.lines.get(0).service != null) a.add(action("VIEW_PROCESS", "查看进度"));
                a.add(action("BUY_AGAIN", "再次购买"));
                if (o.lines.get(0).service == null) a.add(action("ORDER_TRACKING", "查看物流"));
                break;
            default:
                a.add(action("BUY_AGAIN", "再次购买"));
        }
        return a;
    }

    private static Map<String, Object> wfStatus(Order o, List<Object> actions) {
        String name = statusName(o);
        return obj("statusId", o.status, "statusName", name, "cStatus", o.status, "minState", name, "mainState", name,
                "processName", name, "remove", o.status == DONE || o.status == CLOSED ? 1 : 0, "actions", actions);
    }

    /** What GoodEntity reads; serviceStatus 1 = after-sale possible, 2 = in after-sale. */
    private static Map<String, Object> goodEntity(ShopServer s, Order o, Line l) {
        int service = l.service != null ? 2 : o.status == DONE ? 1 : 0;
        return obj("skuId", l.skuId, "orderId", o.id, "spuId", l.spuId, "spuName", l.name, "skuCode", "SKU" + l.skuId,
                "skuSpecs", l.specs, "count", l.count, "price", l.price, "skuImgId", 0, "serviceSn", l.service == null ? "" : l.service.sn,
                "serviceStatus", service, "skuImgURL", s.abs(l.img), "brand", s.store.good(l.spuId).brand, "group", false,
                "orderSn", o.sn, "unitName", "件", "skuSum", l.count);
    }

    private static List<Object> goods(ShopServer s, Order o) {
        List<Object> out = new ArrayList<>();
        for (Line l : o.lines) out.add(goodEntity(s, o, l));
        return out;
    }

    private static Map<String, Object> orderRow(ShopServer s, Order o) {
        return obj("orderSn", o.sn, "createTime", o.createTime, "totalCount", o.count(), "payableAmount", o.payable,
                "wfStatus", wfStatus(o, actions(o)), "goodsList", goods(s, o));
    }

    /** An after-sale row of the list (type 4): the service's goods line under its order. */
    private static Map<String, Object> serviceRow(ShopServer s, Service sv) {
        List<Object> actions = new ArrayList<>();
        actions.add(action("VIEW_PROCESS", "查看进度"));
        List<Object> goods = new ArrayList<>();
        goods.add(goodEntity(s, sv.order, sv.line));
        Map<String, Object> st = obj("statusId", sv.status, "statusName", serviceStatus(sv.status), "cStatus", sv.status,
                "mainState", serviceStatus(sv.status), "minState", serviceStatus(sv.status), "processName", "售后", "remove", 0, "actions", actions);
        return obj("orderSn", sv.order.sn, "createTime", sv.time, "totalCount", sv.count, "payableAmount", sv.amount,
                "wfStatus", st, "goodsList", goods);
    }

    private static Map<String, Object> detail(ShopServer s, Order o) {
        Store st = s.store;
        // The detail page puts the first action on its left button and the second on its main one.
        List<Object> list = actions(o);
        List<Object> actions = new ArrayList<>();
        if (list.size() >= 2) {
            actions.add(list.get(1));
            actions.add(list.get(0));
        } else {
            actions.addAll(list);
        }
        long remain = o.status == UNPAID ? Math.max(0, o.createTime + st.seed.shop.payMinutes * Store.MINUTE - st.now()) : 0;
        return obj("orderSn", o.sn, "payableAmount", o.payable, "taxAmount", 0, "orderType", 1, "storageName", st.seed.shop.storageName,
                "payName", o.payName, "status", o.status, "statusName", statusName(o), "integralCount", 0, "integralAmount", 0,
                "time", o.createTime, "remainTime", remain, "couponAmount", o.couponAmount, "goodsAmount", o.goodsAmount,
                "payAmount", o.paid() ? o.payable : 0.0, "shippingFee", (int) Math.round(o.shippingFee),
                "address", st.addressEntity(o.address), "wfStatus", wfStatus(o, actions), "goodsList", goods(s, o));
    }

    private static Object act(Store st, Req r) {
        Order o = st.order(r.user, r.var("orderSn"));
        String code = r.var("actionCode");
        switch (code) {
            case "ORDER_CANCELED":
                if (o.status != UNPAID) break;
                o.status = CLOSED;
                o.reason = reasonName(st, r.str("reason"));
                st.restock(o, true);
                return ok("订单已取消", null);
            case "CONFIRM_RECEIPT":
                if (o.status != SHIPPED && o.status != PAID) break;
                st.receive(o, st.now());
                return ok("确认收货成功", null);
            case "REMOVE_COMPLETE":
                if (o.status != DONE && o.status != CLOSED) break;
                o.removed = true;
                return ok("订单已删除", null);
            case "REFUND_REFUND":
                if (o.status != SHIPPED && o.status != PAID) break;
                o.status = CLOSED;
                o.refunded = true;
                o.reason = reasonName(st, r.str("reason"));
                st.restock(o, false);
                if ("余额支付".equals(o.payName)) {
                    User u = st.users.get(o.user);
                    u.balance = Store.money(u.balance + o.payable);
                }
                o.steps.add(new Step(st.now(), "订单已退款，款项已原路退回"));
                return ok("退款成功，款项已原路退回", null);
            default:
                throw new Fail(4082, "不支持的操作");
        }
        throw new Fail(4080, "当前订单状态不能" + ("ORDER_CANCELED".equals(code) ? "取消" : "进行该操作"));
    }

    private static String reasonName(Store st, String id) {
        if (id == null || id.isEmpty()) return "";
        for (List<List<String>> list : st.seed.reasons.values()) for (List<String> x : list) if (x.get(0).equals(id)) return x.get(1);
        throw new Fail(4083, "请选择原因");
    }

    private static Map<String, Object> track(ShopServer s, Order o) {
        Store st = s.store;
        if (o.shipNo == null) throw new Fail(4081, "订单尚未发货");
        List<Object> logs = new ArrayList<>();
        for (Step step : o.steps) {
            if (step.time <= st.now()) logs.add(obj("time", Store.time(step.time, "yyyy-MM-dd HH:mm:ss"), "context", step.text));
        }
        Collections.reverse(logs);
        List<Object> goods = new ArrayList<>();
        for (Line l : o.lines) {
            goods.add(obj("skuId", l.skuId, "orderId", (int) o.id, "spuId", l.spuId, "spuName", l.name, "skuCode", "SKU" + l.skuId,
                    "skuSpecs", l.specs, "count", l.count, "price", l.price, "skuImgId", 0,
                    "serviceSn", l.service == null ? "" : l.service.sn, "serviceStatus", l.service == null ? 0 : 2, "skuImgURL", s.abs(l.img)));
        }
        Map<String, Object> pack = obj("orderSn", o.sn, "wfStatus", wfStatus(o, actions(o)),
                "shippingStatus", o.status == DONE ? "已签收" : o.refunded ? "已退款" : "运输中", "shippingName", st.seed.shop.logistics.company,
                "shippingNumber", o.shipNo, "shippingCode", st.seed.shop.logistics.code, "printUrl", "", "storageName", st.seed.shop.storageName,
                "goodsList", goods, "logTraces", logs, "kdLogistics", s.gson.toJson(logs));
        List<Object> sub = new ArrayList<>();
        sub.add(pack);
        return obj("orderSn", o.sn, "subList", sub);
    }

    // ---- after-sale ----

    private static Line serviceable(Order o, int skuId) {
        for (Line l : o.lines) {
            if (l.skuId != skuId) continue;
            if (o.status != DONE) throw new Fail(4104, "确认收货后才能申请售后");
            if (l.service != null) throw new Fail(4105, "该商品已申请过售后");
            return l;
        }
        throw new Fail(4106, "订单中没有该商品");
    }

    /** A line's share of what was paid (the coupon spread by amount). */
    private static double lineShare(Order o, Line l) {
        double sum = l.price * l.count;
        return Store.money(o.goodsAmount <= 0 ? 0 : sum - o.couponAmount * sum / o.goodsAmount);
    }

    private static String serviceStatus(int status) {
        switch (status) {
            case 10:
                return "提交申请";
            case 20:
                return "审核通过";
            case 30:
                return "买家寄回";
            case 40:
                return "商家签收";
            default:
                return "退款完成";
        }
    }

    private static Map<String, Object> serviceDetail(ShopServer s, Service sv) {
        Store st = s.store;
        Line l = sv.line;
        List<Object> steps = new ArrayList<>();
        for (int id = 10; id <= 50; id += 10) steps.add(obj("id", id, "name", serviceStatus(id)));
        List<Object> consults = new ArrayList<>();
        List<Object> apply = new ArrayList<>();
        apply.add(obj("sort", 1, "title", "售后类型", "key", "type", "value", "退货退款", "img", false));
        apply.add(obj("sort", 2, "title", "退货数量", "key", "count", "value", sv.count + "件", "img", false));
        apply.add(obj("sort", 3, "title", "退款金额", "key", "amount", "value", "￥" + Store.amount(sv.amount), "img", false));
        apply.add(obj("sort", 4, "title", "售后原因", "key", "reason", "value", sv.reasonName, "img", false));
        apply.add(obj("sort", 5, "title", "问题描述", "key", "desc", "value", sv.desc, "img", false));
        List<String> images = new ArrayList<>();
        for (String i : sv.images) images.add(s.abs(i));
        String back = "请将商品寄回：" + st.seed.shop.storageName + "售后组，浙江省杭州市余杭区仓前街道供销路1号，0571-88888888";
        List<Object> check = new ArrayList<>();
        check.add(obj("sort", 1, "title", "处理意见", "key", "opinion", "value", "同意退货退款。" + back, "img", false));
        consults.add(obj("title", "供销社客服", "time", sv.time + 1000, "images", new ArrayList<>(), "consults", check));
        consults.add(obj("title", "买家发起售后申请", "time", sv.time, "images", images, "consults", apply));
        List<Object> actions = new ArrayList<>();
        actions.add(action("CONTACT_SERVICER", "联系客服"));
        return obj("skuId", l.skuId, "skuImgId", 0, "skuSpecs", l.specs, "count", sv.count, "price", l.price, "spuName", l.name,
                "spuId", l.spuId, "orderSn", sv.order.sn, "status", sv.status, "statusName", serviceStatus(sv.status),
                "desc", sv.desc, "serviceType", 1, "skuImgURL", s.abs(l.img), "returnAmount", (int) Math.round(sv.amount),
                "processType", 1, "receiveAddr", obj("provinceName", "浙江省", "cityName", "杭州市", "districtName", "余杭区",
                        "consignee", st.seed.shop.storageName + "售后组", "consigneeMobil", "0571-88888888", "address", "仓前街道供销路1号"),
                "processStateList", steps, "processInfo", obj("title", serviceStatus(sv.status), "content", back, "actions", actions),
                "consults", consults);
    }

    // ---- payment ----

    private static Order payable(Store st, User u, String sn) {
        Order o = st.order(u, sn);
        if (o.status == CLOSED) throw new Fail(4084, "订单已关闭，请重新下单");
        if (o.status != UNPAID) throw new Fail(4085, "订单已支付");
        return o;
    }

    /** The signed order string Alipay's SDK takes for an app payment. */
    private static String alipayOrderString(Store st, Order o) {
        String biz = "{\"out_trade_no\":\"" + o.sn + "\",\"total_amount\":\"" + Store.amount(o.payable)
                + "\",\"subject\":\"供销社订单" + o.sn + "\",\"product_code\":\"QUICK_MSECURITY_PAY\",\"timeout_express\":\""
                + st.seed.shop.payMinutes + "m\"}";
        Map<String, String> p = new java.util.TreeMap<>();
        p.put("app_id", st.seed.shop.alipayAppId);
        p.put("biz_content", biz);
        p.put("charset", "utf-8");
        p.put("method", "alipay.trade.app.pay");
        p.put("notify_url", st.server.abs("/pay/alipay/notify"));
        p.put("sign_type", "RSA2");
        p.put("timestamp", Store.time(st.now(), "yyyy-MM-dd HH:mm:ss"));
        p.put("version", "1.0");
        // Alipay's RSA2 sign type means an SHA256withRSA signature made with the merchant's RSA
        // private key. This stub instead signs the sorted, unencoded pairs with a Base64
        // HMAC-SHA256 under its own fixed key, while the string still declares RSA2. The result
        // has the shape Alipay's SDK takes, but Alipay would not accept the signature.
        String sign = sign(join(p));
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : p.entrySet()) {
                sb.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8")).append('&');
            }
            return sb.append("sign=").append(URLEncoder.encode(sign, "UTF-8")).toString();
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String join(Map<String, String> sorted) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) sb.append(sb.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
        return sb.toString();
    }

    private static String sign(String content) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(MERCHANT_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- helpers ----

    static long parseLong(String v) {
        try {
            return Long.parseLong(v.trim());
        } catch (RuntimeException e) {
            throw new Fail(400, "参数错误");
        }
    }

    /** A number from text such as "￥12.50". */
    static double number(String v) {
        try {
            return Double.parseDouble(v.replaceAll("[^0-9.\\-]", ""));
        } catch (RuntimeException e) {
            throw new Fail(400, "金额格式错误");
        }
    }
}
