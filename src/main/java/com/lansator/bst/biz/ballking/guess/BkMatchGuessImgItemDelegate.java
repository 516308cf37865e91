/*
 * Takes exactly the matches the base delegate rejects, those whose two team image URLs are both
 * non-empty, and turns the team images on when binding.
 */
package com.lansator.bst.biz.ballking.guess;

import android.support.annotation.NonNull;

import com.lansator.sportsapp.model.LaunchBstModel;

/**
 * 球王竞猜的一场比赛，两队都有队徽时显示队徽
 */
public class BkMatchGuessImgItemDelegate extends BkMatchGuessItemDelegate {

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof LaunchBstModel.MatchListEntity && hasTeamImages((LaunchBstModel.MatchListEntity) item);
    }

    @Override
    boolean showsTeamImages() {
        return true;
    }
}
