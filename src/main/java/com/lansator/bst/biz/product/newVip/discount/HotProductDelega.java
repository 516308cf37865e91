/*
 * Binds one hot-product entry to the item_hot_product row: expert avatar, name and summary, recent
 * win/loss icons, weekly win rate, up to two tags, original and current price, rebate and share
 * button, and a buy button whose text and listener depend on purchase state. bindViewHolder fills
 * every view from the bean, and toChineseNumber with digitToChinese turns the package count into
 * Chinese numerals for the count label and the buy-again text. Buy and share views carry the bean
 * as their tag and report to the listener passed in, while a tap on the whole row opens the
 * product detail screen itself.
 */
package com.lansator.bst.biz.product.newVip.discount;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.model.vip.HotProductBean;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

/**
 * Describe - 限时打折-热销专家 列表项代理
 */
public class HotProductDelega extends ItemViewDelegate<HotProductBean, HotProductDelega.ViewHolder> {
    Context context;
    /**
     * Receives taps on buy_tv and share_tv; the handler finds the product through the view tag,
     * which bindViewHolder sets before attaching this listener.
     */
    View.OnClickListener clickListener;

    public HotProductDelega(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_hot_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(List<?> items, HotProductBean item, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        final HotProductBean product = item;
        List<String> win_trend = product.getWin_trend();
        if (win_trend != null) {
            holder.winning_layout.setVisibility(product.getWin_trend().size() > 0 ? View.VISIBLE : View.GONE);
            // Clears icons left by an earlier product bound to this recycled holder, so the trend
            // is not appended twice.
            holder.add_winning_view.removeAllViews();
            for (int i = 0; i < product.getWin_trend().size(); i++) {
                ImageView imageView = (ImageView) View.inflate(context, R.layout.add_winning_view, null);
                // "0" adds a lose icon and "1" a win icon; an entry with any other value is
                // inflated but never added, so it leaves no gap in the row.
                switch (product.getWin_trend().get(i)) {
                    case "0":
                        imageView.setImageResource(R.drawable.user_icon_lose);
                        holder.add_winning_view.addView(imageView);
                        break;
                    case "1":
                        imageView.setImageResource(R.drawable.user_icon_win);
                        holder.add_winning_view.addView(imageView);
                        break;
                }
            }
        } else {
            holder.winning_layout.setVisibility(View.GONE);
        }

        // getCount must be a plain decimal integer string, because Integer.parseInt throws
        // NumberFormatException otherwise; for example "10" becomes "十" and the label reads "十场价".
        String zhiBoCount = toChineseNumber(Integer.parseInt(product.getCount()));
        holder.mCountTv.setText(String.format("%s场价", zhiBoCount));
        Glide.with(context).load(product.getExpert_head()).crossFade().into(holder.mHotHead);
        holder.mHotName.setText(product.getExpert_name());

        holder.mNameDesc.setText(product.getExpert_summary());
        holder.mHotProductName.setText(product.getProduct_name());
        holder.mWinTv.setText(product.getWin_week_title());
        holder.mProductDesc.setText(product.getProduct_desc());
        holder.mWiningTv.setText(product.getWin_week() + "%");
        holder.mGoodAtTv.setText(product.getProduct_typename());
        // Tags are written only when the list has exactly two entries; with null or any other size
        // the tag views are not touched in this call.
        if (product.getTags() != null && product.getTags().size() == 2) {
            HotProductBean.TagsBean tag1 = product.getTags().get(0);
            HotProductBean.TagsBean tag2 = product.getTags().get(1);
            holder.tag_tv.setText(tag1.getTag());
            holder.tag2_tv.setText(tag2.getTag());
            Glide.with(context).load(tag2.getIcon()).crossFade().into(holder.tag2_img);
            Glide.with(context).load(tag1.getIcon()).crossFade().into(holder.tag_img);
        }
        // setFlags replaces all paint flags with these two, giving struck-through, anti-aliased
        // text for the original price.
        holder.ori_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.ori_tv.setText(context.getString(R.string.global_price_unit, product.getOri_price()));
        // Compares the raw string, so only exactly "0" hides the original price; a value such as
        // "0.00" still shows it.
        boolean isOriPrice = "0".equals(product.getOri_price());
        holder.ori_tv.setVisibility(isOriPrice ? View.GONE : View.VISIBLE);
        holder.now_tv.setText(context.getString(R.string.global_price_unit, product.getNow_price()));
        holder.back_tv.setText(String.format("返%s元", product.getRebate()));
        // With no rebate the share button is GONE, while the rebate label is INVISIBLE and so
        // keeps its space in the layout.
        boolean noBack = "0".equals(product.getRebate());
        if (!noBack) {
            holder.share_tv.setTag(product);
            holder.share_tv.setOnClickListener(clickListener);
        }
        holder.share_tv.setVisibility(noBack ? View.GONE : View.VISIBLE);
        holder.back_tv.setVisibility(noBack ? View.INVISIBLE : View.VISIBLE);
        holder.mBuyTv.setTag(product);
        // Three states: not bought shows "立刻购买" and is clickable; bought with is_again "1" offers
        // to buy the same count again; bought otherwise shows "已购买" and clears the listener so
        // taps do nothing.
        if (!product.isIs_buy()) {
            holder.mNumber.setVisibility(View.INVISIBLE);
            holder.mBuyTv.setText("立刻购买");
            holder.mBuyTv.setOnClickListener(clickListener);
        } else {
            holder.mNumber.setVisibility(View.VISIBLE);
            holder.mNumber.setText(String.format("剩余场次%s", product.getLeft()));
            if ("1".equals(product.getIs_again())) {
                holder.mBuyTv.setText(String.format("再买%s场", zhiBoCount));
                holder.mBuyTv.setOnClickListener(clickListener);
            } else {
                holder.mBuyTv.setText("已购买");
                holder.mBuyTv.setOnClickListener(null);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product id string must parse as an int, or the tap throws
                // NumberFormatException.
                context.startActivity(BstProductDetailActivity.createIntent(context, Integer.parseInt(product.getProduct_id())));
            }
        });

    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HotProductBean;
    }

