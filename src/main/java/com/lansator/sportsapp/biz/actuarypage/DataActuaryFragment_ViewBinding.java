/*
 * Fills DataActuaryFragment's view fields from its inflated layout and wires two clickable views
 * to the fragment's onClick. The constructor looks up each view by id in the source view, with the
 * type checked for most of them. unbind reverses this by nulling every field and detaching the
 * click listeners, after which the binding can't be used again. The class implements ButterKnife's
 * Unbinder, so the fragment can release its views through that interface.
 */
package com.lansator.sportsapp.biz.actuarypage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.pull.SpringView;

public class DataActuaryFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind, where it is set to null; a null value marks the bindings as cleared.
     */
    private DataActuaryFragment target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View openView;
    private View customerServiceView;

    /**
     * Touches views, so it must be called on the UI thread.
     */
    @UiThread
    public DataActuaryFragment_ViewBinding(final DataActuaryFragment target, View source) {
        this.target = target;

        // Each description string names the field in the error raised when the id is missing from
        // the layout or the view has the wrong type.
        target.mSpringView = Utils.findRequiredViewAsType(source, R.id.data_actuary_spring_view, "field 'mSpringView'", SpringView.class);

        target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.data_actuary_header_layout, "field 'mHeaderLayout'", LinearLayout.class);

        target.mMemberNameTv = Utils.findRequiredViewAsType(source, R.id.data_actuary_member_name_tv, "field 'mMemberNameTv'", TextView.class);
        target.mMemberPriceTv = Utils.findRequiredViewAsType(source, R.id.data_actuary_member_price_tv, "field 'mMemberPriceTv'", TextView.class);
        target.mMemberDescTv = Utils.findRequiredViewAsType(source, R.id.data_actuary_member_desc_tv, "field 'mMemberDescTv'", TextView.class);
        target.mMemberDaysTv = Utils.findRequiredViewAsType(source, R.id.data_actuary_member_days_tv, "field 'mMemberDaysTv'", TextView.class);
        target.mMemberValidityTv = Utils.findRequiredViewAsType(source, R.id.data_actuary_member_validity_tv, "field 'mMemberValidityTv'", TextView.class);
        target.mMemberLayout = Utils.findRequiredViewAsType(source, R.id.data_actuary_member_layout, "field 'mMemberLayout'", RelativeLayout.class);

        target.mProNameTv = Utils.findRequiredViewAsType(source, R.id.data_actuary_pro_name_tv, "field 'mProNameTv'", TextView.class);
        target.mProPriceTv = Utils.findRequiredViewAsType(source, R.id.data_actuary_pro_price_tv, "field 'mProPriceTv'", TextView.class);
        target.mProDescTv = Utils.findRequiredViewAsType(source, R.id.data_actuary_pro_desc_tv, "field 'mProDescTv'", TextView.class);
        target.mProDaysTv = Utils.findRequiredViewAsType(source, R.id.data_actuary_pro_days_tv, "field 'mProDaysTv'", TextView.class);
        target.mProValidityTv = Utils.findRequiredViewAsType(source, R.id.data_actuary_pro_validity_tv, "field 'mProValidityTv'", TextView.class);
        target.mProLayout = Utils.findRequiredViewAsType(source, R.id.data_actuary_pro_layout, "field 'mProLayout'", RelativeLayout.class);

        target.mBuyLayout = Utils.findRequiredViewAsType(source, R.id.data_actuary_buy_layout, "field 'mBuyLayout'", LinearLayout.class);

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.data_actuary_tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.data_actuary_bar_layout, "field 'mBarLayout'", AppBarLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.data_actuary_view_pager, "field 'mViewPager'", ViewPager.class);

        // Looked up as a plain View, with no type check.
        target.mDividerView = Utils.findRequiredView(source, R.id.data_actuary_divider_view, "field 'mDividerView'");

        target.mRenewBtn = Utils.findRequiredViewAsType(source, R.id.data_actuary_renew_btn, "field 'mRenewBtn'", Button.class);
        target.mRenewTv = Utils.findRequiredViewAsType(source, R.id.data_actuary_renew_tv, "field 'mRenewTv'", TextView.class);
        target.mRenewDaysTv = Utils.findRequiredViewAsType(source, R.id.data_actuary_renew_days_tv, "field 'mRenewDaysTv'", TextView.class);
        target.mRenewLayout = Utils.findRequiredViewAsType(source, R.id.data_actuary_renew_layout, "field 'mRenewLayout'", RelativeLayout.class);

        target.mUpgradeBtn = Utils.findRequiredViewAsType(source, R.id.data_actuary_upgrade_btn, "field 'mUpgradeBtn'", Button.class);
        target.mUpgradeTv = Utils.findRequiredViewAsType(source, R.id.data_actuary_upgrade_tv, "field 'mUpgradeTv'", TextView.class);
        target.mUpgradeDaysTv = Utils.findRequiredViewAsType(source, R.id.data_actuary_upgrade_days_tv, "field 'mUpgradeDaysTv'", TextView.class);
        target.mUpgradeLayout = Utils.findRequiredViewAsType(source, R.id.data_actuary_upgrade_layout, "field 'mUpgradeLayout'", RelativeLayout.class);
        target.mNewsCountTv = Utils.findRequiredViewAsType(source, R.id.news_count_tv, "field 'mNewsCountTv'", TextView.class);

        // The description names the bound method rather than a field, for the error raised when
        // the view is absent.
        openView = Utils.findRequiredView(source, R.id.open_tv, "method 'onClick'");
        // DebouncingOnClickListener filters out rapid repeat clicks before forwarding to the
        // fragment.
        openView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The clicked view is passed along so the single onClick can tell the open view
                // from the customer-service image.
                target.onClick(view);
            }
        });

        customerServiceView = Utils.findRequiredView(source, R.id.customer_service_image, "method 'onClick'");
        customerServiceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // It reaches the same handler as the open view, which distinguishes the two by the
                // view argument.
                target.onClick(view);
            }
        });
    }

    /**
     * Subclasses that override unbind must call this implementation.
     */
    @Override
    @CallSuper
    public void unbind() {
        DataActuaryFragment target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields so that any later call fails the check above.
        this.target = null;

        // Dropping each view reference lets the views be freed while the fragment instance lives
        // on.
        target.mSpringView = null;

        target.mHeaderLayout = null;

        target.mMemberNameTv = null;
        target.mMemberPriceTv = null;
        target.mMemberDescTv = null;
        target.mMemberDaysTv = null;
        target.mMemberValidityTv = null;
        target.mMemberLayout = null;

        target.mProNameTv = null;
        target.mProPriceTv = null;
        target.mProDescTv = null;
        target.mProDaysTv = null;
        target.mProValidityTv = null;
        target.mProLayout = null;

        target.mBuyLayout = null;

        target.mTabLayout = null;
        target.mBarLayout = null;
        target.mViewPager = null;

        target.mDividerView = null;

        target.mRenewBtn = null;
        target.mRenewTv = null;
        target.mRenewDaysTv = null;
        target.mRenewLayout = null;

        target.mUpgradeBtn = null;
        target.mUpgradeTv = null;
        target.mUpgradeDaysTv = null;
        target.mUpgradeLayout = null;
        target.mNewsCountTv = null;

        // Removing the listeners drops their references to the fragment held through the anonymous
        // classes.
        openView.setOnClickListener(null);
        openView = null;
        customerServiceView.setOnClickListener(null);
        customerServiceView = null;
    }
}
