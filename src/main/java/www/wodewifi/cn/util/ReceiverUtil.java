/*
 * Keeps the WifiStateChangedReceiver in a static field, so the instance passed to registerReceiver
 * is the same one later passed to unregisterReceiver. The filter lists the same three actions that
 * the receiver handles.
 */
package www.wodewifi.cn.util;

import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import www.wodewifi.cn.receiver.WifiStateChangedReceiver;

/**
 * Registers and releases the one WifiStateChangedReceiver.
 */
public class ReceiverUtil {

    private static WifiStateChangedReceiver sWifiReceiver;

    public static void registerReceiverForWIFI(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        if (sWifiReceiver == null) {
            sWifiReceiver = new WifiStateChangedReceiver();
        }
        // Unregistering has to go through the same context that registered here.
        context.registerReceiver(sWifiReceiver, filter);
    }

    public static void unRegisterReceiverForWIFI(Context context) {
        if (sWifiReceiver != null) {
            context.unregisterReceiver(sWifiReceiver);
            // Cleared so that the next register creates a fresh receiver and a second unregister
            // does nothing.
            sWifiReceiver = null;
        }
    }
}
