/*
 * Shows the red-packet account: today's and total income from one request, and below them a log
 * list for one month at a time. onCreate starts both requests for the current month under a
 * progress cover. onAccountLoaded removes the cover and fills in the income. onLogLoaded turns the
 * month's entries into a title row followed by either the entries or an empty placeholder. The
 * footer's load-more link steps currentMonth back one month and requests that month, so
 * currentMonth names the month last requested.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.usercenter.RedPkgLogAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.model.usercenter.RedPkg;
import com.lansator.sportsapp.model.usercenter.RedPkgAccountResult;
import com.lansator.sportsapp.model.usercenter.RedPkgLogResult;
import com.lansator.sportsapp.mvp.Contracts;
import com.lansator.sportsapp.account.AskPresenter;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UserAccountActivity extends AbstractActivity implements View.OnClickListener, Contracts.RedPkgAccountCallback, Contracts.RedPkgLogCallback {

    private static final String logTag = "UserAccountActivity";
    /**
     * "yyyy-MM" text of the month whose log was last requested; buildLogItems uses it for the list
     * title.
     */
    private String currentMonth;

    @BindView(R.id.status_bar_view)
    View statusBarView;

    @BindView(R.id.root_ll)
    LinearLayout rootLl;

    @BindView(R.id.back_iv)
    ImageView backIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_account);
        hideTitleLayout();
        clearBackground();
        ButterKnife.bind(this);

        backIv.setColorFilter(getResources().getColor(R.color.color_white), PorterDuff.Mode.SRC_ATOP);
        boolean isKitkatOrAbove = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        statusBarView.getLayoutParams().height = ScreenUtil.getStatusBarHeight(this);
        statusBarView.setVisibility(isKitkatOrAbove ? View.VISIBLE : View.GONE);
        rootInsets = new Rect(0, ScreenUtil.getTitleBarHeight(this), 0, 0);

        loadingDialog = new LoadingDialog2();
        presenter = new AskPresenter();

        // Starts at the current month, which initFooterAndLoad then requests.
        currentMonth = getCurrentMonth();
        initFooterAndLoad();
    }

    Rect rootInsets;
    @BindView(R.id.today_income_tv)
    TextView todayIncomeTv;
    @BindView(R.id.total_income_tv)
    TextView totalIncomeTv;
    @BindView(R.id.recycler_view)
    IRecyclerView recyclerView;
    private RedPkgLogAdapter logAdapter;
    private LoadingDialog2 loadingDialog;
    AskPresenter presenter;

    private void initFooterAndLoad() {
        // The header container is given only for layout params; the footer is not attached to it,
        // because attachToRoot is false.
        View itemView = LayoutInflater.from(this).inflate(R.layout.item_user_center_footer, recyclerView.getHeaderContainer(), false);
        recyclerView.addFooterView(itemView);
        // The load-more link lives in the footer rather than the bound layout, so it gets this
        // listener directly; onClick handles it with the bound ids.
        itemView.findViewById(R.id.load_more_tv).setOnClickListener(this);

        // Both requests go out together. Only the account callback removes the cover, so the log
        // list can fill in while the cover is still up.
        CoverViewManager.getInstance().showProgress(rootLl, rootInsets);
        presenter.loadAccount(this, logTag, this);
        presenter.loadLog(this, logTag, currentMonth, this);
    }

    @Override
    @OnClick({R.id.take_money_tv, R.id.back_iv})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_iv) {
            finish();
        } else if (id == R.id.take_money_tv) {
            startActivity(new Intent(this, TakeMoneyActivity.class));
        } else if (id == R.id.load_more_tv) {
            // currentMonth changes before the reply arrives, so buildLogItems titles the list with
            // the requested month.
            currentMonth = previousMonth(currentMonth);
            presenter.loadLog(this, logTag, currentMonth, this);
        }
    }

    @Override
    public void onAccountLoaded(int code, RedPkgAccountResult result) {
        // The cover is removed whatever the result code, so a failed account load still uncovers
        // the page.
        CoverViewManager.getInstance().removeCover(rootLl);
        if (code == 200 && result != null) {
            RedPkgAccountResult.RedPkgAccount data = result.getData();
            todayIncomeTv.setText(data.getToday());
            totalIncomeTv.setText(data.getTotal());
        }
    }

    @Override
    public void onLogLoaded(int code, RedPkgLogResult result) {
        loadingDialog.dismiss();
        // A 404 or null result keeps whatever list is showing; other codes with a result are still
        // turned into rows.
        if (code == 404 || result == null) {
            return;
        }
        List<RedPkg> items = buildLogItems(result.getData());
        // The adapter and layout manager are created on the first usable result and reused for
        // later months.
        if (logAdapter == null) {
            logAdapter = new RedPkgLogAdapter(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setIAdapter(logAdapter);
        }
        logAdapter.setItems(items);
    }

    private List<RedPkg> buildLogItems(List<RedPkg> redPkgList) {
        List<RedPkg> items = new ArrayList<>();

        // type 1: month title, 2: log entry, 3: empty placeholder
        RedPkg dateItem = new RedPkg();
        dateItem.setType(1);
        // The title reads "本月" only while the requested month equals today's month; older months
        // show their "yyyy-MM" text.
        dateItem.setDate(currentMonth.equals(getCurrentMonth()) ? "本月" : currentMonth);
        items.add(dateItem);

        // A null or empty list still yields two rows: the title and one type-3 placeholder.
        if (redPkgList == null || redPkgList.isEmpty()) {
            RedPkg emptyItem = new RedPkg();
            emptyItem.setType(3);
            items.add(emptyItem);
        } else {
            for (RedPkg item : redPkgList) {
                // Server entries are retyped to 2 in place before being appended after the title.
                item.setType(2);
            }
            items.addAll(redPkgList);
        }


        return items;
    }

    /**
     * The pattern gives numbers only, so the result matches what previousMonth builds.
     */
    private SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM", Locale.CHINESE);

    public String getCurrentMonth() {
        return monthFormat.format(new Date());
    }

    /**
     * Month 01 of year Y gives (Y-1)-12. Month 10 of Y gives Y-09, padded by %02d to match
     * monthFormat. Text without "-" returns null.
     */
    public String previousMonth(String currentMonth) {
        if (!TextUtils.isEmpty(currentMonth) && currentMonth.contains("-")) {
            String[] splitIndex = currentMonth.split("-");
            int year = Integer.parseInt(splitIndex[0]);
            int month = Integer.parseInt(splitIndex[1]);
            if (month == 1) {
                return (year - 1) + "-12";
            }
            return year + "-" + String.format("%02d", month - 1);
        }
        return null;
    }
}
