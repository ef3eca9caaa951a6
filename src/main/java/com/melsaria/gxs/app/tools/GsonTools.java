/*
 * Gson-based JSON helpers that swallow parse errors. Object readers return null on failure, and
 * getList keeps whatever elements parsed before the first bad one. For generic targets, type
 * builds a ParameterizedType from a raw class and its type arguments, so Gson can fill generic
 * fields.
 */
package com.melsaria.gxs.app.tools;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GsonTools {

    public static <T> T getObject(String json, Class<T> cls) {
        T t = null;
        try {
            t = new Gson().fromJson(json, cls);
        } catch (Exception e) {
        }
        return t;
    }

    public static <T> T getObject(String json, Class<T> cls, Class clazz) {
        try {
            // Reads the JSON as cls<clazz>, a single-parameter generic such as a wrapper around a
            // list element type.
            return new Gson().fromJson(json, type(cls, clazz));
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T getObject(String json, Class<T> cls, Class... clazz) {
        try {
            return new Gson().fromJson(json, type(cls, clazz));
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> List<T> getList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        if (TextUtils.isEmpty(json))
            return list;
        // An empty array, even padded with spaces, returns the empty list without parsing.
        if (json.trim().equals("[]")) {
            return list;
        }
        try {
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (final JsonElement elem : array) {
                list.add(new Gson().fromJson(elem, cls));
            }
        } catch (Exception e) {
            // 解析失败时返回已解析出的部分
        }
        return list;
    }

    public static List<? extends Map<String, Object>> getlistMap(String json) {
        // Each element is read as a plain HashMap, so Gson picks value types itself, e.g. numbers
        // arrive as Double.
        return getList(json, new HashMap<String, Object>().getClass());
    }

    static ParameterizedType type(final Class raw, final Type... args) {
        return new ParameterizedType() {
            public Type getRawType() {
                return raw;
            }

            public Type[] getActualTypeArguments() {
                return args;
            }

            public Type getOwnerType() {
                return null;
            }
        };
    }
}
