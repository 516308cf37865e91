/*
 * Wires AboutActivity to its layout: the constructor looks up four required views into the
 * activity's fields and attaches debounced click listeners on the two rows, both routing to
 * AboutActivity.onClick, while unbind undoes all of it. The clickable rows are kept in private
 * fields so unbind can still detach their listeners after the target reference is cleared.
 */
package com.lansator.sportsapp.biz.homemenupage.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

/**
 * 关于
 */
public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target) {
        // The one-argument form searches the whole window's decor view, so it must run after the
        // activity has set its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name when an id is missing or has
        // another view type, so layout changes surface at bind time.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
        target.siteTv = Utils.findRequiredViewAsType(source, R.id.site_tv, "field 'siteTv'", TextView.class);
        target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mobileTv'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.leave_msg_rl, "method 'onClick'");
        leaveMsgView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start two
        // screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.grade_rl, "method 'onClick'");
        gradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AboutActivity target = this.target;
        // A second unbind throws instead of nulling views twice; target is cleared before the
        // views so this check holds on the next call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.versionTv = null;
        target.siteTv = null;
        target.mobileTv = null;

        leaveMsgView.setOnClickListener(null);
        leaveMsgView = null;
        gradeView.setOnClickListener(null);
        gradeView = null;
    }

    private View leaveMsgView;
    private View gradeView;
}
