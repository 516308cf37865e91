/*
 * Shows news entries two at a time in one RecyclerView row and opens a news detail screen when one
 * is tapped. The delegate claims items that are lists of ColumnListInfo.ListEntity, inflates a row
 * with two cells, and hands the list to NewsPairViewHolder. That holder binds the first two
 * entries into two NewsItemViewHolder cells and hides any cell that has no entry. Each cell keeps
 * its own entity and launches HotNewsDetailActivity with that entity's id on click.
 */
package com.lansator.bst.biz.discovery.index.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.homepage.hot.detail.HotNewsDetailActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListUtil;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

public class ColumnNewsDelegate extends ItemViewDelegate<List<ColumnListInfo.ListEntity>, ColumnNewsDelegate.NewsPairViewHolder> {

    @Override
    public NewsPairViewHolder createViewHolder(LayoutInflater inflater, ViewGroup viewGroup, int viewType) {
        View v = inflater.inflate(R.layout.item_discovery_show_two, viewGroup, false);
        return new NewsPairViewHolder(v);
    }

    @Override
    public void bindDataAndView(List<?> list, List<ColumnListInfo.ListEntity> listEntities, RecyclerView.Adapter adapter, NewsPairViewHolder newsPairViewHolder, int position) {
        newsPairViewHolder.bindEntities(listEntities);
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        // Only the first element's type is checked, so an empty list is never claimed here and
        // later elements are taken to be the same type.
        return data instanceof List && ((List) data).size() > 0 && ((List) data).get(0) instanceof ColumnListInfo.ListEntity;
    }

    static class NewsPairViewHolder extends RecyclerView.ViewHolder {

        private List<ColumnListInfo.ListEntity> entities;

        private NewsItemViewHolder firstItem;
        private NewsItemViewHolder secondItem;

        public NewsPairViewHolder(View itemView) {
            super(itemView);
            View v1 = itemView.findViewById(R.id.news1_ll);
            View v2 = itemView.findViewById(R.id.news2_ll);
            firstItem = new NewsItemViewHolder(v1);
            secondItem = new NewsItemViewHolder(v2);
        }

        /**
         * Rebinding is skipped when ListUtil.isEqual reports the stored list matches the new one,
         * which avoids reloading images when a recycled row gets the same data again; entries past
         * the second are ignored.
         */
        public void bindEntities(List<ColumnListInfo.ListEntity> data) {
            if (!ListUtil.isEqual(this.entities, data)) {
                this.entities = data;
                // An empty list hides both cells, and a one-entry list shows the first cell and
                // hides the second.
                if (this.entities.size() > 0) {
                    firstItem.show();
                    firstItem.bindEntity(this.entities.get(0));
                } else {
                    firstItem.hide();
                }

                if (data.size() > 1) {
                    secondItem.show();
                    secondItem.bindEntity(data.get(1));
                } else {
                    secondItem.hide();
                }
            }
        }
    }

    public static class NewsItemViewHolder implements View.OnClickListener {

        static final int POSITION_FIRST = 1, POSITION_SECOND = 2;

        private View rootView;
        private ImageView coverView;
        private TextView titleView;
        ColumnListInfo.ListEntity entity;

        public NewsItemViewHolder(View itemView) {
            this.rootView = itemView;
            Context context = itemView.getContext();
            this.coverView = (ImageView) itemView.findViewById(R.id.img_iv);
            this.titleView = (TextView) itemView.findViewById(R.id.title_tv);

            // The cover's height is half a cell's width, where each cell is half the screen less a
            // 5dp gap; for a 1080px screen where 5dp is 15px, width = (1080 - 15) / 2 = 532 and
            // height = 532 * 1 / 2 = 266.
            ViewGroup.LayoutParams lp = this.coverView.getLayoutParams();
            int width = (ScreenUtil.getScreenWidth(context) - AbViewUtil.dip2px(context, 5)) / 2;
            lp.height = width * POSITION_FIRST / POSITION_SECOND;
            this.coverView.setLayoutParams(lp);

            this.rootView.setOnClickListener(this);
        }

        private void bindEntity(ColumnListInfo.ListEntity data) {
            this.entity = data;
            if (TextUtils.isEmpty(entity.getTitle())) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(entity.getTitle());
            }
            ImageLoader.load(data.getImage(), this.coverView);
        }

        /**
         * INVISIBLE rather than GONE keeps the empty cell's space in the row layout.
         */
        public void hide() {
            this.rootView.setVisibility(View.INVISIBLE);
        }

        public void show() {
            this.rootView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onClick(View v) {
            // entity stays null until bindEntity runs, so a tap before binding does nothing.
            if(entity!=null){
                Context context = v.getContext();
                context.startActivity(HotNewsDetailActivity.newIntent(context,entity.getId()));
            }
        }
    }
}
