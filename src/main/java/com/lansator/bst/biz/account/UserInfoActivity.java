/*
 * Shows the signed-in user's profile, loads it through AccountRepository on creation, and lets the
 * user edit avatar, nickname, sex, birthday, occupation and intro through dialogs and child
 * activities. Each edit callback stores the new value in a private field and updates its TextView,
 * and several of them also set infoChanged. The toolbar save action sends all those fields
 * together through updateUserInfo, and a successful reply clears infoChanged. While infoChanged is
 * set, Back asks for confirmation before leaving. An avatar change passes through a permission
 * request, then a camera capture or gallery pick, a local save and an upload before its URL is
 * stored.
 */
package com.lansator.bst.biz.account;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.lansator.bst.api.account.AccountCallbacks;
import com.lansator.bst.api.account.AccountRepository;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.user.coupon.UserCouponActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.account.NewUserInfo;
import com.lansator.bst.model.account.UpdateUserInfoResult;
import com.lansator.bst.model.common.UploadImageInfo;
import com.lansator.bstapplib.R;
import com.lansator.permission.GrantedCallback;
import com.lansator.permission.PermissionRequest;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ImageFileUtils;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.TopBarHelper;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.dialog.AlertDialog;
import com.lansator.sportsapp.widget.LoadingDialog2;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户信息页
 */

