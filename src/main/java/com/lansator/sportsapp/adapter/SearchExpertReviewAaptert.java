/*
 * Shows expert search results in a load-more RecyclerView: avatar, nickname, signature with a
 * fallback line, a badge for expert type 1 and a follow icon. Tapping the avatar opens
 * ExpertLiveinfoActivity after a login check. Tapping the follow icon only reports the position to
 * the OnExpertClickListener given in the constructor, so the follow request and any list update
 * are left to that caller. The adapter's items are cast to
 * ExpertSearchModle.DataEntity.ListEntity, so its data must hold that type.
 */
package com.lansator.sportsapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.LoadMoreAdapter;
import com.lansator.sportsapp.biz.fragment.expertpage.ExpertLiveinfoActivity;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.ExpertSearchModle;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.datewidget.DateFormatter;

public class SearchExpertReviewAaptert extends LoadMoreAdapter {
 private DisplayImageOptions imageOptions;
    private OnExpertClickListener listener;

    public SearchExpertReviewAaptert(Context context, OnExpertClickListener listener) {
        super(context);
        this.listener=listener;
        // These options cache in memory and on disk, decode as RGB_565, and use one placeholder
        // drawable for an empty URI, a failed load and while loading.
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                .showImageForEmptyUri(R.drawable.bg_auto_pic04).showImageOnFail(R.drawable.bg_auto_pic04)
                .showImageOnLoading(R.drawable.bg_auto_pic04).build();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Every item uses the same layout, so viewType is passed along but does not change the
        // holder built.
        return createMoreViewHolder(parent, viewType);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMoreViewHolder((ViewHolderMore) holder, position);
    }

    public ViewHolderMore createMoreViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_search_expert, null);
        return new ViewHolderMore(view);
    }

    public void bindMoreViewHolder(ViewHolderMore h, final int position) {
        // The base adapter's item is cast without a check, so any other item type throws
        // ClassCastException here.
        final ExpertSearchModle.DataEntity.ListEntity item = (ExpertSearchModle.DataEntity.ListEntity) getItem(position);
        imageLoader.displayImage(item.getHeadImg(),h.ivExpertIcon,defaultOptions);
        h.ivExpertIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳专家信息
                if (LoginChecker.ensureLoggedIn((Activity) context)) {
                                    //跳专家主页
                Intent i = new Intent(context, ExpertLiveinfoActivity.class);
                    // The expertType extra is added only when the result is the current user's own
                    // expert profile.
                    if (TextUtils.equals(AppState.getCurrentUserId(), item.getExpertId())){
                        i.putExtra("expertType", 1);
                    }
                // authorType is fixed to 1 for every search result rather than taken from the
                // item.
                i.putExtra("authorType",1);
                i.putExtra("titie", item.getNickName());
                i.putExtra("expertId", item.getExpertId()+"");
                ((Activity) context).startActivity(i);
            }
        }
    });
    // Nickname and signature go through DateFormatter helpers; an empty signature is replaced with
    // a fallback line saying the person left nothing.
    h.tvExpertName.setText(DateFormatter.safeText(item.getNickName()));
    h.tvExpertNotice.setText(DateFormatter.textOrDefault(item.getSignature(), "这家伙很懒,什么都没留下."));
    if (item.getExpertType()==1){
        h.imgV.setVisibility(View.VISIBLE);
    }else {
        h.imgV.setVisibility(View.GONE);
    }
        //本人不显示关注按钮
        if (AppState.currentUser!=null) {
            if (TextUtils.equals(item.getExpertId(), AppState.currentUser.getExpertId())){
                h.ivLike.setVisibility(View.GONE);
            }else {
                h.ivLike.setVisibility(View.VISIBLE);
            }
        }

        // The icon background reflects the item's attention flag on every bind, so the caller only
        // has to update the item and refresh the adapter to change it.
        if (item.isIsAttention()) {
            h.ivLike.setBackgroundResource(R.drawable.searc_love_s);
        } else {
            h.ivLike.setBackgroundResource(R.drawable.searc_love);
        }

        h.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点关注
                if(listener!=null) {
                        // Only the position is passed; the listener must fetch the item itself.
                        listener.onItemClick(position);
                }
            }
        });
    }

    /**
     * Holds the search row's views, filled from their ids by ButterKnife.bind in the constructor.
     */
    static class ViewHolderMore extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_expert_icon)
        CircleImageView ivExpertIcon;
        @BindView(R.id.tv_expert_name)
        TextView tvExpertName;
        @BindView(R.id.tv_expert_notice)
        TextView tvExpertNotice;
        @BindView(R.id.ll_view)
        LinearLayout llView;
        @BindView(R.id.ll_views)
        RelativeLayout llViews;
        @BindView(R.id.img_v)
        ImageView imgV;
        @BindView(R.id.iv_like)
        ImageView ivLike;

        ViewHolderMore(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    public interface OnExpertClickListener{
         void onItemClick(int postion);
    }
}
