/*
 * Shows two cover images side by side in one RecyclerView row and opens the live page for the
 * tapped entry. The delegate claims non-empty lists of DiscoveryShowDkListInfo.ListEntity and
 * passes them to ShowDkDoubleViewHolder. That holder loads the first two covers as rounded images
 * and keeps the list, so a click can be mapped from the tapped image back to its entry. The row
 * height is set once per holder from the screen width.
 */
package com.lansator.bst.biz.discovery.index.item;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.discovery.DiscoveryShowDkListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.dklivechatpage.DKLiveActivity;
import com.lansator.sportsapp.util.ListUtil;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

public class ShowDkDoubleDelegate extends ItemViewDelegate<List<DiscoveryShowDkListInfo.ListEntity>, ShowDkDoubleDelegate.ShowDkDoubleViewHolder> {
    @Override
    public ShowDkDoubleViewHolder createViewHolder(LayoutInflater inflater, ViewGroup viewGroup, int viewType) {
        View v = inflater.inflate(R.layout.item_discovery_show_dk_double, viewGroup, false);
        return new ShowDkDoubleViewHolder(v);
    }

    @Override
    public void bindDataAndView(List<?> list, List<DiscoveryShowDkListInfo.ListEntity> data, RecyclerView.Adapter adapter, ShowDkDoubleViewHolder holder, int position) {
        holder.bindEntities(data);
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        // Requires a non-empty list whose first element is a ListEntity; bindEntities depends on
        // this because it reads element 0 without a size check.
        return data instanceof List && ((List) data).size() > 0 && ((List) data).get(0) instanceof DiscoveryShowDkListInfo.ListEntity;
    }

    static class ShowDkDoubleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        static final int ASPECT_WIDTH = 340, ASPECT_HEIGHT = 300;

        ImageView firstImage;
        ImageView secondImage;

        List<DiscoveryShowDkListInfo.ListEntity> entities;

        public ShowDkDoubleViewHolder(View itemView) {
            super(itemView);

            firstImage = (ImageView) itemView.findViewById(R.id.img1_iv);
            secondImage = (ImageView) itemView.findViewById(R.id.img2_iv);

            Context context = itemView.getContext();
            // The whole row's height is set from half the screen width less 24dp, scaled by
            // 300/340 with the multiplication first so integer division loses less; for 1080px
            // where 24dp is 72px, width = 504 and height = 504 * 300 / 340 = 444.
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            int width = (ScreenUtil.getScreenWidth(context) - AbViewUtil.dip2px(context, 24)) / 2;
            lp.height = width * ASPECT_HEIGHT / ASPECT_WIDTH;
            itemView.setLayoutParams(lp);

            firstImage.setOnClickListener(this);
            secondImage.setOnClickListener(this);
        }

        /**
         * Skipped when ListUtil.isEqual reports the list unchanged; otherwise the first cover is
         * always loaded, and with only one entry the second image is hidden but keeps its space.
         */
        public void bindEntities(List<DiscoveryShowDkListInfo.ListEntity> entities) {
            if (!ListUtil.isEqual(this.entities, entities)) {
                this.entities = entities;
                ImageLoader.displayRounded(this.entities.get(0).getSmallCover(), firstImage, 4, R.drawable.imgdefault);

                if (entities.size() > 1) {
                    secondImage.setVisibility(View.VISIBLE);
                    ImageLoader.displayRounded(this.entities.get(1).getSmallCover(), secondImage, 4, R.drawable.imgdefault);
                } else {
                    secondImage.setVisibility(View.INVISIBLE);
                }
            }
        }

        @Override
        public void onClick(View v) {
            // The view id chooses the entry; the second image maps to an entry only when the list
            // holds at least two, otherwise the tap does nothing.
            if (this.entities == null || this.entities.isEmpty()) return;
            DiscoveryShowDkListInfo.ListEntity entity = null;
            int id = v.getId();
            if (id == R.id.img1_iv) {
                entity = this.entities.get(0);
            } else if (id == R.id.img2_iv && this.entities.size() > 1) {
                entity = this.entities.get(1);
            }
            if (entity != null) {
                long dkId = NumberUtil.parseLong(entity.getId());
                Intent intent = DKLiveActivity.createIntent(v.getContext(), dkId);
                // FLAG_ACTIVITY_NEW_TASK is added so the launch also works when the view's context
                // is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                v.getContext().startActivity(intent);
            }
        }
    }
}
