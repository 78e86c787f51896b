/*
 * Connects CleanFragment to its layout for Butter Knife. ButterKnife.bind in the fragment's
 * onCreateView builds it. The constructor finds each view by id in source, casts it, stores it in
 * the matching fragment field and routes the button's clicks to onViewClicked. unbind undoes all
 * of this once, clearing the fields and the listener so the views no longer reach the fragment.
 */
package www.wodewifi.cn.ui.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.wodewifi.cn.R;
import www.wodewifi.cn.view.CircularProgressView;

public class CleanFragment_ViewBinding implements Unbinder {
  private CleanFragment target;

  private View btnCleanAllView;

  @UiThread
  public CleanFragment_ViewBinding(final CleanFragment target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of another type makes this call fail with an exception naming the
    // field in the given string.
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mProgressbar'", CircularProgressView.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    target.mTvHit = Utils.findRequiredViewAsType(source, R.id.tv_hit, "field 'mTvHit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cleanAll, "field 'btnCleanAll' and method 'onViewClicked'");
    target.btnCleanAll = Utils.castView(view, R.id.btn_cleanAll, "field 'btnCleanAll'", Button.class);
    // The button is kept here as well as in the fragment, because unbind nulls the fragment's
    // field before it removes the listener.
    btnCleanAllView = view;
    // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself after
    // the previous one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvApkTitle = Utils.findRequiredViewAsType(source, R.id.tv_apk_title, "field 'tvApkTitle'", TextView.class);
    target.ivApk = Utils.findRequiredViewAsType(source, R.id.iv_apk, "field 'ivApk'", ImageView.class);
    target.tvApk = Utils.findRequiredViewAsType(source, R.id.tv_apk, "field 'tvApk'", TextView.class);
    target.tvAdTitle = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'tvAdTitle'", TextView.class);
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    target.tvAd = Utils.findRequiredViewAsType(source, R.id.tv_ad, "field 'tvAd'", TextView.class);
    target.tvCacheTitle = Utils.findRequiredViewAsType(source, R.id.tv_cache_title, "field 'tvCacheTitle'", TextView.class);
    target.ivCache = Utils.findRequiredViewAsType(source, R.id.iv_cache, "field 'ivCache'", ImageView.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.tvUninstallTitle = Utils.findRequiredViewAsType(source, R.id.tv_uninstall_title, "field 'tvUninstallTitle'", TextView.class);
    target.ivUninstall = Utils.findRequiredViewAsType(source, R.id.iv_uninstall, "field 'ivUninstall'", ImageView.class);
    target.tvUninstall = Utils.findRequiredViewAsType(source, R.id.tv_uninstall, "field 'tvUninstall'", TextView.class);
    target.frameAd = Utils.findRequiredViewAsType(source, R.id.frame_ad, "field 'frameAd'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CleanFragment target = this.target;
    // Guards against a second unbind. The target is dropped first, so the binding holds no
    // fragment afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressbar = null;
    target.mTvProgress = null;
    target.mTvHit = null;
    target.btnCleanAll = null;
    target.tvApkTitle = null;
    target.ivApk = null;
    target.tvApk = null;
    target.tvAdTitle = null;
    target.ivAd = null;
    target.tvAd = null;
    target.tvCacheTitle = null;
    target.ivCache = null;
    target.tvCache = null;
    target.tvUninstallTitle = null;
    target.ivUninstall = null;
    target.tvUninstall = null;
    target.frameAd = null;

    // Removing the listener breaks the link from the button to the fragment through the anonymous
    // listener.
    btnCleanAllView.setOnClickListener(null);
    btnCleanAllView = null;
  }
}
