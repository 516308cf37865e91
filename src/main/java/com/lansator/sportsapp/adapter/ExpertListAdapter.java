/*
 * Binds ExpertListData items into expert product rows with image, title, type badge, description
 * and price. Each row gets three click listeners (take, price, whole row), and each first passes
 * LoginChecker.ensureLoggedIn, using the context as an Activity. The take listener opens
 * PayWebViewActivity and the row listener opens BstProductDetailActivity. A tap on the price of an
 * unread item stores it in selectedItem and calls requestPurchase. onItemClick later opens the
 * detail screen for that stored item and tells the optional ProductClickListener. fromResult
 * decides whether detail screens start for result with request code 119 and whether star badges
 * are drawn.
 */
package com.lansator.sportsapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.ExpertListData;
import com.lansator.sportsapp.widget.datewidget.DateFormatter;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class ExpertListAdapter extends ContextAdapter {

    /**
     * Holds only the holder of the row bound most recently, because getView overwrites it on every
     * call.
     */
    private ExpertListHolder holder;
    /**
     * Starts at -1; this class only stores the value and hands it back through the getter and
     * setter.
     */
    private int selectedPosition = -1;
    /**
     * True makes detail screens start with startActivityForResult(119) and leaves the star views
     * untouched.
     */
    private boolean fromResult;
    private boolean enabled;
    private ProductClickListener productClickListener;
    /**
     * Set when the price of an unread item is tapped; onItemClick reads its product id, so that
     * tap must come before onItemClick.
     */
    private ExpertListData selectedItem;

    public ExpertListAdapter(Context c, List<ExpertListData> items, boolean fromResult) {
        super(c);
        this.items = items;
        this.fromResult = fromResult;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // New rows find their views once and keep them in the tag; recycled rows reuse that
        // holder, so every visibility below must be set again for each position.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.expertfmthere_item, null);
            holder = new ExpertListHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.itemsIcon);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.describe = (TextView) convertView.findViewById(R.id.itemsText);
            holder.subtitle = (TextView) convertView.findViewById(R.id.itemsText2);
            holder.typeName = (TextView) convertView.findViewById(R.id.tv_typename);
            holder.root = (LinearLayout) convertView.findViewById(R.id.re_root);
            holder.date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.dateAll = (TextView) convertView.findViewById(R.id.tv_dateall);
            holder.take = (TextView) convertView.findViewById(R.id.tv_take);
            holder.ratingBar = (RatingBar) convertView.findViewById(R.id.rb_star);
            holder.starIcon = (ImageView) convertView.findViewById(R.id.ig_star);
            holder.star = (TextView) convertView.findViewById(R.id.tv_star);
            holder.price = (TextView) convertView.findViewById(R.id.tv_vPrice);
            holder.source = (TextView) convertView.findViewById(R.id.tv_source);
            holder.sourceInfo = (TextView) convertView.findViewById(R.id.tv_sourceinfo);
            holder.newIcon = (GifImageView) convertView.findViewById(R.id.gif_new);
            holder.discount = (TextView) convertView.findViewById(R.id.tv_discount);
            convertView.setTag(holder);

        } else {
            holder = (ExpertListHolder) convertView.getTag();
        }
        final ExpertListData data = (ExpertListData) items.get(position);

        //检查优惠
        if (data.isDiscount()) {
            holder.discount.setVisibility(View.VISIBLE);
        } else {
            holder.discount.setVisibility(View.GONE);
        }
        imageLoader.displayImage(data.getImgUrl(), holder.icon, displayOptions);
        holder.title.setText(data.getProductName());
        // After login, opens the pay page using the first two entries of
        // buildWebServiceParamsById("0") as title and url, and passes the product id converted
        // with Integer.valueOf.
        holder.take.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginChecker.ensureLoggedIn((Activity) context)) {
                    List<String> webList = LoginChecker.buildWebServiceParamsById("0");
                    Intent intent = new Intent(context, PayWebViewActivity.class);
                    intent.putExtra("title", webList.get(0));
                    intent.putExtra("url", webList.get(1));
                    intent.putExtra("ProductId", Integer.valueOf(data.getProductId()));
                    context.startActivity(intent);
                }
            }
        });

        // Rank 5 and rank 6 get a labeled star badge and any other rank hides it; with fromResult
        // the star views keep their layout state.
        if (!fromResult) {
            if (data.getRank() == 5) {
                holder.star.setVisibility(View.VISIBLE);
                holder.starIcon.setVisibility(View.VISIBLE);
                holder.star.setText("五星");
                holder.starIcon.setImageResource(R.drawable.icon_star5);
            } else if (data.getRank() == 6) {
                holder.star.setVisibility(View.VISIBLE);
                holder.starIcon.setVisibility(View.VISIBLE);
                holder.star.setText("六星");
                holder.starIcon.setImageResource(R.drawable.icon_star6);
            } else {
                holder.star.setVisibility(View.GONE);
                holder.starIcon.setVisibility(View.GONE);
            }
        }

        // Rows with new messages show the description, the new-item gif, the full date line and
        // the price. Other rows show the subtitle and source info instead, and they hide the
        // price.
        if (data.getNewMessageCount() > 0) {
            holder.describe.setText(data.getDescribe());
            holder.describe.setVisibility(View.VISIBLE);
            holder.subtitle.setVisibility(View.GONE);
            holder.newIcon.setVisibility(View.VISIBLE);
            holder.dateAll.setVisibility(View.VISIBLE);
            holder.price.setVisibility(View.VISIBLE);
            holder.source.setVisibility(View.VISIBLE);
            holder.sourceInfo.setVisibility(View.GONE);
            // Unless the current user id equals "0", a read item shows 已阅 in red. An unread one
            // shows its price, led by a black 胜负 label except when the power type is "3". For user
            // "0" only the price is shown.
            if (!TextUtils.equals(AppState.getCurrentUserId(), "0")) {
                if (data.isNewWebServiceIsRead())
                    holder.price.setText(Html.fromHtml("<font size=\"5\" color=\"#EA545D\">" + "已阅" + "</font>"));
                else
                {
                    if ("3".equals(data.getPowerType())) {
                        holder.price.setText(Html.fromHtml("<font size=\"5\" color=\"#EA545D\">"
                                + data.getNewWebServicePrice() + "</font>"));
                    } else {
                        holder.price.setText(Html.fromHtml(
                                "<font size=\"6\" color=\"#000000\"> 胜负 </font>"
                                        + "<font size=\"5\" color=\"#EA545D\">"
                                        + data.getNewWebServicePrice() + "</font>"));
                    }
                }
            }
            else
                {
                        holder.price.setText(Html.fromHtml("<font size=\"5\" color=\"#EA545D\">" + data.getNewWebServicePrice() + "</font>"));
                    }

            // Purchase starts only for unread items, after login. The item is kept in selectedItem
            // first so onItemClick can open its detail screen.
            holder.price.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginChecker.ensureLoggedIn((Activity) context)) {
                        Log.d("aaaa", "点击了===V币");
                        if (!data.isNewWebServiceIsRead()) {
                            selectedItem = data;
                            requestPurchase(
                                    "1",
                                    data.getProductId(),
                                    data.getNewWebServiceId(),
                                    null);
                        }
                    }
                }
            });
        } else {
            // The price listener set earlier on a recycled row stays, but the price view is hidden
            // here, so it can't be tapped.
            holder.subtitle.setText(data.getDescribe());
            holder.describe.setVisibility(View.GONE);
            holder.subtitle.setVisibility(View.VISIBLE);
            holder.newIcon.setVisibility(View.GONE);
            holder.dateAll.setVisibility(View.GONE);
            holder.price.setVisibility(View.GONE);
            holder.source.setVisibility(View.VISIBLE);
            holder.sourceInfo.setVisibility(View.VISIBLE);

        }

        // A non-empty win title replaces the power type label and leaves dateAll text as it was.
        // Otherwise an empty power type name hides the label, and a named one is shown with a
        // background and date chosen by power type.
        if (TextUtils.isEmpty(data.getWinTitle())) {
            if (TextUtils.isEmpty(data.getPowerTypeName())) {
                holder.typeName.setVisibility(View.GONE);
            } else {
                holder.typeName.setVisibility(View.VISIBLE);
                holder.typeName.setText(data.getPowerTypeName());
                // Types "1" and "7" show red and no set background respectively, and type "2"
                // shows blue. Each of these three writes only the service time into dateAll.
                if (DateFormatter.safeString(data.getPowerType()).equals("1")) {
                    holder.dateAll.setText(data.getNewWebServiceTime());
                    holder.typeName.setBackgroundResource(R.drawable.red_bounced_solid);
                } else if (DateFormatter.safeString(data.getPowerType()).equals("2")) {
                    holder.dateAll.setText(data.getNewWebServiceTime());
                    holder.typeName.setBackgroundResource(R.drawable.blue_bounced_solid);
                } else if (DateFormatter.safeString(data.getPowerType()).equals("3")) {
                    System.out.println("id===" + data.getPowerType() + data.getCpNo()
                            + " " + data.getNewWebServiceLeague() + " " + data.getNewWebServiceTime());
                    // Type "3" forces dateAll visible even on rows without new messages and joins
                    // number, league and time with spaces. For example, cpNo "001", league "L",
                    // time "T" gives "001 L T".
                    holder.dateAll.setVisibility(View.VISIBLE);
                    holder.typeName.setBackgroundResource(R.drawable.red_bounced_solid);
                    holder.dateAll.setText(DateFormatter.safeString(data.getCpNo()) + " " + DateFormatter.safeString(data.getNewWebServiceLeague()) + " " + DateFormatter.safeString(data.getNewWebServiceTime()));
                } else if (DateFormatter.safeString(data.getPowerType()).equals("7")) {
                    holder.dateAll.setText(data.getNewWebServiceTime());
                }

            }
        } else {
            holder.typeName.setVisibility(View.VISIBLE);
            holder.typeName.setText(data.getWinTitle());
        }
        // Tapping anywhere on the row opens the product detail after login, for result (119) when
        // fromResult is set.
        holder.root.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (LoginChecker.ensureLoggedIn((Activity) context)) {
                    Activity activity = (Activity) context;
                    Intent intent = BstProductDetailActivity.createIntent(context, data.getProductId());
                    if (fromResult) {
                        activity.startActivityForResult(intent, 119);
                    } else {
                        context.startActivity(intent);
                    }
                }
            }
        });
        // A TextView runs marquee scrolling only while selected, so this keeps a
        // marquee-ellipsized title moving.
        holder.title.setSelected(true);
        return convertView;
    }

    /**
     * Caches the views of one inflated row; getView fills the fields it uses and stores the holder
     * as the row's tag.
     */
    private class ExpertListHolder {
        LinearLayout container;
        ImageView icon;
        TextView title;
        TextView describe;
        TextView subtitle;
        LinearLayout root;
        TextView date, dateAll;
        TextView take;
        RatingBar ratingBar;
        ImageView starIcon;
        TextView star;
        TextView price;
        TextView source;
        TextView typeName;
        TextView sourceInfo;
        GifImageView newIcon;
        TextView discount;
    }

    /**
     * Opens the detail of selectedItem, not of the productInfoItem passed in, then forwards
     * productInfoItem to the listener if one is set.
     */
    @Override
    public void onItemClick(BstProductInfoItem productInfoItem) {
        super.onItemClick(productInfoItem);
        Intent intent = BstProductDetailActivity.createIntent(context, selectedItem.getProductId());
        if (fromResult) {
            ((Activity) context).startActivityForResult(intent, 119);
        } else {
            context.startActivity(intent);
        }
        if (null != productClickListener) {
            productClickListener.onProductClick(productInfoItem);
        }
    }

    public void setProductClickListener(ProductClickListener productClickListener) {
        this.productClickListener = productClickListener;
    }

    /**
     * Lets a screen react when onItemClick receives a product, after the detail screen has been
     * started.
     */
    public interface ProductClickListener {
        void onProductClick(BstProductInfoItem productInfo);
    }
}
