/*
 * Builds the rows of a news list, with one layout for each of nine row types numbered 0 to 8.
 * getItemViewType picks a type from an item's module id and display model, and getView uses that
 * type twice. First it either inflates a layout and tags it with a new view holder, or it reads
 * the holder back from a recycled view's tag. Then it fills the holder's views from the item. The
 * holder fields and the static screen sizes are shared state between these steps and across calls.
 * Holder classes cache child view lookups so that recycled rows skip findViewById.
 */
package com.lansator.sportsapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.DateUtil;
import com.lansator.sportsapp.core.DensityUtil;
import com.lansator.sportsapp.model.NewsItem;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.XCRoundRectImageView;
import com.lansator.sportsapp.widget.datewidget.DateFormatter;
import com.lansator.sportsapp.widget.squint.DiagonalView;

import java.util.List;

/**
 * The list is kept in both the inherited dataList and newsList, which point to the same object.
 * getCount reads newsList and getView reads dataList, so replacing either field alone would make
 * the count and the bound item come from different lists.
 */
public class NewsListAdapter2 extends BaseListAdapter {

	/**
	 * Scratch slots, one per row type. Each getView call writes the slot for the current row's
	 * type in its first switch and reads the same slot in its second switch. A slot therefore
	 * holds whatever holder was used most recently, and it is only valid within a single call.
	 */
	private NoImageViewHolder noImageHolder;
	private LeftImageViewHolder leftImageHolder;
	private BigImageViewHolder bigImageHolder;
	private ThreeImageViewHolder threeImageHolder;
	private BigImage2ViewHolder bigImage2Holder;
	private RecommendViewHolder recommendHolder;
	private RecommendThreeViewHolder recommendThreeHolder;
	private BigImage2NewViewHolder bigImage2NewHolder;
	private GreenLeftViewHolder greenLeftHolder;

	/**
	 * Type codes returned by getItemViewType. They must be distinct values from 0 to
	 * getViewTypeCount() - 1, because the list only recycles a view into a row that has the same
	 * type code.
	 */
	private final int typeNoImage = 0; // 无图新闻
	private final int typeSingleLeftImage = 1; // 单图左边新闻
	private final int typeSingleBigImage = 2; // 单图大图新闻
	private final int typeThreeImage = 3; // 三图新闻
	private final int typeSingleBigImage2 = 4; // 单图大图新闻,显示简介
	private final int typeRecommend = 5; // 精选原创
	private final int typeRecommendThreeImage = 6; // 三图精选原创
	private final int typeSingleBigImage2New = 7;// 斜型
	private final int typeGreenLeftImage = 8;//左边图片，右边 正方形绿色背景框

	/**
	 * Static, so every instance shares these values and each constructor call overwrites them.
	 * Image heights in getView are derived from them.
	 */
	public static int screenWidth;
	public static int screenHeight;

	private List<NewsItem> newsList = null;
	private NewsItem currentItem = null;

	private Context context = null;
	private boolean enabled = false;

	/**
	 * Stores the list by reference rather than copying it, and reads the current screen size from
	 * the context.
	 */
	public NewsListAdapter2(Context context, List<NewsItem> newsList) {
		super(context);
		dataList = newsList;
		this.newsList = newsList;
		this.context = context;
		screenWidth = ScreenUtil.getScreenWidth(context);
		screenHeight = ScreenUtil.getScreenHeight(context);
	}

	@Override
	public int getCount() {
		return newsList.size();
	}

	/**
	 * For module 1003, the item's display model is used directly as the type code, so it has to
	 * lie between 0 and 8. For any other module, display model 3 maps to the three-image recommend
	 * row (6) and 8 maps to the green left-image row (8). Every other value, including 0, maps to
	 * the single recommend row (5). An empty or null list yields 0.
	 */
	@Override
	public int getItemViewType(int position) {
		// 0 无图 , 1 单图左 , 2 单图大 , 3 三图
		if (null != newsList && newsList.size() > 0) {
			if (newsList.get(position).getModuleId() == 1003) {
				return newsList.get(position).getFDisplayModel();
			} else {
				if (newsList.get(position).getFDisplayModel() == 3) {
					return 6;// 精选原创3张图片
				}else if (newsList.get(position).getFDisplayModel() == 8){
					return typeGreenLeftImage;//资讯
				} else {
					return 5;// 精选原创
				}
			}
		} else {
			return 0;
		}
	}

	/**
	 * Must cover every value getItemViewType can return. Nine matches the codes 0 to 8.
	 */
	@Override
	public int getViewTypeCount() {
		return 9;
	}

	public void setEnabled(boolean enabled){
		this.enabled = enabled;
	}

