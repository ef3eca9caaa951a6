// Back-end stand-in, catalogue part: home floors, categories, goods detail and SKUs, search, topics,
// sharing, the coupons offered on goods, and the images (/img/*) every answer points at.
package shopserver;

import shopserver.ShopServer.Access;
import shopserver.ShopServer.Fail;
import shopserver.ShopServer.Raw;
import shopserver.ShopServer.Req;
import shopserver.Store.Advert;
import shopserver.Store.Category;
import shopserver.Store.CouponT;
import shopserver.Store.Floor;
import shopserver.Store.Good;
import shopserver.Store.Param;
import shopserver.Store.Sku;
import shopserver.Store.Spec;
import shopserver.Store.SpecValue;
import shopserver.Store.User;
import shopserver.Store.UserCoupon;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static shopserver.ShopServer.obj;
import static shopserver.ShopServer.ok;

class Catalog {

    static void routes(ShopServer s) {
        Store st = s.store;
        s.api("GET", "social/startPageHome/show", Access.ANON, r -> home(s));
        s.api("GET", "social/goods/categorys", Access.OPTIONAL, r -> ok(categories(s, st.seed.categories, 0)));
        s.api("GET", "social/goods/{id}", Access.OPTIONAL, r -> detail(s, r));
        s.api("GET", "order/getSkusBySpuId", Access.ANON, r -> ok(choose(s, onSale(st, r.integer("spuId", 0)))));
        s.api("POST", "social/es/queryEsGoodByNameAndSort", Access.ANON, r -> search(s, r));
        s.api("GET", "social/getSubjectBySubjectId", Access.ANON, r -> subject(s, r));
        s.api("GET", "social/share/getShareUrl", Access.OPTIONAL, r -> ok(share(s, r, false)));
        s.api("GET", "social/share/getQRCode", Access.OPTIONAL, r -> ok(share(s, r, true)));
        s.api("POST", "order/anon/getGoodsCouponsByGoodsId", Access.OPTIONAL, r -> {
            Good g = onSale(st, r.integer("goodsId", 0));
            List<Object> out = new ArrayList<>();
            for (CouponT t : st.seed.coupons) if (t.claimable && t.fits(g.id)) out.add(couponT(st, t, r.user));
            return ok(out);
        });
        s.api("POST", "order/getGoodsCouponsByCustomerId", Access.LOGIN, r -> {
            Good g = onSale(st, r.integer("goodsId", 0));
            List<Object> out = new ArrayList<>();
            for (UserCoupon c : st.userCoupons) {
                if (c.user == r.user.id && !c.deleted && c.status(st.now()) == 1 && st.coupon(c.couponId).fits(g.id)) out.add(userCoupon(st, c));
            }
            return ok(out);
        });
        s.api("POST", "activity/member/coupon/page/receive", Access.LOGIN, r -> {
            String code = r.need("couponCode");
            CouponT t = null;
            for (CouponT c : st.seed.coupons) if (c.claimable && c.channelCode.equalsIgnoreCase(code)) t = c;
            if (t == null) throw new Fail(4050, "粮票不存在或已停止发放");
            for (UserCoupon c : st.userCoupons) {
                if (c.user == r.user.id && c.couponId == t.couponId) throw new Fail(4051, "您已领取过该粮票");
            }
            return ok("领取成功", userCoupon(st, st.grantCoupon(r.user.id, t, st.now())));
        });
        s.api("POST", "order/getGoodsByCouponsId", Access.OPTIONAL, r -> {
            CouponT t = couponOf(st, r);
            return ok(obj("id", "" + t.couponId, "text", t.name, "action", action(t), "type", "coupon",
                    "lableName", new ArrayList<String>(), "ordering", 0));
        });
        s.api("POST", "order/getGoodsByUseCouponsId", Access.OPTIONAL, r -> {
            CouponT t = couponOf(st, r);
            List<Object> out = new ArrayList<>();
            for (Good g : st.goods.values()) if (g.onSale && t.fits(g.id)) out.add(goodListEntity(s, g));
            return ShopServer.page(out, 1);
        });
        s.on("GET", "/share/goods/{skuId}", Access.ANON, r -> sharePage(s, r));
        s.on("GET", "/img/{a}", Access.ANON, r -> image(st, r.path));
        s.on("GET", "/img/{a}/{b}", Access.ANON, r -> image(st, r.path));
    }

