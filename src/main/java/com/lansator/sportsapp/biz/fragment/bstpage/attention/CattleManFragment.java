/*
 * Loads the current user's list from the niuBook endpoint in pages of 20, with Type and Order
 * fixed at 0. The base list fragment obtains the adapter from createAdapter and asks for pages
 * through loadPage. Each reply updates cattleList, which the adapter holds, and switches load-more
 * according to hasNext. stopLoading(page) is called from onFinish, so it does not depend on the
 * reply parsing.
 */
package com.lansator.sportsapp.biz.fragment.bstpage.attention;

import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.sportsapp.adapter.CattleManAdapter;
import com.lansator.sportsapp.biz.fragment.bstpage.BaseListFM;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.CattleManModel;

import java.util.ArrayList;
import java.util.List;

public class CattleManFragment extends BaseListFM {
    /**
     * Created in onCreate, so it exists before createAdapter hands it to the adapter.
     */
    private List<CattleManModel.DataEntity> cattleList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cattleList = new ArrayList<>();
    }

    @Override
    protected BaseAdapter createAdapter() {
        CattleManAdapter adapter = new CattleManAdapter(getActivity(), cattleList);
        adapter.setStartForResult(true);
        return adapter;
    }

    @Override
    protected void loadPage(final int page) {
        // Page numbers start at 1; for example page 3 requests "pageIndex=3&pageSize=20".
        String url = ApiUrls.niuBookListUrl + "?memberId=" + AppState.getCurrentUserId()
                + "&Type=0&Order=0&pageIndex=" + page + "&pageSize=20";
        Logger.info("aa", url);
        AbHttpUtil mAbHttpUtil = new AbHttpUtil(getActivity());
        mAbHttpUtil.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                CattleManModel cattleManModel = JsonHelper.fromJson(content, CattleManModel.class);
                if (cattleManModel != null) {
                    if (cattleManModel.getStatus() == 1) {
                        List<CattleManModel.DataEntity> cattleManData = cattleManModel.getData();
                        // A non-empty page 1 replaces the list and later pages append. An empty
                        // page 1 clears the whole list; an empty later page keeps it.
                        if (cattleManData.size() > 0) {
                            if (page == 1) {
                                cattleList.clear();
                            }
                            cattleList.addAll(cattleManData);
                        } else if (page == 1) {
                            cattleList.clear();
                        }
                        // Notifies on every status-1 reply, even when an empty later page left the
                        // list as it was.
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.toast(getActivity(), cattleManModel.getMsg(), Toast.LENGTH_LONG).show();
                    }
                    // hasNext is applied even when the status is not 1, and the null check covers
                    // the case where there is no pull view.
                    if (getPullView() != null) {
                        getPullView().setPullLoadEnable(cattleManModel.isHasNext());
                    }
                }
            }

            @Override
            public void onFinish() {
                // Ends the loading state for this page whether or not the reply could be used.
                stopLoading(page);
            }
        });
    }

    @Override
    protected void initData() {

    }

}
