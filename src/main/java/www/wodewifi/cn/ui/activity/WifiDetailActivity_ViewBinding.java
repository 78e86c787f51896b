/*
 * Looks up each of the activity's views by id, assigns them to its fields, and routes clicks on
 * the back icon and the connect button to onViewClicked. The one-argument constructor uses the
 * window's decor view as the root, and the two-argument one does the lookups. Each lookup requires
 * the view to exist, and a typed lookup also requires the given class. The two clickable views are
 * also kept in fields so that unbind can detach their listeners.
 */
package www.wodewifi.cn.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.wodewifi.cn.R;

public class WifiDetailActivity_ViewBinding implements Unbinder {
  private WifiDetailActivity target;

  private View ivBackView;
  private View btnConnectWifiView;

  @UiThread
  public WifiDetailActivity_ViewBinding(WifiDetailActivity target) {
    // Uses the decor view so that lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiDetailActivity_ViewBinding(final WifiDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
    target.tvWifiStrength = Utils.findRequiredViewAsType(source, R.id.tv_wifi_strength, "field 'tvWifiStrength'", TextView.class);
    target.tvWifiEncryptionType = Utils.findRequiredViewAsType(source, R.id.tv_wifi_encryption_type, "field 'tvWifiEncryptionType'", TextView.class);
    // The description string names both the field and the click method, so a missing view is
    // reported against both bindings.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // A debouncing listener filters out rapid repeat clicks, so a quick double tap on the connect
    // button is less likely to run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_connect_wifi, "field 'btnConnectWifi' and method 'onViewClicked'");
    target.btnConnectWifi = Utils.castView(view, R.id.btn_connect_wifi, "field 'btnConnectWifi'", Button.class);
    btnConnectWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWifiMbps = Utils.findRequiredViewAsType(source, R.id.tv_wifi_Mbps, "field 'tvWifiMbps'", TextView.class);
    target.tvWifiIp = Utils.findRequiredViewAsType(source, R.id.tv_wifi_ip, "field 'tvWifiIp'", TextView.class);
    target.tvWifiMac = Utils.findRequiredViewAsType(source, R.id.tv_wifi_mac, "field 'tvWifiMac'", TextView.class);
    target.layoutWifiHide = Utils.findRequiredViewAsType(source, R.id.layout_wifi_hide, "field 'layoutWifiHide'", LinearLayout.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.frame_ad, "field 'adContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding no longer holds the activity.
    this.target = null;

    target.tvWifiName = null;
    target.tvWifiStrength = null;
    target.tvWifiEncryptionType = null;
    target.ivBack = null;
    target.btnConnectWifi = null;
    target.tvWifiMbps = null;
    target.tvWifiIp = null;
    target.tvWifiMac = null;
    target.layoutWifiHide = null;
    target.adContainer = null;

    // Removing the listeners drops their references to the activity, which each anonymous listener
    // captured as target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnConnectWifiView.setOnClickListener(null);
    btnConnectWifiView = null;
  }
}
