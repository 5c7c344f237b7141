/*
 * Shows an agreement page in a WebView, with the intent data string choosing which link to fetch:
 * "1" requests the user agreement, and any other value requests link id 19 under the 隐私协议 title.
 * Each network reply supplies a link that is loaded with JavaScript enabled and a default
 * WebViewClient. Long presses on the page are swallowed.
 */
package com.nortafen.shop.register;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.me.message.system.entity.MessageData;
import com.nortafen.shop.register.entity.UserAgreementData;

import java.util.HashMap;
import java.util.Map;

public class AgreeActivity extends CommonActivity {
    @BindView(R.id.webView)
    WebView webView;
    private String type;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agree);
        ButterKnife.bind(this);
        initView();
        // Returning true consumes the long press, so the WebView's default long-press handling
        // such as text selection does not start.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    private void initView() {
        if (getIntentData() != null) {
            type = (String) getIntentData();
        }
        // RegisterStep1Activity passes "1" or "2" here; "2" takes the else branch.
        if (type.equals("1")) {
            HashMap<String, String> map = new HashMap<>();
            // The page is loaded only when the response arrives, so the WebView stays blank until
            // then.
            APIWrapper.getInstance().userAgreement(map).compose(HttpSubscriber.applySchedulers(this))
                    .subscribe(new HttpSubscriber(new HttpSuccessListener<UserAgreementData>() {
                        @Override
                        public void success(UserAgreementData s) {
                            webView.loadUrl(s.link);
                            WebSettings webSettings = webView.getSettings();
                            webSettings.setJavaScriptEnabled(true);
                            // An empty WebViewClient keeps link navigation inside this WebView
                            // instead of handing it to an external browser.
                            webView.setWebViewClient(new WebViewClient() {
                            });
                        }
                    }));
        } else {
            titleBarTv.setText("隐私协议");
            Map<String, String> map = new HashMap<>();
            // The second page is always requested by the fixed id 19 through getLinkUrlById.
            map.put("id", "19");
            APIWrapper.getInstance().getLinkUrlById(map)
                    .compose(HttpSubscriber.applySchedulers(this))
                    .subscribe(new HttpSubscriber(new HttpSuccessListener<MessageData>() {
                        @Override
                        public void success(MessageData s) {
                            webView.loadUrl(s.link);
                            WebSettings webSettings = webView.getSettings();
                            webSettings.setJavaScriptEnabled(true);
                            webView.setWebViewClient(new WebViewClient() {
                            });
                        }
                    }));

        }
    }

}
