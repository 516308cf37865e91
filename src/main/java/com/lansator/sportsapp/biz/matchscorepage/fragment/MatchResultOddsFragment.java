/*
 * Shows one match's handicap odds and in-play odds logs in a single pull-to-refresh list, and lets
 * the user switch the odds type, buy the handicap data and toggle push for it. loadData starts two
 * independent BallKingDataLoader requests. Their callbacks set runOddsLoaded and handicapLoaded,
 * and refreshAdapter and checkAllLoaded act only when both flags are true, so the list is rebuilt
 * from runOddsLogs and handicapOdds together. Tab changes and an EventBus purchase notice refetch
 * only the handicap part, while pull-to-refresh clears both flags. A shared LoadingDialog2 is
 * shown before each request and dismissed by the matching callback.
 */
package com.lansator.sportsapp.biz.matchscorepage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.IViewHolder;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;
import com.lansator.sportsapp.adapter.score.MatchResultOddsAdapter;
import com.lansator.sportsapp.core.ApiCallbacks;
import com.lansator.sportsapp.account.BallKingDataLoader;
import com.lansator.sportsapp.account.PayHelper;
import com.lansator.sportsapp.holder.BlankClickListener;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapSingleOdds;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyInfo;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyResult;
import com.lansator.sportsapp.model.dataActuary.DataActuaryVipInfo;
import com.lansator.sportsapp.model.score.MatchRunOddsLog;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.util.MessageUtils;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Des:整场赔率操作Frag
 */
