/*
 * Paid-discount messages (show type 10 that carry pay-discount info) are drawn with a title and a
 * description on the side chosen by the base class. Binding stores the ChatPayDiscountInfo on the
 * holder, and tapping the row opens its URL in CommonWebActivity when a URL is present.
 */
package com.lansator.bst.biz.message.chat.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.lansator.bst.model.message.ChatPayDiscountInfo;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;

import java.util.List;

/**
 * 付费优惠 type == 10
 * url
 */

public class PayDiscountDelegate extends BaseChatDelegate<PayDiscountDelegate.PayDiscountHolder> {

    public PayDiscountDelegate(boolean isMine) {
        super(isMine);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    public PayDiscountHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(getLayoutRes(), parent, false);
        return new PayDiscountHolder(view);
    }

    @Override
    public void onBindViewHolder2(@NonNull List<?> items, @NonNull MessageData item, @NonNull RecyclerView.Adapter adapter, @NonNull PayDiscountHolder holder, int position) {
        super.onBindViewHolder2(items, item, adapter, holder, position);

        ExtData extData = item.getExtData();

        // Non-null here because isForViewType requires getPayDiscount() to be present.
        ChatPayDiscountInfo info = extData.getPayDiscount();

        holder.titleText.setText(info.getTitle());
        holder.descText.setText(info.getDesc());

        // Overwritten on each bind, so a click on a recycled row uses the current item's URL.
        holder.payDiscount = info;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // All four checks must pass: the sender side from the base class, ExtData present, show
        // type 10, and pay-discount info present.
        return super.isForViewType(item)
                && getExtData(item) != null && matchesShowType(item, 10) && getExtData(item).getPayDiscount() != null;
    }

    /**
     * The recharge stub is inflated once, in the constructor, and the whole item view is
     * clickable.
     */
    static class PayDiscountHolder extends ChatMessageHolder implements View.OnClickListener {
        ChatPayDiscountInfo payDiscount;
        TextView titleText;
        TextView descText;

        public PayDiscountHolder(View itemView) {
            super(itemView);

            ViewStub viewStub = (ViewStub) itemView.findViewById(R.id.recharge_vs);

            viewStub.inflate();
            titleText = (TextView) itemView.findViewById(R.id.title_tv);
            descText = (TextView) itemView.findViewById(R.id.desc_tv);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A click does nothing before the first bind or when the URL is null or empty.
            if (null != payDiscount && !TextUtils.isEmpty(payDiscount.getUrl())) {
                view.getContext().startActivity(CommonWebActivity.createIntent(view.getContext(), payDiscount.getUrl()));
            }
        }
    }

}
