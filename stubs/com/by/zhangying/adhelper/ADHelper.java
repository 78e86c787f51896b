package com.by.zhangying.adhelper;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.by.zhangying.adhelper.helper.RewardVideoHelper;

/**
 * Stand-in for the ad SDK's entry point (the SDK is not served). It shows no ads: the ad slots
 * stay empty, and the splash and reward-video calls call their callback at once.
 */
public class ADHelper {

    private static final ADHelper INSTANCE = new ADHelper();

    public static void init(Context context, boolean jrttOn, boolean tencentOn, int showOrder, String ids) {
    }

    public static ADHelper getInstance() {
        return INSTANCE;
    }

    public static PageFactory createPageFactory(Activity activity) {
        return new PageFactory();
    }

    public void showInfoAD(Activity activity, FrameLayout container, int padding) {
    }

    public void showLeftInfoAD(Activity activity, FrameLayout container, int padding) {
    }

    public void destroyInfoAD() {
    }

    public void showBannerAD(Activity activity, FrameLayout container) {
    }

    public void destroyBannerAD() {
    }

    public void showVideoAD(Activity activity, RewardVideoHelper.OnRewardVideoListener listener) {
        listener.onVideoClose();
    }

    public static class PageFactory {

        public void showCoopenAD(Activity activity, OnCoopenListener listener) {
            listener.onNext();
        }
    }

    public interface OnCoopenListener {
        void onNext();
    }
}
