/*
 * Binds home page function module rows: icon, title, summary, and a right-side indicator. The
 * indicator's form follows the module's numeric type: a count badge, a red or blue description
 * label, a player count, a LIVE label, or an auto-scrolling text list. Full binds and payload
 * binds both go through updateModuleViews. A payload bind writes the payload's description into
 * the bound module and records it, with that module's title, in lastDesc and lastDescTitle for
 * later full binds. A tap opens the module's URL in a web view activity, or else routes to its
 * skip page id, then saves its statistics.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.base.ItemBinder;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.home.routing.PageRouter;
import com.lansator.sportsapp.biz.homepage.adapter.DbScrollAdapter;
import com.lansator.sportsapp.biz.homepage.cache.HomeCacheManager;
import com.lansator.sportsapp.model.home.HomePageData;
import com.lansator.sportsapp.util.ListUtil;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.widget.autoRecyclerView.AutoScroller;
import com.lansator.sportsapp.widget.autoRecyclerView.AutoScrollerLinearLayoutManager;
import com.lansator.sportsapp.widget.autoRecyclerView.SnapPositionTracker;
import com.lansator.sportsapp.widget.drawable.DrawableFactory;

import java.util.List;

/**
 * @desc 功能模块
 */
public class ModulesViewBinder extends ItemBinder<HomePageData.ModulesBean, ModulesViewBinder.ModulesVH> {

    private Context context;
    /**
     * Last description taken from a payload. As a binder field it is shared by every holder, so
     * only one module's text is kept at a time.
     */
    private String lastDesc;
    /**
     * The title of the module that lastDesc was delivered for.
     */
    private String lastDescTitle;

    public ModulesViewBinder(Context context) {
        this.context = context;
    }

    @Override
    public int getViewType() {
        return 3;
    }

