/*
 * Launch screen that runs a startup chain before opening the main screen. Until the stored
 * first-start flag is true, it shows a user-policy dialog first, and accepting it starts the
 * chain. On API 23 and above it requests three runtime permissions. The permission result then
 * leads to the first ad-switch request, either directly or after a retry dialog. The two switch
 * callbacks fill the shared flags in Constants, and the Tencent callback finally starts the main
 * screen.
 */
package www.wodewifi.cn.ad.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;

import com.by.zhangying.adhelper.ADHelper;
import com.by.zhangying.adhelper.dialog.PermissionDialog;
import com.by.zhangying.adhelper.https.ADRequestManager;
import com.by.zhangying.adhelper.https.listener.OnOFFListener;
import com.by.zhangying.adhelper.https.listener.OnTencentOFFListener;

import www.wodewifi.cn.R;
import www.wodewifi.cn.ad.util.Constants;
import www.wodewifi.cn.ad.util.SharedPreUtils;
import www.wodewifi.cn.ui.activity.MainActivity;
import www.wodewifi.cn.ui.base.BaseActivity;
import www.wodewifi.cn.view.dialog.UserPolicyDialog;

/**
 * 启动页
 */

public class LauncherActivity extends BaseActivity implements OnOFFListener, OnTencentOFFListener {

    /**
     * 权限数组
     */
    private final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};


    /**
     * Request code that ties the permission result back to this screen's own request.
     */
    private final int PERMISSION_CODE = 200;
    private String TAG = "LaunchActivity";
    /**
     * Permits a single retry dialog after a denial; it is cleared only when the user chooses to
     * retry.
     */
    private boolean isFirst = true;

    @Override
    protected int getContentId() {
        return R.layout.activity_launch;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A missing key reads as false, so the policy dialog appears until something stores true
        // under this key.
        boolean isFirstStart = SharedPreUtils.getInstance().getBoolean(Constants.IS_FIRST_START, false);
        if (!isFirstStart) {
            final UserPolicyDialog userPolicyDialog = new UserPolicyDialog(this, new UserPolicyDialog.OnDialogDismissListener() {
                @Override
                public void sure() {
                    // Runtime permission requests exist only from API 23; older devices got their
                    // permissions at install time and go straight to the switch request.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(PERMISSIONS, PERMISSION_CODE);

                    } else {
                        ADRequestManager.getInstance().requestOFF(LauncherActivity.this, Constants.APPID);
                    }
                }

                @Override
                public void exit() {
                }
            });
            userPolicyDialog.show();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(PERMISSIONS, PERMISSION_CODE);
            } else {
                ADRequestManager.getInstance().requestOFF(LauncherActivity.this, Constants.APPID);
            }
        }

    }


    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Results with any other request code are ignored.
        switch (requestCode) {
            case PERMISSION_CODE:
                // 是否拒绝并勾选不在提示
                boolean[] showRequestPermissions = new boolean[permissions.length];
                for (int i = 0; i < permissions.length; i++) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // The rationale call is guarded because it exists only from API 23.
                        showRequestPermissions[i] = shouldShowRequestPermissionRationale(permissions[i]);
                    }
                }
                onRequestPermissionsResult(permissions, grantResults, showRequestPermissions);
                break;
            default:
                break;
        }
    }

    /**
     * 请求权限结果
     */
    public void onRequestPermissionsResult(String[] permissions, int[] grantResults, boolean[] shouldShowRequestPermissionRationale) {
        // 用户已经弹出权限操作框后进行的逻辑处理
        int granted = 0;
        // Counts grants one by one. For example, with three permissions and two granted, granted
        // is 2, not 3, so the denial branch runs. If the request is interrupted, Android can
        // deliver empty arrays; then 0 equals 0 and the chain goes on.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted++;
            }
        }
        // Startup continues even with partial denial; the only difference is whether a retry
        // dialog appears first.
        if (granted == permissions.length) {
            ADRequestManager.getInstance().requestOFF(LauncherActivity.this, Constants.APPID);
        } else {
            if (isFirst) {
                PermissionDialog dialog = new PermissionDialog(this, new PermissionDialog.OnClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    @Override
                    public void onClick() {
                        // Cleared before re-requesting, so a second denial skips the dialog and
                        // goes straight to requestOFF.
                        isFirst = false;
                        requestPermissions(PERMISSIONS, PERMISSION_CODE);
                    }

                    @Override
                    public void onCancel() {
                        ADRequestManager.getInstance().requestOFF(LauncherActivity.this, Constants.APPID);
                    }
                });
                dialog.show();
            } else {
                ADRequestManager.getInstance().requestOFF(LauncherActivity.this, Constants.APPID);
            }
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Startup chain: requestOFF, then requestTencentOFF, then skipToMainActivity. Success or
     * failure of either request still moves to the next step.
     */
    @Override
    public void onOffSuccess(int OFF) {
        // Only the value 1 turns these ads on; 0 or any other value stores false.
        if (OFF == 1) {
            Constants.AD_JRTT_OFF = true;
        } else {
            Constants.AD_JRTT_OFF = false;
        }
        ADRequestManager.getInstance().requestTencentOFF(this, Constants.APPID);
    }


    @Override
    public void onOffFail(int code, String message) {
        // On failure the flag keeps its previous value, true by default, and the chain still moves
        // on.
        ADRequestManager.getInstance().requestTencentOFF(this, Constants.APPID);
    }

    private void skipToMainActivity() {
        // Must run after both switch callbacks, because it reads the flags they set.
        ADHelper.init(this, Constants.AD_JRTT_OFF, Constants.AD_Tencent_OFF, Constants.AD_SHOW_ORDER, Constants.getID());
        ADHelper.createPageFactory(this).showCoopenAD(this, () -> {
            startActivity(new Intent(LauncherActivity.this, MainActivity.class));
            // Finishing removes the launcher from the back stack, so Back from the main screen
            // does not return here.
            finish();
        });

    }

    @Override
    public void onTencentOffSuccess(int code) {
        // 1 means enabled; any other code disables Tencent ads.
        if (code == 1) {//开启
            Constants.AD_Tencent_OFF = true;
        } else {
            Constants.AD_Tencent_OFF = false;
        }
        skipToMainActivity();
    }

    @Override
    public void onTencentOffFail(int code, String message) {
        skipToMainActivity();
    }


}
