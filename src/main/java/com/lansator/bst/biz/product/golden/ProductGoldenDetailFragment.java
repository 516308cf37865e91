/*
 * Drives the 金顶 detail screen: a refreshable header with the product image, description, price,
 * offer, prize entry, remind and SMS-receive toggles and a foldable pledge, above two tabs for the
 * current and past periods. The presenter loads the star info, and showStarInfo binds the header
 * and passes the first period list to the current tab. Header clicks open the prize page, toggle
 * remind through the presenter, toggle SMS receive through GroupTools, open the description page,
 * or confirm and start a purchase through ProductPayHelper, which triggers a reload.
 * Pull-to-refresh is allowed only while the app bar is fully expanded and the visible tab's list
 * is at its top.
 */
package com.lansator.bst.biz.product.golden;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.golden.prize.GoldenTopPrizeActivity;
import com.lansator.bst.biz.product.group.GroupTools;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.product.star.ProductGoldenTopList;
import com.lansator.bst.model.product.star.ProductStarInfo;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.ProductPayHelper;
import com.lansator.sportsapp.biz.fragment.LazyLoadable;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.pager.DefaultFragmentListAdapter;

import java.util.List;

/**
 * Description 金顶详情
 */
public class ProductGoldenDetailFragment extends LazyLoadFragment implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener, ProductGoldenContract.ProductGoldenView, ProductPayHelper.PurchaseListener, StatusLayoutManager.OnRetryListener, RefreshLayout.ChildScrollUpCallback, RefreshLayout.OnRefreshListener {
    private RefreshLayout refreshLayout;
    private AppBarLayout appBarLayout;
    private ImageView imgView;
    private TextView descView;
    private LinearLayout rewardLayout;
    private TextView rewardCountView;
    private ImageView remindSetView;
    private ImageView receiveSetView;
    private ImageView priorityBuyView;
    private TextView priceView;
    private TextView offerView;

    private LinearLayout pledgeLayout;
    private TextView pledgeView;
    private TextView pledgeFoldView;

    private PagerSlidingTabStrip tabStrip;
    private ViewPager contentPager;

    /**
     * Wraps the inflated layout so it can switch between content and an error page with retry. It
     * is created in onCreate because onCreateView needs it to wrap the layout.
     */
    private StatusLayoutManager stateLayout;

    /**
     * The latest successfully loaded info. It is null until the first load succeeds, which is why
     * click handlers check it.
     */
    private ProductStarInfo starInfo;
    private ProductGoldenContract.ProductGoldenPresenter presenter;

    private FrameLayout pledgeFoldLayout;

    private DefaultFragmentListAdapter pagerAdapter;
    /**
     * Last offset reported by the app bar: 0 when fully expanded and negative while collapsed.
     */
    private int verticalOffset;

