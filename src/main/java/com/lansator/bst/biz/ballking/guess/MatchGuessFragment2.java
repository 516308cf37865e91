/*
 * Lists upcoming and live matches and lets a logged-in user bet on one side of a match. onCreate
 * builds the status-layout wrapper and the presenter. lazyLoad sets up the RecyclerView and starts
 * the first fetch, and the presenter answers through showMatchList or showMessage. A bet click
 * packs the match into a MatchDataInfo and opens BetSelectScoreDialog. Committing the dialog calls
 * presenter.placeBet, whose result comes back in showBetResult.
 */
package com.lansator.bst.biz.ballking.guess;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ballKing.BallKingItem;
import com.lansator.sportsapp.biz.fragment.LazyLoadable;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.LaunchBstModel;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MatchGuessFragment2 extends LazyLoadFragment implements BkMatchGuessItemDelegate.OnBetClickListener,
        MatchGuessContract.MatchGuessView, LazyLoadable, StatusLayoutManager.OnRetryListener {

    private StatusLayoutManager statusView;
    private RecyclerView listView;
    private DiffDelegateAdapter adapter;
    private MatchGuessContract.MatchGuessPresenter presenter;
    /**
     * Becomes true after the first response, whether it succeeded or failed, and gates refreshes
     * requested through startLoad.
     */
    private boolean loaded;
    /**
     * Kept so showBetResult can close the dialog after a bet succeeds.
     */
    private BetSelectScoreDialog betDialog;
    private LoadingDialog2 loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusView = new StatusLayoutManager.Builder(getContext()).build();
        statusView.setOnRetryListener(this);

        // The presenter's constructor calls getContext(), which works here because onCreate runs
        // while the fragment is attached.
        presenter = new MatchGuessPresenterImpl(this);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The status layout wraps the fragment layout so content and error views can be swapped in
        // the same container.
        return statusView.wrapLayoutDefault(R.layout.fragment_bk_match_guess);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (RecyclerView) view.findViewById(R.id.list_rv);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The adapter must exist before execute, because showMatchList writes into it when the
        // response arrives.
        setupList();
        presenter.execute();
    }

    private void setupList() {
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each gap is 8dp in color 0, which is fully transparent in ARGB, and a gap is also drawn
        // after the last item.
        listView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .size(AbViewUtil.dip2px(getContext(), 8.0F))
                .color(0)
                .showLastDivider()
                .build());

        adapter = new DiffDelegateAdapter(false, null);
        BkMatchGuessItemDelegate delegate = new BkMatchGuessItemDelegate();
        BkMatchGuessImgItemDelegate imgDelegate = new BkMatchGuessImgItemDelegate();
        // Both delegates report bet clicks to this fragment's onBetClick.
        delegate.setListener(this);
        imgDelegate.setListener(this);
        adapter.delegateManager.addDelegate(delegate);
        adapter.delegateManager.addDelegate(imgDelegate);
        listView.setAdapter(adapter);
    }

    @Override
    public void onRetry() {
        presenter.execute();
    }

    @Override
    public void setPresenter(MatchGuessContract.MatchGuessPresenter callback) {
        presenter = callback;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the presenter dispose the API requests it started once the view is gone.
        presenter.detach();
    }

    @Override
    public void showMatchList(List<LaunchBstModel.MatchListEntity> matchList) {
        statusView.showContent();
        // The whole list is replaced without a diff on every fetch, including refreshes.
        adapter.replaceItems(matchList);
        loaded = true;
    }

    @Override
    public void showBetResult(ApiRequestResponse2<ABaseModel> response) {
        // On a request error only the error text is shown. Otherwise the server message is shown
        // if present, and the dialog closes only for code 0, so a rejected bet leaves the dialog
        // open for another try.
        if (response.hasException()) {
            ToastUtil.with(getContext()).show(response.getErrorMessage());
        } else {
            ABaseModel model = response.getData();
            if (!TextUtils.isEmpty(model.getMsg())) {
                ToastUtil.with(getContext()).show(model.getMsg());
            }

            if (model.getCode() == 0) {
                if (betDialog != null) {
                    betDialog.dismissAllowingStateLoss();
                }
            }
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.with(getContext()).show(message);
        // When the status layout's state is anything but 0, the error view replaces it; at state 0
        // only the toast appears and the current content stays.
        if (statusView.getState() != 0) {
            statusView.showErrorDefault();
        }
        loaded = true;
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2();
        }
        // The fragment's class name serves as the dialog tag; one LoadingDialog2 instance is
        // reused across bets.
        loadingDialog.show(getChildFragmentManager(), getClass().getName());
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public boolean isReady() {
        // Ready only at the top of the list: canScrollVertically(-1) is false once the list cannot
        // scroll further up.
        return !listView.canScrollVertically(-1);
    }

    @Override
    public void startLoad() {
        // Ignored until the first response has arrived, so an early refresh cannot run before
        // lazyLoad has set up the list.
        if (loaded) {
            presenter.execute();
        }
    }

    @Override
    public void stopLoad() {

    }

    @Override
    public void setOnReadyListener(@Nullable OnReadyListener onReadyListener) {

    }

    @Override
    public void onBetClick(BallKingItem item) {
        // When ensureLoggedIn returns false, nothing else happens for this click.
        if (LoginChecker.ensureLoggedIn(getActivity())) {

            List<MatchDataInfo.Match> matches = new ArrayList<>();

            LaunchBstModel.MatchListEntity matchInfo = item.getMatch();
            // For example, it yields "League: Home vs Away".
            String title = String.format("%s: %s vs %s", matchInfo.getLeagueName(), matchInfo.getTeamHName(),
                    matchInfo.getTeamAName());

            LaunchBstModel.MatchListEntity match = item.getMatch();
            // The detail string has ten comma-separated fields: match id, home name, home id, away
            // name, away id, sale close time, concede value, side, chosen odds and company name.
            StringBuilder detailBuilder = new StringBuilder("");
            detailBuilder.append(match.getMatchId());
            detailBuilder.append(",");
            detailBuilder.append(match.getTeamHName());
            detailBuilder.append(",");
            detailBuilder.append(match.getTeamHId());
            detailBuilder.append(",");
            detailBuilder.append(match.getTeamAName());
            detailBuilder.append(",");
            detailBuilder.append(match.getTeamAId());
            detailBuilder.append(",");
            // The close time is converted from milliseconds to whole seconds: 1500000000123
            // becomes 1500000000.
            detailBuilder.append(match.getSaleCloseTime().getTime() / 1000);
            detailBuilder.append(",");

            LaunchBstModel.CompanysData companys = item.getCompanys();
            LaunchBstModel.CompanysData.OddsListEntity oddsInfo = item.getOdds();

            detailBuilder.append(oddsInfo.getConcedeVal());
            detailBuilder.append(",");
            int position = item.getPosition();// 1 picks the home side, anything else the away side
            if (position == 1) {
                detailBuilder.append("1");
            } else {
                detailBuilder.append("-1");
            }
            detailBuilder.append(",");
            // The same position test picks the odds, so the side field and the odds in both the
            // detail string and the Match entry agree.
            String odds = position == 1 ? oddsInfo.getHOdds() : oddsInfo.getAOdds();
            detailBuilder.append(odds);
            detailBuilder.append(",");
            detailBuilder.append(companys.getCompanyName());
            // There is exactly one Match, whose choice text is the item's note.
            matches.add(new MatchDataInfo.Match(title, item.getNote(), odds));
            final MatchDataInfo info = new MatchDataInfo();
            info.setMatches(matches);
            info.setDetail(detailBuilder.toString());
            info.setType(NumberUtil.parseInt(item.getLabel()));
            // The dialog is stored in the field before it is shown, so showBetResult can dismiss
            // it when the bet succeeds.
            betDialog = BetSelectScoreDialog.newInstance(info);
            betDialog.show(getChildFragmentManager(), "aaa");
            betDialog.setListener(new BetSelectScoreDialog.BetCommitListener() {
                @Override
                public void onCommit(int index, String challengeNum) {
                    // The dialog's index and challenge number are sent as betScore and betSum
                    // together with the prepared info.
                    presenter.placeBet(info, index, challengeNum);
                }
            });
        }
    }
}
