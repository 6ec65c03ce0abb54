/*
 * Wraps SharedPreferences so callers can store a string under a file and a key. putBean serializes
 * an object with ObjectOutputStream, Base64-encodes the bytes without line breaks and writes them
 * as a string. getBean reverses those steps using the same flag. String lists go into the fixed
 * "list" file as an ArrayList, so getBean on that file can read them back.
 */
package com.prireria.food.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * SharedPreferences access: plain strings, and Serializable beans stored as Base64 of their Java
 * serialization.
 */
public class PreferenceHelper {
    /** File for the string lists, which take no file name. */
    private static final String LIST_FILE = "list";

    private static SharedPreferences prefs(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static String readString(Context context, String file, String key, String defValue) {
        return prefs(context, file).getString(key, defValue);
    }

    public static void write(Context context, String file, String key, String value) {
        // apply() writes to disk in the background but updates the in-memory preferences at once,
        // so a readString right after it in the same process already sees the new value.
        prefs(context, file).edit().putString(key, value).apply();
    }

    /**
     * bean must be Serializable.
     */
    public static void putBean(Context context, String file, String key, Object bean) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(bean);
            // Closing flushes the object stream's buffer into bytes, so toByteArray must come
            // after it to get the complete data.
            out.close();
            write(context, file, key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (IOException e) {
            throw new IException("can not store " + key, e);
        }
    }

    /**
     * The stored bean, or null when the key is absent or holds a plain string (logging out writes
     * "" under "user").
     */
    public static Object getBean(Context context, String file, String key) {
        String value = readString(context, file, key, null);
        if (value == null) {
            return null;
        }
        try {
            // Base64.decode throws IllegalArgumentException on malformed text, and the catch below
            // turns that into null, the same result as a missing key.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP)));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (IllegalArgumentException | IOException | ClassNotFoundException e) {
            return null;
        }
    }

    public static void putStrListValue(Context context, String key, List<String> list) {
        // Copying into an ArrayList makes the stored object Serializable, whichever List
        // implementation the caller passes in.
        putBean(context, LIST_FILE, key, new ArrayList<String>(list));
    }

    public static void removeStrList(Context context, String key) {
        prefs(context, LIST_FILE).edit().remove(key).apply();
    }
}
