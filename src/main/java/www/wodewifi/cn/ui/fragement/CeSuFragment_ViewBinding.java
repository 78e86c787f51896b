/*
 * ButterKnife binding for CeSuFragment. The constructor assigns each annotated field from its view
 * id and routes taps on btn_cesu through a debouncing listener to onViewClicked. unbind clears
 * those fields and the click listener, and throws if it is called a second time.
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
import www.wodewifi.cn.view.PanelView;

public class CeSuFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings are already cleared.
     */
    private CeSuFragment target;

    /**
     * The button is kept so unbind can remove its click listener.
     */
    private View view7f080034;

    @UiThread
    public CeSuFragment_ViewBinding(final CeSuFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // string names the field in that message.
        target.tvDelay = Utils.findRequiredViewAsType(source, R.id.tv_delay, "field 'tvDelay'", TextView.class);
        target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tvUpload'", TextView.class);
        target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
        target.semicircleView = Utils.findRequiredViewAsType(source, R.id.semicircleView, "field 'semicircleView'", PanelView.class);
        target.ivZhizhen = Utils.findRequiredViewAsType(source, R.id.iv_zhizhen, "field 'ivZhizhen'", ImageView.class);
        // Looked up once and used both for the btnCesu field and as the click target.
        view = Utils.findRequiredView(source, R.id.btn_cesu, "field 'btnCesu' and method 'onViewClicked'");
        target.btnCesu = Utils.castView(view, R.id.btn_cesu, "field 'btnCesu'", Button.class);
        view7f080034 = view;
        // DebouncingOnClickListener drops repeat taps that arrive in quick succession, so
        // onViewClicked is not entered twice for one burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
        target.ivUpload = Utils.findRequiredViewAsType(source, R.id.iv_upload, "field 'ivUpload'", ImageView.class);
        target.ivDownload = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'ivDownload'", ImageView.class);
        target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.frame_ad, "field 'bannerContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CeSuFragment target = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDelay = null;
        target.tvUpload = null;
        target.tvDownload = null;
        target.semicircleView = null;
        target.ivZhizhen = null;
        target.btnCesu = null;
        target.ivLoading = null;
        target.ivUpload = null;
        target.ivDownload = null;
        target.bannerContainer = null;

        // Clearing the listener lets the button release its reference to the fragment.
        view7f080034.setOnClickListener(null);
        view7f080034 = null;
    }
}
