/*
 * Shows a ranked list of clubs and opens a club's detail screen when its row is tapped. Each row's
 * rank decoration comes from the holder's position: the first three rows get medal images on a
 * tinted background, and every later row shows its rank as a number. The club's grade picks a
 * small badge image. Name, win line, description, score and avatar come from the bound item.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.homemenupage.fragment.ClubUserinfoActivity;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.RecommendClubModel;

import java.util.List;

public class ClubRankAdapter extends SimpleRecyclerAdapter<RecommendClubModel.DataEntity> {

    public ClubRankAdapter(Context context, int mLayoutId, List<RecommendClubModel.DataEntity> ll) {
        super(context, mLayoutId, ll);
    }

    @Override
    public void bindItem(ViewHolder holder, final RecommendClubModel.DataEntity item) {

        // Rank is the row's position, not a field of the item, so the list order decides the
        // medals. Every branch sets the visibility of tv_rank, img_rank and img_club_kind, so a
        // recycled row never keeps the previous row's decoration.
        int position = holder.getPosition();
        if (position == 0) {
            // Only the first row also shows img_club_kind. The next two rows hide it explicitly.
            holder.setBackgroundColor(R.id.rootview, Color.parseColor("#FEF9F1"))
                    .setVisible(R.id.tv_rank, false)
                    .setVisible(R.id.img_rank, true)
                    .setImageResource(R.id.img_rank, R.drawable.spot_icon_medals01_default)
                    .setVisible(R.id.img_club_kind, true)
                    .setImageResource(R.id.img_club_kind, R.drawable.spot_icon_kind_default);//设置最高奖杯

        } else if (position == 1) {
            holder.setBackgroundColor(R.id.rootview, Color.parseColor("#FEF9F1"))
                    .setVisible(R.id.tv_rank, false)
                    .setVisible(R.id.img_rank, true)
                    .setVisible(R.id.img_club_kind, false)
                    .setImageResource(R.id.img_rank, R.drawable.spot_icon_medals02_default);//设置第二名奖杯

        } else if (position == 2) {
            holder.setBackgroundColor(R.id.rootview, Color.parseColor("#FEF9F1"))
                    .setVisible(R.id.tv_rank, false)
                    .setVisible(R.id.img_rank, true)
                    .setVisible(R.id.img_club_kind, false)
                    .setImageResource(R.id.img_rank, R.drawable.spot_icon_medals03_default);//设置第三名奖杯

        } else {
            // Rows from the fourth on show a one-based number: position 3 displays "4" on a white
            // background.
            holder.setBackgroundColor(R.id.rootview, Color.parseColor("#FFFFFF"))
                    .setVisible(R.id.img_rank, false)
                    .setVisible(R.id.tv_rank, true)
                    .setVisible(R.id.img_club_kind, false)
                    .setText(R.id.tv_rank, "" + (position + 1));

        }

        // Grades 3 and 4 share the V3 badge. Grades outside 1 to 5 set no image here.
        switch (item.getGrade()) {
            case 1:
                holder.setImageResource(R.id.imge_v, R.drawable.spot_icon_v1min_default);//V1
                break;
            case 2:
                holder.setImageResource(R.id.imge_v, R.drawable.spot_icon_v2min_default);//V2

                break;
            case 3:
            case 4:
                holder.setImageResource(R.id.imge_v, R.drawable.spot_icon_v3min_default);//V3

                break;
            case 5:
                holder.setImageResource(R.id.imge_v, R.drawable.spot_icon_v4min_default);//V4

                break;

        }
        Logger.info("aaa>>", item.getHeadImg());
        // The win line joins rate, total and wins: winRate 60, total 10 and winCount 6 give "60%
        // 10中6".
        holder.setText(R.id.tv_club_name, item.getUserName())
                .setText(R.id.tv_club_winning, item.getWinRate() + "%  " + item.getTotal() + "中" + item.getWinCount())
                .setText(R.id.tv_club_describe, item.getProductNames())
                .setText(R.id.tv_club_numbers, "" + item.getScore())
                .loadImage(R.id.imag_head, item.getHeadImg(), R.drawable.icon)
                .setOnClickListener(R.id.rootview, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The id is passed as a String extra by concatenating it with an empty
                        // string, together with the club's user name.
                        Intent intent = new Intent(context, ClubUserinfoActivity.class);
                        intent.putExtra("id", "" + item.getId());
                        intent.putExtra("name", item.getUserName());

                        context.startActivity(intent);
                    }
                });
    }

}