    // ---- home ----

    private static Object home(ShopServer s) {
        Store st = s.store;
        List<Object> sliders = new ArrayList<>();
        for (Advert a : st.seed.home.sliders) {
            sliders.add(obj("id", a.id, "img", s.abs(a.img), "ordering", a.ordering, "action", a.action, "actionparam", actionParam(st, a)));
        }
        List<Floor> floors = new ArrayList<>(st.seed.home.floors);
        floors.sort(Comparator.comparingInt(f -> f.ordering));
        List<Object> out = new ArrayList<>();
        long now = st.now();
        for (Floor f : floors) {
            long begin = 0, end = 0;
            if (f.rushHours > 0) {
                // A rush round runs in blocks of rushHours, counted from midnight.
                long block = f.rushHours * 60 * Store.MINUTE;
                long midnight = now - (now + 8 * 60 * Store.MINUTE) % Store.DAY;
                begin = midnight + (now - midnight) / block * block;
                end = begin + block;
            }
            List<Object> adverts = new ArrayList<>();
            if (f.adverts != null) for (Advert a : f.adverts) adverts.add(advert(s, f, a, adverts.size()));
            if (f.skus != null) {
                for (int skuId : f.skus) {
                    Sku k = st.sku(skuId);
                    if (k != null && st.good(k.spuId).onSale) adverts.add(goodAdvert(s, f, k, adverts.size(), begin, end));
                }
            }
            List<Object> headImg = new ArrayList<>();
            if (f.headImg != null) for (Advert a : f.headImg) headImg.add(advert(s, f, a, headImg.size()));
            Advert self = new Advert();
            self.action = f.action;
            self.cates = f.cates;
            self.subjectId = f.subjectId;
            out.add(obj("id", f.id, "template", f.template, "text", f.text, "ordering", f.ordering, "themeCode", f.template,
                    "titleImg", s.abs(f.titleImg), "action", f.action, "actionparam", f.action == null ? null : actionParam(st, self),
                    "begintime", begin, "endtime", end, "adverts", adverts, "headImg", headImg, "banners", new ArrayList<>()));
        }
        return obj("sliders", sliders, "floors", out, "adverts", new ArrayList<>(), "menus", new ArrayList<>());
    }

    private static Map<String, Object> advert(ShopServer s, Floor f, Advert a, int i) {
        Store st = s.store;
        if (a.skuId != null && st.sku(a.skuId) != null) {
            Map<String, Object> m = goodAdvert(s, f, st.sku(a.skuId), i, 0, 0);
            m.put("img", s.abs(a.img));
            return m;
        }
        return obj("floorId", f.id, "type", 2, "id", f.id + "-" + i, "img", s.abs(a.img), "action", a.action,
                "text", a.text, "themeCode", f.template, "ordering", i, "actionparam", actionParam(st, a));
    }

    private static Map<String, Object> goodAdvert(ShopServer s, Floor f, Sku k, int i, long begin, long end) {
        Good g = s.store.good(k.spuId);
        return obj("floorId", f.id, "type", 1, "id", "" + k.skuId, "img", s.abs(g.images.get(0)), "action", "WmGoodsDetail",
                "text", g.name, "themeCode", f.template, "ordering", i, "skuId", k.skuId, "price", k.price,
                "originalPrice", k.originPrice, "begintime", begin, "endtime", end, "commision", k.commission,
                "stock", (double) k.stock, "actionparam", goodParam(g, k));
    }

    static Map<String, Object> goodParam(Good g, Sku k) {
        return obj("skuId", k.skuId, "goodsInfoId", g.id, "goodsInfoname", g.name);
    }

    private static Map<String, Object> actionParam(Store st, Advert a) {
        if ("WmGoodsDetail".equals(a.action) && a.skuId != null) {
            Sku k = st.sku(a.skuId);
            return goodParam(st.good(k.spuId), k);
        }
        if ("GoodsList".equals(a.action)) return obj("searchParam", obj("cates", a.cates == null ? "" : a.cates));
        if ("Subject".equals(a.action) && a.subjectId != null) {
            for (Store.Subject sub : st.seed.subjects) {
                if (sub.subjectId == a.subjectId) return obj("subjectId", sub.subjectId, "subjectName", sub.name);
            }
        }
        if ("invitePage".equals(a.action)) return obj("invitePage", "member");
        return obj();
    }

