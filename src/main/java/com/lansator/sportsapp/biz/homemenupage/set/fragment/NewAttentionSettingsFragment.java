/*
 * Shows the user's settings screen: once the activity exists it fetches the saved settings,
 * reflects them on five switches and a language label, and sends each change back to the server.
 * Clicks from the bound views, the retry view and the language popup all land in the one onClick.
 * For a setting change it stores the type and status in switchType and switchStatus and then calls
 * postSetting. The POST callbacks read those two fields when the reply arrives: on success they
 * update local language state and post an event, and on failure revertSwitch flips the touched
 * switch back. The other rows open screens, clear the cache or show a share sheet.
 */
package com.lansator.sportsapp.biz.homemenupage.set.fragment;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.account.UserInfoActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.homemenupage.about.AboutActivity;
import com.lansator.sportsapp.biz.homemenupage.set.FeedbackActivity;
import com.lansator.sportsapp.biz.homemenupage.set.HintActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.UserSetInfoModel;
import com.lansator.sportsapp.util.CacheUtil;
import com.lansator.sportsapp.util.PreferenceStore;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.CustomPopupWindow;
import com.lansator.sportsapp.widget.LoadingDialog3;
import com.lansator.sportsapp.widget.MultipleStatusView;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe：关注
 */
public class NewAttentionSettingsFragment extends LazyLoadFragment implements View.OnClickListener{

    /**
     * Request code for the profile screen; onActivityResult matches on it to check whether the
     * user is still logged in afterwards.
     */
    private static final int userInfoRequestCode = 0x111;
    public static final String languageKey = "language";
    /**
     * Values sent as the type parameter of postSetting. revertSwitch switches on them, so the tags
     * of the five switch views must be these same strings for a failed change to be undone.
     */
    private static final String switchTypeLanguage = "5";//设置语言
    private static final String switchTypeVoice = "1";//声音
    private static final String switchTypeGoal = "2";//进球
    private static final String switchTypeMacth = "3";//命中/只看我关注的比赛
    private static final String switchTypePush = "4";//消息推送
    private static final String switchTypeDisturb = "6";//免打扰

    @BindView(R.id.user_data_clean_tv)
    TextView mUserDataClean;

    @BindView(R.id.set_name)
    TextView userName;

    @BindView(R.id.user_head)
    CircularImageView userHead;

    @BindView(R.id.voice_switch)
    SwitchView mVoiceSwitch;

    @BindView(R.id.goal_switch_view)
    SwitchView mGoalSwitch;

    @BindView(R.id.macth_switch_view)
    SwitchView mMacthSwitch;

    @BindView(R.id.push_switch_view)
    SwitchView mPushSwitch;

    @BindView(R.id.no_disturb_switch_view)
    SwitchView mDisturbSwitch;

    @BindView(R.id.user_set_status)
    MultipleStatusView mMultipleStatusView;

    @BindView(R.id.scrollview)
    NestedScrollView mScrollview;

    @BindView(R.id.receiveCount)
    TextView receiveCount;

    @BindView(R.id.version_tv)
    TextView versionTv;

    @BindView(R.id.language_tv)
    TextView mLanguageTv;

    /**
     * Blocking dialog shown while each settings POST runs. It is created in onActivityCreated, so
     * postSetting needs that to have run first.
     */
    LoadingDialog3 loadingDialog;
    View popupView;
    CustomPopupWindow popupWindow;
    UserSetInfoModel userSetInfo;
    ViewHolder popupMenu;
    /**
     * Cache size text read in initUserInfo; the clear-cache row compares it with "0KB" to decide
     * whether to clear.
     */
    String cleanSize;
    /**
     * Type and status of the most recent change request. The POST callbacks read these when the
     * reply arrives, so a newer click before then replaces what they see.
     */
    String switchType;
    int switchStatus;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout_* attributes are not applied here;
        // ButterKnife then fills the @BindView fields and wires the @OnClick handlers.
        View view = inflater.inflate(R.layout.fragment_new_attention_settings, null);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog and the popup are built before loadSettings, so any later click can use them.
        loadingDialog = new LoadingDialog3(getActivity());

