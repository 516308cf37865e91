/*
 * Shows a pickable list of experts for booking a question, with a search header and a type filter.
 * loadData and the type popup call requestExperts, and the result arrives in onExpertListLoaded.
 * That method caches the list in allExperts, puts a made-up "any expert" entry first, and builds a
 * fresh adapter. Typing in the search field filters the cached allExperts locally and rebuilds the
 * adapter without a new request. The adapter's select listener keeps selectedExperts, the count
 * text and the book button in step, and each load resets them through clearSelection.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.bookask.AskExpertAdapter;
import com.lansator.sportsapp.adapter.bookask.SelectAskExpertTypeAdapter;
import com.lansator.sportsapp.biz.bstpage.AskExpertActivity;
import com.lansator.sportsapp.biz.fragment.bstpage.LazyLoadFragment;
import com.lansator.sportsapp.model.bookask.AskExpert;
import com.lansator.sportsapp.model.bookask.AskExpertListResult;
import com.lansator.sportsapp.mvp.Contracts;
import com.lansator.sportsapp.account.AskPresenter;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.widget.ExpertTypePopup;
import com.lansator.sportsapp.widget.LoadingDialog2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Des:向大咖提问的列表
 */
public class AskExpertFM extends LazyLoadFragment implements View.OnClickListener, Contracts.ExpertListCallback {

    @BindView(R.id.root_ll)
    FrameLayout rootLl;

    @BindView(R.id.recycler_view)
    IRecyclerView recyclerView;
    @BindView(R.id.select_expert_count_tv)
    TextView selectExpertCountTv;
    @BindView(R.id.book_ask_tv)
    TextView bookAskTv;
    @BindView(R.id.bottom_ll)
    LinearLayout bottomLl;

    /**
     * Set by hand from the list header in onViewCreated rather than bound with the other views.
     */
    LinearLayout selExpertLl;
    EditText searchEt;

    private LoadingDialog2 loadingDialog;
    private static final String TYPE_ALL = "0";
    private static final String TYPE_ATTENTION = "1";
    private static final String TYPE_RECOMMEND = "2";
    /**
     * Remembered so that a retry after a failed load asks for the same type the user last picked.
     */
    private String selectedType = TYPE_ALL;

    private RetryClickListener retryListener;
    private AskPresenter expertApi;
    private List<AskExpert> allExperts;
    private List<AskExpert> selectedExperts;
    /**
     * Holds the current search text so that the retry listener can resend it.
     */
    private String keyword = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        expertApi = new AskPresenter();
        retryListener = new RetryClickListener();
        loadingDialog = new LoadingDialog2();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ask_expert, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The progress cover over rootLl stays until onExpertListLoaded removes it or swaps it for
        // the error view.
        CoverViewManager.getInstance().showProgress(rootLl, null);
        super.onViewCreated(view, savedInstanceState);
        // The header container is passed only for layout params, with attachToRoot false, because
        // addHeaderView does the attaching.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.view_header_ask_expert, recyclerView.getHeaderContainer(), false);
        selExpertLl = headerView.findViewById(R.id.sel_expert_ll);
        searchEt = headerView.findViewById(R.id.search_et);
        recyclerView.addHeaderView(headerView);

        selExpertLl.setOnClickListener(this);
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A null sequence is treated as empty text, and empty text matches every name in
                // filterExperts.
                keyword = s != null ? s.toString() : "";
                // Filtering works only on the cached allExperts, so before the first successful
                // load this yields an empty list.
                List<AskExpert> experts = filterExperts(keyword);
                setupExpertAdapter(experts);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void loadData() {
        // The first load uses no keyword and TYPE_ALL.
        requestExperts("", TYPE_ALL);
    }

    private void requestExperts(String keyword, String type) {
        expertApi.loadExpertList(getContext(), this.getClass().getSimpleName(), keyword, type, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.book_ask_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sel_expert_ll:
                SelectAskExpertTypeAdapter adapter = new SelectAskExpertTypeAdapter(getContext());
                final ExpertTypePopup popup = new ExpertTypePopup(adapter);
                // Shows the popup just under selExpertLl, moved down by one pixel.
                popup.showAsDropDown(selExpertLl, 0, 1);
                adapter.setListener(new SelectAskExpertTypeAdapter.OnTypeClickListener() {
                    @Override
                    public void onItemClick(int position, SelectAskExpertTypeAdapter adapter) {
                        // The isAdded check keeps a second tap from showing the same dialog
                        // fragment twice; onExpertListLoaded dismisses it.
                        if (!loadingDialog.isAdded()) {
                            loadingDialog.show(getChildFragmentManager(), null);
                        }
                        SelectAskExpertTypeAdapter.ExpertType type = adapter.getItem(position);
                        // A type change always sends an empty keyword, even when the search field
                        // still holds text.
                        requestExperts("", type.getType());
                        selectedType = type.getType();
                        popup.dismiss();
                    }
                });
                break;
            case R.id.book_ask_tv:
                startActivity(new Intent(getContext(), AskExpertActivity.class));
                break;
        }
    }


