/*
 * Marker event with no fields; subscribers react to the type alone.
 */
package www.wodewifi.cn.ui.eventBus;

/**
 * WiFi连接断开了
 */
public class WifiDisconnection {

    public WifiDisconnection() {
    }
}
