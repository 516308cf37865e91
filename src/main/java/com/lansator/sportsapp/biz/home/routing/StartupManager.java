/*
 * Runs the network and bookkeeping work needed at launch: start() issues the requests, and their
 * results come back through the callback interfaces this class implements. Visibility flags go to
 * AppState, to preferences and onto EventBus. The activity config drives a popup shown on every
 * launch or a limited number of times a day. Followed-match ids and the live-menu URL are cached,
 * statistics either get a token or are uploaded, and guests may get a guide window. Dialogs need
 * the FragmentManager given to the two-argument constructor; without it every popup and guide
 * window is skipped, though the data is still stored.
 */
package com.lansator.sportsapp.biz.home.routing;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.AnalysisBatchResult;
import com.lansator.bst.api.homepage.home.HomeApi;
import com.lansator.bst.api.statistic.StatisticServerApi;
import com.lansator.bst.biz.homepage.home.guide.GuideWindowDialog;
import com.lansator.bst.biz.homepage.home.guide.GuideWindowParams;
import com.lansator.bst.biz.message.MessageCountManager;
import com.lansator.bst.image.ParamMap;
import com.lansator.bst.model.common.AnalysisInitToken;
import com.lansator.bst.model.guide.GuideWindowInfo;
import com.lansator.bst.model.message.MsgCountChangeEvent;
import com.lansator.sportsapp.account.ApiCallbacks;
import com.lansator.sportsapp.account.AccountService;
import com.lansator.sportsapp.account.BallKingDataLoader;
import com.lansator.sportsapp.biz.homepage.fragment.GoBallKingFragment;
import com.lansator.sportsapp.core.AppState;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.PatchPrefs;
import com.lansator.sportsapp.util.PreferenceStore;
import com.lansator.sportsapp.core.UriResolver;
import com.lansator.sportsapp.model.AttentionMatchId;
import com.lansator.sportsapp.model.BstActivity;
import com.lansator.sportsapp.model.IsShowData;
import com.lansator.sportsapp.model.dklive.LiveDropDownMenu;
import com.lansator.sportsapp.service.SessionHolder;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.statistic.StatisticDataManager;
import com.lansator.statistic.model.OnStatisticQueryListener;
import com.lansator.statistic.model.StatisticDataEntity;
import com.lansator.wxapi.TokenStore;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 启动时所有的接口都在这里管理
 */
