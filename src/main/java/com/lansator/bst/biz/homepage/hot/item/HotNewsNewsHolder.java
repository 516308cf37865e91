/*
 * Shared view holder for news cards in the hot feed. The constructor binds its view fields and
 * registers the holder as the click listener for the whole row. bind stores the entity and fills
 * the title, image, play icon, tag, read count and comment count. A tap opens the detail screen
 * for the entity's id. Subclasses such as ImgHolder extend bind with their own views.
 */
package com.lansator.bst.biz.homepage.hot.item;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.biz.homepage.hot.detail.HotNewsDetailActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bstapplib.R;

public class HotNewsNewsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * The last bound entity. It is null until bind runs and is read by onClick.
     */
    private ColumnListInfo.ListEntity entity;

    @BindView(R.id.tag_tv)
    TextView mTagTv;

    @BindView(R.id.title_tv)
    TextView mTitleTv;

    @BindView(R.id.img_iv)
    ImageView mImgIv;

    @BindView(R.id.comment_count_tv)
    TextView mCommentCountTv;

    @BindView(R.id.viewer_count_tv)
    TextView mViewerCountTv;

    @BindView(R.id.play_iv)
    ImageView mPlayIv;

    public HotNewsNewsHolder(View itemView) {
        super(itemView);
        // ButterKnife binds according to the runtime class, so a subclass's fields are also filled
        // here, before that subclass's constructor body runs.
        ButterKnife.bind(this, itemView);

        itemView.setOnClickListener(this);
    }

    public void bind(ColumnListInfo.ListEntity entity) {
        this.entity = entity;
        Context context = itemView.getContext();

        mTitleTv.setText(entity.getTitle());

        ImageLoader.load(entity.getImage(), mImgIv, 4, R.drawable.shape_solid_gray);

        // The play icon shows only when the entry has a non-empty video URL.
        mPlayIv.setVisibility(TextUtils.isEmpty(entity.getVideourl()) ? View.GONE : View.VISIBLE);

        mTagTv.setText(entity.getTagSp(context));
        // The count views are shown or hidden on every bind, so recycled holders don't keep stale
        // counts.
        if (TextUtils.isEmpty(entity.getReadCount())) {
            mViewerCountTv.setVisibility(View.GONE);
        } else {
            mViewerCountTv.setVisibility(View.VISIBLE);
            // A read count of "120" is shown as "120" followed by the suffix in the format string.
            String text = String.format("%s 人浏览", entity.getReadCount());
            mViewerCountTv.setText(text);
        }

        if (TextUtils.isEmpty(entity.getCommentCount())) {
            mCommentCountTv.setVisibility(View.GONE);
        } else {
            mCommentCountTv.setVisibility(View.VISIBLE);
            // The comment count is shown as the raw string, with no suffix.
            mCommentCountTv.setText(entity.getCommentCount());
        }
    }

    @Override
    public void onClick(View view) {
        // Guards against taps before the first bind.
        if (entity != null) {
            Context context = view.getContext();
            context.startActivity(HotNewsDetailActivity.newIntent(context, entity.getId()));
        }
    }
}
