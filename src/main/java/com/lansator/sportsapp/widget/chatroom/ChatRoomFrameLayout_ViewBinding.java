/*
 * Connects ChatRoomFrameLayout's two bound fields to their views in the layout and clears them
 * again on unbind.
 */
package com.lansator.sportsapp.widget.chatroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.FaceLayout;

public class ChatRoomFrameLayout_ViewBinding implements Unbinder {
  private ChatRoomFrameLayout target;

  @UiThread
  public ChatRoomFrameLayout_ViewBinding(ChatRoomFrameLayout target) {
    this(target, target);
  }

  @UiThread
  public ChatRoomFrameLayout_ViewBinding(ChatRoomFrameLayout target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type.
    target.mPullView = Utils.findRequiredViewAsType(source, R.id.m_pull_view, "field 'mPullView'", AbPullListView.class);
    target.sendFaceLayout = Utils.findRequiredViewAsType(source, R.id.send_face_layout, "field 'sendFaceLayout'", FaceLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomFrameLayout target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullView = null;
    target.sendFaceLayout = null;
  }
}
