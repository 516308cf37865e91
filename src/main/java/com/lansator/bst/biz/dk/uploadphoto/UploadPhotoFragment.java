/*
 * The upload form. The user picks a gallery image or takes a photo, types a description and
 * toggles labels, and submit hands these to the presenter. imagePath is the shared state:
 * onActivityResult sets it, the delete icon clears it, and it is checked before opening the
 * chooser and before submitting. lazyLoad does the setup: it builds the label list, asks the
 * presenter to load labels and creates the loading dialog. It relies on setPresenter having been
 * called first, and showLabels, showPublishResult and submit rely on lazyLoad having run.
 */
package com.lansator.bst.biz.dk.uploadphoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.model.dkactvity.PhotoLabelData;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.ImageFileUtils;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.core.UriResolver;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog3;
import com.lansator.sportsapp.widget.dialog.ActionSheet;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传图片
 */
public class UploadPhotoFragment extends LazyLoadFragment implements UploadPhotoContract.View {

    /**
     * Request codes that tell a gallery pick from a camera capture in onActivityResult.
     */
    public static final int REQUEST_PICK_IMAGE = 0x100;
    public static final int REQUEST_CAPTURE_IMAGE = 0x101;

    @BindView(R.id.desc_edt)
    EditText mDescEdt;
    @BindView(R.id.add_img_iv)
    ImageView mAddImgIv;
    @BindView(R.id.delete_iv)
    ImageView mDeleteIv;
    @BindView(R.id.label_rv)
    RecyclerView mLabelRv;

    private LoadingDialog3 loadingDialog;
    /**
     * Null or empty means no image is chosen. A non-empty value makes the add icon do nothing
     * until the delete icon clears it.
     */
    private String imagePath;
    private UploadPhotoContract.Presenter presenter;

    /**
     * The same objects are given to the adapter, so selections toggled in LabelAdapter are what
     * submit reads here.
     */
    private List<PhotoLabelData> labels = new ArrayList<>();
    private DiffDelegateAdapter adapter;

    public UploadPhotoFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upload_photo, container, false);
        // Fills the @BindView fields and hooks up the @OnClick handler through
        // UploadPhotoFragment_ViewBinding.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        setupLabelList();

        // execute starts loadLabels, whose result comes back through showLabels or
        // showLabelsError.
        presenter.execute();

        loadingDialog = new LoadingDialog3(getActivity());
    }

    private void setupLabelList() {
        // Labels are laid out four per row.
        mLabelRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        adapter = new DiffDelegateAdapter(false, null);
        LabelAdapter delegate = new LabelAdapter(getActivity());
        adapter.delegatesManager.addDelegate(delegate);
        mLabelRv.setAdapter(adapter);
    }

    @Override
    public RxFragment getLifecycleProvider() {
        return this;
    }

    @Override
    public void setPresenter(UploadPhotoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showPublishResult(boolean success) {
        // On success the host activity finishes with RESULT_OK. On failure the form stays open so
        // the user can retry. In both cases the dialog shown in submit is dismissed.
        if (success) {
            ToastUtil.getInstance(getActivity()).show("发布成功");
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else {
            ToastUtil.getInstance(getActivity()).show("发布失败, 请重试");
        }
        loadingDialog.dismiss();
    }

    @Override
    public void showLabelsError() {
        ToastUtil.getInstance(getActivity()).show("加载标签失败");
    }

    @Override
    public void showLabels(List<PhotoLabelData> labels) {
        // Refills the kept list instead of replacing it, then resets the adapter to that list.
        // This way submit reads the same objects the adapter toggles.
        this.labels.clear();
        this.labels.addAll(labels);
        adapter.clearItems();
        adapter.appendItems(this.labels);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture leaves the current image and imagePath as they were.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                Uri uri = data.getData();
                // A missing URI and an unresolvable file path both show the same
                // storage-permission hint and keep the earlier state.
                if (uri == null) {
                    ToastUtil.getInstance(getActivity()).show("图片获取失败, 请检查设备储存权限");
                    break;
                }
                String path = UriResolver.getPath(getActivity(), uri);
                if (path == null) {
                    ToastUtil.getInstance(getActivity()).show("图片获取失败, 请检查设备储存权限");
                    break;
                }

                imagePath = path;
                // The preview loads from the URI, while imagePath keeps the resolved file path
                // used for the upload.
                ImageLoader.getInstance().displayDefault(uri.toString(), mAddImgIv);
                mDeleteIv.setVisibility(View.VISIBLE);
                break;
            case REQUEST_CAPTURE_IMAGE: {
                // The capture intent is started without an output location, so the image comes
                // back as a bitmap in the extras under "data". It is saved to a file named
                // "avatar" under IMAGE_DIR so that there is a path to upload.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                if (bitmap != null) {
                    File localFile = ImageFileUtils.saveBitmap(bitmap, ImageFileUtils.IMAGE_DIR, "avatar");
                    imagePath = localFile.getAbsolutePath();
                }
                mAddImgIv.setImageBitmap(bitmap);
                mDeleteIv.setVisibility(View.VISIBLE);
            }
            break;
        }
    }

    @OnClick({R.id.add_img_iv, R.id.delete_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_img_iv:
                showImageChooser();
                break;
            case R.id.delete_iv:
                // Restores the add icon and empties imagePath, so the chooser opens again and
                // submit refuses until a new image is chosen.
                mDeleteIv.setVisibility(View.GONE);
                mAddImgIv.setImageResource(R.drawable.icon_add_photo);
                imagePath = "";
                break;
        }
    }

    private void showImageChooser() {
        // Only one image at a time is allowed. While one is set, tapping the add icon opens
        // nothing.
        if (!TextUtils.isEmpty(imagePath)) {
            return;
        }
        ActionSheet mActionSheet = new ActionSheet(getActivity()).builder();
        mActionSheet.addSheetItem("选择图片", ActionSheet.ActionSheetColor.Blue, new ActionSheet.SheetItemListener() {
            @Override
            public void onItemClick(int index) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_PICK);
                startActivityForResult(intent, REQUEST_PICK_IMAGE);
            }
        }).addSheetItem("拍照", ActionSheet.ActionSheetColor.Blue, new ActionSheet.SheetItemListener() {
            @Override
            public void onItemClick(int index) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
            }
        });
        mActionSheet.show();
    }

    /**
     * Checks the image first and then the description, and stops at the first one missing. For
     * example, with no image and empty text only "请选择图片" is shown. Ids of the selected labels are
     * serialised as a JSON array: ids "3" and "7" become ["3","7"], and no selection gives []. The
     * loading dialog is shown before the upload starts and is dismissed in showPublishResult.
     */
    public void submit() {
        String desc = mDescEdt.getText().toString();
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtil.getInstance(getActivity()).show("请选择图片");
            return;
        }
        if (TextUtils.isEmpty(desc)) {
            ToastUtil.getInstance(getActivity()).show("请填写描述");
            return;
        }
        List<String> labelIds = new ArrayList<>();
        for (PhotoLabelData data : labels) {
            if (data.isSelected()) {
                labelIds.add(data.getId());
            }
        }
        String targetTags = new Gson().toJson(labelIds);
        loadingDialog.show();
        presenter.uploadPhoto(new File(imagePath), desc, targetTags);
    }
}
