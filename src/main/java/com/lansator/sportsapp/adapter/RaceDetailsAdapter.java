/*
 * Binds a mixed race-detail list where each RaceDetailsTypeModel's type chooses one of three kinds
 * of row: header, expert recommendation or cattle-man card. The item-type support maps the model
 * type to a view type and that to a layout. convert then fills the two card kinds, wiring taps to
 * login checks and then to product detail or user center screens. A price tap stores the tapped
 * entity in selectedData, and when the ProductPayHelper reports a purchase, onPurchased hands that
 * entity to the listener set with setViewBindCallback.
 */
package com.lansator.sportsapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.MultiItemLoadMoreAdapter;
import com.lansator.sportsapp.adapter.Base.RecyclerItemTypeSupport;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.ballkingpage.other.ProductPayHelper;
import com.lansator.sportsapp.biz.userhomepage.NewUserCenterActivity;
import com.lansator.sportsapp.biz.userhomepage.OtherUserCenterActivity;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.CattleManModel;
import com.lansator.sportsapp.model.teamAgainst.RaceDetailsTypeModel;
import com.lansator.sportsapp.model.teamAgainst.TeamAgainstModel;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.widget.WinLostView;

import java.util.List;

/**
 * 赛事详情 页面适配器
 */

public class RaceDetailsAdapter extends MultiItemLoadMoreAdapter<RaceDetailsTypeModel> implements ProductPayHelper.PurchaseListener{

    View.OnClickListener clickListener;
    private ProductPayHelper attentionHelper;

    FragmentManager fragmentManager;
    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    int position;

    public void setPosition(int position) {
        this.position = position;
    }

    public RaceDetailsAdapter(Context mContext, List<RaceDetailsTypeModel> mDatas, View.OnClickListener clickListener) {
        super(mContext, mDatas, new RecyclerItemTypeSupport<RaceDetailsTypeModel>() {
            @Override
            public int getLayoutId(int viewType) {
                switch (viewType){
                    case 0://头布局
                        return R.layout.head_teamagainst;
                    case 1://专家推荐
                        return R.layout.item_teamagainsttwo;
                    case 2://圈养牛人
                        return R.layout.item_ball_king_guess_content;
                }
                return R.layout.view_null;
            }

            @Override
            public int getItemViewType(int position, RaceDetailsTypeModel raceDetailsTypeModel) {
                switch (raceDetailsTypeModel.getType()){
                    case 0://头布局
                        return 0;
                    case 1://专家推荐
                        return 1;
                    case 2://圈养牛人
                        return 2;
                }
                // Any other model type becomes view type 3, which getLayoutId does not list, so
                // such rows get the view_null layout.
                return 3;
            }
        });
        this.clickListener = clickListener;
        // The helper reports purchases back through onPurchased, which needs a listener from
        // setViewBindCallback to have any effect.
        attentionHelper = new ProductPayHelper(mContext);
        attentionHelper.setPurchaseListener(this);
    }

    /**
     * 圈牛 点击具体牛人实现的 接口回调
     */
    OnDataSelectedListener dataListener;
    /**
     * Registers the receiver of the entity last tapped on a cattle-man price once a purchase
     * completes; with none set, purchases are ignored here.
     */
    public void setViewBindCallback(OnDataSelectedListener listener) {
        this.dataListener = listener;
    }
    public interface OnDataSelectedListener {
        void onDataSelected(CattleManModel.DataEntity entity);
    }

