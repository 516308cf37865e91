/*
 * Shows subscription offers in a RecyclerView. Type "0" DataBean items get the package layout,
 * other DataBean items the single layout, and ListBean items the combination row. A buy-button tap
 * reaches onItemClick, which checks login and balance. It then either opens the top-up page or
 * calls startBuy, which records selectedType and shows a confirm dialog. onClick later buys that
 * selectedType behind a loading dialog. onBuyResult closes the dialog, toasts the outcome and
 * dismisses the hosting popup.
 */
package com.lansator.sportsapp.adapter.dataActuary;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;
import com.lansator.sportsapp.core.ApiCallbacks;
import com.lansator.sportsapp.account.PayHelper;
import com.lansator.sportsapp.holder.BlankViewHolder;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyResult;
import com.lansator.sportsapp.model.dataActuary.DataActuaryOpen;
import com.lansator.sportsapp.service.LoginGuard;
import com.lansator.sportsapp.util.MessageUtils;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;

import java.util.List;

public class DataActuaryOpenAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, Object>
        implements View.OnClickListener, BaseRecyclerAdapter.ItemClickListener<RecyclerView.ViewHolder, Object>,
        ApiCallbacks.PayResultListener {

    private static final String TAG = DataActuaryOpenAdapter.class.getCanonicalName();
    private DataActuaryOpen openData;
    /**
     * When empty or null, every single-type row shows its price and buy button. Otherwise only
     * rows whose type equals this value show them. Only filterByType sets it.
     */
    private String filterType; //过滤的类型
    /**
     * Dismissed in onBuyResult after every purchase attempt, whether it succeeded or failed.
     */
    private PopupWindow popupWindow;
    private int highlightColor;//颜色
    private int normalColor;

    private PayHelper buyHelper;
    private FragmentManager fragmentManager;
    private LoadingDialog2 loadingDialog;
    /**
     * Holds the type of the bean last passed to startBuy. onClick buys with it, so it is null
     * until startBuy has run.
     */
    private String selectedType;//选择购买的类型

    public DataActuaryOpenAdapter(PopupWindow popupWindow, Context context,FragmentManager fragmentManager) {
        super(context);
        this.fragmentManager = fragmentManager;
        this.popupWindow=popupWindow;
        this.highlightColor =context.getResources().getColor(R.color.actionsheet_blue);
        this.normalColor =context.getResources().getColor(R.color.text_color_4);

        // Registers onItemClick, which branches on the clicked view's id: open_buy_tv or
        // buy_group_tv.
        setOnItemClickListener(this);
        buyHelper = new PayHelper();
        loadingDialog = new LoadingDialog2();
    }

    public void setOpenData(DataActuaryOpen openData) {
        this.openData = openData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types come from getItemViewType. A -1 type, for a null or unknown item, falls to
        // default and gets a BlankViewHolder.
        switch (viewType) {
            case TYPE_OPEN:
                return new DataActuaryOpenVH(inflater.inflate(R.layout.item_data_actuary_open, parent, false));
            case TYPE_OPEN_ALL:
                return new DataActuaryOpenAllVH(inflater.inflate(R.layout.item_data_actuary_open_all, parent, false));
            case TYPE_OPEN_CHILD:
                return new DataActuaryOpenChildVH(inflater.inflate(R.layout.item_data_actuary_open_child, parent, false));
            default:
                return new BlankViewHolder(getContext());
        }
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, View.OnClickListener listener) {
        // The item is read at the holder's current adapter position, not the position argument. -1
        // is RecyclerView.NO_POSITION, returned for a holder no longer tied to a row.
        if (holder == null || holder.getAdapterPosition()==-1){
            return;
        }
        Object item = getItem(holder.getAdapterPosition());
        if (item == null) return;
        if (holder instanceof DataActuaryOpenVH) {
            DataActuaryOpenVH vh = (DataActuaryOpenVH) holder;
            // The item's class must match the holder's view type. On a mismatch the holder is left
            // unbound.
            if (!(item instanceof DataActuaryOpen.DataBean)){
                return;
            }
            DataActuaryOpen.DataBean bean = (DataActuaryOpen.DataBean) item;

            // INVISIBLE rather than GONE keeps the price and button space, so rows stay aligned
            // when some of them hide these views.
            boolean showBuy = TextUtils.equals(filterType, bean.getType()) || TextUtils.isEmpty(filterType);
            vh.openBuyTv.setVisibility(showBuy ? View.VISIBLE : View.INVISIBLE);
            vh.openPriceTv.setVisibility(showBuy ? View.VISIBLE : View.INVISIBLE);

            // A non-empty expireDate makes the row show that date in highlightColor and label the
            // button 续费. Otherwise it shows validPeriod in normalColor and labels the button 开通.
            boolean isExpire = !TextUtils.isEmpty(bean.getExpireDate());
            vh.openNameTv.setText(bean.getName());
            vh.openDayTv.setText(isExpire ? bean.getExpireDate() : bean.getValidPeriod());
            vh.openDayTv.setTextColor(isExpire ? highlightColor : normalColor);
            // Prices carry a V suffix; a price of "30" is shown as "30V".
            vh.openPriceTv.setText(String.format("%sV", bean.getPrice()));
            vh.openDescTv.setText(bean.getDesc());
            vh.openBuyTv.setText(isExpire ? "续费" : "开通");
            vh.openBuyTv.setOnClickListener(listener);
            vh.openDescTv.setVisibility(TextUtils.isEmpty(bean.getDesc()) ? View.GONE : View.VISIBLE);
            vh.recommendTv.setVisibility(bean.isIsRecommend() ? View.VISIBLE : View.GONE);

        } else if (holder instanceof DataActuaryOpenAllVH) {
            DataActuaryOpenAllVH vh = (DataActuaryOpenAllVH) holder;
            if (!(item instanceof DataActuaryOpen.DataBean)){
                return;
            }
            DataActuaryOpen.DataBean bean = (DataActuaryOpen.DataBean) item;
            vh.openNameTv.setText(bean.getName());
            vh.openDescTv.setText(bean.getDesc());
            vh.openPriceTv.setText(String.format("%sV", bean.getPrice()));
            vh.isCheapestTv.setVisibility(bean.isCheapest() ? View.VISIBLE : View.GONE);

            boolean isExpire = !TextUtils.isEmpty(bean.getExpireDate());
            vh.openBuyTv.setText(isExpire ? "续费" : "开通");
            vh.openBuyTv.setOnClickListener(listener);
            vh.openDescTv.setVisibility(!TextUtils.isEmpty(bean.getDesc()) ? View.VISIBLE : View.GONE);

            // The transparent placeholder and error drawables replace a recycled row's old logo
            // while loading and when the icon fails to load.
            Glide.with(getContext())
                    .load(bean.getIcon()).asBitmap()
                    .placeholder(R.drawable.shape_transparent)
                    .error(R.drawable.shape_transparent)
                    .into(vh.logoIv);
        } else if (holder instanceof DataActuaryOpenChildVH) {
            DataActuaryOpenChildVH vh = (DataActuaryOpenChildVH) holder;
            if (!(item instanceof DataActuaryOpen.DataBean.ListBean)){
                return;
            }
            DataActuaryOpen.DataBean.ListBean bean = (DataActuaryOpen.DataBean.ListBean) item;
            vh.buyGroupTv.setOnClickListener(listener);
            vh.oldPriceTv.setText(String.format("%sV", bean.getOriPrice()));
            vh.newPriceTv.setText(String.format("%sV", bean.getNowPrice()));
            vh.descTv.setText(bean.getTitle());
            // setFlags replaces every paint flag, so anti-aliasing is set again alongside
            // strike-through.
            vh.oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }

    private static final int TYPE_OPEN = 1;
    private static final int TYPE_OPEN_ALL = 2;
    private static final int TYPE_OPEN_CHILD = 3;

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if (item == null) return -1;
        if (item instanceof DataActuaryOpen.DataBean) {
            // The type is compared as a string: "0" selects the package layout, and any other
            // DataBean type selects the single layout.
            if ("0".equals(((DataActuaryOpen.DataBean) item).getType())) {
                return TYPE_OPEN_ALL;
            }else {
                return TYPE_OPEN;
            }
        } else if (item instanceof DataActuaryOpen.DataBean.ListBean) {
            return TYPE_OPEN_CHILD;
        }
        return -1;
    }

    @Override
    public void onBuyResult(int code, String message, @Nullable DataActuaryBuyResult result) {
        // MessageUtils picks the message from the result, with 购买成功 or 购买失败 as fallbacks. The
        // popup closes whatever the outcome.
        loadingDialog.dismiss();
        String msg = MessageUtils.getResultMessage(result, "购买成功", "购买失败");
        ToastUtil.getInstance(getContext()).show(msg);
        popupWindow.dismiss();
    }

    /**
     * Buys selectedType, which startBuy must have set, and passes this adapter to receive
     * onBuyResult. The loading dialog shown here is closed in onBuyResult.
     */
    @Override
    public void onClick(View view) {
        loadingDialog.show(fragmentManager, null);
        buyHelper.buy(getContext(), TAG, selectedType, this);//购买
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, BaseRecyclerAdapter<RecyclerView.ViewHolder, Object> adapter) {
        if (holder == null || holder.getAdapterPosition()==-1){
            return;
        }
        Object item=getItem(holder.getAdapterPosition());
        if (item==null)return;

        // The buy path requires a login: if checkLogin returns false, the tap is dropped. The item
        // must also be a DataBean, and its parsed price decides between top-up and purchase.
        if (view.getId() == R.id.open_buy_tv) {
            if (!LoginGuard.getInstance().checkLogin(getContext(), fragmentManager)){
                return;
            }

            if (!(item instanceof DataActuaryOpen.DataBean))return;

            DataActuaryOpen.DataBean bean = (DataActuaryOpen.DataBean) item;
            double amount = NumberUtil.parseDouble(bean.getPrice());
            //判断悦点是否足够
            if (!LoginGuard.getInstance().hasEnoughBalance(amount)) {

                // With too little balance, the top-up web page opens with the bean's type in the
                // query. For type "3" the query is "0&jid=3&js=1". No purchase starts.
                String params = String.format("0&jid=%s&js=1",bean.getType());
                LoginGuard.getInstance().openWebPage(getContext(), params);//跳到充值界面

            } else {
                startBuy(bean);//执行购买
            }

        } else if (view.getId() == R.id.buy_group_tv){

        }
    }

    //执行购买
    private void startBuy(DataActuaryOpen.DataBean bean) {
        // Records the type for onClick before showing the confirm dialog. The dialog gets the type
        // parsed to int, the renew flag from expireDate, and the price with a V suffix.
        this.selectedType = bean.getType();
        boolean isExpire = !TextUtils.isEmpty(bean.getExpireDate());
        buyHelper.showBuyDialog(bean.getName(), NumberUtil.parseInt(bean.getType()),
                isExpire, bean.getPrice() + "V", getContext(), fragmentManager, this);
    }

    /**
     * Holder for the type "0" package row. ButterKnife binds each field to its id in
     * item_data_actuary_open_all.
     */
    public class DataActuaryOpenAllVH extends RecyclerView.ViewHolder {
        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.open_name_tv)
        TextView openNameTv;
        @BindView(R.id.open_desc_tv)
        TextView openDescTv;
        @BindView(R.id.open_price_ll)
        LinearLayout openPriceLl;
        @BindView(R.id.open_price_tv)
        TextView openPriceTv;
        @BindView(R.id.is_cheapest_tv)
        TextView isCheapestTv;
        @BindView(R.id.open_buy_tv)
        TextView openBuyTv;

        public DataActuaryOpenAllVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for single-type rows, bound by ButterKnife from item_data_actuary_open.
     */
    public static class DataActuaryOpenVH extends RecyclerView.ViewHolder {
        @BindView(R.id.open_name_tv)
        TextView openNameTv;
        @BindView(R.id.open_day_tv)
        TextView openDayTv;
        @BindView(R.id.open_price_tv)
        TextView openPriceTv;
        @BindView(R.id.open_buy_tv)
        TextView openBuyTv;
        @BindView(R.id.recommend_tv)
        TextView recommendTv;
        @BindView(R.id.open_desc_tv)
        TextView openDescTv;

        public DataActuaryOpenVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * 组合
     */
    public class DataActuaryOpenChildVH extends RecyclerView.ViewHolder {
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.buy_group_tv)
        TextView buyGroupTv;
        @BindView(R.id.old_price_tv)
        TextView oldPriceTv;
        @BindView(R.id.new_price_tv)
        TextView newPriceTv;

        public DataActuaryOpenChildVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


    //按类型筛选列表
    private void filterByType(String type) {
        // Does nothing until setOpenData has supplied data. If the typed list is as long as the
        // full data, filterType becomes empty, so every row shows its buy button. Otherwise
        // filterType is set to type. For example, 5 beans in the data with 2 returned sets
        // filterType to type.
        if (openData!=null){
            List<Object> list = openData.getList(type);
            this.filterType =openData.getData().size()==list.size()?"":type;
            setDataList(list);
        }
    }
}
