// Back-end stand-in, accounts: SMS codes, registration, log-in by password, SMS code or WeChat
// (stand-in: an auth code stands for a WeChat account), passwords, profile and avatar, linked
// accounts, inviter, addresses and regions, uploads, the version check and its package download,
// and feedback.
package shopserver;

import shopserver.ShopServer.Access;
import shopserver.ShopServer.Fail;
import shopserver.ShopServer.Raw;
import shopserver.ShopServer.Req;
import shopserver.Store.Address;
import shopserver.Store.Region;
import shopserver.Store.Third;
import shopserver.Store.Upload;
import shopserver.Store.User;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static shopserver.ShopServer.fail;
import static shopserver.ShopServer.obj;
import static shopserver.ShopServer.ok;

class Account {

    static void routes(ShopServer s) {
        Store st = s.store;

        // ---- SMS and registration ----
        s.api("GET", "user/captcha", Access.ANON, r -> {
            st.sendSms(phone(r.str("phoneNum")));
            return ok("验证码已发送", null);
        });
        s.api("GET", "user/captchaSmsVerifyCode", Access.ANON, r -> {
            st.checkSms(phone(r.str("phoneNum")), r.str("smsVerifyCode"));
            return ok("验证通过", null);
        });
        s.api("GET", "user/validatePhoneCertificate", Access.ANON, r ->
                st.userByPhone(phone(r.str("phone"))) == null ? ok("该手机号可以注册", null) : fail(4001, "该手机号已注册"));
        s.api("POST", "user/registryByPhone", Access.ANON, r -> {
            String phone = phone(r.str("phone"));
            String password = password(r.str("password"));
            if (st.userByPhone(phone) != null) throw new Fail(4001, "该手机号已注册");
            User inviter = inviter(st, r.str("invitationCode"));
            st.checkSms(phone, r.str("smsVerifyCode"));
            User u = st.newUser(phone, password);
            u.registerSource = r.str("comeFrom") == null ? "ANDROID" : r.str("comeFrom");
            if (inviter != null) u.inviter = inviter.id;
            return ok("注册成功", st.login(u));
        });

        // ---- log-in and passwords ----
        s.api("POST", "user/oauth2/login", Access.ANON, r -> {
            User u = st.userByPhone(r.need("account"));
            if (u == null || u.password == null || !u.password.equals(Store.hash(r.need("password")))) {
                throw new Fail(4003, "账号或密码错误");
            }
            return ok("登录成功", st.login(u));
        });
        s.api("POST", "user/phone/login", Access.ANON, r -> {
            String phone = phone(r.str("phone"));
            User u = st.userByPhone(phone);
            if (u == null) throw new Fail(4002, "该手机号未注册");
            st.checkSms(phone, r.str("smsVerifyCode"));
            return ok("登录成功", st.login(u));
        });
        s.api("POST", "user/updatePassword", Access.ANON, r -> {
            String phone = phone(r.str("phone"));
            String password = password(r.str("password"));
            User u = st.userByPhone(phone);
            if (u == null) throw new Fail(4002, "该手机号未注册");
            st.checkSms(phone, r.str("smsVerifyCode"));
            u.password = Store.hash(password);
            st.tokens.values().removeIf(id -> id == u.id); // every session has to log in again
            return ok("密码修改成功，请重新登录", null);
        });

        // ---- WeChat sign-in stand-in ----
        Set<String> usedWxCodes = Collections.synchronizedSet(new HashSet<>());
        s.api("POST", "user/oauth2/third/wechat/getWxUserInfo", Access.ANON, r -> {
            String code = r.need("code");
            // as WeChat's own: an auth code is good for one exchange
            if (!usedWxCodes.add(code)) throw new Fail(40163, "code been used");
            Third t = st.thirdByOpenId(Store.openId(code));
            if (t == null) {
                // Every code gets the same profile here: nickname 微信用户, sex 0 and the one wx.png
                // avatar. The openid and unionid are derived from the code by Store.openId and
                // Store.unionId. WeChat's own user info gives the signed-in user's real nickname
                // and avatar, and ids that stay the same for that user whatever code was
                // exchanged.
                return fail(2018, "该微信尚未绑定手机号", obj("openid", Store.openId(code), "unionid", Store.unionId(code),
                        "nickName", "微信用户", "sex", 0, "headimgurl", s.abs("/img/avatar/wx.png")));
            }
            return ok("登录成功", wechatLogin(s, st.users.get(t.userId), t));
        });
        s.api("POST", "user/authlogin/registryThird", Access.ANON, r -> {
            String phone = phone(r.str("phone"));
            String openId = r.need("openId");
            if (st.thirdByOpenId(openId) != null) throw new Fail(4033, "该微信已绑定其他账号");
            User u = st.userByPhone(phone);
            User inviter = u == null ? inviter(st, r.str("invitationCode")) : null;
            st.checkSms(phone, r.str("smsVerifyCode"));
            if (u != null) {
                for (Third t : st.thirds) {
                    if (t.userId == u.id) {
                        // Already linked to another WeChat: ask before linking this one too.
                        st.pendingBinds.put(openId, u.id);
                        return fail(4030, "该手机号已绑定其他微信账号，是否继续绑定？");
                    }
                }
            } else {
                u = st.newUser(phone, null);
                u.registerSource = r.str("comeFrom") == null ? "ANDROID" : r.str("comeFrom");
                if (inviter != null) u.inviter = inviter.id;
            }
            bind(s, u, openId, r.str("uuid"));
            return ok("绑定成功", st.login(u));
        });
        s.api("POST", "user/authlogin/multiThirdBindAccount", Access.ANON, r -> {
            String openId = r.need("openId");
            Integer id = st.pendingBinds.remove(openId);
            if (id == null || st.thirdByOpenId(openId) != null) throw new Fail(4034, "授权已失效，请重新授权");
            User u = st.users.get(id);
            bind(s, u, openId, r.str("uuid"));
            return ok("绑定成功", st.login(u));
        });
        s.api("GET", "user/getThirdByCustomerId", Access.LOGIN, r -> {
            List<Object> out = new ArrayList<>();
            for (Third t : st.thirds) if (t.userId == r.user.id) out.add(third(s, t));
            return ok(out);
        });
        s.api("GET", "user/releaseThirdByCustomerId", Access.LOGIN, r -> {
            long id = r.lng("cusThirdId");
            for (Iterator<Third> it = st.thirds.iterator(); it.hasNext(); ) {
                Third t = it.next();
                if (t.id == id && t.userId == r.user.id) {
                    it.remove();
                    return ok("解绑成功", third(s, t));
                }
            }
            throw new Fail(4043, "未找到该绑定账号");
        });

        // ---- profile ----
        s.api("GET", "user/getUserBycustomerId", Access.LOGIN, r -> ok(account(s, r.user)));
        s.api("POST", "user/info/update/{type}", Access.LOGIN, r -> {
            String value = r.str("value") == null ? "" : r.str("value");
            User u = r.user;
            switch (r.var("type")) {
                case "customerImg":
                    if (value.isEmpty()) throw new Fail(400, "头像地址为空");
                    u.avatar = value;
                    break;
                case "customerNickname":
                    if (value.isEmpty() || value.length() > 20) throw new Fail(4020, "昵称长度为1-20个字");
                    u.nickname = value;
                    break;
                case "infoGender":
                    if (!value.matches("[012]")) throw new Fail(4021, "性别取值错误");
                    u.gender = value;
                    break;
                case "birthday":
                    u.birthday = birthday(st, value);
                    break;
                default:
                    throw new Fail(404, "不支持修改该资料");
            }
            return ok("修改成功", account(s, u));
        });
        s.api("POST", "social/user/getUserInfoByUsers", Access.LOGIN, r -> {
            int collects = 0, coupons = 0;
            for (Store.Fav f : st.favourites) if (f.user == r.user.id) collects++;
            for (Store.UserCoupon c : st.userCoupons) if (c.user == r.user.id && !c.deleted && c.status(st.now()) == 1) coupons++;
            return ok(obj("userImg", s.abs(r.user.avatar), "nickName", r.user.nickname, "trackNum", 0,
                    "collectSum", collects, "couponSum", coupons));
        });
        s.api("POST", "social/file/uploadImg", Access.LOGIN, r -> {
            byte[] bytes = r.files.get("imgFile");
            if (bytes == null && !r.files.isEmpty()) bytes = r.files.values().iterator().next();
            Upload u = upload(st, bytes);
            return ok("上传成功", obj("fileId", u.id, "fileUrl", s.abs("/img/upload/" + u.id)));
        });
        s.api("POST", "social/file/uploadImg/base64", Access.LOGIN, r -> {
            String img = r.need("imgFile");
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(img.substring(img.indexOf(',') + 1).replace(' ', '+'));
            } catch (IllegalArgumentException e) {
                throw new Fail(4022, "图片格式错误");
            }
            Upload u = upload(st, bytes);
            return ok("上传成功", obj("fileId", (int) u.id, "fileUrl", s.abs("/img/upload/" + u.id)));
        });

