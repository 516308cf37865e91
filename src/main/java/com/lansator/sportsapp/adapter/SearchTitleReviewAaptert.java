/*
 * Shows search results of ExpertLiveDetailItem in a load-more RecyclerView: cover image, title,
 * author name with a badge for expert type 1, a formatted match date, and either a play icon or a
 * duration label. Tapping the row root only reports the position to the OnTitleClickListener
 * passed in the constructor.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.LoadMoreAdapter;
import com.lansator.sportsapp.core.DateUtil;
import com.lansator.sportsapp.model.ExpertLiveDetailItem;
import com.lansator.sportsapp.widget.datewidget.DateFormatter;

public class SearchTitleReviewAaptert extends LoadMoreAdapter {


    private DisplayImageOptions imageOptions;
    private OnTitleClickListener listener;

    public SearchTitleReviewAaptert(Context context, OnTitleClickListener listener) {
        super(context);
        this.listener=listener;
        // These options cache in memory and on disk, decode as RGB_565, and show one placeholder
        // drawable for an empty URI, a failed load and while loading.
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                .showImageForEmptyUri(R.drawable.bg_auto_pic04).showImageOnFail(R.drawable.bg_auto_pic04)
                .showImageOnLoading(R.drawable.bg_auto_pic04).build();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return createMoreViewHolder(parent, viewType);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMoreViewHolder((ViewHolderMore) holder, position);
    }

    public ViewHolderMore createMoreViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_search_title, null);
        return new ViewHolderMore(view);
    }

    public void bindMoreViewHolder(ViewHolderMore h, final int position) {
        // Items are cast to ExpertLiveDetailItem without a check, so the adapter's data must hold
        // that type.
        final ExpertLiveDetailItem item = (ExpertLiveDetailItem) getItem(position);
        imageLoader.displayImage(item.getImg(),h.ivImage,imageOptions);
        // Type 1 shows the play icon, picked by media type 1 or 2, and hides the duration; any
        // other type hides the icon and shows the duration. A type 1 item with another media type
        // keeps whatever icon background a previous bind set.
        if (item.getType() == 1) {
            if (item.getMediaType() == 1) {
                h.ivMediaRadio.setBackgroundResource(R.drawable.btn_play_mtv);
            } else if (item.getMediaType() == 2) {
                h.ivMediaRadio.setBackgroundResource(R.drawable.btn_play_radio);
            }
            h.ivMediaRadio.setVisibility(View.VISIBLE);
            h.tvMediaLength.setVisibility(View.GONE);
        } else {
            h.ivMediaRadio.setVisibility(View.GONE);
            h.tvMediaLength.setVisibility(View.VISIBLE);
        }
        // The duration text is set even when hidden, formatted from the item's seconds.
        h.tvMediaLength.setText(DateUtil.formatSeconds(item.getSecond()));
        h.tvTitle.setText(DateFormatter.safeText(item.getTitle()));
        // getAuthor() is dereferenced directly, so every item must carry an author or binding
        // throws.
        h.tvExpertName.setText(DateFormatter.safeText(item.getAuthor().getExpertName()));
        if (item.getAuthor().getExpertType()==1) {
            h.imgV.setVisibility(View.VISIBLE);
        }else {
            h.imgV.setVisibility(View.GONE);
        }
        // Formats the match date as month and day with Chinese markers followed by 24-hour time.
        String myDate = DateUtil.formatDate(item.getMatchDate(), "MM月dd日 HH:mm");
        h.tvTimes.setText(myDate);
        h.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null) {
                        // The position captured at bind time is reported; the listener looks the
                        // item up itself.
                        listener.onItemClick(position);
                    }
            }
        });

    }

    static class ViewHolderMore extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_media_length)
        TextView tvMediaLength;
        @BindView(R.id.iv_media_radio)
        ImageView ivMediaRadio;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_expert_name)
        TextView tvExpertName;
        @BindView(R.id.tv_times)
        TextView tvTimes;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        @BindView(R.id.img_v)
        ImageView imgV;

        ViewHolderMore(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    public interface OnTitleClickListener {
        void onItemClick(int position);
    }
}
