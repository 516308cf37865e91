/*
 * Drives the home screen's side drawer menu: it shows user details that depend on login state,
 * binds server-sent sidebar settings into panel visibility, text and a three-column grid of menu
 * items, and routes taps to other screens. onViewCreated replays the current login state through
 * onLoginEvent, which refreshes the user views and requests the sidebar. The reply reaches
 * onResult(int, SideBar), which keeps the data in sideBarData and in preferences, or binds the
 * cached copy when the request fails. Many tap handlers do nothing until sideBarData is set.
 * Unread counts come from fetchChatMsgCount and from MsgCountUpdateEvent on the EventBus, which is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.lansator.sportsapp.biz.homemenupage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.account.UserInfoActivity;
import com.lansator.bst.biz.expert.MediaUploader;
import com.lansator.bst.biz.home.user.record.UserOverageRecordActivity;
import com.lansator.bst.common.StatisticHelper;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.common.ui.dialog.BottomSheetListDialog;
import com.lansator.bst.model.message.MsgCountUpdateEvent;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.routing.PageRouter;
import com.lansator.sportsapp.biz.home.widget.HomeMenuAdapter;
import com.lansator.sportsapp.biz.homemenupage.about.AboutActivity;
import com.lansator.sportsapp.biz.homemenupage.cooperation.CooperationActivity;
import com.lansator.sportsapp.biz.homemenupage.set.HintActivity;
import com.lansator.sportsapp.biz.homepage.PromotionActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.biz.image.ImageRequest;
import com.lansator.sportsapp.biz.usercenter.LoginActivity;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.util.PreferenceStore;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.IsShowData;
import com.lansator.sportsapp.model.evbus.HomeToggleDrawerEvent;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.evbus.MsgCountEvent;
import com.lansator.sportsapp.model.usercenter.ChatMsgCount;
import com.lansator.sportsapp.model.usercenter.SideBar;
import com.lansator.sportsapp.service.ApiCallbacks;
import com.lansator.sportsapp.account.AccountService;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.RecycView.SpaceItemDecoration;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The three onResult overloads serve the three callback interfaces and are told apart only by
 * their parameter types: a sidebar result, a chat-count result, and a type/value request result.
 */
public class HomeNewMenuFragment extends LazyLoadFragment implements ApiCallbacks.ResultCallback, ApiCallbacks.SideBarCallback, ApiCallbacks.ChatMsgCallback {

    private static final String TAG = HomeNewMenuFragment.class.getCanonicalName();

