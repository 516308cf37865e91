/*
 * Shows a bottom sheet of tappable text rows, with an optional cancel row, built entirely in code.
 * onCreateView makes an empty vertical LinearLayout. onActivityCreated fills it from the item
 * list: a 44dp row and a 1dp divider per item, then a 4dp gap and the cancel row when showCancel
 * is set. onStart expands the sheet. Tapping any row dismisses first and then calls that item's
 * listener or the cancel listener, while back press or an outside touch reaches the cancel
 * listener through onCancel.
 */
package com.lansator.bst.common.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.R;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用Item组成的列表的Dialog
 */
public class BottomSheetListDialog extends BottomSheetDialogFragment {
    /**
     * A row's label and the listener run when it is tapped. The click handler calls the listener
     * without a null check, so each item needs one.
     */
    public static class Item {
        private String            text;
        private ItemClickListener listener;

        public Item(String text, ItemClickListener listener) {
            this.text = text;
            this.listener = listener;
        }

        public void setText(String text) {
            this.text = text;
        }

        public ItemClickListener getListener() {
            return listener;
        }

        public void setListener(ItemClickListener listener) {
            this.listener = listener;
        }

        public String getText() {

            return text;
        }
    }

    public interface ItemClickListener {
        void onItemClick(View v, Item item);
    }

    public interface CancelListener {
        void onCancelled(BottomSheetListDialog dialog);
    }

    /**
     * Defaults to an empty list, so a dialog shown without setItems has only the cancel row, if
     * that is enabled.
     */
    private List<Item>  items      = new ArrayList<>();
    private LinearLayout container;
    /**
     * True by default on a dialog created directly. The Builder passes its own flag instead, which
     * defaults to false.
     */
    private boolean     showCancel = true;
    private CancelListener cancelListener;

    public void setItems(List<Item> items) {
        // The list is stored as given and read only in onActivityCreated, so it must be set before
        // that step. Items added later create no rows.
        this.items = items;
    }

    public void setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        root.setLayoutParams(lp);
        root.setOrientation(LinearLayout.VERTICAL);

        // Kept so onActivityCreated can add rows once the activity is available.
        this.container = root;

        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        //On Lollipop(21) and above, make the status bar translucent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
        //Expand the bottom sheet fully.
        if (getDialog() != null) {
            // design_bottom_sheet is the support library's id for the sheet container. Setting
            // STATE_EXPANDED shows every row at once instead of stopping at the peek height.
            View view = getDialog().findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
            if (behavior != null) {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        container.setBackgroundColor(Color.parseColor("#ffffff"));

        // Each item gets a row followed by a divider, so the last item also has a divider before
        // the cancel gap.
        for (int i = 0; i < items.size(); i++) {
            final Item item = items.get(i);

            final TextView itemView = new TextView(getActivity());
            LinearLayout.LayoutParams flp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(getActivity(), 44));
            itemView.setLayoutParams(flp);

            ViewCompat.setBackground(itemView, selectableBackground());
            itemView.setGravity(Gravity.CENTER);
            itemView.setTextColor(Color.parseColor("#333333"));
            itemView.setTextSize(15f);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before calling the listener. Allowing state loss keeps a tap made
                    // after the host saved its state from throwing.
                    dismissAllowingStateLoss();
                    item.listener.onItemClick(itemView, item);
                }
            });
            itemView.setClickable(true);
            itemView.setText(item.text);
            container.addView(itemView);

            View dv = new View(getActivity());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(getActivity(), 1));
            dv.setLayoutParams(lp);
            dv.setBackgroundColor(Color.parseColor("#eeeeee"));
            container.addView(dv);
        }

        // The thicker 4dp gap sets the cancel row apart from the item dividers.
        if (showCancel) {
            View dv = new View(getActivity());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(getActivity(), 4));
            dv.setLayoutParams(lp);
            dv.setBackgroundColor(Color.parseColor("#eeeeee"));
            container.addView(dv);

            TextView itemView = new TextView(getActivity());
            itemView.setClickable(true);
            LinearLayout.LayoutParams flp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(getActivity(), 44));
            itemView.setLayoutParams(flp);
            ViewCompat.setBackground(itemView, selectableBackground());
            itemView.setGravity(Gravity.CENTER);
            itemView.setTextColor(Color.parseColor("#adadad"));
            itemView.setTextSize(15f);
            itemView.setText("取消");
            itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissing here does not go through onCancel, so the cancel listener
                        // runs exactly once for this tap.
                        dismissAllowingStateLoss();
                        if(cancelListener != null) {
                            cancelListener.onCancelled(BottomSheetListDialog.this);
                        }
                    }
                });

            container.addView(itemView);
        }
    }

    public int dpToPx(Context context, float dp) {
        // The int cast rounds toward zero: 44dp at density 1.5 gives 66px, and 1dp at density 0.75
        // gives 0.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Resolves the theme's selectableItemBackground for touch feedback. Any exception returns
     * null, leaving the row with no background.
     */
    private Drawable selectableBackground(){
        try {
            TypedValue typedValue = new TypedValue();
            // First resolves the attribute to a resource id, then reads the drawable from that
            // style.
            getActivity().getTheme().resolveAttribute(com.lansator.bstapplib.R.attr.selectableItemBackground, typedValue, true);
            int[] attribute = new int[] { com.lansator.bstapplib.R.attr.selectableItemBackground };
            TypedArray array = getActivity().getTheme().obtainStyledAttributes(typedValue.resourceId, attribute);
            Drawable selectableItemBackground = array.getDrawable(0);
            return selectableItemBackground;
        } catch (Exception e) {
            return null;
        }
    }


    @Override
    public void onCancel(DialogInterface dialog) {
        // Reached when the dialog is cancelled by back press or an outside touch; the cancel row
        // never comes through here.
        super.onCancel(dialog);

        if(cancelListener != null) {
            cancelListener.onCancelled(this);
        }
    }

    /**
     * Takes either a fragment or an activity as the host.
     */
    public static class Builder {
        private Fragment fragment;
        private FragmentActivity activity;
        private List<Item>       items      = new ArrayList<>();
        private boolean          showCancel;

        public Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder addItem(String text, ItemClickListener listener) {
            return addItemObject(new Item(text, listener));
        }
        public Builder addItemObject(Item item){
            items.add(item);

            return this;
        }
        public Builder setShowCancel(boolean showCancel) {
            this.showCancel = showCancel;

            return this;
        }
        /**
         * showCancel is false unless setShowCancel(true) was called, unlike a dialog constructed
         * directly.
         */
        public BottomSheetListDialog build(){
            BottomSheetListDialog dialog = new BottomSheetListDialog();
            dialog.setItems(items);
            dialog.setShowCancel(showCancel);

            return dialog;
        }
        @Nullable
        public BottomSheetListDialog show(){
            // Returns null instead of showing when there is no host or the host activity is
            // finishing.
            if(activity == null && fragment == null) {
                return null;
            }
            if(activity != null && activity.isFinishing()) {
                return null;
            }
            if(fragment != null && fragment.getActivity().isFinishing()) {
                return null;
            }
            // A fragment host takes priority over the activity. The dialog is tagged with the
            // class name, and commitAllowingStateLoss avoids throwing if the host has already
            // saved its state.
            FragmentManager fm = fragment != null ? fragment.getChildFragmentManager() : activity.getSupportFragmentManager();

            BottomSheetListDialog dialog = build();
            fm.beginTransaction().add(dialog, BottomSheetListDialog.class.getName()).commitAllowingStateLoss();

            return dialog;
        }
    }
}
