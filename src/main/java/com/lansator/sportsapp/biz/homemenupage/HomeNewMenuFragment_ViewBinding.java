/*
 * Connects the home menu fragment to its layout. It finds views by id, stores 33 of them in the
 * fragment's fields, and attaches a click listener to eighteen views, all of which forward to the
 * fragment's single onClick(View). That method must therefore tell the views apart by id. The
 * clickable views are also kept in this object's own fields so that unbind can remove their
 * listeners. unbind nulls the target and every fragment field, then detaches each listener, which
 * removes the reference from those views back to the fragment.
 */
package com.lansator.sportsapp.biz.homemenupage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;

public class HomeNewMenuFragment_ViewBinding implements Unbinder {
    private HomeNewMenuFragment target;

    /**
     * Clickable views kept only so that unbind can clear their listeners; each one is set in the
     * constructor and nulled in unbind.
     */
    private View kfFlView;
    private View lotteryRechargeLlView;
    private View expertRecommendFlView;
    private View expertUploadVideoTvView;
    private View cooperationBusinessFlView;
    private View headIconFlView;
    private View bstFlView;
    private View messageCenterFlView;
    private View lotteryDescTvView;
    private View consumeListFlView;
    private View traditionalFlView;
    private View rechargeRlView;
    private View cashCouponLlView;
    private View redPackageLlView;
    private View overageRecordLlView;
    private View settingFlView;
    private View aboutFlView;
    private View homeGoMarketFlView;

