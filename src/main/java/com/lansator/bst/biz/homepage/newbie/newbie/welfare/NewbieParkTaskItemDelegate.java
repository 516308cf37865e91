/*
 * Renders one task row in the welfare center list. For each TaskListEntity it loads the icon, sets
 * the title and description, and keeps the entity in the holder so the finish button can act on
 * it. A tap on that button first requires the user to be logged in, then opens a screen chosen by
 * the task's id. ButterKnife attaches the views and the click handler to the holder through its
 * @BindView and @OnClick annotations.
 */
package com.lansator.bst.biz.homepage.newbie.newbie.welfare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.user.award.UserRewardActivity;
import com.lansator.bst.biz.user.award.share.QuickShareActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.home.newbie.NewbieParkListData;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LoginChecker;

import java.util.List;

/**
 * 新手乐园-福利中心-任务领取Item代理
 */

public class NewbieParkTaskItemDelegate extends ItemViewDelegate<NewbieParkListData.TaskListEntity, NewbieParkTaskItemDelegate.TaskHolder> {
    @Override
    public TaskHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createTaskHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(List<?> items, NewbieParkListData.TaskListEntity item, RecyclerView.Adapter adapter, TaskHolder holder, int position) {
        bindTask(items, item, adapter, holder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof NewbieParkListData.TaskListEntity;
    }

    public TaskHolder createTaskHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_newbie_park_task, parent, false);
        return new TaskHolder(view);
    }

    public void bindTask(List<?> items, NewbieParkListData.TaskListEntity taskListEntity, RecyclerView.Adapter adapter, TaskHolder holder, int position) {
        // R.drawable.shape_solid_gray is passed to the image loader as the placeholder image for
        // the icon.
        ImageLoader.loadImage(taskListEntity.getIcon(), holder.mIconIv, R.drawable.shape_solid_gray);
        holder.mTitleTv.setText(taskListEntity.getTitle());
        holder.mDescTv.setText(taskListEntity.getDesc());

        // This is stored last because holders are recycled: the click handler reads this field, so
        // it must point at the entity shown now and not at one from an earlier bind.
        holder.task = taskListEntity;
    }

    static class TaskHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_iv)
        ImageView mIconIv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;

        NewbieParkListData.TaskListEntity task;

        public TaskHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.finish_tv)
        public void onViewClicked(View view) {
            // task stays null until the holder's first bind, so a click before that does nothing.
            if (task == null) {
                return;
            }
            Context context = view.getContext();
            // The view's context is cast to Activity for the login check; when the check returns
            // false, the method stops and no screen opens.
            if (!LoginChecker.ensureLoggedIn((Activity) context)) return;
            // Ids are compared as strings: "1" opens UserRewardActivity, "2" opens
            // QuickShareActivity, and any other id falls through with no action.
            switch (task.getTaskId()) {
                case "1":
                    context.startActivity(new Intent(context, UserRewardActivity.class));
                    break;
                case "2":
                    context.startActivity(new Intent(context, QuickShareActivity.class));
                    break;
            }
        }
    }
}
