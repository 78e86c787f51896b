/*
 * Marker event with no fields; its type is the whole message.
 */
package www.wodewifi.cn.ui.eventBus;

/**
 * 已连接
 */
public class WifiConnection {

    public WifiConnection() {
    }
}
