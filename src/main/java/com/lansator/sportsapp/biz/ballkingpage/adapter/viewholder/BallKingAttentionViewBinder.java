/*
 * Binds one entry of a list of followed users and turns a tap on it into navigation to that user's
 * page. createViewHolder inflates the row, and bindData fills it in several steps: name, weekly
 * and monthly figures rendered from an HTML string resource, a count badge, level and avatar
 * images, and an optional label. bindData also hands the entity to the holder. The holder keeps
 * the last bound entity and is its own click listener, so a tap logs a statistics event and then
 * opens either the signed-in user's own page or the other member's page.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IViewHolder;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.image.loader.ImageRequestManager;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.base.ItemBinder;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.model.CattleManModel;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.widget.WeightWrapTextView;

/**
 * <pre>
 *     desc   : 球王关注的ViewHolder
 * </pre>
 */
public class BallKingAttentionViewBinder extends ItemBinder {
    /**
     * Used only to resolve the formatted string resource in bindData; images load through each
     * image view's own context.
     */
    private Context context;

    public BallKingAttentionViewBinder(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public BallKingAttentionVH createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewRoot) {
        View itemView = inflater.inflate(R.layout.item_ball_king_attention, viewRoot, false);
        return new BallKingAttentionVH(itemView);
    }

    @Override
    public void bind(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // Both casts are unchecked: the item must be a CattleManModel.DataEntity and the holder
        // one made by createViewHolder, or a ClassCastException is thrown.
        bindData((BallKingAttentionVH) holder, (CattleManModel.DataEntity) item);
    }

    public void bindData(@NonNull BallKingAttentionVH holder, @NonNull CattleManModel.DataEntity data) {
        holder.nameTv.setText(data.getName());
        // 周榜，月榜
        String rankText = context.getString(R.string.ball_king_attention, data.getWinWeek() + "", data.getWinMonth() + "");
        // Html.fromHtml lets markup inside the resource string show as styled text.
        holder.rankTv.setText(Html.fromHtml(rankText));
        // 展示新的数量
        int newCount = data.getMatchInfoCount();
        // The badge is hidden for a zero count, but the text is still set on the next line so the
        // view never keeps a count from an earlier bind.
        holder.newLayout.setVisibility(newCount == 0 ? View.GONE : View.VISIBLE);
        holder.newTv.setText(String.valueOf(newCount));
        // 显示等级
        loadImage(holder.gradeIv, data.getLevelImg());
        // 显示头像
        loadImage(holder.headIconIv, data.getImg());
        // Stored before the listener is attached so onClick reads the entity of this bind; a
        // recycled holder has it replaced on every bind.
        holder.setEntity(data);
        holder.itemView.setOnClickListener(holder);
        // 连红文字处理
        boolean topFlagVisible = !TextUtils.isEmpty(data.getTopName());
        // A null or empty top name hides the label.
        holder.topNameTv.setVisibility(topFlagVisible ? View.VISIBLE : View.GONE);
        holder.topNameTv.setText(data.getTopName());
    }

    /**
     * Shows a gray placeholder while loading and the same drawable if the load fails.
     */
    private void loadImage(ImageView imageView, String imgUrl) {
        ImageRequestManager.with(imageView.getContext()).load(imgUrl)
                .asBitmap()
                .placeholder(R.drawable.shape_solid_gray)
                .error(R.drawable.shape_solid_gray)
                .into(imageView);
    }

    /**
     * Holds the row's views, which ButterKnife injects in the constructor, and acts as the click
     * listener for the whole item view.
     */
    static class BallKingAttentionVH extends IViewHolder implements View.OnClickListener {
        @BindView(R.id.rank_tv)
        TextView rankTv;
        @BindView(R.id.name_tv)
        WeightWrapTextView nameTv;
        @BindView(R.id.grade_iv)
        ImageView gradeIv;
        @BindView(R.id.head_icon_iv)
        CircularImageView headIconIv;
        @BindView(R.id.new_layout)
        LinearLayout newLayout;
        @BindView(R.id.new_tv)
        TextView newTv;
        @BindView(R.id.desc_tv)
        TextView topNameTv;

        CattleManModel.DataEntity entity;

        public BallKingAttentionVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
            // A click before any bind has no entity and does nothing.
            if (entity == null) {
                return;
            }
            openUserPage(v.getContext(), entity.getMemberId());
        }

        public void setEntity(CattleManModel.DataEntity entity) {
            this.entity = entity;
        }

        private void openUserPage(Context context, String memberId) {
            // TextUtils.equals is null-safe, so own is true when both ids are equal, including
            // when both are null.
            boolean own = TextUtils.equals(memberId, AppState.getCurrentUserId());
            // The event is recorded before navigation starts.
            StatisticsManager.recordDefault(context, "50015", "球王争霸-我的关注-查看关注的用户");
            IntentUtils.openUserCenterOrOther(context, own, memberId);
        }

    }
}
