/*
 * Renders the title row of a VIP world module for any sequence item that has a non-empty title and
 * is not a service entity. For a limited-time entity the row shows an hours, minutes, seconds
 * countdown instead of the description. For other items it shows the description, or hides it when
 * empty. The countdown is a runnable that rewrites three digit fields and reposts itself on the
 * time container every second, holding the holder only weakly. Tapping "more" reports the bound
 * item to the listener copied in at bind time.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.vipWorld.VipWorldIndexInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.NumberUtil;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

/**
 * <b>功能描述：</b>VIP世界Adapter-标题代理<br>
 */
public class VipWorldModuleNewTitleID extends ItemViewDelegate<VipWorldIndexInfo.SequenceItem, VipWorldModuleNewTitleID.TitleHolder> {
    private OnSequenceClickListener listener;

    public void setListener(OnSequenceClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public TitleHolder onCreateViewHolder2(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int layoutResId) {
        return createHolder(inflater, parent, layoutResId);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // TextUtils.isEmpty is true for null as well as "", so items without a title get no row
        // from this delegate.
        return item instanceof VipWorldIndexInfo.SequenceItem && !(item instanceof VipWorldIndexInfo.ServiceEntity) && !TextUtils.isEmpty(((VipWorldIndexInfo.SequenceItem) item).getTitle());
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> items, @NonNull VipWorldIndexInfo.SequenceItem item, @NonNull RecyclerView.Adapter adapter, @NonNull TitleHolder holder, int position) {
        bindItem(items, item, adapter, holder, position);
    }

    /**
     * 返回具体的ViewHolder
     *
     * @param inflater
     * @param parent
     * @param res
     * @return
     */
    public TitleHolder createHolder(LayoutInflater inflater, ViewGroup parent, int res) {
        View itemView = inflater.inflate(R.layout.item_vip_world_module_title_new, parent, false);
        return new TitleHolder(itemView);
    }

    /**
     * Only the most recently started countdown is tracked. Binding another limited entity removes
     * that runnable from the time container of the holder now being bound, then replaces it.
     */
    private CountDownRunnable countDown;

    /**
     * 绑定具体的Holder
     *
     * @param items
     * @param item
     * @param holder
     * @param position
     */
    public void bindItem(@NonNull List<?> items, VipWorldIndexInfo.SequenceItem item, @NonNull RecyclerView.Adapter adapter, TitleHolder holder, int position) {
        if (item instanceof VipWorldIndexInfo.LimitEntity) {
            VipWorldIndexInfo.LimitEntity time = (VipWorldIndexInfo.LimitEntity) item;

            holder.timeLl.setVisibility(View.VISIBLE);
            holder.timeTv.setVisibility(View.VISIBLE);
            holder.descTv.setVisibility(View.GONE);
            if (countDown != null) {
                holder.timeLl.removeCallbacks(countDown);
            }
            countDown = new CountDownRunnable(time.getTime(), holder);
            // The first update runs at once so the digits appear immediately; that call then
            // schedules every later tick itself.
            countDown.updateCountDown();
        } else {
            holder.timeLl.setVisibility(View.GONE);
            holder.timeTv.setVisibility(View.GONE);
            holder.descTv.setVisibility(View.VISIBLE);

            // This check decides the final description visibility and overrides the VISIBLE set
            // just above.
            if (!TextUtils.isEmpty(item.getDesc())) {
                holder.descTv.setVisibility(View.VISIBLE);
                holder.descTv.setText(item.getDesc());
            } else {
                holder.descTv.setVisibility(View.GONE);
            }
        }
        holder.titleTv.setText(item.getTitle());
        // Stored so the "more" tap reports the item bound most recently, with the listener that
        // was current at that bind.
        holder.item = item;
        holder.listener = listener;
    }

    static class TitleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.more_tv)
        TextView moreTv;

        VipWorldIndexInfo.SequenceItem item;
        OnSequenceClickListener listener;

        @BindView(R.id.hour_tv)
        TextView hourTv;
        @BindView(R.id.min_tv)
        TextView minTv;
        @BindView(R.id.second_tv)
        TextView secondTv;
        @BindView(R.id.time_ll)
        LinearLayout timeLl;
        @BindView(R.id.time_tv)
        TextView timeTv;

        public TitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            titleTv = itemView.findViewById(R.id.title_tv);
            descTv = itemView.findViewById(R.id.desc_tv);
            moreTv = itemView.findViewById(R.id.more_tv);

            moreTv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (item != null && listener != null) {
                listener.onSequenceClick(item);
            }
        }
    }

    private static class CountDownRunnable implements Runnable {
        private String time;
        /**
         * Weak, so a pending tick does not keep a discarded holder alive; once the holder is
         * collected, the next tick returns without reposting and the loop ends.
         */
        private WeakReference<TitleHolder> holderRef;

        CountDownRunnable(String time, TitleHolder holder) {
            this.time = time;
            this.holderRef = new WeakReference<>(holder);
        }

        @Override
        public void run() {
            updateCountDown();
        }

        private void updateCountDown() {
            TitleHolder holder = holderRef.get();
            if (holder == null) {
                return;
            }

            // time is read as an end instant in epoch seconds, the same unit as currentTimeMillis
            // / 1000.
            long endTime = NumberUtil.parseLong(time);
            long currentTime = System.currentTimeMillis() / 1000;
            long count = endTime - currentTime;
            // Example: 3725 seconds left gives 3725 / 3600 = 1 hour, 3725 % 3600 = 125, 125 / 60 =
            // 2 minutes and 3725 % 60 = 5 seconds, shown as 01:02:05. Hours are not wrapped at 24,
            // so 90000 seconds shows 25.
            long hour = count / 3600;
            long min = count % 3600 / 60;
            long second = count % 60;

            // Past the end time every field reads 00, and the runnable still reposts itself below.
            if (count < 0) {
                hour = 0;
                min = 0;
                second = 0;
            }

            holder.hourTv.setText(String.format(Locale.getDefault(), "%02d", hour));
            holder.minTv.setText(String.format(Locale.getDefault(), "%02d", min));
            holder.secondTv.setText(String.format(Locale.getDefault(), "%02d", second));

            // 每秒刷新一次
            holder.timeLl.postDelayed(this, 1000L);
        }
    }

}
