/*
 * Shows a red-packet log as a list of RedPkg items, each naming its own row type: a month header,
 * an income entry or an error row. getItemViewType reads that type from the item, and createHolder
 * builds the matching IViewHolder. bindViewHolder fills that holder from the same item by checking
 * the holder's class. The RecyclerView.ViewHolder overrides only cast and forward to these typed
 * overloads.
 */
package com.lansator.sportsapp.adapter.usercenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IViewHolder;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;
import com.lansator.sportsapp.model.usercenter.RedPkg;

/**
 * Describe: 红包日志
 */
public class RedPkgLogAdapter extends BaseRecyclerAdapter {

    /**
     * These are the values RedPkg.getType is expected to return; createHolder returns null for any
     * other value.
     */
    public static final int TYPE_MONTH = 1;
    public static final int TYPE_INCOME = 2;
    public static final int TYPE_ERROR = 3;

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, View.OnClickListener itemClickListener) {
        // The cast selects the IViewHolder overload instead of re-entering this method.
        bindViewHolder((IViewHolder) holder, position, itemClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public RedPkgLogAdapter(Context context) {
        super(context);
    }

    public IViewHolder createHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_MONTH:
                return new MonthVH(inflater.inflate(R.layout.item_user_center_month, parent, false));
            case TYPE_INCOME:
                return new IncomeVH(inflater.inflate(R.layout.item_user_center_income, parent, false));
            case TYPE_ERROR:
                return new ErrorVH(inflater.inflate(R.layout.item_user_center_error, parent, false));
        }
        return null;
    }

    public void bindViewHolder(IViewHolder holder, int position, View.OnClickListener itemClickListener) {
        if (holder == null) return;

        // Every row type is backed by the same model class, so the item is read as a RedPkg
        // whatever the holder.
        RedPkg redPkg = (RedPkg) getItem(position);

        if (holder instanceof MonthVH) {
            MonthVH vh = (MonthVH) holder;
            // A month header shows only the item's date text.
            vh.monthTv.setText(redPkg.getDate());


        } else if (holder instanceof IncomeVH) {

            IncomeVH vh = (IncomeVH) holder;
            vh.dateTv.setText(redPkg.getDate());
            vh.incomeTv.setText(redPkg.getTotal());
            vh.titleTv.setText(redPkg.getKindName());
            // Kind "0" shows grab_tj and "2" shows grab_yw; "1" and any other string show grab_qw.
            switch (redPkg.getKind()) {
                case "0":
                    vh.logoIv.setImageResource(R.drawable.grab_tj);
                    break;
                case "2":
                    vh.logoIv.setImageResource(R.drawable.grab_yw);
                    break;
                case "1":
                    vh.logoIv.setImageResource(R.drawable.grab_qw);
                    break;
                default:
                    vh.logoIv.setImageResource(R.drawable.grab_qw);
                    break;
            }
        } else if (holder instanceof ErrorVH) {

        }
    }

    @Override
    public int getItemViewType(int position) {
        RedPkg redPkg = (RedPkg) getItem(position);

        // The view type is whatever the item carries, so whoever builds the list decides which row
        // each RedPkg becomes.
        return redPkg.getType();
    }

    public static class MonthVH extends IViewHolder {

        @BindView(R.id.month_tv)
        TextView monthTv;

        MonthVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class IncomeVH extends IViewHolder {
        @BindView(R.id.logo_iv)
        CircularImageView logoIv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.income_tv)
        TextView incomeTv;

        public IncomeVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Error row with no bound views; it only shows the inflated error layout.
     */
    public static class ErrorVH extends IViewHolder {
        public ErrorVH(View itemView) {
            super(itemView);
        }
    }
}
