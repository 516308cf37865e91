/*
 * News messages (show type 11 that carry news info) are drawn with a title, a type label and an
 * image. Binding stores the ChatNewsInfo on the holder, and tapping anywhere on the row opens
 * HotNewsDetailActivity with that news id.
 */
package com.lansator.bst.biz.message.chat.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.bst.biz.homepage.hot.detail.HotNewsDetailActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.message.ChatNewsInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.socket.MessageData;

import java.util.List;

/**
 * 资讯 item
 */

public class ChatNewsDelegate extends BaseChatDelegate<ChatNewsDelegate.NewsHolder> {

    public ChatNewsDelegate(boolean isMine) {
        super(isMine);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    public NewsHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(getLayoutRes(), parent, false);
        return new NewsHolder(view);
    }

    @Override
    public void onBindViewHolder2(@NonNull List<?> items, @NonNull MessageData item, @NonNull RecyclerView.Adapter adapter, @NonNull NewsHolder holder, int position) {
        super.onBindViewHolder2(items, item, adapter, holder, position);

        // getNews() is non-null here because isForViewType checks it before this delegate is
        // chosen.
        ChatNewsInfo newsInfo = item.getExtData().getNews();
        holder.titleText.setText(newsInfo.getTitle());
        holder.typeText.setText(newsInfo.getType());

        ImageLoader.load(newsInfo.getImg(), holder.newsImage, 2, R.drawable.shape_solid_gray);
        // Overwritten on each bind, so a recycled holder opens the news item it currently shows.
        holder.news = newsInfo;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // All four checks must pass: the sender side from the base class, ExtData present, show
        // type 11, and news present.
        return super.isForViewType(item) && getExtData(item) != null && matchesShowType(item, 11) && getExtData(item).getNews() != null;
    }

    /**
     * The news stub is inflated in the constructor, and the whole row is the click target.
     */
    static class NewsHolder extends ChatMessageHolder implements View.OnClickListener {
        TextView titleText;
        TextView typeText;
        ImageView newsImage;

        private ChatNewsInfo news;

        public NewsHolder(View itemView) {
            super(itemView);
            ViewStub viewStub = (ViewStub) itemView.findViewById(R.id.news_vs);
            viewStub.inflate();
            titleText = (TextView) itemView.findViewById(R.id.title_tv);
            typeText = (TextView) itemView.findViewById(R.id.type_tv);
            newsImage = (ImageView) itemView.findViewById(R.id.img_iv);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Guards against a click before the holder has been bound.
            if (news == null) return;
            view.getContext().startActivity(HotNewsDetailActivity.newIntent(view.getContext(), news.getId()));
        }
    }
}
