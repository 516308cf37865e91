/*
 * Shows a wheel of strings in a popup with confirm and cancel actions. The base popup asks
 * createContentView for the layout and bindViews to wire it; confirm passes the item under the
 * wheel's current position to the listener, while cancel dismisses.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.BasePopupDialog;

import java.util.List;

public class WheelPickerDialog extends BasePopupDialog implements View.OnClickListener{

    /**
     * Used as the content area's height in pixels.
     */
    private int itemHeight;
    private WheelPicker wheelPicker;
    private List<String> items;

    private OnWheelItemSelectedListener listener;

    public WheelPickerDialog(Context context, int itemHeight, List<String> items) {
        super(context);
        this.itemHeight = itemHeight;
        this.items = items;
    }

    @Override
    public View createContentView(LayoutInflater factory, FrameLayout content, View anchor, PopupWindow popup) {
        // The anchor view supplied by the base popup is hidden.
        anchor.setVisibility(View.GONE);
        content.getLayoutParams().height = itemHeight;
        return factory.inflate(R.layout.view_wheel,content,false);
    }

    @Override
    public void bindViews(View root) {
        wheelPicker = (WheelPicker)root.findViewById(R.id.wheel_view);

        TextView nextTv = (TextView)root.findViewById(R.id.next_tv);
        TextView negativeTv = (TextView)root.findViewById(R.id.negative_tv);

        wheelPicker.setData(items);

        nextTv.setOnClickListener(this);

        negativeTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.next_tv) {
            if(listener != null){
                // Reads items at the wheel's current position, so that position must lie within
                // items; confirming does not dismiss the popup.
                listener.onItemSelected(items.get(wheelPicker.getCurrentItemPosition()));
            }
        } else if (id == R.id.negative_tv) {
            dismiss();
        }
    }

    public void setListener(OnWheelItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnWheelItemSelectedListener{
        void onItemSelected(String item);
    }
}
