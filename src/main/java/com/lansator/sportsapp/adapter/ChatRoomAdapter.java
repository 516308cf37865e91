/*
 * Binds chat room entries into RecyclerView rows through the base class's chainable ViewHolder
 * setters. Each row gets an icon by room kind, the cover, title and summary, a live badge, and a
 * tap that opens the live room for that entry's id.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.dklivechatpage.DKLiveActivity;
import com.lansator.sportsapp.model.ChatRoomModel;

import java.util.List;

public class ChatRoomAdapter extends SimpleRecyclerAdapter<ChatRoomModel.DataEntity> {
    public static final int VIEW_TYPE_LIVE = 1;
    public static final int VIEW_TYPE_GRAPHIC = 2;

    public ChatRoomAdapter(Context context, int layoutId, List<ChatRoomModel.DataEntity> items) {
        super(context, layoutId, items);
    }

    @Override
    public void bindItem(ViewHolder viewHolder, final ChatRoomModel.DataEntity item) {
        ImageView roomImage = (ImageView) viewHolder.getView(R.id.room_img);
        // A getHasConnect value of 1 picks the live icon. Every other case, graphic-live or not,
        // gets the picture icon, so a row rebound after showing a live room is reset.
        if (item.getHasConnect() == 1) {
            viewHolder.setImageResource(R.id.live_image, R.drawable.cast_icon_live);
        } else if (item.getHasGraphicLive() == 1) {
            viewHolder.setImageResource(R.id.live_image, R.drawable.cast_icon_pic);
        } else {
            viewHolder.setImageResource(R.id.live_image, R.drawable.cast_icon_pic);
        }

        // Each setter returns the holder, so the calls chain. The live badge is visible only when
        // getLiveStatus is 1, and the click listener captures this item, so the id passed to
        // DKLiveActivity is the bound entry's.
        viewHolder.setImageUrl(R.id.room_img, item.getSmallCover())
                .setText(R.id.tv_charttetel, item.getTitle())
                .setText(R.id.tv_charinfo, item.getSummary())
                .setVisible(R.id.tv_room_live, item.getLiveStatus() == 1)
                .setOnClickListener(R.id.rl_view, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(DKLiveActivity.createIntent(context, item.getId()));
                    }
                });
    }
}
