/*
 * Holds ad-related static settings and small helpers. Other code reads the ad-provider selection
 * codes, ad slot ids and a date cutoff from here. It also formats today's date, reads and writes
 * per-type provider choices through SharedPreUtils, and converts screen metrics. The date check
 * stores its result in the static isShow field as well as returning it.
 */
package www.wodewifi.cn.ad.util;

import android.content.Context;
import android.util.DisplayMetrics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AD {

    //当前日期是否已过分界日期
    public static boolean isShow;

    public static final String APPID = "YOUR_APP_ID";
    /**
     * Mutable and starts empty.
     */
    public static  String devceid_id = "";

    //日期分界线
    public static String YMD = "10/11/2021";


    //开关广告
    public static boolean AD_JRTT_OFF = true;

    public static final int JRTT = 1;
    public static final int Tencent = 2;

    /**
     * Each sort value names a provider code: JRTT (1) or Tencent (2).
     */
    public static final int AD_BANNER_SORT = JRTT;//banner 广告 1----头条，2----腾讯
    public static final int AD_INFO_SORT = JRTT;//帖子信息流广告 1----头条，2----腾讯
    public static final int AD_VIDEO_SORT = JRTT;//视频广告 1----头条，2----腾讯
    public static final int AD_COOPEN_SORT = JRTT;//开屏广告 1----头条，2----腾讯
    public static final int AD_INFO_LEFT_SORT = JRTT;//底部信息流广告 1----头条，2----腾讯



    /**
     * Type keys for ad slots; BANNER and Banner are separate keys with different string values.
     */
    public static final String BANNER = "BANNER";
    public static final String Coopen = "COOPEN";
    public static final String INFO = "INFO";
    public static final String InfoLeft = "InfoLeft";
    public static final String Banner = "Banners";
    public static final String VIDEO = "VIDEO";

    public static final String TENCENT_COOPEN_ID = "2031032457368288";
    public static final String TENCENT_INFO_FLOW_ID = "1091337407366498";
    public static final String TENCENT_BANNER_ID = "9051836407864386";
    public static final String TENCENT_INFO_FLOW_LEFT_ID = "4011733467762485";
    public static final String TENCENT_REWARD_VIDEO_ID = "4031236427364392";
    public static final String TENCENT_APP_ID = "YOUR_TENCENT_APP_ID";
    public static final String JRTT_APP_ID = "YOUR_JRTT_APP_ID";
    public static final String JRTT_APP_BANNER = "945539668";
    public static final String JRTT_APP_INFO_FLOW = "945068076";
    public static final String JRTT_APP_OPEN = "887302242";
    public static final String JRTT_APP_LEFT_INFO_FLOW = "945068188";
    public static final String JRTT_APP_VIDEO = "945539667";


    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static String getMonth() {
        // Calendar.MONTH counts from 0, so 1 is added. For example, index 2 becomes "3" and is
        // padded to "03".
        String s = String.valueOf((Calendar.getInstance().get(Calendar.MONTH) + 1));
        if (s.length() == 1) {
            s = "0" + s;
        }
        return s;
    }

    public static String getDay() {
        String s = String.valueOf((Calendar.getInstance().get(Calendar.DAY_OF_MONTH)));
        if (s.length() == 1) {
            s = "0" + s;
        }
        return s;
    }


    public static String getCurrentDate() {

        // Joins the parts as year-month-day with hyphens, giving zero-padded month and day.
        return getYear() + "-" + getMonth() + "-" + getDay();
    }


    public static int getShareValue(String type) {
        // When no value is stored for this type, the result defaults to JRTT (1).
        return SharedPreUtils.getInstance().getInt(type, AD.AD_INFO_SORT);
    }

    public static void setShareValue(String type, int sort) {
        SharedPreUtils.getInstance().putInt(type, sort);
    }


    /**
     * 判断当前日期是否晚于 {@link #YMD}
     */
    public static boolean isShowGoldLayout() {
        String current = YMD;
        // Day comes first in this pattern, so the string reads as day, then month, then year.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        Date d2 = null;
        try {
            d2 = format.parse(current);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date now = new Date();
        // Strictly after: any moment later than midnight at the start of the cutoff day counts, so
        // the cutoff day itself already returns true.
        if (now.after(d2)) {
            isShow = true;
        } else {
            isShow = false;
        }
        return isShow;
    }


    public static int getScreenWidth(Context c) {
        DisplayMetrics dm = c.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context c) {
        DisplayMetrics dm = c.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }


    /**
     * 像素转换
     *
     * @param px 像素
     */
    public static int px2dip(Context context, float px) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest value. For example, 45 px at density
        // 2.0 gives 22.5 + 0.5, which truncates to 23.
        return (int) (px / scale + 0.5f);
    }
}
