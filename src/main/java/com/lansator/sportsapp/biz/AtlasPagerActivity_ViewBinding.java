/*
 * Puts the pager view from an activity's layout into its viewPager field and clears it again. The
 * one-argument constructor searches the window's decor view, so it can only find the view once the
 * content view is set.
 */
package com.lansator.sportsapp.biz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.ExternalViewPager;

public class AtlasPagerActivity_ViewBinding implements Unbinder {
	private AtlasPagerActivity target;

	@UiThread
	public AtlasPagerActivity_ViewBinding(AtlasPagerActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AtlasPagerActivity_ViewBinding(AtlasPagerActivity target, View source) {
		this.target = target;

		target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ExternalViewPager.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AtlasPagerActivity target = this.target;
		// Target is nulled on the first call, so a second unbind throws instead of passing
		// silently.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.viewPager = null;
	}
}
