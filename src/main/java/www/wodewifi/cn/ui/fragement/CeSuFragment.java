/*
 * Runs the speed-test screen. Once a WiFi is connected and the user confirms in a dialog, a video
 * ad plays, and start() then shows a spinner and calls Tool.delayTime on a background thread. A
 * DelayEvent delivered on the main thread shows the latency and starts a Handler chain, messages 0
 * to 5, that swings the needle for upload, shows a rate, resets the needle, repeats this for
 * download and restores the button. The needle angles and the shown rates come from
 * Tool.getRandomBytes, scaled by Constant.totalBytes. The button text doubles as the busy flag.
 */
package www.wodewifi.cn.ui.fragement;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.by.zhangying.adhelper.ADHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.wodewifi.cn.R;
import www.wodewifi.cn.ui.base.BaseFragment;
import www.wodewifi.cn.ui.eventBus.DelayEvent;
import www.wodewifi.cn.util.Constant;
import www.wodewifi.cn.util.LogUtil;
import www.wodewifi.cn.util.Tool;
import www.wodewifi.cn.view.PanelView;
import www.wodewifi.cn.view.dialog.CommondDialog;

public class CeSuFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.tv_delay)
    TextView tvDelay;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.semicircleView)
    PanelView semicircleView;
    @BindView(R.id.iv_zhizhen)
    ImageView ivZhizhen;
    @BindView(R.id.btn_cesu)
    Button btnCesu;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.iv_upload)
    ImageView ivUpload;
    @BindView(R.id.iv_download)
    ImageView ivDownload;

    @BindView(R.id.frame_ad)
    FrameLayout bannerContainer;

    @Override
    protected int getContentId() {
        return R.layout.fragment_ce_su;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Needed so receiverBus gets DelayEvent; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        initHandler();
        // The banner goes into frame_ad and is torn down in onDestroyView.
        ADHelper.getInstance().showBannerAD(getActivity(), bannerContainer);
    }

    /**
     * Created in initData; onDestroy clears its pending messages.
     */
    private Handler mHandler;

    private void initHandler() {

        // Each case schedules the next one: 0, then 1 after 13000 ms, 2 after 2000 ms, 3 after
        // 2000 ms, 4 after 13000 ms and 5 after 2000 ms. The chain therefore runs to the end
        // unless messages are removed.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {

                    // Upload phase: the text is hidden, the spinner icon is shown, and the needle
                    // swings through fresh random angles.
                    case 0:

                        tvUpload.setVisibility(View.INVISIBLE);
                        ivUpload.setVisibility(View.VISIBLE);

                        ivUpload.startAnimation(rotateAnimation);

                        // Fresh angles; the fifth call also sets randomBytes, which case 1
                        // displays.
                        uploadAngle = getUploadAngle();

                        // Legs of 4 × 3000 ms plus 500 ms make 12.5 s, so the 13000 ms delay
                        // before message 1 lets the needle settle first.
                        ObjectAnimator obj1 = ObjectAnimator.ofFloat(ivZhizhen, "rotation", 0f, uploadAngle[0]);
                        obj1.setDuration(3000);

                        ObjectAnimator obj2 = ObjectAnimator.ofFloat(ivZhizhen, "rotation", uploadAngle[0], uploadAngle[1]);
                        obj2.setDuration(3000);

                        ObjectAnimator obj3 = ObjectAnimator.ofFloat(ivZhizhen, "rotation", uploadAngle[1], uploadAngle[2]);
                        obj3.setDuration(3000);

                        ObjectAnimator obj4 = ObjectAnimator.ofFloat(ivZhizhen, "rotation", uploadAngle[2], uploadAngle[3]);
                        obj4.setDuration(3000);

                        ObjectAnimator obj5 = ObjectAnimator.ofFloat(ivZhizhen, "rotation", uploadAngle[3], uploadAngle[4]);
                        obj5.setDuration(500);

                        AnimatorSet animSet = new AnimatorSet();
                        animSet.playSequentially(obj1, obj2, obj3, obj4, obj5);//顺序执行
                        animSet.start();

                        mHandler.sendEmptyMessageDelayed(1, 13000);
                        break;
                    case 1:
                        // The cast drops the fraction, so 2048.7 becomes 2048 before formatting.
                        String str = Tool.bytes2kb((long) randomBytes);
                        tvUpload.setText(str + "/s");
                        ivUpload.clearAnimation();
                        ivZhizhen.clearAnimation();
                        ivUpload.setVisibility(View.INVISIBLE);
                        tvUpload.setVisibility(View.VISIBLE);
                        mHandler.sendEmptyMessageDelayed(2, 2000);
                        break;

                    case 2:

                        // Message 3 is queued before the 1000 ms reset swing starts, and the 2000
                        // ms gap leaves the swing time to finish.
                        mHandler.sendEmptyMessageDelayed(3, 2000);
                        // The needle sweeps up to 180 degrees and back to 0 before the download
                        // phase.
                        ObjectAnimator zhizhen = ObjectAnimator.ofFloat(ivZhizhen, "rotation", uploadAngle[4], 180f, 0f);
                        zhizhen.setDuration(1000);
                        zhizhen.start();
                        break;
                    case 3:
                        ivZhizhen.clearAnimation();
                        tvDownload.setVisibility(View.INVISIBLE);
                        ivDownload.setVisibility(View.VISIBLE);

                        ivDownload.startAnimation(rotateAnimation);

                        // uploadAngle and randomBytes now hold the download values, which cases 4
                        // and 5 read.
                        uploadAngle = getUploadAngle();

                        ObjectAnimator obj6 = ObjectAnimator.ofFloat(ivZhizhen, "rotation", 0f, uploadAngle[0]);
                        obj6.setDuration(3000);

                        ObjectAnimator obj7 = ObjectAnimator.ofFloat(ivZhizhen, "rotation", uploadAngle[0], uploadAngle[1]);
                        obj7.setDuration(3000);

                        ObjectAnimator obj8 = ObjectAnimator.ofFloat(ivZhizhen, "rotation", uploadAngle[1], uploadAngle[2]);
                        obj8.setDuration(3000);

                        ObjectAnimator obj9 = ObjectAnimator.ofFloat(ivZhizhen, "rotation", uploadAngle[2], uploadAngle[3]);
                        obj9.setDuration(3000);

                        ObjectAnimator obj10 = ObjectAnimator.ofFloat(ivZhizhen, "rotation", uploadAngle[3], uploadAngle[4]);
                        obj10.setDuration(500);

                        AnimatorSet animSet2 = new AnimatorSet();
                        animSet2.playSequentially(obj6, obj7, obj8, obj9, obj10);//顺序执行
                        animSet2.start();

                        // The same 12.5 s of animation, covered by the 13000 ms delay.
                        mHandler.sendEmptyMessageDelayed(4, 13000);
                        break;
                    case 4:

                        // randomBytes was set by the getUploadAngle call in case 3, so this shows
                        // the download phase's value.
                        String download = Tool.bytes2kb((long) randomBytes);
                        tvDownload.setText(download + "/s");
                        ivDownload.clearAnimation();
                        ivZhizhen.clearAnimation();
                        ivDownload.setVisibility(View.INVISIBLE);
                        tvDownload.setVisibility(View.VISIBLE);

                        mHandler.sendEmptyMessageDelayed(5, 2000);
                        break;
                    case 5:
                        // Returns the needle from the last download angle to zero.
                        ObjectAnimator zhizhen2 = ObjectAnimator.ofFloat(ivZhizhen, "rotation", uploadAngle[4], 0f);
                        zhizhen2.setDuration(1000);
                        zhizhen2.start();
                        // Restoring the text ends the busy state that onViewClicked checks.
                        btnCesu.setText("开始测速");

                        break;
                }
            }
        };

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        initAnimation();
    }


    private RotateAnimation rotateAnimation;

    private void initAnimation() {

        // One full turn about the view's centre every 800 ms, linear and endless. The same
        // instance spins ivLoading, ivUpload and ivDownload.
        rotateAnimation = new RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(800);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setRepeatMode(RotateAnimation.RESTART);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
    }

    @OnClick(R.id.btn_cesu)
    public void onViewClicked() {

        // The static Constant.isWifiConnection flag gates the test; when it is false, only a toast
        // is shown.
        if (!Constant.isWifiConnection) {

            Toast.makeText(getContext(), "请连接一个WIFI", Toast.LENGTH_SHORT).show();
            return;
        }

        // The button text serves as the busy flag: start() sets this string and case 5 replaces
        // it.
        if (btnCesu.getText().toString().equals("正在测速中")) {

            return;
        }

        new CommondDialog(getActivity(), "是否测试当前热点网速？", new CommondDialog.OnClickListener() {
            @Override
            public void onSure() {

                // 看完视频广告后开始测速
                ADHelper.getInstance().showVideoAD(getActivity(), () -> start());
            }

            @Override
            public void onCancel() {

            }
        }).show();


    }

    /**
     * The button text is set first, so a second tap is rejected at once. The test moves on only
     * when a DelayEvent reaches receiverBus.
     */
    final void start() {
        btnCesu.setText("正在测速中");
        tvDelay.setVisibility(View.INVISIBLE);
        ivLoading.setVisibility(View.VISIBLE);

        ivLoading.startAnimation(rotateAnimation);

        // Tool.delayTime runs off the main thread, so the UI stays responsive while it runs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Tool.delayTime();
            }
        }).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message, so the chain stops touching views after
        // destroy.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode delivers on the main thread whatever thread posted the event, so the views
     * can be updated here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverBus(DelayEvent event) {

        LogUtil.showLogcat("延迟：" + event.getTime());

        ivLoading.clearAnimation();
        ivLoading.setVisibility(View.INVISIBLE);
        tvDelay.setText(event.getTime() + "ms");
        tvDelay.setVisibility(View.VISIBLE);


        // 延迟1秒发送
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Returns five needle angles, each a random byte count as a fraction of Constant.totalBytes
     * times 180 degrees.
     */
    public float[] getUploadAngle() {

        float angle1 = Tool.getRandomBytes() / Constant.totalBytes * 180f;
        float angle2 = Tool.getRandomBytes() / Constant.totalBytes * 180f;
        float angle3 = Tool.getRandomBytes() / Constant.totalBytes * 180f;
        float angle4 = Tool.getRandomBytes() / Constant.totalBytes * 180f;
        // The last value is kept so the rate shown later matches where the needle stops.
        randomBytes = Tool.getRandomBytes();
        // Float division: if randomBytes is 512 and Constant.totalBytes is 1024, the angle is 0.5
        // × 180 = 90 degrees.
        float angle5 = randomBytes / Constant.totalBytes * 180f;

        return new float[]{angle1, angle2, angle3, angle4, angle5};
    }

    private float randomBytes;
    /**
     * Replaced in cases 0 and 3. Cases 2 and 5 read element 4 as the start point of the reset
     * swing.
     */
    private float[] uploadAngle;

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pairs with showBannerAD in initData.
        ADHelper.getInstance().destroyBannerAD();
    }
}
