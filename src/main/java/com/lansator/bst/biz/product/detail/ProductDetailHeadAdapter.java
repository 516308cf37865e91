/*
 * Fills the header row of the product detail list: the avatar, badges, weekly scores, win trend
 * icons, share section, action buttons and a package card of groups and discounted field offers.
 * As a delegate it claims NewBstProductDetail items, inflates view_product_detail_head into a
 * ProductDetailHeadHolder and fills that holder in bindHolder. Most buttons share one
 * View.OnClickListener passed to the constructor and carry the product detail, or a ShareMode, as
 * their view tag. Package taps are handled inside the holder, which switches between the field
 * grid and a single group item and forwards purchases to the ClickListener that bindHolder copies
 * in from setListener.
 */
package com.lansator.bst.biz.product.detail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ab.util.AbViewUtil;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.product.NewBstProductDetail;
import com.lansator.bst.model.product.ShareMode;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.util.ListUtil;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.widget.RecycView.SpaceItemDecoration;

import java.util.List;

/**
 * 产品详情 - 头部 列表adapter
 */

public class ProductDetailHeadAdapter extends ItemViewDelegate<Object, RecyclerView.ViewHolder> {

    public static String showEveryDayKey = "show_every_day", productIdKey = "PRODUCT_ID";

    /**
     * Shared handler for the share, SMS, li_money, reminder and follow buttons; it tells the
     * sources apart by the view and reads the data from the view's tag.
     */
    View.OnClickListener clickListener;

    /**
     * Used for Glide loads, inflating win trend icons and reading colors while binding.
     */
    Context context;

    /**
     * Copied into each holder during bindHolder, so a listener set later reaches a holder only
     * when that holder is bound again.
     */
    private ClickListener listener;

    public interface ClickListener {
        /**
         * Called with the group item currently shown when the buy button is tapped.
         */
        void onGroupClick(NewBstProductDetail.GroupListItem item);

