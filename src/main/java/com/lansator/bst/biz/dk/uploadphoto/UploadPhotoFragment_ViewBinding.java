/*
 * Connects the fragment's view fields to views in the inflated layout and routes clicks on the add
 * and delete images to onViewClicked. unbind undoes both. The constructor throws if a required
 * view is missing or has the wrong type. unbind may run only once per binding.
 */
package com.lansator.bst.biz.dk.uploadphoto;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class UploadPhotoFragment_ViewBinding implements Unbinder {
    private UploadPhotoFragment target;

    /**
     * Kept so unbind can remove the click listeners set in the constructor.
     */
    private View addImgView;
    private View deleteView;

    @UiThread
    public UploadPhotoFragment_ViewBinding(final UploadPhotoFragment target, View source) {
        this.target = target;

        // Throws, naming the field in the message, if desc_edt is absent or is not an EditText.
        target.mDescEdt = Utils.findRequiredViewAsType(source, R.id.desc_edt, "field 'mDescEdt'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.add_img_iv, "field 'mAddImgIv' and method 'onViewClicked'");
        target.mAddImgIv = Utils.castView(view, R.id.add_img_iv, "field 'mAddImgIv'", ImageView.class);
        addImgView = view;
        // The debouncing wrapper keeps rapid repeated taps from calling onViewClicked several
        // times for one gesture.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.onViewClicked(clicked);
                    }
                });
        view = Utils.findRequiredView(source, R.id.delete_iv, "field 'mDeleteIv' and method 'onViewClicked'");
        target.mDeleteIv = Utils.castView(view, R.id.delete_iv, "field 'mDeleteIv'", ImageView.class);
        deleteView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.onViewClicked(clicked);
                    }
                });
        // The RecyclerView is bound as a field only, with no click handling.
        target.mLabelRv = Utils.findRequiredViewAsType(source, R.id.label_rv, "field 'mLabelRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadPhotoFragment target = this.target;
        // Clearing target before anything else makes a second unbind throw instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDescEdt = null;
        target.mAddImgIv = null;
        target.mDeleteIv = null;
        target.mLabelRv = null;

        // Removing the listeners drops their reference to the fragment along with the view
        // references.
        addImgView.setOnClickListener(null);
        addImgView = null;

        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
