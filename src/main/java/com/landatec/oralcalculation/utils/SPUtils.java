package com.landatec.oralcalculation.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * SharedPreferences access. getParam/setParam use the file "oralcalculation", the chat variants
 * the file "chat". The type of the value (or of the default value when reading) decides how it
 * is stored: String, Integer, Boolean, Float or Long.
 */
public class SPUtils {

    private static final String FILE_NAME = "oralcalculation";
    private static final String CHAT_FILE_NAME = "chat";
    /**
     * Local records: a JSON list of LocalRecordBean JSON strings, newest first. "" means none.
     */
    private static final String LOCAL_RECORD = "LocalRecordBean";

    public static void setParam(Context context, String key, Object object) {
        put(context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE), key, object);
    }

    public static Object getParam(Context context, String key, Object defaultObject) {
        return get(context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE), key, defaultObject);
    }

    public static void setChatParam(Context context, String key, Object object) {
        put(context.getSharedPreferences(CHAT_FILE_NAME, Context.MODE_PRIVATE), key, object);
    }

    public static Object getChatParam(Context context, String key, Object defaultObject) {
        return get(context.getSharedPreferences(CHAT_FILE_NAME, Context.MODE_PRIVATE), key, defaultObject);
    }

    /**
     * Returns a new list on every call, so callers may clear or change it.
     */
    public static List<String> getLocalRecord(Context context) {
        String json = (String) getParam(context, LOCAL_RECORD, "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    /**
     * Puts one record (a LocalRecordBean as JSON) in front of the stored ones.
     */
    public static void addLocalRecord(Context context, String record) {
        List<String> list = getLocalRecord(context);
        list.add(0, record);
        setParam(context, LOCAL_RECORD, new Gson().toJson(list));
    }

    private static void put(SharedPreferences sp, String key, Object object) {
        SharedPreferences.Editor editor = sp.edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, (String) object);
        }
        editor.apply();
    }

    private static Object get(SharedPreferences sp, String key, Object defaultObject) {
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return sp.getString(key, (String) defaultObject);
    }
}
