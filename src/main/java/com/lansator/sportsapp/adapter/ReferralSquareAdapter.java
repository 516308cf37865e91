/*
 * Feeds an expandable list of recommendation groups, each BstReferalSquareItem a group whose
 * getListProuct products are its children. Group rows show title and description joined; child
 * rows show image, name, rating and a follow button whose look depends on AppConfig.siteType. Each
 * button carries its product as its tag and all share one click listener from the caller, so that
 * listener can read the product back from the view.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.model.BstProductInfo;
import com.lansator.sportsapp.model.BstReferalSquareItem;

import java.util.List;

/**
 * 推荐广场adapter
 * 
 */
public class ReferralSquareAdapter extends BaseExpandableListAdapter2 {
	private List<BstReferalSquareItem> groups;
	private View.OnClickListener listener;

	public ReferralSquareAdapter(Context context, List<BstReferalSquareItem> groups, View.OnClickListener listener) {
		super(context);
		this.groups = groups;
		this.listener = listener;
	}

	@Override
	public int getGroupCount() {
		return groups != null ? groups.size() : 0;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A null group counts as zero children; a group's product list itself is expected to be
		// non-null.
		return groups != null && groups.get(groupPosition) != null ? groups.get(groupPosition).getListProuct().size() : 0;
	}

	@Override
	public Object getGroup(int groupPosition) {

		// Out-of-range or null-list lookups return null instead of throwing.
		if (groupPosition >= 0 && groups != null && groupPosition < groups.size()) {
			return groups.get(groupPosition);
		} else {
			return null;
		}

	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		if (groups != null && groups.get(groupPosition) != null && groupPosition < groups.size() && childPosition < groups.get(groupPosition).getListProuct().size()) {
			return groups.get(groupPosition).getListProuct().get(childPosition);
		} else {
			return null;
		}
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition,
							 boolean isExpanded, View convertView,
							 ViewGroup parent) {
		GroupViewHolder holder;
		// Holder pattern: new rows inflate the layout and stash their views in a tag; recycled
		// rows reuse it.
		if (convertView == null) {
			holder = new GroupViewHolder();
			convertView = inflater.inflate(R.layout.activity_bst_referralsquare_group, null);
			holder.groupText = (TextView) convertView.findViewById(R.id.tv_group);
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}
		// Title and description are concatenated with no separator.
		holder.groupText.setText(groups.get(groupPosition).getTitle() + groups.get(groupPosition).getDesc());
		return convertView;

	}

	@Override
	public View getChildView(int groupPosition,
							 int childPosition, boolean isLastChild, View convertView,
							 ViewGroup parent) {
		BstProductInfo productInfo = groups.get(groupPosition).getListProuct().get(childPosition);
		ChildViewHolder holder;
		if (convertView == null) {
			holder = new ChildViewHolder();
			convertView = inflater.inflate(R.layout.activity_bst_addattention_item, null);
			holder.productImage = (ImageView) convertView.findViewById(R.id.iv_productImg);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_productname);
			holder.ratingBar = (RatingBar) convertView.findViewById(R.id.ratingBar);
			holder.attentionButton = (Button) convertView.findViewById(R.id.tv_attentionstate);
			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder) convertView.getTag();
		}
		// imageLoader, displayOptions and loadingListener come from BaseExpandableListAdapter2.
		imageLoader.displayImage(productInfo.getImgUrl(), holder.productImage, displayOptions, loadingListener);
		holder.nameText.setText(productInfo.getProductName());
		// The rating is converted with Float.valueOf before it is set on the star bar.
		holder.ratingBar.setRating(Float.valueOf(productInfo.getRank()));
		// Site type 1 treats a GoodBall group id of 1 as followed; any other site treats a DFW
		// group id of 4 as followed. Followed shows had_attention in the selected state, otherwise
		// attention unselected; both branches set both, so recycled buttons never keep old state.
		if (AppConfig.siteType == 1) {
			if (productInfo.getCustomgGroupId_GoodBall() == 1) {
				holder.attentionButton.setSelected(true);
				holder.attentionButton.setText(R.string.had_attention);
			} else {
				holder.attentionButton.setText(R.string.attention);
				holder.attentionButton.setSelected(false);
			}
		} else {
			if (productInfo.getCustomgGroupId_DFW() == 4) {
				holder.attentionButton.setText(R.string.had_attention);
				holder.attentionButton.setSelected(true);
			} else {
				holder.attentionButton.setText(R.string.attention);
				holder.attentionButton.setSelected(false);
			}
		}
		// The product rides on the button's tag so the shared listener passed to the constructor
		// can recover which child was tapped.
		holder.attentionButton.setTag(productInfo);
		holder.attentionButton.setOnClickListener(listener);

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children are selectable, so the list reports child clicks.
		return true;
	}

	private static class GroupViewHolder {
		TextView groupText;
	}

	private static class ChildViewHolder {
		ImageView productImage;
		TextView nameText;
		RatingBar ratingBar;
		Button attentionButton;
	}
}
