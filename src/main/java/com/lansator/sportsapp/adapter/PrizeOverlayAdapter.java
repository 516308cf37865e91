/*
 * Binds a list of action labels and shows an overlay marker on the second row when mode is 2 and
 * the current user has a prize. A current user id of "0" or no current user counts as having no
 * prize.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseListAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.core.AppState;

import java.util.List;

public class PrizeOverlayAdapter extends BaseListAdapter<String> {
    int mode;

    public PrizeOverlayAdapter(Context context, int mLayoutId, int mode, List<String> ll) {
        super(context, mLayoutId, ll);
        this.mode = mode;
    }

    @Override
    public void bindItem(ViewHolder holder, String s) {
        boolean hasPrize;
        // The null check on currentUser comes before isHasPrize is called, so a missing user never
        // reaches that call.
        if (TextUtils.equals(AppState.getCurrentUserId(), "0") || AppState.currentUser == null) {
            hasPrize = false;
        } else {
            hasPrize = AppState.currentUser.isHasPrize();
        }

        // All three conditions must hold. For example, with mode 2 only position 1 can show
        // view_ov, and every other row hides it.
        holder
                .setVisible(R.id.view_ov, mode == 2 && holder.getPosition() == 1 && hasPrize)
                .setText(R.id.tv_action, s);
    }
}
