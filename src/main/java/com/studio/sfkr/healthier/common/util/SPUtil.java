package com.studio.sfkr.healthier.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value settings kept in SharedPreferences. setParam stores a value by its runtime type, and
 * getParam returns it in the type of the default given, e.g. "state" 0/1, "isOpenedDietitian"
 * false, "healthManagerId" "", "name" "" (a comma-separated list of ids).
 */
public class SPUtil {

    static final String FILE_NAME = "healthier_sp";

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * String, Integer, Boolean, Float and Long keep their type; any other value (a Double from
     * JSON, an id object) is stored as its text. A null value removes the key.
     */
    public static void setParam(Context context, String key, Object object) {
        if (context == null || key == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs(context).edit();
        if (object == null) {
            editor.remove(key);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, String.valueOf(object));
        }
        editor.apply();
    }

    /**
     * Returns the stored value converted to the type of defaultObject, or defaultObject when the
     * key is absent or can't be converted. A null default returns the raw stored value.
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        if (context == null || key == null) {
            return defaultObject;
        }
        Object value = prefs(context).getAll().get(key);
        if (value == null) {
            return defaultObject;
        }
        if (defaultObject == null || defaultObject.getClass().isInstance(value)) {
            return value;
        }
        if (defaultObject instanceof String) {
            return String.valueOf(value);
        }
        String text = String.valueOf(value).trim();
        try {
            if (defaultObject instanceof Boolean) {
                if ("true".equalsIgnoreCase(text) || "false".equalsIgnoreCase(text)) {
                    return Boolean.parseBoolean(text);
                }
                return defaultObject;
            }
            double number = value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(text);
            if (defaultObject instanceof Integer) {
                return (int) number;
            } else if (defaultObject instanceof Long) {
                return (long) number;
            } else if (defaultObject instanceof Float) {
                return (float) number;
            } else if (defaultObject instanceof Double) {
                return number;
            }
        } catch (NumberFormatException e) {
            return defaultObject;
        }
        return defaultObject;
    }
}
