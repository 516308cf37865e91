/*
 * Looks up the three views the list base class needs in the given root, which is the window's
 * decor view by default, and assigns them to its fields. It fails if any id is missing or has the
 * wrong type; unbind nulls the same fields.
 */
package com.lansator.sportsapp.biz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;

public class BaseListActivity_ViewBinding implements Unbinder {
	private BaseListActivity target;

	@UiThread
	public BaseListActivity_ViewBinding(BaseListActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public BaseListActivity_ViewBinding(BaseListActivity target, View source) {
		this.target = target;

		target.mPullView = Utils.findRequiredViewAsType(source, R.id.lv_financialdetile, "field 'mPullView'", AbPullListView.class);
		target.btnTop = Utils.findRequiredViewAsType(source, R.id.btn_top, "field 'btnTop'", ImageButton.class);
		target.reRoot = Utils.findRequiredViewAsType(source, R.id.re_root, "field 'reRoot'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		BaseListActivity target = this.target;
		// Target is cleared before the fields, so calling unbind twice throws rather than touching
		// a released activity.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mPullView = null;
		target.btnTop = null;
		target.reRoot = null;
	}
}
