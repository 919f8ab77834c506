/*
 * Wraps one private SharedPreferences file. get and put choose the typed accessor from the runtime
 * type of the default or value: Boolean, Integer and Long have their own, and anything else is
 * treated as a String. Objects go through Java serialization and then Base64, and are stored as a
 * string under the key. Because get and readObject share that storage, a key should hold either a
 * plain value or an object, not both.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreferences 工具类：基本类型按默认值的类型读写，对象序列化后以Base64字符串保存
 */
public class SharedPrefsUtils {
    public final SharedPreferences prefs;

    public SharedPrefsUtils(Context context, String fileName) {
        // MODE_PRIVATE limits the file to this app. The same fileName always opens the same
        // backing preferences.
        prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public Object get(String key, Object defaultObject) {
        if (defaultObject instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return prefs.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return prefs.getLong(key, (Long) defaultObject);
        }
        // Null also lands here, so get(key, null) returns the stored string or null. The default
        // must be a Boolean, Integer, Long, String or null.
        return prefs.getString(key, (String) defaultObject);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, (String) value);
        }
        // apply updates memory at once and writes to disk in the background, without returning a
        // success result.
        editor.apply();
    }

    // 保存可序列化对象，传null时删除
    public void saveObject(String key, Object object) {
        if (object == null) {
            prefs.edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            // Closing flushes the stream, so bos holds the full serialized bytes before encoding.
            oos.close();
            prefs.edit().putString(key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT)).apply();
        } catch (Exception e) {
            // On failure, e.g. a non-Serializable object, nothing is written and any earlier value
            // under the key stays.
            Logger.e("SharedPrefsUtils", "保存对象失败：" + key + " " + e);
        }
    }

    public Object readObject(String key) {
        String value = prefs.getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            // Base64.DEFAULT is used on both sides, so the line breaks added on encode are
            // accepted on decode.
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (Exception e) {
            Logger.e("SharedPrefsUtils", "读取对象失败：" + key + " " + e);
            // A missing key, bad Base64 or a class that no longer deserializes all give null, the
            // same as a stored null.
            return null;
        }
    }
}
