/*
 * Drives the app from its package launch intent through the guide pages, the launcher's policy
 * dialog and permission request, and into MainActivity. It prints what each screen shows along the
 * way. Each step passes the next Intent recorded by Robolectric to start, which builds and resumes
 * that activity and drains the main looper. The chain therefore only advances as far as each
 * screen actually starts the next one.
 */
package www.wodewifi.cn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import www.wodewifi.cn.ad.activity.LauncherActivity;
import www.wodewifi.cn.ui.activity.GuideActivity;
import www.wodewifi.cn.ui.activity.MainActivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host the first-start way and prints what each screen shows:
 * {@code mvn -q test -Dtest=AppStart}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends AppTestBase {

    @Test
    public void startTheApp() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launch intent's component must name GuideActivity, or this cast throws a
        // ClassCastException.
        GuideActivity guide = (GuideActivity) start(Class.forName(launch.getComponent().getClassName()), launch);
        ViewPager pager = guide.findViewById(R.id.viewPager);
        View startButton = null;
        // After the loop, startButton holds the start button of the last page whose fragment was
        // found, and that is the button clicked below.
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page);
            // Paging attaches fragments through posted work, so idling first makes sure the
            // current page's fragment and view exist before the search.
            idle();
            for (Fragment fragment : guide.getSupportFragmentManager().getFragments()) {
                // Each guide fragment carries its page index under "type", so page 2 matches the
                // fragment built with type 2.
                if (fragment.getArguments().getInt("type") == page) {
                    startButton = fragment.getView().findViewById(R.id.iv_start);
                    System.out.println("Guide page " + (page + 1) + ": start button " + (startButton.isShown() ? "shown" : "hidden"));
                }
            }
        }
        startButton.performClick();

        LauncherActivity launcher = (LauncherActivity) start(LauncherActivity.class, shadowOf(guide).getNextStartedActivity());
        Dialog policy = ShadowDialog.getLatestDialog();
        System.out.println("Launcher, policy dialog: " + texts(policy.getWindow().getDecorView()));
        policy.findViewById(R.id.btn_sure).performClick();
        // Agreeing to the policy is what triggers the permission request read here.
        ShadowActivity.PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
        System.out.println("Launcher asks for: " + String.join(", ", request.requestedPermissions) + " (granted)");
        // One PERMISSION_GRANTED is filled in per requested name, so three names give {GRANTED,
        // GRANTED, GRANTED}.
        int[] granted = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        launcher.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);

        Intent next = null;
        // Draining the queue keeps only the last started intent, which is expected to be the
        // MainActivity one.
        for (Intent intent; (intent = shadowOf(launcher).getNextStartedActivity()) != null; ) {
            next = intent;
        }
        MainActivity main = (MainActivity) start(MainActivity.class, next);
        System.out.println("MainActivity, WiFi tab: " + texts(main.getWindow().getDecorView()));
        assertTrue(launcher.isFinishing());
    }

    private static Activity start(Class<?> type, Intent intent) {
        @SuppressWarnings("unchecked")
        Activity activity = Robolectric.buildActivity((Class<Activity>) type, intent).setup().get();
        idle();
        System.out.println("== " + type.getSimpleName() + " started");
        return activity;
    }
}
