package com.by.zhangying.adhelper.https;

import android.app.Activity;

import com.by.zhangying.adhelper.https.listener.OnOFFListener;
import com.by.zhangying.adhelper.https.listener.OnTencentOFFListener;

/**
 * Stand-in for the ad SDK's switch requests. There is no ad server to ask, so each request
 * answers through the caller's fail callback and the switches keep their current values.
 */
public class ADRequestManager {

    private static final ADRequestManager INSTANCE = new ADRequestManager();

    public static ADRequestManager getInstance() {
        return INSTANCE;
    }

    public void requestOFF(Activity activity, String appId) {
        ((OnOFFListener) activity).onOffFail(-1, "no ad server");
    }

    public void requestTencentOFF(Activity activity, String appId) {
        ((OnTencentOFFListener) activity).onTencentOffFail(-1, "no ad server");
    }
}