public class MatchResultOddsFragment extends LazyLoadFragment implements View.OnClickListener,
        BaseRecyclerAdapter.ItemClickListener<IViewHolder, Object>, MatchResultOddsAdapter.OnPageSelectListener,
        ApiCallbacks.OddsRefreshCallback, ApiCallbacks.CompareResultListener,
        ApiCallbacks.PayResultListener, ApiCallbacks.HandicapOddsCallback,
        RefreshLayout.ChildScrollUpCallback, RefreshLayout.OnRefreshListener {
    private static final String ARG_GAME_ID = "game_id";

    /**
     * Odds type strings sent to loadHandicapOdds; onPageSelected maps page 0 to this one and page
     * 1 to ODDS_TYPE_OU.
     */
    private static final String ODDS_TYPE_AN = "an";

    private static final String ODDS_TYPE_OU = "ou";

    /**
     * Passed as the request tag with every loader call.
     */
    private static final String TAG = MatchResultOddsFragment.class.getCanonicalName();
    @BindView(R.id.recycler_view)
    IRecyclerView recyclerView;

    @BindView(R.id.root_fl)
    FrameLayout rootFl;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    private BallKingDataLoader scorePresenter;
    private PayHelper buyDialogHelper;
    private BlankClickListener retryListener;
    /**
     * oddsType starts at ODDS_TYPE_AN so that the first handicap request matches page 0.
     */
    private String gameId, oddsType = ODDS_TYPE_AN;
    private MatchResultOddsAdapter adapter;
    /**
     * 走地赔率与变盘赔率是否已加载
     */
    private boolean runOddsLoaded, handicapLoaded;
    /**
     * The latest payloads are kept across callbacks so that refreshAdapter can merge them,
     * whichever request returns last.
     */
    private List<MatchRunOddsLog.DataBean> runOddsLogs;
    private ChangeHandicapSingleOdds.DataBeanX handicapOdds;
    /**
     * Adapter position of the row whose push switch was tapped; it stays -1 until the first tap,
     * which makes onResult skip the row update.
     */
    private int selectedPosition = -1;
    /**
     * 开关单比赔率修改是Loadig
     */
    private LoadingDialog2 loadingDialog;
    /**
     * 开启推送修改目标数据
     */
    private ChangeHandicapSingleOdds.DataBeanX.DataBean selectedOdds;
    /**
     * Type string from the last startBuy, reused by onClick when the purchase is requested.
     */
    private String buyType;

    /**
     * Stores the game id in the arguments so that onCreate can read it back after the fragment is
     * re-created.
     */
    public static MatchResultOddsFragment newInstance(String gameId) {
        MatchResultOddsFragment fragment = new MatchResultOddsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_GAME_ID, gameId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            gameId = arguments.getString(ARG_GAME_ID);
        }

        // The helpers are created here rather than in onViewCreated so they outlive the view; the
        // EventBus registration is paired with the unregister in onDestroy.
        buyDialogHelper = new PayHelper();
        scorePresenter = new BallKingDataLoader();
        loadingDialog = new LoadingDialog2();
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_result_odds, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // A new adapter is made each time the view is created, but the loaded flags are fields and
        // survive, so loadData then requests only the parts not yet loaded.
        adapter = new MatchResultOddsAdapter(getContext());

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setIAdapter(adapter);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnChildScrollUpCallback(this);
        adapter.setOnPageSelectListener(this);
        adapter.setItemClickListener(this);
        // The retry action on the error cover reloads behind a progress cover and again fetches
        // only the unloaded parts.
        retryListener = new BlankClickListener() {
            @Override
            public void onClick(View v) {
                loadData(true);
            }
        };

        loadData(true);
    }

    /**
     * Each request is skipped when its flag is already set, so a retry after one failed request
     * repeats only that request.
     */
    private void loadData(boolean isLoadCover) {
        if (isLoadCover) {
            CoverViewManager.getInstance().showProgress(rootFl, null);
        }
        if (!runOddsLoaded) {
            scorePresenter.loadRunOdds(getContext(), TAG, gameId, this);
        }
        if (!handicapLoaded) {
            scorePresenter.loadHandicapOdds(getContext(), TAG, oddsType, gameId, this);
        }
    }

    /**
     * The cover, the refresh spinner and the loading dialog are cleared together only once both
     * parts have arrived; a callback that leaves either flag false keeps them showing.
     */
    private void checkAllLoaded() {
        if (handicapLoaded && runOddsLoaded) {
            CoverViewManager.getInstance().removeCover(rootFl);
            refreshLayout.setRefreshing(false);
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onRunOddsResult(int status, @Nullable MatchRunOddsLog model) {
        if (isActivityGone()) return;
        // Only a 404 counts as a failure; any other status marks the part loaded even with a null
        // model, so the list can still be built from the other part.
        runOddsLoaded = status != 404;
        checkAllLoaded();
        if (model != null) {
            runOddsLogs = model.getData();
            refreshAdapter();
        }


        // On a 404 the error cover replaces the content, and tapping it calls loadData(true).
        if (status == 404) {
            CoverViewManager.getInstance().showNetworkErrorWithBackground(
                    rootFl, null, R.color.game_window_color, "点击重新加载", retryListener);
        }
    }

    @Override
    public void onRefresh() {
        // Clearing both flags makes loadData refetch both parts, without the full-screen cover
        // because the refresh spinner is already visible.
        runOddsLoaded = false;
        handicapLoaded = false;
        loadData(false);
    }

    @Override
    public void onHandicapResult(int status, @Nullable ChangeHandicapSingleOdds model) {
        if (isActivityGone()) return;
        handicapLoaded = status != 404;
        checkAllLoaded();
        if (model != null) {
            handicapOdds = model.getData();
            refreshAdapter();
        }

        if (status == 404) {
            CoverViewManager.getInstance().showNetworkErrorWithBackground(
                    rootFl, null, R.color.game_window_color, "点击重新加载", retryListener);
        }
    }

    /**
     * Builds the rows in order: one handicap row, then for each run-odds group its name string,
     * its logs and the integer 4. Unbought handicap data adds the whole DataBeanX, which is the
     * row the buy click acts on; bought data adds its inner DataBean, which the push switch acts
     * on. For example, one handicap entry plus two groups with 3 and 0 logs gives 1 + (1 + 3 + 1)
     * = 6 rows, because the empty group is skipped.
     */
    private void refreshAdapter() {
        if (handicapLoaded && runOddsLoaded) {
            List<Object> items = new ArrayList<>();
            if (handicapOdds != null) {
                boolean isBuy = handicapOdds.isBuy();
                ChangeHandicapSingleOdds.DataBeanX.DataBean model = handicapOdds.getData();
                if (!isBuy) {
                    items.add(handicapOdds);
                } else {
                    if (model != null) items.add(model);
                }
            }
            if (runOddsLogs != null && !runOddsLogs.isEmpty()) {
                for (MatchRunOddsLog.DataBean log : runOddsLogs) {
                    List<MatchRunOddsLog.DataBean.LogsBean> logs = log.getLogs();
                    if (logs != null && !logs.isEmpty()) {
                        items.add(log.getName());
                        items.addAll(logs);
                        items.add(4);
                    }
                }
            }
            // With nothing to show, both flags are reset so that a retry refetches everything; the
            // empty list is still passed to the adapter.
            if (items.isEmpty()) {
                runOddsLoaded = handicapLoaded = false;
                CoverViewManager.getInstance().showNetworkErrorWithBackground(
                        rootFl, null, R.color.game_window_color, "暂无数据", retryListener);
            }
            if (adapter != null) adapter.setItems(items);
        }
    }

    /**
     * 选中滑动到相应的页
     *
     * @param position position
     * @param vh       vh
     * @param adapter  adapter
     */
    @Override
    public void onPageSelected(int position, MatchResultOddsAdapter.ChangeMatchOddsVH vh, MatchResultOddsAdapter adapter) {
        // Any position other than 0 or 1 keeps the current type but still reloads it.
        switch (position) {
            case 0:
                oddsType = ODDS_TYPE_AN;
                break;
            case 1:
                oddsType = ODDS_TYPE_OU;
                break;
            default:
                break;
        }
        // Only the handicap flag is cleared, so refreshAdapter and checkAllLoaded wait for this
        // reply while reusing the stored run-odds logs.
        handicapLoaded = false;
        loadingDialog.show(getChildFragmentManager(), null);
        scorePresenter.loadHandicapOdds(getContext(), TAG, oddsType, gameId, this);
    }

    @Override
    public void onItemChildClick(View v, IViewHolder holder, BaseRecyclerAdapter<IViewHolder, Object> adapter) {
        int id = v.getId();
        // Only a DataBeanX row, the unbought form, starts a purchase; the buy click does nothing
        // on other rows.
        if (id == R.id.buy_ll) {
            int position = holder.getIAdapterPosition();
            if (adapter != null) {
                Object item = adapter.getItem(position);
                if (item != null) {
                    if (item instanceof ChangeHandicapSingleOdds.DataBeanX) {
                        startBuy(((ChangeHandicapSingleOdds.DataBeanX) item).getBuyInfo());
                    }
                }
            }
        } else if (id == R.id.switch_view) {
            //开关推送
            loadingDialog.show(getChildFragmentManager(), null);
            // The position is kept so that onResult can redraw this row after the request
            // returns.
            selectedPosition = holder.getIAdapterPosition();
            Object item = adapter.getItem(selectedPosition);
            if (item != null) {
                if (item instanceof ChangeHandicapSingleOdds.DataBeanX.DataBean) {
                    selectedOdds = (ChangeHandicapSingleOdds.DataBeanX.DataBean) item;
                }
            }
            // The request asks for the opposite of the row's current push flag, and onResult then
            // updates the stored flag.
            scorePresenter.setPush(getContext(), TAG, !selectedOdds.isHasPush(), gameId, this);
        }
    }

    /**
     * The type is parsed to an int for the dialog but kept as a string for requestBuy in onClick.
     */
    private void startBuy(DataActuaryBuyInfo buyInfo) {
        this.buyType = buyInfo.getType();
        buyDialogHelper.showPayDialog(buyInfo.getName(), NumberUtil.parseInt(buyInfo.getType()),
                false, buyInfo.getPrice(), getContext(),
                getChildFragmentManager(), this);
    }

    /**
     * Delivered on the main thread. A purchased result reloads the handicap part so that the row
     * can change from the buy form to the push form, and since handicapLoaded stays set,
     * refreshAdapter rebuilds as soon as the reply arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipInfo(DataActuaryVipInfo result) {
        if (isActivityGone()) return;
        if (result != null)
            if (result.isIsBuy()) {
                loadingDialog.show(getChildFragmentManager(), null);
                scorePresenter.loadHandicapOdds(getContext(), TAG, oddsType, gameId, this);
            }
    }

    @Override
    public void onResult(int status, @Nullable ABaseModel model) {
        if (isActivityGone()) return;
        loadingDialog.dismiss();
        // A toast appears only for a non-200 status, using the message that MessageUtils takes
        // from the model.
        if (status != 200) {
            String resultMessage = MessageUtils.getResultMessage(model, "设置成功", "设置失败");
            ToastUtil.make(getContext()).show(resultMessage);
        }
        // On a 200 the stored flag is flipped to the requested value; otherwise it is kept and the
        // row is redrawn from it.
        if (selectedOdds != null && adapter != null && selectedPosition != -1) {
            selectedOdds.setHasPush(status == 200 ? !selectedOdds.isHasPush() : selectedOdds.isHasPush());
            if (status != 200) adapter.notifyItemChanged(selectedPosition, selectedOdds);
        }
    }

    /**
     * Callbacks can arrive after the activity has gone; the handlers that call this return early
     * in that case, before touching any views.
     */
    private boolean isActivityGone() {
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Requests the purchase of the type stored by startBuy, so startBuy must have run first;
        // the dialog shown here is dismissed in onBuyResult.
        loadingDialog.show(getChildFragmentManager(), null);
        buyDialogHelper.requestBuy(getContext(), TAG, buyType, this);
    }

    @Override
    public void onBuyResult(int status, String message, @Nullable DataActuaryBuyResult model) {
        loadingDialog.dismiss();

    }

    /**
     * 回调由子布局处理
     *
     * @param parent parent
     * @param child  子布局
     * @return boolean
     */
    @Override
    public boolean canChildScrollUp(RefreshLayout parent, View child) {
        // Reports the child as scrollable whenever the list cannot trigger a refresh, which stops
        // RefreshLayout from starting its own pull.
        return !recyclerView.canTriggerRefresh();
    }
}
