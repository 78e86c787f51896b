/*
 * Shows one web document full screen under a toolbar whose title comes from the "title" extra. The
 * "flg" extra decides both which of two text views is visible and which document initView loads: 1
 * and 2 each load their own page, and any other value loads nothing. initWidget styles the
 * toolbar, then initView configures the WebView, starts the load and installs a client that keeps
 * web links in the view and hands other schemes to the system. Back first walks the page history,
 * and onDestroy clears cookies and cache.
 */
package www.wodewifi.cn.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.wodewifi.cn.R;
import www.wodewifi.cn.ui.base.BaseActivity;

public class WebActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_onBack)
    ImageView mToolbarBack;
    @BindView(R.id.rl_tool_layout)
    RelativeLayout mToolLayout;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_yinsi_title)
    TextView mTvYinsiTitle;
    @BindView(R.id.tv_yinsi)
    TextView mTvYinsi;
    @BindView(R.id.tv_yonghu)
    TextView mTvYonghu;

    private String mTitle;
    /**
     * Read from the intent with 0 as the default; only 1 shows mTvYinsi, and every other value
     * shows mTvYonghu.
     */
    private int mFlg;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mTitle = getIntent().getStringExtra("title");
        mFlg = getIntent().getIntExtra("flg", 0);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolLayout.setBackgroundResource(R.color.menu_navi_check);
        mToolbarTitle.setText(mTitle);
        mToolbarTitle.setTextColor(Color.WHITE);
        mToolbarBack.setImageResource(R.drawable.icon_back_white);
        if (mFlg == 1) {
            mTvYinsi.setVisibility(View.VISIBLE);
            mTvYonghu.setVisibility(View.GONE);
        } else {
            mTvYonghu.setVisibility(View.VISIBLE);
            mTvYinsi.setVisibility(View.GONE);
        }
        initView();
    }

    /**
     * Settings are applied before loadUrl so that the page starts with them. Where a setting is
     * made twice, the later call decides, so the layout ends as NARROW_COLUMNS.
     */
    private void initView() {

        WebSettings webSettings = webView.getSettings();
        // 仅在API level 19或更高的设备或模拟器的webview上运行调用的方法
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过JS打开新窗口
        webSettings.setUseWideViewPort(true);// 将图片调整到适合webView的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 支持内容重新布局
        webSettings.setDisplayZoomControls(false);

        //使用户可以使用JavaScript函数
        webSettings.setJavaScriptEnabled(true);
        //使用户可以访问本地文件
        webSettings.setAllowFileAccess(true);
        //使用户可以使用内置变焦机制
        webSettings.setBuiltInZoomControls(true);
        //使用户可以使用触摸或缩放控制
        webSettings.setSupportZoom(true);

        //设置是否愿意加载webview的页面超出屏幕并缩小适应屏幕大小。
        webSettings.setLoadWithOverviewMode(true);

        // The screen density read here picks the default zoom below.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int density = dm.densityDpi;

        // Default zoom by screen density: high, extra high and TV densities use FAR, and low uses
        // CLOSE. Medium and every other density use MEDIUM.
        if (density == DisplayMetrics.DENSITY_HIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (density == DisplayMetrics.DENSITY_MEDIUM) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (density == DisplayMetrics.DENSITY_LOW) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (density == DisplayMetrics.DENSITY_XHIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (density == DisplayMetrics.DENSITY_TV) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setDomStorageEnabled(true);
        //支持缓存数据
        webSettings.setAllowFileAccess(true); // 允许访问文件
        webSettings.setAppCacheEnabled(true); // 设置H5的缓存打开,默认关闭
        webSettings.setDomStorageEnabled(true); // 开启本地DOM存储，鉴于它的安全特性（任何人都能读取到它，尽管有相应的限制，将敏感数据存储在这里依然不安全
        webSettings.setAppCachePath(getApplication().getCacheDir().getAbsolutePath());
        webSettings.setDatabaseEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        // The two checks are separate, so a value other than 1 or 2 loads no page and the view
        // stays empty.
        if (mFlg == 1) {
            webView.loadUrl("http://docs.example/resourcelabel/word/Jx3vIlZwq7yyGj9REez.html");
        }
        if (mFlg== 2) {
            webView.loadUrl("http://docs.example/resourcelabel/word/0d1M0Uu04hMXR9IozXP.html");
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }

            // Decides where each link the page follows goes; returning true means this method, not
            // the WebView, handled the navigation.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    Uri uri = Uri.parse(url);
                    // contains("http") matches both http and https, so either scheme reloads in
                    // this same view.
                    if (uri.getScheme().contains("http")) {
                        view.loadUrl(url);
                    } else {
                        //如果是其他协议
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // Other schemes, such as mailto: or tel:, go to whatever app handles them,
                        // started in a new task.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                    }
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                    return false;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // createInstance must run before CookieSyncManager.getInstance(), which throws otherwise.
        // Cookies are removed and synced before the view is torn down.
        CookieSyncManager.createInstance(getApplicationContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
        // Detaches both clients and clears the cache, where true also removes disk files, before
        // dropping the reference; super.onDestroy runs last.
        if (webView != null) {
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearCache(true);
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through WebView history first. The screen handles it only when no history is
        // left. Other keys go on to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected int getContentId() {
        return R.layout.activity_web;
    }


    @OnClick(R.id.toolbar_onBack)
    public void onViewClicked() {
        finish();
    }

}
