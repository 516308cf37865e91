/*
 * Connects a HomeUserFragment to the views in its inflated layout. The constructor finds each view
 * by id in source and stores it in a field of the fragment. It also wires six views to the
 * fragment's onViewClicked through debouncing click listeners. Those clickable views are kept in
 * this object's own fields so that unbind can detach their listeners later. unbind clears every
 * view field the constructor set, removes the listeners and drops the target. It can run only
 * once.
 */
package com.lansator.bst.biz.home.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.R;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.lansator.sportsapp.widget.RefreshLayout;

/**
 * T lets a subclass of HomeUserFragment be bound with the same code; target stays non-null from
 * construction until unbind.
 */
public class HomeUserFragment_ViewBinding<T extends HomeUserFragment> implements Unbinder {
    protected T target;

    /**
     * These are held only so that unbind can call setOnClickListener(null) on the exact views that
     * got listeners; each is null after unbind.
     */
    private View notificationView;
    private View redPackageLayoutView;
    private View settingsView;
    private View userInfoLayoutView;
    private View vMoneyLayoutView;
    private View goldBoleLayoutView;

    /**
     * Must run on the UI thread, with source being the fragment's root view. Every id below is
     * required: Utils.findRequiredView throws with the quoted description if one is missing. So a
     * layout that lacks an id fails here, not later with a null field.
     */
    @UiThread
    public HomeUserFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The notification view is both stored in mNotificationTv and made clickable. So it is
        // found once as a plain View and then cast, instead of being fetched with
        // findRequiredViewAsType.
        view = Utils.findRequiredView(source, R.id.notification_tv, "field 'mNotificationTv' and method 'onViewClicked'");
        target.mNotificationTv = Utils.castView(view, R.id.notification_tv, "field 'mNotificationTv'", TextView.class);
        notificationView = view;
        // DebouncingOnClickListener drops a click that arrives before an earlier debounced click
        // has been released, so a fast double tap reaches onViewClicked only once. Each of the six
        // listeners passes the tapped view to the same target.onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mHeadIconIv = Utils.findRequiredViewAsType(source, R.id.head_icon_iv, "field 'mHeadIconIv'", ImageView.class);
        target.mGradeIv = Utils.findRequiredViewAsType(source, R.id.grade_iv, "field 'mGradeIv'", ImageView.class);
        target.mNicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'mNicknameTv'", TextView.class);
        target.mIdTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'mIdTv'", TextView.class);
        target.mVMoneyTv = Utils.findRequiredViewAsType(source, R.id.v_money_tv, "field 'mVMoneyTv'", TextView.class);
        target.mGoldBoleTv = Utils.findRequiredViewAsType(source, R.id.gold_bole_tv, "field 'mGoldBoleTv'", TextView.class);
        target.mColumnRv = Utils.findRequiredViewAsType(source, R.id.column_rv, "field 'mColumnRv'", RecyclerView.class);
        target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mHeaderLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.red_package_layout, "field 'mRedPackageLayout' and method 'onViewClicked'");
        target.mRedPackageLayout = Utils.castView(view, R.id.red_package_layout, "field 'mRedPackageLayout'", LinearLayout.class);
        redPackageLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRedPackageTv = Utils.findRequiredViewAsType(source, R.id.red_package_tv, "field 'mRedPackageTv'", TextView.class);
        target.mHomeUserRefresh = Utils.findRequiredViewAsType(source, R.id.home_user_refresh_layout, "field 'mHomeUserRefresh'", RefreshLayout.class);
        target.pagerTitle = Utils.findRequiredViewAsType(source, R.id.pager_title, "field 'pagerTitle'", PagerTitleStrip.class);
        target.userNested = Utils.findRequiredViewAsType(source, R.id.user_nested, "field 'userNested'", NestedScrollView.class);
        target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRecyclerView'", RecyclerView.class);
        // settings_tv, user_info_layout, v_money_layout and gold_bole_layout get only click
        // handling. The fragment has no field for them, so it sees them only as the View passed to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.settings_tv, "method 'onViewClicked'");
        settingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_info_layout, "method 'onViewClicked'");
        userInfoLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_money_layout, "method 'onViewClicked'");
        vMoneyLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.gold_bole_layout, "method 'onViewClicked'");
        goldBoleLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // tabTitles comes from the user_tab string array resource, not from a view, and unbind
        // leaves it in place.
        target.tabTitles = source.getResources().getStringArray(R.array.user_tab);
    }

    @CallSuper
    @Override
    public void unbind() {
        // target is read into a local first so the guard can reject a second unbind with
        // IllegalStateException; the last step sets this.target to null.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mNotificationTv = null;
        target.mHeadIconIv = null;
        target.mGradeIv = null;
        target.mNicknameTv = null;
        target.mIdTv = null;
        target.mVMoneyTv = null;
        target.mGoldBoleTv = null;
        target.mColumnRv = null;
        target.mHeaderLayout = null;
        target.mRedPackageLayout = null;
        target.mRedPackageTv = null;
        target.mHomeUserRefresh = null;
        target.pagerTitle = null;
        target.userNested = null;
        target.listRecyclerView = null;

        // Removing each listener ends the view's reference to the anonymous listener, which holds
        // target. The field is then nulled so this object no longer refers to the view.
        notificationView.setOnClickListener(null);
        notificationView = null;
        redPackageLayoutView.setOnClickListener(null);
        redPackageLayoutView = null;
        settingsView.setOnClickListener(null);
        settingsView = null;
        userInfoLayoutView.setOnClickListener(null);
        userInfoLayoutView = null;
        vMoneyLayoutView.setOnClickListener(null);
        vMoneyLayoutView = null;
        goldBoleLayoutView.setOnClickListener(null);
        goldBoleLayoutView = null;

        this.target = null;
    }
}
