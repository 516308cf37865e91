/*
 * Binds the recording activity's six view fields by id under the given root. The switch-camera and
 * close buttons get debouncing listeners that call the activity's onClick, which dispatches on the
 * view id. Those two views are stored in this object so that unbind can detach their listeners
 * after clearing the target's fields.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.selvalio.live.widget.UAspectFrameLayout;

public class RecordMediaActivity_ViewBinding implements Unbinder {
  private RecordMediaActivity target;

  private View switchCameraIbtnView;

  private View closeTvView;

  @UiThread
  public RecordMediaActivity_ViewBinding(RecordMediaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordMediaActivity_ViewBinding(final RecordMediaActivity target, View source) {
    this.target = target;

    View view;
    // Each button is looked up once and used both as a field and as a click source. castView then
    // checks that the view is an ImageButton.
    view = Utils.findRequiredView(source, R.id.switch_camera_ibtn, "field 'switchCameraIbtn' and method 'onClick'");
    target.switchCameraIbtn = Utils.castView(view, R.id.switch_camera_ibtn, "field 'switchCameraIbtn'", ImageButton.class);
    switchCameraIbtnView = view;
    // The debouncing listener ignores a click that comes too soon after another one, so one tap
    // cannot call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.audioIv = Utils.findRequiredViewAsType(source, R.id.audio_iv, "field 'audioIv'", ImageView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_tv, "field 'closeTv' and method 'onClick'");
    target.closeTv = Utils.castView(view, R.id.close_tv, "field 'closeTv'", ImageButton.class);
    closeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPreviewContainer = Utils.findRequiredViewAsType(source, R.id.live_layout, "field 'mPreviewContainer'", UAspectFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordMediaActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchCameraIbtn = null;
    target.audioIv = null;
    target.statusTv = null;
    target.timeTv = null;
    target.closeTv = null;
    target.mPreviewContainer = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes that capture target.
    switchCameraIbtnView.setOnClickListener(null);
    switchCameraIbtnView = null;
    closeTvView.setOnClickListener(null);
    closeTvView = null;
  }
}
