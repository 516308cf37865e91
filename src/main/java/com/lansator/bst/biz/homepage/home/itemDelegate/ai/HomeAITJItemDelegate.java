/*
 * Renders the home-feed entry whose type id is 23: a header image plus a horizontal looping pager
 * of AI match items, shown two per page with a dot indicator. On each bind the delegate hands the
 * holder the current click listener. The holder then splits the bean's list into two-item pages
 * for its inner adapter. Header and item clicks go to the listener when one is set, and otherwise
 * fall back to built-in navigation.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.ai;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.home.ai.AIListItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.routing.PageRouter;
import com.lansator.sportsapp.model.home.HomePageBean.DataBean;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 *	首页-AI推荐
 */
public class HomeAITJItemDelegate extends ItemViewDelegate {

	/**
	 * Optional and read only at bind time, so a listener set after a row is bound reaches it on
	 * that row's next bind.
	 */
	private AIClickListener clickListener;

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
		return createHolder(inflater,parent,viewType);
	}

	@Override
	public void onBindViewHolder2(List list, Object object, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
		bindItem(list,(DataBean<AIListItem>) object,adapter,(AIHolder) holder,position);
	}

	public void setClickListener(AIClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public AIHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
		View itemView = inflater.inflate(R.layout.item_home_ai_tj, parent, false);
		// The parent must be a RecyclerView, because its recycled view pool is shared with the
		// inner list.
		return new AIHolder(itemView,((RecyclerView)parent).getRecycledViewPool());
	}

	public void bindItem(List<?> items,DataBean<AIListItem> item, RecyclerView.Adapter adapter, AIHolder holder,int position) {
		// Assigned before bindData, because bindData forwards it to the child delegate.
		holder.listener=clickListener;
		holder.bindData(item);
	}

	@Override
	public boolean isForViewType(@NonNull Object item) {
		return item instanceof DataBean && ((DataBean) item).getTypeId() == 23;
	}

	static class AIHolder extends RecyclerView.ViewHolder{

		@BindView(R.id.title_iv)
		ImageView titleIv;
		@BindView(R.id.recycler_view)
		LooperPageRecyclerView recyclerView;
		@BindView(R.id.circle_indicator)
		RecyclerViewCircleIndicator circleIndicator;
		private DiffDelegateAdapter adapter;
		/**
		 * Each holder owns its own adapter and child delegate, so a listener change in one row
		 * does not reach another row's pages.
		 */
		private HomeAITjChildItemDelegate childDelegate;
		DataBean<AIListItem> data;
		private AIClickListener listener;

		public AIHolder(View itemView, RecyclerView.RecycledViewPool pool) {
			super(itemView);

			ButterKnife.bind(this,itemView);

			Context context = itemView.getContext();
			ButterKnife.bind(this, itemView);

			recyclerView.setFocusable(false);
			recyclerView.setNestedScrollingEnabled(false);

			// 创建recyclerView
			recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));

			// 适配器
			adapter = new DiffDelegateAdapter(false,null){
				// Reports 0 pages when empty, 1 for a single page, and Integer.MAX_VALUE for two
				// or more so the pager can keep scrolling; the real page count goes to the
				// indicator instead.
				@Override
				public int getItemCount() {
					int itemCount = super.getItemCount();
					if(itemCount ==0){
						itemCount = 0;
					}else if(itemCount>1){
						itemCount = Integer.MAX_VALUE;
					}
					return itemCount;
				}
			};

			childDelegate = new HomeAITjChildItemDelegate();
			adapter.delegateManager.addDelegate(3100, childDelegate);

			if(pool!=null){
				recyclerView.setRecycledViewPool(pool);
			}
			recyclerView.setAdapter(adapter);

			// 无限Recycler用
			circleIndicator.attachToRecyclerView(0,recyclerView);
		}

		void bindData(DataBean<AIListItem> data) {
			// Pages are rebuilt only when a different bean instance arrives; rebinding the same
			// object skips the icon load and the item replacement.
			if (data!=this.data){
				this.data=data;
				ImageLoader.load(data.getIcon(),titleIv);
				List<List<AIListItem>> lists = new ArrayList<>();
				List<AIListItem> list = data.getList();
				// Example: 5 items give i = 3 pages, namely [0,1], [2,3] and [4]. An empty list
				// gives i = 0, no pages and an empty adapter.
				int i = (list.size()+1)/2;
				if (list.size()==1){
					List<AIListItem> ll = new ArrayList<>();
					ll.add(list.get(0));
					lists.add(ll);
				}else{
					for (int m=0;m<i;m++){
						List<AIListItem> ll = new ArrayList<>();
						ll.add(list.get(m*2));
						if (m*2+1<list.size()) ll.add(list.get(m*2+1));
						lists.add(ll);
					}
				}

				adapter.replaceItems(lists);
				circleIndicator.setItemCount(lists.size());
			}

			// Runs on every bind, even when the data is unchanged, so a new listener reaches the
			// pages bound after this.
			childDelegate.setClickListener(listener);

		}

		@OnClick(R.id.title_fl)
		public void onViewClicked() {
			// Without a listener, the header opens routed page 19000 with no extras.
			if (listener == null) {
				PageRouter.getInstance().openPage(19000, null);
			}else{
				listener.onMoreClick();
			}
		}
	}

	public interface AIClickListener{
		void onMoreClick();

		void onItemClick(AIListItem item);
	}
}
