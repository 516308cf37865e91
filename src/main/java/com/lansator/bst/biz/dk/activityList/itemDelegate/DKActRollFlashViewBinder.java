/*
 * Delegate that renders one roll message as a line of text in the scrolling message strip; tapping
 * the text opens the detail screen for that message's id. It claims any item that is a
 * DKActRollMessage.
 */
package com.lansator.bst.biz.dk.activityList.itemDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.dk.detailed.DKDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.dklive.DKActRollMessage;

import java.util.List;

public  class DKActRollFlashViewBinder extends ItemViewDelegate<DKActRollMessage,DKActRollFlashViewBinder.DKActRollVH> {

    /**
     * Context passed to the constructor, used to start the detail screen.
     */
    Context context;

    public DKActRollFlashViewBinder(Context context) {
        this.context = context;
    }

    @Override
    public DKActRollVH createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_act_roll_flash, parent, false);
        return new DKActRollVH(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> dataList, final DKActRollMessage rollMessage, RecyclerView.Adapter adapter, DKActRollVH holder, int position) {
        holder.descTv.setText(rollMessage.getRoll_message());
        // The listener is set again on every bind, so a recycled holder always opens the message
        // it currently shows.
        holder.descTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(DKDetailActivity.newIntent(context, rollMessage.getId()));
            }
        });
    }


    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof DKActRollMessage;
    }

    /**
     * Holder whose only view, descTv, is bound by ButterKnife in the constructor.
     */
    static class DKActRollVH extends RecyclerView.ViewHolder {
        @BindView(R.id.desc_tv)
        TextView descTv;

        public DKActRollVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
