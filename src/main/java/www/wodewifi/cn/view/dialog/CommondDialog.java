/*
 * Shows a message with cancel and confirm buttons. Each button dismisses the dialog first and then
 * calls the matching listener method. Both handlers call the listener directly, so it must be
 * non-null.
 */
package www.wodewifi.cn.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import www.wodewifi.cn.R;

/**
 * A question with cancel and confirm buttons.
 */
public class CommondDialog extends Dialog {

    public CommondDialog(Activity activity, String content, OnClickListener listener) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_commond);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            dismiss();
            listener.onCancel();
        });
        findViewById(R.id.btn_sure).setOnClickListener(v -> {
            dismiss();
            listener.onSure();
        });
    }

    /**
     * onSure is called for the confirm button and onCancel for the cancel button.
     */
    public interface OnClickListener {
        void onSure();

        void onCancel();
    }
}
