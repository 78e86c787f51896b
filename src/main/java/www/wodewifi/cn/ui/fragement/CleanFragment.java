/*
 * Runs a storage-clean screen as a chain of handler messages on the handler's thread. A click
 * reading "立即检测" starts ApkScanRunnable on a worker thread. It walks external storage, collects
 * .apk files into packageList, then posts message 1. Messages 1 to 7 then fill the four result
 * rows in turn with fixed delays and end with the button reading "立即优化". A click in that state
 * deletes the collected files and starts a Timer that posts message 0 every 500 ms to raise the
 * score. Once the score passes 100, messages 9 and 8 reset the rows and open a dialog. onDestroy
 * stops the walk, the timer and the message queue.
 */
package www.wodewifi.cn.ui.fragement;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.by.zhangying.adhelper.ADHelper;
import com.by.zhangying.adhelper.helper.RewardVideoHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import www.wodewifi.cn.R;
import www.wodewifi.cn.ui.base.BaseFragment;
import www.wodewifi.cn.ui.entity.Package;
import www.wodewifi.cn.util.LogUtil;
import www.wodewifi.cn.util.Tool;
import www.wodewifi.cn.view.CircularProgressView;
import www.wodewifi.cn.view.dialog.FindWifiDialog;

public class CleanFragment extends BaseFragment {