        // ---- inviter ----
        s.on("GET", "/commission/user/getInvitationCode", Access.LOGIN, r -> {
            User parent = st.users.get(r.user.inviter);
            return ok(obj("invitationCode", r.user.invitationCode, "parentId", parent == null ? 0 : parent.id,
                    "parentInvitationCode", parent == null ? "" : parent.invitationCode));
        });
        s.on("POST", "/commission/user/bindInvitationCode", Access.LOGIN, r -> {
            if (r.user.inviter != 0) throw new Fail(4060, "您已绑定过邀请人");
            User inviter = inviter(st, r.need("invitationCode"));
            if (inviter.id == r.user.id) throw new Fail(4061, "不能绑定自己的邀请码");
            for (User up = inviter; up != null; up = st.users.get(up.inviter)) {
                if (up.inviter == r.user.id) throw new Fail(4062, "不能绑定自己邀请的用户");
            }
            r.user.inviter = inviter.id;
            return ok("绑定成功", inviter.id);
        });

        // ---- addresses and regions ----
        s.api("GET", "user/address/search", Access.LOGIN, r -> {
            List<Object> out = new ArrayList<>();
            Address def = st.defaultAddress(r.user.id);
            if (def != null) out.add(st.addressEntity(def));
            for (Address a : st.addresses) if (a.user == r.user.id && a != def) out.add(st.addressEntity(a));
            return ok(out);
        });
        s.api("POST", "user/address/saveAndUpdate", Access.LOGIN, r -> ok("保存成功", st.addressEntity(save(st, r))));
        s.api("POST", "user/address/delete", Access.LOGIN, r -> {
            Address a = address(st, r);
            st.addresses.remove(a);
            Address next = st.defaultAddress(r.user.id);
            if (a.isDefault && next != null) next.isDefault = true;
            return ok("删除成功", obj());
        });
        s.api("POST", "user/address/isDefault", Access.LOGIN, r -> {
            Address a = address(st, r);
            for (Address o : st.addresses) if (o.user == r.user.id) o.isDefault = o == a;
            return ok("设置成功", obj());
        });
        s.api("POST", "user/dict/region", Access.ANON, r -> {
            String type = r.need("type");
            List<Region> list;
            if ("PROVINCE".equals(type)) {
                list = st.seed.regions;
            } else {
                Region parent = st.regions.get(r.integer("parent", 0));
                if (parent == null) throw new Fail(400, "缺少上级地区");
                list = parent.children == null ? new ArrayList<>() : parent.children;
            }
            List<Object> out = new ArrayList<>();
            for (Region x : list) out.add(obj("id", x.id, "name", x.name));
            return ok(out);
        });

