/*
 * Lists an expert's past recordings in a RecyclerView built on LoadMoreAdapter, with every data
 * row using the item_expertfoot layout. onCreateItemViewHolder and onBindItemViewHolder delegate
 * to createMoreHolder and bindMoreHolder. These fill the thumbnail, view count, expert name and
 * avatar, a title or a date-and-teams fallback, the badges, and a left or right decoration that
 * alternates by position. Avatar taps open the expert info through an ExpertLivePresenter tied to
 * ExpertMoreReviewActivity, and thumbnail taps pass the row position to the OnReviewClickListener.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.LoadMoreAdapter;
import com.lansator.sportsapp.biz.fragment.expertpage.ExpertMoreReviewActivity;
import com.lansator.sportsapp.core.DateUtil;
import com.lansator.sportsapp.model.ExpertLiveDetailItem;
import com.lansator.sportsapp.util.ExpertLivePresenter;
import com.lansator.sportsapp.widget.CircleImageView;

/**
 * 专家更多回顾的游评列表
 * 
 */
public class ExpertMoreReviewAaptert extends LoadMoreAdapter{
	
	private OnReviewClickListener listener;
	/**
	 * Same caching and RGB_565 decoding as other thumbnails, but the placeholder also shows while
	 * the image is loading.
	 */
	private com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions;
	
	@Override
	public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
		return createMoreHolder(parent,viewType);
	}

	@Override
	public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateItemViewHolder only ever creates ViewHolderMore
		// instances.
		ViewHolderMore moreHolder=(ViewHolderMore) holder;
		bindMoreHolder(moreHolder, position);
	}
	
	public ExpertMoreReviewAaptert(Context context ,OnReviewClickListener listener) {
		super(context);
		this.listener = listener;
		imageOptions=new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.showImageForEmptyUri(R.drawable.bg_auto_pic04)
		.showImageOnFail(R.drawable.bg_auto_pic04)
		.showImageOnLoading(R.drawable.bg_auto_pic04).build();
	}
	
	//====================================MoreHolder=========================================================
	
	public ViewHolderMore createMoreHolder(ViewGroup parent, int viewType) {
		// With a null parent, the row root's layout_* attributes are not applied as layout params.
		View itemView = inflater.inflate(R.layout.item_expertfoot, null);
		return new ViewHolderMore(itemView);
	}
	
	public void bindMoreHolder(final ViewHolderMore holderMore, final int position) {
		final ExpertLiveDetailItem item = (ExpertLiveDetailItem) getItem(position);
		
		//图片
		imageLoader.displayImage(item.getImg(), holderMore.imgReview,imageOptions);
		//看听数量
		holderMore.looknumber.setText(item.getViewCount()+"人已"+(item.getMediaType() == 1 ? "看" : "听"));
		//专家名字
		holderMore.tvExpertName.setText(item.getAuthor().getExpertName());
		//专家头像
		imageLoader.displayImage(item.getAuthor().getHeadImg(), holderMore.ivExpertIcon, defaultOptions);
		
		holderMore.ivExpertIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The adapter's context must be an ExpertMoreReviewActivity, or this cast throws
				// ClassCastException.
				new ExpertLivePresenter(context, new AbHttpUtil(context), item, (ExpertMoreReviewActivity) context).showExpertInfo(4);
			}
		});

		// With an empty or null title, the text is built from league and home team joined by VS,
		// prefixed by the last-update date as yyyy-MM-dd. If formatting throws, the same text is
		// shown without the date.
		if(TextUtils.isEmpty(item.getTitle())){
			try {
				String publishTime = DateUtil.formatDate(item.getLastUpdate(), "yyyy-MM-dd");
				String tempTitle = item.getLeague() + "VS" + item.getHteam();
				holderMore.tvTetle.setText(publishTime+" "+tempTitle);
			} catch (Exception e) {
				String tempTitle = item.getLeague() + "VS" + item.getHteam();
				holderMore.tvTetle.setText(tempTitle);
			}
			
		}else{
			holderMore.tvTetle.setText(item.getTitle());
		}
		
		
		// The V badge follows authorType; the audio/video label follows mediaType, like the count text above.
		if (item.getAuthorType() == 2) {
			holderMore.imgV.setVisibility(View.GONE);
		} else {
			holderMore.imgV.setVisibility(View.VISIBLE);
		}
		// Any mediaType other than 1 gets the second label.
		holderMore.tvMp4Mp3.setText(item.getMediaType() == 1 ? "视频" : "音频");
		
		// Positions 0, 2, 4 show the right image and 1, 3, 5 the left one, so the decoration
		// alternates row by row.
		if (position % 2 == 0) {//偶数的时候  右边
			holderMore.imgLeft.setVisibility(View.GONE);
			holderMore.imgRight.setVisibility(View.VISIBLE);
			
		} else {// 奇数
			holderMore.imgRight.setVisibility(View.GONE);
			holderMore.imgLeft.setVisibility(View.VISIBLE);
		}
		
		holderMore.imgReview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if( listener!=null ){
					// Reports the position this row was bound with, not a recomputed adapter
					// position.
					listener.onReviewClick(position);
				}
			}
		});
	}
	
	public interface OnReviewClickListener {
		void onReviewClick(int position);
	}

	 static class ViewHolderMore extends RecyclerView.ViewHolder{
		@BindView(R.id.looknumber)		TextView looknumber;
		@BindView(R.id.ll_views)		LinearLayout llViews;
		@BindView(R.id.iv_expertIcon)	CircleImageView ivExpertIcon;
		@BindView(R.id.tv_expertName)	TextView tvExpertName;
		@BindView(R.id.tv_title)		TextView tvTetle;
		@BindView(R.id.img_v)			ImageView imgV;
		@BindView(R.id.img_review)		ImageView imgReview;// 视频缩略图
		@BindView(R.id.ll_view)			LinearLayout llView;
		@BindView(R.id.rl_back)			LinearLayout rlBack;
		@BindView(R.id.tv_mp4or_mp3)	TextView tvMp4Mp3;
		@BindView(R.id.img_left)		ImageView imgLeft;
		@BindView(R.id.img_right)		ImageView imgRight;

		ViewHolderMore(View view) {
			super(view);
			ButterKnife.bind(this,view);
		}
	}
}
