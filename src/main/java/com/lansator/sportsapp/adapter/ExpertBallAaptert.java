/*
 * Shows experts as name tabs in a RecyclerView, where tapping a tab toggles it as the single
 * selected expert. The selection is stored as an expert id in selectedId, with 0 standing for
 * none. Binding highlights the tab whose id matches. A click updates the id, rebinds every row
 * through notifyDataSetChanged, then reports the new id and the row position to the optional
 * listener.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ImageListAdapter;
import com.lansator.sportsapp.model.ExpertLiveInfoData;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

public class ExpertBallAaptert extends ImageListAdapter{
	
	private OnExpertSelectListener listener;
	
	/**
	 * Expert id of the highlighted tab; 0 stands for no selection.
	 */
	private int selectedId=0;
	
	/**
	 * Without a listener, clicks still toggle the selection, but nothing is notified.
	 */
	public ExpertBallAaptert(Context f_context, List<ExpertLiveInfoData> data) {
		super(f_context);
		this.data=data;
	}

	public ExpertBallAaptert(Context f_context, List<ExpertLiveInfoData> data, OnExpertSelectListener listener) {
		super(f_context);
		this.data=data;
		this.listener = listener;
	}

	public int getSelectedId() {
		return selectedId;
	}

	public void setSelectedId(int selectedId) {
		this.selectedId = selectedId;
	}

	@Override
	protected RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
		View itemView = inflater.inflate(R.layout.item_expert_headgrid, parent, false);
		return new ViewHolder(itemView);
	}

	@Override
	public void bindDataViewHolder(RecyclerView.ViewHolder f_holder, final int position, boolean f_isSelectable) {
		ExpertLiveInfoData item = (ExpertLiveInfoData) data.get(position);
		final int expertId = item.getExpertId();
		
		ViewHolder holder=(ViewHolder) f_holder;
		
		holder.tvExpertName.setText(item.getExpertName());
		// Both branches set color and background, so a recycled holder never keeps the look of the
		// row it showed before.
		if( getSelectedId()==expertId ){
			holder.tvExpertName.setTextColor(context.getResources().getColor(R.color.main_color));
			holder.tvExpertName.setBackgroundResource(R.drawable.expter_tv_press);
		}else{
			holder.tvExpertName.setTextColor(context.getResources().getColor(R.color.black));
			holder.tvExpertName.setBackgroundResource(R.drawable.expter_tv_default);
		}
		
		holder.topHeadview.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Tapping the selected expert clears the selection (id 5 selected, tap on 5 gives
				// 0); tapping any other expert switches to it.
				if(getSelectedId()==expertId ){
					setSelectedId(0);
				}else{
					setSelectedId(expertId);
				}
				// Rebinds every row so the previously highlighted tab is redrawn unselected.
				notifyDataSetChanged();
				
				if( listener!=null ){
					// Passes the id after the toggle, so 0 tells the listener the selection was
					// cleared; position is the one captured when this row was bound.
					listener.onExpertSelected(getSelectedId(),position);
				}
			}
		});
	}

	static class ViewHolder extends RecyclerView.ViewHolder{
		@BindView(R.id.tv_expertName)	TextView tvExpertName;
		@BindView(R.id.top_headview)	LinearLayout topHeadview;

		ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);

			ViewGroup.LayoutParams layoutParams = tvExpertName.getLayoutParams();
			// Each tab is a fifth of the screen width by integer division; for example, 1080 px
			// gives 216 px.
			layoutParams.width = ScreenUtil.getScreenWidth(view.getContext()) / 5;
			tvExpertName.setLayoutParams(layoutParams);
		}
	}
	
	/**
	 * 专家选择监听器
	 */
	public interface OnExpertSelectListener {
		void onExpertSelected(int selectedId, int position);
	}
}
