/*
 * Wires the outer AI holder to its layout: it looks up the title image, the looping pager list and
 * its page indicator by id and stores them in the holder's fields. Clicks on the title frame are
 * routed to the holder's onViewClicked. unbind reverses this and may run only once per binding.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.ai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class HomeAITJItemDelegate$AIHolder_ViewBinding implements Unbinder {
	private HomeAITJItemDelegate.AIHolder target;
	/**
	 * Kept so unbind can detach the click listener, since the holder has no field for this view.
	 */
	private View titleFlView;

	@UiThread
	public HomeAITJItemDelegate$AIHolder_ViewBinding(final HomeAITJItemDelegate.AIHolder target, View view) {
		this.target = target;
		target.titleIv = Utils.findRequiredViewAsType(view, R.id.title_iv, "field 'titleIv'", ImageView.class);
		target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", LooperPageRecyclerView.class);
		target.circleIndicator = Utils.findRequiredViewAsType(view, R.id.circle_indicator, "field 'circleIndicator'", RecyclerViewCircleIndicator.class);
		View view1 = Utils.findRequiredView(view, R.id.title_fl, "method 'onViewClicked'");
		titleFlView = view1;
		// The debouncing listener ignores further clicks until the main thread re-enables it after
		// this one, which guards against a double tap.
		view1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		HomeAITJItemDelegate.AIHolder target = this.target;
		// A second unbind finds target already null and fails fast rather than clearing twice.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			this.target = null;
			target.titleIv = null;
			target.recyclerView = null;
			target.circleIndicator = null;
			titleFlView.setOnClickListener(null);
			titleFlView = null;
		}
	}
}
