/*
 * Shows a web page in a WebView on an ARouter route, taking the page address and title from the
 * launch arguments. onCreate sets up the WebView and installs WebPageClient and
 * WebChromeProgressClient. Both clients hold the activity weakly and use the shared binding to
 * drive the progress bar and to swap between the WebView and an error text. When the "route"
 * argument is "/app/main", a tab bar is shown and its tabs switch between two fixed policy pages
 * instead of loading the given address. A click on the error text reloads whatever the tabs or the
 * url field point to.
 */
package com.fenlavik.zyh.ui;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.store.callback.BaseMvpActivity;
import app.store.callback.BaseView;
import app.store.callback.DebouncedClickListener;
import app.shared.core.databinding.ActivityWebBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlavik.zyh.R;
import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

/**
 * The SetJavaScriptEnabled lint suppression covers the setJavaScriptEnabled(true) call in
 * onCreate.
 */
@SuppressLint("SetJavaScriptEnabled")
@Route(path = "/app/webView")
public class WebViewActivity extends
        BaseMvpActivity
        implements BaseView,
        TabLayout.OnTabSelectedListener, DebouncedClickListener {

    /**
     * Read from the "url" argument in onCreate and kept so onEnsureClick can reload it when no tab
     * bar is shown.
     */
    public String url;

    @Override
    public androidx.viewbinding.ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated without attaching; the root must be a LinearLayoutCompat because it is cast
        // when the binding is built.
        View root = layoutInflater.inflate(R.layout.activity_web, viewGroup, false);
        // Each required view is looked up in turn, and the first one missing decides the id named
        // in the exception.
        AppCompatTextView loadingError = (AppCompatTextView) root.findViewById(R.id.loadingError);
        String missingId;
        if (loadingError != null) {
            ProgressBar progressBar = (ProgressBar) root.findViewById(R.id.progressBar);
            if (progressBar != null) {
                TabLayout tabLayout = (TabLayout) root.findViewById(R.id.tabLayout);
                if (tabLayout != null) {
                    WebView webView = (WebView) root.findViewById(R.id.webView);
                    if (webView != null) {
                        return new ActivityWebBinding((LinearLayoutCompat) root, loadingError, progressBar, tabLayout, webView);
                    }
                    missingId = "webView";
                } else {
                    missingId = "tabLayout";
                }
            } else {
                missingId = "progressBar";
            }
        } else {
            missingId = "loadingError";
        }
        // For example, a layout with the error text but no progress bar passes the first check,
        // fails the second, and throws naming "progressBar".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRefreshEnabled(false);
        url = getStringOrNull("url");
        setTitleFromArguments(getStringOrNull("title"));

        //设置标题透明
        layoutHolder.toolbar.setBackgroundResource(0);

        ((ActivityWebBinding) binding).text.setOnClickListener(this);
        WebView webView = ((ActivityWebBinding) binding).webView;
        WebSettings settings = webView.getSettings();
        // Only this one exact page gets a larger text zoom; WebSettings text zoom is a percentage,
        // so 260 draws text at 2.6 times the default size.
        String hb = "https://sell.partner-shop.example/index.php/Home/Index/hongbao";
        if (hb.equals(url)) {
            settings.setTextZoom(260);
        }
        settings.setJavaScriptEnabled(true);//是否允许执行js，默认为false。设置true时，会提醒可能造成XSS漏洞
        settings.setDomStorageEnabled(true);//设置是否开启DOM存储功能
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setGeolocationEnabled(true);//开启地理定位
        // Wide viewport with overview mode fits pages laid out for a wider screen to the WebView
        // width; pinch zoom stays on while the on-screen zoom buttons are hidden.
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setLoadWithOverviewMode(true);

        //HTTPS页面不加载HTTP内容
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        // Both clients keep only a weak reference to the activity, so a callback that arrives
        // after the activity has been collected returns early.
        webView.setWebViewClient(new WebPageClient(this));
        webView.setWebChromeClient(new WebChromeProgressClient(this));

        String loadUrl;
        // This route replaces the given address with the first policy page and lets the tab bar
        // switch pages; tab 0 matches this initial page.
        if ("/app/main".equals(getStringOrNull("route"))) {
            ((ActivityWebBinding) binding).tabLayout.setVisibility(View.VISIBLE);
            TabLayout tabLayout = ((ActivityWebBinding) binding).tabLayout;
            tabLayout.addOnTabSelectedListener(this);
            loadUrl = "https://www.shop-app.example/xieyi.html";
        } else {
            loadUrl = url;
        }

        webView.loadUrl(loadUrl);
    }

    @Override
    public void onDestroy() {
        ((ActivityWebBinding) binding).tabLayout.removeOnTabSelectedListener(this);
        // The tab listener is removed before the base teardown runs, while the binding is still
        // used here.
        super.onDestroy();
    }

    /**
     * Tracks whether the current main-frame load failed and, when loading finishes, shows either
     * the WebView or the error text.
     */
    public static class WebPageClient extends WebViewClient {

        public final WeakReference<WebViewActivity> activityRef;

        public WebPageClient(WebViewActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        /**
         * Set true when a page starts and false on a main-frame error; onPageFinished reads it to
         * pick the view. An error reported between onPageStarted and onPageFinished therefore
         * makes that load count as failed.
         */
        public boolean pageLoaded = false;

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            WebViewActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            pageLoaded = true;
            ((ActivityWebBinding) getBindingForPageStart(activity)).progressBar.setProgress(0);
            ((ActivityWebBinding) activity.binding).progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            WebViewActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ((ActivityWebBinding) getBindingForPageFinish(activity)).progressBar.setProgress(100);
            ((ActivityWebBinding) activity.binding).progressBar.setVisibility(View.GONE);
            // For example, a main-frame connection failure calls onReceivedError, which clears the
            // flag, so this branch hides the WebView and shows the error text.
            if (pageLoaded) {//加载网页成功
                ((ActivityWebBinding) activity.binding).webView.setVisibility(View.VISIBLE);
                ((ActivityWebBinding) activity.binding).text.setVisibility(View.GONE);
            } else {//加载网页失败
                ((ActivityWebBinding) activity.binding).webView.setVisibility(View.GONE);
                ((ActivityWebBinding) activity.binding).text.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            if (activityRef.get() == null) {
                return;
            }
            // Cancelling stops the load on any certificate error rather than proceeding with it.
            sslErrorHandler.cancel();//证书校验失败时取消加载
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            WebViewActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Errors for subresources such as images are ignored; only a failed main document
            // switches to the error text.
            if (webResourceRequest.isForMainFrame()) {
                ((ActivityWebBinding) getBindingForError(activity)).webView.setVisibility(View.GONE);
                ((ActivityWebBinding) activity.binding).text.setVisibility(View.VISIBLE);
                pageLoaded = false;
            }
        }

        /**
         * Returning true in every case keeps the WebView from navigating on its own: http and
         * https links are loaded into this same WebView, and any other scheme, such as mailto, is
         * dropped.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            // With the activity gone, the navigation is swallowed.
            if (activityRef.get() == null) {
                return true;
            }
            Uri uri = request.getUrl();
            String scheme = uri.getScheme();
            if (!"http".equals(scheme) && !"https".equals(scheme)) {
                return true;
            }
            webView.loadUrl(uri.toString());
            return true;
        }

    }

    public static class WebChromeProgressClient extends WebChromeClient {

        public final WeakReference<WebViewActivity> activityRef;

        public WebChromeProgressClient(WebViewActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            WebViewActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // A value of 100 hides the bar, and the value is still written afterwards so a later
            // reveal starts from a full bar.
            if (newProgress >= 100) {
                ((ActivityWebBinding) getBindingForProgressHide(activity)).progressBar.setVisibility(View.GONE);
            }
            ((ActivityWebBinding) getBindingForProgress(activity)).progressBar.setProgress(newProgress);
        }
    }

    /**
     * Each of these helpers returns the activity's binding unchanged; the clients use them
     * interchangeably with direct binding access.
     */
    public static androidx.viewbinding.ViewBinding getBindingForProgressHide(WebViewActivity activity) {
        return activity.binding;
    }
    public static androidx.viewbinding.ViewBinding getBindingForProgress(WebViewActivity activity) {
        return activity.binding;
    }
    public static androidx.viewbinding.ViewBinding getBindingForError(WebViewActivity activity) {
        return activity.binding;
    }
    public static androidx.viewbinding.ViewBinding getBindingForPageStart(WebViewActivity activity) {
        return activity.binding;
    }
    public static androidx.viewbinding.ViewBinding getBindingForPageFinish(WebViewActivity activity) {
        return activity.binding;
    }

    /**
     * 用户选中
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ((ActivityWebBinding) binding).progressBar.setProgress(0);
        ((ActivityWebBinding) binding).progressBar.setVisibility(View.VISIBLE);
        ((ActivityWebBinding) binding).webView.loadUrl(tab.getPosition() == 0 ? "https://www.shop-app.example/xieyi.html" : "https://www.umeng.com/page/policy");
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {}

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {}

    /**
     * Handles the click set on the error text in onCreate. With the tab bar visible it reloads the
     * selected tab's page (position 0 the first policy page, any other the second); otherwise it
     * reloads url.
     */
    @Override
    public void onEnsureClick(View view) {
        if (((ActivityWebBinding) binding).tabLayout.getVisibility() == View.VISIBLE) {
            int pos = ((ActivityWebBinding) binding).tabLayout.getSelectedTabPosition();
            ((ActivityWebBinding) binding).webView.loadUrl(pos == 0 ? "https://www.shop-app.example/xieyi.html" : "https://www.umeng.com/page/policy");
        } else {
            ((ActivityWebBinding) binding).webView.loadUrl(url);
        }
    }
}
