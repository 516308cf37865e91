/*
 * Shows the sign-in task list. bindItem turns each row's LinearLayout root into an info text and
 * an action text on first use, writes the task name, progress and reward, and picks the action
 * state. Claimed tasks show 已领取; finished but unclaimed ones show a red 领取 that reports the row's
 * adapter position through the Callback set with setCallback; the rest show 未完成.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.model.sign.SignListModel;

import java.util.List;

/**
 * 签到页的任务列表：每行任务名、进度（已完成次数/需要次数）和奖励数，右侧按钮——已领取、可领取（完成未领）、
 * 未完成；点"领取"把该行的位置交给 callback.onCallback
 */
public class SignListAdapter extends SimpleRecyclerAdapter<SignListModel.DataEntity> {

    /**
     * May be null or set after binding. The click handler reads it when clicked, so a late
     * setCallback still takes effect.
     */
    private Callback<Integer> callback;

    public SignListAdapter(Context context, int layoutId, List<SignListModel.DataEntity> tasks) {
        super(context, layoutId, tasks);
    }

    public void setCallback(Callback<Integer> callback) {
        this.callback = callback;
    }

    @Override
    public void bindItem(final ViewHolder holder, SignListModel.DataEntity task) {
        View root = holder.getConvertView();
        // Rows whose root is not a LinearLayout, or null tasks, are left as they are.
        if (!(root instanceof LinearLayout) || task == null) {
            return;
        }
        LinearLayout row = (LinearLayout) root;
        // Built once per row and reused afterwards. An inflated layout with two or more children
        // must have TextViews as its first two.
        if (row.getChildCount() < 2) {
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            row.removeAllViews();
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            TextView infoTv = new TextView(context);
            infoTv.setTextSize(14);
            infoTv.setTextColor(0xFF333333);
            // Zero width with weight 1 gives the info text all the space the action text leaves.
            row.addView(infoTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView actionTv = new TextView(context);
            actionTv.setTextSize(13);
            actionTv.setGravity(Gravity.CENTER);
            actionTv.setPadding(padding, padding / 2, padding, padding / 2);
            row.addView(actionTv);
        }
        TextView infoTv = (TextView) row.getChildAt(0);
        TextView actionTv = (TextView) row.getChildAt(1);
        // E.g. task 签到 with 2 of 3 done and reward 5 gives "签到（2/3）" and "奖励 ×5" on a second line.
        infoTv.setText(task.getFTASKNAME() + "（" + task.getFCOMPLETEDNUM() + "/" + task.getFFREQUENCY() + "）"
                + "\n奖励 ×" + task.getFREWARDNUM());

        // Checked before completion, so a claimed task never offers the button even when finished.
        boolean received = task.getFRECEIVESTATUS() == 1;
        // Progress at or above the required count counts as done, e.g. 3/3 or 4/3.
        boolean completed = task.getFCOMPLETEDNUM() >= task.getFFREQUENCY();
        if (received) {
            actionTv.setText("已领取");
            actionTv.setTextColor(0xFF999999);
            // Clearing matters because recycled rows may still hold an earlier task's 领取 handler.
            actionTv.setOnClickListener(null);
        } else if (completed) {
            actionTv.setText("领取");
            actionTv.setTextColor(0xFFE53935);
            actionTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time rather than captured at bind time, so it stays correct
                    // after rows shift. -1 while the row is being removed is ignored.
                    int position = holder.getAdapterPosition();
                    if (callback != null && position >= 0) {
                        callback.onCallback(position);
                    }
                }
            });
        } else {
            actionTv.setText("未完成");
            actionTv.setTextColor(0xFF999999);
            actionTv.setOnClickListener(null);
        }
    }
}
