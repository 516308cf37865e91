/*
 * Shows a game's ball-pass entries in a vertical list. newInstance stores the game id in the
 * arguments, and onActivityCreated reads it back, wires a single-delegate adapter and asks
 * BallPassLoader for data. onResult then switches the MultipleStatusView between content, empty
 * and error. The retry button repeats the same load, so onResult is the one place that decides
 * what the user sees after every request.
 */
package com.lansator.bst.biz.homepage.news;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.model.ballking.BallPass;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MultipleStatusView;

import java.util.ArrayList;

public class BallPassFragment extends LazyLoadFragment implements BallPassCallbacks.LoadCallback {

    /**
     * Argument key under which newInstance stores the game id and onActivityCreated reads it back.
     */
    public static final String GAME_ID_ARG = "gameid";

    @BindView(R.id.ball_pass_RecyclerView)
    RecyclerView BallPassRecyclerView;

    /**
     * Created in onActivityCreated and reused by the retry listener, so the first load and every
     * retry go through the same loader.
     */
    BallPassLoader presenter;

    private DiffDelegateAdapter adapter;

    private String gameId;

    @BindView(R.id.mMultipleStatusView)
    MultipleStatusView mMultipleStatusView;

    /**
     * Passing the id through setArguments rather than a field lets it survive the fragment being
     * recreated by the system.
     */
    public static BallPassFragment newInstance(String gameId) {
        Bundle args = new Bundle();
        args.putString(GAME_ID_ARG, gameId);
        BallPassFragment fragment = new BallPassFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_ball_pass, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        presenter = new BallPassLoader();
        // Without arguments gameId stays null and is still passed to the loader.
        if (null != bundle)
            gameId = bundle.getString(GAME_ID_ARG);
        // BallPassDelegate is the only delegate registered, so it renders every row of this list.
        adapter = new DiffDelegateAdapter(false, null);
        adapter.delegatesManager.addDelegate(new BallPassDelegate(getActivity()));
        BallPassRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        BallPassRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getContext()).size(1).color(ContextCompat.getColor(getActivity(), R.color.gray4)).build());
        BallPassRecyclerView.setAdapter(adapter);
        // The loading state is shown before the request, so the user sees it until onResult
        // replaces it.
        mMultipleStatusView.showLoading();
        presenter.loadBallPass(getActivity(), gameId, this);
        mMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMultipleStatusView.showLoading();
                presenter.loadBallPass(getActivity(), gameId, BallPassFragment.this);
            }
        });
    }

    @Override
    public void onResult(boolean success, String msg, ArrayList<BallPass> items) {
        // A null list counts as a failure. A successful empty list shows the empty view. For
        // example, success with 0 items calls showEmpty, while success with 3 items replaces the
        // adapter contents with those 3.
        if (success && null != items) {
            if (items.size() > 0) {
                mMultipleStatusView.showContent();
                // Clearing first makes a retry replace the earlier rows instead of appending
                // duplicates after them.
                adapter.clearItems();
                adapter.appendItems(items);
            } else {
                mMultipleStatusView.showEmpty();
            }
        } else {
            mMultipleStatusView.showError();
        }
    }
}