    @Override
    public void convert(final ViewHolder holder, RaceDetailsTypeModel o) {
        // Only types 1 and 2 are bound; the header (type 0) and unknown types keep whatever their
        // layout shows.
        switch (o.getType()) {
            case 1://专家推荐
                final TeamAgainstModel.DataEntity teamEntity = o.getmDataEntity();
                // The read flag drives three views at once: read rows show tv_read and ll_read,
                // unread rows show the new-product icon instead.
                holder.setImageUrl(R.id.iv_expert_icon,teamEntity.getImgUrl())
                        .setText(R.id.tv_name,teamEntity.getProductName())
                        .setText(R.id.tv_desc,teamEntity.getDescribe())
                        .setText(R.id.tv__date_info,teamEntity.getNewWebServiceTime()+" "+teamEntity.getNewWebServiceType())
                        .setText(R.id.tv_price,teamEntity.getNewWebServicePrice())
                        .setText(R.id.tv_vsinfo,teamEntity.getNewWebServiceMatch())
                        .setVisible(R.id.tv_read,teamEntity.isNewWebServiceIsRead())
                        .setVisible(R.id.ll_read,teamEntity.isNewWebServiceIsRead())
                        .setText(R.id.tv_NewWebServiceAnalysis,teamEntity.getNewWebServiceAnalysis())
                        .setText(R.id.tv_NewWebServiceDesc,teamEntity.getNewWebServiceDesc())
                        .setVisible(R.id.recommend_expert_product_new_iv,!teamEntity.isNewWebServiceIsRead());
                // Label choice: a non-empty win title containing 连红 goes to the streak label, any
                // other non-empty title to the win-count label, and an empty one puts the power
                // type name in the win-count label.
                if(!TextUtils.isEmpty(teamEntity.getWinTitle())) {
                    if(teamEntity.getWinTitle().contains("连红")) {
                        holder.setVisible(R.id.tv_win_count, false)
                                .setVisible(R.id.tv_win_streak, true)
                                .setText(R.id.tv_win_streak, teamEntity.getWinTitle());
                        // Tilts the streak label to 35 degrees; with a 10 ms duration the turn
                        // looks instant.
                        com.nineoldandroids.animation.ObjectAnimator rotationAnim = com.nineoldandroids.animation.ObjectAnimator.ofFloat(holder.getView(R.id.tv_win_streak), "rotation", 0f, 35);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.play(rotationAnim);
                        animatorSet.setDuration(10L);
                        animatorSet.start();
                    }else{
                        holder.setVisible(R.id.tv_win_count, true)
                                .setVisible(R.id.tv_win_streak, false)
                                .setText(R.id.tv_win_count, teamEntity.getWinTitle());
                    }
                }else{
                    holder.setVisible(R.id.tv_win_count, true)
                            .setVisible(R.id.tv_win_streak, false)
                            .setText(R.id.tv_win_count, teamEntity.getPowerTypeName());
                }
                // Only unread rows open the product detail; read rows clear the listener so a
                // recycled holder does not keep the previous row's handler.
                if (!teamEntity.isNewWebServiceIsRead()){
                   holder.setOnClickListener(R.id.rl_view, new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           // The context is cast to Activity for the login check, so the adapter
                           // must be built with an Activity context.
                           if (LoginChecker.ensureLoggedIn((Activity) context)) {
                               int productId = teamEntity.getProductId();
                               Intent intent = BstProductDetailActivity.createIntent(context, productId);

                               context.startActivity(intent);
                           }
                       }
                   });
                }else{
                    holder.setOnClickListener(R.id.rl_view, null);
                }
                break;
            case 2://圈养牛人
                final CattleManModel.DataEntity cattle = o.getmCattleManDataEntity();
                /**赢盘状态*/
                WinLostView winLostView = (WinLostView) holder.getView(R.id.win_lost_ll);
                winLostView.setData(cattle.getTrend());

