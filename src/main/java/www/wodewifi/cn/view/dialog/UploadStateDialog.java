/*
 * Shows a dialog with no title bar, holding the given text and no buttons. Closing it is left to
 * the caller through dismiss(), or to the back key, since it stays cancelable.
 */
package www.wodewifi.cn.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import www.wodewifi.cn.R;

/**
 * A loading dialog with a spinner and the given text.
 */
public class UploadStateDialog extends Dialog {

    public UploadStateDialog(Context context, String text) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_upload_state);
        ((TextView) findViewById(R.id.tv_content)).setText(text);
    }
}