    // ---- categories, goods ----

    private static List<Object> categories(ShopServer s, List<Category> list, int parent) {
        List<Object> out = new ArrayList<>();
        if (list == null) return out;
        for (Category c : list) {
            out.add(obj("cateId", c.cateId, "name", c.name, "imgSrc", s.abs(c.imgSrc), "parentId", parent, "sort", out.size() + 1,
                    "isUsing", 1, "subclass", c.subclass == null ? null : categories(s, c.subclass, c.cateId)));
        }
        return out;
    }

    static Good onSale(Store st, int spuId) {
        Good g = st.good(spuId);
        if (g == null || !g.onSale) throw new Fail(4041, "商品已下架");
        return g;
    }

    private static Object detail(ShopServer s, Req r) {
        Store st = s.store;
        int spuId;
        try {
            spuId = Integer.parseInt(r.var("id"));
        } catch (NumberFormatException e) {
            throw new Fail(4041, "商品已下架");
        }
        Good g = onSale(st, spuId);
        Sku k = st.sku(r.integer("skuId", 0));
        if (k == null || k.spuId != g.id) k = st.defaultSku(g);
        List<Object> params = new ArrayList<>();
        for (Param p : g.params) {
            List<Object> attrs = new ArrayList<>();
            for (List<String> a : p.attrs) attrs.add(obj("attrName", a.get(0), "attrValue", a.get(1), "attrSort", attrs.size() + 1));
            params.add(obj("groupName", p.group, "attr", attrs));
        }
        List<Object> coupons = new ArrayList<>();
        for (CouponT t : st.seed.coupons) {
            if (t.claimable && t.fits(g.id)) coupons.add(obj("couponAmount", (int) t.amount, "limitAmount", (int) t.limit, "limitType", 1));
        }
        boolean collected = false;
        int cartCount = 0;
        if (r.user != null) {
            for (Store.Fav f : st.favourites) collected |= f.user == r.user.id && f.spuId == g.id;
            cartCount = Trade.cartCount(st, r.user);
        }
        List<String> images = new ArrayList<>(), details = new ArrayList<>(), imageIds = new ArrayList<>();
        for (String i : g.images) {
            imageIds.add(String.valueOf(images.size()));
            images.add(s.abs(i));
        }
        for (String i : g.details) details.add(s.abs(i));
        return ok(obj("goodsId", g.id, "goodsName", g.name, "goodsNameEn", "", "subTitle", g.subTitle, "spuCode", "SPU" + g.id,
                "defaults", k.skuId, "originPrice", k.originPrice, "promoteonPrice", k.price, "rebateAmount", k.commission,
                "specifications", st.specText(k, " "), "isCollect", collected ? 1 : 0, "cartCount", cartCount,
                "attrGroup", params, "coupons", coupons, "skuPecificationId", k.spec, "goodsImgList", images,
                "goodsDetails", details, "goodsImgIds", imageIds));
    }

    private static Map<String, Object> choose(ShopServer s, Good g) {
        List<Object> skus = new ArrayList<>();
        for (Sku k : g.skus) {
            StringBuilder ids = new StringBuilder();
            for (int v : k.spec) ids.append(ids.length() > 0 ? "," : "").append(v);
            skus.add(obj("skuId", k.skuId, "goodsId", g.id, "skuCode", "SKU" + k.skuId, "skuName", g.name + " " + s.store.specText(k, " "),
                    "skuStock", k.stock, "isDefault", k == s.store.defaultSku(g) ? 1 : 0, "realSellPrice", k.price,
                    "goodsImg", s.abs(g.images.get(0)), "skuStatus", k.stock > 0 ? 1 : 0, "isDel", 0, "goodsName", g.name,
                    "spuCode", "SPU" + g.id, "categoryId", g.cate, "specValue", ids.toString(),
                    "specValueZH", s.store.specText(k, ","), "rebateRatio", (int) Math.round(k.commission * 100 / k.price),
                    "salesVolume", g.sales, "group", false));
        }
        List<Object> rows = new ArrayList<>();
        for (Spec sp : g.specs) {
            List<Object> values = new ArrayList<>();
            for (SpecValue v : sp.values) values.add(obj("id", v.id, "name", v.name));
            rows.add(obj("specId", sp.specId, "specName", sp.specName, "list", values));
        }
        return obj("skus", skus, "list", rows);
    }

