/*
 * Assigns the pull-to-refresh recycler wrapper and the root frame to the base activity's fields,
 * looking them up in the given root, which is the decor view by default. It fails on a missing or
 * mistyped id; unbind clears both fields and throws if called twice.
 */
package com.lansator.sportsapp.biz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.pull.MyPtrRecycView;

public class BasePtrRecycViewActivity_ViewBinding implements Unbinder {
	private BasePtrRecycViewActivity target;

	@UiThread
	public BasePtrRecycViewActivity_ViewBinding(BasePtrRecycViewActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public BasePtrRecycViewActivity_ViewBinding(BasePtrRecycViewActivity target, View source) {
		this.target = target;

		// The id, the field and the view class all share the name MyPtrRecycView.
		target.MyPtrRecycView = Utils.findRequiredViewAsType(source, R.id.MyPtrRecycView, "field 'MyPtrRecycView'", MyPtrRecycView.class);
		target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		BasePtrRecycViewActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.MyPtrRecycView = null;
		target.flRoot = null;
	}
}
