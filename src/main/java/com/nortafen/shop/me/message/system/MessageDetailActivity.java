/*
 * Shows one system message as a web page. The message id from the intent goes to
 * MessageDetailPresentImpl, which calls back showWebView with the url to load or showMsg with a
 * text. The progress callbacks are empty, so no indicator appears while the page is fetched. The
 * presenter is released in onDestroy before the activity.
 */
package com.nortafen.shop.me.message.system;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortafen.shop.R;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.me.message.system.present.MessageDetailPresent;
import com.nortafen.shop.me.message.system.present.Impl.MessageDetailPresentImpl;
import com.nortafen.shop.me.message.system.view.MessageDetailView;

/**
 * 消息详情: the page of one system message (its id comes as intent data), shown in a WebView.
 */
public class MessageDetailActivity extends CommonActivity implements MessageDetailView {

    @BindView(R.id.message_detail_web)
    WebView webView;

    private MessageDetailPresent mPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);
        // Links open inside this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        // The cast assumes the caller sent the id as a String, as MeMessageActivity.gotoDetail
        // does.
        mPresent = new MessageDetailPresentImpl((String) getIntentData(), this);
        mPresent.onStart();
    }

    @Override
    public void showWebView(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void showMsg(String msg) {
        showMessage(msg);
    }

    @Override
    protected void onDestroy() {
        mPresent.onDestroy();
        super.onDestroy();
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }
}
