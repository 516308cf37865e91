/*
 * Opens a web page for the logged-in expert user in an in-app WebView, with the user's number
 * encrypted and appended to a fixed base address as the userNo query value.
 */
package com.lansator.sportsapp.biz.homepage;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.AESCoder;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.ErrorMessageException;
import com.lansator.sportsapp.core.Logger;

public class PromotionActivity extends AbstractActivity {

    public static final String EXTRA_URL = "URL";
    @BindView(R.id.mywebview)
    WebView mywebview;
    String baseUrl = "http://wap.sports.example/publish/menu.aspx?userNo=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_promotion);
        ButterKnife.bind(this);
        setTitle("专家发布");
        initWebView();
    }


    private void initWebView() {

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser; wide viewport with overview mode fits the page to the screen width.
        mywebview.setWebViewClient(new WebViewClient());
        mywebview.getSettings().setUseWideViewPort(true);
        mywebview.getSettings().setLoadWithOverviewMode(true);
        mywebview.getSettings().setJavaScriptEnabled(true);
        try {
            // With no logged-in user nothing is loaded; if key lookup or encryption throws
            // ErrorMessageException, the trace is printed and the page also stays blank.
            if (AppState.currentUser == null) return;
            String userNo = String.valueOf(AppState.currentUser.getExpertTjUserNo());
            String key = AESCoder.decryptCNew();
            String str = AESCoder.encrypt(userNo,key);
            Logger.info("aaaa","aes<>>>" + baseUrl);
            mywebview.loadUrl(baseUrl + str);
        } catch (ErrorMessageException e) {
            e.printStackTrace();
        }
    }
}
