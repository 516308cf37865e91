/*
 * Lets the signed-in user view and change their avatar, nickname and bound mobile number, and sign
 * out. On creation it fills the views from AppState.currentUser and
 * MyApplication.getCurrentUser(), then fetches the bound mobile number from the server. For the
 * avatar, an action sheet opens the gallery or the camera, onActivityResult saves the bitmap to a
 * cache file, uploadAvatar posts that file to an image server, and a returned image URL goes to
 * updateUserInfo. To bind a mobile number, a dialog collects the number and a code that
 * requestVerifyCode sends, while countDownTimer locks the send button for 60 seconds. Each
 * successful profile change posts LoginEvent(true) on EventBus so that subscribers can refresh.
 */
package com.lansator.sportsapp.biz.homemenupage.updateuser;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.text.Html;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.hyphenate.chat.EMClient;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.ImageFileUtils;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.GetUserMobileModel;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.model.Update;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.widget.AlertDialogBuilder;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.dialog.ActionSheet;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改用户资料的Activity
 */

public class UpdateUserInfoActivity extends AbstractActivity implements View.OnClickListener {

    /**
     * The whole avatar row; a click on it goes to onClick and opens the avatar picker.
     */
    private LinearLayout    headLayout;
    private CircleImageView headImage;
    private TextView        mobileText;
    private TextView        nickNameText;
    /**
     * Rebuilt on every nickname tap and kept in a field so that updateNickName's onFinish can
     * dismiss it.
     */
    private AlertDialogBuilder nickNameDialog;
    /**
     * Inflated again on every showBindPhoneDialog call and null until the dialog is first opened,
     * so onClick reads them only after that dialog exists.
     */
    private EditText        phoneEdit,codeEdit;
    private AlertDialogBuilder phoneDialog;
    /**
     * Repointed on every showBindPhoneDialog call; the shared countDownTimer always writes to the
     * newest instance.
     */
    private TextView            obtainCodeButton;
    /**
     * Distinguishes gallery results from camera results in onActivityResult; both are constant, so
     * they can serve as switch case labels.
     */
    private final int           pickRequestCode = 1;

    private final int captureRequestCode = 2;

    /**
     * True from a successful tap on the send-code button until the timer's onFinish; it blocks a
     * second start and selects the button style.
     */
    private boolean codeCounting = false;   //标记 验证码是否正在倒计时

    /**
     * Read once when countDownTimer is built, because field initializers run in declaration order;
     * changing it later does not change the timer.
     */
    private long countdownMillis = 60 * 1000; //计时总时间
    /**
     * Holds the last picked or captured image so that a successful upload can show it locally.
     */
    private Bitmap avatarBitmap;

