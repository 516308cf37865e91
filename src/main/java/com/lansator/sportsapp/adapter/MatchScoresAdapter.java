/*
 * Binds match score rows. The first row also shows a date header, each row is tinted by
 * LeagueRowStyler, and the center text shows VS or the final score depending on the match status.
 * Taps open the match info screen, the team detail screen for either team, or, on the date header,
 * report back to the host through the callback. The header date comes from setDate and is read the
 * next time row 0 is bound.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.text.format.DateFormat;
import android.view.View;

import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.util.ActivityLauncher;
import com.lansator.sportsapp.util.LeagueRowStyler;

import java.util.List;

public class MatchScoresAdapter extends SimpleRecyclerAdapter<MatchScoresItem> {

    /**
     * Receives the header tap; it must be non-null before the header is tapped.
     */
    com.lansator.sportsapp.core.Callback callback;
    /**
     * Header date text. It starts empty, so row 0 shows a blank date until setDate is called, and
     * setDate does not rebind by itself.
     */
    String date = "";
    Context hostContext;

    public MatchScoresAdapter(Context context, int mLayoutId, List<MatchScoresItem> mData,Callback callback) {
        super(context, mLayoutId, mData);
        hostContext = context;
        this.callback = callback;
    }
    
    public void setDate(String date){
    	this.date = date;
    }


    @Override
    public void bindItem(ViewHolder holder, final MatchScoresItem entity) {
    	// Only position 0 shows the date header rl_view; other rows hide it so reused views do not
    	// repeat it.
    	if(holder.getItemPosition()==0){
    		holder.setVisible(R.id.rl_view, true);
    		holder.setText(R.id.date, date);
    	}else{
    		holder.setVisible(R.id.rl_view, false);
    	}
        LeagueRowStyler.applyItemColorsSimple(holder, this.dataList, R.id.ll_integralcontext);
        // Formats the full time and then cuts from just after the first '-' to before the last
        // ':'. Text shaped YYYY-MM-DD HH:mm:ss becomes MM-DD HH:mm, dropping the year and seconds.
        String time = DateFormat.format("yyyy-MM-dd HH:mm:ss",entity.getMatchTime()).toString();

        if (time!=null){
            time = time.substring(time.indexOf("-")+1, time.lastIndexOf(":"));
        }

        String status = entity.getStatus();
        // A finished match '完' shows the home and away scores, so 2 and 1 give "2 : 1". Any other
        // status except '未' shows VS and leaves tv_circleprogress visibility as the previous bind
        // left it.
        if ("未".equals(status)){
            //未开始
            holder.setVisible(R.id.tv_vs, true).setText(R.id.tv_vs,"VS") ;
            holder.setVisible(R.id.tv_circleprogress, false);
        }else if ("完".equals(status)){
            String score = entity.getHScore()+" : "+entity.getAScore();
            holder.setVisible(R.id.tv_vs, true).setText(R.id.tv_vs,score) ;
            holder.setVisible(R.id.tv_circleprogress, false);
        }else {
            holder.setVisible(R.id.tv_vs, true).setText(R.id.tv_vs,"VS") ;
        }


        holder.setText(R.id.tv_MatchTime, time)
        .setText(R.id.tv_HTeamName, entity.getTeamHName())
        .setImageUrl(R.id.fhlogo,entity.getFhlogo())
        .setImageUrl(R.id.falogo, entity.getFalogo())
        .setText(R.id.tv_ATeamName, entity.getTeamAName())
        .setOnClickListener(R.id.ll_datacontent , new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records a statistics event before opening the match info screen for this match
                // id.
                StatisticsManager.recordDefault(context,"10601","首页-数据-赛程-点击查看球队详情");
                context.startActivity(MatchInfoActivity.createIntent(context, String.valueOf(entity.getMatchId())));
            }
        })
        .setOnClickListener(R.id.rl_view,new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	// The header tap sends a map holding the single pair 0 → 0; the receiver of the
            	// callback decides what it means.
            	ArrayMap<Integer,Integer> map = new ArrayMap<Integer,Integer>();
            	map.put(0, 0);
            	callback.onCallback(map);
            }
        })
        .setOnClickListener(R.id.tv_HTeamName, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Team ids are passed to the team detail screen as text. Appending "" and
				// String.valueOf give the same string.
				ActivityLauncher.startTeamDetail(hostContext, entity.getTeamHId() + "");
			}
		}).setOnClickListener(R.id.tv_ATeamName, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityLauncher.startTeamDetail(hostContext, String.valueOf(entity.getTeamAId()));
			}
		});
        	
        
    }
}
