/*
 * Shows an expert's profile: a header with name, description, photo, two radar charts and a news
 * list, above a pull-to-refresh list of the expert's products. onCreate resolves the expert id
 * from intent extras or groupJson, builds the header and the adapters, and wires pull-to-refresh
 * to loadExpertInfo. onResume also calls loadExpertInfo, so data is fetched each time the screen
 * comes to the foreground. loadExpertInfo sends a GET for that id and parses the reply into
 * BstExpertInfo. It then copies the parts into the header views and into the two lists behind the
 * adapters.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.R;
import com.lansator.sportsapp.adapter.ExpertListAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonParser;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.BstExpertInfo;
import com.lansator.sportsapp.model.ExpertListData;
import com.lansator.sportsapp.model.NewsData;
import com.lansator.sportsapp.widget.FullListView;
import com.lansator.sportsapp.widget.RadarView;
import com.lansator.sportsapp.widget.datewidget.LabelFormatter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ExpertInfoActivity extends BstPayBaseActivity {

    /**
     * Page name reported to MobclickAgent in onResume and onPause.
     */
    private static final String TAG = "BstProductInfoActivity";
    private AbPullListView listView;
    /**
     * Expert id sent as expertId in the request; it is 0 when neither the intent extra nor
     * groupJson supplies one.
     */
    private int productId;
    private String productName;
    private ExpertListAdapter productAdapter;
    private NewsAdapter newsAdapter;

    /**
     * loadExpertInfo refills this same list in place and then notifies productAdapter, which was
     * given the list in onCreate.
     */
    private List<ExpertListData> productList = new ArrayList<>();
    private BstExpertInfo expertInfo;

    private ViewHolder viewHolder;

    /**
     * Refilled in place the same way for newsAdapter.
     */
    private List<NewsData> newsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bst_product_info);
        ButterKnife.bind(this);
        setTitle("名家产品");
        // Intent extras supply the defaults; productId falls back to 0 and productName to null
        // when absent.
        productId = getIntent().getIntExtra("productId", 0);
        productAdapter = new ExpertListAdapter(this, productList, false);
        productName = getIntent().getStringExtra("productName");

        // Values in groupJson override the intent extras. Setting it to null afterwards stops
        // later passes from applying it again. A JSON error ends the override at that point and
        // leaves groupJson set.
        if (groupJson != null) {
            try {
                productId = groupJson.getInt("ProductId");
                productName = groupJson.getString("ProductName");
                groupJson = null;
            } catch (JSONException e) {
            }
        }
        // The header layout holds the expert details. ViewHolder binds its views, and the header
        // is added to the list so it scrolls above the product rows.
        View headView = getLayoutInflater().inflate(R.layout.activity_produch_head_new, null);
        viewHolder = new ViewHolder(headView);
        listView = (AbPullListView) findViewById(R.id.lv_productList);
        listView.addHeaderView(headView);

        listView.setPullRefreshEnable(true);
        // Load-more is off, so only pull-to-refresh reloads and onLoadMore has nothing to do.
        listView.setPullLoadEnable(false);
        listView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        listView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        listView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public void onRefresh() {
                loadExpertInfo();
            }

            @Override
            public void onLoadMore() {
            }
        });
        listView.setAdapter(productAdapter);
        listView.setTag(productAdapter);

        newsAdapter = new NewsAdapter(ExpertInfoActivity.this, newsList);
        // News goes into the FullListView inside the header, not into the outer product list.
        viewHolder.newList.setAdapter(newsAdapter);

    }


    private void loadExpertInfo() {
        // For productId 42 this gives expertDetailUrl followed by ?expertId=42.
        String url = ApiUrls.expertDetailUrl + "?expertId=" + productId;
        LogUtil.log("aaa", "单个专家信息：" + url);
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                LogUtil.log("aaa", "单个专家信息=返回数据" + content);
                // A parse that yields null, or a reply without data, leaves every view and list as
                // it was.
                expertInfo = JsonParser.parse(content, BstExpertInfo.class, true);

                if (expertInfo != null && expertInfo.getData() != null) {

                    List<BstExpertInfo.DataEntity.MonthWinEntity> monthWin =
                            expertInfo.getData().getMonthWin();
                    List<BstExpertInfo.DataEntity.WeekWinEntity> weekWin =
                            expertInfo.getData().getWeekWin();
                    // Weekly entries drive the left radar chart and its label; with no weekly
                    // entries both are hidden.
                    if (weekWin != null && weekWin.size() > 0) {

                        String[] labels = new String[weekWin.size()];
                        float[] value = new float[weekWin.size()];
                        if (labels.length == value.length) {
                            for (int j = 0; j < weekWin.size(); j++) {
                                // LabelFormatter builds each label from the league name and the
                                // entry's index as text, e.g. "0" for the first entry.
                                labels[j] = LabelFormatter.format((weekWin.get(j)
                                        .getFLEAGUENAME()), j + "");
                                // FWIN is divided by 100 as a float for the chart, e.g. 75 becomes
                                // 0.75.
                                value[j] = weekWin.get(j).getFWIN() / 100F;
                            }
                        }

                        viewHolder.rvLeft.setData(labels, value);
                        viewHolder.rvLeft.setVisibility(View.VISIBLE);
                        viewHolder.tvWeek.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.rvLeft.setVisibility(View.GONE);
                        viewHolder.tvWeek.setVisibility(View.GONE);
                    }

                    // Monthly entries are handled the same way, on the right chart and tvMouth.
                    if (monthWin != null && monthWin.size() > 0) {
                        String[] labels = new String[monthWin.size()];
                        float[] value = new float[monthWin.size()];
                        if (labels.length == value.length) {
                            for (int j = 0; j < monthWin.size(); j++) {
                                labels[j] = LabelFormatter.format((monthWin.get(j)
                                        .getFLEAGUENAME()), j + "");
                                value[j] = monthWin.get(j).getFWIN() / 100F;
                            }
                        }

                        viewHolder.rvRight.setData(labels, value);
                        viewHolder.rvRight.setVisibility(View.VISIBLE);
                        viewHolder.tvMouth.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.rvRight.setVisibility(View.GONE);
                        viewHolder.tvMouth.setVisibility(View.GONE);
                    }

                    viewHolder.tvName.setText(expertInfo.getData().getExpertName());
                    viewHolder.tvDesc.setText(expertInfo.getData().getExpertDesc());
                    // The photo loads through imageLoader with the shared default options.
                    imageLoader.displayImage(expertInfo.getData().getHeadImg(), viewHolder.ivPic, defaultImageOptions);

                    List<ExpertListData> productListTemp = expertInfo.getData().getProductList();
                    // A list is replaced only when the reply has entries; an empty or missing list
                    // keeps what was shown before.
                    if (productListTemp != null && productListTemp.size() > 0) {
                        productList.clear();
                        productList.addAll(productListTemp);
                        productAdapter.notifyDataSetChanged();
                    }

                    List<NewsData> newMsg = expertInfo.getData().getNewMsg();
                    if (newMsg != null && newMsg.size() > 0) {
                        newsList.clear();
                        newsList.addAll(newMsg);
                        newsAdapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            // Ends the pull-to-refresh indicator once the request finishes; onFailure itself
            // changes nothing on screen.
            @Override
            public void onFinish() {
                super.onFinish();
                listView.stopRefresh();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);

        // Runs on every resume, including the first one right after onCreate, which starts no
        // request itself.
        loadExpertInfo();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Ends the page and session tracking started in onResume.
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    /**
     * Holds the header's views; its constructor binds them through ButterKnife, so it must be
     * built from the inflated header before any field is used.
     */
    static class ViewHolder {
        @BindView(R.id.tv_week)
        TextView tvWeek;
        @BindView(R.id.tv_mouth)
        TextView tvMouth;
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_fan)
        TextView tvFan;
        @BindView(R.id.rv_left)
        RadarView rvLeft;
        @BindView(R.id.rv_right)
        RadarView rvRight;
        @BindView(R.id.new_list)
        FullListView newList;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
