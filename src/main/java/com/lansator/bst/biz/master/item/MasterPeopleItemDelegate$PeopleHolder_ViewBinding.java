/*
 * Binds a PeopleHolder's image, text views, a RecommendWinTrendView and a linear container from
 * the item view, then nulls them on unbind. A second unbind throws because the target is already
 * gone.
 */
package com.lansator.bst.biz.master.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bst.widget.product.RecommendWinTrendView;
import com.lansator.bstapplib.R;

public class MasterPeopleItemDelegate$PeopleHolder_ViewBinding implements Unbinder {
    private MasterPeopleItemDelegate.PeopleHolder target;

    @UiThread
    public MasterPeopleItemDelegate$PeopleHolder_ViewBinding(MasterPeopleItemDelegate.PeopleHolder target, View source) {
        this.target = target;

        target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        target.mWinTitleTv = Utils.findRequiredViewAsType(source, R.id.win_title_tv, "field 'mWinTitleTv'", TextView.class);
        // The trend view must be the project's RecommendWinTrendView; any other view type under
        // trend_view fails at bind time, with the field named in the message.
        target.mTrendView = Utils.findRequiredViewAsType(source, R.id.trend_view, "field 'mTrendView'", RecommendWinTrendView.class);
        target.mNearLl = Utils.findRequiredViewAsType(source, R.id.near_ll, "field 'mNearLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MasterPeopleItemDelegate.PeopleHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the stored target first keeps the fields from being cleared twice.
        this.target = null;

        target.mImgIv = null;
        target.mNameTv = null;
        target.mWinTitleTv = null;
        target.mTrendView = null;
        target.mNearLl = null;
    }
}