    /** What GoodListEntity reads: one row per good, priced by its default SKU. */
    static Map<String, Object> goodListEntity(ShopServer s, Good g) {
        Sku k = s.store.defaultSku(g);
        return obj("skuId", k.skuId, "img", s.abs(g.images.get(0)), "text", g.name, "tags", g.tags, "commision", k.commission,
                "originalPrice", k.originPrice, "price", k.price, "promoteonPrice", k.price, "sellPoint", g.sellPoint,
                "sales", g.sales, "commentCount", g.sales / 10, "buyNum", g.sales, "goodId", g.id, "skuCode", "SKU" + k.skuId,
                "updateTime", s.store.now() - g.daysAgo * Store.DAY, "action", "WmGoodsDetail", "actionparam", goodParam(g, k));
    }

    private static Object search(ShopServer s, Req r) {
        Store st = s.store;
        String q = r.str("queryString");
        String[] terms = q == null || q.isEmpty() || "null".equals(q) ? new String[0] : q.toLowerCase().split("\\s+");
        List<Good> found = new ArrayList<>();
        for (Good g : st.goods.values()) {
            if (!g.onSale) continue;
            Category sub = st.category(g.cate), top = st.parentCategory(g.cate);
            String text = (g.name + " " + g.subTitle + " " + g.sellPoint + " " + g.brand + " " + g.tags + " "
                    + (sub == null ? "" : sub.name) + " " + (top == null ? "" : top.name)).toLowerCase();
            boolean all = true;
            for (String t : terms) all &= text.contains(t);
            if (all) found.add(g);
        }
        String condition = r.str("condition") == null ? "DEFAULT" : r.str("condition");
        Comparator<Good> by;
        switch (condition) {
            case "NEWTIME":
                by = Comparator.comparingInt(g -> -g.daysAgo);
                break;
            case "PRICE":
                by = Comparator.comparingDouble(g -> st.defaultSku(g).price);
                break;
            case "COMISION":
                by = Comparator.comparingDouble(g -> st.defaultSku(g).commission);
                break;
            default:
                by = Comparator.comparingInt(g -> g.sales);
        }
        // judge "1" sorts from high to low, "2" from low to high.
        found.sort("2".equals(r.str("judge")) ? by : by.reversed());
        int size = Math.max(1, r.integer("size", 20)), page = Math.max(1, r.integer("page", 1));
        List<Object> out = new ArrayList<>();
        for (int i = (page - 1) * size; i < found.size() && i < page * size; i++) out.add(goodListEntity(s, found.get(i)));
        return ShopServer.page(out, (found.size() + size - 1) / size);
    }

    private static Object subject(ShopServer s, Req r) {
        Store st = s.store;
        int id = parse(r.str("subjectId") == null ? "" : r.str("subjectId"));
        for (Store.Subject sub : st.seed.subjects) {
            if (sub.subjectId != id) continue;
            List<Object> sections = new ArrayList<>();
            for (Store.Section sec : sub.sections) {
                List<Object> adverts = new ArrayList<>();
                for (int skuId : sec.skus) {
                    Sku k = st.sku(skuId);
                    Good g = k == null ? null : st.good(k.spuId);
                    if (g == null || !g.onSale) continue;
                    adverts.add(obj("id", "" + k.skuId, "text", g.name, "img", s.abs(g.images.get(0)), "price", k.price,
                            "originalprice", k.originPrice, "action", "WmGoodsDetail", "actionparam", goodParam(g, k),
                            "ordering", adverts.size(), "lableName", g.tags, "commision", Store.amount(k.commission)));
                }
                sections.add(obj("subjectTitleImg", s.abs(sec.titleImg), "subjectAdverts", adverts));
            }
            return ok(obj("subjectImg", s.abs(sub.img), "subjectName", sub.name, "list", sections));
        }
        throw new Fail(4042, "专题不存在");
    }

    // ---- sharing ----

