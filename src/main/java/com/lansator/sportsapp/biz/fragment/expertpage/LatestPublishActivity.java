/*
 * Lists one type's latest live and review items and lets the user narrow them by expert and by
 * match through two popups. loadData fetches page 1 for typeId and merges the live list and then
 * the review list into allItems. It also fills two lookups: matchDescriptions, which maps a match
 * id to "league:home VS away", and itemsByExpert, which keeps one item per expert id. Choosing an
 * expert stores expertId, filters allItems to that expert and rebuilds the match lookup from the
 * result. Choosing a match filters allItems by match, and also by expert once one has been chosen.
 */
package com.lansator.sportsapp.biz.fragment.expertpage;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ExpertLiveTypeAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.PopupUtil;
import com.lansator.sportsapp.model.ExpertLiveDetailItem;
import com.lansator.sportsapp.model.ExpertModel;
import com.lansator.sportsapp.model.evbus.LiveVideBack;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 类的功能描述：专家直播、精彩回顾类型界面
 */
@Deprecated
public class LatestPublishActivity extends AbstractActivity implements Callback<ArrayMap> {
    /**
     * Intent extra key for typeId, which is sent as the typeId query parameter.
     */
    public static final String EXTRA_TYPE_ID = "typeid";

    @BindView(R.id.tv_against)
    TextView mAgainst;
    @BindView(R.id.tv_expertname)
    TextView mExpertname;
    @BindView(R.id.ll_expertname)
    LinearLayout ll_expertname;
    @BindView(R.id.ll_against)
    LinearLayout ll_against;

    @BindView(R.id.mPullView)
    AbPullListView mPullView;

    String typeId;
    /**
     * 0 means no expert has been chosen. filterByExpert sets it, and filterByMatch reads it.
     */
    int expertId;

    //比赛ID与对阵描述（联赛:主队 VS 客队）的映射
    ArrayMap<String, String> matchDescriptions = new ArrayMap<>();

    /**
     * Keyed by the expert id as a string. A later item from the same expert overwrites the earlier
     * one, so the expert popup lists each expert once.
     */
    ArrayMap<String, ExpertLiveDetailItem> itemsByExpert = new ArrayMap<>();

    /**
     * Every loaded item, live items first and then review items. Both filters read from this list,
     * never from filteredItems.
     */
    ArrayList<ExpertLiveDetailItem> allItems = new ArrayList<>();


    private List<ExpertLiveDetailItem> pendingItems = new ArrayList<>();

