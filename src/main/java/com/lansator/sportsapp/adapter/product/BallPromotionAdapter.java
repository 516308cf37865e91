/*
 * Binds a list of BallPromotionModel rows to one of two layouts chosen by each model's type, and
 * only type 1 rows are filled with data. A type 1 row takes its match from getmMatchListEntity()
 * and shows names, scores, ranks and two lines of odds from the first company. Each odds cell gets
 * a background and text colour from its trend string. Tapping the row opens
 * RealTimeGuessInfoActivity for that match.
 */
package com.lansator.sportsapp.adapter.product;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.MultiItemRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.RecyclerItemTypeSupport;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.ballkingpage.askQuiz.RealTimeGuessInfoActivity;
import com.lansator.sportsapp.model.BallPromotionModel;
import com.lansator.sportsapp.model.LaunchBstModel;

import java.util.List;

public class BallPromotionAdapter extends MultiItemRecyclerAdapter<BallPromotionModel> {

     /**
      * The anonymous RecyclerItemTypeSupport maps each item to a view type through its own
      * getType(), then maps that view type to a layout.
      */
     public BallPromotionAdapter(Context context, List<BallPromotionModel> datas) {
          super(context, datas, new RecyclerItemTypeSupport<BallPromotionModel>() {
               @Override
               public int getLayoutId(int viewType) {

                    // Type 1 gets the full match layout. Type 0 and any other value, for example 2
                    // or -1, fall back to the null layout, which bindItem leaves unbound.
                    switch (viewType) {
                         case 0:
                              return R.layout.item_ballpromotion_null;
                         case 1:
                              return R.layout.item_ballpromotion;
                         default:
                              return R.layout.item_ballpromotion_null;
                    }
               }

               @Override
               public int getItemViewType(int position, BallPromotionModel BallPromotionModel) {
                    // The model's type is used as the view type as it is, so the switch above and
                    // the switch in bindItem must agree on the same numbers.
                    return BallPromotionModel.getType();
               }
          });
     }

