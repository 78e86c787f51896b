/*
 * Covers the first-run chain: the guide pager, the launcher's policy dialog and permission
 * request, and tab switching in MainActivity. The IS_FIRST_START flag in SharedPreUtils decides
 * whether the guide and the policy dialog appear, and some tests set it directly to reach the
 * later path. started drains the launcher's queue of started intents, so each check sees what a
 * single step launched.
 */
package www.wodewifi.cn;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.by.zhangying.adhelper.dialog.PermissionDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import www.wodewifi.cn.ad.activity.LauncherActivity;
import www.wodewifi.cn.ad.util.Constants;
import www.wodewifi.cn.ad.util.SharedPreUtils;
import www.wodewifi.cn.ui.activity.GuideActivity;
import www.wodewifi.cn.ui.activity.MainActivity;
import www.wodewifi.cn.ui.event.GuideEvent;
import www.wodewifi.cn.ui.fragement.CeSuFragment;
import www.wodewifi.cn.ui.fragement.CleanFragment;
import www.wodewifi.cn.ui.fragement.SettingFragment;
import www.wodewifi.cn.ui.fragement.WifiFragment;
import www.wodewifi.cn.view.dialog.UserPolicyDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The guide, the launcher's start-up chain and the main screen's tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

    /**
     * Short names for the per-permission results passed to onRequestPermissionsResult.
     */
    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    private static final int DENIED = PackageManager.PERMISSION_DENIED;

    @Test
    public void guidePagesMoveOnAndStartOpensTheLauncher() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());

        // Each GuideEvent moves the pager one page on, so two posts go from page 0 to page 2, the
        // last of the three.
        EventBus.getDefault().post(new GuideEvent());
        EventBus.getDefault().post(new GuideEvent());
        idle();
        assertEquals(2, pager.getCurrentItem());

        Fragment lastPage = null;
        for (Fragment fragment : guide.getSupportFragmentManager().getFragments()) {
            // The last page is the fragment whose "type" argument is 2, and its start button
            // leaves the guide.
            if (fragment.getArguments().getInt("type") == 2) lastPage = fragment;
        }
        lastPage.getView().findViewById(R.id.iv_start).performClick();
        assertEquals(LauncherActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void guideGoesStraightOnOnceTheFirstStartIsStored() {
        // With the flag already stored, the guide skips its pages and forwards to the launcher
        // during setup.
        SharedPreUtils.getInstance().putBoolean(Constants.IS_FIRST_START, true);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(LauncherActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void launcherAgreedAndGrantedOpensMainActivity() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy instanceof UserPolicyDialog);
        // Agreeing stores IS_FIRST_START as true, the same flag that later skips the guide and the
        // dialog.
        policy.findViewById(R.id.btn_sure).performClick();
        assertTrue(SharedPreUtils.getInstance().getBoolean(Constants.IS_FIRST_START, false));

        ShadowActivity.PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
        assertEquals(3, request.requestedPermissions.length);
        // With all three permissions granted, the launcher goes straight to MainActivity and
        // finishes.
        launcher.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{GRANTED, GRANTED, GRANTED});

        assertTrue(started(launcher).contains(MainActivity.class.getName()));
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void launcherExplainsARefusalOnceThenGoesOn() {
        SharedPreUtils.getInstance().putBoolean(Constants.IS_FIRST_START, true);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Once agreement is stored, the launcher asks for permissions without showing any dialog.
        assertNull("no policy dialog once agreed", ShadowDialog.getLatestDialog());
        ShadowActivity.PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
        String[] permissions = request.requestedPermissions;

        // A single refusal, the second of three, brings up the explanation dialog instead of
        // moving on.
        launcher.onRequestPermissionsResult(request.requestCode, permissions, new int[]{GRANTED, DENIED, GRANTED});
        Dialog explain = ShadowDialog.getLatestDialog();
        assertTrue(explain instanceof PermissionDialog);
        assertFalse(started(launcher).contains(MainActivity.class.getName()));

        ((PermissionDialog) explain).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        // The explanation's positive button asks again, using request code 200.
        assertEquals(200, shadowOf(launcher).getLastRequestedPermission().requestCode);
        launcher.onRequestPermissionsResult(200, permissions, new int[]{DENIED, DENIED, DENIED});
        // A second refusal, even of all three, shows no further dialog: the latest dialog is still
        // the explanation, and the launcher moves on to MainActivity anyway.
        assertTrue("asked once only", ShadowDialog.getLatestDialog() == explain);
        assertTrue(started(launcher).contains(MainActivity.class.getName()));
    }

    @Test
    public void launcherStopsWhenThePolicyIsRefused() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Refusing the policy stores nothing, asks for no permission and starts nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
        assertFalse(SharedPreUtils.getInstance().getBoolean(Constants.IS_FIRST_START, false));
        assertNull(shadowOf(launcher).getLastRequestedPermission());
        assertTrue(started(launcher).isEmpty());
    }

    @Test
    public void eachTabShowsItsFragment() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] tabs = {R.id.tv_tab_wifi, R.id.tv_tab_cesu, R.id.tv_tab_clean, R.id.tv_tab_setting};
        Class<?>[] fragments = {WifiFragment.class, CeSuFragment.class, CleanFragment.class, SettingFragment.class};
        int checked = main.getResources().getColor(R.color.menu_navi_check);
        int gray = main.getResources().getColor(R.color.gray);
        // Tabs are clicked from the settings tab back to the WiFi tab. After each click, exactly
        // the matching fragment is visible and only the clicked tab's text uses the checked
        // colour.
        for (int i = tabs.length - 1; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            idle();
            for (int j = 0; j < tabs.length; j++) {
                Fragment shown = visibleFragment(main);
                assertEquals(fragments[i], shown.getClass());
                assertEquals(j == i ? checked : gray, ((TextView) main.findViewById(tabs[j])).getCurrentTextColor());
            }
        }
    }

    /**
     * Returns the single visible fragment, or null when none is visible. The test fails if two are
     * visible at once.
     */
    private static Fragment visibleFragment(MainActivity main) {
        Fragment visible = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                assertNull("one fragment at a time", visible);
                visible = fragment;
            }
        }
        return visible;
    }

}
