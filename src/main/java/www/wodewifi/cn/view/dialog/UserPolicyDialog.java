/*
 * Presents the agreement as a dialog that only its two buttons can close; each button dismisses it
 * and then calls the listener.
 */
package www.wodewifi.cn.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import www.wodewifi.cn.R;
import www.wodewifi.cn.ad.util.Constants;
import www.wodewifi.cn.ad.util.SharedPreUtils;

/**
 * The user agreement and privacy summary shown at first start. Agreeing stores
 * Constants.IS_FIRST_START true before sure(); disagreeing calls exit().
 */
public class UserPolicyDialog extends Dialog {

    public UserPolicyDialog(Context context, OnDialogDismissListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_user_policy);
        // The back key and taps outside can't close it, so the user has to pick one of the two
        // buttons.
        setCancelable(false);
        findViewById(R.id.btn_sure).setOnClickListener(v -> {
            // Storing the flag before the callback means whatever sure() starts already sees it,
            // and GuideActivity skips the guide on later launches.
            SharedPreUtils.getInstance().putBoolean(Constants.IS_FIRST_START, true);
            dismiss();
            listener.sure();
        });
        findViewById(R.id.btn_exit).setOnClickListener(v -> {
            dismiss();
            listener.exit();
        });
    }

    public interface OnDialogDismissListener {
        void sure();

        void exit();
    }
}
