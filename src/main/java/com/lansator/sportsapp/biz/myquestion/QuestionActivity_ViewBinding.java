/*
 * Binds QuestionActivity's views. Seven fields are assigned by id, and four rows get a debouncing
 * click listener that forwards to the activity's OnClick. Those four row views are kept so unbind
 * can detach their listeners after clearing the fields.
 */
package com.lansator.sportsapp.biz.myquestion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class QuestionActivity_ViewBinding implements Unbinder {
    private QuestionActivity target;

    /**
     * Kept only so unbind can remove the click listeners; the activity has no field for the
     * listen, ask and attention rows.
     */
    private View repayView;
    private View listenView;
    private View askView;
    private View attentionView;

    @UiThread
    public QuestionActivity_ViewBinding(QuestionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
        this.target = target;

        View view;
        // rl_repay is both a field and a click target, so it is looked up once, cast for the field
        // and given a listener; the description string names both uses in failure messages.
        view = Utils.findRequiredView(source, R.id.rl_repay, "field 'mRepay' and method 'OnClick'");
        target.mRepay = Utils.castView(view, R.id.rl_repay, "field 'mRepay'", RelativeLayout.class);
        repayView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, which
        // stops a double tap from opening two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.mUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mUserInfo'", TextView.class);
        target.mQuestionName = Utils.findRequiredViewAsType(source, R.id.tv_question_name, "field 'mQuestionName'", TextView.class);
        target.mQuestionHaerd = Utils.findRequiredViewAsType(source, R.id.question_haerd, "field 'mQuestionHaerd'", CircleImageView.class);
        target.mQuestionMoney = Utils.findRequiredViewAsType(source, R.id.tv_question_money, "field 'mQuestionMoney'", TextView.class);
        target.mQuestionCount = Utils.findRequiredViewAsType(source, R.id.tv_question_count, "field 'mQuestionCount'", TextView.class);
        target.mAnswerCount = Utils.findRequiredViewAsType(source, R.id.tv_answer_count, "field 'mAnswerCount'", TextView.class);
        // These rows are looked up only to attach a listener, so a missing id fails with a message
        // about method OnClick.
        view = Utils.findRequiredView(source, R.id.rl_listen, "method 'OnClick'");
        listenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_ask, "method 'OnClick'");
        askView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_attention, "method 'OnClick'");
        attentionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRepay = null;
        target.mUserInfo = null;
        target.mQuestionName = null;
        target.mQuestionHaerd = null;
        target.mQuestionMoney = null;
        target.mQuestionCount = null;
        target.mAnswerCount = null;

        // Detaching listeners drops the anonymous classes that hold the activity, so the views no
        // longer keep it alive once they are unbound.
        repayView.setOnClickListener(null);
        repayView = null;
        listenView.setOnClickListener(null);
        listenView = null;
        askView.setOnClickListener(null);
        askView = null;
        attentionView.setOnClickListener(null);
        attentionView = null;
    }
}
