/*
 * Keeps exactly one RadioButton checked across any depth of nested layouts inside this
 * LinearLayout. Buttons are found by walking the view tree once inflation finishes and again
 * whenever a child is added. Each found button gets one shared listener, which records its id.
 * setCheckedId then unchecks the previous button, found by id, and reports the new id to the group
 * listener.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 可嵌套的单选组：RadioButton 可以放在任意层级的子布局里（系统 RadioGroup 只认直接子 View），
 * 组内始终只有一个被选中，选中变化时回调 OnCheckedChangeListener
 */
public class NestRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(NestRadioGroup group, int checkedId);
    }

    /**
     * Id of the button that is currently checked, or View.NO_ID while none has been checked yet.
     */
    private int checkedId = View.NO_ID;
    /**
     * True while the group is unchecking the previous button, so that change is not treated as a
     * new selection.
     */
    private boolean protectFromCheckedChange;
    private OnCheckedChangeListener onCheckedChangeListener;

    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Uncheck events are ignored; only a button turning checked moves the selection.
            if (protectFromCheckedChange || !isChecked) {
                return;
            }
            setCheckedId(buttonView.getId());
        }
    };

    public NestRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindRadioButtons(this);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Views added after inflation are bound the same way, including whole layouts that hold
        // buttons.
        bindRadioButtons(child);
    }

    /** 给 view 及其子孙中的每个 RadioButton 挂上监听；初始已选中的按钮成为当前选中项 */
    private void bindRadioButtons(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            if (button.getId() == View.NO_ID) {
                return; // 没有 id 的按钮无法被 check/回调，不纳入组
            }
            button.setOnCheckedChangeListener(childListener);
            if (button.isChecked()) {
                setCheckedId(button.getId());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bindRadioButtons(group.getChildAt(i));
            }
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    private void setCheckedId(int id) {
        // Checking the current id again does nothing, so the listener fires only on real changes.
        if (id == checkedId) {
            return;
        }
        int old = checkedId;
        checkedId = id;
        if (old != View.NO_ID) {
            // findViewById searches all descendants, which is what lets the previous button sit in
            // any nested layout.
            View previous = findViewById(old);
            if (previous instanceof RadioButton) {
                protectFromCheckedChange = true;
                ((RadioButton) previous).setChecked(false);
                protectFromCheckedChange = false;
            }
        }
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checkedId);
        }
    }
}
