/*
 * Runs the speed-test and cleaning tabs of MainActivity against real background threads. A local
 * HTTP server answers the delay probe, and files written to the emulated external storage feed the
 * APK scan. await mixes real sleeps with main-looper time, so both the threads and the posted UI
 * steps move forward. Some tests leave or destroy the screen in the middle of a task so that the
 * remaining work runs against a gone screen. Tool's size formatting and random helpers are checked
 * by value and range.
 */
package www.wodewifi.cn;

import android.Manifest;
import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import www.wodewifi.cn.ui.activity.MainActivity;
import www.wodewifi.cn.ui.entity.Package;
import www.wodewifi.cn.ui.fragement.CleanFragment;
import www.wodewifi.cn.util.Constant;
import www.wodewifi.cn.util.Tool;
import www.wodewifi.cn.view.dialog.CommondDialog;
import www.wodewifi.cn.view.dialog.FindWifiDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SpeedAndCleanTest extends AppTestBase {

    /**
     * Matches a formatted rate: either whole bytes or a value with exactly two decimals, then a
     * unit and "/s", e.g. "512B/s" or "1.25MB/s".
     */
    private static final String RATE = "\\d+(\\.\\d{2})?(B|KB|MB|GB)/s";

    private static MainActivity openTab(int tabId) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity, tabId);
        return activity;
    }

    /** ButterKnife's DebouncingOnClickListener re-enables clicks in a posted runnable, so idle after each. */
    private static void click(MainActivity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Polls (real sleep, then run the main looper forward by step) until cond holds or timeoutMs passes. */
    private static void await(BooleanSupplier cond, Duration step, long timeoutMs) throws InterruptedException {
        // The condition is checked before each wait, so a condition that is already true returns
        // at once. The final assertion reports a timeout once timeoutMs has passed.
        long end = System.currentTimeMillis() + timeoutMs;
        while (!cond.getAsBoolean() && System.currentTimeMillis() < end) {
            // The real sleep gives background threads time to run, which advancing the looper
            // alone does not do.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(step);
        }
        assertTrue("timed out", cond.getAsBoolean());
    }

    @Test
    public void speedTestMeasuresDelayThenShowsRates() throws Exception {
        MainActivity a = openTab(R.id.tv_tab_cesu);
        click(a, R.id.btn_cesu);
        // isWifiConnection is false after the base-class reset, so the button only shows a toast
        // and opens no confirmation dialog.
        assertEquals("请连接一个WIFI", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        AtomicInteger hits = new AtomicInteger();
        // Port 0 lets the system pick a free port, which is read back below for the delay URL. The
        // handler counts requests and sends a 200 with no body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            hits.incrementAndGet();
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        server.start();
        String oldUrl = Constant.DELAY_URL;
        try {
            // The probe is pointed at the local server, and the original URL is restored in the
            // finally block.
            Constant.DELAY_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/ping";
            Constant.isWifiConnection = true;
            click(a, R.id.btn_cesu);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof CommondDialog);
            dialog.findViewById(R.id.btn_sure).performClick();
            assertEquals("正在测速中", text(a, R.id.btn_cesu));

            // The delay probe runs off the main thread, so this polls with real sleeps until the
            // delay text reads like "37ms".
            await(() -> text(a, R.id.tv_delay).matches("\\d+ms"), Duration.ZERO, 10_000);
            assertEquals(1, hits.get());

            // The upload and download steps are timed on the main looper. 35 seconds of looper
            // time lets them finish and reset the button label.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(35));
            assertTrue(text(a, R.id.tv_upload), text(a, R.id.tv_upload).matches(RATE));
            assertTrue(text(a, R.id.tv_download), text(a, R.id.tv_download).matches(RATE));
            assertEquals("开始测速", text(a, R.id.btn_cesu));

            // A second screen starts a run and is destroyed once its delay is shown. Its remaining
            // timed steps then run against the destroyed screen.
            ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
            click(left.get(), R.id.tv_tab_cesu);
            click(left.get(), R.id.btn_cesu);
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
            await(() -> text(left.get(), R.id.tv_delay).matches("\\d+ms"), Duration.ZERO, 10_000);
            left.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(35));
        } finally {
            Constant.DELAY_URL = oldUrl;
            server.stop(0);
        }
    }

    @Test
    public void cleanFindsApksDeletesThemAndFinishes() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        // The two APKs, one in a subfolder, total 2048 + 1024 = 3072 bytes, shown as "3.00KB". The
        // 500-byte text file must not be counted.
        File apk1 = write(new File(root, "a.apk"), 2048);
        File apk2 = write(new File(root, "sub/b.apk"), 1024);
        File other = write(new File(root, "note.txt"), 500);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        MainActivity a = openTab(R.id.tv_tab_clean);
        click(a, R.id.btn_cleanAll);
        // Every formatted size ends in "B", so this waits until the scan has written a result of
        // any size.
        await(() -> text(a, R.id.tv_apk).endsWith("B"), Duration.ZERO, 10_000);
        assertEquals("3.00KB", text(a, R.id.tv_apk));

        // 21 seconds of looper time lets the scan stage finish and the button switch to its next
        // label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertEquals("立即优化", text(a, R.id.btn_cleanAll));
        click(a, R.id.btn_cleanAll);
        // Deletion happens within the click: both APKs are gone right after it, and the text file
        // stays.
        assertFalse(apk1.exists());
        assertFalse(apk2.exists());
        assertTrue(other.exists());

        // Each poll advances the looper by 200 ms, so the cleaning progress moves forward while
        // the real sleeps give background work its turn.
        await(() -> text(a, R.id.tv_hit).equals("清理完成，手机很健康"), Duration.ofMillis(200), 60_000);
        idle();
        int score = Integer.parseInt(text(a, R.id.tv_progress));
        assertTrue("score " + score, score >= 92 && score <= 95);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof FindWifiDialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void leavingDuringTheScanStopsTheWalk() throws Exception {
        write(new File(Environment.getExternalStorageDirectory(), "a.apk"), 10);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.tv_tab_clean);
        CountDownLatch left = new CountDownLatch(1);
        // packageList is replaced on the fragment at index 1. That fragment must be the
        // CleanFragment, or Field.set throws.
        Field found = CleanFragment.class.getDeclaredField("packageList");
        found.setAccessible(true);
        found.set(main.get().getSupportFragmentManager().getFragments().get(1), new ArrayList<Package>() {
            @Override
            public boolean add(Package p) {
                try {
                    left.await(); // the walk waits at its first find until the screen is gone
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                return super.add(p);
            }
        });
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
        // Uncaught exceptions from any thread, the scan thread included, are collected instead of
        // lost. The old handler is restored in finally.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            click(main.get(), R.id.btn_cleanAll);
            // The screen is destroyed while the scan is held at its first find, then released so
            // the walk carries on against a gone screen.
            main.pause().stop().destroy();
            left.countDown();
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                // Waits up to 10 seconds for each thread whose stack mentions ApkScanRunnable, so
                // crashes are checked only after the walk ends.
                if (Arrays.toString(t.getStackTrace()).contains("ApkScanRunnable")) t.join(10_000);
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(old);
        }
        assertEquals(Collections.emptyList(), crashes);
    }

    @Test
    public void toolFormatsSizesAndDrawsWithinItsRanges() {
        // Sizes below 1024 print as whole bytes. From 1024 up they print with two decimals, and
        // each factor of 1024 moves to the next unit.
        assertEquals("1023B", Tool.bytes2kb(1023));
        assertEquals("1.00KB", Tool.bytes2kb(1024));
        assertEquals("1.00MB", Tool.bytes2kb(1024 * 1024));
        assertEquals("1.00GB", Tool.bytes2kb(1024L * 1024 * 1024));
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < 2000; i++) {
            // Both bounds are inclusive: 2000 draws must stay within 5..8 and hit all four values,
            // and equal bounds return that bound.
            int n = Tool.createRandomNum(5, 8);
            assertTrue(n >= 5 && n <= 8);
            seen.add(n);
            long b = Tool.getRandomBytes();
            assertTrue(b >= 0 && b < Constant.totalBytes);
        }
        assertEquals(4, seen.size());
        assertEquals(2, Tool.createRandomNum(2, 2));
    }

    private static File write(File f, int size) throws Exception {
        // Parent folders are created first, so nested paths such as sub/b.apk can be written. The
        // content is size zero bytes.
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        return f;
    }
}
