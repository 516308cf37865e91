/*
 * Binds ExpertQuestionListActivity's recycler view and root layout and routes back-button clicks
 * to its onClick, in ButterKnife's generated binding style. Views are looked up by id under the
 * source view, and a missing or mistyped view fails at bind time. Back clicks are debounced before
 * reaching the activity. unbind nulls the fields, detaches the listener and throws if it is called
 * twice.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.lansator.bstapplib.R;

public class ExpertQuestionListActivity_ViewBinding implements Unbinder {
  private ExpertQuestionListActivity target;

  private View backIvView;

  @UiThread
  public ExpertQuestionListActivity_ViewBinding(ExpertQuestionListActivity target) {
    // The decor view is the root, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertQuestionListActivity_ViewBinding(final ExpertQuestionListActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", IRecyclerView.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    // Kept only so unbind can remove the click listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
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
    ExpertQuestionListActivity target = this.target;
    // target is nulled by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rootLl = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
