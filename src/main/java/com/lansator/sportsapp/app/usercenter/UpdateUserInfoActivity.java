/*
 * Profile screen for the logged-in member: it shows the name and avatar, replaces the avatar,
 * binds a phone number with an SMS code, saves changes and offers logout. onCreate wires the views
 * and listeners, then requests the current profile for UserInfoResponseHandler. A new avatar comes
 * back through onActivityResult and is saved as a file, then goes to uploadAvatar and
 * AvatarUploadResponseHandler. Phone binding shares state across the dialog, onClick and the
 * timer: codeSent and a one-minute VerifyCountDownTimer keep the code button from sending twice.
 */
package com.lansator.sportsapp.app.usercenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ab.http.AbRequestParams;
import com.ab.util.AbStrUtil;
import com.lansator.R;
import com.lansator.sportsapp.app.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConstants;
import com.lansator.sportsapp.core.AppUtils;
import com.lansator.sportsapp.core.ImageUtils;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ToastUtils;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.widget.AlertDialogBuilder;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.actionsheet.ActionSheetBuilder;

import java.io.File;
import java.io.IOException;

public class UpdateUserInfoActivity extends AbstractActivity implements View.OnClickListener
{
  TextView         tvMobile;

  CircleImageView  ivHead;

  Bitmap           avatarBitmap;

  /**
   * These stay null until showPhoneDialog inflates the dialog. Each call rebinds them to a fresh
   * dialog view, and the tv_obtain_code branch of onClick relies on that.
   */
  EditText           etPhone, etCode;

  AlertDialogBuilder phoneDialog;

  TextView         btnObtainCode;

  private final int REQUEST_GALLERY = 1;

  private final int REQUEST_CAMERA = 2;

  /**
   * Set to true when a code request goes out. While it is true, the code button is drawn gray and
   * further taps send nothing.
   */
  boolean codeSent = false;

  private long     countDownMillis = 1000 * 60;

