/*
 * Shows one page of a guide, chosen by the "type" argument: 0, 1 or 2 pick a background. Only page
 * 2 shows the start button, and the next button is hidden on all three pages. Tapping start opens
 * LauncherActivity and finishes the host activity. Tapping next posts a GuideEvent on the default
 * EventBus.
 */
package www.wodewifi.cn.ui.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

import www.wodewifi.cn.R;
import www.wodewifi.cn.ad.activity.LauncherActivity;
import www.wodewifi.cn.ui.base.BaseFragment;
import www.wodewifi.cn.ui.event.GuideEvent;

public class GuideFragment extends BaseFragment {
    @BindView(R.id.iv_start)
    ImageView ivStart;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    Unbinder unbinder;
    @BindView(R.id.guide_bg)
    RelativeLayout guideBg;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // getArguments returns null when none were set. getInt returns 0 for a missing key, which
        // shows page one. A value outside 0 to 2 leaves the layout as inflated.
        Bundle arguments = getArguments();
        switch (arguments.getInt("type")) {

            case 0:
                guideBg.setBackgroundResource(R.drawable.guide_one);
                ivNext.setVisibility(View.GONE);
                ivStart.setVisibility(View.GONE);
                break;
            case 1:
                guideBg.setBackgroundResource(R.drawable.guide_two);
                ivStart.setVisibility(View.GONE);
                ivNext.setVisibility(View.GONE);
                break;
            case 2:
                guideBg.setBackgroundResource(R.drawable.guide_three);

                // Only the last page shows the start button, so leaving the guide goes through
                // page 2.
                ivStart.setVisibility(View.VISIBLE);
                ivNext.setVisibility(View.GONE);

                break;
        }

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_guide;
    }

    @OnClick({R.id.iv_start, R.id.iv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_start:

                // Finishing the host activity keeps Back from returning to the guide.
                startActivity(new Intent(getContext(), LauncherActivity.class));
                getActivity().finish();

                break;
            case R.id.iv_next:
          // Reaches whatever subscribers are registered on the default bus for GuideEvent at that
          // moment.
          EventBus.getDefault().post(new GuideEvent());

                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The bound fields and both click handlers exist only from here until onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fields and both listeners. Calling unbind twice throws IllegalStateException.
        unbinder.unbind();
    }
}