     @Override
     public void bindItem(ViewHolder holder, BallPromotionModel item) {
          // Only case 1 binds anything. Rows of any other type show the null layout just as it is
          // inflated.
          switch (item.getType()){
               case 1:
                    final LaunchBstModel.MatchListEntity matchEntity = item.getmMatchListEntity();
                    // The match needs at least one company, and that company needs at least two
                    // odds entries. Otherwise get(0) or get(1) throws IndexOutOfBoundsException.
                    // o1 feeds the first odds line and o2 feeds the second.
                    LaunchBstModel.CompanysData.OddsListEntity o1= matchEntity.getCompanys().get(0).getOddsList().get(0);
                    LaunchBstModel.CompanysData.OddsListEntity o2=matchEntity.getCompanys().get(0).getOddsList().get(1);
                    // The recommendation count is hidden only when getTjCount() is exactly the
                    // string "0". Each odds cell has its colours set from the matching ASC trend
                    // field before its text is set, so cells in o1 and o2 are coloured on their
                    // own.
                    holder.setText(R.id.mach_name_tv,matchEntity.getLeagueName()+" "+matchEntity.getStartShortDateStr())
                            .setText(R.id.ball_macth_time_tv,matchEntity.getGameTime()+" \'")
                            .setText(R.id.ball_count_tv,matchEntity.getTjCount()+" 人推介")
                            .setShown(R.id.ball_count_tv,!"0".equals(matchEntity.getTjCount()))
                            .setText(R.id.HalfScore_tv,"半场"+matchEntity.getHHalfScore()+" : "+matchEntity.getAHalfScore())
                            .setVisible(R.id.live_state_tv,matchEntity.isHasLiv())
                            .setText(R.id.HScore_tv,matchEntity.getHScore())
                            .setText(R.id.AScore_tv,matchEntity.getAScore())
                            .setText(R.id.TeamHName_tv,matchEntity.getTeamHName())
                            .setText(R.id.TeamAName_tv,matchEntity.getTeamAName())
                            .setBackgroundColor(R.id.HOdds_tv,getBackgroundColor(o1.getHAsc()))
                            .setBackgroundColor(R.id.AOdds_tv,getBackgroundColor(o1.getAASC()))
                            .setBackgroundColor(R.id.ConcedeName_tv,getBackgroundColor(o1.getCASC()))
                            .setBackgroundColor(R.id.HOddsTwo_tv,getBackgroundColor(o2.getHAsc()))
                            .setBackgroundColor(R.id.AOddsTwo_tv,getBackgroundColor(o2.getAASC()))
                            .setBackgroundColor(R.id.ConcedeNameTwo_tv,getBackgroundColor(o2.getCASC()))
                            .setTextColor(R.id.HOdds_tv,getTextColor(o1.getHAsc()))
                            .setTextColor(R.id.AOdds_tv,getTextColor(o1.getAASC()))
                            .setTextColor(R.id.ConcedeName_tv,getTextColor(o1.getCASC()))
                            .setTextColor(R.id.HOddsTwo_tv,getTextColor(o2.getHAsc()))
                            .setTextColor(R.id.AOddsTwo_tv,getTextColor(o2.getAASC()))
                            .setTextColor(R.id.ConcedeNameTwo_tv,getTextColor(o2.getCASC()))
                            .setText(R.id.HRank_tv,"["+matchEntity.getHRank()+"]")
                            .setText(R.id.ARank_tv,"["+matchEntity.getARank()+"]")
                            .setText(R.id.HOdds_tv,o1.getHOdds())
                            .setText(R.id.AOdds_tv,o1.getAOdds())
                            .setText(R.id.ConcedeName_tv,o1.getConcedeName())
                            .setText(R.id.HOddsTwo_tv,o2.getHOdds())
                            .setText(R.id.AOddsTwo_tv,o2.getAOdds())
                            .setText(R.id.ConcedeNameTwo_tv,o2.getConcedeName())
                            .setOnClickListener(R.id.boll_item_view, new View.OnClickListener() {
                                 @Override
                                 public void onClick(View v) {
                                      // The listener captures the final matchEntity, so a tap
                                      // always opens the match that was bound to this holder.
                                      Intent intent = new Intent(context, RealTimeGuessInfoActivity.class);
                                      // The match id is concatenated onto an empty string, so the
                                      // extra is always put as a String whatever type getMatchId()
                                      // returns.
                                      intent.putExtra("matchId", "" + matchEntity.getMatchId());
                                      context.startActivity(intent);
                                 }
                            });
                    break;
          }
     }

     /**
      * Maps a trend string to a background colour: "-1", "0" and "1" each have their own colour.
      * Null, an empty string or any other value such as "2" falls through to the same colour as
      * "0".
      */
     private int getBackgroundColor(String s){
          if (!TextUtils.isEmpty(s)){
               switch (s){
                    case "-1":
                         return Color.parseColor("#EFF7B5");
                    case "0":
                         return Color.parseColor("#FFFFFF");
                    case "1":
                         return Color.parseColor("#FFCEE7");
               }
          }
          // This default is the same colour as case "0", so an unknown trend looks like no change.
          return Color.parseColor("#FFFFFF");
     }


     /**
      * Gives the text colour that pairs with getBackgroundColor for the same trend string, with
      * the same three cases and the same fallback to the "0" colour.
      */
     private int getTextColor(String s){
          if (!TextUtils.isEmpty(s)){
               switch (s){
                    case "-1":
                         return Color.parseColor("#074E1C");
                    case "0":
                         return Color.parseColor("#343434");
                    case "1":
                         return Color.parseColor("#4C140C");
               }
          }
          // This default matches case "0", like the background fallback above.
          return Color.parseColor("#343434");
     }

}
