/*
 * Connects MainActivity's four tab TextViews to their layout views and sends every tab click to
 * the one onViewClicked, which tells the tabs apart by view id. It must run before
 * MainActivity.initWidget calls showTab, since showTab reads all four fields. unbind nulls those
 * fields and removes each click listener.
 */
package www.wodewifi.cn.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.wodewifi.cn.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View tabWifiView;
  private View tabCesuView;
  private View tabCleanView;
  private View tabSettingView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so the error for a missing view
    // says what needed it.
    view = Utils.findRequiredView(source, R.id.tv_tab_wifi, "field 'tvTabWifi' and method 'onViewClicked'");
    target.tvTabWifi = Utils.castView(view, R.id.tv_tab_wifi, "field 'tvTabWifi'", TextView.class);
    tabWifiView = view;
    // p0 is the clicked view itself, which is what lets onViewClicked switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same steps as the first tab; only the id and the fields change.
    view = Utils.findRequiredView(source, R.id.tv_tab_cesu, "field 'tvTabCesu' and method 'onViewClicked'");
    target.tvTabCesu = Utils.castView(view, R.id.tv_tab_cesu, "field 'tvTabCesu'", TextView.class);
    tabCesuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_clean, "field 'tvTabClean' and method 'onViewClicked'");
    target.tvTabClean = Utils.castView(view, R.id.tv_tab_clean, "field 'tvTabClean'", TextView.class);
    tabCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_setting, "field 'tvTabSetting' and method 'onViewClicked'");
    target.tvTabSetting = Utils.castView(view, R.id.tv_tab_setting, "field 'tvTabSetting'", TextView.class);
    tabSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled first, so a repeated unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabWifi = null;
    target.tvTabCesu = null;
    target.tvTabClean = null;
    target.tvTabSetting = null;

    // Listeners are removed through the views held in this object, because the activity's fields
    // were nulled just above.
    tabWifiView.setOnClickListener(null);
    tabWifiView = null;
    tabCesuView.setOnClickListener(null);
    tabCesuView = null;
    tabCleanView.setOnClickListener(null);
    tabCleanView = null;
    tabSettingView.setOnClickListener(null);
    tabSettingView = null;
  }
}