    private static Map<String, Object> share(ShopServer s, Req r, boolean qr) {
        Store st = s.store;
        Sku k = st.sku(r.integer("skuId", 0));
        if (k == null || !st.good(k.spuId).onSale) throw new Fail(4041, "商品已下架");
        Good g = st.good(k.spuId);
        // The app sends its own invitation code, or a placeholder when it has none.
        User sharer = r.user != null ? r.user : st.userByCode(r.str("InviteCode"));
        String code = sharer != null && !sharer.invitationCode.isEmpty() ? sharer.invitationCode : null;
        String url = s.abs("/share/goods/" + k.skuId) + (code == null ? "" : "?inviteCode=" + code);
        return obj("goodsName", g.name, "sellPoint", g.sellPoint, "img", s.abs(g.images.get(0)), "shareUrl", url,
                "originPrice", Store.amount(k.originPrice), "customerName", sharer == null ? "供销社" : sharer.nickname,
                "qrCode", qr ? Base64.getEncoder().encodeToString(Png.qr(url)) : null);
    }

    private static Object sharePage(ShopServer s, Req r) {
        Store st = s.store;
        Sku k = st.sku(parse(r.var("skuId")));
        if (k == null) throw new Fail(4041, "商品已下架");
        Good g = st.good(k.spuId);
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + g.name + "</title></head><body>"
                + "<img src=\"" + s.abs(g.images.get(0)) + "\" width=\"300\"><h1>" + g.name + "</h1><p>" + g.subTitle + "</p>"
                + "<p>￥" + Store.amount(k.price) + " <del>￥" + Store.amount(k.originPrice) + "</del></p>"
                + "<p>打开供销社App购买</p></body></html>";
        return new Raw(200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static int parse(String v) {
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- coupons as the app reads them (CouponsEntity) ----

    static String action(CouponT t) {
        return t.spuIds == null || t.spuIds.isEmpty() ? "HOME" : "GoodsList";
    }

    private static CouponT couponOf(Store st, Req r) {
        CouponT t = st.coupon(r.integer("couponsId", 0));
        if (t == null) throw new Fail(4050, "粮票不存在");
        return t;
    }

    /** A coupon on offer; redemption 1 when this user already took one. */
    static Map<String, Object> couponT(Store st, CouponT t, User u) {
        int taken = 0;
        if (u != null) for (UserCoupon c : st.userCoupons) if (c.user == u.id && c.couponId == t.couponId) taken = 1;
        long now = st.now();
        return obj("couponId", t.couponId, "couponCode", t.channelCode, "channelCode", t.channelCode, "couponName", t.name,
                "couponAmount", t.amount, "limitAmount", t.limit, "limitType", 1, "couponType", 1, "couponTypeName", "满减券",
                "useStartTime", now, "useEndTime", now + t.days * Store.DAY, "useDayLength", t.days, "couponDesc", t.desc,
                "goodsCouponsDes", t.desc, "action", action(t), "redemption", taken, "status", 1, "statusName", "可领取");
    }

    /** A coupon a user holds (logId identifies it, couponCode is what an order uses). */
    static Map<String, Object> userCoupon(Store st, UserCoupon c) {
        CouponT t = st.coupon(c.couponId);
        int status = c.status(st.now());
        return obj("logId", c.logId, "couponId", t.couponId, "userId", c.user, "couponCode", c.code, "channelCode", t.channelCode,
                "couponName", t.name, "couponAmount", t.amount, "limitAmount", t.limit, "limitType", 1, "couponType", 1,
                "couponTypeName", "满减券", "takeTime", c.takeTime, "useStartTime", c.start, "useEndTime", c.end,
                "useStartTimeStr", Store.time(c.start, "yyyy.MM.dd"), "useEndTimeStr", Store.time(c.end, "yyyy.MM.dd"),
                "status", status, "statusName", status == 1 ? "未使用" : status == 2 ? "已过期" : "已使用",
                "couponDesc", t.desc, "goodsCouponsDes", t.desc, "action", action(t), "redemption", 1);
    }

    // ---- images ----

    /** Uploaded images as stored; any other /img path gets a small generated picture. */
    private static Object image(Store st, String path) {
        if (path.startsWith("/img/upload/")) {
            Store.Upload u = st.uploads.get((long) parse(path.substring(12).replaceAll("\\..*", "")));
            return u == null ? new Raw(404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8)) : new Raw(200, u.type, u.bytes);
        }
        return new Raw(200, "image/png", Png.picture(path));
    }
}
