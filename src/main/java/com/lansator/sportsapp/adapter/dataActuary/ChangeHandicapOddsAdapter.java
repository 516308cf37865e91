/*
 * Shows one card per match DataBean. Each card holds league, teams, scores and four HaBean rows of
 * odds, plus a nested horizontal list of PanListBean entries drawn by
 * ChangeHandicapOddsItemAdapter. The adapter is its own item-click listener. A tap on the title
 * opens MatchInfoActivity. A tap on the switch shows a loading dialog, records the tapped position
 * and bean, and asks BallKingDataLoader to set push to the opposite of the bean's current flag.
 * onResult closes the dialog and updates the recorded bean. On failure, it rebinds only the switch
 * through the payload overload of bindViewHolder.
 */
package com.lansator.sportsapp.adapter.dataActuary;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.ielse.view.SwitchView;

import com.aspsine.irecyclerview.IViewHolder;
import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;
import com.lansator.sportsapp.core.ApiCallbacks;
import com.lansator.sportsapp.account.BallKingDataLoader;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapOdds;
import com.lansator.sportsapp.util.MessageUtils;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;

import java.util.List;

/**
 * Acts as its own click handler and as the callback for the push request, so onItemClick and
 * onResult share the selectedPosition and selectedBean fields.
 */
public class ChangeHandicapOddsAdapter extends BaseRecyclerAdapter<ChangeHandicapOddsAdapter.HandicapVH, ChangeHandicapOdds.DataBeanX.DataBean>
        implements BaseRecyclerAdapter.OnItemClickListener<ChangeHandicapOddsAdapter.HandicapVH, ChangeHandicapOdds.DataBeanX.DataBean>,
        ApiCallbacks.CompareResultListener {

    /**
     * The fragment manager is kept only to show the loading dialog; one dialog instance is reused
     * for every push request.
     */
    private FragmentManager fragmentManager;
    private BallKingDataLoader pushPresenter;
    private LoadingDialog2 loadingDialog;

    public ChangeHandicapOddsAdapter(FragmentManager fragmentManager, Context context) {
        super(context);
        this.fragmentManager = fragmentManager;
        pushPresenter = new BallKingDataLoader();
        loadingDialog = new LoadingDialog2();
        // Registering this adapter routes clicks on views that get the listener in bindViewHolder
        // to onItemClick.
        setListener(this);
    }

    @Override
    public HandicapVH inflateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_change_handicap_odds_handicap, parent, false);
        return new HandicapVH(view);
    }

    @Override
    public void bindViewHolder(HandicapVH holder, int position, View.OnClickListener listener) {
        // Uses the raw position: the gap view is hidden only on the last card, e.g. position 4 of
        // 5 items.
        holder.spaceView.setVisibility(position == getItems().size() - 1 ? View.GONE : View.VISIBLE);
        ChangeHandicapOdds.DataBeanX.DataBean item = getItem(position);
        // The title and the switch are the two clickable views; onItemClick tells them apart by
        // view id.
        holder.titleRl.setOnClickListener(listener);
        if (item != null) {
            // Color.parseColor throws on a string it cannot read. The caught exception leaves
            // whatever colours the divider and league text already had.
            try {
                holder.leftDivider.setBackgroundColor(Color.parseColor(item.getFstyle()));
                holder.leagueTv.setTextColor(Color.parseColor(item.getFstyle()));
            } catch (Exception e) {

            }
            // The card's pan list replaces the nested adapter's items on every bind.
            holder.setPanList(item.getPanList());
            // The switch shows the bean's stored push flag, so onResult only has to update the
            // bean and rebind.
            holder.switchView.setOpened(item.isHasPush());
            holder.startTimeTv.setText(item.getFstartdateStr());
            holder.leagueTv.setText(item.getFleaguename());
            holder.homeTeamNameTv.setText(item.getFteamhname());
            holder.awayTeamNameTv.setText(item.getFteamaname());
            // Any status other than the exact string "未" shows the score as home-away, e.g. "2"
            // and "1" give "2-1". That exact status shows "VS".
            boolean notStart = !TextUtils.equals("未", item.getStatus());
            holder.titleScoreTv.setText(notStart ? String.format("%s-%s", item.getHscore(), item.getAscore()) : "VS");
            holder.hScoreTv.setText(item.getHscore());
            holder.aScoreTv.setText(item.getAscore());
            // The four HaBean blocks are filled the same way, and each writes its own three cells.
            ChangeHandicapOdds.DataBeanX.DataBean.HaBean hMax = item.gethMax();
            // A null bean clears its three cells.
            if (hMax != null) {
                holder.hmaxHpTv.setText(hMax.getHp());
                holder.hmaxCpTv.setText(hMax.getCp());
                holder.hmaxApTv.setText(hMax.getAp());
            } else {
                holder.hmaxHpTv.setText("");
                holder.hmaxCpTv.setText("");
                holder.hmaxApTv.setText("");
            }
            ChangeHandicapOdds.DataBeanX.DataBean.HaBean hMin = item.gethMin();
            if (hMin != null) {
                holder.hminHpTv.setText(hMin.getHp());
                holder.hminCpTv.setText(hMin.getCp());
                holder.hminApTv.setText(hMin.getAp());
            } else {
                holder.hminHpTv.setText("");
                holder.hminCpTv.setText("");
                holder.hminApTv.setText("");
            }
            ChangeHandicapOdds.DataBeanX.DataBean.HaBean aMax = item.getaMax();
            if (aMax != null) {
                holder.amaxHpTv.setText(aMax.getHp());
                holder.amaxCpTv.setText(aMax.getCp());
                holder.amaxApTv.setText(aMax.getAp());
            } else {
                holder.amaxHpTv.setText("");
                holder.amaxCpTv.setText("");
                holder.amaxApTv.setText("");
            }
            ChangeHandicapOdds.DataBeanX.DataBean.HaBean aMin = item.getaMin();
            if (aMin != null) {
                holder.aminHpTv.setText(aMin.getHp());
                holder.aminCpTv.setText(aMin.getCp());
                holder.aminApTv.setText(aMin.getAp());
            } else {
                holder.aminHpTv.setText("");
                holder.aminCpTv.setText("");
                holder.aminApTv.setText("");
            }
        }
        // The switch listener is set even when the item is null, so a click can still reach
        // onItemClick, which checks for null itself.
        holder.switchView.setOnClickListener(listener);
    }

    /**
     * With no payloads this does a full bind. Otherwise only the first payload is read, and only a
     * DataBean payload changes anything: it re-applies that bean's push flag to the switch.
     */
    @Override
    public void bindViewHolder(HandicapVH holder, int position, View.OnClickListener listener, List<Object> payloads) {
        if (payloads == null || payloads.isEmpty()) {
            bindViewHolder(holder, position, listener);
            return;
        }
        Object o = payloads.get(0);
        if (o != null && o instanceof ChangeHandicapOdds.DataBeanX.DataBean) {
            ChangeHandicapOdds.DataBeanX.DataBean dataBean = (ChangeHandicapOdds.DataBeanX.DataBean) o;
            holder.switchView.setOpened(dataBean.isHasPush());
        }
    }

    /**
     * Both branches look up the item by getIAdapterPosition. A null item, or a click on any other
     * view id, does nothing.
     */
    @Override
    public void onItemClick(View itemView, HandicapVH viewHolder, BaseRecyclerAdapter<HandicapVH, ChangeHandicapOdds.DataBeanX.DataBean> adapter) {
        int id = itemView.getId();
        if (id == R.id.switch_view) {
            ChangeHandicapOdds.DataBeanX.DataBean item = getItem(viewHolder.getIAdapterPosition());
            if (item != null) {
                // The dialog opens before the request starts, and onResult closes it.
                loadingDialog.show(fragmentManager, null);
                // Only the most recent tap is remembered; a second tap before onResult arrives
                // overwrites the position and bean.
                selectedPosition = viewHolder.getIAdapterPosition();
                selectedBean = item;
                // Requests the opposite of the current push flag and passes this adapter as the
                // listener, so onResult receives the outcome.
                pushPresenter.setPush(getContext(), "setPush", !item.isHasPush(), item.getFmatchrid(), this);
            }
        } else if (id == R.id.title_rl) {
            ChangeHandicapOdds.DataBeanX.DataBean item = getItem(viewHolder.getIAdapterPosition());
            if (item != null) {
                // The match id is turned into a String by concatenating it with "".
                Intent intent = MatchInfoActivity.createIntent(getContext(), item.getFmatchrid() + "");
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the adapter's context
                // is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }
        }
    }

    /**
     * Every bound id must exist in item_change_handicap_odds_handicap. hTimeTv and aTimeTv are
     * bound but not set in this class.
     */
    static class HandicapVH extends IViewHolder {
        @BindView(R.id.leftDivider)
        View leftDivider;
        @BindView(R.id.league_tv)
        TextView leagueTv;
        @BindView(R.id.switch_view)
        SwitchView switchView;
        @BindView(R.id.start_time_tv)
        TextView startTimeTv;
        @BindView(R.id.home_team_name_tv)
        TextView homeTeamNameTv;
        @BindView(R.id.away_team_name_tv)
        TextView awayTeamNameTv;
        @BindView(R.id.title_score_tv)
        TextView titleScoreTv;
        @BindView(R.id.h_score_tv)
        TextView hScoreTv;
        @BindView(R.id.a_score_tv)
        TextView aScoreTv;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        @BindView(R.id.space_view)
        View spaceView;
        @BindView(R.id.title_rl)
        RelativeLayout titleRl;
        @BindView(R.id.hmin_hp_tv)
        TextView hminHpTv;
        @BindView(R.id.hmin_ap_tv)
        TextView hminApTv;
        @BindView(R.id.hminCpTv)
        TextView hminCpTv;
        @BindView(R.id.hmax_hp_tv)
        TextView hmaxHpTv;
        @BindView(R.id.hmax_ap_tv)
        TextView hmaxApTv;
        @BindView(R.id.hmaxCpTv)
        TextView hmaxCpTv;
        @BindView(R.id.h_time_tv)
        TextView hTimeTv;
        @BindView(R.id.amax_hp_tv)
        TextView amaxHpTv;
        @BindView(R.id.amax_ap_tv)
        TextView amaxApTv;
        @BindView(R.id.amaxCpTv)
        TextView amaxCpTv;
        @BindView(R.id.amin_hp_tv)
        TextView aminHpTv;
        @BindView(R.id.amin_ap_tv)
        TextView aminApTv;
        @BindView(R.id.aminCpTv)
        TextView aminCpTv;
        @BindView(R.id.a_time_tv)
        TextView aTimeTv;
        private ChangeHandicapOddsItemAdapter itemAdapter;

        HandicapVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Nested scrolling is off so the horizontal pan list does not scroll along with the
            // outer list.
            recyclerView.setNestedScrollingEnabled(false);
            itemAdapter = new ChangeHandicapOddsItemAdapter(itemView.getContext());
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(itemAdapter);
        }

        /**
         * Passes the list to the holder's own item adapter; the null check only fails if the
         * constructor did not finish.
         */
        public void setPanList(List<ChangeHandicapOdds.DataBeanX.DataBean.PanListBean> list) {
            if (itemAdapter != null) {
                itemAdapter.setItems(list);
            }
        }
    }

    /**
     * These fields are written by onItemClick and read by onResult, which carry the state of the
     * pending push request between the two.
     */
    private int selectedPosition;
    private ChangeHandicapOdds.DataBeanX.DataBean selectedBean;

    /**
     * Receives the result of the push request, where code 200 counts as success.
     */
    @Override
    public void onResult(int code, @Nullable ABaseModel model) {
        // Returns before anything else if the context is gone, so the dialog stays open and the
        // bean is not updated in that case.
        if (getContext() == null) {
            return;
        }
        loadingDialog.dismiss();
        // Only failures show a toast, using the text MessageUtils.getResultMessage returns for the
        // model and the two given strings.
        if (code != 200) {
            String resultMessage = MessageUtils.getResultMessage(model, "设置成功", "设置失败");
            ToastUtil.getInstance(getContext()).show(resultMessage);
        }
        if (selectedBean != null) {
            // This parses as (code == 200) != isHasPush(). Success flips the flag: false with 200
            // becomes true. Failure keeps it: false with 500 stays false.
            selectedBean.setHasPush(code == 200 != selectedBean.isHasPush());
            // Only a failure rebinds the row, passing the bean as payload so just the switch is
            // reset to the stored flag.
            if (code != 200) {
                notifyItemChanged(selectedPosition, selectedBean);
            }
        }


    }
}
