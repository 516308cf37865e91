/*
 * Shows a match's odds under three tabs, coded "an", "ep" and "ou", each of which puts a
 * MatchLotteryFragment for the chosen code into the child container. newInstance stores the match
 * id and the starting code as arguments. onCreate reads them and builds the FragmentSwitcher, and
 * lazyLoad opens the starting tab once the views are bound. Clicks and the first load both go
 * through selectLottery, which keeps the current code in selectedType so that choosing the same
 * tab again does nothing.
 */
package com.lansator.sportsapp.biz.matchscorepage.matchodds;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.matchscorepage.fragment.MatchLotteryFragment;
import com.lansator.sportsapp.biz.score.FragmentSwitcher;

/**
 * Description : 指数Fragment
 */
public class MatchOddsFragment extends LazyLoadFragment {
    @BindView(R.id.match_odds_an_tv)
    TextView mAnTv;
    @BindView(R.id.match_odds_ep_tv)
    TextView mEpTv;
    @BindView(R.id.match_odds_ou_tv)
    TextView mOuTv;
    private FragmentSwitcher fragmentSwitcher;
    /**
     * Starts empty so the first selectLottery call always goes through; after that it holds the
     * code last shown.
     */
    private String selectedType = "";

    private String matchId;
    private String lottery;

    public static MatchOddsFragment newInstance(String matchId, String lottery) {
        Bundle args = new Bundle();
        args.putString("params_match_id", matchId);
        args.putString("params_lottery", lottery);
        MatchOddsFragment fragment = new MatchOddsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentSwitcher = new FragmentSwitcher(getActivity(), getChildFragmentManager(), R.id.match_odds_container_layout);
        matchId = getArguments().getString("params_match_id", "0");
        lottery = getArguments().getString("params_lottery", "an");
        // getString with a default covers only a missing or null value, so an empty string passed
        // to newInstance would get through; this check maps it to "an" as well.
        if (TextUtils.isEmpty(lottery))
            lottery = "an";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_odds, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        selectLottery(lottery);
    }

    @OnClick({R.id.match_odds_ep_tv, R.id.match_odds_an_tv, R.id.match_odds_ou_tv})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.match_odds_ep_tv) {
            selectLottery("ep");
        } else if (id == R.id.match_odds_an_tv) {
            selectLottery("an");
        } else if (id == R.id.match_odds_ou_tv) {
            selectLottery("ou");
        }
    }

    private void selectLottery(String lotteryClick) {
        // Tapping the tab that is already shown returns here, before the child is shown again.
        if (TextUtils.equals(selectedType, lotteryClick)) {
            return;
        }
        mAnTv.setSelected(false);
        mEpTv.setSelected(false);
        mOuTv.setSelected(false);

        // Any code other than these three leaves all tabs unselected, but the child fragment is
        // still shown for it.
        switch (lotteryClick) {
            case "an":
                mAnTv.setSelected(true);
                break;
            case "ep":
                mEpTv.setSelected(true);
                break;
            case "ou":
                mOuTv.setSelected(true);
                break;
        }
        selectedType = lotteryClick;
        // Appending the code gives each code its own tag, e.g. the class name plus "ep". The child
        // gets the same two argument keys this fragment reads.
        String tag = MatchLotteryFragment.class.getName() + lotteryClick;
        Bundle args = new Bundle();
        args.putString("params_lottery", lotteryClick);
        args.putString("params_match_id", matchId);
        fragmentSwitcher.showFragment(MatchLotteryFragment.class, tag, args);
    }

}
