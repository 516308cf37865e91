/*
 * Overlays a loading indicator or a network-error view on a host ViewGroup and removes it again,
 * through one shared singleton. The show methods inflate a layout with createProgressView or
 * createNetworkErrorView and hand it to addCoverView. addCoverView tags the cover and places it in
 * one of three spots: directly in a FrameLayout or RelativeLayout host, as a sibling inside such a
 * parent, or inside a new FrameLayout that wraps the host. removeCover searches the same container
 * addCoverView chose, so both must be given the same host ViewGroup.
 */
package com.lansator.sportsapp.util;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lansator.bstapplib.R;

public class CoverViewManager {

    /**
     * Tag set on every cover view; removeTaggedChild compares child tags against it to find the
     * cover to remove.
     */
    private static final String coverTag = "cover_view_tag";

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile CoverViewManager instance;

    private CoverViewManager() {

    }

    public static CoverViewManager getInstance() {
        if (instance == null) {
            synchronized (CoverViewManager.class) {
                // Second null check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new CoverViewManager();
                }
            }
        }
        return instance;
    }

    /**
     * 覆盖一个进度条在指定的view
     *
     * @param viewGroup
     * @param rect
     */
    public void showProgress(ViewGroup viewGroup, @Nullable Rect rect) {
        View coverView = createProgressView(viewGroup.getContext());
        // A color resource id of 0 means no background is applied, so the inflated layout keeps
        // its own.
        addCover(viewGroup, coverView, 0, rect);
    }

    /**
     * 覆盖一个带背景的进度条
     *
     * @param viewGroup
     * @param rect
     * @param coverColorResId
     */
    public void showProgressWithBackground(ViewGroup viewGroup, @Nullable Rect rect, int coverColorResId) {
        View coverView = createProgressView(viewGroup.getContext());
        addCover(viewGroup, coverView, coverColorResId, rect);
    }

    /**
     * 覆盖一个网络异常提示view
     *
     * @param viewGroup
     * @param rect
     * @param tips      //提示信息
     */
    public void showNetworkError(ViewGroup viewGroup, Rect rect, String tips, View.OnClickListener onClickListener) {
        View errorView = createNetworkErrorView(viewGroup.getContext(), tips, onClickListener);
        // showError true makes addCoverView put the listener on the whole cover as well, so a tap
        // anywhere on it, not only on the text, triggers it.
        addCoverView(viewGroup, errorView, 0, rect, true, onClickListener);
    }

    public void showNetworkErrorWithBackground(ViewGroup viewGroup, Rect rect, int coverColorResId, String tips, View.OnClickListener onClickListener) {
        View errorView = createNetworkErrorView(viewGroup.getContext(), tips, onClickListener);
        addCoverView(viewGroup, errorView, coverColorResId, rect, true, onClickListener);
    }

    public void showNetworkErrorWithListener(ViewGroup viewGroup, Rect rect, View.OnClickListener onClickListener) {
        View errorView = createNetworkErrorView(viewGroup.getContext(), null, onClickListener);
        addCoverView(viewGroup, errorView, 0, rect, true, onClickListener);
    }

    public void showNetworkErrorWithListenerAndBackground(ViewGroup viewGroup, Rect rect, int coverColorResId, View.OnClickListener onClickListener) {
        View errorView = createNetworkErrorView(viewGroup.getContext(), null, onClickListener);
        addCoverView(viewGroup, errorView, coverColorResId, rect, true, onClickListener);
    }

    /**
     * 创建一个ProgressBar布局
     *
     * @param context
     * @return
     */
    public View createProgressView(Context context) {
        // The throwaway LinearLayout only serves as root for resolving the layout's root
        // attributes; with attachToRoot false the view comes back unattached, and addCoverView
        // sets its own layout params when adding it.
        return LayoutInflater.from(context).inflate(R.layout.default_progress, new LinearLayout(context), false);
    }

    /**
     * 创建一个网络异常布局
     *
     * @param context
     * @param tips            提示文字
     * @param onClickListener
     * @return
     */
    public View createNetworkErrorView(Context context, String tips, View.OnClickListener onClickListener) {
        View errorView = LayoutInflater.from(context).inflate(R.layout.default_network, new LinearLayout(context), false);
		// The listener goes on the error text; a layout without error_tv is still returned, just
		// without text or listener, and empty tips keep the layout's own text.
		TextView errorTv = (TextView) errorView.findViewById(R.id.error_tv);
		if (errorTv != null) {
			errorTv.setOnClickListener(onClickListener);
			if (!TextUtils.isEmpty(tips)){
				errorTv.setText(tips);
			}
		}
		return errorView;
	}

    /**
     * 将view添加进指定的viewGroup中 并覆盖住更上一层的view。如果viewGroup 是Framelayout 或RelativeLayout 直接覆盖住否则会插入一个Framelayout
     *
     * @param viewGroup
     * @param coverView
     * @param coverColorResId
     * @param rect
     */
    public void addCover(ViewGroup viewGroup, View coverView, int coverColorResId, @Nullable Rect rect) {
        addCoverView(viewGroup, coverView, coverColorResId, rect, false, null);
    }

	/**
	 * 将view添加进指定的viewGroup中 并覆盖住更上一层的view。如果viewGroup 是Framelayout 或RelativeLayout 直接覆盖住，否则会插入一个Framelayout
	 *
	 * @param viewGroup
	 * @param coverView
	 * @param coverColorResId
	 * @param rect
	 */
	public void addCoverView(ViewGroup viewGroup, View coverView, int coverColorResId, @Nullable Rect rect,boolean showError, View.OnClickListener onClickListener) {
		// Detaches the cover from any earlier parent first, since a view that has a parent cannot
		// be added to another one; this runs even when viewGroup is null.
		if (coverView != null && coverView.getParent() != null) {
			((ViewGroup) coverView.getParent()).removeView(coverView);
		}
		if (viewGroup == null || coverView == null) {
			return;
		}
		if (coverColorResId != 0) {
			coverView.setBackgroundResource(coverColorResId);
		}
		// Removes the cover left by an earlier call before the new one is tagged and added, so
		// repeated show calls replace the overlay; only the first tagged child found is removed.
		removeCover(viewGroup);
		coverView.setTag(coverTag);
		// FrameLayout and RelativeLayout let children overlap, so the cover, added last, draws
		// over the host's existing children.
		if (viewGroup instanceof FrameLayout || viewGroup instanceof RelativeLayout) {
			viewGroup.addView(coverView, createCoverLayoutParams(viewGroup, rect));
		} else {
			// ScrollView and HorizontalScrollView extend FrameLayout but hold only one child, so
			// they are excluded and fall through to the wrapping branch.
			if ((viewGroup.getParent() instanceof FrameLayout && !(viewGroup.getParent() instanceof ScrollView)
					&& !(viewGroup.getParent() instanceof HorizontalScrollView)) || viewGroup.getParent() instanceof RelativeLayout) {
				((ViewGroup) viewGroup.getParent()).addView(coverView, createCoverLayoutParams(((ViewGroup) viewGroup.getParent()), rect));
			} else {
				// The host is taken out of its parent and replaced, at the same index, by a new
				// FrameLayout with the host's own layout params. The host goes back in at full
				// size with the cover on top. Removal must come first because a view can have only
				// one parent; later removeCover calls find the cover through the host's new
				// parent.
				ViewGroup viewGroupParent = (ViewGroup) viewGroup.getParent();
				int indexOfOld = viewGroupParent.indexOfChild(viewGroup);
				viewGroupParent.removeView(viewGroup);
				FrameLayout framelayout = new FrameLayout(viewGroup.getContext());
				ViewGroup.LayoutParams viewGroupParams = viewGroup.getLayoutParams();
				framelayout.setLayoutParams(viewGroupParams);
				viewGroupParent.addView(framelayout, indexOfOld, viewGroupParams);
				framelayout.addView(viewGroup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				framelayout.addView(coverView, createCoverLayoutParams(framelayout, rect));
			}
		}
		if (showError){
			coverView.setOnClickListener(onClickListener);
		}
	}

    /**
     * 获取适合宿主viewGroup和指定矩形的layoutParams{FrameLayout.LayoutParams或RelativeLayout.LayoutParams}
     *
     * @param viewGroup
     * @param rect
     * @return
     */
    private ViewGroup.LayoutParams createCoverLayoutParams(ViewGroup viewGroup, @Nullable Rect rect) {
        // A null rect gives a full-size cover. Otherwise the rect's four fields are used as
        // margins, not coordinates: Rect(0, 100, 0, 0) leaves a 100-pixel strip at the top
        // uncovered.
        if (rect == null) {
            return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (viewGroup instanceof FrameLayout) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.leftMargin = rect.left;
            layoutParams.topMargin = rect.top;
            layoutParams.rightMargin = rect.right;
            layoutParams.bottomMargin = rect.bottom;
            return layoutParams;
        }
        if (viewGroup instanceof RelativeLayout) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.leftMargin = rect.left;
            layoutParams.topMargin = rect.top;
            layoutParams.rightMargin = rect.right;
            layoutParams.bottomMargin = rect.bottom;
            return layoutParams;
        }
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * 从宿主viewGrou中移除覆盖view
     *
     * @param viewGroup
     */
    public void removeCover(ViewGroup viewGroup) {
        if (viewGroup == null) {
            return;
        }
        // Looks where addCoverView put the cover: in the host itself when it is a FrameLayout or
        // RelativeLayout, otherwise in its parent, which is either the sibling container or the
        // wrapping FrameLayout.
        if (viewGroup instanceof FrameLayout || viewGroup instanceof RelativeLayout) {
            removeTaggedChild(viewGroup);
        } else {
            removeTaggedChild(((ViewGroup) viewGroup.getParent()));
        }
    }

    /**
     * 可能抛出异常
     *
     * @param viewGroup
     */
    private void removeTaggedChild(ViewGroup viewGroup) {
        View coverView = null;
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = viewGroup.getChildAt(i);
            if (coverTag.equals(child.getTag())) {
                coverView = child;
                break;
            }
        }
        if (coverView != null) {
            viewGroup.removeView(coverView);
        }
    }

    /**
     * 从父布局中移除该view
     *
     * @param self
     */
    public void removeFromParent(View self) {
        if (self != null && self.getParent() != null) {
            ((ViewGroup) self.getParent()).removeView(self);
        }
    }
}