        /**
         * Called with the field entity tapped in the field grid; null fields are never passed on.
         */
        void onFieldClick(NewBstProductDetail.FieldEntity field);
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    /**
     * The listener passed here is the shared button handler, which is separate from the
     * ClickListener set with setListener.
     */
    public ProductDetailHeadAdapter(Context context, View.OnClickListener listener) {
        this.context = context;
        this.clickListener = listener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    /**
     * The casts hold because isForViewType accepts only NewBstProductDetail and createHolder
     * always builds a ProductDetailHeadHolder.
     */
    @Override
    public void onBindViewHolder2(List<?> datas, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindHolder(datas, (NewBstProductDetail) item, adapter, (ProductDetailHeadHolder) holder, position);
    }

    /**
     * Holds the header views and the state of the package card, and receives group and field taps
     * from the nested adapters.
     */
    static class ProductDetailHeadHolder extends RecyclerView.ViewHolder implements FieldAdapter.FieldClickListener, GroupAdapter.GroupClickListener {
        @BindView(R.id.share_member_view)
        RelativeLayout share_member_view;
        @BindView(R.id.attention_tv)
        ImageView attention_tv;
        @BindView(R.id.tv_productIntroduce)
        TextView tv_productIntroduce;
        @BindView(R.id.up_week_win_tv)
        TextView up_week_win_tv;
        @BindView(R.id.week_win_tv)
        TextView week_win_tv;
        @BindView(R.id.detail_share_tv)
        TextView detail_share_tv;
        @BindView(R.id.share_name)
        TextView share_name;
        @BindView(R.id.share_img)
        ImageView share_img;
        @BindView(R.id.share_image)
        ImageView share_image;


        @BindView(R.id.li_money)
        ImageView li_money;
        @BindView(R.id.goodat_tv)
        TextView goodat_tv;
        @BindView(R.id.winning_tv)
        TextView winning_tv;
        @BindView(R.id.set_msg_ll)
        ImageView set_msg_ll;
        @BindView(R.id.add_winning_view)
        LinearLayout add_winning_view;
        @BindView(R.id.winning_layout)
        LinearLayout winning_layout;//胜负走势布局

        @BindView(R.id.productImage)
        RoundedImageView productImage;//头像

        @BindView(R.id.gold_iv)
        ImageView gold_iv;// 必选标签

        @BindView(R.id.recommend_expert_grade_tv)
        TextView recommend_expert_grade_tv;// 专家等级


        @BindView(R.id.hot_tv)
        TextView hot_tv;//特惠标签

        @BindView(R.id.is_bk_tv)
        TextView is_bk_tv;//《必看》标签

        @BindView(R.id.tv_title)
        TextView tv_title;//产品名称

        @BindView(R.id.tv_take)
        ImageView tv_take;//提醒设置

        @BindView(R.id.share_view)
        LinearLayout share_view;//分享布局

        @BindView(R.id.week_win_view)
        LinearLayout week_win_view;//周胜负布局

        @BindView(R.id.week_view_one)
        LinearLayout week_view_one;


        @BindView(R.id.share_info_tv)
        TextView mShareInfo;


        @BindView(R.id.group_ll)
        LinearLayout mGroupLl;

        //套餐
        @BindView(R.id.group_rv)
        RecyclerView mGroupRv;
        @BindView(R.id.group_cv)
        CardView mGroupCv;
        @BindView(R.id.group_img_iv)
        ImageView mGroupImgIv;
        @BindView(R.id.group_name_tv)
        TextView mGroupNameTv;
        @BindView(R.id.group_price_tv)
        TextView mGroupPriceTv;
        @BindView(R.id.group_ori_price_tv)
        TextView mGroupOriPriceTv;
        @BindView(R.id.group_buy_tv)
        TextView mGroupBuyTv;
        @BindView(R.id.group_left_tv)
        TextView mGroupLeftTv;
        @BindView(R.id.group_content_rl)
        RelativeLayout mGroupContentRl;

        @BindView(R.id.heat_ll)
        LinearLayout mHeatLl;
        @BindView(R.id.heat_tv)
        TextView mHeatTv;

        @BindView(R.id.field_rv)
        RecyclerView mFieldRv;

        /**
         * The lists last bound, compared on the next bind so unchanged data keeps the current
         * adapters and selection.
         */
        private List<NewBstProductDetail.GroupEntity> groups;
        private List<NewBstProductDetail.FieldEntity> fields;
        /**
         * The group item shown in the card; the buy button reports it, and it stays null until a
         * group item is bound.
         */
        private NewBstProductDetail.GroupListItem selectedItem;
        private ClickListener listener;


        /**
         * Rebuilt whenever the groups or fields change.
         */
        private DiffDelegateAdapter groupAdapter;
        private DiffDelegateAdapter fieldAdapter;
        /**
         * Created once per holder, because adding a decoration again on each rebind would stack
         * the spacing.
         */
        private SpaceItemDecoration fieldSpaceDecoration;

        public ProductDetailHeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // setFlags replaces all the paint flags with strike-through plus anti-alias; this is
            // done once here, since the paint keeps its flags across rebinds.
            mGroupOriPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 加中划线
        }

        /**
         * Builds the group tabs and then shows either the field grid or the first item of the
         * first group, skipping everything when both lists match the last bind.
         */
        private void bindGroupsAndFields(List<NewBstProductDetail.GroupEntity> groups, List<NewBstProductDetail.FieldEntity> fields) {
            Context context = itemView.getContext();
            if (ListUtil.isEqual(groups, this.groups) && ListUtil.isEqual(fields, this.fields)) {
                return;
            }
            this.groups = groups;
            this.fields = fields;

            // A new adapter each time, so tabs from the previous data are not kept.
            groupAdapter = new DiffDelegateAdapter(false, null);
            GroupAdapter groupDelegate = new GroupAdapter();
            groupDelegate.setListener(this);
            groupAdapter.delegateManager.addDelegate(groupDelegate);

            // When fields exist, a synthetic entity marked as a field is put in front of the real
            // groups, so its tab opens the field grid.
            if (!fields.isEmpty()) {
                NewBstProductDetail.GroupEntity entity = new NewBstProductDetail.GroupEntity();
                entity.setField(true);
                entity.setName("优惠包场");
                groupAdapter.addItem(entity);
            }
            groupAdapter.appendItems(this.groups);

            // With more than four tabs the row scrolls sideways; otherwise the grid has one column
            // per tab. For example, one field tab plus three groups gives 4 equal columns, and one
            // field tab plus four groups gives a scrolling row.
            if (groupAdapter.getItemCount() > 4) {
                mGroupRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            } else {
                mGroupRv.setLayoutManager(new GridLayoutManager(context, groupAdapter.getItemCount()));
            }
            mGroupRv.setAdapter(groupAdapter);

            // Fields take priority: when any exist the field grid is shown first and no group item
            // is selected.
            if (!fields.isEmpty()) {
                setupFieldList();
                showFieldList();
            } else {
                // Without fields, the card content is hidden if there are no groups or the first
                // group has no items; otherwise that group's first item is shown.
                if (this.groups.isEmpty() || this.groups.get(0).getList().isEmpty()) {
                    mGroupContentRl.setVisibility(View.GONE);
                    mFieldRv.setVisibility(View.GONE);
                } else {
                    bindGroupItem(this.groups.get(0).getList().get(0));
                }
            }
        }

        private void setupFieldList() {
            Context context = itemView.getContext();
            // Two columns, with an 8 dp gap converted to pixels for the decoration.
            mFieldRv.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2));
            int space = AbViewUtil.dip2px(context, 8);
            if (fieldSpaceDecoration == null) {
                fieldSpaceDecoration = new SpaceItemDecoration(space, true, 0);
                mFieldRv.addItemDecoration(fieldSpaceDecoration);
            }
            FieldAdapter fieldDelegate = new FieldAdapter();
            fieldDelegate.setListener(this);
            fieldAdapter = new DiffDelegateAdapter(false, null);
            // Uses the holder's fields list, which bindGroupsAndFields assigns before it calls
            // this.
            fieldAdapter.replaceItems(fields);
            fieldAdapter.delegateManager.addDelegate(fieldDelegate);
            mFieldRv.setAdapter(fieldAdapter);
        }

