/*
 * Renders the expert row: a background, a poster, a play icon and two buttons, all placed in
 * design coordinates scaled to the screen width. The adapter calls onCreateViewHolder2 and
 * bindViewHolder, which funnel into the holder. bind stores the entity in expertEntity, and
 * onClick reads that field to decide what to open. The play icon opens the video, the first button
 * the expert's detail page and the second a group chat, each only when the string it needs is
 * non-empty.
 */
package com.lansator.bst.biz.homepage.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bst.biz.message.chat.MessageChatGroupActivity;
import com.lansator.bst.common.playVideo.PlayVideoActivity;
import com.lansator.bst.model.home.activity.NewYearActInfo;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * Description :专家栏目
 */
public class ExpertAdapterDelegate extends ItemViewDelegate {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createExpertViewHolder(inflater, parent, viewType);
    }

    @Override
    public void bindViewHolder(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindExpertItem(items, (NewYearActInfo.ExpertEntity) item, adapter, (ExpertViewHolder) holder, position);
    }

    public ExpertViewHolder createExpertViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_new_year_activity_expert, parent, false);
        return new ExpertViewHolder(view);
    }

    public void bindExpertItem(List<?> items, NewYearActInfo.ExpertEntity item, RecyclerView.Adapter adapter, ExpertViewHolder holder, int position) {
        holder.bind(item);
    }


    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof NewYearActInfo.ExpertEntity;
    }

    static class ExpertViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView bgImage;
        private ImageView playImage;
        private ImageView posterImage;

        private ImageView button1Image;
        private ImageView button2Image;

        /**
         * Last bound entity; it drives both the repeat-bind check and every click, and is null
         * until the first bind.
         */
        NewYearActInfo.ExpertEntity expertEntity;

        public ExpertViewHolder(View itemView) {
            super(itemView);
            bgImage = itemView.findViewById(R.id.bg_iv);
            button1Image = itemView.findViewById(R.id.bt1);
            button2Image = itemView.findViewById(R.id.bt2);
            playImage = itemView.findViewById(R.id.play_iv);
            posterImage = itemView.findViewById(R.id.poster_iv);

            button1Image.setOnClickListener(this);
            button2Image.setOnClickListener(this);
            playImage.setOnClickListener(this);
        }

        public void bind(NewYearActInfo.ExpertEntity item) {
            // Identity comparison: the same instance returns early, so nothing is laid out or
            // loaded again.
            if (expertEntity == item) {
                return;
            }

            expertEntity = item;

            float scale = NewYearImageHelper.scaleBgImage(bgImage, item);

            // The play icon is positioned by hand rather than through loadScaledImage, and its
            // values are truncated without the 0.5 rounding; at a scale of 1.44 the top margin is
            // 936 and the side is 119 (83 * 1.44 = 119.52).
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) playImage.getLayoutParams();
            params.topMargin = (int) (650 * scale);
            params.height = params.width = (int) (83 * scale);
            playImage.setLayoutParams(params);
            // An empty or null video string hides the play icon, matching the check in onClick.
            playImage.setVisibility(TextUtils.isEmpty(item.getVideo()) ? View.GONE : View.VISIBLE);

            // The poster and both buttons use the background's scale, so they stay aligned with it
            // on any screen width.
            NewYearImageHelper.loadScaledImage(posterImage, item.getPoster(), scale, 625, 433, 65, 475);
            NewYearImageHelper.loadScaledImage(button1Image, item.getBt1(), scale, 308, 97, 66, 945);
            NewYearImageHelper.loadScaledImage(button2Image, item.getBt2(), scale, 308, 97, 386, 945);
        }

        @Override
        public void onClick(View v) {
            final int id = v.getId();
            final Context context = v.getContext();
            // Guards against a click that arrives before bind has stored an entity.
            if (expertEntity == null) {
                return;
            }
            // Clicks are told apart by view id, because all three views share this one listener.
            if (id == R.id.play_iv) {
                if (!TextUtils.isEmpty(expertEntity.getVideo())) {
                    context.startActivity(PlayVideoActivity.newIntent(context, expertEntity.getVideo()));
                }
            } else if (id == R.id.bt1) {
                if (!TextUtils.isEmpty(expertEntity.getExpertId())) {
                    context.startActivity(ExpertDetailActivity.start(context, expertEntity.getExpertId()));
                }
            } else if (id == R.id.bt2) {
                if (!TextUtils.isEmpty(expertEntity.getGroupId())) {
                    context.startActivity(MessageChatGroupActivity.newIntent(context, expertEntity.getGroupId(), expertEntity.getRoomId(), expertEntity.getGroupName()));
                }

            }
        }
    }
}
