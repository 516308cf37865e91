/*
 * Shows a user's sports-pick page: a header with profile, balance, income, ranking, last-ten
 * results and stars, above a paged list whose content depends on the popup menu row
 * (recommendations, guesses or follows) and a filter tab. onCreate wires the views and calls
 * loadUserInfo. Its success binds the header, resets pageIndex to 1 and calls loadData for
 * selectedIndex, which dispatches to loadProductList or loadFollows. The loaders share pageIndex,
 * recordType and userCenterList: page 1 replaces the list, and later pages from onLoadMore append.
 * Menu choice, tab choice, pull-to-refresh and retry all reset pageIndex before reloading.
 */
package com.lansator.sportsapp.biz.userhomepage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lansator.bst.image.StatusBarUtil;
import com.lansator.bst.biz.home.user.record.UserOverageRecordActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.usercenter.UserCenterAdapter;
import com.lansator.sportsapp.adapter.usercenter.UserPopAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.ballkingpage.askQuiz.MatchGuessActivity;
import com.lansator.sportsapp.biz.ballkingpage.dialog.ExchangeScoreDialog;
import com.lansator.sportsapp.core.AESCoder;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.ErrorMessageException;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.BstNiuManInfo;
import com.lansator.sportsapp.model.BstNiuProductItem;
import com.lansator.sportsapp.model.CattleManModel;
import com.lansator.sportsapp.model.usercenter.NewUserCenterPopModel;
import com.lansator.sportsapp.model.usercenter.UserCenterModel;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.CustomPopupWindow;
import com.lansator.sportsapp.widget.LoadMoreRecyclerView;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class NewUserCenterActivity extends AbstractActivity implements View.OnClickListener{
    @BindView(R.id.RecyclerView)
    LoadMoreRecyclerView mRecyclerView;
    @BindView(R.id.menu_ll)
    LinearLayout    menu_ll;//选择菜单
    @BindView(R.id.menu_tv)
    TextView menu_tv;//选择菜单
    @BindView(R.id.ProfitWeek_tv)
    TextView ProfitWeek_tv;
    @BindView(R.id.user_center_haed)
    CircleImageView mCircleImageView;
    @BindView(R.id.LevelImg)
    ImageView LevelImg;
    @BindView(R.id.user_center_name)
    TextView mUserCenterName;
    @BindView(R.id.user_center_money_number)
    TextView mUserCenterMoneyNumber;
    @BindView(R.id.user_center_income)
    TextView mUserCenterIncome;
    @BindView(R.id.user_center_month_ranking)
    TextView mUserCenterMonthRanking;
    @BindView(R.id.Win10Log)
    TextView Win10Log;
    @BindView(R.id.start_ll)
    LinearLayout      start_ll;//星级
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.MultipleStatusView)
    MultipleStatusView  mMultipleStatusView;
    @BindView(R.id.ButMultipleStatusView)
    MultipleStatusView  ButMultipleStatusView;
    @BindView(R.id.all_tv)
    TextView all_tv;
    @BindView(R.id.profit_tv)
    TextView profit_tv;//近7日
    @BindView(R.id.competition_tv)
    TextView competition_tv;//赛
    @BindView(R.id.ball_tv)
    TextView ball_tv;//球
    @BindView(R.id.asian_plate_tv)
    TextView asian_plate_tv;//亚盘
    @BindView(R.id.store_tv)
    TextView storeTv;//商店
    @BindView(R.id.ball_king_bar_layout)
    AppBarLayout ball_king_bar_layout;
    @BindView(R.id.user_achievement_tv)
    TextView user_achievement_tv;//查看历史战绩


    /**
     * selectedIndex is the popup menu row (0 recommendations, 1 guesses, 2 follows) and picks the
     * loader. scrollOffset is the last AppBarLayout offset: 0 when fully expanded, negative as it
     * collapses.
     */
    int  selectedIndex,scrollOffset;
    private  String memberId;
    /**
     * pageIndex is 1-based. When it is 1, the next response replaces userCenterList; larger values
     * append to it.
     */
    private int pageIndex=1;
    /**
     * Sent as the type filter for product lists: 0 for all, then 1, 2 and 3 for the competition,
     * ball and asian-plate tabs, i.e. the tab number minus one.
     */
    private int  recordType=0;
    private BstNiuProductItem productItem;

    UserCenterAdapter adapter;
    /**
     * Backing list shared by the adapter and both loaders. Mutate it, then call
     * notifyDataSetChanged.
     */
    ArrayList<UserCenterModel> userCenterList = new ArrayList<>();
    /**
     * Popup menu rows. Each row remembers its own tab through menuIndex, so switching menus
     * restores that row's tab.
     */
    ArrayList<NewUserCenterPopModel> popList = new ArrayList<>();

    private BstNiuManInfo userInfo;
    private CustomPopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_new_usercenter);
        ButterKnife.bind(this);
        setTitle("我的推介");
        setRightImageAction(R.drawable.spot_icon_help_default, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               openBlankWebView();
            }
        });
        StatusBarUtil.tint(getRightImage(),R.color.white);

        //下拉列表数据
        popList.add(new NewUserCenterPopModel("我的推介",true));
        // Row positions 0, 1 and 2 must match loadData's cases. Only the first row is created
        // selected.
        popList.add(new NewUserCenterPopModel("我的竞猜"));
        popList.add(new NewUserCenterPopModel("我的关注"));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new UserCenterAdapter(this,userCenterList);
        adapter.setScoreMode(true);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setFreshListener(new LoadMoreRecyclerView.FreshListener() {
            @Override
            public void onLoadMore() {
                // Advances the page and reloads the current menu row. The loader appends because
                // pageIndex is no longer 1.
                pageIndex++;
                loadData(selectedIndex);

            }
        });
        // selectedIndex is 0 here, which no case in updateTabColors matches, so the tabs keep
        // their layout colours.
        updateTabColors(selectedIndex);

        memberId= AppState.currentUser.getUserId();

        // groupJson may carry another MemberId, which replaces memberId. It is nulled so it is
        // read only once. If the key is missing, getString throws and the current user's id stays.
        if (groupJson != null) {
            try {
                memberId = groupJson.getString("MemberId");
                groupJson = null;
            } catch (JSONException ignored) {

            }
        }
        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 and reloads the header first; loadUserInfo then
                // reloads the list.
                pageIndex = 1;

                loadUserInfo();
            }
        });
        mRefreshLayout.setOnChildScrollUpCallback(new RefreshLayout.ChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(RefreshLayout parent, View child) {
                // The child counts as scrollable whenever the app bar is not fully expanded. This
                // blocks the pull-to-refresh gesture until the header is fully shown.
                boolean result = isAppBarExpanded();

                return !result;
            }
        });
        ball_king_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
               // For example, the offset becomes -120 after the bar collapses by 120 px, and
               // returns to 0 at full expansion.
               scrollOffset=i;
            }
        });
        // Retry clicks from this status view come back through onClick.
        mMultipleStatusView.setOnRetryClickListener(this);
        mMultipleStatusView.showLoading();
        // The list is not requested here. It loads only after the user info call succeeds.
        loadUserInfo();
    }
    public boolean isAppBarExpanded() {

        return scrollOffset == 0 ;
    }
    @Override
    @OnClick({R.id.menu_tv, R.id.all_tv, R.id.competition_tv, R.id.ball_tv, R.id.asian_plate_tv, R.id.post_promotion, R.id.changeScore, R.id.gomeny, R.id.user_achievement_tv, R.id.store_tv})
    public void onClick(View v) {
        int id = v.getId();
        // Tab clicks save the tab number (1 to 4) on the current menu row, reset to page 1, and
        // set recordType to the tab number minus one before reloading.
        if (id == R.id.menu_tv) {
            showPopup();
        } else if (id == R.id.all_tv) {
            updateTabColors(1);
            popList.get(selectedIndex).setMenuIndex(1);
            pageIndex = 1;
            recordType=0;
            loadData(selectedIndex);
        } else if (id == R.id.competition_tv) {//竞
            updateTabColors(2);
            popList.get(selectedIndex).setMenuIndex(2);
            pageIndex = 1;
            recordType=1;
            loadData(selectedIndex);
        } else if (id == R.id.ball_tv) {//球
            updateTabColors(3);
            popList.get(selectedIndex).setMenuIndex(3);
            pageIndex = 1;
            recordType=2;
            loadData(selectedIndex);
        } else if (id == R.id.asian_plate_tv) {//亚盘
            updateTabColors(4);
            popList.get(selectedIndex).setMenuIndex(4);
            pageIndex = 1;
            recordType=3;
            loadData(selectedIndex);
        } else if (id == R.id.post_promotion) {
            startActivity(new Intent(NewUserCenterActivity.this,MatchGuessActivity.class));
        } else if (id == R.id.store_tv) {
            // userInfo may not be loaded yet, so it is checked before reading the shop URL.
            if ((userInfo == null) || (userInfo.getData() == null)){
                return;
            }
            String shopUrl = userInfo.getData().getShopUrl();
            if (!TextUtils.isEmpty(shopUrl)){
                startActivity(CommonWebActivity.createIntent(NewUserCenterActivity.this,shopUrl));
            }
        } else if (id == R.id.pop_ll_view) {
            int index=(int)v.getTag();
            selectedIndex=index;
            // The adapter's analysis type is one-based: row 0 gives 1.
            adapter.setAnalysisType(index + 1);
            // Exactly one row ends up marked selected.
            for (int i = 0; i<popList.size(); i++){
               if (index==i){
                   popList.get(i).setState(true);
               }else {
                   popList.get(i).setState(false);
               }
            }
            menu_tv.setText(popList.get(index).getText());
            // Restores the tab saved for this row. For example, choosing row 1 after it last used
            // tab 3 highlights ball_tv and sets recordType to 2 below.
            updateTabColors(popList.get(selectedIndex).getMenuIndex());
            updateTabVisibility(index);
            popupWindow.dismiss();

            recordType = popList.get(selectedIndex).getMenuIndex() - 1;
            pageIndex = 1;
            loadData(index);
        } else if (id == R.id.default_load_error_text) {//异常重新加载

            // Shows the loading state again and restarts from user info, as onCreate does.
            mMultipleStatusView.showLoading();

            loadUserInfo();
        } else if (id == R.id.gomeny) {
            // Records an analytics event before opening the income record screen.
            StatisticsManager.recordDefault(this, "50022", "球王争霸-我的-查看收入");

            Intent intent = new Intent(NewUserCenterActivity.this, UserOverageRecordActivity.class);

            startActivity(intent);
        } else if (id == R.id.changeScore) {
            openExchangeDialog();
        }
    }

    private void openExchangeDialog() {

        // The dialog opens only when ensureLoggedIn returns true.
        if (LoginChecker.ensureLoggedIn(this)) {

            ExchangeScoreDialog.newInstance(this, getSupportFragmentManager());
        }

    }

    /**
     * Index 2 goes to loadFollows, which fills the list with follow entries. Any other value
     * loads nothing.
     */
    private void loadData(int selectedIndex) {
        switch (selectedIndex) {
            case 0://我的推介
                // Rows 0 and 1 share loadProductList, which uses the value to choose between the
                // two list URLs.
                loadProductList(selectedIndex);
                break;
            case 1://我的竞猜
                loadProductList(selectedIndex);
                break;
            case 2://我的关注;
                loadFollows();
                break;

        }

    }

    /**
     * 我的关注
     */
    private void loadFollows() {
        // Only the first page shows the lower loading state, so load-more keeps the current rows
        // visible.
        if (pageIndex == 1) {
            ButMultipleStatusView.showLoading();
        }

        String url = ApiUrls.niuBookListAltUrl;

        AbRequestParams params = new AbRequestParams();

        // Follows are paged 20 at a time and requested with the logged-in user's id.
        params.put("type",0);
        params.put("Order","0");
        params.put("pageIndex", pageIndex);
        params.put("pageSize", 20);
        params.put("memberId",AppState.getCurrentUserId());

        httpClient.get(url,params, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode,content);
                CattleManModel getData = JsonHelper.fromJson(content,CattleManModel.class);
                // Status 1 means success. Any other status on a parsed body only shows its
                // message, and an unparsable body changes nothing.
                if (getData != null && getData.getStatus() == 1) {
                    List<CattleManModel.DataEntity> data = getData.getData();

                    if (data != null && data.size() > 0) {
                        ButMultipleStatusView.showContent();
                        // Passes the server's hasNext flag so the list knows whether another page
                        // exists.
                        mRecyclerView.setRefres(getData.isHasNext());
                        if (pageIndex == 1) {
                            userCenterList.clear();
                        }
                        for (CattleManModel.DataEntity dataEntity:data) {
                            // Follow entries use view type 2.
                            UserCenterModel model  =  new UserCenterModel(2,dataEntity);
                            userCenterList.add(model);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        ButMultipleStatusView.showEmpty();
                    }
                }else if (getData != null) {
                    ToastUtil.makeText(NewUserCenterActivity.this,getData.getMsg()).show();
                }
            }
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode,content,error);

                ButMultipleStatusView.showEmpty();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

    }

    /**
     * 更新选项卡的显示
     */
    private void updateTabVisibility(int index) {
        // The follows row (index 2) keeps only the all tab. INVISIBLE keeps the other tabs' space,
        // so the tab row keeps its width.
        if (index==2){
            all_tv.setVisibility(View.VISIBLE);
            competition_tv.setVisibility(View.INVISIBLE);
            ball_tv.setVisibility(View.INVISIBLE);
            asian_plate_tv.setVisibility(View.INVISIBLE);
        }else {
            all_tv.setVisibility(View.VISIBLE);
            competition_tv.setVisibility(View.VISIBLE);
            ball_tv.setVisibility(View.VISIBLE);
            asian_plate_tv.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Takes a tab number from 1 to 4, not a menu row. The chosen tab turns #F29835 and the rest
     * #333333; any other value changes nothing.
     */
    private void updateTabColors(int selectedIndex) {
        switch (selectedIndex) {
            case 1:
                all_tv.setTextColor(Color.parseColor("#F29835"));
                competition_tv.setTextColor(Color.parseColor("#333333"));
                ball_tv.setTextColor(Color.parseColor("#333333"));
                asian_plate_tv.setTextColor(Color.parseColor("#333333"));
                break;
            case 2:
                all_tv.setTextColor(Color.parseColor("#333333"));
                competition_tv.setTextColor(Color.parseColor("#F29835"));
                ball_tv.setTextColor(Color.parseColor("#333333"));
                asian_plate_tv.setTextColor(Color.parseColor("#333333"));
                break;
            case 3:
                all_tv.setTextColor(Color.parseColor("#333333"));
                competition_tv.setTextColor(Color.parseColor("#333333"));
                ball_tv.setTextColor(Color.parseColor("#F29835"));
                asian_plate_tv.setTextColor(Color.parseColor("#333333"));
                break;
            case 4:
                all_tv.setTextColor(Color.parseColor("#333333"));
                competition_tv.setTextColor(Color.parseColor("#333333"));
                ball_tv.setTextColor(Color.parseColor("#333333"));
                asian_plate_tv.setTextColor(Color.parseColor("#F29835"));
                break;
        }
    }

    /**
     * Fetches the header data. On success it also drives the list load, and onFinish ends the
     * refresh spinner whether the call succeeded or failed.
     */
    private void loadUserInfo() {
        String url = ApiUrls.niuPlayerUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("memberId", AppState.getCurrentUserId());
        httpClient.get(url, new AbStringHttpResponseListener(){
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // Content is shown before parsing. A body that fails to parse leaves the header
                // unbound and loads no list.
                mMultipleStatusView.showContent();
                userInfo = JsonHelper.fromJson(content, BstNiuManInfo.class);

                if ((userInfo == null) || (userInfo.getData() == null)) {
                    return;
                }

                bindUserInfo();
                // 根据用户信息加载对应得产品列表
                pageIndex = 1;

                // The list is reloaded from page 1 because an info reload replaces the list rather
                // than appending.
                loadData(selectedIndex);
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                mMultipleStatusView.showError();
            }


            @Override
            public void onFinish() {
                super.onFinish();
                mRefreshLayout.setRefreshing(false);
            }
        });

    }

    private void loadProductList(int recommendState) {
        if (pageIndex == 1) ButMultipleStatusView.showLoading();
        String encryPublisherId = "";
        // The publisher id is memberId (possibly taken from groupJson) encrypted with AESCoder. If
        // encryption throws, the parameter is sent empty.
        try {
            encryPublisherId = AESCoder.encrypt(memberId + "", AESCoder.decryptCNew());
        } catch (ErrorMessageException ignored) {
        }

        String url = null;
        // recommendState 0 requests recommendations and 1 requests guesses. Both carry the same
        // paging and type filter; for example, page 2 with the ball tab sends pageIndex=2 and
        // type=2.
        if (recommendState == 0)
            url = ApiUrls.webserviceListUrl + "?encryPublisherId=" + encryPublisherId + "&mid=" + AppState.getCurrentUserId() + "&pageIndex=" + pageIndex + "&pageSize=" + AppConfig.pageSize+"&type="+recordType;
        else if (recommendState == 1)
            url = ApiUrls.webserviceBetListUrl + "?encryPublisherId=" + encryPublisherId + "&mid=" + AppState.getCurrentUserId() + "&pageIndex=" + pageIndex + "&pageSize=" + AppConfig.pageSize+"&type="+recordType;

        Logger.info("aaaaa", url);
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                productItem = JsonHelper.fromJson(content, BstNiuProductItem.class);
                if (productItem != null
                        && productItem.getStatus() == 1
                        && productItem.getData() != null
                        && productItem.getData().getWebserviceList() != null) {
                    // Passes hasNext on to the list before checking whether this page has rows.
                    mRecyclerView.setRefres(productItem.getData().isHasNext());
                    if (productItem.getData().getWebserviceList().size() > 0) {
                        ButMultipleStatusView.showContent();
                        // Page 1 rebuilds the list, starting with a type-0 summary row of
                        // seven-day rate, week rate and win count, so three entries give four
                        // rows. Later pages only append type-1 entries.
                        if (pageIndex == 1) {
                            userCenterList.clear();
                            //第一条是个人成绩
                           userCenterList.add(new UserCenterModel(0,productItem.getData().getSevenCountWinrate(),productItem.getData().getWeekWinrate(),productItem.getData().getWinCount()));

                        }
                        for (BstNiuProductItem.DataEntity.WebserviceListEntity entity:productItem.getData().getWebserviceList()) {

                            userCenterList.add(new UserCenterModel(1,entity));


                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        ButMultipleStatusView.showEmpty();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                // A failed request shows the empty state whatever the page.
                ButMultipleStatusView.showEmpty();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
    private void bindUserInfo() {
        if ((userInfo == null) || (userInfo.getData() == null)) {
            return;
        }

        ImageLoader.getInstance().displayImage(userInfo.getData().getImg(), mCircleImageView);
        ImageLoader.getInstance().displayImage(userInfo.getData().getLevelImg(), LevelImg);

        mUserCenterName.setText(userInfo.getData().getName());
        mUserCenterMoneyNumber.setText(userInfo.getData().getIntegral() + "");
        mUserCenterIncome.setText(userInfo.getData().getAccount() + "");
        mUserCenterMonthRanking.setText(userInfo.getData().getMonthRankStr() + "");
        Win10Log.setText(Html.fromHtml(buildWinRecordHtml(userInfo.getData().getWin10Log())));
        profit_tv.setText(userInfo.getData().getProfit7());
        ProfitWeek_tv.setText(userInfo.getData().getProfitWeek());
        // Cleared first so that repeated refreshes do not stack star views.
        start_ll.removeAllViews();

        // Hot is forced to 5, so five star views are always added regardless of the server value.
        userInfo.getData().setHot(5);//星级
        for (int i = 0; i < userInfo.getData().getHot(); i++) {
            View view = View.inflate(this, R.layout.add_view_star, null);
            start_ll.addView(view);
        }

        String shopUrl = userInfo.getData().getShopUrl();// 商店地址

       // The store tab appears only when the shop URL is non-empty.
       storeTv.setVisibility(TextUtils.isEmpty(shopUrl)?View.GONE:View.VISIBLE);
    }
    /**
     * 展示popWindow
     */
    private void showPopup() {
        // Builds a new popup on each open. The field keeps the latest one so row clicks and the
        // close image can dismiss it.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_usercenter_list, null);
        setupPopupList(contentView);
        popupWindow = new CustomPopupWindow.Builder(this)
                .setView(contentView)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .build()
                .showAsDropDown(menu_ll,0,0);
    }
    private void setupPopupList(View contentView) {
        RecyclerView PopRecyclerView = (RecyclerView) contentView.findViewById(R.id.PopRecyclerView);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        PopRecyclerView.setLayoutManager(layoutManager1);
        PopRecyclerView.setAdapter(new UserPopAdapter(this, R.layout.item_newuser_center_pop, popList, this));
        ImageView but_image=(ImageView)contentView.findViewById(R.id.pop_but_image);
        // Any touch on the close image dismisses the popup. Returning false leaves the touch
        // unconsumed.
        but_image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popupWindow.dismiss();
                return false;
            }
        });
    }
    /**
     * Turns a comma-separated result log into HTML after a fixed prefix: W in #C40001, L in
     * #089C00, D in #004ACE, each preceded by a space. For "W,,L,X" the empty and unknown tokens
     * are skipped, giving the prefix plus W and L. A log with no comma, including a single result,
     * yields only the prefix.
     */
    private String buildWinRecordHtml(String log) {
        StringBuilder wbe = new StringBuilder();
        wbe.append("<font >近10场 </font>");

        if (!(TextUtils.isEmpty(log)) && log.contains(",")) {
            String[] split = log.split(",");

            for (String s : split) {
                if ((TextUtils.isEmpty(s))) {
                    continue;
                }

                switch (s) {
                    case "W":
                        wbe.append("<font color='#C40001'> " + s + "</font>");
                        break;
                    case "L":
                        wbe.append("<font color='#089C00'> " + s + "</font>");
                        break;
                    case "D":
                        wbe.append("<font color='#004ACE'> " + s + "</font>");
                        break;
                }
            }
        }
        return wbe.toString();
    }
}
