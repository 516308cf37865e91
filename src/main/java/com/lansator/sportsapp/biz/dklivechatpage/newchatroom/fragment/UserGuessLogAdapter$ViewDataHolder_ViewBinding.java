/*
 * Binds one UserGuessLogAdapter row. The row's ViewDataHolder receives the question and answer
 * TextViews, the two selection ImageViews, the is_lingqu_image image and the right and left
 * RelativeLayouts from its root view, and unbind nulls them.
 */
package com.lansator.sportsapp.biz.dklivechatpage.newchatroom.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

/**
 * It reads the same ids as GuessRecordAdapter's row binding, so a row layout that carries these
 * ids satisfies both bindings.
 */
public class UserGuessLogAdapter$ViewDataHolder_ViewBinding implements Unbinder {
    private UserGuessLogAdapter.ViewDataHolder target;

    @UiThread
    public UserGuessLogAdapter$ViewDataHolder_ViewBinding(UserGuessLogAdapter.ViewDataHolder target, View source) {
        this.target = target;

        target.guessing_question_tv = Utils.findRequiredViewAsType(source, R.id.guessing_question_tv, "field 'guessing_question_tv'", TextView.class);
        target.guessing_answer1_tv = Utils.findRequiredViewAsType(source, R.id.guessing_answer1_tv, "field 'guessing_answer1_tv'", TextView.class);
        target.guessing_answer2_tv = Utils.findRequiredViewAsType(source, R.id.guessing_answer2_tv, "field 'guessing_answer2_tv'", TextView.class);
        // The select fields are ImageView even though their names end in _tv; the lookup enforces
        // that type.
        target.guessing_answer1_select_tv = Utils.findRequiredViewAsType(source, R.id.guessing_answer1_select_tv, "field 'guessing_answer1_select_tv'", ImageView.class);
        target.guessing_answer2_select_tv = Utils.findRequiredViewAsType(source, R.id.guessing_answer2_select_tv, "field 'guessing_answer2_select_tv'", ImageView.class);
        target.is_lingqu_image = Utils.findRequiredViewAsType(source, R.id.is_lingqu_image, "field 'is_lingqu_image'", ImageView.class);
        // right_rl_view is bound before left_rl_view. Each lookup is independent, so the order
        // only changes which missing id is reported first.
        target.right_rl_view = Utils.findRequiredViewAsType(source, R.id.right_rl_view, "field 'right_rl_view'", RelativeLayout.class);
        target.left_rl_view = Utils.findRequiredViewAsType(source, R.id.left_rl_view, "field 'left_rl_view'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserGuessLogAdapter.ViewDataHolder target = this.target;
        // Unbind is single-use: target is nulled right after this check, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.guessing_question_tv = null;
        target.guessing_answer1_tv = null;
        target.guessing_answer2_tv = null;
        target.guessing_answer1_select_tv = null;
        target.guessing_answer2_select_tv = null;
        target.is_lingqu_image = null;
        target.right_rl_view = null;
        target.left_rl_view = null;
    }
}