        /**
         * Replaces the group tabs with a new list and shows the first item of the first group. It
         * relies on groupAdapter already existing, because it clears and refills that adapter
         * instead of creating one.
         */
        private void setupGroupList(List<NewBstProductDetail.GroupEntity> data) {
            Context context = itemView.getContext();
            if (ListUtil.isEqual(data, this.groups)) {
                return;
            }
            this.groups = data;
            // With fewer than two groups the tab row is hidden; otherwise it has one grid column
            // per group, and the field tab is put in front, as in bindGroupsAndFields.
            if (data.size() < 2) {
                // 分组少于2个时不展示
                mGroupRv.setVisibility(View.GONE);
            } else {
                groupAdapter.clearItems();
                mGroupRv.setVisibility(View.VISIBLE);
                mGroupRv.setLayoutManager(new GridLayoutManager(context, data.size()));
                mGroupRv.setAdapter(groupAdapter);
                NewBstProductDetail.GroupEntity entity = new NewBstProductDetail.GroupEntity();
                entity.setField(true);
                entity.setName("优惠包场");
                groupAdapter.addItem(entity);
                groupAdapter.appendItems(data);
            }

            if (this.groups.isEmpty() || this.groups.get(0).getList().isEmpty()) {
                mGroupContentRl.setVisibility(View.GONE);
            } else {
                mGroupContentRl.setVisibility(View.VISIBLE);
                bindGroupItem(this.groups.get(0).getList().get(0));
            }
        }

        /**
         * The field grid and the group item area take turns in the same card, so showing one hides
         * the other.
         */
        private void showFieldList() {
            mFieldRv.setVisibility(View.VISIBLE);
            mGroupContentRl.setVisibility(View.GONE);
        }

