/*
 * ButterKnife binding for NetSafeActivity. The constructor looks up each annotated view by id
 * under a root view, writes it into the activity's field, and wires the back icon's click to
 * onViewClicked. unbind reverses this by nulling every field and detaching the click listener, and
 * it may run only once per binding. The one-argument constructor uses the window's decor view as
 * the root, so the content layout must already be set.
 */
package www.wodewifi.cn.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.wodewifi.cn.R;

public class NetSafeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private NetSafeActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View ivBackView;

  @UiThread
  public NetSafeActivity_ViewBinding(NetSafeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetSafeActivity_ViewBinding(final NetSafeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, using this text to name the field and method
    // that needed it. The same view serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls onViewClicked, and so finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each remaining lookup also checks the view's class and throws if the id is missing or the
    // view is of another type.
    target.ivOnline = Utils.findRequiredViewAsType(source, R.id.iv_online, "field 'ivOnline'", ImageView.class);
    target.ivSafe = Utils.findRequiredViewAsType(source, R.id.iv_safe, "field 'ivSafe'", ImageView.class);
    target.tvNetDetail = Utils.findRequiredViewAsType(source, R.id.tv_net_detail, "field 'tvNetDetail'", TextView.class);
    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
    target.layoutWifiName = Utils.findRequiredViewAsType(source, R.id.layout_wifi_name, "field 'layoutWifiName'", RelativeLayout.class);
    target.tvWifiStrength = Utils.findRequiredViewAsType(source, R.id.tv_wifi_strength, "field 'tvWifiStrength'", TextView.class);
    target.layoutWifiStrength = Utils.findRequiredViewAsType(source, R.id.layout_wifi_strength, "field 'layoutWifiStrength'", RelativeLayout.class);
    target.tvWifiEncryptionType = Utils.findRequiredViewAsType(source, R.id.tv_wifi_encryption_type, "field 'tvWifiEncryptionType'", TextView.class);
    target.layoutWifiEncryptionType = Utils.findRequiredViewAsType(source, R.id.layout_wifi_encryption_type, "field 'layoutWifiEncryptionType'", RelativeLayout.class);
    target.tvWifiMbps = Utils.findRequiredViewAsType(source, R.id.tv_wifi_Mbps, "field 'tvWifiMbps'", TextView.class);
    target.layoutWifiMbps = Utils.findRequiredViewAsType(source, R.id.layout_wifi_Mbps, "field 'layoutWifiMbps'", RelativeLayout.class);
    target.tvWifiIp = Utils.findRequiredViewAsType(source, R.id.tv_wifi_ip, "field 'tvWifiIp'", TextView.class);
    target.layoutWifiIp = Utils.findRequiredViewAsType(source, R.id.layout_wifi_ip, "field 'layoutWifiIp'", RelativeLayout.class);
    target.tvWifiMac = Utils.findRequiredViewAsType(source, R.id.tv_wifi_mac, "field 'tvWifiMac'", TextView.class);
    target.layoutWifiMac = Utils.findRequiredViewAsType(source, R.id.layout_wifi_mac, "field 'layoutWifiMac'", RelativeLayout.class);
    target.layoutNetDetail = Utils.findRequiredViewAsType(source, R.id.layout_net_detail, "field 'layoutNetDetail'", LinearLayout.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.frame_ad, "field 'adContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetSafeActivity target = this.target;
    // Bindings can be cleared only once; a second call fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivOnline = null;
    target.ivSafe = null;
    target.tvNetDetail = null;
    target.tvWifiName = null;
    target.layoutWifiName = null;
    target.tvWifiStrength = null;
    target.layoutWifiStrength = null;
    target.tvWifiEncryptionType = null;
    target.layoutWifiEncryptionType = null;
    target.tvWifiMbps = null;
    target.layoutWifiMbps = null;
    target.tvWifiIp = null;
    target.layoutWifiIp = null;
    target.tvWifiMac = null;
    target.layoutWifiMac = null;
    target.layoutNetDetail = null;
    target.adContainer = null;

    // Removes the listener so the view no longer refers back to the activity through it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
