package com.by.zhangying.adhelper.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for the ad SDK's permission dialog: it says why the permissions are asked for, and
 * its buttons ask again (onClick) or go on without them (onCancel).
 */
public class PermissionDialog extends AlertDialog {

    public PermissionDialog(Context context, OnClickListener listener) {
        super(context);
        setCancelable(false);
        setMessage("应用需要电话、存储和位置权限才能扫描WiFi和清理手机。");
        setButton(BUTTON_POSITIVE, "重新授权", (dialog, which) -> listener.onClick());
        setButton(BUTTON_NEGATIVE, "继续", (dialog, which) -> listener.onCancel());
    }

    public interface OnClickListener {
        void onClick();

        void onCancel();
    }
}
