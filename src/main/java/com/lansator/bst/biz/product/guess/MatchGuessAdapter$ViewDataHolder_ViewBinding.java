/*
 * Binds MatchGuessAdapter.ViewDataHolder to eleven views of one item: six TextViews including
 * count_down_timer_tv, two FrameLayouts answer1_view and answer2_view, and three ImageViews.
 * Lookups run by id in source with a class check each, and the first failure throws with the
 * fields before it already set. Unbind clears all eleven and may be called only once.
 */
package com.lansator.bst.biz.product.guess;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchGuessAdapter$ViewDataHolder_ViewBinding implements Unbinder {
    private MatchGuessAdapter.ViewDataHolder target;

    @UiThread
    public MatchGuessAdapter$ViewDataHolder_ViewBinding(MatchGuessAdapter.ViewDataHolder target, View source) {
        this.target = target;

        target.guess_question_tv = Utils.findRequiredViewAsType(source, R.id.guess_question_tv, "field 'guess_question_tv'", TextView.class);
        target.answer1_tv = Utils.findRequiredViewAsType(source, R.id.answer1_tv, "field 'answer1_tv'", TextView.class);
        target.answer2_tv = Utils.findRequiredViewAsType(source, R.id.answer2_tv, "field 'answer2_tv'", TextView.class);
        target.answer_count_tv = Utils.findRequiredViewAsType(source, R.id.answer_count_tv, "field 'answer_count_tv'", TextView.class);
        target.answer_state_tv = Utils.findRequiredViewAsType(source, R.id.answer_state_tv, "field 'answer_state_tv'", TextView.class);
        target.answer1_view = Utils.findRequiredViewAsType(source, R.id.answer1_view, "field 'answer1_view'", FrameLayout.class);
        target.answer2_view = Utils.findRequiredViewAsType(source, R.id.answer2_view, "field 'answer2_view'", FrameLayout.class);
        // answer2_Image_view is looked up before answer1_Image_view; the order only decides which
        // missing id is reported first.
        target.answer2_Image_view = Utils.findRequiredViewAsType(source, R.id.answer2_Image_view, "field 'answer2_Image_view'", ImageView.class);
        target.answer1_Image_view = Utils.findRequiredViewAsType(source, R.id.answer1_Image_view, "field 'answer1_Image_view'", ImageView.class);
        target.count_down_timer_tv = Utils.findRequiredViewAsType(source, R.id.count_down_timer_tv, "field 'count_down_timer_tv'", TextView.class);
        target.guess_state_image = Utils.findRequiredViewAsType(source, R.id.guess_state_image, "field 'guess_state_image'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchGuessAdapter.ViewDataHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the views means a second unbind fails fast instead of nulling the
        // fields again.
        this.target = null;

        target.guess_question_tv = null;
        target.answer1_tv = null;
        target.answer2_tv = null;
        target.answer_count_tv = null;
        target.answer_state_tv = null;
        target.answer1_view = null;
        target.answer2_view = null;
        target.answer2_Image_view = null;
        target.answer1_Image_view = null;
        target.count_down_timer_tv = null;
        target.guess_state_image = null;
    }
}
