/*
 * Binds GoldFinancialActivity's five view fields from its layout and sends taps on the back and
 * buy views to the activity's onClick; unbind clears them again. The one-argument constructor
 * searches from the window's decor view. Only the two clickable views are kept here, so that their
 * listeners can be removed.
 */
package com.lansator.sportsapp.biz.promotionpage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GoldFinancialActivity_ViewBinding implements Unbinder {
    private GoldFinancialActivity target;

    private View backView;
    private View buyView;

    @UiThread
    public GoldFinancialActivity_ViewBinding(GoldFinancialActivity target) {
        // The required lookups below throw unless the content view holding these ids is already in
        // the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoldFinancialActivity_ViewBinding(final GoldFinancialActivity target, View source) {
        this.target = target;

        View view;
        target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
        // back_iv is both stored in backIv and wired to onClick, so one View serves as field and
        // click source.
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.buy_tv, "field 'buyTv' and method 'onClick'");
        target.buyTv = Utils.castView(view, R.id.buy_tv, "field 'buyTv'", TextView.class);
        buyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // buyLl has no listener; the activity only toggles its visibility.
        target.buyLl = Utils.findRequiredViewAsType(source, R.id.buy_ll, "field 'buyLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoldFinancialActivity target = this.target;
        // A second unbind throws here instead of failing later on the nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLl = null;
        target.backIv = null;
        target.recyclerView = null;
        target.buyTv = null;
        target.buyLl = null;

        // The listeners capture the activity, so removing them drops that hold from the views.
        backView.setOnClickListener(null);
        backView = null;
        buyView.setOnClickListener(null);
        buyView = null;
    }
}
