/*
 * Runs the watch flow for one expert's live item: it checks login, plays straight away when the
 * item is free, already bought or covered by a monthly plan, and otherwise shows a pay dialog.
 * After a purchase, onPaySuccess from PayHelper calls playLive. The shared pendingType records
 * which action started the flow, and playLive branches on it: it either hands a LiveVideBack
 * result to the Callback, or fetches stream details and opens VideoActivity. The expert-info
 * dialog shares currentExpertId and attention with the follow and monthly-plan actions. Only the
 * four-argument constructor sets detailItem, liveId and listener; with the two-argument one they
 * stay null.
 */
package com.lansator.sportsapp.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.util.ArrayMap;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.expertpage.ExpertLiveinfoActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.PayHelper;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.ExpertLiveDetailItem;
import com.lansator.sportsapp.model.LiveCountModel;
import com.lansator.sportsapp.model.evbus.LiveVideBack;
import com.lansator.sportsapp.widget.CircleImageView;
import com.evvevel.play.VideoActivity;

public class ExpertLivePresenter extends PayHelper {
	/**
	 * Source of liveId and all author data read by payForWatch, showExpertInfo and the
	 * LiveVideBack results.
	 */
	private ExpertLiveDetailItem detailItem;
	private AbHttpUtil httpUtil;

	/**
	 * Written by showExpertInfoDialog and showMonthlyDialog, and read by the buy dialog's monthly
	 * button, so it holds whichever expert was shown last.
	 */
	String currentExpertId;

	/**
	 * Action code read by playLive after payment. It is copied from the caller's type, or set to 3
	 * by the expert-info links and to 5 by the monthly dialog. The default 0 leads to the
	 * fetch-and-play branch.
	 */
	int pendingType;

	private String liveId,headImageUrl,expertName;

	/**
	 * Both dialogs are built lazily and set back to null when their buttons close them, so the
	 * next call rebuilds the layout and listeners from scratch.
	 */
	Dialog monthlyDialog,buyDialog;

	/**
	 * Follow state passed to the last showExpertInfoDialog call. The follow request does not
	 * update it, so the next click sends the opposite of that passed value.
	 */
	boolean attention;

	/**
	 * Receives ArrayMap results: a LiveVideBack under "LiveVideBack", or the failed response body
	 * under "error".
	 */
	private Callback listener;

	/**
	 * Intent extra names that playLive puts on the VideoActivity intent. The values, including the
	 * "vedio" spellings, are the actual keys, so changing a value renames the extra.
	 */
	public static final  String  MEDIA_KEY="mediaKey",
								 STREAM_ID="streamId",
								 VIDEO_URL="vedio_url",
								 VIDEO_COUNT="vedioCount",
								 GOOD_COUNT="goodCount",
			                     VIDEO_ID="vedioID",VIDEO_TITLE="vedioTitle",
			                     HEAD="head",
			                     NAME="name",
			                     EXPERT_ID="expertId",
			                     AUTHOR_TYPE="authorType",
			                     LAST_UPDATE="lastUpdate";

	public ExpertLivePresenter(Context context, AbHttpUtil httpUtil, ExpertLiveDetailItem detailItem, Callback listener) {
		super(context);
		this.httpUtil = httpUtil;
		this.detailItem = detailItem;
		// liveId is the item id as text, used as the id query parameter in the view-count requests
		// and as the item id for purchases.
		liveId = String.valueOf(detailItem.getId());
		headImageUrl=detailItem.getAuthor().getHeadImg();
		expertName=detailItem.getAuthor().getExpertName();
		this.listener = listener;
	}

