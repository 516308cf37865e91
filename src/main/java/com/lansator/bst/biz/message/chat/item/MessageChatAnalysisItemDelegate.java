/*
 * Shows chat messages that carry a recommendation item (tj) in their extended data, for show types
 * 8 and 13. Each holder inflates the analysis ViewStub and only then binds its annotated fields
 * through ButterKnife. bindItem first runs the base chat binding, then fills the title, deadline,
 * expert block, prices and activity text. Optional parts are hidden when their source text is
 * empty, and every visibility is set again on each bind because holders are recycled. The bound tj
 * is stored on the holder so a tap on tj_ll opens the analysis detail screen with its id and act
 * type.
 */
package com.lansator.bst.biz.message.chat.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.socket.MessageData;

import java.util.List;

/**
 * 描述：聊天中推荐分析Delegate
 *
 */
public class MessageChatAnalysisItemDelegate extends BaseChatDelegate<MessageChatAnalysisItemDelegate.AnalysisHolder> {

    public MessageChatAnalysisItemDelegate(boolean withAvatar) {
        super(withAvatar);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // The checks run in order and stop at the first failure, so getTj is only called once the
        // extended data is known to be non-null. A message of show type 8 or 13 without a tj falls
        // through to other delegates.
        return super.isForViewType(item) && getExtData(item) != null && (matchesShowType(item, 8) || matchesShowType(item, 13)) && (getExtData(item).getTj() != null);
    }

    @NonNull
    @Override
    public AnalysisHolder onCreateViewHolder2(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int type) {
        return createHolder(inflater, parent, type);
    }

    @Override
    public void onBindViewHolder2(List<?> items, MessageData item, RecyclerView.Adapter adapter, AnalysisHolder holder, int position) {
        bindItem(items, item, adapter, holder, position);
    }

    static class AnalysisHolder extends ChatMessageHolder {
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.price_tv)
        TextView mPriceTv;
        @BindView(R.id.deadline_tv)
        TextView mDeadlineTv;
        @BindView(R.id.expert_iv)
        ImageView mExpertIv;
        @BindView(R.id.expert_tv)
        TextView mExpertTv;
        @BindView(R.id.expert_ll)
        LinearLayout mExpertLl;
        @BindView(R.id.ori_price_tv)
        TextView mOriPriceTv;
        @BindView(R.id.vip_price_tv)
        TextView mVipPriceTv;
        @BindView(R.id.act_desc_tv)
        TextView mActDescTv;
        /**
         * Null until the first bind, so a tap on a holder that was never bound opens nothing.
         */
        private TjListItem item;

        public AnalysisHolder(View itemView) {
            super(itemView);
            ((ViewStub) itemView.findViewById(R.id.analysis_vs)).inflate();
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.tj_ll)
        public void onViewClick(View view) {
            if (item != null) {
                Context context = view.getContext();
                context.startActivity(AnalysisDetailActivity.createIntent(context, item.getId(), item.getActType()));
            }
        }
    }

    public AnalysisHolder createHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        // The layout comes from the base delegate and must contain the analysis_vs stub used by
        // the holder.
        View itemView = inflater.inflate(getLayoutRes(), parent, false);
        return new AnalysisHolder(itemView);
    }

    public void bindItem(List<?> items, MessageData item, RecyclerView.Adapter adapter, AnalysisHolder holder, int position) {
        // The base chat binding runs first; the fields below belong only to this message type.
        super.onBindViewHolder2(items, item, adapter, holder, position);
        Context context = holder.itemView.getContext();
        int mainColor = ContextCompat.getColor(context, R.color.main_color);
        TjListItem tj = item.getExtData().getTj();
        // The tj builds the title itself from the context, the main color and the target TextView.
        holder.mTitleTv.setText(tj.getTitleContent(context, mainColor, holder.mTitleTv));
        holder.mDeadlineTv.setText(tj.getOtherInfo());

        // The head image alone decides whether the expert block is shown, so an expert name
        // without an image is never displayed.
        if (TextUtils.isEmpty(tj.getHeadImg())) {
            //没有专家信息
            holder.mExpertLl.setVisibility(View.GONE);
        } else {
            holder.mExpertLl.setVisibility(View.VISIBLE);

            holder.mExpertTv.setText(tj.getExpertName());
            ImageLoader.displayAvatar(tj.getHeadImg(), holder.mExpertIv);
        }

        // Visibility and selected state are reset on every bind, so state left on a recycled view
        // does not carry over.
        holder.mPriceTv.setVisibility(View.VISIBLE);
        holder.mPriceTv.setSelected(false);
        // Every price goes through the same global_price_unit format string, with the raw price
        // text as its argument.
        holder.mPriceTv.setText(holder.itemView.getResources().getString(R.string.global_price_unit, tj.getPrice()));

        // The original and VIP prices are each hidden when their text is empty, independently of
        // each other.
        if (TextUtils.isEmpty(tj.getOriginalPrice())) {
            holder.mOriPriceTv.setVisibility(View.GONE);
        } else {
            holder.mOriPriceTv.setVisibility(View.VISIBLE);
            holder.mOriPriceTv.setText(holder.itemView.getResources().getString(R.string.global_price_unit, tj.getOriginalPrice()));
        }

        if (TextUtils.isEmpty(tj.getVipPrice())) {
            holder.mVipPriceTv.setVisibility(View.GONE);
        } else {
            holder.mVipPriceTv.setVisibility(View.VISIBLE);
            holder.mVipPriceTv.setText(holder.itemView.getResources().getString(R.string.global_price_unit, tj.getVipPrice()));
        }

        if (TextUtils.isEmpty(tj.getActDesc())) {
            holder.mActDescTv.setVisibility(View.GONE);
        } else {
            holder.mActDescTv.setVisibility(View.VISIBLE);
            holder.mActDescTv.setText(tj.getActDesc());
        }

        // Stored last, after all views are filled, for use by the holder's click handler.
        holder.item = tj;
    }
}
