/*
 * Shows a row of selected experts, each with a name, an avatar and, in closable mode, a close
 * button. The adapter reads from a list the caller passes in and also changes it: tapping close
 * removes the entry from that list, posts a RemoveExpertEvent on the default EventBus and then
 * rebinds every row. In closable mode each row's width is recomputed on every bind, so the
 * remaining rows always share the screen width evenly.
 */
package com.lansator.sportsapp.adapter.bookask;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.bookask.ExpertPrice;
import com.lansator.sportsapp.model.evbus.RemoveExpertEvent;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExpertHeaderAdapter extends RecyclerView.Adapter<ExpertHeaderAdapter.ExpertHeaderVH> {

    private Context context;
    private List<ExpertPrice> items;
    private ExpertActionListener listener;
    /**
     * When true, rows get equal widths and a visible close button. When false, rows keep the
     * layout's own width and the close button is hidden.
     */
    private boolean closable;

    public ExpertHeaderAdapter(Context context, List<ExpertPrice> items, boolean closable) {
        this.context = context;
        this.items = items;
        this.closable = closable;
    }

    @Override
    public ExpertHeaderVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_expert_header, parent, false);
        return new ExpertHeaderVH(view);
    }

    @Override
    public void onBindViewHolder(final ExpertHeaderVH holder, int position) {
        if (closable) {
            final int screenWidth = ScreenUtil.getScreenWidth(context);
            // Integer division shares the screen among the current items, e.g. 1080 px with 3
            // experts gives 360 px each. Binding only happens for a non-empty list, so the divisor
            // is at least 1.
            int width = screenWidth / getItemCount();
            holder.rootLl.getLayoutParams().width = width;
        }

        final ExpertPrice price = getItem(position);
        holder.nameTv.setText(price.getName());

        // Common-reply entries show a bundled drawable with no badge and no avatar background,
        // since resource 0 removes it. Other entries load a remote head image.
        boolean commonReply = price.isCommonReply();
        holder.bigvIv.setVisibility(commonReply ? View.GONE : View.VISIBLE);
        holder.headerLayout.setBackgroundResource(commonReply ? 0 : R.drawable.bg_question_expert_avatar);

        if (commonReply) {
            holder.logoIv.setImageResource(R.drawable.common_reply);
        } else {
            Glide.with(context).load(price.getHeadImage()).asBitmap().placeholder(R.drawable.login_head).error(R.drawable.login_head).centerCrop().into(holder.logoIv);
        }

        holder.closeIv.setVisibility(closable ? View.VISIBLE : View.GONE);
        holder.closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder at tap time. Removing before posting makes
                // getItemCount report the remaining count in the event.
                items.remove(holder.getAdapterPosition());

                // The event carries the expert captured at bind time while others remain, and null
                // once the list has become empty.
                ExpertPrice pt = null;
                if (getItemCount() > 0) {
                    pt = price;
                }
                EventBus.getDefault().post(new RemoveExpertEvent(pt, getItemCount()));

                // This is a full refresh rather than a single-item removal because every remaining
                // row needs its width recomputed.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ExpertPrice getItem(int index) {
        return items.get(index);
    }

    public void setListener(ExpertActionListener listener) {
        this.listener = listener;
    }

    public static class ExpertHeaderVH extends RecyclerView.ViewHolder {

        @BindView(R.id.close_iv)
        ImageView closeIv;
        @BindView(R.id.header_layout)
        RelativeLayout headerLayout;
        @BindView(R.id.logo_iv)
        CircularImageView logoIv;
        @BindView(R.id.bigv_iv)
        ImageView bigvIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.root_ll)
        LinearLayout rootLl;

        public ExpertHeaderVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface ExpertActionListener {

        void onAction(ExpertPrice priceInfo, ExpertHeaderAdapter adapter);
    }
}
