/*
 * Binds MorningIndexModel.DataBeanX.DataBean rows, each with a name and two groups of three odds
 * values, and colours the last home and guest values by their change flags. getHasc and getAasc
 * each pick a colour and an arrow direction. The arrow is then shown only when the chosen colour
 * is not the neutral "#333333".
 */
package com.lansator.sportsapp.adapter.dataActuary;

import android.content.Context;
import android.view.View;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.dataActuary.MorningIndexModel;

import java.util.List;

public class MorningIndexAdapter2 extends SimpleRecyclerAdapter<MorningIndexModel.DataBeanX.DataBean> {
    View.OnClickListener clickListener;

    public MorningIndexAdapter2(Context context, int resId, List<MorningIndexModel.DataBeanX.DataBean> list) {
        super(context, resId, list);
    }

    public void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    @Override
    public void bindItem(ViewHolder holder, MorningIndexModel.DataBeanX.DataBean data) {
        String HDAS, AWDS;

        boolean isUpHDAS = false;
        boolean isUpAWDS = false;
        // Maps hasc this way: -1 gives "#5BBC2B" with a down arrow, 1 gives "#FF0000" with an up
        // arrow, and 0 or any other value gives "#333333", which later hides the arrow. For
        // example, hasc 7 falls to default and shows no arrow.
        switch (data.getHasc()) {
            case -1:
                HDAS = "#5BBC2B";
                break;
            case 0:
                HDAS = "#333333";
                break;
            case 1:
                HDAS = "#FF0000";
                isUpHDAS =true;
                break;
            default:
                HDAS = "#333333";
                break;

        }

        // Applies the same mapping to aasc, which drives the guest-side colour and arrow.
        switch (data.getAasc()) {
            case -1:
                AWDS = "#5BBC2B";
                break;
            case 0:
                AWDS = "#333333";
                break;
            case 1:
                AWDS = "#FF0000";
                isUpAWDS = true;
                break;
            default:
                AWDS = "#333333";
                break;

        }
        // Arrow visibility is derived from the colour string, not the flag, so only -1 (down
        // arrow) and 1 (up arrow) show one. The first three setText calls fill the getHp, getCp
        // and getAp views, and the last three put getFhp, getFcp and getFap on the views coloured
        // above.
        holder.setText(R.id.moriningcontrast_mach_name_tv, data.getName())

                .setTextColor(R.id.morining_immediate_home_odds_tv, HDAS)
                .setTextColor(R.id.morining_immediate_guestteam_odds_tv, AWDS)
                .setImageResource(R.id.image_hasc,isUpHDAS ? R.drawable.triangle_up_icon : R.drawable.triangle_down_icon)
                .setVisible(R.id.image_hasc,!"#333333".equals(HDAS))
                .setImageResource(R.id.image_aasc,isUpAWDS ? R.drawable.triangle_up_icon : R.drawable.triangle_down_icon)
                .setVisible(R.id.image_aasc,!"#333333".equals(AWDS))

                .setText(R.id.morining_h_odds_tv, data.getHp())
                .setText(R.id.cp, data.getCp())
                .setText(R.id.moring_guestteam_odds_tv, data.getAp())
                .setText(R.id.morining_immediate_home_odds_tv, data.getFhp())
                .setText(R.id.fcp, data.getFcp())
                .setText(R.id.morining_immediate_guestteam_odds_tv, data.getFap());
    }
}
