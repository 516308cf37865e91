/*
 * Loads, for the current user, the list of followed experts of one type when the fragment is
 * lazily shown, and shows it in a vertical RecyclerView. The caller picks the type with setType
 * before loading starts. A reply with status 1 replaces the adapter's data. Any other status shows
 * the server message, and status -1 also clears AppState.currentUser. An unparsable reply shows a
 * fixed failure tip.
 */
package com.lansator.sportsapp.biz.fragment.bstpage.attention;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.homemenupage.adapter.ExpertRecommendAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.ExpertFmModle;
import com.lansator.sportsapp.model.ExpertListData;

import java.util.List;

public class AttentionFM extends LazyLoadFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private ExpertRecommendAdapter adapter;

    /**
     * Stays -1, and is sent as "type=-1", unless setType is called before lazyLoad runs.
     */
    private int type = -1;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attention, container, false);
        // Binding fills recyclerView, which the response callback uses later.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        loadAttentionList();
    }

    private void loadAttentionList() {
        // Stays empty when there is no current user or the user has no certificate, and the
        // request is still sent.
        String cryptoCer = "";
        if (AppState.currentUser != null && AppState.currentUser.getCryptoCer() != null) {
            cryptoCer = AppState.currentUser.getCryptoCer();
        }
        String url = ApiUrls.initProductInfoUrl + "?memberId=" + AppState.getCurrentUserId()
                + "&nodeId=" + AppConfig.getSiteDomain()
                + "&cer=" + cryptoCer + "&type=" + getType() + "&isGet=1";
        // Only the logged copy of the URL has the certificate value replaced with "***"; the
        // request itself still carries it.
        Log.i("aaa", "订阅" + url.replace("&cer=" + cryptoCer, "&cer=***"));
        AbHttpUtil httpUtil = new AbHttpUtil(getActivity());
        httpUtil.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                ExpertFmModle modle = JsonHelper.fromJson(content, ExpertFmModle.class);
                if (modle != null) {
                    // 状态(1 成功)
                    if (modle.getStatus() == 1) {
                        List<ExpertListData> list = modle.getData();
                        // The adapter is made once and reused; each success replaces its data and
                        // sets the layout manager and adapter again.
                        if (adapter == null) {
                            adapter = new ExpertRecommendAdapter(getActivity());
                        }
                        adapter.setData(list);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
                        recyclerView.setAdapter(adapter);
                    } else {
                        ToastUtil.toast(getActivity(), modle.getMsg(), Toast.LENGTH_SHORT);
                        if (modle.getStatus() == -1) {
                            // With the user cleared, the next load sends an empty cer value.
                            AppState.currentUser = null;
                        }
                    }
                } else {
                    // Reached when the reply cannot be parsed into ExpertFmModle at all.
                    ToastUtil.toastRes(getActivity(), R.string.referral_fail_tip1, Toast.LENGTH_SHORT);
                }
            }
        });
    }
}
