/*
 * Shows the activity_issue_help layout and closes itself when the back image is tapped.
 */
package www.wodewifi.cn.ui.activity;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import www.wodewifi.cn.R;
import www.wodewifi.cn.ui.base.BaseActivity;

/**
 * The help page: plain text on using the app's tabs.
 */
public class IssueHelpActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected int getContentId() {
        return R.layout.activity_issue_help;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // This is the only behaviour beyond showing the layout.
        finish();
    }
}
