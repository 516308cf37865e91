/*
 * A list delegate for rows of priced match tips. isForViewType claims every
 * CattleManModel.DataEntity. bindData then fills the row with name, rank text, odds, recent
 * record, read count, images, and either the price or the purchased description. The holder
 * answers two tap targets. The price either opens the author's own page, when the author is the
 * signed-in user, or starts a purchase through ProductPayHelper; the row opens the author's page.
 * After a purchase succeeds, the helper calls onPurchased, which marks the entity read and asks
 * the adapter to rebind that position, so the next bindData swaps the price block for the
 * description. bindAdapter must have run before a tap, because the purchase call takes the stored
 * FragmentManager.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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

import com.github.siyamed.shapeimageview.CircularImageView;
import com.image.loader.ImageRequestManager;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.ProductPayHelper;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.CattleManModel;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.widget.WinLostView;

import java.util.List;
import java.util.Locale;

/**
 * <pre>
 *     desc   : 球王争霸主内容ViewHolder
 * </pre>
 */
public class GuessContentViewBinder extends ItemViewDelegate {
    private Context context;
    private RecyclerView.Adapter adapter;
    /**
     * Handed to each holder in bindData so buyWithTicket receives it when the price is tapped.
     */
    private FragmentManager fragmentManager;

    public GuessContentViewBinder(Context context, RecyclerView.Adapter adapter, FragmentManager fragmentManager) {
        this.context = context;
        this.adapter = adapter;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        // Inflates item_ball_king_guess_content whatever layoutId is passed.
        return inflateViewHolder(inflater, parent, layoutId);
    }

    @Override
    public void bindViewHolder(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The unchecked casts require a DataEntity item and a GuessContentVH holder.
        bindData(items, (CattleManModel.DataEntity) item, adapter, (GuessContentVH) holder, position);
    }

    public GuessContentVH inflateViewHolder(LayoutInflater inflater, ViewGroup viewRoot, int layoutId) {
        View itemView = inflater.inflate(R.layout.item_ball_king_guess_content, viewRoot, false);
        return new GuessContentVH(itemView);
    }

    public void bindData(List<?> items, CattleManModel.DataEntity item, RecyclerView.Adapter adapter, GuessContentVH holder, int position) {
        // True only for the second-to-last adapter position; with 10 items, only position 8. The
        // item view's tag stores the negation as a Boolean.
        boolean hasDivider = position == adapter.getItemCount() - 2;
        holder.itemView.setTag(!hasDivider);
        // Both divider lines are hidden on every bind, whatever the position.
        holder.topDividerLine.setVisibility(View.GONE);
        holder.bottomDividerLine.setVisibility(View.GONE);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        params.bottomMargin = hasDivider ? 0 : 0;

        holder.nameTv.setText(item.getName());
        // 显示周榜，月榜
        String rankText = context.getString(
                R.string.ball_king_detail_rank,
                item.getWeekRankStr(),
                item.getMonthRankStr(),
                item.getWinWeek() + "%");
        // Html.fromHtml renders any markup in the resource string as styled text.
        holder.rankTv.setText(Html.fromHtml(rankText));
        // 设置赔率
        holder.oddsTv.setText(item.getLastMatchOdds());
        // 设置近期战绩
        holder.winLostLl.setData(item.getTrend());
        // 价格
        if (TextUtils.equals("0", item.getPrice())) {
            holder.priceTv.setText("免费");
        } else {
            // Only the exact string "0" counts as free; any other price gets a V suffix, so "5"
            // shows as "5V".
            holder.priceTv.setText(String.format("%sV", item.getPrice()));
        }
        // 判断当前是否购买
        boolean isRead = item.isRead();
        // 购买后赔率
        holder.buyAfterOddsTv.setText(item.getTjDesc());
        // 阅读数
        int number = (int) NumberUtil.toDouble(item.getMatchRead());
        holder.readTv.setText(String.format(Locale.CHINESE, "%d+已阅", number));
        // A read count of 0 hides the label.
        holder.readTv.setVisibility(number == 0 ? View.GONE : View.VISIBLE);
        // 显示view
        holder.priceLl.setVisibility(isRead ? View.GONE : View.VISIBLE);
        holder.buyAfterOddsTv.setVisibility(isRead ? View.VISIBLE : View.GONE);
        // 显示等级
        loadImage(holder.gradeIv, item.getLevelImg());
        // 显示头像
        loadImage(holder.headIconIv, item.getImg());
        // The row listener is set on every bind, while the price listener is set once in the
        // holder's constructor.
        holder.rootRl.setOnClickListener(holder);
        // The entity, adapter and FragmentManager are refreshed on each bind, so clicks and the
        // purchase callback act on this item.
        holder.setEntity(item);
        holder.bindAdapter(adapter, fragmentManager);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // This is the only check that routes an item to this delegate.
        return item instanceof CattleManModel.DataEntity;
    }

