/*
 * Shows a weekly or monthly ranking list together with the current user's own rank, chosen by the
 * TYPE argument. onCreateView binds the views with ButterKnife. The recycler, adapter and loading
 * dialog are built only in lazyLoad, which then reads rankType and calls loadRank. loadRank picks
 * the week or month URL and sends the current user id as memberId. When the response holds both
 * the list and the user's own entry, it fills the shared rankList and the header views. The
 * loading dialog is shown before the request and dismissed in onFinish.
 */
package com.lansator.sportsapp.biz.ballkingpage.rankpage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.rankpage.adapter.WeekMonthRankAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.product.WeekMonthRankModel;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.LoadingDialog3;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

public class WeekMonthRankFragment extends LazyLoadFragment {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    LoadingDialog3 loadingDialog;
    WeekMonthRankAdapter rankAdapter;
    ArrayList<WeekMonthRankModel.DataBean.RankBean> rankList = new ArrayList<>();
    /**
     * Callers pass these values to newInstance, but loadRank's switch matches the literals "Week"
     * and "Month". If these values change without the switch, loadRank returns without sending a
     * request.
     */
    public static String WEEK_VALUE = "Week";
    public static String MONTH_VALUE = "Month";
    public static String TYPE_KEY = "TYPE";
    String rankType;
    @BindView(R.id.week_month_name_tv)
    TextView week_month_name_tv;
    @BindView(R.id.week_month_info_tv)
    TextView week_month_info_tv;

    @BindView(R.id.user_center_haed)
    CircleImageView user_center_haed;

    /**
     * The type is stored under TYPE_KEY, and lazyLoad reads it back from there.
     */
    public static WeekMonthRankFragment newInstance(String rankType) {
        Bundle args = new Bundle();
        args.putString(TYPE_KEY, rankType);
        WeekMonthRankFragment fragment = new WeekMonthRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_weekmonth_rank, container, false);
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Every view set up here relies on ButterKnife having bound mRecyclerView in onCreateView
        // first.
        loadingDialog = new LoadingDialog3(getActivity());
        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(llm);
        // size(1) is one pixel, not one dp, so the line is thinner on dense screens.
        HorizontalDividerItemDecoration dividerDecoration = new HorizontalDividerItemDecoration.Builder(getContext())
                .size(1)
                .color(ContextCompat.getColor(getContext(), R.color.light_gray2))
                .build();
        mRecyclerView.addItemDecoration(dividerDecoration);
        // The adapter shares rankList, so the in-place updates in loadRank appear after
        // notifyDataSetChanged.
        rankAdapter = new WeekMonthRankAdapter(getActivity(), R.layout.item_week_month_rank, rankList);
        mRecyclerView.setAdapter(rankAdapter);

        Bundle bundle = getArguments();
        // Without arguments rankType stays null, and loadRank then returns at its first check.
        if (bundle != null) {
            rankType = bundle.getString(TYPE_KEY);
        }
        loadRank();
    }

    private void loadRank() {
        // An empty type, a finishing activity or an unknown type each return before any request is
        // sent or the dialog is shown.
        if(TextUtils.isEmpty(rankType)){
            return;
        }

        if(getActivity().isFinishing()){
            return;
        }

        // For any other value, such as "Year", postUrl stays empty and the check below stops the
        // load.
        String postUrl = "";
        switch (rankType) {
            case "Week":
                postUrl = ApiUrls.rankWeekUrl;
                break;
            case "Month":
                postUrl = ApiUrls.rankMonthUrl;
                break;

        }
        if(TextUtils.isEmpty(postUrl)){
            return;
        }
        AbRequestParams params = new AbRequestParams();
        // The user id is read from AppState when the request is built, so it reflects whoever is
        // logged in at that moment.
        params.put("memberId", AppState.getCurrentUserId());
        // The dialog is shown only once a request is actually sent, and onFinish dismisses it.
        loadingDialog.show();
        new AbHttpUtil(getActivity()).get(postUrl, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                WeekMonthRankModel weekMonthRankModel = JsonHelper.fromJson(content, WeekMonthRankModel.class);

                if (weekMonthRankModel != null && weekMonthRankModel.getData() != null) {
                    // Both the user's own rank and the list must be present. If either is missing,
                    // the list and header keep their previous contents and no error is shown.
                    if (weekMonthRankModel.getData().getMyRank() != null && weekMonthRankModel.getData().getRank() != null) {
                        rankList.clear();
                        rankList.addAll(weekMonthRankModel.getData().getRank());
                        rankAdapter.notifyDataSetChanged();
                        String rankTip;
                        WeekMonthRankModel.DataBean.MyRankBean myRankBean = weekMonthRankModel.getData().getMyRank();
                        // Builds HTML that puts the win rate plus "%" and the rank number each in
                        // red (#D84B3D). For example, win rate 62.5 and rank 3 appear as 62.5% and
                        // 3 in that colour after Html.fromHtml.
                        rankTip = "胜率: &nbsp<font color='#D84B3D'>" + myRankBean.getWinRate() + "%&nbsp&nbsp</font>排名: <font color='#D84B3D'>" + myRankBean.getRank() + "</font>";
                        // The avatar is loaded from the entry's img URL into the circular header
                        // image.
                        ImageLoader.getInstance().displayImage(myRankBean.getImg(), user_center_haed);
                        week_month_name_tv.setText(myRankBean.getName());
                        week_month_info_tv.setText(Html.fromHtml(rankTip));
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The dialog is dismissed here rather than in onSuccess, so it is also closed when
                // the parsed data is unusable.
                loadingDialog.dismiss();
            }
        });
    }

    private void setupViews() {
    }


}