    /**
     * A single timer that ticks once a second. It is shared across every phone dialog, so
     * reopening the dialog during a countdown does not restart it.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(countdownMillis, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59,400 ms remaining shows as 59 with the seconds
            // suffix.
            obtainCodeButton.setText((millisUntilFinished / 1000) + "秒");
        }

        @Override
        public void onFinish() {
            // The flag is cleared first so that updateObtainCodeButton takes its idle branch and
            // restores the label.
            codeCounting = false;
            updateObtainCodeButton();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updateuserinfo);
        // bindViews must run before setListeners, which uses headLayout and mobileText. loadMobile
        // runs last so that its response finds mobileText ready.
        bindViews();
        setListeners();
        loadMobile();
    }

    /**
     * 获取已绑定的手机号码
     */
    private void loadMobile() {
        // Without a signed-in user there are no credentials for the query, so nothing is
        // requested.
        if (AppState.currentUser == null) {
            return;
        }
        // 组装URL
        String uri = ApiUrls.userMobileUrl+ "?memberId=" + AppState.currentUser.getUserId() + "&cer=" + AppState.currentUser.getCryptoCer();
        httpClient.get(uri, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                GetUserMobileModel model = JsonHelper.fromJson(content, GetUserMobileModel.class);
                // Status is compared as the string "1"; an unparseable body or any other status
                // leaves the label unchanged.
                if (model != null && "1".equals(model.getStatus())) {
                    mobileText.setText(model.getData());
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // Shown on start and dismissed in onFinish, which covers both success and failure.
                showProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }
        });
    }

    /**
     * 绑定控件
     */
    private void bindViews() {
        setTitle(R.string.changeUserInfo);
        headLayout = (LinearLayout) findViewById(R.id.ll_headview);
        mobileText = (TextView) findViewById(R.id.et_mobile);
        headImage = (CircleImageView) findViewById(R.id.iv_head);
        // The account name comes from AppState.currentUser, while the avatar and nickname below
        // come from MyApplication.getCurrentUser().
        final TextView countText = (TextView) findViewById(R.id.tv_username);
        nickNameText = (TextView) findViewById(R.id.et_nick_name);
        if (AppState.currentUser == null) {
            countText.setText("");
        } else {
            countText.setText(AppState.currentUser.getMemberName());
        }
        User user= MyApplication.getCurrentUser();
        // The avatar loads only when a user exists and its icon is non-empty; otherwise the
        // layout's default image stays.
        if(user!=null&&!AbStrUtil.isEmpty(user.getIcon())){
            imageLoader.displayImage(user.getIcon(), headImage, defaultImageOptions);
        }
        if(user!=null&&!AbStrUtil.isEmpty(user.getNickName())){
            nickNameText.setText(user.getNickName());
        }
        nickNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap, so earlier input is not kept.
                nickNameDialog = new AlertDialogBuilder(UpdateUserInfoActivity.this).build();
                nickNameDialog.getInputView().setInputType(InputType.TYPE_CLASS_TEXT);
                nickNameDialog.setTitle("设置呢称")
                        .setHint("请输入呢称")
                        .setConfirmButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Validation order: empty input is rejected first, then anything
                                // longer than 10 characters; for example, an 11-character name
                                // fails and a 10-character name passes. On an error the dialog
                                // stays open with focus on the input.
                                if(AbStrUtil.isEmpty(nickNameDialog.getInputView().getText().toString())){
                                    nickNameDialog.getInputView().setError(Html.fromHtml("<font color='#FF0000'>请输入呢称</font>"));
                                    nickNameDialog.getInputView().requestFocus();
                                }else if(nickNameDialog.getInputView().getText().toString().length()<1||nickNameDialog.getInputView().getText().toString().length()>10){
                                    nickNameDialog.getInputView().setError(Html.fromHtml("<font color='#FF0000'>1-10个字符</font>"));
                                    nickNameDialog.getInputView().requestFocus();
                                }else{
                                    // The dialog is not closed here; updateNickName closes it once
                                    // its request finishes.
                                    updateNickName(nickNameDialog.getInputView().getText().toString());
                                }


                            }
                        },false)
                        .setNegativeButton("取消",null)
                        .show();
            }
        });
    }

    /**
     * 设置头像、退出登录、保存和手机号码的点击事件
     */
    private void setListeners() {
        // The avatar row, the exit button and the mobile label all go to this activity's onClick.
        // The save action only finishes the activity, because each change is sent to the server as
        // soon as it is made.
        headLayout.setOnClickListener(this);
        findViewById(R.id.exit).setOnClickListener(this);
        setRightTextAction("保存",new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mobileText.setOnClickListener(this);
    }

    /**
     * Shared by the avatar and mobile flows. Null arguments become empty strings, so every key is
     * always posted, and a non-empty avatarUrl selects the avatar branch on success.
     */
    private void updateUserInfo(final String avatarUrl, String mobile,String code) {

        String iconUrl=AbStrUtil.isEmpty(avatarUrl)?"":avatarUrl;
        mobile=AbStrUtil.isEmpty(mobile)?"":mobile;

        code=AbStrUtil.isEmpty(code)?"":code;

        if (AppState.currentUser == null) {
            return;
        }

        String url = ApiUrls.updateUserInfoUrl;

        AbRequestParams params = new AbRequestParams();
        params.put("mobile", mobile);
        params.put("source", AppConfig.platformName);
        params.put("serial", LoginChecker.getDeviceId(this));
        params.put("node", AppState.currentUser.getNode());
        params.put("cer", AppState.currentUser.getCryptoCer());
        params.put("memberId", String.valueOf(AppState.currentUser.getUserId()));
        params.put("icon",iconUrl);
        params.put("code", code);

        // Final copy of the icon value, captured by the listener below.
        final String icon = iconUrl;

        httpClient.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                LoginResult result = JsonHelper.fromJson(content, LoginResult.class);
                // Here status is an int, unlike the string status checked in loadMobile.
                if (result != null && result.getStatus() == 1) {
                    if (AppState.currentUser != null) {
                        // Stores whichever icon value was posted; on the mobile path that is the
                        // empty string.
                        AppState.currentUser.setIcon(icon);
                    }
                    // Tells EventBus subscribers that the signed-in user's data changed.
                    EventBus.getDefault().post(new LoginEvent(true));
                    // Dismissed explicitly on both branches because this listener overrides
                    // neither onStart nor onFinish.
                    dismissProgressDialog();
                    if(!AbStrUtil.isEmpty(avatarUrl)){
                        ToastUtil.show(UpdateUserInfoActivity.this, "上传头像成功", Toast.LENGTH_SHORT);
                        if (avatarBitmap != null) {
                            // The view shows the bitmap that was just uploaded instead of loading
                            // it from the new URL.
                            imageLoader.displayImage("", headImage, defaultImageOptions);
                            headImage.setImageBitmap(avatarBitmap);
                        }
                    }else{
                        ToastUtil.show(UpdateUserInfoActivity.this, R.string.changeUserInfoSuccess, Toast.LENGTH_SHORT);
                        // The label is refreshed from MyApplication.getCurrentUser(), not from the
                        // number just submitted, so it changes only if that object already holds a
                        // mobile number.
                        if (!AbStrUtil.isEmpty(MyApplication.getCurrentUser().getMobile())) {
                            mobileText.setText(MyApplication.getCurrentUser().getMobile());
                        }
                    }
                } else {
                    dismissProgressDialog();
                    ToastUtil.show(UpdateUserInfoActivity.this, "修改资料失败", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Dispatches clicks from this activity's views and from the phone dialog's send-code
        // button.
        int id = v.getId();
        if (id == R.id.iv_head) {
            showAvatarPicker();
        } else if (id == R.id.ll_headview) {
            showAvatarPicker();
        } else if (id == R.id.tv_obtain_code) {
            // Shows an error only when no countdown is running and the trimmed number is empty, or
            // is non-empty but fails isMobileNo. During a countdown neither branch runs, so the
            // tap is ignored.
            if ((AbStrUtil.isEmpty(phoneEdit.getText().toString().trim())&&!codeCounting)||(!phoneEdit.getText().toString().equals("")&&!AbStrUtil.isMobileNo(phoneEdit.getText().toString().trim())&&!codeCounting)) {
                phoneEdit.setError(Html.fromHtml("<font color='#FF0000'>"+getResources().getString(R.string.registermobile)+"</font>"));
                phoneEdit.requestFocus();
            } else if (!codeCounting) {
                // The flag is set and the button restyled before the request, so taps during the
                // network call are ignored. The countdown runs whatever the request returns.
                codeCounting = true;
                updateObtainCodeButton();
                countDownTimer.start();
                requestVerifyCode(phoneEdit.getText().toString());
            }
        } else if (id == R.id.exit) {
            new AlertDialogBuilder(UpdateUserInfoActivity.this).build()
                    .setTitle(getResources().getString(R.string.loginoutdialog_title))
                    .setMessage(getResources().getString(R.string.loginoutdialog_msg))
                    .setPositiveButton(getResources().getString(R.string.logindialog_sure), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppState.currentUser != null) {
                                // Copies isExpert into AppState.isNotified while the user object
                                // still exists, before it is cleared below.
                                AppState.isNotified = AppState.currentUser.isExpert();
                            }
                            // 退出后置空用户
                            EMClient.getInstance().logout(true);
                            // Both global user holders are cleared so that neither source still
                            // returns the signed-out user; LoginEvent(false) then announces the
                            // sign-out.
                            AppState.currentUser = null;
                            MyApplication.setCurrentUser(null);
                            EventBus.getDefault().post(new LoginEvent(false));
                            finish();
                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.logindialog_cancel), null)
                    .show();
        } else if (id == R.id.et_mobile) {
            showBindPhoneDialog();
        }
    }

    /**
     * 显示输入手机号码dialog
     */
    private void showBindPhoneDialog() {
        // New views on every call; the fields are repointed at them.
        View view= getLayoutInflater().inflate(R.layout.dialog_phone,null);
        phoneEdit= (EditText) view.findViewById(R.id.et_phone);
        codeEdit= (EditText) view.findViewById(R.id.et_code);
        obtainCodeButton= (TextView) view.findViewById(R.id.tv_obtain_code);
        // Matches the button to the current codeCounting. If a countdown is running, it turns grey
        // and its label updates on the next tick.
        updateObtainCodeButton();
        obtainCodeButton.setOnClickListener(this);
        phoneDialog = new AlertDialogBuilder(UpdateUserInfoActivity.this);
        phoneDialog.build()
                .setTitle("为了你的账号安全和方便找回密码，请绑定手机号码");
        phoneDialog.setCanceledOnTouchOutside(true);
        phoneDialog.setConfirmButtonAlt("确定绑定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same mobile check as the send-code button, without the countdown
                        // condition.
                        if (AbStrUtil.isEmpty(phoneEdit.getText().toString().trim())||(!phoneEdit.getText().toString().equals("")&&!AbStrUtil.isMobileNo(phoneEdit.getText().toString().trim()))) {
                            phoneEdit.setError(Html.fromHtml("<font color='#FF0000'>"+getResources().getString(R.string.registermobile)+"</font>"));
                            phoneEdit.requestFocus();
                        } else if (AbStrUtil.isEmpty(codeEdit.getText().toString().trim())) {
                            codeEdit.setError(Html.fromHtml("<font color='#FF0000'>请输入验证码</font>"));
                            codeEdit.requestFocus();
                        } else {
                            // Shown here because updateUserInfo's listener has no onStart; its
                            // onSuccess dismisses it.
                            showProgressDialog();
                            updateUserInfo(null,phoneEdit.getText().toString(),codeEdit.getText().toString());
                            // The dialog closes as soon as the request is sent, before the result
                            // is known.
                            phoneDialog.dismiss();
                        }
                    }
                },false)
                .setPositiveButton("取消", null)
                .setView(view)
                .setCancelable(false)
                .show();
    }

    /**
     * Idle state shows the active style and label; counting state switches to grey and leaves the
     * label to onTick.
     */
    private void updateObtainCodeButton() {
        if (!codeCounting) {
            obtainCodeButton.setBackgroundResource(R.drawable.registr_bt);
            obtainCodeButton.setTextColor(getResources().getColor(R.color.white));
            obtainCodeButton.setText("获取验证码");
        } else {
            obtainCodeButton.setBackgroundResource(R.drawable.gray_solid);
            obtainCodeButton.setTextColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * 显示选择头像对话框
     */
    private void showAvatarPicker() {
        // Two items, gallery and camera; the click position is not used.
        ActionSheet actionSheet = new ActionSheet(this).builder();
        actionSheet.addSheetItem("从相册里获取",
                ActionSheet.ActionSheetColor.Blue,
                new ActionSheet.SheetItemListener() {
                    @Override
                    public void onItemClick(int position) {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_PICK);
                        // The gallery returns the chosen image's URI in data.getData().
                        startActivityForResult(intent, pickRequestCode);
                    }
                }).addSheetItem(
                "拍照", ActionSheet.ActionSheetColor.Blue,
                new ActionSheet.SheetItemListener() {
                    @Override
                    public void onItemClick(int position) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // Without an output URI the camera returns a small bitmap under the "data"
                        // extra, which onActivityResult reads.
                        startActivityForResult(intent, captureRequestCode);
                    }
                }
        ).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored and nothing is uploaded.
        if (resultCode == RESULT_OK) {
            // Stays null if the bitmap cannot be read or saved; uploadAvatar then shows a failure
            // toast.
            String path = null;
            switch (requestCode) {
                case pickRequestCode:
                    Uri uri = data.getData();
                    try {
                        avatarBitmap = MediaStore.Images.Media.getBitmap(
                                getContentResolver(), uri);
                        if (avatarBitmap != null) {
                            File file = ImageFileUtils.saveBitmap(avatarBitmap,
                                    ImageFileUtils.cacheDir, "avatar");
                            path = file.getAbsolutePath();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case captureRequestCode:
                    Bundle extras = data.getExtras();
                    avatarBitmap = (Bitmap) extras.get("data");
                    if (avatarBitmap != null) {
                        File file = ImageFileUtils.saveBitmap(avatarBitmap,
                                ImageFileUtils.cacheDir, "avatar");
                        path = file.getAbsolutePath();
                    }
                    break;
                default:break;
            }
            // Runs for every OK result, including unknown request codes, where path stays null.
            uploadAvatar(path);
        }
    }

    /**
     * 上传头像
     */
    public void uploadAvatar(String path) {
        // A null or empty path stops here with a toast, before any request is made.
        if (AbStrUtil.isEmpty(path)) {
            ToastUtil.show(this, "获取图片失败", Toast.LENGTH_LONG);
            return;
        }
        String url = "http://images.upload.example/imgserver/UploadImg";     //上传图片接口
        AbRequestParams params = new AbRequestParams();
        File file = new File(path);
        // The extension keeps its dot; for example, a path ending in avatar.png gives ".png".
        String ext = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("."));
        params.put("ext", ext);
        params.put("fileTypeName", "haobotongimg");
        try {
            // The MIME type comes from a connection opened on the file URL; if that throws, the
            // parameter is left out.
            params.put("miniType", file.toURL().openConnection().getContentType());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A fixed 60 by 60 size and upload type "1" are sent as server parameters.
        params.put("width", "60");
        params.put("height", "60");
        params.put("fileUploadType", "1");

        String type = null;
        // Maps the detected type to a MIME type: "JPEG" gives image/jpeg, "PNG" or "png" gives
        // image/png, and anything else leaves type null.
        String fileType = ImageFileUtils.getImageType(file.getAbsolutePath());
        switch (fileType) {
            case "JPEG":
                type = "image/jpeg";
                break;
            case "PNG":
            case "png":
                type = "image/png";
                break;
        }
        params.put("Filedata", file, type);

        // The 60-second timeout is set on the activity's httpClient, so it also applies to every
        // later request made through it.
        httpClient.setTimeout(60000);
        httpClient.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Update update = JsonHelper.fromJson(content, Update.class);
                if (update == null) {
                    ToastUtil.show(UpdateUserInfoActivity.this, "上传头像失败", Toast.LENGTH_LONG);
                } else if (update.getCode() == 1) {
                    // Second step: the URL returned by the image server is saved to the profile,
                    // with null mobile and code.
                    updateUserInfo(update.getImgUrl(),null, null);
                } else {
                    ToastUtil.show(UpdateUserInfoActivity.this, update.getMessage(), Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }
        });
    }

    /**
     * 请求验证码
     * @param mobile 要接收验证码的手机号
     */
    private void requestVerifyCode(String mobile) {
        // The mobile number is appended to the query with fixed way, verifyType and key values.
        String url = ApiUrls.verifyCodeUrl + "?mobile=" + mobile + "&way=bst&verifyType=1&key=1";
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Update update = JsonHelper.fromJson(content, Update.class);
                // An unparseable body gives a generic failure toast, code 1 confirms the code was
                // sent, and any other code shows the server's message.
                if (update == null) {
                    ToastUtil.show(UpdateUserInfoActivity.this, "获取失败", Toast.LENGTH_SHORT);
                } else if (update.getCode() == 1) {
                    ToastUtil.show(UpdateUserInfoActivity.this, "已发送验证码请注意查收", Toast.LENGTH_SHORT);
                } else {
                    ToastUtil.show(UpdateUserInfoActivity.this, update.getMessage(), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                // Only this listener reports a network failure with a toast; the countdown keeps
                // running.
                ToastUtil.show(UpdateUserInfoActivity.this, "获取失败", Toast.LENGTH_SHORT);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }
        });
    }

    /**
     * Posts the nickname with the same credential parameters as updateUserInfo, but to the V5
     * endpoint.
     */
    private void updateNickName(final String nickName) {
        if (AppState.currentUser == null) {
            return;
        }

        String url = ApiUrls.updateUserInfoV5Url;

        AbRequestParams params = new AbRequestParams();
        params.put("nickName", nickName);
        params.put("source", AppConfig.platformName);
        params.put("serial", LoginChecker.getDeviceId(this));
        params.put("node", AppState.currentUser.getNode());
        params.put("cer", AppState.currentUser.getCryptoCer());
        params.put("memberId", String.valueOf(AppState.currentUser.getUserId()));

        httpClient.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                LoginResult result = JsonHelper.fromJson(content, LoginResult.class);
                if (result != null && result.getStatus() == 1) {
                    if (AppState.currentUser != null) {
                        // The local copy changes only after the server confirms status 1.
                        AppState.currentUser.setNickName(nickName);
                    }
                    EventBus.getDefault().post(new LoginEvent(true));
                    ToastUtil.show(UpdateUserInfoActivity.this, "添加呢称成功", Toast.LENGTH_SHORT);
                    // The label is read back from AppState.currentUser after the update.
                    nickNameText.setText(AppState.currentUser.getNickName());
                } else {
                    ToastUtil.show(UpdateUserInfoActivity.this, "添加呢称失败", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
                // Closed in onFinish, so the dialog goes away after success or failure, but only
                // once the request completes.
                if(nickNameDialog!=null){
                    nickNameDialog.dismiss();
                }
            }
        });
    }

}
