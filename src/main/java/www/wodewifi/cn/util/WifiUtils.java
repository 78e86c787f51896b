/*
 * Wraps the system WifiManager in a singleton that is created on first use and tied to the
 * application context. getEncryptType reduces a scan result's capabilities string to one of three
 * type constants. getEncrypt turns that type into a label, and createConfig uses it to build the
 * WifiConfiguration that connect adds and enables. connect stores the network id it got so that
 * cancel can remove that network; only the most recent id is kept.
 */
package www.wodewifi.cn.util;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.List;

import www.wodewifi.cn.ui.entity.WiFi;

/**
 * The app's one way to the WifiManager: switch, scan, connection info, encryption and connecting.
 */
public class WifiUtils {

    /**
     * Encryption types of getEncryptType; 1 is an open network.
     */
    public static final int TYPE_OPEN = 1;
    /**
     * connectWifiPws compares WiFi.getType() against these values.
     */
    public static final int TYPE_WEP = 2;
    public static final int TYPE_WPA = 3;

    private static WifiUtils sInstance;

    private final WifiManager mWifiManager;

    /**
     * Network id that the last connect added, which cancel() forgets.
     */
    private int mNetworkId = -1;

    private WifiUtils(Context context) {
        // Using the application context keeps the static instance from holding on to an activity.
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static WifiUtils getInstance(Context context) {
        // Only the first caller's context is used; contexts passed in later calls are ignored.
        if (sInstance == null) {
            synchronized (WifiUtils.class) {
                if (sInstance == null) {
                    sInstance = new WifiUtils(context);
                }
            }
        }
        return sInstance;
    }

    public boolean isWIFIEnable() {
        return mWifiManager.isWifiEnabled();
    }

    public boolean enableWIFI() {
        return mWifiManager.setWifiEnabled(true);
    }

    /**
     * Starts a scan and returns the results known so far.
     */
    public List<ScanResult> startScanWifi() {
        mWifiManager.startScan();
        return mWifiManager.getScanResults();
    }

    public WifiInfo getConnectionInfo() {
        return mWifiManager.getConnectionInfo();
    }

    public int getEncryptType(ScanResult result) {
        // A null capabilities string is treated as empty and so counts as open.
        String capabilities = result.capabilities == null ? "" : result.capabilities;
        // WPA is tested first, so any string containing it counts as WPA even if it also names
        // WEP. For example, "[WPA2-PSK-CCMP][ESS]" gives TYPE_WPA, and "[ESS]" gives TYPE_OPEN.
        if (capabilities.contains("WPA")) {
            return TYPE_WPA;
        }
        if (capabilities.contains("WEP")) {
            return TYPE_WEP;
        }
        return TYPE_OPEN;
    }

    public String getEncrypt(int type) {
        switch (type) {
            case TYPE_WEP:
                return "WEP";
            case TYPE_WPA:
                return "WPA/WPA2";
            // Any other value, TYPE_OPEN included, gets the open-network label.
            default:
                return "无加密";
        }
    }

    /**
     * WifiInfo.getIpAddress() holds the first octet in its lowest byte.
     */
    public String intToIp(int ip) {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }

    public void connectWifiNoPws(String ssid) {
        // The null password is never read for TYPE_OPEN.
        connect(createConfig(ssid, null, TYPE_OPEN));
    }

    public void connectWifiPws(String pwd, WiFi wifi) {
        connect(createConfig(wifi.getWifiName(), pwd, wifi.getType()));
    }

    public void disconnect() {
        mWifiManager.disconnect();
    }

    /**
     * Forgets the network that the last connect added, after its password was refused.
     */
    public void cancel() {
        if (mNetworkId != -1) {
            mWifiManager.removeNetwork(mNetworkId);
            mNetworkId = -1;
        }
    }

    private void connect(WifiConfiguration config) {
        // addNetwork returns -1 when it fails, so mNetworkId then holds the not-set value and
        // cancel skips removal.
        mNetworkId = mWifiManager.addNetwork(config);
        // With attemptConnect set to true, the other configured networks are disabled so that the
        // device tries this one.
        mWifiManager.enableNetwork(mNetworkId, true);
    }

    private WifiConfiguration createConfig(String ssid, String pwd, int type) {
        WifiConfiguration config = new WifiConfiguration();
        // The SSID and keys are wrapped in double quotes, the form WifiConfiguration takes for
        // plain ASCII text rather than hex.
        config.SSID = "\"" + ssid + "\"";
        if (type == TYPE_WPA) {
            config.preSharedKey = "\"" + pwd + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        } else if (type == TYPE_WEP) {
            // WEP uses key slot 0, shared-key authentication and no key management.
            config.wepKeys[0] = "\"" + pwd + "\"";
            config.wepTxKeyIndex = 0;
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
        } else {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        return config;
    }
}
