/*
 * Shows another member's profile page: the header with their avatar, stats, recent results and a
 * follow button, above a paged list of that member's published items. onCreate wires the views and
 * calls loadUserInfo. Its success binds the header and then calls reloadByMenu, which fetches page
 * 1 of the list for the selected dropdown entry (menuIndex) and filter tab (productType).
 * Pull-to-refresh restarts that chain, load-more increments pageIndex and appends, and every
 * filter or menu change resets pageIndex to 1. Item clicks from the adapter come back through
 * onClick to buy an item, or to follow a bet through a score dialog and a follow request.
 */
package com.lansator.sportsapp.biz.userhomepage;

import android.content.Context;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lansator.bst.image.StatusBarUtil;
import com.lansator.bst.biz.ballking.guess.BetSelectScoreDialog;
import com.lansator.bst.biz.ballking.guess.MatchDataInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.usercenter.UserCenterAdapter;
import com.lansator.sportsapp.adapter.usercenter.UserPopAdapter;
import com.lansator.sportsapp.biz.ballkingpage.askQuiz.MatchGuessActivity;
import com.lansator.sportsapp.biz.ballkingpage.dialog.MatchGuessBetDialog;
import com.lansator.sportsapp.biz.bstpage.BstPayBaseActivity;
import com.lansator.sportsapp.core.AESCoder;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.ErrorMessageException;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BstNiuManInfo;
import com.lansator.sportsapp.model.BstNiuProductItem;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.usercenter.NewUserCenterPopModel;
import com.lansator.sportsapp.model.usercenter.UserCenterModel;
import com.lansator.sportsapp.pull.AbPtrHander;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.CustomPopupWindow;
import com.lansator.sportsapp.widget.LoadMoreRecyclerView;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Serves as the single View.OnClickListener for the bound views, the retry button, the list
 * adapter and the popup adapter, so every click is routed by view id in onClick; it also receives
 * score choices from MatchGuessBetDialog.
 */
