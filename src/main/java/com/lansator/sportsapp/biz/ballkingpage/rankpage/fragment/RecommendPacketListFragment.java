/*
 * Shows the recommendation packets of one type in a RecyclerView that sits inside a
 * StatusLayoutManager, which switches between content, empty and error states. The type comes from
 * the newInstance arguments and is sent as the "type" query parameter. loadPackets runs when the
 * fragment becomes visible, from loadContent, and on the status layout's retry. A good response
 * replaces packetList in place and notifies the adapter that shares it. Tapping a packet requires
 * a login and then opens a screen chosen by the packet's group id.
 */
package com.lansator.sportsapp.biz.ballkingpage.rankpage.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.rankpage.activity.FinancialMenuActivity;
import com.lansator.sportsapp.biz.fragment.expertpage.PageFragment;
import com.lansator.sportsapp.biz.homepage.adapter.RecommendPacketAdapter;
import com.lansator.sportsapp.biz.product.FinancialPackageActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.recommend.RecommendPacketList;
import com.lansator.sportsapp.util.ColorUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 推介套餐列表-fragment
 */

public class RecommendPacketListFragment extends PageFragment implements RecommendPacketAdapter.OnPacketClickListener, StatusLayoutManager.OnRetryListener {

    /**
     * Compared as strings against entity.getGroupId() in onItemClick's switch.
     */
    private static final String GROUP_ID_1 = "1";
    private static final String GROUP_ID_2 = "2";
    private static final String GROUP_ID_3 = "3";
    private static final String GROUP_ID_4 = "4";

    public static final String ARG_PARAMS_TYPE = "params_type";
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    private View rootView;
    private RecyclerView recyclerView;
    private RecommendPacketAdapter packetAdapter;
    /**
     * The adapter holds this same list, so it must be changed in place with clear and addAll;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<RecommendPacketList.DataEntity> packetList = new ArrayList<>();
    private int packetType;

    private StatusLayoutManager statusHelper;

    /**
     * Storing the type in the arguments bundle lets it survive when the framework re-creates the
     * fragment.
     */
    public static RecommendPacketListFragment newInstance(int type) {
        RecommendPacketListFragment fragment = new RecommendPacketListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_PARAMS_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built in onCreate because onCreateView needs it to wrap the layout; the fragment itself
        // serves as the retry callback.
        statusHelper = new StatusLayoutManager.Builder(getActivity()).build();
        statusHelper.setOnRetryListener(this);

        Bundle bundle = getArguments();
        // This relies on creation through newInstance: without arguments the bundle is null and
        // getInt throws. A bundle that lacks the key falls back to TYPE_ONE.
        packetType = bundle.getInt(ARG_PARAMS_TYPE, TYPE_ONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The status manager inflates and wraps the layout itself, so the inflater and container
        // are not used. rootView is the wrapper, and findViewById searches inside it.
        rootView = statusHelper.wrapLayoutDefault(R.layout.fragment_recommend_packet_list);
        initRecyclerView();
        return rootView;
    }

    private void initRecyclerView() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recommend_packet_recycler_view);
        // The divider is 0.5 dp converted to pixels for the current screen.
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(getActivity())
                .size(AbViewUtil.dip2px(getActivity(), 0.5f))
                .color(ColorUtil.getColor(getActivity(), R.color.gray_line))
                .build();
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter also gets packetType, so it can vary its rows by type.
        packetAdapter = new RecommendPacketAdapter(getActivity(), packetType, packetList);
        packetAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(packetAdapter);
    }

    /**
     * Each time the fragment becomes visible it reloads, so the list is fetched again on every
     * visit, not only once.
     */
    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        loadPackets();
    }

    @Override
    public void loadContent() {
        loadPackets();
    }

    @Override
    public void onRetry() {
        loadPackets();
    }

    /**
     * With packetType 2 the URL is tjGroupListTjUrl + "?type=2". An unparsable body shows the
     * error state. Status 1 with code 0 shows the data. Any other status or code shows the error
     * state and the server's msg as a toast.
     */
    private void loadPackets() {
        String url = ApiUrls.tjGroupListTjUrl + "?type=" + packetType;
        Logger.info("aaa", "推介套餐列表url:" + url);
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                RecommendPacketList packetListBean = JsonHelper.fromJson(content, RecommendPacketList.class);
                if (packetListBean == null) {
                    statusHelper.showErrorDefault();
                    return;
                }
                if (packetListBean.getStatus() == 1 && packetListBean.getCode() == 0) {
                    List<RecommendPacketList.DataEntity> entityList = packetListBean.getData();
                    // An empty result shows the empty message and returns before clearing, so
                    // packetList keeps its old items even though they are hidden.
                    if (entityList.size() == 0) {
                        statusHelper.showEmptyText("暂无相关数据");
                        return;
                    }
                    // The content state is shown first, then the list is replaced in place and the
                    // adapter redrawn.
                    statusHelper.showContent();
                    packetList.clear();
                    packetList.addAll(entityList);
                    packetAdapter.notifyDataSetChanged();
                } else {
                    statusHelper.showErrorDefault();
                    showToast(packetListBean.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                statusHelper.showErrorDefault();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Called from onFinish, so it is reached after the request ends, not only after a
                // success.
                notifyChanged();
            }
        });
    }

    @Override
    public void onItemClick(RecommendPacketList.DataEntity entity) {
        // If ensureLoggedIn returns false, nothing is opened.
        if (!LoginChecker.ensureLoggedIn(getActivity())) {
            return;
        }
        // 1、2打开套餐详情，3、4打开列表
        switch (entity.getGroupId()) {
            case GROUP_ID_1:
            case GROUP_ID_2:
                // The detail screen receives the packet name together with the group id, while the
                // menu screen below gets only the id.
                FinancialPackageActivity.start(getActivity(), entity.getName(), entity.getGroupId());
                break;
            case GROUP_ID_3:
            case GROUP_ID_4:
                startActivity(FinancialMenuActivity.newIntent(getActivity(), entity.getGroupId()));
                break;
            // Any other group id, such as "5", is ignored.
            default:

                break;
        }
    }
}