    /**
     * 阿拉伯数字转中文数字
     */
    public String toChineseNumber(int number) {
        String chineseNumber = "";
        String str = String.valueOf(number);
        // A single digit maps straight through digitToChinese, so 0 yields an empty string; this
        // is what lets 20 become "二十" with no trailing digit.
        if (str.length() == 1) {//个
            chineseNumber += digitToChinese(number);
        }
        if (str.length() == 2) {//十

            String digit = str.substring(0, 1);

            if (digit.equals("1")) {//十前省略“一”
                chineseNumber += "十";
            } else {
                chineseNumber += (digitToChinese(number / 10) + "十");
            }

            int smallV = number % 10;
            chineseNumber += toChineseNumber(smallV);

        } else if (str.length() == 3) {//百

            chineseNumber += digitToChinese(number / 100) + "百";

            // If the remainder has fewer than two digits, a "零" marks the skipped tens place, e.g.
            // 105 becomes "一百" + "零" + "五".
            if (String.valueOf(number % 100).length() < 2) {
                chineseNumber += "零";
            }

            chineseNumber += toChineseNumber(number % 100);

        } else if (str.length() == 4) {//千

            chineseNumber += digitToChinese(number / 1000) + "千";

            if (String.valueOf(number % 1000).length() < 3) {
                chineseNumber += "零";
            }

            chineseNumber += toChineseNumber(number % 1000);

        } else if (str.length() == 5) {//万

            chineseNumber += digitToChinese(number / 10000) + "萬";

            if (String.valueOf(number % 10000).length() < 4) {
                chineseNumber += "零";
            }

            chineseNumber += toChineseNumber(number % 10000);

        }

        return chineseNumber;
    }

    /**
     * 单个数字转中文数字，1~9 以外返回空串
     */
    private String digitToChinese(int number) {
        String str = "";
        switch (number) {
            case 1:
                str = "一";
                break;
            case 2:
                str = "二";
                break;
            case 3:
                str = "三";
                break;
            case 4:
                str = "四";
                break;
            case 5:
                str = "五";
                break;
            case 6:
                str = "六";
                break;
            case 7:
                str = "七";
                break;
            case 8:
                str = "八";
                break;
            case 9:
                str = "九";
                break;
        }
        return str;
    }


    /**
     * ButterKnife fills the annotated fields from the row view in the constructor, so they are
     * usable once construction finishes.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_hot_head)
        CircleImageView mHotHead;
        @BindView(R.id.tv_hot_name)
        TextView mHotName;
        @BindView(R.id.tv_hot_product_name)
        TextView mHotProductName;
        @BindView(R.id.tag_tv)
        TextView tag_tv;
        @BindView(R.id.tag2_tv)
        TextView tag2_tv;
        @BindView(R.id.tag_img)
        ImageView tag_img;
        @BindView(R.id.tag2_img)
        ImageView tag2_img;
        @BindView(R.id.back_tv)
        TextView back_tv;
        @BindView(R.id.share_tv)
        TextView share_tv;
        @BindView(R.id.now_tv)
        TextView now_tv;
        @BindView(R.id.ori_tv)
        TextView ori_tv;
        @BindView(R.id.buy_tv)
        TextView mBuyTv;
        @BindView(R.id.tv_count)
        TextView mCountTv;
        @BindView(R.id.tv_winning)
        TextView mWiningTv;


        @BindView(R.id.add_winning_view)
        LinearLayout add_winning_view; // 近期战绩小图标按顺序

        @BindView(R.id.winning_layout)
        LinearLayout winning_layout; // 近期战绩

        @BindView(R.id.tv_name_desc)
        TextView mNameDesc;
        @BindView(R.id.tv_product_desc)
        TextView mProductDesc;
        @BindView(R.id.tv_good_at)
        TextView mGoodAtTv;
        @BindView(R.id.tv_win_week)
        TextView mWinTv;
        @BindView(R.id.tv_number)
        TextView mNumber;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
