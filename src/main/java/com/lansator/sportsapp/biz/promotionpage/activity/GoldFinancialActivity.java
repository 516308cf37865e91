/*
 * Shows a gold financial plan screen. It issues a product group request and a financial record
 * request, keeps a progress cover until both report back, and then lists the product, the personal
 * and unbought records and the scheme matches in a RecyclerView. The buy flow checks the user,
 * login and account balance, then opens a purchase dialog or offers a recharge page. A successful
 * purchase reloads both requests, posts a sendPlaySuccess event and asks a user with no mobile
 * number to bind one, after which the product is reported as paid. The two callbacks share the
 * product, financial and loaded fields, and either may arrive first.
 */
package com.lansator.sportsapp.biz.promotionpage.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.financial.GoldFinancialMultiItemAdapter;
import com.lansator.sportsapp.api.ApiCallbacks;
import com.lansator.sportsapp.account.PayHelper;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.sportsapp.biz.realwin.GrabFinancialMenuDialog;
import com.lansator.sportsapp.biz.usercenter.BindMobileDialog;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.holder.BlankClickListener;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.financial.GoldFinancial;
import com.lansator.sportsapp.model.product.ProductGroupModel;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.dialog.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoldFinancialActivity extends BaseActivity implements GrabFinancialMenuDialog.OnResultListener,
        BindMobileDialog.BindSuccessListener, ApiCallbacks.ProductCallback, ApiCallbacks.FinancialInfoCallback,
        ApiCallbacks.PaymentCallback {
    /**
     * Passed as the tag argument of every PayHelper request made here.
     */
    private static final String TAG = GoldFinancialActivity.class.getCanonicalName();
    private PayHelper loader;
    /**
     * Built once in onCreate and handed to the network error cover; a tap runs loadData again,
     * issuing both requests and showing the progress cover.
     */
    private BlankClickListener retryListener;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.buy_tv)
    TextView buyTv;
    @BindView(R.id.buy_ll)
    LinearLayout buyLl;
    /**
     * Top inset equal to the status bar height, passed with every cover shown on rootLl.
     */
    private Rect contentPadding;

    private ProductGroupModel.DataBean product;
    /**
     * Set by the matching callback for any code except 404; content is built only when both flags
     * are true.
     */
    private boolean productLoaded;
    private GoldFinancial.DataBean financial;
    private boolean financialLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_financial);
        ButterKnife.bind(this);

        // Must exist before loadData runs at the end of onCreate.
        loader = new PayHelper();

        contentPadding = new Rect(0, ScreenUtil.getStatusBarHeight(this), 0, 0);

        retryListener = new BlankClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        };

        loadData();
    }

    private void loadData() {
        // The cover stays until showContentIfLoaded removes it or showErrorState replaces it with
        // the retry cover.
        CoverViewManager.getInstance().showProgress(rootLl, contentPadding);
        // Both responses come back to this activity's callbacks, and nothing here fixes which one
        // arrives first.
        loader.loadProductGroup(this, TAG, "7", this);
        loader.loadGoldFinancial(this, TAG, this);
    }

    @OnClick({R.id.back_iv, R.id.buy_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                this.finish();
                break;
            case R.id.buy_tv:
                onBuyClick();
                break;
        }
    }

    private void onBuyClick() {
        // A null user returns silently here, so the login check below runs only when a user object
        // is present.
        if (AppState.currentUser == null) {
            return;
        }

        if (!LoginChecker.ensureLoggedIn(this)) {
            return;
        }

        if (product == null) {
            return;
        }

        double price = product.getPrice();
        String id = "" + product.getId();

        // The check is strict: with a balance of "100.00" and a price of 100, 100 - 100 > 0 is
        // false and the insufficient balance dialog opens.
        if (hasEnoughBalance(price)) {
            GrabFinancialMenuDialog dialog = GrabFinancialMenuDialog.newInstanceWithName(price, id, "黄金理财套餐");
            dialog.setResultListener(this);
            dialog.show(getSupportFragmentManager(), null);
        } else {
            showInsufficientBalanceDialog();
        }
    }

    /**
     * siteType 1 reads getSportsAccount and any other value reads getDfwAccount.
     * Double.parseDouble throws for a null or non-numeric string, so the account text must parse
     * as a number.
     */
    private boolean hasEnoughBalance(double price) {
        if (AppState.currentUser != null) {
            String amountStr = AppConfig.siteType == 1 ? AppState.currentUser.getSportsAccount() :
                    AppState.currentUser.getDfwAccount();
            return Double.parseDouble(amountStr) - price > 0;
        }
        return false;
    }

    private void showInsufficientBalanceDialog() {
        final AlertDialog dialog = AlertDialog.newInstance(new AlertDialog.AlertDialogBuilder()
                .setTitle("提示").setTitleColor(R.color.primary_text_color)
                .setContent("余额不足").setContentColor(R.color.primary_text_color)
                .setNegativeText("取消", R.color.primary_text_color)
                .setPositiveText("去充值", R.color.primary_text_color));
        dialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the recharge screen is started, so it is gone when the user
                // returns.
                dialog.dismiss();
                openRecharge();
            }
        });

        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Checks login and product again because the dialog button can be pressed well after it
     * opened.
     */
    private void openRecharge() {
        if (!LoginChecker.ensureLoggedIn(this)) {
            return;
        }

        if (product == null) {
            return;
        }

        // The third argument carries the product id, for example id 12 gives "0&groupId=12";
        // entries 0 and 1 of the returned list are used as the page title and URL.
        List<String> params = LoginChecker.buildWebServiceParams(
                product.getBtnUrlWebTitle(), product.getBtnUrl(), "0&groupId=" + product.getId());

        Intent intent = new Intent(this, PayWebViewActivity.class);
        intent.putExtra("title", params.get(0));
        intent.putExtra("url", params.get(1));
        startActivity(intent);
    }

    /**
     * Called by each callback; it does nothing until both loaded flags are true, then drops the
     * cover and builds the list.
     */
    private void showContentIfLoaded() {
        if (financialLoaded && productLoaded) {
            CoverViewManager.getInstance().removeCover(rootLl);
            buildItems();
        }
    }

    /**
     * Rebuilds the list and a new adapter on each call. Order: product, personal record under a
     * title, unbought record under a title, newest schemes, then past schemes. An empty list
     * leaves whatever adapter is already set.
     */
    private void buildItems() {
        List<Object> items = new ArrayList<>();

        if (financialLoaded && productLoaded) {
            if (product != null) {
                items.add(product);
            }

            if (financial != null) {
                GoldFinancial.DataBean.RetaliationBean personalTranscripts = financial.getPersonalTranscripts();
                if (personalTranscripts != null) {
                    GoldFinancial.Title title = new GoldFinancial.Title("个人成绩单");
                    items.add(title);
                    // The personal record is flagged true and the unbought record below false
                    // before both go to the same adapter.
                    personalTranscripts.setBuy(true);
                    items.add(personalTranscripts);
                }

                GoldFinancial.DataBean.RetaliationBean noBuyRetaliation = financial.getNoBuyRetaliation();
                if (noBuyRetaliation != null) {
                    GoldFinancial.Title title = new GoldFinancial.Title("最新推介");
                    items.add(title);
                    noBuyRetaliation.setBuy(false);
                    items.add(noBuyRetaliation);
                }

                addSchemes(items, financial.getNewScheme(), "最新推介");

                addSchemes(items, financial.getHisSchemes(), "往期理财成绩");
            }
        }

        if (!items.isEmpty()) {
            GoldFinancialMultiItemAdapter adapter = new GoldFinancialMultiItemAdapter(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            adapter.setItems(items);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * A null or empty list adds nothing, not even the title. A scheme with no matches is skipped
     * along with its lottery row; otherwise the scheme row is followed by its matches and, if it
     * has a lottery URL, a Lottery row. One Space row closes each non-empty section.
     */
    private void addSchemes(List<Object> items, List<GoldFinancial.DataBean.SchemesBean> newSchemes, String title) {
        if (newSchemes != null && !newSchemes.isEmpty()) {
            GoldFinancial.Title title1 = new GoldFinancial.Title(title);
            items.add(title1);
            for (GoldFinancial.DataBean.SchemesBean schemesBean : newSchemes) {
                if (schemesBean == null) {
                    continue;
                }
                List<GoldFinancial.DataBean.SchemesBean.MatchBean> matchBeans = schemesBean.getMatch();
                if (matchBeans == null || matchBeans.isEmpty()) {
                    continue;
                }
                items.add(schemesBean);

                // index also counts null entries, so it equals the position in matchBeans. With
                // three matches the positions become 1, 1, 2; if the last entry is null, no match
                // gets 2.
                int index = -1;
                int size = matchBeans.size();
                for (GoldFinancial.DataBean.SchemesBean.MatchBean match : matchBeans) {
                    index++;
                    if (match == null) {
                        continue;
                    }

                    if (index == size - 1) {
                        match.setItemPosition(2);
                    } else {
                        match.setItemPosition(1);
                    }

                    items.add(match);
                }
                if (!TextUtils.isEmpty(schemesBean.getLotteryUrl())) {
                    items.add(new GoldFinancial.Lottery(schemesBean.getLotteryUrl()));
                }
            }
            items.add(new GoldFinancial.Space());
        }
    }

    /**
     * Only 404 shows the retry cover; any other code leaves the current cover as it is.
     */
    private void showErrorState(int code) {
        if (code == 404) {
            CoverViewManager.getInstance().showNetworkErrorWithListener(rootLl, contentPadding, retryListener);
        }
    }

    @Override
    public void onProductLoaded(int code, ProductGroupModel response) {
        // Any code but 404 counts as loaded, so with code 500 the flag turns true while product
        // keeps its previous value.
        productLoaded = code != 404;

        // Runs before product is assigned below, so if the financial data arrived first this build
        // lacks the product; the buildItems call below rebuilds with it.
        showContentIfLoaded();

        if (code == 200 && response != null) {
            product = response.getData();
            buildItems();
            if (product != null) {
                buyTv.setText(String.format("购买理财计划%s", product.getPriceDesc()));
                // Status 1 hides the buy bar; every other status shows it.
                buyLl.setVisibility(product.getStatus() == 1 ? View.GONE : View.VISIBLE);
            }
        }

        // Called for every code, but it only acts on 404.
        showErrorState(code);
    }

    @Override
    public void onFinancialLoaded(int code, @Nullable GoldFinancial response) {
        // Same rule as productLoaded: any code except 404 marks the data as loaded.
        financialLoaded = code != 404;

        showContentIfLoaded();

        if (code == 200 && response != null) {
            this.financial = response.getData();
            buildItems();
        }

        showErrorState(code);
    }

    @Override
    public void onOtherResult(int code, boolean success, ABaseModel data) {

    }

    /**
     * Reached from the purchase dialog; a failed purchase changes nothing.
     */
    @Override
    public void onResult(boolean success) {
        if (!success) {
            return;
        }
        // Reloading shows the progress cover again and fetches both requests again, so the list
        // reflects the purchase.
        loadData();
        EventBus.getDefault().post(new sendPlaySuccess());

        // A null user counts as having no mobile number, so the bind dialog still opens.
        boolean hasBoundMobile = AppState.currentUser != null && !TextUtils.isEmpty(AppState.currentUser.getMobile());

        // 购买成功后，未绑定手机号则提示绑定
        if (!hasBoundMobile) {
            showBindMobileDialog(true);
        }
    }


    private void showBindMobileDialog(boolean showTitle) {
        BindMobileDialog dialog = BindMobileDialog.newInstance(showTitle);
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void onBindSuccess(String phoneNo) {
        if (product == null) {
            return;
        }
        // Reports the product as paid once a number is bound; the reply comes back to this
        // activity as the PaymentCallback. Without a loaded product nothing is sent.
        loader.notifyProductPaid(com.umeng.socialize.utils.c_2.a(), TAG, true, "" + product.getId(), this);
    }
}
