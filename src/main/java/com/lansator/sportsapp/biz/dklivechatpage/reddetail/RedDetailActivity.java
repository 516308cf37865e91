/*
 * Shows the result of a grabbed red packet from four string extras packed by newIntent. The amount
 * goes into a text view, and the bag link becomes a button that opens MyWebViewActivity. An
 * optional image, loaded with Glide, opens a second link when tapped. Start it through newIntent
 * or createIntent, since onCreate reads only those keys.
 */
package com.lansator.sportsapp.biz.dklivechatpage.reddetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.util.TopBarHelper;

/**
 * 抢到红包后的详情：显示抢到的金额，可去“我的背包”查看；有免费推介时显示其图片，点击打开
 */
public class RedDetailActivity extends BaseActivity {

    /**
     * Keys shared by newIntent and onCreate; changing one side alone leaves that extra unread and
     * its view empty or hidden.
     */
    private static final String EXTRA_MONEY = "money";
    private static final String EXTRA_BAG_URL = "bagUrl";
    private static final String EXTRA_FREE_IMG = "freeImg";
    private static final String EXTRA_FREE_URL = "freeUrl";

    public static Intent newIntent(Context context, String money, String bagUrl, String freeImg, String freeUrl) {
        Intent intent = new Intent(context, RedDetailActivity.class);
        intent.putExtra(EXTRA_MONEY, money);
        intent.putExtra(EXTRA_BAG_URL, bagUrl);
        intent.putExtra(EXTRA_FREE_IMG, freeImg);
        intent.putExtra(EXTRA_FREE_URL, freeUrl);
        return intent;
    }

    /**
     * Returns exactly what newIntent builds; both names give an identical intent.
     */
    public static Intent createIntent(Context context, String money, String bagUrl, String freeImg, String freeUrl) {
        return newIntent(context, money, bagUrl, freeImg, freeUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_detail);
        new TopBarHelper(this, (Toolbar) findViewById(R.id.red_detail_toolbar), true).setTitleText("红包详情");

        Intent intent = getIntent();
        final String bagUrl = intent.getStringExtra(EXTRA_BAG_URL);
        String freeImg = intent.getStringExtra(EXTRA_FREE_IMG);
        final String freeUrl = intent.getStringExtra(EXTRA_FREE_URL);

        ((TextView) findViewById(R.id.grab_money_tv)).setText(intent.getStringExtra(EXTRA_MONEY));

        View lookBagTv = findViewById(R.id.look_red_package_tv);
        // With no bag link the button is hidden, so its click listener only ever fires with a
        // non-empty bagUrl.
        lookBagTv.setVisibility(TextUtils.isEmpty(bagUrl) ? View.GONE : View.VISIBLE);
        lookBagTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MyWebViewActivity.createIntent(RedDetailActivity.this, "我的背包", bagUrl));
            }
        });

        ImageView freeIv = (ImageView) findViewById(R.id.red_detail_free_iv);
        // An empty image address hides the image entirely; a non-empty image with an empty link is
        // shown, but tapping it does nothing.
        if (TextUtils.isEmpty(freeImg)) {
            freeIv.setVisibility(View.GONE);
        } else {
            Glide.with(this).load(freeImg).into(freeIv);
            freeIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(freeUrl)) {
                        startActivity(MyWebViewActivity.createIntent(RedDetailActivity.this, freeUrl));
                    }
                }
            });
        }
    }
}
