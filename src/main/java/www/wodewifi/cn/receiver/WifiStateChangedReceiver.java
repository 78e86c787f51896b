/*
 * Reads three kinds of WiFi broadcast and posts a matching event on the default EventBus, so
 * subscribers learn of radio switches, connections and authentication failures without registering
 * for broadcasts themselves. Only the enabled and disabled radio states, the connected and
 * disconnected network states, and an authentication error produce an event. Every in-between
 * state, such as enabling or connecting, is dropped without a post.
 */
package www.wodewifi.cn.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import org.greenrobot.eventbus.EventBus;

import www.wodewifi.cn.ui.eventBus.WiFiPwdError;
import www.wodewifi.cn.ui.eventBus.WifiConnection;
import www.wodewifi.cn.ui.eventBus.WifiDisabled;
import www.wodewifi.cn.ui.eventBus.WifiDisconnection;
import www.wodewifi.cn.ui.eventBus.WifiEnabled;
import www.wodewifi.cn.util.Constant;

/**
 * Turns the system's WiFi broadcasts into the app's EventBus events.
 */
public class WifiStateChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
            // A missing extra falls back to WIFI_STATE_UNKNOWN, which matches neither branch
            // below, so nothing is posted.
            int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
            if (state == WifiManager.WIFI_STATE_ENABLED) {
                EventBus.getDefault().post(new WifiEnabled());
            } else if (state == WifiManager.WIFI_STATE_DISABLED) {
                EventBus.getDefault().post(new WifiDisabled());
            }
        } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
            NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            // Without the NetworkInfo extra the network state can't be told, so the broadcast is
            // ignored.
            if (info == null) {
                return;
            }
            if (info.getState() == NetworkInfo.State.CONNECTED) {
                // The flag is set before the post, so a subscriber that reads it while handling
                // WifiConnection already sees true.
                Constant.isWifiConnection = true;
                EventBus.getDefault().post(new WifiConnection());
            } else if (info.getState() == NetworkInfo.State.DISCONNECTED) {
                EventBus.getDefault().post(new WifiDisconnection());
            }
        } else if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(action)) {
            // The default of 0 is not ERROR_AUTHENTICATING, so supplicant broadcasts that carry no
            // error post nothing.
            if (intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 0) == WifiManager.ERROR_AUTHENTICATING) {
                EventBus.getDefault().post(new WiFiPwdError());
            }
        }
    }
}
