/*
 * Connects a RecommendStewardDialog to its layout. The constructor looks up views by id and stores
 * twenty of them in the dialog's fields. It also attaches click handlers to four views,
 * new_count_ll, one_key_setting, look_more_tv and know_tv, that all forward to the dialog's single
 * onClick(View). The four clickable views are kept here so unbind() can remove their listeners
 * after clearing the fields. The constructor must run before the dialog reads any bound field, and
 * unbind() may run only once.
 */
package com.lansator.sportsapp.biz.bstpage.redpkgpool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RecommendStewardDialog_ViewBinding implements Unbinder {
    /**
     * Dialog being bound; unbind() sets it to null to detect a second call.
     */
    private RecommendStewardDialog target;

    /**
     * Kept only to detach the listeners in unbind(). look_more_tv and know_tv have no field in the
     * dialog, so these references are the only way to reach them.
     */
    private View newCountLlView;
    private View oneKeySettingView;
    private View lookMoreTvView;
    private View knowTvView;

    @UiThread
    public RecommendStewardDialog_ViewBinding(final RecommendStewardDialog target, View source) {
        this.target = target;

        // Reused for each view that needs a listener, with or without a field.
        View view;
        // A missing id or a view of another class makes findRequiredViewAsType throw an
        // IllegalStateException naming the quoted field.
        target.rankTv = Utils.findRequiredViewAsType(source, R.id.rank_tv, "field 'rankTv'", TextView.class);
        target.rankMsgTv = Utils.findRequiredViewAsType(source, R.id.rank_msg_tv, "field 'rankMsgTv'", TextView.class);
        target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
        target.attentionProductLl = Utils.findRequiredViewAsType(source, R.id.attention_product_ll, "field 'attentionProductLl'", LinearLayout.class);
        target.attentionProductRv = Utils.findRequiredViewAsType(source, R.id.attention_product_rv, "field 'attentionProductRv'", RecyclerView.class);
        target.msgTv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'msgTv'", TextView.class);
        target.receiveProductListLl = Utils.findRequiredViewAsType(source, R.id.receive_product_list_ll, "field 'receiveProductListLl'", LinearLayout.class);
        target.pauseProductListTv = Utils.findRequiredViewAsType(source, R.id.pause_product_list_tv, "field 'pauseProductListTv'", TextView.class);
        target.monthTv = Utils.findRequiredViewAsType(source, R.id.month_tv, "field 'monthTv'", TextView.class);
        target.dayTv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'dayTv'", TextView.class);
        target.newCountTv = Utils.findRequiredViewAsType(source, R.id.new_count_tv, "field 'newCountTv'", TextView.class);
        target.newCountMsgTv = Utils.findRequiredViewAsType(source, R.id.new_count_msg_tv, "field 'newCountMsgTv'", TextView.class);
        // Found as a plain View first so the same instance can be cast into the field and given
        // the click listener.
        view = Utils.findRequiredView(source, R.id.new_count_ll, "field 'newCountLl' and method 'onClick'");
        target.newCountLl = Utils.castView(view, R.id.new_count_ll, "field 'newCountLl'", LinearLayout.class);
        newCountLlView = view;
        // DebouncingOnClickListener ignores further clicks, on this or any other debounced view,
        // until the main thread has finished with the current one, so quick double taps reach
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four views call the same target.onClick, passing the clicked view.
                target.onClick(p0);
            }
        });
        target.receiveProductListRv = Utils.findRequiredViewAsType(source, R.id.receive_product_list_rv, "field 'receiveProductListRv'", RecyclerView.class);
        target.gradeBadLl = Utils.findRequiredViewAsType(source, R.id.grade_bad_ll, "field 'gradeBadLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.one_key_setting, "field 'oneKeySettingTv' and method 'onClick'");
        target.oneKeySettingTv = Utils.castView(view, R.id.one_key_setting, "field 'oneKeySettingTv'", TextView.class);
        oneKeySettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.progressLl = Utils.findRequiredViewAsType(source, R.id.progress_ll, "field 'progressLl'", LinearLayout.class);
        target.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", FrameLayout.class);
        target.gradeGoodLl = Utils.findRequiredViewAsType(source, R.id.grade_good_ll, "field 'gradeGoodLl'", LinearLayout.class);
        target.pauseProductListRl = Utils.findRequiredViewAsType(source, R.id.pause_product_list_rl, "field 'pauseProductListRl'", RelativeLayout.class);
        // Bound for its click only; the dialog has no matching field.
        view = Utils.findRequiredView(source, R.id.look_more_tv, "method 'onClick'");
        lookMoreTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.know_tv, "method 'onClick'");
        knowTvView = view;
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
        RecommendStewardDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rankTv = null;
        target.rankMsgTv = null;
        target.contentLl = null;
        target.attentionProductLl = null;
        target.attentionProductRv = null;
        target.msgTv = null;
        target.receiveProductListLl = null;
        target.pauseProductListTv = null;
        target.monthTv = null;
        target.dayTv = null;
        target.newCountTv = null;
        target.newCountMsgTv = null;
        target.newCountLl = null;
        target.receiveProductListRv = null;
        target.gradeBadLl = null;
        target.oneKeySettingTv = null;
        target.progressLl = null;
        target.rootFl = null;
        target.gradeGoodLl = null;
        target.pauseProductListRl = null;

        // Listeners are removed so the views no longer hold handlers that capture the now unbound
        // dialog.
        newCountLlView.setOnClickListener(null);
        newCountLlView = null;
        oneKeySettingView.setOnClickListener(null);
        oneKeySettingView = null;
        lookMoreTvView.setOnClickListener(null);
        lookMoreTvView = null;
        knowTvView.setOnClickListener(null);
        knowTvView = null;
    }
}
