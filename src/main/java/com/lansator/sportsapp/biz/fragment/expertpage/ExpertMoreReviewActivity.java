/*
 * Shows a paged two-column grid of one expert's media items for the logged-in user, and sends a
 * tapped item through a pay-to-watch step before playback. bindViews reads the expert id and type
 * from the intent. The base class calls loadData, which calls loadReviews to build the query,
 * parse the reply, fill the adapter and copy its data into items so that tap positions can be
 * resolved. A tap creates an ExpertLivePresenter with this activity as its callback, and
 * onCallback then either plays the video or reloads page 1.
 */
package com.lansator.sportsapp.biz.fragment.expertpage;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.lansator.sportsapp.adapter.Base.LoadMoreAdapter;
import com.lansator.sportsapp.adapter.ExpertMoreReviewAaptert;
import com.lansator.sportsapp.biz.BasePtrRecycViewActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.ExpertLiveDetailItem;
import com.lansator.sportsapp.model.ExpertMoreReviewMode;
import com.lansator.sportsapp.model.evbus.LiveVideBack;
import com.lansator.sportsapp.util.ExpertLivePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:由专家详情页面进入的【查看更多回顾】
 */
@Deprecated
public class ExpertMoreReviewActivity extends BasePtrRecycViewActivity implements Callback<ArrayMap> {


    /**
     * Intent extra keys read in bindViews.
     */
    public static final String EXTRA_EXPERT_ID = "expertId";
    public static final String EXTRA_EXPERT_TYPE = "expertType";


    /**
     * Used when the intent carries no expert type, and sent as the expertType query parameter.
     */
    public static final int DEFAULT_EXPERT_TYPE = 1;

    public static final int TYPE_OTHER = 2;

    /**
     * Holds "0" when the intent has no id or an empty id, so the query always has an expertId
     * value.
     */
    private String expertId;

    private int expertType = DEFAULT_EXPERT_TYPE;
    String requestUrl;
    /**
     * Copy of the adapter's full data, rebuilt after each load that returns items, so a tap
     * position indexes the same element the adapter shows.
     */
    ArrayList<ExpertLiveDetailItem> items = new ArrayList<>();
    int selectedPosition;

    private Context context;

    @Override
    protected LoadMoreAdapter createAdapter() {
        // Gives the base class the adapter built in initRecycler, which also stores it in the
        // inherited adapter field that loadReviews casts back.
        return initRecycler();
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    protected void bindViews() {
        // createLayoutManager and initRecycler both use context, so it has to be set before they
        // run.
        this.context = this;

        setTitle("精彩发布");
        expertId = getIntent().getStringExtra(EXTRA_EXPERT_ID);
//获取数据之后进行判断，为空时使用"0"
        expertId = AbStrUtil.isEmpty(expertId) ? "0" : expertId;

        // A missing extra gives DEFAULT_EXPERT_TYPE, which is 1.
        expertType = getIntent().getIntExtra(EXTRA_EXPERT_TYPE, DEFAULT_EXPERT_TYPE);
    }

    @Override
    protected void loadData(int page) {
        loadReviews(page);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Two columns per row.
        return new GridLayoutManager(context, 2);
    }

    /**
     * 精彩回顾适配器
     */
    protected ExpertMoreReviewAaptert initRecycler() {
        adapter = new ExpertMoreReviewAaptert(context, new ExpertMoreReviewAaptert.OnReviewClickListener() {
            @Override
            public void onReviewClick(int position) {
                //拿到当前点击item的数据，获取播放的数据
                selectedPosition = position;
                // The tap position is looked up in items, which holds the same order as the
                // adapter's data after each load.
                ExpertLiveDetailItem item = items.get(position);
                ExpertLivePresenter presenter;
                // This activity is passed as the callback, so results of payForWatch come back
                // through onCallback.
                presenter = new ExpertLivePresenter(context, new AbHttpUtil(context), item, ExpertMoreReviewActivity.this);

                // The result of payForWatch comes back through onCallback, not as a return value.
                presenter.payForWatch(item.getType());
            }
        });
        return (ExpertMoreReviewAaptert) adapter;
    }

    /**
     * 加载更多回顾
     */
    private void loadReviews(final int page) {
        // Without a logged-in user the method returns before any request, so no data loads and
        // onFinish does not run.
        if (AppState.currentUser != null) {
            // For page 2 and expertType 1, the query ends with
            // "&type=0&mediaType=0&expertType=1&pageIndex=2&pageSize=10&cer=" followed by the
            // user's crypto cer. type and mediaType are always 0.
            requestUrl = ApiUrls.mediaListUrl
                    + "?memberId=" + AppState.getCurrentUserId()
                    + "&expertId=" + expertId
                    + "&type=0&mediaType=0&expertType=" + expertType
                    + "&pageIndex=" + page
                    + "&pageSize=10"
                    + "&cer=" + AppState.currentUser.getCryptoCer();
        } else {
            return;
        }
        Logger.info("aaa", "加载更多:" + requestUrl);
        httpClient.get(requestUrl, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                //解析数据
                ExpertMoreReviewMode mode = JsonHelper.fromJson(content,
                        ExpertMoreReviewMode.class);
                // Only status 1 with a data block counts as success. Any other reply, or one that
                // cannot be parsed, leaves the list as it is.
                if (mode != null && mode.getStatus() == 1 && mode.getData() != null) {
                    //例表集合
                    ArrayList<ExpertLiveDetailItem> list = mode.getData().getList();
                    if (list != null && list.size() > 0) {
                        // Page 1 replaces the shown items and later pages append. An empty list on
                        // page 1 leaves the old items in place.
                        if (page == 1) {
                            //清空数据
                            ((ExpertMoreReviewAaptert) adapter).clearItems();
                        }
                        //加载数据
                        ((ExpertMoreReviewAaptert) adapter).addItems(list);
                        List<ExpertLiveDetailItem> listItem = ((ExpertMoreReviewAaptert) adapter).getData();
                        items.clear();
                        items.addAll(listItem);
                    }
                    ((ExpertMoreReviewAaptert) adapter).setLoading(mode.getData().isHasNext());
                    ((ExpertMoreReviewAaptert) adapter).setLoadingAndLoadMore(mode.getData().isHasNext(), mode.getData().isHasNext());

                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after every request, whether or not it succeeded, and closes a pulled
                // refresh header.
                finishRefresh();
            }
        });
    }

    @Override
    public void onCallback(ArrayMap arg) {
        // The presenter's result is stored under the key "LiveVideBack".
        LiveVideBack obj = (LiveVideBack) arg.get("LiveVideBack");
        if (obj != null) {
            // Type 2 plays the returned item. Types 3 and 4 reload from page 1, and for type 4
            // this happens whatever isAttention returns.
            switch (obj.getType()) {
                case 2:
                    LoginChecker.playLiveVideo(this, obj.getDetailItem());
                    break;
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
