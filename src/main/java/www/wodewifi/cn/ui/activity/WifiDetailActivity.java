/*
 * Shows the details of one WiFi network passed in the launching intent, and lets the user connect
 * to it or disconnect from it. initData reads the network and registers for bus events, and
 * initWidget then fills the labels from it, so initData has to run first. A button click either
 * disconnects, or starts a connection: open networks connect directly, others go through a
 * password dialog. A password connection also schedules a progress dialog one second later through
 * mHandler. The handlers for the connected, disconnected and wrong-password events close that
 * dialog through hideUpload and update the button text, which serves as the screen's connection
 * state.
 */
package www.wodewifi.cn.ui.activity;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.by.zhangying.adhelper.ADHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.wodewifi.cn.R;
import www.wodewifi.cn.ui.base.BaseActivity;
import www.wodewifi.cn.ui.entity.WiFi;
import www.wodewifi.cn.ui.eventBus.WiFiPwdError;
import www.wodewifi.cn.ui.eventBus.WifiConnection;
import www.wodewifi.cn.ui.eventBus.WifiDisconnection;
import www.wodewifi.cn.util.LogUtil;
import www.wodewifi.cn.util.WifiUtils;
import www.wodewifi.cn.view.dialog.HintDialog;
import www.wodewifi.cn.view.dialog.UploadStateDialog;
import www.wodewifi.cn.view.dialog.WifiConnectDialog;

