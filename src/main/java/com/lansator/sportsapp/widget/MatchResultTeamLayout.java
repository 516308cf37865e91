/*
 * Shows two football line-ups, one per team, each as four rows of players with a formation label.
 * setTeam takes the home and away line-ups from a MathTeamTeam. buildTeam sorts each team's player
 * rows into goalkeeper, back, midfield and forward lines by the pos of each row's first player.
 * The rows go to FivePersonLayout views and the counts go into a text such as "4-4-2". The child
 * views come from ButterKnife binding after the layout is inflated in the constructor.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.score.MatchLineUp;
import com.lansator.sportsapp.model.score.MathTeamTeam;
import com.lansator.sportsapp.model.score.Team;

import java.util.List;
import java.util.Locale;

public class MatchResultTeamLayout extends LinearLayout {
    /**
     * Null until ButterKnife.bind runs in the three-argument constructor, which the other two
     * constructors both reach.
     */
    @BindView(R.id.homeGoalFl)
    FivePersonLayout homeGoalFl;
    @BindView(R.id.homeAfterFl)
    FivePersonLayout homeAfterFl;
    @BindView(R.id.homeMidFl)
    FivePersonLayout homeMidFl;
    @BindView(R.id.homeFrontFl)
    FivePersonLayout homeFrontFl;
    @BindView(R.id.homeTeamTv)
    TextView homeTeamTv;
    @BindView(R.id.awayGoalFl)
    FivePersonLayout awayGoalFl;
    @BindView(R.id.awayAfterFl)
    FivePersonLayout awayAfterFl;
    @BindView(R.id.awayMidFl)
    FivePersonLayout awayMidFl;
    @BindView(R.id.awayFrontFl)
    FivePersonLayout awayFrontFl;
    @BindView(R.id.visitTeamTv)
    TextView visitTeamTv;

    public MatchResultTeamLayout(Context context) {
        this(context, null);
    }

    public MatchResultTeamLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchResultTeamLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_match_result_team_layout, this, true);
        // Must come after inflate, since binding looks the ids up among the inflated children.
        ButterKnife.bind(this);
    }

    public void setTeam(MathTeamTeam team) {
        // A null team leaves whatever was shown before unchanged.
        if (team == null) {
            return;
        }
        team.getForecast();
        // Each inner list is one line of players.
        List<List<MatchLineUp.Player>> homeData = team.getHomeTeam();

        List<List<MatchLineUp.Player>> awayData = team.getAwayTeam();
        final Team homeTeam = buildTeam(homeData);
        Team awayTeam = buildTeam(awayData);

        //主队
        homeGoalFl.setPlayers(homeTeam.getGoalList(), true);
        homeAfterFl.setPlayers(homeTeam.getLinebackerList(), true);
        homeMidFl.setPlayers(homeTeam.getMidfieldList(), true);
        homeFrontFl.setPlayers(homeTeam.getForwardList(), true);
        // The label counts backs, midfielders and forwards, leaving out the goalkeeper; four
        // backs, four midfielders and two forwards show "4-4-2".
        homeTeamTv.setText(String.format(Locale.CHINESE,
                "%d-%d-%d",
                homeTeam.getLinebackerCount(),
                homeTeam.getMidfieldCount(),
                homeTeam.getForwardCount()));

        //客队
        awayGoalFl.setPlayers(awayTeam.getGoalList(), false);
        awayAfterFl.setPlayers(awayTeam.getLinebackerList(), false);
        awayMidFl.setPlayers(awayTeam.getMidfieldList(), false);
        awayFrontFl.setPlayers(awayTeam.getForwardList(), false);
        visitTeamTv.setText(String.format(Locale.CHINESE,
                "%d-%d-%d",
                awayTeam.getLinebackerCount(),
                awayTeam.getMidfieldCount(),
                awayTeam.getForwardCount()));
    }

    /**
     * Turns a list of player lines into a Team, filing each line's list and size under a position.
     */
    private Team buildTeam(List<List<MatchLineUp.Player>> team) {
        Team t = new Team();
        // Null or empty input yields a fresh Team with whatever defaults Team gives.
        if (team == null || team.isEmpty()) return t;
        for (List<MatchLineUp.Player> p : team) {
            // Null or empty lines are skipped, since they have no first player to read pos from.
            if (p == null || p.isEmpty()) continue;
            // The whole line is filed under its first player's pos; the other players' pos values
            // are not checked.
            int pos = p.get(0).getPos();
            // pos 0 is goalkeeper, 1 the back line, 2 midfield and 3 forwards; a later line with
            // the same pos replaces an earlier one.
            switch (pos) {
                case 0:
                    t.setGoalCount(p.size());
                    t.setGoalList(p);
                    break;
                case 1:
                    t.setLinebackerCount(p.size());
                    t.setLinebackerList(p);
                    break;
                case 2:
                    t.setMidfieldCount(p.size());
                    t.setMidfieldList(p);
                    break;
                case 3:
                    t.setForwardCount(p.size());
                    t.setForwardList(p);
                    break;
                // Lines with any other pos value are dropped.
                default:
                    break;
            }
        }
        return t;
    }

}