	/**
	 * Phase one produces convertView and its holder. A fresh view is inflated with a null parent
	 * and tagged with a new holder. A recycled view has its holder cast back from the tag, which
	 * is only correct because the list supplies a view of the same type code. Phase two binds the
	 * item's fields into that holder. getItemViewType is called three times for the same position
	 * and must give the same answer each time.
	 */
	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (null == convertView) {
			switch (getItemViewType(position)) {
			case typeNoImage:
				convertView = inflater.inflate(R.layout.activity_news_list_noiamge_item, null);
				noImageHolder = new NoImageViewHolder(convertView);
				convertView.setTag(noImageHolder);
				break;
			case typeSingleLeftImage:
				convertView = inflater.inflate(R.layout.activity_news_list_single_left_iamge_item, null);
				leftImageHolder = new LeftImageViewHolder(convertView);
				convertView.setTag(leftImageHolder);
				break;
			case typeSingleBigImage:
				convertView = inflater.inflate(R.layout.activity_news_list_singlebigiamge_item, null);
				bigImageHolder = new BigImageViewHolder(convertView);
				convertView.setTag(bigImageHolder);
				break;
			case typeThreeImage:
				convertView = inflater.inflate(R.layout.activity_news_list_threeiamge_item, null);
				threeImageHolder = new ThreeImageViewHolder(convertView);
				convertView.setTag(threeImageHolder);
				break;
			case typeSingleBigImage2:
				convertView = inflater.inflate(R.layout.activity_news_list_singlebigiamge2_item, null);
				bigImage2Holder = new BigImage2ViewHolder(convertView);
				convertView.setTag(bigImage2Holder);
				break;
			case typeRecommend:
				convertView = inflater.inflate(R.layout.activity_recommend_list_item, null);
				recommendHolder = new RecommendViewHolder(convertView);
				convertView.setTag(recommendHolder);

				break;
			case typeRecommendThreeImage:
				convertView = inflater.inflate(R.layout.activity_recommend_list_threeiamge_item, null);
				recommendThreeHolder = new RecommendThreeViewHolder(convertView);
				convertView.setTag(recommendThreeHolder);

				break;
			case typeSingleBigImage2New:
				convertView = inflater.inflate(R.layout.activity_news_list_singlebigiamge2_new_item, null);
				bigImage2NewHolder = new BigImage2NewViewHolder(convertView);
				convertView.setTag(bigImage2NewHolder);
				break;
			case typeGreenLeftImage:
				convertView = inflater.inflate(R.layout.act_news_left_green_iamge_item, null);
				greenLeftHolder = new GreenLeftViewHolder(convertView);
				convertView.setTag(greenLeftHolder);
				break;
			// Unknown type codes fall back to the no-image layout. The recycle and bind switches
			// use the same fallback, so the holder cast and the fields written still match.
			default:
				convertView = inflater.inflate(R.layout.activity_news_list_noiamge_item, null);
				noImageHolder = new NoImageViewHolder(convertView);
				convertView.setTag(noImageHolder);
				break;

			}
		} else {
			switch (getItemViewType(position)) {

			case typeNoImage:
				noImageHolder = (NoImageViewHolder) convertView.getTag();
				break;

			case typeSingleLeftImage:
				leftImageHolder = (LeftImageViewHolder) convertView.getTag();
				break;

			case typeSingleBigImage:
				bigImageHolder = (BigImageViewHolder) convertView.getTag();
				break;

			case typeThreeImage:
				threeImageHolder = (ThreeImageViewHolder) convertView.getTag();
				break;

			case typeSingleBigImage2:
				bigImage2Holder = (BigImage2ViewHolder) convertView.getTag();
				break;

			case typeRecommend:
				recommendHolder = (RecommendViewHolder) convertView.getTag();
				break;

			case typeRecommendThreeImage:
				recommendThreeHolder = (RecommendThreeViewHolder) convertView.getTag();
				break;

			case typeSingleBigImage2New:
				bigImage2NewHolder = (BigImage2NewViewHolder) convertView.getTag();
				break;

			case typeGreenLeftImage:
				greenLeftHolder = (GreenLeftViewHolder) convertView.getTag();
				break;

			default:
				noImageHolder = (NoImageViewHolder) convertView.getTag();
				break;
			}
		}

		// Read through dataList, which is the same list as newsList. The expert fields and
		// boJingType are read for every row, but only some row types use them.
		NewsItem item = (NewsItem) dataList.get(position);

		String expertName = item.getFEXPERTNAME();
		String expertPlan = item.getFEXPERTCOMMENT();
		String expertColor = item.getFEXPERTCOLOR();
		int boJingType=item.getBoJingType();