	public ExpertLivePresenter(Context context, AbHttpUtil httpUtil) {
		super(context);
		this.httpUtil=httpUtil;
	}

//    视屏播放
	public void playLive(){
		ArrayMap<String,Object> arrayMap = new ArrayMap<>();
		// Type 2 records a view without waiting for the reply, then passes the item back through
		// the callback. Type 3 only passes it back, and neither of them opens the player here.
		if (pendingType == 2) {
			addPlayStatistic(liveId);
			arrayMap.put("LiveVideBack", new LiveVideBack(2).setDetailItem(detailItem));
			listener.onCallback(arrayMap);
		} else if (pendingType == 3) {
			arrayMap.put("LiveVideBack", new LiveVideBack(3).setDetailItem(detailItem));
			listener.onCallback(arrayMap);
		} else {
			// Every other type asks the view-count endpoint, which also returns the stream
			// details. Example: user 42 with liveId "7" requests addViewCountUrl?memberId=42&id=7.
			String mediaBackUrlUrl = ApiUrls.addViewCountUrl + "?memberId=" +
					AppState.getCurrentUserId() + "&id=" + liveId;
			arrayMap.put("type",3);
			Logger.info("aaa","LiveCountUrl=="+mediaBackUrlUrl);
			httpUtil.get(mediaBackUrlUrl, new AbStringHttpResponseListener() {
				@Override
				public void onSuccess(int statusCode, String content) {
					super.onSuccess(statusCode, content);
					Logger.info("aaa",">>>统计成功"+content);
					LiveCountModel model =  JsonHelper.fromJson(content,LiveCountModel.class);
					// Only status 1 with a data object opens the player; anything else gets a
					// toast with the server message.
					if(model.getStatus() == 1 && model.getData()!=null){
						LiveCountModel.DataEntity data=model.getData();
						int mediaType=data.getMediaType();
						String url=data.getUrl();
						String streamId=data.getFileName();
						int vedioCount=data.getViewCount();
						int goodCount;
						// Without an author the like count is forced to 0, and the head, name and
						// expert-id extras below are null.
						if(data.getAuthor()==null){
							goodCount=0;
						}else{
							goodCount=data.getGoodCount();
						}
						Intent intent = new Intent(context, VideoActivity.class);
						intent.putExtra(MEDIA_KEY, mediaType);
						intent.putExtra(VIDEO_URL, url);
						intent.putExtra(STREAM_ID, streamId);
						intent.putExtra(VIDEO_COUNT, String.valueOf(vedioCount));
						intent.putExtra(GOOD_COUNT, String.valueOf(goodCount));
						intent.putExtra(HEAD, data.getAuthor()==null ? null : data.getAuthor().getHeadImg());
						intent.putExtra(NAME, data.getAuthor()==null ? null : data.getAuthor().getExpertName());
						intent.putExtra(EXPERT_ID, data.getAuthor()==null ? null : String.valueOf(data.getAuthor().getExpertId()));
						intent.putExtra(VIDEO_ID, String.valueOf(data.getId()));
						intent.putExtra(VIDEO_TITLE, String.valueOf(data.getTitle()));
						intent.putExtra(LAST_UPDATE,data.getLastUpdate());
						intent.putExtra(AUTHOR_TYPE, data.getAuthorType());
						Logger.info("aaa",("".equals(url)));
						// Only an exactly empty URL is rejected with the address-error toast; any
						// other value launches the player.
						if(!"".equals(url)){
							context.startActivity(intent);
						}else {
							ToastUtil.makeText(context,"直播地址错误",300).show();
						}
					}else {
						ToastUtil.makeText(context, model.getMsg(), 300);
					}
				}

				@Override
				public void onFailure(int statusCode, String content, Throwable error) {
					super.onFailure(statusCode, content, error);
					ArrayMap<String,Object> arrayMap = new ArrayMap<>();
					arrayMap.put("error",content);
					if(listener!=null) {
						listener.onCallback(arrayMap);
					}
				}

				@Override
				public void onFinish() {

				}
			});
		}
	}

	/**
	 * Pulls every pay flag, price and id from detailItem, so it needs the four-argument
	 * constructor.
	 */
	public ExpertLivePresenter payForWatch(int type){
		return showPayDialog(detailItem.isIsRead(),detailItem.getAuthor().isBuyMonth(),detailItem.isIsFree(),
				type,detailItem.getAuthor().getMonthPrice(),detailItem.getPrice(),detailItem.getAuthorType()
				,String.valueOf(detailItem.getAuthor().getExpertId()));
	}

