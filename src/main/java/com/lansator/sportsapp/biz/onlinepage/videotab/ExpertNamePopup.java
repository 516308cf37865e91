/*
 * Shows a full-screen popup with a four-column grid of experts to pick from. Everything is built
 * in the constructor, so the listener setters can be called straight after construction. The list
 * passed in goes to the grid adapter, and show() refreshes the adapter before display, so changes
 * the caller makes to that list later appear on the next show. The popup closes when the user
 * picks an expert, touches outside it or touches its root layout.
 */
package com.lansator.sportsapp.biz.onlinepage.videotab;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ExpertPopExpertNameAaptert;
import com.lansator.sportsapp.model.ExpertLiveInfoData;

import java.util.List;

/**
 * 专家名称选择弹窗
 */
public class ExpertNamePopup {

	private Activity activity;
	private PopupWindow popupWindow;
	private View contentView;
	private LinearLayout rootLayout;
	private RecyclerView listView;
	private ExpertPopExpertNameAaptert adapter;
	private int position;

	public ExpertNamePopup(Activity activity, List<ExpertLiveInfoData> mData) {
		this.activity = activity;
		initView(mData);
	}

	/**
	 * The adapter reports the chosen expert to this listener; the popup does not close itself on
	 * selection.
	 */
	public void setOnExpertSelectListener(ExpertPopExpertNameAaptert.OnExpertSelectedListener listener) {
		adapter.setOnExpertSelectedListener(listener);
	}

	public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
		popupWindow.setOnDismissListener(listener);
	}

	/**
	 * Passes the value to the adapter as the selected id and redraws the whole grid.
	 */
	public void updateSelection(int position) {
		adapter.setSelectedExpertId(position);
		adapter.notifyDataSetChanged();
	}

	private void initView(List<ExpertLiveInfoData> mData) {
		contentView = View.inflate(this.activity, R.layout.view_hot_topic_pop, null);
		rootLayout = (LinearLayout) contentView.findViewById(R.id.linearview);
		listView = (RecyclerView) contentView.findViewById(R.id.hot_topic_pop_recycler_view);

		// Four experts per row.
		listView.setLayoutManager(new GridLayoutManager(activity, 4));
		adapter = new ExpertPopExpertNameAaptert(this.activity, mData);

		listView.setAdapter(adapter);

		// Fills the parent. Being focusable and outside-touchable lets outside touches and the
		// back key close it; the background drawable is set at the same time.
		popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		popupWindow.setBackgroundDrawable(new ColorDrawable(this.activity.getResources().getColor(R.color.transparent2)));
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);

		// Touches that reach the root layout itself close the popup. Returning false leaves the
		// event unconsumed.
		rootLayout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				dismiss();
				return false;
			}
		});
	}

	public void show(View parent) {
		if (popupWindow == null && this.activity.isFinishing()) return;
		// Picks up changes made to the shared expert list since the last show.
		adapter.notifyDataSetChanged();
		popupWindow.showAsDropDown(parent);
	}

	public void dismiss() {
		if (popupWindow == null && this.activity.isFinishing()) return;
		popupWindow.dismiss();
	}

}