		// Each case sets both visibility and text on the views it touches. This matters because a
		// recycled row still shows whatever the previous item left there.
		switch (getItemViewType(position)) {
		// The default label shares this body, so any type code outside the known cases is bound as
		// a no-image row.
		case typeNoImage:
		default:

			noImageHolder.title.setText(item.getTitle());

			if (DateFormatter.isEmpty(item.getSource())) {
				noImageHolder.source.setVisibility(View.GONE);
			} else {
				noImageHolder.source.setVisibility(View.VISIBLE);
				noImageHolder.source.setText(item.getSource());
			}

			// The comment count is blanked and hidden in every row type that has one.
			noImageHolder.commentCount.setText("");
			noImageHolder.commentCount.setVisibility(View.GONE);

			// The text colour and a transparent background are set again on each bind, so all rows
			// look the same no matter which item last used the view.
			noImageHolder.message.setTextColor(context.getResources().getColor(R.color.black));

			noImageHolder.message.setBackgroundColor(context.getResources().getColor(R.color.transparent));

			noImageHolder.message.setText(item.getFSUMMARY());

			noImageHolder.name.setVisibility(View.GONE);

			noImageHolder.title.setTextColor(context.getResources().getColor(R.color.black));

			break;
		case typeSingleLeftImage:

			leftImageHolder.title.setText(item.getTitle());

			leftImageHolder.commentCount.setText("");
			leftImageHolder.commentCount.setVisibility(View.GONE);

			if (DateFormatter.isEmpty(item.getSource())) {
				leftImageHolder.source.setVisibility(View.GONE);
			} else {
				leftImageHolder.source.setVisibility(View.VISIBLE);
				leftImageHolder.source.setText(item.getSource());
			}


			// The image URL, together with the inherited loadingImage and errorImage, goes to
			// ImageLoader.displayImage. Presumably these show while the image loads and if it
			// fails.
			ImageLoader.displayImage(item.getImg(), leftImageHolder.image, loadingImage, errorImage);

			leftImageHolder.title.setTextColor(context.getResources().getColor(R.color.black));

			break;
		case typeGreenLeftImage:
			greenLeftHolder.content.setText(item.getFSUMMARY());
			greenLeftHolder.title.setText(item.getTitle());

			ImageLoader.displayImage(item.getImg(), greenLeftHolder.image, loadingImage, errorImage);

			break;
		// The source text goes into the name view in orange, while the separate source and message
		// views are hidden.
		case typeSingleBigImage:
			bigImageHolder.title.setText(item.getTitle());

			bigImageHolder.name.setTextColor(context.getResources().getColor(R.color.holo_orange_light));
			bigImageHolder.name.setText(item.getSource());
			bigImageHolder.source.setVisibility(View.GONE);
			bigImageHolder.message.setVisibility(View.GONE);

			bigImageHolder.commentCount.setText("");
			bigImageHolder.commentCount.setVisibility(View.GONE);

			// The existing LayoutParams object is edited in place and applied after the image load
			// is started. For example, a screen width of 1080 px gives an image height of 540 px.
			ViewGroup.LayoutParams lp = bigImageHolder.image.getLayoutParams();
			lp.height = screenWidth / 2; // 修改新闻列表中大图的高度 屏幕宽度一半的高度

			ImageLoader.displayImage(item.getImg(), bigImageHolder.image, loadingImage, errorImage);

			bigImageHolder.image.setLayoutParams(lp);

			bigImageHolder.title.setTextColor(context.getResources().getColor(R.color.black));

			break;
		case typeThreeImage:

			threeImageHolder.title.setText(item.getTitle());

			if (DateFormatter.isEmpty(item.getSource())) {
				threeImageHolder.source.setVisibility(View.GONE);
			} else {
				threeImageHolder.source.setVisibility(View.VISIBLE);
				threeImageHolder.source.setText(item.getSource());
			}

			threeImageHolder.commentCount.setText("");
			threeImageHolder.commentCount.setVisibility(View.GONE);

			// getImg holds image URLs separated by ";". Java's split drops trailing empty strings,
			// so "a;b;" gives 2 entries. An empty string gives one empty entry, so image1 still
			// receives a load call.
			String[] items = item.getImg().split(";");

			// Cell width is the screen width minus 40 dp, divided by the number of URLs, and
			// height is width * 9 / 12. For example, 1080 px with 40 dp = 120 px at density 3
			// gives (1080 - 120) / 3 = 320 wide and 240 high with three URLs, or 480 by 360 with
			// two.
			if (items.length > 0) {
				ViewGroup.LayoutParams lp1 = threeImageHolder.image1.getLayoutParams();
				lp1.width = (screenWidth - DensityUtil.dip2px(context, 40.0F)) / items.length;
				lp1.height = lp1.width * 9 / 12;
				threeImageHolder.image1.setLayoutParams(lp1);

			}

			// This block and the next one fetch image1's LayoutParams and install that same object
			// on image2 and image3. After a bind, all three views share one params instance, so
			// any later edit to it affects all of them.
			if (items.length > 0) {
				ViewGroup.LayoutParams lp1 = threeImageHolder.image1.getLayoutParams();
				lp1.width = (screenWidth - DensityUtil.dip2px(context, 40.0F)) / items.length;
				lp1.height = lp1.width * 9 / 12;
				threeImageHolder.image2.setLayoutParams(lp1);
			}

			if (items.length > 0) {
				ViewGroup.LayoutParams lp1 = threeImageHolder.image1.getLayoutParams();
				lp1.width = (screenWidth - DensityUtil.dip2px(context, 40.0F)) / items.length;
				lp1.height = lp1.width * 9 / 12;
				threeImageHolder.image3.setLayoutParams(lp1);
			}

			if (items.length > 0)
				ImageLoader.displayImage(items[0], threeImageHolder.image1, loadingImage, errorImage);

			// Image2 and image3 are shown only when their URL exists and are hidden otherwise. A
			// recycled row that had three pictures will not keep stale ones.
			if (items.length > 1) {
				threeImageHolder.image2.setVisibility(View.VISIBLE);
				ImageLoader.displayImage(items[1], threeImageHolder.image2, loadingImage, errorImage);
			} else
				threeImageHolder.image2.setVisibility(View.GONE);

			if (items.length > 2) {
				threeImageHolder.image3.setVisibility(View.VISIBLE);
				ImageLoader.displayImage(items[2], threeImageHolder.image3, loadingImage, errorImage);
			} else
				threeImageHolder.image3.setVisibility(View.GONE);

			threeImageHolder.title.setTextColor(context.getResources().getColor(R.color.black));
			// Here, and only here, the expert name and comment go into the name and message views,
			// with visibility forced to true.
			bindExpertInfo(threeImageHolder.name, expertName, threeImageHolder.message, expertPlan, true, expertColor); // 专家信息映射

			break;
		case typeSingleBigImage2:

			// The intro is always set and made visible, and the source is hidden when it is empty.
			bigImage2Holder.title.setText(item.getTitle());

			bigImage2Holder.intro.setText(item.getFSUMMARY());

			bigImage2Holder.commentCount.setText("");
			bigImage2Holder.commentCount.setVisibility(View.GONE);

			if (DateFormatter.isEmpty(item.getSource())) {
				bigImage2Holder.source.setVisibility(View.GONE);
			} else {
				bigImage2Holder.source.setVisibility(View.VISIBLE);
				bigImage2Holder.source.setText(item.getSource());
			}

			bigImage2Holder.intro.setVisibility(View.VISIBLE);

			ImageLoader.displayImage(item.getImg(), bigImage2Holder.image, loadingImage, errorImage);

			// The height becomes half the screen width by changing the existing LayoutParams
			// object. This branch does not call setLayoutParams afterwards.
			ViewGroup.LayoutParams lpBig2 = bigImage2Holder.image.getLayoutParams();
			lpBig2.height = screenWidth / 2; // 修改新闻列表中大图的高度 屏幕宽度一半的高度

			break;

		case typeRecommend:
			ImageLoader.displayImage(item.getImg(), recommendHolder.image, loadingImage, errorImage);

			recommendHolder.title.setText(item.getTitle());

			if (DateFormatter.isEmpty(item.getSource())) {
				recommendHolder.source.setVisibility(View.GONE);
			} else {
				recommendHolder.source.setVisibility(View.VISIBLE);
				recommendHolder.source.setText(item.getSource());
			}

			// boJingType 1, 2 and 3 each select an icon background. Any other value sets a
			// transparent drawable, which clears an icon left over from a recycled row.
			if (1 == boJingType) {//预测
				recommendHolder.typeIcon.setBackgroundResource(R.drawable.recommend_preview_icon);
			} else if (2 == boJingType) {//辣评
				recommendHolder.typeIcon.setBackgroundResource(R.drawable.recommend_spicy_icon);
			} else if (3 == boJingType) {//持股
				recommendHolder.typeIcon.setBackgroundResource(R.drawable.recommend_hold_icon);
			} else {
				recommendHolder.typeIcon.setBackgroundResource(R.drawable.trans_bg);
			}

			// Audio wins over video. An item with both shows only the sound icon, and an item with
			// neither hides the icon.
			if (item.isHasMp3()) {
				recommendHolder.mediaIcon.setVisibility(View.VISIBLE);
				recommendHolder.mediaIcon.setImageResource(R.drawable.hot_sound_icon);
			} else if (item.isHasVideo()) {
				recommendHolder.mediaIcon.setVisibility(View.VISIBLE);
				recommendHolder.mediaIcon.setImageResource(R.drawable.hot_radio_icon);
			} else {
				recommendHolder.mediaIcon.setVisibility(View.GONE);
			}

			// The post time is parsed, formatted and set, and is then hidden straight away. The
			// formatting still runs on every bind.
			recommendHolder.postTime.setText(DateUtil.formatDate(DateUtil.parseDate(item.getPostTime())));

			recommendHolder.postTime.setVisibility(View.GONE);

			recommendHolder.viewCount.setText("");

			if (item.isHot()) {
				recommendHolder.hotIcon.setVisibility(View.VISIBLE);
			} else {
				recommendHolder.hotIcon.setVisibility(View.GONE);
			}

			break;

		case typeRecommendThreeImage:

			recommendThreeHolder.title.setText(item.getTitle());

			recommendThreeHolder.commentCount.setVisibility(View.GONE);
			if (1 == boJingType) {
				recommendThreeHolder.typeIcon.setBackgroundResource(R.drawable.recommend_preview_icon);
			} else if (2 == boJingType) {
				recommendThreeHolder.typeIcon.setBackgroundResource(R.drawable.recommend_spicy_icon);
			} else if (3 == boJingType) {
				recommendThreeHolder.typeIcon.setBackgroundResource(R.drawable.recommend_hold_icon);
			} else {
				recommendThreeHolder.typeIcon.setBackgroundResource(R.drawable.trans_bg);
			}

			// Unlike the plain three-image row, every cell here is sized for three columns,
			// whatever the URL count. For example, 1080 px minus 120 px, divided by 3, gives 320
			// by 240. With fewer URLs, the unused cells are hidden rather than the others being
			// widened.
			String[] items1 = item.getImg().split(";");

			if (items1.length > 0) {

				ViewGroup.LayoutParams lp11 = recommendThreeHolder.image1.getLayoutParams();
				lp11.width = (screenWidth - DensityUtil.dip2px(context, 40.0F)) / 3;
				lp11.height = lp11.width * 9 / 12;
				recommendThreeHolder.image1.setLayoutParams(lp11);

			}

			// As in the plain three-image row, image1's LayoutParams object is reused for image2
			// and image3, so all three share one instance.
			if (items1.length > 0) {
				ViewGroup.LayoutParams lp111 = recommendThreeHolder.image1.getLayoutParams();
				lp111.width = (screenWidth - DensityUtil.dip2px(context, 40.0F)) / 3;
				lp111.height = lp111.width * 9 / 12;
				recommendThreeHolder.image2.setLayoutParams(lp111);
			}

			if (items1.length > 0) {
				ViewGroup.LayoutParams lp1111 = recommendThreeHolder.image1.getLayoutParams();
				lp1111.width = (screenWidth - DensityUtil.dip2px(context, 40.0F)) / 3;
				lp1111.height = lp1111.width * 9 / 12;
				recommendThreeHolder.image3.setLayoutParams(lp1111);
			}

			if (items1.length > 0)
				ImageLoader.displayImage(items1[0], recommendThreeHolder.image1, loadingImage, errorImage);

			if (items1.length > 1) {
				recommendThreeHolder.image2.setVisibility(View.VISIBLE);
				ImageLoader.displayImage(items1[1], recommendThreeHolder.image2, loadingImage, errorImage);
			} else
				recommendThreeHolder.image2.setVisibility(View.GONE);

			if (items1.length > 2) {
				recommendThreeHolder.image3.setVisibility(View.VISIBLE);
				ImageLoader.displayImage(items1[2], recommendThreeHolder.image3, loadingImage, errorImage);
			} else
				recommendThreeHolder.image3.setVisibility(View.GONE);

			recommendThreeHolder.title.setTextColor(context.getResources().getColor(R.color.black));

			recommendThreeHolder.postTime.setText(DateUtil.formatDate(DateUtil.parseDate(item.getPostTime())));

			recommendThreeHolder.postTime.setVisibility(View.GONE);

			recommendThreeHolder.viewCount.setText("");

			if (item.isHot()) {
				recommendThreeHolder.hotIcon.setVisibility(View.VISIBLE);
			} else {
				recommendThreeHolder.hotIcon.setVisibility(View.GONE);
			}

			break;
		case typeSingleBigImage2New:

			// The diagonal image view's height becomes half of the screen height plus 80. For
			// example, (1920 + 80) / 2 = 1000 px.
			ImageLoader.displayImage(item.getImg(), bigImage2NewHolder.diagonal, loadingImage, errorImage);

			ViewGroup.LayoutParams newbigImagelp = bigImage2NewHolder.diagonal.getLayoutParams();
			newbigImagelp.height = (screenHeight + 80) / 2;

			// Text colour defaults to white. It is replaced by the item's colour string only when
			// that string is non-empty, non-null and parses.
			int textColor = Color.WHITE;

			// The test is against "" only. A null image title is treated as present: the view is
			// shown and null text is set.
			if ("".equals(item.getImgTitle())) {
				bigImage2NewHolder.topTitle.setVisibility(View.INVISIBLE);
			} else {
				bigImage2NewHolder.topTitle.setVisibility(View.VISIBLE);
				if (!"".equals(item.getImgTitleColor()) && null != item.getImgTitleColor()) {
					// Color.parseColor throws IllegalArgumentException for an unknown colour
					// string, so a bad value falls back to white and does not crash the row.
					try {
						textColor = Color.parseColor(item.getImgTitleColor());
					} catch (IllegalArgumentException iae) {
						textColor = Color.parseColor("#ffffff");
					}
				}

				bigImage2NewHolder.topTitle.setTextColor(textColor);
				bigImage2NewHolder.topTitle.setText(item.getImgTitle());
			}

			// The describe line's visibility also depends on getImgTitle, not getImgTitle2. Both
			// top texts appear or disappear together.
			if ("".equals(item.getImgTitle())) {
				bigImage2NewHolder.topDescribe.setVisibility(View.INVISIBLE);
			} else {
				bigImage2NewHolder.topDescribe.setVisibility(View.VISIBLE);

				// Reset to white so that the first line's parsed colour does not carry over when
				// the second colour is empty or missing.
				textColor = Color.WHITE;
				if (!"".equals(item.getImgTitle2Color()) && null != item.getImgTitle2Color()) {
					try {
						textColor = Color.parseColor(item.getImgTitle2Color());
					} catch (IllegalArgumentException iae) {
						textColor = Color.parseColor("#ffffff");
					}
				}

				bigImage2NewHolder.topDescribe.setTextColor(textColor);
				bigImage2NewHolder.topDescribe.setText(item.getImgTitle2());
			}

			bigImage2NewHolder.name.setText(item.getSource());
			bigImage2NewHolder.title.setText(item.getTitle());
			bigImage2NewHolder.describe.setText(item.getFSUMMARY());
			break;
		}

