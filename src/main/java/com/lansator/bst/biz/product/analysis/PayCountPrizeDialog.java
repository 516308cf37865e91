/*
 * Shows a local image file in a centred dialog that cannot be dismissed by touching outside it,
 * and closes on a tap of either its close or its confirm view. The file path travels in the
 * fragment arguments: onCreate reads it back, onCreateView inflates the layout and keeps the image
 * view, onStart makes the window centred and transparent, and onActivityCreated loads the file
 * into the kept view. The image is loaded only after the view exists, which is why loading waits
 * for onActivityCreated rather than onCreate.
 */
package com.lansator.bst.biz.product.analysis;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;

import java.io.File;

public class PayCountPrizeDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Bundle key under which newInstance stores the path and onCreate reads it back.
     */
    private static final String ARG_FILE = "file";
    /**
     * Absolute path of the image to show; stays null when the fragment has no arguments.
     */
    private String filePath;

    private ImageView imageView;

    /**
     * Builds the fragment with the path in its arguments, so the path survives when the system
     * recreates the fragment through its no-argument constructor.
     */
    public static PayCountPrizeDialog newInstance(String file) {
        Bundle args = new Bundle();
        args.putString(ARG_FILE, file);
        PayCountPrizeDialog fragment = new PayCountPrizeDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            filePath = getArguments().getString(ARG_FILE);
        }
        // Passes false to the base class setting for outside taps, so only the two buttons end the
        // dialog.
        setOutsideCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_count_prize, container, false);

        imageView = (ImageView) view.findViewById(R.id.img_iv);
        // The close and confirm views share this listener, and onClick does not tell them apart,
        // so both simply dismiss.
        view.findViewById(R.id.close_iv).setOnClickListener(this);
        view.findViewById(R.id.ok_v).setOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is used as the dialog window; window attributes can only be adjusted once it
        // exists, which is why this runs in onStart rather than onCreateView.
        Window window = getDialog().getWindow();
        if (window == null || getActivity() == null)
            return;

        window.getAttributes().gravity = Gravity.CENTER;
        // Swaps the default window background for the transparent colour resource, so only the
        // inflated layout is drawn around the image.
        window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.transparent)));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // An empty or null path skips loading and leaves the image view as the layout defines it;
        // isFile() also rejects missing paths and directories.
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.isFile()) {
                // Glide.with(this) ties the request to this fragment's lifecycle, so a load still
                // running when the fragment is destroyed is dropped.
                Glide.with(this).load(file).into(imageView);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // dismissAllowingStateLoss avoids the exception a normal dismiss throws when the host has
        // already saved its state.
        dismissAllowingStateLoss();
    }

}
