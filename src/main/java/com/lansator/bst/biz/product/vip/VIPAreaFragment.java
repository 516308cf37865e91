/*
 * Builds the VIP area screen from data loaded by VipAreaContract.Presenter: an advert carousel, a
 * sale banner, and VIP, special, package group, Asia, lottery and product sections. onCreate
 * builds the status layout and presenter before onCreateView wraps the layout with that status
 * layout. lazyLoad must create the shared product list adapter before it asks the presenter to
 * load. This is because showAreaInfo rebuilds every section from the latest VipAreaInfo, and
 * setupProducts reuses that adapter. Each section hides its own container when its list is empty.
 * The product tabs and the two book icons send their clicks back through the presenter or swap the
 * product list in place.
 */
package com.lansator.bst.biz.product.vip;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.api.product.ProductListItemDelegate;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.homepage.home.itemDelegate.hotProduct.GoldTwoColumnItemDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.biz.product.expert.AdvertiseAdapter;
import com.lansator.bst.biz.product.strategy.StrategyGoldThreeItemDelegate;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.model.product.VipAreaInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.RecycView.GridDividerItemDecoration;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

public class VIPAreaFragment extends LazyLoadFragment implements ProductListItemDelegate.OnItemClickListener, AdvertiseAdapter.OnAdvertiseClickListener, GroupClickListener, VipAreaContract.View , StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {
    /**
     * Tab ids kept in selectedTab; switchProductTab compares against them to pick which product
     * list to show.
     */
    private static final int TAB_ASIA = 1;
    private static final int TAB_LOTTERY = 2;

    @BindView(R.id.ad_indicator_rv)
	RecyclerViewCircleIndicator mAdIndicatorRv;
    @BindView(R.id.ad_rv)
	LooperPageRecyclerView mAdRv;
    @BindView(R.id.sale_iv)
	ImageView mSaleIv;
    @BindView(R.id.sale_layout)
	FrameLayout mSaleLayout;
    @BindView(R.id.vip_rv)
	RecyclerView mVipRv;
    @BindView(R.id.special_rv)
	RecyclerView mSpecialRv;
    @BindView(R.id.group_rv)
	RecyclerView mGroupRv;
    @BindView(R.id.vip_layout)
	LinearLayout mVipLayout;
    @BindView(R.id.special_layout)
	LinearLayoutCompat mSpecialLayout;
    @BindView(R.id.asia_layout)
	LinearLayoutCompat mAsiaLayout;
    @BindView(R.id.asia_rv)
	RecyclerView mAsiaRv;
    @BindView(R.id.lottery_layout)
	LinearLayoutCompat mLotteryLayout;
    @BindView(R.id.lottery_rv)
	RecyclerView mLotteryRv;
    @BindView(R.id.expert_tj_rv)
	RecyclerView mExpertTjRv;
    @BindView(R.id.expert_tj_layout)
	RelativeLayout mExpertTjLayout;
    @BindView(R.id.product_rv)
	RecyclerView mProductRv;
    @BindView(R.id.product_asia_tv)
	TextView mProductAsiaTv;
    @BindView(R.id.product_lottery_tv)
	TextView mProductLotteryTv;
    @BindView(R.id.product_layout)
	LinearLayoutCompat mProductLayout;
    @BindView(R.id.asia_book_iv)
	ImageView mAsiaBookIv;
    @BindView(R.id.lottery_book_iv)
	ImageView mLotteryBookIv;
    @BindView(R.id.ad_layout)
	FrameLayout mAdLayout;

    @BindView(R.id.refresh_layout)
	RefreshLayout mRefreshLayout;

	/**
	 * Reset to TAB_ASIA each time product data is shown, so a reload always starts on the Asia
	 * list.
	 */
	private int selectedTab = TAB_ASIA;

    /**
     * The product list adapter, created once in setupProductList and then refilled by
     * setupProducts and switchProductTab; it is null until lazyLoad runs.
     */
    private DiffDelegateAdapter adapter;

    private VipAreaContract.Presenter presenter;

    /**
     * Latest data from showAreaInfo. It is null before the first successful load, which
     * switchProductTab checks for.
     */
    private VipAreaInfo vipAreaInfo;

    private LoadingDialog2 loadingDialog;

    private int dividerColor;

    private StatusLayoutManager statusView;

