/*
 * Binds one match row of a load-more morning-index list: start time, league name and color, team
 * names, opening odds (hp, cp, ap) and immediate odds (fhp, fcp, fap). The immediate home and away
 * odds get a color and an arrow from the trend fields hasc and aasc. Tapping the row opens
 * MorningContrastActivity with a summary of the match.
 */
package com.lansator.sportsapp.adapter.dataActuary;

import android.content.Context;
import android.view.View;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.LoadMoreRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.actuarypage.morningindextab.MorningContrastActivity;
import com.lansator.sportsapp.model.dataActuary.DataActuayInfoModel;
import com.lansator.sportsapp.model.dataActuary.MorningIndexModel;

import java.util.List;

/**
 * Description :早盘指数 adapter
 * PackageName : com.lansator.sportsapp.adapter.dataActuary
 */

public class MorningIndexAdapter extends LoadMoreRecyclerAdapter<MorningIndexModel.DataBeanX.DataBean>{


    public MorningIndexAdapter(Context context, int layoutId, List<MorningIndexModel.DataBeanX.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final MorningIndexModel.DataBeanX.DataBean dataBean) {
        // Home trend mapping: -1 gives green and 1 gives red with an up arrow. 0, or any other
        // value, keeps dark gray with no arrow.
        boolean isHascUp = false;
        String hascColor = "#333333";
        switch (dataBean.getHasc()) {
            case -1:
                hascColor = "#5BBC2B";
                break;
            case 0:
                hascColor = "#333333";
                break;
            case 1:
                hascColor = "#FF0000";
                isHascUp = true;
                break;
        }
        // The same mapping applied to the away trend, aasc.
        boolean isAascUp = false;
        String aascColor = "#333333";
        switch (dataBean.getAasc()) {
            case -1:
                aascColor = "#5BBC2B";
                break;
            case 0:
                aascColor = "#333333";
                break;
            case 1:
                aascColor = "#FF0000";
                isAascUp = true;
                break;
        }


        // An arrow shows only when the color differs from #333333, so -1 shows a down arrow, 1 an
        // up arrow, and 0 or an unknown value hides it. The league name's color comes straight
        // from getFstyle as a color string.
        holder.setText(R.id.fstartdateStr_tv,dataBean.getFstartdateStr())
                .setText(R.id.vt_fvt_tv,dataBean.getVs())


                .setTextColor(R.id.morining_immediate_home_odds_tv, hascColor)
                .setTextColor(R.id.morining_immediate_guestteam_odds_tv, aascColor)
                .setTextColor(R.id.fleaguename_tv, dataBean.getFstyle())

                .setImageResource(R.id.image_hasc, isHascUp ? R.drawable.triangle_up_icon : R.drawable.triangle_down_icon)
                .setVisible(R.id.image_hasc, !("#333333".equals(hascColor)))
                .setImageResource(R.id.image_aasc, isAascUp ? R.drawable.triangle_up_icon : R.drawable.triangle_down_icon)
                .setVisible(R.id.image_aasc, !("#333333".equals(aascColor)))


                .setText(R.id.fleaguename_tv, dataBean.getFleaguename())
                .setText(R.id.fteamhname_tv, dataBean.getFteamhname())
                .setText(R.id.fteamaname_tv, dataBean.getFteamaname())

                .setText(R.id.morining_h_odds_tv, dataBean.getHp())
                .setText(R.id.cp, dataBean.getCp())
                .setText(R.id.moring_guestteam_odds_tv, dataBean.getAp())

                .setText(R.id.morining_immediate_home_odds_tv, dataBean.getFhp())
                .setText(R.id.fcp, dataBean.getFcp())
                .setText(R.id.morining_immediate_guestteam_odds_tv, dataBean.getFap())
        ;


        // dataBean is final, so the listener reads this row's own item at tap time. The model gets
        // the short start date, the league, "Home VS Away", the match id turned into a String, and
        // "an".
        holder.setOnClickListener(R.id.item_info, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataActuayInfoModel model = new DataActuayInfoModel(
                        dataBean.getFstartdateShortStr(),
                        dataBean.getFleaguename(),
                        dataBean.getFteamhname() + " VS " + dataBean.getFteamaname(),
                        dataBean.getFmatchrid()+"",
                        "an");
                context.startActivity(MorningContrastActivity.newIntent(context,model));
            }
        });
    }
}
