/*
 * Wires a NewReferralAdapter.ViewHolder to the views of one inflated row, and later cuts those
 * links. The constructor looks up each required id under source and stores the typed view in the
 * matching holder field. unbind nulls every field and forgets the holder. Calls go in a fixed
 * order: the constructor first, then unbind at most once, both on the UI thread.
 */
package com.lansator.sportsapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class NewReferralAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; it becomes null after unbind, which is how a second unbind is detected.
     */
    private NewReferralAdapter.ViewHolder target;

    @UiThread
    public NewReferralAdapter$ViewHolder_ViewBinding(NewReferralAdapter.ViewHolder target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws IllegalStateException naming the quoted
        // field when the id is absent from source or the view is not of the given class. A layout
        // lacking any of these ids therefore fails here at bind time, not later with a
        // NullPointerException.
        target.ivRank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'ivRank'", ImageView.class);
        target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
        target.ivItemsIcon = Utils.findRequiredViewAsType(source, R.id.iv_itemsicon, "field 'ivItemsIcon'", ImageView.class);
        target.tvTypename = Utils.findRequiredViewAsType(source, R.id.tv_typename, "field 'tvTypename'", TextView.class);
        // findRequiredView does the same required lookup without a class check, so these fields
        // accept any View subclass.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        // tvTypeName and tvTypename above are separate fields bound to separate ids, tv_typeName
        // and tv_typename, which differ only in letter case; keep each field matched to its own id
        // when editing the layout.
        target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_typeName, "field 'tvTypeName'", TextView.class);
        target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.reBuy = Utils.findRequiredViewAsType(source, R.id.re_buy, "field 'reBuy'", RelativeLayout.class);
        target.liRoot = Utils.findRequiredViewAsType(source, R.id.li_root, "field 'liRoot'", LinearLayout.class);
        target.liTypeTwo = Utils.findRequiredViewAsType(source, R.id.li_type_two, "field 'liTypeTwo'", LinearLayout.class);
        target.tvSourceTwo = Utils.findRequiredViewAsType(source, R.id.tv_source_two, "field 'tvSourceTwo'", TextView.class);
        target.viewLineTwo = Utils.findRequiredView(source, R.id.view_line_two, "field 'viewLineTwo'");
        target.tvCpnoTwo = Utils.findRequiredViewAsType(source, R.id.tv_cpno_two, "field 'tvCpnoTwo'", TextView.class);
        target.tvDateTwo = Utils.findRequiredViewAsType(source, R.id.tv_date_two, "field 'tvDateTwo'", TextView.class);
        target.viewWhiteLine = Utils.findRequiredView(source, R.id.white_line, "field 'viewWhiteLine'");
        target.tvFabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewReferralAdapter.ViewHolder target = this.target;
        // Reading target into a local and then clearing the field makes a repeated unbind throw
        // instead of quietly succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the row's views; the holder must be
        // bound again before these fields are used.
        target.ivRank = null;
        target.tvRank = null;
        target.ivItemsIcon = null;
        target.tvTypename = null;
        target.viewLine = null;
        target.tvTypeName = null;
        target.tvSource = null;
        target.tvDate = null;
        target.tvMoney = null;
        target.reBuy = null;
        target.liRoot = null;
        target.liTypeTwo = null;
        target.tvSourceTwo = null;
        target.viewLineTwo = null;
        target.tvCpnoTwo = null;
        target.tvDateTwo = null;
        target.viewWhiteLine = null;
        target.tvFabu = null;
    }
}
