/*
 * Shows a promotion package with its per-day tip groups, and offers actions to buy the package or
 * single tips and to toggle message receiving and reminders. onCreate sets up a list adapter with
 * head, buy and no-buy delegates, shows the loading dialog and asks ExpertPresenter.loadDetail for
 * the groupId from the intent. onDetailLoaded clears and refills the list. Row clicks reach
 * onClick, which stores the view tag as selectedGroup or selectedTj and dispatches by view id. A
 * package is bought through PayPointFragment, whose confirm click returns in onCallback, and
 * single tips through ProductPayHelper. onPurchased, a successful onPromotionResult and pull to
 * refresh all reload with the same groupId.
 */
package com.lansator.bst.biz.product.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.product.promotion.ExpertPresenter;
import com.lansator.bst.biz.product.promotion.PromotionListener;
import com.lansator.bst.biz.product.win.PayPointFragment;
import com.lansator.bst.model.product.GroupDetailModel;
import com.lansator.bst.model.product.PromotionDetailModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.ProductPayHelper;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.TopBarHelper;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

public class PromotionDetailActivity extends BaseActivity implements View.OnClickListener, PromotionListener.GroupDetailListener, PromotionListener.PromotionResultListener, ProductPayHelper.PurchaseListener, Callback<View>, RefreshLayout.OnRefreshListener {


    @BindView(R.id.RefreshLayout)
    RefreshLayout mRefreshLayout;//刷新view
    @BindView(R.id.promotion_detail_view)
    RecyclerView mPromotionRecyclerView;//内容详情view
    @BindView(R.id.detail_tool_bar)
    Toolbar mToolBar;//标题
    TopBarHelper toolBarHelper;
    ProductPayHelper buyPresenter; //付款
    LoadingDialog loadingDialog;//加载中对话框
    ExpertPresenter promotionPresenter;//推广接口
    /**
     * Read once from the intent in onCreate and reused by every load and setting update.
     */
    String groupId;
    public static final String EXTRA_GROUP_ID = "groupId";
    /**
     * Set only by a successful load, so it keeps the previous package when a later load fails.
     */
    GroupDetailModel detail;//套餐详情
    /**
     * Comes only from a clicked view's tag and is separate from detail, so the package actions
     * depend on which row was last tapped.
     */
    GroupDetailModel selectedGroup;
    GroupDetailModel.TjsBean.TjBean selectedTj;
    private DiffDelegateAdapter adapter;//适配器

    /**
     * Packs the id under EXTRA_GROUP_ID, which onCreate reads back.
     */
    public static Intent createIntent(Context context, String groupId) {
        Intent intent = new Intent(context, PromotionDetailActivity.class);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_promotion_detail);
        ButterKnife.bind(this);
        toolBarHelper = new TopBarHelper(this, mToolBar, true);

        groupId = getIntent().getStringExtra(EXTRA_GROUP_ID);//套餐id
        buyPresenter = new ProductPayHelper(this);
        buyPresenter.setPurchaseListener(this);
        loadingDialog = new LoadingDialog(this);

        promotionPresenter = new ExpertPresenter();
        adapter = new DiffDelegateAdapter(false, null);
        mPromotionRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The head delegate receives this activity twice, and the buy delegate receives it as the
        // click listener for the nested price buttons.
        adapter.delegateManager.addDelegate(new PromotionDetailHeadAdapter(this, this));
        adapter.delegateManager.addDelegate(new PromotionDetailBuyAdapter(this));
        adapter.delegateManager.addDelegate(new PromotionDetailNoBuyAdapter());
        mPromotionRecyclerView.setAdapter(adapter);

