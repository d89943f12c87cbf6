package com.talnelin.mvp.storage;

import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * MMKV统一处理类(Android原生)
 *
 */

public class MmkvManager {
    /**
     * The holder class is initialised on the first getInstance call. JVM class initialisation
     * makes the creation happen once, even across threads.
     */
    private static class SingletonHolder {
        private static final MmkvManager INSTANCE = new MmkvManager();
    }

    public static MmkvManager getInstance(){
        return SingletonHolder.INSTANCE;
    }

    private MmkvManager(){
        // mmkv is static but assigned here, so it is set only after getInstance has run. MMKV must
        // already be initialized at this point. The default store is opened in multi-process mode.
        mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE,null);
    }

    /**
     * 清空所有key
     */
    public void clearAll() {
        // This clears only the default store, not stores opened through getMmkvById.
        mmkv.clearAll();
    }

    /**
     * 默认MMKV
     */
    private static MMKV mmkv;

    /**
     * 获取默认MMKV
     */
    public MMKV getMmkv(){
        return mmkv;
    }

    /**
     * 获取MMKV(靠ID)
     */
    public MMKV getMmkvById(String id){
        // MMKV opens this store in its default single-process mode, unlike the default store.
        return MMKV.mmkvWithID(id);
    }

    /**
     * RemoveValueForKey
     */
    public void remove(String key){
        mmkv.removeValueForKey(key);
    }

    /**
     * Put string
     *
     * @param key   k
     * @param value v
     * @return boolean
     */
    public boolean put(String key, String value) {
        // Only the String overload reports whether encode succeeded.
        return mmkv.encode(key, value);
    }

    /**
     * Put int.
     *
     * @param key   k
     * @param value v
     */
    public void put(String key, int value) {
        mmkv.encode(key, value);
    }

    /**
     * Put float.
     *
     * @param key   k
     * @param value v
     */
    public void put(String key, float value) {
        mmkv.encode(key, value);
    }

    /**
     * Put double.
     *
     * @param key   the key
     * @param value the value
     */
    public void put(String key, double value) {
        mmkv.encode(key, value);
    }

    /**
     * Put long.
     *
     * @param key   k
     * @param value v
     */
    public void put(String key, long value) {
        mmkv.encode(key, value);
    }


    /**
     * Put bytes.
     *
     * @param key   the key
     * @param value the value
     */
    public void put(String key, byte[] value) {
        mmkv.encode(key, value);
    }

    /**
     * Put boolean.
     *
     * @param key   k
     * @param value v
     */
    public void put(String key, boolean value) {
        mmkv.encode(key, value);
    }

    /**
     * Put Parcelable.
     *
     * @param key   k
     * @param value v
     */
    public void put(String key, Parcelable value) {
        mmkv.encode(key, value);
    }

    /**
     * Put StringSet
     *
     * @param key   the key
     * @param value the value
     */
    public void put(String key, Set<String> value) {
        mmkv.encode(key, value);
    }


    /**
     * 取出缓存
     *
     * @param key k
     * @param defaultValue d
     * @return string
     */
    public String getString(String key, @Nullable String defaultValue) {
        return mmkv.decodeString(key, defaultValue);
    }
    public String getString(String key) {
        // The no-default getters return null, 0, 0.0f, 0.0 or false when the key is absent.
        return getString(key, null);
    }


    /**
     * 取出
     *
     * @param key the key
     * @param defaultValue d
     * @return byte[]
     */
    public byte[] getBytes(String key, @Nullable byte[] defaultValue) {
        return mmkv.decodeBytes(key, defaultValue);
    }

    public byte[] getBytes(String key) {
        return getBytes(key, null);
    }

    /**
     * 取出
     *
     * @param key          the key
     * @param defaultValue d
     * @return String set
     */
    public Set<String> getStringSet(String key, @Nullable Set<String> defaultValue) {
        return mmkv.decodeStringSet(key, defaultValue);
    }
    public Set<String> getStringSet(String key) {
        return getStringSet(key, null);
    }


    /**
     * 取出缓存
     *
     * @param key k
     * @return int
     */
    public int getInt(String key, int defValue) {
        return mmkv.decodeInt(key, defValue);
    }
    public int getInt(String key) {
        return getInt(key, 0);
    }


    /**
     * 取出数据
     *
     * @param key          the key
     * @param defaultValue defaultValue
     * @return float float
     */
    public float getFloat(String key, float defaultValue) {
        return mmkv.decodeFloat(key, defaultValue);
    }
    public float getFloat(String key) {
        return getFloat(key, 0.0f);
    }


    /**
     * 取出数据
     *
     * @param key the key
     */
    public double getDouble(String key, double defValue) {
        return mmkv.decodeDouble(key, defValue);
    }

    public double getDouble(String key) {
        return getDouble(key, 0.0);
    }



    public long getLong(String key, long defValue) {
        return mmkv.decodeLong(key, defValue);
    }

    public long getLong(String key) {
        return getLong(key, 0);
    }
    /**
     * 取出数据
     *
     * @param key          k
     * @param defaultValue d
     * @return boolean
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return mmkv.decodeBool(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    /**
     * 取出
     *
     * @param key          the key
     * @param tClass       Parcelable
     * @param defaultValue d
     * @param <T>          T
     * @return t t
     */
    public <T extends Parcelable> T getParcelable(String key, Class<T> tClass, T defaultValue) {
        return mmkv.decodeParcelable(key, tClass, defaultValue);
    }

    public <T extends Parcelable> T getParcelable(String key, Class<T> tClass) {
        // Returns null when the key is absent.
        return mmkv.decodeParcelable(key, tClass);
    }
    /**
     * 存对象
     *
     * @param key    the key
     * @param object the value
     */
    public void putObject(String key,Object object){
        // The object is stored as a Gson JSON string, so getString on the same key returns that
        // raw JSON.
        Gson gson=new GsonBuilder().create();
        String json=gson.toJson(object);
        mmkv.encode(key,json);
    }

    /**
     * 取对象
     *
     * @param key      the key
     * @param classOfT the value
     */
    public <T>T getObject(String key,Class<T> classOfT ){
        // Returns null for a missing or empty value. Malformed JSON makes Gson throw, because
        // nothing here catches it.
        String json= mmkv.decodeString(key,null);
        T t=null;
        if (!TextUtils.isEmpty(json)){
            Gson gson=new GsonBuilder().create();
            t= gson.fromJson(json,classOfT);

        }
        return t;
    }

    /**
     * Expects a JSON array of objects, as written by saveMap, and flattens them into one map. If a
     * name appears in several objects, the later value wins. Values are converted to strings. A
     * missing key reads as "", which fails to parse and yields an empty map. A parse error
     * part-way keeps the entries read before it.
     */
    public Map<String, String> getMap(String key) {
        Map<String, String> map = new HashMap<>();
        String jsonListString = mmkv.decodeString(key, "");
        try {
            JSONArray jsonArray = new JSONArray(jsonListString);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                JSONArray array = object.names();
                if (array != null) {
                    for (int j = 0; j < array.length(); j++) {
                        String name = array.getString(j);
                        String value = object.getString(name);
                        map.put(name, value);
                    }
                }
            }
        } catch (JSONException e) {
        }
        return map;
    }

    /**
     * Each call builds its own array holding one object for this map and writes it under key.
     * Content already stored under key is not read back first.
     */
    public void saveMap(String key, Map<String, Object> map) {
        Gson gson = new Gson();
        JSONObject mapObject = null;
        JSONArray jsonArray = new JSONArray();
        try {
            mapObject = new JSONObject(gson.toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonArray.put(mapObject);
        mmkv.encode(key, jsonArray.toString());
    }

}
