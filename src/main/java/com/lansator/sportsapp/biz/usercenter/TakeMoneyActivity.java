/*
 * Shows a withdrawal form. On creation it covers the page with a progress view and asks
 * AskPresenter for the user's payout account. onRedPkgUser then prefills the account and name
 * fields and sets the remaining balance. A three-column grid of preset amounts fills the amount
 * field with one tap. Submitting checks the fields in a fixed order, including the format rule in
 * isValidAmount and the loaded balance, then shows a loading dialog and sends the withdrawal; its
 * callback dismisses the dialog and toasts the outcome.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;
import com.lansator.sportsapp.adapter.usercenter.TakeMoneyAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.usercenter.RedPkgUser;
import com.lansator.sportsapp.model.usercenter.RedPkgUserResult;
import com.lansator.sportsapp.mvp.Contracts;
import com.lansator.sportsapp.account.AskPresenter;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.util.MessageUtils;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.ClearEditText;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.RecycView.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class TakeMoneyActivity extends AbstractActivity implements BaseRecyclerAdapter.ItemClickListener<TakeMoneyAdapter.TakeMoneyVH, TakeMoneyAdapter.MoneyItem>, Contracts.RedPkgUserCallback, Contracts.WithdrawCallback {

    private static final String logTag = "TakeMoneyActivity";
    /**
     * Balance parsed from the loaded account. It stays 0 until onRedPkgUser succeeds, so any
     * withdrawal tried before then is refused as insufficient.
     */
    private double remainingMoney;

    /**
     * 金额是否有效
     *
     * @return true：有效
     */
    public static boolean isValidAmount(String amount) {
        // Accepts a whole number with no leading zero, or a number with one or two fraction
        // digits. For example "12", "0.5" and "3.25" pass, while "0", "01", "1." and "1.234" fail.
        String pattern = "^(([1-9]\\d*)|(([1-9][0-9]*\\.[0-9]{1,2})|([0]\\.[0-9]{1,2})))$";
        return amount.matches(pattern);
    }

    private LoadingDialog2 loadingDialog;

    @BindView(R.id.status_bar_view)
    View statusBarView;

    @BindView(R.id.back_iv)
    ImageView backIv;

    @BindView(R.id.root_ll)
    LinearLayout rootLl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_money);
        hideTitleLayout();
        clearBackground();
        ButterKnife.bind(this);

        // Tints the back arrow white on top of its drawable.
        backIv.setColorFilter(getResources().getColor(R.color.color_white), PorterDuff.Mode.SRC_ATOP);
        boolean isKitkatOrAbove = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        // The spacer's height is set to the system status bar height, and it is shown only from
        // KitKat up.
        statusBarView.getLayoutParams().height = ScreenUtil.getStatusBarHeight(this);
        statusBarView.setVisibility(isKitkatOrAbove ? View.VISIBLE : View.GONE);
        // Top inset of one title bar height, handed with rootLl to CoverViewManager.showProgress
        // when loading starts.
        rootInsets = new Rect(0, ScreenUtil.getTitleBarHeight(this), 0, 0);


        // presenter and rootInsets must both be set before initAmountList, which uses them to start the
        // load.
        presenter = new AskPresenter();
        loadingDialog = new LoadingDialog2();

        initAmountList();
    }

    private Rect rootInsets;
    @BindView(R.id.pay_account_tv)
    ClearEditText payAccountEt;
    @BindView(R.id.real_name_tv)
    ClearEditText realNameEt;
    @BindView(R.id.remaining_tv)
    TextView remainingTv;
    @BindView(R.id.money_et)
    ClearEditText moneyEt;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private AskPresenter presenter;

    private void initAmountList() {
        TakeMoneyAdapter adapter = new TakeMoneyAdapter(this);
        // Turns off nested scrolling for the grid, which holds only the fixed preset amounts.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Keeps 12dp spacing in a decoration sized for the same three columns as the layout
        // manager.
        recyclerView.addItemDecoration(new SpaceItemDecoration(3, (int) ScreenUtil.dpToPx(this, 12.0F), false));

        // The six presets fill two rows of three cells.
        adapter.setItems(1, createMoneyItems());
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        // The cover stays up until onRedPkgUser removes it, whatever result code arrives.
        CoverViewManager.getInstance().showProgress(rootLl, rootInsets);
        presenter.loadRedPkgUser(this, logTag, this);
    }

    @OnClick({R.id.back_iv, R.id.take_money_tv})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_iv) {
            finish();
        } else if (id == R.id.take_money_tv) {
            submitWithdrawal();
        }
    }


    /**
     * 校验输入后提交提现
     */
    private void submitWithdrawal() {
        // Checks run in order: account, name, amount present, amount format, balance. The first
        // failure toasts and returns, so each tap shows at most one message.
        String payAccount = payAccountEt.getText().toString();
        if (TextUtils.isEmpty(payAccount)) {
            ToastUtil.getInstance(this).show("请输入支付宝账号");
            return;
        }
        String realName = realNameEt.getText().toString();
        if (TextUtils.isEmpty(realName)) {
            ToastUtil.getInstance(this).show("请输入真实姓名");
            return;
        }
        String amount = moneyEt.getText().toString();
        if (TextUtils.isEmpty(amount)) {
            ToastUtil.getInstance(this).show("请输入提现金额");
            return;
        }
        if (!isValidAmount(amount)) {
            ToastUtil.getInstance(this).show("请输入正确的金额");
            return;
        }
        // An amount equal to the balance is allowed. With a balance of 5.0, "5" gives 0, which is
        // not below 0, while "5.01" gives a negative result and is refused.
        if (remainingMoney - Double.parseDouble(amount) < 0) {
            ToastUtil.getInstance(this).show("余额不足");
            return;
        }

        loadingDialog.show(getSupportFragmentManager(), "take_money");
        // The amount goes out as the entered text, not as the parsed double.
        presenter.withdraw(this, logTag, payAccount, realName, amount, this);
    }

    @Override
    public void onRedPkgUser(int code, RedPkgUserResult result) {
        // The cover is removed before the code check, so it goes away on failure too. Then the
        // fields stay empty and the balance stays 0.
        CoverViewManager.getInstance().removeCover(rootLl);
        if (code == 200 && result != null) {
            RedPkgUser data = result.getData();
            payAccountEt.setText(data.getAlipay());
            realNameEt.setText(data.getTruename());
            // The balance and the label come from the same money string; for example "8.5" is
            // stored as 8.5 and shown as "8.5元".
            remainingMoney = Double.parseDouble(data.getMoney());
            remainingTv.setText(String.format("%s元", data.getMoney()));
        }
    }

    @Override
    public void onWithdrawResult(int code, ABaseModel result) {
        // The dialog is dismissed on every result. Fields are not cleared and the balance is not
        // reloaded after a success.
        loadingDialog.dismiss();
        String message = MessageUtils.getResultMessage(result, "提现成功", "提现失败");
        ToastUtil.getInstance(this).show(message);
    }

    /**
     * Builds six items with amounts 1 through 6 in order, so grid position p holds amount p + 1.
     */
    public List<TakeMoneyAdapter.MoneyItem> createMoneyItems() {
        List<TakeMoneyAdapter.MoneyItem> items = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            TakeMoneyAdapter.MoneyItem item = new TakeMoneyAdapter.MoneyItem();
            item.setMoney(i + 1);
            items.add(item);
        }
        return items;
    }

    @Override
    public void onAmountClick(View v, TakeMoneyAdapter.TakeMoneyVH vh, BaseRecyclerAdapter<TakeMoneyAdapter.TakeMoneyVH, TakeMoneyAdapter.MoneyItem> adapter) {
        // Tapping the third cell (position 2) writes "3" into the amount field and marks position
        // 2 as selected in the adapter.
        TakeMoneyAdapter.MoneyItem item = adapter.getItem(vh.getAdapterPosition());
        moneyEt.setText(item.getMoney() + "");
        ((TakeMoneyAdapter) adapter).setSelectedPosition(vh.getAdapterPosition());
    }
}
