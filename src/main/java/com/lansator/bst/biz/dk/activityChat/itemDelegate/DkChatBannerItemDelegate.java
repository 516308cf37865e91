/*
 * Renders the top banner as a horizontal, endlessly paging strip: the wrapper's banner list is
 * split into pages of two, each page is drawn by DkChatBannerPageItemDelegate, and a circle
 * indicator is sized to the page count. The view holder builds its adapter once, and rebinding
 * with an equal list does nothing.
 */
package com.lansator.bst.biz.dk.activityChat.itemDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.dklive.DkActChatBanner;
import com.lansator.sportsapp.util.ListUtil;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 大咖活动聊天室顶部Banner分发器
 */

public class DkChatBannerItemDelegate extends ItemViewDelegate<DkActChatBanner.BannerWrapper,DkChatBannerItemDelegate.DkChatBannerVH>{


    @Override
    public DkChatBannerItemDelegate.DkChatBannerVH inflateViewHolder(LayoutInflater inflater, ViewGroup viewGroup, int type) {
        View itemView = inflater.inflate(R.layout.item_dk_act_chat_banner,viewGroup,false);
        return new DkChatBannerVH(itemView);
    }

    @Override
    public void bindData(@NonNull List<?> items, @NonNull DkActChatBanner.BannerWrapper item, @NonNull RecyclerView.Adapter adapter, @NonNull DkChatBannerVH viewHolder, int position) {
        viewHolder.setBanners(item.getList());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof DkActChatBanner.BannerWrapper;
    }

    static class DkChatBannerVH extends RecyclerView.ViewHolder{
        @BindView(R.id.banner_rv)
        LooperPageRecyclerView bannerRv;
        @BindView(R.id.indicator)
        RecyclerViewCircleIndicator indicator;

        DiffDelegateAdapter adapter;
        List<DkActChatBanner> banners;

        public DkChatBannerVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            Context context = itemView.getContext();

            // Turning off focus and nested scrolling keeps the inner strip from taking focus or
            // scroll gestures away from the outer chat list.
            bannerRv.setFocusable(false);
            bannerRv.setNestedScrollingEnabled(false);
            // 无限循环翻页
            adapter = new DiffDelegateAdapter(false,null){
                @Override
                public int getItemCount() {
                    // Reports Integer.MAX_VALUE whenever at least one page is held, so the strip
                    // can keep paging onward; with no pages it reports 0 and nothing is drawn.
                    return super.getItemCount() == 0 ? 0 : Integer.MAX_VALUE;
                }
            };
            adapter.delegates.addDelegate(new DkChatBannerPageItemDelegate(context));
            bannerRv.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
            bannerRv.setAdapter(adapter);

            indicator.attachToRecyclerView(0,bannerRv);
        }

        public void setBanners(List<DkActChatBanner> banners) {
            if (banners == null) {
                return;
            }

            // Skipping an equal list avoids rebuilding the pages each time the outer list rebinds
            // this row.
            if (ListUtil.isEqual(banners,this.banners)) {
                return;
            }

            this.banners = banners;
            List<DkActChatBanner.BannerChildWrapper> pages = buildPages(banners);
            // An empty list yields null pages, so the strip and indicator keep whatever they
            // showed before.
            if (pages != null) {
                indicator.setItemCount(pages.size());
                adapter.replaceItems(pages);
            }
        }

        private List<DkActChatBanner.BannerChildWrapper> buildPages(List<DkActChatBanner> banners) {
            if (banners == null || banners.isEmpty()) {
                return null;
            }

            List<DkActChatBanner.BannerChildWrapper> pages = new ArrayList<>();
            // 计算总页数
            int size = banners.size();
            // Rounds up: 5 banners give 5 / 2 + 1 = 3 pages, while 4 banners give 2.
            int totalPage = size / 2 + (size % 2 == 0 ? 0 : 1);
            for (int i = 0; i < totalPage; i ++) {
                DkActChatBanner.BannerChildWrapper wrapper = new DkActChatBanner.BannerChildWrapper();
                List<DkActChatBanner> bannerList = new ArrayList<>();

                boolean isLastPage = i == totalPage - 1;
                // Every page but the last takes two banners and the last takes what remains, so 5
                // banners become [0,2), [2,4) and [4,5).
                List<DkActChatBanner> list  = isLastPage ? banners.subList(i * 2,size) : banners.subList(i*2,(i+1)*2);

                // Copying the subList into a new list means the page does not hold a view backed
                // by the caller's list.
                bannerList.addAll(list);
                wrapper.setList(bannerList);
                pages.add(wrapper);
            }
            return pages;
        }
    }
}
