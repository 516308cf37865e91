/*
 * Adapter that shows at most five odds companies, one per row, with opening and current values for
 * three options. Row backgrounds alternate, and current values are coloured by a movement string.
 * The first three company names can be tapped as toggles. bindContent stores each entity's
 * position and tags the name view with the entity. The shared click listener reads that tag, flips
 * the entity's selected flag, redraws every row and reports the entity to the optional
 * OnOddSelectedListener. Selection state lives on the entities themselves, so the caller's list
 * sees the changes.
 */
package com.lansator.sportsapp.biz.matchscorepage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.score.MatchScoreOdds;
import com.lansator.sportsapp.util.ColorUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Program Name: MatchLotteryAdapter
 */
public class MatchLotteryAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference. bindContent and the click listener change the position and selected flag
     * directly on these entities.
     */
    private List<MatchScoreOdds.DataEntity> entities = new ArrayList<>();
    private Context context;

    /**
     * alternateRowColor and textColor are resolved once in the constructor and reused on every
     * bind.
     */
    private int alternateRowColor;
    private int textColor;

    private OnOddSelectedListener onSelectedListener;

    /**
     * One listener serves every row. It finds the row's entity through the view tag that
     * bindContent set, so taps on views without an entity tag do nothing.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() == null || !(v.getTag() instanceof MatchScoreOdds.DataEntity)) {
                return;
            }
            MatchScoreOdds.DataEntity entity = (MatchScoreOdds.DataEntity) v.getTag();
            // getPosition is the index that bindContent last stored on this entity. Index 3 or
            // above never toggles, which keeps the same three-row limit that bindContent applies
            // when drawing.
            if (entity.getPosition() >= 3) {
                return;
            }
            entity.setSelected(!entity.isSelected());
            // The whole list is redrawn rather than one item, which covers at most five rows.
            notifyDataSetChanged();
            if (onSelectedListener != null) {
                // When the listener is called, isSelected already reports the new state.
                onSelectedListener.onOddSelected(entity);
            }
        }
    };


    public MatchLotteryAdapter(Context context, List<MatchScoreOdds.DataEntity> entities) {
        this.context = context;
        this.entities = entities;

        alternateRowColor = ColorUtil.getColor(context, R.color.match_score_form_item);
        textColor = ColorUtil.getColor(context, R.color.text_color_2);
    }

    public void setOnSelectedListener(OnOddSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }


    public ContentHolder createContentHolder(ViewGroup parent, int position) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_match_lottery, parent, false);
        return new ContentHolder(root);
    }

    public void bindContent(ContentHolder holder, int position) {
        MatchScoreOdds.DataEntity entity = entities.get(position);
        // Stores the index on the entity so the shared click listener can check the three-row
        // limit without the holder.
        entity.setPosition(position);

        // Even rows get white and odd rows get the alternate colour. For example, positions 0 and
        // 2 are white and position 1 uses alternateRowColor.
        holder.contentLayout.setBackgroundColor(position % 2 == 0 ? Color.WHITE : alternateRowColor);

        holder.companyTv.setText(entity.getName());

        // An entity at index 3 or 4 is drawn plain even if its selected flag is true. Only rows 0
        // to 2 show the indicator and the company colour.
        if (entity.isSelected() && position < 3) {
            holder.indicatorView.setBackgroundColor(entity.getCompanyColor());
            holder.companyTv.setTextColor(entity.getCompanyColor());
        } else {
            holder.indicatorView.setBackgroundColor(Color.TRANSPARENT);
            holder.companyTv.setTextColor(textColor);
        }

        // only the first three companies can be selected
        if (position < 3) {
            // The tag carries the entity to the shared click listener.
            holder.companyTv.setTag(entity);
            holder.companyTv.setOnClickListener(clickListener);
        } else {
            holder.companyTv.setClickable(false);
        }

        // The odds block must be present. If getOddInfo returned null, the next call would throw.
        MatchScoreOdds.OddInfoEntity oddInfo = entity.getOddInfo();

        holder.startTv.setText(oddInfo.getUname());
        holder.startOption1Tv.setText(oddInfo.getHfirstp());
        holder.startOption2Tv.setText(oddInfo.getCfirstp());
        holder.startOption3Tv.setText(oddInfo.getAfirstp());

        int liveColor = ColorUtil.getColor(context, R.color.red);
        // The current-odds label turns red while the odds are live and otherwise uses the normal
        // text colour.
        holder.nowTv.setTextColor(oddInfo.isLive() ? liveColor : textColor);
        holder.nowTv.setText(oddInfo.getDname());
        holder.nowOption1Tv.setText(oddInfo.getHp());
        holder.nowOption2Tv.setText(oddInfo.getCp());
        holder.nowOption3Tv.setText(oddInfo.getAp());
        setOddColor(holder.nowOption1Tv, oddInfo.getHasc());
        setOddColor(holder.nowOption2Tv, oddInfo.getCasc());
        setOddColor(holder.nowOption3Tv, oddInfo.getAasc());
    }

    /**
     * Colours a value by its movement string. "1" gives red, "-1" gives odds_green, and anything
     * else, including null, gives the normal text colour. TextUtils.equals compares without
     * throwing on null.
     */
    private void setOddColor(TextView textView, String typeString) {
        if (TextUtils.equals("1", typeString)) {
            textView.setTextColor(ColorUtil.getColor(context, R.color.red));
        } else if (TextUtils.equals("-1", typeString)) {
            textView.setTextColor(ColorUtil.getColor(context, R.color.odds_green));
        } else {
            textView.setTextColor(textColor);
        }
    }

    @Override
    public int getItemCount() {
        // Caps the list at five rows. For example, 8 entities show 5 rows and 3 entities show 3
        // rows.
        return entities.size() <= 5 ? entities.size() : 5;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindContent((ContentHolder) holder, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        return createContentHolder(parent, pos);
    }

    static class ContentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.content_layout)
        LinearLayout contentLayout;

        @BindView(R.id.indicator_view)
        View indicatorView;
        @BindView(R.id.company_tv)
        TextView companyTv;
        @BindView(R.id.start_tv)
        TextView startTv;
        @BindView(R.id.start_option1_tv)
        TextView startOption1Tv;
        @BindView(R.id.start_option2_tv)
        TextView startOption2Tv;
        @BindView(R.id.start_option3_tv)
        TextView startOption3Tv;
        @BindView(R.id.now_tv)
        TextView nowTv;
        @BindView(R.id.now_option1_tv)
        TextView nowOption1Tv;
        @BindView(R.id.now_option2_tv)
        TextView nowOption2Tv;
        @BindView(R.id.now_option3_tv)
        TextView nowOption3Tv;

        public ContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Called after a company toggle with the entity whose selected flag has already been flipped.
     */
    public interface OnOddSelectedListener {

        void onOddSelected(MatchScoreOdds.DataEntity entity);
    }


}
