/*
 * Shows the VIP product list. On lazyLoad it sets up a RecyclerView with a content delegate, asks
 * VipDataRepository for VIP info when the user is logged in, and wires pull-to-refresh to the same
 * request. onResult stores the VIP flag, payment text and payment link, then replaces the list
 * with the amount entry followed by the products. Item clicks reach onClick with the product in
 * the view tag; they open product details for VIPs, the recharge dialog for others, or a share
 * sheet.
 */
package com.lansator.bst.biz.product.newVip;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.biz.product.detail.GuideActivity;
import com.lansator.bst.common.selectMedia.widget.DividerDecoration;
import com.lansator.bst.model.product.NewVipInfo;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.PatchPrefs;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;

/**
 * VIP专区
 */

public class RebateFragment extends LazyLoadFragment implements View.OnClickListener, VipCallbacks.VipInfoCallback,
        RefreshLayout.OnRefreshListener {

    @BindView(R.id.vip_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.vip_refresh)
    RefreshLayout mVipRefresh;

    /**
     * Only the content delegate is added to this adapter.
     */
    DiffDelegateAdapter delegateAdapter = new DiffDelegateAdapter(false, null);

    VipDataRepository vipInfoLoader;

    /**
     * False until the first successful load, so taps before then take the recharge path.
     */
    boolean isVip;
    String payDesc;
    String payUrl;

    Dialog rechargeDialog;
    /**
     * Reused list that is cleared and refilled on each successful result.
     */
    ArrayList<Object> items = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rebate, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        vipInfoLoader = new VipDataRepository();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        VipContentDelegate delegate = new VipContentDelegate(this);
        delegateAdapter.delegateManager.addDelegate(delegate);
        mRecyclerView.setAdapter(delegateAdapter);
        int color = ContextCompat.getColor(getActivity(), R.color.transparent);
        int space = Math.round(ScreenUtil.dpToPx(getActivity(), 8.0F));
        // A transparent divider of 8 dp, rounded to whole pixels, spaces the cards apart.
        DividerDecoration dividerDecoration = new DividerDecoration(1, space, color);

        mRecyclerView.addItemDecoration(dividerDecoration);
        // Skipped when not logged in; the list then stays empty until a refresh succeeds.
        if (LoginChecker.ensureLoggedIn(getActivity()))
            vipInfoLoader.loadVipInfo(getActivity(), this);

        // The stored VIP flag defaults to false, so the guide screen opens on every lazyLoad until
        // true is stored under that key.
        Boolean value = (Boolean) PatchPrefs.getValue(getActivity(), "VIP", false);
        if (!value) {
            GuideActivity.start(getActivity(), "Guide");
        }

        mVipRefresh.setOnRefreshListener(this);
        mVipRefresh.setOnChildScrollUpCallback(new RefreshLayout.ChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(RefreshLayout parent, View child) {
                return canScrollUp();
            }
        });
    }


    /**
     * Direction -1 checks upward scrolling. With no list it answers true, the same answer as a
     * list that is not at its top.
     */
    private boolean canScrollUp() {
        if (mRecyclerView != null) {
            return ViewCompat.canScrollVertically(mRecyclerView, -1);
        }
        return true;
    }
    @Override
    public void onClick(View v) {
        // Tags are set by VipContentDelegate. Any other tag leaves data null, and both cases then
        // return early.
        ProductListItem tag = null;
        if (v.getTag() instanceof ProductListItem)
            tag = (ProductListItem) v.getTag();

        ProductListItem data = tag;
        switch (v.getId()) {
            case R.id.vip_content_view://查看详情
                if (data == null) return;
                if (isVip) {
                    // The product id string is parsed to an int for the detail intent.
                    Intent intent = BstProductDetailActivity.createIntent(getActivity(), Integer.parseInt(data.getProductId()));
                    getActivity().startActivity(intent);
                } else {
                    // Non-VIP users must be logged in before the recharge dialog is shown.
                    if (!LoginChecker.ensureLoggedIn(getActivity())) return;
                    showRechargeDialog();
                }
                break;
            case R.id.vip_share_tv:
                if (data == null) return;
                // The share text, image and link all come from the tapped item.
                ShareFragment fragment1 = ShareFragment.newInstanceWithMedia(data.getProductName(),
                        data.getProductDesc(),
                        data.getShareImg(),
                        data.getShareUrl(),
                        new int[]{0, 1}
                );
                fragment1.show(getChildFragmentManager(), "shareMode_Fragment");
                break;
        }
    }

    @Override
    public void onResult(boolean success, String message, NewVipInfo model) {
        // Stopped on failure too, so a failed pull does not leave the spinner running; on failure
        // the fields and the list stay unchanged.
        mVipRefresh.setRefreshing(false);
        if (success) {
            isVip = model.isIs_vip();
            payDesc = model.getPay_desc();

            payUrl = model.getPay_url();
            items.clear();
            // Order matters: the amount entry comes first, then each product. An amount and three
            // products give four items.
            items.add(model.getAmount());
            items.addAll(model.getProduct());
            // Clearing before appending replaces the list instead of adding to it.
            delegateAdapter.clearItems();
            delegateAdapter.appendItems(items);
        }
    }


    private void showRechargeDialog() {
        // Built once and reused; the window is sized to full width and content height only at
        // creation.
        if (rechargeDialog == null) {
            rechargeDialog = new Dialog(getActivity(), R.style.AlertDialogStyle);
            rechargeDialog.setContentView(R.layout.dialog_vip_recharge);
            Window window = rechargeDialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // With the zero padding above, the dialog spans the full width.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);

            rechargeDialog.show();
        } else
            rechargeDialog.show();

        // Listeners and the message are set on every call, so the dialog shows the latest payDesc,
        // and confirm reads payUrl when clicked.
        rechargeDialog.findViewById(R.id.tv_buy_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rechargeDialog.dismiss();
            }
        });
        rechargeDialog.findViewById(R.id.tv_buy_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rechargeDialog.dismiss();
                IntentUtils.openUrl(getActivity(), payUrl);
            }
        });
        ((TextView) rechargeDialog.findViewById(R.id.vip_message_tv)).setText(payDesc);
    }

    @Override
    public void onRefresh() {
        // Same request as lazyLoad; onResult ends the refresh indicator.
        if (LoginChecker.ensureLoggedIn(getActivity()))
            vipInfoLoader.loadVipInfo(getActivity(), this);
    }
}
