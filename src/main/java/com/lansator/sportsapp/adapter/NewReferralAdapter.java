/*
 * Binds each referral row of a list: product name, star rank, price or read state, source and
 * match time, a coloured type tag and an image. Row views are reused through a ButterKnife-bound
 * ViewHolder kept in the view's tag. getView picks one of two blocks inside the row by product
 * type. It colours the tag from webType or, failing that, from matchType. Tapping the buy area of
 * an unread row checks login, records that row's referral in a field and calls buyReferral,
 * tapping the row opens the product detail screen, and onItemClick opens the detail screen for the
 * recorded referral and asks for a result.
 */
package com.lansator.sportsapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.Referral;
import com.lansator.sportsapp.widget.datewidget.DateFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NewReferralAdapter extends ContextAdapter {
    /**
     * Assigned only by the buy click listener, so it holds the last referral whose buy area was
     * tapped; onItemClick reads it.
     */
    private Referral referral;
    /**
     * Overwritten on every getView call with the holder of the row being bound, and used only
     * within that call.
     */
    private ViewHolder viewHolder;

    public NewReferralAdapter(Context context) {
        super(context);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means no recycled row is available, so a row is inflated and its
        // holder stored as the tag; otherwise the holder is read back from the tag. A recycled row
        // keeps whatever the previous item set, which is why each check below sets the view state
        // in both branches.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_new_referral, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final Referral referral = (Referral) getItem(position);

        // tvTypeName (id tv_typeName) carries the product name, while tvTypename (id tv_typename)
        // is the coloured tag set further down.
        viewHolder.tvTypeName.setText(referral.getProductName());
        // 隐藏分隔符
        if (position == 0) {
            // The first row has nothing above it, so its separator is hidden, and every later row
            // shows it.
            viewHolder.viewWhiteLine.setVisibility(View.GONE);
        } else {
            viewHolder.viewWhiteLine.setVisibility(View.VISIBLE);
        }
        // Only ranks 5 and 6 show the rank icon and label; any other rank hides both so a recycled
        // row does not keep an earlier star.
        if (referral.getRank() == 5) {// 五星
            viewHolder.ivRank.setVisibility(View.VISIBLE);
            viewHolder.ivRank.setBackgroundResource(R.drawable.icon_star5);
            viewHolder.tvRank.setVisibility(View.VISIBLE);
            viewHolder.tvRank.setText("五星");
            viewHolder.tvRank.setTextColor(context.getResources().getColor(R.color.new_referral_orange));
        } else if (referral.getRank() == 6) {// 六星
            viewHolder.ivRank.setVisibility(View.VISIBLE);
            viewHolder.ivRank.setBackgroundResource(R.drawable.icon_star6);
            viewHolder.tvRank.setVisibility(View.VISIBLE);
            viewHolder.tvRank.setText("六星");
            viewHolder.tvRank.setTextColor(Color.parseColor("#ff7d41"));
        } else {
            viewHolder.ivRank.setVisibility(View.GONE);
            viewHolder.tvRank.setVisibility(View.GONE);
        }

        // 是否已阅
        if (referral.getIsYY()) {
            // Read referrals show a label instead of a price, and the listener is cleared so a
            // recycled row cannot start a purchase left over from an earlier unread item.
            viewHolder.tvMoney.setText("已阅");
            viewHolder.tvMoney.setTextColor(context.getResources().getColor(R.color.black_text));
            viewHolder.reBuy.setOnClickListener(null);
        } else {
            // The price is whatever AppState.pickGradeValue returns from the experience, member,
            // VIP and platinum prices. Being a double, it prints with a decimal, e.g. 8 shows as
            // 8.0V.
            double price = AppState.pickGradeValue(referral.getExperiencePrice(), referral.getMemberPrice(), referral.getVipPrice(), referral.getPlatinumPrice());
            viewHolder.tvMoney.setText(price + "V");
            viewHolder.tvMoney.setTextColor(context.getResources().getColor(R.color.orange_yellow));
            viewHolder.reBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ensureLoggedIn takes an Activity, so the adapter must be built with an
                    // Activity context; when it returns false the purchase is not started.
                    if (!LoginChecker.ensureLoggedIn((Activity) context))
                        return;
                    // Stored before buyReferral is called so that onItemClick can find this
                    // referral afterwards.
                    NewReferralAdapter.this.referral = referral;
                    buyReferral("1", referral.getProductId(), referral.getMessageId(), null);
                }
            });
        }

        // Product type 3 fills the second block (liTypeTwo) with the type name, match-against,
        // source, time and CpNo; every other type uses tvSource, tvDate and tvFabu in the main
        // block and hides liTypeTwo.
        if (referral.getProductType() == 3) {
            viewHolder.liTypeTwo.setVisibility(View.VISIBLE);
            // 类型
            if (!DateFormatter.isEmpty(referral.getProductTypeName())) {
                viewHolder.tvSource.setVisibility(View.VISIBLE);
                viewHolder.tvSource.setText(referral.getProductTypeName());
            } else {
                viewHolder.tvSource.setVisibility(View.GONE);
            }
            viewHolder.tvFabu.setVisibility(View.GONE);
            // tvDate's colour is set explicitly here because the other branch gives it a different
            // colour on the same recycled row.
            viewHolder.tvDate.setTextColor(context.getResources().getColor(R.color.black));
            viewHolder.tvDate.setText(referral.getMatchAgainst());
            // 来源
            viewHolder.tvSourceTwo.setText(referral.getSource());
            // 时间
            viewHolder.tvDateTwo.setText("");
            if (referral.getMatchTime() != null && !referral.getMatchTime().equals("")) {
                // A time not in yyyy-MM-dd HH:mm form is skipped and tvDateTwo stays empty.
                // A parsed time is shown without the year.
                try {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Date date = formatter.parse(referral.getMatchTime());
                    viewHolder.tvDateTwo.setText(new SimpleDateFormat("MM-dd HH:mm").format(date));
                } catch (Exception e) {
                }
            }
            // CpNo
            viewHolder.tvCpnoTwo.setText(referral.getCpNo());
        } else {// 其他
            viewHolder.liTypeTwo.setVisibility(View.GONE);
            // Forced visible because the type 3 branch hides tvSource when the type name is empty.
            viewHolder.tvSource.setVisibility(View.VISIBLE);
            // 来源
            viewHolder.tvSource.setText(referral.getSource());
            // 时间
            viewHolder.tvDate.setText("");
            if (referral.getMatchTime() != null && !referral.getMatchTime().equals("")) {
                // Same parse as above. Here tvDate is cleared first, then recoloured and set when
                // the time parses, with the kick-off suffix appended.
                try {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Date date = formatter.parse(referral.getMatchTime());
                    viewHolder.tvDate.setTextColor(context.getResources().getColor(R.color.black_text));
                    viewHolder.tvDate.setText(new SimpleDateFormat("MM-dd HH:mm").format(date) + "开赛");
                } catch (Exception e) {
                }
            }

            // 备注
            if (!DateFormatter.isEmpty(referral.getAttention())) {
                viewHolder.tvFabu.setVisibility(View.VISIBLE);
                viewHolder.tvFabu.setText(referral.getAttention());
            } else {
                viewHolder.tvFabu.setVisibility(View.GONE);
            }
        }
        //赛事类型
        //标题栏背景颜色，webType为3、7时单独取色
        int webType = referral.getWebType();
        // webType 3 and 7 take a fixed colour and show the web type name; any other webType falls
        // through to the matchType mapping and shows the match type name. The tag background and
        // both divider lines get the same colour.
        if (webType == 3) {
            setTypeBackground(viewHolder.tvTypename, R.color.new_referral_orange);
            viewHolder.tvTypename.setText(referral.getWebTypeName());
            viewHolder.viewLine.setBackgroundColor(context.getResources().getColor(R.color.new_referral_orange));
            viewHolder.viewLineTwo.setBackgroundColor(context.getResources().getColor(R.color.new_referral_orange));
        } else if (webType == 7) {
            setTypeBackground(viewHolder.tvTypename, R.color.new_referral_easy_blue);
            viewHolder.tvTypename.setText(referral.getWebTypeName());
            viewHolder.viewLine.setBackgroundColor(context.getResources().getColor(R.color.new_referral_easy_blue));
            viewHolder.viewLineTwo.setBackgroundColor(context.getResources().getColor(R.color.new_referral_easy_blue));
        } else {
            //其余按matchType取色
            int colorId = R.color.new_referral_blue;
            switch (referral.getMatchType()) {
                case 1:
                    colorId = R.color.new_referral_red;
                    break;
                case 2:
                    colorId = R.color.new_referral_blue;
                    break;
                case 3:
                    colorId = R.color.new_referral_easy_green;
                    break;
                case 4:
                    colorId = R.color.new_referral_green;
                    break;
                case 5:
                    colorId = R.color.new_referral_yellow;
                    break;
                case 6:
                    colorId = R.color.new_referral_easy_red;
                    break;
            }

            if (colorId != 0) {
                setTypeBackground(viewHolder.tvTypename, colorId);
                viewHolder.viewLine.setBackgroundColor(context.getResources().getColor(colorId));
                viewHolder.viewLineTwo.setBackgroundColor(context.getResources().getColor(colorId));
            }
            viewHolder.tvTypename.setText(referral.getMatchTypeName());
        }

        //图片
        imageLoader.displayImage(referral.getProductImg(), viewHolder.ivItemsIcon, displayOptions);

        // Uses the final local referral captured for this row, not the field, so each row opens
        // its own product after the same login check.
        viewHolder.liRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginChecker.ensureLoggedIn((Activity) context))
                    return;
                Intent intent = BstProductDetailActivity.createIntent(context, referral.getProductId());
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * ButterKnife fills each annotated field from the row view by id when the holder is built, so
     * the fields are usable only after the constructor runs.
     */
    static class ViewHolder {
        @BindView(R.id.iv_rank)
        ImageView ivRank;
        @BindView(R.id.tv_rank)
        TextView tvRank;
        @BindView(R.id.iv_itemsicon)
        ImageView ivItemsIcon;
        @BindView(R.id.tv_typename)
        TextView tvTypename;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.tv_typeName)
        TextView tvTypeName;
        @BindView(R.id.tv_source)
        TextView tvSource;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.re_buy)
        RelativeLayout reBuy;
        @BindView(R.id.li_root)
        LinearLayout liRoot;
        @BindView(R.id.li_type_two)
        LinearLayout liTypeTwo;
        @BindView(R.id.tv_source_two)
        TextView tvSourceTwo;
        @BindView(R.id.view_line_two)
        View viewLineTwo;
        @BindView(R.id.tv_cpno_two)
        TextView tvCpnoTwo;
        @BindView(R.id.tv_date_two)
        TextView tvDateTwo;
        @BindView(R.id.white_line)
        View viewWhiteLine;
        @BindView(R.id.tv_fabu)
        TextView tvFabu;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Builds a rounded rectangle with a 10 px radius in the given colour resource on each call.
     * setBackground exists only from API 16 (Jelly Bean), so older devices use
     * setBackgroundDrawable.
     */
    private void setTypeBackground(TextView tv, int colorId) {
        //设置textview的背景颜色
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(context.getResources().getColor(colorId));
        drawable.setCornerRadius(10);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            tv.setBackgroundDrawable(drawable);
        } else {
            tv.setBackground(drawable);
        }
    }

    /**
     * Opens the detail screen for the referral last stored by the buy listener, not for the item
     * passed in; 119 is the request code the Activity gets back in onActivityResult.
     */
    @Override
    public void onItemClick(BstProductInfoItem item) {
        Intent intent = BstProductDetailActivity.createIntent(context, referral.getProductId());
        ((Activity) context).startActivityForResult(intent, 119);
    }
}
