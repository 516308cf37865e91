/*
 * Percent-only progress dialog. Its show and dismiss overrides both work after the host has saved
 * its state. show resets two private DialogFragment fields through reflection and then adds itself
 * with commitAllowingStateLoss. dismiss always goes through dismissAllowingStateLoss. findField
 * does the reflective lookup by walking up the class hierarchy.
 */
package com.lansator.bst.biz.expert;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;

import java.lang.reflect.Field;

public class UploadProgressDialog extends DialogFragment {
    @BindView(R.id.progress_tv)
    TextView progressTv;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NotAnimation);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_upload_progress, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void setProgress(int progress) {
        // progressTv is bound only in onCreateView, so progress set before the view exists is
        // dropped. For example, 50 displays as "50%".
        if (progressTv != null) {
            progressTv.setText(progress + "%");
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Skipping the add when already added keeps repeated show calls from adding the fragment
        // twice.
        if (!isAdded()) {
            try {
                // 通过反射修改 DialogFragment 的内部状态，避免状态保存后 show 崩溃
                Field mDismissedField = findField(UploadProgressDialog.this, "mDismissed");
                Field mShownByMeField = findField(UploadProgressDialog.this, "");

                if (null != mDismissedField) {
                    mDismissedField.setAccessible(true);
                    mDismissedField.set(UploadProgressDialog.this, false);
                }

                if (null != mShownByMeField) {
                    mShownByMeField.setAccessible(true);
                    mShownByMeField.set(UploadProgressDialog.this, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            FragmentTransaction ft = manager.beginTransaction();
            ft.add(UploadProgressDialog.this, tag);
            // Allows the commit after onSaveInstanceState, where a normal commit would throw.
            ft.commitAllowingStateLoss();
        }
    }


    /**
     * Checks each class from the object's own class up to, but not including, Object, and returns
     * the first declared field with that name. It returns null when none declares it, and callers
     * skip a null field.
     */
    public static Field findField(Object object, String name) {
        Class<?> clasz = object.getClass();
        while (clasz != Object.class) {
            try {
                return clasz.getDeclaredField(name);
            } catch (Exception e) {

            }
            clasz = clasz.getSuperclass();
        }
        return null;
    }

    @Override
    public void dismiss() {
        super.dismissAllowingStateLoss();
    }
}