public class WifiDetailActivity extends BaseActivity {
    @BindView(R.id.tv_wifi_name)
    TextView tvWifiName;
    @BindView(R.id.tv_wifi_strength)
    TextView tvWifiStrength;
    @BindView(R.id.tv_wifi_encryption_type)
    TextView tvWifiEncryptionType;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_connect_wifi)
    Button btnConnectWifi;
    @BindView(R.id.tv_wifi_Mbps)
    TextView tvWifiMbps;
    @BindView(R.id.tv_wifi_ip)
    TextView tvWifiIp;
    @BindView(R.id.tv_wifi_mac)
    TextView tvWifiMac;
    @BindView(R.id.layout_wifi_hide)
    LinearLayout layoutWifiHide;
    @BindView(R.id.frame_ad)
    FrameLayout adContainer;
    private WifiUtils mWifiUtils;
    private UploadStateDialog uploadStateDialog;
    /**
     * Set from the intent extra "wifi" in initData; initWidget and the bus handlers read it
     * without checking.
     */
    private WiFi wifi;
    /**
     * Encryption type copied from wifi in initWidget and compared with WifiUtils.TYPE_OPEN to
     * decide whether a password is asked for.
     */
    private int type;
    private Context context;

    @Override
    protected int getContentId() {
        return R.layout.activity_wifi_detail;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Paired with the unregister in onDestroy, so the receiverBus methods receive events only
        // while this screen exists.
        EventBus.getDefault().register(this);
        mWifiUtils = WifiUtils.getInstance(this);
        context = this;
        wifi = (WiFi) getIntent().getSerializableExtra("wifi");
        ADHelper.getInstance().showInfoAD(this,adContainer,10);

    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tvWifiName.setText(wifi.getWifiName());
        // Buckets the absolute signal level. For example, a level of -75 gives 75, which fails the
        // >80 test and passes the >70 test, so the third label is shown. Any level from -50 to 50
        // gets the strongest label.
        if (Math.abs(wifi.getLevel()) > 100) {
            tvWifiStrength.setText("信号差");
        } else if (Math.abs(wifi.getLevel()) > 80) {
            tvWifiStrength.setText("信号较弱");
        } else if (Math.abs(wifi.getLevel()) > 70) {
            tvWifiStrength.setText("信号弱");
        } else if (Math.abs(wifi.getLevel()) > 60) {
            tvWifiStrength.setText("信号一般");
        } else if (Math.abs(wifi.getLevel()) > 50) {
            tvWifiStrength.setText("信号较强");
        } else {
            tvWifiStrength.setText("信号强");
        }
        type = wifi.getType();
        tvWifiEncryptionType.setText(WifiUtils.getInstance(this).getEncrypt(type));
        // For a network that is already connected, the details block is shown and the button gets
        // the disconnect label that onViewClicked later compares against.
        if (wifi.isConnection()) {
            layoutWifiHide.setVisibility(View.VISIBLE);
            tvWifiIp.setText(WifiUtils.getInstance(context).intToIp(wifi.getIp()));
            tvWifiMac.setText(wifi.getMac());
            tvWifiMbps.setText(wifi.getSpeed() + "Mbps");
            btnConnectWifi.setText("断开连接");
        } else {
            btnConnectWifi.setText("连接WIFI");
        }

    }


    @OnClick({R.id.iv_back, R.id.btn_connect_wifi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_connect_wifi:
                // The click handling compares this label with the exact strings set in initWidget
                // and the bus handlers, so the wording must stay identical everywhere.
                String text = btnConnectWifi.getText().toString();
                if(text.equals("断开连接")){
                    WifiUtils.getInstance(context).disconnect();
                    btnConnectWifi.setText("连接WIFI");
                    layoutWifiHide.setVisibility(View.GONE);
                }
                // This tests the label read before the first branch changed it, so a disconnect
                // click does not fall through into a reconnect.
                if (text.equals("连接WIFI")) {
                    if (mWifiUtils.isWIFIEnable()) {
                        if(type == WifiUtils.TYPE_OPEN){
                            // Open networks connect without a password and never schedule the
                            // progress dialog.
                            WifiUtils.getInstance(this).connectWifiNoPws(wifi.getWifiName());
                        }else {
                            WifiConnectDialog dialog = new WifiConnectDialog(this, wifi);
                            dialog.setListener((pwd, wifiItem) -> connectWifi(pwd, wifiItem));
                            dialog.show();
                        }

                    } else {
                        Toast.makeText(context, "请开启WiFi开关", Toast.LENGTH_SHORT).show();
                    }
                }

                break;
        }
    }

    /**
     * 连接到wifi
     *
     * @param pwd      wifi密码
     * @param wifiItem wifi对象
     */
    private void connectWifi(String pwd, WiFi wifiItem) {
        // The progress dialog appears only if no bus event arrives within 1000 ms. hideUpload
        // removes message 1, so a quick result never shows it.
        mHandler.sendEmptyMessageDelayed(1, 1000);
        WifiUtils.getInstance(this).connectWifiPws(pwd, wifiItem);
    }

    /**
     * A Handler created without a Looper uses the looper of the creating thread, here the main
     * thread during field initialisation, so showUpload runs on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                showUpload("正在连接...");
            }
        }
    };

    /**
     * 显示加载框
     */
    private void showUpload(String msg) {
        uploadStateDialog = new UploadStateDialog(context, msg);
        uploadStateDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending message 1 so that a progress dialog is not shown after the activity is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
        ADHelper.getInstance().destroyInfoAD();
        EventBus.getDefault().unregister(this);
    }


    /**
     * 已经连接
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverBus(WifiConnection wifiConnection) {
        LogUtil.showLogcat("WifiDetailActivity WIFI已连接");
        hideUpload();
        // The connected network is read back from WifiUtils, not from the event, to check that it
        // is the one this screen shows.
        WifiInfo info = mWifiUtils.getConnectionInfo();
        String connectSsid = info.getSSID();
        // Strips the quotes Android puts around a UTF-8 SSID. For example, "\"Home\"" becomes
        // Home. An SSID reported without them stays as it is.
        if (connectSsid.startsWith("\"") && connectSsid.endsWith("\"")) {
            connectSsid = connectSsid.substring(1, connectSsid.length() - 1);
        }
        String wifiName = wifi.getWifiName();
        LogUtil.showLogcat("connectSsid = " + connectSsid);
        LogUtil.showLogcat("wifiName = " + wifiName);
        // If some other network connected, the details block is hidden and the button label is
        // left as it is.
        if (connectSsid.equals(wifiName)) {
            btnConnectWifi.setText("断开连接");
            layoutWifiHide.setVisibility(View.VISIBLE);
            tvWifiIp.setText(WifiUtils.getInstance(context).intToIp(info.getIpAddress()));
            tvWifiMac.setText(info.getMacAddress());
            tvWifiMbps.setText(info.getLinkSpeed() + "Mbps");
        } else {
            layoutWifiHide.setVisibility(View.GONE);
        }

    }


    /**
     * WIFI已断开
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverBus(WifiDisconnection wifiDisconnection) {
        LogUtil.showLogcat("WifiDetailActivity WIFI已断开");
        hideUpload();
        // Only the label is reset here; the details block keeps its current visibility.
        btnConnectWifi.setText("连接WIFI");
    }

    /**
     * 密码错误
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverBus(WiFiPwdError pwdError) {
        LogUtil.showLogcat("WifiDetailActivity 密码错误");
        hideUpload();
        HintDialog hintDialog = new HintDialog(this, "连接失败，密码错误");
        hintDialog.show();
        // Called after the hint dialog is shown, once the progress dialog has been closed.
        mWifiUtils.cancel();
    }

    /**
     * Clearing the field lets every bus event call this safely, even when no dialog is open. A
     * connecting dialog still waiting its 1 s is dropped too.
     */
    private void hideUpload() {
        mHandler.removeMessages(1);
        if (uploadStateDialog != null) {
            uploadStateDialog.dismiss();
            uploadStateDialog = null;
        }
    }

}
