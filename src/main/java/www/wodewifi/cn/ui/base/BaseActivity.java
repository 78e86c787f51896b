/*
 * Base for activities: a subclass supplies the layout id and overrides the empty hooks it needs.
 * The base runs them in a fixed order during onCreate and releases the ButterKnife bindings in
 * onDestroy.
 */
package www.wodewifi.cn.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * onCreate keeps a fixed order: the onPreCreate hook, then the layout, view binding, initData,
 * initWidget, initClick and processLogic.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Kept from ButterKnife.bind so that onDestroy can clear the bindings.
     */
    private Unbinder mUnbinder;
    private Toolbar mToolbar;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so anything the hook changes is in place
        // before the layout is inflated.
        onPreCreate();
        super.onCreate(savedInstanceState);
        setContentView(getContentId());
        // Binding must follow setContentView so the views exist, and the hooks that come after can
        // use the bound fields.
        mUnbinder = ButterKnife.bind(this);

        initData(savedInstanceState);
        initWidget();
        initClick();
        processLogic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded, so no unbind is attempted when the binding was never stored.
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
    protected void initWidget() {
    }

    /**
     * 初始化事件
     */
    protected void initClick() {
    }

    /**
     * 处理数据
     */
    protected void processLogic() {
    }

    /**
     * Starts the given activity with an explicit Intent that carries no extras.
     */
    protected void startActivity(Class<? extends AppCompatActivity> clazz) {

        startActivity(new Intent(this, clazz));
    }

    protected  void  onPreCreate(){


    }

}
