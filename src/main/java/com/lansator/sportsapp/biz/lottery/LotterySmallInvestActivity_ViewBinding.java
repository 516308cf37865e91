/*
 * Binds LotterySmallInvestActivity's views for the ButterKnife.bind(this) call in its onCreate.
 * The constructor looks up the RecyclerView and the root layout by id and stores them in the
 * activity's fields. It also routes clicks on the back button to target.onClick through a
 * debouncing listener. unbind undoes all of this and may run only once; a second call throws.
 */
package com.lansator.sportsapp.biz.lottery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class LotterySmallInvestActivity_ViewBinding implements Unbinder {
    private LotterySmallInvestActivity target;

    private View navigatorBackView;

    @UiThread
    public LotterySmallInvestActivity_ViewBinding(LotterySmallInvestActivity target) {
        // The single-argument form searches the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LotterySmallInvestActivity_ViewBinding(final LotterySmallInvestActivity target, View source) {
        this.target = target;

        View view;
        // Throws with the quoted field description if the id is missing or the view has another
        // type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.navigator_back_tv, "method 'onClick'");
        // Kept so that unbind can detach the listener later.
        navigatorBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LotterySmallInvestActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.rootLl = null;

        navigatorBackView.setOnClickListener(null);
        navigatorBackView = null;
    }
}
