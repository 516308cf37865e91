/*
 * Searches titles page by page and opens the tapped entry once the user is logged in. search
 * resets the keyword and page. loadPage sends the GET with the URL-encoded title, user id and
 * page, then fills the load-more adapter. The click listener either hands an entry of type 1 to
 * ExpertLivePresenter for payForWatch or plays it directly. keyword and pageIndex are shared by
 * these paths, and pageIndex grows only when the server reports another page.
 */
package com.lansator.sportsapp.biz.homepage.fragment;

import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.sportsapp.adapter.Base.LoadMoreAdapter;
import com.lansator.sportsapp.adapter.SearchTitleReviewAaptert;
import com.lansator.sportsapp.biz.fragment.BasePtrRecycViewFM;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.ExpertLiveDetailItem;
import com.lansator.sportsapp.model.TitleSearchModle;
import com.lansator.sportsapp.util.ExpertLivePresenter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * 首页搜索 搜索标题列表
 */

public class SearchTitleFragment extends BasePtrRecycViewFM implements Callback<ArrayMap> {
    /**
     * Set in createAdapter so the anonymous click listener can pass the fragment, not itself, to
     * the presenter as its callback.
     */
    SearchTitleFragment self;
    String hint="请输入标题";
    String keyword="";
    int pageIndex=1;

    public String getHint() {
        return hint;
    }
    public String getKeyword() {
        return keyword;
    }
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Resetting to page 1 lets a non-empty first page replace the earlier results.
     */
    public void search(String content){
        keyword=content;
        pageIndex=1;
        loadPage(pageIndex);
    }

    @Override
    protected void loadPage(final int page) {
        String url = null, keycode;
        try {
            // Encoding lets titles with spaces or non-ASCII text go into the query; "a b" becomes
            // "a+b".
            keycode = URLEncoder.encode(keyword, "UTF-8");
            url = ApiUrls.searchTitleUrl+"?memberId="+ AppState.getCurrentUserId()+"&title="+keycode+"&pageIndex="+page+"&pageSize=20";

        } catch (UnsupportedEncodingException e) {
        }
        Logger.info("aaa", "加载:" + url);
        showProgress();
        httpUtil.get(url,new AbStringHttpResponseListener(){
            @Override
            public void onSuccess(int statusCode, String content) {
                TitleSearchModle searchModle= JsonHelper.fromJson(content,TitleSearchModle.class);
                if (searchModle!=null&&searchModle.getStatus()==1&&searchModle.getData()!=null){
                    List<ExpertLiveDetailItem> items=searchModle.getData().getList();
                    // Page 1 clears the list only when it returned items, so an empty first page
                    // leaves the earlier results on screen.
                    if (items!=null&&items.size()>0){
                        if (page==1){
                            adapter.clearItems();
                        }
                        adapter.addItems(items);
                    }

                    // hasNext drives both adapter flags. pageIndex moves on, for example from 1 to
                    // 2, only when hasNext is true.
                    adapter.setLoading(searchModle.getData().isHasNext());
                    adapter.setLoadingAndLoadMore(searchModle.getData().isHasNext(), searchModle.getData().isHasNext());
                    adapter.notifyDataSetChanged();
                    if (searchModle.getData().isHasNext()){
                        pageIndex++;
                    }

                }
            }

            @Override
            public void onFinish() {
                // Closes the refresh state and the progress opened before the request.
                super.onFinish();
                finishRefresh();
                dismissProgress();
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    protected LoadMoreAdapter createAdapter() {
        self = this;
        adapter = new SearchTitleReviewAaptert(getActivity(), new SearchTitleReviewAaptert.OnTitleClickListener() {

            @Override
            public void onItemClick(final int postion) {
                // Adapter items are the ExpertLiveDetailItem objects added by loadPage; a null
                // item makes the click do nothing.
                ExpertLiveDetailItem vm = (ExpertLiveDetailItem) adapter.getItem(postion);
                if (LoginChecker.ensureLoggedIn(getActivity()) && vm != null) {
                    // Type 1 entries go through the presenter with payForWatch(1), which is given
                    // this fragment as its callback; other types start playback straight away.
                    if (vm.getType() == 1) {
                        if (LoginChecker.ensureLoggedIn(getActivity())) {
                            // Each click builds its own presenter and its own AbHttpUtil.
                            ExpertLivePresenter presenter = new ExpertLivePresenter(getActivity(), new AbHttpUtil(getActivity()), vm, self);
                            presenter.payForWatch(1);
                        }
                    } else {
                        LoginChecker.playLiveVideo(getActivity(), vm);
                    }
                }
            }
        });
        return adapter;
    }

    @Override
    public void onCallback(ArrayMap response) {

    }

    @Override
    protected void initListeners() {

    }


}
