/*
 * Binds UserInfoActivity to its layout. The constructor finds each required view under a root
 * view, assigns nine widget fields on the activity, and gives ten clickable layouts listeners that
 * forward to the activity's onClick. unbind undoes both by nulling the activity's fields and
 * removing each listener, and it can succeed only once per binding.
 */
package com.lansator.bst.biz.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses the null value to detect a second call.
     */
    private UserInfoActivity target;

    /**
     * Each clickable layout is kept here so unbind can remove the listener it was given.
     */
    private View headLayout;
    private View usernameLayout;
    private View mobileLayout;
    private View nicknameLayout;
    private View exitLoginView;
    private View birthdayLayout;
    private View jobLayout;
    private View simpleInfoLayout;
    private View sexLayout;
    private View editPasswordLayout;

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        // Uses the window's decor view as the search root, so every id must exist somewhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has another type. A layout that drops one of these ids therefore fails at bind
        // time, not at first use.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", CircleImageView.class);
        target.usernameTv = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'usernameTv'", TextView.class);
        target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mobileTv'", TextView.class);
        target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTv'", TextView.class);
        target.birthdayTv = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'birthdayTv'", TextView.class);
        target.jobTv = Utils.findRequiredViewAsType(source, R.id.job_tv, "field 'jobTv'", TextView.class);
        target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
        target.simpleIntroTv = Utils.findRequiredViewAsType(source, R.id.simple_intro_tv, "field 'simpleIntroTv'", TextView.class);
        // Click targets are looked up without a cast because only setOnClickListener is needed;
        // the text names the target method for the error message.
        view = Utils.findRequiredView(source, R.id.head_ll, "method 'onClick'");
        headLayout = view;
        // ButterKnife's debouncing listener filters rapid repeated taps and calls doClick, which
        // passes the view to the activity's onClick, where the id selects the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound and routed to onClick like the other rows; onClick alone decides by id what the
        // tap does.
        view = Utils.findRequiredView(source, R.id.username_ll, "method 'onClick'");
        usernameLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mobile_ll, "method 'onClick'");
        mobileLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.nickname_ll, "method 'onClick'");
        nicknameLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.exit_login_tv, "method 'onClick'");
        exitLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.birthday_ll, "method 'onClick'");
        birthdayLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.job_rl, "method 'onClick'");
        jobLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.simple_info_ll, "method 'onClick'");
        simpleInfoLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sex_ll, "method 'onClick'");
        sexLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Last binding; its id must match the onClick branch that opens EditPassWordActivity.
        view = Utils.findRequiredView(source, R.id.edit_password_layout, "method 'onClick'");
        editPasswordLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoActivity target = this.target;
        // A second unbind throws, because the first one set target to null on the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the activity's widget references so the views are not held after unbinding.
        target.toolBar = null;
        target.headIv = null;
        target.usernameTv = null;
        target.mobileTv = null;
        target.nicknameTv = null;
        target.birthdayTv = null;
        target.jobTv = null;
        target.sexTv = null;
        target.simpleIntroTv = null;

        // Each listener is removed before its layout reference is dropped, which breaks the link
        // from the view back to the activity that the anonymous listener captures.
        headLayout.setOnClickListener(null);
        headLayout = null;
        usernameLayout.setOnClickListener(null);
        usernameLayout = null;
        mobileLayout.setOnClickListener(null);
        mobileLayout = null;
        nicknameLayout.setOnClickListener(null);
        nicknameLayout = null;
        exitLoginView.setOnClickListener(null);
        exitLoginView = null;
        birthdayLayout.setOnClickListener(null);
        birthdayLayout = null;
        jobLayout.setOnClickListener(null);
        jobLayout = null;
        simpleInfoLayout.setOnClickListener(null);
        simpleInfoLayout = null;
        sexLayout.setOnClickListener(null);
        sexLayout = null;
        editPasswordLayout.setOnClickListener(null);
        editPasswordLayout = null;
    }
}