		// Each branch returns the same convertView it was given or inflated, now bound to the item
		// at this position.
		return convertView;
	}

	// 映射专家信息
	private void bindExpertInfo(TextView name, String expertName, TextView expertPlan, String expertPlanDesc,
			boolean visible, String expertColor) {
		// Visibility of each view follows whether its text is empty, and both texts are set even
		// when hidden. An empty colour name is treated as "blue".
		if (visible) {
			if (DateFormatter.isEmpty(expertName)) {
				name.setVisibility(View.GONE);
			} else {
				name.setVisibility(View.VISIBLE);
			}

			if (DateFormatter.isEmpty(expertPlanDesc)) {
				expertPlan.setVisibility(View.GONE);
			} else {
				expertPlan.setVisibility(View.VISIBLE);
			}

			name.setText(expertName);
			expertPlan.setText(expertPlanDesc);

			if (DateFormatter.isEmpty(expertColor)) {
				expertColor = "blue";
			}

			// 专家颜色枚举
			int colorEnum = -1;

			switch (expertColor) {
			case "blue":
				colorEnum = 0;
				break;
			case "brown":
				colorEnum = 1;
				break;
			case "green":
				colorEnum = 2;
				break;
			case "lightgreen":
				colorEnum = 3;
				break;
			case "yellow":
				colorEnum = 4;
				break;

			default:
				colorEnum = -1;
				break;

			}

			switch (colorEnum) {
			case 0:
				name.setTextColor(context.getResources().getColor(R.color.holo_blue_dark));
				expertPlan.setBackgroundResource(R.drawable.hot_talk_blue_bg);
				break;
			case 1:
				name.setTextColor(Color.parseColor("#c6b55b"));
				expertPlan.setBackgroundResource(R.drawable.hot_talk_brown_bg);
				break;
			case 2:
				name.setTextColor(Color.parseColor("#20b76a"));
				expertPlan.setBackgroundResource(R.drawable.hot_talk_green_bg);
				break;
			case 3:
				name.setTextColor(Color.parseColor("#8ac27d"));
				expertPlan.setBackgroundResource(R.drawable.hot_talk_lightgreen_bg);
				break;
			case 4:
				name.setTextColor(Color.parseColor("#f8ac1b"));
				expertPlan.setBackgroundResource(R.drawable.hot_talk_yellow_bg);
				break;

			}

		} else {
			// When visible is false, both views are hidden and no text or style is changed.
			name.setVisibility(View.GONE);
			expertPlan.setVisibility(View.GONE);
		}
	}

	/**
	 * Caches the child views of the no-image layout so that recycled rows avoid repeated
	 * findViewById calls. matchRoot and container are looked up but never read in getView.
	 */
	private static class NoImageViewHolder {
		RelativeLayout matchRoot;
		RelativeLayout container;// 新闻列表item的layout
		TextView title;
		TextView commentCount;
		TextView source;

		TextView name;
		TextView message;

		NoImageViewHolder(View v) {
			title = (TextView) v.findViewById(R.id.tv_title);
			commentCount = (TextView) v.findViewById(R.id.tv_pl_number);
			name = (TextView) v.findViewById(R.id.tv_name);
			message = (TextView) v.findViewById(R.id.tv_message);
			source = (TextView) v.findViewById(R.id.tv_source);
			matchRoot = (RelativeLayout) v.findViewById(R.id.re_match_root);
			container = (RelativeLayout) v.findViewById(R.id.news_container);
		}
	}

	/**
	 * Child views of the left-image layout. Only image, title, commentCount and source are bound
	 * in getView.
	 */
	private static class LeftImageViewHolder {
		LinearLayout container;// 新闻列表item的layout
		ImageView image;
		TextView title;
		TextView intro;
		TextView commentCount;
		TextView source;

		LeftImageViewHolder(View v) {
			image = (ImageView) v.findViewById(R.id.iv_image);
			title = (TextView) v.findViewById(R.id.tv_title);
			intro = (TextView) v.findViewById(R.id.tv_intro);
			commentCount = (TextView) v.findViewById(R.id.tv_pl_number);
			source = (TextView) v.findViewById(R.id.tv_source);
			container = (LinearLayout) v.findViewById(R.id.news_container);
		}
	}

	/**
	 * The big-image layout reuses the no-image ids plus an image. getView writes the source into
	 * name and hides source and message.
	 */
	private static class BigImageViewHolder {
		RelativeLayout matchRoot;
		RelativeLayout container;// 新闻列表item的layout
		ImageView image;
		TextView title;
		TextView commentCount;
		TextView source;
		TextView name;

		TextView message;

		BigImageViewHolder(View v) {
			title = (TextView) v.findViewById(R.id.tv_title);
			commentCount = (TextView) v.findViewById(R.id.tv_pl_number);
			image = (ImageView) v.findViewById(R.id.iv_image);

			name = (TextView) v.findViewById(R.id.tv_name);
			message = (TextView) v.findViewById(R.id.tv_message);
			source = (TextView) v.findViewById(R.id.tv_source);
			matchRoot = (RelativeLayout) v.findViewById(R.id.re_match_root);
			container = (RelativeLayout) v.findViewById(R.id.news_container);
		}
	}

	/**
	 * Three-image layout. Title uses tv_title1 rather than tv_title, and the image views are sized
	 * and hidden per item in getView.
	 */
	private static class ThreeImageViewHolder {
		RelativeLayout root;
		RelativeLayout container;// 新闻列表item的layout
		TextView title;
		TextView commentCount;
		ImageView image1;
		ImageView image2;
		ImageView image3;
		LinearLayout thirdImageContainer;// 第三张图容器
		TextView name;
		TextView message;
		TextView source;
		RelativeLayout matchRoot;

		ThreeImageViewHolder(View v) {
			title = (TextView) v.findViewById(R.id.tv_title1);
			commentCount = (TextView) v.findViewById(R.id.tv_pl_number);
			image1 = (ImageView) v.findViewById(R.id.iv_image1);
			image2 = (ImageView) v.findViewById(R.id.iv_image2);
			image3 = (ImageView) v.findViewById(R.id.iv_image3);
			thirdImageContainer = (LinearLayout) v.findViewById(R.id.ll_thirdimage);
			root = (RelativeLayout) v.findViewById(R.id.re_root);
			name = (TextView) v.findViewById(R.id.tv_name);
			message = (TextView) v.findViewById(R.id.tv_message);
			source = (TextView) v.findViewById(R.id.tv_source);
			matchRoot = (RelativeLayout) v.findViewById(R.id.re_match_root);
			container = (RelativeLayout) v.findViewById(R.id.news_container);
		}
	}

	/**
	 * Big image with a summary. The image height is set in getView, and imagesLayout is looked up
	 * but not used there.
	 */
	private static class BigImage2ViewHolder {
		RelativeLayout container;// 新闻列表item的layout
		ImageView image;
		TextView title;
		RelativeLayout imagesLayout;

		TextView intro;
		TextView commentCount;
		TextView source;

		BigImage2ViewHolder(View v) {
			image = (ImageView) v.findViewById(R.id.iv_image);
			title = (TextView) v.findViewById(R.id.tv_title);
			imagesLayout = (RelativeLayout) v.findViewById(R.id.rl_images);

			intro = (TextView) v.findViewById(R.id.tv_intro);

			commentCount = (TextView) v.findViewById(R.id.tv_pl_number);
			source = (TextView) v.findViewById(R.id.tv_source);
			container = (RelativeLayout) v.findViewById(R.id.news_container);
		}
	}

	/**
	 * Diagonal-image layout. Its ids are unprefixed, unlike the other holders, so this holder
	 * works only with the layout inflated for type 7.
	 */
	private static class BigImage2NewViewHolder {
		RelativeLayout container;// 新闻列表item的layout
		DiagonalView diagonal;// 斜图
		TextView topTitle;
		TextView topDescribe;
		TextView name;
		TextView title;// 标题
		TextView describe;// 最下面的

		BigImage2NewViewHolder(View v) {
			diagonal = (DiagonalView) v.findViewById(R.id.diagonal);
			name = (TextView) v.findViewById(R.id.name);
			title = (TextView) v.findViewById(R.id.title);
			describe = (TextView) v.findViewById(R.id.describe_tv);
			topTitle = (TextView) v.findViewById(R.id.top_tv);
			topDescribe = (TextView) v.findViewById(R.id.top_describe_tv);
			container = (RelativeLayout) v.findViewById(R.id.news_container);
		}
	}

	/**
	 * Single-image recommend row, with icons for content type, media, hot status and a hidden post
	 * time.
	 */
	private static class RecommendViewHolder {
		View root;
		ImageView image;
		TextView source;
		TextView title;
		ImageView typeIcon;
		ImageView mediaIcon;
		ImageView hotIcon;
		TextView postTime;
		TextView viewCount;

		RecommendViewHolder(View v) {
			root = v.findViewById(R.id.ll_root);
			image = (ImageView) v.findViewById(R.id.iv_image);
			source = (TextView) v.findViewById(R.id.tv_source);
			title = (TextView) v.findViewById(R.id.tv_title);
			typeIcon = (ImageView) v.findViewById(R.id.iv_type);
			mediaIcon = (ImageView) v.findViewById(R.id.iv_media_radio);
			postTime = (TextView) v.findViewById(R.id.tv_times);
			viewCount = (TextView) v.findViewById(R.id.tv_sees);
			hotIcon = (ImageView) v.findViewById(R.id.iv_news_hot);

		}
	}

	/**
	 * Recommend row with up to three images, sharing ids such as tv_title1 and iv_image1 with the
	 * plain three-image layout.
	 */
	private static class RecommendThreeViewHolder {
		LinearLayout container;// 新闻列表item的layout
		TextView title;
		TextView commentCount;
		ImageView image1;
		ImageView image2;
		ImageView image3;
		LinearLayout thirdImageContainer;// 第三张图容器

		ImageView typeIcon;
		TextView viewCount;
		ImageView hotIcon;
		TextView postTime;

		RecommendThreeViewHolder(View v) {
			title = (TextView) v.findViewById(R.id.tv_title1);
			commentCount = (TextView) v.findViewById(R.id.tv_pl_number);
			image1 = (ImageView) v.findViewById(R.id.iv_image1);
			image2 = (ImageView) v.findViewById(R.id.iv_image2);
			image3 = (ImageView) v.findViewById(R.id.iv_image3);
			thirdImageContainer = (LinearLayout) v.findViewById(R.id.ll_thirdimage);
			typeIcon = (ImageView) v.findViewById(R.id.iv_type);
			viewCount = (TextView) v.findViewById(R.id.tv_sees);
			hotIcon = (ImageView) v.findViewById(R.id.iv_news_hot);
			postTime = (TextView) v.findViewById(R.id.tv_times);
			container = (LinearLayout) v.findViewById(R.id.news_container);
		}
	}

	/**
	 * Green left-image row. Only the rounded image, title and summary are bound.
	 */
	private static class GreenLeftViewHolder {
		XCRoundRectImageView image;// 图片
		TextView title;//标题
		TextView content;//内容

		public GreenLeftViewHolder(View v){
			image = (XCRoundRectImageView) v.findViewById(R.id.news_left_image);
			title = (TextView) v.findViewById(R.id.title_tv);
			content = (TextView) v.findViewById(R.id.contenInfo_tv);
		}
	}

}
