/*
 * Binds the views of a RealSuccessFragment layout to the fragment's fields and sends clicks on
 * four of those views to the fragment's single onClick method. The constructor looks up each id
 * inside the given source view and casts it to the field's type; a missing id or wrong type makes
 * the lookup throw, and the message names the field. The four clickable views are also kept in
 * private fields so that unbind can detach their listeners. unbind clears every bound field on the
 * fragment, drops the target reference, and can succeed only once.
 */
package com.lansator.sportsapp.biz.ballkingpage.rankpage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.bstapplib.R;

public class RealSuccessFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bindings are live; unbind sets it to null, and that null is what makes a
     * second unbind fail.
     */
    private RealSuccessFragment target;

    /**
     * Kept only so unbind can remove the click listeners; the pay and grab views have no matching
     * field on the fragment.
     */
    private View setMsgView;
    private View kfView;
    private View payView;
    private View grabView;

    /**
     * Must run on the UI thread. Each description string such as "field 'rootFl'" is used only in
     * the exception message when that id is absent from source.
     */
    @UiThread
    public RealSuccessFragment_ViewBinding(final RealSuccessFragment target, View source) {
        this.target = target;

        View view;
        target.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", FrameLayout.class);
        target.expertHeaderIv = Utils.findRequiredViewAsType(source, R.id.expert_header_iv, "field 'expertHeaderIv'", RoundedImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.currentPriceTv = Utils.findRequiredViewAsType(source, R.id.current_price_tv, "field 'currentPriceTv'", TextView.class);
        target.expertIntroTv = Utils.findRequiredViewAsType(source, R.id.expert_intro_tv, "field 'expertIntroTv'", TextView.class);
        target.payMainTitleTV = Utils.findRequiredViewAsType(source, R.id.pay_main_title_tv, "field 'payMainTitleTV'", TextView.class);
        target.paySubTitleTv = Utils.findRequiredViewAsType(source, R.id.pay_sub_title_tv, "field 'paySubTitleTv'", TextView.class);
        // Clickable views are found once as a plain View and then cast, so the fragment field and
        // the click listener share the same instance.
        view = Utils.findRequiredView(source, R.id.set_msg_ll, "field 'msgSettingLl' and method 'onClick'");
        target.msgSettingLl = Utils.castView(view, R.id.set_msg_ll, "field 'msgSettingLl'", LinearLayout.class);
        setMsgView = view;
        // The debouncing listener drops rapid repeat taps. All four listeners call the same
        // target.onClick, which must tell the views apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.msgSettingIv = Utils.findRequiredViewAsType(source, R.id.imag_set_msg, "field 'msgSettingIv'", ImageView.class);
        target.msgSettingLine = Utils.findRequiredViewAsType(source, R.id.set_img_line, "field 'msgSettingLine'", ImageView.class);
        target.msgSettingTv = Utils.findRequiredViewAsType(source, R.id.set_msg_tv, "field 'msgSettingTv'", TextView.class);
        target.msgSettingInfoTv = Utils.findRequiredViewAsType(source, R.id.set_msginfo_tv, "field 'msgSettingInfoTv'", TextView.class);
        target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.kf_tv, "field 'kfTv' and method 'onClick'");
        target.kfTv = Utils.castView(view, R.id.kf_tv, "field 'kfTv'", ImageView.class);
        kfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // pay_ll and grab_ll get only a click handler and no field on the fragment.
        view = Utils.findRequiredView(source, R.id.pay_ll, "method 'onClick'");
        payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.grab_ll, "method 'onClick'");
        grabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Subclasses that override unbind must call this implementation.
     */
    @CallSuper
    @Override
    public void unbind() {
        RealSuccessFragment target = this.target;
        // Calling unbind twice throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so any later unbind call hits the guard
        // above.
        this.target = null;

        target.rootFl = null;
        target.expertHeaderIv = null;
        target.titleTv = null;
        target.currentPriceTv = null;
        target.expertIntroTv = null;
        target.payMainTitleTV = null;
        target.paySubTitleTv = null;
        target.msgSettingLl = null;
        target.msgSettingIv = null;
        target.msgSettingLine = null;
        target.msgSettingTv = null;
        target.msgSettingInfoTv = null;
        target.productNameTv = null;
        target.bottomLayout = null;
        target.kfTv = null;

        // Removing each listener breaks the link from the view back to the fragment through the
        // anonymous listener; nulling the field then releases the view itself.
        setMsgView.setOnClickListener(null);
        setMsgView = null;
        kfView.setOnClickListener(null);
        kfView = null;
        payView.setOnClickListener(null);
        payView = null;
        grabView.setOnClickListener(null);
        grabView = null;
    }
}
