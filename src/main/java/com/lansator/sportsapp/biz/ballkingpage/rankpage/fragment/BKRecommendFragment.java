/*
 * Shows one of three paged ranking boards in a single RecyclerView, filtered by a window of 7, 30
 * or 60 days. Each board has its own adapter, created once, and the view swaps between them while
 * currentType and currentDays hold the selection. Each visit re-reads the fragment arguments,
 * picks the adapter and calls loadData for page 1. loadData builds the request URL from both
 * fields, issues a GET and fills the current board's adapter. The type and day popups are built on
 * first click, change those fields and reload page 1.
 */
package com.lansator.sportsapp.biz.ballkingpage.rankpage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.adapter.RecommendFilterAdapter;
import com.lansator.sportsapp.biz.ballkingpage.other.FilterPopup;
import com.lansator.sportsapp.biz.ballkingpage.rankpage.adapter.RankIncomeAdapter;
import com.lansator.sportsapp.biz.ballkingpage.rankpage.adapter.RankRedAdapter;
import com.lansator.sportsapp.biz.ballkingpage.rankpage.adapter.RankWinAdapter;
import com.lansator.sportsapp.biz.fragment.expertpage.PageFragment;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.ballKing.RankIncome;
import com.lansator.sportsapp.model.ballKing.RankWin;
import com.lansator.sportsapp.util.ColorUtil;
import com.lansator.sportsapp.widget.LoadingDialog3;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import in.srain.cube.views.ptr.PtrDefaultHandler;

import java.util.ArrayList;
import java.util.List;

public class BKRecommendFragment extends PageFragment {
    /**
     * The three type values 0, 1 and 2 double as positions in the type popup, whose entries are
     * listed in the same order, so a tapped position is stored directly as the type.
     */
    public static final int TYPE_RED = 0;
    public static final int TYPE_INCOME = TYPE_RED + 1;
    public static final int TYPE_WIN = TYPE_INCOME + 1;
    /**
     * Bundle key for the initial board type; once the type popup exists, later visits stop reading
     * it.
     */
    public static final String ARG_TYPE = "type";
    /**
     * Bundle key for whether the filter row is shown; when the key is absent the row is shown.
     */
    public static final String ARG_STATE_BOOLEN = "stateBoolen";
    /**
     * Indexed by the day popup position, so position 1 maps to 30 days; the order must match the
     * popup labels.
     */
    private static final int[] DAY_OPTIONS = {7, 30, 60};
    @BindView(R.id.bk_recommend_type_tv)
    TextView mTypeTv;
    @BindView(R.id.bk_recommend_day_tv)
    TextView mDayTv;
    @BindView(R.id.bk_recommend_divider_view)
    View mDividerView;
    @BindView(R.id.bk_recommend_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.typelayout)
    LinearLayout typelayout;
    private int currentType = TYPE_RED;
    /**
     * Starts at DAY_OPTIONS[0], matching the entry the day popup marks as selected when first
     * built.
     */
    private int currentDays = 7;
    boolean showTypeLayout = true;
    // 筛选
    private FilterPopup typeFilterDialog;
    private FilterPopup dayFilterDialog;
    private RankRedAdapter redAdapter;
    private RankIncomeAdapter incomeAdapter;
    private LoadingDialog3 loadingDialog;
    private RankWinAdapter winAdapter;

