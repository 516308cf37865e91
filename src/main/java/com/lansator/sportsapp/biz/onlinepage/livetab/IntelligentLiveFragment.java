/*
 * Shows a list of live chat rooms fetched through BallKingDataLoader, with cover views for
 * progress and errors over rootFl. A full-screen progress cover goes up when the view is created,
 * and onLiveListLoaded always takes it down and stops the refresh spinner. On success the adapter
 * gets the room list; otherwise an error cover with a retry listener is shown. Lazy loading and
 * pull-to-refresh reload without a cover, while retry shows the progress cover again. presenter is
 * created in onCreate, so it exists before any loadData call.
 */
package com.lansator.sportsapp.biz.onlinepage.livetab;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.dkLive.IntelligentLiveAdapter;
import com.lansator.sportsapp.biz.helper.RecyclerHelper;
import com.lansator.sportsapp.biz.fragment.bstpage.LazyLoadFragment;
import com.lansator.sportsapp.holder.BlankClickListener;
import com.lansator.sportsapp.model.dklive.LiveChatRoomAuto;
import com.lansator.sportsapp.service.ApiCallbacks;
import com.lansator.sportsapp.account.BallKingDataLoader;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.widget.RefreshLayout;

/**
 * 功能：智能直播
 */

public class IntelligentLiveFragment extends LazyLoadFragment implements ApiCallbacks.LiveListView, RefreshLayout.OnRefreshListener {

	/**
	 * Passed to the presenter as the request tag.
	 */
	private static final String TAG = IntelligentLiveFragment.class.getCanonicalName();

	public static IntelligentLiveFragment newInstance() {
		return new IntelligentLiveFragment();
	}

	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;

	@BindView(R.id.refresh_layout)
	RefreshLayout refreshLayout;

	@BindView(R.id.root_fl)
	FrameLayout rootFl;

	private IntelligentLiveAdapter adapter;

	private BallKingDataLoader presenter;

	private RecyclerHelper recyclerHelper;

	private BlankClickListener retryListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		presenter = new BallKingDataLoader();
		recyclerHelper = new RecyclerHelper(this);
	}

	@Override
	public void loadData() {
		loadData(false);
	}

	/**
	 * Only the retry path passes true: pull-to-refresh has its own spinner, and the first load
	 * already has the cover from onViewCreated.
	 */
	private void loadData(boolean isShowCover) {
		if (isShowCover) {
			CoverViewManager.getInstance().showProgress(rootFl, null);
		}
		presenter.loadIntelligentLive(getContext(), TAG, this);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_intelligent_live, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		// This cover stays up until the first onLiveListLoaded result removes it.
		CoverViewManager.getInstance().showProgress(rootFl, null);
		super.onViewCreated(view, savedInstanceState);

		retryListener = new BlankClickListener() {
			@Override
			public void onClick(View v) {
				loadData(true);
			}
		};

		refreshLayout.setOnRefreshListener(this);
		adapter = new IntelligentLiveAdapter(this);

		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerHelper.attach(recyclerView);
		recyclerView.setAdapter(adapter);

	}

	@Override
	public void onLiveListLoaded(int code, @Nullable LiveChatRoomAuto data) {
		// Drops results that arrive after the hosting activity is gone or closing, so the views
		// below are not touched.
		if (getActivity() == null || getActivity().isFinishing()) return;

		// The spinner and the cover are cleared on every outcome, so neither is left on screen
		// after a failure.
		refreshLayout.setRefreshing(false);
		CoverViewManager.getInstance().removeCover(rootFl);
		// Both conditions must hold; a 200 response with null data also falls through to the error
		// cover.
		if (code == 200 && data != null) {
			adapter.setItems(data.getList());
		} else {
			// 404时提示可点击重试
			String tip = code == 404 ? "点击重新加载" : "暂无数据";
			// Code 404 gets the reload prompt and any other failure gets the no-data prompt; both
			// covers use the same retry listener, which calls loadData(true).
			CoverViewManager.getInstance().showNetworkError(rootFl, null, tip, retryListener);

		}
	}

	@Override
	public void onRefresh() {
		// Refresh reuses the pull spinner, so no extra cover is shown.
		loadData(false);
	}
}
