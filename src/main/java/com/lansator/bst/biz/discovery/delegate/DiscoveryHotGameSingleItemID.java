/*
 * Shows one GameListEntity as a card with an image, name, description, player-count line and an
 * optional rotating strip of messages, and opens a screen when tapped. Adapter calls flow through
 * createHolder and bindItem to GameHolder.bindGame, which fills the views and keeps the entity for
 * onClick. onClick opens the game's URL in CommonWebActivity when one is set; otherwise it picks a
 * native screen from the game's id. Each message TextView registers the holder as its click
 * listener, so tapping a message acts like tapping the card.
 */
package com.lansator.bst.biz.discovery.delegate;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.discovery.DiscoveryIndexInfo;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.BallKingActivity;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

public class DiscoveryHotGameSingleItemID extends ItemViewDelegate<DiscoveryIndexInfo.GameListEntity, DiscoveryHotGameSingleItemID.GameHolder> {
    @Override
    public GameHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater,parent,viewType);
    }

    @Override
    public void bindViewHolder(List<?> data, DiscoveryIndexInfo.GameListEntity item, RecyclerView.Adapter adapter, GameHolder holder, int position) {
        bindItem(data,item,adapter,holder,position);
    }

    public GameHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_discovery_hot_game_single, parent, false);
        return new GameHolder(itemView);
    }

    public void bindItem(List<?> data, DiscoveryIndexInfo.GameListEntity item, RecyclerView.Adapter adapter, GameHolder holder, int position) {
        holder.bindGame(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof DiscoveryIndexInfo.GameListEntity;
    }

    static class GameHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;
        @BindView(R.id.person_tv)
        TextView mPersonTv;
        @BindView(R.id.msg_vf)
        ViewFlipper mMsgVf;
        @BindView(R.id.msg_ll)
        LinearLayout mMsgLl;

        /**
         * Holds the entity last bound. bindGame compares it by reference, and onClick reads it.
         */
        DiscoveryIndexInfo.GameListEntity game;

        public GameHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (game == null) return;
            Context context = v.getContext();
            // A non-empty URL takes precedence over the id: a game with both a URL and id "1"
            // opens the web page, not BallKingActivity.
            if (!TextUtils.isEmpty(game.getUrl())){
                context.startActivity(CommonWebActivity.createIntent(context,game.getUrl()));
                return;
            }
            // Only id "1" is mapped here. Any other id without a URL leaves the tap with no
            // effect.
            switch (game.getId()){
                case "1"://球王争霸
                    context.startActivity(BallKingActivity.newIntent(context,game.getName()));
                    break;
            }
        }

        private void bindGame(DiscoveryIndexInfo.GameListEntity game) {
            // This is a reference check. Rebinding the same object skips reloading the image and
            // rebuilding the flipper, but an equal copy is fully rebound.
            if (game == this.game) return;
            this.game = game;
            Context context = itemView.getContext();
            ImageLoader.loadImage(game.getImg(), mImgIv, 4, R.drawable.imgdefault);
            mNameTv.setText(this.game.getName());
            mDescTv.setText(this.game.getDesc());
            mPersonTv.setText(this.game.getPersonText(context));
            // An empty message list hides the whole strip. getMsg() must return a non-null list,
            // or isEmpty throws here.
            if (this.game.getMsg().isEmpty()) {
                mMsgLl.setVisibility(View.GONE);
            } else {
                mMsgLl.setVisibility(View.VISIBLE);
                // Old message views are removed first so that rebinding to another game does not
                // append to the previous game's messages.
                mMsgVf.removeAllViews();
                // Every message view gets this same id, so ids are not unique among the flipper's
                // children.
                int id = R.id.guess_detail_roll_user;
                for (String item : game.getMsg()) {
                    TextView textView = new TextView(context);
                    // Each child fills the flipper's height and is centred vertically by both
                    // layout gravity and text gravity, so a one-line message sits in the middle of
                    // the strip.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    layoutParams.gravity = Gravity.CENTER_VERTICAL;
                    textView.setGravity(Gravity.CENTER_VERTICAL);
                    textView.setTextColor(Color.WHITE);
                    textView.setTextSize(11.0f);
                    textView.setId(id);
                    // SpanUtil.highlight colours parts of the message with the yellow colour
                    // resource; which parts get coloured is decided inside SpanUtil.
                    textView.setText(SpanUtil.highlight(item, new int[]{ContextCompat.getColor(context, R.color.yellow)}));
                    // The raw message is kept as the tag, but onClick does not read it, so a
                    // message tap is handled exactly like a card tap.
                    textView.setTag(item);
                    textView.setOnClickListener(this);
                    mMsgVf.addView(textView, layoutParams);
                }
            }
        }

    }
}
