/*
 * Renders display-model "2" news cards: a title, tag and counts over a three-column grid of
 * images. The grid is a nested list with its own adapter, created once per holder. One click
 * listener is shared by all rows of this delegate; it reads the entity from the row's tag to open
 * the detail screen by id. setImages skips work when the URL list is unchanged; after a change it
 * lets the grid lay out once, then freezes it again.
 */
package com.lansator.bst.biz.homepage.hot.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.biz.homepage.home.itemDelegate.news.NewsThreePicChildItemDelegate;
import com.lansator.bst.biz.homepage.hot.detail.HotNewsDetailActivity;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListUtil;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.RecycView.SpaceItemDecoration;

import java.util.List;

public class HotNewsThreeItemDelegate extends ItemViewDelegate<ColumnListInfo.ListEntity, HotNewsThreeItemDelegate.NewsHolder> {
    /**
     * One instance serves every row. It relies on bindItem putting the entity in the row's tag.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // An untagged row, or a tag of another type, does nothing on tap.
            if (view.getTag() instanceof ColumnListInfo.ListEntity) {
                Context context = view.getContext();
                context.startActivity(HotNewsDetailActivity.newIntent(context, ((ColumnListInfo.ListEntity) view.getTag()).getId()));
            }
        }
    };

    @Override
    public NewsHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.item_hot_news_three_img, viewGroup, false);
        return new NewsHolder(view);
    }

    @Override
    public void bindItem(List<?> items, ColumnListInfo.ListEntity item, RecyclerView.Adapter adapter, NewsHolder holder, int position) {
        holder.mTitleTv.setText(item.getTitle());

        Context context = holder.mTagTv.getContext();

        holder.mTagTv.setText(item.getTagSp(context));

        holder.setImages(item.getImg());

        // Listener and tag are both set on every bind, so a recycled row opens its current item.
        holder.itemView.setOnClickListener(itemClickListener);
        holder.itemView.setTag(item);

        if (TextUtils.isEmpty(item.getReadCount())) {
            holder.mViewerCountTv.setVisibility(View.GONE);
        } else {
            holder.mViewerCountTv.setVisibility(View.VISIBLE);
            // Unlike the shared holder, this shows the raw read count with no suffix.
            holder.mViewerCountTv.setText(item.getReadCount());
        }

        if (TextUtils.isEmpty(item.getCommentCount())) {
            holder.mCommentCountTv.setVisibility(View.GONE);
        } else {
            holder.mCommentCountTv.setVisibility(View.VISIBLE);
            holder.mCommentCountTv.setText(item.getCommentCount());
        }
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Matches only display model "2"; a null model does not match.
        return item instanceof ColumnListInfo.ListEntity
                && "2".equals(((ColumnListInfo.ListEntity) item).getDisplaymodel());
    }

    static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tag_tv)
        TextView mTagTv;

        @BindView(R.id.title_tv)
        TextView mTitleTv;

        @BindView(R.id.comment_count_tv)
        TextView mCommentCountTv;

        @BindView(R.id.viewer_count_tv)
        TextView mViewerCountTv;

        @BindView(R.id.list_rv)
        RecyclerView mListRv;

        /**
         * Each holder owns its grid adapter, which holds the current image URLs.
         */
        private DiffDelegateAdapter adapter;
        /**
         * The last list passed in, kept so the next call can compare against it.
         */
        private List<String> imageUrls;

        public NewsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();

            // Three columns, so three images fill one row.
            mListRv.setLayoutManager(new GridLayoutManager(context, 3));

            // Rounded to whole pixels; for example, 16.5px becomes 17.
            int spacing = Math.round(ScreenUtil.dpToPx(context, 6.0F));

            mListRv.addItemDecoration(new SpaceItemDecoration(spacing, false, 0));

            adapter = new DiffDelegateAdapter(false, null);
            // Each URL is drawn by the child delegate registered here.
            adapter.delegateManager.addDelegate(new NewsThreePicChildItemDelegate(context));

            mListRv.setAdapter(adapter);

        }

        void setImages(List<String> imageUrls) {
            // When ListUtil.isEqual reports a match, nothing is replaced or relaid, so rebinding
            // the same item is cheap.
            if (!ListUtil.isEqual(imageUrls, this.imageUrls)) {
                this.imageUrls = imageUrls;
                adapter.replaceItems(this.imageUrls);

                // Let the grid lay out the new images once, then freeze it again
                mListRv.setLayoutFrozen(false);
                mListRv.post(new Runnable() {
                    @Override
                    public void run() {
                        // Freezing stops the grid from laying out again until the next change of
                        // images.
                        mListRv.setLayoutFrozen(true);
                    }
                });
            }
        }
    }
}
