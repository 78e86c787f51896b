/*
 * Sends debug messages to logcat under the fixed tag "WiFi".
 */
package www.wodewifi.cn.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "WiFi";

    public static void showLogcat(String msg) {
        Log.d(TAG, msg);
    }
}
