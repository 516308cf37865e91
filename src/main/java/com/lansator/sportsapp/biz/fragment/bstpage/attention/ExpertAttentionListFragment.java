/*
 * Loads the current user's followed experts in pages of 20 into expertList, which the adapter
 * holds. ToastResponseListener turns each reply into an ExpertAttentionModel. Page 1 replaces the
 * list and later pages append to it, and hasNext switches load-more. stopLoading(page) runs in
 * onFinish.
 */
package com.lansator.sportsapp.biz.fragment.bstpage.attention;

import android.widget.BaseAdapter;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.lansator.sportsapp.api.ToastResponseListener;
import com.lansator.sportsapp.biz.fragment.bstpage.BaseListFM;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.attention.ExpertAttentionModel;

import java.util.ArrayList;
import java.util.List;

/**
 *  名家
 */
public class ExpertAttentionListFragment extends BaseListFM {

    /**
     * Created with the fragment, so the list exists before createAdapter needs it.
     */
    private List<ExpertAttentionModel.ListEntity> expertList = new ArrayList<>();

    @Override
    protected BaseAdapter createAdapter() {
        return new ExpertAttentionAdapter(getActivity(), expertList);
    }

    @Override
    protected void loadPage(final int page) {
        // For example page 2 requests "pageIndex=2&pageSize=20" for the current member.
        String url = ApiUrls.expertAttentionListUrl + "?memberId=" + AppState.getCurrentUserId()
                + "&pageIndex=" + page + "&pageSize=20";
        Logger.info("aaa 我的关注-名家", "url:" + url);
        AbHttpUtil httpUtil  = new AbHttpUtil(getActivity());
        httpUtil.get(url, new ToastResponseListener(getActivity()) {

            @Override
            public void onSuccess(int statusCode, Object response) {
                super.onSuccess(statusCode, response);
                // The instanceof test also rules out null, since the response arrives as a plain
                // Object.
                if (response != null && response instanceof ExpertAttentionModel) {
                    ExpertAttentionModel model = (ExpertAttentionModel) response;
                    // A status other than 1 shows errMsg and returns, leaving the list and the
                    // load-more state unchanged.
                    if (model.getStatus() != 1){
                        Toast.makeText(getActivity(), model.getErrMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (model.getData() == null) {
                        return;
                    }
                    ExpertAttentionModel.DataEntity dataEntity = model.getData();
                    // An empty page 1 still clears the list, because nothing is added after the
                    // clear.
                    if (page == 1) {
                        expertList.clear();
                    }
                    expertList.addAll(dataEntity.getList());
                    adapter.notifyDataSetChanged();
                    // Load-more stays enabled only while the server reports another page.
                    getPullView().setPullLoadEnable(dataEntity.isHasNext());
                }
            }

            @Override
            public void onFinish() {
                // The base listener's onFinish runs first, then this page's loading state is
                // ended.
                super.onFinish();
                stopLoading(page);
            }
        }, ExpertAttentionModel.class);
    }

    @Override
    protected void initData() {

    }
}
