/*
 * Shows a single unpaged list of limited-time recommendation items of one type, together with an
 * hours, minutes and seconds countdown. lazyLoad sets up the RecyclerView and a
 * DiffDelegateAdapter without load-more, then onRefresh calls loadData. loadData replaces the
 * whole list and, when the response carries a time value, stores it in time and starts
 * countdownTask. The task redraws the countdown from time and reposts itself on timeLl every
 * second until onDestroyView removes it. Refresh, status-layout retry, payment success and an OK
 * result from the detail screen all rerun loadData.
 */
package com.lansator.bst.biz.homepage.vipWorld.tjList;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.api.upload.CommonApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.analysis.list.AnalysisItemClickHandler;
import com.lansator.bst.biz.product.analysis.list.SenAnalysisAdapter;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list2.AnalysisListItemDelegate;
import com.lansator.bst.common.itemDelegate.AdListItemDelegate;
import com.lansator.bst.model.vipWorld.VipWorldLimitTjList;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;
import java.util.Locale;

public class VipWorldLimitFragment extends LazyLoadFragment implements AnalysisItemClickHandler
        .PaySuccessListener,AnalysisListItemDelegate.OnItemClickListener, StatusLayoutManager
        .OnRetryListener, RefreshLayout.OnRefreshListener {

    private static final int REQUEST_CODE = 0x01;

    @BindView(R.id.list_rv)
    RecyclerView mListRv;

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    /**
     * View whose handler runs countdownTask; the three TextViews below receive the hour, minute
     * and second values.
     */
    @BindView(R.id.time_ll)
    LinearLayout timeLl;
    @BindView(R.id.hour_tv)
    TextView hourTv;
    @BindView(R.id.min_tv)
    TextView minTv;
    @BindView(R.id.second_tv)
    TextView secondTv;

    private StatusLayoutManager statusLayout;
    private DiffDelegateAdapter adapter;
    private HomeServerApi serverApi;

    /**
     * Stays 0 when no arguments are set.
     */
    private int type = 0;

    /**
     * End of the countdown as text from the server. updateCountdown parses it as a seconds value
     * and compares it with the current time in seconds.
     */
    private String time;

    public static VipWorldLimitFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        VipWorldLimitFragment fragment = new VipWorldLimitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        statusLayout = new StatusLayoutManager.Builder(getContext()).build();
        statusLayout.setOnRetryListener(this);
        serverApi = new HomeServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        View view = statusLayout.wrapLayoutDefault(R.layout.fragment_vip_world_limit_list);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // With no context attached, the setup and the first load are skipped and adapter stays
        // null.
        if (getContext() == null) return;
        mRefreshLayout.setOnRefreshListener(this);
        mListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mListRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .size(1)
                .color(ContextCompat.getColor(getContext(), R.color.gray_line))
                .build()
        );
        // No load-more listener is given, because one response carries the whole list.
        adapter = new DiffDelegateAdapter(false, null);

        adapter.delegateManager.addDelegate(new AdListItemDelegate());
        AnalysisListItemDelegate analysisListItemDelegate = new AnalysisListItemDelegate();
        analysisListItemDelegate.setItemClickListener(this);
        adapter.delegateManager.addDelegate(analysisListItemDelegate);
        adapter.delegateManager.addDelegate(new SenAnalysisAdapter(new AnalysisItemClickHandler
                (getContext(), getChildFragmentManager(), this)));

        mListRv.setAdapter(adapter);
        onRefresh();
    }

    @Override
    public void onRetry() {
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        serverApi.disposeAll();
        // Stops the self-reposting countdown so it no longer writes to TextViews of the destroyed
        // view.
        timeLl.removeCallbacks(countdownTask);
    }

    @Override
    public void onItemClick(TjListItem item, int position) {
        startActivityForResult(AnalysisDetailActivity.createIntent(getContext(), item.getId(), 2),
                REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            onRefresh();
        }
    }

    private void loadData() {

        serverApi.getVipWorldLimitTjs(type,new ApiCallback<VipWorldLimitTjList>(){

            @Override
            public void onResult(ApiRequestResponse2<VipWorldLimitTjList> response) {
                // Any failure shows the full-page error view, since there is no footer to fall
                // back to.
                mRefreshLayout.setRefreshing(false);
                if (response.hasException()) {
                    ToastUtil.getInstance(getContext()).show(response.getErrorMessage());
                    statusLayout.showErrorDefault();
                } else {
                    VipWorldLimitTjList list = response.getData();
                    // An empty list shows the no-data message and returns, so the countdown is not
                    // started for it.
                    if (list.getList().isEmpty()) {
                        statusLayout.showError("暂无相关数据");
                        return;
                    } else {
                        // replaceItems swaps in the whole response, since every load returns the
                        // complete list.
                        adapter.replaceItems(list.getList());
                    }
                    statusLayout.showContent();

                    // The countdown is drawn once right away, and countdownTask takes over one
                    // second later.
                    if(!TextUtils.isEmpty(list.getTime())){
                        time = list.getTime();
                        updateCountdown();
                        timeLl.postDelayed(countdownTask, 1000);
                    }
                }
            }
        });
    }

    /**
     * Reposts itself on each run, so a single post keeps the countdown ticking every second until
     * removeCallbacks in onDestroyView.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            updateCountdown();
            timeLl.postDelayed(countdownTask, 1000);
        }
    };

    /**
     * Returns early while time is unset or empty, which is the state before the first response
     * that carries a time.
     */
    private void updateCountdown() {
        if (TextUtils.isEmpty(time)) return;
        long end = NumberUtil.parseLong(time);
        long now = System.currentTimeMillis();
        // The current time is converted from milliseconds to seconds to match end, so diffTime is
        // the number of seconds left.
        long diffTime = end - now / 1000;

        // Example: diffTime 3725 gives hour 1, minute 3725 % 3600 / 60 = 2 and second 3725 % 60 =
        // 5. Hours are not wrapped at a day, so 90000 gives 25.
        long hour = diffTime / 3600;
        long second = diffTime % 60;
        long minute = diffTime % 3600 / 60;

        // Once the end has passed, all three values are forced to zero instead of showing negative
        // numbers.
        if (diffTime < 0) {
            hour = minute = 0;
            second = 0;
        }

        hourTv.setText(String.format(Locale.getDefault(), "", hour));
        minTv.setText(String.format(Locale.getDefault(), "", minute));
        secondTv.setText(String.format(Locale.getDefault(), "", second));
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    private void loadAd() {
        CommonApi.getAdvertise(getContext(), this, "", new ApiCallback<List<AdvertiseItem>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<AdvertiseItem>> response) {
                if (!response.hasException() && !response.getData().isEmpty()) {
                    adapter.addItemAt(0, response.getData());
                }
            }
        });
    }

    /**
     * Called through the PaySuccessListener handed to AnalysisItemClickHandler; it reloads the
     * list.
     */
    @Override
    public void onFinished() {
        onRefresh();
    }
}
