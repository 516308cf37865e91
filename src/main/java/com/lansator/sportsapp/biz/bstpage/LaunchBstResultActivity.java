/*
 * Shows the result of a successful publish. It takes a LaunchBstModle.DataEntity from the intent
 * extra stored under dataKey, and closes at once if the extra is absent. For each match, winner
 * and loser entry it inflates a row and appends it to the matching container. Winner and loser
 * rows hide their title and title divider when the title is empty, and show the score detail
 * inside a colored HTML span. The complete button simply closes the screen.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.util.AbStrUtil;
import com.lansator.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.model.LaunchBstModle;

import java.util.List;

public class LaunchBstResultActivity extends AbstractActivity {
    private LaunchBstModle.DataEntity dataEntity;
    /**
     * Intent extra key that LaunchBstLastActivity uses to pass the publish response data.
     */
    public static final String dataKey="datakey";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_bst_result);
         dataEntity=(LaunchBstModle.DataEntity)getIntent().getSerializableExtra(dataKey);
        // Without the data entity the screen finishes before anything is bound, so populateViews
        // never runs with a null entity.
        if (dataEntity==null){
            finish();
        }else {
            initTitle();
            populateViews();
        }

    }

    private void populateViews(){
        findViewById(R.id.tv_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayout li_matchlist=(LinearLayout)findViewById(R.id.li_matchlist);
        LinearLayout li_winder=(LinearLayout)findViewById(R.id.li_winder);
        LinearLayout li_loser=(LinearLayout)findViewById(R.id.li_loser);


        List<LaunchBstModle.DataEntity.MatchListEntity>list=dataEntity.getMatchList();
        List<LaunchBstModle.DataEntity.WinnerEntity>list1=dataEntity.getWinner();
        List<LaunchBstModle.DataEntity.LoserEntity>list2=dataEntity.getLoser();

        // Each match gets its own inflated row with its vs text and info. Null or empty lists
        // leave the container without rows.
        if (list!=null&&list.size()>0){

            for (int k=0;k<list.size();k++) {
                View view=View.inflate(this, R.layout.launch_bst_result_item_matchlist,null);
                TextView tv_vs=(TextView)view.findViewById(R.id.tv_vs);
                TextView tv_info=(TextView)view.findViewById(R.id.tv_info);
                tv_vs.setText(list.get(k).getMatchVs());
                tv_info.setText(list.get(k).getInfo());
                li_matchlist.addView(view);
            }
        }

        if (list1!=null&&list1.size()>0){
            for (int i=0;i<list1.size();i++){
                View view=View.inflate(this, R.layout.launch_bst_result_item,null);
                TextView tv_title=(TextView)view.findViewById(R.id.tv_title);
                View view_line_title=view.findViewById(R.id.view_line_title);
                TextView tv_points=(TextView)view.findViewById(R.id.tv_points);
                View view_line_bottom=view.findViewById(R.id.view_line_bottom);
                LaunchBstModle.DataEntity.WinnerEntity entity=list1.get(i);
                String title=entity.getTitle();
                // An empty title hides both the title text and its divider, so the row shows only
                // the points line.
                if(AbStrUtil.isEmpty(title)){
                    tv_title.setVisibility(View.GONE);
                    view_line_title.setVisibility(View.GONE);
                }else {
                    tv_title.setVisibility(View.VISIBLE);
                    view_line_title.setVisibility(View.VISIBLE);
                    tv_title.setText(title);
                }
                // For example, a score detail of 20 shows "获 20 回报金币", with the 20 drawn in
                // #FF8014 via Html.fromHtml.
                tv_points.setText(Html.fromHtml("获 <font color='#FF8014'>"+entity.getScoreDetail()+"</font> 回报金币"));
                   // Only the last row hides its bottom divider. With three winners, the third row
                   // has none.
                   if(i==list1.size()-1){
                    view_line_bottom.setVisibility(View.GONE);
                    }
                li_winder.addView(view);
            }
        }
        if (list2!=null&&list2.size()>0){
            for (int j=0;j<list2.size();j++){
                View view=View.inflate(this, R.layout.launch_bst_result_item,null);
                TextView tv_title=(TextView)view.findViewById(R.id.tv_title);
                View view_line_title=view.findViewById(R.id.view_line_title);
                TextView tv_points=(TextView)view.findViewById(R.id.tv_points);
                View view_line_bottom=view.findViewById(R.id.view_line_bottom);
                LaunchBstModle.DataEntity.LoserEntity entity=list2.get(j);
                String title=entity.getTitle();
                if(AbStrUtil.isEmpty(title)){
                    tv_title.setVisibility(View.GONE);
                    view_line_title.setVisibility(View.GONE);
                }else {
                    tv_title.setVisibility(View.VISIBLE);
                    view_line_title.setVisibility(View.VISIBLE);
                    tv_title.setText(title);
                }
                // Loser rows use "扣" and a blue span in place of the winner wording and orange.
                // Otherwise they use the same layout and divider rules.
                tv_points.setText(Html.fromHtml("扣 <font color='#53c3f1'>"+entity.getScoreDetail()+"</font> 回报金币"));
                if(j==list2.size()-1){
                    view_line_bottom.setVisibility(View.GONE);
                }
                li_loser.addView(view);
            }
        }



    }
    private void initTitle(){
        setTitle("确定发布");
    }
}
