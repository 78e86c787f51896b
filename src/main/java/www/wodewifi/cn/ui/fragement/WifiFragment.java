/*
 * Shows the current Wi-Fi connection and a list of nearby networks, refreshed in reaction to Wi-Fi
 * events. initData registers a Wi-Fi receiver and this EventBus subscriber, and onDestroy undoes
 * both. Each event handler updates the on-screen state and may post a delayed HANDLER_FIND_LIST
 * message. When that message runs, updateConnectionWifi first records the connected SSID, then
 * updateWifiList scans and sorts the results. The connected network goes into mScanResult and
 * every other network into wiFiList, which backs the adapter. The detail and safety taps need both
 * mConnectionInfo and mScanResult set; otherwise they show a toast.
 */
package www.wodewifi.cn.ui.fragement;

import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.wodewifi.cn.R;
import www.wodewifi.cn.ad.util.SharedPreUtils;
import www.wodewifi.cn.receiver.WifiStateChangedReceiver;
import www.wodewifi.cn.ui.activity.NetSafeActivity;
import www.wodewifi.cn.ui.activity.WifiDetailActivity;
import www.wodewifi.cn.ui.adapter.WifiListAdapter;
import www.wodewifi.cn.ui.base.BaseFragment;
import www.wodewifi.cn.ui.entity.WiFi;
import www.wodewifi.cn.ui.eventBus.WifiConnection;
import www.wodewifi.cn.ui.eventBus.WifiDisabled;
import www.wodewifi.cn.ui.eventBus.WifiDisconnection;
import www.wodewifi.cn.ui.eventBus.WifiEnabled;
import www.wodewifi.cn.util.Constant;
import www.wodewifi.cn.util.LogUtil;
import www.wodewifi.cn.util.ReceiverUtil;
import www.wodewifi.cn.util.WifiUtils;
import www.wodewifi.cn.view.dialog.UploadStateDialog;

public class WifiFragment extends BaseFragment {

