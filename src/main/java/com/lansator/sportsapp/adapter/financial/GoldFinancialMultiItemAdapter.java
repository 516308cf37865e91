/*
 * Renders a mixed list of plain objects as one RecyclerView: a product header, section titles,
 * bought and not-bought return records, scheme list headers with a win or fail icon, match rows,
 * spacers and a lottery entry. getItemViewType picks a view type from each item's runtime class,
 * onCreateViewHolder inflates the matching layout, and bindViewHolder fills it and attaches the
 * shared click listener to clickable children. Child clicks are dispatched by view id in
 * onItemChildClick, which opens pages or starts follow and SMS-receive requests through PayHelper
 * behind a loading dialog. The result callbacks update the header bean at position 0 and rebind it
 * with a payload, so only its follow and SMS views change. pendingBean carries the header across
 * the bind-mobile dialog when the user has no mobile number.
 */
package com.lansator.sportsapp.adapter.financial;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.account.ApiCallbacks;
import com.lansator.sportsapp.account.PayHelper;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.biz.image.ImageRequest;
import com.lansator.sportsapp.biz.usercenter.BindMobileDialog;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.holder.BlankViewHolder;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.financial.GoldFinancial;
import com.lansator.sportsapp.model.product.ProductGroupModel;
import com.lansator.sportsapp.util.MessageUtils;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.RoundProgressBar;

import java.util.List;

public class GoldFinancialMultiItemAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, Object> implements BaseRecyclerAdapter.ItemClickListener<RecyclerView.ViewHolder, Object>, BindMobileDialog.BindSuccessListener, ApiCallbacks.FinancialInfoCallback, ApiCallbacks.OnAttentionResultListener {
    private static final String TAG = "GoldFinancialMultiItemAdapter";

    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder; each value
     * selects one layout and holder, and any other value (such as -1) yields a blank holder.
     */
    private static final int VIEW_TYPE_HEADER = 1;
    private static final int VIEW_TYPE_TITLE = 2;
    private static final int VIEW_TYPE_BUY = 3;
    private static final int VIEW_TYPE_NOT_BUY = 4;
    private static final int VIEW_TYPE_LIST_HEADER = 5;
    private static final int VIEW_TYPE_MATCH = 6;
    private static final int VIEW_TYPE_SPACE = 7;//间隔
    public static final int TYPE_LOTTERY = 8;//彩票
    /**
     * These public constants hold the same values as VIEW_TYPE_HEADER and VIEW_TYPE_TITLE, 1 and
     * 2.
     */
    public static final int TYPE_PRODUCT_HEADER = 1;
    public static final int TYPE_TITLE = 2;
    private PayHelper api;
    private LoadingDialog2 loadingDialog;
    /**
     * Header bean saved when the SMS-receive row is tapped, so onBindSuccess can submit it after
     * the bind-mobile dialog succeeds.
     */
    private ProductGroupModel.DataBean pendingBean;
    /**
     * Maps a scheme's numeric result status to its icon: 1 and 2 give the win icon, 3 and 4 the
     * fail icon, and any other status has no entry.
     */
    private SparseIntArray iconResIds;
    private FragmentActivity activity;

    public GoldFinancialMultiItemAdapter(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
        api = new PayHelper();
        loadingDialog = new LoadingDialog2();
        // Registers this adapter as its own item click listener, so child clicks wired in
        // bindViewHolder arrive in onItemChildClick.
        setItemClickListener(this);
        iconResIds = new SparseIntArray();
        iconResIds.put(1, R.drawable.win_icon);
        iconResIds.put(2, R.drawable.win_icon);
        iconResIds.put(3, R.drawable.fail_icon);
        iconResIds.put(4, R.drawable.fail_icon);
    }

