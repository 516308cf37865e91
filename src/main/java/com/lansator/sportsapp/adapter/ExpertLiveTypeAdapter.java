/*
 * Binds a list of expert video and audio items plus footer rows, taking each row's layout from the
 * item's own getItemViewType value: -1 for a media card and 1 for a footer. For a media card it
 * loads the thumbnail and avatar and sizes the card from the screen width. It also sets the type
 * badge, the media label, the view count and the price badge from the item and the logged-in user.
 * Avatar and card clicks first pass LoginChecker.ensureLoggedIn. They then build an
 * ExpertLivePresenter whose host Activity is cast to LatestPublishActivity or
 * ExpertTypeMoreActivity depending on the item's type, to show the expert or to pay for watching.
 */
package com.lansator.sportsapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.expertpage.LatestPublishActivity;
import com.lansator.sportsapp.biz.live.ExpertTypeMoreActivity;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.ExpertLiveDetailItem;
import com.lansator.sportsapp.util.ExpertLivePresenter;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.Date;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 专家视频列表适配器
 */
public class ExpertLiveTypeAdapter extends BaseListAdapter {
	/**
	 * holder and titleHolder are overwritten on each getView call and only describe the row
	 * currently being bound.
	 */
	private ViewHolder holder;// 正常Item
	private ViewHolderTitle titleHolder;// 底部item

	private com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions;
	private int layoutMode;
	/**
	 * Stored again here from the constructor argument; the card height calculation reads it.
	 */
	private Context context;


	/**
	 * 专家直播列表详情适配器
	 */
	public ExpertLiveTypeAdapter(Context activity, int layoutMode, List<ExpertLiveDetailItem> list_item) {
		super(activity);
		this.layoutMode = layoutMode;
		this.context = activity;
		this.dataList = list_item;
		// Thumbnail options: cached in memory and on disk, decoded as RGB_565, with a placeholder
		// drawable when the URL is empty or loading fails.
		imageOptions=new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.showImageForEmptyUri(R.drawable.bg_auto_pic04)
		.showImageOnFail(R.drawable.bg_auto_pic04).build();
	}

	/**
	 * This constructor leaves layoutMode at its default of 0.
	 */
	public ExpertLiveTypeAdapter(Context activity,
			List<ExpertLiveDetailItem> list_item) {
		super(activity);
		this.context = activity;
		this.dataList = list_item;
		imageOptions=new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.showImageForEmptyUri(R.drawable.bg_auto_pic04)
		.showImageOnFail(R.drawable.bg_auto_pic04).build();
	}

