/*
 * Shows the account side menu: the avatar, name, ID, grade badge, balance and message count, plus
 * rows that open recharge, financial, account, consumption, hint, question, promotion and
 * app-market screens. The fragment is registered on the default EventBus from onCreate to
 * onDestroy. onLoginEvent redraws everything, both for each LoginEvent and once right after the
 * view is created. User data comes from the shared AppState.currentUser, and AppConfig.siteType
 * chooses between two sets of account, grade and contact fields. Returning from the financial
 * center posts a sendPlaySuccess event.
 */
package com.lansator.sportsapp.biz.homemenupage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.account.UserInfoActivity;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.sportsapp.biz.bstpage.UwAskActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.biz.image.ImageRequest;
import com.lansator.sportsapp.biz.bstpage.FinancialCenterActivity;
import com.lansator.sportsapp.biz.homemenupage.consumelist.ConsumeListActivity;
import com.lansator.sportsapp.biz.homemenupage.set.HintActivity;
import com.lansator.sportsapp.biz.homepage.PromotionActivity;
import com.lansator.sportsapp.biz.usercenter.LoginActivity;
import com.lansator.sportsapp.biz.usercenter.UserAccountActivity;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

@Deprecated
public class HomeMenuFragment extends LazyLoadFragment {


    /**
     * These views are filled by ButterKnife.bind in onCreateView and must not be touched before it
     * runs.
     */
    @BindView(R2.id.user_head_iv)
    CircleImageView userHeadIv;
    @BindView(R2.id.login_txt_tv)
    TextView loginTxtTv;
    @BindView(R2.id.id_tv)
    TextView idTv;
    @BindView(R2.id.grade_iv)
    ImageView gradeIv;
    @BindView(R2.id.username_tv)
    TextView usernameTv;
    @BindView(R2.id.remaining_tv)
    TextView remainingTv;
    @BindView(R2.id.account_tv)
    TextView accountTv;
    @BindView(R2.id.login_after_ll)
    LinearLayout loginAfterLl;
    @BindView(R2.id.home_msg_icon_iv)
    GifImageView msgIconIv;
    @BindView(R2.id.msg_number_tv)
    TextView msgNumberTv;
    @BindView(R2.id.phone_tv)
    TextView phoneTv;
    @BindView(R2.id.site_tv)
    TextView siteTv;
    @BindView(R2.id.version_tv)
    TextView versionTv;
    @BindView(R2.id.recharge_rl)
    RelativeLayout rechargeRl;
    @BindView(R2.id.financial_center_rl)
    RelativeLayout financialCenterRl;
    @BindView(R2.id.red_pkg_rl)
    RelativeLayout redPkgRl;
    @BindView(R2.id.consume_list_rl)
    RelativeLayout consumeListRl;
    @BindView(R2.id.message_note_rl)
    RelativeLayout messageNoteRl;
    @BindView(R2.id.leave_msg_rl)
    RelativeLayout leaveMsgRl;
    @BindView(R2.id.expert_public_rl)
    RelativeLayout expertPublicRl;
    @BindView(R2.id.home_go_market_rl)
    RelativeLayout homeGoMarketRl;

