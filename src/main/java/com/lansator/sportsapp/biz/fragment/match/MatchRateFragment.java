/*
 * Lists one kind of odds for a match. newInstance stores the match and a play-type key, which must
 * be "an", "ou" or "ep". onCreateView builds the list, a header whose title depends on the key,
 * and an adapter over the shared rates list. lazyLoad then fetches the odds and refills that list
 * in place. Because initView reads playType, the fragment must be created through newInstance;
 * otherwise playType is null and initView throws.
 */
package com.lansator.sportsapp.biz.fragment.match;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.RateListAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.MatchDetailRateModel;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 赔率对照列表
 */
public class MatchRateFragment extends LazyLoadFragment {
    public View rootView;  // 布局

    public ListView listView;

    View headerView;
    /**
     * 玩法
     */
    private String playType; // 大小"“an”(亚盘)、“ou”(大小球)、“ep”(欧赔) 只有这三个字符串
    /**
     * 赔率列表
     */
    private List<MatchDetailRateModel.DataEntity> rates;
    private RateListAdapter rateAdapter; // 赔率列表适配器

    private static final String TAG = "MatchDetailRateFragment";// 页面log标识

    /**
     * Set only by newInstance; loadRates and the adapter both read it.
     */
    private MatchScoresItem matchItem = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rates = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_match_rate_list, container, false);
        initView();
        return rootView;
    }

    /**
     * 创建指定玩法的赔率列表页面
     */
    public static MatchRateFragment newInstance(MatchScoresItem item, String playType) {

        MatchRateFragment fragment = new MatchRateFragment();

        fragment.matchItem = item;
        fragment.playType = playType;
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the end of the page to the analytics library under TAG.
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The only place that loads data; nothing else here calls loadRates again.
        loadRates();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        headerView = View.inflate(getActivity(), R.layout.viewheader_matchrate, null);
        listView = (ListView) rootView.findViewById(R.id.mPullView);
        // The header is added before setAdapter, so it sits at the top of the list.
        listView.addHeaderView(headerView);
        TextView data_title = (TextView) headerView.findViewById(R.id.tv_drsction_head_title);

        // Both "an" and "ou" label the header column "盘口"; every other key, that is "ep", gets
        // "平".
        if (playType.equals("an") || playType.equals("ou")) { // 亚盘和大小球
            data_title.setText("盘口");
        } else { // 欧赔
            data_title.setText("平");
        }
        // The adapter receives the same rates instance that loadRates fills, plus the match and
        // play type.
        rateAdapter = new RateListAdapter(getActivity(), rates, matchItem,playType);
        listView.setAdapter(rateAdapter);

    }

    /**
     * 赔率列表
     */
    public void loadRates() {
        // Nothing is requested once the fragment has been detached.
        if (isDetached())return;
        // Sends the match id and play type as query parameters, with lang fixed at 0.
        String param = "?matchid=" + matchItem.getMatchId() + "&playtype=" + playType
                + "&lang=0";
        String url = ApiUrls.oddsByMatchIdV4Url + param;

        Logger.info("aaa", "获取陪率列表：" + url);
        AbHttpUtil httpUtil = new AbHttpUtil(getActivity());
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                MatchDetailRateModel model = JsonHelper.fromJson(content, MatchDetailRateModel.class);
                if (model != null) {
                    // Only code 1 counts as success; any other code shows the server's message in
                    // a long toast.
                    if (model.getCode() == 1) {
                        List<MatchDetailRateModel.DataEntity> dataEntities = model.getData();
                        // An empty or missing list keeps whatever rows are already shown.
                        if (dataEntities != null && dataEntities.size() > 0) {
                            // Clearing and refilling in place, rather than replacing the list,
                            // keeps the adapter's reference valid.
                            rates.clear();
                            rates.addAll(dataEntities);
                            rateAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtil.makeText(getActivity(), model.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Shown when the JSON cannot be turned into a model.
                    ToastUtil.makeText(getActivity(), "解释数据出错!", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                // No toast is shown when the fragment has no activity or no error object is given.
                if (getActivity() != null && error != null) {
                    ToastUtil.makeText(getActivity(), error.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }


}
