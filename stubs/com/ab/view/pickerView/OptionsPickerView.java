// Stand-in for AndBase com.ab.view.pickerView.OptionsPickerView: a bottom picker of one to three option columns with a confirm button.
package com.ab.view.pickerView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * show() opens the picker at the bottom of the screen. Confirming reports the selected index of
 * each column (0 for a missing column) to the OnOptionsSelectListener. With linkage, the second
 * column lists options2.get(first selection); without it, options2.get(0).
 */
public class OptionsPickerView<T> extends FrameLayout {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final Dialog dialog;
    private final TextView titleView;
    /**
     * This stub builds only two wheels, while the picker it imitates has up to three columns, so a
     * third column never shows here.
     */
    private final NumberPicker[] wheels = new NumberPicker[2];
    private ArrayList<ArrayList<T>> options2;
    private boolean linkage;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFFF0F0F0);
        TextView cancel = button("取消");
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.BLACK);
        TextView confirm = button("确定");
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOptionsSelect(wheels[0].getValue(),
                            wheels[1].getVisibility() == VISIBLE ? wheels[1].getValue() : 0, 0);
                }
                dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(confirm);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        LinearLayout columns = new LinearLayout(context);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new NumberPicker(context);
            wheels[i].setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
            wheels[i].setVisibility(i == 0 ? VISIBLE : GONE);
            columns.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        wheels[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linkage && options2 != null) {
                    fill(wheels[1], options2.get(newVal));
                }
            }
        });
        root.addView(columns);
        addView(root);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private TextView button(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(0xFF1E88E5);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(16), 0, dp(16), 0);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    private void fill(NumberPicker wheel, List<T> items) {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        int value = Math.min(wheel.getValue(), Math.max(0, labels.length - 1));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, labels.length - 1));
        wheel.setDisplayedValues(labels.length > 0 ? labels : null);
        wheel.setValue(value);
    }

    public void setPicker(ArrayList<T> options1) {
        setPicker(options1, null, false);
    }

    public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2, boolean linkage) {
        this.options2 = options2;
        this.linkage = linkage;
        fill(wheels[0], options1);
        wheels[1].setVisibility(options2 != null && !options2.isEmpty() ? VISIBLE : GONE);
        if (options2 != null && !options2.isEmpty()) {
            fill(wheels[1], options2.get(linkage ? wheels[0].getValue() : 0));
        }
    }

    public void setCyclic(boolean cyclic) {
        wheels[0].setWrapSelectorWheel(cyclic);
        wheels[1].setWrapSelectorWheel(cyclic);
    }

    /**
     * cyclic3 is ignored in this stub, which has no third wheel; the imitated picker applies it to
     * its third column.
     */
    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wheels[0].setWrapSelectorWheel(cyclic1);
        wheels[1].setWrapSelectorWheel(cyclic2);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setSelectOptions(int option1) {
        wheels[0].setValue(option1);
    }

    /**
     * option3 is ignored here, and the confirm button always reports 0 for the third column.
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        wheels[0].setValue(option1);
        if (linkage && options2 != null) {
            fill(wheels[1], options2.get(option1));
        }
        wheels[1].setValue(option2);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    private void dismiss() {
        dialog.dismiss();
    }
}
