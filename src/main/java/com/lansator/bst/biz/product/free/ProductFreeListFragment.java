/*
 * Shows a list of analysis items fetched from HomeServerApi, filtered by the type, star, hot and
 * sports values passed in its arguments. onCreate reads the arguments and builds a
 * StatusLayoutManager whose empty view is the remind layout, onCreateView wraps the list layout
 * with it, and lazyLoad sets up the adapter and makes the first request. loadList is the one
 * request path, reused by retry, startLoad, a successful detail-screen return and onFinished; its
 * result selects the error, remind, no-data or content state. The remind button toggles an SMS
 * reminder through getFilterResult and flips remindSet on success.
 */
package com.lansator.bst.biz.product.free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.ApiHeaderConfig;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.analysis.list.AnalysisItemClickHandler;
import com.lansator.bst.biz.product.analysis.list.SenAnalysisAdapter;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list2.AnalysisListItemDelegate;
import com.lansator.bst.model.home.newbie.NewbieParkListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.LazyLoadable;
import com.lansator.sportsapp.biz.usercenter.BindMobileDialog;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductFreeListFragment extends LazyLoadFragment implements View.OnClickListener, AnalysisItemClickHandler.PaySuccessListener, AnalysisListItemDelegate.OnItemClickListener, LazyLoadable, StatusLayoutManager.OnRetryListener {

    public static final String TYPE_NONE = "0", TYPE_ONE = "1", TYPE_TWO = "2",
            TYPE_FOUR = "4", TYPE_FIVE = "5", TYPE_SIX = "6", TYPE_SEVEN = "7";

    public static final String TYPE_NEGATIVE_ONE = "-1";

    public static final String SPORTS_NONE = "0", SPORTS_ONE = "1";

    public static final String HOT_ONE = "1", HOT_NONE = "0";

    public static final String REMIND_TWO = "2", REMIND_ONE = "1", REMIND_NONE = "0";
    /**
     * Passed as the gravity for the empty view; 0b0001_0001 is 17, the value of Android's
     * Gravity.CENTER.
     */
    private static final int CENTER_GRAVITY = 0b0001_0001;

    /**
     * Request code for the detail screen; onActivityResult reloads only when this code comes back
     * with RESULT_OK.
     */
    private static final int REQUEST_DETAIL = 0x22;
    private static final String ARG_PARAMS_STAR = "params_star", ARG_PARAMS_LIST = "params_list",
            ARG_TYPE = "type", ARG_SPORTS = "sports", ARG_HOT = "hot", ARG_REMIND = "remind";

    /**
     * Copied from the arguments in onCreate and sent unchanged as the type, star, hot and sports
     * request parameters.
     */
    private String type, starParam, hotParam, sportsParam;
    private StatusLayoutManager remindDialog;
    /**
     * remindEnabled defaults to true when no arguments are set; remindSet mirrors the server's
     * isSet flag and is flipped locally after each successful toggle.
     */
    private boolean remindEnabled = true, remindSet;

    private TextView setTv, tipsTv;
    private RecyclerView listRv;

    private HomeServerApi homeApi;
    private DiffDelegateAdapter adapter;
    private LazyLoadable.OnReadyListener listener;


    /**
     * All other factories funnel here; the five values land in the Bundle that onCreate reads
     * back.
     */
    public static ProductFreeListFragment newInstance(String type, String star, String hot, String sports, boolean showRemind) {
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        args.putString(ARG_PARAMS_STAR, star);
        args.putString(ARG_HOT, hot);
        args.putString(ARG_SPORTS, sports);
        args.putBoolean(ARG_REMIND, showRemind);
        ProductFreeListFragment fragment = new ProductFreeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ProductFreeListFragment newInstance(String type, String sports) {
        return newInstance(type, "", "", sports, false);
    }

    public static ProductFreeListFragment newStarInstance(String type, String params) {
        return newInstance(type, params, "", "", true);
    }

    /**
     * Worked chain: newInstance("1") calls newStarInstance("1", "-1"), which becomes
     * newInstance("1", "-1", "", "", true), so star is "-1" and reminders are enabled.
     */
    public static ProductFreeListFragment newInstance(String type) {
        return newStarInstance(type, TYPE_NEGATIVE_ONE);
    }

    public static ProductFreeListFragment newInstance(String type, boolean showRemind) {
        return newInstance(type, "", "", "", showRemind);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments every filter field stays null and remindEnabled keeps its true
        // default.
        if (getArguments() != null) {
            type = getArguments().getString(ARG_TYPE);
            starParam = getArguments().getString(ARG_PARAMS_STAR);
            hotParam = getArguments().getString(ARG_HOT);
            sportsParam = getArguments().getString(ARG_SPORTS);
            remindEnabled = getArguments().getBoolean(ARG_REMIND, true);
        }

        // The remind view is inflated with no parent because StatusLayoutManager adopts it as its
        // empty view; the manager must exist before onCreateView, which calls wrapLayoutDefault on
        // it.
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.view_analysis_list_remind, null);
        setTv = (TextView) layout.findViewById(R.id.set_tv);
        tipsTv = (TextView) layout.findViewById(R.id.tips_tv);
        setTv.setOnClickListener(this);

        remindDialog = new StatusLayoutManager.Builder(getContext()).putEmptyView(layout, CENTER_GRAVITY).build();
        // Retry requests from the status manager come back through onRetry, which reloads the
        // list.
        remindDialog.setOnRetryListener(this);

        homeApi = new HomeServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The list layout is wrapped by the status manager so that showContent, showEmptyView and
        // showError can switch what is displayed.
        return remindDialog.wrapLayoutDefault(R.layout.fragment_analysis_list);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listRv = (RecyclerView) view.findViewById(R.id.list_rv);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        // The adapter exists only after lazyLoad, so loadList results that reach replaceItems
        // depend on this method having run.
        adapter = new DiffDelegateAdapter(false, null);
        AnalysisListItemDelegate delegate = new AnalysisListItemDelegate();
        delegate.setItemClickListener(this);

        adapter.delegateManager.addDelegate(delegate);


        // A second delegate type shares the adapter, with AnalysisItemClickHandler reporting back
        // to this fragment through its PaySuccessListener role.
        SenAnalysisAdapter scrolDelegate = new SenAnalysisAdapter(new AnalysisItemClickHandler(getContext(), getChildFragmentManager(), this));
        adapter.delegateManager.addDelegate(scrolDelegate);

        listRv.setLayoutManager(new LinearLayoutManager(getContext()));
        listRv.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getContext()).size(1).color(ContextCompat.getColor(getContext(), R.color.gray_line)).build());
        listRv.setAdapter(adapter);
        loadList();
    }

    @Override
    public void onRetry() {
        loadList();
    }

    @Override
    public void setOnReadyListener(@Nullable LazyLoadable.OnReadyListener listener) {
        this.listener = listener;
    }

    /**
     * A null listRv, before the view is set up, also counts as ready.
     */
    @Override
    public boolean isReady() {
        // 列表位于顶部时返回true
        return listRv == null || !listRv.canScrollVertically(-1);
    }

    @Override
    public void startLoad() {
        loadList();
    }

    /**
     * stopLoad runs at the start of every loadList result, so the ready listener fires after each
     * finished request whether it succeeded or not.
     */
    @Override
    public void stopLoad() {
        if (listener != null) {
            listener.onReady();
        }
    }

    private void loadList() {
        Map<String, Object> params = new HashMap<>();
        params.put(ARG_TYPE, type);
        params.put("star", starParam);
        params.put(ARG_HOT, hotParam);
        params.put(ARG_SPORTS, sportsParam);
        homeApi.getNewbiePark(params, new ApiCallback<NewbieParkListInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<NewbieParkListInfo> response) {
                stopLoad();
                // A failed request swaps to the manager's default error view and leaves the
                // adapter untouched.
                if (response.hasException()) {
                    remindDialog.showErrorDefault();
                } else {
                    NewbieParkListInfo info = response.getData();
                    List<TjListItem> list = info.getList();
                    // The server's reminder state is stored even when the list has items, so a
                    // later empty result or toggle starts from it.
                    remindSet = info.isSet();
                    // An empty list picks one of two states: with remindEnabled the remind view
                    // shows the tip and set button, otherwise the error view shows a no-data
                    // message.
                    if (list.isEmpty()) {
                        if (remindEnabled) {
                            remindDialog.showEmptyView(CENTER_GRAVITY);
                            String gameLevel = "";
                            if (TextUtils.equals(type, TYPE_ONE)) {
                                gameLevel = "";
                            }
                            switch (type) {
                                case TYPE_ONE:
                                    gameLevel = "";
                                    break;
                                case TYPE_TWO:
                                    gameLevel = "";
                                    break;
                                case TYPE_FOUR:
                                    gameLevel = "";
                                    break;
                            }
                            // gameLevel is inserted at the start of the tip sentence through %s.
                            String str = String.format("%s正在赶来的路上，您可以设置提醒，\n发布后将会以短信通知您！", gameLevel);
                            tipsTv.setText(str);
                            // The button label is refreshed from remindSet right after it was
                            // reloaded from the server.
                            updateRemindText();
                        } else {
                            remindDialog.showError("暂无相关数据");
                        }
                    } else {
                        remindDialog.showContent();
                        adapter.replaceItems(list);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        toggleRemind();
    }

    /**
     * Flow: a user who is not logged in stops at the login check, one without a mobile number gets
     * the bind-mobile dialog, and only then is the request sent.
     */
    private void toggleRemind() {
        if (!LoginChecker.ensureLoggedIn(getActivity())) {
            return;
        }
        String phone = UserManager.getInstance().getUser(getContext()).getMobile();
        if (TextUtils.isEmpty(phone)) {
            BindMobileDialog bindMobileDialog = BindMobileDialog.newInstance(false);
            bindMobileDialog.show(getChildFragmentManager(), "bindMobileDialog");
            return;
        }
        // The request asks for the opposite of the current state: "2" when a reminder is set, "1"
        // when it is not.
        String set = remindSet ? REMIND_TWO : REMIND_ONE;
        homeApi.getFilterResult(type, set, new ApiCallback<ApiHeaderConfig.ClaimResult>() {
            @Override
            public void onResult(ApiRequestResponse2<ApiHeaderConfig.ClaimResult> response) {
                // On failure the server's error message is toasted and remindSet stays as it was.
                if (response.hasException()) {
                    ToastUtil.getInstance(getContext()).show(response.getErrorMessage());
                } else {
                    ToastUtil.getInstance(getContext()).show(remindSet ? "" : "");
                    // 切换状态并刷新界面
                    adapter.notifyDataSetChanged();
                    // remindSet flips only after the server confirms, and updateRemindText then
                    // rebuilds the button label from the new value.
                    remindSet = !remindSet;
                    updateRemindText();
                }
            }
        });
    }

    private void updateRemindText() {
        setTv.setText(remindSet ? "" : "");
    }

    @Override
    public void onItemClick(TjListItem item, int position) {
        // Opens the detail screen for the tapped item's id and waits for its result under
        // REQUEST_DETAIL.
        startActivityForResult(AnalysisDetailActivity.createIntent(getContext(), item.getId()), REQUEST_DETAIL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_DETAIL) {
            startLoad();
        }

    }

    @Override
    public void onFinished() {
        startLoad();
    }
}
