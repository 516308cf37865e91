/*
 * Shows up to five player icons in a vertical layout inflated from
 * view_match_result_team_child_layout, with the five PlayerImageView slots bound through
 * ButterKnife. setPlayers fills the slots in list order with a shirt number and an icon. The icon
 * depends on the player's position and on whether the team is home or away. It then shows one
 * child per list entry and hides the rest.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.score.MatchLineUp;

import java.util.List;

public class FivePersonLayout extends LinearLayout {
    @BindViews({R.id.person_iv1, R.id.person_iv2, R.id.person_iv3, R.id.person_iv4, R.id.person_iv5})
    PlayerImageView[] personIvs;

    private int personCount;

    public FivePersonLayout(Context context) {
        this(context, null);
    }

    public FivePersonLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FivePersonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_match_result_team_child_layout, this, true);
        ButterKnife.bind(this);

        TypedArray typedArray = null;

        try {
            typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.FivePersonLayout);
            personCount = typedArray.getInt(R.styleable.FivePersonLayout_fpl_person_count, 0);
        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
    }

    public void setPlayers(List<MatchLineUp.Player> players, boolean isHome) {

        // Null or empty input returns at once, leaving the slots and their visibility from any
        // earlier call unchanged.
        if (players == null || players.isEmpty()) {
            return;
        }

        // index counts every entry, nulls included, so a null leaves its slot's earlier player in
        // place while later players keep their list positions.
        int index = -1;

        for (MatchLineUp.Player p : players) {
            index++;
            if (p == null) {
                continue;
            }

            String shirtNo = p.getShitNo();
            int postion = p.getPos();


            // Entries past the fifth are ignored, e.g. a list of 7 fills slots 0 to 4.
            if (index >= 0 && index < 5) {
                personIvs[index].setPlayer(shirtNo, getPlayerIcon(postion, isHome));
            }
        }

        // Counts null entries too, so a list [p, null, p] makes three children visible.
        int validNumber = players.size();

        int len = personIvs.length;
        // Visibility is set on this layout's direct children 0 to 4 by index, not on the personIvs
        // views themselves.
        for (int i = 0; i < len; i++) {
            if (i < validNumber) {
                getChildAt(i).setVisibility(View.VISIBLE);
            } else {
                getChildAt(i).setVisibility(View.GONE);
            }
        }
    }

    private int getPlayerIcon(int postion, boolean isHome) {
        // Position 0 gets player_icon_2 at home and player_icon_1 away; any other position gets
        // player_icon_3 at home and player_icon_4 away.
        switch (postion) {
            case 0:

                return isHome ? R.drawable.player_icon_2 : R.drawable.player_icon_1;

            default:
                return isHome ? R.drawable.player_icon_3 : R.drawable.player_icon_4;
        }
    }
}
