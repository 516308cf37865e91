/*
 * Shows one winning-streak package for a group id passed in the intent. A header with the package
 * info sits above a list of product messages, and a bottom button starts a purchase. onCreate
 * wires the toolbar, pull-to-refresh, adapters and PackWinLoader, then requests data. onResult
 * binds the header, refills the list or shows an empty notice, and switches the status view.
 * Buying runs as a chain: the buy button opens a prompt PayPointFragment, its confirm click
 * returns through onCallback to ProductPayHelper, and onPurchased marks the package as bought and
 * shows a follow-up dialog. mCanBuy, mPrice and mBuyUrl carry header state between these steps.
 */
package com.lansator.bst.biz.product.win;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.HeaderFooterAdapter2;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.ballkingpage.other.ProductPayHelper;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.product.PackWinModel;
import com.lansator.sportsapp.pull.AbPtrHander;
import com.lansator.sportsapp.util.TopBarHelper;
import com.lansator.sportsapp.widget.MultipleStatusView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;

import java.util.ArrayList;

/**
 * <p><b>Package:</b> com.lansator.bst.biz.product.win </p>
 * <p><b>ClassName:</b> PackWinActivity </p>
 * <p><b>Description:</b> 连胜包场主页</p>
 */

public class PackWinActivity extends BaseActivity implements View.OnClickListener
        , PackWinCallback, ProductPayHelper.PurchaseListener, Callback {
    /**
     * These are the intent extra keys. newIntent writes them and onCreate reads them back, so both
     * sides must use these constants.
     */
    public static final String EXTRA_GROUP_ID = "groupId";
    public static final String EXTRA_TITLE = "Tetle";

    @BindView(R.id.pack_win_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.pack_win_ptr)
    PtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.win_tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.pack_win_price_buy)
    TextView mPriceBuy;
    @BindView(R.id.MultipleStatusView)
    MultipleStatusView mMultipleStatusView;

    HeaderFooterAdapter2 headerAdapter;

    TopBarHelper toolBarHelper;

    PackWinAdapter mAdapter;

    PackWinLoader mPresenter;

    View mHeadView;
    ViewHolder mHeadHolder;

    /**
     * Header state. bindHead sets mPrice and mCanBuy, and onResult sets mBuyUrl. All three keep
     * their defaults (0, false, null) until a successful load that carries package info.
     */
    String mTitle;
    String mGroupId;
    int mPrice;
    boolean mCanBuy;
    String mBuyUrl;
    TextView mNullView;

    /**
     * Backs the message rows. onResult clears and refills it in place and then notifies mAdapter.
     */
    ArrayList<BstProductInfoItem> mMessages = new ArrayList<>();



    /**
     * Builds the launch intent. If a null group id or title is passed, onCreate reads null back
     * for that value.
     */
    public static Intent newIntent(Context context, String groupId, String title) {
        Intent intent = new Intent(context, PackWinActivity.class);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pack_win);
        ButterKnife.bind(this);

        mTitle = getIntent().getStringExtra(EXTRA_TITLE);
        mGroupId = getIntent().getStringExtra(EXTRA_GROUP_ID);


        toolBarHelper = new TopBarHelper(this, mToolBar, true);
        toolBarHelper.setTitleText(mTitle);

        // payPresenter is declared lower down, next to the purchase callbacks. Registering this
        // activity as its listener is what routes a finished purchase to onPurchased.
        payPresenter = new ProductPayHelper(this);
        payPresenter.setPurchaseListener(this);

        // 初始化刷新控件
        initPtrHeader(mPtrFrameLayout);

        // 数据展示
        mHeadView = View.inflate(this, R.layout.pack_win_head, null);
        // bindHead fills the header's child views through this holder, and mNullView is looked up
        // through it as well.
        mHeadHolder = new ViewHolder(this, mHeadView);

        mNullView = (TextView) mHeadHolder.findViewById(R.id.pack_win_null);

        mAdapter = new PackWinAdapter(this, this, mMessages);
        headerAdapter = new HeaderFooterAdapter2<>(mAdapter);
        headerAdapter.addHeaderView(mHeadView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(headerAdapter);

        mPresenter = new PackWinLoader();


        // A pull can start only while the list cannot scroll further up. Each refresh repeats the
        // same fetch as the first load, and onResult ends the refresh animation.
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return isListAtTop();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.fetchPackWin(PackWinActivity.this, mGroupId, PackWinActivity.this);
            }
        });

        // The loading state stays until onResult replaces it. The retry listener is this activity,
        // and the retry click is handled in its onClick switch.
        mMultipleStatusView.showLoading();
        mMultipleStatusView.setOnRetryClickListener(this);
        mPresenter.fetchPackWin(this, mGroupId, this);
    }

    /**
     * Fills the header from the package info. Status 0 means the package is still purchasable: the
     * button offers it with the price (a price of 30 gives "立刻购买  30V/期") and mCanBuy becomes
     * true. Any other status shows the bought label and turns buying off. mPrice is kept for the
     * pay dialog and for the purchase call.
     */
    private void bindHead(PackWinModel.DataBean.InfoBean head) {
        mHeadHolder.setImage(R.id.pack_win_head_view, head.getImg())
                .setText(R.id.pack_win_tetle, head.getName())
                .setText(R.id.pack_win_countDesc, head.getCountDesc())
                .setText(R.id.tv_pack_desc, head.getDesc())
                .setText(R.id.win_price_desc, head.getPriceDesc())
                .setText(R.id.buy_number_tv, "剩余场次：" + head.getLeft())
                .setText(R.id.pack_win_head_cur, head.getTranscripts());
        mPrice = head.getPrice();
        mPriceBuy.setText(head.getStatus() == 0 ? "立刻购买  " + head.getPrice() + "V/期" : "已购买");
        mCanBuy = head.getStatus() == 0;

    }

    @OnClick(R.id.pack_win_price_buy)
    @Override
    public void onClick(View v) {
        // One switch handles the status view's retry text and both buy buttons. A buy click
        // returns early while mCanBuy is false, which is the case before any data has loaded or
        // after a purchase. Otherwise it opens the prompt dialog with the price as text and this
        // activity as listener, so the dialog's confirm click reaches onCallback.
        switch (v.getId()) {
            case R.id.default_load_error_text: //重试
                mMultipleStatusView.showLoading();
                mPresenter.fetchPackWin(this, mGroupId, this);
                break;
            case R.id.btn_fbz: //立即购买
            case R.id.pack_win_price_buy: //立即购买
                if (!mCanBuy) return;

                PayPointFragment payPointFragment = PayPointFragment.newInstance(mPrice + "", PayPointFragment.TYPE_PROMPT);
                payPointFragment.setListener(this);
                payPointFragment.show(getSupportFragmentManager(), "PayPointFragment");
                break;
        }


    }

    /**
     * Returns true when the list cannot scroll up (direction -1), meaning it already shows its
     * top. Without a RecyclerView the list counts as being at the top.
     */
    private boolean isListAtTop() {
        if (mRecyclerView != null)
            return !ViewCompat.canScrollVertically(mRecyclerView, -1);
        return true;
    }

    /**
     * The same AbPtrHander instance is both the header view and the UI handler, so it draws the
     * pull progress it is told about.
     */
    private void initPtrHeader(PtrFrameLayout ptrFrameLayout) {
        if (ptrFrameLayout != null) {
            AbPtrHander header = new AbPtrHander(this);
            ptrFrameLayout.setHeaderView(header);
            ptrFrameLayout.addPtrUIHandler(header);
        }
    }

    ProductPayHelper payPresenter;

    /**
     * Marks the package as bought at once, so further buy clicks return early. After 300 ms it
     * shows a follow-up dialog: the phone-entry form if the current user's mobile number is empty,
     * otherwise the success notice.
     */
    @Override
    public void onPurchased(BstProductInfoItem item) {
        mPriceBuy.setText("已购买");
        mCanBuy = false;
        mPriceBuy.postDelayed(new Runnable() {
            @Override
            public void run() {
                PayPointFragment payPointFragment = PayPointFragment.newInstance(mPrice + "", TextUtils.isEmpty(AppState.currentUser.getMobile()) ? PayPointFragment.TYPE_EDIT_PHONE : PayPointFragment.TYPE_SUCCESS);
                payPointFragment.show(getSupportFragmentManager(), "PayPointFragment");
            }
        }, 300);

    }

    /**
     * Receives the clicked view from PayPointFragment, which passes its confirm button here. The
     * cast relies on data being a View.
     */
    @Override
    public void onCallback(Object data) {
        Callback((View) data);
    }

    /**
     * Only the confirm button starts a purchase, and only once mBuyUrl is known. The URL gets a
     * trailing "?", and the price is sent as text (30 becomes "30").
     */
    public void Callback(View v) {
        switch (v.getId()) {
            case R.id.determine:
                if (mBuyUrl != null) {
                    payPresenter.purchaseWithDefault(this, mBuyUrl + "?", mGroupId, String.valueOf(mPrice));
                }
                break;
        }

    }

    /**
     * Always clears the loading view and stops any pull refresh first. On success, header info,
     * when present, updates the buy URL and the header. A non-empty message list replaces the
     * rows, while an empty or missing list shows the empty notice and leaves the earlier rows as
     * they were. A failure shows the error view.
     */
    @Override
    public void onResult(boolean success, String mag, PackWinModel data) {
        mMultipleStatusView.showContent();
        mPtrFrameLayout.refreshComplete();
        if (success) {
            if (data.getData().getInfo() != null) {
                mBuyUrl = data.getData().getInfo().getBuyUrl();
                bindHead(data.getData().getInfo());
            }
            if (data.getData().getMessages() != null && data.getData().getMessages().size() > 0) {
                mMessages.clear();
                mMessages.addAll(data.getData().getMessages());
                mAdapter.notifyDataSetChanged();
            } else {
                mNullView.setVisibility(View.VISIBLE);
            }
        } else {
            mMultipleStatusView.showError();
        }


    }
}
