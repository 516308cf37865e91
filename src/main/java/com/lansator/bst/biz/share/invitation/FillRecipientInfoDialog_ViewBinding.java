/*
 * ButterKnife binding for FillRecipientInfoDialog: the constructor looks up each annotated view in
 * the inflated layout, casts it into the dialog's fields and connects the size buttons and the
 * commit button to onViewClicked. It keeps its own references to every clicked view so that unbind
 * can detach their listeners and clear the dialog's fields once, after which the binding cannot be
 * used again.
 */
package com.lansator.bst.biz.share.invitation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class FillRecipientInfoDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which doubles as the already-unbound marker.
   */
  private FillRecipientInfoDialog target;

  /**
   * Held only so unbind can remove click listeners; the commit button has no field on the dialog,
   * so commitView is its only reference.
   */
  private View sizeSView;
  private View sizeMView;
  private View sizeLView;
  private View sizeXlView;
  private View size2xlView;
  private View commitView;

  @UiThread
  public FillRecipientInfoDialog_ViewBinding(final FillRecipientInfoDialog target, View source) {
    this.target = target;

    target.mNameEdt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'mNameEdt'", EditText.class);
    target.mPhoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'mPhoneEdt'", EditText.class);
    target.mAddressEdt = Utils.findRequiredViewAsType(source, R.id.address_edt, "field 'mAddressEdt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.size_s_tv, "field 'mSizeSTv' and method 'onViewClicked'");
    target.mSizeSTv = Utils.castView(view, R.id.size_s_tv, "field 'mSizeSTv'", TextView.class);
    sizeSView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a fast double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.size_m_tv, "field 'mSizeMTv' and method 'onViewClicked'");
    target.mSizeMTv = Utils.castView(view, R.id.size_m_tv, "field 'mSizeMTv'", TextView.class);
    sizeMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.size_l_tv, "field 'mSizeLTv' and method 'onViewClicked'");
    target.mSizeLTv = Utils.castView(view, R.id.size_l_tv, "field 'mSizeLTv'", TextView.class);
    sizeLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.size_xl_tv, "field 'mSizeXlTv' and method 'onViewClicked'");
    target.mSizeXlTv = Utils.castView(view, R.id.size_xl_tv, "field 'mSizeXlTv'", TextView.class);
    sizeXlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.size_2xl_tv, "field 'mSize2xlTv' and method 'onViewClicked'");
    target.mSize2xlTv = Utils.castView(view, R.id.size_2xl_tv, "field 'mSize2xlTv'", TextView.class);
    size2xlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the click is bound here because the dialog declares no field for the commit button.
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onViewClicked'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses overriding this must call super so these listeners and fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    FillRecipientInfoDialog target = this.target;
    // A second call throws instead of quietly doing nothing, since the target was cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameEdt = null;
    target.mPhoneEdt = null;
    target.mAddressEdt = null;
    target.mSizeSTv = null;
    target.mSizeMTv = null;
    target.mSizeLTv = null;
    target.mSizeXlTv = null;
    target.mSize2xlTv = null;

    // Listeners are removed as well as fields cleared, so the views no longer point back to the
    // dialog through the anonymous listeners.
    sizeSView.setOnClickListener(null);
    sizeSView = null;
    sizeMView.setOnClickListener(null);
    sizeMView = null;
    sizeLView.setOnClickListener(null);
    sizeLView = null;
    sizeXlView.setOnClickListener(null);
    sizeXlView = null;
    size2xlView.setOnClickListener(null);
    size2xlView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
