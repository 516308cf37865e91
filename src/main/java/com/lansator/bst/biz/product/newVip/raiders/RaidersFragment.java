/*
 * Shows the page of RaidersListBean rows in a pull-to-refresh list and acts as the listener for
 * loading, purchase, SMS dialog and refresh callbacks. Setup waits for lazyLoad: it creates the
 * pay helper, loading dialog and data repository, then starts the first load. Each load result
 * replaces every row in the adapter. Taps from the nested delegates are routed through onClick by
 * view id, using the bean stored in the view's tag. A successful purchase or SMS subscription
 * triggers a fresh load.
 */
package com.lansator.bst.biz.product.newVip.raiders;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.newVip.VipCallbacks;
import com.lansator.bst.biz.product.newVip.VipDataRepository;
import com.lansator.bst.biz.sms.SmsPushDialog;
import com.lansator.bst.model.raiders.GroupBean;
import com.lansator.bst.model.raiders.ProductBean;
import com.lansator.bst.model.raiders.RaidersModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.ProductPayHelper;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog3;
import com.lansator.sportsapp.widget.RefreshLayout;

/**
 * 夺宝奇兵
 */
public class RaidersFragment extends LazyLoadFragment implements View.OnClickListener,
        SmsPushDialog.OnReceiveListener, VipCallbacks.RaidersCallback, ProductPayHelper.PurchaseListener,
        RefreshLayout.OnRefreshListener {

    @BindView(R.id.RaidersView)
    RecyclerView RaidersView;
    @BindView(R.id.mRaidersRefresh)
    RefreshLayout mRaidersRefresh;
    /**
     * Created with the fragment, but its delegate is added only in setupRecyclerView.
     */
    DiffDelegateAdapter adapter = new DiffDelegateAdapter(false, null);
    LoadingDialog3 progressDialog;
    VipDataRepository infoPresenter;
    ProductPayHelper payPresenter;

    SmsPushDialog smsDialog;
    String mobile;
    String smsCode;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_raiders, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        payPresenter = new ProductPayHelper(getActivity());
        payPresenter.setPurchaseListener(this);

        progressDialog = new LoadingDialog3(getActivity());
        setupRecyclerView();

        infoPresenter = new VipDataRepository();
        // The dialog is dismissed in onResult whatever the outcome.
        progressDialog.show();
        infoPresenter.loadRaiders(getActivity(), this);

        mRaidersRefresh.setOnRefreshListener(this);
        // Pull-to-refresh only starts when the list is scrolled to the top.
        mRaidersRefresh.setOnChildScrollUpCallback(new RefreshLayout.ChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(RefreshLayout parent, View child) {
                return canScrollUp();
            }
        });
    }

    private boolean canScrollUp() {
        if (RaidersView != null) {
            // A direction of -1 asks whether the list can still scroll toward its start.
            return ViewCompat.canScrollVertically(RaidersView, -1);
        }
        // With no list bound, reporting true stops the refresh layout from treating the page as at
        // the top.
        return true;
    }

    /**
     * 设置recyclerView
     */
    private void setupRecyclerView() {
        RaidersView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.delegateManager.addDelegate(new RaidersDelegate(getActivity(), this));
        RaidersView.setAdapter(adapter);
    }

    /**
     * 加载页面数据回调
     */
    @Override
    public void onResult(boolean success, String message, RaidersModel model) {
        // Refresh and loading indicators stop on failure too, but failed or empty results leave
        // the current rows in place.
        mRaidersRefresh.setRefreshing(false);
        progressDialog.dismiss();
        if (success && model != null) {
            adapter.clearItems();
            adapter.appendItems(model.getList());
        }
    }

    /**
     * Receives taps from both nested delegates: raiders_buy_view carries a GroupBean tag set in
     * RaidersDelegate.addGroups, and is_buy_tv carries a ProductBean tag set in
     * RaidersItemDelegate.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.raiders_buy_view:
                //立即订阅
                GroupBean bean = (GroupBean) v.getTag();
                //一键购买
                FragmentActivity activity = getActivity();
                // Purchase starts only from an AppCompatActivity host; otherwise the tap does
                // nothing and no dialog is shown.
                if (activity instanceof AppCompatActivity) {
                    progressDialog.show();
                    payPresenter.purchaseWithDefault(getActivity(), "", bean.getGroup_id(), bean.getPrice());
                }
                break;
            case R.id.is_buy_tv:
                //是否订阅
                ProductBean productBean = (ProductBean) v.getTag();
                showSmsDialog(productBean);
                break;
            default:
        }
    }

    /**
     * Both branches open the same tagged dialog. The first argument is false when the product is
     * already being received and true when it is not, and the SMS code is cleared each time.
     */
    private void showSmsDialog(ProductBean bean) {
        if (bean.isReceive()) {
            smsCode = "";
            smsDialog = SmsPushDialog.newInstance(false, bean.getProduct_id(), mobile, smsCode);
            smsDialog.setListener(this);
            smsDialog.show(getChildFragmentManager(), "mSetSMSDialog");
        } else {
            smsCode = "";
            smsDialog = SmsPushDialog.newInstance(true, bean.getProduct_id(), mobile, smsCode);
            smsDialog.setListener(this);
            smsDialog.show(getChildFragmentManager(), "mSetSMSDialog");
        }
    }

    @Override
    public void onPurchased(BstProductInfoItem item) {
        progressDialog.dismiss();
        // Reloads so that bought groups switch to their bought layout.
        infoPresenter.loadRaiders(getActivity(), this);
    }

    @Override
    public void onRefresh() {
        infoPresenter.loadRaiders(getActivity(), this);
    }

    @Override
    public void onReceived(ABaseModel result) {
        // A null result is ignored; code 0 means success and reloads the list, and any other code
        // shows the server's error message.
        if (result == null) return;
        if (result.getCode() == 0) {
            progressDialog.show();
            infoPresenter.loadRaiders(getActivity(), this);
        } else {
            ToastUtil.getInstance(getActivity()).showToast(result.getErrMsg());
        }
    }
}
