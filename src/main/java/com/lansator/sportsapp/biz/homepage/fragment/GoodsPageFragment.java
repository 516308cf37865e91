/*
 * Shows the shop home page as a pull-to-refresh list whose header holds an ad carousel and whose
 * rows are product plates. onCreateView builds the views, but no data is fetched until lazyLoad
 * fires or the user pulls down, and both paths call loadGoods. A parsed response replaces
 * goodsData, which showAdvertises and showPlates then read. The first rebuilds the carousel pages;
 * the second copies the plates into the list shared with the adapter and notifies it. The refresh
 * indicator is closed half a second after each request finishes, whether it succeeded or failed.
 */
package com.lansator.sportsapp.biz.homepage.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.listener.AbOnChangeListener;
import com.ab.view.listener.AbOnItemClickListener;
import com.ab.view.sliding.AbSlidingPlayView;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.GoodsPlatesAdapter;
import com.lansator.sportsapp.biz.goodspage.GoodsSearchInputViewActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.DialogItem;
import com.lansator.sportsapp.model.ProductGoods;
import com.lansator.sportsapp.pull.BstRefreshHander;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * <B>Title:</B>GoodsPageFragment<br>
 * <B>Description:</B><br>
 * <p>
 * 		商品购买Fragment
 *
 */
public class GoodsPageFragment extends LazyLoadFragment {
	/**
	 * Page name passed to the analytics start and end calls in onResume and onPause, so time on
	 * this page is tracked under this key.
	 */
	private static final String TAG = "GoodsPageFMReplace";
	/** 主视图 */
	private View rootView = null;
	/** 商品列表视图 */
	private ListView goodsListView = null;
	/** 搜索按钮 */
	private TextView searchView;
	/** 用户按钮 */
	private ImageButton userButton;
	// 广告轮播
	private AbSlidingPlayView adPlayView;

	/**
	 * 商品页面模型
	 */
	private ProductGoods goodsData = null;

	/** 商品适配器 */
	private GoodsPlatesAdapter goodsAdapter = null;

	private PtrFrameLayout refreshFrame;

	private View headerView;

	/**
	 * Backing list handed to GoodsPlatesAdapter; showPlates refills this same object in place, so
	 * the adapter never needs a new list.
	 */
	private ArrayList<ProductGoods.PlatesEntity> plates = null;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		initMenuItems();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.rootView = inflater.inflate(R.layout.activity_goods, null);
		// The list must exist before setupAdapter runs, because that method gives this exact
		// object to the adapter.
		plates = new ArrayList<>();
		// initViews looks up goodsListView and searchView, so it has to run before setupAdapter
		// and setupSearch, which use them.
		initViews();

		this.setupAdapter();
		this.setupSearch();

