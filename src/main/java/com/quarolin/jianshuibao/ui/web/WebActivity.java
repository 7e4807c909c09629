/*
 * Shows one web page with an optional bottom agree button, using a title, URL and page type
 * carried in the launching intent's extras. startWebActivity packs the three values into a bundle,
 * and initViews reads them back under the same keys. initViews then sets the title, hides the
 * button for the single-web type, wires the page, download and progress clients, and loads the
 * URL. Back presses step through the page history before leaving. The button posts event 1005 and
 * closes the activity, and onDestroy tears the web view down and clears its field.
 */
package com.quarolin.jianshuibao.ui.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.quarolin.jianshuibao.R;
import com.lorvorio.base.BasePresenter;
import com.lorvorio.base.BaseWebView;
import com.lorvorio.base.MvpBaseActivity;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.util.LogUtil;

/**
 * 阿里云相关业务 用到的web页面
 */
public class WebActivity extends MvpBaseActivity {

    private static final String TAG = WebActivity.class.getSimpleName();

    /**
     * Progress value at or above which the load counts as complete and the bar is hidden.
     */
    private static final int MAX_PROGRESS = 100;
    private String mTitle;
    private String mLoadUrl = "https://render.alipay.com/p/f/fd-iztow1fi/index.html";

    private static final String BUNDLE_KEY_TITLE = "TITLE";
    private static final String BUNDLE_KEY_URL = "URL";
    private static final String BUNDLE_KEY_TYPE = "TYPE";

    /**
     * Page types read from the TYPE extra; only WEB_TYPE_SINGLE_WEB changes the layout by hiding
     * the bottom button, and any other value keeps it shown.
     */
    public static final int WEB_TYPE_WITH_BUTTON = 1;
    public static final int WEB_TYPE_SINGLE_WEB = 2;
    private int mCurrentType;

    @BindView(R.id.web_ali)
    BaseWebView mWebView;
    @BindView(R.id.actAgreementPb)
    ProgressBar mProgressBar;
    @BindView(R.id.btn_agree)
    Button mBtnBottom;

    /**
     * 跳转到 web显示页面
     *
     * @param context 上下文
     * @param title   页面上的title
     * @param url     要显示的网页的地址
     * @param type    跳转的页面类型
     */
    public static void startWebActivity(Context context, String title, String url, int type) {
        // The extras must use the same keys that initViews reads, or the title and URL come back
        // null and the type reads as 0.
        Intent intent = new Intent(context, WebActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_TITLE, title);
        bundle.putString(BUNDLE_KEY_URL, url);
        bundle.putInt(BUNDLE_KEY_TYPE, type);

        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_ali_server_web;
    }

    @Override
    protected void initViews() {
        setUpTitleBar(false, "");
        registerBackClickEvent();

        Bundle bundle = getIntent().getExtras();
        mTitle = bundle.getString(BUNDLE_KEY_TITLE);
        mLoadUrl = bundle.getString(BUNDLE_KEY_URL);
        // A type missing from the bundle reads as 0, which matches neither constant and leaves the
        // button visible.
        mCurrentType = bundle.getInt(BUNDLE_KEY_TYPE);
        // A null or empty title leaves the title text as setUpTitleBar set it.
        if (!ObjectUtils.isEmpty(mTitle)) {
            mTvTitle.setText(mTitle);
        }
        if (mCurrentType == WEB_TYPE_SINGLE_WEB) {
            mBtnBottom.setVisibility(View.GONE);
        }

        // 设置webview
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setDownloadListener(new MyWebViewDownLoadListener());
        mWebView.setWebChromeClient(new MyChromeClient());   // 设置webview进度条

        // 设置webview设置
        mWebView.setFocusable(true);
        mWebView.setFocusableInTouchMode(true);
        mWebView.requestFocusFromTouch();

        // A null or empty URL leaves the view blank, with nothing loaded.
        if (!ObjectUtils.isEmpty(mLoadUrl)) {
            // 加载网页地址
            mWebView.loadUrl(mLoadUrl);
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @OnClick(R.id.btn_agree)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_agree:
                // The button is restyled as agreed, event 1005 is posted through the base class,
                // and the activity closes in that order.
                mBtnBottom.setText(getString(R.string.hint_already_agree));
                mBtnBottom.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_main_btn_gray));
                sentEventByEventBus(1005);
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * 页面没有后退键，设置点击后退按钮时候 根据网页是否可以返回下一级，有下一级则返回下一级，没有下一级则结束activity
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: after following two links, the first back press returns to the second page,
            // the next to the first, and only the third falls through to the default handling,
            // which leaves the activity.
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The view is hidden and its children removed before destroy(); the field is then nulled,
        // so no code may touch mWebView after this point.
        mWebView.setVisibility(View.GONE);
        mWebView.removeAllViews();
        mWebView.destroy();
        mWebView = null;
        super.onDestroy();
    }

    /**
     * 设置进度条 监听
     */
    private class MyChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Example: a callback with 100 hides the bar, while one with 40 sets the bar's
            // progress to 40.
            if (newProgress >= MAX_PROGRESS) {
                mProgressBar.setVisibility(View.GONE);
            } else {
                if (mProgressBar.getVisibility() == View.GONE) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
                mProgressBar.setProgress(newProgress);
            }
        }
    }

    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                    long contentLength) {
            //调用系统方法 直接下载
            Uri uri = Uri.parse(url);
            // Downloads are handed to whichever installed app views the URL; if none handles it,
            // startActivity throws ActivityNotFoundException.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    public class MyWebViewClient extends WebViewClient {

        /** 高版本回调 */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Each navigation is loaded back into this same view, and returning true cancels the
            // original request so the page is not loaded twice.
            view.loadUrl(request.getUrl().toString());
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        /** 高版本回调 */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Load errors are only logged with their code and description; nothing on screen
            // changes here.
            int errorCode = error.getErrorCode();
            CharSequence description = error.getDescription();

            LogUtil.i(TAG, "[onReceivedError: ]  6.0 以上 errorCode = " + errorCode + " , description = " + description);
        }

    }

}