    @NonNull
    @Override
    public ModulesVH createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_recommend_home_module, parent, false);
        return new ModulesVH(view);
    }

    @Override
    public void bind(@NonNull ModulesVH viewHolder, @NonNull HomePageData.ModulesBean module) {
        // Loaded without placeholder or error image.
        Glide.with(context).load(module.getIcon()).asBitmap().into(viewHolder.iconIv);

        // A type 3 module with an empty description reuses lastDesc when it has the title of the
        // module that lastDesc was delivered for, and the model is modified.
        // This way a payload-supplied text survives a later full bind.
        if (!TextUtils.isEmpty(lastDesc) && TextUtils.equals(module.getTitle(), lastDescTitle) && TextUtils.isEmpty(module.getDesc()) && 3 == NumberUtil.parseInt(module.getType())) {
            // Example: a payload gave "x" for title T; a later full bind of T with an empty
            // description and type "3" writes "x" back into the model before display.
            module.setDesc(lastDesc);
        }

        viewHolder.titleTv.setText(module.getTitle());
        viewHolder.summaryTv.setText(module.getSummary());

        // Positive parsed counts only; "0" gives false.
        boolean hasNew = NumberUtil.parseDouble(module.getNewCount()) > 0;
        updateModuleViews(viewHolder, module, viewHolder.newCountLl, viewHolder.descTv, viewHolder.newCountTv, hasNew,
                module.getType(), module.getNewCount(), module.getDesc());

        viewHolder.itemView.setOnClickListener(viewHolder);
        viewHolder.setModule(module);
    }

    @Override
    public boolean areItemsTheSame(@NonNull HomePageData.ModulesBean oldItem, @NonNull HomePageData.ModulesBean newItem) {
        // Rows count as the same only when the model's equals holds.
        return oldItem.equals(newItem);
    }

    @Override
    public void bindWithPayloads(@NonNull ModulesViewBinder.ModulesVH theViewHolder,
                                 @NonNull HomePageData.ModulesBean theModule,
                                 @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind, which is left to the base class.
        if (payloads.isEmpty()) {
            super.bindWithPayloads(theViewHolder, theModule, payloads);
            return;
        }

        // Only the first payload is examined; a payload of any other type leaves the row
        // unchanged.
        Object object = payloads.get(0);
        if (!(object instanceof HomePageData.ModulesBean)) {
            return;
        }

        HomePageData.ModulesBean payloadModule = (HomePageData.ModulesBean) object;
        // The bound model itself takes the new text, so it also carries it for any later full
        // bind.
        theModule.setDesc(payloadModule.getDesc());
        lastDesc = payloadModule.getDesc();
        // The title comes from the bound module, not the payload, because the full-bind check
        // compares against bound modules.
        lastDescTitle = theModule.getTitle();

        // Type, count and description come from the payload here, so the payload's type picks the
        // branch below.
        boolean hasNew = NumberUtil.parseDouble(payloadModule.getNewCount()) > 0;
        updateModuleViews(theViewHolder, theModule, theViewHolder.newCountLl, theViewHolder.descTv,
                theViewHolder.newCountTv, hasNew, payloadModule.getType(), payloadModule.getNewCount(),
                payloadModule.getDesc());
    }

    private void updateModuleViews(ModulesVH viewHolder, HomePageData.ModulesBean theModule,
                                   LinearLayout newCountLl, TextView descTv, TextView newCountTv,
                                   boolean hasNew, String moduleType, String newCount, String desc) {
        int intModuleType = NumberUtil.parseInt(moduleType);
        boolean isDescEmpty = TextUtils.isEmpty(desc);
        // The list is hidden first and only case 8 can show it again, so a recycled holder never
        // keeps it for another type.
        viewHolder.recyclerView.setVisibility(View.GONE);
        // A type outside 1 to 8 reaches default and leaves the label and badge as the recycled
        // holder had them.
        switch (intModuleType) {
            default:
                break;
            // 数字
            case 1:
            case 7:
                descTv.setVisibility(View.GONE);
                // Types 1, 7 and 5 all show the count badge and hide the label.
                newCountTv.setText(newCount);
                newCountLl.setVisibility(hasNew ? View.VISIBLE : View.GONE);
                break;
            // 红
            case 2:
                descTv.setVisibility(isDescEmpty ? View.GONE : View.VISIBLE);
                // Type 2 shows the description on a red background; an empty description hides the
                // label.
                descTv.setText(desc);
                newCountLl.setVisibility(View.GONE);
                descTv.setBackgroundDrawable(DrawableFactory.getInstance().create(descTv.getContext(), 15, R.color.red_detail_red));
                break;
            // 蓝
            case 3:
                descTv.setVisibility(isDescEmpty ? View.GONE : View.VISIBLE);
                newCountLl.setVisibility(View.GONE);
                // Type 3 behaves like type 2 but with a blue background.
                descTv.setText(desc);
                descTv.setBackgroundDrawable(DrawableFactory.getInstance().create(descTv.getContext(), 15, R.color.holo_blue_dark));
                break;
            // 正在玩几人
            case 4:
                // The parsed count decides visibility: "12" shows a label containing 12, and "0"
                // hides it.
                int peopleCount = NumberUtil.parseInt(newCount);
                descTv.setVisibility(peopleCount == 0 ? View.GONE : View.VISIBLE);
                newCountLl.setVisibility(View.GONE);
                // The text is formatted from the raw count string, not the parsed number.
                descTv.setText(String.format("%s人正在玩", newCount));
                descTv.setBackgroundDrawable(DrawableFactory.getInstance().create(descTv.getContext(), 15, R.color.secondary_text_color));
                break;
            // 数字
            case 5:
                descTv.setVisibility(View.GONE);
                newCountTv.setText(newCount);
                newCountLl.setVisibility(hasNew ? View.VISIBLE : View.GONE);
                break;
            // Live
            case 6:
                // Type 6 visibility follows hasNew, not the description, and the text is always
                // the fixed word LIVE.
                descTv.setVisibility(hasNew ? View.VISIBLE : View.GONE);
                newCountLl.setVisibility(View.GONE);
                Drawable drawable = DrawableFactory.getInstance().create(descTv.getContext(), 2, R.color.holo_blue_dark);
                descTv.setText("LIVE");
                descTv.setBackgroundDrawable(drawable);
                break;
            // 自动滚动列表
            case 8:
                descTv.setVisibility(View.GONE);
                newCountLl.setVisibility(View.GONE);

                // The list is read from the bound module, even on a payload bind.
                List<String> items = theModule.getDbResult();
                boolean hasItems = items != null && !items.isEmpty();
                viewHolder.recyclerView.setVisibility(hasItems ? View.VISIBLE : View.GONE);
                if (hasItems) {
                    viewHolder.setDbItems(items);
                }
                break;
        }
    }

    static class ModulesVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.icon_iv)
        ImageView iconIv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.summary_tv)
        TextView summaryTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.new_count_tv)
        TextView newCountTv;
        @BindView(R.id.new_count_ll)
        LinearLayout newCountLl;
        @BindView(R.id.modules_rv)
        RecyclerView recyclerView;

        private HomePageData.ModulesBean module;
        /**
         * Last list given to dbAdapter, compared against new lists to skip reloading.
         */
        private List<String> dbItems;
        DbScrollAdapter dbAdapter;

        public ModulesVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            Context context = itemView.getContext();
            dbAdapter = new DbScrollAdapter(context);

            final AutoScrollerLinearLayoutManager layoutManager = new AutoScrollerLinearLayoutManager(context);
            layoutManager.setSpeedFactor(66);
            recyclerView.setLayoutManager(layoutManager);
            SnapPositionTracker snapPositionTracker = new SnapPositionTracker();
            // The layout manager, snap tracker and auto scroller are set up once per holder and
            // stay across binds.
            snapPositionTracker.attachToRecyclerView(recyclerView);

            AutoScroller autoScroller = new AutoScroller();
            autoScroller.attachToRecyclerView(recyclerView);
            recyclerView.setAdapter(dbAdapter);
        }

        public void setModule(HomePageData.ModulesBean module) {
            this.module = module;
        }

        public void setDbItems(List<String> items) {
            // Repeated binds with the same list return before setData, so the adapter is not
            // reloaded.
            if (dbAdapter == null || ListUtil.isSameList(dbItems, items)) {
                return;
            }

            dbItems = items;
            dbAdapter.setData(dbItems);
        }

        @Override
        public void onClick(View v) {
            if (module == null) {
                return;
            }

            // A non-empty URL takes priority; the skip page id is used only when the URL is empty
            // or null.
            if (!TextUtils.isEmpty(module.getUrl())) {
                Intent intent = MyWebViewActivity.createIntent(v.getContext(), module.getTitle(), module.getUrl());
                // Android requires NEW_TASK when the starting context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                v.getContext().startActivity(intent);
            } else {
                PageRouter.getInstance().openPage(module.getSkipPageId(), null);
            }

            // Statistics are saved for both routes after the navigation call.
            HomeCacheManager.getInstance().save(v.getContext(), module.getStatisticsType(), module.getStatisticsDesc());
        }
    }
}
