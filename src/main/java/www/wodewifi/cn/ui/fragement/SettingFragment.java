/*
 * Builds the settings screen: getContentId names its layout, an ad is placed into the bound ad
 * frame during initData, and row taps open other screens. The issue row starts IssueHelpActivity.
 * The user and yinsi rows both start WebActivity and differ only in the title and flg extras they
 * pass.
 */
package www.wodewifi.cn.ui.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.by.zhangying.adhelper.ADHelper;

import www.wodewifi.cn.R;
import www.wodewifi.cn.ui.activity.IssueHelpActivity;
import www.wodewifi.cn.ui.activity.WebActivity;
import www.wodewifi.cn.ui.base.BaseFragment;

public class SettingFragment extends BaseFragment {

    @BindView(R.id.ll_collection)
    RelativeLayout llCollection;
    @BindView(R.id.ll_yinsi)
    RelativeLayout llYinsi;
    @BindView(R.id.ll_user)
    RelativeLayout llUser;
    @BindView(R.id.ll_issue)
    RelativeLayout llIssue;
    @BindView(R.id.tv_version_code)
    TextView tvVersionCode;
    @BindView(R.id.frame_ad)
    FrameLayout frameAd;
    Unbinder unbinder;
    @Override
    protected int getContentId() {
        // This layout must hold every view ID that SettingFragment_ViewBinding looks up, or
        // binding throws.
        return R.layout.fragment_setting;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The ad helper is a process-wide singleton and receives the host activity and the frame
        // it should fill.
        ADHelper.getInstance().showInfoAD(getActivity(), frameAd,0);
    }


    @OnClick({R.id.ll_issue,  R.id.ll_user, R.id.ll_yinsi, R.id.ll_collection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_issue:
                Intent intent2 = new Intent(getContext(), IssueHelpActivity.class);
                startActivity(intent2);
                break;
            case R.id.ll_user:
                Intent intent3 = new Intent(getContext(), WebActivity.class);
                // flg is 2 for this row and 1 for the yinsi row, so both extra keys must match
                // what WebActivity reads.
                intent3.putExtra("title", "用户协议");
                intent3.putExtra("flg", 2);
                startActivity(intent3);
                break;
            case R.id.ll_yinsi:
                Intent intent1 = new Intent(getContext(), WebActivity.class);
                intent1.putExtra("title", "隐私声明");
                intent1.putExtra("flg", 1);
                startActivity(intent1);
                break;
        }
    }
}
