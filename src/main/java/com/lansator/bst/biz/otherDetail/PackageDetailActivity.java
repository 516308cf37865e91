/*
 * Drives the package-detail screen. It loads a package by id, shows it as a header followed by its
 * recommended analyses, and handles buying it. onCreate reads the id, wires the delegates and
 * starts loading. onGroupDetailLoaded fills the list and the buy button. A buy click checks login
 * and ownership, then opens a confirm dialog. Confirming calls submitOrder, and a finished
 * purchase, a retry or onFinished reloads the detail. groupDetail is the state shared by these
 * steps: until it loads, buy clicks are ignored.
 */
package com.lansator.bst.biz.otherDetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.product.analysis.list.AnalysisItemClickHandler;
import com.lansator.bst.biz.product.analysis.list.SenAnalysisAdapter;
import com.lansator.bst.biz.product.analysis.list2.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.promotion.ExpertPresenter;
import com.lansator.bst.biz.product.promotion.PromotionContract;
import com.lansator.bst.common.selectMedia.widget.DividerDecoration;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.image.IntentParams;
import com.lansator.bst.model.product.GroupDetail;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.ProductPayHelper;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.TopBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 套餐详情
 */
public class PackageDetailActivity extends BaseActivity implements View.OnClickListener, AnalysisItemClickHandler.PaySuccessListener,
        PromotionContract.PromotionListener, CommonTipsDialog.OnTipsClickListener, ProductPayHelper.PurchaseListener,
        Callback, StatusLayoutManager.OnRetryListener {

    /**
     * Intent extra key under which createIntent stores the package id. onCreate reads the id back
     * with the same key.
     */
    public static final String GROUP_ID = "groupId";

    @BindView(R.id.package_view)
    RecyclerView mPackageRecyclerView;
    @BindView(R.id.package_tool_bar)
    Toolbar mToolBar;
    TopBarHelper toolbarHelper;
    ExpertPresenter promotionPresenter;
    //下单
    ProductPayHelper orderPresenter;
    @BindView(R.id.package_buy_tv)
    TextView package_buy_tv;


    private String groupId;
    /**
     * Swaps the list for loading or error views; its retry calls back into onRetry.
     */
    private StatusLayoutManager stateManager;
    private DiffDelegateAdapter adapter;
    /**
     * Reused by every successful load: it is cleared and refilled each time, then passed to the
     * adapter.
     */
    List<Object> items = new ArrayList<>();

    /**
     * 加载到的套餐详情
     */
    GroupDetail groupDetail;

    @Override
    public void onCallback(Object caller) {
        // Assumes the caller is a View; any other object throws ClassCastException.
        Callback((View) caller);
    }


    /**
     * 套餐详情界面
     */
    public static Intent createIntent(Context context, String groupId) {
        Intent intent = new Intent(context, PackageDetailActivity.class);
        intent.putExtra(GROUP_ID, groupId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before setContentView, but it can only wrap the list after ButterKnife has bound
        // mPackageRecyclerView.
        stateManager = new StatusLayoutManager.Builder(this).build();
        stateManager.setOnRetryListener(this);
        setContentView(R.layout.act_package_detail);
        ButterKnife.bind(this);
        stateManager.wrapViewDefault(mPackageRecyclerView);

        Intent intent = getIntent();
        if (intent != null) {
            groupId = intent.getStringExtra(GROUP_ID);
        }

        // An id found in the IntentParams group data overrides the plain extra read above. If
        // neither source has an id, groupId stays null.
        IntentParams params = new IntentParams(getIntent());
        if (params.hasGroupData()) {
            groupId = params.getString(GROUP_ID, "");
        }

        orderPresenter = new ProductPayHelper(this);
        orderPresenter.setPurchaseListener(this);
        promotionPresenter = new ExpertPresenter();
        toolbarHelper = new TopBarHelper(this, mToolBar, true);
        toolbarHelper.setTitleText("套餐详情");
        mPackageRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DiffDelegateAdapter(false, null);
        // The activity is passed as the click listener, so a tap on the header's price row comes
        // back to onClick.
        adapter.delegatesManager.addDelegate(new PackageDetailHeadItem(this, this));
        adapter.delegatesManager.addDelegate(new AnalysisListItemDelegate());
        adapter.delegatesManager.addDelegate(new SenAnalysisAdapter(new AnalysisItemClickHandler(this, getSupportFragmentManager(), this)));
        int colorId = ContextCompat.getColor(this, R.color.space);
        // One dp converted to pixels and rounded gives the divider height between rows.
        int height_size = Math.round(ScreenUtil.dip2px(this, 1.0F));

        mPackageRecyclerView.addItemDecoration(new DividerDecoration(1, height_size, colorId));
        mPackageRecyclerView.setAdapter(adapter);
        // The result arrives in onGroupDetailLoaded.
        promotionPresenter.loadGroupDetail(this, groupId, this);
    }

    @Override
    public void onGroupDetailLoaded(boolean isSuccess, String tips, GroupDetail groupDetail) {
        // On failure groupDetail keeps its previous value, so after an earlier success the buy
        // flow still works while the error view shows.
        if (isSuccess) {
            stateManager.showContent();
            this.groupDetail = groupDetail;
            items.clear();
            if (this.groupDetail != null) {
                // Owned packages show the bought label. Otherwise the label shows the current
                // price after a yuan sign, for example "¥30" for a cur_price of 30.
                package_buy_tv.setText(this.groupDetail.isIs_buy() ? "已购买" : "立刻购买 ¥" + this.groupDetail.getCur_price());
                items.add(groupDetail);
                // The header row comes first, then each recommended entry. getTj() must not be
                // null, because addAll would throw.
                items.addAll(groupDetail.getTj());
            }
            // The adapter is cleared before replaceItems, so the new list is not diffed against
            // the old one.
            adapter.clearItems();
            adapter.replaceItems(items);
        } else {
            stateManager.showErrorDefault();
        }
    }

    /**
     * 购买
     */
    @OnClick(R.id.package_buy_tv)
    @Override
    public void onClick(View v) {
        // The price row in the header and the bottom buy button share one path.
        switch (v.getId()) {
            case R.id.li_money://套餐价格
            case R.id.package_buy_tv://套餐购买按钮
                if (groupDetail == null) {
                    return;
                }
                // Stops here when the user is not logged in; ensureLoggedIn decides what the user
                // sees.
                if (!LoginChecker.ensureLoggedIn(this)) {
                    return;
                }
                if (!groupDetail.isIs_buy()) {
                    // The confirm text shows getPrice() rather than cur_price, inserted at %s and
                    // colored in the app's main color.
                    Spanned content = SpanUtil.fromHtmlWithColors(String.format("先到先得，助你稳健盈利<br>订购快快赢套餐需扣[%sV]", groupDetail.getPrice()), new int[]{ContextCompat.getColor(this, R.color.main_color)});
                    new CommonTipsDialog.Builder(this)
                            .setContent(content).setLeftButton("取消", this).setRightButton("确定", this)
                            .showDialog();
                } else {
                    ToastUtil.getInstance(this).show("已经购买过该套餐");
                }
                break;
        }
    }

    public void Callback(View view) {
        switch (view.getId()) {
            case R.id.determine:
                submitOrder();
                break;
        }
    }

    private void submitOrder() {
        if (groupDetail != null) {
            // A "?" is appended to buy_url before it is passed on.
            orderPresenter.purchaseWithDefault(this, groupDetail.getBuy_url() + "?", groupDetail.getId(), groupDetail.getPrice());
        }
    }

    @Override
    public void onPurchased(BstProductInfoItem data) {
        // Reloading refreshes is_buy, so after a purchase the button shows the bought label.
        promotionPresenter.loadGroupDetail(this, groupId, this);
    }

    @Override
    public void onTipsClick(int type, CommonTipsDialog dialog) {
        dialog.dismissAllowingStateLoss();
        // Every dialog click closes the dialog first, and only type 2 goes on to submit the order.
        if (type == 2) {
            submitOrder();
        }
    }

    @Override
    public void onRetry() {
        promotionPresenter.loadGroupDetail(this, groupId, this);
    }

    @Override
    public void onFinished() {
        // Reloads the package the same way the error view's retry does.
        onRetry();
    }
}
