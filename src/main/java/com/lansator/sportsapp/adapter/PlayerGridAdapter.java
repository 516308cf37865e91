/*
 * Shows one of two player lists of a CattleManTopListItem.DataEntity as a grid of avatars and
 * names, chosen by listType: 0 for old players and 1 for new players. Each cell is sized from the
 * screen width. When tapped by a logged-in user, a cell opens CattleManProductInfoActivity for
 * that player with an owner flag. setData swaps the source entity and refreshes the grid.
 */
package com.lansator.sportsapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.bstpage.CattleManProductInfoActivity;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.CattleManTopListItem;

/**
 * 玩家列表
 */
public class PlayerGridAdapter extends BaseAdapter {
    private CattleManTopListItem.DataEntity data;
    private LayoutInflater inflater;
    private Context context;
    /**
     * The loading, empty-URL and failure states all show imgdefault; images are cached both in
     * memory and on disk.
     */
    protected com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888).showImageForEmptyUri(R.drawable.imgdefault).showImageOnFail(R.drawable.imgdefault).showImageOnLoading(R.drawable.imgdefault).build();
    /**
     * 0 selects getOldPlayerList and 1 selects getNewPlayerList; any other value makes the grid
     * empty.
     */
    private int listType = 0;

    public PlayerGridAdapter(Context context, CattleManTopListItem.DataEntity data, int listType) {
        this.data = data;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.listType = listType;
    }

    public void setData(CattleManTopListItem.DataEntity data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero cells, so no cell is requested from it.
        switch (listType) {
            case 0:
                return data.getOldPlayerList() != null ? data.getOldPlayerList().size() : 0;
            case 1:
                return data.getNewPlayerList() != null ? data.getNewPlayerList().size() : 0;
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; callers get null for every position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new cell is inflated on every call, so the size and listener below are set on a fresh
        // view each time.
        View itemView = inflater.inflate(R.layout.grid_item, null);
        // Placeholder id, replaced in both list cases. Other listType values never reach here
        // because getCount returns 0 for them.
        String memberId = "0";
        final ImageView image = (ImageView) itemView.findViewById(R.id.item_image);
        TextView text = (TextView) itemView.findViewById(R.id.item_text);
        ViewGroup.LayoutParams params = image.getLayoutParams();
        // The square side is the screen width minus 80, divided by six, minus 20. For example, a
        // 1080 px width gives 1000 / 6 = 166 by integer division, then 146 px.
        params.width = (MyApplication.screenWidth - 80) / 6 - 20;
        params.height = (MyApplication.screenWidth - 80) / 6 - 20;
        image.setLayoutParams(params);
        // Limits the name's width to about three ems.
        text.setMaxEms(3);

        switch (listType) {
            case 0:
                CattleManTopListItem.DataEntity.OldPlayerListEntity oldPlayer = data.getOldPlayerList().get(position);
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(oldPlayer.getPlayerHeadImg(), image, displayOptions);
                text.setText(oldPlayer.getPlayerName());
                memberId = oldPlayer.getPlayerId();
                break;
            case 1:
                CattleManTopListItem.DataEntity.NewPlayerListEntity newPlayer = data.getNewPlayerList().get(position);
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(newPlayer.getPlayerHeadImg(), image, displayOptions);
                text.setText(newPlayer.getPlayerName());
                memberId = newPlayer.getPlayerId();
                break;
        }
        // Copied into a final local so the anonymous listener can capture this cell's id.
        final String finalMemberId = memberId;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!LoginChecker.ensureLoggedIn((Activity) context)) {
                    return;
                }
                Intent intent = new Intent(context, CattleManProductInfoActivity.class);

                // owner is true only when the player id string equals the current user id.
                if (TextUtils.equals(finalMemberId, AppState.getCurrentUserId())) {
                    intent.putExtra("owner", true);
                } else {
                    intent.putExtra("owner", false);
                }
                intent.putExtra("MemberId", finalMemberId);
                context.startActivity(intent);

            }
        });

        return itemView;
    }
}
