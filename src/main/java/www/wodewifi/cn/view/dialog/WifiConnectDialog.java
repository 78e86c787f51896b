/*
 * Shows the network's name and a password field. Confirm dismisses the dialog and hands the typed
 * text and the same WiFi object to the listener; cancel only dismisses.
 */
package www.wodewifi.cn.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import www.wodewifi.cn.R;
import www.wodewifi.cn.ui.entity.WiFi;

/**
 * Asks for the password of a secured network and hands it on with the network.
 */
public class WifiConnectDialog extends Dialog {

    /**
     * Set after construction through setListener; until then, confirm only closes the dialog.
     */
    private OnConnectListener mListener;

    public WifiConnectDialog(Context context, WiFi wifi) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_wifi_connect);
        ((TextView) findViewById(R.id.tv_wifi_name)).setText(wifi.getWifiName());
        EditText etPwd = findViewById(R.id.et_pwd);
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_sure).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                // The password is passed on exactly as typed, even if empty; nothing here checks
                // its length.
                mListener.onConnect(etPwd.getText().toString(), wifi);
            }
        });
    }

    public void setListener(OnConnectListener listener) {
        mListener = listener;
    }

    public interface OnConnectListener {
        void onConnect(String pwd, WiFi wifi);
    }
}
