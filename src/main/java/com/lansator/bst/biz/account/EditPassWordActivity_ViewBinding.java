/*
 * Connects EditPassWordActivity to its layout. The constructor looks up the toolbar and the three
 * password fields by id and assigns them into the activity. It also routes clicks on the forget
 * and confirm views to the activity's OnClick, which tells them apart by id. unbind reverses this
 * by clearing the fields and click listeners, and can succeed only once.
 */
package com.lansator.bst.biz.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class EditPassWordActivity_ViewBinding implements Unbinder {
  private EditPassWordActivity target;

  private View viewForgetTv;

  private View viewDetermineTv;

  @UiThread
  public EditPassWordActivity_ViewBinding(EditPassWordActivity target) {
    // For an activity, the decor view of its window is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPassWordActivity_ViewBinding(final EditPassWordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is absent or the view has the wrong type, so a layout
    // that drops one of these views breaks construction.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.edit_password_tool_bar, "field 'mToolBar'", Toolbar.class);
    target.edit_old_pass = Utils.findRequiredViewAsType(source, R.id.edit_old_pass, "field 'edit_old_pass'", EditText.class);
    target.edit_new_pass = Utils.findRequiredViewAsType(source, R.id.edit_new_pass, "field 'edit_new_pass'", EditText.class);
    target.edit_again_new_pass = Utils.findRequiredViewAsType(source, R.id.edit_again_new_pass, "field 'edit_again_new_pass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_tv, "method 'OnClick'");
    // The view is kept so unbind can detach its click listener.
    viewForgetTv = view;
    // The debouncing listener filters rapid repeated clicks before forwarding them to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.determine_tv, "method 'OnClick'");
    viewDetermineTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPassWordActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.edit_old_pass = null;
    target.edit_new_pass = null;
    target.edit_again_new_pass = null;

    viewForgetTv.setOnClickListener(null);
    viewForgetTv = null;
    viewDetermineTv.setOnClickListener(null);
    viewDetermineTv = null;
  }
}
