/*
 * Binds five views of a CrazyGuessItemDelegate.CrazyGuessVH item: a cover image, a result image, a
 * question text and two answer texts. unbind nulls them again. The constructor must complete
 * before the holder is used, and unbind is accepted once.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.bstapplib.R;

public class CrazyGuessItemDelegate$CrazyGuessVH_ViewBinding implements Unbinder {
    private CrazyGuessItemDelegate.CrazyGuessVH target;

    @UiThread
    public CrazyGuessItemDelegate$CrazyGuessVH_ViewBinding(CrazyGuessItemDelegate.CrazyGuessVH target, View source) {
        this.target = target;

        // The cover must be a RoundedImageView from the shapeimageview library; another image
        // class throws IllegalStateException.
        target.coverIcon = Utils.findRequiredViewAsType(source, R.id.coverIcon, "field 'coverIcon'", RoundedImageView.class);
        target.liveResultIv = Utils.findRequiredViewAsType(source, R.id.liveResultIv, "field 'liveResultIv'", ImageView.class);
        target.questionTv = Utils.findRequiredViewAsType(source, R.id.question_tv, "field 'questionTv'", TextView.class);
        // answer_tv1 and answer_tv2 map to separate fields, so each answer text needs its own id
        // in the layout.
        target.answerTv1 = Utils.findRequiredViewAsType(source, R.id.answer_tv1, "field 'answerTv1'", TextView.class);
        target.answerTv2 = Utils.findRequiredViewAsType(source, R.id.answer_tv2, "field 'answerTv2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CrazyGuessItemDelegate.CrazyGuessVH target = this.target;
        // A repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coverIcon = null;
        target.liveResultIv = null;
        target.questionTv = null;
        target.answerTv1 = null;
        target.answerTv2 = null;
    }
}
