/*
 * Lists product comments in a ListView, with each row showing the sender, the comment text and a
 * formatted creation time. Rows are recycled through a holder stored in the view tag, and items
 * and the inflater are inherited from BaseListAdapter.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.ProductComment;

import java.util.List;

public class ProductCommentAdapter extends BaseListAdapter {

	public ProductCommentAdapter(Context context, List<ProductComment> items)
	{
		super(context);
		this.items = items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast assumes items holds only ProductComment objects.
		ProductComment item = (ProductComment)this.getItem(position);
		ProductCommentViewHolder holder = null;
		if(convertView == null)
		{
			// Inflation and view lookups happen only for a new row; recycled rows reuse the holder
			// from the tag.
			convertView = inflater.inflate(R.layout.activity_commentlist_item, null);
			holder = new ProductCommentViewHolder();
			
			holder.userNameText = (TextView)convertView.findViewById(R.id.tv_username);
			holder.commentText = (TextView)convertView.findViewById(R.id.tv_commnet);
			holder.timeText = (TextView)convertView.findViewById(R.id.tv_time);
			
			convertView.setTag(holder);

		}else{
			holder = (ProductCommentViewHolder)convertView.getTag();
		}

		holder.userNameText.setText(item.getFSENDER());
		// The raw creation value passes through LoginChecker.formatDateTime before display.
		holder.timeText.setText(LoginChecker.formatDateTime(item.getFCREATEDATE()));
		holder.commentText.setText(item.getFCOMMUNIONTEXT());
		
		return convertView;
	}
	
	private static class ProductCommentViewHolder
	{
		TextView userNameText;
		TextView commentText;
		TextView timeText;
	}

}
