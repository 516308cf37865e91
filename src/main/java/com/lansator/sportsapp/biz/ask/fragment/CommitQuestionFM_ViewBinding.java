/*
 * Wires CommitQuestionFM to its layout by copying each view found by id into the fragment's
 * fields, and routes taps on the positive and close buttons to its onClick. The constructor does
 * the binding; unbind reverses it once by nulling the fields and detaching both click listeners.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class CommitQuestionFM_ViewBinding implements Unbinder {
  private CommitQuestionFM target;

  /**
   * Both buttons are kept so that unbind can detach their listeners; the field names are used as
   * they stand.
   */
  private View view2131430664;

  private View view2131428015;

  @UiThread
  public CommitQuestionFM_ViewBinding(final CommitQuestionFM target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, and the message names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.matchTypeTv = Utils.findRequiredViewAsType(source, R.id.match_type_tv, "field 'matchTypeTv'", TextView.class);
    target.matchNameTv = Utils.findRequiredViewAsType(source, R.id.match_name_tv, "field 'matchNameTv'", TextView.class);
    target.matchLl = Utils.findRequiredViewAsType(source, R.id.match_ll, "field 'matchLl'", LinearLayout.class);
    target.expertTv = Utils.findRequiredViewAsType(source, R.id.expert_tv, "field 'expertTv'", TextView.class);
    target.questionEt = Utils.findRequiredViewAsType(source, R.id.question_et, "field 'questionEt'", EditText.class);
    target.replyType = Utils.findRequiredViewAsType(source, R.id.reply_type, "field 'replyType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.positive_tv, "method 'onClick'");
    view2131430664 = view;
    // DebouncingOnClickListener drops a click that follows another before the main thread
    // re-enables clicks, so a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_tv, "method 'onClick'");
    view2131428015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommitQuestionFM target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.dateTv = null;
    target.matchTypeTv = null;
    target.matchNameTv = null;
    target.matchLl = null;
    target.expertTv = null;
    target.questionEt = null;
    target.replyType = null;

    // Detaching the listeners stops the buttons from holding a reference back to the fragment.
    view2131430664.setOnClickListener(null);
    view2131430664 = null;
    view2131428015.setOnClickListener(null);
    view2131428015 = null;
  }
}