public class UserInfoActivity extends BaseActivity implements View.OnClickListener,
        AccountCallbacks.UserInfoCallback,
        AccountCallbacks.UpdateUserInfoCallback,
        AccountCallbacks.LoginWithTagCallback,
        AccountCallbacks.LoginWithCredentialsCallback,
        AccountCallbacks.UploadCallback,
        SelectBirthdayDialog.OnBirthdaySelectedListener,
        SelectPicDialog.OnPicSourceSelectedListener,
        UpdateMobileDialog.OnPhoneUpdatedListener,
        UpdateNicknameDialog.OnNicknameSetListener,
        SelectSexDialog.OnSexSelectListener {

    @BindView(R.id.tool_bar)
    Toolbar     toolBar;
    @BindView(R.id.head_iv)
    CircleImageView headIv;

    @BindView(R.id.tv_username)
    TextView    usernameTv;
    @BindView(R.id.mobile_tv)
    TextView    mobileTv;
    @BindView(R.id.nickname_tv)
    TextView    nicknameTv;
    @BindView(R.id.birthday_tv)
    TextView    birthdayTv;
    @BindView(R.id.job_tv)
    TextView    jobTv;
    @BindView(R.id.sex_tv)
    TextView    sexTv;
    @BindView(R.id.simple_intro_tv)
    TextView    simpleIntroTv;

    private AccountRepository userInfoApi;

    private SelectPicDialog         selectPicDialog;
    private LoadingDialog2          loadingDialog;
    private UpdateMobileDialog      mobileDialog;
    private UpdateNicknameDialog    nicknameDialog;
    private SelectBirthdayDialog    birthdayDialog;
    private SelectSexDialog         sexDialog;
    /**
     * Set by the nickname, birthday and sex callbacks and by a successful avatar upload. Only a
     * successful save clears it, and onBackPressed reads it to decide whether to confirm.
     */
    private boolean                 infoChanged;
    private TopBarHelper            toolBarHelper;
    private ViewGroup               rootView;
    /**
     * Passed with rootView to CoverViewManager for the progress and error covers; its top is 48 dp
     * converted to pixels.
     */
    private Rect    contentPadding;
    /**
     * These fields hold what saveUserInfo sends. They are null (sexCode 0) until the profile
     * loads.
     */
    private String  simpleIntro;
    private String  occupation;
    /**
     * Set to 1 for "男" and 2 otherwise when picked here; after a load it holds whatever
     * NumberUtil.parseInt makes of the server value.
     */
    private int     sexCode;
    private String  birthday;
    private String  nickname;
    private String  avatarUrl;
    /**
     * Request codes for the two child activities. They differ from 1 and 2, which onActivityResult
     * uses for the gallery pick and the camera capture.
     */
    private static final int REQUEST_JOB          = 254;
    private static final int REQUEST_SIMPLE_INTRO = 890;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        toolBarHelper = new TopBarHelper(this, toolBar, true);
        toolBarHelper.setTitleText("个人中心");
        // The save action is added hidden and becomes visible only in the success branch of the
        // profile-load callback, so it cannot be tapped before the fields are seeded.
        toolBarHelper.addTextAction("保存", R.id.user_info_save, this);
        toolBarHelper.setViewVisibility(R.id.user_info_save, View.GONE);

        userInfoApi = new AccountRepository();
        loadingDialog = new LoadingDialog2();

        rootView = (ViewGroup) findViewById(android.R.id.content);
        contentPadding = new Rect(0, (int) ScreenUtil.dpToPx(this, 48), 0, 0);
        // The reply arrives in onResult(boolean, NewUserInfo).
        loadUserInfo();
    }

    private void loadUserInfo() {
        // The progress cover stays until onResult(boolean, NewUserInfo) removes it, on both
        // success and failure.
        CoverViewManager.getInstance().showProgress(rootView, contentPadding);
        userInfoApi.getUserInfo(this, UserInfoActivity.this);
    }

    @Override
    @OnClick({R.id.head_ll, R.id.username_ll, R.id.mobile_ll, R.id.nickname_ll,
            R.id.exit_login_tv, R.id.birthday_ll, R.id.job_rl, R.id.simple_info_ll, R.id.sex_ll
        , R.id.edit_password_layout})
    public void onClick(View v) {
        // Clicks come from the ButterKnife bindings and also from the toolbar save action
        // registered in onCreate, so user_info_save is handled here even though it is not in the
        // annotation list.
        int id = v.getId();
        if (id == R.id.head_ll) {
            showAvatarDialog();
        } else if (id == R.id.mobile_ll) {
            showMobileDialog();
        } else if (id == R.id.nickname_ll) {
            showNicknameDialog();
        } else if (id == R.id.exit_login_tv) {
            // Logout replaces the stored user with an empty User, logs out of the chat client and
            // clears both in-memory current-user references. It then broadcasts LoginEvent(false)
            // and closes the screen.
            UserManager.getInstance().saveUser(this, new User());
            EMClient.getInstance().logout(true);
            AppState.currentUser = null;
            MyApplication.setCurrentUser(null);
            EventBus.getDefault().post(new LoginEvent(false));
            finish();
        } else if (id == R.id.birthday_ll) {
            if (birthdayDialog == null) {
                birthdayDialog = new SelectBirthdayDialog();
            }
            // The dialog instance is reused, and the added and getDialog checks keep a repeated
            // tap from showing it a second time.
            if (!birthdayDialog.isAdded() && birthdayDialog.getDialog() == null) {
                birthdayDialog.show(getSupportFragmentManager(), "birthday");
            }
            birthdayDialog.setListener(UserInfoActivity.this);
        } else if (id == R.id.job_rl) {
            startActivityForResult(new Intent(this, SelectPositionActivity.class), REQUEST_JOB);
        } else if (id == R.id.sex_ll) {
            if (sexDialog == null) {
                // The initial checked sex is taken from sexCode only when the dialog is first
                // created. Later changes to sexCode do not update this argument.
                sexDialog = SelectSexDialog.newInstance(sexCode + "");
            }
            if (!sexDialog.isAdded() && sexDialog.getDialog() == null) {
                sexDialog.show(getSupportFragmentManager(), "sex");
            }
            sexDialog.setOnSexSelectListener(UserInfoActivity.this);
        } else if (id == R.id.simple_info_ll) {
            startActivityForResult(new Intent(this, SimpleIntroActivity.class), REQUEST_SIMPLE_INTRO);
        } else if (id == R.id.user_info_save) {
            saveUserInfo();
        } else if (id == R.id.edit_password_layout) {
            startActivity(new Intent(this, EditPassWordActivity.class));
        }
    }

    /**
     * Sends every locally held field at once, whether changed or not, with two arguments always
     * null. The outcome comes back in onResult(boolean, UpdateUserInfoResult).
     */
    private void saveUserInfo() {
        userInfoApi.updateUserInfo(this, avatarUrl, nickname, null, null, sexCode, birthday,
                occupation, simpleIntro, this);
    }

    private void showMobileDialog() {
        if (mobileDialog == null) {
            // The argument is the prompt text only when the stored user already has a mobile
            // number, and empty otherwise. It is fixed when the dialog is first created.
            mobileDialog = UpdateMobileDialog.newInstance(!TextUtils.isEmpty(UserManager.getInstance().getUser(this).getMobile()) ?
                    "请输入手机号码" : "");
        }
        if (!mobileDialog.isAdded()) {
            mobileDialog.show(getSupportFragmentManager(), null);
        }
        mobileDialog.setListener(UserInfoActivity.this);
    }

    private void showNicknameDialog() {
        if (nicknameDialog == null) nicknameDialog = new UpdateNicknameDialog();
        if (!nicknameDialog.isAdded()) {
            nicknameDialog.show(getSupportFragmentManager(), null);
        }
        nicknameDialog.setListener(UserInfoActivity.this);
    }

    private void showAvatarDialog() {
        if (selectPicDialog == null) {
            selectPicDialog = new SelectPicDialog();
        }
        if (!selectPicDialog.isAdded()) {
            selectPicDialog.show(getSupportFragmentManager(), null);
        }
        selectPicDialog.setListener(UserInfoActivity.this);
    }

    @Override
    public void onSourceSelected(int source) {
        // Source codes come from SelectPicDialog: 2 means camera, 1 means gallery, and any other
        // value does nothing.
        switch (source) {
            // 2: 拍照
            case 2:
                new PermissionRequest.Builder(this)
                        .setPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .setRationaleMessage("您已拒绝拍照权限，请到设置页面打开所需权限")
                        .setGrantedListener(new GrantedCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                //启动拍照 也需要SD卡权限
                                if (allGranted) {
                                    // The camera starts only when both the camera and storage
                                    // permissions are granted.
                                    captureImage();
                                }
                            }
                        })
                        .build();
                break;
            // 1: 从相册选择
            case 1:
                new PermissionRequest.Builder(this)
                        .setPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})
                        .setRationaleMessage("您已拒绝读取储存权限，请到设置页面打开所需权限")
                        .setGrantedListener(new GrantedCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                //启动获取图片
                                pickImageFromGallery();
                            }
                        })
                        .build();
                break;
        }
    }

    private void pickImageFromGallery() {
        // Create an intent to "pick" a picture and let Android choose the app.
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        // Request code 1 matches the gallery case in onActivityResult.
        startActivityForResult(intent, 1);
    }

    private void captureImage() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Request code 2 matches the camera case. Without an output URI, the result carries only a
        // bitmap in the "data" extra.
        startActivityForResult(takePictureIntent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result stops here for every request code, so no upload or field
        // change happens.
        if (resultCode != RESULT_OK) return;

        String imagePath = null;
        switch (requestCode) {
            case 1:
                // Any failure while decoding or saving leaves imagePath null, and uploadAvatar
                // turns that into a failure toast instead of an upload.
                try {
                    Uri uri = data.getData();
                    Bitmap photo = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                    if (photo != null) {
                        File file = ImageFileUtils.saveBitmap(photo, ImageFileUtils.cacheDir, "avatar");
                        imagePath = file.getAbsolutePath();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                uploadAvatar(imagePath);
                break;
            case 2:
                try {
                    // The bitmap from the "data" extra is saved to the cache directory under
                    // "avatar", the same way as in the gallery case.
                    Bitmap photo = (Bitmap) data.getExtras().get("data");
                    if (photo != null) {
                        File file = ImageFileUtils.saveBitmap(photo, ImageFileUtils.cacheDir, "avatar");
                        imagePath = file.getAbsolutePath();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                uploadAvatar(imagePath);
                break;
            case REQUEST_JOB:
                Bundle bundle = data.getExtras();
                // A missing extras bundle leaves the current occupation untouched.
                if (bundle == null) {
                    return;
                }

                occupation = bundle.getString("params:select_item");
                jobTv.setText(occupation);
                break;
            case REQUEST_SIMPLE_INTRO:
                bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }

                // Falls back to "" when the key is absent, so the TextView is cleared rather than
                // left showing old text.
                simpleIntro = bundle.getString("params:simple_intro", "");
                simpleIntroTv.setText(simpleIntro);
                break;

        }
    }

    private void uploadAvatar(String imagePath) {
        //执行上传任务
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtil.with(this).show("获取图片失败");
            return;
        }

        // The loading dialog covers the upload, and onUploaded dismisses it whatever the outcome.
        loadingDialog.show(getSupportFragmentManager(), null);
        userInfoApi.uploadAvatar(this, imagePath, this);
    }

    @Override
    public void onUploaded(boolean success, UploadImageInfo info) {
        loadingDialog.dismiss();
        // On success the toast shows the server's message from info; on failure it shows fixed
        // text.
        ToastUtil.with(this)
                .show(success ? info.getMessage() : "上传失败");


        if (success) {
            infoChanged = true;
            // The new URL is kept for the next save and shown at once. It reaches the profile only
            // when the save action runs.
            avatarUrl = info.getImgUrl();
            // 显示头像
            ImageLoader.load(this, info.getImgUrl(), headIv);
            syncAvatar(null, null, info.getImgUrl());
        }
    }

    /**
     * Works like onUploaded but receives the URL directly and always shows fixed toast texts.
     */
    @Override
    public void onUrlReady(boolean success, String url) {
        loadingDialog.dismiss();
        ToastUtil.with(this).show(success ? "设置成功" : "设置失败");
        if (success) {
            infoChanged = true;
            avatarUrl = url;
            ImageLoader.load(this, url, headIv);
            syncAvatar(null, null, url);
        }
    }

    @Override
    public void onNicknameSet(String nickname) {
        infoChanged = true;
        this.nickname = nickname;
        nicknameTv.setText(nickname);
    }

    /**
     * This overload only shows a toast and broadcasts sendPlaySuccess; it changes no field.
     */
    @Override
    public void onResult(boolean success, LoginResult result, String accessToken, String uid) {
        ToastUtil.with(this).show(success ? "修改成功" : "修改失败");
        EventBus.getDefault().post(new sendPlaySuccess());
    }

    /**
     * On success only the nickname label is updated; the nickname field and infoChanged stay as
     * they were.
     */
    @Override
    public void onResult(boolean success, LoginResult result, String nickname) {
        ToastUtil.with(this).show(success ? "修改成功" : "修改失败");
        if (success) {
            nicknameTv.setText(nickname);
        }
    }

    @Override
    public void onPhoneUpdated(String phone) {
        // The new number is only displayed. It is not stored in a field and not sent by
        // saveUserInfo, and UserCouponActivity opens right after.
        mobileTv.setText(phone);
        startActivity(new Intent(this, UserCouponActivity.class));
    }

    @Override
    public void onBirthdaySelected(int year, int month, int day) {
        infoChanged = true;
        // Month and day are zero-padded as delivered, so 1990, 3, 7 becomes "1990-03-07".
        birthday = String.format(Locale.CHINESE, "%d-%02d-%02d", year, month, day);
        birthdayTv.setText(birthday);
    }

    @Override
    public void onSexSelected(String sex) {
        infoChanged = true;
        // Maps the dialog's label back to a code: "男" gives 1 and anything else gives 2, which
        // fits the "1" check SelectSexDialog uses for pre-checking.
        sexCode = "男".equals(sex) ? 1 : 2;
        sexTv.setText(sex);
    }


    @Override
    public void onResult(boolean success, UpdateUserInfoResult result) {
        if (success) {
            // Clearing the flag lets Back leave without the confirm dialog; after a failed save it
            // stays set.
            infoChanged = false;
            EventBus.getDefault().post(new sendPlaySuccess());
        }
        ToastUtil.with(this).show(success ? "修改成功" : "修改失败");

    }

    @Override
    public void onResult(boolean success, NewUserInfo userInfo) {
        // The cover is removed first in both branches. On failure it is replaced by an error cover
        // whose tap reruns loadUserInfo.
        CoverViewManager.getInstance().removeCover(rootView);
        if (success && userInfo != null) {
            toolBarHelper.setViewVisibility(R.id.user_info_save, View.VISIBLE);
            // These fields seed what saveUserInfo later sends, so saving without edits sends back
            // the loaded values.
            sexCode = NumberUtil.parseInt(userInfo.getSex());
            avatarUrl = userInfo.getIcon();
            nickname = userInfo.getNickName();
            birthday = userInfo.getBirthday();
            occupation = userInfo.getOccupation();
            simpleIntro = userInfo.getSummary();
            com.bumptech.glide.Glide.with(this).load(userInfo.getIcon()).asBitmap().into(headIv);
            nicknameTv.setText(userInfo.getNickName());
            mobileTv.setText(userInfo.getMobile());
            birthdayTv.setText(userInfo.getBirthday());
            jobTv.setText(userInfo.getOccupation());
            // Only "1" shows "男"; any other sex value, including null, shows "女".
            sexTv.setText("1".equals(userInfo.getSex()) ? "男" : "女");
            simpleIntroTv.setText(userInfo.getSummary());

        } else {
            CoverViewManager.getInstance().showNetworkError(rootView, contentPadding, "暂无数据", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadUserInfo();
                }
            });
        }
    }

    private void syncAvatar(@Nullable String mediaId, @Nullable String siteUid, String avatarUrl) {
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation only while local edits are still unsaved.
        if (infoChanged) {
            showExitConfirmDialog();
        } else {
            super.onBackPressed();
        }
    }

    private void showExitConfirmDialog() {
        AlertDialog.AlertDialogBuilder builder = new AlertDialog.AlertDialogBuilder();
        builder.setTitle("是否离开");
        builder.setTitleColor(R.color.main_color);
        builder.setContent("用户信息未保存");
        builder.setContentColor(R.color.third_text_color);
        builder.setNegativeText("取消", R.color.main_color);
        builder.setPositiveText("离开", R.color.third_text_color);

        final AlertDialog dialog = AlertDialog.newInstance(builder);
        // The negative button only dismisses the dialog and stays on the page. The positive button
        // finishes the activity and drops the unsaved edits.
        dialog.setNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoActivity.this.finish();
            }
        });

        dialog.show(getSupportFragmentManager(), "save");
    }
}
