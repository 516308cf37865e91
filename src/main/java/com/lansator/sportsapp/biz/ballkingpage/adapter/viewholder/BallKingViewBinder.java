/*
 * Fills one row that shows up to three top players side by side, each slot with an avatar, a count
 * badge, a name and a label. The holder gathers the views of the three slots into parallel arrays
 * so the binder can fill slot i from list entry i with one loop. Slots beyond the end of the list
 * are made INVISIBLE, so the row keeps its width. The holder also keeps the bound list; on a tap
 * it maps the tapped slot's view id back to a list index, logs a statistics event and opens that
 * player's page.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.image.loader.ImageRequestManager;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.base.ItemBinder;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.model.ballKing.BallKingHome;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;

/**
 * <pre>
 *     desc   : 球王争霸主ViewHolder
 * </pre>
 */
public class BallKingViewBinder extends ItemBinder {
    private Context context;

    public BallKingViewBinder(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public BallKingVH createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewRoot) {
        View itemView = inflater.inflate(R.layout.item_ball_king, viewRoot, false);
        return new BallKingVH(itemView);
    }

    @Override
    public void bind(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The unchecked casts require a BallKingVH and a BallKingHome.TopPlayerList.
        bindData((BallKingVH) holder, (BallKingHome.TopPlayerList) item);
    }

    public void bindData(@NonNull BallKingVH holder, @NonNull BallKingHome.TopPlayerList item) {
        List<BallKingHome.DataBean.TopPlayerBean> list = item.getList();
        // Returns before setPlayerList, so the slot views and the list used for clicks stay as the
        // previous bind left them.
        if (null == list || list.isEmpty()) {
            return;
        }
        // The slot count comes from the array length (3), so a longer list shows only its first
        // three players; with 5 players, slots 0 to 2 are filled and the loop breaks at i = 3.
        int showMaxPlayer = holder.redDotTvs.length;
        // Stored before the loop so onClick resolves taps against the list shown here.
        holder.setPlayerList(item);
        int i = 0;
        for (BallKingHome.DataBean.TopPlayerBean player : list) {
            if (i >= showMaxPlayer) {
                break;
            }
            holder.redDotTvs[i].setText(player.getTjCount());
            holder.redDotTvs[i].setVisibility(NumberUtil.toDouble(player.getTjCount()) == 0 ? View.GONE : View.VISIBLE);
            holder.nameTvs[i].setText(player.getName());
            holder.descTvs[i].setText(player.getTopName());
            // One listener serves all three slots; onClick tells them apart by the root layout's
            // view id.
            holder.rootLayouts[i].setOnClickListener(holder);
            // 显示
            holder.rootLayouts[i].setVisibility(View.VISIBLE);
            ImageRequestManager.with(context).load(player.getImg())
                    .asBitmap()
                    .placeholder(R.drawable.shape_solid_gray)
                    .error(R.drawable.shape_solid_gray)
                    .into(holder.imgIvs[i]);

            // After the loop, i equals min(list size, 3), the number of slots that were filled.
            i++;
        }
        // The leftover slots become INVISIBLE, not GONE, so they still take up their space; with 2
        // players, i starts at 2 and only slot 2 is hidden.
        for (; i<showMaxPlayer; i++) {
            holder.rootLayouts[i].setVisibility(View.INVISIBLE);
        }
    }

    static class BallKingVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.img_iv1)
        CircularImageView imgIv1;
        @BindView(R.id.red_dot_tv1)
        TextView redDotTv1;
        @BindView(R.id.name_tv1)
        TextView nameTv1;
        @BindView(R.id.desc_tv1)
        TextView descTv1;
        @BindView(R.id.root_rl1)
        RelativeLayout itemView1;

        @BindView(R.id.img_iv2)
        CircularImageView imgIv2;
        @BindView(R.id.red_dot_tv2)
        TextView redDotTv2;
        @BindView(R.id.name_tv2)
        TextView nameTv2;
        @BindView(R.id.desc_tv2)
        TextView descTv2;
        @BindView(R.id.root_rl2)
        RelativeLayout itemView2;

        @BindView(R.id.img_iv3)
        CircularImageView imgIv3;
        @BindView(R.id.red_dot_tv3)
        TextView redDotTv3;
        @BindView(R.id.name_tv3)
        TextView nameTv3;
        @BindView(R.id.desc_tv3)
        TextView descTv3;
        @BindView(R.id.root_rl3)
        RelativeLayout itemView3;

        /**
         * Parallel arrays indexed by slot (0 to 2), built in the constructor from the injected
         * fields.
         */
        ImageView[] imgIvs;
        TextView[] redDotTvs;
        TextView[] nameTvs;
        TextView[] descTvs;
        RelativeLayout[] rootLayouts;

        private Context context;

        /**
         * The list from the last bind that got past the empty check; onClick reads it.
         */
        private BallKingHome.TopPlayerList playerList;

        public BallKingVH(View itemView) {
            super(itemView);
            context = itemView.getContext();
            // Must run before the arrays are built, because the arrays copy the field references
            // as they stand at that moment.
            ButterKnife.bind(this, itemView);

            imgIvs = new ImageView[]{imgIv1, imgIv2, imgIv3, };
            redDotTvs = new TextView[]{redDotTv1, redDotTv2, redDotTv3, };
            nameTvs = new TextView[]{nameTv1, nameTv2, nameTv3, };
            descTvs = new TextView[]{descTv1, descTv2, descTv3, };
            rootLayouts = new RelativeLayout[] {
                    itemView1, itemView2, itemView3,
            };
        }

        @Override
        public void onClick(View v) {
            // No bind has stored a list yet, so there is nothing to open.
            if (playerList == null) {
                return;
            }
            // bindData stores a list only when it is non-null and non-empty, so size() is called
            // on the list that was shown.
            List<BallKingHome.DataBean.TopPlayerBean> list = playerList.getList();
            // Each size check stops a tap on a slot with no player; with 2 players, a tap on
            // root_rl3 fails size > 2 and opens nothing.
            int size = list.size();
            BallKingHome.DataBean.TopPlayerBean playerBean = null;
            int id = v.getId();
            if (id == R.id.root_rl1) {
                if (size > 0) {
                    playerBean = list.get(0);
                }
            } else if (id == R.id.root_rl2) {
                if (size > 1) {
                    playerBean = list.get(1);
                }
            } else if (id == R.id.root_rl3) {
                if (size > 2) {
                    playerBean = list.get(2);
                }
            }
            if (playerBean != null) {
                openUserPage(context, playerBean.getMemberId());
            }
        }

        public void setPlayerList(BallKingHome.TopPlayerList playerList) {
            this.playerList = playerList;
        }

        private void openUserPage(Context context, String memberId) {
            // Logs the event first, then opens the user center in own mode when the id matches the
            // signed-in user.
            StatisticsManager.recordDefault(context, "50007", "球王争霸-点击推荐用户");
            IntentUtils.openUserCenterOrOther(context, TextUtils.equals(memberId, AppState.getCurrentUserId()), memberId);
        }
    }
}
