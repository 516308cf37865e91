/*
 * Shows a title-less dialog on a transparent window, closed only by its one button.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;

public class QuestionTipSuccessDialog extends BaseDialogFragment{

    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes false to the base class before the dialog exists, so tapping outside is not meant
        // to close it.
        setCancelableOnTouchOutside(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Requested before the layout is inflated, because a window feature must be set before
        // content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Transparent, so only the inflated layout's own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        rootView = inflater.inflate(R.layout.fragment_question_tip_success, container,false);

        bindDismissButton();

        return rootView;
    }

    /**
     * The button's only job is to dismiss the dialog.
     */
    public void bindDismissButton(){
        rootView.findViewById(R.id.question_tips_success_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public static void show(Activity activity, FragmentManager manager){
        // Does nothing for a missing or finishing Activity.
        if(activity == null || activity.isFinishing()){
            return;
        }

        QuestionTipSuccessDialog dialog = new QuestionTipSuccessDialog();

        FragmentTransaction ft = manager.beginTransaction();
        ft.add(dialog,"sss");
        // Allowing state loss lets the dialog be added even after the host's state was saved, at
        // the cost of not being restored.
        ft.commitAllowingStateLoss();
    }
}
