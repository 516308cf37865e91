/*
 * Lists the live and review videos of one type, filtered by the selected expert, under a
 * horizontal strip of expert avatars. In a ViewPager the first load runs when the fragment becomes
 * visible; otherwise it runs in onActivityCreated. Both paths load the expert header and page 1 of
 * the list. Picking an expert in the strip or in the ExpertNamePopup stores expertId and reloads
 * page 1 with that filter. Further pages are requested by an EndlessScrollListener, gated by the
 * adapter's loading flag, which each response sets from the review list's has-next value. Item
 * events from the list adapter come back through onCallback.
 */
package com.lansator.sportsapp.biz.onlinepage.videotab;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.http.MyAbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ExpertBallAaptert;
import com.lansator.sportsapp.adapter.ExpertPageTabFMAdapter;
import com.lansator.sportsapp.adapter.ExpertPopExpertNameAaptert;
import com.lansator.sportsapp.biz.fragment.expertpage.PageFragment;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.ExpertLiveDetailItem;
import com.lansator.sportsapp.model.ExpertLiveInfoData;
import com.lansator.sportsapp.model.ExpertModel;
import com.lansator.sportsapp.model.ExpertsLiveList;
import com.lansator.sportsapp.model.evbus.LiveVideBack;
import com.lansator.sportsapp.pull.EndlessScrollListener;

import in.srain.cube.views.ptr.PtrDefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播列表
 */

public class ExpertPageTabFM extends PageFragment implements View.OnClickListener, Callback<ArrayMap> {
	/**
	 * Argument keys written by newInstance and read in onCreate.
	 */
	public static final String KEY_TYPE_ID = "typeId";
	public static final String KEY_IS_VP = "params_is_vp";
	@BindView(R.id.pull_view)
	RecyclerView mPullView;
	@BindView(R.id.li_top)
	View mHeaderView;

	private ViewHolder headerHolder;

	/**
	 * Both lists hold the same experts after each header load: the first backs the horizontal
	 * strip, the second the popup.
	 */
	private List<ExpertLiveInfoData> headerExperts = new ArrayList<>();
	private List<ExpertLiveInfoData> expertNames = new ArrayList<>();

	private ExpertBallAaptert headerAdapter;
	private LinearLayoutManager headerLayoutManager;

	private ExpertPageTabFMAdapter listAdapter;
	private ExpertNamePopup expertPopup;

	/**
	 * 分页滑动监听器
	 */
	private EndlessScrollListener scrollListener;

	/**
	 * 类型id
	 */
	private int typeId = 0;

	/**
	 * 专家id
	 */
	private int expertId = 0;

	/**
	 * Chooses which lifecycle callback triggers the first load; see onFragmentVisible and
	 * onActivityCreated.
	 */
	private boolean isViewPager = false;

	/**
	 * 实例化
	 *
	 * @param typeId 类型id
	 * @return ExpertPageTabFM
	 */
	public static ExpertPageTabFM newInstance(int typeId, boolean isViewPager) {
		ExpertPageTabFM fm = new ExpertPageTabFM();
		Bundle bundle = new Bundle();
		bundle.putInt(KEY_TYPE_ID, typeId);
		bundle.putBoolean(KEY_IS_VP, isViewPager);
		fm.setArguments(bundle);
		return fm;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		// Arguments are read without a null check, so the fragment must be created through
		// newInstance.
		typeId = bundle.getInt(KEY_TYPE_ID);
		isViewPager = bundle.getBoolean(KEY_IS_VP, false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_expert_page_tab, null);
		ButterKnife.bind(this, view);

		// The popup is built now around the still-empty expertNames list and fills in when
		// loadExpertHeader succeeds.
		initViews();
		initPopup();

		return view;
	}