    /**
     * Reused for each filter result. It is cleared at the start of each filter.
     */
    ArrayList<ExpertLiveDetailItem> filteredItems = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latestpublish);
        ButterKnife.bind(this);
        setTitle("最新发布");
        typeId = getIntent().getStringExtra(EXTRA_TYPE_ID);

        initListView();
        // Only page 1 is ever requested, because initListView turns off pull-to-load.
        loadData(1);
    }

    private void initListView() {
        // Pull refresh and load-more are both off, so the list changes only through loadData, the
        // filters and onCallback.
        mPullView.setPullRefreshEnable(false);
        mPullView.setPullLoadEnable(false);

        mPullView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
        mPullView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
    }

    //筛选弹框
    @OnClick({R.id.tv_expertname, R.id.tv_against})
    public void OnClick(final View v) {
        // These lists are raw, so the listeners cast the elements they read.
        final ArrayList list = new ArrayList();
        final ArrayList experts = new ArrayList();
        switch (v.getId()) {
            case R.id.tv_expertname:
                experts.clear();
                // One entry per expert, in map iteration order. The popup position indexes this
                // list.
                Iterator<Map.Entry<String, ExpertLiveDetailItem>> it = itemsByExpert.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, ExpertLiveDetailItem> entry = it.next();
                    experts.add(entry.getValue());
                }
                PopupUtil.showLatestPublishPopup(this, experts, ll_expertname,
                        new PopupUtil.PopupEventListener() {
                            @Override
                            public void onItemSelected(int position) {
                                mExpertname.setText(((ExpertLiveDetailItem) experts.get(position)).getAuthor().getExpertName());
                                Logger.info("aaa", "position>>>" + position);
                                // Passing the chosen expert's id also narrows what the match popup
                                // offers next.
                                filterByExpert(((ExpertLiveDetailItem) experts.get(position)).getAuthor().getExpertId());
                            }

                            @Override
                            public void onDismissed() {

                            }
                        });
                break;
            case R.id.tv_against:
                list.clear();
                // The popup shows only descriptions, in map iteration order.
                Iterator<Map.Entry<String, String>> it1 = matchDescriptions.entrySet().iterator();
                while (it1.hasNext()) {
                    Map.Entry<String, String> entry = it1.next();
                    list.add(entry.getValue());
                }
                PopupUtil.showAgainstPublishPopup(this, list, ll_against,
                        new PopupUtil.PopupEventListener() {
                            @Override
                            public void onItemSelected(int position) {
                                // The popup returns only a position, so the chosen text is matched
                                // back to match ids by value. Each call clears filteredItems, so
                                // if two matches share a description, the last matching id decides
                                // the list.
                                Iterator<Map.Entry<String, String>> it = matchDescriptions.entrySet().iterator();
                                while (it.hasNext()) {
                                    Map.Entry<String, String> entry = it.next();
                                    if (list.get(position).equals(entry.getValue())) {
                                        filterByMatch(entry.getKey());
                                    }
                                }
                                Logger.info("aaa", "position>>>" + position);
                            }

                            @Override
                            public void onDismissed() {

                            }
                        });
                break;

        }
    }


    //按比赛过滤，已选专家时只保留该专家的内容
    private void filterByMatch(String matchId) {
        filteredItems.clear();
        // With no expert chosen (0), items are filtered by match alone.
        if (expertId != 0) {
            for (ExpertLiveDetailItem item : allItems) {
                // With expertId 7 and matchId "m1", only items by expert 7 in match "m1" are kept.
                if (item.getAuthor().getExpertId() == expertId
                        && item.getMatchId().equals(matchId)) {
                    filteredItems.add(item);
                }
            }
            // Each filter sets a new adapter over filteredItems rather than updating the current
            // one.
            mPullView.setAdapter(new ExpertLiveTypeAdapter(LatestPublishActivity.this, 1, filteredItems));
        } else {
            for (ExpertLiveDetailItem item : allItems) {
                if (item.getMatchId().equals(matchId))
                    filteredItems.add(item);
            }
            mPullView.setAdapter(new ExpertLiveTypeAdapter(LatestPublishActivity.this, 1, filteredItems));
        }
    }

    private void filterByExpert(int expertId) {
        // Stored so that a later match filter also keeps only this expert's items.
        this.expertId = expertId;
        filteredItems.clear();
        for (ExpertLiveDetailItem item : allItems) {
            if (item.getAuthor().getExpertId() == expertId)
                filteredItems.add(item);
        }
        mPullView.setAdapter(new ExpertLiveTypeAdapter(LatestPublishActivity.this, 1, filteredItems));
        // After this, the match popup offers only matches that appear in this expert's items.
        buildMatchMap(filteredItems);
    }

    //    初始化Map
    private void buildMatchMap(ArrayList<ExpertLiveDetailItem> items) {
        // Cleared so that matches from other experts drop out.
        matchDescriptions.clear();
        for (ExpertLiveDetailItem item : items) {
            // League "L", home "A" and away "B" give "L:A VS B". A repeated match id keeps the
            // last description.
            matchDescriptions.put(item.getMatchId(), item.getLeague() + ":" + item.getHteam() + " VS " + item.getAteam());
        }
    }

    private void loadData(int pageIndex) {
        // Fixed page size of 10. The member id is sent whether or not a user is logged in.
        String url = ApiUrls.mediaListForLiveTypeUrl + "?memberId=" + AppState.getCurrentUserId()
                + "&typeId=" + typeId + "&pageIndex=" + pageIndex + "&pageSize=10";
        Logger.info("aaa", "最新发布》》" + url);
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                Logger.info("aaa", "最新发布返回数据" + content);
                ExpertModel expertModel = JsonHelper.fromJson(content, ExpertModel.class);
                // Only status 1 with a data block is used. Any other reply leaves the list
                // unchanged.
                if (expertModel != null && expertModel.getStatus() == 1 && expertModel.getData() != null) {
                    //首次加载前，清空列表
                    if (pageIndex == 1) {
                        // Only allItems is cleared. matchDescriptions and itemsByExpert keep
                        // entries from earlier loads and gain the new ones.
                        allItems.clear();
                    }
                    //判断直播list不为空，添加元素
                    ExpertModel.DataEntity.LiveListEntity liveList = expertModel.getData().getLiveList();
                    if (liveList != null) {
                        List<ExpertLiveDetailItem> items1 = liveList.getList();
                        if (items1.size() > 0) {
                            allItems.addAll(items1);
                        }
                    }
                    //判断回顾list不为空，添加元素
                    ExpertModel.DataEntity.ReviewListEntity reviewList = expertModel.getData().getReviewList();
                    if (reviewList != null) {
                        List<ExpertLiveDetailItem> items2 = reviewList.getList();
                        if (items2.size() > 0) {
                            allItems.addAll(items2);
                        }
                    }

                    // Both lookups are filled from all loaded items, so they cover live and review
                    // items alike.
                    for (ExpertLiveDetailItem item : allItems) {
                        matchDescriptions.put(item.getMatchId(), item.getLeague() + ":" + item.getHteam() + " VS " + item.getAteam());
                        itemsByExpert.put(String.valueOf(item.getAuthor().getExpertId()), item);
                    }
                    // Shows the full list and replaces any filtered result on screen, but the
                    // filter labels keep their text.
                    mPullView.setAdapter(new ExpertLiveTypeAdapter(LatestPublishActivity.this, 1, allItems));
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void onCallback(ArrayMap data) {
        LiveVideBack obj = (LiveVideBack) data.get("LiveVideBack");
        if (obj != null) {
            switch (obj.getType()) {
                case 2:
                    ExpertLiveDetailItem item = obj.getDetailItem();
                    // Type 2 plays the item only when the result carries one.
                    if (item != null) {
                        LoginChecker.playLiveVideo(this, item);
                    }
                    break;
                // Types 3 and 4 reload page 1, and for type 4 this happens whatever isAttention
                // returns.
                case 3:
                    loadData(1);
                    break;
                case 4:
                    if (obj.isAttention()) {
                        loadData(1);
                    } else {
                        loadData(1);
                    }

                    break;
            }
        }
    }
}
