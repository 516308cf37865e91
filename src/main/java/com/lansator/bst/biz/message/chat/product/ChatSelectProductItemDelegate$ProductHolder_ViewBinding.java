/*
 * Attaches the views of one product row in the chat product picker to
 * ChatSelectProductItemDelegate.ProductHolder and later clears them, following ButterKnife's
 * Unbinder contract. The constructor finds the image, name, grade, description, win-count and
 * select-mark views by id in the source view; unbind nulls those six fields. The order is
 * constructor first, then a single unbind.
 */
package com.lansator.bst.biz.message.chat.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ChatSelectProductItemDelegate$ProductHolder_ViewBinding implements Unbinder {
    private ChatSelectProductItemDelegate.ProductHolder target;

    @UiThread
    public ChatSelectProductItemDelegate$ProductHolder_ViewBinding(ChatSelectProductItemDelegate.ProductHolder target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class makes the lookup throw with the quoted field
        // name, so the layout must hold all six views.
        target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        target.mGradeTv = Utils.findRequiredViewAsType(source, R.id.grade_tv, "field 'mGradeTv'", TextView.class);
        target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
        target.mWinCountTv = Utils.findRequiredViewAsType(source, R.id.win_count_tv, "field 'mWinCountTv'", TextView.class);
        target.mSelectIv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'mSelectIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatSelectProductItemDelegate.ProductHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped first so that a repeated unbind reaches the null check above and throws.
        this.target = null;

        target.mImgIv = null;
        target.mNameTv = null;
        target.mGradeTv = null;
        target.mDescTv = null;
        target.mWinCountTv = null;
        target.mSelectIv = null;
    }
}
