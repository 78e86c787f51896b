/*
 * Connects SettingFragment's fields to views inside the given root view and sends taps on its four
 * rows to onViewClicked; unbind undoes both. Each clickable row is looked up, cast into the
 * fragment's field and also kept in a private field here. That lets unbind remove its listener
 * after the fragment's references are cleared. The constructor is meant for the UI thread, and
 * unbind may run only once per instance.
 */
package www.wodewifi.cn.ui.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.wodewifi.cn.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the bindings as already cleared.
   */
  private SettingFragment target;

  private View collectionView;
  private View yinsiView;
  private View userView;
  private View issueView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the layout
    // lacks the ID, so a removed row fails at bind time.
    view = Utils.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onViewClicked'");
    target.llCollection = Utils.castView(view, R.id.ll_collection, "field 'llCollection'", RelativeLayout.class);
    collectionView = view;
    // The debouncing listener ignores a tap that arrives before the previous tap's handling has
    // finished, then forwards the view so onViewClicked can switch on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yinsi, "field 'llYinsi' and method 'onViewClicked'");
    target.llYinsi = Utils.castView(view, R.id.ll_yinsi, "field 'llYinsi'", RelativeLayout.class);
    yinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user, "field 'llUser' and method 'onViewClicked'");
    target.llUser = Utils.castView(view, R.id.ll_user, "field 'llUser'", RelativeLayout.class);
    userView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_issue, "field 'llIssue' and method 'onViewClicked'");
    target.llIssue = Utils.castView(view, R.id.ll_issue, "field 'llIssue'", RelativeLayout.class);
    issueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views get no listener, so lookup and cast happen in one step.
    target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tvVersionCode'", TextView.class);
    target.frameAd = Utils.findRequiredViewAsType(source, R.id.frame_ad, "field 'frameAd'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call throws at the check above.
    this.target = null;

    target.llCollection = null;
    target.llYinsi = null;
    target.llUser = null;
    target.llIssue = null;
    target.tvVersionCode = null;
    target.frameAd = null;

    // Removing listeners stops the row views from holding listener objects that reference the
    // fragment.
    collectionView.setOnClickListener(null);
    collectionView = null;
    yinsiView.setOnClickListener(null);
    yinsiView = null;
    userView.setOnClickListener(null);
    userView = null;
    issueView.setOnClickListener(null);
    issueView = null;
  }
}
