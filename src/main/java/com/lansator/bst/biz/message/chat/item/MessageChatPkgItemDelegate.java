/*
 * Shows a package message as a card with an image, title, description, optional win rate and a
 * price label, and opens the package's detail page when the card is tapped. isForViewType accepts
 * only show type 9 messages that carry package data, so bindPkg reads getPkg without a null check.
 * Binding runs the base class's shared steps, fills the card and stores the package on the holder
 * for the click handler.
 */
package com.lansator.bst.biz.message.chat.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.biz.otherDetail.PackageDetailActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.product.QuickWinListInfo;
import com.lansator.sportsapp.model.socket.MessageData;

import java.util.List;

/**
 * 套餐消息
 */
public class MessageChatPkgItemDelegate extends BaseChatDelegate {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return newHolder(inflater, parent, viewType);
    }

    /**
     * The holder must be a PkgHolder, or the cast throws.
     */
    public void bind(List items, MessageData data, RecyclerView.Adapter adapter, ChatMessageHolder holder, int position) {
        bindPkg(items, data, adapter, (PkgHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindPkg(items, (MessageData) item, adapter, (PkgHolder) holder, position);
    }

    public MessageChatPkgItemDelegate(boolean isMine) {
        super(isMine);
    }

    public PkgHolder newHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(getLayoutRes(), parent, false);
        return new PkgHolder(view);
    }

    public void bindPkg(List<?> items, MessageData data, RecyclerView.Adapter adapter, PkgHolder holder, int position) {
        super.onBindViewHolder2(items, data, adapter, holder, position);
        QuickWinListInfo.GroupItem groupItem = data.getExtData().getPkg();
        ImageLoader.load(groupItem.getIcon(),
                holder.mImgIv,
                2,
                R.drawable.shape_solid_gray
        );
        holder.mTitleTv.setText(groupItem.getTitle());
        holder.mDescTv.setText(groupItem.getDesc());

        // An empty win rate hides both the near-7 label and the value together.
        if (TextUtils.isEmpty(groupItem.getWinRate())) {
            holder.mNear7Tv.setVisibility(View.GONE);
            holder.mWinRateTv.setVisibility(View.GONE);

        } else {
            holder.mNear7Tv.setVisibility(View.VISIBLE);
            holder.mWinRateTv.setVisibility(View.VISIBLE);
            holder.mWinRateTv.setText(groupItem.getWinRate());
        }
        // The label starts as the formatted price resource. It becomes "购买" when the price is
        // empty, and a non-empty countDesc replaces it again. For example, price "10" with
        // countDesc "3" gives "10V (3)", and an empty price with countDesc "3" gives "V (3)".
        String text = holder.mPriceTv.getContext().getString(R.string.global_price_unit, groupItem.getPrice());
        if (TextUtils.isEmpty(groupItem.getPrice())) {
            text = "购买";
        }
        if (!TextUtils.isEmpty(groupItem.getCountDesc())) {
            text = String.format("%sV (%s)", groupItem.getPrice(), groupItem.getCountDesc());
        }
        holder.mPriceTv.setText(text);

        // The package is stored so that onViewClick opens the one this row now shows.
        holder.group = groupItem;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Order matters here: the null check on getExtData must run before getPkg() is called on
        // its result.
        return super.isForViewType(item)
                && getExtData(item) != null
                && matchesShowType(item, 9)
                && getExtData(item).getPkg() != null;
    }


    static class PkgHolder extends ChatMessageHolder {

        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.near_7_tv)
        TextView mNear7Tv;
        @BindView(R.id.win_rate_tv)
        TextView mWinRateTv;
        @BindView(R.id.price_tv)
        TextView mPriceTv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;

        QuickWinListInfo.GroupItem group;

        public PkgHolder(View itemView) {
            super(itemView);
            // The bound views live in this stub's layout, so the stub must be inflated before
            // ButterKnife.bind, or its required lookups would fail.
            ViewStub viewStub = itemView.findViewById(R.id.pkg_vs);
            viewStub.inflate();
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.pkg_ll)
        public void onViewClick(View view) {
            // Taps made before a package has been bound are ignored.
            if (group == null) return;
            Context context = view.getContext();
            context.startActivity(PackageDetailActivity.createIntent(context, group.getGroupId()));
        }
    }

}
