/*
 * Draws one banner page as a two-column grid holding up to two banner cards, each bound by
 * DkChatBannerChildItemDelegate; the holder builds its grid and adapter once, and later binds only
 * swap the list.
 */
package com.lansator.bst.biz.dk.activityChat.itemDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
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
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.RecycView.SpaceItemDecoration;

import java.util.List;

/**
 * 大咖活动聊天室Banner页面.就是内部有2个子Banner Item
 */

public class DkChatBannerPageItemDelegate extends ItemViewDelegate<DkActChatBanner.BannerChildWrapper,DkChatBannerPageItemDelegate.DkChatBannerChildVH>{

    private Context context;

    public DkChatBannerPageItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public DkChatBannerPageItemDelegate.DkChatBannerChildVH inflateViewHolder(LayoutInflater inflater, ViewGroup viewGroup, int type) {
        View itemView = inflater.inflate(R.layout.item_dk_act_chat_page_banner,viewGroup,false);
        return new DkChatBannerChildVH(itemView);
    }

    @Override
    public void bindData(@NonNull List<?> items, @NonNull DkActChatBanner.BannerChildWrapper item, @NonNull RecyclerView.Adapter adapter, @NonNull DkChatBannerChildVH viewHolder, int position) {
        viewHolder.setBanners(item.getList());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof DkActChatBanner.BannerChildWrapper;
    }

    static class DkChatBannerChildVH extends RecyclerView.ViewHolder{
        @BindView(R.id.banner_child_rv)
        RecyclerView recyclerView;

        DiffDelegateAdapter adapter;
        List<DkActChatBanner> banners;

        public DkChatBannerChildVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

            // Focus and nested scrolling are turned off so the grid does not compete with the
            // horizontal strip and the outer list that contain it.
            recyclerView.setFocusable(false);
            recyclerView.setNestedScrollingEnabled(false);

            Context context = itemView.getContext();
            adapter = new DiffDelegateAdapter(false,null);
            adapter.delegates.addDelegate(new DkChatBannerChildItemDelegate(context));
            // Two spans match the two banners that buildPages puts on each page; a last page with
            // one banner fills only the first cell.
            recyclerView.setLayoutManager(new GridLayoutManager(context,2));

            // The 12dp spacing is converted to pixels once here; e.g. at density 3 it is 36 px.
            int space = (int) ScreenUtil.dip2px(context, 12.0F);
            recyclerView.addItemDecoration(new SpaceItemDecoration(space,true,0));
            recyclerView.setAdapter(adapter);
        }

        public void setBanners(List<DkActChatBanner> banners) {
            // A null list leaves the page as it was, and an equal list is skipped so the grid is
            // not rebuilt when the same page is bound again.
            if (banners == null) {
                return;
            }
            if (ListUtil.isEqual(this.banners,banners)) {
                return;
            }
            this.banners = banners;
            // The adapter gets the page's own list, which buildPages created fresh for this page.
            adapter.replaceItems(banners);
        }
    }
}
