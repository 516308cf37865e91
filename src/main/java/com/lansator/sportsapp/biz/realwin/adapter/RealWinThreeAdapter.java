/*
 * Shows a mixed list in one RecyclerView, choosing the row kind from each item's runtime type. A
 * GradeEntity gives a grade summary row, a String gives a title row, and a WinCurMessagesEntity
 * gives a locked row when its status is 0 or a full message row otherwise. getItemViewType picks
 * the type, onCreateViewHolder inflates the matching layout and holder, and bindViewHolder fills
 * it from the same item. The adapter registers itself as its own click listener, and
 * onItemChildClick handles the look button of a locked row by setting that item's status to 2 and
 * rebinding it, which turns it into a full message row.
 */
package com.lansator.sportsapp.biz.realwin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IViewHolder;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;
import com.lansator.sportsapp.model.recommend.GradeEntity;
import com.lansator.sportsapp.model.recommend.WinCurMessagesEntity;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.widget.FinancialMenuCircleText;

import java.util.List;

public class RealWinThreeAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, Object> implements BaseRecyclerAdapter.ItemClickListener<RecyclerView.ViewHolder, Object> {

    /**
     * View type codes returned by getItemViewType; -1 stands for a null or unrecognised item.
     */
    private static final int TYPE_GRADE = 1;
    private static final int TYPE_WIN_MESSAGE = 2;
    private static final int TYPE_TITLE = 3;
    private static final int TYPE_NOT_BUY = 4;

    /**
     * Maps the grade's complete value to a drawable: 1 gives done_icon, while 0 maps to resource
     * 0, which leaves the ImageView with no image.
     */
    private SparseIntArray completeIcons;
    /**
     * Maps getResult2() codes 1 to 5 to the win, winpart, lost, lostpart and flat icons; 0 and any
     * unmapped code resolve to 0, which clears the icon.
     */
    private SparseIntArray winIcons;

