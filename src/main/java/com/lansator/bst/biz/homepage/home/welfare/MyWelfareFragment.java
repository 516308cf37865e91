/*
 * Shows the user's welfare items as a vertical list inside a dialog that a tap outside does not
 * cancel. The items travel as a Parcelable list through the arguments: newInstance packs them and
 * onCreate unpacks them. onActivityCreated then feeds them to a DiffDelegateAdapter that holds one
 * UserWelfareItemDelegate, and that delegate reports clicks back to this fragment. A HomeApi is
 * created in onCreate and disposed in onDestroyView.
 */
package com.lansator.bst.biz.homepage.home.welfare;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.api.homepage.home.HomeApi;
import com.lansator.bst.model.home.user.welfare.UserWelfareItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;
import com.lansator.sportsapp.util.IntentUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MyWelfareFragment extends BaseDialogFragment implements View.OnClickListener, UserWelfareItemDelegate.OnWelfareClickListener {
    private static final String KEY_LIST = "list";

    private List<UserWelfareItem> items;
    private RecyclerView recyclerView;
    private HomeApi homeApi;

    public static MyWelfareFragment newInstance(List<UserWelfareItem> items) {
        Bundle args = new Bundle();
        // The copy into an ArrayList of Parcelable is what putParcelableArrayList accepts. A null
        // items argument throws here because the ArrayList constructor rejects null.
        args.putParcelableArrayList(KEY_LIST, new ArrayList<Parcelable>(items));
        MyWelfareFragment fragment = new MyWelfareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            items = getArguments().getParcelableArrayList(KEY_LIST);
        }
        // homeApi is created here and disposeAll is called on it in onDestroyView, so its lifetime
        // spans the fragment's view.
        homeApi = new HomeApi(getContext());
        // The close icon is the only dismiss path wired in this class.
        setCanceledOnTouchOutside(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_welfare, container, false);
        recyclerView = view.findViewById(R.id.list_rv);
        view.findViewById(R.id.close_iv).setOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        if (window == null || getActivity() == null) return;

        window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.transparent)));

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // recyclerView is assigned in onCreateView, which the framework runs before
        // onActivityCreated, so the field is set by this point.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        if (getContext() != null){
            // A divider color of 0 is fully transparent ARGB, so each divider only adds a 12 dp
            // gap between items.
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                    .size(AbViewUtil.dip2px(getContext(), 12))
                    .color(0)
                    .build());
        }

        DiffDelegateAdapter delegateAdapter = new DiffDelegateAdapter(false, null);
        UserWelfareItemDelegate delegate = new UserWelfareItemDelegate();
        delegate.setClickListener(this);
        // Welfare items are the only item type registered with the adapter.
        delegateAdapter.delegateManager.addDelegate(delegate);
        recyclerView.setAdapter(delegateAdapter);

        // A missing or empty list leaves the adapter empty instead of calling replaceItems.
        if (items != null && !items.isEmpty()) {
            delegateAdapter.replaceItems(items);
        }
    }

    @Override
    public void onClick(View v) {
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This releases the HomeApi created in onCreate when the view goes away.
        homeApi.disposeAll();
    }

    // Type "2" items open their url
    @Override
    public void onWelfareClick(int position, UserWelfareItem item, UserWelfareItemDelegate.WelfareHolder holder) {
        // TextUtils.equals accepts a null type, and a null or empty url is skipped. Clicks on any
        // other item do nothing.
        if (TextUtils.equals(item.getType(), "2") && !TextUtils.isEmpty(item.getUrl())){
            IntentUtils.openUrl(getContext(), item.getUrl());
        }

    }
}