        // The dialog is shown before the first load, and onDetailLoaded dismisses it whether the
        // load succeeds or fails.
        loadingDialog.show();
        //获取数据
        promotionPresenter.loadDetail(this, groupId, this);
        mRefreshLayout.setOnRefreshListener(this);
        // A pull starts only when the list cannot scroll further up, as decided by canScrollUp.
        mRefreshLayout.setOnChildScrollUpCallback(new RefreshLayout.ChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(RefreshLayout parent, View child) {
                return PromotionDetailActivity.this.canScrollUp();

            }
        });
    }

    @Override
    public void onDetailLoaded(boolean success, String message, GroupDetailModel data) {
        loadingDialog.dismiss();
        mRefreshLayout.setRefreshing(false);
        // The list is cleared before success is checked, so a failed load leaves the list empty
        // while detail keeps its earlier value.
        adapter.clearItems();
        if (success && data != null) {
            detail = data;
            toolBarHelper.setTitleText(data.getTitle());//设置标题

            // The package model goes first, then one item per day group, which the delegates pick
            // up by type and status.
            adapter.addItem(data);
            List<GroupDetailModel.TjsBean> tjs = data.getTjs();

            adapter.appendItems(tjs);

            mPromotionRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPromotionRecyclerView.smoothScrollBy(0, 0);
                }
            },800);
        }

    }


    @Override
    public void onClick(View view) {
        // A click whose tag is neither type leaves both selections as they were, so later actions
        // use the last tapped group or tip.
        if (view.getTag() instanceof GroupDetailModel) {
            selectedGroup = (GroupDetailModel) view.getTag();
        } else if (view.getTag() instanceof GroupDetailModel.TjsBean.TjBean) {
            selectedTj = (GroupDetailModel.TjsBean.TjBean) view.getTag();
        }
        int id = view.getId();
        if (id == R.id.pay_promotion_detail_view) {// 套餐
            if (selectedGroup == null) return;

            // For example, cur_price 30 passes "30" to the fragment. Because this activity is its
            // listener, the confirm click comes back through onCallback.
            if (!selectedGroup.isIs_buy()) {
                PayPointFragment fragment = PayPointFragment.newInstance("" + selectedGroup.getCur_price(), 0);
                fragment.setListener(this);
                fragment.show(getSupportFragmentManager(), "PayPointFragment");
            } else {
                ToastUtil.with(this).show("已经购买过该套餐");
            }
            return;
        }
        if (id == R.id.price_tv) {// 方案
            if (selectedTj == null) return;
            // The pay type and product id are set on the helper before buyWithTicket. That call
            // receives the tip's ids, title and price as text.
            buyPresenter.setPayType(2)
                    .setProductId(selectedTj.getProduct_id());
            buyPresenter.buyWithTicket("1", selectedTj.getProduct_id(), selectedTj.getMsg_id(), selectedTj.getAgainst(), String.valueOf(selectedTj.getPrice()), getSupportFragmentManager());
            return;

        }
        if (id == R.id.set_msg_ll) {//消息接收
            if (selectedGroup != null) {
                loadingDialog.show();
                String isReceive;
                // Receiving is currently on, so "2" is sent, and "1" is sent when it is off. The
                // result arrives in onPromotionResult.
                if (selectedGroup.isIs_receive()) {
                    isReceive = "2";
                } else {
                    isReceive = "1";
                }
                promotionPresenter.updateReceive(this, groupId, isReceive, this);
            }
            return;

        }
        if (id == R.id.receiveTjGroup_tv) { //提醒
            if (selectedGroup != null) {
                loadingDialog.show();
                String isRe;
                // Same toggle for reminders: "2" turns an active reminder off and "1" turns it on.
                if (selectedGroup.isIs_remind()) {
                    isRe = "2";
                } else {
                    isRe = "1";
                }
                promotionPresenter.updateRemind(this, groupId, isRe, this);
            }
        }


    }

    @Override
    public void onPromotionResult(boolean success, String message, PromotionDetailModel data) {
        // Closes the dialog opened by a setting toggle. On failure the server message is toasted
        // and the current list stays.
        loadingDialog.dismiss();
        if (success) {
            promotionPresenter.loadDetail(this, groupId, this);
        } else {
            ToastUtil.with(this).show(message);
        }
    }

    @Override
    public void onPurchased(BstProductInfoItem product) {
        // Reloads so that the bought tip is redrawn with its new status.
        promotionPresenter.loadDetail(this, groupId, this);
    }

    @Override
    public void onCallback(View view) {
        if (view.getId() == R.id.determine) {
            if (detail == null) {
                return;
            }
            // Uses the last loaded detail rather than selectedGroup: its buy_url with "?"
            // appended, its id and its current price. Nothing happens before the first successful
            // load.
            buyPresenter.purchaseWithDefault(this, detail.getBuy_url() + "?", detail.getId(), detail.getCur_price());

        }

    }

    /**
     * Direction -1 asks whether the list can scroll toward its top. A missing list returns true,
     * which blocks the pull.
     */
    public boolean canScrollUp() {
        if (mPromotionRecyclerView != null) {
            return ViewCompat.canScrollVertically(mPromotionRecyclerView, -1);
        }

        return true;
    }

    @Override
    public void onRefresh() {
        // Pull to refresh reloads, and onDetailLoaded stops the spinner.
        promotionPresenter.loadDetail(this, groupId, this);
    }
}
