/*
 * Turns an object into a String-to-String map by writing it to JSON with Gson and reading that
 * JSON back as a map; a null object gives null.
 */
package com.melsaria.gxs.app.tools;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class ClassToMap {
    public static Map<String,String> objectToMap(Object obj){
        Gson gson =new Gson();
        String jsonStr = gson.toJson(obj);
        return gson.fromJson(jsonStr, new TypeToken<Map<String,String>>(){}.getType());
    }
}
