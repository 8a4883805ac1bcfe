/*
 * Shows a web page inside the app under a title bar. The launching intent supplies the address and
 * the title. initData puts the title in the header and calls setWebView, which configures the
 * WebView, attaches clients that drive the progress bar and send some links out to the system, and
 * then loads the address. The back button steps back through the page history and closes the
 * screen once there is none.
 */
package com.landatec.oralcalculation.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.oralcalculation.R;
import com.landatec.oralcalculation.base.BaseTransparentActivity;
import com.landatec.oralcalculation.weight.LollipopFixedWebView;

/**
 * h5详情界面
 */
public class H5DetailActivity extends BaseTransparentActivity {
    @Bind(R.id.toolBar)
    Toolbar toolBar;
    @Bind(R.id.mProgress)
    ProgressBar mProgress;
    @Bind(R.id.mWebview)
    LollipopFixedWebView mWebview;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView tvTitle;

    /**
     * Page address read from the intent extra "url". It is set before setWebView runs, because
     * that method loads it as its last step.
     */
    private String url;



    @Override
    public int getLayoutResId() {
        return R.layout.activity_banner_detail;
    }

    //    获取视图
    @Override
    public void initView() {
        // Binding must come first so that toolBar is set before settoolBar uses it.
        ButterKnife.bind(this);
        settoolBar(toolBar);

    }

    //    初始化
    @Override
    public void initData(Bundle savedInstanceState) {
        // Without extras no title is set and setWebView is never called, so the WebView stays
        // blank.
        if (getIntent().getExtras() != null) {
            url = getIntent().getExtras().getString("url", "");
            String title = getIntent().getExtras().getString("title", "");
            tvTitle.setText(title);
            setWebView();
        }
    }

    // 初始化监听事件
    @Override
    public void initListener() {
    }

    /**
     * 设置web view
     */
    private void setWebView() {
        //        获取web设置
        WebSettings settings = mWebview.getSettings();
        // HTTPS pages load no HTTP resources; this setter exists only from API 21 on.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // The settings below are all applied before the loadUrl at the end of this method, so they
        // already hold for the first page.
        settings.setJavaScriptEnabled(true);
        //        允许JavaScript调用window.open（）之类的
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //        设置缓存方式为默认模式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //        允许JavaScript调用window.open（）之类的
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //        启用DOM存储
        settings.setDomStorageEnabled(true);
        //        设置此属性，可讲WebView使用的宽度调整为网页的宽度,也就是我们的h5宽度
        settings.setUseWideViewPort(true);
        //        是否缩放，也就是在获取到html属性之前先进行一次像素调整
        settings.setLoadWithOverviewMode(true);
        //        启用地理定位。
        settings.setGeolocationEnabled(true);
        //        设置支持变焦
        settings.setBuiltInZoomControls(true);
        //        优先加载
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //        隐藏水平滚动条
        mWebview.setHorizontalScrollBarEnabled(false);
        mWebview.setVerticalScrollbarOverlay(true);
        //        设置滚动条样式为重叠样式。
        mWebview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        //       设置chrome界面
        mWebview.setWebChromeClient(new WebChromeClient() {
            //            设置加载进度
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress arrives as a percentage from 0 to 100 and is passed to the bar
                // unchanged.
                mProgress.setProgress(newProgress);
                Log.e("--", "onProgressChanged:" + newProgress);
                super.onProgressChanged(view, newProgress);
            }

            //            获取web 页面的title
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        // Page start and page finish toggle the progress bar's visibility, so the bar shows only
        // while a page is loading.
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // URLs with this prefix are handed to the system as a view intent and not loaded
                // here; without an app that handles them nothing opens.
                if (url.startsWith("scheme:") || url.startsWith("scheme:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // If no app can handle the URL, the exception is only printed and the URL
                    // still counts as handled, so the WebView stays on the current page.
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // Returning false keeps every other URL loading in this WebView.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mProgress.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The bar is shown again on each navigation, because onPageFinished hid it after
                // the previous page.
                mProgress.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        // Loading runs only after both clients are attached, so the first page's progress and link
        // handling already go through them.
        mWebview.loadUrl(url);

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // canGoBack is true once the user has moved to another page inside this WebView; on the
        // first page the tap falls through to finish.
        if (mWebview.canGoBack()) {
            mWebview.goBack();
        } else {
            finish();
        }
    }
}
