/*
 * Lays out financial menu tiles, each showing a name, a count badge and an icon, and sends a tap
 * on a tile to the right screen. The constructor works out one fixed tile height and registers the
 * adapter as its own click listener, so bindItem and onItemClick are the only two paths a tile
 * goes through. A non-empty item URL takes priority over the item id: paths starting with
 * "/group/" go to the in-app Router, and any other URL opens in CommonWebActivity. Without a URL,
 * the id picks a screen. Every launch goes through the host activity with request code 202.
 */
package com.lansator.sportsapp.adapter.financial;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lansator.bst.biz.product.free.ProductFreeActivity;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;
import com.lansator.sportsapp.biz.homemenupage.financial.ui.FinanceProductsActivity;
import com.lansator.sportsapp.biz.homemenupage.financial.ui.FinancialReportActivity;
import com.lansator.sportsapp.biz.homemenupage.financial.ui.WeekHotSpotActivity;
import com.lansator.sportsapp.model.usercenter.BestFinancial;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.util.Router;

public class BestFinancialAdapter extends BaseRecyclerAdapter<BestFinancialAdapter.FinancialItemVH, BestFinancial.DataBean.FinancialItem> implements BaseRecyclerAdapter.ItemClickListener<BestFinancialAdapter.FinancialItemVH,BestFinancial.DataBean.FinancialItem> {

    private static final String financialScoreLabel = "理财成绩";
    private static final String productRankLabel = "产品排行";
    private static final String weekHotSpotLabel = "本周热点";

    private static final String reportTypeId= "1";//报道
    private static final String productsTypeId= "2";//产品推荐
    private static final String hotSpotTypeId= "3";//热点
    private static final String freeTypeId= "5";//公开

    private int itemHeight;

    private Activity activity;

    public BestFinancialAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
        // The height is a third of the screen width minus 8 dp, so three tiles fit across with
        // spacing. For example, if the screen is 1080 px wide and 8 dp is 24 px, the height is 360
        // − 24 = 336 px.
        itemHeight = (int) (ScreenUtil.getScreenWidth(activity) /3 - ScreenUtil.dipToPx(activity, 8.0F));
        // Registering this adapter as the listener is what routes taps to onItemClick below.
        setListener(this);
    }

    @Override
    public FinancialItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_best_financial,parent,false);
        return new FinancialItemVH(v);
    }

    @Override
    public void bindItem(FinancialItemVH holder, int position, View.OnClickListener listener) {
        // The height is set on every bind so that each recycled holder gets the same precomputed
        // height.
        holder.itemView.getLayoutParams().height = itemHeight;

        BestFinancial.DataBean.FinancialItem item = getItem(position);

        holder.nameTv.setText(item.getName());

        // The count must be a numeric string. A null count or non-numeric text makes parseDouble
        // throw. "0" hides the badge and "3" shows it; the text is set either way.
        boolean hasNum = Double.parseDouble(item.getNum()) > 0;
        holder.msgNumberTv.setVisibility(hasNum?View.VISIBLE:View.GONE);
        holder.msgNumberTv.setText(item.getNum());

        // Any URL containing "gif" anywhere is loaded as an animated GIF. Empty, null or other
        // icons take the bitmap branch. Both branches use the same placeholder and error image.
        if (!TextUtils.isEmpty(item.getIcon()) && item.getIcon().contains("gif")) {
            Glide.with(getContext()).load(item.getIcon())
                    .asGif().placeholder(R.drawable.default_face)
                    .error(R.drawable.default_face).into(holder.logoIv);
        } else {
            Glide.with(getContext()).load(item.getIcon())
                    .asBitmap().placeholder(R.drawable.default_face)
                    .error(R.drawable.default_face).into(holder.logoIv);
        }
    }

    @Override
    public void onItemClick(View v, FinancialItemVH holder, BaseRecyclerAdapter<FinancialItemVH, BestFinancial.DataBean.FinancialItem> adapter) {
        // The position is read at click time rather than captured at bind time, so the item still
        // matches after the list has changed.
        int adapterPosition = holder.getAdapterPosition();
        BestFinancial.DataBean.FinancialItem item = getItem(adapterPosition);

        if (item == null) return;

        // A URL, when present, wins over the id, so the switch below runs only for items with an
        // empty URL.
        if (!TextUtils.isEmpty(item.getUrl())){//有链接优先跳转链接
            if (item.getUrl().startsWith("/group/")){
                Router.getDefault().open(item.getUrl());
            }else {
                Intent i = CommonWebActivity.createIntent(getContext(), item.getUrl());
                // All launches share request code 202, so the host's onActivityResult cannot tell
                // by code alone which screen returned.
                activity.startActivityForResult(i, 202);
            }
            return;
        }

        // Ids "1", "2", "3" and "5" each open one screen. Any other id, such as "4", falls through
        // with no navigation. A null id would make the string switch throw a NullPointerException.
        switch (item.getId()) {
            case reportTypeId://报道
                Intent intent = new Intent(getContext(), FinancialReportActivity.class);
                activity.startActivityForResult(intent, 202);
                break;
            case productsTypeId://产品推荐
                Intent intent1 = new Intent(getContext(), FinanceProductsActivity.class);
                activity.startActivityForResult(intent1, 202);
                break;
            case hotSpotTypeId://热点
                Intent intent2 = new Intent(getContext(), WeekHotSpotActivity.class);
                activity.startActivityForResult(intent2, 202);
                break;
            case freeTypeId://公开
                Intent intent3 = new Intent(getContext(), ProductFreeActivity.class);
                activity.startActivityForResult(intent3, 202);
                break;
        }
    }

    /**
     * ButterKnife fills the three view fields once, when the holder is created, so bindItem can
     * use them directly.
     */
    public static class FinancialItemVH extends RecyclerView.ViewHolder{
        @BindView(R.id.msg_number_tv)     TextView msgNumberTv;
        @BindView(R.id.item_logo_iv)      ImageView logoIv;
        @BindView(R.id.item_name_tv)      TextView nameTv;

        public FinancialItemVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