    /**
     * Joins the expert ids with commas, for example ids 3, 7 and 9 give "3,7,9"; a null or empty
     * list gives "".
     */
    private String buildExpertIds(List<AskExpert> experts) {
        StringBuilder builder = new StringBuilder();
        if (experts != null && !experts.isEmpty()) {
            for (AskExpert expert : experts) {
                if (builder.length() > 0) builder.append(",");
                builder.append(expert.getId());
            }
        }
        return builder.toString();
    }

    @Override
    public void onExpertListLoaded(int code, @Nullable AskExpertListResult result) {
        // The reply can come after the view is gone, so nothing is touched then, and the loading
        // dialog stays as it is.
        if (!isAdded() || getView() == null) return;
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
        // Resets the count text and the book button before the list is replaced, because earlier
        // selections refer to the old list.
        clearSelection();
        CoverViewManager.getInstance().removeCover(rootLl);

        // Only code 200 with a non-null result counts as success; anything else shows the error
        // cover, whose retry listener requests the list again.
        if (code == 200 && result != null) {
            allExperts = result.getData();

            // The made-up entry has commonReply set and no id, and it sits at index 0 of
            // allExperts, so the search filter sees it too.
            AskExpert expert = new AskExpert();
            expert.setCommonReply(true);
            expert.setName("任意大咖");
            expert.setDescription("会将问题根据问题内容匹配一个最快最合适的大咖来回答问题。");
            allExperts.add(0, expert);
            setupExpertAdapter(allExperts);
        } else {
            CoverViewManager.getInstance().showNetworkError(rootLl, null, "加载失败", retryListener);
        }
    }

    /**
     * Each call builds a new adapter and layout manager and attaches a new select listener, so any
     * earlier adapter is dropped.
     */
    private void setupExpertAdapter(List<AskExpert> values) {
        AskExpertAdapter adapter = new AskExpertAdapter(this, values, 3);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setIAdapter(adapter);
        adapter.setSelectListener(new AskExpertAdapter.SelectListener() {
            @Override
            public void onSelectChanged(int position, AskExpertAdapter adapter) {
                AskExpert expert = adapter.getExpert(position);
                boolean commonReply = expert.isCommonReply();
                //是否可以点击普通回复
                boolean select = commonReply && expert.isSelect();
                selectedExperts = adapter.getSelectedExperts();
                selectExpertCountTv.setText(String.format(Locale.CHINESE, "共选取%d位大咖进行约问", selectedExperts.size()));
                // For example, if the count is 0 but the selected common-reply entry was tapped,
                // select is true and the button is enabled; with count 0 and select false it is
                // disabled.
                bookAskTv.setEnabled(selectedExperts.size() > 0 || select);
            }
        });
    }

    /**
     * 清除已选大咖数量
     */
    private void clearSelection() {
        // Does nothing when there is no selection yet; otherwise it empties the list and shows a
        // count of 0, which also disables the book button.
        if (selectedExperts != null && !selectedExperts.isEmpty()) {
            selectedExperts.clear();
            selectExpertCountTv.setText(String.format(Locale.CHINESE, "共选取%d位大咖进行约问", selectedExperts.size()));
            bookAskTv.setEnabled(selectedExperts.size() > 0);
        }
    }

    private List<AskExpert> filterExperts(String keyWord) {
        List<AskExpert> experts = new ArrayList<>();
        if (allExperts != null && !allExperts.isEmpty()) {
            for (AskExpert expert : allExperts) {
                // The match is a case-sensitive prefix test on the name, so "Li" matches "Lily"
                // but not "lily".
                if (expert.getName().startsWith(keyWord)) {
                    experts.add(expert);
                }
            }
        }

        return experts;
    }

    /**
     * Attached to the network-error cover; it shows the progress cover again and repeats the last
     * keyword and type.
     */
    private class RetryClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            CoverViewManager.getInstance().showProgress(rootLl, null);
            requestExperts(keyword, selectedType);
        }
    }

}
