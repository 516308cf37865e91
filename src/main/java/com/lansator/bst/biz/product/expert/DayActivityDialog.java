/*
 * Shows a dialog with a day activity's price and its list of gifts. show() puts the info into the
 * fragment's arguments through newInstance and adds the fragment with a commit that tolerates a
 * saved state. onViewCreated reads the info back, sets the price text and fills a vertical gift
 * list. onStart then gives the window a transparent background and stretches it to the full screen
 * width.
 */
package com.lansator.bst.biz.product.expert;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lansator.bst.model.product.DayActivityInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;
import com.lansator.sportsapp.util.ScreenUtil;

public class DayActivityDialog extends BaseDialogFragment {

    /**
     * Bundle key under which newInstance stores the info and onViewCreated reads it back.
     */
    private static final String ARG_PARAMS_INFO = "params_info";
    /**
     * Kept from onCreateView so that onViewCreated can look up the child views in it.
     */
    private View rootView;

    public static DayActivityDialog newInstance(DayActivityInfo info) {

        DayActivityDialog fragment = new DayActivityDialog();
        Bundle args = new Bundle();
        // The info travels as a Serializable argument, so the fragment gets it back if the system
        // recreates it.
        args.putSerializable(ARG_PARAMS_INFO, info);
        fragment.setArguments(args);
        return fragment;
    }

    public static void show(FragmentManager fm, DayActivityInfo info) {

        // Every dialog shown this way uses the class name as its tag.
        String tag = DayActivityDialog.class.getName();
        fm.beginTransaction()
                .add(newInstance(info), tag)
                .commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with the next line, neither an outside tap nor the back key closes the dialog,
        // so close_btn is the only way out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Removes the title bar before the content is inflated.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(R.layout.fragment_product_day_activity, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Works only when the fragment was built through newInstance, because otherwise
        // getArguments() returns null.
        DayActivityInfo info = (DayActivityInfo) getArguments().getSerializable(ARG_PARAMS_INFO);
        RecyclerView giftRv = (RecyclerView) rootView.findViewById(R.id.gift_rv);
        TextView priceTv = (TextView) rootView.findViewById(R.id.price_tv);

        priceTv.setText(info.getVal());
        giftRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        giftRv.setAdapter(new ProductActivityAdapter(getActivity(), info.getGiftList()));

        rootView.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismisses even after the host state is saved, matching the commit in show.
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        Window win = getDialog().getWindow();
        // Without a window there is nothing to style, so the background and width steps are
        // skipped.
        if (win == null) {
            return;
        }

        // The transparent window background leaves only the layout's own background visible.
        win.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(),
                R.color.transparent)));

        WindowManager.LayoutParams params = win.getAttributes();
        // Only the width is changed to the screen width, and the height keeps its value from the
        // window attributes.
        int width = ScreenUtil.getScreenWidth(getActivity());
        // 设置宽度
        params.width = width;

        win.setAttributes(params);
    }


}
