package com.galviza.analysis.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.TreeMap;

/**
 * Conversions of the analytics SDK.
 */
public class ConvertUtils {

    /**
     * A bean's fields as a query string sorted by name, e.g. {b:2,a:"x"} gives "a=x&b=2". Null
     * fields are left out; nested values are written as JSON.
     */
    public static String json2QueryString(Object bean) {
        JsonObject json = new Gson().toJsonTree(bean).getAsJsonObject();
        Map<String, String> sorted = new TreeMap<>();
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            JsonElement v = e.getValue();
            if (v == null || v.isJsonNull()) {
                continue;
            }
            sorted.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }
}