                /**一周排名，一个月排名，周胜率*/
                String rank = context.getString(R.string.ball_king_detail_rank, cattle.getWeekRankStr(), cattle.getMonthRankStr(), cattle.getWinWeek() + "%");
                // Read count text appears only when it is non-empty and not "0", so "12" shows as
                // "12已阅" and "0" leaves it blank; the price gets a V suffix, so 10 shows "10V".
                // Unread cards show price and read count, read cards show the post-purchase odds
                // text instead.
                holder.setImageUrl(R.id.head_icon_iv,cattle.getImg())
                        .setImageUrl(R.id.grade_iv,cattle.getLevelImg())
                        .setHtmlText(R.id.rank_tv, rank)
                        .setText(R.id.odds_tv,cattle.getLastMatchOdds())
                        .setText(R.id.name_tv,cattle.getName())
                        .setText(R.id.buy_after_odds_tv,cattle.getTjDesc())//赔率
                        .setText(R.id.price_tv , cattle.getPrice() + "V")
                        .setText(R.id.read_tv,!TextUtils.isEmpty(cattle.getMatchRead())&&!"0".equals(cattle.getMatchRead())?cattle.getMatchRead()+"已阅":"")
                        .setVisible(R.id.price_tv,!cattle.isRead())
                        .setVisible(R.id.read_tv,!cattle.isRead())
                        .setVisible(R.id.buy_after_odds_tv,cattle.isRead())
                        .setOnClickListener(R.id.price_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The entity is recorded before the login check so onPurchased can
                                // report it once the purchase helper calls back.
                                selectedData = cattle;
                                // Unread card: the author's own product opens the author's center,
                                // any other opens the product detail after parsing the product id
                                // string as an int.
                                if (LoginChecker.ensureLoggedIn((Activity) context)&&!cattle.isRead()) {
                                    // Records the adapter position of the tapped row.
                                    clickedPosition = holder.getItemPosition();
                                    if(TextUtils.equals(cattle.getMemberId(), AppState.getCurrentUserId())) {
                                        IntentUtils.openUserCenterOrOther(context, true, cattle.getMemberId());
                                    }else {
                                        int productId = Integer.parseInt(cattle.getProductId());
                                        Intent intent = BstProductDetailActivity.createIntent(context, productId);

                                        context.startActivity(intent);
                                    }
                                }else if (LoginChecker.ensureLoggedIn((Activity) context)&&cattle.isRead()){
                                    if (TextUtils.equals(cattle.getMemberId(), AppState.getCurrentUserId())) {
                                        //进入个人中心
                                        Intent intent = new Intent(context,NewUserCenterActivity.class);
                                        context.startActivity(intent);
                                    }else if (cattle.isRead()&&!TextUtils.equals(cattle.getMemberId(), AppState.getCurrentUserId())){
                                        //进入他人中心
                                        context.startActivity(OtherUserCenterActivity.createIntent(cattle.getMemberId(),context));
                                    }
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Set on each price tap and read by onPurchased; it holds the last tapped cattle-man entity,
     * or null before any tap.
     */
    CattleManModel.DataEntity selectedData;
    int clickedPosition;
    @Override
    public void onPurchased(BstProductInfoItem item) {
        if(dataListener != null) {
            CattleManModel.DataEntity entity = selectedData;
            dataListener.onDataSelected(entity);
        }
    }



    /**
     * Builds an HTML line for a comma-separated form string, coloring W, L and D each with its own
     * font color and dropping blanks and other tokens. For "W,L,,X" it yields 近十场 : followed by a
     * colored W and a colored L; a string with no comma, even "W", yields only the prefix.
     */
    private String formatRecentForm(String recentForm) {
        if (TextUtils.isEmpty(recentForm) || !recentForm.contains(",")) {
            return "近十场 :";
        }else {
            String[] recents = recentForm.split(",");
            StringBuilder builder = new StringBuilder();
            builder.append("近十场 :");

            for (String recent : recents) {
                if(TextUtils.isEmpty(recent)){
                    continue;
                }
                switch(recent) {
                    case "W"://胜
                        builder.append("<font color='#C40001'>" + recent+ "</font>");
                        break;
                    case "L"://负
                        builder.append("<font color='#089C00'>" +  recent+ "</font>");
                        break;
                    case "D":
                        builder.append("<font color='#004ACE'>" +  recent+ "</font>");
                        break;
                    default:
                        break;
                }
            }
            return builder.toString();
        }
    }
}