        /**
         * Shows one group item in the card and makes it the item the buy button reports.
         */
        private void bindGroupItem(NewBstProductDetail.GroupListItem item) {
            mGroupContentRl.setVisibility(View.VISIBLE);
            mFieldRv.setVisibility(View.GONE);
            selectedItem = item;
            mGroupNameTv.setText(item.getTitle());
            ImageLoader.load(item.getIcon(), mGroupImgIv, R.drawable.shape_solid_gray);
            // Builds the price line from the count text and the price; for example, count "4" and
            // price "98" give "4/周 98V".
            String price = String.format("%s/周 %sV", item.getCountDesc(), item.getPrice());
            mGroupPriceTv.setText(price);
            // The original price line, drawn with the strike-through set in the constructor,
            // appears only when a value exists.
            if (TextUtils.isEmpty(item.getOriPrice())) {
                mGroupOriPriceTv.setVisibility(View.GONE);
            } else {
                mGroupOriPriceTv.setVisibility(View.VISIBLE);
                String oriPrice = String.format("原价: %sV", item.getOriPrice());
                mGroupOriPriceTv.setText(oriPrice);
            }

            // The remaining count is parsed with NumberUtil.toInt; a value such as "3" shows the
            // line, and anything that parses to zero or less hides it.
            if (NumberUtil.toInt(item.getLeft()) > 0) {
                // 如果剩余场次大于0
                mGroupLeftTv.setVisibility(View.VISIBLE);
                int color = ContextCompat.getColor(itemView.getContext(), R.color.main_color);
                // The line is passed to SpanUtil.colorText together with the app's main color.
                Spanned text = SpanUtil.colorText(String.format("剩余场次: [%s场]", item.getLeft()), new int[]{color});
                mGroupLeftTv.setText(text);
            } else {
                mGroupLeftTv.setVisibility(View.GONE);
            }

            // The heat row is shown only for non-empty text.
            if (TextUtils.isEmpty(item.getHeat())) {
                mHeatLl.setVisibility(View.GONE);
            } else {
                mHeatLl.setVisibility(View.VISIBLE);
                mHeatTv.setText(item.getHeat());
            }
        }

        /**
         * Called by GroupAdapter when a tab is tapped. The synthetic field tab switches to the
         * field grid; any other tab shows its first item, and an empty group changes nothing.
         */
        @Override
        public void onGroupClick(NewBstProductDetail.GroupEntity item) {
            if (item.isField()) {
                // 显示包场详情
                showFieldList();
            } else {
                List<NewBstProductDetail.GroupListItem> list = item.getList();
                if (list.isEmpty()) return;
                bindGroupItem(list.get(0));
            }
        }

        /**
         * Also wired through the view binding's debounced listener, which calls this on each tap
         * of group_buy_tv.
         */
        @OnClick({R.id.group_buy_tv})
        public void onClick(View view) {
            // Ignores the tap when no group item has been shown yet or bindHolder has not set a
            // listener.
            if (selectedItem == null || listener == null) return;
            listener.onGroupClick(selectedItem);
        }

