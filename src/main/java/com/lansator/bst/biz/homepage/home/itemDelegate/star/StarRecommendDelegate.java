/*
 * Renders the home-feed header for entries with type id 28: the bean's name as a title, and a
 * "more" view that opens the star product screen. Only the name is read from the bean; its list is
 * not shown by this delegate.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.star;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.star.ProductStarActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean.DataBean;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.List;

/**
 *	首页-星级推荐
 */
public class StarRecommendDelegate extends ItemViewDelegate {
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
		return createHolder(inflater,parent,viewType);
	}

	@Override
	public void onBindViewHolder2(List list, Object object, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
		bindItem(list,(DataBean<TjListItem>) object,adapter,(StarRecommendHolder) holder,position);
	}

	public StarRecommendHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
		View itemView = inflater.inflate(R.layout.item_home_page_star_recommend, parent, false);
		return new StarRecommendHolder(itemView);
	}

	public void bindItem(List<?> items,DataBean<TjListItem> item, RecyclerView.Adapter adapter, StarRecommendHolder holder,int position) {
		// Only the title changes per bind, because the click listener is fixed when the holder is
		// created.
		holder.titleTv.setText(item.getName());
	}

	@Override
	public boolean isForViewType(@NonNull Object item) {
		return item instanceof DataBean && ((DataBean) item).getTypeId() == 28;
	}

	static class StarRecommendHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

		private TextView titleTv;

		public StarRecommendHolder(View itemView) {
			super(itemView);

			titleTv = itemView.findViewById(R.id.title_tv);

			// The listener sits on the "more" view, not on the whole row.
			itemView.findViewById(R.id.more_tv).setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			// Starts the screen with no extras, so the result does not depend on which bean was
			// bound.
			view.getContext().startActivity(new Intent(view.getContext(), ProductStarActivity.class));
		}
	}
}