public class OtherUserCenterActivity extends BstPayBaseActivity implements View.OnClickListener,
        MatchGuessBetDialog.OnScoreSelectedListener {

    /**
     * Intent extra key that createIntent writes and onCreate reads.
     */
    public static final String MEMBER_ID_KEY = "memberId";

    /**
     * Builds an explicit intent for this screen carrying the target member id; onCreate can still
     * replace that id with one from groupJson.
     */
    public static Intent createIntent(String memberId, Context context) {
        Intent intent = new Intent(context, OtherUserCenterActivity.class);
        intent.putExtra(MEMBER_ID_KEY, memberId);
        return intent;
    }


    @BindView(R.id.user_center_haed)
    CircleImageView mCircleImageView;

    @BindView(R.id.user_center_money_number)
    TextView mUserCenterMoneyNumber;

    @BindView(R.id.user_center_name)
    TextView mUserCenterName;

    @BindView(R.id.user_center_month_ranking)
    TextView mUserCenterMonthRanking;

    @BindView(R.id.menu_tv)
    TextView menu_tv;

    @BindView(R.id.RecyclerView)
    LoadMoreRecyclerView mRecyclerView;

    @BindView(R.id.MultipleStatusView)
    MultipleStatusView mMultipleStatusView;

    @BindView(R.id.ButMultipleStatusView)
    MultipleStatusView ButMultipleStatusView;

    @BindView(R.id.ball_king_bar_layout)
    AppBarLayout ball_king_bar_layout;

    @BindView(R.id.all_tv)
    TextView all_tv;
    @BindView(R.id.competition_tv)
    TextView competition_tv;
    @BindView(R.id.ball_tv)
    TextView ball_tv;
    @BindView(R.id.asian_plate_tv)
    TextView asian_plate_tv;
    @BindView(R.id.LevelImg)
    ImageView LevelImg;
    @BindView(R.id.Win10Log)
    TextView Win10Log;
    @BindView(R.id.start_ll)
    LinearLayout start_ll;

    @BindView(R.id.action_rl)
    RelativeLayout mAction_rl;
    @BindView(R.id.action_tv)
    TextView action_tv;
    @BindView(R.id.action_imge)
    ImageView action_imge;
    @BindView(R.id.menu_ll)
    LinearLayout menu_ll;
    @BindView(R.id.profit_tv)
    TextView profit_tv;
    @BindView(R.id.ProfitWeek_tv)
    TextView ProfitWeek_tv;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    /**
     * Index into popModelList of the selected dropdown entry; it starts at 0 and reloadByMenu only
     * loads for 0 or 1.
     */
    UserCenterAdapter userCenterAdapter;
    int menuIndex;
    private String memberId;


    /**
     * 1-based page number sent with the list request; it is reset to 1 on refresh or any filter or
     * menu change and incremented by load-more.
     */
    private int pageIndex = 1;
    /**
     * Last profile response; it stays null until loadUserInfo succeeds with data, and toggleFollow
     * does nothing while it is null.
     */
    private BstNiuManInfo userInfo;
    /**
     * Holds the most recent list page and is overwritten by every loadProductList response.
     */
    private BstNiuProductItem productInfo;
    /**
     * Item whose follow-bet button was tapped; the score dialog callbacks read it when they send
     * the follow request.
     */
    BstNiuProductItem.DataEntity.WebserviceListEntity selectedEntity;

    /**
     * Sent as the list request's type parameter; it always equals the chosen filter tab number
     * minus one, so tab 1 gives 0 and tab 4 gives 3.
     */
    private int productType = 0;
    /**
     * The AppBarLayout offset is 0 when fully expanded and negative while collapsing. isAppBarExpanded
     * reads it to gate pull-to-refresh.
     */
    int appBarOffset;
    private CustomPopupWindow popupWindow;

    /**
     * Backs userCenterAdapter: row type 0 is the summary header added on page 1, and type 1 rows
     * wrap list entries.
     */
    ArrayList<UserCenterModel> userCenterList = new ArrayList<>();
    /**
     * One model per dropdown entry; each remembers its own filter tab through setMenuIndex, so
     * switching entries restores that tab.
     */
    ArrayList<NewUserCenterPopModel> popModelList = new ArrayList<>();

    MatchGuessBetDialog guessBetDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_other_usercenter);

        ButterKnife.bind(this);
        setTitle("个人主页");
        // The first entry is created selected, matching the initial menuIndex of 0.
        popModelList.add(new NewUserCenterPopModel("我的推介", true));
        popModelList.add(new NewUserCenterPopModel("我的竞猜"));
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        userCenterAdapter = new UserCenterAdapter(this, userCenterList);
        userCenterAdapter.setItemClickListener(this);
        mAction_rl.setOnClickListener(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(userCenterAdapter);
        // With menuIndex still 0, no case in updateMenuColor matches, so the tabs keep their
        // layout colors until one is chosen.
        updateMenuColor(menuIndex);
        memberId = getIntent().getStringExtra(MEMBER_ID_KEY);
        // A pending group payload overrides the member id from the intent
        if (null != groupJson) {
            try {
                // The payload is cleared after a successful read so it is used once; if getString
                // throws, memberId keeps the intent value and groupJson stays set.
                memberId = groupJson.getString("MemberId");
                groupJson = null;
            } catch (JSONException e) {
            }
        }
        mRecyclerView.setFreshListener(new LoadMoreRecyclerView.FreshListener() {
            @Override
            public void onLoadMore() {
                // Advances the page before reloading, so loadProductList appends rows instead of
                // clearing the list.
                pageIndex++;
                reloadByMenu(menuIndex);
            }
        });
        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only the profile is requested here; its success handler reloads the list from
                // page 1.
                pageIndex = 1;
                loadUserInfo();
            }
        });
        mRefreshLayout.setOnChildScrollUpCallback(new RefreshLayout.ChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(RefreshLayout parent, View child) {
                // Reports the child as scrollable whenever the app bar is not fully expanded, so
                // the refresh gesture starts only from the top.
                return !isAppBarExpanded();
            }
        });

        ball_king_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                Logger.info("aaaaa", verticalOffset);
                appBarOffset = verticalOffset;
            }
        });

        setRightImageAction(R.drawable.spot_icon_help_default, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBlankWebView();
            }
        });

        StatusBarUtil.tint(getRightImage(), R.color.white);

        // Retry clicks arrive in onClick, where the default_load_error_text branch reloads the
        // current menu.
        ButMultipleStatusView.setOnRetryClickListener(this);
        // The top status view stays in loading state until loadUserInfo shows content or an error.
        mMultipleStatusView.showLoading();
        loadUserInfo();
    }

    // Pull-to-refresh is only allowed while the app bar is fully expanded
    public boolean isAppBarExpanded() {
        return appBarOffset == 0;
    }

    @Override
    protected void setPtrHeader(PtrFrameLayout mPtrFrame) {
        if (null != mPtrFrame) {
            AbPtrHander mPtrClassicHeader = new AbPtrHander(this);
            mPtrFrame.setHeaderView(mPtrClassicHeader);
            mPtrFrame.addPtrUIHandler(mPtrClassicHeader);
        }
    }

    @OnClick({R.id.menu_tv, R.id.all_tv, R.id.competition_tv, R.id.ball_tv, R.id.asian_plate_tv, R.id.pop_ll_view, R.id.action_rl})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.menu_tv) {
            showPopMenu();
        } else if (id == R.id.all_tv) {
            updateMenuColor(1);
            popModelList.get(menuIndex).setMenuIndex(1);
            productType = 0;
            pageIndex = 1;
            reloadByMenu(menuIndex);
        } else if (id == R.id.competition_tv) {
            updateMenuColor(2);
            popModelList.get(menuIndex).setMenuIndex(2);
            productType = 1;
            pageIndex = 1;
            reloadByMenu(menuIndex);
        } else if (id == R.id.ball_tv) {
            updateMenuColor(3);
            popModelList.get(menuIndex).setMenuIndex(3);
            productType = 2;
            pageIndex = 1;
            reloadByMenu(menuIndex);
        } else if (id == R.id.asian_plate_tv) {
            updateMenuColor(4);
            popModelList.get(menuIndex).setMenuIndex(4);
            productType = 3;
            pageIndex = 1;
            reloadByMenu(menuIndex);
        } else if (id == R.id.pop_ll_view) {
            // The row's tag is read as its position in popModelList, and exactly that entry is
            // marked selected.
            int index = (int) v.getTag();
            menuIndex = index;
            for (int i = 0; i < popModelList.size(); i++) {
                if (index == i) {
                    popModelList.get(i).setState(true);
                } else {
                    popModelList.get(i).setState(false);
                }
            }
            menu_tv.setText(popModelList.get(index).getText());
            // Restores the entry's stored tab, for example a stored 3 highlights ball_tv and,
            // below, sets productType to 2.
            updateMenuColor(popModelList.get(menuIndex).getMenuIndex());
            // Called with the entry position, so only an entry at position 2 would hide the other
            // tabs.
            updateMenuVisibility(index);
            // popupWindow was created by showPopMenu, which has to run before a popup row can be
            // clicked.
            popupWindow.dismiss();
            productType = popModelList.get(menuIndex).getMenuIndex() - 1;
            pageIndex = 1;
            reloadByMenu(index);
        } else if (id == R.id.default_load_error_text) {
            ButMultipleStatusView.showLoading();
            reloadByMenu(menuIndex);
        } else if (id == R.id.post_promotion) {
            startActivity(new Intent(this, MatchGuessActivity.class));
        } else if (id == R.id.action_rl) {
            // When ensureLoggedIn returns false the follow state is left untouched.
            if (!LoginChecker.ensureLoggedIn(this)) {
                return;
            }
            toggleFollow();
        } else if (id == R.id.tv_buy_notice) {
            // Buying needs a loaded list page; the tag of the tapped view carries the entity to
            // pay for.
            if (null == productInfo || null == productInfo.getData() || null == productInfo.getData().getWebserviceList()) {
                return;
            }

            BstNiuProductItem.DataEntity.WebserviceListEntity entity = (BstNiuProductItem.DataEntity.WebserviceListEntity) v.getTag();
            // A missing product id is sent as product code 2; otherwise the id string is parsed as
            // an integer, and the base class handles payment, with onPurchased reloading
            // afterwards.
            payProduct(entity.getNeedConfirm(), entity.getProductId() == null ? 2 : Integer.valueOf(entity.getProductId()), entity.getMessageId(), null);
        } else if (id == R.id.documentary_tv) {
            Logger.info("aaa", "documentary_tv>>>");
            // Stored in the field before the dialog opens so the commit callback can read the same
            // entity.
            selectedEntity = (BstNiuProductItem.DataEntity.WebserviceListEntity) v.getTag();
            showBetScoreSelect(selectedEntity);
        }
    }

    private void showFollowBetDialog() {
        // Creates the bet dialog with a zero-length CharSequence and registers this activity, so
        // the chosen score arrives in onScoreSelected.
        guessBetDialog = MatchGuessBetDialog.newInstance(this, getSupportFragmentManager(),
                new CharSequence() {
                    @Override
                    public int length() {
                        return 0;
                    }

                    @Override
                    public char charAt(int index) {
                        return 0;
                    }

                    @Override
                    public CharSequence subSequence(int start, int end) {
                        return null;
                    }
                });
        Logger.info("aaaa", "跟单》》》》");

        if (guessBetDialog != null)
            guessBetDialog.setListener(OtherUserCenterActivity.this);
    }

    private void showBetScoreSelect(BstNiuProductItem.DataEntity.WebserviceListEntity selectedEntity) {


        // Each match becomes a label of league, home team and away team plus its info; for example
        // league A with teams X and Y gives "A: XVSY".
        List<BstProductInfoItem.MatchListModel> matchList = selectedEntity.getMatchList();
        List<MatchDataInfo.Match> matches = new ArrayList<>();
        for (BstProductInfoItem.MatchListModel matchListModel : matchList) {
            String str = String.format("%s: %sVS%s", matchListModel.getLeagueName(), matchListModel.getHteam(), matchListModel.getAteam());
            MatchDataInfo.Match match = new MatchDataInfo.Match(str, matchListModel.getInfo());
            matches.add(match);
        }
        MatchDataInfo info = new MatchDataInfo();
        info.setMatches(matches);
        final BetSelectScoreDialog dialog = BetSelectScoreDialog.newInstance(info);
        dialog.show(getSupportFragmentManager(), dialog.getClass().getName());
        dialog.setListener(new BetSelectScoreDialog.BetCommitListener() {
            @Override
            public void onCommit(int score, String formatString) {
                String url = ApiUrls.followBetV6Url;
                AbRequestParams params = new AbRequestParams();
                params.put("memberId", AppState.getCurrentUserId());
                // Reads the activity field, which onClick set to the same entity just before
                // calling this method.
                params.put("followId", OtherUserCenterActivity.this.selectedEntity.getMessageId());
                params.put("score", score);

                // A loading dialog covers the request and is dismissed only while it is still
                // attached.
                final  LoadingDialog2 loadingDialog = new LoadingDialog2();
                loadingDialog.show(getSupportFragmentManager(),loadingDialog.getClass().getName());
                OtherUserCenterActivity.this.httpClient.get(url, params, new AbStringHttpResponseListener() {
                    @Override
                    public void onSuccess(int statusCode, String content) {
                        // Returns before touching any views if the activity is finishing.
                        if (isFinishing()) return;
                        super.onSuccess(statusCode, content);
                        Logger.info("aaa", content);
                        if (loadingDialog.isAdded()){
                            loadingDialog.dismiss();
                        }
                        ABaseModel result = JsonHelper.fromJson(content, ABaseModel.class);
                        if (result != null) {
                            // The server message is shown whatever the status; only status 1
                            // closes the score dialog and reloads the current page set.
                            ToastUtil.getInstance(OtherUserCenterActivity.this).show(result.getMsg());
                            if (result.getStatus() == 1) {
                                dialog.dismiss();
                                reloadByMenu(menuIndex);
                            }
                        } else {
                            // A response that does not parse into ABaseModel gets the generic
                            // failure toast.
                            ToastUtil.getInstance(OtherUserCenterActivity.this).show("跟单失败");
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String content, Throwable error) {
                        super.onFailure(statusCode, content, error);
                        // Here super.onFailure runs before the finishing check, unlike onSuccess.
                        if (isFinishing()) return;
                        if (loadingDialog.isAdded()) {
                            loadingDialog.dismiss();
                        }
                        ToastUtil.getInstance(OtherUserCenterActivity.this).show("跟单失败");
                    }
                });
            }
        });

    }

    private void toggleFollow() {
        // Chooses the remove or add endpoint from the current isRead flag, posting the target
        // member id and the viewer id.
        if (null == userInfo) return;

        String url = userInfo.getData().isRead() ? ApiUrls.delBookAltUrl : ApiUrls.addBookAltUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("bookMid", userInfo.getData().getMemberId());
        params.put("memberid", AppState.getCurrentUserId());
        httpClient.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // On success the local flag is flipped and the header rebound without reading the
                // response body; with no onFailure override, a failed request leaves the button as
                // it was.
                userInfo.getData().setIsRead(!userInfo.getData().isRead());
                bindUserInfo();
            }
        });
    }

    @Override
    public void onPurchased(BstProductInfoItem itemDetail) {
        // After the base class handles the purchase, the list is reloaded with the current
        // pageIndex so the purchased state shows.
        super.onPurchased(itemDetail);
        reloadByMenu(menuIndex);
    }

    private void reloadByMenu(int menuIndex) {
        // The parameter shadows the field; entries 0 and 1 both load the product list, and any
        // other index loads nothing.
        switch (menuIndex) {
            case 0:
                loadProductList(menuIndex);
                break;
            case 1:
                loadProductList(menuIndex);
                break;
            default:
                break;
        }
    }

    private void updateMenuVisibility(int menuIndex) {
        // INVISIBLE keeps the hidden tabs' space in the layout, so all_tv stays in place.
        if (menuIndex == 2) {
            all_tv.setVisibility(View.VISIBLE);
            competition_tv.setVisibility(View.INVISIBLE);
            ball_tv.setVisibility(View.INVISIBLE);
            asian_plate_tv.setVisibility(View.INVISIBLE);
        } else {
            all_tv.setVisibility(View.VISIBLE);
            competition_tv.setVisibility(View.VISIBLE);
            ball_tv.setVisibility(View.VISIBLE);
            asian_plate_tv.setVisibility(View.VISIBLE);
        }
    }

    private void updateMenuColor(int index) {
        // Tab numbers 1 to 4 give that tab the highlight color and the other three the default
        // color; any other value changes nothing.
        switch (index) {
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

    private void loadUserInfo() {
        String url = ApiUrls.targetNiuPlayerUrl;
        AbRequestParams params = new AbRequestParams();
        // Sends the viewer's id alongside the target id.
        params.put("memberid", AppState.getCurrentUserId());
        params.put("targetMid", memberId);
        httpClient.get(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // Content is shown as soon as any response arrives; if parsing fails or data is
                // missing, the header stays unbound and no list request is made.
                mMultipleStatusView.showContent();
                BstNiuManInfo info = JsonHelper.fromJson(content, BstNiuManInfo.class);
                if (null != info && null != info.getData()) {
                    userInfo = info;
                    bindUserInfo();
                    // Profile success is the point where the list restarts at page 1, both on
                    // first load and after pull-to-refresh.
                    pageIndex = 1;
                    reloadByMenu(menuIndex);

                }

            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                mMultipleStatusView.showError();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the refresh spinner on both success and failure.
                mRefreshLayout.setRefreshing(false);

            }
        });
    }

    private void loadProductList(int menuIndex) {
        // Only the first page replaces the list area with a loading state; later pages load behind
        // the existing rows.
        if (pageIndex == 1) ButMultipleStatusView.showLoading();
        // The publisher id is sent encrypted
        String encryMid = "";
        try {
            // String concatenation turns a null memberId into the text "null"; if encryption
            // throws, the request is still sent.
            encryMid = AESCoder.encrypt("" + memberId, AESCoder.decryptCNew());
        } catch (ErrorMessageException e) {
        }
        // Query carries the encrypted publisher, page number, page size from AppConfig and
        // productType as type.
        String url = ApiUrls.webserviceListUrl + "?encryPublisherId=" + encryMid + "&pageIndex=" + pageIndex + "&pageSize=" + AppConfig.pageSize + "&type=" + productType;

        Logger.info("aaaaa", url);
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                productInfo = JsonHelper.fromJson(content, BstNiuProductItem.class);
                // A non-1 status or a missing list shows the error state and leaves the existing
                // rows as they were.
                if (null == productInfo || productInfo.getStatus() != 1 || null == productInfo.getData() || null == productInfo.getData().getWebserviceList()) {
                    ButMultipleStatusView.showError();
                    return;
                }
                if (productInfo.getData().getWebserviceList().size() > 0) {
                    ButMultipleStatusView.showContent();
                } else {
                    // An empty page shows the empty state and returns before hasNext or the rows
                    // are updated.
                    ButMultipleStatusView.showEmpty();
                    return;
                }
                // hasNext decides whether the recycler view keeps triggering load-more.
                mRecyclerView.setRefres(productInfo.getData().isHasNext());
                // The first page starts with a summary header row
                if (pageIndex == 1) {
                    userCenterList.clear();
                    // The header row carries the seven-result win rate, week win rate and win
                    // count from the same response.
                    userCenterList.add(new UserCenterModel(0,
                            productInfo.getData().getSevenCountWinrate(), productInfo.getData().getWeekWinrate(), productInfo.getData().getWinCount()));
                }
                for (BstNiuProductItem.DataEntity.WebserviceListEntity entity : productInfo.getData().getWebserviceList()) {
                    // Later pages reach here without clearing, so their rows are appended after
                    // the earlier ones.
                    userCenterList.add(new UserCenterModel(1, entity));
                }
                userCenterAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                // A failed request shows the empty state rather than the error state.
                ButMultipleStatusView.showEmpty();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }


    /**
     * Fills the header from userInfo; isRead drives the follow button's background, label, text
     * color and icon, which is hidden once the member is followed.
     */
    private void bindUserInfo() {
        ImageLoader.getInstance().displayImage(userInfo.getData().getImg(), mCircleImageView);
        ImageLoader.getInstance().displayImage(userInfo.getData().getLevelImg(), LevelImg);
        mUserCenterName.setText(userInfo.getData().getName());
        mUserCenterMoneyNumber.setText("" + userInfo.getData().getIntegral());
        mUserCenterMonthRanking.setText("" + userInfo.getData().getMonthRankStr());
        mAction_rl.setBackgroundResource(userInfo.getData().isRead() ? R.drawable.shape_ohter_action_cancel : R.drawable.shape_ohter_actionl);
        action_tv.setText(userInfo.getData().isRead() ? "取消关注" : "关注");
        action_tv.setTextColor(Color.parseColor((userInfo.getData().isRead() ? "#f29c2d" : "#ffffff")));
        action_imge.setVisibility(userInfo.getData().isRead() ? View.GONE : View.VISIBLE);
        Logger.info("aaaaa", formatWin10Log(userInfo.getData().getWin10Log()));
        // The win log is converted to HTML so each result keeps its color.
        Win10Log.setText(Html.fromHtml(formatWin10Log(userInfo.getData().getWin10Log())));
        profit_tv.setText(userInfo.getData().getProfit7());
        ProfitWeek_tv.setText(userInfo.getData().getProfitWeek());
        // Clearing first keeps repeated rebinds, such as after a follow toggle, from adding extra
        // stars.
        start_ll.removeAllViews();
        // Always shows five stars
        userInfo.getData().setHot(5);
        for (int i = 0; i < userInfo.getData().getHot(); i++) {
            View viewById = View.inflate(this, R.layout.add_view_star, null);
            start_ll.addView(viewById);
        }

    }

    private void showPopMenu() {
        // A fresh view and adapter are built on each open, so the popup reflects the current state
        // of popModelList.
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_usercenter_list, null);
        initPopList(popView);
        // The popup fills the screen and drops down from menu_ll; the reference is kept for later
        // dismissal.
        popupWindow = new CustomPopupWindow.Builder(this)
                .setView(popView)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .build().showAsDropDown(menu_ll, 0, 0);

    }

    private void initPopList(View view) {
        RecyclerView PopRecyclerView = (RecyclerView) view.findViewById(R.id.PopRecyclerView);
        PopRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Passing this as listener sends row clicks into onClick's pop_ll_view branch.
        UserPopAdapter adapter = new UserPopAdapter(this, R.layout.item_newuser_center_pop, popModelList, this);
        PopRecyclerView.setAdapter(adapter);
        ImageView pop_but_image = (ImageView) view.findViewById(R.id.pop_but_image);
        pop_but_image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the image closes the popup; returning false leaves the event
                // unconsumed.
                popupWindow.dismiss();
                return false;
            }
        });
    }

    // Turns a comma separated W/L/D list into colored HTML
    private String formatWin10Log(String win10log) {
        // The label prefix is always present, so an empty log still yields it.
        StringBuilder winLogStr = new StringBuilder();
        winLogStr.append("<font >近10场 </font>");
        // Input without a comma, such as a single "W", returns only the prefix; "W,L,D" yields the
        // prefix plus three colored entries.
        if (!TextUtils.isEmpty(win10log) && win10log.contains(",")) {
            String[] split = win10log.split(",");
            for (String string : split) {
                if (!TextUtils.isEmpty(string)) {
                    // Tokens other than W, L or D are skipped without output.
                    switch (string) {
                        case "W":
                            winLogStr.append("<font color='#C40001'> " + string + "</font>");
                            break;
                        case "L":
                            winLogStr.append("<font color='#089C00'> " + string + "</font>");
                            break;
                        case "D":
                            winLogStr.append("<font color='#004ACE'> " + string + "</font>");
                            break;
                    }
                }
            }
            return winLogStr.toString();
        } else {
            return winLogStr.toString();
        }
    }


    @Override
    public void onScoreSelected(int score) {
        // Without a selected entity no request is sent.
        if (selectedEntity == null) return;
        String url = ApiUrls.followBetV6Url;
        AbRequestParams params = new AbRequestParams();
        params.put("memberId", AppState.getCurrentUserId());
        params.put("followId", selectedEntity.getMessageId());
        params.put("score", score);
        // Sends the same follow request as the score dialog, but without a loading dialog or
        // finishing check.
        httpClient.get(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Logger.info("aaa", content);
                ABaseModel result = JsonHelper.fromJson(content, ABaseModel.class);
                if (result != null) {
                    if (result.getStatus() == 1) {
                        // guessBetDialog is the one created in showFollowBetDialog, and it is
                        // dismissed for every parsed status.
                        guessBetDialog.dismiss();
                        reloadByMenu(menuIndex);
                    } else {
                        guessBetDialog.dismiss();
                        // Non-1 statuses show the server message; a response that does not parse
                        // shows nothing and leaves the dialog open.
                        ToastUtil.getInstance(OtherUserCenterActivity.this).show(result.getMsg());
                    }
                }

            }
        });
    }
}