        // Retry taps on the error state come back to onClick, whose default_load_error_text case
        // reloads the settings.
        mMultipleStatusView.setOnRetryClickListener(this);
        popupView = View.inflate(getActivity(), R.layout.pop_new_attention_smg, null);
        versionTv.setText(String.format("V%s", LoginChecker.getVersionName(getContext())));
        initPopup();
        loadSettings();
        initUserInfo();
    }

    private void initPopup() {
        // Wraps popupView in a popup that also closes on an outside touch; -2 is Android's
        // WRAP_CONTENT, so the popup takes the size of its content.
        popupWindow = new CustomPopupWindow.Builder(getActivity())
                .setView(popupView)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true, 0.6f)
                .setAnimationStyle(R.style.take_photo_anim)// 设置动画
                .size(-2,-2)//设置大小
                .create();

        // Both language buttons report to this fragment's onClick, which tells them apart by id.
        popupMenu = new ViewHolder(getActivity(), popupView);
        popupMenu.setOnClickListener(R.id.set_simple, this);
        popupMenu.setOnClickListener(R.id.set_complex, this);
    }

    /**
     * 加载设置
     */
    private void loadSettings() {
        // Skips the request when the fragment is detached from its activity, since the request is
        // built with getActivity().
        if(isDetached()) return;

        String url = ApiUrls.setInfoGetUrl;

        AbRequestParams params = new AbRequestParams();
        params.put("memberId", AppState.getCurrentUserId());

        mMultipleStatusView.showLoading();
        new AbHttpUtil<>(getActivity()).get(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);

                // Binds only when the reply parses, has status 1 and carries data; any other reply
                // binds nothing. The share row also needs userSetInfo with data, so it stays inert
                // when parsing fails or data is missing.
                userSetInfo = JsonHelper.fromJson(content, UserSetInfoModel.class);
                if (userSetInfo != null && userSetInfo.getStatus() == 1 && userSetInfo.getData() != null) {
                    bindSettings();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);

                // Switches to the error state, whose retry leads back to this method; onFinish
                // hides the loading view.
                mMultipleStatusView.showError();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mMultipleStatusView.hideLoading();
            }


        });
    }

    /**
     * Each switch is opened exactly when its server field equals 1, and any other value shows it
     * closed. Language 1 shows traditional and any other value shows simplified, matching the
     * status that postSetting sends from the popup.
     */
    private void bindSettings(){
        UserSetInfoModel.DataBean data = userSetInfo.getData();
        // 声音提醒
        mVoiceSwitch.setOpened(data.getGoalSound() == 1);
        // 震动提醒
        mGoalSwitch.setOpened(data.getGoalShock() == 1);
        // 只看我关注的比赛
        mMacthSwitch.setOpened(data.getOnlyAttention() == 1);
        // 接受推送
        mPushSwitch.setOpened(data.getMsgPush() == 1);
        // 免打扰
        mDisturbSwitch.setOpened(data.getNoDisturb() == 1);
        receiveCount.setText(data.getReceiveCount());
        //语言
        mLanguageTv.setText((data.getLanguage() == 1) ? "繁体" : "简体");
    }

    private void initUserInfo(){
        // Avatar and name come from the cached current user and stay empty when no user is set.
        if (AppState.currentUser != null) {
            ImageLoader.getInstance().displayImage(AppState.currentUser.getIcon(),userHead);
            userName.setText(AppState.currentUser.getMemberName());
        }
        try {
            // If measuring the cache throws, the error is only logged. The label keeps its
            // previous text and cleanSize stays null, so the clear row will still clear.
            cleanSize = CacheUtil.getTotalCacheSize(getContext());
            mUserDataClean.setText(cleanSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.about_rl, R.id.set_userinfo, R.id.voice_switch, R.id.goal_switch_view
            , R.id.macth_switch_view, R.id.no_disturb_switch_view, R.id.share_rl, R.id.push_switch_view
            , R.id.set_sms, R.id.data_clean_rl, R.id.set_language, R.id.user_feedback_rl})
    @Override
    public void onClick(View v) {
        // One handler serves the ButterKnife-bound views, the retry view and the two popup
        // buttons; ids with no case are ignored.
        switch (v.getId()) {
            case R.id.voice_switch://声音提醒
            case R.id.macth_switch_view://只看我关注的比赛
            case R.id.goal_switch_view://进球震动
            case R.id.push_switch_view://消息推送
            case R.id.no_disturb_switch_view://免打扰
                // The view's tag names the setting type, and the switch's opened state becomes
                // status 1 or 0. For example, a switch tagged "1" that reports opened sends type
                // "1" with status 1.
                switchType = (String) v.getTag();
                switchStatus = ((SwitchView)v).isOpened() ? 1 : 0;
                postSetting();
                break;

            case R.id.default_load_error_text://加载失败
                loadSettings();
                break;
            case R.id.user_feedback_rl://意见反馈
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.data_clean_rl://清除缓存
                // Clears only when the size read at start was not "0KB". cleanSize is not reset
                // here, so a later tap clears again even though the label already shows 0KB.
                if (!"0KB".equals(cleanSize)) {
                    CacheUtil.clearAllCache(getContext());
                    mUserDataClean.setText("0KB");
                }
                break;


            case R.id.set_userinfo://用户个人信息
                // When not logged in, nothing opens; otherwise the profile screen's result returns
                // to onActivityResult under userInfoRequestCode.
                if (!LoginChecker.ensureLoggedIn(getActivity())) {
                    return;
                }
                startActivityForResult(new Intent(getActivity(), UserInfoActivity.class), userInfoRequestCode);
                break;
            case R.id.share_rl://分享
                // Share texts come from the loaded settings, so the row does nothing until a load
                // has returned data.
                if(userSetInfo == null) return;
                if(userSetInfo.getData() == null) return;
                UserSetInfoModel.DataBean data = userSetInfo.getData();
                ShareFragment.newInstance(
                        data.getShareTitle(),
                        data.getShareDesc(),
                        data.getShareImg(),
                        data.getShareUrl())
                        .show(getChildFragmentManager(),"share");
                break;
            case R.id.set_sms://短信接收
                Intent intent = new Intent(getActivity(), HintActivity.class);
                // HintActivity receives contextset 2 for this entry.
                intent.putExtra("contextset",2);
                startActivity(intent);
                break;
            case R.id.set_language://设置语言
                // Centred over the scroll view; the choice comes back through the set_simple or
                // set_complex case.
                popupWindow.showAtLocation(mScrollview, Gravity.CENTER, 0, 0);
                break;
            case R.id.set_simple://设置语言:简体
                // popupWindow is cleared in onDestroyView, so a click that arrives after that is
                // dropped. Simplified is sent as status 0 and traditional as status 1, the same
                // coding that bindSettings reads.
                if(popupWindow == null) return;
                popupWindow.dismiss();
                switchType = switchTypeLanguage;
                switchStatus = 0;
                postSetting();
                break;
            case R.id.set_complex://设置语言:繁体
                if(popupWindow == null) return;
                popupWindow.dismiss();
                switchType = switchTypeLanguage;
                switchStatus = 1;
                postSetting();
                break;
            case R.id.about_rl: //关于我们
                startActivity(new Intent(getContext(), AboutActivity.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Dropping the popup reference lets the language cases in onClick see that the view is
        // gone.
        if (popupWindow != null) {
            popupWindow = null;
        }
        super.onDestroyView();
    }

    /**
     * Sends the change stored in switchType and switchStatus, showing loadingDialog until onFinish
     * dismisses it.
     */
    private void postSetting(){
        String url = ApiUrls.userCenterSetInfoUrl;

        AbRequestParams params = new AbRequestParams();
        params.put("type", switchType);//switchType
        params.put("status", switchStatus);//switchStatus

        loadingDialog.show();
        new AbHttpUtil<>(getActivity()).post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);

                BaseModel model = JsonHelper.fromJson(content, BaseModel.class);
                // Only status 1 counts as success. A language change then saves the preference,
                // updates the label and sets AppConfig.selectedId to "0" or "1"; an empty
                // UserSetInfoModel is posted on EventBus for subscribers. A parsed reply with
                // another status leaves the switch as toggled and shows nothing.
                if (model != null && model.getStatus() == 1) {
                    if(switchTypeLanguage.equals(switchType)){
                        PreferenceStore.saveLanguageSetting(getActivity(), String.valueOf(switchStatus));
                        mLanguageTv.setText((switchStatus == 1) ? "繁体" : "简体");
                        AppConfig.selectedId =String.valueOf(switchStatus);
                    }
                    EventBus.getDefault().post(new UserSetInfoModel());
                    if (model.getMsg() != null) {
                        ToastUtil.getInstance(getActivity()).show(model.getMsg());
                    }
                }

            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);

                // Only a failed request rolls the switch back. The language label changes only on
                // success, so there is nothing to undo for it.
                revertSwitch();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Flips the switch that matches switchType to the opposite state, undoing the toggle made by
     * the click; the language type and any unmatched type change nothing.
     */
    private void revertSwitch(){
        switch (switchType) {
            case switchTypeLanguage:
                break;

            case switchTypeVoice:
                mVoiceSwitch.setOpened(!mVoiceSwitch.isOpened());
                break;

            case switchTypeGoal:
                mGoalSwitch.setOpened(!mGoalSwitch.isOpened());
                break;

            case switchTypeMacth:
                mMacthSwitch.setOpened(!mMacthSwitch.isOpened());
                break;

            case switchTypePush:
                mPushSwitch.setOpened(!mPushSwitch.isOpened());
                break;

            case switchTypeDisturb:
                mDisturbSwitch.setOpened(!mDisturbSwitch.isOpened());
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After the profile screen closes, a user who is no longer logged in is sent to
        // HomeActivity.
        if (requestCode == userInfoRequestCode) {
            if (!LoginChecker.isLoggedIn()) {
                startActivity(new Intent(getContext(), HomeActivity.class));
            }
        }
    }

    /**
     * 功能描述：根据单一时长震动,只震一次
     * @param activity
     * @param milliseconds 震动时长，此时长为毫秒
     */
    public static void vibrate(Activity activity, long milliseconds) {
        Vibrator vib = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
        vib.vibrate(milliseconds);
    }

    /**
     *功能描述：根据一组时长震动
     * @param activity
     * @param pattern   自定义震动模式   数组中数字的含义依次是 [静止时长，震动时长，静止时长，震动时长...] 时长的单位是毫秒
     * @param isRepeat  是否反复震动，如果是true,反复震动，如果是false,只震动一次
     */
    public static void vibratePattern(Activity activity, long[] pattern,boolean isRepeat) {
        Vibrator vib = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
        // Android repeats from the given index: true loops from index 1, the first vibrate length,
        // and -1 plays the pattern once. For example, {0, 300, 200} with true waits 0 ms once,
        // then alternates 300 ms on and 200 ms off until cancelled. With true, pattern needs at
        // least two entries, since the repeat index must lie inside the array.
        vib.vibrate(pattern,isRepeat ? 1:-1);
    }
}
