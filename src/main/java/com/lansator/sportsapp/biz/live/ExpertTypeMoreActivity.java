/*
 * Shows a pull-to-refresh list of live broadcasts and reviews for one category or one topic, using
 * the id and title passed in the starting intent. beforeSetContentView reads the extras. loadData
 * then picks the category or topic endpoint and fetches a page of 10. It merges the response into
 * liveItems, the same list the adapter displays, and refreshes the adapter. onCallback handles
 * LiveVideBack events by playing a video or reloading the first page.
 */
package com.lansator.sportsapp.biz.live;

import android.support.v4.util.ArrayMap;
import android.widget.BaseAdapter;

import com.ab.http.AbStringHttpResponseListener;
import com.lansator.sportsapp.adapter.ExpertLiveTypeAdapter;
import com.lansator.sportsapp.biz.BaseListActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.ExpertLiveDetailItem;
import com.lansator.sportsapp.model.ExpertModel;
import com.lansator.sportsapp.model.evbus.LiveVideBack;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ExpertTypeMoreActivity extends BaseListActivity implements Callback<ArrayMap> {


    /**
     * Intent extra keys. TopicListActivity fills all three when it opens this screen for a topic.
     */
    public static final String TYPE_ID_KEY = "typeid";
    public static final String TITLE_KEY = "title";

    /**
     * type  0是分类，1是话题
     */
    public static final String TYPE_TOPIC_KEY = "type_topic";
    /**
     * 0 selects the category endpoint and any other value selects the topic endpoint; it defaults
     * to 0 when the extra is absent.
     */
    private int type;
    /**
     * typeId 分类id或话题id
     */
    private String typeId;
    private String title;
    /**
     * The adapter is built on this same list, so it must be changed in place and never reassigned.
     */
    private List<ExpertLiveDetailItem> liveItems = new ArrayList<>();

    @Override
    protected BaseAdapter createAdapter() {
        // Returns an adapter backed by liveItems; loadData calls notifyDataSetChanged on it after
        // changing that list.
        return initPullView();
    }


    @Override
    protected void loadData(final int page) {
        String url;
        // With type 0 and page 2, typeId goes out as the typeId parameter with pageIndex=2;
        // otherwise the same value goes out as topicId.
        if (type == 0) {
            url = ApiUrls.mediaListForLiveTypeUrl + "?memberId=" + AppState.getCurrentUserId() + "&typeId=" + typeId + "&pageIndex=" + page + "&pageSize=10";
        } else {
            url = ApiUrls.mediaForTopicUrl + "?memberId=" + AppState.getCurrentUserId() + "&topicId=" + typeId + "&pageIndex=" + page + "&pageSize=10";
        }
        Logger.info("aaaa", "列表URL:" + url);
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                ExpertModel expertLiveModel = JsonHelper.fromJson(content, ExpertModel.class);
                if (expertLiveModel != null && expertLiveModel.getStatus() == 1 && expertLiveModel.getData() != null) {
                    // A first-page load replaces the list rather than appending to it.
                    if (page == 1) {
                        liveItems.clear();
                    }
                    List<ExpertLiveDetailItem> list;
                    ExpertModel.DataEntity.LiveListEntity liveListEntity = expertLiveModel.getData().getLiveList();
                    if (liveListEntity != null) {
                        list = liveListEntity.getList();
                        if (list.size() > 0) {
                            liveItems.addAll(list);
                        }
                    }
                    // On page 1 a placeholder item with view type 1 is placed between live entries
                    // and review entries. With 2 live and 3 review entries the list becomes L, L,
                    // marker, R, R, R. Later pages append their live and review entries after
                    // those, with no marker.
                    if (page == 1) {
                        ExpertLiveDetailItem item = new ExpertLiveDetailItem();
                        item.setItemViewType(1);
                        liveItems.add(item);
                    }
                    ExpertModel.DataEntity.ReviewListEntity reviewListEntity = expertLiveModel.getData().getReviewList();
                    if (reviewListEntity != null) {
                        list = reviewListEntity.getList();
                        if (list.size() > 0) {
                            liveItems.addAll(list);
                        }
                    }
                    ((ExpertLiveTypeAdapter) adapter).notifyDataSetChanged();

                    // Load-more follows only the review list's hasNext; if the response has no
                    // review list, the previous setting stays.
                    if (reviewListEntity != null) {
                        getPullView().setPullLoadEnable(reviewListEntity.isHasNext());
                    }
                }
            }

            // Runs whether the request succeeded or not. For page 1 it closes the refresh header,
            // and for other pages the load-more footer.
            @Override
            public void onFinish() {
                super.onFinish();
                if (page == 1) {
                    getPullView().stopRefresh();
                } else {
                    getPullView().stopLoadMore();
                }
            }
        });
    }

    @Override
    protected void beforeSetContentView() {
        // Runs before bindViews and before any load, so title, type and typeId are ready when the
        // URL is built.
        type = getIntent().getIntExtra(TYPE_TOPIC_KEY, 0);
        typeId = getIntent().getStringExtra(TYPE_ID_KEY);
        title = getIntent().getStringExtra(TITLE_KEY);
    }

    @Override
    protected void bindViews() {
        setTitle(title);
        setScrollListener();
    }

    protected ExpertLiveTypeAdapter initPullView() {
        return new ExpertLiveTypeAdapter(this, liveItems);
    }

    /**
     * Reads the event stored under the key "LiveVideBack". Type 2 plays the event's item through
     * LoginChecker, and types 3 and 4 reload page 1. Other types and a missing event do nothing.
     */
    public void onCallback(ArrayMap arrayMap) {
        LiveVideBack liveVideBack = (LiveVideBack) arrayMap.get("LiveVideBack");
        if (liveVideBack != null) {
            switch (liveVideBack.getType()) {
                case 2:
                    ExpertLiveDetailItem itemData = liveVideBack.getDetailItem();
                    if (itemData != null) {
                        LoginChecker.playLiveVideo(this, itemData);
                    }
                    break;
                case 3:
                    loadData(1);
                    break;
                case 4:
                    if (liveVideBack.isAttention()) {
                        loadData(1);
                    } else {
                        loadData(1);
                    }
                    break;
            }
        }
    }
}