    @Override
    public void setPresenter(VipAreaContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status manager must exist before onCreateView, which wraps the fragment layout with
        // it.
        StatusLayoutManager.Builder builder = new StatusLayoutManager.Builder(getActivity());
        statusView = builder.build();
        statusView.setOnRetryListener(this);

        // The presenter is created here with this fragment as its view; setPresenter can replace
        // it later.
        presenter = new VipAreaPresenter(this);
        dividerColor = ContextCompat.getColor(getContext(), R.color.light_gray);
    }

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Wrapping lets the status manager switch between this content and its error view;
		// ButterKnife then binds fields from the wrapped view.
		View view = statusView.wrapLayoutDefault(R.layout.fragment_product_vip_area);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void lazyLoad() {
		super.lazyLoad();
		// The refresh listener and product adapter are set up before loadData, because a fast
		// result reaches setupProducts, which needs the adapter field.
		mRefreshLayout.setOnRefreshListener(this);
		setupProductList();
        presenter.loadData();
    }

    @Override
    public void onRetry() {
        // A retry from the error view and a pull-to-refresh both simply reload; the result comes
        // back through showAreaInfo or showAreaError.
        presenter.loadData();
    }

    @Override
    public void onRefresh() {
        presenter.loadData();

    }

	@Override
	public void showAreaInfo(VipAreaInfo data) {
		// The refresh spinner is stopped and content shown before the sections are rebuilt.
		// vipAreaInfo must be stored first, since every setup method reads the field.
		mRefreshLayout.setRefreshing(false);
		statusView.showContent();
		this.vipAreaInfo = data;
		setupSaleBanner();
		setupVips();
		setupSpecials();
		setupGroups();
        setupAsias();
        setupLotterys();
        setupProducts();
	}

    @Override
    public void showAreaError() {
        mRefreshLayout.setRefreshing(false);
        // The error view replaces the screen only when the status manager's state is not 0;
        // otherwise the current content stays and only the spinner stops.
        if (statusView.getState() != 0) {
            statusView.showErrorDefault();
        }
    }

    @Override
	public void showAdvertises(List<AdvertiseItem> advertises) {
		// An empty list hides the whole advert area and skips adapter setup.
		if (advertises.size() == 0) {
			mAdLayout.setVisibility(View.GONE);
			return;
		}

		mAdLayout.setVisibility(View.VISIBLE);
		AdvertiseItem item = advertises.get(0);
		int defaultRadio = 3;
		int radio = (ScreenUtil.getScreenWidth(getContext()) / defaultRadio);
		// The first advert's size sets the height of the whole carousel: screenWidth * FHEIGHT /
		// FWIDTH, else a third of the screen width. For example, a 1080px screen and a 750x300
		// advert give 1080 * 300 / 750 = 432px; an FWIDTH of 0 gives 1080 / 3 = 360px.
		int realRadio = item.getFWIDTH() > 0 ? ScreenUtil.getScreenWidth(getContext()) * item.getFHEIGHT() / item.getFWIDTH() : radio;
		ViewGroup.LayoutParams layoutParams = mAdLayout.getLayoutParams();
		layoutParams.height = realRadio;
		mAdLayout.setLayoutParams(layoutParams);

		AdvertiseAdapter adapter = new AdvertiseAdapter(getActivity(), advertises, this);
		mAdRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
		mAdRv.setAdapter(adapter);
		// The indicator is given the advert count so it can draw one dot per page.
		mAdIndicatorRv.attachToRecyclerView(advertises.size(), mAdRv);
	}

	@Override
	public void showPayResult(String productType, boolean success, String msg) {
		if (success) {
			// Only on success is the matching book icon flipped: product type "295" flips the Asia
			// icon and any other type flips the lottery icon. The toast is shown on success and on
			// failure.
			if (TextUtils.equals("295", productType)) {
				mAsiaBookIv.setSelected(!mAsiaBookIv.isSelected());
			} else {
				mLotteryBookIv.setSelected(!mLotteryBookIv.isSelected());
			}
		}
		ToastUtil.getInstance(getContext()).show(msg);
	}

	@Override
	public void showLoading() {
		// The dialog is created once and reused; later calls show it if it is already added, and
		// otherwise add it under the "loading" tag.
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog2();
		}

		FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

