/*
 * Renders the expert rows of one strategy group: avatar, name, description, date, star award and
 * power type label. The received flag from the outer adapter decides two things. Unreceived rows
 * show a take section with a new-message gif and a subscribe button opening PayWebViewActivity. A
 * tap on a received row opens product detail through startActivityForResult with code 119 rather
 * than startActivity. Every click first passes LoginChecker.ensureLoggedIn, which needs the
 * context to be an Activity.
 */
package com.lansator.sportsapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.ExpertListData;
import com.lansator.sportsapp.widget.RoundProgressBar;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class WinboRaidersInnerAdapter extends BaseListAdapter {
	private InnerItemViewHolder holder;
	/**
	 * Held for callers through its getter and setter; the row binding here does not consult it.
	 */
	private int selectedIndex = -1;
	private boolean received;

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public WinboRaidersInnerAdapter(Context mContext, List<ExpertListData> datas, boolean received) {
		super(mContext);
		this.mDatas = datas;
		this.received = received;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.winbo_raiders_insidetwo_item, null);
			holder = new InnerItemViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.itemsIcon);
			holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
			holder.descText = (TextView) convertView.findViewById(R.id.itemsText);
			// 胜负平
			holder.typeText = (TextView) convertView.findViewById(R.id.tv_typename);
			holder.newIcon = (ImageView) convertView.findViewById(R.id.iv_new);
			holder.progressBar = (RoundProgressBar) convertView.findViewById(R.id.roundProgressBar);
			holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.re_root);
			holder.endView = convertView.findViewById(R.id.view_end);
			// 当received是false 显示
			holder.takeLayout = (RelativeLayout) convertView.findViewById(R.id.li_take);
			holder.takeText = (TextView) convertView.findViewById(R.id.tv_take);
			// 盈拔金像奖
			holder.starIcon = (ImageView) convertView.findViewById(R.id.ig_star);
			holder.starText = (TextView) convertView.findViewById(R.id.tv_star);

			holder.newGif = (GifImageView) convertView.findViewById(R.id.gif_new);
			holder.sourceText = (TextView) convertView.findViewById(R.id.tv_source);
			holder.dateText = (TextView) convertView.findViewById(R.id.tv_date);
			convertView.setTag(holder);
		} else {
			holder = (InnerItemViewHolder) convertView.getTag();
		}

		// Entries are cast to ExpertListData, so the constructor's list type must match.
		final ExpertListData item = (ExpertListData) mDatas.get(position);
		// 加载头像
		mImageLoader.displayImage(item.getImgUrl(), holder.icon);
		holder.titleText.setText(item.getProductName());
		// 描述
		holder.descText.setText(item.getDescribe());

		holder.dateText.setText(item.getNewWebServiceTime());
		// Received groups hide the whole take section, so the gif and subscribe listener are not
		// touched.
		if (received) {
			holder.takeLayout.setVisibility(View.GONE);
		} else {
			holder.takeLayout.setVisibility(View.VISIBLE);
			// The gif shows only when the new-message count is positive; zero or negative hides
			// it.
			if (item.getNewMessageCount() > 0) {
				holder.newGif.setVisibility(View.VISIBLE);
			} else {
				holder.newGif.setVisibility(View.GONE);
			}
			holder.takeText.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (LoginChecker.ensureLoggedIn((Activity) mContext)) {
						// The id "0" yields a list whose first entry becomes the page title and
						// second the URL; the product id is passed as an Integer.
						List<String> paraList = LoginChecker.buildWebServiceParamsById("0");
						Intent intent = new Intent(mContext, PayWebViewActivity.class);
						intent.putExtra("title", paraList.get(0));
						intent.putExtra("url", paraList.get(1));
						intent.putExtra("ProductId", Integer.valueOf(item.getProductId()));
						mContext.startActivity(intent);
					}
				}
			});
		}
		// 盈拔金像奖
		if (item.getRank() == 5) {// 五星
			holder.starText.setText("五星");
			holder.starIcon.setImageResource(R.drawable.icon_star5);
		} else if (item.getRank() == 6) {
			holder.starText.setText("六星");
			holder.starIcon.setImageResource(R.drawable.icon_star6);
		}
		// An empty power type name hides the label; otherwise it is shown and filled, so recycled
		// rows never show stale text.
		if (TextUtils.isEmpty(item.getPowerTypeName())){
			holder.typeText.setVisibility(View.GONE);
		}else{
			holder.typeText.setVisibility(View.VISIBLE);
			holder.typeText.setText(item.getPowerTypeName());
		}
		holder.rootLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (LoginChecker.ensureLoggedIn((Activity) mContext)) {
					Intent intent = BstProductDetailActivity.createIntent(mContext, item.getProductId());
					// Received rows start the detail screen for a result with code 119, so the
					// hosting Activity's onActivityResult can react; others start it plainly.
					if (received) {
						((Activity) mContext).startActivityForResult(intent, 119);
					} else {
						mContext.startActivity(intent);
					}
				}
			}
		});

		return convertView;
	}

	private class InnerItemViewHolder {
		ImageView icon, newIcon;
		ImageView thumbIcon;
		RoundProgressBar progressBar;
		RelativeLayout rootLayout;
		TextView titleText, descText, takeText;
		// 顯示勝負平
		TextView typeText;
		RelativeLayout takeLayout;
		// 盈拔金像奖
		ImageView starIcon, badgeIcon;
		TextView starText;
		TextView extraText;
		RatingBar ratingBar;
		TextView sourceText;
		TextView dateText;
		GifImageView newGif;
		View endView;
	}
}
