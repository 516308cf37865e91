/*
 * Binds the dialog's two text views and sends clicks on both buttons to the dialog's onClick,
 * using the view passed to ButterKnife.bind in onCreateView. It keeps references to the two
 * buttons so unbind can detach their listeners; unbind throws if it is called a second time.
 */
package com.lansator.sportsapp.biz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class CooperationDialog_ViewBinding implements Unbinder {
	private CooperationDialog target;

	private View negativeView;
	private View positiveView;

	@UiThread
	public CooperationDialog_ViewBinding(final CooperationDialog target, View source) {
		this.target = target;

		target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
		target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);

		View negativeView = Utils.findRequiredView(source, R.id.negative_tv, "method 'onClick'");
		this.negativeView = negativeView;
		// DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onClick
		// only once.
		negativeView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});

		View positiveView = Utils.findRequiredView(source, R.id.positive_tv, "method 'onClick'");
		this.positiveView = positiveView;
		positiveView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		CooperationDialog target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleTv = null;
		target.contentTv = null;

		// Detaching the listeners stops a later click from reaching the dialog after its views are
		// released.
		this.negativeView.setOnClickListener(null);
		this.negativeView = null;
		this.positiveView.setOnClickListener(null);
		this.positiveView = null;
	}
}
