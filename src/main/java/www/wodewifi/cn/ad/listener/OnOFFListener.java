/*
 * Callback contract for the result of the ad on/off request.
 */
package www.wodewifi.cn.ad.listener;

public interface OnOFFListener {
    //关开广告
    void onOffSuccess(int OFF_Jrrt);
    void onOffFail(int code, String msg);
}
