/*
 * Sets RecommendStrategyFragment's view fields from views found by id in the source view, and
 * routes three clickable views to the fragment's onClick through DebouncingOnClickListener. The
 * Utils lookups throw if a required view is missing or has the wrong type. unbind nulls the
 * fragment's fields and removes the click listeners, and it may be called once; a second call
 * throws IllegalStateException.
 */
package com.lansator.sportsapp.biz.homepage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.pull.SpringView;

public class RecommendStrategyFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value marks the bindings as already cleared.
     */
    private RecommendStrategyFragment target;
    /**
     * The three clickable views are kept only so that unbind can remove their listeners.
     */
    private View quickMoreView;
    private View quickImgView;
    private View fullMoreView;

    @UiThread
    public RecommendStrategyFragment_ViewBinding(final RecommendStrategyFragment target, View source) {
        this.target = target;

        View view;
        target.mSpringView = Utils.findRequiredViewAsType(source, R.id.home_recommend_strategy_spring_view, "field 'mSpringView'", SpringView.class);
        // Found first and cast separately, because the same view is both stored in a field and
        // given a click listener. The description string only appears in error messages.
        view = Utils.findRequiredView(source, R.id.home_recommend_quick_more_tv, "field 'mQuickMoreTv' and method 'onClick'");
        target.mQuickMoreTv = Utils.castView(view, R.id.home_recommend_quick_more_tv, "field 'mQuickMoreTv'", TextView.class);
        quickMoreView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, which
        // hands the view to the fragment so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_recommend_quick_img_iv, "field 'mQuickImgIv' and method 'onClick'");
        target.mQuickImgIv = Utils.castView(view, R.id.home_recommend_quick_img_iv, "field 'mQuickImgIv'", ImageView.class);
        quickImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mQuickDescTv = Utils.findRequiredViewAsType(source, R.id.home_recommend_quick_desc_tv, "field 'mQuickDescTv'", TextView.class);
        target.mQuickRv = Utils.findRequiredViewAsType(source, R.id.home_recommend_quick_rv, "field 'mQuickRv'", RecyclerView.class);
        target.mFullDescTv = Utils.findRequiredViewAsType(source, R.id.home_recommend_full_desc_tv, "field 'mFullDescTv'", TextView.class);
        target.mFullProductRv = Utils.findRequiredViewAsType(source, R.id.home_recommend_full_product_rv, "field 'mFullProductRv'", RecyclerView.class);
        target.mSv = Utils.findRequiredViewAsType(source, R.id.home_recommend_sv, "field 'mSv'", ScrollView.class);
        target.mNewsLv = Utils.findRequiredViewAsType(source, R.id.home_recommend_news_lv, "field 'mNewsLv'", ListView.class);
        target.mNewsEmptyTv = Utils.findRequiredViewAsType(source, R.id.home_recommend_news_empty_tv, "field 'mNewsEmptyTv'", TextView.class);
        // This view has no field in the fragment, only a click binding.
        view = Utils.findRequiredView(source, R.id.home_recommend_full_more_tv, "method 'onClick'");
        fullMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        RecommendStrategyFragment target = this.target;
        // A second unbind fails here, before anything is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSpringView = null;
        target.mQuickMoreTv = null;
        target.mQuickImgIv = null;
        target.mQuickDescTv = null;
        target.mQuickRv = null;
        target.mFullDescTv = null;
        target.mFullProductRv = null;
        target.mSv = null;
        target.mNewsLv = null;
        target.mNewsEmptyTv = null;

        // Removing the listeners stops the views from keeping the fragment reachable through the
        // anonymous listener classes.
        quickMoreView.setOnClickListener(null);
        quickMoreView = null;
        quickImgView.setOnClickListener(null);
        quickImgView = null;
        fullMoreView.setOnClickListener(null);
        fullMoreView = null;
    }
}
