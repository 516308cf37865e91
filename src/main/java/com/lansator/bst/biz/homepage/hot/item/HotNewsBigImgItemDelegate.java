/*
 * Renders large-image news cards for display models "3" and "13". ImgHolder extends the shared
 * news holder. Its constructor sizes the image frame once, to the screen width less a 32dp margin
 * at a 2:1 aspect ratio. Its bind runs the base bind first (title, image, play icon, tag, counts,
 * click target), then shows or hides the extra views: last comment, subtitle, expert comment block
 * and hot comment.
 */
package com.lansator.bst.biz.homepage.hot.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

public class HotNewsBigImgItemDelegate extends ItemViewDelegate<ColumnListInfo.ListEntity, HotNewsBigImgItemDelegate.ImgHolder> {
    @Override
    public ImgHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        View itemView = layoutInflater.inflate(R.layout.item_hot_news_big_img, viewGroup, false);
        return new ImgHolder(itemView);
    }

    @Override
    public void bindItem(List<?> items, ColumnListInfo.ListEntity item, RecyclerView.Adapter adapter, ImgHolder viewHolder, int position) {
        // All display work happens in the holder, so this delegate and the shared holder bind the
        // same way.
        viewHolder.bind(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        if (item instanceof ColumnListInfo.ListEntity) {
            ColumnListInfo.ListEntity entity = (ColumnListInfo.ListEntity) item;
            // Calling equals on the constant makes a null display model simply not match.
            if ("3".equals(entity.getDisplaymodel())
                    || "13".equals(entity.getDisplaymodel())) {
                return true;
            }
        }
        return false;
    }

    public static class ImgHolder extends HotNewsNewsHolder {
        /**
         * Height is width times RATIO_NUMERATOR divided by RATIO_DIVISOR, i.e. half the width.
         */
        private static final int RATIO_NUMERATOR = 1;

        private static final int RATIO_DIVISOR = 2;

        @BindView(R.id.expert_comment_tv)
        TextView mExpertCommentTv;

        @BindView(R.id.expert_comment_ll)
        LinearLayout mExpertCommentLl;

        @BindView(R.id.hot_comment_tv)
        TextView mHotCommentTv;

        @BindView(R.id.last_comment_tv)
        TextView mLastCommentTv;

        @BindView(R.id.subtitle_tv)
        TextView mSubtitleTv;

        @BindView(R.id.tag_tv)
        TextView mTagTv;

        @BindView(R.id.play_iv)
        ImageView mPlayIv;

        @BindView(R.id.img_fl)
        FrameLayout mImgFl;

        public ImgHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            // mImgFl is already bound at this point, because the super constructor calls
            // ButterKnife.bind, which fills this subclass's fields too.
            ViewGroup.LayoutParams lp = mImgFl.getLayoutParams();
            // For example, on a 1080px-wide screen where 32dp converts to 96px, the width becomes
            // 984 and the height 492.
            lp.width = ScreenUtil.getScreenWidth(context) - AbViewUtil.dip2px(context, 32.0F);
            // Multiplying before dividing keeps integer precision. An odd width truncates: 985
            // gives a height of 492.
            lp.height = lp.width * RATIO_NUMERATOR / RATIO_DIVISOR;
            mImgFl.setLayoutParams(lp);
        }

        @Override
        public void bind(ColumnListInfo.ListEntity entity) {
            super.bind(entity);
            Context context = itemView.getContext();
            // Each branch sets visibility explicitly, because a recycled holder would otherwise
            // keep the visibility of its previous item.
            if (TextUtils.isEmpty(entity.getLastComment())) {
                mLastCommentTv.setVisibility(View.GONE);
            } else {
                mLastCommentTv.setVisibility(View.VISIBLE);
                mLastCommentTv.setText(entity.getLastComment());
            }

            // The title text itself is set by super.bind; only its visibility is decided here.
            if (TextUtils.isEmpty(entity.getTitle())) {
                mTitleTv.setVisibility(View.GONE);
            } else {
                mTitleTv.setVisibility(View.VISIBLE);

            }

            if (TextUtils.isEmpty(entity.getSubtitle())) {
                mSubtitleTv.setVisibility(View.GONE);
            } else {
                mSubtitleTv.setVisibility(View.VISIBLE);
                mSubtitleTv.setText(entity.getSubtitle());
            }

            // The tag text is the same one super.bind already set, written again through this
            // class's own mTagTv field.
            mTagTv.setText(entity.getTagSp(itemView.getContext()));

            // Unlike the checks above, this calls isEmpty directly, so getExpertComment must never
            // return null.
            if (entity.getExpertComment().isEmpty()) {
                mExpertCommentLl.setVisibility(View.GONE);
            } else {
                mExpertCommentLl.setVisibility(View.VISIBLE);
                mExpertCommentTv.setText(entity.getExpertCommentSp());
            }

            // Likewise, getHotCommentList must never return null. The text shown comes from
            // getHotCommentSp, not from the list itself.
            if (entity.getHotCommentList().isEmpty()) {
                mHotCommentTv.setVisibility(View.GONE);
            } else {
                mHotCommentTv.setVisibility(View.VISIBLE);
                mHotCommentTv.setText(entity.getHotCommentSp());

            }
        }
    }
}