	/**
	 * Decides how to proceed: free or monthly buys at once, unread shows the buy dialog, already
	 * bought plays directly. It returns this even when the user is not logged in and nothing
	 * happens.
	 */
	private ExpertLivePresenter showPayDialog(boolean IsRead, boolean IsMonth,
										  boolean IsFree,final int type, final String monthprice,String price,final int authorType,final String expertiId){
		// The context is cast to Activity, so this presenter must be built with an Activity.
		if(LoginChecker.ensureLoggedIn((Activity) context)) {
			Logger.info("aaa","用户已经登录");
			// Stored before any purchase starts, because onPaySuccess calls playLive, which
			// branches on it.
			pendingType = type;
			if (IsMonth || IsFree) { // 包月或者免费
				Logger.info("aaa","用户已经包月或者免费");
				// Free or monthly access still goes through purchase with kind "0", like a single
				// buy, just without a confirmation dialog.
				purchase("0", expertiId, String.valueOf(AppState.getCurrentUserId()), liveId);
			} else if (!IsRead) { // 未读 未购买
				// 尚未购买，显示购买框
				Logger.info("aaa","用户需要购买");
				if (buyDialog == null) {
					buyDialog = new Dialog(context, R.style.AlertDialogStyle);
					buyDialog.setContentView(R.layout.dialog_expert);
					// 获取Dialog的窗口对象
					Window dialogWindow = buyDialog.getWindow();
					dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
					WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes(); // 获取窗口的属性
					layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度为铺满屏幕
					layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度为包裹内容
					dialogWindow.setAttributes(layoutParams); //设置窗口的属性
					buyDialog.show();
				} else {
					buyDialog.show();
				}
				Logger.info("aaa","创建dialogLive");
				TextView tv_monthly = (TextView) buyDialog.findViewById(R.id.tv_monthlysubscription);
				Logger.info("aaa","ID是====="+authorType);
				if(authorType==2){
					tv_monthly.setVisibility(View.GONE);
				}else{
					tv_monthly.setVisibility(View.VISIBLE);
				}
				tv_monthly.setVisibility(View.GONE);
				// Listeners are reattached on every call because a reused dialog keeps the views
				// of the earlier call.
				tv_monthly.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(buyDialog!=null){
							buyDialog.dismiss();
							buyDialog=null;
						}
						showMonthlyDialog(monthprice,currentExpertId);
					}
				});
				TextView tv_LiveV = (TextView) buyDialog.findViewById(R.id.tv_liveV);
				TextView tv_surplus = (TextView) buyDialog.findViewById(R.id.tv_surplus);
				// The balance comes from the sports account when AppConfig.siteType is 1, and from
				// the Dfw account otherwise.
				if (AppState.currentUser != null) {
					tv_surplus.setText("剩余" + (AppConfig.siteType==1? String.valueOf(AppState.currentUser.getSportsAccount()) :
							String.valueOf(AppState.currentUser.getDfwAccount())) + "V币(1v币=10元)");

				}
				// The price is placed into the HTML as given, between the deduction label and the
				// coin unit.
				tv_LiveV.setText(Html.fromHtml("<font size=\"6\" color=\"#000000\"> 本次扣除 </font>" +
						"<font size=\"5\" color=\"#ea6137\">" + price + "V</font>" +
						"<font size=\"6\" color=\"#000000\"> 币 </font>"));
				buyDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (buyDialog != null) {
							buyDialog.dismiss();
							buyDialog = null;
						}
					}
				});
				// Confirming closes the dialog and buys this single item (kind "0"). On success
				// PayHelper triggers onPaySuccess, which then plays.
				buyDialog.findViewById(R.id.determine).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (buyDialog != null) {
							buyDialog.dismiss();
							buyDialog = null;
						}
						// 开始购买
						purchase("0", expertiId, String.valueOf(AppState.getCurrentUserId()), liveId);
					}
				});

			} else {// 用户已经购买
				Logger.info("aaa","用户已经买过");
				Logger.info("aaa==",type);
				// Already bought: playLive runs at once with pendingType set to the caller's type.
				playLive();
			}
		}
		return this;
	}

	public ExpertLivePresenter showExpertInfo(int type){
		return  showExpertInfoDialog(detailItem.getAuthor().getHeadImg(),String.valueOf(detailItem.getAuthor().getLiveCount()),
				String.valueOf(detailItem.getAuthor().getAttentionCount()),String.valueOf(detailItem.getAuthor().getFansCount()),
				detailItem.getAuthor().getExpertName(),String.valueOf(detailItem.getAuthor().getExpertType()),detailItem.getAuthorType()
				,detailItem.getAuthor().isAttention(),type,String.valueOf(detailItem.getAuthor().getExpertId()));
	}

	private Dialog expertInfoDialog;
	/**
	 *直播相关专家信息弹窗
	 * @param headImg 头像地址
	 * @param liveNum 直播场次
	 * @param followExpertNum 关注的专家数
	 * @param followMeNum 关注粉丝数
	 * @param name 名字
	 * @param expertType 专家类型
	 * @param authorType 发布者类型
	 * @param isfollow 是否已经关注了
	 * @param type 点击类型
	 * @param expertId 专家ID
	 * @return 当前用户就是该专家时返回 null
	 */
	public ExpertLivePresenter showExpertInfoDialog(String headImg, String liveNum, String followExpertNum, String followMeNum,
													final String name, String expertType, final int authorType,
													boolean isfollow, final int type,final String expertId){
		// Returns null when the viewer is the expert, for example when both ids are "15", so
		// callers that chain the result must check for null.
		if(TextUtils.equals(AppState.getCurrentUserId(), expertId)) {

			return null;
		}
		currentExpertId = expertId;
		attention=isfollow;

		// The default head image stands in while loading, and for an empty or failing URL.
		DisplayImageOptions bannerOptions=new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888).showImageForEmptyUri(R.drawable.login_head).showImageOnFail(R.drawable.login_head)
				.showImageOnLoading(R.drawable.login_head).build();
		// Unlike the pay dialogs, this dialog is never reset to null, so later calls reuse it and
		// overwrite its texts and listeners.
		if(expertInfoDialog==null){
			expertInfoDialog = new Dialog(context,R.style.AlertDialogStyle);
			expertInfoDialog.setContentView(R.layout.dialog_expertinfo);
			// 获取Dialog的窗口对象
			Window dialogWindow = expertInfoDialog.getWindow();
			dialogWindow.getDecorView().setPadding(0,0,0,0);
			WindowManager.LayoutParams layoutParams=dialogWindow.getAttributes(); // 获取窗口的属性
			layoutParams.width=WindowManager.LayoutParams.MATCH_PARENT; // 宽度为铺满屏幕
			layoutParams.height=WindowManager.LayoutParams.WRAP_CONTENT; // 高度为包裹内容
			dialogWindow.setAttributes(layoutParams); //设置窗口的属性
			expertInfoDialog.show();
		}else {
			expertInfoDialog.show();
		}
		LinearLayout li_livenum = (LinearLayout) expertInfoDialog.findViewById(R.id.li_livemuber);
		TextView tv_liveNum =(TextView) expertInfoDialog.findViewById(R.id.tv_livemuber);
		TextView tv_followExpertNum =(TextView) expertInfoDialog.findViewById(R.id.tv_follow);
		TextView tv_followMeNum =(TextView) expertInfoDialog.findViewById(R.id.tv_fans);
		TextView tv_name =(TextView) expertInfoDialog.findViewById(R.id.tv_name);
		tv_name.setText(name);
		TextView tv_followhe =(TextView) expertInfoDialog.findViewById(R.id.tv_followhe);
		TextView tv_monthl =(TextView) expertInfoDialog.findViewById(R.id.tv_monthly);
		if(isfollow){
			tv_followhe.setText("已关注");
		}else {
			tv_followhe.setText("关注TA");
		}
		CircleImageView img_head = (CircleImageView) expertInfoDialog.findViewById(R.id.img_head);
		ImageLoader.getInstance().displayImage(headImg,img_head,bannerOptions);
		tv_liveNum.setText(liveNum);
		tv_followExpertNum.setText(followExpertNum);
		tv_followMeNum.setText(followMeNum);
		// Closes the dialog, then sends type 0 (unfollow) if attention is set, otherwise type 1
		// (follow). This only happens after a successful login check.
		tv_followhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	if(expertInfoDialog!=null){
            		expertInfoDialog.dismiss();
            	}
				if(LoginChecker.ensureLoggedIn((Activity) context)){
					pendingType=type;
					if(attention){
						followExpert(0,expertId);
					}else {
						followExpert(1,expertId);
					}
				}
            }
        });

		// The monthly text and the live-count row both open the expert's live list with the same
		// extras; "titie" is the key name as it is sent.
		tv_monthl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pendingType=3;
				if(expertInfoDialog!=null){
					expertInfoDialog.dismiss();
				}
				Intent intent = new Intent(context, ExpertLiveinfoActivity.class);
				intent.putExtra("expertId",String.valueOf(expertId));
				intent.putExtra("titie",name);
				intent.putExtra("expertType","0");
				intent.putExtra("authorType",authorType);
				Logger.info("authorType",authorType);
				context.startActivity(intent);
			}
		});
		li_livenum.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pendingType=3;
				if(expertInfoDialog!=null){
					expertInfoDialog.dismiss();
				}
				Intent intent = new Intent(context, ExpertLiveinfoActivity.class);
				intent.putExtra("expertId",String.valueOf(expertId));
				intent.putExtra("titie",name);
				intent.putExtra("expertType","0");
				intent.putExtra("authorType",authorType);
				Logger.info("authorType",authorType);
				context.startActivity(intent);
			}
		});
		return this;
	}

	/**
	 * 创建月度订阅弹窗
	 */
	public ExpertLivePresenter showMonthlyDialog(String price,final String expertId){
		// Sets pendingType to 5 so the later onPaySuccess reaches playLive's fetch-and-play
		// branch. The purchase passes kind "1" with an empty item id.
		if(LoginChecker.ensureLoggedIn((Activity) context)){
			currentExpertId=expertId;
			pendingType=5;
			if(monthlyDialog==null){
				monthlyDialog = new Dialog(context,R.style.AlertDialogStyle);
				monthlyDialog.setContentView(R.layout.dialogmonthly_expert);
				// 获取Dialog的窗口对象
				Window dialogWindow = monthlyDialog.getWindow();
				dialogWindow.getDecorView().setPadding(0,0,0,0);
				WindowManager.LayoutParams layoutParams=dialogWindow.getAttributes(); // 获取窗口的属性
				layoutParams.width=WindowManager.LayoutParams.MATCH_PARENT; // 宽度为铺满屏幕
				layoutParams.height=WindowManager.LayoutParams.WRAP_CONTENT; // 高度为包裹内容
				dialogWindow.setAttributes(layoutParams); //设置窗口的属性
				monthlyDialog.show();
			}else {
				monthlyDialog.show();
			}
			TextView tv_LiveV =(TextView) monthlyDialog.findViewById(R.id.tv_liveV);
			tv_LiveV.setText(Html.fromHtml("<font size=\"6\" color=\"#000000\"> 本次扣除 </font>" +
					"<font size=\"5\" color=\"#ea6137\">"+price+"V</font>"+
					"<font size=\"6\" color=\"#000000\"> 币 </font>"));
			monthlyDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(monthlyDialog!=null){
						monthlyDialog.dismiss();
						monthlyDialog=null;
					}
				}
			});
			monthlyDialog.findViewById(R.id.determine).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(monthlyDialog!=null){
						monthlyDialog.dismiss();
						monthlyDialog=null;
					}
