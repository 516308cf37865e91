/*
 * Plain RecyclerView adapter that lists a day activity's gift entries, one row for each entry in
 * the list passed to the constructor. There is only one view type, so onCreateViewHolder and
 * onBindViewHolder just forward to createGiftHolder and bindGiftHolder. Tapping a row opens the
 * product detail screen for that gift's product id once the login check passes.
 */
package com.lansator.bst.biz.product.expert;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.model.product.DayActivityInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;

public
class ProductActivityAdapter extends RecyclerView.Adapter {


    /**
     * The caller's list is kept by reference and read directly by getItemCount and bindGiftHolder,
     * so it must not be null.
     */
    private List<DayActivityInfo.GiftListEntity> gifts;
    private Activity activity;


    public ProductActivityAdapter(Activity activity, List<DayActivityInfo.GiftListEntity> gifts){
        this.activity = activity;
        this.gifts = gifts;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return  createGiftHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
          // The cast holds because onCreateViewHolder only ever returns a GiftHolder.
          bindGiftHolder((GiftHolder)holder,position);
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    public GiftHolder createGiftHolder(ViewGroup parent, int viewType) {

         // Inflates with the adapter's activity rather than the parent's context.
         View view= LayoutInflater.from(activity).inflate(R.layout.item_product_day_activity,parent,false);
        return  new GiftHolder(view);
    }

    public void bindGiftHolder(GiftHolder holder, int position) {
          // Declared final so the click listener below can capture this row's gift.
          final  DayActivityInfo.GiftListEntity gift =  gifts.get(position);
          holder.nameTv.setText(gift.getName());
          holder.priceTv.setText(gift.getVal());
          holder.descTv.setText(gift.getDesc());
          holder.timeTv.setText(gift.getUserTime());

          // Each bind replaces the listener, so a recycled row always opens its current gift.
          holder.itemView.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  if (LoginChecker.ensureLoggedIn(activity)) {
                       // The string product id goes through NumberUtil.parseInt before it is
                       // passed to the detail screen's intent.
                       activity.startActivity(BstProductDetailActivity.createIntent(activity, NumberUtil.parseInt(gift.getProductId())));
                  }
              }
          });


    }



    /**
     * Holds the four text views that bindGiftHolder fills for each gift.
     */
    static class GiftHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name_tv)
        TextView nameTv;

        @BindView(R.id.desc_tv)
        TextView descTv;

        @BindView(R.id.price_tv)
        TextView priceTv;

        @BindView(R.id.time_tv)
        TextView timeTv;

        GiftHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



}
