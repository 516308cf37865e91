/*
 * Shows a paged ranking of V-coin contributors for one media id taken from the intent. loadData
 * requests 10 entries per page for that media and the current user. A successful page is added to
 * the adapter, which holds the items itself, and every request ends by closing the refresh header.
 */
package com.lansator.sportsapp.biz.live;

import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.MyAbStringHttpResponseListener;
import com.lansator.sportsapp.adapter.Base.LoadMoreAdapter;
import com.lansator.sportsapp.adapter.PropUserListAdapter;
import com.lansator.sportsapp.biz.BasePtrRecycViewActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.PropUseData;
import com.lansator.sportsapp.model.PropUseModel;
import com.lansator.sportsapp.adapter.Base.DividerItemDecoration;

import java.util.List;

/**
 * Description：V币贡献榜
 */
public class PropUserActivity extends BasePtrRecycViewActivity {

    /**
     * Set in bindViews and placed into every request URL, so it must be read before the first
     * loadData.
     */
    private String mediaId;
    public static final String MEDIA_ID_KEY = "mediaId";

    @Override
    protected LoadMoreAdapter createAdapter() {
        return initRecycler();
    }

    @Override
    protected void bindViews() {
        mediaId = getIntent().getStringExtra(MEDIA_ID_KEY);
        setTitle("V币贡献榜");
    }

    @Override
    protected void loadData(final int page) {
        // Example: page 2 asks for pageIndex=2&pageSize=10 with this media id and the current
        // user's id.
        String url = ApiUrls.propUseTopUrl + "?mediaId=" + mediaId + "&memberId=" + AppState.getCurrentUserId() + "&pageIndex=" + page + "&pageSize=10";
        AbHttpUtil<PropUseModel> httpUtil = new AbHttpUtil<>(this);
        httpUtil.get(url, new MyAbStringHttpResponseListener<PropUseModel>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, PropUseModel model) {
                super.onSuccess(statusCode, model);
                if (model != null) {
                    // A non-1 status, missing data or an empty list shows a "no data" toast, and
                    // this applies to later pages as well as the first.
                    if (model.getStatus() == 1 && model.getData() != null && model.getData().getList().size() > 0) {
                        List<PropUseData> list = model.getData().getList();
                        if (list.size() > 0) {
                            // The first page clears the adapter's items. Each non-empty page is
                            // then appended, the loading state is taken from hasNext, and the
                            // adapter is redrawn.
                            if (page == 1) {
                                ((PropUserListAdapter) adapter).clearItems();
                            }
                            ((PropUserListAdapter) adapter).addItems(list);
                            ((PropUserListAdapter) adapter).setLoading(model.getData().isHasNext());
                            ((PropUserListAdapter) adapter).notifyDataSetChanged();
                        }
                    } else {
                        ToastUtil.show(PropUserActivity.this, "暂无数据", Toast.LENGTH_LONG);
                    }
                }
            }


            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after every request, whether it succeeded or failed, and closes a pulled
                // refresh header.
                finishRefresh();
            }
        }, PropUseModel.class);

    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DividerItemDecoration(this, 1);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return null;
    }

    /**
     * Unlike the list screens here, this adapter owns its items, so pages are changed through
     * clearItems and addItems.
     */
    protected PropUserListAdapter initRecycler() {
        return new PropUserListAdapter(this);
    }
}
