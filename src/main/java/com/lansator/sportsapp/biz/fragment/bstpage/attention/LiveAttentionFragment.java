/*
 * Loads the current user's followed live entries in pages of 20 into liveList, which the adapter
 * holds. The request uses the lowercase "memberid" key. A usable reply updates the list and
 * switches load-more according to hasNext. stopLoading(page) runs in onFinish.
 */
package com.lansator.sportsapp.biz.fragment.bstpage.attention;

import android.widget.BaseAdapter;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.sportsapp.adapter.LiveAttentionFMAdapter;
import com.lansator.sportsapp.biz.fragment.bstpage.BaseListFM;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.ExpertLiveInfoData;
import com.lansator.sportsapp.model.LiveAttentionFMModel;

import java.util.ArrayList;
import java.util.List;

/**
 *  直播
 */
public class LiveAttentionFragment extends BaseListFM {

    /**
     * Created with the fragment, so the list exists before createAdapter passes it on.
     */
    private List<ExpertLiveInfoData> liveList = new ArrayList<>();

    @Override
    protected BaseAdapter createAdapter() {
        return new LiveAttentionFMAdapter(getActivity(), liveList);
    }

    @Override
    protected void loadPage(final int page) {
        // For example page 4 requests "pageIndex=4&pageSize=20".
        String url = ApiUrls.liveAttentionListUrl + "?memberid=" + AppState.getCurrentUserId()
                + "&pageIndex=" + page + "&pageSize=20";
        AbHttpUtil mAbHttpUtil = new AbHttpUtil(getActivity());
        mAbHttpUtil.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                LiveAttentionFMModel model = JsonHelper.fromJson(content, LiveAttentionFMModel.class);
                // A null model, a status other than 1 or missing data changes nothing and shows no
                // message. Loading still ends through onFinish.
                if (model != null) {
                    if (model.getStatus() == 1) {
                        LiveAttentionFMModel.DataEntity attentionDataEntity = model.getData();
                        if (attentionDataEntity != null) {
                            List<ExpertLiveInfoData> liveInfoDatas = attentionDataEntity.getList();
                            // A non-empty page 1 replaces the list and later pages append. An
                            // empty page 1 clears the list; an empty later page keeps it.
                            if (liveInfoDatas.size() > 0) {
                                if (page == 1) {
                                    liveList.clear();
                                }
                                liveList.addAll(liveInfoDatas);
                            } else if (page == 1) {
                                liveList.clear();
                            }
                            // Notifies after every usable reply, then lets hasNext decide whether
                            // load-more stays enabled.
                            adapter.notifyDataSetChanged();
                            getPullView().setPullLoadEnable(attentionDataEntity.isHasNext());
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                // Ends the loading state for this page whatever the reply contained.
                stopLoading(page);
            }
        });
    }

    @Override
    protected void initData() {

    }

}
