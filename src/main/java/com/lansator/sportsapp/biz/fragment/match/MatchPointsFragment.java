/*
 * Shows league standing figures for both teams of the match opened in MatchDetailActivity, plus
 * the full league table. onCreate takes the match item from the host activity. initViews uses it
 * for the team and league headings and binds LeaguePointsAdapter to jiFenList. When lazyLoad runs,
 * loadData fetches the figures for the match id. On a reply with code 1, fillData adds up to three
 * rows (overall, home games, away games) under each team's block and refills the league table.
 * fillRow writes one record into a single inflated row view, and its type number picks the row
 * label.
 */
package com.lansator.sportsapp.biz.fragment.match;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.LeaguePointsAdapter;
import com.lansator.sportsapp.biz.matchpage.MatchDetailActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.ErrorToaster;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.model.PointsFMModel;

import java.util.ArrayList;
import java.util.List;

public class MatchPointsFragment extends LazyLoadFragment {
    private View rootView;

    private MatchScoresItem matchItem;
    private ScrollView scrollView;

    private LinearLayout loadingBar;

    public MatchPointsFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be MatchDetailActivity or this cast throws. matchItem is read here because
        // initViews and loadData both depend on it being set.
        matchItem = ((MatchDetailActivity) getActivity()).getMatchItem();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragmen_points, null);
        initViews();
        return rootView;
    }

    private void initViews() {
        scrollView = (ScrollView) rootView.findViewById(R.id.scrollView);
        loadingBar = (LinearLayout) rootView.findViewById(R.id.loadingbar);
        //--------------------------------------主队---------------------------------------------------------
        LinearLayout lih_layout_bg = (LinearLayout) rootView.findViewById(R.id.h_layout_bg);
        lih_layout_bg.setBackgroundResource(R.color.hui);
        TextView tvTeamHName = (TextView) rootView.findViewById(R.id.tv_Team_h_name);
        // Each team heading is the team name followed by the league name in brackets, so team T in
        // league L reads "T(L)".
        tvTeamHName.setText(matchItem.getTeamHName() + "(" + matchItem.getLeagueName()+")");

        //--------------------------------------客队---------------------------------------------------------
        LinearLayout lia_layout_bg = (LinearLayout) rootView.findViewById(R.id.a_layout_bg);
        lia_layout_bg.setBackgroundResource(R.color.hui);
        TextView tvTeamATname = (TextView) rootView.findViewById(R.id.tv_Team_a_name);
        tvTeamATname.setText(matchItem.getTeamAName() + "(" + matchItem.getLeagueName()+")");

        TextView tvLeagueName = (TextView) rootView.findViewById(R.id.tv_league_points);
        tvLeagueName.setText(matchItem.getLeagueName()+"联赛金币数据");

        ListView listView = (ListView) rootView.findViewById(R.id.listview);

        // The adapter wraps jiFenList, which has a field initializer and so already exists here.
        // The ids of this match's two teams are passed to the adapter along with the list.
        adapter = new LeaguePointsAdapter(getActivity(), jiFenList, matchItem.getTeamHId(), matchItem.getTeamAId());
        listView.setAdapter(adapter);

        scrollView.smoothScrollTo(0, 20);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        loadData();
    }

    private void loadData() {
        String url = ApiUrls.leagueTeamJifenUrl + "?matchId=" + matchItem.getMatchId();
        Logger.info("aaa", "金币：" + url);
        AbHttpUtil mAbHttpUtil = new AbHttpUtil(getActivity());
        mAbHttpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                PointsFMModel model = JsonHelper.fromJson(content, PointsFMModel.class);
                // A null parse does nothing. Code 1 means success, and any other code shows the
                // server message as a long toast. A successful reply with no data also does
                // nothing.
                if (model != null) {
                    if (model.getCode() == 1) {
                        PointsFMModel.DataEntity dataEntity = model.getData();
                        if (dataEntity != null) {
                            fillData(dataEntity);
                        }
                    } else {
                        ToastUtil.makeToast(getActivity(), model.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }


            }

            @Override
            public void onStart() {
                super.onStart();
                // The bar shows for every request, unlike the optional bar in the event list, and
                // onFinish hides it again.
                loadingBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loadingBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                ErrorToaster.showError(getActivity(), error);
            }
        });
    }

    private List<PointsFMModel.JiFenListEntity> jiFenList = new ArrayList<>();
    private LeaguePointsAdapter adapter;

    /**
     * 填充数据
     */
    private void fillData(PointsFMModel.DataEntity dataEntity) {
        // Stops when the fragment no longer has an activity, since every row below is inflated
        // with getActivity as its context.
        if (getActivity() == null) {
            return;
        }
        LinearLayout lih_layout = (LinearLayout) rootView.findViewById(R.id.li_h_layout);
        PointsFMModel.HTeamJifenEntity hTeamJifenEntity = dataEntity.getHTeamJifen();
        // Rows go under the home block as types 1 to 3 (overall, home games, away games). A null
        // model is skipped, so the block can hold fewer than three rows.
        if (hTeamJifenEntity != null) {
            PointsFMModel.BaseModelEntity totalModel = hTeamJifenEntity.getTotalModel();
            if (totalModel != null) {
                View hTotalView = View.inflate(getActivity(), R.layout.layout_fragmen_points, null);
                fillRow(hTotalView, totalModel, 1);
                lih_layout.addView(hTotalView);
            }

            PointsFMModel.BaseModelEntity hModel = hTeamJifenEntity.getHModel();
            if (hModel != null) {
                View aTotalView = View.inflate(getActivity(), R.layout.layout_fragmen_points, null);
                fillRow(aTotalView, hModel, 2);
                lih_layout.addView(aTotalView);
            }

            PointsFMModel.BaseModelEntity aModel = hTeamJifenEntity.getAModel();
            if (aModel != null) {
                View aTotalView = View.inflate(getActivity(), R.layout.layout_fragmen_points, null);
                fillRow(aTotalView, aModel, 3);
                lih_layout.addView(aTotalView);
            }
        }

        LinearLayout lia_layout = (LinearLayout) rootView.findViewById(R.id.li_a_layout);
        PointsFMModel.ATeamJifenEntity aTeamJifenEntity = dataEntity.getATeamJifen();
        // The away team's block mirrors the home one, using types 4 to 6 so that fillRow gives the
        // rows the same labels.
        if (aTeamJifenEntity != null) {
            PointsFMModel.BaseModelEntity totalModel = aTeamJifenEntity.getTotalModel();
            if (totalModel != null) {
                View hTotalView = View.inflate(getActivity(), R.layout.layout_fragmen_points, null);
                fillRow(hTotalView, totalModel, 4);
                lia_layout.addView(hTotalView);
            }

            PointsFMModel.BaseModelEntity hModel = aTeamJifenEntity.getHModel();
            if (hModel != null) {
                View aTotalView = View.inflate(getActivity(), R.layout.layout_fragmen_points, null);
                fillRow(aTotalView, hModel, 5);
                lia_layout.addView(aTotalView);
            }

            PointsFMModel.BaseModelEntity aModel = aTeamJifenEntity.getAModel();
            if (aModel != null) {
                View aTotalView = View.inflate(getActivity(), R.layout.layout_fragmen_points, null);
                fillRow(aTotalView, aModel, 6);
                lia_layout.addView(aTotalView);
            }
        }

        List<PointsFMModel.JiFenListEntity> jiFenEntityList = dataEntity.getJiFenList();
        // The table is replaced only when the reply holds at least one entry; an empty or null
        // list keeps what is already shown. It is refilled in place because the adapter holds this
        // same list.
        if (jiFenEntityList != null && jiFenEntityList.size() > 0) {
            jiFenList.clear();
            jiFenList.addAll(jiFenEntityList);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Fills one inflated row from a record. type picks the label: 1 and 4 give overall, 2 and 5
     * give home games, 3 and 6 give away games, and any other value leaves the label unchanged.
     * The divider is shown for 1, 2, 4 and 5, the first two rows of each block, so the last row of
     * a block has none. A null record leaves the row as it was inflated.
     */
    private void fillRow(View view, PointsFMModel.BaseModelEntity baseModelEntity, int type) {
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvMatch = (TextView) view.findViewById(R.id.tv_match);
        TextView tvWin = (TextView) view.findViewById(R.id.tv_win);
        TextView tvPin = (TextView) view.findViewById(R.id.tv_pin);
        TextView tvFo = (TextView) view.findViewById(R.id.tv_fu);
        TextView tvGo = (TextView) view.findViewById(R.id.tv_go);
        TextView tvLost = (TextView) view.findViewById(R.id.tv_lost);
        TextView tvJing = (TextView) view.findViewById(R.id.tv_jing);
        TextView tvPoints = (TextView) view.findViewById(R.id.tv_points);
        TextView tvNameNumber = (TextView) view.findViewById(R.id.tv_name_number);
        TextView tvWinNumber = (TextView) view.findViewById(R.id.tv_win_number);
        View viewLine = view.findViewById(R.id.view_line);

        if (baseModelEntity != null) {
            switch (type) {
                case 1:
                    tvName.setText("总成绩");
                    break;
                case 2:
                    tvName.setText("主场");
                    break;
                case 3:
                    tvName.setText("客场");
                    break;
                case 4:
                    tvName.setText("总成绩");
                    break;
                case 5:
                    tvName.setText("主场");
                    break;
                case 6:
                    tvName.setText("客场");
                    break;
                default:
                    break;
            }
            if (type == 1 || type == 2 || type == 4 || type == 5) {
                viewLine.setVisibility(View.VISIBLE);
            }
            tvMatch.setText(baseModelEntity.getMatchTotal());
            tvWin.setText(baseModelEntity.getMatchWinTotal());
            tvPin.setText(baseModelEntity.getMatchDrawTotal());
            tvFo.setText(baseModelEntity.getMatchLossTotal());

            String goalsTotal = baseModelEntity.getGoalsTotal();
            // goalsTotal may hold "for:against", and only the part before the colon goes here, so
            // "12:8" shows 12. A value of just ":" splits into an empty array, so the length guard
            // leaves the cell as it was inflated.
            if (goalsTotal != null && goalsTotal.contains(":")) {
                String[] goalsTotalArr = goalsTotal.split(":");
                if (goalsTotalArr.length > 0) {
                    tvGo.setText(goalsTotalArr[0]);
                }
            } else {
                tvGo.setText(baseModelEntity.getGoalsTotal());
            }

            tvLost.setText(baseModelEntity.getGOALSAGAINSTTOTAL());
            tvJing.setText(baseModelEntity.getDiffTotal());
            tvPoints.setText(baseModelEntity.getPOINTSTotal());
            // The points figure is always drawn in the red score colour, which needs the activity
            // that fillData checked for.
            tvPoints.setTextColor(getActivity().getResources().getColor(R.color.red_score));
            // An empty rank shows a fixed placeholder text instead of a blank cell.
            if (AbStrUtil.isEmpty(baseModelEntity.getRankLevel())) {
                tvNameNumber.setText("暂无");
            } else {
                tvNameNumber.setText(baseModelEntity.getRankLevel());
            }
            tvWinNumber.setText(baseModelEntity.getWinPercent());
        }
    }


}
