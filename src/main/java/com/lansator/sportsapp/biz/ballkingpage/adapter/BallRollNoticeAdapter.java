/*
 * Feeds a list widget with one-line notice texts from a list of news entries, and makes the list
 * loop endlessly once it holds three or more entries. getView reuses rows through
 * NoticeViewHolder, maps the requested position onto the real list by modulo, and attaches a click
 * handler that opens either the current user's own centre or another user's centre for the entry's
 * member id.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.userhomepage.NewUserCenterActivity;
import com.lansator.sportsapp.biz.userhomepage.OtherUserCenterActivity;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.model.ballKing.BallRollNews;

import java.util.List;

public class BallRollNoticeAdapter extends BaseAdapter {

    private Context context;
    private List<BallRollNews.ListEntity> notices;

    public BallRollNoticeAdapter(Context context, List<BallRollNews.ListEntity> notices) {
        this.context = context;
        this.notices = notices;
    }

    @Override
    public int getCount() {
        // Fewer than three entries report their real size, so the list does not loop; three or
        // more report Integer.MAX_VALUE and getView wraps positions, e.g. 4 entries and position 9
        // give entry 1. An empty list reports 0, so no row is requested and the modulo in getView
        // is not reached.
        return notices.size() < 3 ? notices.size() : Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int i) {
        return notices.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        NoticeViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_notice_text, viewGroup, false);
            holder = new NoticeViewHolder();
            holder.noticeText = (TextView) view.findViewById(R.id.notice_tv);
            view.setTag(holder);
        } else {
            holder = (NoticeViewHolder) view.getTag();
        }
        // Needed because positions can run far past the list end when getCount returns
        // Integer.MAX_VALUE.
        int position = i % notices.size();
        final BallRollNews.ListEntity entity = notices.get(position);
        holder.noticeText.setText(notices.get(position).getShowSp(context));
        // The listener is replaced on every bind so that a recycled row opens the member of the
        // entry it now shows.
        holder.noticeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String memberId = entity.getMemberId();
                // Only a logged-in user whose id equals the entry's member id goes to the
                // own-centre screen; with no current user, every click opens the other-user
                // screen.
                if (AppState.currentUser != null && TextUtils.equals(memberId, AppState.currentUser.getUserId())) {
                    context.startActivity(new Intent(context, NewUserCenterActivity.class));
                } else {
                    context.startActivity(OtherUserCenterActivity.createIntent(memberId, context));
                }
            }
        });
        return view;
    }

    static class NoticeViewHolder {
        private TextView noticeText;
    }
}
