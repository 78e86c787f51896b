package com.by.zhangying.adhelper.https.listener;

/**
 * Stand-in for the ad SDK's second switch callback; a code of 1 means the switch is on.
 */
public interface OnTencentOFFListener {
    void onTencentOffSuccess(int code);

    void onTencentOffFail(int code, String msg);
}
