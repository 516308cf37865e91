/*
 * Renders ChatTaskListModel rows with an icon, name, prize, progress and a state button. The
 * button's text, selected state and clickability follow the task status, and only status 1 makes
 * it clickable with the fragment's listener. The task id is put in the button's tag so the
 * listener can tell which task was tapped.
 */
package com.lansator.bst.biz.product.task;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.chattask.ChatTaskListModel;
import com.lansator.bstapplib.R;

import java.util.List;

public class ChatTaskListAdapter extends ItemViewDelegate {
    Context context;
    View.OnClickListener clickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindModel(items, (ChatTaskListModel) item, adapter, (ViewDataHolder) holder, position);
    }

    public ChatTaskListAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    public class ViewDataHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.chat_task_icon)
        ImageView chat_task_icon;
        @BindView(R.id.chat_task_name_tv)
        TextView chat_task_name_tv;
        @BindView(R.id.task_count_tv)
        TextView task_count_tv;
        @BindView(R.id.prize_tv)
        TextView prize_tv;
        @BindView(R.id.state_tv)
        TextView state_tv;


        public ViewDataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public ViewDataHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_chat_task_list, parent, false);
        return new ViewDataHolder(v);
    }

    public void bindModel(List<?> items, ChatTaskListModel model, RecyclerView.Adapter adapter, ViewDataHolder holder, int position) {
        Glide.with(context).load(model.getIcon()).crossFade().into(holder.chat_task_icon);
        holder.chat_task_name_tv.setText(model.getName());
        holder.prize_tv.setText(model.getPrize());
        // The selected state is true only for status 1, the claimable state, so the layout can
        // style that button differently.
        holder.state_tv.setSelected(model.getStatus() == 1);
        // Shows progress as current over total; cur 2 and count 5 show "2/5".
        holder.task_count_tv.setText(model.getCur() + "/" + model.getCount());

        // The fragment reads this id back in onClick to know which task to claim.
        holder.state_tv.setTag(model.getId());

        // The listener is cleared first because holders are recycled; without this a row once
        // bound with status 1 would stay clickable.
        holder.state_tv.setOnClickListener(null);
        if (model.getStatus() == 0) {
            holder.state_tv.setText("未完成");
        } else if (model.getStatus() == 1) {
            holder.state_tv.setText("领取");
            holder.state_tv.setOnClickListener(clickListener);
        } else if (model.getStatus() == 2) {
            holder.state_tv.setText("已领取");
        }
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ChatTaskListModel;
    }


}
