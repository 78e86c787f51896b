/*
 * Decides at launch whether to show the guide. Once SharedPreUtils holds Constants.IS_FIRST_START
 * as true, it forwards to LauncherActivity and finishes. Otherwise it shows a ViewPager of
 * GuideFragment pages. A page advances only when some other code posts a GuideEvent on EventBus,
 * and the activity registers for that event only when it actually builds the pager.
 */
package www.wodewifi.cn.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.wodewifi.cn.R;
import www.wodewifi.cn.ad.activity.LauncherActivity;
import www.wodewifi.cn.ad.util.Constants;
import www.wodewifi.cn.ad.util.SharedPreUtils;
import www.wodewifi.cn.ui.base.BaseActivity;
import www.wodewifi.cn.ui.event.GuideEvent;
import www.wodewifi.cn.ui.fragement.GuideFragment;

/**
 * The launcher: three guide pages before the first start, straight on to LauncherActivity after.
 */
public class GuideActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private static final int PAGE_COUNT = 3;

    @Override
    protected int getContentId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The default of false means a fresh install with no stored flag sees the guide.
        if (SharedPreUtils.getInstance().getBoolean(Constants.IS_FIRST_START, false)) {
            startActivity(LauncherActivity.class);
            finish();
            // The return keeps the pager and the EventBus registration from being set up for an
            // activity that is already finishing.
            return;
        }
        EventBus.getDefault().register(this);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Bundle arguments = new Bundle();
                // Each page gets its own index, 0 to PAGE_COUNT - 1, under the "type" argument
                // key.
                arguments.putInt("type", position);
                GuideFragment fragment = new GuideFragment();
                fragment.setArguments(arguments);
                return fragment;
            }

            @Override
            public int getCount() {
                return PAGE_COUNT;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverBus(GuideEvent guideEvent) {
        // Moves one page forward on the main thread. On the last page, index 2, the request for
        // item 3 lies beyond getCount(), and ViewPager clamps it to the last page.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }
}
