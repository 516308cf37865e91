/*
 * Builds the header row of the free-product list from a TitleItem: bindTitle shows or hides the
 * description, free badge, set button, message frame and notice carousel depending on which fields
 * are filled, and hands the item plus the delegate's OnSetClickListener to the holder. Taps on the
 * set button travel from the bound view to TitleHolder.onViewClicked and then to that listener
 * with the holder and item. Notices feed a nested looping list whose adapter uses
 * ProductFreeScrollItemDelegate.
 */
package com.lansator.bst.biz.product.free;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListUtil;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.Collections;
import java.util.List;

public class ProductFreeTitleItemDelegate extends ItemViewDelegate {

    /**
     * Read at bind time, so setListener must be called before rows are bound, or existing holders
     * keep the previous value until they are rebound.
     */
    private OnSetClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int itemType) {
        return createHolder(inflater, parent, itemType);
    }

    @Override
    public void onBindViewHolder(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder vh, int position) {
        bindTitle(items, (TitleItem) item, adapter, (TitleHolder) vh, position);
    }

    public void setListener(OnSetClickListener listener) {
        this.listener = listener;
    }

    public TitleHolder createHolder(LayoutInflater inflater, ViewGroup parent, int itemType) {
        View v = inflater.inflate(R.layout.item_product_free_title_info, parent, false);
        return new TitleHolder(v);
    }

    public void bindTitle(List<?> items, TitleItem item, RecyclerView.Adapter adapter, TitleHolder holder, int position) {

        ImageLoader.load(item.getIcon(), holder.mIconIv, 0);
        if (TextUtils.isEmpty(item.getDesc())) {
            holder.mDescTv.setVisibility(View.GONE);
        } else {
            holder.mDescTv.setVisibility(View.VISIBLE);
            holder.mDescTv.setText(item.getDesc());
        }
        holder.mFreeIv.setVisibility(item.free ? View.VISIBLE : View.GONE);

        // An empty or null type hides the set button altogether; any other value shows it, with
        // isSetType choosing its label.
        if (TextUtils.isEmpty(item.getType())) {
            holder.mSetTv.setVisibility(View.GONE);
        } else {
            holder.mSetTv.setVisibility(View.VISIBLE);
            holder.mSetTv.setText(item.isSetType() ? "" : "");
        }

        if (TextUtils.isEmpty(item.getMsg())) {
            holder.mMsgFl.setVisibility(View.GONE);
        } else {
            holder.mMsgFl.setVisibility(View.VISIBLE);
            holder.mMsgTv.setText(item.getMsg());
        }

        // getNotices never yields null, so this branch only has to check emptiness.
        List<String> notices = item.getNotices();
        if (notices.isEmpty()) {
            holder.mNoticeRv.setVisibility(View.GONE);
        } else {
            holder.mNoticeRv.setVisibility(View.VISIBLE);
            holder.setNotices(notices);
        }
        // Listener and item are stored on every bind, so a click on a recycled holder refers to
        // the item of its latest bind.
        holder.listener = listener;
        holder.item = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof TitleItem;
    }

    public static class TitleItem {
        String icon;
        String desc;
        String type;
        String msg;
        List<String> notices;
        /**
         * Read directly by bindTitle; true shows the free badge.
         */
        boolean free;

        public String getIcon() {
            return icon;
        }

        public String getDesc() {
            return desc;
        }

        public String getMsg() {
            return msg;
        }

        public TitleItem(String icon, String desc, String type, String msg, boolean free) {
            this.icon = icon;
            this.desc = desc;
            this.type = type;
            this.msg = msg;
            this.free = free;
        }

        /**
         * Only the exact string "1" counts; null or any other type gives false without throwing,
         * since equals is called on the literal.
         */
        public boolean isSetType() {
            return "1".equals(type);
        }

        public String getType() {
            return type;
        }

        /**
         * A null list, including one never set because the constructor leaves notices unset, comes
         * back as an empty immutable list.
         */
        public List<String> getNotices() {
            return notices == null ? Collections.emptyList() : notices;
        }

        public void setNotices(List<String> notices) {
            this.notices = notices;
        }
    }

    static class TitleHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon_iv)
        ImageView mIconIv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;
        @BindView(R.id.set_tv)
        TextView mSetTv;
        @BindView(R.id.free_iv)
        ImageView mFreeIv;
        @BindView(R.id.msg_tv)
        TextView mMsgTv;
        @BindView(R.id.msg_fl)
        FrameLayout mMsgFl;
        @BindView(R.id.notice_rv)
        LooperPageRecyclerView mNoticeRv;


        /**
         * item and listener are replaced on every bind and checked for null in onViewClicked, so a
         * tap before the first bind does nothing.
         */
        TitleItem item;
        OnSetClickListener listener;
        /**
         * Last list given to the notice adapter, kept to skip redundant replaceItems calls.
         */
        List<String> notices;
        private DiffDelegateAdapter noticeAdapter;

        public TitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // 公告区
            mNoticeRv.setFocusable(false);
            // With nested scrolling off, the inner notice list does not act as a nested-scrolling
            // child of the outer list.
            mNoticeRv.setNestedScrollingEnabled(false);
            LinearLayoutManager llm = new LinearLayoutManager(itemView.getContext());
            mNoticeRv.setLayoutManager(llm);
            noticeAdapter = new DiffDelegateAdapter(false, null) {
                @Override
                public int getItemCount() {
                    // Reports Integer.MAX_VALUE whenever there is at least one notice, so the list
                    // has no reachable end and can keep scrolling; with no notices it stays 0, so
                    // nothing is bound.
                    return super.getItemCount() == 0 ? 0 : Integer.MAX_VALUE;
                }
            };
            noticeAdapter.delegateManager.addDelegate(new ProductFreeScrollItemDelegate());
            mNoticeRv.setAdapter(noticeAdapter);
        }

        @OnClick(R.id.set_tv)
        public void onViewClicked() {
            if (listener != null && item != null) {
                listener.onSetClick(this, item);
            }
        }

        public void setNotices(List<String> notices) {
            // ListUtil.isSame decides whether the new list matches the stored one; only a
            // differing list replaces the adapter contents.
            if (!ListUtil.isSame(notices, this.notices)) {
                this.notices = notices;
                noticeAdapter.replaceItems(this.notices);
            }
        }
    }

    public interface OnSetClickListener {
        void onSetClick(TitleHolder holder, TitleItem item);
    }
}