        /**
         * Called by FieldAdapter; passes the field on to the ClickListener, unless the field or
         * the listener is null.
         */
        @Override
        public void onFieldClick(NewBstProductDetail.FieldEntity field) {
            if (field == null || listener == null) return;
            listener.onFieldClick(field);
        }
    }

    /**
     * Inflated without attaching to the parent, since RecyclerView adds the item view itself.
     */
    public ProductDetailHeadHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.view_product_detail_head, parent, false);
        return new ProductDetailHeadHolder(view);
    }

    /**
     * Fills every header view from the product detail. Each branch sets both the visible and the
     * hidden state where it has one, so a recycled holder does not keep the previous product's
     * state.
     */
    public void bindHolder(List<?> datas, NewBstProductDetail newBstProductDetail, RecyclerView.Adapter adapter, ProductDetailHeadHolder holder, int position) {
        List<ShareMode> listShare;
        int cpType;
        boolean isAttention, isbk, isTopViewState, isIsrebate, isRemind, isReceive;

        /***DATA***/
        NewBstProductDetail.DataBean dataBean = newBstProductDetail.getData();
        // The share list is read here and used only when it has exactly two entries.
        listShare = dataBean.getShare();

        isAttention = dataBean.isAttention();
        isbk = dataBean.is_bk();

        NewBstProductDetail.DataBean.ProductBean productBean = dataBean.getProduct();

        isRemind = dataBean.isRemind();

        isReceive = dataBean.isReceive();

        dataBean.getBtn_title();

        dataBean.getBtn_sub_title();


        // cp_type decides below whether the weekly score block or week_view_one is shown.
        cpType = productBean.getCp_type();
        productBean.getProduct_id();
        /***END DATA***/

        Glide.with(context).load(dataBean.getProduct().getHead_url()).crossFade().into(holder.productImage);//头像


        // The first entry fills the HTML info text and share_img; the second fills share_name and
        // share_image and becomes the tag of detail_share_tv. Any other count leaves these views
        // as they are.
        if (listShare.size() == 2) {
            final ShareMode mode_recommend = listShare.get(0);
            final ShareMode mode_create = listShare.get(1);
            String mShareInfoStr = mode_recommend.getTitle();
            String mShareNameStr = mode_create.getTitle();
            holder.mShareInfo.setText(Html.fromHtml(mShareInfoStr));
            Glide.with(context).load(mode_recommend.getIcon()).into(holder.share_img);
            Glide.with(context).load(mode_create.getIcon()).into(holder.share_image);
            holder.share_name.setText(mShareNameStr);
            holder.detail_share_tv.setTag(mode_create);
            holder.detail_share_tv.setOnClickListener(clickListener);

        }

        // The gold_iv badge, the hot_tv badge and the is_bk_tv badge each follow their own flag.
        if (productBean.IsNecessary()) {
            holder.gold_iv.setVisibility(View.VISIBLE);
        } else {
            holder.gold_iv.setVisibility(View.GONE);
        }

        if (dataBean.isDis_info()) {
            holder.hot_tv.setVisibility(View.VISIBLE);
        } else {
            holder.hot_tv.setVisibility(View.GONE);
        }

        if (isbk) {
            holder.is_bk_tv.setVisibility(View.VISIBLE);
        } else {
            holder.is_bk_tv.setVisibility(View.GONE);
        }

        // hot_tv gets its HTML text only when it is visible, because the condition is the same
        // flag that set its visibility above.
        if (dataBean.isDis_info()) {//判断 是否显示特惠
            holder.hot_tv.setText(Html.fromHtml("您拥有购买以下推介<font color='#EF2900'> 买一送一 </font>特惠"));
        }

        isIsrebate = dataBean.isIs_rebate();


        isTopViewState = dataBean.isTopViewState();

        // share_member_view follows the top view flag, and share_view follows the rebate flag.
        if (isTopViewState) {
            holder.share_member_view.setVisibility(View.VISIBLE);
        } else {
            holder.share_member_view.setVisibility(View.GONE);
        }

        /*判断是否显示分享布局*/
        if (isIsrebate) {
            holder.share_view.setVisibility(View.VISIBLE);
        } else {
            holder.share_view.setVisibility(View.GONE);
        }

        if (productBean.IsGrade_name()) {
            holder.recommend_expert_grade_tv.setVisibility(View.VISIBLE);
        } else {
            holder.recommend_expert_grade_tv.setVisibility(View.GONE);
        }

        // The grade text, border and color are applied only when the grade badge is visible.
        if (productBean.IsGrade_name()) {

            String expert_grade_name = productBean.getGrade_name();
            int color = context.getResources().getColor(R.color.main_color);

            holder.recommend_expert_grade_tv.setText(expert_grade_name);
            holder.recommend_expert_grade_tv.setBackgroundResource(R.drawable.shape_stroke_orange_corner);
            holder.recommend_expert_grade_tv.setTextColor(color);
        }

        // cp_type 1 or 2 shows last week's and this week's scores with the suffix 分; each uses the
        // first color when its Size flag is true and the second otherwise. Any other type shows
        // week_view_one.
        if (cpType == 1 || cpType == 2) {
            holder.week_win_view.setVisibility(View.VISIBLE);
            holder.week_view_one.setVisibility(View.GONE);
            holder.up_week_win_tv.setText(productBean.getLastweek_profit() + "分");
            holder.week_win_tv.setText(productBean.getThisweek_profit() + "分");

            holder.up_week_win_tv.setTextColor(Color.parseColor(productBean.IsLastweekSize() ? "#2F805D" : "#FF0034"));
            holder.week_win_tv.setTextColor(Color.parseColor(productBean.IsThisweekSize() ? "#2F805D" : "#FF0034"));
        } else {
            holder.week_win_view.setVisibility(View.GONE);
            holder.week_view_one.setVisibility(View.VISIBLE);
        }

        //胜负走势
        if (productBean.getWin_trend() != null) {
            // Visibility follows the list size, and the old icons are removed before new ones are
            // added so repeated binds do not pile them up.
            holder.winning_layout.setVisibility(productBean.getWin_trend().size() > 0 ? View.VISIBLE : View.GONE);
            holder.add_winning_view.removeAllViews();
            for (int i = 0; i < productBean.getWin_trend().size(); i++) {
                ImageView imageView = (ImageView) View.inflate(context, R.layout.add_winning_view, null);
                String s_win = productBean.getWin_trend().get(i);
                // "1" adds a win icon and "0" a lose icon; other values add nothing. For example,
                // ["1","0","x"] shows two icons.
                switch (s_win) {
                    case "1":
                        imageView.setImageResource(R.drawable.user_icon_win);
                        holder.add_winning_view.addView(imageView);
                        break;
                    case "0":
                        imageView.setImageResource(R.drawable.user_icon_lose);
                        holder.add_winning_view.addView(imageView);
                        break;
                }
            }
        } else {
            holder.winning_layout.setVisibility(View.GONE);
        }

        String tv_goodat_tv = productBean.getProduct_typename();//擅于
        String pro_bet = productBean.getProduct_desc();// 推荐语
        String total_num = productBean.getAttention_count() + "关注";//总数

        String product_name = productBean.getProduct_name();//产品名称

        // The monthly win value is shown with a percent sign added.
        String tv_winning_tv = productBean.getWin_month() + "";//月份赢

        int mipmap = R.drawable.details_btn_dxjs;
        int mipmapSen = R.drawable.details_btn_dxjs_sen;

        // If receiving is on, the cancel image is shown; otherwise the _sen image is used under
        // the alternate skin and the plain one otherwise. The reminder button follows the same
        // pattern.
        holder.set_msg_ll.setImageResource(isReceive ? R.drawable.details_btn_qxdxjs : (AppState.isAlternateSkin() ? mipmapSen : mipmap));

        holder.winning_tv.setText(tv_winning_tv + "%");
        holder.goodat_tv.setText(tv_goodat_tv);
        // set_msg_ll, li_money, tv_take and attention_tv all carry the whole product detail, so
        // the shared handler can act on it.
        holder.set_msg_ll.setTag(newBstProductDetail);// 短信接收
        holder.li_money.setTag(newBstProductDetail);

        holder.set_msg_ll.setOnClickListener(clickListener);
        holder.li_money.setOnClickListener(clickListener);


        Glide.with(context).load(dataBean.getProduct().getHead_url()).crossFade().into(holder.productImage);//头像


        holder.tv_productIntroduce.setText(pro_bet);//推荐理由
        holder.tv_title.setText(product_name);

        int mip = R.drawable.details_btn_tjtx_sen;
        int mip1 = R.drawable.details_btn_tjtx;

        holder.tv_take.setImageResource(isRemind ? R.drawable.details_btn_qxtjtx : (AppState.isAlternateSkin() ? mip : mip1));
        holder.tv_take.setTag(newBstProductDetail);

        holder.tv_take.setOnClickListener(clickListener);

        int iijn = R.drawable.details_btn_qxgz;
        int iijn1 = R.drawable.details_btn_gz;

        // The follow button shows one image when followed and another when not.
        holder.attention_tv.setImageResource(isAttention ? iijn : iijn1);
        holder.attention_tv.setTag(newBstProductDetail);
        holder.attention_tv.setOnClickListener(clickListener);

        // The package card is hidden only when there are no groups and no fields. The listener is
        // copied after the groups are bound, which is fine because taps happen only after binding.
        if (dataBean.getGroup().isEmpty() && dataBean.getField().isEmpty()) {
            holder.mGroupCv.setVisibility(View.GONE);
        } else {
            holder.mGroupCv.setVisibility(View.VISIBLE);
            holder.bindGroupsAndFields(dataBean.getGroup(), dataBean.getField());
            holder.listener = this.listener;
        }

    }

    /**
     * Used by the delegate manager to send only product detail items to this delegate.
     */
    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof NewBstProductDetail;
    }
}