		return this.rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart(TAG);
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd(TAG);
	}

	@Override
	public void lazyLoad() {
		super.lazyLoad();

		this.loadGoods();
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		refreshFrame = (PtrFrameLayout) this.rootView.findViewById(R.id.store_house_ptr_frame);
		// The header view and its UI callbacks are installed on the frame before the refresh
		// handler is set below.
		setupRefreshHeader(refreshFrame);

		this.goodsListView = (ListView) this.rootView.findViewById(R.id.lv_goods);
		this.searchView = (TextView) this.rootView.findViewById(R.id.searchTextView);// 搜索
		this.userButton = (ImageButton) this.rootView.findViewById(R.id.ib_user);// 用户

		this.userButton
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
					}

				});

		// 添加ListView视图
		addListHeader();

		// A pull-down reuses loadGoods, the same load lazyLoad starts, and the gesture is accepted
		// only while the list is scrolled to its very top.
		refreshFrame.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				loadGoods();
			}

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				return isListAtTop();
			}
		});
	}

	/**
	 * canScrollVertically with -1 asks whether the list can still scroll upward, so false there
	 * means the top is reached; before the list is found it reports true and refresh is allowed.
	 */
	private boolean isListAtTop() {
		if(goodsListView != null) {
			return !ViewCompat.canScrollVertically(goodsListView, -1);
		}

		return true;
	}

	/**
	 * 设定刷新页头
	 *
	 * @param frame
	 */
	protected void setupRefreshHeader(PtrFrameLayout frame) {
		if(frame != null) {
			BstRefreshHander header = new BstRefreshHander(getActivity());
			frame.setHeaderView(header);
			frame.addPtrUIHandler(header);
		}
	}

	/**
	 * 列表添加头文件
	 */
	private void addListHeader() {
		this.headerView = View.inflate(GoodsPageFragment.this.getActivity(), R.layout.activity_goods_top,
				null);

		// Three sections of the header layout are hidden; the carousel that showAdvertises later
		// looks up in this header stays in use.
		this.headerView.findViewById(R.id.hotProducts).setVisibility(View.GONE);
		this.headerView.findViewById(R.id.topProducts).setVisibility(View.GONE);
		this.headerView.findViewById(R.id.poloinfo).setVisibility(View.GONE);

		this.goodsListView.addHeaderView(headerView);
	}

	/**
	 * 绑定数据适配器
	 */
	private void setupAdapter() {
		this.goodsAdapter = new GoodsPlatesAdapter(GoodsPageFragment.this.getActivity(), plates);
		this.goodsListView.setAdapter(this.goodsAdapter);
		this.goodsListView.setTag(this.goodsAdapter);
	}

	private void setupSearch() {
		this.searchView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				StatisticsManager.recordDefault(getActivity(), "10701",
						"首页-商城-搜索商品-");
				Intent intent = new Intent(getActivity(),
						GoodsSearchInputViewActivity.class);
				startActivity(intent);
			}
		});
	}

	/**
	 * 加载商品
	 */
	private void loadGoods() {
		// A detached fragment has no activity for the HTTP helper or later view work, so the load
		// is skipped.
		if (isDetached())
			return;

		String url = ApiUrls.homePageUrl;
		Logger.info("aa", url);
		// goodsData is reset to an empty model first; only a successful parse overwrites it, so
		// after a failure it stays empty.
		goodsData = new ProductGoods();
		AbHttpUtil abHttpUtil = new AbHttpUtil<>(GoodsPageFragment.this.getActivity());
		abHttpUtil
				.get(url, new AbStringHttpResponseListener(){

					@Override
					public void onSuccess(int i, String content) {
						// The JSON helper's result is checked for null before use. Plates are
						// redrawn only when the new list is non-empty, so an empty plate list
						// leaves the previous rows on screen.
						GoodsPageFragment.this.goodsData = JsonHelper.fromJson(content, ProductGoods.class);
						if (goodsData != null) {
							showAdvertises();

							if (goodsData.getPlates().size() > 0) {
								showPlates();
							}
						}
					}

					@Override
					public void onFailure(int i, String content, Throwable error) {
						super.onFailure(i, content, error);
					}

					@Override
					public void onFinish() {
						super.onFinish();
						// Runs after every request, including the first lazy load, and closes the
						// refresh header 500 ms later.
						refreshFrame.postDelayed(new Runnable() {
							@Override
							public void run() {
								refreshFrame.refreshComplete();
							}
						}, 500);
					}
				});
	}

	/**
	 * 显示广告
	 */
	private void showAdvertises() {
		// The response can arrive after the activity is gone or finishing; inflating and loading
		// images would then need a dead context, so nothing is drawn.
		if (getActivity() == null || getActivity().isFinishing()) {
			return;
		}

		// With no ads in the response, the carousel keeps whatever it showed before.
		if (goodsData.getAdvertises().size() > 0) {
			// The carousel is looked up and started only the first time ads arrive; later loads
			// reuse it and only swap its pages.
			if (adPlayView == null) {
				adPlayView = (AbSlidingPlayView) headerView.findViewById(R.id.imagePlayView_goods);
				adPlayView.setParentListView(goodsListView);
				adPlayView.setPageLineHorizontalGravity(Gravity.RIGHT);
				adPlayView.startPlay();
			}

			if (adPlayView == null)
				return;

			// Old pages are removed so that repeated refreshes don't stack duplicate images.
			adPlayView.removeAllViews();
			// Banner height is derived from the first ad's width and height; every later page
			// shares that size.
			LoginChecker.setBannerSize(adPlayView,
					goodsData.getAdvertises().get(0).getFWIDTH(),
					goodsData.getAdvertises().get(0).getFHEIGHT(), 3, 1);// 设置banner高度
			for (int i = 0, size = goodsData.getAdvertises().size(); i < size; i++) {
				// 设置里面显示一个图片的View
				final View item = View.inflate(getActivity(), R.layout.imageplay_view_item, null);
				final ImageView imageView = (ImageView) item.findViewById(R.id.mPlayImage);
				Glide.with(getActivity()).load(goodsData.getAdvertises().get(i).getPicPath()).into(imageView);
				adPlayView.addView(item);
			}
			adPlayView.setOnItemClickListener(new AbOnItemClickListener() {

				@Override
				public void onClick(int position) {
					if (goodsData != null) {

						if (position < goodsData.getAdvertises().size()) {
							Intent intent = new Intent();
							// FBSTURL is split on slashes, and the third field decides the target.
							// For example, "12/34/567" opens GoodsDetailActivity with productId
							// 567, while "12/34/0" opens GoodsViewActivity with cateId 12, teamId
							// 34 and type 0.
							String[] strings = goodsData.getAdvertises()
									.get(position).getFBSTURL().toString()
									.split("\\/");
							if (!strings[2].trim().equals("0")) {
								intent.setClass(GoodsPageFragment.this.getActivity(),
										com.lansator.sportsapp.biz.goodspage.GoodsDetailActivity.class);
								intent.putExtra("productId",
										Integer.parseInt(strings[2]));
							} else {
								intent.setClass(GoodsPageFragment.this.getActivity(),
										com.lansator.sportsapp.biz.goodspage.GoodsViewActivity.class);
								intent.putExtra("type", 0);
								intent.putExtra("cateId",
										Integer.parseInt(strings[0]));
								intent.putExtra("teamId",
										Integer.parseInt(strings[1]));
							}
							startActivity(intent);
						}
					}
				}
			});
			adPlayView.setOnPageChangeListener(new AbOnChangeListener() {

				@Override
				public void onChange(int position) {
					onAdPageChanged();
				}

			});

			onAdPageChanged();
		}
	}

	/**
	 * The shared list is cleared and refilled, not replaced, so the adapter built in setupAdapter
	 * sees the new plates once notified.
	 */
	private void showPlates() {
		if (plates != null) {
			plates.clear();
		}
		plates.addAll(goodsData.getPlates());

		goodsAdapter.notifyDataSetChanged();
	}

	private void onAdPageChanged() {
	}

	public void initMenuItems() {
		List<DialogItem> menuItems = new ArrayList<>();
		DialogItem menuItem = new DialogItem();
		menuItem.setRId(R.drawable.menu_icon_cart);
		menuItem.setBId(R.drawable.circle_orange_xml);
		menuItem.setName(R.string.menu_gwd);
		menuItems.add(menuItem);
		menuItem = new DialogItem();
		menuItem.setRId(R.drawable.menu_icon_order);
		menuItem.setBId(R.drawable.circle_gray_xml);
		menuItem.setName(R.string.menu_wddd);
		menuItems.add(menuItem);
	}
}