  /**
   * The timer is built during field initialization from countDownMillis, which must stay declared
   * above it; if moved below, it would still hold 0 here. 60,000 ms with 1,000 ms steps gives one
   * tick per second for a minute.
   */
  private CountDownTimer countDownTimer = new VerifyCountDownTimer(this, countDownMillis, 1000);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_updateuserinfo);
    initViews();
    bindListeners();
    loadUserInfo();
  }

  private void loadUserInfo() {
    // Sends the user id and the crypto certificate in the query string, so UserSession.currentUser
    // must be set.
    String url = ApiUrls.USER_INFO_URL + "?memberId=" + UserSession.currentUser.getUserId() + "&cer=" + UserSession
            .currentUser.getCryptoCer();
    httpUtil.get(url, new UserInfoResponseHandler(this));
  }

  private void initViews() {
    setTitle(R.string.changeUserInfo);
    tvMobile = (TextView) findViewById(R.id.et_mobile);
    ivHead = (CircleImageView) findViewById(R.id.iv_head);
    TextView tvUsername = (TextView) findViewById(R.id.tv_username);
    tvUsername.setText(UserSession.currentUser.getMemberName());
    // Whether to load an image is decided from MyApplication.getUser(), but the image shown comes
    // from UserSession.currentUser.
    User user = MyApplication.getUser();
    if (user != null && !AbStrUtil.isEmpty(user.getIcon())) {
      imageLoader.displayImage(UserSession.currentUser.getIcon(), ivHead, imageOptions);
    }
  }

  private void bindListeners() {
    ivHead.setOnClickListener(this);
    findViewById(R.id.exit).setOnClickListener(this);
    setRightText("保存", new SaveInfoClickListener(this));
    tvMobile.setOnClickListener(this);
  }

  /**
   * Blank or null arguments become empty strings, so every parameter is always posted. The
   * response handler still gets the original headImgUrl, which may be null. For example,
   * updateUserInfo(null, m, c) posts icon "" with mobile m and code c.
   */
  private void updateUserInfo(String headImgUrl, String mobile, String registerCode) {
    String icon = headImgUrl;
    if (AbStrUtil.isEmpty(icon)) {
      icon = "";
    }
    if (AbStrUtil.isEmpty(mobile)) {
      mobile = "";
    }
    if (AbStrUtil.isEmpty(registerCode)) {
      registerCode = "";
    }
    String updateUrl = ApiUrls.UPDATE_USER_INFO_URL;
    AbRequestParams params = new AbRequestParams();
    params.put("mobile", mobile);
    params.put("source", AppConstants.SOURCE);
    params.put("serial", AppUtils.getSerial(this));
    params.put("node", UserSession.currentUser.getNode());
    params.put("cer", UserSession.currentUser.getCryptoCer());
    params.put("memberId", String.valueOf(UserSession.currentUser.getUserId()));
    params.put("icon", icon);
    params.put("code", registerCode);
    httpUtil.post(updateUrl, params, new UpdateInfoResponseHandler(this, headImgUrl));
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_head:
        showPickImageDialog();
        break;
      case R.id.et_mobile:
        showPhoneDialog();
        break;
      case R.id.exit:
        new AlertDialogBuilder(UpdateUserInfoActivity.this).builder().setTitle(getResources().getString(R
            .string
            .loginoutdialog_title))
            .setMessage(getResources().getString(R.string.loginoutdialog_msg))
            .setLeftButton(getResources().getString(R.string.logindialog_sure),
                new LogoutConfirmListener(this))
            .setRightButton(getResources().getString(R.string.logindialog_cancel), null).show();
        break;
      case R.id.tv_obtain_code:
        // This reduces to: not yet sent, and either the trimmed phone is empty or the phone is not
        // a valid mobile number. So "   " and "12345" both show the error. Once codeSent is true
        // the test fails, and the else branch also does nothing, so taps are ignored.
        if ((AbStrUtil.isEmpty(etPhone.getText().toString().trim()) && !codeSent) || (!etPhone
            .getText().toString().equals("") && !AbStrUtil.isMobileNo(etPhone.getText().toString
            ().trim()) && !codeSent)) {
          etPhone.setError(Html.fromHtml("<font color='#FF0000'>" + getResources().getString(R
              .string.registermobile)
              + "</font>"));
          etPhone.requestFocus();
        } else {
          if (!codeSent) {
            // The flag is set before the request goes out, so a second tap on the UI thread cannot
            // send a second code.
            codeSent = true;
            refreshCodeButton();
            countDownTimer.start();
            requestVerifyCode(etPhone.getText().toString());
          }
        }
        break;
      default:
        break;
    }
  }

  /**
   * A new dialog view is inflated on every call. refreshCodeButton runs before show so the new
   * button matches codeSent, e.g. gray if a code was already requested.
   */
  private void showPhoneDialog() {
    View dialogView = getLayoutInflater().inflate(R.layout.dialog_phone, null);
    etPhone = (EditText) dialogView.findViewById(R.id.et_phone);
    etCode = (EditText) dialogView.findViewById(R.id.et_code);
    btnObtainCode = (TextView) dialogView.findViewById(R.id.tv_obtain_code);
    refreshCodeButton();
    btnObtainCode.setOnClickListener(this);
    phoneDialog = new AlertDialogBuilder(this);
    phoneDialog.builder().setTitle("为了你的账号安全和方便找回密码，请绑定手机号码");
    phoneDialog.setCustomMode(true);
    // The dialog is not cancelable, so it closes only through its own buttons.
    phoneDialog.setConfirmButton("确定绑定", new BindPhoneConfirmListener(this), false).setLeftButton("取消", null).setView
        (dialogView).setCancelable
        (false).show();
  }

  /**
   * The available state sets the colors and the label; the sent state changes only the colors and
   * leaves the label as it is.
   */
  final void refreshCodeButton() {
    if (!codeSent) {
      btnObtainCode.setBackgroundResource(R.drawable.green_solid);
      btnObtainCode.setTextColor(getResources().getColor(R.color.white));
      btnObtainCode.setText("获取验证码");
    } else {
      btnObtainCode.setBackgroundResource(R.drawable.gray_solid);
      btnObtainCode.setTextColor(getResources().getColor(R.color.black));
    }
  }

  private void showPickImageDialog() {
    new ActionSheetBuilder(this).builder()
            .addSheetItem("从相册里获取", ActionSheetBuilder.SheetColor.Blue, new GalleryClickListener(this))
            .addSheetItem("拍照", ActionSheetBuilder.SheetColor.Blue, new CameraClickListener(this)).show();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only RESULT_OK is handled. imgUrl stays null when no bitmap is obtained or for any other
    // request code, and uploadAvatar then shows the failure toast.
    if (resultCode == RESULT_OK) {
      String imgUrl = null;
      switch (requestCode) {
        case REQUEST_GALLERY:
          // Gallery results carry a content URI; the full bitmap is read and saved as "avatar" in
          // ImageUtils.IMAGE_DIR.
          Uri galleryUri = data.getData();
          try {
            avatarBitmap =
                MediaStore.Images.Media.getBitmap(this.getContentResolver(), galleryUri);
            imgUrl = avatarBitmap != null ? ImageUtils.saveBitmap(avatarBitmap, ImageUtils.IMAGE_DIR, "avatar")
                .getAbsolutePath() : null;
          } catch (IOException e) {
            e.printStackTrace();
          }
          break;
        case REQUEST_CAMERA:
          Bundle bd = data.getExtras();
          // Camera results carry the bitmap itself under the "data" extra.
          avatarBitmap = (Bitmap) bd.get("data");
          if (avatarBitmap != null) {
            imgUrl =
                ImageUtils.saveBitmap(avatarBitmap, ImageUtils.IMAGE_DIR, "avatar").getAbsolutePath();
          }
          break;
      }
      uploadAvatar(imgUrl);
    }

  }

  /**
   * The path must contain a dot, because ext is everything from the last '.'. So ".../avatar.jpg"
   * gives ".jpg", while with no dot lastIndexOf returns -1 and substring throws.
   */
  public void uploadAvatar(String avatarFilePath) {
    if (AbStrUtil.isEmpty(avatarFilePath)) {
      ToastUtils.show(this, "获取图片失败", 1);
    } else {
      AbRequestParams params = new AbRequestParams();
      File avatarFile = new File(avatarFilePath);
      params.put("ext", avatarFile.getAbsolutePath().substring(avatarFile.getAbsolutePath()
          .lastIndexOf(".")));
      params.put("fileTypeName", "haobotongimg");
      try {
        // URLConnection guesses the MIME type from the file URL; on IOException the parameter is
        // left out.
        params.put("miniType", avatarFile.toURL().openConnection().getContentType());
      } catch (IOException e) {
        e.printStackTrace();
      }
      params.put("width", "60");
      params.put("height", "60");
      params.put("fileUploadType", "1");
      String contentType = null;
      String fileType = ImageUtils.getImageType(avatarFile.getAbsolutePath());
      // A switch on a String throws NullPointerException if getImageType returns null. Any type
      // other than JPEG, PNG or png leaves contentType null.
      switch (fileType) {
        case "JPEG":
          contentType = "image/jpeg";
          break;
        case "PNG":
        case "png":
          contentType = "image/png";
          break;
      }
      params.put("Filedata", avatarFile, contentType);
      // The timeout is raised on the activity's httpUtil and not restored, so later requests
      // through it also wait up to 60 s.
      httpUtil.setTimeout(60 * 1000);
      httpUtil.post("http://img.example/imgserver/UploadImg", params, new
              AvatarUploadResponseHandler(UpdateUserInfoActivity.this));
    }
  }

  private void requestVerifyCode(String mobile) {
    String url = ApiUrls.VERIFY_CODE_URL + "?mobile=" + mobile + "&way=bst" + "&verifyType=1&key=" + 1;
    httpUtil.get(url, new VerifyCodeResponseHandler(this));
  }
}
