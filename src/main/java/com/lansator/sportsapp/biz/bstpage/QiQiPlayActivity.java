/*
 * Shows a web page in a WebView, taking the address from the intent extra "url" and the heading
 * from the extra "title". When no title is passed, it uses the page's own title instead. The back
 * button walks the WebView history before closing the screen, and the share button opens a
 * ShareFragment with the heading and the current page address.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;

/**
 * 网页玩法页：打开 intent 里的 url（标题取 title，没有时取网页标题），可以分享当前页。
 */
public class QiQiPlayActivity extends AbstractActivity {

    @BindView(R.id.action_share_tv)
    TextView actionShareTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.web_view)
    WebView webView;

    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qiqi_play);
        ButterKnife.bind(this);
        hideTitleLayout();

        url = getIntent().getStringExtra("url");
        final String title = getIntent().getStringExtra("title");
        titleTv.setText(title);

        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps links that the page follows inside this WebView instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // title is the captured intent extra, so page titles never replace a heading that
                // was passed in.
                if (TextUtils.isEmpty(title)) {
                    titleTv.setText(pageTitle);
                }
            }
        });
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @OnClick({R.id.action_share_tv, R.id.back_iv})
    public void onClick(View view) {
        if (view.getId() == R.id.back_iv) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        } else if (view.getId() == R.id.action_share_tv) {
            // Prefers the address the WebView is showing now, which may differ from url after
            // navigation; falls back to url when the WebView reports none, for example when url
            // was empty and nothing was loaded.
            String shareUrl = TextUtils.isEmpty(webView.getUrl()) ? url : webView.getUrl();
            ShareFragment.newInstance(titleTv.getText().toString(), "", "", shareUrl)
                    .show(getSupportFragmentManager(), "share");
        }
    }
}
