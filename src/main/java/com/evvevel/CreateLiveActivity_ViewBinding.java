/*
 * Binds views from a CreateLiveActivity layout to the activity's fields, sends clicks on seven of
 * them to the activity's OnClick method, and undoes both in unbind. The constructors look up views
 * by resource id under a source view and cast each one to the field's declared type. For the
 * clickable views, the raw view is also kept in a private field so its listener can be removed
 * later. unbind clears the activity's fields, then detaches those listeners, and can succeed only
 * once per binding instance.
 */
package com.evvevel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MyGridView;

public class CreateLiveActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private CreateLiveActivity target;

  /**
   * These private copies of the clickable views let unbind detach listeners after the matching
   * activity fields have already been nulled.
   */
  private View imageCoverView;

  private View ivWeixinView;

  private View ivWeixinCircleView;

  private View ivQqView;

  private View ivQqzoneView;

  private View ivXinlangView;

  private View liTopicLayoutView;

  @UiThread
  public CreateLiveActivity_ViewBinding(CreateLiveActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateLiveActivity_ViewBinding(final CreateLiveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source; the quoted text names the
    // field in that error message.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.liPhone = Utils.findRequiredViewAsType(source, R.id.li_phone, "field 'liPhone'", LinearLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.liClose = Utils.findRequiredViewAsType(source, R.id.li_close, "field 'liClose'", LinearLayout.class);
    // The view is fetched once as a plain View and then cast, so one reference serves the activity
    // field, the private copy and the listener.
    view = Utils.findRequiredView(source, R.id.image_cover, "field 'imageCover' and method 'OnClick'");
    target.imageCover = Utils.castView(view, R.id.image_cover, "field 'imageCover'", ImageView.class);
    imageCoverView = view;
    // The debouncing listener ignores a second click that arrives in quick succession, so a rapid
    // double tap runs OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same OnClick with the clicked view, so the activity has to
        // tell the sources apart by the view's id.
        target.OnClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", EditText.class);
    target.gridType = Utils.findRequiredViewAsType(source, R.id.gridType, "field 'gridType'", MyGridView.class);
    target.btnDay = Utils.findRequiredViewAsType(source, R.id.btnDay, "field 'btnDay'", Button.class);
    target.btnMatch = Utils.findRequiredViewAsType(source, R.id.btnMatch, "field 'btnMatch'", Button.class);
    target.treamListview = Utils.findRequiredViewAsType(source, R.id.treamListview, "field 'treamListview'", ListView.class);
    target.llExportLayout = Utils.findRequiredViewAsType(source, R.id.ll_export_layout, "field 'llExportLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_weixin, "field 'ivWeixin' and method 'OnClick'");
    // The layout must declare this id as a CheckBox or a subclass of it, otherwise castView throws
    // here.
    target.ivWeixin = Utils.castView(view, R.id.iv_weixin, "field 'ivWeixin'", CheckBox.class);
    ivWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weixin_circle, "field 'ivWeixinCircle' and method 'OnClick'");
    target.ivWeixinCircle = Utils.castView(view, R.id.iv_weixin_circle, "field 'ivWeixinCircle'", CheckBox.class);
    ivWeixinCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'ivQq' and method 'OnClick'");
    target.ivQq = Utils.castView(view, R.id.iv_qq, "field 'ivQq'", CheckBox.class);
    ivQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qqzone, "field 'ivQqzone' and method 'OnClick'");
    target.ivQqzone = Utils.castView(view, R.id.iv_qqzone, "field 'ivQqzone'", CheckBox.class);
    ivQqzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xinlang, "field 'ivXinlang' and method 'OnClick'");
    target.ivXinlang = Utils.castView(view, R.id.iv_xinlang, "field 'ivXinlang'", CheckBox.class);
    ivXinlangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // These views are bound without a click listener, so there is no private copy for unbind to
    // clean up.
    target.liShareLayout = Utils.findRequiredViewAsType(source, R.id.li_share_layout, "field 'liShareLayout'", LinearLayout.class);
    target.llMatchTeam = Utils.findRequiredViewAsType(source, R.id.ll_match_team, "field 'llMatchTeam'", LinearLayout.class);
    target.imge_bg = Utils.findRequiredViewAsType(source, R.id.imge_bg, "field 'imge_bg'", ImageView.class);
    target.btnStart = Utils.findRequiredViewAsType(source, R.id.btnStart, "field 'btnStart'", Button.class);
    target.btnUpload = Utils.findRequiredViewAsType(source, R.id.btnUpload, "field 'btnUpload'", Button.class);
    view = Utils.findRequiredView(source, R.id.li_topic_layout, "field 'liTopicLayout' and method 'OnClick'");
    target.liTopicLayout = Utils.castView(view, R.id.li_topic_layout, "field 'liTopicLayout'", LinearLayout.class);
    liTopicLayoutView = view;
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
    CreateLiveActivity target = this.target;
    // A second call, or a call after a failed construction that never set target, ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so that a later call sees the binding as already released.
    this.target = null;

    // Nulling the activity's fields drops its references to the view hierarchy it had been given.
    target.tvPhone = null;
    target.liPhone = null;
    target.ivClose = null;
    target.liClose = null;
    target.imageCover = null;
    target.tvTitle = null;
    target.gridType = null;
    target.btnDay = null;
    target.btnMatch = null;
    target.treamListview = null;
    target.llExportLayout = null;
    target.ivWeixin = null;
    target.ivWeixinCircle = null;
    target.ivQq = null;
    target.ivQqzone = null;
    target.ivXinlang = null;
    target.liShareLayout = null;
    target.llMatchTeam = null;
    target.imge_bg = null;
    target.btnStart = null;
    target.btnUpload = null;
    target.liTopicLayout = null;

    // The anonymous listeners capture target, so detaching them stops these views from keeping the
    // activity reachable.
    imageCoverView.setOnClickListener(null);
    imageCoverView = null;
    ivWeixinView.setOnClickListener(null);
    ivWeixinView = null;
    ivWeixinCircleView.setOnClickListener(null);
    ivWeixinCircleView = null;
    ivQqView.setOnClickListener(null);
    ivQqView = null;
    ivQqzoneView.setOnClickListener(null);
    ivQqzoneView = null;
    ivXinlangView.setOnClickListener(null);
    ivXinlangView = null;
    liTopicLayoutView.setOnClickListener(null);
    liTopicLayoutView = null;
  }
}
