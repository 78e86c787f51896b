/*
 * Process-wide wrapper around the preferences file named "wifi". One lazily created instance reads
 * through a single SharedPreferences and writes through one shared Editor. Each put commits at
 * once, so the value is on disk before the call returns.
 */
package www.wodewifi.cn.ad.util;

import android.content.Context;
import android.content.SharedPreferences;

import www.wodewifi.cn.ui.base.BaseApplication;

/**
 * 存储共享文件
 */

public class SharedPreUtils {
    private static final String SHARED_NAME = "wifi";
    private SharedPreferences sharedReadable;
    private SharedPreferences.Editor sharedWritable;

    private static SharedPreUtils sInstance;

    private SharedPreUtils() {
        // Uses the application context, so BaseApplication must be set up before the first
        // getInstance call.
        sharedReadable = BaseApplication.getContext().getSharedPreferences(SHARED_NAME, Context.
                MODE_MULTI_PROCESS);
        sharedWritable = sharedReadable.edit();
    }

    public static SharedPreUtils getInstance() {
        // The check is repeated inside the lock, so two threads racing on first use still build
        // only one instance.
        if (sInstance == null) {
            synchronized (SharedPreUtils.class) {
                if (sInstance == null) {
                    sInstance = new SharedPreUtils();
                }
            }
        }
        return sInstance;
    }


    public String getString(String key) {
        // An absent key yields an empty string, not null.
        return sharedReadable.getString(key, "");
    }
    public String getEndTime(String key) {
        // An absent key yields "0" instead of an empty string.
        return sharedReadable.getString(key, "0");
    }

    public void putString(String key, String string) {
        sharedWritable.putString(key, string);
        // commit writes synchronously on the calling thread, and each put is committed on its own.
        sharedWritable.commit();
    }

    public void putInt(String key, int value) {
        sharedWritable.putInt(key, value);
        sharedWritable.commit();
    }

    public void putBoolean(String key, boolean value) {
        sharedWritable.putBoolean(key, value);
        sharedWritable.commit();
    }

    public int getInt(String key, int defValue) {
        return sharedReadable.getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sharedReadable.getBoolean(key, defValue);
    }


}
