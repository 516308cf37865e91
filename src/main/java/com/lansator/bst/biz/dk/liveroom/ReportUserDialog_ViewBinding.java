/*
 * Hooks ReportUserDialog's three annotated views and its onViewClicked handler to the inflated
 * dialog layout, and undoes this in unbind. The cancel and confirm views get debounced listeners
 * but are not stored on the dialog, so this class keeps them itself to clear their listeners
 * later.
 */
package com.lansator.bst.biz.dk.liveroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ReportUserDialog_ViewBinding implements Unbinder {
  private ReportUserDialog target;

  private View negativeView;

  private View positiveView;

  @UiThread
  public ReportUserDialog_ViewBinding(final ReportUserDialog target, View source) {
    this.target = target;

    View view;
    target.reportNameTv = Utils.findRequiredViewAsType(source, R.id.report_name_tv, "field 'reportNameTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.reportContentEt = Utils.findRequiredViewAsType(source, R.id.report_content_et, "field 'reportContentEt'", EditText.class);
    // The description names only the method, because no dialog field receives this view.
    view = Utils.findRequiredView(source, R.id.negative_tv, "method 'onViewClicked'");
    negativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.positive_tv, "method 'onViewClicked'");
    positiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportUserDialog target = this.target;
    // A second unbind is reported as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportNameTv = null;
    target.recyclerView = null;
    target.reportContentEt = null;

    // Clearing the listeners drops the reference to the dialog that each anonymous listener
    // captured.
    negativeView.setOnClickListener(null);
    negativeView = null;
    positiveView.setOnClickListener(null);
    positiveView = null;
  }
}
