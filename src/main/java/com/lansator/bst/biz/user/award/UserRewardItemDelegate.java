/*
 * Shows daily reward task entries as one delegate of a delegate-based RecyclerView adapter.
 * isForViewType claims UserDayRewardInfo.TaskListEntity items, and onCreateViewHolder2 inflates a
 * row that is a quarter of the screen wide. onBindViewHolder fills in the row's texts, selection
 * state, "get" label and the left and right progress connectors. The listener from setListener is
 * copied into each holder at bind time, so it reaches only rows bound after it was set. A tap on a
 * row's icon reports that row's task.
 */
package com.lansator.bst.biz.user.award;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.user.UserDayRewardInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

public class UserRewardItemDelegate extends ItemViewDelegate {

    /**
     * This listener is shared by all rows but copied into each holder in bindTask, so a later
     * setListener call affects only rows bound afterwards.
     */
    private OnTaskClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup viewGroup, int viewType) {
        return createTaskHolder(inflater, viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // Both casts depend on isForViewType having accepted the item and on the holder having
        // come from createTaskHolder.
        bindTask(items, (UserDayRewardInfo.TaskListEntity) item, adapter, (TaskHolder) holder, position);
    }

    public void setListener(OnTaskClickListener listener) {
        this.listener = listener;
    }

    public TaskHolder createTaskHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_user_reward_day_task, parent, false);
        return new TaskHolder(view);
    }

    public void bindTask(List<?> items, UserDayRewardInfo.TaskListEntity item, RecyclerView.Adapter adapter, TaskHolder holder, int position) {
        holder.mTitleTv.setText(item.getTitle());
        holder.mRewardValueTv.setText(item.getRewardValue());

        holder.mRewardNameTv.setText(item.getRewardName());
        applySelectedState(holder, item.showRed());
        // Status "2" is the only value that shows the get label. Any other status hides it, and so
        // does null, because TextUtils.equals returns false for null.
        boolean isDone = TextUtils.equals("2", item.getStatus());
        holder.mGetTv.setVisibility(isDone ? View.VISIBLE : View.GONE);
        // The left and right connectors are styled independently, so a row can have, for example,
        // a red left connector (3) and a hidden right one (1).
        applyProgressStyle(holder.mLeftProgressView, item.getLeftStatus());
        applyProgressStyle(holder.mRightProgressView, item.getRightStatus());
        // Recycled holders are overwritten on every bind, so a click always reports the item this
        // holder shows now.
        holder.listener = this.listener;
        holder.task = item;
    }

    /**
     * The icon and both reward texts take the same selected flag, so any selected-state styling on
     * them switches together.
     */
    private void applySelectedState(TaskHolder holder, boolean selected) {
        holder.mIconIv.setSelected(selected);
        holder.mRewardNameTv.setSelected(selected);
        holder.mRewardValueTv.setSelected(selected);
    }

    // 1 隐藏，2 背景色，3 红色，其他不处理
    public void applyProgressStyle(View view, int style) {
        switch (style) {
            case 1:
                view.setVisibility(View.INVISIBLE);
                break;
            case 2:
                view.setVisibility(View.VISIBLE);
                view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.bgColor));
                break;
            case 3:
                view.setVisibility(View.VISIBLE);
                view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.red_bounced));
                break;
        }
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof UserDayRewardInfo.TaskListEntity;
    }

    static class TaskHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv)
        TextView mTitleTv;

        @BindView(R.id.left_progress_view)
        View mLeftProgressView;

        @BindView(R.id.right_progress_view)
        View mRightProgressView;

        @BindView(R.id.icon_iv)
        ImageView mIconIv;

        @BindView(R.id.get_tv)
        TextView mGetTv;

        @BindView(R.id.reward_value_tv)
        TextView mRewardValueTv;

        @BindView(R.id.reward_name_tv)
        TextView mRewardNameTv;
        private OnTaskClickListener listener;
        UserDayRewardInfo.TaskListEntity task;

        public TaskHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Each row is set to a quarter of the screen width. For example, a screen 1080 px wide
            // gives rows 270 px wide. This relies on the layout params that inflating with the
            // parent and attachToRoot false already attached.
            int screenWidth = ScreenUtil.getScreenWidth(itemView.getContext());
            int width = screenWidth / 4;
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.width = width;
            itemView.setLayoutParams(params);
        }

        @OnClick(R.id.icon_iv)
        public void onClick(View v) {
            // Taps on a holder that has not been bound yet are ignored, even if a listener exists.
            if (task == null) return;
            if (listener != null) {
                listener.onTaskClick(task);
            }
        }
    }

    /**
     * Receives the task whose icon was tapped in a row.
     */
    public interface OnTaskClickListener {

        void onTaskClick(UserDayRewardInfo.TaskListEntity task);
    }
}
