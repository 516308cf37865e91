/*
 * Shows a live match's betting screen as one recycled list with four row kinds: a match header,
 * bet rows with two or three options, the same row with its middle column hidden, and a six-option
 * grid. The constructor's RecyclerItemTypeSupport turns each model's raw type into a view type and
 * a layout, and bindItem then fills the row from the model's BetListModel or MatchDetailsModel.
 * Tapping an option while the bet state is 2 writes that option's number and odds onto the
 * BetListModel and hands it to betSelectListener. Each model keeps its own fold flag, and toggling
 * it calls notifyDataSetChanged so the rows are bound again from their models.
 */
package com.lansator.sportsapp.adapter.realtimeguess;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.MultiItemRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.RecyclerItemTypeSupport;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.ballkingpage.askQuiz.RealTimeGuessInfoActivity;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.model.realtime.BetDataModel;
import com.lansator.sportsapp.model.realtime.BetListModel;
import com.lansator.sportsapp.model.realtime.MatchDetailsModel;
import com.lansator.sportsapp.model.realtime.RealTimeGuessModel;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.CircleProgressView;

import java.util.List;

/**
 * bindItem overrides the base class hook and fills one holder from one model. The selection
 * listener and the header listener are plain package-visible fields that the two setters assign.
 */
public class RealTimeGuessAdapter extends MultiItemRecyclerAdapter<RealTimeGuessModel> {
    /**
     * The four values equal the raw model types 0 to 3 that getItemViewType maps to them. The
     * first two share item_realtimeguess and differ only in whether bindItem shows the middle
     * option column.
     */
    static final int TYPE_GUESS_LIST = 0;
    static final int TYPE_GUESS_LIST_EXPANDED = 1;
    static final int TYPE_GUESS_SINGLE = 2;
    static final int TYPE_MATCH_HEADER = 3;

    /**
     * Read inside each option click handler at the moment of the tap, not at bind time, so a
     * listener set after the rows are bound is still used by them.
     */
    Callback betSelectListener;
    /**
     * Read only while the header row is being bound, so a new listener reaches the header only
     * after that row is bound again, for example after notifyDataSetChanged.
     */
    View.OnClickListener headerClickListener;

    public void setBetSelectListener(Callback betSelectListener) {
        this.betSelectListener = betSelectListener;
    }

    public void setHeaderClickListener(View.OnClickListener headerClickListener) {
        this.headerClickListener = headerClickListener;
    }

    /**
     * The anonymous RecyclerItemTypeSupport is the only place that chooses layouts. The list and
     * context go to the base class, and bindItem uses the inherited context field for toasts,
     * inflation and starting activities.
     */
    public RealTimeGuessAdapter(Context context, List<RealTimeGuessModel> datas) {
        super(context, datas, new RecyclerItemTypeSupport<RealTimeGuessModel>() {
            @Override
            public int getLayoutId(int viewType) {
                // Types 0 and 1 resolve to the same layout, so their difference lies entirely in
                // bindItem. Any unknown view type also falls back to item_realtimeguess instead of
                // failing.
                switch (viewType) {
                    case TYPE_GUESS_LIST:
                        return R.layout.item_realtimeguess;
                    case TYPE_GUESS_LIST_EXPANDED:
                        return R.layout.item_realtimeguess;
                    case TYPE_GUESS_SINGLE:
                        return R.layout.item_realtimeguessone;
                    case TYPE_MATCH_HEADER:
                        return R.layout.item_realtimeguess_top;
                    default:
                        return R.layout.item_realtimeguess;
                }
            }

            @Override
            public int getItemViewType(int position, RealTimeGuessModel realTimeGuessModel) {
                // The position argument is ignored, and only the model's raw type decides. Types 0
                // to 3 map one to one, and any other value, say 7, falls to TYPE_GUESS_LIST and
                // gets the two- or three-option layout.
                int r = 0;
                switch (realTimeGuessModel.getType()) {
                    case 0:
                        r = TYPE_GUESS_LIST;
                        break;
                    case 1:
                        r = TYPE_GUESS_LIST_EXPANDED;
                        break;
                    case 2:
                        r = TYPE_GUESS_SINGLE;
                        break;
                    case 3:
                        r = TYPE_MATCH_HEADER;
                        break;
                    default:
                        r = TYPE_GUESS_LIST;
                }
                return r;
            }
        });
    }