	@Override
	public int getItemViewType(int position) {
		// The item supplies its own view type, so the data list decides where footers appear;
		// getView handles only the values -1 and 1.
		ExpertLiveDetailItem item = (ExpertLiveDetailItem) dataList.get(position);
		return item.getItemViewType();
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ExpertLiveDetailItem item = (ExpertLiveDetailItem) dataList.get(position);
		if( convertView==null ){
			int viewType = getItemViewType(position);
			switch (viewType) {
			case -1:
				// With a null parent, the row root's layout_* attributes are not applied as layout
				// params.
				convertView = inflater.inflate(R.layout.item_media_live, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
				break;
			case 1:
				convertView = inflater.inflate(R.layout.expert_foot, null);
				titleHolder = new ViewHolderTitle(convertView);
				convertView.setTag(titleHolder);
				break;
			}
		}else{
			int viewType = getItemViewType(position);
			switch ( viewType) {
			case -1:
				holder = (ViewHolder) convertView.getTag();
				break;
			case 1:
				titleHolder = (ViewHolderTitle) convertView.getTag();
				break;
			}
			
		}
		
		switch ( getItemViewType(position)) {
		case -1:
			// The thumbnail uses imageOptions with its placeholder, while the avatar uses the base
			// class's displayOptions.
			imageLoader.displayImage(item.getImg(), holder.imgReview,imageOptions);
			// 头像
			imageLoader.displayImage(item.getAuthor().getHeadImg(), holder.ivExpertIcon, displayOptions);
			holder.tvExpertName.setText(item.getAuthor().getExpertName());

			Logger.info("aaa", "url===" + item.getImg());
			{
				// Example: on a 1080px-wide screen where dpToPx gives 60 for 20dp, height = (1080
				// - 60) * 12 / 13 ≈ 941.5. That pixel value is what gets assigned.
				float height = (MyApplication.screenWidth - LoginChecker.dpToPx(context, 20.0F)) * 12.0F / 13.0F;
				ViewGroup.LayoutParams layoutParams = holder.reBgLayout.getLayoutParams();
				layoutParams.height = (int) height;
				holder.reBgLayout.setLayoutParams(layoutParams);
			}
			final int type = item.getType();
			// 更新日期
			Date lastUpdate = item.getLastUpdate();
			String typeName = item.getTypeName();
			// The badge background is chosen by matching the type name text; any name not matched
			// gets the third background.
			if ("实时推介".equals(typeName)) {
				holder.tvMediaType.setBackgroundResource(R.drawable.promotion_back);
			} else if ("辣评".equals(typeName)) {
				holder.tvMediaType.setBackgroundResource(R.drawable.hot_back);
			} else {
				holder.tvMediaType.setBackgroundResource(R.drawable.wonderful_back);
			}
			// The title is wrapped in a grey font tag and rendered with Html.fromHtml, so markup
			// inside the title is interpreted as well.
			String title = "<html><body><font color=\"#666666\">" + item.getTitle() + "</font></body></html>";
			holder.tvExpertTime.setText(LoginChecker.getRelativeTime(lastUpdate));
			holder.tvTetle.setText(Html.fromHtml(title));
			// Type 1 shows the play icon and the animated new marker and hides the text label;
			// other types do the reverse. Within each branch, mediaType 1 gets the watched wording
			// and 2 gets the listened wording, and other mediaType values set no text here.
			if (type == 1) {
				holder.tvMp4Mp3.setVisibility(View.GONE);
				holder.imgMediaType.setVisibility(View.VISIBLE);
				holder.ivNew.setVisibility(View.VISIBLE);

				if (item.getMediaType() == 1) {
					holder.looknumber.setText(item.getViewCount() + "人已看");
					holder.imgMediaType.setBackgroundResource(R.drawable.btn_play_mtv);
				} else if (item.getMediaType() == 2) {
					holder.looknumber.setText(item.getViewCount() + "人已听");
					holder.imgMediaType.setBackgroundResource(R.drawable.btn_play_radio);
				}
			} else {
				holder.tvMp4Mp3.setVisibility(View.VISIBLE);
				holder.imgMediaType.setVisibility(View.GONE);
				holder.ivNew.setVisibility(View.GONE);
				
				if (item.getMediaType() == 1) {
					holder.tvMp4Mp3.setText("视频");
					holder.looknumber.setText(item.getViewCount() + "人已看");
				} else if (item.getMediaType() == 2) {
					holder.tvMp4Mp3.setText("音频");
					holder.looknumber.setText(item.getViewCount() + "人已听");
				}
			}

			// authorType 2 hides both the V badge and the type badge; any other value shows them,
			// with the type name as badge text.
			if (item.getAuthorType() == 2) {
				holder.imgV.setVisibility(View.GONE);
				holder.tvMediaType.setVisibility(View.GONE);
			} else {
				holder.imgV.setVisibility(View.VISIBLE);
				holder.tvMediaType.setVisibility(View.VISIBLE);
				holder.tvMediaType.setText(item.getTypeName());
			}

			// The price badge appears only for a logged-in non-expert user on a paid item. It
			// shows the read label once isIsRead is true, and otherwise the price followed by V,
			// for example 10V for a price of 10. With no logged-in user it stays hidden.
			if (AppState.currentUser != null) {
				if (item.isIsFree() || AppState.currentUser.isExpert()) {//是免费或者是专家
					holder.rlNewRecording.setVisibility(View.GONE);
				}else{
					holder.rlNewRecording.setVisibility(View.VISIBLE);
					if (item.isIsRead()) {
						holder.tvMediaPrice.setText("已阅");
					} else {
						holder.tvMediaPrice.setText(item.getPrice()+"V");
					}
				}
			} 
			else {
				holder.rlNewRecording.setVisibility(View.GONE);
			}

			/**
			 * 点击事件
			 */
			holder.ivExpertIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.info("aaaa", "回看点击了头像");
					// The cast requires the adapter's context to be an Activity; nothing happens
					// unless ensureLoggedIn returns true.
					if (LoginChecker.ensureLoggedIn((Activity) ExpertLiveTypeAdapter.super.context)) {
						// A non-zero type casts the host to LatestPublishActivity and type 0 to
						// ExpertTypeMoreActivity; a host of another class makes the cast throw
						// ClassCastException.
						if (type != 0) {
							new ExpertLivePresenter(ExpertLiveTypeAdapter.super.context, new AbHttpUtil(ExpertLiveTypeAdapter.super.context), item, (LatestPublishActivity) ExpertLiveTypeAdapter.super.context).showExpertInfo(4);
						}else{
							new ExpertLivePresenter(ExpertLiveTypeAdapter.super.context, new AbHttpUtil(ExpertLiveTypeAdapter.super.context), item, (ExpertTypeMoreActivity) ExpertLiveTypeAdapter.super.context).showExpertInfo(4);
						}
					} 
				}
			});
			
