/*
 * Holds the HTTP root addresses the app's services can be reached at, as public static string
 * constants with no logic: local-network test hosts, online hosts, and separate roots for
 * ordering, payment, commission and member pages. Some roots end in an api/ or web/ segment and
 * others stop at the host, so the same relative path gives a different full address depending on
 * the root it is joined to.
 */
package com.melsaria.gxs.mvp.model.api;

/**
 * 配置请求服务器地址
 */
public class Api {
    public static final String API_BASE_URL_TEST = "http://192.168.40.215:8080/";
    public static final String API_BASE_URL = "http://192.168.40.246:8700/";
    public static final String API_BASE_URL_jw = "http://192.168.40.215:8080/api/";
    public static final String API_SERVER_PAY = "http://203.0.113.10/";

    private boolean isOnline = true;


    //  上线使用
    public static final String APP_REQUEST_URL = "http://service.example/api/";
    /**
     * Refers to ONLINE_ORDER_PAY by its qualified name, which Java allows before that field is
     * declared because it is a compile-time constant, so both fields hold the same string.
     */
    public static final String APP_REQUEST_PAY_URL = Api.ONLINE_ORDER_PAY;

    public static final String ONLINE_ORDER = "http://service.example/api/";
    public static final String ONLINE_ORDER_PAY = "http://service.example/";


    public static final String API_SERVER = "http://203.0.113.10/api/";
    public static final String API_SERVER2 = "http://admin.backend.example/api/";
    public static final String API_SERVER_PAY2 = "http://admin.backend.example/";

    public static final String ONLINE_API_COMMISSION = "http://service.example/web/";
    /**
     * The two literals are folded into one constant at compile time; it has no trailing slash, so
     * anything joined to it must supply its own separator.
     */
    public static final String ONLINE_API_MEMBER = "http://h5.service.example" + "/gift";
    public static final String APP_REQUEST_URL_COMMISSION = "http://service.example/web/";
    public static final String APP_REQUEST_URL_MEMBER = "http://h5.service.example" + "/gift";

    public static final String API_USER_215 = "http://192.168.40.215:8080/api/";


    public static final String API_MEMBER_TEST = "http://10.0.92.99:8090/gift";
    public static final String API_MEMBER_TEST_1 = "http://social1.backend.example";

    public static final String API_COMMISSION = "http://admin.backend.example/web/";
    public static final String API_USER = "http://192.168.40.211:10086/api/";
    public static final String API_ORDER = "http://10.0.92.162:8080/";

    public static final String API_SERVER_TEST = "http://192.168.40.5:8080/api/";
    // 综合测试 修改地址
    public static final String API_SERVER_TEST_ADDRESS = "http://10.0.92.70:8080/api/";
    public static final String API_SERVER_CWH = "http://10.0.92.162:8080/api/";
}
