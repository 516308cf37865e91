/*
 * Searches experts by nickname page by page and lets a logged-in user follow or unfollow one by
 * tapping it. search resets the keyword and page. loadPage builds the GET request from the
 * keyword, page and current user, then feeds the parsed list into the load-more adapter.
 * followExpert sends the follow change and then reloads page 1, so the shown follow state matches
 * the server. keyword and pageIndex are shared by all three paths, and pageIndex only grows when
 * the server reports another page.
 */
package com.lansator.sportsapp.biz.homepage.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.lansator.sportsapp.adapter.Base.LoadMoreAdapter;
import com.lansator.sportsapp.adapter.SearchExpertReviewAaptert;
import com.lansator.sportsapp.biz.fragment.BasePtrRecycViewFM;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.ExpertSearchModle;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class SearchExpertFragment extends BasePtrRecycViewFM{
    /**
     * Placeholder text handed out through getHint; nothing in this class reads it.
     */
    String hint="请输入昵称";
    String keyword="";
    /**
     * Next page to ask for. search and every parsed follow reply set it back to 1, and it rises by
     * one only when a reply says hasNext.
     */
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
     * Starting again from page 1 matters here: the page==1 branch in the reply handler is what
     * drops the previous keyword's items.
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
            // Encoding keeps spaces and non-ASCII nicknames from breaking the query; for example
            // "a b" becomes "a+b".
            keycode = URLEncoder.encode(keyword, "UTF-8");
            // Page size is fixed at 20, and the page number comes from the argument rather than
            // the field.
            url = ApiUrls.searchNickNameUrl+"?memberId="+ AppState.getCurrentUserId()+"&nickName="+keycode+"&pageIndex="+page+"&pageSize=20";

        } catch (UnsupportedEncodingException e) {
        }
        Logger.info("aaa", "加载更多:" + url);
        showProgress();
        httpUtil.get(url,new AbStringHttpResponseListener(){
            @Override
            public void onSuccess(int statusCode, String content) {
                ExpertSearchModle searchModle= JsonHelper.fromJson(content,ExpertSearchModle.class);
                // A reply that fails to parse, carries a status other than 1 or has no data leaves
                // the list as it was; onFinish still runs.
                if (searchModle!=null&&searchModle.getStatus()==1&&searchModle.getData()!=null){
                    List<ExpertSearchModle.DataEntity.ListEntity> items=searchModle.getData().getList();
                    // Page 1 clears the list, also when it returned no items, so an empty result
                    // shows no experts of an earlier keyword.
                    if (page==1){
                        adapter.clearItems();
                    }
                    if (items!=null&&items.size()>0){
                        adapter.addItems(items);
                    }

                    // hasNext sets both the loading flag and load-more, so the footer offers
                    // another page only while the server has one.
                    adapter.setLoading(searchModle.getData().isHasNext());
                    adapter.setLoadingAndLoadMore(searchModle.getData().isHasNext(), searchModle.getData().isHasNext());
                    adapter.notifyDataSetChanged();
                    // Example: page 1 with hasNext true moves pageIndex from 1 to 2; a last page
                    // leaves it unchanged.
                    if (searchModle.getData().isHasNext()){
                        pageIndex++;
                    }

                }
            }

            @Override
            public void onFinish() {
                // Closes both the pull-to-refresh state and the progress shown before the request.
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
        adapter = new SearchExpertReviewAaptert(getActivity(), new SearchExpertReviewAaptert.OnExpertClickListener() {
            @Override
            public void onItemClick(final int postion) {
                // When the user is not logged in, ensureLoggedIn returns false and nothing is
                // sent.
                if (LoginChecker.ensureLoggedIn(getActivity())) {
                   ExpertSearchModle.DataEntity.ListEntity itemData= (ExpertSearchModle.DataEntity.ListEntity) adapter.getItem(postion);
                    String expertId=String.valueOf(itemData.getExpertId());
                    // The item's current attention flag picks the opposite action: type 0 when
                    // already followed, 1 otherwise.
                    if (itemData.isIsAttention()){
                        followExpert(0,expertId);
                    }else{
                        followExpert(1,expertId);
                    }
                }
            }
        });

        return adapter;
    }

    private void followExpert(final int type, String expertId) {
       String url=ApiUrls.liveSetAttentionUrl+"?expertId="+expertId+"&memberid="+AppState.getCurrentUserId()+"&type="+type;
        httpUtil.get(url,new AbStringHttpResponseListener(){
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                BaseModel mo=JsonHelper.fromJson(content,BaseModel.class);
                // An unparseable reply only shows a generic failure toast, and the list is not
                // reloaded.
                if (mo!=null){
                    if (mo.getStatus()==1){
                        String msg;
                        // Type 1 is the follow request, so its success message differs from the
                        // unfollow one.
                        if (type==1){
                            msg="关注成功";
                        }else{
                            msg="取消关注";
                        }
                        ToastUtil.show(getActivity(),msg,Toast.LENGTH_LONG);
                    }else{
                        ToastUtil.show(getActivity(),mo.getMsg(),Toast.LENGTH_LONG);
                    }
                    // Page 1 is reloaded for success and for an error status alike, so each item's
                    // attention flag is refreshed from the server before the next tap.
                    pageIndex=1;
                    loadPage(pageIndex);
                }else{
                    ToastUtil.show(getActivity(),"操作失败,稍后重试",Toast.LENGTH_LONG);
                }
            }
        });
    }

    @Override
    protected void initListeners() {

    }
}
