/*
 * Shows a dialog without a title that lists reward amounts horizontally and reports the id of the
 * chosen amount to a listener. The amounts travel as a parcelable list in the fragment arguments
 * and are copied into a fresh list in onCreate. They are handed to a RewardPriceAdapter in
 * onActivityCreated, after the views exist. The confirm button refuses to go on until an amount is
 * selected, and the cancel button dismisses the dialog.
 */
package com.lansator.bst.biz.homepage.column.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.lansator.bst.model.home.column.ColumnDetailProductInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RewardDialogFragment extends DialogFragment implements View.OnClickListener{
    private static final String ARG_PARAMS_PRICE="params_price";

    private View rootView;
    private RecyclerView priceRv;

    private List<ColumnDetailProductInfo.ListEntity> prices;//金额

    private OnRewardListener listener;

    private RewardPriceAdapter priceAdapter;

    /**
     * The list is passed through the arguments so that it is kept if the fragment is recreated; a
     * null list yields an empty dialog.
     */
    public static RewardDialogFragment newInstance(ArrayList<ColumnDetailProductInfo.ListEntity> list){
        RewardDialogFragment fragment=new RewardDialogFragment();
        Bundle bundle=new Bundle();
        bundle.putParcelableArrayList(ARG_PARAMS_PRICE,list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new list is made every time, so prices is never null even when the argument is absent.
        prices=new ArrayList<>();
        // getArguments() is set only by newInstance, so the fragment must be created through that
        // method.
        ArrayList<ColumnDetailProductInfo.ListEntity> price = getArguments().getParcelableArrayList(ARG_PARAMS_PRICE);
        if (price!=null)prices.addAll(price);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //无标题
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        rootView=inflater.inflate(R.layout.fragment_column_reward_dialog, container, false);
        initViews();
        return rootView;
    }

    private void initViews() {
        priceRv = (RecyclerView) rootView.findViewById(R.id.price_rv);

        rootView.findViewById(R.id.negative_btn).setOnClickListener(this);
        rootView.findViewById(R.id.positive_btn).setOnClickListener(this);
    }

    /**
     * Kept in a plain field that is not saved with the fragment, so it has to be set again
     * whenever the fragment is recreated.
     */
    public void setListener(OnRewardListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // priceRv must already have been found by initViews in onCreateView before this runs.
        priceRv.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        priceAdapter = new RewardPriceAdapter(getActivity(), prices);
        priceRv.setAdapter(priceAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.negative_btn:
                dismissAllowingStateLoss();
                break;
            case R.id.positive_btn:
                // The selection starts as an empty string, so an empty id means nothing has been
                // picked yet.
                if (TextUtils.isEmpty(priceAdapter.getSelectedId())){
                    ToastUtil.getInstance(getActivity()).show("请选择金额");
                    return;
                }
                // Confirming hands over the id but does not dismiss the dialog itself.
                if (listener!=null)
                    listener.onPriceSelected(priceAdapter.getSelectedId());
                break;
        }
    }

    public interface OnRewardListener{
        void onPriceSelected(String priceId);
    }
}
