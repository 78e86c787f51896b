/*
 * Application subclass. It initialises JLibrary in attachBaseContext, keeps itself in a static
 * field as a global Context, and sets up Umeng analytics with logging and encryption off and
 * automatic page collection.
 */
package www.wodewifi.cn.ui.base;

import android.app.Application;
import android.content.Context;

import com.bun.miitmdid.core.JLibrary;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class BaseApplication extends Application {


    /**
     * Set in onCreate, so getContext returns null until then.
     */
    private static Context sInstance;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // An initialisation failure is printed and swallowed, so the app continues to start.
        try {
            JLibrary.InitEntry(base);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        sInstance = this;


//        初始化友盟
        /**
         * 初始化common库
         * 参数1:上下文
         * 参数2:设备类型
         * 参数3:Push推送业务的secret
         */
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);

        UMConfigure.setLogEnabled(false);
        UMConfigure.setEncryptEnabled(false);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);


    }


    public static Context getContext() {
        return sInstance;
    }
}