    @BindView(R.id.pb)
    CircularProgressView mProgressbar;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.tv_hit)
    TextView mTvHit;
    @BindView(R.id.btn_cleanAll)
    Button btnCleanAll;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields below are
     * non-null only between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_apk_title)
    TextView tvApkTitle;
    @BindView(R.id.iv_apk)
    ImageView ivApk;
    @BindView(R.id.tv_apk)
    TextView tvApk;
    @BindView(R.id.tv_ad_title)
    TextView tvAdTitle;
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.tv_ad)
    TextView tvAd;
    @BindView(R.id.tv_cache_title)
    TextView tvCacheTitle;
    @BindView(R.id.iv_cache)
    ImageView ivCache;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.tv_uninstall_title)
    TextView tvUninstallTitle;
    @BindView(R.id.iv_uninstall)
    ImageView ivUninstall;
    @BindView(R.id.tv_uninstall)
    TextView tvUninstall;
    @BindView(R.id.frame_ad)
    FrameLayout frameAd;

    /**
     * Created lazily by startClearAnimation and set back to null by cancelTimer. A cancelled
     * java.util.Timer throws IllegalStateException on schedule, so each clean needs a fresh
     * instance.
     */
    private Timer mTimer;

    /**
     * The score shown in the ring and text. It is seeded randomly in initData, raised by message 0
     * and lowered by that message once it passes 100.
     */
    int progress;

    /**
     * A single instance shared by all four row icons. It is built in initAnimation, which runs
     * before any click can use it.
     */
    RotateAnimation rotateAnimation;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the fragment. Messages
     * posted from the scan thread and the Timer thread are therefore handled there, and all view
     * changes happen on that thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Each timer tick adds one step from Tool.createRandomNum. For example, a step
                    // of 2 taken at 99 gives 101, which the branch below clamps.
                    progress = progress + Tool.createRandomNum(2, 2);
                    // Past 100 the ring shows 100 once. Then a value 5 to 8 lower (per the call's
                    // arguments) is stored for message 9 to show 1.5 s later. The timer is
                    // cancelled so ticks stop feeding this case.
                    if (progress > 100) {
                        progress = 100;
                        mProgressbar.setProgress(progress);
                        mTvProgress.setText(progress + "");
                        progress = progress - Tool.createRandomNum(5, 8);
                        cancelTimer();
                        mHandler.sendEmptyMessageDelayed(9, 1500);

                    } else {
                        mTvProgress.setText(progress + "");
                        mProgressbar.setProgress(progress);

                    }
                    break;
                // Posted once by ApkScanRunnable after its walk ends, so packageList is read only
                // after the scan thread has finished adding to it.
                case 1:
                    // File.length returns 0 for a file that no longer exists, so a file removed
                    // since the scan adds nothing to the total.
                    long apk = 0;
                    for (int i = 0; i < packageList.size(); i++) {
                        File file = packageList.get(i).getFile();
                        LogUtil.showLogcat(file.getAbsolutePath() + "  " + file.length());
                        apk += file.length();
                    }
                    String apkStr = Tool.bytes2kb(apk);
                    ivApk.clearAnimation();
                    ivApk.setVisibility(View.INVISIBLE);
                    tvApk.setText(apkStr);
                    tvApk.setVisibility(View.VISIBLE);
                    tvApkTitle.setTextColor(getResources().getColor(R.color.menu_navi_check));
                    // Each reveal step posts the next message, so the rows finish in the fixed
                    // order apk, ad, cache, uninstall.
                    mHandler.sendEmptyMessageDelayed(2, 1000);
                    break;
                case 2:
                    ivAd.startAnimation(rotateAnimation);
                    // The ad icon spins for 5 s before message 3 shows its size.
                    mHandler.sendEmptyMessageDelayed(3, 5000);
                    break;
                case 3:
                    // The size shown for this row, and for the cache and uninstall rows, comes
                    // from Tool.getRandomBytes formatted by Tool.bytes2kb.
                    String adStr = Tool.bytes2kb(Tool.getRandomBytes());
                    ivAd.clearAnimation();
                    ivAd.setVisibility(View.INVISIBLE);
                    tvAd.setText(adStr);
                    tvAd.setVisibility(View.VISIBLE);
                    tvAdTitle.setTextColor(getResources().getColor(R.color.menu_navi_check));
                    mHandler.sendEmptyMessageDelayed(4, 1000);
                    break;
                case 4:
                    ivCache.startAnimation(rotateAnimation);
                    // The cache icon spins for 7 s, longer than the ad and uninstall rows' 5 s.
                    mHandler.sendEmptyMessageDelayed(5, 7000);
                    break;
                case 5:
                    String cacheStr = Tool.bytes2kb(Tool.getRandomBytes());
                    ivCache.clearAnimation();
                    ivCache.setVisibility(View.INVISIBLE);
                    tvCache.setText(cacheStr);
                    tvCache.setVisibility(View.VISIBLE);
                    tvCacheTitle.setTextColor(getResources().getColor(R.color.menu_navi_check));
                    mHandler.sendEmptyMessageDelayed(6, 1000);
                    break;
                case 6:
                    ivUninstall.startAnimation(rotateAnimation);
                    mHandler.sendEmptyMessageDelayed(7, 5000);
                    break;
                case 7:
                    String uninStr = Tool.bytes2kb(Tool.getRandomBytes());
                    ivUninstall.clearAnimation();
                    ivUninstall.setVisibility(View.INVISIBLE);
                    tvUninstall.setText(uninStr);
                    tvUninstall.setVisibility(View.VISIBLE);
                    tvUninstallTitle.setTextColor(getResources().getColor(R.color.menu_navi_check));
                    // Changing the text is what arms the delete branch of onViewClicked. Until now
                    // the button reads "正在检测中" and clicks match neither branch.
                    btnCleanAll.setText("立即优化");
                    break;
                // Posted only by message 9. It stops every spin, makes the icons visible again and
                // greys the titles for the next round.
                case 8:
                    ivCache.clearAnimation();
                    ivUninstall.clearAnimation();
                    ivAd.clearAnimation();
                    ivApk.clearAnimation();


                    ivCache.setVisibility(View.VISIBLE);
                    ivUninstall.setVisibility(View.VISIBLE);
                    ivAd.setVisibility(View.VISIBLE);
                    ivApk.setVisibility(View.VISIBLE);

                    tvUninstallTitle.setTextColor(getResources().getColor(R.color.gray));
                    tvCacheTitle.setTextColor(getResources().getColor(R.color.gray));
                    tvAdTitle.setTextColor(getResources().getColor(R.color.gray));
                    tvApkTitle.setTextColor(getResources().getColor(R.color.gray));

                    // The dialog's callback shows a reward video through ADHelper. The close
                    // callback does nothing, so the screen stays as message 8 left it.
                    FindWifiDialog findWifiDialog = new FindWifiDialog(getActivity(), () ->
                            ADHelper.getInstance().showVideoAD(getActivity(), new RewardVideoHelper.OnRewardVideoListener() {
                                @Override
                                public void onVideoClose() {
                                }
                            }));
                    findWifiDialog.show();
                    break;
                case 9:
                    // Shows the lowered score stored when the count passed 100. Resetting the
                    // button to "立即检测" lets the next click scan again.
                    mTvProgress.setText(progress + "");
                    mProgressbar.setProgress(progress);
                    mTvHit.setText("清理完成，手机很健康");
                    btnCleanAll.setText("立即检测");
                    mHandler.sendEmptyMessage(8);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Filled by the scan thread, then read by message 1 and by the delete branch of onViewClicked.
     */
    List<Package> packageList = new ArrayList<>();
    /**
     * Only packages[0] is compared. The match includes the dot and uses case-sensitive equals, so
     * "X.APK" is not collected.
     */
    private String[] packages = {".apk"};
    /**
     * volatile so the scan thread sees the write made in onDestroy. It is checked before each
     * entry, so the walk ends after the entry in hand.
     */
    private volatile boolean stopThread = false;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Must run before any click, since every spin uses rotateAnimation.
        initAnimation();
        progress = Tool.createRandomNum(40, 95);
        mProgressbar.setProgress(progress);
        mTvProgress.setText(progress + "");
        // The four tests cover every int without overlap. Under 60 gives cation_more, 60 to 69
        // gives danger, 70 to 85 gives caton, and above 85 gives safe. For example, 72 shows
        // caton.
        if (progress < 60) {
            mTvHit.setText(R.string.cation_more);
        }
        if (progress >= 60 && progress < 70) {
            mTvHit.setText(R.string.danger);
        }
        if (progress >= 70 && progress <= 85) {
            mTvHit.setText(R.string.caton);
        }
        if (progress > 85) {
            mTvHit.setText(R.string.safe);
        }
        ADHelper.getInstance().showLeftInfoAD(getActivity(), frameAd, 0);
    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_clean;
    }

    @OnClick(R.id.btn_cleanAll)
    public void onViewClicked() {
        // The button text is the state. "立即检测" scans and "立即优化" deletes and cleans. While it reads
        // "正在检测中" or "正在优化中" neither branch matches, so clicks are ignored.
        String buttonText = btnCleanAll.getText().toString();
        // From API 23 on, storage access is granted at run time. Without it, this click only asks
        // for it with request code 1 and does nothing else, so the user must tap again after
        // granting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                //申请WRITE_EXTERNAL_STORAGE权限
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                if (buttonText.equals("立即检测")) {
                    btnCleanAll.setText("正在检测中");
                    ivApk.startAnimation(rotateAnimation);
                    // Walking storage happens off the handler's thread. The result comes back only
                    // as message 1.
                    new Thread(new ApkScanRunnable()).start();
                }
                if (buttonText.equals("立即优化")) {
                    tvAd.setText("");
                    tvApk.setText("");
                    tvCache.setText("");
                    tvUninstall.setText("");
                    ivApk.startAnimation(rotateAnimation);
                    ivAd.startAnimation(rotateAnimation);
                    ivCache.startAnimation(rotateAnimation);
                    ivUninstall.startAnimation(rotateAnimation);
                    // Deletes each collected file that still exists and ignores the boolean
                    // result, so a failed delete goes unnoticed.
                    for (int i = 0; i < packageList.size(); i++) {
                        File file = packageList.get(i).getFile();
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                    startClearAnimation();
                }

            }
        } else {
            // Below API 23 the storage permission is granted at install, so no check is made. The
            // branches repeat the granted case above.
            if (buttonText.equals("立即检测")) {
                btnCleanAll.setText("正在检测中");
                ivApk.startAnimation(rotateAnimation);
                new Thread(new ApkScanRunnable()).start();
            }
            if (buttonText.equals("立即优化")) {
                tvAd.setText("");
                tvApk.setText("");
                tvCache.setText("");
                tvUninstall.setText("");
                ivApk.startAnimation(rotateAnimation);
                ivAd.startAnimation(rotateAnimation);
                ivCache.startAnimation(rotateAnimation);
                ivUninstall.startAnimation(rotateAnimation);
                for (int i = 0; i < packageList.size(); i++) {
                    File file = packageList.get(i).getFile();
                    if (file.exists()) {
                        file.delete();
                    }
                }
                startClearAnimation();
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding uses the view returned by super.onCreateView. The view fields and the click
        // handler exist from here until onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field. A second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    private void initAnimation() {
        // Turns the view a full circle about its centre every 800 ms at constant speed. It repeats
        // without end until clearAnimation is called.
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(800);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
    }


    private void startClearAnimation() {
        mTvHit.setText("优化中请稍后");
        btnCleanAll.setText("正在优化中");
        // A new Timer is made only when none exists, so a second call before cancelTimer reuses
        // the running one.
        if (mTimer == null) mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.obtainMessage(0).sendToTarget();
            }
        }, 200, 500);
    }


    /**
     * The null check makes a second call a no-op, so both message 0 and onDestroy can call it.
     */
    final void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The walk is stopped and the timer cancelled before the queue is cleared, so no new
        // message can be posted after the removal.
        stopThread = true;
        cancelTimer();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    class ApkScanRunnable implements Runnable {
        @Override
        public void run() {
            // The walk starts at the top of the external storage directory and goes depth-first
            // through checkFile.
            File rootFile = new File(Environment.getExternalStorageDirectory().toString());
            //获取所有文件
            File[] objFiles = rootFile.listFiles();
            // If the root cannot be listed, message 1 still comes, with nothing found.
            if (objFiles != null) {
                for (int i = 0; i < objFiles.length; i++) {
                    if (!stopThread) {
                        checkFile(objFiles[i]);
                    }
                }
            }
            if (!stopThread) {
                // Skipped once stopThread is set, so a stopped walk posts no result.
                mHandler.obtainMessage(1).sendToTarget();
            }

        }

        /**
         * Recurses into any entry whose listFiles is non-null, which means a readable directory.
         * For a file, the text from the last dot on must equal ".apk". So "a.b.apk" matches,
         * "x.apk.bak" gives ".bak" and is skipped, and a name with no dot gives index -1 and is
         * skipped.
         */
        private void checkFile(File objFile) {


            File[] subObjFiles = objFile.listFiles();
            if (subObjFiles != null) {
                for (int i = 0; i < subObjFiles.length; i++) {
                    if (!stopThread) {
                        checkFile(subObjFiles[i]);
                    }
                }
            } else {
                if (objFile.isFile()) {
                    //寻找每个文件最后一个点，因为该点到后面的字符串才是后缀名
                    int index = objFile.getName().lastIndexOf(".");
                    //查看当前文件是不是我们要的文件，如果是，则加入列表
                    if (index > -1 && index < objFile.getName().length() && !stopThread
                            && objFile.getName().substring(index, objFile.getName().length()).
                            equals(packages[0])) {
                        Package aPackage = new Package();
                        aPackage.setCheck(false);
                        aPackage.setFile(objFile);
                        packageList.add(aPackage);
                    }
                }

            }
        }
    }
}