//					开始购买
					purchase("1",expertId,String.valueOf(AppState.getCurrentUserId()),"");
				}
			});
		}
		return this;
}

   /**
    * Fire-and-forget view count: the reply is only logged, and the method returns this so calls
    * can be chained.
    */
   public ExpertLivePresenter addPlayStatistic(String liveId) {
		String url = ApiUrls.addViewCountUrl + "?memberId=" +
				AppState.getCurrentUserId() + "&id=" + liveId;
		Logger.info("aaa","添加播放统计接口"+url);
	   httpUtil.get(url, new AbStringHttpResponseListener() {
		   @Override
		   public void onSuccess(int statusCode, String content) {
			   super.onSuccess(statusCode, content);
			   Logger.info("aaa",content);
		   }
	   });
	   return this;
   }

	/**
	 * 关注与取消关注
	 * @param type 0取消关注;1关注
	 */
	private void followExpert(final int type,final String expertId){
		String requestUrl = ApiUrls.liveSetAttentionUrl + "?expertId=" + expertId
				+"&memberid="+AppState.getCurrentUserId()+
				"&type="+type;
		Logger.info("aaa",requestUrl);
		httpUtil.get(requestUrl,new AbStringHttpResponseListener() {
			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				Logger.info("aaa",content);
				BaseModel model = JsonHelper.fromJson(content, BaseModel.class);
				if(model!= null){
					if(model.getStatus()==1){
						ArrayMap<String,Object> arrayMap = new ArrayMap<>();
						String text="";
						Logger.info("aaa","关注与取消关注");
						if(type==1){
							text="关注成功";
							arrayMap.put("LiveVideBack",new LiveVideBack(true,4).setDetailItem(detailItem));
							if(listener!=null){
								listener.onCallback(arrayMap);
							}
						}else {
							text="取消关注";
							arrayMap.put("LiveVideBack",new LiveVideBack(false,4).setDetailItem(detailItem));
							if(listener!=null) {
								listener.onCallback(arrayMap);
							}
						}
						ToastUtil.makeText(context,text,Toast.LENGTH_LONG);
						Logger.info("aaa","关注与取消关注");
					}else {
						ToastUtil.makeText(context,model.getMsg(),Toast.LENGTH_LONG);
					}
				}else {
					ToastUtil.makeText(context,"操作失败,稍后重试",Toast.LENGTH_LONG) ;
				}
			}
		});
	}

    @Override
    public void onPaySuccess(BstProductInfoItem payResult) {
        super.onPaySuccess(payResult);
        playLive();
    }
}
