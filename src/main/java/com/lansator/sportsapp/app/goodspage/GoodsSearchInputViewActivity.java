/*
 * Search input screen: it hides the shared title bar, wires the back and search buttons, and
 * listens to clicks and text changes on an auto-complete field. Suggestions start after one typed
 * character. A separate AbHttpUtil instance, httpUtil2, is created here. The history list is
 * created while the listeners are wired in onCreate, so it exists before any user input reaches
 * them.
 */
package com.lansator.sportsapp.app.goodspage;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;

import com.ab.http.AbHttpUtil;
import com.lansator.R;
import com.lansator.sportsapp.app.AbstractActivity;
import com.lansator.sportsapp.model.GoodsSearchProduct;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GoodsSearchInputViewActivity extends AbstractActivity {
    private static final String TAG = "GoodsSearchInputViewActivity";
    protected AbHttpUtil httpUtil2;
    List<String> history;

    List<GoodsSearchProduct> products;
    ArrayAdapter<String> adapter;
    // 视图控件
    AutoCompleteTextView searchInput;
    private ImageView backButton;
    private Button searchButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_producte_search_inputview);
        initViews();
        initHttp();
        setListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    private void initViews() {
        setTitleVisible(false);
        backButton = (ImageView) findViewById(R.id.LeftImg_back);
        searchInput = (AutoCompleteTextView) findViewById(R.id.searchInputTextView);
        searchButton = (Button) findViewById(R.id.ib_search);
        // A threshold of 1 means suggestions can appear after a single character instead of the
        // default two.
        searchInput.setThreshold(1);
    }

    private void initHttp() {
        httpUtil2 = AbHttpUtil.getInstance(this);
    }

    private void setListeners() {
        // 返回按钮
        backButton.setOnClickListener(new RegisterResponseHandler(this));
        // 搜索按钮
        searchButton.setOnClickListener(new SearchItemClickListener(this));
        // Created in onCreate, before the user can type, so the input listeners registered below
        // never see it as null.
        history = new ArrayList<>();
        searchInput.setOnClickListener(new SearchRefreshListener(this));
        searchInput.addTextChangedListener(new SearchClickListener(this));
    }
}
