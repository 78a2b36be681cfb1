/*
 * Converts objects to JSON text, and JSON text to objects, lists and maps, using one shared Gson
 * instance; only parseArray creates its own. Each method catches its own exceptions and prints
 * them. They then return null, except parseJsonArray, which returns the elements read so far.
 * Callers must therefore check results rather than catch errors.
 */
package com.dorsalix.emall.Tools;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

/**
 * Json 解析工具类
 */
public class JsonUtils {
    private static Gson gson;

    private JsonUtils() {

    }

    static {
        if (gson == null) {
            gson = new Gson();
        }
    }

    /**
     * 将对象转化为json字符串
     */
    public static String toJson(Object object) {
        String gsonString = null;
        try {
            if (gson != null) {
                // Gson writes a null object as the text "null".
                gsonString = gson.toJson(object);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gsonString;
    }

    /**
     * 将json字符串转成list
     */
    public static <T> List<T> parseList(String json, Class<T> cls) {
        List<T> list = null;
        try {
            if (gson != null) {
                // getParameterized builds List<cls> at runtime, so the elements become real cls
                // instances rather than maps.
                Type type = TypeToken.getParameterized(List.class, cls).getType();
                list = gson.fromJson(json, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 将json字符串转成list集合
     */
    public static <T> List<T> parseArray(String list, Class<T[]> t) {
        try {
            // Arrays.asList returns a fixed-size list, so calling add or remove on it throws
            // UnsupportedOperationException. For null or empty input, fromJson returns null and
            // asList throws; that exception is caught and null is returned.
            return Arrays.asList(new Gson().fromJson(list, t));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * json 转 实体对象
     */
    public static <T> T fromJson(String jsonString, Class<T> cls) {
        T t = null;
        try {
            if (gson != null) {
                t = gson.fromJson(jsonString, cls);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * json 转 hashMap,
     * eg:{"key1":"val11","key2":[{"key21":"val21"}]}
     */
    public static <T> Map<String, T> parseMap(String jsonString) {
        Map<String, T> retMap = null;
        try {
            if (gson != null) {
                // T is erased, so Gson sees an unbound type variable and builds plain values
                // whatever T the caller names: numbers become Double, objects become maps and
                // arrays become lists.
                retMap = gson.fromJson(jsonString, new TypeToken<Map<String, T>>() {
                }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retMap;
    }

    /**
     * 解析json数组
     */
    public static <T> List<T> parseJsonArray(JsonArray jsonArray, Class<T> clz) {
        List<T> list = new ArrayList<>();
        try {
            if (gson != null) {
                // A bad element stops the loop, leaving only the earlier elements in the list. A
                // null array leaves the list empty.
                for (JsonElement jsonElement : jsonArray) {
                    T entity = gson.fromJson(jsonElement, clz);
                    list.add(entity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 转 包含map的集合
     * [{"key1":"val11","key2":[{"key21":"val21"}]},
     * {"key3":"val31"}]
     */
    public static <T> List<Map<String, T>> parseMapList(String jsonString) {
        List<Map<String, T>> list = null;
        try {
            if (gson != null) {
                // The same erasure as in parseMap applies to each map's values.
                list = gson.fromJson(jsonString, new TypeToken<List<Map<String, T>>>() {
                }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

}
