/*
 * Binds one row of a horizontal odds list per PanListBean, and draws the row at adapter position 0
 * differently from every later row. inflateViewHolder inflates the child layout into an AfterVH
 * whose views ButterKnife binds. bindViewHolder reads the bean at the holder's adapter position
 * and sets visibility, colours and text. It then calls applyStatusColor for the home and away
 * cells. Every colour is resolved once in the constructor and shared by all binds.
 */
package com.lansator.sportsapp.adapter.dataActuary;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapOdds;
import com.lansator.sportsapp.util.NumberUtil;

public class ChangeHandicapAfterAdapter extends BaseRecyclerAdapter<ChangeHandicapAfterAdapter.AfterVH, ChangeHandicapOdds.DataBeanX.DataBean.PanListBean> {
    /**
     * Resource colours are looked up once here, so each bind only assigns stored ints instead of
     * querying Resources again.
     */
    private int redColor;
    private int greenColor;
    private int mainColor;
    private int transparentColor;
    private int primaryTextColor;

    public ChangeHandicapAfterAdapter(Context context) {
        super(context);
        mainColor = context.getResources().getColor(R.color.main_color);
        transparentColor = context.getResources().getColor(R.color.transparent);
        primaryTextColor = context.getResources().getColor(R.color.primary_text_color);
        greenColor = context.getResources().getColor(R.color.data_analysis_green);
        redColor = context.getResources().getColor(R.color.red);
    }

    @Override
    public AfterVH inflateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_change_handicap_match_after_child, parent, false);
        return new AfterVH(view);
    }

    @Override
    public void bindViewHolder(AfterVH afterVH, int position, View.OnClickListener listener) {
        // The holder's own adapter position is used rather than the position argument; NO_POSITION
        // (for example, while the item is being removed) ends the bind without touching the views.
        if (afterVH == null || afterVH.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        int adapterPosition = afterVH.getAdapterPosition();

        ChangeHandicapOdds.DataBeanX.DataBean.PanListBean item = getItem(adapterPosition);

        if (item == null) {
            return;
        }

        // The first item shows the current odds
        boolean isFirstItem = adapterPosition == 0;

        // Row 0 hides both max cells and their dividers, so only one value per side is shown;
        // later rows show all four.
        afterVH.hOddsDivider.setVisibility(isFirstItem ? View.GONE : View.VISIBLE);
        afterVH.hMaxTv.setVisibility(isFirstItem ? View.GONE : View.VISIBLE);
        afterVH.aOddsDivider.setVisibility(isFirstItem ? View.GONE : View.VISIBLE);
        afterVH.aMaxTv.setVisibility(isFirstItem ? View.GONE : View.VISIBLE);
        // Both branches set background and text colour, because a recycled holder would otherwise
        // keep the highlighted name cell from row 0 when it is reused for a later row.
        afterVH.nameTv.setBackgroundColor(isFirstItem ? mainColor : transparentColor);
        afterVH.nameTv.setTextColor(isFirstItem ? Color.WHITE : primaryTextColor);
        // INVISIBLE rather than GONE keeps the type row's space in the layout while hiding it on
        // row 0.
        afterVH.typeLl.setVisibility(isFirstItem ? View.INVISIBLE : View.VISIBLE);
        // The score is formatted with spaces around the dash, e.g. home "2" and away "1" give "2 -
        // 1".
        afterVH.scoreTv.setText(String.format("%s - %s", item.getHscore(), item.getAscore()));
        afterVH.nameTv.setText(item.getName());
        afterVH.panTv.setText(item.getPan());
        afterVH.hMaxTv.setText(item.getHMax());
        afterVH.aMaxTv.setText(item.getAMax());

        // Row 0 puts the now values into the min cells, while later rows show the actual min
        // values there.
        afterVH.hMinTv.setText(isFirstItem ? item.getHNow() : item.getHMin());
        afterVH.aMinTv.setText(isFirstItem ? item.getANow() : item.getAMin());

        // The asc strings decide the colour of the home and away cells, but only row 0 gets a
        // coloured result.
        applyStatusColor(isFirstItem, afterVH.hMinTv, item.getHasc());
        applyStatusColor(isFirstItem, afterVH.aMinTv, item.getAasc());
    }

    /**
     * Maps NumberUtil.getStatusType(status) to cell colours on row 0: type 0 gives transparent
     * with primary text, 1 gives red with white text, and any other value gives green with white
     * text. On other rows the status is computed but ignored.
     */
    private void applyStatusColor(boolean isFirstItem, TextView textView, String status){
        int statusType = NumberUtil.getStatusType(status);
        if (isFirstItem) {
            int backgroundColor;
            int textColor;
            if (statusType == 0) {
                backgroundColor = transparentColor;
                textColor = primaryTextColor;
            } else if (statusType == 1) {
                backgroundColor = redColor;
                textColor = Color.WHITE;
            } else {
                backgroundColor = greenColor;
                textColor = Color.WHITE;
            }
            textView.setBackgroundColor(backgroundColor);
            textView.setTextColor(textColor);
        } else {
            // This reset is needed because holders are recycled; without it a later row reusing a
            // view from row 0 would keep its red or green cell.
            textView.setBackgroundColor(transparentColor);
            textView.setTextColor(primaryTextColor);
        }
    }

    /**
     * The layout ids bound here must all exist in item_change_handicap_match_after_child, or
     * ButterKnife.bind fails when the holder is created.
     */
    static class AfterVH extends RecyclerView.ViewHolder {
        @BindView(R.id.type_ll)
        LinearLayout typeLl;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.pan_tv)
        TextView panTv;
        @BindView(R.id.hMaxTv)
        TextView hMaxTv;
        @BindView(R.id.aMaxTv)
        TextView aMaxTv;
        @BindView(R.id.hMinTv)
        TextView hMinTv;
        @BindView(R.id.aMinTv)
        TextView aMinTv;
        @BindView(R.id.hOddsDivider)
        View hOddsDivider;
        @BindView(R.id.aOddsDivider)
        View aOddsDivider;
        @BindView(R.id.score_tv)
        TextView scoreTv;

        public AfterVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
