/*
 * Shows a dialog with one image. Tapping the image opens a web page in CommonWebActivity, and
 * tapping the close view only dismisses the dialog. newInstance packs the title, URL and image
 * into the arguments Bundle, onCreateView reads the image, and onClick reads the URL and title.
 * Both methods call getArguments() without a null check, so the fragment must be created through
 * newInstance.
 */
package com.lansator.sportsapp.biz.homepage.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;

/**
 * 启动活动弹框：显示活动图片，点击图片打开活动页面
 */
public class GoBallKingFragment extends DialogFragment implements View.OnClickListener {

    /**
     * These keys are shared by newInstance and the two readers; changing one string breaks the
     * lookup.
     */
    private static final String KEY_TITLE = "title";
    private static final String KEY_URL = "url";
    private static final String KEY_IMAGE = "image";

    public static GoBallKingFragment newInstance(String title, String url, String image) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_URL, url);
        bundle.putString(KEY_IMAGE, image);
        GoBallKingFragment fragment = new GoBallKingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The title bar is dropped and the window background made transparent so that only the
        // inflated layout shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = inflater.inflate(R.layout.fragment_go_ball_king, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv);
        ImageLoader.loadImage(getArguments().getString(KEY_IMAGE), imageView);
        imageView.setOnClickListener(this);
        view.findViewById(R.id.close_iv).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Every click dismisses first; dismissAllowingStateLoss does not throw if the state was
        // already saved.
        dismissAllowingStateLoss();
        String url = getArguments().getString(KEY_URL);
        // Only the image view opens the page, and only when a URL is present; the close view or an
        // empty URL just dismisses.
        if (v.getId() == R.id.iv && !TextUtils.isEmpty(url)) {
            startActivity(CommonWebActivity.createIntent(getContext(), url, getArguments().getString(KEY_TITLE)));
        }
    }
}
