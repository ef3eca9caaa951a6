// Stand-in for the shop back-end's database: the seed catalogue (/seed.json) plus everything the
// app changes (users, sessions, SMS codes, cart, favourites, addresses, coupons, orders, after-sale
// services, uploads), held in memory.
package shopserver;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class Store {

    static final int UNPAID = 100, PAID = 120, SHIPPED = 130, DONE = 140, CLOSED = 200;
    static final long MINUTE = 60_000L, DAY = 24 * 60 * MINUTE;
    static final long SMS_VALID = 5 * MINUTE;

    // ---- seed and state types ----

    static class Shop {
        String storageName;
        double freeShippingFrom, shippingFee;
        int payMinutes;
        String wechatAppId, wechatPartnerId, alipayAppId;
        Logistics logistics;
    }

    static class Logistics {
        String company, code, signed;
        List<String> steps;
    }

    static class Category {
        int cateId;
        String name, imgSrc;
        List<Category> subclass;
    }

    static class SpecValue {
        int id;
        String name;
    }

    static class Spec {
        int specId;
        String specName;
        List<SpecValue> values;
    }

    static class Param {
        String group;
        List<List<String>> attrs;
    }

    static class Sku {
        int skuId, stock;
        int spuId;
        List<Integer> spec;
        double price, originPrice, commission;
    }

    static class Good {
        int id, cate, sales, daysAgo;
        String name, subTitle, sellPoint, brand;
        List<String> tags = new ArrayList<>(), images, details;
        List<Spec> specs;
        List<Sku> skus;
        List<Param> params;
        boolean onSale = true, gift;
    }

    static class Advert {
        String id, img, text, action, cates;
        Integer skuId, subjectId;
        int ordering;
    }

    static class Floor {
        String id, template, text, titleImg, action, cates;
        Integer subjectId;
        int ordering, rushHours;
        List<Advert> adverts, headImg;
        List<Integer> skus;
    }

    static class Home {
        List<Advert> sliders;
        List<Floor> floors;
    }

    static class Section {
        String titleImg;
        List<Integer> skus;
    }

    static class Subject {
        int subjectId;
        String name, img;
        List<Section> sections;
    }

    static class CouponT {
        int couponId, days;
        String channelCode, name, desc;
        double amount, limit;
        List<Integer> spuIds;
        boolean claimable;

        boolean fits(int spuId) {
            return spuIds == null || spuIds.isEmpty() || spuIds.contains(spuId);
        }
    }

    static class Region {
        int id;
        String name;
        List<Region> children;
    }

    static class User {
        int id, grade, inviter;
        String phone, password, nickname = "", avatar = "", gender = "0", birthday = "", invitationCode = "";
        String payPassword;
        double balance;
        int daysAgo, payErrors;
        long createTime;
        String registerSource = "ANDROID";
        SeedWechat wechat;
        transient String seedPassword, seedPayPassword;
    }

    static class SeedWechat {
        String code, nickName;
    }

    static class Third {
        long id;
        int userId;
        String openid, unionid, nickName, iconUrl;
    }

    static class Address {
        long addressId;
        int user;
        String consignee, mobile, tel = "", address;
        int provinceId, cityId, districtId;
        boolean isDefault;
    }

    static class CartLine {
        long cartId, time;
        int user, skuId, num;
    }

    static class Fav {
        int user, spuId;
        long time;
    }

    static class UserCoupon {
        long logId, takeTime, start, end;
        int user, couponId, daysAgo;
        String code;
        boolean used, deleted;

        /** 1 unused, 2 expired, 3 used */
        int status(long now) {
            return used ? 3 : now > end ? 2 : 1;
        }
    }

    static class Line {
        int skuId, spuId, count;
        String name, specs, img;
        double price, commission;
        boolean gift;
        Service service;
    }

    static class Step {
        long time;
        String text;

        Step(long time, String text) {
            this.time = time;
            this.text = text;
        }
    }

    static class Order {
        long id;
        String sn;
        int user, status, earner;
        long createTime, payTime, receiveTime;
        List<Line> lines = new ArrayList<>();
        Address address;
        double goodsAmount, shippingFee, couponAmount, payable;
        String couponCode, desc, payName = "", reason, source, inviteCode, shipNo;
        boolean removed, refunded;
        List<Step> steps = new ArrayList<>();

        int count() {
            int n = 0;
            for (Line l : lines) n += l.count;
            return n;
        }

        boolean paid() {
            return payTime > 0;
        }
    }

    static class Service {
        String sn, reasonId, reasonName, desc;
        Order order;
        Line line;
        int count, status;
        double amount;
        long time;
        List<String> images = new ArrayList<>();
    }

    static class Upload {
        long id;
        String type;
        byte[] bytes;
    }

    static class Preview {
        int user;
        List<int[]> items;
    }

    static class Sms {
        String code;
        long sent;
    }

    static class SeedRef {
        int user, skuId, num, spuId, couponId, districtId, daysAgo, status;
        String consignee, mobile, address, payName;
        boolean isDefault;
        List<List<Integer>> items;
    }

    static class Seed {
        Shop shop;
        Map<String, Object> version;
        List<Category> categories;
        List<Good> goods;
        Home home;
        List<Subject> subjects;
        List<CouponT> coupons;
        Map<String, Integer> activationCodes;
        Map<String, List<List<String>>> reasons;
        List<Region> regions;
        List<User> users;
        List<SeedRef> addresses, carts, favourites, userCoupons, orders;
    }

    // ---- state ----

    ShopServer server;
    Seed seed;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, Sms> sms = new HashMap<>();
    final List<Third> thirds = new ArrayList<>();
    final Map<String, Integer> pendingBinds = new HashMap<>();
    final Map<Integer, Good> goods = new LinkedHashMap<>();
    final Map<Integer, Sku> skus = new LinkedHashMap<>();
    final Map<Integer, Region> regions = new HashMap<>();
    final Map<Integer, Integer> regionParent = new HashMap<>();
    final List<Address> addresses = new ArrayList<>();
    final List<CartLine> carts = new ArrayList<>();
    final List<Fav> favourites = new ArrayList<>();
    final List<UserCoupon> userCoupons = new ArrayList<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Service> services = new LinkedHashMap<>();
    final Map<Long, Upload> uploads = new HashMap<>();
    final Map<String, Preview> previews = new HashMap<>();
    final Map<String, List<Integer>> usedActivations = new HashMap<>();
    final List<String> suggestions = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 1;

    long id() {
        return nextId++;
    }

    long now() {
        return System.currentTimeMillis();
    }

    static Store seeded() {
        Store s = new Store();
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            s.load(new Gson().fromJson(in, Seed.class));
        } catch (Exception e) {
            throw new IllegalStateException("cannot read /seed.json", e);
        }
        return s;
    }

    private void load(Seed seed) {
        this.seed = seed;
        nextId = 100;
        long now = now();
        for (Good g : seed.goods) {
            if (g.images == null) g.images = list("/img/goods/" + g.id + "-1.png", "/img/goods/" + g.id + "-2.png", "/img/goods/" + g.id + "-3.png");
            if (g.details == null) g.details = list("/img/goods/" + g.id + "-d1.png", "/img/goods/" + g.id + "-d2.png");
            goods.put(g.id, g);
            for (Sku k : g.skus) {
                k.spuId = g.id;
                skus.put(k.skuId, k);
            }
        }
        indexRegions(seed.regions, 0);
        for (User u : seed.users) {
            u.seedPassword = u.password;
            u.seedPayPassword = u.payPassword;
            u.password = hash(u.password);
            u.payPassword = u.payPassword == null ? null : hash(u.payPassword);
            u.createTime = now - u.daysAgo * DAY;
            users.put(u.id, u);
            if (u.wechat != null) {
                Third t = new Third();
                t.id = id();
                t.userId = u.id;
                t.openid = openId(u.wechat.code);
                t.unionid = unionId(u.wechat.code);
                t.nickName = u.wechat.nickName;
                t.iconUrl = "/img/avatar/wx-" + u.id + ".png";
                thirds.add(t);
            }
        }
        for (SeedRef r : seed.addresses) {
            Address a = new Address();
            a.addressId = id();
            a.user = r.user;
            a.consignee = r.consignee;
            a.mobile = r.mobile;
            a.address = r.address;
            a.districtId = r.districtId;
            a.cityId = regionParent.get(r.districtId);
            a.provinceId = regionParent.get(a.cityId);
            a.isDefault = r.isDefault;
            addresses.add(a);
        }
        for (SeedRef r : seed.carts) {
            CartLine c = new CartLine();
            c.cartId = id();
            c.user = r.user;
            c.skuId = r.skuId;
            c.num = r.num;
            c.time = now;
            carts.add(c);
        }
        for (SeedRef r : seed.favourites) {
            Fav f = new Fav();
            f.user = r.user;
            f.spuId = r.spuId;
            f.time = now;
            favourites.add(f);
        }
        for (SeedRef r : seed.userCoupons) grantCoupon(r.user, coupon(r.couponId), now - r.daysAgo * DAY);
        for (SeedRef r : seed.orders) {
            Order o = newOrder(users.get(r.user), defaultAddress(r.user), now - r.daysAgo * DAY);
            for (List<Integer> item : r.items) o.lines.add(line(skus.get(item.get(0)), item.get(1)));
            price(o, null);
            o.payName = r.payName;
            markPaid(o, o.createTime + 5 * MINUTE);
            if (r.status == DONE) receive(o, Math.min(now, o.createTime + 3 * DAY));
        }
    }

    private void indexRegions(List<Region> list, int parent) {
        if (list == null) return;
        for (Region r : list) {
            regions.put(r.id, r);
            regionParent.put(r.id, parent);
            indexRegions(r.children, r.id);
        }
    }

    List<User> seedUsers() {
        List<User> out = new ArrayList<>();
        for (User u : users.values()) if (u.seedPassword != null) out.add(u);
        return out;
    }

    // ---- users, sessions, SMS ----

    User userByToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    User userByPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    User userByCode(String invitationCode) {
        if (invitationCode == null || invitationCode.isEmpty()) return null;
        for (User u : users.values()) if (invitationCode.equalsIgnoreCase(u.invitationCode)) return u;
        return null;
    }

    User newUser(String phone, String password) {
        User u = new User();
        u.id = users.isEmpty() ? 10001 : maxUserId() + 1;
        u.phone = phone;
        u.password = password == null ? null : hash(password);
        u.nickname = "用户" + phone.substring(phone.length() - 4);
        u.createTime = now();
        users.put(u.id, u);
        return u;
    }

    private int maxUserId() {
        int max = 0;
        for (int id : users.keySet()) max = Math.max(max, id);
        return max;
    }

    /** Opens a session; the answer is what PswLoginEntity reads. */
    Map<String, Object> login(User u) {
        String token = hex(16), refresh = hex(16);
        tokens.put(token, u.id);
        User inviter = users.get(u.inviter);
        return ShopServer.obj("access_token", token, "refresh_token", refresh,
                "token_expires", now() + 30 * DAY, "refresh_expires", now() + 60 * DAY,
                "grade", u.grade, "userId", u.id, "isLogin", 1, "userName", u.phone, "phoneNumber", u.phone,
                "invitationCode", u.invitationCode, "superInviterCode", inviter == null ? "" : inviter.invitationCode);
    }

    /** Generates a code for a phone and "sends" it: printed on the console as the SMS gateway stand-in. */
    String sendSms(String phone) {
        Sms s = new Sms();
        s.code = String.format("%06d", random.nextInt(1_000_000));
        s.sent = now();
        sms.put(phone, s);
        System.out.println("[SMS] to " + phone + ": 您的验证码是 " + s.code + "，5分钟内有效。");
        return s.code;
    }

    String lastSms(String phone) {
        synchronized (this) {
            Sms s = sms.get(phone);
            return s == null ? null : s.code;
        }
    }

    /** Checks (and uses up) the code last sent to a phone; refuses a wrong, stale or missing one. */
    void checkSms(String phone, String code) {
        Sms s = sms.get(phone);
        if (s == null) throw new ShopServer.Fail(4010, "请先获取验证码");
        if (now() - s.sent > SMS_VALID) {
            sms.remove(phone);
            throw new ShopServer.Fail(4011, "验证码已过期，请重新获取");
        }
        if (code == null || !s.code.equals(code.trim())) throw new ShopServer.Fail(4012, "验证码错误");
        sms.remove(phone);
    }

    /** The WeChat sign-in stand-in: an auth code stands for one WeChat account, whose open id is derived from it. */
    static String openId(String code) {
        return "o" + sha("openid:" + code).substring(0, 27);
    }

    static String unionId(String code) {
        return "u" + sha("unionid:" + code).substring(0, 27);
    }

    Third thirdByOpenId(String openid) {
        for (Third t : thirds) if (t.openid.equals(openid)) return t;
        return null;
    }

    String newInvitationCode() {
        String code;
        do {
            code = "GXS" + (100 + random.nextInt(900)) + (char) ('A' + random.nextInt(26));
        } while (userByCode(code) != null);
        return code;
    }

    // ---- catalogue ----

    Good good(int id) {
        return goods.get(id);
    }

    Sku sku(int id) {
        return skus.get(id);
    }

    Sku defaultSku(Good g) {
        for (Sku k : g.skus) if (k.stock > 0) return k;
        return g.skus.get(0);
    }

    String specText(Sku k, String sep) {
        Good g = goods.get(k.spuId);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < k.spec.size(); i++) {
            for (SpecValue v : g.specs.get(i).values) {
                if (v.id == k.spec.get(i)) sb.append(sb.length() > 0 ? sep : "").append(v.name);
            }
        }
        return sb.toString();
    }

    Category category(int id) {
        for (Category c : seed.categories) {
            if (c.cateId == id) return c;
            if (c.subclass != null) for (Category s : c.subclass) if (s.cateId == id) return s;
        }
        return null;
    }

    Category parentCategory(int subId) {
        for (Category c : seed.categories) {
            if (c.subclass != null) for (Category s : c.subclass) if (s.cateId == subId) return c;
        }
        return null;
    }

    CouponT coupon(int id) {
        for (CouponT c : seed.coupons) if (c.couponId == id) return c;
        return null;
    }

    UserCoupon grantCoupon(int user, CouponT t, long at) {
        UserCoupon c = new UserCoupon();
        c.logId = id();
        c.user = user;
        c.couponId = t.couponId;
        c.code = "CP" + c.logId + hex(3).toUpperCase();
        c.takeTime = at;
        c.start = at;
        c.end = at + t.days * DAY;
        userCoupons.add(c);
        return c;
    }

    UserCoupon userCoupon(int user, String code) {
        for (UserCoupon c : userCoupons) if (c.user == user && c.code.equals(code) && !c.deleted) return c;
        return null;
    }

    Address defaultAddress(int user) {
        Address first = null;
        for (Address a : addresses) {
            if (a.user != user) continue;
            if (a.isDefault) return a;
            if (first == null) first = a;
        }
        return first;
    }

    String regionName(int id) {
        Region r = regions.get(id);
        return r == null ? "" : r.name;
    }

    /** What AddressEntity reads. */
    Map<String, Object> addressEntity(Address a) {
        if (a == null) return null;
        return ShopServer.obj("addressId", a.addressId, "customerId", a.user, "consignee", a.consignee,
                "consigneeMobil", a.mobile, "consigneeTel", a.tel, "countryId", "1", "country", "中国",
                "provinceId", a.provinceId, "province", regionName(a.provinceId), "cityId", a.cityId, "city", regionName(a.cityId),
                "districtId", a.districtId, "district", regionName(a.districtId), "address", a.address, "isDefault", a.isDefault ? "1" : "0");
    }

    // ---- orders ----

    /** A registered order with its number. */
    Order newOrder(User u, Address a, long at) {
        Order o = draft(u, a);
        o.id = id();
        o.sn = time(at, "yyyyMMddHHmmss") + String.format("%04d", o.id % 10000);
        o.createTime = at;
        orders.put(o.sn, o);
        return o;
    }

    /** An order not (yet) registered, e.g. to price a preview. */
    Order draft(User u, Address a) {
        Order o = new Order();
        o.user = u.id;
        o.status = UNPAID;
        if (a != null) {
            o.address = new Address();
            o.address.addressId = a.addressId;
            o.address.user = a.user;
            o.address.consignee = a.consignee;
            o.address.mobile = a.mobile;
            o.address.tel = a.tel;
            o.address.provinceId = a.provinceId;
            o.address.cityId = a.cityId;
            o.address.districtId = a.districtId;
            o.address.address = a.address;
            o.address.isDefault = a.isDefault;
        }
        return o;
    }

    Line line(Sku k, int count) {
        Good g = goods.get(k.spuId);
        Line l = new Line();
        l.skuId = k.skuId;
        l.spuId = g.id;
        l.count = count;
        l.name = g.name;
        l.specs = specText(k, " ");
        l.img = g.images.get(0);
        l.price = k.price;
        l.commission = k.commission;
        l.gift = g.gift;
        return l;
    }

    /** Computes goods amount, shipping, the coupon's discount and the payable amount. */
    void price(Order o, UserCoupon c) {
        double goodsAmount = 0;
        for (Line l : o.lines) goodsAmount += l.price * l.count;
        o.goodsAmount = money(goodsAmount);
        o.shippingFee = goodsAmount >= seed.shop.freeShippingFrom ? 0 : seed.shop.shippingFee;
        o.couponAmount = c == null ? 0 : money(Math.min(coupon(c.couponId).amount, eligible(o, coupon(c.couponId))));
        o.couponCode = c == null ? null : c.code;
        o.payable = money(o.goodsAmount + o.shippingFee - o.couponAmount);
    }

    /** The part of an order's goods amount a coupon applies to. */
    static double eligible(Order o, CouponT t) {
        double sum = 0;
        for (Line l : o.lines) if (t.fits(l.spuId)) sum += l.price * l.count;
        return money(sum);
    }

    /** Paid: the warehouse ships at once, so the order is on its way with its first tracking steps. */
    void markPaid(Order o, long at) {
        o.payTime = at;
        o.status = SHIPPED;
        o.shipNo = seed.shop.logistics.code + (1_000_000_000L + Math.abs(sha(o.sn).hashCode() % 8_999_999_999L));
        String city = o.address == null ? "杭州" : regionName(o.address.cityId).replace("市", "");
        long t = at;
        for (String text : seed.shop.logistics.steps) {
            o.steps.add(new Step(t, logisticsText(text, o, city)));
            t += MINUTE;
        }
        User u = users.get(o.user);
        o.earner = earnerFor(u);
        for (Line l : o.lines) {
            if (l.gift && u.grade == 0) {
                u.grade = 1; // buying the gift pack makes a shop owner
                if (u.invitationCode.isEmpty()) u.invitationCode = newInvitationCode();
            }
        }
    }

    String logisticsText(String text, Order o, String city) {
        return text.replace("{storage}", seed.shop.storageName).replace("{company}", seed.shop.logistics.company)
                .replace("{no}", o.shipNo == null ? "" : o.shipNo).replace("{city}", city);
    }

    /** Receipt confirmed: the order is complete, after-sale opens and the earner is credited. */
    void receive(Order o, long at) {
        o.status = DONE;
        o.receiveTime = at;
        o.steps.add(new Step(at, logisticsText(seed.shop.logistics.signed, o, "")));
        User earner = earner(o);
        if (earner != null) earner.balance = money(earner.balance + commission(o));
    }

    /** The shop owner who earns on an order, fixed when it is paid. */
    User earner(Order o) {
        return users.get(o.earner);
    }

    /** The buyer if a shop owner, else the buyer's inviter if a shop owner, else nobody (0). */
    int earnerFor(User buyer) {
        if (buyer.grade > 0) return buyer.id;
        User inviter = users.get(buyer.inviter);
        return inviter != null && inviter.grade > 0 ? inviter.id : 0;
    }

    static double commission(Order o) {
        double c = 0;
        for (Line l : o.lines) c += l.commission * l.count;
        return money(c);
    }

    /** Puts ordered quantities back on the shelf and returns an unused coupon. */
    void restock(Order o, boolean returnCoupon) {
        for (Line l : o.lines) {
            Sku k = skus.get(l.skuId);
            if (k != null) k.stock += l.count;
        }
        if (returnCoupon && o.couponCode != null) {
            UserCoupon c = userCoupon(o.user, o.couponCode);
            if (c != null) c.used = false;
        }
    }

    /** Closes orders left unpaid past the payment window. */
    void tick() {
        long limit = now() - seed.shop.payMinutes * MINUTE;
        for (Order o : orders.values()) {
            if (o.status == UNPAID && o.createTime < limit) {
                o.status = CLOSED;
                o.reason = "超时未支付，订单已自动关闭";
                restock(o, true);
            }
        }
    }

    Order order(User u, String sn) {
        Order o = orders.get(sn);
        if (o == null || o.user != u.id || o.removed) throw new ShopServer.Fail(4040, "订单不存在");
        return o;
    }

    // ---- helpers ----

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String amount(double v) {
        return String.format("%.2f", v);
    }

    static String time(long ms, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f.format(new Date(ms));
    }

    @SafeVarargs
    static <T> List<T> list(T... items) {
        List<T> out = new ArrayList<>();
        for (T t : items) out.add(t);
        return out;
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String sha(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hash(String password) {
        return sha("gxs:" + password);
    }
}
