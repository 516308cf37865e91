/*
 * Binds ExpertLiveDetailItem entries into replay rows: cover and expert images, title, media type,
 * view count and price. bindItem resets the recycled ViewHolder and then sets each field from the
 * item. A tap on the expert avatar builds an ExpertLivePresenter with this adapter as its
 * callback, and onCallback receives the presenter's result map and logs the LiveVideBack type.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseListAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.core.DateUtil;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.ExpertLiveDetailItem;
import com.lansator.sportsapp.model.evbus.LiveVideBack;
import com.lansator.sportsapp.util.ExpertLivePresenter;

import java.util.List;

public class ExpertLiveAdapter extends BaseListAdapter<ExpertLiveDetailItem> implements Callback<ArrayMap> {

	/**
	 * Shows imgdefault for empty, failing and loading URLs and caches images in memory and on
	 * disk.
	 */
	DisplayImageOptions displayOptions;

	ArrayMap extras;
	private Context mContext;

	public ExpertLiveAdapter(Context context, int layoutId, List<ExpertLiveDetailItem> list) {
		super(context, layoutId, list);
		displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.showImageForEmptyUri(R.drawable.imgdefault)
				.showImageOnFail(R.drawable.imgdefault)
				.showImageOnLoading(R.drawable.imgdefault).build();

		mContext=context;
		extras = new ArrayMap<>();
	}

	@Override
	public void bindItem(ViewHolder holder, final ExpertLiveDetailItem item) {
		// Rows are recycled, so the holder is reset before any field is set for this item.
		holder.reset();
		holder.setImage(R.id.img_review, item.getImg(), R.drawable.bg_auto_pic04).setText(R.id.tv_expert_name, item.getAuthor().getExpertName())
				.setImage(R.id.iv_expert_icon, item
						.getAuthor().getHeadImg(), R.drawable.login_head);

		// Type 1 shows both the media-type button and the new marker, and any other type hides
		// them.
		if (item.getType() == 1){
			holder.getView(R.id.img_media_type).setVisibility(View.VISIBLE);
			holder.getView(R.id.iv_new).setVisibility(View.VISIBLE);
		}
		else{
			holder.getView(R.id.img_media_type).setVisibility(View.GONE);
			holder.getView(R.id.iv_new).setVisibility(View.GONE);
		}
		// Media type 1 shows "N人已看" with a video play button and 2 shows "N人已听" with a radio one.
		// Other values set neither.
		if(item.getMediaType()== 1){
			holder.setText(R.id.looknumber, String.valueOf(item.getViewCount()) + "人已看");
			holder.getView(R.id.img_media_type).setBackgroundResource(R.drawable.btn_play_mtv);
		}
		else if(item.getMediaType()== 2){
			holder.setText(R.id.looknumber, String.valueOf(item.getViewCount()) + "人已听");
			holder.getView(R.id.img_media_type).setBackgroundResource(R.drawable.btn_play_radio);
		}
		// Without a title, the row shows the last-update date as yyyy-MM-dd before league + "VS" +
		// home team. If formatting throws, only the teams are shown, so league "A" and team "B"
		// gives "AVSB".
		if (TextUtils.isEmpty(item.getTitle()))
		{
			try {
				String date = DateUtil.formatDate(item.getLastUpdate(), "yyyy-MM-dd");
				String tetle = item.getLeague()+"VS"+item.getHteam();
				holder.setText(R.id.tv_tetle, date+" "+tetle);
			}
			catch (Exception e){
				String tetle = item.getLeague()+"VS"+item.getHteam();
				holder.setText(R.id.tv_tetle, tetle);
			}
		}
		else
			holder.setText(R.id.tv_tetle, item.getTitle());

		TextView mediaType = (TextView)holder.getView(R.id.tv_media_type);

		// Author type 2 hides the img_v icon and the type label, and all other types show both
		// with the type name.
		if (item.getAuthorType()==2)
		{
			holder.getView(R.id.img_v).setVisibility(View.GONE);
			mediaType.setVisibility(View.GONE);
		}
		else
		{
			holder.getView(R.id.img_v).setVisibility(View.VISIBLE);
			mediaType.setVisibility(View.VISIBLE);
			mediaType.setText(item.getTypeName());
		}

		// Free items hide the price block. Paid ones show 已阅 when read, or else the price with "V"
		// appended, so a price of 10 shows "10V".
		if (item.isIsFree())
			holder.getView(R.id.rl_new_recording).setVisibility(View.GONE);
		else
		{
			holder.getView(R.id.rl_new_recording).setVisibility(View.VISIBLE);
			if (item.isIsRead())
				holder.setText(R.id.tv_media_price, "已阅");
			else
				holder.setText(R.id.tv_media_price, item.getPrice()+"V");
		}

		holder.getView(R.id.iv_expert_icon).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.info("aaaa", "回看点击了头像");
				// Uses a new presenter and HTTP helper for each tap and passes this adapter so
				// onCallback gets the result; 4 is the argument given to showExpertInfo.
				new ExpertLivePresenter(mContext, new AbHttpUtil(mContext), item, ExpertLiveAdapter.this).showExpertInfo(4);

			}
		});
	}

	@Override
	public void onCallback(ArrayMap arrayMap) {

		// Only the "LiveVideBack" entry is read; when it is missing nothing happens, and when it
		// is present its type is only logged.
		LiveVideBack liveBac = (LiveVideBack) arrayMap.get("LiveVideBack");

		if (liveBac!=null)
		{
			Logger.info("aaa","回调结果getType==="+liveBac.getType());
			liveBac.getType();
		}
	}

}
