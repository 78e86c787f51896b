/*
 * Connects WifiFragment's eight fields to views found under the given root view and routes taps on
 * four of them to onViewClicked; unbind reverses this. Each view is looked up in the constructor,
 * and any missing ID throws at once. The four clickable views are also kept here so their
 * listeners can be removed after the fragment's fields are nulled. unbind may run only once per
 * instance.
 */
package www.wodewifi.cn.ui.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.wodewifi.cn.R;

public class WifiFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on that.
   */
  private WifiFragment target;

  /**
   * Each of these four holds a view that has a listener, so unbind can clear that listener without
   * going through the fragment.
   */
  private View lookDetailView;
  private View checkSafeView;
  private View recyclerHintView;
  private View openWifiView;

  @UiThread
  public WifiFragment_ViewBinding(final WifiFragment target, View source) {
    this.target = target;

    View view;
    // Views without a click handler are found and cast in one call that throws if the ID is
    // missing or the type is wrong.
    target.tvWifiStatus = Utils.findRequiredViewAsType(source, R.id.tv_wifi_status, "field 'tvWifiStatus'", TextView.class);
    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
    // Clickable views are looked up first and then cast, because the same View is both stored here
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_wifi_look_detail, "field 'tvWifiLookDetail' and method 'onViewClicked'");
    target.tvWifiLookDetail = Utils.castView(view, R.id.tv_wifi_look_detail, "field 'tvWifiLookDetail'", TextView.class);
    lookDetailView = view;
    // The listener skips a tap that arrives before the previous tap's handling finishes and hands
    // the view to onViewClicked, which switches on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wifi_check_safe, "field 'tvWifiCheckSafe' and method 'onViewClicked'");
    target.tvWifiCheckSafe = Utils.castView(view, R.id.tv_wifi_check_safe, "field 'tvWifiCheckSafe'", TextView.class);
    checkSafeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound here, but the fragment creates the adapter and layout manager itself.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The hint is both a field and a click target, so a tap on it can trigger a rescan.
    view = Utils.findRequiredView(source, R.id.tv_recycler_hint, "field 'tvRecyclerHint' and method 'onViewClicked'");
    target.tvRecyclerHint = Utils.castView(view, R.id.tv_recycler_hint, "field 'tvRecyclerHint'", TextView.class);
    recyclerHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open_wifi, "field 'btnOpenWifi' and method 'onViewClicked'");
    target.btnOpenWifi = Utils.castView(view, R.id.btn_open_wifi, "field 'btnOpenWifi'", Button.class);
    openWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Shown by the fragment while Wi-Fi is off and hidden once it turns on.
    target.layoutWifiClose = Utils.findRequiredViewAsType(source, R.id.layout_wifi_close, "field 'layoutWifiClose'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiFragment target = this.target;
    // A second call throws here instead of clearing bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the view tree.
    target.tvWifiStatus = null;
    target.tvWifiName = null;
    target.tvWifiLookDetail = null;
    target.tvWifiCheckSafe = null;
    target.recyclerView = null;
    target.tvRecyclerHint = null;
    target.btnOpenWifi = null;
    target.layoutWifiClose = null;

    // Listeners are removed so the views stop holding objects that reference the fragment.
    lookDetailView.setOnClickListener(null);
    lookDetailView = null;
    checkSafeView.setOnClickListener(null);
    checkSafeView = null;
    recyclerHintView.setOnClickListener(null);
    recyclerHintView = null;
    openWifiView.setOnClickListener(null);
    openWifiView = null;
  }
}
