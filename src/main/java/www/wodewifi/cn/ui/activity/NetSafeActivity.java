/*
 * Runs a timed, staged check screen for one network passed in the intent, then reveals its details
 * row by row and shows an info ad at the end. initData reads the WiFi extra and builds one shared
 * endless spin, and initWidget starts the first icon spinning and queues message 0 on mHandler.
 * Each handled message finishes one stage and queues the next, so the screen is a chain of delayed
 * messages: 0 and 1 after random waits, 2 after one second, then message 3 carrying step numbers 1
 * to 7, half a second apart. onDestroy drops every pending message, so the chain stops with the
 * screen.
 */
package www.wodewifi.cn.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.by.zhangying.adhelper.ADHelper;

import java.util.Random;

import www.wodewifi.cn.R;
import www.wodewifi.cn.ui.base.BaseActivity;
import www.wodewifi.cn.ui.entity.WiFi;
import www.wodewifi.cn.util.WifiUtils;

public class NetSafeActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_online)
    ImageView ivOnline;
    @BindView(R.id.iv_safe)
    ImageView ivSafe;
    @BindView(R.id.tv_net_detail)
    TextView tvNetDetail;
    @BindView(R.id.tv_wifi_name)
    TextView tvWifiName;
    @BindView(R.id.layout_wifi_name)
    RelativeLayout layoutWifiName;
    @BindView(R.id.tv_wifi_strength)
    TextView tvWifiStrength;
    @BindView(R.id.layout_wifi_strength)
    RelativeLayout layoutWifiStrength;
    @BindView(R.id.tv_wifi_encryption_type)
    TextView tvWifiEncryptionType;
    @BindView(R.id.layout_wifi_encryption_type)
    RelativeLayout layoutWifiEncryptionType;
    @BindView(R.id.tv_wifi_Mbps)
    TextView tvWifiMbps;
    @BindView(R.id.layout_wifi_Mbps)
    RelativeLayout layoutWifiMbps;
    @BindView(R.id.tv_wifi_ip)
    TextView tvWifiIp;
    @BindView(R.id.layout_wifi_ip)
    RelativeLayout layoutWifiIp;
    @BindView(R.id.tv_wifi_mac)
    TextView tvWifiMac;
    @BindView(R.id.layout_wifi_mac)
    RelativeLayout layoutWifiMac;
    @BindView(R.id.layout_net_detail)
    LinearLayout layoutNetDetail;
    @BindView(R.id.frame_ad)
    FrameLayout adContainer;


    /**
     * One animation object spun on ivOnline first and then on ivSafe; sharing works because
     * message 0 clears it from ivOnline before starting it on ivSafe.
     */
    private RotateAnimation rotateAnimation;

    /**
     * Network whose name, level, type, speed, ip and mac fill the detail rows in steps 1 to 6 of
     * message 3; the intent must carry it under "wifi" before those steps run.
     */
    private WiFi wiFi;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        wiFi = (WiFi) getIntent().getSerializableExtra("wifi");
        // A full turn about the view's own center (0.5 of its width and height), 800 ms per turn
        // at constant speed, repeating until clearAnimation is called.
        rotateAnimation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(800);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ivOnline.startAnimation(rotateAnimation);
        // Starts the chain; because createRandom returns 2 to 9, the first stage lasts 2000 to
        // 9000 ms.
        mHandler.sendEmptyMessageDelayed(0, createRandom() * 1000);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Passing null removes every pending message of any kind, so no queued step touches
            // views or the ad after the screen is gone.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        ADHelper.getInstance().destroyInfoAD();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // Reused by each step, but every case obtains a new Message from the handler before
        // filling it, so a queued message is never changed after sending.
        private Message message;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // First stage done: mark its icon finished and start the second spin for another
                // random 2 to 9 seconds.
                case 0:
                    ivOnline.clearAnimation();
                    ivOnline.setImageResource(R.drawable.icon_check_rorate_over);
                    ivSafe.startAnimation(rotateAnimation);
                    mHandler.sendEmptyMessageDelayed(1, createRandom() * 1000);
                    break;
                case 1:
                    ivSafe.clearAnimation();
                    ivSafe.setImageResource(R.drawable.icon_check_rorate_over);
                    mHandler.sendEmptyMessageDelayed(2, 1000);
                    break;
                case 2:
                    layoutNetDetail.setVisibility(View.VISIBLE);
                    tvNetDetail.setVisibility(View.VISIBLE);

                    // Row steps ride on what 3 with the step number in obj, so one case handles
                    // every row; obj is boxed as an Integer and unboxed by the (int) cast below.
                    message = mHandler.obtainMessage();
                    message.obj = 1;
                    message.what = 3;
                    mHandler.sendMessageDelayed(message, 1000);
                    break;
                case 3:
                    // Each step shows one row and queues step n+1 after 500 ms. Starting step 1 at
                    // time t, step 4 runs at t+1500 ms and step 7 at t+3000 ms, which shows the ad
                    // and ends the chain.
                    switch ((int) msg.obj) {
                        case 1:
                            layoutWifiName.setVisibility(View.VISIBLE);
                            tvWifiName.setText(wiFi.getWifiName());

                            message = mHandler.obtainMessage();
                            message.obj = 2;
                            message.what = 3;
                            mHandler.sendMessageDelayed(message, 500);
                            break;
                        case 2:
                            layoutWifiStrength.setVisibility(View.VISIBLE);
                            setWifiStrength(tvWifiStrength, wiFi.getLevel());
                            message = mHandler.obtainMessage();
                            message.obj = 3;
                            message.what = 3;
                            mHandler.sendMessageDelayed(message, 500);
                            break;
                        case 3:
                            layoutWifiEncryptionType.setVisibility(View.VISIBLE);
                            tvWifiEncryptionType.setText(WifiUtils.getInstance(NetSafeActivity.this).getEncrypt(wiFi.getType()));
                            message = mHandler.obtainMessage();
                            message.obj = 4;
                            message.what = 3;
                            mHandler.sendMessageDelayed(message, 500);
                            break;
                        case 4:
                            layoutWifiMbps.setVisibility(View.VISIBLE);
                            // Speed gets a "Mbps" suffix, so a speed of 72 shows as "72Mbps".
                            tvWifiMbps.setText(wiFi.getSpeed() + "Mbps");
                            message = mHandler.obtainMessage();
                            message.obj = 5;
                            message.what = 3;
                            mHandler.sendMessageDelayed(message, 500);
                            break;
                        case 5:
                            tvWifiIp.setText(WifiUtils.getInstance(NetSafeActivity.this).intToIp(wiFi.getIp()));
                            layoutWifiIp.setVisibility(View.VISIBLE);

                            message = mHandler.obtainMessage();
                            message.obj = 6;
                            message.what = 3;
                            mHandler.sendMessageDelayed(message, 500);
                            break;
                        case 6:
                            layoutWifiMac.setVisibility(View.VISIBLE);
                            tvWifiMac.setText(wiFi.getMac());
                            message = mHandler.obtainMessage();
                            message.obj = 7;
                            message.what = 3;
                            mHandler.sendMessageDelayed(message, 500);
                            break;
                        case 7:
                            // No further message is queued, so the chain stops here; the ad shown
                            // here is destroyed in onDestroy.
                            ADHelper.getInstance().showInfoAD(NetSafeActivity.this, adContainer, 10);
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * nextInt(8) gives 0 to 7, so the result is 2 to 9. Callers multiply it by 1000 to get a delay
     * in milliseconds: a draw of 3 gives 5 and a 5000 ms stage.
     */
    private int createRandom() {
        return new Random().nextInt(8) + 2;
    }

    /**
     * Picks one of six labels by the level's magnitude, checking the largest threshold first so
     * that the first match wins. The abs makes -65 and 65 both land in the over-60 branch. An
     * exact boundary falls to the next branch down: 100 takes the over-80 label, and 50 or less
     * takes the last label.
     */
    private void setWifiStrength(TextView view, int wifiLevel) {
        if (Math.abs(wifiLevel) > 100) {
            view.setText("信号差");
        } else if (Math.abs(wifiLevel) > 80) {
            view.setText("信号较弱");
        } else if (Math.abs(wifiLevel) > 70) {
            view.setText("信号弱");
        } else if (Math.abs(wifiLevel) > 60) {
            view.setText("信号一般");
        } else if (Math.abs(wifiLevel) > 50) {
            view.setText("信号较强");
        } else {
            view.setText("信号强");
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_net_safe;
    }
}
