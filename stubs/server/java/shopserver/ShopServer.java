// Stand-in for the shop's back-end (api.example and the commission/payment hosts the app calls with
// full @Url addresses). A plain JDK HTTP server answering the app's Retrofit services from an
// in-memory Store seeded from /seed.json. The app's HTTP client sends every request here (system
// property gxs.server), keeping path and query.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShopServer {

    /** Result code of a successful answer. */
    public static final int OK = 1000;

    /** Who may call a route: anyone, anyone (a stale token answers 401), logged-in users only. */
    enum Access { ANON, OPTIONAL, LOGIN }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A refused request: answered as BaseResult {success false, resultCode, reason}. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String reason) {
            super(reason);
            this.code = code;
        }
    }

    /** An answer that is not JSON (images, pages). */
    static class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private static class Route {
        String method;
        String[] parts;
        Access access;
        Handler handler;
    }

    /** One request: its parameters (query, form, JSON body and multipart fields), path variables, files and user. */
    static class Req {
        String method;
        String path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> vars = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        Map<String, List<String>> headers;
        Store.User user;

        String str(String name) {
            String v = params.get(name);
            return v == null ? null : v.trim();
        }

        String need(String name) {
            String v = str(name);
            if (v == null || v.isEmpty()) throw new Fail(400, "缺少参数 " + name);
            return v;
        }

        int integer(String name, int def) {
            String v = str(name);
            if (v == null || v.isEmpty()) return def;
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new Fail(400, "参数错误 " + name);
            }
        }

        long lng(String name) {
            try {
                return Long.parseLong(need(name));
            } catch (NumberFormatException e) {
                throw new Fail(400, "参数错误 " + name);
            }
        }

        String var(String name) {
            return vars.get(name);
        }
    }

    private final List<Route> routes = new ArrayList<>();
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Store store;
    private HttpServer http;
    private ExecutorService pool;
    private String url;

    ShopServer(Store store) {
        this.store = store;
        store.server = this;
        Catalog.routes(this);
        Account.routes(this);
        Trade.routes(this);
        Shop.routes(this);
    }

    /** Starts a server with a fresh seeded store on 127.0.0.1; port 0 picks a free port. */
    public static ShopServer start(int port) {
        ShopServer s = new ShopServer(Store.seeded());
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + port, e);
        }
        s.pool = Executors.newFixedThreadPool(4);
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.http.start();
        s.url = "http://127.0.0.1:" + s.http.getAddress().getPort();
        return s;
    }

    /** e.g. "http://127.0.0.1:34567" */
    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The state the app changed, for checks. */
    public Store store() {
        return store;
    }

    /** The last SMS code sent to a phone (the SMS gateway stand-in's outbox), or null. */
    public String lastSms(String phone) {
        return store.lastSms(phone);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        ShopServer s = start(port);
        System.out.println("Shop back-end stand-in listening on " + s.url());
        System.out.println("Start the app with -Dgxs.server=" + s.url());
        for (Store.User u : s.store.seedUsers()) {
            System.out.println("  seed user " + u.id + (u.grade > 0 ? " (shop owner, invitation code " + u.invitationCode + ")" : "")
                    + ": phone " + u.phone + " password " + u.seedPassword
                    + (u.seedPayPassword != null ? " pay password " + u.seedPayPassword : ""));
        }
        System.out.println("SMS codes are printed here as they are sent.");
    }

    // ---- routing ----

    void on(String method, String pattern, Access access, Handler h) {
        Route r = new Route();
        r.method = method;
        r.parts = pattern.split("/");
        r.access = access;
        r.handler = h;
        routes.add(r);
    }

    /** A base-URL route: https://api.example/api/<path> arrives as /api/<path>. */
    void api(String method, String path, Access access, Handler h) {
        on(method, "/api/" + path, access, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object answer;
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod().toUpperCase();
            r.path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            r.headers = ex.getRequestHeaders();
            parseQuery(ex.getRequestURI().getRawQuery(), r.params);
            readBody(ex, r);
            Route route = match(r);
            if (route == null) {
                status = 404;
                answer = fail(404, "请求地址不存在 " + r.method + " " + r.path);
            } else {
                answer = call(route, r);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            answer = fail(500, "服务器发生错误");
        }
        byte[] body;
        String type;
        if (answer instanceof Raw) {
            body = ((Raw) answer).body;
            type = ((Raw) answer).type;
            status = ((Raw) answer).status;
        } else {
            body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            type = "application/json;charset=UTF-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Route match(Req r) {
        String[] parts = r.path.split("/");
        for (Route route : routes) {
            if (!route.method.equals(r.method) || route.parts.length != parts.length) continue;
            Map<String, String> vars = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < parts.length && ok; i++) {
                String p = route.parts[i];
                if (p.startsWith("{")) vars.put(p.substring(1, p.length() - 1), decode(parts[i]));
                else ok = p.equals(parts[i]);
            }
            if (ok) {
                r.vars.putAll(vars);
                return route;
            }
        }
        return null;
    }

    private Object call(Route route, Req r) throws Exception {
        // Every store change runs under one lock, so requests see a consistent state.
        synchronized (store) {
            store.tick();
            String token = header(r, "Authorization");
            if (token != null && token.startsWith("Bearer ")) token = token.substring(7).trim();
            if (route.access != Access.ANON && token != null && !token.isEmpty()) {
                r.user = store.userByToken(token);
                if (r.user == null) return fail(401, "登录已失效，请重新登录");
            }
            if (route.access == Access.LOGIN && r.user == null) return fail(401, "请先登录");
            try {
                return route.handler.handle(r);
            } catch (Fail f) {
                return fail(f.code, f.getMessage());
            }
        }
    }

    static String header(Req r, String name) {
        for (Map.Entry<String, List<String>> e : r.headers.entrySet()) {
            if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0).trim();
        }
        return null;
    }

    // ---- answers ----

    static Map<String, Object> ok(Object data) {
        return result(true, OK, "操作成功", data, 0);
    }

    static Map<String, Object> ok(String reason, Object data) {
        return result(true, OK, reason, data, 0);
    }

    static Map<String, Object> page(Object data, int totalPages) {
        return result(true, OK, "操作成功", data, totalPages);
    }

    static Map<String, Object> fail(int code, String reason) {
        return result(false, code, reason, null, 0);
    }

    static Map<String, Object> fail(int code, String reason, Object data) {
        return result(false, code, reason, data, 0);
    }

    private static Map<String, Object> result(boolean success, int code, String reason, Object data, int totalPages) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", success);
        m.put("resultCode", code);
        m.put("reason", reason);
        m.put("data", data);
        m.put("totalPages", totalPages);
        return m;
    }

    /** A JSON object from key/value pairs; null values are left out. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** An absolute address on this server for a path such as "/img/goods/1-1.png". */
    String abs(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) return path;
        return url + path;
    }

    // ---- request parsing ----

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.put(k, v);
        }
    }

    private void readBody(HttpExchange ex, Req r) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0) return;
        String type = header(r, "Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), r.params);
        } else if (type.startsWith("application/json")) {
            JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                for (Map.Entry<String, JsonElement> f : ((JsonObject) e).entrySet()) {
                    JsonElement v = f.getValue();
                    r.params.put(f.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else if (type.startsWith("multipart/")) {
            int b = type.indexOf("boundary=");
            if (b >= 0) parseMultipart(body, header(r, "Content-Type").substring(b + 9).replace("\"", ""), r);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Splits a multipart body; parts with a filename go to files, others to params. */
    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4;
            int dataEnd = next - 2; // CRLF before the delimiter
            byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(body, dataStart, data, 0, data.length);
            String name = headerAttr(head, "name");
            if (name != null) {
                if (headerAttr(head, "filename") != null) r.files.put(name, data);
                else r.params.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerAttr(String head, String attr) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + attr + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