	private void initViews() {
		Logger.info("aaaa", "typeId>>>>>" + typeId);
		headerHolder = new ViewHolder(mHeaderView);
		headerHolder.liMore.setOnClickListener(this);

		headerLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
		headerHolder.reRecyclerTop.setLayoutManager(headerLayoutManager);
		headerAdapter = new ExpertBallAaptert(getActivity(), headerExperts, new ExpertBallAaptert.OnExpertSelectListener() {
			@Override
			public void onExpertSelected(int expertId, int position) {
				selectExpert(expertId, position);
			}
		});
		headerHolder.reRecyclerTop.setAdapter(headerAdapter);

		LinearLayoutManager listLayoutManager = new LinearLayoutManager(getActivity());
		mPullView.setLayoutManager(listLayoutManager);
		listAdapter = new ExpertPageTabFMAdapter(getActivity(), typeId, this);
		mPullView.setAdapter(listAdapter);

		// Paging runs only while the adapter's loading flag is true; loadLiveList sets that flag
		// from the review list's has-next value, so paging stops when the server reports no next
		// page.
		scrollListener = new EndlessScrollListener(listLayoutManager) {
			@Override
			public void onLoadMore(int page) {
				if (listAdapter.getLoading()) {
					loadLiveList(page);
				}
			}
		};

		mPullView.addOnScrollListener(scrollListener);
	}

