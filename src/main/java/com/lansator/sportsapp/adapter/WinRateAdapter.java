/*
 * Binds win-rate entries into ranked rows with a position number, image, name, star rating and
 * win-rate text. It keeps its own list rather than dataList, so getCount is overridden to read it.
 * The static ReferralRankFragment.rankType decides how each row is numbered and whether the
 * win-rate text shows, so it must be set before the list is bound.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.bstpage.ReferralRankFragment;
import com.lansator.sportsapp.model.BstWinRateinfo;

import java.util.List;

public class WinRateAdapter extends BaseListAdapter {

    private List<BstWinRateinfo> rates;

    public WinRateAdapter(Context context, List<BstWinRateinfo> rates) {
        super(context);
        this.rates = rates;
    }


    @Override
    public int getCount() {

        return rates.size();
    }

    @Override
    public View getView(int arg0, View convertView, ViewGroup arg2) {


        BstWinRateinfo rateinfo = rates.get(arg0);

        WinRateViewHolder viewHolder;
        View layoutView;

        if (convertView == null) {
            viewHolder = new WinRateViewHolder();
            layoutView = inflater.inflate(R.layout.activity_bst_winrate_list, null);
            viewHolder.sequence = (TextView) layoutView.findViewById(R.id.tv_Squence);
            viewHolder.pic = (ImageView) layoutView.findViewById(R.id.iv_productImg);
            viewHolder.name = (TextView) layoutView.findViewById(R.id.tv_productname);
            viewHolder.rating = (RatingBar) layoutView.findViewById(R.id.ratingBar);
            viewHolder.winRate = (TextView) layoutView.findViewById(R.id.tv_WinRateInfo);
            layoutView.setTag(viewHolder);
        } else {
            layoutView = convertView;
            viewHolder = (WinRateViewHolder) layoutView.getTag();
        }

        imageLoader.displayImage(rateinfo.getImgUrl(), viewHolder.pic);
        viewHolder.name.setText(rateinfo.getProductName());
        // The rank goes through Float.valueOf before it becomes the star rating.
        viewHolder.rating.setRating(Float.valueOf(rateinfo.getRank()));
        viewHolder.winRate.setText(rateinfo.getWinRateInfo());

        // For rank type 2, rows are numbered by position (position 0 shows 1) and the win-rate
        // text is hidden. Otherwise the number comes from getSquence and the text is shown again,
        // which also restores recycled rows.
        if (ReferralRankFragment.rankType == 2) {
            viewHolder.sequence.setText(String.valueOf(arg0 + 1));
            viewHolder.winRate.setVisibility(View.GONE);
        } else {
            viewHolder.sequence.setText(String.valueOf(rateinfo.getSquence()));
            viewHolder.winRate.setVisibility(View.VISIBLE);
        }


        return layoutView;
    }


    /**
     * Caches the five views of one row, found once when its layout is inflated.
     */
    private class WinRateViewHolder {

        private TextView sequence;
        private ImageView pic;
        private TextView name;
        private RatingBar rating;
        private TextView winRate;

    }


}
