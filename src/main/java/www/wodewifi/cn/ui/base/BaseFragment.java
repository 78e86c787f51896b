/*
 * Gives fragments a fixed setup path: a subclass supplies only a layout id and may override
 * initData and initWidget, which run after the views are bound. The Unbinder from ButterKnife is
 * kept so that onDestroyView can release the bindings when the view goes away, while the fragment
 * itself may live on.
 */
package www.wodewifi.cn.ui.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * onCreateView keeps the order of BaseActivity: the layout, view binding, initData, initWidget.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With attachToRoot false, the inflated view is not added to container here; it is only
        // returned to the fragment manager.
        View view = inflater.inflate(getContentId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initData(savedInstanceState);
        // initData runs before initWidget, so widget setup can use whatever initData prepared.
        initWidget(savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mUnbinder is null only if onCreateView never got as far as binding.
        if (mUnbinder != null) mUnbinder.unbind();
    }

    /**
     * 显示Layout的id
     */
    @LayoutRes
    protected abstract int getContentId();

    /**
     * 初始化数据
     */
    protected void initData(Bundle savedInstanceState) {
    }

    /**
     * 初始化控件
     */
    protected void initWidget(Bundle savedInstanceState) {
    }
}