		if (loadingDialog.isAdded()) {
			transaction.show(loadingDialog);
		} else {
			transaction.add(loadingDialog, "loading");
		}
		// commitAllowingStateLoss lets this commit even after the fragment's state has been saved,
		// where commit would throw.
		transaction.commitAllowingStateLoss();
	}

	@Override
	public void hideLoading() {
		// Before the first showLoading there is no dialog, so this does nothing.
		if (loadingDialog != null) {
			loadingDialog.dismissAllowingStateLoss();
		}
	}

	private void setupSaleBanner() {
		// No image URL hides the banner entirely.
		if (TextUtils.isEmpty(vipAreaInfo.getImg())) {
			mSaleLayout.setVisibility(View.GONE);
			return;
		}

		mSaleLayout.setVisibility(View.VISIBLE);
		ImageLoader.load(getActivity(), vipAreaInfo.getImg(), mSaleIv);

		mSaleIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The click reads vipAreaInfo when it happens, so it follows the latest loaded
				// URL; an empty URL makes the tap do nothing.
				if (TextUtils.isEmpty(vipAreaInfo.getUrl())) {
					return;
				}
				startActivity(MyWebViewActivity.createIntent(getActivity(), vipAreaInfo.getUrl()));
			}
		});
	}

	private void setupVips() {
		if (vipAreaInfo.getVips().size() == 0) {
			mVipLayout.setVisibility(View.GONE);
			return;
		}

		mVipLayout.setVisibility(View.VISIBLE);
		mVipRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		});
		// The divider is added only while the list has no adapter, which is the first fill; later
		// reloads swap the adapter and would otherwise stack another divider each time.
		if (mVipRv.getAdapter() == null) {
			mVipRv.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration.Builder(getActivity()).size(1).color(dividerColor).build());
		}


		// A fresh adapter is built on every load, replacing the previous one.
		DiffDelegateAdapter adapter = new DiffDelegateAdapter(false, null);
		adapter.delegateManager.addDelegate(new VIPItemDelegate(getContext(), this));
        adapter.appendItems(vipAreaInfo.getVips());
        mVipRv.setAdapter(adapter);
	}

	private void setupSpecials() {
		if (vipAreaInfo.getSpecials().size() == 0) {
			mSpecialLayout.setVisibility(View.GONE);
			return;
		}

		mSpecialLayout.setVisibility(View.VISIBLE);
		// Three columns with vertical scrolling turned off, so the outer page does the scrolling.
		mSpecialRv.setLayoutManager(new GridLayoutManager(getContext(), 3) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		});
		if (mSpecialRv.getAdapter() == null) {
			mSpecialRv.addItemDecoration(new GridDividerItemDecoration.Builder(getActivity()).color(ContextCompat.getColor(getActivity(), R.color.light_gray)).size(1).build());
		}


		DiffDelegateAdapter adapter = new DiffDelegateAdapter(false, null);
		adapter.delegateManager.addDelegate(new VIPSpecialItemDelegate(getContext(), this));
		adapter.appendItems(vipAreaInfo.getSpecials());
		mSpecialRv.setAdapter(adapter);
    }

    private void setupGroups() {
        //礼包
        if (vipAreaInfo.getGroups().isEmpty()) {
            mGroupRv.setVisibility(View.GONE);
            return;
        }

        mGroupRv.setVisibility(View.VISIBLE);
        mGroupRv.setLayoutManager(new GridLayoutManager(getContext(),2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        DiffDelegateAdapter adapter = new DiffDelegateAdapter(false, null);
        adapter.delegateManager.addDelegate(new VipAreaGroupID(getContext()));
        adapter.replaceItems(vipAreaInfo.getGroups());
        mGroupRv.setAdapter(adapter);

    }

    private void setupAsias() {
        if (vipAreaInfo.getAsias().size() == 0) {
            mAsiaLayout.setVisibility(View.GONE);
            return;
        }

        // The icon's selected state mirrors isAsiaReceive; postBookStatus later reads it to choose
        // the action it sends.
        mAsiaBookIv.setSelected(vipAreaInfo.isAsiaReceive());
        // Show types are rewritten only for exactly three items: index 0 gets 17 and indexes 1 and
        // 2 get 34. Lists of any other size keep the show types they arrived with.
        if (vipAreaInfo.getAsias().size() == 3) {
            // First item is shown in the large style, the rest in the small one
            List<VipAreaInfo.LotterysEntity> asias = vipAreaInfo.getAsias();
            for (int index = 0; index < asias.size(); index++) {
                VipAreaInfo.LotterysEntity asiasEntity = asias.get(index);
                if (index == 0) {
                    asiasEntity.setShowType(17);
                } else {
                    asiasEntity.setShowType(34);
                }
            }
        }

        mAsiaLayout.setVisibility(View.VISIBLE);
        mAsiaRv.setLayoutManager(new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        if (mAsiaRv.getAdapter() == null) {
            mAsiaRv.addItemDecoration(new GridDividerItemDecoration.Builder(getActivity()).color(ContextCompat.getColor(getActivity(), R.color.light_gray)).size(1).build());
        }

        DiffDelegateAdapter adapter = new DiffDelegateAdapter(false, null);
        // Both delegates are registered on the same adapter, so items of either show type get a
        // view.
        adapter.delegateManager.addDelegate(new VipAsiaOneID(getContext(), this));
        adapter.delegateManager.addDelegate(new VipAsiaTwoID(getContext(), this));
        adapter.appendItems(vipAreaInfo.getAsias());
        mAsiaRv.setAdapter(adapter);
    }

    private void setupLotterys() {
        if (vipAreaInfo.getLotterys().size() == 0) {
            mLotteryLayout.setVisibility(View.GONE);
            return;
        }

        // Mirrors isLotteryReceive in the same way the Asia icon does.
        mLotteryBookIv.setSelected(vipAreaInfo.isLotteryReceive());
        // Same three-item rule as the Asia section: the first item gets 17 and the other two get
        // 34.
        if (vipAreaInfo.getLotterys().size() == 3) {
            List<VipAreaInfo.LotterysEntity> lotterys = vipAreaInfo.getLotterys();
            for (int index = 0; index < lotterys.size(); index++) {
                VipAreaInfo.LotterysEntity newproduct = lotterys.get(index);
                if (index == 0) {
                    newproduct.setShowType(17);
                } else {
                    newproduct.setShowType(34);
                }
            }
        }


        mLotteryLayout.setVisibility(View.VISIBLE);
        mLotteryRv.setLayoutManager(new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        if (mLotteryRv.getAdapter() == null) {
            mLotteryRv.addItemDecoration(new GridDividerItemDecoration.Builder(getActivity()).color(ContextCompat.getColor(getActivity(), R.color.light_gray)).size(1).build());
        }


        DiffDelegateAdapter adapter = new DiffDelegateAdapter(false, null);
        adapter.delegateManager.addDelegate(new VipAsiaOneID(getContext(),this));
        adapter.delegateManager.addDelegate(new VipAsiaTwoID(getContext(), this));
		adapter.appendItems(vipAreaInfo.getLotterys());
		mLotteryRv.setAdapter(adapter);
    }

    @Deprecated
    private void setupExpertTj() {
        if (vipAreaInfo.getExpertTj().size() == 0) {
            mExpertTjLayout.setVisibility(View.GONE);
            return;
        }

        mExpertTjLayout.setVisibility(View.VISIBLE);
        List<HomePageBean.RecommendProductBean> recommendProduct = vipAreaInfo.getExpertTj();
        for (int index = 0; index < recommendProduct.size(); index++) {
            HomePageBean.RecommendProductBean recommendProductBean = recommendProduct.get(index);
            if (index < 2) {
                recommendProductBean.setType("2");
            } else {
                recommendProductBean.setType("3");
            }
        }

        DiffDelegateAdapter adapter = new DiffDelegateAdapter(false, null);
        adapter.delegateManager.addDelegate(new GoldTwoColumnItemDelegate(getActivity()));
        adapter.delegateManager.addDelegate(new StrategyGoldThreeItemDelegate(getActivity()));
        adapter.appendItems(recommendProduct);
        mExpertTjRv.setLayoutManager(new GridLayoutManager(getActivity(), 6) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mExpertTjRv.setAdapter(adapter);
    }

    private void setupProducts() {
        if (vipAreaInfo.getProducts().size() == 0) {
            mProductLayout.setVisibility(View.GONE);
            return;
        }

        // classifyProducts runs on each load before getAsiaProducts is read here, and before
        // switchProductTab reads either list later.
        vipAreaInfo.classifyProducts();
        // Each load puts the tab state and both tab views back on Asia, matching the list placed
        // in the adapter just below.
        selectedTab = TAB_ASIA;
        mProductLotteryTv.setSelected(false);
        mProductAsiaTv.setSelected(true);
    	mProductLayout.setVisibility(View.VISIBLE);
    	// This relies on the adapter field built in setupProductList; it is refilled in place
    	// rather than replaced.
    	adapter.replaceItems(vipAreaInfo.getAsiaProducts());
	}

	private void setupProductList() {
        // The Asia tab starts selected and the product area visible before any data arrives;
        // setupProducts hides it again if the product list is empty.
        mProductAsiaTv.setSelected(true);
        mProductLayout.setVisibility(View.VISIBLE);

        mProductRv.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        adapter = new DiffDelegateAdapter(false, null);
        ProductListItemDelegate delegate = new ProductListItemDelegate(getActivity());
        delegate.setListener(this);
        adapter.delegateManager.addDelegate(delegate);
        // The row divider is added here, where the adapter is first set, so only this setup adds
        // it.
        mProductRv.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity()).size(1).color(ContextCompat.getColor(getActivity(), R.color.gray_line)).build());
        mProductRv.setAdapter(adapter);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The presenter is cancelled when the view is destroyed, since its callbacks write into
		// views that ButterKnife bound to this view.
		presenter.cancel();
	}

	@Override
	public void onAdvertiseClick(AdvertiseItem item) {
		// Adverts without a URL neither open a page nor record a statistics event.
		if (TextUtils.isEmpty(item.getFURL())) {
			return;
		}
		startActivity(MyWebViewActivity.createIntent(getActivity(), item.getFURL()));
		String adContent = "名家专栏-vip专栏-点击顶部广告-" + item.getFTITLE();
		// The event content joins a fixed prefix with the advert's title.
		StatisticsManager.recordDefault(getActivity(), "20001", adContent);
	}

    @Override
    public void onGroupClick(String groupId) {
        // A group tap opens the detail screen only after the login check passes; the id goes
        // through NumberUtil.toInt rather than Integer.parseInt.
        if (LoginChecker.ensureLoggedIn(getActivity())) {
            startActivity(BstProductDetailActivity.createIntent(getActivity(), NumberUtil.toInt(groupId)));
        }

    }

    @Override
	public void onItemClick(ProductListItem item) {
		// Product taps open the detail screen without a login check, then record an event holding
		// the product name.
		startActivity(BstProductDetailActivity.createIntent(getContext(), NumberUtil.toInt(item.getProductId())));
        String content = "名家专栏-vip专区-点击金牌推介-" + item.getProductName();
        StatisticsManager.recordDefault(getContext(), "20006", content);
	}

	@OnClick({R.id.product_lottery_tv, R.id.product_asia_tv, R.id.asia_book_iv, R.id.lottery_book_iv})
	public void onViewClick(View v) {
		int id = v.getId();
		if (id == R.id.product_asia_tv) {
			switchProductTab(v, TAB_ASIA);
		} else if (id == R.id.product_lottery_tv) {
			switchProductTab(v, TAB_LOTTERY);
		} else if (id == R.id.lottery_book_iv) {
			postBookStatus(v, "296");
		} else if (id == R.id.asia_book_iv) {
			postBookStatus(v, "295");
		}
	}

	private void postBookStatus(View v, String productType) {
		// A selected icon sends action "0" and an unselected one sends "1". The icon itself only
		// flips later, in showPayResult, when the presenter reports success.
		String action = v.isSelected() ? "0" : "1";
		presenter.purchase(action, productType);
	}

	private void switchProductTab(View v, int tab) {
		// Tab taps before the first load are ignored, and tapping the current tab does nothing, so
		// the list is not needlessly replaced.
		if (vipAreaInfo == null) {
			return;
		}
		if (tab == selectedTab) {
			return;
		}

		selectedTab = tab;
		mProductAsiaTv.setSelected(false);
		mProductLotteryTv.setSelected(false);
		// Both tab views are cleared and only the tapped one is selected again, so exactly one tab
		// is highlighted.
		v.setSelected(true);
		if (tab == TAB_ASIA) {
			adapter.replaceItems(vipAreaInfo.getAsiaProducts());
		} else {
			adapter.replaceItems(vipAreaInfo.getLotteryProducts());
		}
	}
}
