/*
 * Lists payment ways in a RecyclerView and hands back the one tapped. newInstance puts a copy of
 * the items and the preselected way id into the arguments, and onCreate reads them back.
 * onActivityCreated builds the adapter with a PayWayItemDelegate seeded with that id, with this
 * dialog as its click listener. A tap reaches onPayWayClick, which forwards the item to the
 * OnPayWaySelectedListener and dismisses; the back icon dismisses without a choice.
 */
package com.lansator.bst.biz.product.analysis.pay;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.model.product.PayWayItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Des：选择支付方式
 */
public class SelectPayWayDialog extends BaseDialogFragment implements PayWayItemDelegate.OnPayWayClickListener {

    /**
     * PAY_WAY_DEFAULT is the way id used as the selection when the arguments are missing or carry
     * no way.
     */
    public static final String PAY_WAY_DEFAULT = "25";
    public static final String PAY_WAY_OTHER = "23";

    private static final String ARG_WAY_KEY = "params_way";
    private static final String ARG_LIST_KEY = "params_list";


    @BindView(R.id.list_rv)
    RecyclerView mListRv;

    private PayWayItemDelegate wayDelegate;
    private String selectedWay = PAY_WAY_DEFAULT;

    private OnPayWaySelectedListener selectionListener;
    private List<PayWayItem> wayItems = new ArrayList<>();

    /**
     * The items are copied into a new ArrayList because Bundle stores parcelable lists only as
     * ArrayList, which also means PayWayItem must be Parcelable. Later changes to the caller's
     * list do not reach the dialog. A null items list throws at addAll.
     */
    public static SelectPayWayDialog newInstance(List<PayWayItem> items, String way) {

        ArrayList<PayWayItem> listClone = new ArrayList<>();

        listClone.addAll(items);

        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_LIST_KEY, listClone);
        args.putString(ARG_WAY_KEY, way);
        SelectPayWayDialog fragment = new SelectPayWayDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Arguments are kept across fragment recreation, so the selection and the list come
            // back after a configuration change.
            selectedWay = args.getString(ARG_WAY_KEY, PAY_WAY_DEFAULT);
            wayItems = args.getParcelableArrayList(ARG_LIST_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestWindowFeature must run before the dialog's content is set, which is why it is
        // here and not in onStart.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.fragment_select_pay_way, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // The dialog window exists by onStart, so the right-side enter and exit animation is
            // attached here.
            window.setWindowAnimations(R.style.base_right_in_out_animation);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mListRv.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getContext()).size(1).color(ContextCompat.getColor(getContext(), R.color.gray_line)).showLastDivider().build());

        DiffDelegateAdapter adapter = new DiffDelegateAdapter(false, null);
        wayDelegate = new PayWayItemDelegate(selectedWay, this);
        adapter.delegateManager.addDelegate(wayDelegate);
        mListRv.setAdapter(adapter);

        // The delegate already holds selectedWay, so the row whose id matches appears selected on
        // its first bind.
        adapter.replaceItems(wayItems);

    }

    @OnClick(R.id.go_back_iv)
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.go_back_iv:
                // The isVisible check stops a back tap from dismissing a dialog that is not
                // showing.
                if (isVisible()) {
                    dismissAllowingStateLoss();
                }
                break;
        }
    }

    public void setSelectionListener(OnPayWaySelectedListener listener) {
        this.selectionListener = listener;
    }

    @Override
    public void onPayWayClick(PayWayItem item) {
        if (selectionListener != null) {
            selectionListener.onPayWaySelected(item);
        }
        // Dismisses whether or not a listener is set, so a tap always closes the dialog. The
        // state-loss variant lets this run from the delegate's posted callback even after the
        // fragment state has been saved.
        dismissAllowingStateLoss();
    }

    public interface OnPayWaySelectedListener {
        /**
         * 支付类型选择
         *
         * @param item
         */
        void onPayWaySelected(PayWayItem item);
    }
}
