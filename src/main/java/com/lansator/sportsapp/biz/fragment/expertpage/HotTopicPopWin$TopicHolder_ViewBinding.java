/*
 * Binds the three views of a hot-topic row to its holder's fields and clears them again; the
 * constructor looks each view up by id in the row, and unbind nulls the fields and drops the
 * target, so each binding can be unbound only once.
 */
package com.lansator.sportsapp.biz.fragment.expertpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.R;

public class HotTopicPopWin$TopicHolder_ViewBinding<T extends HotTopicPopWin.TopicHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HotTopicPopWin$TopicHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class, and the
    // quoted field name goes into that error message.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.live_hot_topic_name_tv, "field 'nameTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.live_hot_topic_live_count_iv, "field 'countTv'", TextView.class);
    target.selectedIv = Utils.findRequiredViewAsType(source, R.id.live_hot_topic_selected_iv, "field 'selectedIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTv = null;
    target.countTv = null;
    target.selectedIv = null;

    this.target = null;
  }
}
