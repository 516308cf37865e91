/*
 * Hosts the daily-discount list and handles its actions: loading, pull-to-refresh, SMS
 * subscription, sharing and group purchase. lazyLoad wires up the adapter, the pay helper and the
 * repository, then starts the first load. The repository answers in onResult, which replaces the
 * list. Clicks from both delegates arrive in onClick, which tells them apart by view id and reads
 * the bound model from the view's tag. A successful purchase or SMS receipt calls
 * loadEveryDayDiscount again, so the list is refreshed through onResult.
 */
package com.lansator.bst.biz.product.newVip.discount;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.guess.NullDataAdapter;
import com.lansator.bst.biz.product.newVip.VipCallbacks;
import com.lansator.bst.biz.product.newVip.VipDataRepository;
import com.lansator.bst.biz.sms.SmsPushDialog;
import com.lansator.bst.model.vip.EveryDayDiscountGroup;
import com.lansator.bst.model.vip.EveryDayDiscountModel;
import com.lansator.bst.model.vip.EveryDayDiscountProduct;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ask.fragment.ShowTipsDialog;
import com.lansator.sportsapp.biz.ballkingpage.other.ProductPayHelper;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog3;
import com.lansator.sportsapp.widget.RefreshLayout;

public class EveryDayDiscountFragment extends LazyLoadFragment implements View.OnClickListener,
        SmsPushDialog.OnReceiveListener, VipCallbacks.EveryDayDiscountCallback, ProductPayHelper.PurchaseListener, RefreshLayout.OnRefreshListener {


    @BindView(R.id.EveryDayDiscountRecycler)
    RecyclerView mEveryDayDiscountRecycler;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    /**
     * Outer adapter. Its delegates are added in lazyLoad, not at construction.
     */
    DiffDelegateAdapter adapter = new DiffDelegateAdapter(false, null);
    LoadingDialog3 loadingDialog;
    VipDataRepository presenter;

    ProductPayHelper ballKingPresenter;

    /**
     * sourceId is passed to the SMS dialog as it stands. verifyCode is reset to an empty string
     * before each dialog.
     */
    String sourceId, verifyCode;

    /**
     * Last successful response, kept for the VIP check, the pay text and the pay URL. It is null
     * until the first success.
     */
    EveryDayDiscountModel discountModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_every_day_discount, container, false);
        ButterKnife.bind(EveryDayDiscountFragment.this, view);
        return view;
    }


    @Override
    public void lazyLoad() {
        // All setup happens here rather than in onCreateView, so nothing below exists until the
        // fragment is first lazily loaded. onResult and onClick rely on loadingDialog and
        // presenter created here.
        super.lazyLoad();
        ballKingPresenter = new ProductPayHelper(getActivity());
        ballKingPresenter.setPurchaseListener(this);
        loadingDialog = new LoadingDialog3(getActivity());

        mEveryDayDiscountRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The fragment itself is the click listener passed into both delegates, so product and
        // group clicks come back to onClick.
        adapter.delegateManager.addDelegate(new EveryDayDiscountDelega(getActivity(), this));
        adapter.delegateManager.addDelegate(new NullDataAdapter());
        mEveryDayDiscountRecycler.setAdapter(adapter);
        presenter = new VipDataRepository();
        // First load. The result arrives in onResult.
        presenter.loadEveryDayDiscount(getActivity(), this);

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnChildScrollUpCallback(new RefreshLayout.ChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(RefreshLayout refreshLayout, View target) {
                // The refresh gesture checks the list's scroll position, so pulling starts a
                // refresh only when the list is at its top.
                return EveryDayDiscountFragment.this.canChildScrollUp();
            }
        });


    }


    @Override
    public void onResult(boolean success, String message, EveryDayDiscountModel model) {
        // Dismissed on every result, success or failure, because the purchase and SMS paths show
        // it before reloading.
        loadingDialog.dismiss();
        mRefreshLayout.setRefreshing(false);
        // On failure the message is ignored and the current items stay.
        if (success) {
            this.discountModel = model;
            adapter.clearItems();
            // An empty list becomes a single string item so another registered delegate can draw
            // the empty state. EveryDayDiscountDelega accepts only ListBean.
            if (model.getList().size() > 0) {
                adapter.appendItems(model.getList());
            } else {
                adapter.addItem("NULL");
            }

        }

    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        // Each branch casts the tag to the type its delegate stored: a product for subclass_tv and
        // vip_share_tv, and a group for raiders_buy_view.
        if (id == R.id.subclass_tv) {
            showSmsDialog((EveryDayDiscountProduct) v.getTag());
        } else if (id == R.id.vip_share_tv) {
            EveryDayDiscountProduct discountGroup1 = (EveryDayDiscountProduct) v.getTag();
            // Sharing needs a logged-in user, a share URL and VIP status. While discountModel is
            // still null the VIP check is skipped.
            if (!LoginChecker.ensureLoggedIn(getActivity())) {
                return;
            }
            if (TextUtils.isEmpty(discountGroup1.getShare_url())) {
                return;
            }
            if (discountModel != null && !discountModel.isIs_vip()) {
                showPayTips();
                return;
            }
            ShareFragment fragment = ShareFragment.newInstanceWithMedia(
                    discountGroup1.getShare_title(),
                    discountGroup1.getShare_desc(),
                    discountGroup1.getShare_img(),
                    discountGroup1.getShare_url(),
                    new int[]{0, 1});
            // The tag includes the share URL, so each product's share dialog gets its own fragment
            // tag. commitAllowingStateLoss lets the commit go ahead even after state is saved.
            getChildFragmentManager().beginTransaction().add(fragment, "shareDialog" + discountGroup1.getShare_url()).commitAllowingStateLoss();
        } else if (id == R.id.raiders_buy_view) {
            EveryDayDiscountGroup discountGroup = (EveryDayDiscountGroup) v.getTag();
            // A purchase goes ahead only when the host is an AppCompatActivity. The loading dialog
            // shown next is dismissed in onPurchased.
            if (!(getActivity() instanceof AppCompatActivity)) {
                return;
            }
            loadingDialog.show();
            ballKingPresenter.purchaseWithDefault(getActivity(), "", discountGroup.getGroup_id(), discountGroup.getPrice());
        }
    }

    private void showPayTips() {
        // Reached only after onClick has checked that discountModel is non-null.
        String mPayTips = discountModel.getPay_desc();
        final ShowTipsDialog dialog = ShowTipsDialog.show(getActivity(), getChildFragmentManager(), "", mPayTips);
        // show may return null, in which case no listener is attached.
        if (dialog == null) return;
        dialog.setOnTipsActionListener(new ShowTipsDialog.OnTipsActionListener() {
            @Override
            public void onConfirm() {
                // Confirm opens the pay URL in the web activity and closes the dialog. Cancel only
                // closes it.
                startActivity(CommonWebActivity.createIntent(getActivity(), discountModel.getPayUrl()));
                dialog.dismissAllowingStateLoss();
            }

            @Override
            public void onCancel() {
                dialog.dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onPurchased(BstProductInfoItem data) {
        loadingDialog.dismiss();
        // A null result means no purchase, so the list is not reloaded.
        if (data != null) {
            presenter.loadEveryDayDiscount(getActivity(), EveryDayDiscountFragment.this);
        }
    }


    private void showSmsDialog(EveryDayDiscountProduct product) {
        // Both branches are the same except the first argument: false when the product is already
        // received, true when it is not.
        if (product.isReceive()) {
            verifyCode = "";
            smsDialog =
                    SmsPushDialog.newInstance(false, product.getProduct_id(), sourceId, verifyCode);
            smsDialog.setListener(this);
            smsDialog.show(getChildFragmentManager(), "mSetSMSDialog");

        } else {
            verifyCode = "";
            smsDialog =
                    SmsPushDialog.newInstance(true, product.getProduct_id(), sourceId, verifyCode);
            smsDialog.setListener(this);
            smsDialog.show(getChildFragmentManager(), "mSetSMSDialog");
        }
    }

    @Override
    public void onReceived(ABaseModel data) {
        if (data == null) {
            return;
        }
        // Code 0 counts as success and triggers a reload. Any other code opens the pay page and
        // shows the server's message.
        if (data.getCode() == 0) {
            loadingDialog.show();
            presenter.loadEveryDayDiscount(getActivity(), EveryDayDiscountFragment.this);
        } else {
            startActivity(CommonWebActivity.createIntent(getActivity(), discountModel.getPayUrl()));
            ToastUtil.getInstance(getActivity()).show(data.getErrMsg());
        }

    }


    SmsPushDialog smsDialog;

    public boolean canChildScrollUp() {
        if (mEveryDayDiscountRecycler != null) {
            // Direction -1 asks whether the list can still scroll toward its top.
            return ViewCompat.canScrollVertically(mEveryDayDiscountRecycler, -1);
        }
        // With no list, it reports that it can scroll, so the refresh gesture does not start.
        return true;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads without the loading dialog, and onResult stops the spinner.
        presenter.loadEveryDayDiscount(getActivity(), EveryDayDiscountFragment.this);
    }
}
