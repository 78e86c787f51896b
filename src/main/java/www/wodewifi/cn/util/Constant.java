package www.wodewifi.cn.util;

/**
 * App-wide values shared by the WiFi screens, the speed test and the clean screen.
 */
public class Constant {

    /**
     * Set true by WifiStateChangedReceiver when a network connects; WifiFragment clears it on a
     * disconnection.
     */
    public static boolean isWifiConnection = false;

    /**
     * Key of the first-start boolean in SharedPreUtils, the same key as Constants.IS_FIRST_START.
     */
    public static String IS_FIRST_START = "IS_FIRST_START";

    /**
     * Top of the speed dial in bytes per second; Tool.getRandomBytes() stays below it.
     */
    public static float totalBytes = 20 * 1024 * 1024f;

    /**
     * The address whose round trip Tool.delayTime() measures.
     */
    public static String DELAY_URL = "http://www.baidu.com/";
}