    public HomeMenuFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home_menu, container, false);
        // Fills every @BindView field and wires onClick to the ids listed on it.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        // Calls the subscriber directly with the current login status, so the menu is drawn
        // without waiting for the next posted LoginEvent.
        onLoginEvent(new LoginEvent(LoginChecker.isLoggedIn()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        boolean isLogin = event.isLogin;
        refreshUser(isLogin);
        refreshLoginState(isLogin);
        // siteType 1 selects the first hotline and site strings; any other value selects the _dfw
        // variants.
        if (AppConfig.siteType == 1) {
            phoneTv.setText(R.string.usercenter_mfrx);
            siteTv.setText(R.string.usercenter_gw);
        } else {
            phoneTv.setText(R.string.usercenter_mfrx_dfw);
            siteTv.setText(R.string.usercenter_gw_dfw);
        }
        // With a version name of 2.1, the label reads "好波通 V2.1".
        versionTv.setText(String.format("好波通 V%s", LoginChecker.getVersionName(getContext())));
    }

    /**
     * 刷新用户信息
     */
    private void refreshUser(boolean isLogin) {
        // Logged out, or logged in with no cached user: the avatar goes back to the placeholder
        // and four text fields are blanked. The grade icon and the message count text keep
        // whatever they showed before.
        if (!isLogin || AppState.currentUser == null) {
            userHeadIv.setImageResource(R.drawable.circular);
            idTv.setText("");
            usernameTv.setText("");
            remainingTv.setText("");
            accountTv.setText("");
            return;
        }
        User user = AppState.currentUser;
        if (user == null) {
            return;
        }
        ImageLoader.getInstance().load(new ImageRequest.Builder()
                .url(user.getIcon())
                .fragment(this)
                .placeholder(R.drawable.circular)
                .into(userHeadIv).build());
        // Falls back to the member name when the nickname is null or empty.
        usernameTv.setText(TextUtils.isEmpty(user.getNickName()) ? user.getMemberName() : user.getNickName());
        refreshGrade();
        // 刷新余额
        refreshBalance();

        // For example, overage 100 and 5 cash coupons give "100V币 + 5现金券".
        String balance = String.format("%sV币 + %s现金券", user.getOverage(), user.getCashCoupons());
        accountTv.setText(balance);

        // Locale.CHINESE fixes the number formatting of %d, so userId 123 shows as "ID:123".
        idTv.setText(String.format(Locale.CHINESE,"ID:%d",user.getUserId()));
        // 刷新消息数量
        String msgCount = AppState.currentUser.getMsgCount();
        // Only the raw count text is set here; whether it is visible is decided in
        // refreshLoginState.
        msgNumberTv.setText(msgCount);
    }

    /**
     * Requires a non-null AppState.currentUser; its only caller, refreshUser, checks that first.
     * The account string chosen by siteType goes inside a font tag, so Html.fromHtml colours only
     * the amount.
     */
    private void refreshBalance() {
        String balance;
        if (AppConfig.siteType == 1) {
            balance = AppState.currentUser.getSportsAccount();
        } else {
            balance = AppState.currentUser.getDfwAccount();
        }
        remainingTv.setText(Html.fromHtml(String.format("余额 <font color='#f29c2d'>%s</font>", balance)));
    }

    private void refreshGrade() {
        // -1 means no badge; a grade outside 1 to 5 leaves the previously shown icon in place.
        int res = -1;
        // Integer.parseInt throws NumberFormatException for a null or non-numeric grade string.
        int grade = AppConfig.siteType == 1 ? Integer.parseInt(AppState.currentUser.getSportsGrade()) : Integer.parseInt(AppState.currentUser.getDfwGrade());
        // Grades 3 and 4 share one badge; for example, grade 4 yields spot_icon_v3_default.
        switch (grade) {
            case 1:
                res = R.drawable.spot_icon_v1_pressed;
                break;
            case 2:
                res = R.drawable.spot_icon_v2_pressed;
                break;
            case 3:
            case 4:
                res = R.drawable.spot_icon_v3_default;
                break;
            case 5:
                res = R.drawable.spot_icon_v4_default;
                break;
        }

        if (res != -1) {
            gradeIv.setImageResource(res);
        }
    }

    private void refreshLoginState(boolean isLogin) {
        // Logged in shows the account block and ID and hides the login prompt; logged out does the
        // reverse.
        loginAfterLl.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        idTv.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        loginTxtTv.setVisibility(isLogin ? View.GONE : View.VISIBLE);

        if (isLogin) {
            refreshExpertVisibility(AppState.currentUser != null && AppState.currentUser.isExpert());
            // The emptiness check runs first so parseInt never sees an empty string. The badge
            // appears only for a count above zero, so "0" or "" hides it.
            boolean isShow = AppState.currentUser != null && !TextUtils.isEmpty(AppState.currentUser.getMsgCount()) && Integer.parseInt(AppState.currentUser.getMsgCount()) > 0;
            msgIconIv.setVisibility(isShow ? View.VISIBLE : View.GONE);
            msgNumberTv.setVisibility(isShow ? View.VISIBLE : View.GONE);
        } else {
            // The expert row and the message badge are forced hidden whenever the user is logged
            // out.
            expertPublicRl.setVisibility(View.GONE);
            msgIconIv.setVisibility(View.GONE);
            msgNumberTv.setVisibility(View.GONE);
        }
    }

    private void refreshExpertVisibility(boolean isShow) {
        expertPublicRl.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @OnClick({R2.id.recharge_rl, R2.id.financial_center_rl, R2.id.red_pkg_rl, R2.id.consume_list_rl, R2.id.message_note_rl,
            R2.id.leave_msg_rl, R2.id.expert_public_rl, R2.id.home_go_market_rl, R2.id.user_head_iv})
    public void onClick(View view) {
        // Recharge, financial center and consumption list are the only rows gated by
        // ensureLoggedIn. The other rows open whatever the login state is.
        int id = view.getId();
        if (id == R.id.recharge_rl) {
            if (LoginChecker.ensureLoggedIn(getActivity())) {
                // The returned list is read as the page title at index 0 and the URL at index 1.
                List<String> objList = LoginChecker.buildWebServiceParamsById("0");
                Intent intent = new Intent(getContext(), PayWebViewActivity.class);

                intent.putExtra("title", objList.get(0));
                intent.putExtra("url", objList.get(1));
                startActivity(intent);
            }
        } else if (id == R.id.financial_center_rl) {
            if (LoginChecker.ensureLoggedIn(getActivity())) {
                Intent intent = new Intent(getContext(), FinancialCenterActivity.class);
                // Request code 3 is matched in onActivityResult.
                startActivityForResult(intent, 3);
            }
        } else if (id == R.id.red_pkg_rl) {
            startActivity(new Intent(getContext(), UserAccountActivity.class));
        } else if (id == R.id.consume_list_rl) {
            if (LoginChecker.ensureLoggedIn(getActivity())) {
                startActivity(new Intent(getContext(), ConsumeListActivity.class));
            }
        } else if (id == R.id.message_note_rl) {
            startActivity(new Intent(getContext(), HintActivity.class));
        } else if (id == R.id.leave_msg_rl) {
            startActivity(new Intent(getContext(), UwAskActivity.class));
        } else if (id == R.id.expert_public_rl) {
            startActivity(new Intent(getContext(), PromotionActivity.class));
        } else if (id == R.id.home_go_market_rl) {
            Intent intent = IntentUtils.createMarketIntent(getContext(), getContext().getPackageName());
            // The resolveActivity check ensures some app can handle the market intent, because
            // startActivity would throw ActivityNotFoundException otherwise. If none can, a toast
            // asks the user to install an app market.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                startActivity(intent);
            }else{
                ToastUtil.getInstance(getContext()).show("请先安装应用市场");
            }
        } else if (id == R.id.user_head_iv) {
            // The avatar opens the profile when logged in, otherwise the login screen.
            startActivity(LoginChecker.isLoggedIn() ? new Intent(getContext(), UserInfoActivity.class) : new Intent(getContext(), LoginActivity.class));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from the financial center, including a cancel, posts sendPlaySuccess, because
        // resultCode and data are not checked.
        if (requestCode == 3) {
            EventBus.getDefault().post(new sendPlaySuccess());
        }
    }


}
