/*
 * Event with no fields; receiving the type itself is the signal.
 */
package www.wodewifi.cn.ui.eventBus;

// WiFi密码错误
public class WiFiPwdError {

    public WiFiPwdError() {
    }
}