    @UiThread
    public HomeNewMenuFragment_ViewBinding(final HomeNewMenuFragment target, View source) {
        this.target = target;

        // A reused local that carries each clickable view from its lookup to its cast and listener
        // setup.
        View view;
        // These display-only views are fetched with a class check and stored directly. A missing
        // id throws and stops binding before any click listener below is attached.
        target.traditionalTv = Utils.findRequiredViewAsType(source, R.id.traditional_tv, "field 'traditionalTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.loginTxtTv = Utils.findRequiredViewAsType(source, R.id.login_txt_tv, "field 'loginTxtTv'", TextView.class);
        target.messageCountTv = Utils.findRequiredViewAsType(source, R.id.message_count_tv, "field 'messageCountTv'", TextView.class);
        target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
        target.remainingTv = Utils.findRequiredViewAsType(source, R.id.remaining_tv, "field 'remainingTv'", TextView.class);
        target.cashCouponTv = Utils.findRequiredViewAsType(source, R.id.cash_coupon_tv, "field 'cashCouponTv'", TextView.class);
        target.redPackageTv = Utils.findRequiredViewAsType(source, R.id.red_package_tv, "field 'redPackageTv'", TextView.class);
        target.rechargeLl = Utils.findRequiredViewAsType(source, R.id.recharge_ll, "field 'rechargeLl'", LinearLayout.class);
        target.rechargeTitleTv = Utils.findRequiredViewAsType(source, R.id.recharge_title_tv, "field 'rechargeTitleTv'", TextView.class);
        target.lotteryTitleTv = Utils.findRequiredViewAsType(source, R.id.lottery_title_tv, "field 'lotteryTitleTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // Clickable views are found as plain Views first, so the same reference can be cast into
        // the fragment field and also kept for unbind.
        view = Utils.findRequiredView(source, R.id.kf_fl, "field 'kfFl' and method 'onClick'");
        // castView checks the class separately and throws if kf_fl is not a FrameLayout.
        target.kfFl = Utils.castView(view, R.id.kf_fl, "field 'kfFl'", FrameLayout.class);
        kfFlView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick, which
        // passes the clicked view on to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
        // accountMoneyLl must be a support LinearLayoutCompat, not a plain LinearLayout, or the
        // lookup throws.
        target.accountMoneyLl = Utils.findRequiredViewAsType(source, R.id.account_money_ll, "field 'accountMoneyLl'", LinearLayoutCompat.class);
        // lotteryRechargeLl is both a fragment field and a click source; onClick receives this
        // same LinearLayout.
        view = Utils.findRequiredView(source, R.id.lottery_recharge_ll, "field 'lotteryRechargeLl' and method 'onClick'");
        target.lotteryRechargeLl = Utils.castView(view, R.id.lottery_recharge_ll, "field 'lotteryRechargeLl'", LinearLayout.class);
        lotteryRechargeLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.expert_recommend_fl, "field 'expertRecommendFl' and method 'onClick'");
        target.expertRecommendFl = Utils.castView(view, R.id.expert_recommend_fl, "field 'expertRecommendFl'", FrameLayout.class);
        expertRecommendFlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // expertUploadVideoTv is a TextView but is clickable too, so clicks on it reach onClick
        // with this TextView as the argument.
        view = Utils.findRequiredView(source, R.id.expert_upload_video_tv, "field 'expertUploadVideoTv' and method 'onClick'");
        target.expertUploadVideoTv = Utils.castView(view, R.id.expert_upload_video_tv, "field 'expertUploadVideoTv'", TextView.class);
        expertUploadVideoTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The fragment field mCooperationFl does not follow the id cooperation_business_fl; unbind
        // detaches the listener through cooperationBusinessFlView, the holder field.
        view = Utils.findRequiredView(source, R.id.cooperation_business_fl, "field 'mCooperationFl' and method 'onClick'");
        target.mCooperationFl = Utils.castView(view, R.id.cooperation_business_fl, "field 'mCooperationFl'", FrameLayout.class);
        cooperationBusinessFlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.consumeListTv = Utils.findRequiredViewAsType(source, R.id.consume_list_tv, "field 'consumeListTv'", TextView.class);
        target.headBoxTv = Utils.findRequiredViewAsType(source, R.id.head_box_tv, "field 'headBoxTv'", TextView.class);
        target.loginAfterLl = Utils.findRequiredViewAsType(source, R.id.login_after_ll, "field 'loginAfterLl'", LinearLayout.class);
        target.payIconIv = Utils.findRequiredViewAsType(source, R.id.pay_icon_iv, "field 'payIconIv'", ImageView.class);
        target.headBoxIv = Utils.findRequiredViewAsType(source, R.id.head_box_iv, "field 'headBoxIv'", ImageView.class);
        // headIconIv must be the shapeimageview CircularImageView class; a plain ImageView under
        // head_icon_iv fails the check.
        target.headIconIv = Utils.findRequiredViewAsType(source, R.id.head_icon_iv, "field 'headIconIv'", CircularImageView.class);
        target.gradeIv = Utils.findRequiredViewAsType(source, R.id.grade_iv, "field 'gradeIv'", ImageView.class);
        // head_icon_fl is clickable, while head_icon_iv inside the layout is bound only for
        // display.
        view = Utils.findRequiredView(source, R.id.head_icon_fl, "field 'headIconFl' and method 'onClick'");
        target.headIconFl = Utils.castView(view, R.id.head_icon_fl, "field 'headIconFl'", FrameLayout.class);
        headIconFlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // mBstFl and msgCenterFl also differ from their ids bst_fl and message_center_fl; renaming
        // a field here means renaming it in the fragment too.
        view = Utils.findRequiredView(source, R.id.bst_fl, "field 'mBstFl' and method 'onClick'");
        target.mBstFl = Utils.castView(view, R.id.bst_fl, "field 'mBstFl'", FrameLayout.class);
        bstFlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.message_center_fl, "field 'msgCenterFl' and method 'onClick'");
        target.msgCenterFl = Utils.castView(view, R.id.message_center_fl, "field 'msgCenterFl'", FrameLayout.class);
        messageCenterFlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.lotteryLogoIv = Utils.findRequiredViewAsType(source, R.id.lottery_logo_iv, "field 'lotteryLogoIv'", ImageView.class);
        // lotteryDescTv is clickable, while lotteryLogoIv just above it is bound only for display.
        view = Utils.findRequiredView(source, R.id.lottery_desc_tv, "field 'lotteryDescTv' and method 'onClick'");
        target.lotteryDescTv = Utils.castView(view, R.id.lottery_desc_tv, "field 'lotteryDescTv'", TextView.class);
        lotteryDescTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // msgCountTv and the earlier messageCountTv come from different ids, msg_count_tv and
        // message_count_tv, so they are two separate views.
        target.msgCountTv = Utils.findRequiredViewAsType(source, R.id.msg_count_tv, "field 'msgCountTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.consume_list_fl, "field 'consumeListFl' and method 'onClick'");
        target.consumeListFl = Utils.castView(view, R.id.consume_list_fl, "field 'consumeListFl'", FrameLayout.class);
        consumeListFlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on, the views only get a click listener. The fragment has no field for them,
        // so its code can reach them only through onClick's argument.
        view = Utils.findRequiredView(source, R.id.traditional_fl, "method 'onClick'");
        traditionalFlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // recharge_rl is the clickable view, while recharge_ll was bound above as the display
        // field rechargeLl.
        view = Utils.findRequiredView(source, R.id.recharge_rl, "method 'onClick'");
        rechargeRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The cash coupon and red package containers are clickable; their texts cashCouponTv and
        // redPackageTv were bound above as separate views.
        view = Utils.findRequiredView(source, R.id.cash_coupon_ll, "method 'onClick'");
        cashCouponLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.red_package_ll, "method 'onClick'");
        redPackageLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.overage_record_ll, "method 'onClick'");
        overageRecordLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_fl, "method 'onClick'");
        settingFlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.about_fl, "method 'onClick'");
        aboutFlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The last lookup; once the constructor returns, all eighteen listeners are attached and
        // all eighteen holder fields are set.
        view = Utils.findRequiredView(source, R.id.home_go_market_fl, "method 'onClick'");
        homeGoMarketFlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the method clear this.target before it touches the fragment.
        HomeNewMenuFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target first means that even if a later step throws, the binding is
        // already marked as cleared.
        this.target = null;

        // From this point the fragment's code must not read any of these 33 fields, because they
        // are null.
        target.traditionalTv = null;
        target.nameTv = null;
        target.loginTxtTv = null;
        target.messageCountTv = null;
        target.idTv = null;
        target.remainingTv = null;
        target.cashCouponTv = null;
        target.redPackageTv = null;
        target.rechargeLl = null;
        target.rechargeTitleTv = null;
        target.lotteryTitleTv = null;
        target.recyclerView = null;
        target.kfFl = null;
        target.versionTv = null;
        target.accountMoneyLl = null;
        target.lotteryRechargeLl = null;
        target.expertRecommendFl = null;
        target.expertUploadVideoTv = null;
        target.mCooperationFl = null;
        target.consumeListTv = null;
        target.headBoxTv = null;
        target.loginAfterLl = null;
        target.payIconIv = null;
        target.headBoxIv = null;
        target.headIconIv = null;
        target.gradeIv = null;
        target.headIconFl = null;
        target.mBstFl = null;
        target.msgCenterFl = null;
        target.lotteryLogoIv = null;
        target.lotteryDescTv = null;
        target.msgCountTv = null;
        target.consumeListFl = null;

        // Removing each listener drops the view's reference to the anonymous class that holds the
        // fragment, so these views no longer keep the fragment alive.
        kfFlView.setOnClickListener(null);
        kfFlView = null;
        lotteryRechargeLlView.setOnClickListener(null);
        lotteryRechargeLlView = null;
        expertRecommendFlView.setOnClickListener(null);
        expertRecommendFlView = null;
        expertUploadVideoTvView.setOnClickListener(null);
        expertUploadVideoTvView = null;
        cooperationBusinessFlView.setOnClickListener(null);
        cooperationBusinessFlView = null;
        headIconFlView.setOnClickListener(null);
        headIconFlView = null;
        bstFlView.setOnClickListener(null);
        bstFlView = null;
        messageCenterFlView.setOnClickListener(null);
        messageCenterFlView = null;
        lotteryDescTvView.setOnClickListener(null);
        lotteryDescTvView = null;
        consumeListFlView.setOnClickListener(null);
        consumeListFlView = null;
        traditionalFlView.setOnClickListener(null);
        traditionalFlView = null;
        rechargeRlView.setOnClickListener(null);
        rechargeRlView = null;
        cashCouponLlView.setOnClickListener(null);
        cashCouponLlView = null;
        redPackageLlView.setOnClickListener(null);
        redPackageLlView = null;
        overageRecordLlView.setOnClickListener(null);
        overageRecordLlView = null;
        settingFlView.setOnClickListener(null);
        settingFlView = null;
        aboutFlView.setOnClickListener(null);
        aboutFlView = null;
        homeGoMarketFlView.setOnClickListener(null);
        homeGoMarketFlView = null;
    }
}
