/*
 * Lets a tester type an address and open it through IntentUtils.openUrl, or press a second button
 * to run a mini-program share built from fixed literal values. onCreate inflates the layout, binds
 * the three view fields through ButterKnife, then attaches the click listeners in setupViews. The
 * share result comes back to this activity as a WXMiniShareHelper.ShareCallback.
 */
package com.lansator.sportsapp.biz.test;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.home.user.wxmini.WXMiniShareHelper;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.IntentUtils;

public class TestWebActivity extends BaseActivity implements WXMiniShareHelper.ShareCallback {
    @BindView(R.id.test_web_edt)
    EditText mTestWebEdt;
    @BindView(R.id.test_web_btn)
    Button mTestWebBtn;
    @BindView(R.id.test_btn)
    Button mTestBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_test_web);
        // Binding has to follow setContentView, because the fields are looked up in the inflated
        // layout; setupViews runs after it and relies on them being non-null.
        ButterKnife.bind(this);

        setupViews();
    }

    private void setupViews() {
        mTestWebEdt.setText("http://h5.sports.example/v.html#!/christmasHome");
        mTestWebEdt.setHint("输入地址");

        mTestWebBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = mTestWebEdt.getText().toString();
                // An empty field shows an inline error on the input and stops here, so openUrl is
                // never called with an empty string.
                if (TextUtils.isEmpty(text)) {
                    mTestWebEdt.setError("没东西你Go个屁啊!");
                    return;
                }

                IntentUtils.openUrl(TestWebActivity.this, text);
            }
        });

        mTestBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareMiniProgram();
            }
        });
    }

    /**
     * The share outcome comes back to this activity through onSuccess or onFailure.
     */
    private void shareMiniProgram() {
        // Each tap builds a new helper from fixed literal values, none of them read from the
        // screen, and starts the share at once.
        new WXMiniShareHelper.Builder(this)
                .setImagePath("图片地址")
                .setUrl("http://sports.example")
                .setPath("pages/goodsDetail/goodsDetail?productId=1320136")
                .setDescription("描述")
                .setTitle("标题")
                .setCallback(this)
                .build()
                .share();
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }
}
