/*
 * Bottom-anchored dialog that offers three choices: record a video, pick a photo, or cancel.
 * Recording goes through a MaterialCamera builder, and photos go through SelectMediaActivity in
 * image mode. In both cases typeListener hears the choice as soon as the screen is launched. The
 * other screen's result comes back to onActivityResult, which always dismisses the dialog first.
 * On a successful result, onActivityResult forwards a file path (video) or a MediaBean (photo) to
 * mediaListener. The window styling is applied in onActivityCreated, after the Dialog and its
 * window exist.
 */
package com.lansator.bst.biz.expert;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialcamera.MaterialCamera;
import com.lansator.bst.common.selectMedia.bean.MediaBean;
import com.lansator.bst.common.selectMedia.ui.SelectMediaActivity;
import com.lansator.bstapplib.R;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 描述：上传图片选择视频或者图片的弹框
 *
 */
public class SelectMediaDialog extends DialogFragment {

    /**
     * With SOURCE retention, this is only a lint check that int parameters use REQUEST_PHOTO or
     * REQUEST_VIDEO. Because flag is true, lint also accepts bitwise combinations of them.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(flag = true, value = {REQUEST_PHOTO, REQUEST_VIDEO})
    public @interface Type {

    }


    /**
     * These two values serve as request codes for startActivityForResult and as the type passed to
     * both listeners.
     */
    public static final int REQUEST_PHOTO = 1;
    public static final int REQUEST_VIDEO = 3;

    /**
     * Told which option was tapped. It is optional and may stay null.
     */
    public OnMediaTypeSelectedListener typeListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the dialog theme before the Dialog is created, which setStyle requires.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBgDialog);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_media, container, false);
        // Binds the @OnClick handler below to the three option views in the inflated layout.
        ButterKnife.bind(this, view);
        return view;
    }

    public void setupWindow() {
        // Returns early when the dialog has no window yet, leaving the default styling.
        if (getDialog().getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams mLayoutParams = getDialog().getWindow().getAttributes();

        // Combined with FLAG_DIM_BEHIND, this dims the screen behind the dialog to 40 percent.
        // BOTTOM gravity with a MATCH_PARENT width turns the dialog into a full-width bottom
        // sheet.
        mLayoutParams.dimAmount = 0.40f;
        mLayoutParams.gravity = Gravity.BOTTOM;

        getDialog().getWindow().setAttributes(mLayoutParams);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Called here because the Dialog exists by this point, so getDialog() has a window to
        // style.
        setupWindow();
    }


    @OnClick({R.id.record_video_tv, R.id.photo_tv, R.id.cancel_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.record_video_tv:
                // Recordings go to a RecordVideo folder under external storage. mkdirs returns
                // false when the folder already exists, and that result is not checked.
                File saveDir = new File(Environment.getExternalStorageDirectory(), "" + File.separator + "RecordVideo");
                saveDir.mkdirs();
                new MaterialCamera(this)
                        .a(saveDir)
                        // 存储录制的视频至公共目录下
                        .e(true)
                        .e(768000)
                        .f(36000)
                        .g(24)
                        .i(4)
                        .d(false)
                        .q(R.string.record_retry)
                        // re-record 视频录制界面的button文字
                        .s(R.string.record_confirm)
                        // 以及 confirm 视频录制界面的button文字
                        .b(5)
                        .u(REQUEST_VIDEO);
                
                // The listener is called right after launching, before any result arrives, so it
                // learns the chosen type even if the user later cancels.
                if (typeListener!=null) {
                    typeListener.onTypeSelected(REQUEST_VIDEO);
                }


                break;
            case R.id.photo_tv: {
                // Started from this fragment, so the picked image is delivered to this fragment's
                // onActivityResult under REQUEST_PHOTO.
                startActivityForResult(SelectMediaActivity.createIntent(getContext(), SelectMediaActivity.MODE_IMAGE), REQUEST_PHOTO);

                if (typeListener!=null) {
                    typeListener.onTypeSelected(REQUEST_PHOTO);
                }
            }
            break;
            case R.id.cancel_tv:
                dismiss();
                break;
        }
    }

    public void setTypeListener(OnMediaTypeSelectedListener typeListener) {
        this.typeListener = typeListener;
    }

    /**
     * Receives the final photo or video. If it is null, results are consumed silently.
     */
    private OnMediaSelectedListener mediaListener;

    public void setMediaListener(OnMediaSelectedListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or an empty intent only closes the dialog. mediaListener gets no
        // callback for it.
        if (resultCode != Activity.RESULT_OK || data == null) {
            dismissAllowingStateLoss();
            return;
        }
        switch (requestCode) {
            case REQUEST_PHOTO: {
                // Dismisses with state loss allowed, because activity results can arrive after the
                // host has saved its state.
                dismissAllowingStateLoss();

                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // If the bundle has no entry under "result:media", getParcelable returns null
                    // and the listener receives a null bean.
                    MediaBean mediaBean = bundle.getParcelable("result:media");
                    if (mediaListener != null) {
                        mediaListener.onMediaSelected(REQUEST_PHOTO, null, mediaBean);
                    }
                }


                break;
            }
            case REQUEST_VIDEO: {//从录制界面回来红掉这个窗口
                dismissAllowingStateLoss();

                String fileUri = data.getDataString();
                String videoUri = fileUri.replaceFirst("file://", "");

                //通知系统更新媒体库
                Uri contentUri = Uri.fromFile(new File(videoUri));//它本质上就是文件的路径，格式为file:///mnt/local/temp.jpg
                // The media scanner broadcast makes the new recording visible to other apps, such
                // as the gallery.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri);
                getContext().sendBroadcast(intent);

                if (mediaListener != null) {
                    mediaListener.onMediaSelected(REQUEST_VIDEO, videoUri, null);
                }
                break;
            }
            default:
                break;
        }
    }

    public interface OnMediaTypeSelectedListener {
        void onTypeSelected(@Type int type);
    }

    public interface OnMediaSelectedListener {
        /**
         * 当选择了图片或者视频后回调到这里：视频的话返回的是路径，图片的话返回的是{@link MediaBean}
         */
        void onMediaSelected(@Type int type, @android.support.annotation.Nullable String videoUri, @android.support.annotation.Nullable MediaBean mediaBean);
    }
}
