/*
 * Binds SelectPayDialog's view fields by id from the inflated view and sends close button clicks
 * to its onClick; unbind clears the fields and the listener.
 */
package com.lansator.sportsapp.biz.ballkingpage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class SelectPayDialog_ViewBinding implements Unbinder {
	private SelectPayDialog target;

	private View closeBtnView;

	@UiThread
	public SelectPayDialog_ViewBinding(final SelectPayDialog target, View source) {
		this.target = target;

		View view;
		// Each lookup throws if the id is absent or the view has another type, and the quoted text
		// names the field in that error.
		target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
		target.mAlipayLayout = Utils.findRequiredViewAsType(source, R.id.alipay_layout, "field 'mAlipayLayout'", FrameLayout.class);
		target.mWxLayout = Utils.findRequiredViewAsType(source, R.id.wx_layout, "field 'mWxLayout'", FrameLayout.class);
		target.mSelectionLayout = Utils.findRequiredViewAsType(source, R.id.selection_layout, "field 'mSelectionLayout'", LinearLayout.class);
		target.mMsgTv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'mMsgTv'", TextView.class);
		view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClick'");
		closeBtnView = view;
		// DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap dismisses
		// only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		SelectPayDialog target = this.target;
		// The target is set to null on the first unbind, so a second call throws instead of
		// clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mPriceTv = null;
		target.mAlipayLayout = null;
		target.mWxLayout = null;
		target.mSelectionLayout = null;
		target.mMsgTv = null;

		closeBtnView.setOnClickListener(null);
		closeBtnView = null;
	}
}