    private ProductPayHelper buyHelper;
    private GroupTools groupTools;
    private ProductGoldenCurrentFragment currentFragment;
    private LoadingDialog2 loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateLayout = new StatusLayoutManager.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);
        // Created here rather than in lazyLoad because the presenter reads getContext() in its
        // constructor.
        presenter = new ProductGoldenPresenterImpl(this);
        buyHelper = new ProductPayHelper(getContext());
        buyHelper.setPurchaseListener(this);

        groupTools = new GroupTools(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The whole screen layout sits inside the status wrapper, so showErrorDefault and
        // showContent swap the entire page.
        View target = stateLayout.wrapLayoutDefault(R.layout.fragment_product_golden_top);
        refreshLayout = target.findViewById(R.id.refresh_layout);
        appBarLayout = target.findViewById(R.id.app_bar_layout);
        imgView = target.findViewById(R.id.img_iv);
        descView = target.findViewById(R.id.desc_tv);

        rewardLayout = target.findViewById(R.id.reward_ll);
        rewardCountView = target.findViewById(R.id.reward_count_tv);
        remindSetView = target.findViewById(R.id.remind_set_iv);
        receiveSetView = target.findViewById(R.id.receive_set_iv);

        priorityBuyView = target.findViewById(R.id.priority_buy_iv);
        priceView = target.findViewById(R.id.price_tv);
        offerView = target.findViewById(R.id.offer_tv);

        pledgeLayout = target.findViewById(R.id.pledge_ll);
        pledgeView = target.findViewById(R.id.pledge_tv);
        pledgeFoldLayout = target.findViewById(R.id.pledge_fold_fl);
        pledgeFoldView = target.findViewById(R.id.pledge_fold_tv);

        tabStrip = target.findViewById(R.id.tab_strip);
        contentPager = target.findViewById(R.id.content_vp);

        target.findViewById(R.id.reward_ll).setOnClickListener(this);
        target.findViewById(R.id.remind_ll).setOnClickListener(this);
        target.findViewById(R.id.mgs_receive_ll).setOnClickListener(this);
        target.findViewById(R.id.desc_detail_tv).setOnClickListener(this);
        target.findViewById(R.id.price_tv).setOnClickListener(this);
        // The price text acts as the buy button.
        target.findViewById(R.id.pledge_fold_fl).setOnClickListener(this);

        return target;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnChildScrollUpCallback(this);

        appBarLayout.addOnOffsetChangedListener(this);

        pagerAdapter = new DefaultFragmentListAdapter(getChildFragmentManager());

        // Kept in a field so that bindStarInfo can push data into it. It must exist before
        // presenter.execute() below, because the load result calls currentFragment.setData.
        currentFragment = new ProductGoldenCurrentFragment();
        pagerAdapter.addFragment(currentFragment, "本期服务");
        pagerAdapter.addFragment(new ProductGoldenHistoryFragment(), "往期服务");

        contentPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(contentPager);

        // The first load starts only after the pager and tabs are set up; refresh, retry and a
        // finished purchase call the same method.
        presenter.execute();
    }

    @Override
    public void onRetry() {
        presenter.execute();
    }

    @Override
    public void showStarInfo(ApiRequestResponse2<ProductStarInfo> response) {
        // Stops the refresh spinner on both success and failure, so a pull that ends in an error
        // does not keep spinning.
        refreshLayout.setRefreshing(false);
        if (response.hasException()) {
            // On failure the previous starInfo is kept but hidden behind the error page, and retry
            // reloads.
            stateLayout.showErrorDefault();
        } else {
            stateLayout.showContent();
            starInfo = response.getData();
            bindStarInfo();
        }
    }

    private void bindStarInfo() {
        // Redraws every header part from starInfo. Each optional part is hidden when empty, so a
        // reload that drops a field also removes its old view.
        ImageLoader.load(starInfo.getImg(), imgView, 2, R.drawable.shape_solid_gray_r2);
        descView.setText(starInfo.getDesc());
        showReceiveState();
        showRemindState();
        if (TextUtils.isEmpty(starInfo.getRenewIcon())) {
            priorityBuyView.setVisibility(View.GONE);
        } else {
            priorityBuyView.setVisibility(View.VISIBLE);
            ImageLoader.load(starInfo.getRenewIcon(), priorityBuyView, 0);
        }
        priceView.setText(starInfo.getCurPrice());

        if (TextUtils.isEmpty(starInfo.getOffer())) {
            offerView.setVisibility(View.GONE);
        } else {
            offerView.setVisibility(View.VISIBLE);
            offerView.setText(starInfo.getOffer());
        }
        if (starInfo.showPrize()) {
            rewardLayout.setVisibility(View.VISIBLE);
            if (starInfo.hasPrize()) {
                rewardCountView.setVisibility(View.VISIBLE);
                // Shown only when the prize entry is visible and hasPrize is true; otherwise the
                // count view is hidden while the entry stays.
                rewardCountView.setText(starInfo.getPrizeCount());
            } else {
                rewardCountView.setVisibility(View.GONE);
            }
        } else {
            rewardLayout.setVisibility(View.GONE);
        }

        // 承诺
        pledgeLayout.setVisibility(View.GONE);
        if (TextUtils.isEmpty(starInfo.getPledge())) {
            pledgeFoldLayout.setVisibility(View.GONE);
        } else {
            pledgeFoldLayout.setVisibility(View.VISIBLE);
            pledgeView.setText(starInfo.getPledge());
        }

        // Only the first period list is passed to the current tab. Each of its tj entries is first
        // marked with the group-buy flag from isIsBuy, so rows can reflect purchase state. An
        // empty list leaves the current tab's earlier data in place.
        List<ProductGoldenTopList> lists = starInfo.getList();
        if (!lists.isEmpty()) {
            ProductGoldenTopList tjList = lists.get(0);
            for (TjListItem tj : tjList.getTjs()) {
                tj.setIsGroupBuy(starInfo.isIsBuy());
            }
            currentFragment.setData(tjList);
        }
    }

    @Override
    public void showRemindState() {
        // Reads the flag from this fragment's own starInfo. The presenter calls this after it
        // flips its flag on success.
        remindSetView.setSelected(starInfo.isIsRemind());
    }

    @Override
    public void showReceiveState() {
        receiveSetView.setSelected(starInfo.isIsReceive());
    }

    @Override
    public void showLoadingDialog() {
        // A single dialog instance is reused across show and hide calls.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2();
        }
        loadingDialog.show(getChildFragmentManager(), null);
    }

    @Override
    public void hideLoadingDialog() {
        // Does nothing if the dialog was never shown.
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    public void setPresenter(ProductGoldenContract.ProductGoldenPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.reward_ll) {
            // Opens the server-given prize URL when there is one. Otherwise, including before any
            // load succeeds, it opens the local prize activity.
            if (starInfo != null && !TextUtils.isEmpty(starInfo.getPrizeUrl())) {
                IntentUtils.openUrl(getContext(), starInfo.getPrizeUrl());
            } else {
                startActivity(new Intent(getContext(), GoldenTopPrizeActivity.class));
            }
        } else if (id == R.id.remind_ll) {
            // Login is required first; the presenter ignores the toggle until its own info has
            // loaded.
            if (LoginChecker.ensureLoggedIn(getActivity()))
                presenter.toggleRemind();
        } else if (id == R.id.mgs_receive_ll) {
            if (LoginChecker.ensureLoggedIn(getActivity()) && starInfo != null)
                groupTools.toggleSmsPush(starInfo.getId(), "", starInfo.isIsReceive(), new GroupTools.Callback() {
                    @Override
                    public void onResult(boolean success, String msg) {
                        ToastUtil.with(getContext()).show(msg);
                        if (success) {
                            starInfo.setReceive(!starInfo.isIsReceive());
                            showReceiveState();
                        }
                    }
                });
        } else if (id == R.id.desc_detail_tv) {
            if (starInfo != null && !TextUtils.isEmpty(starInfo.getDescUrl())) {
                startActivity(CommonWebActivity.createIntent(getContext(), starInfo.getDescUrl()));
            }
        } else if (id == R.id.price_tv) {
            // Buying needs a logged-in user and loaded info; otherwise the click is ignored.
            if (!LoginChecker.ensureLoggedIn(getActivity()) || starInfo == null)
                return;

            // The confirmation text carries the price from starInfo. The single color in the array
            // is passed to SpanUtil along with it.
            String dialogContent = String.format("先到先得，助你稳健盈利<br>订购金顶服务需扣[%sV]", starInfo.getPrice());
            Spanned content = SpanUtil.createColoredText(dialogContent, new int[]{ContextCompat.getColor(getContext(), R.color.main_color)});
            new CommonTipsDialog.Builder(this)
                    .setContent(content)
                    .setLeftButton("取消", new CommonTipsDialog.OnTipsClickListener() {
                        @Override
                        public void onTipsClick(int which, CommonTipsDialog dialog) {
                            dialog.dismissAllowingStateLoss();
                        }
                    })
                    .setRightButton("确定", new CommonTipsDialog.OnTipsClickListener() {
                        @Override
                        public void onTipsClick(int which, CommonTipsDialog dialog) {
                            dialog.dismissAllowingStateLoss();
                            // The purchase starts only after confirmation. When it completes,
                            // onPurchased reloads the screen to show the new state.
                            buyHelper.purchaseWithDefault(getActivity(), "", starInfo.getId(), starInfo.getPrice());
                        }
                    })
                    .showDialog();
        } else if (id == R.id.pledge_fold_fl) {
            // Toggles the pledge body. The fold label's selected state and text follow, so they
            // always match whether the body is open.
            if (pledgeLayout.getVisibility() == View.VISIBLE) {
                pledgeLayout.setVisibility(View.GONE);
                pledgeFoldView.setSelected(false);
                pledgeFoldView.setText("服务承诺书");
            } else {
                pledgeLayout.setVisibility(View.VISIBLE);
                pledgeFoldView.setSelected(true);
                pledgeFoldView.setText("收起");
            }
        }
    }

    @Override
    public void onRefresh() {
        presenter.execute();
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout parent, @Nullable View child) {
        // Returning true blocks the refresh gesture. It is blocked whenever the content is not at
        // its top, so the pull scrolls the content instead.
        return !isContentAtTop();
    }

    /**
     * Defaults to true when there are no pages or the current page is not LazyLoadable, so only
     * the app bar offset decides. For example, an offset of -120 gives false even if the list is
     * at its top, and an offset of 0 with a list scrolled down also gives false.
     */
    private boolean isContentAtTop() {
        boolean atTop = true;
        if (pagerAdapter != null && pagerAdapter.getCount() != 0) {
            // Indexes the adapter's fragment list by the pager's current item, so the page order
            // must match the order of addFragment calls.
            Fragment f = pagerAdapter.getFragments().get(contentPager.getCurrentItem());
            if (f instanceof LazyLoadable) {
                LazyLoadable lazyLoadable = (LazyLoadable) f;
                atTop = lazyLoadable.isReady();
            }
        }

        return verticalOffset >= 0 && atTop;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        this.verticalOffset = verticalOffset;
    }

    @Override
    public void onPurchased(BstProductInfoItem infoItem) {
        // Reloads all info after a purchase so price, buy state and the tab rows are refreshed.
        presenter.execute();
    }
}
