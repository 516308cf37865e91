/*
 * Binds a BagEntity to the home user card in a delegate-based RecyclerView adapter. The shop view
 * and the second menu entry's view send clicks to an internal listener that reads a URL string
 * from the view tag. The first menu entry's view sends its clicks to the listener passed in by the
 * owner, with the MenuEntity object as the tag. Menu rows are bound only when the entity carries
 * exactly two menu entries.
 */
package com.lansator.bst.biz.home.user;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.home.user.BagEntity;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.home.routing.PageRouter;

import java.util.ArrayList;
import java.util.List;

public class BagItemDelegate extends ItemViewDelegate<BagEntity, ViewHolder> {

    Context context;

    View.OnClickListener clickListener;

    /**
     * The view tag is used only when it is a String. For the shop view it is the shop URL, opened
     * in a web page titled "商城". For the share view the tag is not used: the router opens page
     * 24000 with no arguments.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            String data = null;
            if (view.getTag() instanceof String)
                data = (String) view.getTag();
            int id = view.getId();
            if (id == R.id.shop_red_tv) {//商城红包
                context.startActivity(CommonWebActivity.createIntent(context, data, "商城"));
            } else if (id == R.id.share_vip_view) {//分享
                PageRouter.getInstance().openPage(24000, null);
            }
        }
    };

    public BagItemDelegate(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_user_redpage, parent, false);
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    public void bind(List<?> datas, BagEntity bagEntity, RecyclerView.Adapter adapter, ViewHolder holder, int position) {

        bagEntity.getAmount();

        // The shop view is hidden when the shop URL is null or empty. Its tag and listener are
        // still set, so a recycled holder never keeps an older entity's URL.
        holder.setVisible(R.id.shop_red_tv, !TextUtils.isEmpty(bagEntity.getShop_url()))
              .setTag(R.id.shop_red_tv, bagEntity.getShop_url())
              .setOnClickListener(R.id.shop_red_tv, itemClickListener);

        // This guard protects the fixed indexing below, where index 0 is the partner entry and
        // index 1 is the share entry. A null menu, or any size other than two, skips all menu
        // binding, so those views keep whatever the holder last showed.
        if (bagEntity.getMenu() == null || bagEntity.getMenu().size() != 2)
            return;
        ArrayList<BagEntity.MenuEntity> menu = bagEntity.getMenu();
        BagEntity.MenuEntity partner = menu.get(0);
        BagEntity.MenuEntity share = menu.get(1);

        // The partner view's tag is the MenuEntity itself, not a URL, so the owner's clickListener
        // receives a view whose getTag returns that entry.
        holder.setText(R.id.name_member, partner.getName())
              .setText(R.id.member_desc, partner.getDesc())
              .setImageUrl(R.id.member_img, partner.getIcon())

              .setTag(R.id.share_view, partner)
              .setOnClickListener(R.id.share_view, clickListener);

        // The share view is tagged with the entry's URL, but the internal listener's share branch
        // routes by page id and ignores it.
        holder.setText(R.id.share_name, share.getName())
              .setTag(R.id.share_vip_view, share.getUrl())
              .setOnClickListener(R.id.share_vip_view, itemClickListener)
              .setText(R.id.share_desc, share.getDesc())
              .setImageUrl(R.id.share_img, share.getIcon());
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof BagEntity;
    }
}
