/*
 * Shows the product list for one type. newInstance stores the type in the arguments, and
 * onActivityCreated reads it, asks ExplosionLoader for the data and builds a DiffDelegateAdapter
 * with a product delegate and a description-image delegate. The result returns through onResult,
 * which replaces the list with the returned products followed by one ExlosionDescModel row and
 * switches the status view between content and empty.
 */
package com.lansator.bst.biz.product.hot.explosion;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.api.product.ProductListItemDelegate;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.model.product.expert.ExlosionDescModel;
import com.lansator.bst.model.product.expert.ExplosionModel;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.widget.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

public class ExplosionFragment extends LazyLoadFragment implements ExplosionContract.ResultCallback {
    /**
     * Bundle key shared by newInstance and onActivityCreated.
     */
    public static final String ARG_TYPE = "type";
    int type;

    @BindView(R2.id.rv_data)
    RecyclerView mRecyclerView;

    @BindView(R2.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;

    ExplosionLoader presenter;
    DiffDelegateAdapter adapter;


    @BindView(R2.id.hot_tv)
    TextView hot_tv;

    /**
     * The type goes through the arguments Bundle so it survives fragment recreation, which
     * constructor parameters would not.
     */
    public static ExplosionFragment newInstance(int type) {
        ExplosionFragment fragment = new ExplosionFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_explosion, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        // Returning here also skips creating the loader and adapter, so no onResult call can
        // arrive for this instance.
        if (arguments == null) return;
        // The header is HTML so part of it can be coloured; Html.fromHtml turns the font tag into
        // a styled span.
        hot_tv.setText(Html.fromHtml("爆款特惠：每日拥有1次购买以下任意产品<font color='#EF2900'> 买一送一 </font>"));

        this.type = arguments.getInt(ARG_TYPE);

        presenter = new ExplosionLoader();

        // The loading view stays until onResult switches to content or empty.
        mMultipleStatusView.showLoading();
        presenter.loadExplosion(getActivity(), type, this);

        // Items are matched to delegates through isForViewType, so product items and
        // ExlosionDescModel items can share one list.
        adapter = new DiffDelegateAdapter(false, null);
        adapter.delegateManager.addDelegate(new ProductListItemDelegate(getActivity()));
        adapter.delegateManager.addDelegate(new ExlosionDescAdapter(getActivity()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Draws a one-pixel divider in the gray_line colour between rows.
        mRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity()).size(1).color(ContextCompat.getColor(getActivity(), R.color.gray_line)).build());

        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onResult(boolean success, String message, ExplosionModel explosion) {
        // Acts only on success; a null model or null data leaves the current list and status view
        // as they are.
        if (success) {
            if (explosion==null)return;
            if (explosion.getData()==null)return;
            // Clearing first makes a repeated result replace the list rather than extend it.
            adapter.clearItems();
            if (explosion.getData().getProducts().size() > 0) {
                mMultipleStatusView.showContent();
                adapter.appendItems(explosion.getData().getProducts());
            } else {
                mMultipleStatusView.showEmpty();
            }

            // Added after the products in both branches, so even an empty page ends with the
            // description image.
            adapter.addItem(new ExlosionDescModel(explosion.getData().getImg(),explosion.getData().getUrl()));
        }
    }

    private List<?> buildItems(ExplosionModel.DataBean dataBean) {
        List<Object> list = new ArrayList<>();
        for (ProductListItem product : dataBean.getProducts()) {
            list.add(product);
        }
        list.add(new ExlosionDescModel(dataBean.getImg(),dataBean.getUrl()));
        return list;
    }
}
