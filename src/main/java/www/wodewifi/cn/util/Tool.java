package www.wodewifi.cn.util;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

import www.wodewifi.cn.ui.eventBus.DelayEvent;

public class Tool {

    private static final Random RANDOM = new Random();

    /**
     * A readable size: B below 1 KB, then KB, MB and GB with two decimals.
     */
    public static String bytes2kb(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double size = bytes / 1024.0;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", size, units[unit]);
    }

    /**
     * Measures the round trip to Constant.DELAY_URL in ms and posts it as a DelayEvent. A failed
     * request posts the time it took to fail, so the speed test always goes on.
     */
    public static void delayTime() {
        long start = System.currentTimeMillis();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(Constant.DELAY_URL).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestMethod("HEAD");
            connection.getResponseCode();
        } catch (IOException e) {
            LogUtil.showLogcat("delayTime: " + e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        EventBus.getDefault().post(new DelayEvent(System.currentTimeMillis() - start));
    }

    /**
     * A random byte count from 0 up to, not including, Constant.totalBytes.
     */
    public static long getRandomBytes() {
        return (long) (RANDOM.nextFloat() * Constant.totalBytes);
    }

    /**
     * A random number from min to max, both included.
     */
    public static int createRandomNum(int min, int max) {
        return RANDOM.nextInt(max - min + 1) + min;
    }
}
