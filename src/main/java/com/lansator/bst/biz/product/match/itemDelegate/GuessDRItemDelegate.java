/*
 * Binds DataEntity items into rows showing a name, rank text, odds, win/loss trend, price or
 * post-purchase tip, read count and two images. Each GuessContentVH keeps the entity, adapter and
 * FragmentManager from its last bind. Tapping the price opens the user's own page or starts a
 * purchase through ProductPayHelper, and tapping the row opens the member page. A completed
 * purchase marks the entity read and asks the adapter to rebind that row, which swaps the price
 * block for the tip text.
 */
package com.lansator.bst.biz.product.match.itemDelegate;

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

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.CircularImageView;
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

public class GuessDRItemDelegate extends ItemViewDelegate {
    private Context context;
    private FragmentManager fragmentManager;
    /**
     * Free-state flag given to every view holder this delegate creates and sent along with
     * purchases. The two-argument constructor leaves it at 0.
     */
    int freeState;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createContentHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List datas, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
        // The cast relies on isForViewType sending only DataEntity items to this delegate.
        CattleManModel.DataEntity v = (CattleManModel.DataEntity) item;
        bindContent(datas, v, adapter, (GuessContentVH) viewHolder, position);
    }

    public GuessDRItemDelegate(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }
    public GuessDRItemDelegate(Context context, int freeState,FragmentManager fragmentManager) {
        this.context = context;
        this.freeState = freeState;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Each holder gets the delegate's freeState when it is created and keeps that value for its
     * whole life.
     */
    public GuessContentVH createContentHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_ball_king_guess_content, parent, false);

        return new GuessContentVH(v, freeState);
    }

    public void bindContent(List<?> datas, CattleManModel.DataEntity item, RecyclerView.Adapter adapter, GuessContentVH viewHolder, int position) {
        viewHolder.nameTv.setText(item.getName());

        // The rank resource is filled with the week rank, the month rank and the win rate followed
        // by "%". The result is then parsed as HTML, so markup in the resource styles the text.
        String rankStr = context.getString(R.string.ball_king_detail_rank, item.getWeekRankStr(), item.getMonthRankStr(), item.getWinWeek() + "%");
        viewHolder.rankTv.setText(Html.fromHtml(rankStr));

        viewHolder.oddsTv.setText(item.getLastMatchOdds());
        viewHolder.winLostLl.setData(item.getTrend());

        // Adds a trailing V to the price; for example, a price of 10 shows "10V".
        viewHolder.priceTv.setText(String.format("%sV", item.getPrice()));

        boolean isRead = item.isRead();

        viewHolder.buyAfterOddsTv.setText(item.getTjDesc());

        // The read count is parsed from a string field. For example, "35" shows "35+已阅", and a
        // count of 0 hides the label.
        int count = NumberUtil.parseNumber(item.getMatchRead());
        viewHolder.readTv.setText(String.format(Locale.CHINESE, "%d+已阅", count));

        viewHolder.readTv.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        // Unread entries show the price block. Read entries hide it and show the tjDesc text
        // instead; onPurchased sets read and triggers this rebind.
        viewHolder.priceLl.setVisibility(isRead ? View.GONE : View.VISIBLE);
        viewHolder.buyAfterOddsTv.setVisibility(isRead ? View.VISIBLE : View.GONE);

        loadImage(viewHolder.gradeIv, item.getLevelImg());
        loadImage(viewHolder.headIconIv, item.getImg());
        // The holder itself handles row clicks, while the price listener was set once in the
        // holder's constructor.
        viewHolder.rootRl.setOnClickListener(viewHolder);

        // Entity, adapter and FragmentManager are stored again on every bind because a recycled
        // holder can show a different item.
        viewHolder.setEntity(item);

        viewHolder.setAdapterAndFragmentManager(adapter, fragmentManager);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof CattleManModel.DataEntity;
    }

    /**
     * Row view holder that also acts as the click listener and the purchase listener for whichever
     * entity it last bound.
     */
    static class GuessContentVH extends RecyclerView.ViewHolder implements View.OnClickListener, ProductPayHelper.PurchaseListener {
        @BindView(R.id.head_icon_iv)
        CircularImageView headIconIv;
        @BindView(R.id.grade_iv)
        ImageView gradeIv;
        @BindView(R.id.root_rl)
        RelativeLayout rootRl;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.rank_tv)
        TextView rankTv;
        @BindView(R.id.odds_tv)
        TextView oddsTv;
        @BindView(R.id.price_ll)
        LinearLayout priceLl;


        @BindView(R.id.read_tv)
        TextView readTv;
        @BindView(R.id.buy_after_odds_tv)
        TextView buyAfterOddsTv;

        @BindView(R.id.winLostLL)
        WinLostView winLostLl;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.desc_tv)
        TextView descTv;

        /**
         * One pay helper per holder, created in the constructor with this holder as its purchase
         * listener.
         */
        private ProductPayHelper actionHelper;


        CattleManModel.DataEntity entity;
        private FragmentManager fragmentManager;

        private RecyclerView.Adapter adapter;
        int freeState;

        public GuessContentVH(View itemView, int freeState) {
            super(itemView);
            this.freeState = freeState;
            ButterKnife.bind(this, itemView);
            actionHelper = new ProductPayHelper(itemView.getContext());
            actionHelper.setPurchaseListener(this);
            priceTv.setOnClickListener(this);


        }



        @Override
        public void onClick(View v) {

            // Clicks that arrive before the first bind are ignored.
            if (entity == null) {
                return;
            }

            int id = v.getId();
            // On the current user's own entry, a price tap opens their user center. Any other
            // entry starts a purchase with freeState, the confirmation flag, the productId (or "2"
            // when it is empty), the message id, tjDesc and price.
            if (id == R.id.price_tv) {
                if (TextUtils.equals(entity.getMemberId(), AppState.getCurrentUserId())) {
                    IntentUtils.openUserCenterOrOther(v.getContext(), true, entity.getMemberId());
                } else {
                    // 购买
                    actionHelper
                            .setFree(freeState)
                            .buyWithTicket(entity.getNeedConfirm(),
                            TextUtils.isEmpty(entity.getProductId()) ? "2" : entity.getProductId(),
                            String.valueOf(entity.getMessageId()),entity.getTjDesc(),entity.getPrice(),
                            fragmentManager);
                }
            }else if(id==R.id.root_rl){
                // The second argument passed on tells whether memId belongs to the current user.
                openMemberPage(v.getContext(),entity.getMemberId());
            }
        }


        public void setEntity(CattleManModel.DataEntity entity) {
            this.entity = entity;
        }

        @Override
        public void onPurchased(BstProductInfoItem productInfoItem) {
            // The adapter is set only by bindContent, so a purchase reported before any bind is
            // ignored.
            if (adapter == null) {
                return;
            }
            // Marking the entity read and notifying this position makes bindContent run again,
            // which switches the row to the tip text.
            entity.setRead(true);
            adapter.notifyItemChanged(getAdapterPosition());
        }

        public void setAdapterAndFragmentManager(RecyclerView.Adapter adapter, FragmentManager fragmentManager) {
            this.adapter = adapter;
            this.fragmentManager = fragmentManager;
        }



        private void openMemberPage(Context context,String memId) {
            IntentUtils.openUserCenterOrOther(context, TextUtils.equals(memId, AppState.getCurrentUserId()), memId);

        }

    }


    /**
     * Loads the URL as a bitmap and shows a gray shape while loading and if loading fails.
     */
    private void loadImage(ImageView imgView, String url) {

        Glide.with(imgView.getContext())
                 .load(url).asBitmap()
                .placeholder(R.drawable.shape_solid_gray)
                .error(R.drawable.shape_solid_gray)
                .into(imgView);


    }
}
