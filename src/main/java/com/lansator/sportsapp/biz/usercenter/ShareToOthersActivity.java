/*
 * Lets a user share an invitation message through Sina Weibo, WeChat moments or SMS. On creation
 * it builds a fixed message prefix and, for a logged-in user, requests an invitation code. The
 * server reply fills inviteCode and the code's text view. Each share click appends whatever
 * inviteCode holds at that moment, so sharing before the reply arrives, or with no user, sends the
 * prefix alone.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.JsonParser;
import com.lansator.sportsapp.core.ShareHelper;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.InvitationCode;

public class ShareToOthersActivity extends AbstractActivity implements View.OnClickListener {
	private static final String TAG = "ShareToOthersActivity";
	/**
	 * Created in initShareContent; used by the Weibo and WeChat click paths.
	 */
	ShareHelper shareHelper;
	
	private RelativeLayout sinaWeiboLayout;
	private RelativeLayout smsLayout;
	private RelativeLayout wechatLayout;
	
	private TextView invitationCodeText;
	
	private com.umeng.a.b.b_2 socialController;
	
	private InvitationCode invitationCode;
	
	/**
	 * Built once in initShareContent; it ends with the invitation code label, so the code can be
	 * appended directly.
	 */
	private String shareContent = null;
	/**
	 * Stays null until a reply with status 1 arrives; onClick treats null as empty.
	 */
	private String inviteCode = null;
	private String shareUrl ="http://app.example/h.aspx";
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        initViews();
        initShareContent();
        initListeners();
    }
	
	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart(TAG);
		com.umeng.analytics.MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd(TAG);
		com.umeng.analytics.MobclickAgent.onPause(this);
	}
	
	private void initViews() {
		setTitle(R.string.earngold_invite_title);
		
		sinaWeiboLayout = (RelativeLayout) findViewById(R.id.share_sinaweibo_rel);
		smsLayout = (RelativeLayout) findViewById(R.id.share_sms_rel);
		wechatLayout = (RelativeLayout) findViewById(R.id.share_wechat_rel);
		
		invitationCodeText = (TextView) findViewById(R.id.invitationcode_txt);
	}
	
	/**
	 * 初始化分享内容
	 */
	private void initShareContent() {
		shareHelper = new ShareHelper(this);
		// The request is asynchronous, so shareContent is built right away without waiting; the
		// two do not depend on each other.
		requestInvitationCode();
		shareContent=getResources().getString(R.string.share_content)+"链接地址:"+shareUrl+"，邀请码:";
	}
	
	private void initListeners() {
		sinaWeiboLayout.setOnClickListener(this);
		smsLayout.setOnClickListener(this);
		wechatLayout.setOnClickListener(this);
	}
	
	/**
	 * 请求邀请码
	 */
	private void requestInvitationCode() {
		// Without a logged-in user no request is made, and the code view keeps its layout text.
		if (AppState.currentUser != null) {
			String url=ApiUrls.invitationCodeUrl;
			AbRequestParams httpParams=new AbRequestParams();
			httpParams.put("memberId", String.valueOf(AppState.getMemberId()));
			httpParams.put("cer", AppState.currentUser.getCryptoCer());
			httpParams.put("source", AppConfig.appName);
			httpParams.put("serial", LoginChecker.getDeviceId(this));
			
			httpClient.post(url, httpParams, new AbStringHttpResponseListener() {

				@Override
				public void onSuccess(int statusCode, String content) {
					super.onSuccess(statusCode, content);
					invitationCode=JsonParser.fromJson(content, InvitationCode.class);
					// Status 1 means the code is in data; any other status shows the server's
					// message as a toast, and a null parse is ignored silently.
					if(invitationCode!=null&&invitationCode.getStatus()==1){
						inviteCode=invitationCode.getData();
						invitationCodeText.setText(inviteCode);
					}else if(invitationCode!=null)
						ToastUtil.show(ShareToOthersActivity.this, invitationCode.getMsg(), Toast.LENGTH_SHORT);
				}

				@Override
				public void onFailure(int statusCode, String content, Throwable error) {
					super.onFailure(statusCode, content, error);
				}

			});
		}
	}
	
	@Override
	public void onClick(View view) {
		
		// For a code ABC, the message is the share_content string, the link label and URL, the
		// code label, then ABC.
		String msg=shareContent+(inviteCode!=null?inviteCode:"");
		
		switch (view.getId()) {
		case R.id.share_sinaweibo_rel:
			// Both social shares use the same fixed title and empty strings for the last two
			// arguments.
			shareHelper.share(com.umeng.socialize.bean.SHARE_MEDIA.SINA, "好波通", msg, "","");
			break;
		case R.id.share_sms_rel:
			sendSms(msg);
			break;
		case R.id.share_wechat_rel:
			shareHelper.share(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN_CIRCLE, "好波通", msg, "","");
			break;

		default:
			break;
		}
	}
	
	private void sendSms(String msg) {
		// smsto: with no number opens messaging with no recipient; the text is prefilled through
		// the sms_body extra.
		Uri uri = Uri.parse("smsto:");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		intent.putExtra("sms_body", msg);
		intent.setType("vnd.android-dir/mms-sms");
		startActivity(intent);
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only forwards to the superclass; this screen handles no results itself.
		super.onActivityResult(requestCode, resultCode, data);
	}
}