    /**
     * Packs the board type and the filter-row flag into the arguments that onFragmentVisible
     * reads.
     */
    public static BKRecommendFragment newInstance(int type, boolean b) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putBoolean(ARG_STATE_BOOLEN, b);
        BKRecommendFragment fragment = new BKRecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bkrecommend, container, false);
        // Binding must come first, since initRecyclerView uses mRecyclerView.
        ButterKnife.bind(this, v);
        initRecyclerView();

        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Creates all three adapters up front, so switching boards only swaps the adapter and each
     * board keeps its own items. The red board is shown until a visit or a pick says otherwise.
     * Also builds the loading dialog that every request shows.
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        HorizontalDividerItemDecoration build = new HorizontalDividerItemDecoration.Builder(getActivity())
                .size(1)
                .color(ColorUtil.getColor(getActivity(), R.color.gray_line))
                .showLastDivider()
                .build();
        mRecyclerView.addItemDecoration(build);
        redAdapter = new RankRedAdapter(getActivity());
        incomeAdapter = new RankIncomeAdapter(getActivity());
        winAdapter = new RankWinAdapter(getActivity());
        mRecyclerView.setAdapter(redAdapter);

        loadingDialog = new LoadingDialog3(getActivity());
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Arguments are read again on every visit. The argument type applies until the type popup
        // is created, after which the picked board is kept, and the first page is reloaded. A
        // missing type reads as 0 (TYPE_RED), and a missing flag shows the filter row.
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (typeFilterDialog == null) currentType = arguments.getInt(ARG_TYPE);
            showTypeLayout = arguments.getBoolean(ARG_STATE_BOOLEN, true);
            if (currentType == TYPE_RED) {
                mRecyclerView.setAdapter(redAdapter);
            } else if (currentType == TYPE_INCOME) {
                mRecyclerView.setAdapter(incomeAdapter);
            } else if (currentType == TYPE_WIN) {
                mRecyclerView.setAdapter(winAdapter);
            }
        }
        // Runs even without arguments, keeping the previous flag, which starts as true.
        typelayout.setVisibility(showTypeLayout ? View.VISIBLE : View.GONE);
        //刷新页面
        loadData(1);
    }

    @Override
    public void loadContent() {
        loadData(1);
    }

    @Override
    public boolean shouldReload() {
        return mRecyclerView != null ? !PtrDefaultHandler.canChildScrollUp(mRecyclerView) : true;
    }

    /**
     * Picks the endpoint from currentType, falling back to the red board for any unmatched value,
     * and appends paging and day parameters. For example, the income board, page 1 and 30 days
     * give rankIncomeUrl + "?pageSize=20&pageIndex=1&days=30", so the base URLs must carry no
     * query of their own.
     */
    private void loadData(final int pageIndex) {
        String url = ApiUrls.rankRedUrl;
        if (currentType == TYPE_INCOME) {
            url = ApiUrls.rankIncomeUrl;
        } else if (currentType == TYPE_WIN) {
            url = ApiUrls.rankWinUrl;
        }
        url += "?pageSize=20&pageIndex=" + pageIndex + "&days=" + currentDays;

        Logger.info("aaa", "榜中榜url：" + url);
        httpUtil.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int i, String s) {
                super.onSuccess(i, s);
                if (currentType == TYPE_RED) {
                    RankWin rank = JsonHelper.fromJson(s, RankWin.class);
                    if (rank != null && rank.getCode() == 0 && rank.getData() != null) {
                        RankWin.DataEntity data = rank.getData();
                        if (pageIndex == 1) {
                            redAdapter.clearItems();
                        }
                        redAdapter.addItems(data.getList());
                        redAdapter.notifyDataSetChanged();
                    }
                } else if (currentType == TYPE_INCOME) {
                    RankIncome rank = JsonHelper.fromJson(s, RankIncome.class);
                    if (rank != null && rank.getCode() == 0 && rank.getData() != null) {
                        RankIncome.DataEntity data = rank.getData();
                        if (pageIndex == 1) {
                            incomeAdapter.clearItems();
                        }
                        incomeAdapter.addItems(data.getList());
                        incomeAdapter.notifyDataSetChanged();
                    }
                } else if (currentType == TYPE_WIN) {
                    RankIncome rank = JsonHelper.fromJson(s, RankIncome.class);
                    if (rank != null && rank.getCode() == 0 && rank.getData() != null) {
                        RankIncome.DataEntity data = rank.getData();
                        if (pageIndex == 1) {
                            winAdapter.clearItems();
                        }
                        winAdapter.addItems(data.getList());
                        winAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // Shown when the request starts; onFinish closes it.
                loadingDialog.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                notifyChanged();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Both filter labels share this handler, and the view id picks which popup opens.
     */
    @OnClick({R.id.bk_recommend_type_tv, R.id.bk_recommend_day_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bk_recommend_type_tv:
                showTypeFilter();
                break;
            case R.id.bk_recommend_day_tv:
                showDayFilter();
                break;
        }
    }

    private void showTypeFilter() {
        if (typeFilterDialog == null) {
            List<String> list = new ArrayList<>();
            list.add("连红榜");
            list.add("收益榜");
            list.add("净胜榜");
            typeFilterDialog = new FilterPopup(getActivity(), list);
            typeFilterDialog.selectFilter("连红榜");
            typeFilterDialog.setFilterListener(new RecommendFilterAdapter.OnFilterSelectedListener() {
                @Override
                public void onFilterSelected(int position, String filter) {
                    // Picking the board already shown returns at once, so the popup stays open and
                    // nothing reloads. Otherwise the label, the type and the adapter change, and
                    // page 1 is requested.
                    if (position == currentType) return;
                    currentType = position;
                    mTypeTv.setText(filter);
                    typeFilterDialog.dismiss();
                    loadData(1);
                    if (currentType == TYPE_RED) {
                        mRecyclerView.setAdapter(redAdapter);
                    } else if (currentType == TYPE_INCOME) {
                        mRecyclerView.setAdapter(incomeAdapter);
                    } else if (currentType == TYPE_WIN) {
                        mRecyclerView.setAdapter(winAdapter);
                    }
                }
            });
        }
        // Both popups are anchored to the divider view.
        typeFilterDialog.show(mDividerView);
    }

    private void showDayFilter() {
        if (dayFilterDialog == null) {
            List<String> list = new ArrayList<>();
            list.add("7天");
            list.add("30天");
            list.add("60天");
            dayFilterDialog = new FilterPopup(getActivity(), list);
            dayFilterDialog.selectFilter("7天");
            dayFilterDialog.setFilterListener(new RecommendFilterAdapter.OnFilterSelectedListener() {
                @Override
                public void onFilterSelected(final int position, String filter) {
                    // The position indexes DAY_OPTIONS, so position 2 sets 60 days. Picking the
                    // current window returns without dismissing the popup or reloading.
                    if (currentDays == DAY_OPTIONS[position]) return;
                    currentDays = DAY_OPTIONS[position];
                    mDayTv.setText(filter);
                    loadData(1);
                    dayFilterDialog.dismiss();
                }
            });
        }
        dayFilterDialog.show(mDividerView);
    }
}
