/*
 * Renders the top row of the free list from a HeaderItem that pairs a free entity with a share
 * entity. bindItem hands the item and the fragment's ShareActionListener to a HeaderHolder. The
 * holder sets the action button from the entity's mode and status and, when the entity's limit
 * lies in the future, starts a per-second CountdownTimerHelper. The timer holds the holder weakly,
 * redraws the message with a minutes:seconds badge on each tick, and on finish calls onFetchAction
 * so the fragment reloads. The holder observes the hosting LifecycleOwner and cancels its timer on
 * ON_DESTROY.
 */
package com.lansator.bst.biz.product.free;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.common.span.RoundedBgSpan;
import com.lansator.bst.model.product.ProductFreeInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ScreenUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class ProductFreeHeaderItemDelegate extends ItemViewDelegate {
    private ShareActionListener actionListener;

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HeaderItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        return createHolder(inflater, parent, layoutId);
    }

    @Override
    public void onBindViewHolder(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The casts rely on isForViewType admitting only HeaderItem and on createHolder always
        // returning a HeaderHolder.
        bindItem(items, (HeaderItem) item, adapter, (HeaderHolder) holder, position);
    }

    public void setActionListener(ShareActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * layoutId is ignored because the header layout is fixed.
     */
    public HeaderHolder createHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        View view = inflater.inflate(R.layout.item_product_free_header, parent, false);
        return new HeaderHolder(view);
    }

    public void bindItem(List<?> items, HeaderItem item, RecyclerView.Adapter adapter, HeaderHolder holder, int position) {
        holder.setItem(item);
        // The listener is copied on every bind, even when setItem returns early for the same item.
        holder.actionListener = actionListener;
    }

    public interface ShareActionListener {
        //点击了免费领取
        void onShareAction();

        //分享
        void showShare(ProductFreeInfo.ShareEntity shareEntity);

        //列表刷新
        void onFetchAction();
    }

    static class HeaderItem {
        private ProductFreeInfo.FreeEntity freeEntity;
        private ProductFreeInfo.ShareEntity shareEntity;

        public HeaderItem(ProductFreeInfo.FreeEntity freeEntity, ProductFreeInfo.ShareEntity shareEntity) {
            this.freeEntity = freeEntity;
            this.shareEntity = shareEntity;
        }

        public ProductFreeInfo.FreeEntity getFreeEntity() {
            return freeEntity;
        }


        public ProductFreeInfo.ShareEntity getShareEntity() {
            return shareEntity;
        }
    }

    static class HeaderHolder extends RecyclerView.ViewHolder implements LifecycleObserver, View.OnClickListener {
        private HeaderItem item;
        private TextView msgTv;
        private TextView getBtnTv;
        private ProductFreeInfo.FreeEntity freeEntity;
        private ProductFreeHeaderItemDelegate.ShareActionListener actionListener;
        /**
         * A holder keeps one timer at a time: setItem cancels the previous one before starting
         * another, so two timers never write to msgTv.
         */
        private CountdownTimerHelper countdownTimer;

        public HeaderHolder(View itemView) {
            super(itemView);
            msgTv = (TextView) itemView.findViewById(R.id.msg_tv);
            getBtnTv = (TextView) itemView.findViewById(R.id.get_btn_tv);
            getBtnTv.setOnClickListener(this);
            Context context = itemView.getContext();
            // The holder registers as an observer only when the view's context is a
            // LifecycleOwner. Otherwise destroy is never called, and the timer is stopped only by
            // a later setItem.
            if (context instanceof LifecycleOwner) {
                ((LifecycleOwner) context).getLifecycle().addObserver(this);
            }
        }

        private void setItem(HeaderItem item) {
            // This is an identity check: rebinding the same HeaderItem instance leaves the running
            // countdown and button state untouched, while a new instance, even with equal data,
            // redoes everything.
            if (this.item == item) {
                return;
            }
            this.item = item;
            // With no free entity nothing changes, and the previous entity, button and text stay.
            if (this.item.getFreeEntity() != null) {
                freeEntity = this.item.getFreeEntity();
                // The button is only shown in mode "1"; an empty or unrecognised status leaves its
                // visibility and text as they were.
                if (TextUtils.equals(freeEntity.getMode(), "1")) {
                    if (!TextUtils.isEmpty(freeEntity.getStatus())) {
                        switch (freeEntity.getStatus()) {
                            case "0":
                                getBtnTv.setVisibility(View.VISIBLE);
                                getBtnTv.setText("马上领取免费体验券");
                                break;
                            case "1":
                                getBtnTv.setVisibility(View.VISIBLE);
                                getBtnTv.setText("立即分享 免费获取");
                                break;
                            case "2":
                                getBtnTv.setVisibility(View.GONE);
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    getBtnTv.setVisibility(View.GONE);
                }
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                }
                if (!TextUtils.isEmpty(freeEntity.getLimit())) {
                    // limit is read as epoch seconds and compared with epoch milliseconds; for
                    // example, a limit 90 seconds ahead of now gives a countdown of about 90000
                    // ms.
                    long timeLimit = NumberUtil.parseLong(freeEntity.getLimit()) * 1000L;
                    long countdown = timeLimit - System.currentTimeMillis();
                    // An expired limit shows the raw message, so a "[]" placeholder would appear
                    // as is; an empty limit leaves msgTv untouched.
                    if (countdown > 0) {
                        updateCountdown(countdown);
                        countdownTimer = new CountdownTimerHelper(this, countdown);
                        countdownTimer.start();
                    } else {
                        msgTv.setText(freeEntity.getMsg());
                    }
                }
            }

        }

        private void updateCountdown(long countdown) {
            Context context = itemView.getContext();
            // The remaining time is split with integer division: 7265000 ms gives 7265 s, minutes
            // 121 and remainSeconds 5, shown as " 121 : 05 ". Minutes are never wrapped into
            // hours.
            long seconds = countdown / 1000;
            long minutes = seconds / 60;
            long remainSeconds = seconds % 60;
            if (freeEntity != null && !TextUtils.isEmpty(freeEntity.getLimit()) && !TextUtils.isEmpty(freeEntity.getMsg())) {
                // msg carries a "[]" placeholder for the countdown: "A[]B" splits into "A" and "B"
                // and becomes A, the badge, a space, then B.
                if (freeEntity.getMsg().contains("[]")) {
                    String[] arrays = freeEntity.getMsg().split("\\[]");
                    // A trailing placeholder such as "A[]" splits into one part because split
                    // drops trailing empty strings, so this branch is skipped and msgTv is left
                    // unchanged.
                    if (arrays.length > 1) {
                        SpannableStringBuilder spannableString = new SpannableStringBuilder(arrays[0]);

                        String countDown = String.format(" %02d : %02d ", minutes, remainSeconds);
                        spannableString.append(countDown);
                        RoundedBgSpan span = new RoundedBgSpan(Color.parseColor("#232323"), AbViewUtil.dip2px(context, 2.0F), ScreenUtil.dpToPx(context, 10.0F), 0);
                        // The span covers just the countdown text appended above, giving it a dark
                        // rounded background.
                        spannableString.setSpan(span, spannableString.length() - countDown.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.append(" ");
                        spannableString.append(arrays[1]);
                        msgTv.setText(spannableString);
                    }
                } else {
                    msgTv.setText(freeEntity.getMsg());
                }
            }

        }

        private void notifyLimitEnd() {
            if (actionListener != null) {
                actionListener.onFetchAction();
            }
        }

        @Override
        public void onClick(View v) {
            // Clicks do nothing without an entity, a status or a listener; status "2" and any
            // other value fall to default.
            if (freeEntity != null && !TextUtils.isEmpty(freeEntity.getStatus()) && actionListener != null) {
                switch (freeEntity.getStatus()) {
                    case "0":
                        // 马上领取
                        actionListener.onShareAction();
                        break;
                    case "1":
                        // 分享
                        if (item.getShareEntity() != null) {
                            actionListener.showShare(item.getShareEntity());
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void destroy() {
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
        }
    }

    /**
     * The timer ticks every 1000 ms. Because the holder is held through a WeakReference, it can be
     * garbage collected while the timer runs, and any later ticks and the finish call are then
     * skipped.
     */
    static class CountdownTimerHelper extends CountDownTimer {
        private WeakReference<HeaderHolder> holderRef;

        public CountdownTimerHelper(HeaderHolder holder, long millisInFuture) {
            super(millisInFuture, 1000);
            this.holderRef = new WeakReference<>(holder);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (holderRef.get() != null) {
                holderRef.get().updateCountdown(millisUntilFinished);
            }
        }

        @Override
        public void onFinish() {
            if (holderRef.get() != null) {
                holderRef.get().notifyLimitEnd();
            }
        }
    }
}
