/*
 * Acts as the SDK's global HTTP hook. Before each request it sets an Authorization header, holding
 * the trimmed access token from GlobalInfo when one exists, and a fixed "platform" header. After a
 * POST it rebuilds a JSON response from httpResult, the text already read from the body, so later
 * code can still read it. parseParams is a static helper that renders a parseable request body as
 * text.
 */
package com.melsaria.gxs.app.config;

import android.content.Context;
import android.text.TextUtils;

import com.melsaria.gxs.app.GlobalInfo;
import com.xinhuamm.xinhuasdk.http.GlobalHttpHandler;
import com.xinhuamm.xinhuasdk.http.RequestInterceptor;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class GlobalHttpHandlerImpl implements GlobalHttpHandler {
    private Context context;
    /**
     * When false, every response is passed through untouched.
     */
    private boolean isEncrypt = true;

    public GlobalHttpHandlerImpl(Context context) {
        this.context = context;
    }

    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
        if (isEncrypt) {
            // The method is lower-cased before comparing, so GET and other methods return the
            // response as is.
            if ("post".equals(response.request().method().toLowerCase())) {
                try {
                    // 用已读取的结果重新构建响应体
                    if (!TextUtils.isEmpty(httpResult) && RequestInterceptor.isJson(response.body().contentType())) {
                         return response.newBuilder().body(ResponseBody.create(response.body().contentType(), httpResult)).build();
                    }
                    return response;
                } catch (Exception e) {
                    e.printStackTrace();
                    return response;
                }
            }
            return response;
        } else {
            return response;
        }
    }

    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        // Headers go through builder.header, which replaces any existing header of the same name
        // rather than adding a duplicate.
        Map<String, String> params = new HashMap<>();
        String token = GlobalInfo.getInstance().getAccessToken();
        // A null or empty token sends no Authorization header. Otherwise the token is trimmed, so
        // " abc \n" becomes "abc".
        if (!TextUtils.isEmpty(token)) {
            params.put("Authorization", token.trim());
        }
        params.put("platform", "android");
        Request.Builder builder = request.newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    /**
     * 将请求体解析为字符串
     *
     * @param requestBody
     * @return
     * @throws UnsupportedEncodingException
     */
    public static String parseParams(RequestBody requestBody) throws UnsupportedEncodingException {
        try {
            // copy is the same RequestBody, not a duplicate; its bytes are written into a fresh
            // Buffer.
            final RequestBody copy = requestBody;
            final Buffer buffer = new Buffer();
            copy.contentType();
            if (RequestInterceptor.isParseable(copy.contentType())) {
                //解析
                copy.writeTo(buffer);
                // UTF-8 is the default unless the content type names a charset. For example,
                // "text/plain; charset=GBK" is read as GBK.
                Charset charset = Charset.forName("UTF-8");
                MediaType contentType = copy.contentType();
                if (contentType != null) {
                    charset = contentType.charset(charset);
                }
                return buffer.readString(charset);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returned for bodies that are not parseable and when writing the body throws IOException.
        return "参数无法转string哦";
    }

}