public class StartupManager implements ApiCallbacks.AttentionMatchCallback,
        ApiCallbacks.IsShowCallback, ApiCallbacks.ActivityCallback, ApiCallbacks.LiveMenuCallback {
    /**
     * Passed as the request tag to each AccountService and BallKingDataLoader call.
     */
    private static final String TAG = "a";

    private Context context;

    private BallKingDataLoader ballKingDataLoader;
    private AccountService accountService;
    private StatisticServerApi statisticApi;
    private HomeApi homeApi;

    private MessageCountManager messageCountManager;

    @Deprecated
    public StartupManager(Context context) {
        // Leaves fragmentManager null, so an instance built this way never shows the activity
        // popup or a guide window.
        this(context, null);
    }

    public StartupManager(Context context, FragmentManager fragmentManager) {
        this.context = context;
        accountService = new AccountService();
        ballKingDataLoader = new BallKingDataLoader();
        statisticApi = new StatisticServerApi(context);
        homeApi = new HomeApi(context);
        messageCountManager = new MessageCountManager(context);
        this.fragmentManager = fragmentManager;
    }

    /**
     * 开始所有接口加载
     */
    public void start() {
        // These three requests report back to the two onResult overrides and
        // onAttentionMatchResult below.
        accountService.fetchIsShow(context, TAG, this);
        accountService.fetchActivity(context, TAG, this);
        ballKingDataLoader.fetchAttentionMatch(context, TAG, this);
        accountService.reportStatistics(context);

        // Without a stored token only a token is fetched here; the statistics backlog waits for a
        // later start() once TokenStore holds one.
        if (TextUtils.isEmpty(TokenStore.getToken(context))) {
            requestInitToken();
        } else {
            uploadStatistics();
        }

        handleCaidianId();
        messageCountManager.startListening();
        fetchGuestGuide();
    }

    /**
     * Kept apart from start(); its result arrives in onLiveMenuResult.
     */
    public void registerLiveMenuCallback() {
        ballKingDataLoader.fetchLiveMenu(context, TAG, this);
    }

    /**
     * @param code   服务器响应的状态码
     * @param result 响应的值
     */
    @Override
    public void onResult(int code, @Nullable IsShowData result) {

        if (code == 200 && result != null) {
            // Stored three ways: HomeMainFragment.switchToTab checks the in-memory copy, its view
            // setup reads the saved copy, and its onShowDataEvent subscriber receives the posted
            // object.
            AppState.showData = result;
            PreferenceStore.getInstance(context).save(result);
            EventBus.getDefault().post(result);
            EventBus.getDefault().post(new MsgCountChangeEvent(1));
        }
    }

    /**
     * Filled by the activity callback and read by showActivityPopupIfNeeded and
     * showGoBallKingDialog.
     */
    String activityUrl;
    String activityImage;
    int activityRegion;
    int activityFrequency;
    FragmentManager fragmentManager;

    /**
     * 获取启动页
     *
     * @param code   请求状态码
     * @param result 返回结果
     * @param msg    提示信息
     */
    @Override
    public void onResult(int code, @Nullable BstActivity result, String msg) {
        if (code == 200 && result != null) {
            PreferenceStore.getInstance(context).save(result);
            // Requests the start image at screen size with a null listener, so nothing here uses
            // the loaded bitmap.
            com.nostra13.universalimageloader.core.assist.ImageSize targetSize = new com.nostra13.universalimageloader.core.assist.ImageSize(ScreenUtil.getScreenWidth(context), ScreenUtil.getScreenHeight(context));
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(result.getStartImg(), targetSize, ImageLoader.getInstance().getDefaultOptions(), null);
            // The popup target depends on the login state at the moment the response arrives.
            if (LoginChecker.isLoggedIn()) {
                activityUrl = result.getLoginedActUrl();
                activityImage = result.getLoginedActImg();
            } else {
                activityUrl = result.getNoLoginActUrl();
                activityImage = result.getNoLoginUrlActImg();
            }
            activityRegion = result.getRegionAct();
            activityFrequency = result.getFrequencyAct();
            Logger.info("aaaa", ">>>>>>" + result.toString());
            showActivityPopupIfNeeded();
        }
    }

    public void showActivityPopupIfNeeded() {
        if (activityRegion == 1 && !TextUtils.isEmpty(activityUrl) && !TextUtils.isEmpty(activityImage)) {
            Logger.info("aaaa", ">>>>>>" + activityRegion);
            Logger.info("aaaa", ">>>>>>" + activityRegion);
            // A frequency of 0 shows the dialog on every call that passes the region, URL and
            // image checks.
            if (activityFrequency == 0) {
                //每次启动都显示
                showGoBallKingDialog();
            } else {
                Calendar calendar = Calendar.getInstance();
                int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
                // The counter is reset whenever the stored day-of-month differs from today's.
                int lastCurrentDay = (int) PatchPrefs.getValue(context, "everyDay", -1);
                if (lastCurrentDay != currentDay) {
                    PatchPrefs.saveValue(context, "Pop_ups_number", 0);
                }
                int number = (int) PatchPrefs.getValue(context, "Pop_ups_number", 0);
                Logger.info("aaaa", "number>>>" + number + "<<<<" + activityRegion);
                // With activityFrequency 2 the counter goes 0, 1, 2 and the popup shows three
                // times that day; at 3 it stops until the day changes. The day is saved only when
                // the popup is shown.
                if (number <= activityFrequency) {
                    PatchPrefs.saveValue(context, "everyDay", calendar.get(Calendar.DAY_OF_MONTH));
                    PatchPrefs.saveValue(context, "Pop_ups_number", number + 1);
                    showGoBallKingDialog();
                }
            }
        }
    }

    private void showGoBallKingDialog() {

        if (fragmentManager == null) {
            return;
        }
        GoBallKingFragment fragment = GoBallKingFragment.newInstance("岭南球王", activityUrl, activityImage);
        fragment.show(fragmentManager, "GoBallKingFragment");
    }


    /**
     * @param code 服务器响应码
     * @param result 返回结果
     */
    @Override
    public void onAttentionMatchResult(int code, @Nullable AttentionMatchId result) {
        if (code == 200 && result != null) {
            PreferenceStore.getInstance(context).save(result, "attention_match_id", true);
        }
    }

    /**
     * 直播菜单
     *
     * @param code   状态码
     * @param result 返回结果
     */
    @Override
    public void onLiveMenuResult(int code, @Nullable LiveDropDownMenu result) {
        if (code == 200 && result != null) {
            // Only the first entry's URL is kept; a null or empty list leaves SessionHolder
            // unchanged.
            List<LiveDropDownMenu.DataBean> beanList = result.getData();
            if (beanList != null && !beanList.isEmpty()) {
                String url = beanList.get(0).getUrl();
                SessionHolder.getInstance().setValue(url);
            }
        }
    }

    /**
     * 处理老用户彩点id
     */
    private void handleCaidianId() {
        // Skipped once an id is stored, so the lookup and token request repeat only until an id is
        // found.
        if (!TextUtils.isEmpty(PreferenceStore.getCaidianId(context))) {
            return;
        }
        String c = SpanUtil.getText(context);
        // The text must start with http and contain caidian_id; the id comes from the caidian_id
        // query parameter, and an empty parameter stores nothing.
        if (!TextUtils.isEmpty(c) && c.startsWith("http") && c.contains("caidian_id")) {
            Uri uri = Uri.parse(c);
            c = uri.getQueryParameter("caidian_id");
            if (!TextUtils.isEmpty(c)) {
                PreferenceStore.saveCaidianId(context, c);
                accountService.fetchAndStoreToken(context, c);
            }
        }
    }


    /**
     * 请求统计token
     */
    public void requestInitToken() {
        statisticApi.fetchInitToken(new ResponseCallback<AnalysisInitToken>() {
            @Override
            public void onResult(ApiRequestResponse<AnalysisInitToken> response) {
                // On error no token is saved, so the next start() requests one again.
                if (!response.hasError()) {
                    String token = response.getData().getToken();
                    TokenStore.saveToken(context, token);
                }
            }
        });
    }

    /**
     * 上传统计
     */
    public void uploadStatistics() {
        final StatisticDataManager statisticDataManager = new StatisticDataManager(context);
        statisticDataManager.query(new OnStatisticQueryListener() {
            @Override
            public void onQueryResult(List<StatisticDataEntity> statisticDataEntities) {
                // An empty query sends nothing. Rows are cleared only after the server accepts the
                // batch, so a failed submit keeps them for the next upload.
                if (statisticDataEntities.size() > 0) {
                    String commitData = JsonHelper.toJson(statisticDataEntities);
                    Logger.info("statistic", "commit:" + commitData);
                    statisticApi.submitBatch(commitData, new ResponseCallback<AnalysisBatchResult>() {
                        @Override
                        public void onResult(ApiRequestResponse<AnalysisBatchResult> response) {
                            if (!response.hasError()) {
                                statisticDataManager.clearAll();
                            }
                        }
                    });
                }
            }
        });
    }

    private void fetchGuestGuide() {
        // The guide is requested with situation 1 only when the stored flag is set and the user is
        // not logged in.
        if (!PreferenceStore.isFlagSet(context) || UserManager.getInstance().isLoggedIn(context)) {
            return;
        }
        Map<String, String> param = new ParamMap<>();
        param.put("situation", "1");

        fetchGuideWindow(param, 1);
    }

    /**
     * Counterpart for logged-in users, with situation 2; it returns at once for guests.
     */
    public void fetchLoggedInGuide() {
        if (!UserManager.getInstance().isLoggedIn(context)) {
            return;
        }
        Map<String, String> param = new ParamMap<>();
        param.put("situation", "2");

        fetchGuideWindow(param, 2);
    }

    private void fetchGuideWindow(Map<String, String> param, final int situation) {
        homeApi.getGuideWindow(param, new ApiCallback<GuideWindowInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<GuideWindowInfo> response) {
                // An exception, missing data or an empty image URL each ends the flow without a
                // window.
                if (response.hasException()) {
                    return;
                }

                GuideWindowInfo info = response.getData();
                if (info == null) {
                    return;
                }

                if (!TextUtils.isEmpty(info.getImg())) {
                    showGuideWindow(info.getImg(), info, situation);

                }
            }
        });
    }

    private void showGuideWindow(String imgUrl, final GuideWindowInfo info, final int situation) {
        if (fragmentManager == null) {
            return;
        }
        // The situation number doubles as the dialog's fragment tag, e.g. "1" for the guest guide.
        final String tag = String.valueOf(situation);
        ImageLoader.downloadFile(context, imgUrl, Integer.MIN_VALUE, Integer.MIN_VALUE, new ImageLoader.FileCallback() {
            @Override
            public void onSuccess(File file) {
                // Width and height measured from the downloaded file go to the dialog along with
                // the info and situation.
                Point size = UriResolver.getImageSize(file.getAbsolutePath());
                int width = size.x;
                int height = size.y;
                GuideWindowParams params = new GuideWindowParams(file, info, width, height, situation);
                GuideWindowDialog dialog = GuideWindowDialog.newInstance(params);
                // commitAllowingStateLoss lets the add proceed even if the host's state was saved
                // before the download finished; in that case the dialog is not restored with that
                // state.
                fragmentManager.beginTransaction().add(dialog, tag).commitAllowingStateLoss();
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
