/*
 * Central startup and ad configuration. The two provider on/off flags are mutable and start true;
 * LauncherActivity overwrites them from the network switch callbacks before passing them to
 * ADHelper.init, together with the priority value and the id string built by getID. Also holds the
 * first-start preference key and the policy and promotion URLs.
 */
package www.wodewifi.cn.ad.util;

public class Constants {
    public static final String APPID = "YOUR_APP_ID";

    /**
     * Written from the network callbacks; keeps its default when a switch request fails.
     */
    public static boolean AD_JRTT_OFF = true;
    public static boolean AD_Tencent_OFF = true;
    //日期分界线
    public static String YMD = "15/12/2020";

    /**
     * Key for the boolean that LauncherActivity reads to decide whether to show the policy dialog.
     */
    public static String IS_FIRST_START = "IS_FIRST_START";

    /**
     * Passed unchanged to ADHelper.init as the ad priority setting.
     */
    public static int AD_SHOW_ORDER = 4;//广告优先级


    public static final String JRTT_APP_ID = "YOUR_JRTT_APP_ID";
    public static String JRTT_VIDEO_ID = "945539667";
    public static String JRTT_INFO_FLOW_ID = "945068076";
    public static String JRTT_SCREEN_ID = "941212608";
    public static String JRTT_COOPEN_ID = "887302242";
    public static String JRTT_BANNER_ID = "945539668";
    public static String JRTT_INFO_FLOW_LEFT_ID = "945068188";//底部信息流广告


    //腾讯广告id
    public static final String TencentAppId                 = "YOUR_TENCENT_APP_ID";
    public static final String Tencent_SCREEN_ID            = "7040496226009117";
    public static final String Tencent_VIDEO_ID             = "3051349427336618";  //激励视频
    public static       String Tencent_INFO_FLOW_ID         = "7091042437335739";
    public static final String Tencent_COOPEN_ID            = "8091441457431316";
    public static final String Tencent_Banner_ID            = "7031542477333772";
    public static final String Tencent_INFO_FLOW_LEFT_ID    = "2091143467934726";//底部 信息流

    public static final String Url_User_XieYi = "http://i7q.cn/5PM5kd";
    public static final String Url_YinSi = "https://short.goldenad.net/1234567890";
    public static final String Url_TUIA = "https://engine.raisinsta.com/index/activity?appKey=YOUR_APP_KEY&adslotId=260820";

    /**
     * Joins fourteen ids with hyphens: the seven Tencent values first, then the seven JRTT values,
     * in the appended order, with no trailing separator.
     */
    public static String getID() {
        StringBuilder id = new StringBuilder();
        //腾讯id
        return (id.append(TencentAppId).append("-").append(Tencent_COOPEN_ID).append("-").append(Tencent_Banner_ID).append("-").append(Tencent_SCREEN_ID).append("-").append(Tencent_VIDEO_ID).append("-").append(Tencent_INFO_FLOW_ID).append("-").append(Tencent_INFO_FLOW_LEFT_ID).append("-")//腾讯id
                //头条id
                .append(JRTT_APP_ID).append("-").append(JRTT_COOPEN_ID).append("-").append(JRTT_BANNER_ID).append("-").append(JRTT_SCREEN_ID).append("-").append(JRTT_VIDEO_ID).append("-").append(JRTT_INFO_FLOW_ID).append("-").append(JRTT_INFO_FLOW_LEFT_ID)).toString();
    }
}