    @Override
    public void bindItem(final ViewHolder holder, final RealTimeGuessModel model) {
        // getType() is compared directly with the TYPE_ constants. Each constant must therefore
        // keep the same value as the raw model type it is mapped from in getItemViewType. A type
        // outside 0 to 3 matches no case here, so its row is inflated but not bound.
        switch (model.getType()) {
            case TYPE_GUESS_LIST:
            case TYPE_GUESS_LIST_EXPANDED:
                // getmBetListModel() must be non-null for this type because it is dereferenced at
                // once. The bet state and option list are read once into finals that the click
                // handlers capture, so a later change of state on the model affects taps only
                // after the row is bound again.
                final BetListModel betListModel = model.getmBetListModel();
                final int betState = betListModel.getBetState();
                final List<BetDataModel> betData = betListModel.getBetData();
                // The panel appears only when the outer object and its inner list both exist and
                // the list has at least one entry. The text embeds getTjCount() as given, which
                // may differ from the number of avatars added below.
                if(betListModel.getTjList()!=null&&betListModel.getTjList().getTjList()!=null&&betListModel.getTjList().getTjList().size()>0) {
                    holder.setVisible(R.id.rl_view, true)
                            .setText(R.id.realtime_promotion_tv, "有" + betListModel.getTjList().getTjCount() + "个达人推介信息");

                    // Holders are recycled, so the container is emptied first. Without
                    // removeAllViews, each rebind, including those caused by the fold toggle,
                    // would append another set of avatars.
                    LinearLayout linearLayout = (LinearLayout)holder.getView(R.id.realtime_add_view_ll);
                    linearLayout.removeAllViews();
                    View view = null;
                    CircleImageView imageView = null;
                    // One avatar view is inflated per inner-list entry and attached to the
                    // container. Its image is loaded from the entry's getImg() URL through the
                    // ImageLoader singleton. Three entries give three avatars, whatever
                    // getTjCount() says.
                    for (int i =0;i<betListModel.getTjList().getTjList().size();i++){
                        view = View.inflate(context, R.layout.add_item_realtimeview, null);
                        imageView = (CircleImageView) view.findViewById(R.id.image_add_guest_team);
                        linearLayout.addView(view);
                        ImageLoader.getInstance().displayImage(betListModel.getTjList().getTjList().get(i).getImg(),imageView);
                    }


                }else {
                    // Hiding the panel here matters for recycled holders, which could otherwise
                    // still show a previous bet's panel and avatars.
                    holder.setVisible(R.id.rl_view, false);
                }

                // All three option cells start from their plain backgrounds on every bind, because
                // a recycled holder may still carry an "on" background from another bet or from an
                // earlier tap. The state branches below only ever choose between plain and on for
                // each cell.
                holder.setBackgroundRes(R.id.realtime_home_team, R.drawable.shape_realtimeleft_bg);
                holder.setBackgroundRes(R.id.realtime_guess_llview, R.drawable.shape_realtimecenter_bg);
                holder.setBackgroundRes(R.id.realtime_visiting_team, R.drawable.shape_realtimeright_bg);
                // Two options fill the home and visiting cells. Three options also fill the center
                // cell with entry 1 and move the visiting cell to entry 2. A null list or any
                // other size writes no text, so those cells keep whatever the recycled holder
                // showed last.
                if(betData != null) {
                    if(betData.size() == 2) {
                        holder.setText(R.id.realtime_home_team_tv, betData.get(0).getDataDescribe())
                                .setText(R.id.realtime_dataOdds_tv, betData.get(0).getDataOdds())
                                .setText(R.id.realtime_visiting_team_tv, betData.get(1).getDataDescribe())
                                .setText(R.id.realtime_visiting_dataOdds_tv, betData.get(1).getDataOdds());
                    } else if(betData.size() == 3) {
                        holder.setText(R.id.realtime_home_team_tv, betData.get(0).getDataDescribe())
                                .setText(R.id.realtime_dataOdds_tv, betData.get(0).getDataOdds())
                                .setText(R.id.realtime_guess_center_tv, betData.get(1).getDataDescribe())
                                .setText(R.id.real_guess_centenr_oddsdata_tv, betData.get(1).getDataOdds())
                                .setText(R.id.realtime_visiting_team_tv, betData.get(2).getDataDescribe())
                                .setText(R.id.realtime_visiting_dataOdds_tv, betData.get(2).getDataOdds());
                    }
                }
                // State 1 in this layout hides the result icons and uses a gray state label, and
                // each option whose getWinState() is 1 gets the "on" background. With win states
                // [0, 1, 0], only the center cell is lit.
                if(betState == 1) {//gray
                    holder.setVisible(R.id.realtime_home_team_image, false)
                            .setVisible(R.id.realtime_visiting_team_image, false)
                            .setVisible(R.id.realtime_guess_center_image, false)
                            .setTextColor(R.id.bst_state, Color.parseColor("#727B96"))
                            .setText(R.id.bst_state, betListModel.getBetStateDescribe())
                            .setBackgroundRes(R.id.realtime_home_team, betData != null && betData.get(0).getWinState() == 1 ? R.drawable.shape_realtimeleft_on_bg : R.drawable.shape_realtimeleft_bg);
                    // With two options there is no center entry, so the center cell keeps the
                    // plain background from the reset and entry 1 drives the visiting cell.
                    if(betData != null && betData.size() == 3) {
                        holder.setBackgroundRes(R.id.realtime_guess_llview, betData.get(1).getWinState() == 1 ? R.drawable.shape_realtimecenter_on_bg : R.drawable.shape_realtimecenter_bg)
                                .setBackgroundRes(R.id.realtime_visiting_team, betData.get(2).getWinState() == 1 ? R.drawable.shape_realtimeright_on_bg : R.drawable.shape_realtimeright_bg);
                    } else if(betData != null && betData.size() == 2) {
                        holder.setBackgroundRes(R.id.realtime_visiting_team, betData.get(1).getWinState() == 1 ? R.drawable.shape_realtimeright_on_bg : R.drawable.shape_realtimeright_bg);
                    }
                } else if(betState == 3) {//red
                    // State 3 leaves every background plain and instead shows the result icon next
                    // to each option whose getWinState() is 1, under a red state label.
                    holder.setTextColor(R.id.bst_state, Color.parseColor("#FF0A0A"))
                            .setText(R.id.bst_state, betListModel.getBetStateDescribe())
                            .setVisible(R.id.realtime_home_team_image, betData != null && betData.get(0).getWinState() == 1);
                    // With two options only the home and visiting icons are set here, and the
                    // center icon keeps the visibility it already had.
                    if(betData != null && betData.size() == 3) {
                        holder.setVisible(R.id.realtime_visiting_team_image, betData.get(2).getWinState() == 1)
                                .setVisible(R.id.realtime_guess_center_image, betData.get(1).getWinState() == 1);
                    } else if(betData != null && betData.size() == 2) {
                        holder.setVisible(R.id.realtime_visiting_team_image, betData.get(1).getWinState() == 1);
                    }
                } else if(betState == 4 || betState == 5 || betState == 6) {
                    // States 4, 5 and 6 share one look: icons hidden, gray label, and cells lit by
                    // getIsSelect() equal to 1 rather than by getWinState().
                    holder.setVisible(R.id.realtime_home_team_image, false)
                            .setVisible(R.id.realtime_visiting_team_image, false)
                            .setVisible(R.id.realtime_guess_center_image, false)
                            .setTextColor(R.id.bst_state, Color.parseColor("#727B96"))//gray
                            .setText(R.id.bst_state, betListModel.getBetStateDescribe())
                            .setBackgroundRes(R.id.realtime_home_team, betData != null && betData.get(0).getIsSelect() == 1 ? R.drawable.shape_realtimeleft_on_bg : R.drawable.shape_realtimeleft_bg);
                    // As in state 1, a two-option bet leaves the center cell plain and lets entry
                    // 1 light the visiting cell.
                    if(betData != null && betData.size() == 3) {
                        holder.setBackgroundRes(R.id.realtime_guess_llview, betData.get(1).getIsSelect() == 1 ? R.drawable.shape_realtimecenter_on_bg : R.drawable.shape_realtimecenter_bg)
                                .setBackgroundRes(R.id.realtime_visiting_team, betData.get(2).getIsSelect() == 1 ? R.drawable.shape_realtimeright_on_bg : R.drawable.shape_realtimeright_bg);
                    } else if(betData != null && betData.size() == 2) {
                        holder.setBackgroundRes(R.id.realtime_visiting_team, betData.get(1).getIsSelect() == 1 ? R.drawable.shape_realtimeright_on_bg : R.drawable.shape_realtimeright_bg);
                    }
                }else {//yellow
                    // Every remaining state lands here, including 2, the only state the click
                    // handlers accept. Nothing is lit and all icons are hidden, so during open
                    // betting a freshly bound row always starts unselected.
                    holder.setVisible(R.id.realtime_home_team_image, false)
                            .setVisible(R.id.realtime_visiting_team_image, false)
                            .setVisible(R.id.realtime_guess_center_image, false)
                            .setTextColor(R.id.bst_state, Color.parseColor("#FFDD0A"))//yellow
                            .setText(R.id.bst_state, betListModel.getBetStateDescribe());
                }

                // isUpDownState() true shows ico_down and hides conten_view, while false shows
                // ico_up and the content. The listeners are attached again on every bind so each
                // one captures this bind's model, holder and bet data.
                holder.setText(R.id.realtime_titel, betListModel.getBetName())
                        .setText(R.id.realtime_bet_describe, betListModel.getBetDescribe())
                        .setImageResource(R.id.realtime_guess_up_down_one, model.isUpDownState() ? R.drawable.ico_down : R.drawable.ico_up)
                        .setVisible(R.id.conten_view, !model.isUpDownState())
                        .setOnClickListener(R.id.realtime_home_team, new View.OnClickListener() {
                    // The home cell always reports entry 0, whether the bet has two or three
                    // options.
                    @Override
                    public void onClick(View v) {
                        // only bets in state 2 can be picked; otherwise show the state text
                        if(betState != 2) {
                            // The toast repeats the state description already shown in bst_state,
                            // giving feedback for taps on bets outside state 2 without changing
                            // any view.
                            Toast.makeText(context, betListModel.getBetStateDescribe(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if(betSelectListener != null) {
                            // The chosen option's number and odds are written onto the shared
                            // BetListModel before it is handed to onCallback, so the model carries
                            // the most recent pick for this bet. Without a listener the cell is
                            // still highlighted but nothing is reported.
                            betListModel.setItemID(betData.get(0).getNo())
                                    .setDataOdds(betData.get(0).getDataOdds());
                            betSelectListener.onCallback(betListModel);
                        }
                        // The highlight exists only in the views. The next bind, for instance
                        // after any fold toggle calls notifyDataSetChanged, resets all three cells
                        // to plain for state 2, because the state-2 branch lights nothing.
                        holder.setBackgroundRes(R.id.realtime_home_team, R.drawable.shape_realtimeleft_on_bg);
                        holder.setBackgroundRes(R.id.realtime_guess_llview, R.drawable.shape_realtimecenter_bg);
                        holder.setBackgroundRes(R.id.realtime_visiting_team, R.drawable.shape_realtimeright_bg);
                    }
                }).setOnClickListener(R.id.realtime_guess_llview, new View.OnClickListener() {
                    // The center cell reports entry 1. In a two-option row that is the same entry
                    // the visiting cell reports.
                    @Override
                    public void onClick(View v) {
                        if(betState != 2) {
                            Toast.makeText(context, betListModel.getBetStateDescribe(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if(betSelectListener != null) {
                            betListModel.setItemID(betData.get(1).getNo())
                                    .setDataOdds(betData.get(1).getDataOdds());
                            betSelectListener.onCallback(betListModel);
                        }
                        holder.setBackgroundRes(R.id.realtime_home_team, R.drawable.shape_realtimeleft_bg);
                        holder.setBackgroundRes(R.id.realtime_guess_llview, R.drawable.shape_realtimecenter_on_bg);
                        holder.setBackgroundRes(R.id.realtime_visiting_team, R.drawable.shape_realtimeright_bg);
                    }
                }).setOnClickListener(R.id.realtime_visiting_team, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(betState != 2) {
                            Toast.makeText(context, betListModel.getBetStateDescribe(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if(betSelectListener != null) {
                            // With three options the visiting cell is index 2, with two it is
                            // index 1. For any other size the item ID and odds keep whatever was
                            // set last, and onCallback still runs.
                            if(betData.size() == 3) {
                                betListModel.setItemID(betData.get(2).getNo())
                                        .setDataOdds(betData.get(2).getDataOdds());
                            } else if(betData.size() == 2) {
                                betListModel.setItemID(betData.get(1).getNo())
                                        .setDataOdds(betData.get(1).getDataOdds());
                            }
                            betSelectListener.onCallback(betListModel);
                        }
                        holder.setBackgroundRes(R.id.realtime_home_team, R.drawable.shape_realtimeleft_bg);
                        holder.setBackgroundRes(R.id.realtime_guess_llview, R.drawable.shape_realtimecenter_bg);
                        holder.setBackgroundRes(R.id.realtime_visiting_team, R.drawable.shape_realtimeright_on_bg);
                    }
                }).setOnClickListener(R.id.rl_view, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Opens the detail screen for this bet. The extra named state is the fixed
                        // string "1", and matchId is the bet ID turned into text by string
                        // concatenation, so a numeric 1024 arrives as "1024".
                        Intent intent = new Intent(context, RealTimeGuessInfoActivity.class);
                        intent.putExtra("state","1");
                        intent.putExtra("matchId",""+betListModel.getBetID());
                        context.startActivity(intent);
                    }
                }).setOnClickListener(R.id.rl_top_view, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Both the header bar and the arrow flip the same flag.
                        // notifyDataSetChanged then asks the list to rebind its rows, which
                        // reapplies the arrow icon and content visibility from the new flag.
                        model.setUpDownState(!model.isUpDownState());
                        notifyDataSetChanged();
                    }
                }).setOnClickListener(R.id.realtime_guess_up_down_one, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same toggle as the header bar, so tapping either one keeps the arrow and
                        // the content in step.
                        model.setUpDownState(!model.isUpDownState());
                        notifyDataSetChanged();
                    }
                });
                // The TYPE_GUESS_LIST_EXPANDED row hides the center column and its left divider,
                // giving a two-cell row, while the TYPE_GUESS_LIST row shows both.
                // realtime_guess_support_view is hidden in either case.
                if (model.getType() == TYPE_GUESS_LIST_EXPANDED){
                    holder.setVisible(R.id.realtime_guess_llview, false).setVisible(R.id.realtime_guess_left_line, false).setVisible(R.id.realtime_guess_support_view, false);
                }else if (model.getType() == TYPE_GUESS_LIST){
                    holder.setVisible(R.id.realtime_guess_llview, true).setVisible(R.id.realtime_guess_left_line, true).setVisible(R.id.realtime_guess_support_view, false);
                }
                break;
            case TYPE_GUESS_SINGLE:
                // The grid reads options by fixed index 0 to 5. States 1, 3, 4, 5 and 6 read them
                // without a size check, so they need at least six entries, and getmBetListModel()
                // must be non-null.
                final BetListModel betListModelSingle = model.getmBetListModel();
                final int betStateSingle = betListModelSingle.getBetState();
                final List<BetDataModel> betDataSingle = betListModelSingle.getBetData();
                // As in the list case, all six cells are reset to plain backgrounds and all six
                // result icons are hidden before the state branch. This keeps a recycled holder
                // from showing another bet's highlight.
                holder.setBackgroundRes(R.id.realtime_guess_lefttop_tv, R.drawable.shape_realtimelefttop_bg);
                holder.setBackgroundRes(R.id.realtime_guess_realtimecentertop_tv, R.drawable.shape_realtimecenter_bg);
                holder.setBackgroundRes(R.id.realtime_guess_realtimerighttop_tv, R.drawable.shape_realtimerighttop_bg);
                holder.setBackgroundRes(R.id.realtime_guess_bottomleft_tv, R.drawable.shape_realtime_bottomleft_bg);
                holder.setBackgroundRes(R.id.realtime_guess_realtimecenterbottom_tv, R.drawable.shape_realtimecenter_bg);
                holder.setBackgroundRes(R.id.realtime_guess_bottomright_tv, R.drawable.shape_realtime_bottomright_bg);

                holder.setVisible(R.id.realtime_guess_lefttop_image, false)
                        .setVisible(R.id.realtime_guess_realtimecentertop_image, false)
                        .setVisible(R.id.realtime_guess_realtimerighttop_image, false)
                        .setVisible(R.id.realtime_guess_bottomleft_image, false)
                        .setVisible(R.id.realtime_guess_realtimecenterbottom_image, false)
                        .setVisible(R.id.realtime_guess_bottomright_image, false);

                // Here state 1 uses the yellow label, whereas the list layout shows state 1 in
                // gray. Cells are lit where getWinState() is 1, in grid order: entries 0 to 2 fill
                // the top row from left to right, and entries 3 to 5 fill the bottom row.
                if (betStateSingle == 1){
                    holder.setTextColor(R.id.bst_state, Color.parseColor("#FFDD0A"))
                            .setText(R.id.bst_state, betListModelSingle.getBetStateDescribe())
                            .setBackgroundRes(R.id.realtime_guess_lefttop_tv, betDataSingle.get(0).getWinState() == 1 ? R.drawable.shape_realtimelefttop_on_bg : R.drawable.shape_realtimelefttop_bg)
                            .setBackgroundRes(R.id.realtime_guess_realtimecentertop_tv, betDataSingle.get(1).getWinState() == 1 ? R.drawable.shape_realtimecenter_on_bg : R.drawable.shape_realtimecenter_bg)
                            .setBackgroundRes(R.id.realtime_guess_realtimerighttop_tv, betDataSingle.get(2).getWinState() == 1 ? R.drawable.shape_realtimerighttop_on_bg : R.drawable.shape_realtimerighttop_bg)
                            .setBackgroundRes(R.id.realtime_guess_bottomleft_tv, betDataSingle.get(3).getWinState() == 1 ? R.drawable.shape_realtime_bottomleft_on_bg : R.drawable.shape_realtime_bottomleft_bg)
                            .setBackgroundRes(R.id.realtime_guess_realtimecenterbottom_tv, betDataSingle.get(4).getWinState() == 1 ? R.drawable.shape_realtimecenter_on_bg : R.drawable.shape_realtimecenter_bg)
                            .setBackgroundRes(R.id.realtime_guess_bottomright_tv, betDataSingle.get(5).getWinState() == 1 ? R.drawable.shape_realtime_bottomright_on_bg : R.drawable.shape_realtime_bottomright_bg);

                }else if (betStateSingle == 3){
                    // State 3 keeps the plain backgrounds and shows each cell's result icon where
                    // getWinState() is 1, under a red label.
                    holder.setTextColor(R.id.bst_state, Color.parseColor("#FF0A0A"))
                            .setText(R.id.bst_state, betListModelSingle.getBetStateDescribe())
                            .setVisible(R.id.realtime_guess_lefttop_image, betDataSingle.get(0).getWinState() == 1)
                            .setVisible(R.id.realtime_guess_realtimecentertop_image, betDataSingle.get(1).getWinState() == 1)
                            .setVisible(R.id.realtime_guess_realtimerighttop_image, betDataSingle.get(2).getWinState() == 1)
                            .setVisible(R.id.realtime_guess_bottomleft_image, betDataSingle.get(3).getWinState() == 1)
                            .setVisible(R.id.realtime_guess_realtimecenterbottom_image, betDataSingle.get(4).getWinState() == 1)
                            .setVisible(R.id.realtime_guess_bottomright_image, betDataSingle.get(5).getWinState() == 1);
                }else if (betStateSingle == 4 || betStateSingle == 5 || betStateSingle == 6){
                    // States 4 to 6 use a gray label, and cells are lit where getIsSelect() is 1.
                    holder.setTextColor(R.id.bst_state, Color.parseColor("#727B96"))
                            .setText(R.id.bst_state, betListModelSingle.getBetStateDescribe());
                    holder.setBackgroundRes(R.id.realtime_guess_lefttop_tv, betDataSingle.get(0).getIsSelect() == 1 ? R.drawable.shape_realtimelefttop_on_bg : R.drawable.shape_realtimelefttop_bg);
                    holder.setBackgroundRes(R.id.realtime_guess_realtimecentertop_tv, betDataSingle.get(1).getIsSelect() == 1 ? R.drawable.shape_realtimecenter_on_bg : R.drawable.shape_realtimecenter_bg);
                    holder.setBackgroundRes(R.id.realtime_guess_realtimerighttop_tv, betDataSingle.get(2).getIsSelect() == 1 ? R.drawable.shape_realtimerighttop_on_bg : R.drawable.shape_realtimerighttop_bg);
                    holder.setBackgroundRes(R.id.realtime_guess_bottomleft_tv, betDataSingle.get(3).getIsSelect() == 1 ? R.drawable.shape_realtime_bottomleft_on_bg : R.drawable.shape_realtime_bottomleft_bg);
                    holder.setBackgroundRes(R.id.realtime_guess_realtimecenterbottom_tv, betDataSingle.get(4).getIsSelect() == 1 ? R.drawable.shape_realtimecenter_on_bg : R.drawable.shape_realtimecenter_bg);
                    holder.setBackgroundRes(R.id.realtime_guess_bottomright_tv, betDataSingle.get(5).getIsSelect() == 1 ? R.drawable.shape_realtime_bottomright_on_bg : R.drawable.shape_realtime_bottomright_bg);
                }else {
                    // Any other state, including the selectable state 2, only sets the yellow
                    // label, so the cells stay as reset.
                    holder.setTextColor(R.id.bst_state, Color.parseColor("#FFDD0A"))
                            .setText(R.id.bst_state, betListModelSingle.getBetStateDescribe());

                }




                // Option numbers are written only when there are exactly six entries, and getNo()
                // is turned into text by concatenation, so entry number 3 shows "3". Any other
                // size leaves the cell texts from the holder's last bind.
                if (betDataSingle.size() == 6){
                    holder.setText(R.id.realtime_guess_lefttop_tv, betDataSingle.get(0).getNo()+"")
                            .setText(R.id.realtime_guess_realtimecentertop_tv,betDataSingle.get(1).getNo()+"")
                            .setText(R.id.realtime_guess_realtimerighttop_tv,betDataSingle.get(2).getNo()+"")
                            .setText(R.id.realtime_guess_bottomleft_tv,betDataSingle.get(3).getNo()+"")
                            .setText(R.id.realtime_guess_realtimecenterbottom_tv,betDataSingle.get(4).getNo()+"")
                            .setText(R.id.realtime_guess_bottomright_tv,betDataSingle.get(5).getNo()+"");
                }
                // When isUpDownState() is true, realtime_guess_bottomone and
                // realtime_guess_bottomtwo are both hidden and the arrow shows ico_down. When it
                // is false, both are shown with ico_up.
                holder.setText(R.id.realtime_titel,betListModelSingle.getBetName())
                        .setText(R.id.realtime_titel_info_tv,betListModelSingle.getBetDescribe())
                        .setImageResource(R.id.realtime_guess_up_down,model.isUpDownState()?R.drawable.ico_down : R.drawable.ico_up)
                        .setVisible(R.id.realtime_guess_bottomone,!model.isUpDownState())
                        .setVisible(R.id.realtime_guess_bottomtwo,!model.isUpDownState());

                // Only the arrow toggles this layout. Unlike the list layout, no listener is
                // attached to rl_top_view here.
                holder.setOnClickListener(R.id.realtime_guess_up_down, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        model.setUpDownState(!model.isUpDownState());
                        notifyDataSetChanged();
                    }
                });
                // Each of the six cell handlers follows the list pattern. It rejects taps unless
                // the state is 2 and reports the cell's entry through betSelectListener when one
                // is set. It then lights this cell and clears the other five. The top-left cell
                // reports entry 0.
                holder.setOnClickListener(R.id.realtime_guess_lefttop_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(betStateSingle != 2) {
                            Toast.makeText(context, betListModelSingle.getBetStateDescribe(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if(betSelectListener != null) {
                            betListModelSingle.setItemID(betDataSingle.get(0).getNo())
                                    .setDataOdds(betDataSingle.get(0).getDataOdds());
                            betSelectListener.onCallback(betListModelSingle);
                        }


                        // Setting all six backgrounds, not just the tapped one, keeps at most one
                        // cell lit in this row at a time.
                        holder.setBackgroundRes(R.id.realtime_guess_lefttop_tv, R.drawable.shape_realtimelefttop_on_bg);
                        holder.setBackgroundRes(R.id.realtime_guess_realtimecentertop_tv, R.drawable.shape_realtimecenter_bg);
                        holder.setBackgroundRes(R.id.realtime_guess_realtimerighttop_tv, R.drawable.shape_realtimerighttop_bg);
                        holder.setBackgroundRes(R.id.realtime_guess_bottomleft_tv, R.drawable.shape_realtime_bottomleft_bg);
                        holder.setBackgroundRes(R.id.realtime_guess_realtimecenterbottom_tv, R.drawable.shape_realtimecenter_bg);
                        holder.setBackgroundRes(R.id.realtime_guess_bottomright_tv, R.drawable.shape_realtime_bottomright_bg);
                    }
                });
                holder.setOnClickListener(R.id.realtime_guess_realtimecentertop_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(betStateSingle != 2) {
                            Toast.makeText(context, betListModelSingle.getBetStateDescribe(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if(betSelectListener != null) {
                            betListModelSingle.setItemID(betDataSingle.get(1).getNo())
                                    .setDataOdds(betDataSingle.get(1).getDataOdds());
                            betSelectListener.onCallback(betListModelSingle);
                        }
                        holder.setBackgroundRes(R.id.realtime_guess_lefttop_tv, R.drawable.shape_realtimelefttop_bg);
                        holder.setBackgroundRes(R.id.realtime_guess_realtimecentertop_tv, R.drawable.shape_realtimecenter_on_bg);
                        holder.setBackgroundRes(R.id.realtime_guess_realtimerighttop_tv, R.drawable.shape_realtimerighttop_bg);
                        holder.setBackgroundRes(R.id.realtime_guess_bottomleft_tv, R.drawable.shape_realtime_bottomleft_bg);
                        holder.setBackgroundRes(R.id.realtime_guess_realtimecenterbottom_tv, R.drawable.shape_realtimecenter_bg);
                        holder.setBackgroundRes(R.id.realtime_guess_bottomright_tv, R.drawable.shape_realtime_bottomright_bg);
                    }
                });
                holder.setOnClickListener(R.id.realtime_guess_realtimerighttop_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(betStateSingle != 2) {
                            Toast.makeText(context, betListModelSingle.getBetStateDescribe(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if(betSelectListener != null) {
                            betListModelSingle.setItemID(betDataSingle.get(2).getNo())
                                    .setDataOdds(betDataSingle.get(2).getDataOdds());
                            betSelectListener.onCallback(betListModelSingle);
                        }
                        holder.setBackgroundRes(R.id.realtime_guess_lefttop_tv, R.drawable.shape_realtimelefttop_bg);
                        holder.setBackgroundRes(R.id.realtime_guess_realtimecentertop_tv, R.drawable.shape_realtimecenter_bg);
                        holder.setBackgroundRes(R.id.realtime_guess_realtimerighttop_tv, R.drawable.shape_realtimerighttop_on_bg);
                        holder.setBackgroundRes(R.id.realtime_guess_bottomleft_tv, R.drawable.shape_realtime_bottomleft_bg);
                        holder.setBackgroundRes(R.id.realtime_guess_realtimecenterbottom_tv, R.drawable.shape_realtimecenter_bg);
                        holder.setBackgroundRes(R.id.realtime_guess_bottomright_tv, R.drawable.shape_realtime_bottomright_bg);
                    }
                });
                // The bottom row starts at entry 3, so the index continues from the top row
                // instead of restarting at 0.
                holder.setOnClickListener(R.id.realtime_guess_bottomleft_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(betStateSingle != 2) {
                            Toast.makeText(context, betListModelSingle.getBetStateDescribe(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if(betSelectListener != null) {
                            betListModelSingle.setItemID(betDataSingle.get(3).getNo())
                                    .setDataOdds(betDataSingle.get(3).getDataOdds());
                            betSelectListener.onCallback(betListModelSingle);
                        }
                        holder.setBackgroundRes(R.id.realtime_guess_lefttop_tv, R.drawable.shape_realtimelefttop_bg);
                        holder.setBackgroundRes(R.id.realtime_guess_realtimecentertop_tv, R.drawable.shape_realtimecenter_bg);
                        holder.setBackgroundRes(R.id.realtime_guess_realtimerighttop_tv, R.drawable.shape_realtimerighttop_bg);
                        holder.setBackgroundRes(R.id.realtime_guess_bottomleft_tv, R.drawable.shape_realtime_bottomleft_on_bg);
                        holder.setBackgroundRes(R.id.realtime_guess_realtimecenterbottom_tv, R.drawable.shape_realtimecenter_bg);
                        holder.setBackgroundRes(R.id.realtime_guess_bottomright_tv, R.drawable.shape_realtime_bottomright_bg);
                    }
                });
                holder.setOnClickListener(R.id.realtime_guess_realtimecenterbottom_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(betStateSingle != 2) {
                            Toast.makeText(context, betListModelSingle.getBetStateDescribe(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if(betSelectListener != null) {
                            betListModelSingle.setItemID(betDataSingle.get(4).getNo())
                                    .setDataOdds(betDataSingle.get(4).getDataOdds());
                            betSelectListener.onCallback(betListModelSingle);
                        }
                        holder.setBackgroundRes(R.id.realtime_guess_lefttop_tv, R.drawable.shape_realtimelefttop_bg);
                        holder.setBackgroundRes(R.id.realtime_guess_realtimecentertop_tv, R.drawable.shape_realtimecenter_bg);
                        holder.setBackgroundRes(R.id.realtime_guess_realtimerighttop_tv, R.drawable.shape_realtimerighttop_bg);
                        holder.setBackgroundRes(R.id.realtime_guess_bottomleft_tv, R.drawable.shape_realtime_bottomleft_bg);
                        holder.setBackgroundRes(R.id.realtime_guess_realtimecenterbottom_tv, R.drawable.shape_realtimecenter_on_bg);
                        holder.setBackgroundRes(R.id.realtime_guess_bottomright_tv, R.drawable.shape_realtime_bottomright_bg);
                    }
                });
                holder.setOnClickListener(R.id.realtime_guess_bottomright_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(betStateSingle != 2) {
                            Toast.makeText(context, betListModelSingle.getBetStateDescribe(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if(betSelectListener != null) {
                            betListModelSingle.setItemID(betDataSingle.get(5).getNo())
                                    .setDataOdds(betDataSingle.get(5).getDataOdds());
                            betSelectListener.onCallback(betListModelSingle);
                        }
                        holder.setBackgroundRes(R.id.realtime_guess_lefttop_tv, R.drawable.shape_realtimelefttop_bg);
                        holder.setBackgroundRes(R.id.realtime_guess_realtimecentertop_tv, R.drawable.shape_realtimecenter_bg);
                        holder.setBackgroundRes(R.id.realtime_guess_realtimerighttop_tv, R.drawable.shape_realtimerighttop_bg);
                        holder.setBackgroundRes(R.id.realtime_guess_bottomleft_tv, R.drawable.shape_realtime_bottomleft_bg);
                        holder.setBackgroundRes(R.id.realtime_guess_realtimecenterbottom_tv, R.drawable.shape_realtimecenter_bg);
                        holder.setBackgroundRes(R.id.realtime_guess_bottomright_tv, R.drawable.shape_realtime_bottomright_on_bg);
                    }
                });
                break;
            case TYPE_MATCH_HEADER:
                // getmMatchDetailsModel() must be non-null for type 3, since every header field is
                // read from it without a check.
                MatchDetailsModel mMatchdetailsModel = model.getmMatchDetailsModel();
                // The home-team image doubles as the click target for headerClickListener, which
                // is passed as it is, including null. Both team logos are loaded from their URLs
                // through setImageUrl.
                holder
                        .setOnClickListener(R.id.question_haerd, headerClickListener != null ? headerClickListener : null)
                        .setImageUrl(R.id.question_haerd, mMatchdetailsModel.getHomeTeamURL())
                        .setImageUrl(R.id.image_guest_team,mMatchdetailsModel.getGuestTeamURL())
                        .setText(R.id.realtime_hometeam_tv, mMatchdetailsModel.getHomeTeamName())
                        .setText(R.id.guest_team_tv, mMatchdetailsModel.getGuestTeamName())
                        .setText(R.id.halfcourtScore_tv, mMatchdetailsModel.getHalfCourtScore())
                        .setText(R.id.realtime_matchname_tv, mMatchdetailsModel.getMatchName())
                        .setText(R.id.realtime_matchtime_tv, mMatchdetailsModel.getMatchTime())
                        .setText(R.id.realtime_score_tv, mMatchdetailsModel.getScore())
                        .setOnClickListener(R.id.realtime_topleft_image, new View.OnClickListener() {
                            // Finishing casts the context to Activity, so this adapter must be
                            // created with an Activity context. Any other Context makes this tap
                            // throw ClassCastException.
                            @Override
                            public void onClick(View v) {
                                ((Activity)context).finish();
                            }
                        });
                // Game time is drawn on a scale whose maximum is fixed at 90, so a getGameTime()
                // of 45 sits at the midpoint of that scale.
                CircleProgressView circleProgressView = (CircleProgressView) holder.getView(R.id.CircleProgressView);
                circleProgressView.setMaxProgress(90);
                circleProgressView.setProgress(mMatchdetailsModel.getGameTime());
                break;
        }
    }
}
