/*
 * Pauses the fragment's Glide requests while a list is flinging and resumes them in any other
 * scroll state. One RecyclerHelper can be attached to several lists; each attach adds a new
 * listener.
 */
package com.lansator.sportsapp.biz.helper;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * 列表滑动时暂停该页面的图片加载，停下后恢复
 */
public class RecyclerHelper {

    private final Fragment fragment;

    public RecyclerHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    public void attach(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Skipped once the activity is gone or finishing, because Glide.with needs a live
                // host.
                if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                    return;
                }
                // Only SETTLING pauses loading; dragging and idle both resume it.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    Glide.with(fragment).pauseRequests();
                } else {
                    Glide.with(fragment).resumeRequests();
                }
            }
        });
    }
}
