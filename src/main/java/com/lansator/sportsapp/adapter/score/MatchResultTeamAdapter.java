/*
 * Renders a team-lineup list in a RecyclerView, where each item's class chooses the row. A
 * MathTeamTeam is handed whole to a team layout, a MatchTeamTitle fills a title row, and a
 * HomeAway fills a row pairing a home player with an away player. An Integer item is returned as
 * its own view type, and TYPE_LOADING maps to an error or loading holder. Binding first calls the
 * base bind, then fills the holder by class, using getPlayerIcon to choose the drawable from a
 * player's pos and side.
 */
package com.lansator.sportsapp.adapter.score;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;
import com.lansator.sportsapp.holder.ErrorItemHolder;
import com.lansator.sportsapp.holder.PlaceholderHolder;
import com.lansator.sportsapp.model.score.MatchLineUp;
import com.lansator.sportsapp.model.score.MatchTeamTitle;
import com.lansator.sportsapp.model.score.MathTeamTeam;
import com.lansator.sportsapp.widget.MatchResultTeamLayout;
import com.lansator.sportsapp.widget.PlayerImageView;

/**
 * The casts in bindViewHolder rely on getItemViewType having picked the holder from the same
 * item's class. A null item gives type -1, so it never reaches those casts.
 */
public class MatchResultTeamAdapter extends BaseRecyclerAdapter<com.aspsine.irecyclerview.IViewHolder, Object> {

    private static final int TYPE_TEAM = 1;//球队阵容
    private static final int TYPE_TITLE = 2;//球队阵容 标题
    private static final int TYPE_PLAYER = 3;//球队阵容 对战球员
    public static final int TYPE_LOADING = 4;

    public MatchResultTeamAdapter(Context context) {
        super(context);
    }


