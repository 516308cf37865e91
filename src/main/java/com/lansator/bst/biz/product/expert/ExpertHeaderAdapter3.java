/*
 * Turns tab entries into clickable header cells, each with a title and a circular icon loaded
 * through Glide, and shows at most eight of them. A click first requires login. A tab with a
 * non-empty URL then opens that URL in the common web page. Otherwise the tab's type string picks
 * the screen to open, and a statistics event is recorded.
 */
package com.lansator.bst.biz.product.expert;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lansator.bst.biz.product.free.ProductFreeActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.product.expert.ProductExpertModel;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.image.CircleBorderTransformation;
import com.lansator.sportsapp.biz.homemenupage.consumelist.ConsumeListActivity;
import com.lansator.sportsapp.biz.homemenupage.fragment.RecommendClubActivity;
import com.lansator.sportsapp.biz.homemenupage.set.HintActivity;
import com.lansator.sportsapp.core.LoginChecker;

import java.util.List;

/**
 * 名家推介头部入口的适配器 最多显示8个
 */
public class ExpertHeaderAdapter3 extends RecyclerView.Adapter<ExpertHeaderAdapter3.HeaderHolder> {

    private Activity activity;
    /**
     * Read directly by getItemCount and onBindViewHolder, so it must be non-null.
     */
    private List<ProductExpertModel.TabsEntity> tabs;

    public ExpertHeaderAdapter3(Activity activity, List<ProductExpertModel.TabsEntity> tabs) {
        this.activity = activity;
        this.tabs = tabs;
    }

    @Override
    public HeaderHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View holderView = LayoutInflater.from(activity).inflate(R.layout.item_product_expert_header,parent,false);

        return new HeaderHolder(holderView);
    }

    @Override
    public void onBindViewHolder(HeaderHolder holder, int position) {

        // Final so that the click listener below captures the tab bound at this position.
        final ProductExpertModel.TabsEntity tab = tabs.get(position);

        holder.title.setText(tab.getTitle());
        // The default header image shows while the icon loads and also when loading fails.
        // crossFade fades the loaded image in.
        Glide.with(activity)
                .load(tab.getIcon())
                .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new CircleBorderTransformation(activity, 40)})
                .error(R.drawable.bg_default_header_small)
                .placeholder(R.drawable.bg_default_header_small)
                .crossFade().into(holder.icon);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The click goes no further unless ensureLoggedIn returns true.
                if (!LoginChecker.ensureLoggedIn(activity)) {
                    return;
                }

                // The URL wins over the type: a tab with a non-empty URL opens the web page and
                // records no statistics event.
                if (!TextUtils.isEmpty(tab.getUrl())) {
                    activity.startActivity(CommonWebActivity.createIntent(activity,tab.getUrl()));
                } else {

                    // Only types "1" and "2" set an event. Every other type records an empty id
                    // and name in the call below.
                    String eventId = "";
                    String event = "";
                    // The type must be non-null, because a switch on a null String throws
                    // NullPointerException.
                    switch (tab.getType()) {
                        case "1":
                            activity.startActivity(new Intent(activity, ProductFreeActivity.class));
                            eventId = "20107";
                            event = "名家推介-名家推介-点击免费体验";
                            break;
                        case "2":
                            eventId = "20106";
                            event = "名家推介-名家推介-点击盈彩俱乐部";
                            activity.startActivity(new Intent(activity, RecommendClubActivity.class));
                            break;
                        case "3":
                            // This branch is reached only when the URL is null or empty, and that
                            // value is passed on as it is. The same holds for case "6" and the
                            // default.
                            activity.startActivity(CommonWebActivity.createIntent(activity, tab.getUrl()));
                            break;
                        case "4":
                            activity.startActivity(new Intent(activity, ConsumeListActivity.class));
                            break;
                        case "5":
                            Intent intent =new Intent(activity, HintActivity.class);
                            intent.putExtra("contextset", 2);
                            activity.startActivity(intent);
                            break;
                        case "6":
                            activity.startActivity(CommonWebActivity.createIntent(activity, tab.getUrl()));
                            break;
                        default:
                            activity.startActivity(CommonWebActivity.createIntent(activity, tab.getUrl()));
                            break;
                    }
                    // Runs after every type-based navigation, including those that left the id and
                    // name empty.
                    StatisticsManager.recordDefault(activity, eventId, event);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the count at 8. For example, 5 tabs give 5 cells and 12 tabs give 8, and tabs past
        // the eighth never show.
        return tabs.size()<=8?tabs.size():8;
    }

    static class HeaderHolder extends RecyclerView.ViewHolder{

        ImageView icon;
        TextView title;
        View dot;

        HeaderHolder(View itemView) {
            super(itemView);

            icon = (ImageView) itemView.findViewById(R.id.img_iv);
            title = (TextView) itemView.findViewById(R.id.name_tv);
            dot = itemView.findViewById(R.id.dot_view);
            // The dot is hidden once when the holder is created, and nothing in onBindViewHolder
            // shows it again.
            dot.setVisibility(View.GONE);
        }
    }
}
