/*
 * Looks up three required views by id under the given root and stores them in InviteAskFragment's
 * fields. It also routes debounced clicks on the invite_ask_my_tv view to the fragment's OnClick.
 * unbind undoes this once: it clears the fields and the listener, and a second call throws.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class InviteAskFragment_ViewBinding implements Unbinder {
    private InviteAskFragment target;

    /**
     * Held only so that unbind can detach the click listener, because the fragment has no field
     * for this view.
     */
    private View inviteAskMyTv;

    @UiThread
    public InviteAskFragment_ViewBinding(final InviteAskFragment target, View source) {
        this.target = target;
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.invite_tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mContentPager = Utils.findRequiredViewAsType(source, R.id.invite_content_pager, "field 'mContentPager'", ViewPager.class);
        target.mMsgCountTv = Utils.findRequiredViewAsType(source, R.id.invite_msg_count_tv, "field 'mMsgCountTv'", TextView.class);
        inviteAskMyTv = Utils.findRequiredView(source, R.id.invite_ask_my_tv, "method 'OnClick'");
        inviteAskMyTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteAskFragment target = this.target;
        // A null target means the bindings were already released, so unbind works once per
        // constructor call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mContentPager = null;
        target.mMsgCountTv = null;

        inviteAskMyTv.setOnClickListener(null);
        inviteAskMyTv = null;
    }
}
