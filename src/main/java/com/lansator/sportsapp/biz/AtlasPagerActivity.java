/*
 * Image gallery screen: it reads an atlas id and title from the intent and fetches the picture
 * list from ApiUrls.atlasUrl with the id as mediaId. It then fills a pager with the pictures and
 * keeps the title showing the current page as "title(n/total)". The order in onCreate matters: the
 * base setContentView creates httpClient, which loadAtlas needs, and ButterKnife.bind must run
 * before the pager is used.
 */
package com.lansator.sportsapp.biz;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.AtlasAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.AtlasData;
import com.lansator.sportsapp.widget.ExternalViewPager;
import com.lansator.sportsapp.widget.datewidget.DateFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 图集界面
 */
public class AtlasPagerActivity extends AbstractActivity {

    public static final String TITLE_KEY = "atlas_title";
    public static final String ID_KEY = "atlas_id";

    @BindView(R.id.view_pager)
    ExternalViewPager viewPager;

    private AtlasAdapter adapter;

    private List<AtlasData.DataEntity.ListEntity> atlasList = new ArrayList<>();

    private String atlasId = "0";
    private String atlasTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atlas);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // A missing id extra gives null, which string concatenation turns into "mediaId=null" in
        // the request URL.
        atlasId = getIntent().getStringExtra(ID_KEY);
        atlasTitle = getIntent().getStringExtra(TITLE_KEY);
        atlasTitle = DateFormatter.orDefault(atlasTitle, "");
        setTitle(atlasTitle);
        loadAtlas();
    }

    protected void loadAtlas() {
        String url = ApiUrls.atlasUrl + "?mediaId=" + atlasId;
        Logger.info("aaa", url);
        httpClient.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                AtlasData data = JsonHelper.fromJson(content, AtlasData.class);
                // An unparsable or empty response returns early and leaves the pager and title
                // unchanged.
                if (atlasList == null || data == null || data.getData() == null)
                    return;

                atlasList.clear();
                atlasList.addAll(data.getData().getList());

                setupPager();
                // onPageSelected does not fire for the first page, so the first label is set by
                // hand; with 5 images it reads "title(1/5)".
                setTitle(atlasTitle + "(" + (1) + "/" + (atlasList.size()) + ")");
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }
        });
    }

    public void setupPager() {
        adapter = new AtlasAdapter(this, atlasList);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so selecting the third of five pages shows "(3/5)".
                setTitle(atlasTitle + "(" + (position + 1) + "/" + (atlasList.size()) + ")");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