        // ---- version and feedback ----
        s.api("POST", "social/plat/version", Access.ANON, r -> {
            Map<String, Object> v = new java.util.LinkedHashMap<>(st.seed.version);
            v.put("links", s.abs((String) v.get("links")));
            v.put("id", ((Number) v.get("id")).intValue());
            v.put("force", ((Number) v.get("force")).intValue());
            return ok(v);
        });
        // The package of the published version (stand-in: a zip that names the version, no real app).
        s.on("GET", "/download/{name}", Access.ANON, r -> {
            if (!r.path.equals(st.seed.version.get("links"))) {
                return new Raw(404, "text/plain", "no such package".getBytes(StandardCharsets.UTF_8));
            }
            return new Raw(200, "application/vnd.android.package-archive", apk(st.seed.version));
        });
        s.api("POST", "system/addSuggest", Access.OPTIONAL, r -> {
            String text = r.str("content") != null ? r.str("content") : r.params.toString();
            st.suggestions.add((r.user == null ? "guest" : "" + r.user.id) + ": " + text);
            return ok("感谢您的反馈", null);
        });
    }

    // ---- helpers ----

    private static byte[] apk(Map<String, Object> version) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write((version.get("version") + " (" + version.get("versionCode") + ")\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    static String phone(String phone) {
        if (phone == null || !phone.trim().matches("1\\d{10}")) throw new Fail(4000, "请输入正确的手机号");
        return phone.trim();
    }

    private static String password(String password) {
        if (password == null || password.length() < 6 || password.length() > 20) throw new Fail(4004, "密码为6-20位");
        return password;
    }

    /** An inviter named by code, or null for none; an unknown code is refused. */
    private static User inviter(Store st, String code) {
        if (code == null || code.trim().isEmpty()) return null;
        User u = st.userByCode(code.trim());
        if (u == null || u.grade == 0) throw new Fail(4063, "邀请码不存在");
        return u;
    }

    private static void bind(ShopServer s, User u, String openId, String unionId) {
        Third t = new Third();
        t.id = s.store.id();
        t.userId = u.id;
        t.openid = openId;
        t.unionid = unionId == null ? "" : unionId;
        t.nickName = "微信用户";
        t.iconUrl = "/img/avatar/wx-" + u.id + ".png";
        s.store.thirds.add(t);
    }

    private static Map<String, Object> third(ShopServer s, Third t) {
        return obj("id", t.id, "openid", t.openid, "unionid", t.unionid, "nickName", t.nickName,
                "iconUrl", s.abs(t.iconUrl), "headimgurl", s.abs(t.iconUrl), "sex", 0);
    }

    private static Map<String, Object> wechatLogin(ShopServer s, User u, Third t) {
        Map<String, Object> m = s.store.login(u);
        m.putAll(third(s, t));
        return m;
    }

    private static Map<String, Object> account(ShopServer s, User u) {
        return obj("customerId", u.id, "customerImg", s.abs(u.avatar), "customerNickname", u.nickname,
                "customerUsername", u.phone, "gender", u.gender, "birthday", u.birthday, "mobile", u.phone,
                "createTime", u.createTime, "registerSource", u.registerSource, "appMarket", "", "addressList", new ArrayList<>());
    }

    private static String birthday(Store st, String value) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        f.setLenient(false);
        try {
            if (f.parse(value).getTime() > st.now()) throw new Fail(4023, "生日不能晚于今天");
            return value;
        } catch (ParseException e) {
            throw new Fail(4023, "生日格式应为yyyy-MM-dd");
        }
    }

    private static Upload upload(Store st, byte[] bytes) {
        if (bytes == null || bytes.length == 0) throw new Fail(4022, "请选择图片");
        Upload u = new Upload();
        u.id = st.id();
        u.bytes = bytes;
        u.type = bytes.length > 3 && (bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xFF) == 0xD8 ? "image/jpeg"
                : bytes.length > 3 && bytes[1] == 'P' && bytes[2] == 'N' ? "image/png" : "application/octet-stream";
        st.uploads.put(u.id, u);
        return u;
    }

    private static Address address(Store st, Req r) {
        long id = r.lng("addressId");
        for (Address a : st.addresses) if (a.addressId == id && a.user == r.user.id) return a;
        throw new Fail(4045, "地址不存在");
    }

    private static Address save(Store st, Req r) {
        String id = r.str("addressId");
        Address a;
        if (id == null || id.isEmpty() || "0".equals(id)) {
            a = new Address();
            a.addressId = st.id();
            a.user = r.user.id;
        } else {
            a = address(st, r);
        }
        String consignee = r.str("consignee"), mobile = r.str("consigneeMobil"), detail = r.str("address");
        if (consignee == null || consignee.isEmpty()) throw new Fail(4024, "请填写收货人");
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new Fail(4025, "请填写正确的手机号");
        if (detail == null || detail.isEmpty()) throw new Fail(4026, "请填写详细地址");
        int p = r.integer("provinceId", 0), c = r.integer("cityId", 0), d = r.integer("districtId", 0);
        Integer cp = st.regionParent.get(c), dp = st.regionParent.get(d);
        if (cp == null || cp != p || dp == null || dp != c || st.regionParent.get(p) == null || st.regionParent.get(p) != 0) {
            throw new Fail(4028, "请选择所在地区");
        }
        a.consignee = consignee;
        a.mobile = mobile;
        a.tel = r.str("consigneeTel") == null ? "" : r.str("consigneeTel");
        a.address = detail;
        a.provinceId = p;
        a.cityId = c;
        a.districtId = d;
        boolean first = st.defaultAddress(r.user.id) == null;
        if (!st.addresses.contains(a)) st.addresses.add(a);
        if ("1".equals(r.str("isDefault")) || first) {
            for (Address o : st.addresses) if (o.user == r.user.id) o.isDefault = o == a;
        } else if ("0".equals(r.str("isDefault")) && a.isDefault) {
            a.isDefault = false;
            Address other = null;
            for (Address o : st.addresses) if (o.user == r.user.id && o != a && other == null) other = o;
            (other == null ? a : other).isDefault = true;
        }
        return a;
    }
}
