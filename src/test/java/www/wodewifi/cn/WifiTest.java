/*
 * Exercises the WiFi side of the app using Robolectric's WifiManager shadow and hand-built system
 * broadcasts. It covers the receiver turning broadcasts into EventBus events, the network list on
 * MainActivity, connecting and disconnecting from WifiDetailActivity, and the timed rows of
 * NetSafeActivity. Each broadcast is followed by draining the main looper, and delayed UI updates
 * are reached by advancing looper time in seconds. One test destroys a detail screen while it is
 * connecting and checks that its delayed connecting dialog never appears. WifiUtils' encryption
 * and address helpers are checked directly.
 */
package www.wodewifi.cn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import android.os.Looper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import www.wodewifi.cn.ui.activity.MainActivity;
import www.wodewifi.cn.ui.activity.NetSafeActivity;
import www.wodewifi.cn.ui.activity.WifiDetailActivity;
import www.wodewifi.cn.ui.entity.WiFi;
import www.wodewifi.cn.ui.eventBus.WiFiPwdError;
import www.wodewifi.cn.ui.eventBus.WifiConnection;
import www.wodewifi.cn.ui.eventBus.WifiDisabled;
import www.wodewifi.cn.ui.eventBus.WifiDisconnection;
import www.wodewifi.cn.ui.eventBus.WifiEnabled;
import www.wodewifi.cn.util.Constant;
import www.wodewifi.cn.util.ReceiverUtil;
import www.wodewifi.cn.util.WifiUtils;
import www.wodewifi.cn.view.dialog.UploadStateDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WifiTest extends AppTestBase {

    public static class Events {
        final List<Object> got = new ArrayList<>();
        @Subscribe public void on(WifiEnabled e) { got.add(e); }
        @Subscribe public void on(WifiDisabled e) { got.add(e); }
        @Subscribe public void on(WifiConnection e) { got.add(e); }
        @Subscribe public void on(WifiDisconnection e) { got.add(e); }
        @Subscribe public void on(WiFiPwdError e) { got.add(e); }
    }

    /**
     * Both fields are read per test instance, after Robolectric has built that test's application.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final WifiManager wm = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);

    private static void advance(int seconds) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds)); }

    /**
     * Idling after sending lets registered receivers run before the caller checks anything.
     */
    private void send(Intent i) { ctx.sendBroadcast(i); idle(); }

    private void sendWifiState(int state) {
        send(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, state));
    }

    private void sendNetwork(boolean connected) {
        // Builds a WIFI-type NetworkInfo whose detailed and coarse states agree, either connected
        // or disconnected, and carries it in the network-state broadcast.
        NetworkInfo info = ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        send(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, info));
    }

    private void sendPwdError() {
        // An authentication error in a supplicant-state broadcast, which the app reports as a
        // wrong password.
        send(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, WifiManager.ERROR_AUTHENTICATING));
    }

    private static ScanResult scan(String ssid, String caps, int level) {
        ScanResult r = new ScanResult();
        r.SSID = ssid;
        r.capabilities = caps;
        r.level = level;
        return r;
    }

    private static WiFi wifi(String name, int level, int type, boolean connection) {
        WiFi w = new WiFi();
        w.setWifiName(name);
        w.setLevel(level);
        w.setType(type);
        w.setConnection(connection);
        w.setSpeed(72);
        w.setIp(0x0A01A8C0); // 192.168.1.10
        w.setMac("aa:bb:cc:dd:ee:ff");
        return w;
    }

    private MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** ButterKnife's debouncing listener re-enables clicks through a post: run it. */
    private static void click(View v) { v.performClick(); idle(); }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void receiverTurnsBroadcastsIntoEvents() {
        // The broadcasts are sent after MainActivity has started, and the events must arrive in
        // exactly the order they were sent.
        startMain();
        Events events = new Events();
        EventBus.getDefault().register(events);

        sendWifiState(WifiManager.WIFI_STATE_ENABLED);
        sendWifiState(WifiManager.WIFI_STATE_DISABLED);
        sendNetwork(true);
        // A connected-network broadcast also sets the global Constant.isWifiConnection.
        assertTrue(Constant.isWifiConnection);
        sendNetwork(false);
        sendPwdError();

        List<Class<?>> kinds = new ArrayList<>();
        for (Object e : events.got) kinds.add(e.getClass());
        assertEquals(Arrays.asList(WifiEnabled.class, WifiDisabled.class, WifiConnection.class,
                WifiDisconnection.class, WiFiPwdError.class), kinds);
    }

    @Test
    public void wifiListShowsOthersAndConnectedName_rowOpensDetail() {
        wm.setWifiEnabled(true);
        // Three networks are set up: two secured and one open with only [ESS]. The connection info
        // marks Home as the current network.
        shadowOf(wm).setScanResults(Arrays.asList(
                scan("Home", "[WPA2-PSK-CCMP][ESS]", -40),
                scan("Cafe", "[WPA2-PSK-CCMP][ESS]", -65),
                scan("Free", "[ESS]", -75)));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf(wm).setConnectionInfo(info);
        MainActivity main = startMain();

        sendNetwork(true);
        sendWifiState(WifiManager.WIFI_STATE_ENABLED);
        // The list refresh is delayed on the main looper, and three seconds of looper time lets it
        // run.
        advance(3);

        View root = main.findViewById(R.id.fl_container);
        assertEquals("Home", text(root, R.id.tv_wifi_name));
        assertEquals("WIFI已连接", text(root, R.id.tv_wifi_status));
        RecyclerView list = root.findViewById(R.id.recyclerView);
        // The connected network appears in the header, not in the list, so three scan results give
        // two rows.
        assertEquals(2, list.getAdapter().getItemCount());
        // RecyclerView creates row views only during layout, so it is measured and laid out by
        // hand before its children are read.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getChildCount());
        assertEquals("Cafe", text(list.getChildAt(0), R.id.tv_wifi_name));
        assertEquals("Free", text(list.getChildAt(1), R.id.tv_wifi_name));

        list.getChildAt(1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WifiDetailActivity.class.getName(), next.getComponent().getClassName());
        WiFi picked = (WiFi) next.getSerializableExtra("wifi");
        assertEquals("Free", picked.getWifiName());
        // Capabilities of "[ESS]" alone count as open, and the opened row is not the connected
        // one.
        assertEquals(WifiUtils.TYPE_OPEN, picked.getType());
        assertFalse(picked.isConnection());

        sendNetwork(false);
        advance(3);
        assertEquals("未连接", text(root, R.id.tv_wifi_status));
        // Once disconnected, Home is back in the list, giving all three rows.
        assertEquals(3, list.getAdapter().getItemCount());

        // With no scan results at all, the empty-list hint appears instead of rows.
        shadowOf(wm).setScanResults(null);
        sendWifiState(WifiManager.WIFI_STATE_ENABLED);
        advance(3);
        assertEquals(main.getString(R.string.no_wifi_list), text(root, R.id.tv_recycler_hint));
    }

    @Test
    public void detailConnectsWithPassword_wrongPasswordForgetsIt_disconnect() {
        wm.setWifiEnabled(true);
        // Type 3 is the value encryptTypeAndIpRules expects for WPA capabilities, and connecting
        // to it opens a password dialog.
        Intent intent = new Intent(ctx, WifiDetailActivity.class).putExtra("wifi", wifi("Cafe", -65, 3, false));
        WifiDetailActivity detail = Robolectric.buildActivity(WifiDetailActivity.class, intent).setup().get();
        // The receiver is registered by hand on the detail screen so the password-error broadcast
        // below reaches it. It is unregistered before the next screen is built.
        ReceiverUtil.registerReceiverForWIFI(detail);

        click(detail.findViewById(R.id.btn_connect_wifi));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Cafe", text(dialog.getWindow().getDecorView(), R.id.tv_wifi_name));
        ((EditText) dialog.findViewById(R.id.et_pwd)).setText("secret99");
        dialog.findViewById(R.id.btn_sure).performClick();

        List<WifiConfiguration> configs = wm.getConfiguredNetworks();
        assertEquals(1, configs.size());
        // WifiConfiguration keeps the SSID and pre-shared key wrapped in double quotes, so both
        // are compared with their quotes.
        assertEquals("\"Cafe\"", configs.get(0).SSID);
        assertEquals("\"secret99\"", configs.get(0).preSharedKey);
        // The new configuration's network id is the one enabled for connecting.
        assertEquals(configs.get(0).networkId, (int) shadowOf(wm).getLastEnabledNetwork().first);

        advance(1);
        // The connecting dialog appears only after a one-second delay.
        assertEquals("正在连接...", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content));

        sendPwdError();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        assertEquals("连接失败，密码错误", text(hint.getWindow().getDecorView(), R.id.tv_content));
        // The wrong password removes the saved configuration, leaving none.
        assertTrue(wm.getConfiguredNetworks().isEmpty());
        ReceiverUtil.unRegisterReceiverForWIFI(detail);

        // A second detail screen starts connecting and is destroyed before the one-second delay
        // runs. The delayed connecting dialog must then not appear.
        ActivityController<WifiDetailActivity> left = Robolectric.buildActivity(WifiDetailActivity.class, intent).setup();
        click(left.get().findViewById(R.id.btn_connect_wifi));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        left.pause().stop().destroy();
        advance(1);
        assertFalse(ShadowDialog.getLatestDialog() instanceof UploadStateDialog);

        intent = new Intent(ctx, WifiDetailActivity.class).putExtra("wifi", wifi("Home", -40, 3, true));
        Activity connected = Robolectric.buildActivity(WifiDetailActivity.class, intent).setup().get();
        // For a connected network, the details section is shown at once.
        assertEquals(View.VISIBLE, connected.findViewById(R.id.layout_wifi_hide).getVisibility());
        assertEquals("192.168.1.10", text(connected.getWindow().getDecorView(), R.id.tv_wifi_ip));
        // On a connected network the button disconnects: its label returns to the connect text and
        // the details section is hidden.
        click(connected.findViewById(R.id.btn_connect_wifi));
        assertEquals("连接WIFI", text(connected.getWindow().getDecorView(), R.id.btn_connect_wifi));
        assertEquals(View.GONE, connected.findViewById(R.id.layout_wifi_hide).getVisibility());
    }

    @Test
    public void safetyCheckRevealsRowsOverTime() {
        Intent intent = new Intent(ctx, NetSafeActivity.class).putExtra("wifi", wifi("Cafe", -65, 3, true));
        Activity safe = Robolectric.buildActivity(NetSafeActivity.class, intent).setup().get();
        View root = safe.getWindow().getDecorView();
        assertEquals(View.GONE, safe.findViewById(R.id.layout_wifi_mac).getVisibility());

        // One-second steps let each delayed reveal come due in turn, and 25 seconds is enough for
        // all six rows.
        for (int s = 0; s < 25; s++) advance(1);

        for (int id : new int[]{R.id.layout_wifi_name, R.id.layout_wifi_strength, R.id.layout_wifi_encryption_type,
                R.id.layout_wifi_Mbps, R.id.layout_wifi_ip, R.id.layout_wifi_mac}) {
            assertEquals(View.VISIBLE, safe.findViewById(id).getVisibility());
        }
        assertEquals("Cafe", text(root, R.id.tv_wifi_name));
        // The values come from the WiFi built above: level -65 gives the expected strength text,
        // type 3 gives WPA/WPA2 and speed 72 gives "72Mbps".
        assertEquals("信号一般", text(root, R.id.tv_wifi_strength));
        assertEquals("WPA/WPA2", text(root, R.id.tv_wifi_encryption_type));
        assertEquals("72Mbps", text(root, R.id.tv_wifi_Mbps));
        assertEquals("192.168.1.10", text(root, R.id.tv_wifi_ip));
        assertEquals("aa:bb:cc:dd:ee:ff", text(root, R.id.tv_wifi_mac));
    }

    @Test
    public void lookDetailWithoutConnectionToasts() {
        MainActivity main = startMain();
        // The connection flag is false after the base-class reset, so asking for details only
        // shows a toast.
        click(main.findViewById(R.id.tv_wifi_look_detail));
        assertEquals("请连接WiFi", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void encryptTypeAndIpRules() {
        WifiUtils u = WifiUtils.getInstance(ctx);
        // Capabilities with no security tag give 1, WEP gives 2, and capabilities listing WPA and
        // WPA2 give 3.
        assertEquals(1, u.getEncryptType(scan("a", "[ESS]", -50)));
        assertEquals(2, u.getEncryptType(scan("b", "[WEP][ESS]", -50)));
        assertEquals(3, u.getEncryptType(scan("c", "[WPA-PSK-TKIP][WPA2-PSK-CCMP][ESS]", -50)));
        assertEquals("无加密", u.getEncrypt(1));
        // intToIp reads the int lowest byte first: 0xFE00000A has 0x0A (10) as its lowest byte and
        // 0xFE (254) as its highest, giving 10.0.0.254.
        assertEquals("10.0.0.254", u.intToIp(0xFE00000A));
    }
}
