/*
 * Wraps Gson in static helpers that turn objects into JSON and turn JSON back into beans, lists,
 * maps and arrays. Every helper except json2ObjectArray shares the single Gson built in the static
 * initializer, and so shares its date pattern.
 */
package com.talnelin.station.data.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GsonUtils {

    private static Gson gson = null;
    static {
        if (gson == null) {
            // Date fields are written and parsed with this pattern, so dates in incoming JSON must
            // match it.
            gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        }
    }
    private GsonUtils() {

    }
    /**
     * 转成json
     * @param object
     * @return
     */
    public static String GsonString(Object object) {
        String gsonString = null;
        if (gson != null) {
            gsonString = gson.toJson(object);
        }
        return gsonString;
    }

    /**
     * 转成bean
     * @param gsonString
     * @param cls
     * @return
     */
    public static <T> T GsonToBean(String gsonString, Class<T> cls) {
        T t = null;
        if (gson != null) {
            // A null string gives null; malformed JSON throws instead.
            t = gson.fromJson(gsonString, cls);
        }
        return t;
    }


    /**
     * json转泛型
     * @param s
     * @return
     */
    public static <T> List<T> GsonToList(String s,Class<T> tclass) {
        // Any exception while parsing returns a fresh empty list; the element type is built at
        // runtime from tclass, so the elements are real tclass instances.
        List<T>list=new ArrayList<T>();
        try {
            List<T> t = list;
            if (gson != null) {
                t = gson.fromJson(s, TypeToken.getParameterized(List.class, tclass).getType());
            }
            return t;
        }catch (Exception e){
            return new ArrayList<T>();
        }

    }

    /**
     * json转List[Map<String,泛型>]
     * @param s
     * @return
     */
    public static <T> List<Map<String, T>> GsonToListMaps(String s) {
        List<Map<String, T>> t = null;
        if (gson != null) {
            // T is unknown at runtime, so map values come back as Gson's default types for Object,
            // not as a caller's class.
            t = gson.fromJson(s, new TypeToken<List<Map<String, T>>>() {
            }.getType());
        }
        return t;
    }

    /**
     * json转Map<String, 泛型>
     * @param s
     * @return
     */
    public static <T> Map<String, T> GsonToMaps(String s) {
        Map<String, T> t = null;
        if (gson != null) {
            t = gson.fromJson(s, new TypeToken<Map<String, T>>(){}.getType());
        }
        return t;
    }
    public static Object[] json2ObjectArray(String json, Class cls) {
        TypeToken<?> token = TypeToken.getArray(cls);
        // Uses a separate plain Gson, so the shared date pattern does not apply to arrays parsed
        // here.
        Gson gson = new Gson();
        return gson.fromJson(json, token.getType());
    }

    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        List<T> list = new ArrayList<T>();
        // The input must be a JSON array, or getAsJsonArray throws; each element is then converted
        // on its own with the shared Gson.
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for(final JsonElement elem : array){
            list.add(gson.fromJson(elem, cls));
        }
        return list;
    }


}
