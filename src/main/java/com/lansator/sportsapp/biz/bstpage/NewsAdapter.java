/*
 * Feeds a list of NewsData rows to a list view, choosing for each row one of three panels in the
 * item_newtere layout and wiring its buy buttons. getView reuses a recycled row when one is passed
 * in, reading its ViewHolder from the view tag; otherwise it inflates the layout and binds a new
 * holder. A buy click first goes through LoginChecker.ensureLoggedIn, then records the row in
 * selectedNews and calls purchase. openProductInfo later reads selectedNews to open
 * BstProductInfoActivity, so it relies on a buy click having come first.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.lansator.R;
import com.lansator.sportsapp.adapter.ContextListAdapter;
import com.lansator.sportsapp.core.AppData;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.NewsData;

import java.util.List;

public class NewsAdapter extends ContextListAdapter {

    /**
     * Images are cached in memory and on disk, decoded as ARGB_8888, and show imgdefault while
     * loading, on failure, or for an empty URI.
     */
    protected DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.ARGB_8888)//设置图片的解码类型
            .showImageForEmptyUri(R.drawable.imgdefault)
            .showImageOnFail(R.drawable.imgdefault)
            .showImageOnLoading(R.drawable.imgdefault)
            // 构建完成
            .build();
    /**
     * Held by reference and not copied, so changes to the caller's list change what getCount and
     * getNews return.
     */
    private List<NewsData> newsList;
    private LayoutInflater inflater;
    /**
     * Row of the most recent buy click that passed the login check; it stays null until then.
     */
    private NewsData selectedNews;
    private Context context;

    @Override
    public Object getItem(int position) {
        // Delegates to getNews, so an out-of-range position throws from List.get.
        return getNews(position);
    }

    public NewsAdapter(Context context, List<NewsData> newsList) {
        super(context);
        this.newsList = newsList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return newsList.size();
    }

    public NewsData getNews(int i) {
        return newsList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow list order rather than the news item.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final NewsData newsData = getNews(i);
        ViewHolder holder = null;
        // A new row gets a holder stored in its tag. A reused row must carry that tag, or the cast
        // below fails.
        if (view == null) {
            view = inflater.inflate(R.layout.item_newtere, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Set for every row before branching; the unread type "3" branch sets it again to the same
        // value.
        holder.tvExpertName.setText(newsData.getProductName());
        // Only the not-yet-read case depends on product type: type "3" shows the ll_noreadpert
        // panel and any other type shows the ll_noselect panel. A read row shows ll_onread with
        // the same text in both branches.
        if ("3".equals(newsData.getProductType())) {
            if (newsData.getIsRead()) {
                // Every branch sets all three panels, hiding two and showing one, so a recycled
                // row never keeps a panel from the item it showed before.
                holder.ll_noselect.setVisibility(View.GONE);
                holder.ll_noreadpert.setVisibility(View.GONE);
                holder.ll_onread.setVisibility(View.VISIBLE);
                // Fields are joined with single spaces; for example, cpNo 001, match time 20:00
                // and type name X give "001 20:00 X".
                holder.tv_readtime.setText(newsData.getCpNo() + " " + newsData.getMatchTime() + " " + newsData.getMatchTypeName());
                holder.tv_readtetle.setText(newsData.getProductName());
                holder.tv_match_name.setText(newsData.getMatchAgainst());
                holder.tv_tj.setText(newsData.getMessage());
            } else {
                holder.ll_noselect.setVisibility(View.GONE);
                holder.ll_onread.setVisibility(View.GONE);
                holder.ll_noreadpert.setVisibility(View.VISIBLE);
                holder.tvTitle.setText(newsData.getLeague());
                holder.tvVS.setText(newsData.getMatchAgainst());
                holder.tvTime.setText(newsData.getCpNo() + " " + newsData.getMatchTime());
                holder.tvExpertName.setText(newsData.getProductName());
                // A result of exactly 0 gives the bare label. Otherwise the double is appended, so
                // 12.5 shows as 购买12.5V and 10 shows as 购买10.0V.
                double minprice = AppData.getMinPrice(newsData.getExperiencePrice(), newsData.getMemberPrice(), newsData.getVipPrice(), newsData.getPlatinumPrice());
                if (minprice == 0) {
                    holder.tvBuy.setText("购买");
                } else {
                    holder.tvBuy.setText("购买" + minprice + "V");
                }
            }
        } else {
            if (newsData.getIsRead()) {
                holder.ll_noselect.setVisibility(View.GONE);
                holder.ll_noreadpert.setVisibility(View.GONE);
                holder.ll_onread.setVisibility(View.VISIBLE);
                holder.tv_readtime.setText(newsData.getCpNo() + " " + newsData.getMatchTime() + " " + newsData.getMatchTypeName());
                holder.tv_readtetle.setText(newsData.getProductName());
                holder.tv_match_name.setText(newsData.getMatchAgainst());
                holder.tv_tj.setText(newsData.getMessage());
            } else {
                holder.ll_noreadpert.setVisibility(View.GONE);
                holder.ll_onread.setVisibility(View.GONE);
                holder.ll_noselect.setVisibility(View.VISIBLE);
                holder.tv_teme.setText(newsData.getMatchTime());
                holder.tv_vsname.setText(newsData.getMatchTypeName());
                holder.tv_tuijianname.setText(newsData.getProductName());
                // Same price label rule as the type "3" branch, but written to tv_slectebuy
                // instead of tvBuy.
                double minprice = AppData.getMinPrice(newsData.getExperiencePrice(), newsData.getMemberPrice(), newsData.getVipPrice(), newsData.getPlatinumPrice());
                if (minprice == 0) {
                    holder.tv_slectebuy.setText("购买");
                } else {
                    holder.tv_slectebuy.setText("购买" + minprice + "V");
                }
            }
        }
        // Listeners are set on both buttons on every call, including the hidden one, replacing
        // whatever a recycled row had, so each click acts on this row's newsData.
        holder.tv_slectebuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If ensureLoggedIn returns false, nothing is recorded and no purchase is started.
                if (LoginChecker.ensureLoggedIn((Activity) activity)) {
                    // Stored before purchase so openProductInfo can read this row's product id and
                    // name.
                    selectedNews = newsData;
                    purchase("1", newsData.getProductId(), newsData.getMessageId(), null);
                }
            }
        });
        holder.tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginChecker.ensureLoggedIn((Activity) activity)) {
                    selectedNews = newsData;
                    purchase("1", newsData.getProductId(), newsData.getMessageId(), null);
                }
            }
        });
        return view;
    }

    @Override
    public void openProductInfo(BstProductInfoItem info) {
        // The info argument is not read here; the product id and name come from selectedNews.
        Intent intent = new Intent(activity, BstProductInfoActivity.class);
        intent.putExtra("productId", selectedNews.getProductId());
        intent.putExtra("productName", selectedNews.getProductName());
        activity.startActivity(intent);
    }

    /**
     * Holds one row's views; getView keeps it in the row's tag so the id lookups happen once per
     * inflated row.
     */
    static class ViewHolder {
        @BindView(R.id.ll_noreadpert)
        RelativeLayout ll_noreadpert;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_vs)
        TextView tvVS;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_expert_name)
        TextView tvExpertName;
        @BindView(R.id.tv_buy)
        TextView tvBuy;
        @BindView(R.id.tv_readtime)
        TextView tv_readtime;
        @BindView(R.id.tv_readtetle)
        TextView tv_readtetle;
        @BindView(R.id.tv_match_name)
        TextView tv_match_name;
        @BindView(R.id.tv_tj)
        TextView tv_tj;
        @BindView(R.id.ll_onread)
        LinearLayout ll_onread;
        @BindView(R.id.ll_noselect)
        RelativeLayout ll_noselect;
        @BindView(R.id.tv_teme)
        TextView tv_teme;
        @BindView(R.id.tv_vsname)
        TextView tv_vsname;
        @BindView(R.id.tv_tuijianname)
        TextView tv_tuijianname;
        @BindView(R.id.tv_slectebuy)
        TextView tv_slectebuy;


        /**
         * Fills the annotated fields from view through ButterKnife; a required id missing from the
         * layout makes this throw.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