	private void initPopup() {
		expertPopup = new ExpertNamePopup(getActivity(), expertNames);
		expertPopup.setOnExpertSelectListener(new ExpertPopExpertNameAaptert.OnExpertSelectedListener() {
			@Override
			public void onExpertSelected(int expertId, int position) {
				expertPopup.dismiss();
				selectExpert(expertId, position);
			}
		});
		expertPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {

			}
		});
	}

	@Override
	public void onFragmentVisible() {
		super.onFragmentVisible();
		// In pager mode each visible callback reloads the header and page 1.
		if (isViewPager) {
			loadExpertHeader();
			loadLiveList(1);
		}
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (!isViewPager) {
			loadExpertHeader();
			loadLiveList(1);
		}
	}

	/**
	 * 加载专家头部的数据
	 */
	private void loadExpertHeader() {
		String url = ApiUrls.liveExpertAndTypeUrl + "?memberId=" +
				AppState.getCurrentUserId() + "&num=0";

		Logger.info("aaa" ,"专家头部URL:" + url);
		// Experts replace the contents of both lists. expertNames is the list handed to
		// the popup, and show() refreshes the popup adapter before display.
		httpUtil.get(url, new MyAbStringHttpResponseListener() {
			@Override
			public void onSuccess(int statusCode, Object obj) {
				super.onSuccess(statusCode, obj);
				ExpertsLiveList info = (ExpertsLiveList) obj;
				// On a non-1 status or missing data both lists stay as they were. Clearing before
				// adding keeps repeated loads from duplicating experts.
				if (info != null && info.getStatus() == 1 && info.getData() != null) {
					headerExperts.clear();
					expertNames.clear();
					headerExperts.addAll(info.getData().getExpert());
					expertNames.addAll(info.getData().getExpert());
					headerAdapter.notifyDataSetChanged();
				}
			}
		}, ExpertsLiveList.class);
	}

	/**
	 * 加载专家列表数据和专家记录
	 *
	 * @param page 页码
	 */
	private void loadLiveList(final int page) {

		// With typeId 3, page 2 and no expert selected, the query ends
		// "&typeId=3&pageIndex=2&pageSize=10&expertId=0". Page size is fixed at 10.
		String url = ApiUrls.mediaListForLiveTypeUrl + "?memberId=" + AppState.getCurrentUserId() +
				"&typeId=" + typeId +
				"&pageIndex=" + page +
				"&pageSize=10&expertId=" + expertId;

		Logger.info("aaaa" ,"列表URL:" + url);
		httpUtil.get(url, new AbStringHttpResponseListener() {
			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				ExpertModel model = JsonHelper.fromJson(content, ExpertModel.class);
				if (model != null && model.getStatus() == 1 && model.getData() != null) {
					// Page 1 replaces the list (first load, reload or expert change); later pages
					// append.
					if (page == 1) {
						listAdapter.clearItems();
					}

					// Live entries are added before review entries, so within each page live items
					// come first.
					ExpertModel.DataEntity.LiveListEntity vedioLiveList = model.getData().getLiveList();
					if (vedioLiveList != null) {
						List<ExpertLiveDetailItem> vedioLiveList2 = vedioLiveList.getList();
						if (vedioLiveList2.size() > 0) {
							listAdapter.addItems(vedioLiveList2);
						}
					}

					ExpertModel.DataEntity.ReviewListEntity reviewList = model.getData().getReviewList();
					if (reviewList != null) {
						List<ExpertLiveDetailItem> reviewList2 = reviewList.getList();
						if (reviewList2.size() > 0) {
							listAdapter.addItems(reviewList2);
						}
						// The flag changes only when a review list is present; a response without
						// one leaves the previous paging state.
						listAdapter.setLoading(reviewList.isHasNext());
					}

					listAdapter.notifyDataSetChanged();
				}
			}


			@Override
			public void onFinish() {
				super.onFinish();
				ExpertPageTabFM.this.hideLoading();
				ExpertPageTabFM.this.notifyChanged();
			}
		});
	}

	/**
	 * 选择专家加载当前专家的列表
	 *
	 * @param mExpertId 专家id
	 */
	private void selectExpert(int mExpertId, int pos) {
		// Set before loadLiveList, because the URL reads this field.
		expertId = mExpertId;
		showLoading();
		loadLiveList(1);

		// On a 1080px-wide screen the offset is 432px, so the chosen avatar sits 432px in from the
		// strip's start edge.
		int width = (MyApplication.screenWidth * 2) / 5;
		headerLayoutManager.scrollToPositionWithOffset(pos, width);

		headerAdapter.setSelectedId(expertId);
		headerAdapter.notifyDataSetChanged();
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onCallback(ArrayMap map) {
		// Events arrive under the key "LiveVideBack"; a map without one is ignored.
		LiveVideBack liveVideoEvent = (LiveVideBack) map.get("LiveVideBack");
		if (liveVideoEvent == null) return;
		// Types 3 and 4 reload page 1; type 2 marks the item read, redraws the list and starts
		// playback. Other types do nothing.
		switch (liveVideoEvent.getType()) {
			case 3:
				loadLiveList(1);
				break;
			case 4:  //关注回调更新信息
				if (liveVideoEvent.isAttention()) {
					loadLiveList(1);
				} else {
					loadLiveList(1);
				}
				break;
			case 2:
				ExpertLiveDetailItem itemEntity = liveVideoEvent.getDetailItem();
				itemEntity.setIsRead(true);
				listAdapter.notifyDataSetChanged();
				LoginChecker.playLiveVideo(getActivity(), itemEntity);
				break;

		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.li_more) {
			if (null == expertPopup) {
				initPopup();
			}
			// The popup drops down below the header's top layout.
			expertPopup.show(headerHolder.liTop);
		}
	}

	@Override
	public void loadContent() {
		loadLiveList(1);
		loadExpertHeader();
	}

	/**
	 * Allows a reload only when the list is scrolled to the top, or when the list view is not yet
	 * bound.
	 */
	@Override
	public boolean shouldReload() {

		if(mPullView != null){
			return !PtrDefaultHandler.canChildScrollUp(mPullView);
		}

		return true;
	}


	/**
	 * Binds the header strip's views from mHeaderView, which is bound separately in the fragment.
	 */
	static class ViewHolder {

		@BindView(R.id.li_top)
		RelativeLayout liTop;

		@BindView(R.id.re_recyclerTop)
		RecyclerView reRecyclerTop;

		@BindView(R.id.iv_more)
		ImageView ivMore;

		@BindView(R.id.tv_textMore)
		TextView tvTextMore;

		@BindView(R.id.li_more)
		LinearLayout liMore;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