    public RealWinThreeAdapter(Context context) {
        super(context);
        // Registering itself sends the base class's item-child clicks back to onItemChildClick
        // below.
        setItemClickListener(this);

        completeIcons = new SparseIntArray();
        completeIcons.put(0, 0);
        completeIcons.put(1, R.drawable.done_icon);

        winIcons = new SparseIntArray();
        winIcons.put(0, 0);
        winIcons.put(1, R.drawable.icon_referral_win);
        winIcons.put(2, R.drawable.icon_referral_winpart);
        winIcons.put(3, R.drawable.icon_referral_lost);
        winIcons.put(4, R.drawable.icon_referral_lostpart);
        winIcons.put(5, R.drawable.icon_referral_flat);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        switch (viewType) {
            case TYPE_GRADE:
                view = inflater.inflate(R.layout.real_win_three_progress_item, parent, false);
                viewHolder = new GradeVH(view);
                break;
            case TYPE_WIN_MESSAGE:
                view = inflater.inflate(R.layout.item_financial_menu_recommend, parent, false);
                viewHolder = new WinMessageVH(view);
                break;
            case TYPE_TITLE:
                view = inflater.inflate(R.layout.real_win_three_title_item, parent, false);
                viewHolder = new TitleVH(view);
                break;
            case TYPE_NOT_BUY:
                view = inflater.inflate(R.layout.item_real_win_look, parent, false);
                viewHolder = new NotBuyVH(view);
                break;
            // An unknown view type, including the -1 given for null items, yields a null holder.
            default:
                viewHolder = null;
                break;
        }
        return viewHolder;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, View.OnClickListener listener) {
        // Each branch casts getItem(position) to the type getItemViewType matched for this holder
        // class, so the item list and view types must stay in step.
        if (holder != null && holder instanceof GradeVH) {
            GradeEntity entity = (GradeEntity) getItem(position);
            GradeVH o = (GradeVH) holder;
            o.successCountTv.setText(entity.getWin());
            o.failureCountTv.setText(entity.getLose());
            o.realSuccessTv.setText(entity.getJing());
            // The complete value is normalised by NumberUtil.toIntString and parsed before the
            // lookup; e.g. 1 gives done_icon, and any value other than 0 or 1 falls back to 0,
            // clearing the image.
            int resId = completeIcons.get(Integer.parseInt(NumberUtil.toIntString(entity.getComplete())), 0);
            o.completeIv.setImageResource(resId);
        } else if (holder != null && holder instanceof WinMessageVH) {

            WinCurMessagesEntity entity = (WinCurMessagesEntity) getItem(position);
            WinMessageVH o = (WinMessageVH) holder;
            o.productNameTv.setText(entity.getProductName());
            o.titleTv.setText(entity.getMatch());
            o.timeTv.setText(entity.getMatchTimeShort());
            o.recommendTv.setText(entity.getTjInfo());
            o.analysisTv.setText(entity.getContent());
            int resId = winIcons.get(entity.getResult2(), 0);
            o.ivWin.setImageResource(resId);
        } else if (holder != null && holder instanceof TitleVH) {
            String date = (String) getItem(position);
            TitleVH o = (TitleVH) holder;
            o.titleTv.setText(date);
        } else if (holder != null && holder instanceof NotBuyVH) {
            WinCurMessagesEntity entity = (WinCurMessagesEntity) getItem(position);
            NotBuyVH o = (NotBuyVH) holder;
            String startTime;
            List<WinCurMessagesEntity.MatchListEntity> matchList = entity.getMatchList();
            // The start time comes from the first match in the match list, falling back to the
            // entity's short match time when that list is null or empty.
            if (matchList != null && !matchList.isEmpty()) {
                WinCurMessagesEntity.MatchListEntity matchListEntity = matchList.get(0);
                startTime = matchListEntity.getStartTime();
            } else {
                startTime = entity.getMatchTimeShort();
            }
            o.productNameTv.setText(entity.getProductName());
            // The start time is shown after a fixed kickoff label.
            o.matchTimeTv.setText(String.format("开赛:%s", startTime));
            o.timesTv.setText(entity.getMatch());
            // The look button gets the listener handed in by the base class; that click is what
            // reaches onItemChildClick.
            o.lookTv.setOnClickListener(listener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object o = getItem(position);
        if (o == null) return -1;
        if (o instanceof GradeEntity) {
            return TYPE_GRADE;
        } else if (o instanceof WinCurMessagesEntity) {
            // Status 0 marks a message not yet opened and gets the locked row; every other status,
            // including the 2 set on click, gets the full message row.
            if (((WinCurMessagesEntity) o).getStatus() == 0) {
                return TYPE_NOT_BUY;
            }
            return TYPE_WIN_MESSAGE;
        } else if (o instanceof String) {
            return TYPE_TITLE;
        }
        return -1;
    }

    @Override
    public void onItemChildClick(View view, RecyclerView.ViewHolder holder, BaseRecyclerAdapter<RecyclerView.ViewHolder, Object> adapter) {
        int id = view.getId();
        // Only look_tv clicks coming from a locked row are acted on; other clicks are ignored.
        if (id == R.id.look_tv && holder instanceof NotBuyVH) {
            // The position is read from the holder at click time, so it reflects any shifts since
            // the row was bound.
            int position = ((NotBuyVH) holder).getIAdapterPosition();
            //更新点击状态
            ((WinCurMessagesEntity) getItem(position)).setStatus(2);
            // With status now 2, getItemViewType returns TYPE_WIN_MESSAGE for this position, so
            // the rebind recreates the row with the message layout.
            notifyItemChanged(position);
        }
    }

    /**
     * Holder for the grade row; its three circle texts receive the win, lose and jing values of a
     * GradeEntity.
     */
    public static class GradeVH extends IViewHolder {
        @BindView(R.id.success_count_tv)
        FinancialMenuCircleText successCountTv;
        @BindView(R.id.failure_count_tv)
        FinancialMenuCircleText failureCountTv;
        @BindView(R.id.real_success_tv)
        FinancialMenuCircleText realSuccessTv;
        @BindView(R.id.complete_iv)
        ImageView completeIv;
        @BindView(R.id.times_tv)
        TextView timesTv;


        public GradeVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class WinMessageVH extends IViewHolder {
        @BindView(R.id.iv_win)
        ImageView ivWin;
        @BindView(R.id.product_name_tv)
        TextView productNameTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.recommend_tv)
        TextView recommendTv;
        @BindView(R.id.analysis_tv)
        TextView analysisTv;


        public WinMessageVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class TitleVH extends IViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;

        public TitleVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holder for the locked row, whose look_tv button carries the click listener.
     */
    static class NotBuyVH extends IViewHolder {
        @BindView(R.id.product_name_tv)
        TextView productNameTv;
        @BindView(R.id.match_time_tv)
        TextView matchTimeTv;
        @BindView(R.id.times_tv)
        TextView timesTv;
        @BindView(R.id.look_tv)
        TextView lookTv;


        public NotBuyVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
