/*
 * Shows the limited-time discounted hot products as a refreshable list and drives the buy and
 * share flows for them. lazyLoad wires the refresh layout, creates the loading dialog, repository
 * and adapter, and requests data; the repository answers through onResult(HotProductModel), which
 * fills the list or shows the empty or error state. Clicks from rows arrive in onClick: buy asks
 * for confirmation and sends a purchase request whose answer comes back in onResult(ABaseModel),
 * and share either opens a share sheet or asks non-VIP users to pay. The last loaded model and the
 * product id of the last buy tap are kept in fields, because the share and payment steps read them
 * later. Clicks, refresh and purchase results all use objects created in lazyLoad, so it has to
 * run first.
 */
package com.lansator.bst.biz.product.newVip.discount;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.lansator.bst.biz.product.newVip.VipCallbacks;
import com.lansator.bst.biz.product.newVip.VipDataRepository;
import com.lansator.bst.common.selectMedia.widget.DividerDecoration;
import com.lansator.bst.model.vip.HotProductBean;
import com.lansator.bst.model.vip.HotProductModel;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ask.fragment.ShowTipsDialog;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog3;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;

/**
 * Describe-限时打折的热销专家
 */
public class HotProductDiscountFragment extends LazyLoadFragment
        implements View.OnClickListener, VipCallbacks.HotProductCallback,
        VipCallbacks.BaseResultCallback, RefreshLayout.OnRefreshListener {
    @BindView(R.id.hot_recycler_view)
    RecyclerView mHotRecyclerView;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    ArrayList<Object> items=new ArrayList<>();
    DiffDelegateAdapter adapter;
    /**
     * Does the network work; each request passes this fragment as the callback.
     */
    VipDataRepository presenter;

    Dialog buyTipsDialog;
    /**
     * Last successful load result; supplies the VIP flag, payment description and payment URL, and
     * stays null until the first load succeeds.
     */
    HotProductModel hotProductModel;
    /**
     * Id of the product whose buy button was tapped last; appended to the payment URL when the
     * purchase result asks for payment.
     */
    String productId;
    LoadingDialog3 loadingDialog;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hot_product, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        mRefreshLayout.setOnRefreshListener(this);
        // Stops pull-to-refresh from starting while the list can still scroll up.
        mRefreshLayout.setOnChildScrollUpCallback(new RefreshLayout.ChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(RefreshLayout parent, View child) {
                return HotProductDiscountFragment.this.canChildScrollUp();
            }
        });
        loadingDialog =new LoadingDialog3(getActivity());
        presenter=new VipDataRepository();
        adapter = new DiffDelegateAdapter(false,null);
        mHotRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        int space = Math.round(ScreenUtil.dpToPx(getContext(),8f));
        // Space between rows is 8dp converted to pixels and rounded.
        mHotRecyclerView.addItemDecoration(new DividerDecoration(1,space,0));
        adapter.delegateManager.addDelegate(new HotProductOuterDelega(this,getActivity()));
        mHotRecyclerView.setAdapter(adapter);
        multipleStatusView.setOnRetryClickListener(this);
        multipleStatusView.showLoading();
        // A loading state is shown first; onResult replaces it with content, empty or error.
        presenter.loadHotProduct(getActivity(), this);
    }

    @Override
    public void onResult(boolean success, String message, HotProductModel model) {
        // Ends the refresh spinner on every outcome, whether the load came from pull-to-refresh,
        // the retry button or a reload after buying.
        mRefreshLayout.setRefreshing(false);
        if(success){
            this.hotProductModel=model;
            if (model.getList().size()>0){
                multipleStatusView.showContent();
                // Both the local list and the adapter are emptied before appending, so a reload
                // replaces the rows rather than adding to them.
                items.clear();
                items.addAll(model.getList());
                adapter.clearItems();
                adapter.appendItems(items);
            }else{
                multipleStatusView.showEmpty();
            }
        }else{
            multipleStatusView.showError();
        }
    }
    public boolean canChildScrollUp() {
        if (mHotRecyclerView != null) {
            // Direction -1 checks whether the list can scroll toward its top.
            return ViewCompat.canScrollVertically(mHotRecyclerView, -1);
        }
        // Reports scrollable when the list is not bound yet, which keeps a refresh from starting
        // then.
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The retry view of the error state, registered with setOnRetryClickListener.
        if (id == R.id.default_load_error_text) {
            multipleStatusView.showLoading();
            presenter.loadHotProduct(getActivity(), this);
        } else if (id == R.id.buy_tv) {
            if (!LoginChecker.ensureLoggedIn(getActivity())){
                return;
            }
            final HotProductBean product = (HotProductBean) v.getTag();
            // Stored because the payment URL built in onResult(ABaseModel) needs it after the
            // dialog and request complete.
            productId = product.getProduct_id();
            showBuyDialog(product);
        } else if (id == R.id.share_tv) {
            final HotProductBean product1 = (HotProductBean) v.getTag();
            if (!LoginChecker.ensureLoggedIn(getActivity()))
                return;
            if (TextUtils.isEmpty(product1.getShare_url()))
                return;
            // Only a loaded model that says the user is not VIP leads to the payment tip; if the
            // model is still null the share sheet opens.
            if (hotProductModel!=null&&!hotProductModel.isIs_vip()){
                showPayTipsDialog();
            }else{
                ShareFragment fragment = ShareFragment.newInstanceWithMedia(product1.getShare_title(), product1.getShare_desc(),
                        product1.getShare_img(), product1.getShare_url(), new int[]{0, 1});
                // The tag includes the share URL, so each product gets its own fragment tag.
                getChildFragmentManager().beginTransaction().add(fragment, "shareDialog" + product1.getShare_url()).commitAllowingStateLoss();
            }
        }
    }

    public void showBuyDialog(final HotProductBean product){
        // The dialog is built and sized once, full width and wrapping its content, then reused;
        // its text and listeners are set again on every call so confirm acts on the product just
        // tapped.
        if(buyTipsDialog == null){
            buyTipsDialog = new Dialog(getActivity(), R.style.AlertDialogStyle);
            buyTipsDialog.setContentView(R.layout.dialog_buytips);
            Window w = buyTipsDialog.getWindow();
            View decorView = w.getDecorView();
            decorView.setPadding(0,0,0,0);
            WindowManager.LayoutParams lp = w.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            w.setAttributes(lp);
            buyTipsDialog.show();
        }else{
            buyTipsDialog.show();
        }
        TextView tv_message = (TextView) buyTipsDialog.findViewById(R.id.tv_message);

        // Message is name, a tab, the current price followed by "V", then the description on a new
        // line.
        tv_message.setText(product.getProduct_name()+"\t"+product.getNow_price()+"V\n"+product.getProduct_desc());
        buyTipsDialog.findViewById(R.id.tv_buy_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyTipsDialog.dismiss();
            }
        });
        TextView tv_buy_confirm = (TextView) buyTipsDialog.findViewById(R.id.tv_buy_confirm);

        tv_buy_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyTipsDialog.dismiss();
                loadingDialog.show();
                // The repository reports back through onResult(ABaseModel), which also dismisses
                // the loading dialog shown here.
                presenter.requestRaidersAction(getActivity(),product.getProduct_id(),product.getCount(), HotProductDiscountFragment.this);
            }
        });
    }
    /**
     * 展示热销专家提示成为会员的dialog
     */
    private void showPayTipsDialog() {
        final ShowTipsDialog tipsDialog = ShowTipsDialog.show(getActivity(), getChildFragmentManager(), "提示", hotProductModel.getPay_desc());
        // ShowTipsDialog.show can return null, in which case no listener is attached.
        if (tipsDialog == null) {
            return;
        }
        tipsDialog.setOnTipsActionListener(new ShowTipsDialog.OnTipsActionListener() {
            @Override
            public void onConfirm() {
                startActivity(CommonWebActivity.createIntent(getActivity(), hotProductModel.getPay_url()));
                tipsDialog.dismissAllowingStateLoss();
            }

            @Override
            public void onCancel() {
                tipsDialog.dismissAllowingStateLoss();
            }
        });
    }
    @Override
    public void onResult(boolean success, String message, ABaseModel model) {
        // The loading dialog shown on confirm is closed whatever the outcome; a failed request or
        // a null model ends here with no message.
        loadingDialog.dismiss();
        if(success && model != null){
            ToastUtil.getInstance(getActivity()).showToast(model.getMsg());
            // Code 0 reloads the list so the row shows its bought state; code 30002 opens the
            // payment page.
            if(model.getCode() == 0){
                presenter.loadHotProduct(getActivity(), this);
            }else if(model.getCode() == 30002){    //跳转到支付页面
                if (hotProductModel==null)
                    return;
                // For example, with productId "12" this opens the payment URL followed by
                // "?productId=12&flag=bk".
                Intent intent = CommonWebActivity.createIntent(getActivity(), hotProductModel.getPay_url()+"?productId="+productId+"&flag="+"bk");
                startActivity(intent);
            }
        }
    }
    @Override
    public void onRefresh() {
        presenter.loadHotProduct(getActivity(), this);
    }
}
