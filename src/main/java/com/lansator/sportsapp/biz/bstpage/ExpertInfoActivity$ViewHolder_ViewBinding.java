/*
 * Fills the nine view fields of ExpertInfoActivity.ViewHolder from the header view passed as
 * source, and clears them again in unbind. ViewHolder's constructor triggers this through
 * ButterKnife.bind(this, view). By the time that constructor returns, every field is set, or the
 * lookup has thrown because a view with that id is missing or has another type.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.R;
import com.lansator.sportsapp.widget.FullListView;
import com.lansator.sportsapp.widget.RadarView;

public class ExpertInfoActivity$ViewHolder_ViewBinding<T extends ExpertInfoActivity.ViewHolder> implements Unbinder {

    protected T target;

    @UiThread
    public ExpertInfoActivity$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
        target.tvMouth = Utils.findRequiredViewAsType(source, R.id.tv_mouth, "field 'tvMouth'", TextView.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvFan = Utils.findRequiredViewAsType(source, R.id.tv_fan, "field 'tvFan'", TextView.class);
        // Both radar charts are checked by class as RadarView when looked up; loadExpertInfo fills
        // rvLeft with weekly figures and rvRight with monthly figures.
        target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", RadarView.class);
        target.rvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rvRight'", RadarView.class);
        target.newList = Utils.findRequiredViewAsType(source, R.id.new_list, "field 'newList'", FullListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because the first call clears target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvWeek = null;
        target.tvMouth = null;
        target.ivPic = null;
        target.tvName = null;
        target.tvDesc = null;
        target.tvFan = null;
        target.rvLeft = null;
        target.rvRight = null;
        target.newList = null;
        this.target = null;
    }
}
