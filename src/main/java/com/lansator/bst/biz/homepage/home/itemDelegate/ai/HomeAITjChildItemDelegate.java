/*
 * Renders one page of the AI pager: a row of two match cells fed a list of up to two AIListItem
 * values. The row holder splits the inflated row into a left and a right cell. bindItem fills the
 * left cell from the first item. It fills and shows the right cell from the second item, or hides
 * that cell when there is none. It then passes the click listener to both cells. A cell click goes
 * to that listener or, if none is set, opens the match detail screen.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.ai;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.homepage.ai.detail.AIInfoActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.home.ai.AIListItem;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 *	首页-ai推荐-子列表
 */
public class HomeAITjChildItemDelegate extends ItemViewDelegate {

	/**
	 * Set by the outer holder on each bind, and applied to a row only when that row is bound.
	 */
	private HomeAITJItemDelegate.AIClickListener clickListener;

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
		return createHolder(inflater,parent,viewType);
	}

	@Override
	public void onBindViewHolder2(List list, Object object, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
		bindItem(list,(List<AIListItem>) object,adapter,(AIRowHolder) holder,position);
	}

	public void setClickListener(HomeAITJItemDelegate.AIClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public AIRowHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
		View itemView = inflater.inflate(R.layout.item_home_ai_tj_child, parent, false);
		return new AIRowHolder(itemView);
	}

	public void bindItem(List<?> items,List<AIListItem> item, RecyclerView.Adapter adapter, AIRowHolder holder,int position) {
		// An empty list leaves the left cell untouched. isForViewType never accepts one, so this
		// only matters for direct calls.
		if (item.size()>0){
			AIListItem data = item.get(0);
			holder.leftHolder.bindMatch(data);
		}
		if (item.size()>1){
			AIListItem data = item.get(1);
			holder.rightHolder.show();
			holder.rightHolder.bindMatch(data);
		}else{
			// INVISIBLE rather than GONE keeps the space the right cell takes, so the row's layout
			// does not shift on a one-item page.
			holder.rightHolder.hide();
		}

		holder.setListener(clickListener);
	}

	@Override
	public boolean isForViewType(@NonNull Object item) {
		// Accepts only non-empty lists whose first element is an AIListItem, which is the page
		// shape the outer holder builds.
		return item instanceof List && ((List) item).size()>0 && ((List) item).get(0) instanceof AIListItem ;
	}

	static class AIRowHolder extends RecyclerView.ViewHolder{

		AIHolder leftHolder;
		AIHolder rightHolder;

		HomeAITJItemDelegate.AIClickListener listener;

		public AIRowHolder(View itemView) {
			super(itemView);

			View vLeft = itemView.findViewById(R.id.rl1);
			View vRight = itemView.findViewById(R.id.rl2);
			leftHolder = new AIHolder(vLeft);
			rightHolder = new AIHolder(vRight);

		}

		public void setListener(HomeAITJItemDelegate.AIClickListener listener) {
			this.listener = listener;
			leftHolder.listener=listener;
			rightHolder.listener=listener;
		}
	}

	/**
	 * A plain helper, not a ViewHolder: there is one per half of a row, and it owns that half's
	 * views and the item last bound to it.
	 */
	static class AIHolder implements View.OnClickListener {
		View itemView;
		@BindView(R.id.date_tv)
		TextView mDateTv;
		@BindView(R.id.host_icon_iv)
		ImageView mHostIconIv;
		@BindView(R.id.host_name_tv)
		TextView mHostNameTv;
		@BindView(R.id.host_ll)
		LinearLayout mHostLl;
		@BindView(R.id.away_icon_iv)
		ImageView mAwayIconIv;
		@BindView(R.id.away_name_tv)
		TextView mAwayNameTv;
		@BindView(R.id.away_ll)
		LinearLayout mAwayLl;
		@BindView(R.id.price_tv)
		TextView mPriceTv;
		@BindView(R.id.pay_tv)
		TextView mPayTv;
		HomeAITJItemDelegate.AIClickListener listener;
		private AIListItem item;

		public AIHolder(View itemView) {
			this.itemView = itemView;
			ButterKnife.bind(this, itemView);

			itemView.setOnClickListener(this);

		}

		public void bindMatch(AIListItem match) {
			Context context = itemView.getContext();

			// Stored for onClick, which reports or opens this item.
			item = match;

			mDateTv.setText(match.getMatchTime());
			ImageLoader.load(match.getHIcon(), mHostIconIv);
			mHostNameTv.setText(match.getHTeam());
			ImageLoader.load(match.getAIcon(), mAwayIconIv);
			mAwayNameTv.setText(match.getATeam());

			// Status 0 shows the price, or a fixed free label when the price is "0"; statuses 1
			// and 2 hide the price and show a payment-state label. Any other value leaves both
			// views as the last bind set them.
			switch (match.getStatus()) {
				case "0":
					if (TextUtils.equals(match.getPrice(), "0")) {
						mPriceTv.setText("限免");
					} else {
						mPriceTv.setText(context.getString(R.string.global_price_unit, match.getPrice()));
					}
					mPriceTv.setVisibility(View.VISIBLE);
					mPayTv.setVisibility(View.GONE);
					break;
				case "1":
					mPriceTv.setVisibility(View.GONE);
					mPayTv.setVisibility(View.VISIBLE);
					mPayTv.setText("已付款");
					break;
				case "2":
					mPriceTv.setVisibility(View.GONE);
					mPayTv.setVisibility(View.VISIBLE);
					mPayTv.setText("已过期");
					break;
			}
		}

		public void hide() {
			itemView.setVisibility(View.INVISIBLE);
		}

		public void show() {
			itemView.setVisibility(View.VISIBLE);
		}

		@Override
		public void onClick(View v) {
			// A cell clicked before any bind has no item and does nothing.
			if (item==null){
				return;
			}

			if (listener != null) {
				listener.onItemClick(item);
			} else {
				Context context = itemView.getContext();
				// The detail screen is keyed by the item's match id and type.
				context.startActivity(AIInfoActivity.createIntent(context, item.getMatchId(), item.getType()));
			}
		}
	}
}
