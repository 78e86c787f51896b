package www.wodewifi.cn.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import www.wodewifi.cn.R;

/**
 * Shown when a clean is done: a message and a button that calls the listener.
 */
public class FindWifiDialog extends Dialog {

    public FindWifiDialog(Activity activity, OnClickListener listener) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_find_wifi);
        findViewById(R.id.btn_sure).setOnClickListener(v -> {
            dismiss();
            listener.onClick();
        });
    }

    public interface OnClickListener {
        void onClick();
    }
}
