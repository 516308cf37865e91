/*
 * Shows a pickable list of experts plus a public-answer row and enforces the picking rules when
 * rows are tapped. Selection lives in each AskExpert's select flag inside the caller's list, so
 * picks made here stay visible to whoever owns that list. A tap on the public-answer row clears
 * every expert pick and then toggles that row. A tap on an expert row is refused while the public
 * answer is selected or when maxCount experts are already picked. After any accepted toggle, every
 * row is redrawn and the optional SelectListener is notified.
 */
package com.lansator.sportsapp.adapter.bookask;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.aspsine.irecyclerview.IViewHolder;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.bookask.AskExpert;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 选择大咖
 */

public class AskExpertAdapter extends RecyclerView.Adapter<AskExpertAdapter.AskExpertVH> {

    private List<AskExpert> expertList;
    private Context context;
    /**
     * Upper limit on picked experts; the public-answer row does not count toward it.
     */
    private int maxCount;
    private SelectListener listener;
    private Fragment fragment;

    public AskExpertAdapter(Fragment fragment, List<AskExpert> expertList, int maxCount) {
        // The context comes from the fragment, so the fragment must already be attached when the
        // adapter is built.
        this.context = fragment.getContext();
        this.fragment = fragment;
        this.expertList = expertList;
        this.maxCount = maxCount;
    }

    @Override
    public AskExpertVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ask_expert, parent, false);
        return new AskExpertVH(view);
    }

    @Override
    public void onBindViewHolder(final AskExpertVH holder, int position) {
        final AskExpert item = getExpert(position);
        // The public-answer row hides the counts, the badge and the avatar frame, and shows a
        // fixed image instead of a loaded head image.
        boolean isCommonReply = item.isCommonReply();
        holder.lookCountTv.setVisibility(isCommonReply ? View.GONE : View.VISIBLE);
        holder.messageCountTv.setVisibility(isCommonReply ? View.GONE : View.VISIBLE);
        holder.bigvIv.setVisibility(isCommonReply ? View.GONE : View.VISIBLE);
        // A resource id of 0 removes the background, so recycled expert rows do not leave their
        // frame on the public-answer row.
        holder.headerLayout.setBackgroundResource(isCommonReply ? 0 : R.drawable.bg_question_expert_avatar);
        holder.nameTv.setText(item.getName());
        holder.descTv.setText(item.getDescription());
        holder.selectTv.setSelected(item.isSelect());

        if (isCommonReply) {
            holder.logoIv.setImageResource(R.drawable.common_reply);
        } else {
            // Counts arrive as strings and go through parseDouble, so "12.0" shows as "12". A
            // non-numeric value throws NumberFormatException while binding.
            holder.lookCountTv.setText(String.format(Locale.CHINESE, "%.0f", Double.parseDouble(item.getLikedCount())));
            holder.messageCountTv.setText(String.format(Locale.CHINESE, "%.0f", Double.parseDouble(item.getReplyCount())));

            // Glide is tied to the fragment, so pending loads follow that fragment's lifecycle.
            Glide.with(fragment)
                    .load(item.getHeadImage())
                    .asBitmap()
                    .centerCrop()
                    .placeholder(R.drawable.login_head)
                    .error(R.drawable.login_head)
                    .into(holder.logoIv);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rules are checked against the current flags in the list, not against what
                // the row shows on screen.
                if (item.isCommonReply()) {
                    //公开回答,清空大咖的选择状态
                    clearSelection();
                } else {
                    //公开回答是否已选
                    boolean commonReplySelected = isCommonReplySelected();
                    if (commonReplySelected) {
                        Toast.makeText(context, "已选公开回答,不能选择大咖", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    boolean select = item.isSelect();
                    List<AskExpert> selectedExperts = getSelectedExperts();
                    // The limit check only applies when adding a pick. Tapping an already picked
                    // expert always unpicks it, even when the limit is reached.
                    if (!select && selectedExperts.size() == maxCount) {
                        Toast.makeText(context, "最多只能选择3位大咖", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // The toggle runs for the public-answer row as well, so tapping it a second time
                // unselects it again.
                item.setSelect(!item.isSelect());
                // A full refresh is needed because clearSelection may have changed rows other than
                // the one tapped.
                notifyDataSetChanged();

                if (listener != null) {
                    listener.onSelectChanged(holder.getILayoutPosition(), AskExpertAdapter.this);
                }
            }
        });
    }

    /**
     * 获取已选大咖
     */
    public List<AskExpert> getSelectedExperts() {
        // Builds a new list on each call. Flags on the public-answer row are skipped, so the size
        // equals the number of experts counted against maxCount.
        List<AskExpert> selectList = new ArrayList<>();
        for (AskExpert expert : expertList) {
            if (expert.isSelect() && !expert.isCommonReply()) {
                selectList.add(expert);
            }
        }
        return selectList;
    }

    /**
     * 清除选择的记录
     */
    private void clearSelection() {
        // Only expert flags are reset. The public-answer row's own flag is left for the caller to
        // toggle.
        for (AskExpert expert : expertList) {
            if (expert.isSelect() && !expert.isCommonReply()) {
                expert.setSelect(false);
            }
        }
    }

    /**
     * 是否已选公开回答
     */
    private boolean isCommonReplySelected(){
        // Only the first public-answer row in the list is checked. If there is none, the result is
        // false and experts can always be picked.
        boolean select = false;
        for (AskExpert askExpert : expertList) {
            if (askExpert.isCommonReply()) {
                select = askExpert.isSelect();
                break;
            }
        }
        return select;
    }

    @Override
    public int getItemCount() {
        return expertList.size();
    }

    public AskExpert getExpert(int position) {
        return expertList.get(position);
    }

    public void setSelectListener(SelectListener listener) {
        this.listener = listener;
    }

    public static class AskExpertVH extends IViewHolder {

        @BindView(R.id.logo_iv)
        CircularImageView logoIv;
        @BindView(R.id.bigv_iv)
        ImageView bigvIv;
        @BindView(R.id.header_layout)
        RelativeLayout headerLayout;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.look_count_tv)
        TextView lookCountTv;
        @BindView(R.id.message_count_tv)
        TextView messageCountTv;
        @BindView(R.id.select_tv)
        TextView selectTv;

        public AskExpertVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface SelectListener {
        void onSelectChanged(int position, AskExpertAdapter adapter);
    }
}
