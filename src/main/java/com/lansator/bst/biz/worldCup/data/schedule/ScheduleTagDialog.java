/*
 * Bottom-sheet picker that lets the user choose one schedule tag from a wheel. The tag names and
 * the starting position travel in the fragment arguments. They are read back in onCreate and
 * pushed into the wheel in onViewCreated. Scrolling the wheel only updates selectedIndex. OK
 * reports that index to the listener, and both buttons close the sheet.
 */
package com.lansator.bst.biz.worldCup.data.schedule;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aigestudio.wheelpicker.WheelPicker;
import com.lansator.bstapplib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛程Tag选择dialog
 */
public class ScheduleTagDialog extends BottomSheetDialogFragment implements View.OnClickListener, WheelPicker.OnItemSelectedListener {

    private static final String TAG_KEY = "TAG";

    private static final String POSITION_KEY = "POSITION";

    /**
     * Replaced by the argument list in onCreate. The empty list only remains when no arguments
     * were set.
     */
    private List<String> tags = new ArrayList<>();
    private OnTagSelectedListener listener;
    /**
     * Starts at the passed position, so pressing OK without scrolling returns the position the
     * dialog opened with.
     */
    private int selectedIndex = 0;

    public ScheduleTagDialog() {
    }

    public static ScheduleTagDialog newInstance(List<String> tags, int current) {

        // A Bundle stores string lists only as ArrayList, so the input list is copied into one.
        ArrayList<String> list = new ArrayList<>(tags);
        Bundle args = new Bundle();

        args.putStringArrayList(TAG_KEY, list);
        args.putInt(POSITION_KEY, current);
        ScheduleTagDialog fragment = new ScheduleTagDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tags = getArguments().getStringArrayList(TAG_KEY);
            selectedIndex = getArguments().getInt(POSITION_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_schedule_tag_list_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WheelPicker picker = (WheelPicker) view.findViewById(R.id.wheel_picker);
        picker.setOnItemSelectedListener(this);

        view.findViewById(R.id.cancel_tv).setOnClickListener(this);
        view.findViewById(R.id.ok_tv).setOnClickListener(this);
        picker.setData(tags);
        // The position is applied after the data, so it indexes into the tag list just set.
        picker.setSelectedItemPosition(selectedIndex);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel_tv) {

        } else if (id == R.id.ok_tv) {
            if (listener != null) {
                listener.onTagSelected(selectedIndex);
            }
        }

        // Runs for both buttons. The state-loss variant lets the sheet close even after the host
        // has saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // This is the only place the selection changes, and the listener is not notified until OK
        // is pressed.
        this.selectedIndex = position;
    }

    /**
     * The listener lives only in this field, not in the arguments. Each new instance needs it set
     * before OK can report anything.
     */
    public void setOnTagSelectedListener(OnTagSelectedListener listener) {
        this.listener = listener;
    }

    interface OnTagSelectedListener {
        void onTagSelected(int position);
    }
}
