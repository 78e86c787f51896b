/*
 * Marker event with no data; the type alone identifies the state.
 */
package www.wodewifi.cn.ui.eventBus;

public class WifiEnabled {
    public WifiEnabled() {
    }
}