    @BindView(R.id.tv_wifi_status)
    TextView tvWifiStatus;
    @BindView(R.id.tv_wifi_name)
    TextView tvWifiName;
    @BindView(R.id.tv_wifi_look_detail)
    TextView tvWifiLookDetail;
    @BindView(R.id.tv_wifi_check_safe)
    TextView tvWifiCheckSafe;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_recycler_hint)
    TextView tvRecyclerHint;
    @BindView(R.id.btn_open_wifi)
    Button btnOpenWifi;
    @BindView(R.id.layout_wifi_close)
    LinearLayout layoutWifiClose;

    /**
     * Message code for a delayed refresh; the handler ignores every other code.
     */
    private final int HANDLER_FIND_LIST = 3;

    /**
     * Set only when a scan entry's SSID equals connectSsid; the detail and safety taps read its
     * level, SSID and encryption.
     */
    private ScanResult mScanResult;
    private WifiUtils mWifiUtils;
    /**
     * Null whenever no connection is known; it is set in updateConnectionWifi and cleared there or
     * by WifiDisabled.
     */
    private WifiInfo mConnectionInfo = null;
    /**
     * True from WifiDisabled until WifiEnabled, so a disconnect event during that time does not
     * schedule a refresh.
     */
    private boolean isClose = false;
    /**
     * This same instance is handed to the adapter, so updates clear and refill it in place and
     * then notify the adapter.
     */
    private ArrayList<WiFi> wiFiList = new ArrayList<>();
    private WifiListAdapter mWifiListAdapter;
    /**
     * Unquoted SSID of the connected network: "" when not connected, and null before the first
     * refresh, which matches no scan entry.
     */
    private String connectSsid;
    private UploadStateDialog mUploadStateDialog;
    private WifiStateChangedReceiver mWifiStateChangedReceiver;


    @Override
    protected int getContentId() {
        return R.layout.fragment_wifi;
    }

    @Override

    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Registered here and undone in onDestroy, so the two calls must stay paired.
        ReceiverUtil.registerReceiverForWIFI(getContext());
        EventBus.getDefault().register(this);
        // initWidget and the handler use mWifiUtils without a null check.
        mWifiUtils = WifiUtils.getInstance(getContext());
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        // The list is not filled here; only the handler fills it, after an event or a hint tap
        // posts a refresh.
        if (mWifiUtils.isWIFIEnable()) {
            LogUtil.showLogcat("wifi可用");
        } else {
            layoutWifiClose.setVisibility(View.VISIBLE);
        }

        initAdapter();
    }

    @OnClick({R.id.tv_wifi_look_detail, R.id.tv_wifi_check_safe, R.id.tv_recycler_hint, R.id.btn_open_wifi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wifi_look_detail:
                // mScanResult exists only if the last scan saw the connected SSID, so being
                // connected alone is not enough.
                if (mConnectionInfo != null && mScanResult != null) {
                    WiFi wiFi = new WiFi();
                    wiFi.setLevel(mScanResult.level);
                    wiFi.setWifiName(mScanResult.SSID);
                    wiFi.setConnection(true);
                    int encryptType = WifiUtils.getInstance(getContext()).getEncryptType(mScanResult);
                    wiFi.setType(encryptType);
                    wiFi.setSpeed(mConnectionInfo.getLinkSpeed());
                    wiFi.setIp(mConnectionInfo.getIpAddress());
                    wiFi.setMac(mConnectionInfo.getMacAddress());
                    openWifiDetailActivity(wiFi);
                } else {
                    Toast.makeText(getContext(), "请连接WiFi", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_wifi_check_safe:
                // Builds the same WiFi object as the detail case, but hands it to NetSafeActivity
                // under the "wifi" key.
                if (mConnectionInfo != null && mScanResult != null) {
                    WiFi wiFi = new WiFi();
                    wiFi.setLevel(mScanResult.level);
                    wiFi.setWifiName(mScanResult.SSID);
                    wiFi.setConnection(true);
                    int encryptType = WifiUtils.getInstance(getContext()).getEncryptType(mScanResult);
                    wiFi.setType(encryptType);
                    wiFi.setSpeed(mConnectionInfo.getLinkSpeed());
                    wiFi.setIp(mConnectionInfo.getIpAddress());
                    wiFi.setMac(mConnectionInfo.getMacAddress());
                    Intent intent = new Intent(getContext(), NetSafeActivity.class);
                    intent.putExtra("wifi", wiFi);
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "请连接WiFi", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_recycler_hint:
                // The tap counts only while the hint shows the no_wifi_list text; in any other
                // state it is ignored.
                if (tvRecyclerHint.getText().toString()
                        .equals(getResources().getString(R.string.no_wifi_list))) {
                    showUpload("努力搜索中...");
                    // A 4000 ms delay here, against 3000 ms for events, before the handler
                    // rescans.
                    mHandler.sendEmptyMessageDelayed(HANDLER_FIND_LIST, 4000);
                }
                break;
            case R.id.btn_open_wifi:
                // The dialog appears only when enableWIFI reports success; WifiEnabled later
                // dismisses it through hideUpload.
                if (mWifiUtils.enableWIFI()) {
                    showUpload("正在开启WiFi");
                }
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverBus(WifiEnabled wifiEnabled) {
        LogUtil.showLogcat("WifiActivity WIFI完全开启");
        isClose = false;
        // The dialog from the open-Wi-Fi tap is dismissed before a new one is shown, because
        // showUpload overwrites the only reference to it.
        hideUpload();
        showUpload("正在搜索附近热点信息");
        layoutWifiClose.setVisibility(View.GONE);
        mHandler.sendEmptyMessageDelayed(HANDLER_FIND_LIST, 3000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverBus(WifiConnection wifiConnection) {
        LogUtil.showLogcat("WifiActivity WIFI已连接");
        // Every event posts its own message, so several events within the delay lead to several
        // full refreshes.
        mHandler.sendEmptyMessageDelayed(HANDLER_FIND_LIST, 3000);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverBus(WifiDisabled wifiDisabled) {
        LogUtil.showLogcat("WifiActivity WIFI完全关闭");
        hideUpload();
        // The list is emptied and the adapter notified together, so the RecyclerView never shows
        // entries that are gone.
        wiFiList.clear();
        mWifiListAdapter.notifyDataSetChanged();
        isClose = true;
        tvRecyclerHint.setVisibility(View.GONE);
        tvWifiName.setText("WIFI名称");
        tvWifiStatus.setText("未连接");
        mConnectionInfo = null;
        connectSsid = "";
        layoutWifiClose.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverBus(WifiDisconnection wifiDisconnection) {
        // Updated before the isClose check so the flag is reset even while Wi-Fi is turning off;
        // updateConnectionWifi treats false as not connected.
        Constant.isWifiConnection = false;
        if (isClose) {
            // WifiDisabled already resets the screen in that state, so no rescan is posted.
            return;
        }
        LogUtil.showLogcat("WifiActivity WIFI断开连接");
        mHandler.sendEmptyMessageDelayed(HANDLER_FIND_LIST, 3000);
    }

    /**
     * new Handler() uses the looper of the thread that constructs the fragment, and handleMessage
     * touches views on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_FIND_LIST:
                    // Wi-Fi may have been turned off during the delay; then the message is dropped
                    // and the screen keeps what WifiDisabled set.
                    if (mWifiUtils.isWIFIEnable()) {
                        // This must run first: updateWifiList compares scan entries against the
                        // connectSsid set here.
                        updateConnectionWifi();
                        updateWifiList();
                    }
                    break;
            }
        }
    };

    private void updateWifiList() {
        List<ScanResult> resultList = mWifiUtils.startScanWifi();
        LogUtil.showLogcat("resultList = " + (resultList == null ? null : resultList.size()));
        // The dialog from the event or hint tap closes once the scan result is in, whether or not
        // it is empty.
        hideUpload();

        // Cleared before refilling, so repeated refreshes never accumulate duplicates; a null or
        // empty scan leaves the list empty.
        wiFiList.clear();
        if (resultList != null && resultList.size() > 0) {
            // INVISIBLE keeps the hint's space in the layout, unlike GONE.
            tvRecyclerHint.setVisibility(View.INVISIBLE);
            for (ScanResult result : resultList) {
                String ssid = result.SSID;
                if (TextUtils.isEmpty(ssid)) {
                    // Entries with an empty SSID are left out of the list and can never match
                    // connectSsid.
                    continue;
                }
                LogUtil.showLogcat("ssid = " + ssid);
                // Example: with connectSsid "Home" and a scan of Home, Cafe and an entry with no
                // SSID, mScanResult becomes Home and the list holds only Cafe. If Home appears
                // twice, the later entry wins.
                if (ssid.equals(connectSsid)) {
                    mScanResult = result;
                } else {
                    int level = result.level;
                    int encryptType = WifiUtils.getInstance(getContext()).getEncryptType(result);
                    WiFi wiFi = new WiFi();
                    wiFi.setLevel(level);
                    wiFi.setWifiName(ssid);
                    wiFi.setConnection(false);
                    wiFi.setType(encryptType);
                    wiFiList.add(wiFi);
                }
            }
        } else {
            tvRecyclerHint.setText(R.string.no_wifi_list);
            tvRecyclerHint.setVisibility(View.VISIBLE);
        }
        mWifiListAdapter.notifyDataSetChanged();
    }

    private void updateConnectionWifi() {
        mConnectionInfo = mWifiUtils.getConnectionInfo();
        // Both are required: a non-null info object alone still counts as not connected while
        // Constant.isWifiConnection is false.
        if (mConnectionInfo != null && Constant.isWifiConnection) {
            LogUtil.showLogcat("mConnectionInfo != null");
            tvWifiStatus.setText("WIFI已连接");
            connectSsid = mConnectionInfo.getSSID();
            // strip the surrounding quotes from the reported SSID; one reported without them stays
            if (connectSsid.startsWith("\"") && connectSsid.endsWith("\"")) {
                connectSsid = connectSsid.substring(1, connectSsid.length() - 1);
            }
            tvWifiName.setText(connectSsid);
        } else {
            LogUtil.showLogcat("mConnectionInfo == null");
            mConnectionInfo = null;
            // As after WifiDisabled: the network left is listed again and no longer matched.
            connectSsid = "";
            tvWifiStatus.setText("未连接");
            tvWifiName.setText("WiFi名称");
        }
    }

    private void showUpload(String text) {

        // The dialog is shown only when the IS_FIRST_START preference is true; an unset preference
        // counts as false.
        if (!SharedPreUtils.getInstance().getBoolean(Constant.IS_FIRST_START, false)) {
            return;
        }
        // The field is overwritten, so hideUpload can reach only the most recently created dialog.
        mUploadStateDialog = new UploadStateDialog(getContext(), text);
        mUploadStateDialog.show();
    }

    private void hideUpload() {
        if (mUploadStateDialog != null) {
            if (mUploadStateDialog.isShowing()) {
                mUploadStateDialog.dismiss();
            }
            // Nulling the field makes repeated hideUpload calls do nothing.
            mUploadStateDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes all pending refresh messages, so none runs against the views after
        // destruction.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        ReceiverUtil.unRegisterReceiverForWIFI(getContext());
    }

    private void initAdapter() {
        mWifiListAdapter = new WifiListAdapter(getContext(), wiFiList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mWifiListAdapter);
        // position indexes wiFiList, which excludes the connected network, so these items carry
        // connection false and no speed, IP or MAC.
        mWifiListAdapter.setOnItemClickListener((position) -> openWifiDetailActivity(wiFiList.get(position)));
    }


    private void openWifiDetailActivity(WiFi wiFi) {
        // Shared by list item taps and the look-detail tap; both pass the WiFi object under the
        // "wifi" key.
        Intent intent = new Intent(getContext(), WifiDetailActivity.class);
        intent.putExtra("wifi", wiFi);
        startActivity(intent);
    }
}
