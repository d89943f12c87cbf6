package com.talnelin.station.sdk.utils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json工具类
 *
 */
public class JsonUtils {

    /**
     * Json字符串转为对象
     *
     * @param json  json字符串
     * @param clazz 需要转换成的class
     * @param <T>   转换成的对象
     * @return T 转换成的对象
     * @hide
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        // A fresh Gson with default settings is used. Gson parse errors are not caught and reach
        // the caller.
        return new Gson().fromJson(json, clazz);
    }

    /**
     * json中获取子json转成对象
     *
     * @param json    json字符串
     * @param subName 子json名
     * @param clazz   子json的class
     * @param <T>     子json对应的对象
     * @return T 子json对应的对象
     * @hide
     */
    public static <T> T fromSubJson(String json, String subName, Class<T> clazz) {
        Gson gson = new Gson();
        T t = null;
        try {
            // The child value is read back as text and parsed again by Gson. Invalid outer JSON or
            // a missing key is logged and gives null. Gson errors inside the child are not caught.
            JSONObject js = new JSONObject(json);
            t = gson.fromJson(js.getString(subName), clazz);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * 对象转为Json字符串
     *
     * @param obj 对象
     * @return String Json字符串
     * @hide
     */
    public static String toJson(Object obj) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // serializeNulls writes null fields as explicit null entries instead of dropping them.
        Gson gson = gsonBuilder.serializeNulls().create();
        return gson.toJson(obj);
    }

    /**
     * 泛型转换
     *
     * @param json json字符串
     * @param type 类型
     * @param <T>  泛型
     * @return
     */
    public static <T> T fromJson(String json, Type type) {
        // Use a TypeToken type here for generic targets, since a Class cannot carry type
        // arguments.
        return new Gson().fromJson(json, type);
    }

    /**
     * 对象转为Json字符串,排除指定字段
     *
     * @param obj
     * @return String Json字符串
     * @hide
     */
    public static String toJson(Object obj, String[] excludeFieldName) {
        Gson gson = null;
        FieldNameExclusionStrategy strategy = new FieldNameExclusionStrategy(excludeFieldName);
        GsonBuilder gsonBuilder = new GsonBuilder();
        gson = gsonBuilder.serializeNulls().setExclusionStrategies(strategy).create();
        return gson.toJson(obj);
    }


    /**
     * gson字段排除
     */
    private static class FieldNameExclusionStrategy implements ExclusionStrategy {
        private String[] excludeFieldName;

        FieldNameExclusionStrategy(String[] excludeFieldName) {
            this.excludeFieldName = excludeFieldName;
        }

        @Override
        public boolean shouldSkipField(FieldAttributes fieldAttributes) {
            for (String name : excludeFieldName) {
                if (name.equals(fieldAttributes.getName())) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean shouldSkipClass(Class<?> aClass) {
            // Whole classes are never skipped, only fields.
            return false;
        }
    }
}
