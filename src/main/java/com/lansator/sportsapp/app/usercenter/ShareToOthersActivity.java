/*
 * Invite screen that fetches the member's invitation code and shares a fixed text plus that code.
 * The text goes to Sina Weibo or WeChat Moments through the Umeng social SDK, or to the SMS app.
 * onCreate binds the three share rows, then initShare gets the Umeng service, sends the code
 * request to ShareInfoResponseHandler and builds the text prefix, and then the click listeners are
 * attached. onClick joins the prefix and inviteCode at click time and routes by the id of the
 * tapped row. onActivityResult passes SSO login results back to the matching Umeng handler.
 */
package com.lansator.sportsapp.app.usercenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.http.AbRequestParams;
import com.lansator.R;
import com.lansator.sportsapp.app.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConstants;
import com.lansator.sportsapp.core.AppUtils;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.InvitationCode;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;

/**
 * 邀请好友
 */
public class ShareToOthersActivity extends AbstractActivity implements View.OnClickListener
{
  private static final String TAG = "ShareToOthersActivity";

  private RelativeLayout             shareSinaLayout;

  private RelativeLayout             shareSmsLayout;

  private RelativeLayout             shareWechatLayout;

  TextView                   invitationCodeText;

  InvitationCode             invitationCode;

  private UMSocialService    shareController;

  private String             shareText = null;

  /**
   * This field is package-visible and no method here assigns it. onClick appends its current
   * value, and while it is null, Java string concatenation appends the text "null".
   */
  String inviteCode = null;

  private String             shareUrl  = "http://share.example/h.aspx";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_share);
    initViews();
    initShare();
    bindClickListeners();
  }

  @Override
  public void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("ShareToOthersActivity");
    MobclickAgent.onResume(this);
  }

  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("ShareToOthersActivity");
    MobclickAgent.onPause(this);
  }

  private void initViews() {
    setTitle(R.string.earngold_invite_title);
    shareSinaLayout = (RelativeLayout) findViewById(R.id.share_sinaweibo_rel);
    shareSmsLayout = (RelativeLayout) findViewById(R.id.share_sms_rel);
    shareWechatLayout = (RelativeLayout) findViewById(R.id.share_wechat_rel);
    invitationCodeText = (TextView) findViewById(R.id.invitationcode_txt);
  }

  private void initShare() {
    // The descriptor string picks the Umeng service instance registered under that name.
    shareController = UMServiceFactory.getUMSocialService("com.umeng.share");
    loadInvitationCode();
    // Built once, it ends with the invite-code label, so onClick only has to append inviteCode.
    shareText =
        getResources().getString(R.string.share_content) + "链接地址:" + shareUrl + "，邀请码:";

  }

  private void bindClickListeners() {
    shareSinaLayout.setOnClickListener(this);
    shareSmsLayout.setOnClickListener(this);
    shareWechatLayout.setOnClickListener(this);
  }

  private void loadInvitationCode() {
    String url = ApiUrls.INVITATION_CODE_URL;
    AbRequestParams params = new AbRequestParams();
    // Reads UserSession.currentUser directly, so this screen needs a logged-in member; with no
    // current user this line fails.
    params.put("memberId", String.valueOf(UserSession.getMemberId()));
    params.put("cer", UserSession.currentUser.getCryptoCer());
    params.put("source", AppConstants.SOURCE);
    params.put("serial", AppUtils.getSerial(ShareToOthersActivity.this));
    httpUtil.post(url, params, new ShareInfoResponseHandler(this));
  }

  @Override
  public void onClick(View view) {
    // The text is built at click time, so a code that arrived after onCreate is included.
    String text = shareText + inviteCode;
    switch (view.getId()) {
      case R.id.share_sinaweibo_rel:
        shareToSina(text);
        break;
      case R.id.share_sms_rel:
        shareBySms(text);
        break;
      case R.id.share_wechat_rel:
        shareToWechat(text);
        break;
      default:
        break;
    }
  }

  private void shareToSina(String shareText) {
    // The Sina SSO handler is installed before posting; the login result returns through
    // onActivityResult, which hands it back to this handler.
    shareController.getConfig().setSsoHandler(new SinaSsoHandler());
    shareController.setShareContent(shareText);
    shareController
        .postShare(ShareToOthersActivity.this, SHARE_MEDIA.SINA, new SinaShareListener(this));
  }

  private void shareToWechat(String shareText) {
    // Registers both a chat handler and a Moments handler (setToCircle), while the post below
    // targets WEIXIN_CIRCLE.
    UMWXHandler wxHandler = new UMWXHandler(ShareToOthersActivity.this, AppConstants.WX_APP_ID, AppConstants
        .WX_APP_SECRET);
    wxHandler.addToSocialSDK();
    UMWXHandler wxCircleHandler = new UMWXHandler(this, AppConstants.WX_APP_ID, AppConstants.WX_APP_SECRET);
    wxCircleHandler.setToCircle(true);
    wxCircleHandler.addToSocialSDK();
    shareController.setShareContent(shareText);
    shareController
        .postShare(ShareToOthersActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, new WechatShareListener
            (this));
  }

  private void shareBySms(String shareText) {
    Uri smsToUri = Uri.parse("smsto:");
    Intent intent = new Intent(android.content.Intent.ACTION_VIEW, smsToUri);
    intent.putExtra("sms_body", shareText);
    // setType clears the data URI given to the constructor. The intent is therefore matched by
    // ACTION_VIEW and the mms-sms MIME type, and the messaging app takes the text from the
    // sms_body extra.
    intent.setType("vnd.android-dir/mms-sms");
    startActivity(intent);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The SSO handler is looked up by request code; results from other activities get null and are
    // ignored.
    UMSsoHandler ssoHandler =
        shareController.getConfig().getSsoHandler
            (requestCode);
    if (ssoHandler != null) {
      ssoHandler.authorizeCallBack(requestCode, resultCode, data);
    }
  }
}