    /**
     * Layouts are inflated with attachToRoot false because RecyclerView attaches item views
     * itself; an unknown type, including -1 for a null or unrecognised item, falls through to a
     * BlankViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                itemView = inflater.inflate(R.layout.item_gold_financial_header, parent, false);
                return new GFHeaderVH(itemView);
            case VIEW_TYPE_TITLE:
                itemView = inflater.inflate(R.layout.item_gold_financial_title, parent, false);
                return new GFTitleVH(itemView);
            case VIEW_TYPE_BUY:
                itemView = inflater.inflate(R.layout.item_gold_financial_buy, parent, false);
                return new GFBuyVH(itemView);
            case VIEW_TYPE_NOT_BUY:
                itemView = inflater.inflate(R.layout.item_gold_financial_not_buy, parent, false);
                return new GFNotBuyVH(itemView);
            case VIEW_TYPE_LIST_HEADER:
                itemView = inflater.inflate(R.layout.item_gold_financial_list_header, parent, false);
                return new GFListHeaderVH(itemView);
            case VIEW_TYPE_MATCH:
                itemView = inflater.inflate(R.layout.item_gold_financial_list_content, parent, false);
                return new GoldFinancialVH(itemView);
            case VIEW_TYPE_SPACE:
                itemView = inflater.inflate(R.layout.item_gold_financial_space, parent, false);
                return new SpaceVH(itemView);
            case TYPE_LOTTERY:
                itemView = inflater.inflate(R.layout.item_gold_financial_lottery, parent, false);
                return new LotteryVH(itemView);
        }
        return new BlankViewHolder(getContext());
    }

    /**
     * Each branch casts the item at position to the class that getItemViewType mapped to this
     * holder, so the casts hold only while the two methods keep the same class-to-type mapping.
     */
    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, View.OnClickListener onClickListener) {
        if (holder == null) return;
        if (holder instanceof GFHeaderVH) {
            GFHeaderVH header = (GFHeaderVH) holder;
            ProductGroupModel.DataBean dataBean = (ProductGroupModel.DataBean) getItem(position);

            // Loads the header image asynchronously, with a circular placeholder until it arrives.
            ImageLoader.getInstance().load(new ImageRequest.Builder().url(dataBean.getImg()).context(activity).placeholder(com.lansator.bstapplib.R.drawable.circular).imageView(header.expertHeaderIv).build());

            header.productNameTv.setText(dataBean.getName());
            header.monthWinRateRp.setProgress(dataBean.getMonthRate());
            header.tenWinRateRp.setProgress(dataBean.getTenRate());
            header.attentionTv.setSelected(dataBean.isAttention());
            header.attentionTv.setText(dataBean.isAttention() ? "取消关注" : "+关注提醒");
            // The follow count is turned into a string and formatted, so a count of 12 shows as
            // "12关注".
            header.attentionCountTv.setText(String.format("%s关注", dataBean.getAttention() + ""));
            header.noteTv.setText(dataBean.getDesc());
            header.payMainTitleTv.setText(dataBean.getBtnTitle());
            header.paySubTitleTv.setText(dataBean.getBtnSubTitle());
            header.updateMsgSetting(dataBean.isReceive());
            // Four header children share one listener; onItemChildClick tells them apart by view
            // id.
            header.payLl.setOnClickListener(onClickListener);
            header.attentionTv.setOnClickListener(onClickListener);
            header.kfTv.setOnClickListener(onClickListener);
            header.setMsgLl.setOnClickListener(onClickListener);
            // The customer-service icon is hidden when the bean has no online-service URL, so its
            // click branch is reached only when a URL exists.
            header.kfTv.setVisibility(TextUtils.isEmpty(dataBean.getOnlineService()) ? View.GONE : View.VISIBLE);
        } else if (holder instanceof GFTitleVH) {
            GFTitleVH titleVH = (GFTitleVH) holder;
            GoldFinancial.Title data = (GoldFinancial.Title) getItem(position);
            titleVH.titleTv.setText(data.getMessage());
        } else if (holder instanceof GFBuyVH) {
            GFBuyVH buyVH = (GFBuyVH) holder;
            GoldFinancial.DataBean.RetaliationBean data = (GoldFinancial.DataBean.RetaliationBean) getItem(position);
            buyVH.receiveSchemeTv.setText(data.getReceiveScheme());
            buyVH.curRetaliationTv.setText(data.getCurRetaliation());
            buyVH.totalRetaliationTv.setText(data.getTotalRetaliation());
        } else if (holder instanceof GFNotBuyVH) {
            GFNotBuyVH notBuyVH = (GFNotBuyVH) holder;
            GoldFinancial.DataBean.RetaliationBean data = (GoldFinancial.DataBean.RetaliationBean) getItem(position);
            notBuyVH.curRetaliationTv.setText(data.getCurRetaliation());
            notBuyVH.curTimesTv.setText(String.format("黄金理财  %s", data.getTimes()));
            notBuyVH.totalRetaliationTv.setText(data.getTotalRetaliation());
        } else if (holder instanceof GoldFinancialVH) {
            GoldFinancialVH contentVH = (GoldFinancialVH) holder;
            GoldFinancial.DataBean.SchemesBean.MatchBean matchBean = (GoldFinancial.DataBean.SchemesBean.MatchBean) getItem(position);
            contentVH.leagueTv.setText(matchBean.getLeague());
            contentVH.dateTv.setText(matchBean.getMatchTime());
            contentVH.homeTeamTv.setText(matchBean.gethTeam());
            contentVH.awayTeamTv.setText(matchBean.getaTeam());
            contentVH.winOddTv.setText(matchBean.getWinOdd());
            contentVH.drawOddTv.setText(matchBean.getDrawOdd());
            contentVH.loseOddTv.setText(matchBean.getLoseOdd());
            contentVH.scoreTv.setText(matchBean.getScore());
            contentVH.descTv.setText(matchBean.getDesc());
            // An item position of 1 selects the center background; every other value uses the
            // footer shape, which closes the group.
            boolean isCenter = matchBean.getItemPosition() == 1;
            contentVH.itemView.setBackgroundResource(isCenter ? R.drawable.shape_gold_financial_list_center : R.drawable.shape_gold_financial_list_footer);
        } else if (holder instanceof GFListHeaderVH) {
            GFListHeaderVH listHeaderVH = (GFListHeaderVH) holder;
            GoldFinancial.DataBean.SchemesBean data = (GoldFinancial.DataBean.SchemesBean) getItem(position);
            // The result status is parsed to an int, so a status of "3" becomes 3 and picks the
            // fail icon; an unmapped status returns the default -1.
            int strategyResult = NumberUtil.toInt(NumberUtil.parse(data.getResultStatus()));
            int iconResId = iconResIds.get(strategyResult, -1);//避免空
            if (iconResId != -1) {
                listHeaderVH.resultIv.setImageResource(iconResId);
            }
            // Visibility is set on both paths because holders are recycled, and an icon left over
            // from an earlier item would otherwise stay visible.
            listHeaderVH.resultIv.setVisibility(iconResId != -1 ? View.VISIBLE : View.GONE);
        } else if (holder instanceof LotteryVH) {
            LotteryVH lotteryVH = (LotteryVH) holder;
            // Only the click is wired here; the lottery URL is read from the item at click time.
            lotteryVH.lotteryTv.setOnClickListener(onClickListener);
        }
    }

    /**
     * Partial bind: with no payload it falls back to the full bind; otherwise the first payload
     * element must be the header bean sent by notifyItemChanged(0, bean) in the result callbacks.
     */
    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, View.OnClickListener onClickListener, List<Object> payload) {
        if (payload == null || payload.isEmpty())
            super.bindViewHolder(holder, position, onClickListener, payload);
        else {
            Object o = payload.get(0);
            // Any other payload object is ignored and leaves the holder as it was.
            if (o == null || !(o instanceof ProductGroupModel.DataBean)) return;
            ProductGroupModel.DataBean dataBean = (ProductGroupModel.DataBean) o;
            boolean isAttention = dataBean.isAttention();
            // Only the follow state, follow count and SMS setting are refreshed, so the image and
            // progress bars are not reloaded.
            if (holder instanceof GFHeaderVH) {
                GFHeaderVH header = (GFHeaderVH) holder;
                header.attentionTv.setSelected(isAttention);
                header.attentionTv.setText(isAttention ? "取消关注" : "+关注提醒");
                header.attentionCountTv.setText(String.format("%s关注", dataBean.getAttention() + ""));
                header.updateMsgSetting(dataBean.isReceive());
            }
        }
    }

    /**
     * Each class maps to exactly one type, except the return record, whose isBuy flag splits it
     * into the bought and not-bought layouts; a null item or an unknown class gives -1.
     */
    @Override
    public int getItemViewType(int position) {
        Object m = getItem(position);
        if (m == null) return -1;
        if (m instanceof ProductGroupModel.DataBean)
            return VIEW_TYPE_HEADER;
        if (m instanceof GoldFinancial.Title)
            return VIEW_TYPE_TITLE;
        if (m instanceof GoldFinancial.DataBean.RetaliationBean) {
            GoldFinancial.DataBean.RetaliationBean retaliationBean = (GoldFinancial.DataBean.RetaliationBean) m;
            return retaliationBean.isBuy() ? VIEW_TYPE_BUY : VIEW_TYPE_NOT_BUY;
        }
        if (m instanceof GoldFinancial.DataBean.SchemesBean.MatchBean)
            return VIEW_TYPE_MATCH;
        if (m instanceof GoldFinancial.DataBean.SchemesBean) {
            return VIEW_TYPE_LIST_HEADER;
        }
        if (m instanceof GoldFinancial.Space) return VIEW_TYPE_SPACE;
        if (m instanceof GoldFinancial.Lottery) return TYPE_LOTTERY;
        return -1;
    }

    /**
     * Each branch reads the item again at the holder's current adapter position, so it acts on
     * what is shown now rather than what was bound earlier.
     */
    @Override
    public void onItemChildClick(View childView, RecyclerView.ViewHolder holder, BaseRecyclerAdapter<RecyclerView.ViewHolder, Object> adapter) {
        int id = childView.getId();
        if (id == R.id.pay_ll) {
            Object m = getItem(holder.getAdapterPosition());
            if (m != null && m instanceof ProductGroupModel.DataBean)
                openPayPage((ProductGroupModel.DataBean) m);
        } else if (id == R.id.attention_tv) {
            Object m = getItem(holder.getAdapterPosition());
            // Following requires a login; if the check fails nothing is sent.
            if (!LoginChecker.ensureLoggedIn(activity)) return;
            if (m != null && m instanceof ProductGroupModel.DataBean) {
                ProductGroupModel.DataBean dataBean = (ProductGroupModel.DataBean) m;
                submitAttention(dataBean);
            }
        } else if (id == R.id.kf_tv) {
            Object m = getItem(holder.getAdapterPosition());
            if (m != null && m instanceof ProductGroupModel.DataBean) {
                ProductGroupModel.DataBean dataBean = (ProductGroupModel.DataBean) m;
                Intent intent = new Intent(getContext(), MyWebViewActivity.class);
                intent.putExtra("title", "盈盈客服");

                intent.putExtra("url", dataBean.getOnlineService());
                activity.startActivity(intent);
            }
        } else if (id == R.id.set_msg_ll) {
            Object m = getItem(holder.getAdapterPosition());
            if (!LoginChecker.ensureLoggedIn(activity)) return;
            if (m != null && m instanceof ProductGroupModel.DataBean) {
                // The bean is stored before the mobile check so the deferred path through
                // onBindSuccess can reach it.
                pendingBean = (ProductGroupModel.DataBean) m;
                // SMS receipt needs a mobile number: without one the bind dialog is shown first,
                // and submission waits for onBindSuccess.
                if (TextUtils.isEmpty(AppState.currentUser.getMobile()))
                    showBindMobileDialog(false);
                else submitReceive(pendingBean);
            }
        } else if (id == R.id.lottery_tv) {
            Object m = getItem(holder.getAdapterPosition());
            if (m != null && m instanceof GoldFinancial.Lottery) {
                GoldFinancial.Lottery lottery = (GoldFinancial.Lottery) m;
                Intent intent = new Intent(getContext(), MyWebViewActivity.class);
                intent.putExtra("title", "彩票");

                intent.putExtra("url", lottery.getLotteryUrl());
                activity.startActivity(intent);
            }
        }
    }


    /**
     * The dialog reports back to this adapter, so a successful bind ends in onBindSuccess; its
     * only caller here passes false.
     */
    private void showBindMobileDialog(boolean changeMobile) {
        BindMobileDialog bindMobileDialog = BindMobileDialog.newInstance(changeMobile);
        bindMobileDialog.setListener(this);
        bindMobileDialog.show(activity.getSupportFragmentManager(), null);
    }

    /**
     * Sends the inverse of the current receive flag, so each tap toggles it; the loading dialog
     * shown here is dismissed in onReceiveResult, and a null bean sends nothing.
     */
    private void submitReceive(ProductGroupModel.DataBean dataBean) {
        if (dataBean != null) {
            loadingDialog.show(activity.getSupportFragmentManager(), null);
            api.setReceive(getContext(), TAG, !dataBean.isReceive(), dataBean.getId() + "", this);
        }
    }

    /**
     * Uses the same toggle pattern for following: the request asks for the opposite of the current
     * follow state, and onAttentionResult dismisses the loading dialog.
     */
    private void submitAttention(ProductGroupModel.DataBean dataBean) {
        if (dataBean == null) return;
        boolean isSelected = dataBean.isAttention();
        loadingDialog.show(activity.getSupportFragmentManager(), null);
        api.setAttention(getContext(), "attention", !isSelected, dataBean.getId() + "", this);
    }

    /**
     * The dialog is dismissed whatever the result; only code 200 changes the UI, and the update
     * assumes the header bean sits at position 0.
     */
    @Override
    public void onAttentionResult(int requestCode, boolean isAttention, @Nullable ABaseModel model) {
        loadingDialog.dismiss();
        boolean isSucc = requestCode == 200;
        if (isSucc) {
            Object object = getItem(0);
            if (object != null && object instanceof ProductGroupModel.DataBean) {
                ProductGroupModel.DataBean bean = (ProductGroupModel.DataBean) object;
                // setAttention is overloaded: the boolean form sets the follow flag and the int
                // form sets the count, so a count of 12 becomes 13 on follow and 11 on unfollow.
                bean.setAttention(isAttention);
                bean.setAttention(isAttention ? bean.getAttention() + 1 : bean.getAttention() - 1);
                // Passing the bean as payload routes the rebind to the partial bindViewHolder
                // instead of a full rebind.
                notifyItemChanged(0, bean);
            }
        }
    }

    /**
     * Login is checked before the bean, so a logged-out user is prompted even on a null bean.
     */
    private void openPayPage(ProductGroupModel.DataBean dataBean) {
        if (!LoginChecker.ensureLoggedIn(activity))
            return;
        if (dataBean == null) return;
        // For a group id of 57 the query becomes "0&groupId=57".
        String params = "0&groupId=" + dataBean.getId();
        // The returned list supplies the page title at index 0 and the URL at index 1.
        List<String> infos = LoginChecker.buildWebServiceParams(dataBean.getBtnUrlWebTitle(), dataBean.getBtnUrl(), params);
        Intent intent = new Intent(activity, PayWebViewActivity.class);
        intent.putExtra("title", infos.get(0));
        intent.putExtra("url", infos.get(1));
        activity.startActivity(intent);
    }

    /**
     * Resumes the receive request that was deferred until a mobile number was bound; it uses the
     * saved bean's id, not the phone number.
     */
    @Override
    public void onBindSuccess(String phoneNumber) {
        submitReceive(pendingBean);
    }

    /**
     * Code 200 stores the new receive flag on the header bean and rebinds it by payload; code 404
     * shows a toast built from the model's message with the two fallback texts; any other code
     * only dismisses the dialog.
     */
    @Override
    public void onReceiveResult(int requestCode, boolean isReceive, ABaseModel model) {
        loadingDialog.dismiss();
        boolean isSucc = requestCode == 200;
        if (isSucc) {
            Object object = getItem(0);
            if (object != null && object instanceof ProductGroupModel.DataBean) {
                ProductGroupModel.DataBean bean = (ProductGroupModel.DataBean) object;
                bean.setReceive(isReceive);
                notifyItemChanged(0, bean);
            }
        }
        if (requestCode == 404) {
            String message = MessageUtils.getResultMessage(model, "设置成功", "设置失败");

            ToastUtil.getInstance(getContext()).show(message);
        }
    }


    /**
     * Holder for one match row; ButterKnife binds the team, odds, score and description views.
     */
    public static class GoldFinancialVH extends RecyclerView.ViewHolder {

        @BindView(R.id.league_tv)
        TextView leagueTv;
        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.home_team_tv)
        TextView homeTeamTv;
        @BindView(R.id.away_team_tv)
        TextView awayTeamTv;
        @BindView(R.id.win_odd_tv)
        TextView winOddTv;
        @BindView(R.id.draw_odd_tv)
        TextView drawOddTv;
        @BindView(R.id.lose_odd_tv)
        TextView loseOddTv;
        @BindView(R.id.score_tv)
        TextView scoreTv;
        @BindView(R.id.desc_tv)
        TextView descTv;

        public GoldFinancialVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for a scheme list header, showing only the result icon.
     */
    public static class GFListHeaderVH extends RecyclerView.ViewHolder {
        @BindView(R.id.result_iv)
        ImageView resultIv;

        public GFListHeaderVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for a return record not yet bought; it uses the same view ids as GFBuyVH but inflates
     * a different layout.
     */
    public static class GFNotBuyVH extends RecyclerView.ViewHolder {
        @BindView(R.id.cur_retaliation_tv)
        TextView curRetaliationTv;
        @BindView(R.id.cur_times_tv)
        TextView curTimesTv;
        @BindView(R.id.total_retaliation_tv)
        TextView totalRetaliationTv;

        GFNotBuyVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for a bought return record, adding the received-scheme text.
     */
    public static class GFBuyVH extends RecyclerView.ViewHolder {
        @BindView(R.id.receive_scheme_tv)
        TextView receiveSchemeTv;
        @BindView(R.id.cur_retaliation_tv)
        TextView curRetaliationTv;
        @BindView(R.id.total_retaliation_tv)
        TextView totalRetaliationTv;

        GFBuyVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for a section title, bound from GoldFinancial.Title.
     */
    public static class GFTitleVH extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;

        GFTitleVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder with no bound views; the spacer layout only adds space, and bindViewHolder has no
     * branch for it.
     */
    public static class SpaceVH extends RecyclerView.ViewHolder {

        public SpaceVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for the product header, holding the follow, pay, SMS-receive and customer-service
     * controls.
     */
    public static class GFHeaderVH extends RecyclerView.ViewHolder {
        @BindView(R.id.expert_header_iv)
        RoundedImageView expertHeaderIv;
        @BindView(R.id.product_name_tv)
        TextView productNameTv;
        @BindView(R.id.month_win_rate_rp)
        RoundProgressBar monthWinRateRp;
        @BindView(R.id.ten_win_rate_rp)
        RoundProgressBar tenWinRateRp;
        @BindView(R.id.attention_tv)
        TextView attentionTv;
        @BindView(R.id.attention_count_tv)
        TextView attentionCountTv;
        @BindView(R.id.note_tv)
        TextView noteTv;
        @BindView(R.id.pay_main_title_tv)
        TextView payMainTitleTv;
        @BindView(R.id.pay_sub_title_tv)
        TextView paySubTitleTv;
        @BindView(R.id.pay_ll)
        LinearLayout payLl;
        @BindView(R.id.set_msg_tv)
        TextView setMsgTv;
        @BindView(R.id.set_msg_ll)
        LinearLayout setMsgLl;
        @BindView(R.id.msg_setting_iv)
        ImageView msgSettingIv;
        @BindView(R.id.msg_setting_line)
        ImageView msgSettingLine;

        /**
         * Declared as an ImageView despite its name; it is shown only when an online-service URL
         * exists.
         */
        @BindView(R.id.kf_tv)
        ImageView kfTv;
        @BindView(R.id.msg_setting_info_tv)
        TextView msgSettingInfoTv;

        public GFHeaderVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Used by both the full and the partial bind: when receive is true the row is selected
         * with the set text and the icon, divider and hint are hidden; when false they are shown
         * again.
         */
        private void updateMsgSetting(boolean receive) {
            setMsgLl.setSelected(receive);
            setMsgTv.setText(receive ? "已设置短信接收" : "短信接收设置");
            msgSettingIv.setVisibility(receive ? View.GONE : View.VISIBLE);
            msgSettingLine.setVisibility(receive ? View.GONE : View.VISIBLE);
            msgSettingInfoTv.setVisibility(receive ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Holder for the lottery entry, whose single text view opens the lottery page when tapped.
     */
    public static class LotteryVH extends RecyclerView.ViewHolder {
        @BindView(R.id.lottery_tv)
        TextView lotteryTv;

        public LotteryVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
