/*
 * Draws one match card in the chat section's horizontal list: host and away images and names, a
 * date, a time, and a row of tags. Tapping the card opens DKLiveActivity for that match.
 * createHolder inflates the card, and the holder sets its width from the screen width. bindItem
 * fills the views, gives the flow layout a fresh TagAdapter over the entity's tag list, and stores
 * the entity on the holder for the click handler. TagAdapter can supply a blank tag view through
 * createView, and it fills tag views with an icon and a text in getView.
 */
package com.lansator.bst.biz.discovery.delegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.discovery.DiscoveryIndexInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.dklivechatpage.DKLiveActivity;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.ViewFinder;
import com.lansator.sportsapp.widget.RecyclerFlowLayout;

import java.util.List;

public class DiscoveryChatItemID extends ItemViewDelegate<DiscoveryIndexInfo.ChatListEntity,
        DiscoveryChatItemID.ChatHolder> {

    @Override
    public ChatHolder onCreateViewHolder2(LayoutInflater layoutInflater, ViewGroup viewGroup, int layoutId) {
        return createHolder(layoutInflater, viewGroup, layoutId);
    }

    @Override
    public void onBindViewHolder2(List<?> items, DiscoveryIndexInfo.ChatListEntity imgInfo, RecyclerView.Adapter adapter, ChatHolder viewHolder, int position) {
        bindItem(items, imgInfo, adapter, viewHolder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        // Runtime-class test only, so a subclass of ChatListEntity is claimed too.
        return data instanceof DiscoveryIndexInfo.ChatListEntity;
    }

    public ChatHolder createHolder(LayoutInflater inflater, ViewGroup viewGroup, int layoutId) {
        View itemView = inflater.inflate(R.layout.item_discovery_chat, viewGroup, false);
        return new ChatHolder(itemView);
    }

    public void bindItem(List<?> items, DiscoveryIndexInfo.ChatListEntity imgInfo,
                         RecyclerView.Adapter adapter,
                         ChatHolder viewHolder, int position) {
        ImageLoader.getInstance().display(imgInfo.getHteamImg(), viewHolder.mHostImgIv);
        viewHolder.mHostNameTv.setText(imgInfo.getHteam());
        ImageLoader.getInstance().display(imgInfo.getAteamImg(), viewHolder.mAwayImgIv);
        viewHolder.mAwayNameTv.setText(imgInfo.getAteam());
        viewHolder.mDateTv.setText(imgInfo.getDate());
        viewHolder.mTimeTv.setText(imgInfo.getTime());
        // A new adapter on every bind, so a recycled card shows the current entity's tags.
        // getTag() must not return null, because the adapter's list parameter is @NonNull.
        viewHolder.mFlowLayout.setAdapter(new TagAdapter(viewHolder.mFlowLayout.getContext(),
                imgInfo.getTag()));
        // Set last so the click handler always reads the entity currently displayed.
        viewHolder.item = imgInfo;
    }

    static class TagAdapter extends ArrayAdapter<DiscoveryIndexInfo.TagEntity>
            implements RecyclerFlowLayout.FlowAdapter {

        public TagAdapter(@NonNull Context context, @NonNull List<DiscoveryIndexInfo.TagEntity> objects) {
            // Resource id 0 is passed because getView below inflates the tag layout itself, so the
            // base class never inflates by resource.
            super(context, 0, objects);
        }

        @Override
        public View createView(ViewGroup parent) {
            // Returns an unattached, unfilled tag view; getView is what puts data into a tag view.
            return LayoutInflater.from(getContext())
                    .inflate(R.layout.item_discovery_chat_tag, parent, false);
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            View itemView = convertView;
            // A given convertView is reused, so inflation happens only when none is supplied.
            if (itemView == null) {
                itemView = LayoutInflater.from(getContext())
                        .inflate(R.layout.item_discovery_chat_tag, parent, false);
            }

            ImageView iconView = (ImageView) ViewFinder.find(itemView, R.id.icon_iv);
            TextView textView = (TextView) ViewFinder.find(itemView, R.id.text_tv);
            DiscoveryIndexInfo.TagEntity item = getItem(position);
            // A null entry leaves whatever icon and text a reused view already held.
            if (item != null) {
                ImageLoader.load(item.getIcon(), iconView);
                textView.setText(item.getText());
            }
            return itemView;
        }
    }

    static class ChatHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.host_img_iv)
        ImageView mHostImgIv;
        @BindView(R.id.host_name_tv)
        TextView mHostNameTv;
        @BindView(R.id.away_img_iv)
        ImageView mAwayImgIv;
        @BindView(R.id.away_name_tv)
        TextView mAwayNameTv;
        @BindView(R.id.date_tv)
        TextView mDateTv;
        @BindView(R.id.time_tv)
        TextView mTimeTv;
        @BindView(R.id.flow_layout)
        RecyclerFlowLayout mFlowLayout;

        DiscoveryIndexInfo.ChatListEntity item;

        ChatHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // These layout params exist because the card was inflated against its parent.
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            Context context = itemView.getContext();
            // Each card is 40dp narrower than the screen. For example, on a 1080px screen where
            // 40dp comes to 120px, the card is 960px wide.
            params.width = ScreenUtil.getScreenWidth(context) - AbViewUtil.dip2px(context, 40);
            itemView.setLayoutParams(params);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Until the first bind the item is null, and the tap is ignored.
            if (item != null) {
                Context context = v.getContext();
                context.startActivity(DKLiveActivity.createIntent(context,
                        NumberUtil.toInt(item.getId())));
            }
        }
    }
}
