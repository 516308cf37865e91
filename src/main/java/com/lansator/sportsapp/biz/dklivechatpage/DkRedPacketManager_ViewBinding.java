/*
 * Connects DkRedPacketManager to its layout. The constructor looks up five required views in
 * source, stores them in the manager's fields and routes label clicks through a debouncing
 * listener to onClick. unbind clears those fields and the listener, and a second call throws
 * because target is already null.
 */
package com.lansator.sportsapp.biz.dklivechatpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DkRedPacketManager_ViewBinding implements Unbinder {
  private DkRedPacketManager target;

  private View labelIvView;

  @UiThread
  public DkRedPacketManager_ViewBinding(final DkRedPacketManager target, View source) {
    this.target = target;

    View view;
    target.mGrabTv = Utils.findRequiredViewAsType(source, R.id.dk_live_red_packet_grab_tv, "field 'mGrabTv'", TextView.class);
    target.mPeopleTv = Utils.findRequiredViewAsType(source, R.id.dk_live_red_packet_people_tv, "field 'mPeopleTv'", TextView.class);
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.dk_live_red_packet_money_tv, "field 'mMoneyTv'", TextView.class);
    target.mCountLayout = Utils.findRequiredViewAsType(source, R.id.dk_live_red_packet_count_layout, "field 'mCountLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dk_live_red_packet_label_iv, "field 'mLabelIv' and method 'onClick'");
    target.mLabelIv = Utils.castView(view, R.id.dk_live_red_packet_label_iv, "field 'mLabelIv'", ImageView.class);
    labelIvView = view;
    // The debouncing listener ignores rapid repeat taps, so the rule dialog opens once per burst.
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
    DkRedPacketManager target = this.target;
    // target doubles as the bound flag: once cleared, any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGrabTv = null;
    target.mPeopleTv = null;
    target.mMoneyTv = null;
    target.mCountLayout = null;
    target.mLabelIv = null;

    labelIvView.setOnClickListener(null);
    labelIvView = null;
  }
}
