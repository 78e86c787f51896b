/*
 * Hosts four tab fragments in R.id.fl_container and switches among them with hide and show instead
 * of replace, so each fragment keeps its view and state once it has been shown. showTab is the
 * single path for a switch: it recolours the four tab labels, hides the fragment in
 * mCurrentFragment, adds or shows the chosen one, and records it. initWidget opens tab 0, and each
 * tab label's click calls showTab with that tab's index.
 */
package www.wodewifi.cn.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.wodewifi.cn.R;
import www.wodewifi.cn.ui.base.BaseActivity;
import www.wodewifi.cn.ui.fragement.CeSuFragment;
import www.wodewifi.cn.ui.fragement.CleanFragment;
import www.wodewifi.cn.ui.fragement.SettingFragment;
import www.wodewifi.cn.ui.fragement.WifiFragment;

/**
 * The main screen: a fragment container over the WiFi, 测速, 清理 and 设置 tabs.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.tv_tab_wifi)
    TextView tvTabWifi;
    @BindView(R.id.tv_tab_cesu)
    TextView tvTabCesu;
    @BindView(R.id.tv_tab_clean)
    TextView tvTabClean;
    @BindView(R.id.tv_tab_setting)
    TextView tvTabSetting;

    /**
     * The order must match the tabs array in showTab and the indices in onViewClicked: 0
     * WifiFragment, 1 CeSuFragment, 2 CleanFragment, 3 SettingFragment.
     */
    private final Fragment[] mFragments = {new WifiFragment(), new CeSuFragment(), new CleanFragment(), new SettingFragment()};
    /**
     * Null until the first showTab, so that first call has nothing to hide.
     */
    private Fragment mCurrentFragment;

    @Override
    protected int getContentId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        showTab(0);
    }

    @OnClick({R.id.tv_tab_wifi, R.id.tv_tab_cesu, R.id.tv_tab_clean, R.id.tv_tab_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_wifi:
                showTab(0);
                break;
            case R.id.tv_tab_cesu:
                showTab(1);
                break;
            case R.id.tv_tab_clean:
                showTab(2);
                break;
            case R.id.tv_tab_setting:
                showTab(3);
                break;
        }
    }

    private void showTab(int index) {
        TextView[] tabs = {tvTabWifi, tvTabCesu, tvTabClean, tvTabSetting};
        for (int i = 0; i < tabs.length; i++) {
            // Only the tab at index gets menu_navi_check. For example, showTab(2) colours
            // tvTabClean and greys the other three.
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.menu_navi_check : R.color.gray));
        }
        Fragment fragment = mFragments[index];
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        }
        // A fragment is added only on its first selection and shown after that. Selecting the
        // current tab again hides and shows the same fragment in one transaction.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_container, fragment);
        }
        transaction.commit();
        // Recorded so that the next call hides this fragment.
        mCurrentFragment = fragment;
    }
}
