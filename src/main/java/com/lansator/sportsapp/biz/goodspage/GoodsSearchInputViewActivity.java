/*
 * Provides a product search input screen that suggests product names while the user types and
 * opens a results screen for the chosen keyword. After each edit of the auto-complete field, a GET
 * request carries the encoded text and the platform code; a successful reply is parsed into
 * products whose names replace the shared suggestion list and fill the dropdown. The search button
 * starts GoodsViewActivity with the typed text, or with the hint when the field is blank. onCreate
 * must run findViews and initHttp before setListeners, because the listeners use the views and
 * httpUtil those steps assign.
 */
package com.lansator.sportsapp.biz.goodspage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.GoodsSearchProduct;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GoodsSearchInputViewActivity extends AbstractActivity {

    /**
     * Assigned once in initHttp, then used by the text watcher for every suggestion request.
     */
    protected AbHttpUtil httpUtil;
    private ImageView backImage;
    private AutoCompleteTextView searchInput;
    private Button searchButton;

    private static final String TAG = "GoodsSearchInputViewActivity";
    /**
     * Names shown in the suggestion dropdown; created in setListeners before any text event can
     * fire, then cleared and refilled in place on each successful reply.
     */
    private List<String> list2;
    /**
     * Products from the most recent parsed reply; only their names are kept in list2.
     */
    private List<GoodsSearchProduct> list;
    private ArrayAdapter<String> arrayAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_producte_search_inputview);

        findViews();

        initHttp();

        setListeners();

        setStatusBarVisible(false);
    }

    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @SuppressWarnings("deprecation")
    private void findViews() {
        setTitleBarVisible(false);
        backImage = (ImageView) findViewById(R.id.LeftImg_back);
        searchInput = (AutoCompleteTextView) findViewById(R.id.searchInputTextView);
        searchButton = (Button) findViewById(R.id.ib_search);
        // A threshold of 1 lets suggestions appear after a single typed character.
        searchInput.setThreshold(1);
    }

    private void initHttp() {
        httpUtil = new AbHttpUtil(this);
    }

    private void setListeners() {
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(GoodsSearchInputViewActivity.this, GoodsViewActivity.class);
                String keyWord="";
                // Keyword choice, traced: typed "  " trims to empty, so the hint is used; hint
                // "running shoes" becomes the keyword, while a hint equal to the goodsSearch
                // string gives "". Non-blank typed text is sent untrimmed.
                if (searchInput.getText().toString().trim().equals("")) {
                    if (searchInput.getHint().toString().trim().equals(getResources().getString(R.string.goodsSearch))) {
                        keyWord
                                = "";
                    } else {
                        keyWord= searchInput.getHint().toString();
                    }
                } else {
                    keyWord = searchInput.getText().toString();
                }
                // The results screen receives type 1, the keyword under "key" and a fixed title
                // under "name".
                intent.putExtra("type", 1);
                intent.putExtra("key", keyWord);
                intent.putExtra("name", "搜索结果");
                startActivity(intent);
            }
        });

        list2 = new ArrayList<String>();
        searchInput.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }

        });

        // Only afterTextChanged does work; it also fires when text is deleted, which sends a
        // request with an empty key.
        searchInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uri.encode escapes the typed text so spaces or '&' cannot break the query, e.g.
                // "a b&c" becomes "a%20b%26c".
                String url
                        = ApiUrls.productSearchUrl + "?key=" + Uri.encode(s.toString()) + "&num="
                        + AppConfig.platformCode;
                httpUtil.get(url, new AbStringHttpResponseListener() {
                    @Override
                    public void onSuccess(int statusCode, String content) {
                        super.onSuccess(statusCode, content);
                        list = new ArrayList<GoodsSearchProduct>();
                        list = JsonHelper.parseList(content, GoodsSearchProduct.class);
                        // A null parse result leaves the previous suggestions in place.
                        if (list != null) {
                            list2.clear();
                            for (GoodsSearchProduct item : list) {
                                list2.add(item.getFPRODUCTNAME());
                                System.out.println("item.getFPRODUCTNAME="+item.getFPRODUCTNAME());
                            }
                            // Each reply creates a new adapter over the same list2 and attaches
                            // it, so the dropdown reflects the latest names.
                            arrayAdapter
                                    = new ArrayAdapter<String>(GoodsSearchInputViewActivity.this,
                                            android.R.layout.simple_dropdown_item_1line, list2);
                            searchInput.setAdapter(arrayAdapter);
                            arrayAdapter.notifyDataSetInvalidated();// 通知列表数据已改变
                            // showDropDown opens the list even if the field's own filtering would
                            // not.
                            searchInput.showDropDown();// 获取到服务器端数据，显示下拉框。
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String content, Throwable error) {
                        // Failures only reach the base listener; the current suggestions stay
                        // unchanged.
                        super.onFailure(statusCode, content, error);
                    }

                });
            }
        });

    }

 

}
