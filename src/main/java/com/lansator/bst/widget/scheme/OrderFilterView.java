/*
 * A horizontal filter item: a name label and an arrow label, both created in code. The selected
 * state and the order flag drive one method that sets the color of both labels, the arrow's
 * visibility and its glyph. toggleOrder and reset change the state and then redraw. Callers read
 * the chosen direction through isOrderSelected.
 */
package com.lansator.bst.widget.scheme;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;

/**
 * 排序筛选项: a name and, when the filter has an order, an arrow telling ascending or
 * descending. Each toggle selects the filter and flips the order; reset drops both.
 */
public class OrderFilterView extends LinearLayout {

    private final TextView nameTv;
    private final TextView arrowTv;
    /**
     * True by default, so the arrow shows until setHasOrder(false) hides it. Hiding it does not
     * stop toggleOrder from flipping orderSelected.
     */
    private boolean hasOrder = true;
    /**
     * False means ascending. Starting from false, the first toggleOrder gives descending, the next
     * ascending again.
     */
    private boolean orderSelected;

    public OrderFilterView(Context context) {
        this(context, null);
    }

    public OrderFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        nameTv = new TextView(context);
        arrowTv = new TextView(context);
        addView(nameTv);
        addView(arrowTv);
        // Applies the unselected color and the ascending arrow before any call is made.
        updateViews();
    }

    public void setName(String name) {
        nameTv.setText(name);
    }

    public void setHasOrder(boolean hasOrder) {
        this.hasOrder = hasOrder;
        updateViews();
    }

    /** selects the filter and flips its order */
    public void toggleOrder() {
        setSelected(true);
        // setSelected has already redrawn with the old order, so the update after this flip is
        // what shows the new arrow.
        orderSelected = !orderSelected;
        updateViews();
    }

    /** unselects the filter and returns it to ascending */
    public void reset() {
        setSelected(false);
        // Cleared after unselecting, so the next toggleOrder starts again at descending.
        orderSelected = false;
        updateViews();
    }

    /** @return true for descending */
    public boolean isOrderSelected() {
        return orderSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Overridden so that selection changes made from outside also recolor the labels.
        updateViews();
    }

    private void updateViews() {
        // setSelected calls this method. If it runs before the constructor has assigned the
        // labels, they are still null, and this check returns early.
        if (nameTv == null) {
            return;
        }
        int color = ContextCompat.getColor(getContext(), isSelected() ? R.color.main_color : R.color.text_color_2);
        nameTv.setTextColor(color);
        arrowTv.setTextColor(color);
        arrowTv.setVisibility(hasOrder ? VISIBLE : GONE);
        // The down arrow marks descending and the up arrow ascending, matching isOrderSelected.
        arrowTv.setText(orderSelected ? "▼" : "▲");
    }
}