    @Override
    public com.aspsine.irecyclerview.IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type not listed here, including -1, gets a PlaceholderHolder, which no bind branch
        // fills.
        switch (viewType) {
            case TYPE_TEAM:
                return new TeamVH(inflater.inflate(R.layout.item_mr_team_team, parent, false));
            case TYPE_TITLE:
                return new TitleVH(inflater.inflate(R.layout.item_mr_team_title, parent, false));
            case TYPE_PLAYER:
                return new PlayerVH(inflater.inflate(R.layout.item_mr_team_player, parent, false));
            case TYPE_LOADING:
                return new ErrorItemHolder(getContext());
        }
        return new PlaceholderHolder(getContext());
    }

    @Override
    public void bindViewHolder(com.aspsine.irecyclerview.IViewHolder holder, int position, View.OnClickListener listener) {
        // The base bind runs before the lineup-specific binding below.
        super.bindViewHolder(holder, position, listener);
        if (holder == null) return;
        // 数据关联
        if (holder instanceof TeamVH) {
            // The whole object goes to the team layout. The home and visit name views in TeamVH
            // are not set here.
            MathTeamTeam teams = (MathTeamTeam) getItem(position);
            TeamVH vh = (TeamVH) holder;
            vh.teamLayout.setTeam(teams);
        } else if (holder instanceof TitleVH) {
            MatchTeamTitle title = (MatchTeamTitle) getItem(position);
            TitleVH vh = (TitleVH) holder;
            vh.titleTv.setText(title.getTitle());
        } else if (holder instanceof PlayerVH) {
            MatchLineUp.HomeAway homeAway = (MatchLineUp.HomeAway) getItem(position);
            PlayerVH vh = (PlayerVH) holder;
            // Home and away sides are bound separately. A null side has that half cleared and
            // hidden.
            MatchLineUp.Player home = homeAway.getHome();
            //主队
            if (home != null) {
                // Visibility is restored explicitly because the null branch hides this image, and
                // a recycled holder may still carry that hidden state.
                vh.homeMainPiv.setVisibility(View.VISIBLE);
                vh.homePlayerNameTv.setText(home.getName());
                vh.homePlayerPosTv.setText(home.getPosdesc());
                int pos = home.getPos();
                String no = home.getShitNo();
                // One icon is chosen per side and used for both the starter and the substitute.
                // For example, a home player with pos 0 gets player_icon_2, and an away player
                // with pos 3 gets player_icon_4.
                int icon = getPlayerIcon(pos, true);

                vh.homeMainPiv.setPlayer(no, icon);
                MatchLineUp.Substitutes sub = home.getSubstitutes();
                // INVISIBLE rather than GONE keeps the substitute area's space, so rows line up
                // whether or not a substitute exists.
                vh.homeSubLl.setVisibility(sub == null ? View.INVISIBLE : View.VISIBLE);
                if (sub != null) {
                    // The substitute image shows the incoming shirt number, drawn with the same
                    // icon as the starter.
                    no = sub.getUpshirtno();
                    vh.homeSubPiv.setPlayer(no, icon);
                }
            } else {
                // The texts are cleared so a recycled row does not keep the previous player's name
                // and position.
                vh.homePlayerNameTv.setText("");
                vh.homePlayerPosTv.setText("");
                vh.homeMainPiv.setVisibility(View.INVISIBLE);
                vh.homeSubLl.setVisibility(View.INVISIBLE);
            }
            //客队
            MatchLineUp.Player away = homeAway.getAway();
            if (away != null) {
                vh.awayMainPiv.setVisibility(View.VISIBLE);
                vh.awayPlayerNameTv.setText(away.getName());
                vh.awayPlayerPosTv.setText(away.getPosdesc());
                int pos = away.getPos();
                String no = away.getShitNo();
                int icon = getPlayerIcon(pos, false);
                vh.awayMainPiv.setPlayer(no, icon);
                MatchLineUp.Substitutes sub = away.getSubstitutes();
                // Same rule as the home side: the substitute block is shown only when a
                // Substitutes object exists, otherwise its space stays empty.
                vh.awaySubLl.setVisibility(sub != null ? View.VISIBLE : View.INVISIBLE);
                if (sub != null) {
                    no = sub.getUpshirtno();
                    vh.awaySubPiv.setPlayer(no, icon);
                }
            } else {
                // Without an away player, both away images are hidden and the texts are blanked.
                vh.awayPlayerNameTv.setText("");
                vh.awayPlayerPosTv.setText("");
                vh.awayMainPiv.setVisibility(View.INVISIBLE);
                vh.awaySubLl.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Only pos 0 is told apart. Every other value, negatives included, falls to the default pair.
     * Home and away players get different drawables in both cases.
     */
    private int getPlayerIcon(int pos, boolean isHome) {
        switch (pos) {
            case 0:
                return isHome ? R.drawable.player_icon_2 : R.drawable.player_icon_1;
            default:
                return isHome ? R.drawable.player_icon_3 : R.drawable.player_icon_4;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null item or an unmatched class yields -1. The Integer check comes after the model
        // classes, and its value is returned unchanged.
        Object object = getItem(position);
        if (object == null) return -1;
        if (object instanceof MathTeamTeam) return TYPE_TEAM;
        if (object instanceof MatchTeamTitle) return TYPE_TITLE;
        if (object instanceof MatchLineUp.HomeAway) return TYPE_PLAYER;
        if (object instanceof Integer) return (int) object;
        return -1;
    }

    /**
     * Row for the whole-team layout. ButterKnife binds the three views from the inflated item.
     */
    public static class TeamVH extends com.aspsine.irecyclerview.IViewHolder {
        @BindView(R.id.home_team_tv)
        TextView homeTeamTv;
        @BindView(R.id.team_layout)
        MatchResultTeamLayout teamLayout;
        @BindView(R.id.visit_team_tv)
        TextView visitTeamTv;

        public TeamVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class TitleVH extends com.aspsine.irecyclerview.IViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;

        public TitleVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds one home column and one away column, each with a name, a position, a starter image and
     * a substitute block.
     */
    public static class PlayerVH extends com.aspsine.irecyclerview.IViewHolder {
        @BindView(R.id.home_player_name_tv)
        TextView homePlayerNameTv;
        @BindView(R.id.home_player_pos_tv)
        TextView homePlayerPosTv;
        @BindView(R.id.home_sub_ll)
        LinearLayout homeSubLl;
        @BindView(R.id.home_main_piv)
        PlayerImageView homeMainPiv;
        @BindView(R.id.home_sub_piv)
        PlayerImageView homeSubPiv;

        @BindView(R.id.away_player_name_tv)
        TextView awayPlayerNameTv;
        @BindView(R.id.away_player_pos_tv)
        TextView awayPlayerPosTv;
        @BindView(R.id.away_sub_ll)
        LinearLayout awaySubLl;
        @BindView(R.id.away_main_piv)
        PlayerImageView awayMainPiv;
        @BindView(R.id.away_sub_piv)
        PlayerImageView awaySubPiv;

        public PlayerVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