    @BindView(R.id.traditional_tv)
    TextView traditionalTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.login_txt_tv)
    TextView loginTxtTv;
    @BindView(R.id.message_count_tv)
    TextView messageCountTv;
    @BindView(R.id.id_tv)
    TextView idTv;
    @BindView(R.id.remaining_tv)
    TextView remainingTv;
    @BindView(R.id.cash_coupon_tv)
    TextView cashCouponTv;
    @BindView(R.id.red_package_tv)
    TextView redPackageTv;
    @BindView(R.id.recharge_ll)
    LinearLayout rechargeLl;
    @BindView(R.id.recharge_title_tv)
    TextView rechargeTitleTv;
    @BindView(R.id.lottery_title_tv)
    TextView lotteryTitleTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.kf_fl)
    FrameLayout kfFl;
    @BindView(R.id.version_tv)
    TextView versionTv;
    @BindView(R.id.account_money_ll)
    LinearLayoutCompat accountMoneyLl;
    @BindView(R.id.lottery_recharge_ll)
    LinearLayout lotteryRechargeLl;
    @BindView(R.id.expert_recommend_fl)
    FrameLayout expertRecommendFl;
    @BindView(R.id.expert_upload_video_tv)
    TextView expertUploadVideoTv;
    @BindView(R.id.cooperation_business_fl)
    FrameLayout mCooperationFl;
    @BindView(R.id.consume_list_tv)
    TextView consumeListTv;
    @BindView(R.id.head_box_tv)
    TextView headBoxTv;
    @BindView(R.id.login_after_ll)
    LinearLayout loginAfterLl;
    @BindView(R.id.pay_icon_iv)
    ImageView payIconIv;
    @BindView(R.id.head_box_iv)
    ImageView headBoxIv;
    @BindView(R.id.head_icon_iv)
    CircularImageView headIconIv;
    @BindView(R.id.grade_iv)
    ImageView gradeIv;
    @BindView(R.id.head_icon_fl)
    FrameLayout headIconFl;
    @BindView(R.id.bst_fl)
    FrameLayout mBstFl;
    @BindView(R.id.message_center_fl)
    FrameLayout msgCenterFl;
    @BindView(R.id.lottery_logo_iv)
    ImageView lotteryLogoIv;
    @BindView(R.id.lottery_desc_tv)
    TextView lotteryDescTv;
    @BindView(R.id.msg_count_tv)
    TextView msgCountTv;
    @BindView(R.id.consume_list_fl)
    FrameLayout consumeListFl;

    /**
     * When a result comes back with this request code, onActivityResult requests the sidebar
     * again.
     */
    public static final int REQUEST_CODE = 203;

    /**
     * Created in onCreate and used for every network request here, always with TAG and this
     * fragment as the callback.
     */
    private AccountService menuPresenter;
    /**
     * Created lazily by the first updateMenuItems call, so the grid gets its layout manager and
     * divider only once.
     */
    private HomeMenuAdapter menuAdapter;
    /**
     * Set only by a successful sidebar response. The cached copy bound on failure is held in a
     * local variable, so after a failed first fetch this stays null and the handlers that check it
     * stay inert.
     */
    private SideBar.DataBean sideBarData;
    /**
     * Latest count from MsgCountUpdateEvent. It is written into the menu item with id "1" whenever
     * the items are rebound.
     */
    private int msgCount = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The registration lasts from onCreate to onDestroy, so it outlives view recreation. The
        // three @Subscribe methods receive events on the main thread.
        EventBus.getDefault().register(this);
        menuPresenter = new AccountService();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home_new_menu, container, false);
        // Fills every @BindView field from the inflated layout. onViewCreated and all later view
        // updates depend on this having run.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Keeps the menu grid out of nested scrolling, so it scrolls with the surrounding drawer
        // content instead of on its own.
        recyclerView.setNestedScrollingEnabled(false);

        // Feeds the current login state through the same handler the bus uses. This sets up the
        // user views and starts the first sidebar fetch through updateUserInfo.
        onLoginEvent(new LoginEvent(LoginChecker.isLoggedIn()));
        versionTv.setText(String.format("", LoginChecker.getVersionName(getContext())));
        // Requests the unread chat count. The reply arrives in onResult(int, ChatMsgCount).
        menuPresenter.fetchChatMsgCount(getContext(), TAG, this);
    }

    /**
     * Binds the server menu list to the grid. Before handing the list over, it stamps the current
     * msgCount onto the first item whose id is "1". For example, with msgCount 3 that item's num
     * becomes "3". The adapter is attached only when updateItems returns true; otherwise the
     * recycler keeps its current adapter.
     */
    private void updateMenuItems(List<SideBar.DataBean.ItemsBean> itemsBeanList) {
        if (menuAdapter == null) {
            menuAdapter = new HomeMenuAdapter(this);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

            int color = ResourcesCompat.getColor(getResources(), R.color.divider_line, getContext().getTheme());
            recyclerView.addItemDecoration(new SpaceItemDecoration(1, true, color));
        }
        for (SideBar.DataBean.ItemsBean itemsBean : itemsBeanList) {
            if (TextUtils.equals(itemsBean.getId(), "1")) {
                itemsBean.setNum(String.valueOf(msgCount));
                break;
            }
        }
        if (menuAdapter.updateItems(itemsBeanList)) {
            recyclerView.setAdapter(menuAdapter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. It updates the user info first, which also refetches the sidebar,
     * and then the login-dependent visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent le) {
        boolean isLogin = le.isLogin;
        updateUserInfo(isLogin);
        updateLoginViews(isLogin);

        traditionalTv.setText(TextUtils.equals("1", AppConfig.selectedId) ? "" : "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowDataLoaded(IsShowData showData) {
        if (showData != null) {
            ImageLoader.getInstance().load(new ImageRequest.Builder()
                    .url(showData.getPictureBox())
                    .fragment(HomeNewMenuFragment.this)
                    .placeholder(R.drawable.shape_transparent)
                    .into(headBoxIv)
                    .build());
            headBoxTv.setText(showData.getTheme());
        }
    }

    /**
     * accountMoneyLl first follows the login state, then is overridden by the server's
     * isShowAccount flag once sideBarData exists. For example, a logged-out user still sees the
     * panel when isShowAccount is true.
     */
    private void updateLoginViews(boolean isLogin) {
        loginTxtTv.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        headBoxIv.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        headBoxTv.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        loginAfterLl.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        accountMoneyLl.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        if (sideBarData != null) {
            accountMoneyLl.setVisibility(sideBarData.isShowAccount() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * When logged out, Glide is given an empty source, so the circular placeholder/error drawable
     * is shown. When logged in, the name falls back to the member name if the nickname is empty.
     * The logged-out branch clears the texts and hides the expert, customer-service and
     * message-count views. Both branches end with a sidebar fetch, so every login event refreshes
     * the sidebar.
     */
    private void updateUserInfo(boolean isLogin) {
        Glide.with(this)
                .load((isLogin && AppState.currentUser != null) ? AppState.currentUser.getIcon() : "")
                .asBitmap()
                .placeholder(R.drawable.circular)
                .error(R.drawable.circular)
                .into(headIconIv);

        if (isLogin && AppState.currentUser != null) {
            if (AppState.currentUser != null) {
                nameTv.setText(TextUtils.isEmpty(AppState.currentUser.getNickName()) ? AppState.currentUser.getMemberName() : AppState.currentUser.getNickName());
                idTv.setText(String.format(Locale.CHINESE, "", AppState.currentUser.getUserId()));
                remainingTv.setText(String.format("", AppState.currentUser.getOverage()));
                cashCouponTv.setText(String.format("", AppState.currentUser.getCashCoupons()));

                updateExpertViews(AppState.currentUser.isExpert());

                // The grade badge is shown only when the user has a grade logo URL.
                if (TextUtils.isEmpty(AppState.currentUser.getSportsGradeLogo())) {
                    gradeIv.setVisibility(View.GONE);
                } else {
                    gradeIv.setVisibility(View.VISIBLE);
                    Glide.with(this).load(AppState.currentUser.getSportsGradeLogo()).fitCenter().into(gradeIv);
                }
            }
        } else {
            idTv.setText("");
            nameTv.setText("");
            remainingTv.setText("");
            cashCouponTv.setText("");

            updateExpertViews(false);

            kfFl.setVisibility(View.GONE);
            messageCountTv.setVisibility(View.GONE);
        }

        menuPresenter.fetchSideBar(getContext(), TAG, this);
    }

    /**
     * Every branch except the two early returns posts HomeToggleDrawerEvent, even when a login or
     * data guard blocked navigation. A statistic is recorded afterwards only if the branch set a
     * non-empty tag, so blocked taps and untagged screens record nothing.
     */
    @OnClick({R.id.consume_list_fl,
            R.id.lottery_desc_tv,
            R.id.traditional_fl,
            R.id.recharge_rl, R.id.head_icon_fl, R.id.cash_coupon_ll, R.id.red_package_ll, R.id.expert_recommend_fl, R.id.kf_fl, R.id.overage_record_ll, R.id.setting_fl, R.id.lottery_recharge_ll, R.id.cooperation_business_fl, R.id.expert_upload_video_tv, R.id.message_center_fl, R.id.about_fl, R.id.bst_fl, R.id.home_go_market_fl})
    public void onClick(View v) {
        String statClickTag = "";
        String statClickExplain = "";

        int id = v.getId();
        if (id == R.id.consume_list_fl) {
            // ensureLoggedIn is checked first, so a logged-out tap goes through the login check
            // without ever reading sideBarData.
            if (LoginChecker.ensureLoggedIn(getActivity()) && sideBarData != null) {
                statClickTag = "00007";
                startActivity(CommonWebActivity.createIntent(getContext(), sideBarData.getConsumeUrl()));
            }
        } else if (id == R.id.recharge_rl || id == R.id.lottery_desc_tv) {
            // The recharge row and the lottery description share this path. Both need login,
            // loaded sidebar data and a non-empty pay URL.
            if (LoginChecker.ensureLoggedIn(getActivity()) && sideBarData != null && (!TextUtils.isEmpty(sideBarData.getPayUrl()))) {
                statClickTag = "00003";
                startActivity(CommonWebActivity.createIntent(getContext(), sideBarData.getPayUrl()));
            }
        } else if (id == R.id.overage_record_ll || id == R.id.cash_coupon_ll) {
            // The balance-record and cash-coupon entries open the same record screen, with no
            // login check.
            statClickTag = "00004";
            startActivity(new Intent(getContext(), UserOverageRecordActivity.class));
        } else if (id == R.id.red_package_ll) {
            if (sideBarData != null) {
                statClickTag = "00005";
                startActivity(CommonWebActivity.createIntent(getContext(), sideBarData.getRedBagsUrl()));
            }
        } else if (id == R.id.expert_recommend_fl) {
            startActivity(new Intent(getContext(), PromotionActivity.class));
        } else if (id == R.id.kf_fl) {
            // Opens the chat and then asks for the unread count again, so the badge is refreshed
            // through onResult(int, ChatMsgCount).
            if (sideBarData != null) {
                statClickTag = "00007";
                IntentUtils.openChat(getActivity());
                menuPresenter.fetchChatMsgCount(getContext(), TAG, this);
            }
        } else if (id == R.id.setting_fl) {
            if (LoginChecker.ensureLoggedIn(getActivity())) {
                statClickTag = "00007";
                Intent intent = new Intent(getContext(), HintActivity.class);
                // The settings screen receives the extra "contextset" set to 1.
                intent.putExtra("contextset", 1);
                startActivity(intent);
            }
        } else if (id == R.id.lottery_recharge_ll) {
            if (sideBarData != null) {
                statClickTag = "00003";
                startActivity(CommonWebActivity.createIntent(getContext(), sideBarData.getPayLotteryUrl()));
                // This entry also sends a separate StatisticHelper event, in addition to the tag
                // recorded at the end of onClick.
                StatisticHelper.trackEvent(getContext(), "");
            }
        } else if (id == R.id.cooperation_business_fl) {
            // A server-provided partner URL wins and opens in the web view; this return skips the
            // drawer toggle. Without that URL, the native cooperation screen opens instead.
            if (sideBarData != null && !TextUtils.isEmpty(sideBarData.getPartnersUrl())) {
                startActivity(CommonWebActivity.createIntent(getContext(), sideBarData.getPartnersUrl()));
                return;
            } else {
                startActivity(new Intent(getContext(), CooperationActivity.class));
            }
        } else if (id == R.id.expert_upload_video_tv) {
            // The upload dialog uses the child fragment manager, so it is tied to this fragment's
            // lifetime.
            MediaUploader.create(getContext(), getChildFragmentManager())
                    .showMediaDialog();
        } else if (id == R.id.message_center_fl) {
            // The check requires a message-center URL, but navigation goes through PageRouter with
            // a fixed page id and does not pass that URL.
            if (LoginChecker.ensureLoggedIn(getActivity())
                    && sideBarData != null
                    && !TextUtils.isEmpty(sideBarData.getMessageCenterUrl())) {
                statClickTag = "00003";
                statClickExplain = "侧边栏-消息中心";
                PageRouter.getInstance()
                        .openPage(50000, null);
            }
        } else if (id == R.id.traditional_fl) {
            // The two dialog items only change the label text.
            new BottomSheetListDialog.Builder(getActivity())
                    .addItem("", new BottomSheetListDialog.ItemClickListener() {
                        @Override
                        public void onItemClick(View view, BottomSheetListDialog.Item item) {
                            traditionalTv.setText("");
                        }
                    })
                    .addItem("", new BottomSheetListDialog.ItemClickListener() {
                        @Override
                        public void onItemClick(View view, BottomSheetListDialog.Item item) {
                            traditionalTv.setText("");
                        }
                    })
                    .setShowCancel(false)
                    .show();
            // The drawer stays open while the dialog is shown
            return;
        } else if (id == R.id.about_fl) {
            statClickTag = "00007";
            statClickExplain = "侧边栏-点击长条形块-关于球小虎";
            startActivity(new Intent(getContext(), AboutActivity.class));
        } else if (id == R.id.head_icon_fl) {
            Intent intent;
            if (LoginChecker.isLoggedIn()) {
                intent = new Intent(getContext(), UserInfoActivity.class);
                statClickTag = "00002";
                statClickExplain = "侧边栏-点击用户头像-进入登录页面";
            } else {
                intent = new Intent(getContext(), LoginActivity.class);
            }
            startActivity(intent);
        } else if (id == R.id.bst_fl) {
            // If the other app cannot be launched, a toast is shown and the store page for that
            // package is opened.
            if (!IntentUtils.launchApp(getContext(), "com.lansator.store")) {
                ToastUtil.getInstance(getContext()).show("你还没安装盈彩通");
                startActivity(IntentUtils.createMarketIntent(getContext(), "com.lansator.store"));
            }
        } else if (id == R.id.home_go_market_fl) {
            // Opens this app's own store listing. resolveActivity guards startActivity, so on a
            // device with no market app the user gets a toast instead of a crash, and no statistic
            // is tagged.
            Intent intent2 = IntentUtils.createMarketIntent(getContext(), getContext().getPackageName());
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent2.resolveActivity(getContext().getPackageManager()) != null) {
                startActivity(intent2);
                statClickTag = "00007";
                statClickExplain = "侧边栏-点击长条形块-给球小虎好评";
            } else {
                ToastUtil.getInstance(getContext()).show("请先安装应用市场");
            }
        }
        // Sent after every tap that reaches this point.
        EventBus.getDefault().post(new HomeToggleDrawerEvent());
        if (!TextUtils.isEmpty(statClickTag)) {
            StatisticsManager.recordDefault(getActivity(), statClickTag, statClickExplain);
        }
    }

    /**
     * Experts see the recommend and upload entries and lose the recharge row. bindSideBarData also
     * sets rechargeLl from the pay title, and because the sidebar reply arrives after this call,
     * the pay title usually has the final say.
     */
    private void updateExpertViews(boolean isExpert) {
        expertRecommendFl.setVisibility(isExpert ? View.VISIBLE : View.GONE);
        rechargeLl.setVisibility(isExpert ? View.GONE : View.VISIBLE);
        expertUploadVideoTv.setVisibility(isExpert ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResult(int code, @Nullable SideBar data) {
        // The reply is dropped once the host activity is gone or finishing, so no views are
        // touched after the screen closes.
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (code == 200 && data != null) {
            // The success path stores the data in the field, sets the customer-service entry from
            // the online-service value, binds the data and persists it. The failure path only
            // rebinds the cached copy, so kfFl keeps its previous visibility.
            this.sideBarData = data.getData();

            kfFl.setVisibility(TextUtils.isEmpty(sideBarData.getOnlineService()) ? View.GONE : View.VISIBLE);
            bindSideBarData(sideBarData);
            PreferenceStore.getInstance(getContext()).save(sideBarData);
        } else {
            SideBar.DataBean sideBarData = PreferenceStore.getInstance(getContext()).get(SideBar.DataBean.class);
            if (sideBarData != null) {
                bindSideBarData(sideBarData);
            }
        }
    }

    /**
     * Each optional section is shown only when its URL or title is non-empty. An empty or null
     * item list leaves the previous grid contents untouched rather than clearing them.
     */
    private void bindSideBarData(SideBar.DataBean sideBarData) {
        if (sideBarData == null) return;

        List<SideBar.DataBean.ItemsBean> items = sideBarData.getItems();
        if (items != null && !items.isEmpty()) {
            updateMenuItems(items);
        }
        redPackageTv.setText(String.format("", sideBarData.getRedBagsAmount()));
        rechargeLl.setVisibility(TextUtils.isEmpty(sideBarData.getPayTitle()) ? View.GONE : View.VISIBLE);
        rechargeTitleTv.setText(sideBarData.getPayTitle());

        ImageLoader.getInstance().load(new ImageRequest.Builder()
                .fragment(HomeNewMenuFragment.this)
                .url(sideBarData.getPayIcon())
                .placeholder(R.drawable.icon_price_vb)
                .into(payIconIv)
                .build());

        lotteryRechargeLl.setVisibility(TextUtils.isEmpty(sideBarData.getPayLotteryUrl()) ? View.GONE : View.VISIBLE);
        consumeListFl.setVisibility(TextUtils.isEmpty(sideBarData.getConsumeUrl()) ? View.GONE : View.VISIBLE);

        if (TextUtils.isEmpty(sideBarData.getPayDesc())) {
            lotteryDescTv.setVisibility(View.GONE);
        } else {
            lotteryDescTv.setVisibility(View.VISIBLE);
            lotteryDescTv.setText(sideBarData.getPayDesc());
        }

        if (TextUtils.isEmpty(sideBarData.getMessageCenterUrl())) {
            msgCenterFl.setVisibility(View.GONE);
        } else {
            msgCenterFl.setVisibility(View.VISIBLE);
            // The badge appears only when the count parses above zero. For example, "5" shows "5",
            // while "0" hides the badge.
            if (NumberUtil.toInt(sideBarData.getMessageCount()) > 0) {
                messageCountTv.setVisibility(View.VISIBLE);
                messageCountTv.setText(sideBarData.getMessageCount());
            } else {
                messageCountTv.setVisibility(View.GONE);
            }
        }

        if (TextUtils.isEmpty(sideBarData.getPartnersUrl())) {
            mCooperationFl.setVisibility(View.GONE);
        } else {
            mCooperationFl.setVisibility(View.VISIBLE);
        }
        lotteryTitleTv.setText(sideBarData.getPayLotteryTitle());

        ImageLoader.getInstance().load(new ImageRequest.Builder()
                .fragment(HomeNewMenuFragment.this)
                .url(sideBarData.getPayLotteryIcon())
                .placeholder(R.drawable.shape_transparent)
                .into(lotteryLogoIv)
                .build());

        // Runs last, so the server flag overrides the login-based visibility set in
        // updateLoginViews.
        accountMoneyLl.setVisibility(sideBarData.isShowAccount() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result carrying REQUEST_CODE triggers a refetch, whatever the result code.
        if (requestCode == REQUEST_CODE)
            menuPresenter.fetchSideBar(getContext(), TAG, this);
    }

    @Override
    public void onResult(int code, @Nullable ChatMsgCount data) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        // The badge needs a 200 code, non-null data and a count above zero. The count that is
        // saved and broadcast below is computed from the data alone, so a non-200 reply whose data
        // says "4" hides the badge but still stores and posts 4.
        boolean isShowMsgCount = code == 200 && data != null && data.getData() != null && NumberUtil.toInt(data.getData().getNews()) > 0;
        msgCountTv.setVisibility(isShowMsgCount ? View.VISIBLE : View.GONE);

        int msgCount = data == null || data.getData() == null ? 0 : NumberUtil.toInt(data.getData().getNews());

        // Saved under "chat_msg_count", and then announced to other listeners through
        // MsgCountEvent.
        PreferenceStore.getInstance(getContext()).putInt("chat_msg_count", msgCount);

        EventBus.getDefault().post(new MsgCountEvent(msgCount));

        if (isShowMsgCount) {
            msgCountTv.setText(data.getData().getNews());
        }
    }

    private void requestTraditional(String zh) {
        // Sends request type "5" with the given value. The reply arrives in onResult(String,
        // String, ApiRequestResponse2) along with that same value.
        menuPresenter.requestWithCallback(getContext(), "5", zh, this);
    }

    @Override
    public void onResult(String type, String zh, ApiRequestResponse2<BaseModel> result) {
        // A transport error shows its message. Otherwise, a body code of 0 means success, and any
        // other code shows the server's error message.
        if (result.hasError()) {
            ToastUtil.getInstance(getContext()).show(result.getErrorMessage());
        } else {
            BaseModel baseModel = result.getData();
            if (baseModel.getCode() == 0) {
                // The chosen value is assigned before it is saved and before the label is updated,
                // so the stored setting and the label both read the new value.
                AppConfig.selectedId = zh;
                PreferenceStore.saveLanguageSetting(getContext(), AppConfig.selectedId);
                traditionalTv.setText(TextUtils.equals("1", AppConfig.selectedId) ? "" : "");
            } else {
                ToastUtil.getInstance(getContext()).show(baseModel.getErrMsg());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgCountUpdate(MsgCountUpdateEvent event) {
        // The field is updated even when no sidebar data exists yet, so the next updateMenuItems
        // call applies the count. If data is already loaded, item "1" is patched in place and the
        // adapter is refreshed without rebinding the list.
        msgCount = event.getCount();
        if (sideBarData != null) {
            for (SideBar.DataBean.ItemsBean item : sideBarData.getItems()) {
                if (TextUtils.equals(item.getId(), "1")) {
                    item.setNum(String.valueOf(msgCount));
                    if (menuAdapter != null) {
                        menuAdapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        }
    }
}
