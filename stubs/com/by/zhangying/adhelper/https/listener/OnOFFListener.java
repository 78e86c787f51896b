package com.by.zhangying.adhelper.https.listener;

/**
 * Stand-in for the ad SDK's switch callback; the app's own OnOFFListener is its shape.
 */
public interface OnOFFListener extends www.wodewifi.cn.ad.listener.OnOFFListener {
}
