/*
 * Each row is built in code once: a weighted info text at child 0 and a referral label at child 1
 * carrying the id ib_referral. On every bind, the label's visibility, tag and listener are reset
 * for the match at that position. The shared listener passed in can therefore read the clicked
 * match from the view's tag.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.OddsMatchItem;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 指数列表的比赛行：联赛、开赛时间与对阵；有推介的比赛显示“推介”按钮（id ib_referral，tag 为该比赛），
 * 点击交给外部的监听
 */
public class MatchOddsAdapter extends BaseAdapter {

    private final Context context;
    private final List<OddsMatchItem> items;
    private final View.OnClickListener referralListener;
    /**
     * Renders match times as month-day and hour:minute in 24-hour form.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

    public MatchOddsAdapter(Context context, List<OddsMatchItem> items, View.OnClickListener referralListener) {
        this.context = context;
        this.items = items;
        this.referralListener = referralListener;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public OddsMatchItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row;
        TextView infoTv;
        TextView referralTv;
        if (convertView == null) {
            int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
            row = new LinearLayout(context);
            row.setPadding(padding, padding, padding, padding);
            infoTv = new TextView(context);
            infoTv.setTextColor(0xFF333333);
            row.addView(infoTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            referralTv = new TextView(context);
            referralTv.setId(R.id.ib_referral);
            referralTv.setText("推介");
            referralTv.setTextColor(0xFFE53935);
            referralTv.setPadding(padding, 0, 0, 0);
            row.addView(referralTv);
            convertView = row;
        } else {
            row = (LinearLayout) convertView;
            infoTv = (TextView) row.getChildAt(0);
            referralTv = (TextView) row.getChildAt(1);
        }
        OddsMatchItem item = getItem(position);
        // A null match time leaves an empty slot after the league name, before the line break and
        // the teams.
        String time = item.getMatchTime() == null ? "" : timeFormat.format(item.getMatchTime());
        infoTv.setText(item.getLeagueName() + "  " + time + "\n" + item.getTeamHName() + " VS " + item.getTeamAName());
        // The label shows only when the referrals LoginChecker returns for this match id are not
        // empty; the lookup runs on every bind.
        boolean hasReferral = !LoginChecker.getReferralsByMatch(item.getMatchId()).isEmpty();
        referralTv.setVisibility(hasReferral ? View.VISIBLE : View.GONE);
        // Reset on each bind, because a recycled row would otherwise hand the listener a previous
        // match.
        referralTv.setTag(item);
        referralTv.setOnClickListener(referralListener);
        return convertView;
    }
}