    private void loadImage(ImageView imageView, String imgUrl) {
        ImageRequestManager.with(imageView.getContext()).load(imgUrl)
                .asBitmap()
                .placeholder(R.drawable.shape_solid_gray)
                .error(R.drawable.shape_solid_gray)
                .into(imageView);
    }

    /**
     * Holds the row's views and handles taps and purchase callbacks; each holder owns one
     * ProductPayHelper that is reused across binds.
     */
    static class GuessContentVH extends RecyclerView.ViewHolder implements View.OnClickListener, ProductPayHelper.PurchaseListener {
        @BindView(R.id.top_divider_line)
        View topDividerLine;
        @BindView(R.id.root_rl)
        RelativeLayout rootRl;
        @BindView(R.id.rank_tv)
        TextView rankTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.grade_iv)
        ImageView gradeIv;
        @BindView(R.id.head_icon_iv)
        CircularImageView headIconIv;
        @BindView(R.id.odds_tv)
        TextView oddsTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.win_lost_ll)
        WinLostView winLostLl;
        @BindView(R.id.bottom_divider_line)
        View bottomDividerLine;

        @BindView(R.id.read_tv)
        TextView readTv;
        @BindView(R.id.price_ll)
        LinearLayout priceLl;
        @BindView(R.id.buy_after_odds_tv)
        TextView buyAfterOddsTv;

        CattleManModel.DataEntity entity;

        private ProductPayHelper buyHelper;

        private RecyclerView.Adapter adapter;
        private FragmentManager fragmentManager;

        public GuessContentVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder registers itself as the purchase listener, so a successful purchase comes
            // back to onPurchased on this holder.
            buyHelper = new ProductPayHelper(itemView.getContext());
            buyHelper.setPurchaseListener(this);

            // Registered once here, unlike rootRl, which bindData sets on each bind.
            priceTv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap before any bind has no entity and is ignored.
            if (entity == null) {
                return;
            }
            int id = v.getId();
            // A price tap by the author opens the author's own page instead of buying. Otherwise
            // buyWithTicket gets the product id, or "2" when that id is empty, and the message id
            // as a string.
            if (id == R.id.price_tv) {
                if (TextUtils.equals(entity.getMemberId(), AppState.getCurrentUserId())) {
                    IntentUtils.openUserCenterOrOther(v.getContext(), true, entity.getMemberId());
                } else {
                    // 跳转购买
                    buyHelper.buyWithTicket(
                            entity.getNeedConfirm(),
                            TextUtils.isEmpty(entity.getProductId()) ? "2" : entity.getProductId(),
                            String.valueOf(entity.getMessageId()),
                            entity.getTjDesc(),
                            entity.getPrice(),
                            fragmentManager
                    );
                }
            } else if (id == R.id.root_rl) {
                // A row tap opens the author's page in own or other mode, with no statistics
                // event.
                openUserPage(v.getContext(), entity.getMemberId());

            }
        }

        public void setEntity(CattleManModel.DataEntity entity) {
            this.entity = entity;
        }

        @Override
        public void onPurchased(BstProductInfoItem item) {
            // 购买成功，修改状态
            if (adapter == null) {
                // Without a bound adapter the entity is left as it is.
                return;
            }
            // Marks the entity read before notifyItemChanged, so the rebind shows the purchased
            // state for this holder's adapter position.
            entity.setRead(true);
            adapter.notifyItemChanged(getAdapterPosition());
        }

        /**
         * Called from bindData on each bind, so the purchase flow uses the current adapter and
         * FragmentManager.
         */
        public void bindAdapter(RecyclerView.Adapter adapter, FragmentManager fragmentManager) {
            this.adapter = adapter;
            this.fragmentManager = fragmentManager;
        }

        private void openUserPage(Context context, String memberId) {
            // TextUtils.equals is null-safe, so two null ids also count as own.
            boolean own = TextUtils.equals(memberId, AppState.getCurrentUserId());
            IntentUtils.openUserCenterOrOther(context, own, memberId);
        }

    }
}
