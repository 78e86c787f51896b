/*
 * Shows a dialog with no title bar that holds the given hint text; its one button only dismisses
 * it, with no callback to the caller.
 */
package www.wodewifi.cn.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import www.wodewifi.cn.R;

/**
 * A message with an OK button.
 */
public class HintDialog extends Dialog {

    public HintDialog(Context context, String hint) {
        super(context);
        // This has to come before setContentView, or the window feature request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_hint);
        ((TextView) findViewById(R.id.tv_content)).setText(hint);
        findViewById(R.id.btn_sure).setOnClickListener(v -> dismiss());
    }
}