			holder.rlBack.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (LoginChecker.ensureLoggedIn((Activity) ExpertLiveTypeAdapter.super.context)) {
						int authorType = item.getAuthorType();
						if ( type != 0) {
							// Uses the same host choice as the avatar click; the presenter is
							// asked to handle paying for this item, given its type.
							new ExpertLivePresenter(ExpertLiveTypeAdapter.super.context, new AbHttpUtil(ExpertLiveTypeAdapter.super.context), item, (LatestPublishActivity) ExpertLiveTypeAdapter.super.context).payForWatch(type);
						} else{
							new ExpertLivePresenter(ExpertLiveTypeAdapter.super.context, new AbHttpUtil(ExpertLiveTypeAdapter.super.context), item, (ExpertTypeMoreActivity) ExpertLiveTypeAdapter.super.context).payForWatch(type);
						}
					}
				}
			});
			break;
			
		case 1:
			// Footer rows always keep both the attention block and the more link hidden.
			titleHolder.rlAttention.setVisibility(View.GONE);
			titleHolder.tvMore.setVisibility(View.GONE);
			break;
		}
		return convertView;
	}

	static class ViewHolder {

		@BindView(R.id.tv_mediaPrice)	TextView tvMediaPrice	; //价格
		@BindView(R.id.looknumber)		TextView looknumber		; //看/听多少人
		@BindView(R.id.iv_expertIcon)	CircleImageView ivExpertIcon	;
		@BindView(R.id.tv_expertTime)	TextView tvExpertTime	;
		@BindView(R.id.tv_expertName)	TextView tvExpertName	;
		@BindView(R.id.tv_title)		TextView tvTetle;
		@BindView(R.id.img_v)			ImageView imgV;
		@BindView(R.id.img_media_type)	ImageView imgMediaType;
		@BindView(R.id.img_review)		ImageView imgReview;// 视频缩略图
		@BindView(R.id.ll_view)			LinearLayout llView;
		@BindView(R.id.rl_new)			RelativeLayout rlNewRecording;
		@BindView(R.id.iv_new)			GifImageView ivNew;
		@BindView(R.id.rl_back)			LinearLayout rlBack;
		@BindView(R.id.tv_mediaType)	TextView tvMediaType;
		@BindView(R.id.tv_mp4or_mp3)	TextView tvMp4Mp3;
		@BindView(R.id.iv_line)			View line;
		@BindView(R.id.tv_winNumber)	TextView tvWinNumber;
		@BindView(R.id.re_bg_layout)	RelativeLayout reBgLayout; // 控制高度
		
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
	
	static class ViewHolderTitle {
		@BindView(R.id.tv_more)			TextView tvMore;
		@BindView(R.id.rl_attention)	RelativeLayout rlAttention;
		
		ViewHolderTitle(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
