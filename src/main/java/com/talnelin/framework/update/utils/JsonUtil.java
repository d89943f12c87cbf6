/*
 * Static helpers converting between JSON text, org.json JSONObject and Gson-mapped Java objects.
 * Parse failures are printed and turned into null return values instead of being thrown, so
 * callers must null-check every result.
 */
package com.talnelin.framework.update.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 *     Desc: Json工具类
 * </pre>
 */
public final class JsonUtil {

    private JsonUtil() {
        // Throwing here also blocks instantiation through reflection, keeping the class
        // static-only.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 将json字符串转成JsonObject
     */
    public static JSONObject toJSONObject(String json) {
        // Stays null when the text is not a JSON object, for example an array or plain string.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject toJSONObject(Object object) {
        // Serializes with Gson, then reparses; a null object becomes the text null, which
        // JSONObject rejects, so the result is null.
        return toJSONObject(toJson(object));
    }

    /**
     * json字符串转成class对象
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        // A new Gson per call shares no state; only JsonParseException is caught, so other runtime
        // errors still propagate.
        Gson gson = new Gson();
        T resultObject = null;
        try {
            resultObject = gson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        return resultObject;
    }

    /**
     * Type overload for generic targets such as a List of beans, which a Class value cannot
     * express.
     */
    public static <T> T fromJson(String json, Type typeOfT) {
        Gson gson = new Gson();
        T resultObject = null;
        try {
            resultObject = gson.fromJson(json, typeOfT);
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        return resultObject;
    }

    /**
     * 将对象转成json字符串
     */
    public static String toJson(Object object) {
        Gson gson = new Gson();
        return gson.toJson(object);
    }


}
