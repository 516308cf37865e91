/*
 * Bottom-sheet picker for a refund reason. newInstance stores the reason list in the arguments,
 * and onActivityCreated copies it into items and the wheel. The confirm button reports the wheel's
 * current position and string to the listener, then dismisses; cancel only dismisses. The listener
 * is a plain field, so a dialog recreated from its arguments has none until setListener is called
 * again.
 */
package com.lansator.bst.biz.refund;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aigestudio.wheelpicker.WheelPicker;
import com.lansator.bstapplib.R;

import java.util.ArrayList;
import java.util.List;

public class ReasonSelectDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    private static final String ARG_PARAMS_LIST = "params_list";

    private WheelPicker wheelPicker;
    private View rootView;

    /**
     * Kept apart from the arguments so onClick can look up the chosen string by wheel position.
     */
    private List<String> items = new ArrayList<>();
    private ReasonSelectListener listener;

    public static ReasonSelectDialog newInstance(ArrayList<String> reasons) {
        ReasonSelectDialog dialog = new ReasonSelectDialog();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(ARG_PARAMS_LIST, reasons);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_refund_select_reason, container, false);
        initViews();
        return rootView;
    }

    private void initViews() {
        wheelPicker = (WheelPicker) rootView.findViewById(R.id.content_vp);
        rootView.findViewById(R.id.cancel_tv).setOnClickListener(this);
        rootView.findViewById(R.id.positive_tv).setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read here, after onCreateView has found the wheel. A missing list leaves items
        // unchanged, which is empty for a new instance.
        ArrayList<String> items = getArguments().getStringArrayList(ARG_PARAMS_LIST);
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
        wheelPicker.setData(this.items);
    }

    public void setListener(ReasonSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel_tv) {
            dismissAllowingStateLoss();
        } else if (id == R.id.positive_tv) {
            // Without a listener, confirm still dismisses but the choice is dropped.
            if (listener != null) {
                int currentItemPosition = wheelPicker.getCurrentItemPosition();
                // The position indexes items, the same list handed to the wheel, so the string
                // matches the entry shown.
                listener.onSelected(currentItemPosition, items.get(currentItemPosition));
            }
            dismissAllowingStateLoss();
        }
    }

    public interface ReasonSelectListener {
        void onSelected(int position, String item);
    }
}
