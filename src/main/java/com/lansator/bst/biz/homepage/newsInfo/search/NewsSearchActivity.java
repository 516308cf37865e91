/*
 * Runs a news search screen: a text box with a search action and button, a panel of hot words
 * fetched from ColumnDetailApi, and a panel of past searches restored through ObjectCache under
 * HISTORY_KEY. onCreate binds the views, and init then wires the text listeners, attaches an
 * ExpertListFragment in result_fl (or reuses the one restored there), hands it a
 * NewsSearchPresenter and starts both panel loads. Every search path ends in search(). It hides
 * the hot panel, shows the result container and asks the presenter to query, then records the
 * keyword in the history cache and redraws the history tags. Clearing the text box swaps the
 * panels back.
 */
package com.lansator.bst.biz.homepage.newsInfo.search;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.homepage.column.ColumnDetailApi;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.homepage.newsInfo.expert.ExpertListFragment;
import com.lansator.bst.common.cache.ObjectCache;
import com.lansator.bst.model.home.column.NewsSearchCache;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.KeyboardUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.TopBarHelper;
import com.lansator.sportsapp.widget.RecyclerFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class NewsSearchActivity extends BaseActivity implements TextView.OnEditorActionListener, StatusLayoutManager.OnRetryListener, RecyclerFlowLayout.OnItemClickListener {
    @BindView(R.id.key_edt)
    EditText mKeyEdt;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.hot_ll)
    LinearLayout mHotLl;
    @BindView(R.id.hot_title_tv)
    TextView mHotTitleTv;
    @BindView(R.id.hot_rfl)
    RecyclerFlowLayout mHotRfl;
    @BindView(R.id.history_title_tv)
    TextView mHistoryTitleTv;
    @BindView(R.id.history_rfl)
    RecyclerFlowLayout mHistoryRfl;
    @BindView(R.id.search_sv)
    NestedScrollView mSearchSv;
    @BindView(R.id.clear_tv)
    TextView mClearTv;
    @BindView(R.id.result_fl)
    FrameLayout mResultFl;
    @BindView(R.id.input_clear_iv)
    ImageView mInputClearIv;

    /**
     * Delivers results into the ExpertListFragment and is created in init, before any search can
     * run.
     */
    private NewsSearchPresenter presenter;

    private ColumnDetailApi columnApi;

    /**
     * Replaced by each fetched list; onItemClick indexes it by position, so it must be the list
     * behind the adapter on mHotRfl.
     */
    private List<String> hotWords = new ArrayList<>();
    /**
     * Snapshot of the cache keys, reassigned in refreshHistory together with the adapter so that
     * tag positions and list positions match.
     */
    private List<String> historyWords = new ArrayList<>();

    private StatusLayoutManager stateHelper;
    /**
     * Stays null until the asynchronous load reports back; the save and clear paths check for
     * null, so a search made before then is not recorded.
     */
    private NewsSearchCache searchCache;

    /**
     * Key for the persisted history; NewsSearchCacheManager uses a different key, so the two do
     * not read each other's stored data.
     */
    public static final String HISTORY_KEY = "news_search_history";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_search);
        ButterKnife.bind(this);

        stateHelper = new StatusLayoutManager.Builder(this)
                .build();
        stateHelper.setOnRetryListener(this);
        // Only the hot-word flow is wrapped, so error and retry states replace that flow alone,
        // and a retry tap comes back through onRetry.
        stateHelper.wrapViewDefault(mHotRfl);

        Toolbar toolbar = findViewById(R.id.tool_bar);
        new TopBarHelper(this, toolbar, true);
        columnApi = new ColumnDetailApi(this);
        init();
    }

    private void init() {
        mKeyEdt.setOnEditorActionListener(this);
        mKeyEdt.addTextChangedListener(textWatcher);
        // After the activity is re-created, the fragment manager has already restored the fragment
        // in result_fl, and reusing it avoids adding a second copy; the new presenter is attached
        // in both cases because the old one went away with the old activity.
        ExpertListFragment expert = (ExpertListFragment) getSupportFragmentManager().findFragmentById(R.id.result_fl);
        boolean restored = expert != null;
        if (!restored) {
            expert = new ExpertListFragment();
        }
        presenter = new NewsSearchPresenter(expert);
        expert.setPresenter(presenter);
        // Only a fresh fragment is added; commitAllowingStateLoss lets the commit go through even
        // after state has been saved.
        if (!restored) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.result_fl, expert)
                    .commitAllowingStateLoss();
        }

        loadHotWords();
        loadHistory();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted to the view's queue so the keyboard request runs after the resume work has
        // finished.
        mKeyEdt.post(new Runnable() {
            @Override
            public void run() {
                KeyboardUtil.showKeyboard(mKeyEdt);
            }
        });
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Takes either the keyboard's search action or an Enter key event; returning true consumes
        // the event so the input method does not also apply its default handling.
        if (i == EditorInfo.IME_ACTION_SEARCH ||
                (null != keyEvent && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            performSearch();
            return true;
        }
        return false;
    }

    @OnClick({R.id.search_tv, R.id.clear_tv, R.id.input_clear_iv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.search_tv) {
            performSearch();
        } else if (id == R.id.clear_tv) {
            // If the history has not loaded yet there is nothing to clear, and refreshHistory
            // still sets the panel visibility.
            if (searchCache != null) {
                searchCache.clearAll();
                ObjectCache.save(this, searchCache, HISTORY_KEY);
            }
            refreshHistory();
        } else if (id == R.id.input_clear_iv) {
            // Setting empty text fires afterTextChanged, which brings the hot panel back and hides
            // the results.
            mKeyEdt.post(new Runnable() {
                @Override
                public void run() {
                    mKeyEdt.setText("");
                }
            });
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Empty text returns to the suggestion view; non-empty text only shows the clear icon,
            // and results appear only after a search.
            if (TextUtils.isEmpty(editable)) {
                mInputClearIv.setVisibility(View.GONE);
                mHotLl.setVisibility(View.VISIBLE);
                mResultFl.setVisibility(View.GONE);
            } else {
                mInputClearIv.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * 加载热词
     */
    private void loadHotWords() {
        columnApi.getHotSearch(new ApiCallback<List<String>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<String>> response) {
                if (response.hasError()) {
                    // The error replaces the hot-word flow, and tapping retry calls onRetry, which
                    // repeats this load.
                    stateHelper.showError("热词加载失败, 请点击重试");
                } else {
                    List<String> list = response.getData();
                    // An empty list hides the hot title and flow and leaves the hint unchanged.
                    if (list.isEmpty()) {
                        mHotTitleTv.setVisibility(View.GONE);
                        mHotRfl.setVisibility(View.GONE);
                    } else {
                        stateHelper.showContent();
                        hotWords = list;
                        showHotWords();
                        // The first hot word becomes the hint, which performSearch uses when the
                        // box is empty; for example, with hot words ["A", "B"] and an empty box,
                        // the search runs for "A".
                        String hint = hotWords.get(0);
                        mKeyEdt.setHint(hint);
                    }
                }
            }
        });
    }

    /**
     * 加载搜索历史
     */
    private void loadHistory() {
        ObjectCache.load(this, HISTORY_KEY, new ObjectCache.LoadCallback() {
            @Override
            public void onLoaded(Object obj) {
                // Anything other than a NewsSearchCache, including null, starts an empty cache, so
                // searchCache is non-null after either callback.
                if (obj instanceof NewsSearchCache) {
                    searchCache = (NewsSearchCache) obj;
                } else {
                    searchCache = new NewsSearchCache();
                }
                refreshHistory();
            }

            @Override
            public void onFailure() {
                searchCache = new NewsSearchCache();
                refreshHistory();
            }
        });
    }


    /**
     * 刷新搜索历史, 显示/隐藏相关view
     */
    private void refreshHistory() {
        // The history list, adapter and click listener are replaced together so that onItemClick
        // positions index the words shown.
        if (searchCache != null && !searchCache.isEmpty()) {
            historyWords = searchCache.getAllKey();
            mHistoryTitleTv.setVisibility(View.VISIBLE);
            mHistoryRfl.setVisibility(View.VISIBLE);
            mClearTv.setVisibility(View.VISIBLE);
            SearchTagAdapter adapter = new SearchTagAdapter(this, historyWords);
            mHistoryRfl.setAdapter(adapter);
            mHistoryRfl.setOnItemClickListener(this);
        } else {
            mHistoryTitleTv.setVisibility(View.GONE);
            mHistoryRfl.setVisibility(View.GONE);
            mClearTv.setVisibility(View.GONE);
        }
    }

    /**
     * 显示热词
     */
    private void showHotWords() {
        SearchTagAdapter adapter = new SearchTagAdapter(this, hotWords);
        mHotRfl.setAdapter(adapter);
        // Both flows share this activity as listener, and onItemClick tells them apart by
        // comparing the parent.
        mHotRfl.setOnItemClickListener(this);
    }

    @Override
    public void onRetry() {
        loadHotWords();
    }

    @Override
    public void onItemClick(RecyclerFlowLayout parent, ListAdapter adapter, int position) {
        // Stays empty if the parent matches neither flow; the presenter still gets the search, but
        // saveToHistory skips empty keywords.
        String keyword = "";
        if (parent == mHotRfl) {
            keyword = hotWords.get(position);
        } else if (parent == mHistoryRfl) {
            keyword = historyWords.get(position);
        }
        setKeywordAndSearch(keyword);
    }

    /**
     * 设置关键字并立即搜索
     */
    private void setKeywordAndSearch(final String keyword) {
        // Non-empty text triggers afterTextChanged, which shows the clear icon; the posted
        // selection runs after this text change has been processed.
        mKeyEdt.setText(keyword);
        // 把光标移到末尾
        mKeyEdt.post(new Runnable() {
            @Override
            public void run() {
                mKeyEdt.setSelection(keyword.length());
            }
        });
        search(keyword);
    }

    /**
     * 执行搜索
     */
    private void performSearch() {
        // Trimmed so that input made only of spaces counts as empty and falls through to the hint.
        String s = mKeyEdt.getText().toString().trim();
        String hint = mKeyEdt.getHint().toString();
        if (TextUtils.isEmpty(s)) {
            // 关键字为空时, 直接使用hint搜索
            if (TextUtils.isEmpty(hint) || TextUtils.equals(hint, "请输入你感兴趣的")) {
                ToastUtil.getInstance(this).show("请输入搜索内容");
            } else {
                // Goes through setKeywordAndSearch so the box shows the word that was searched.
                setKeywordAndSearch(hint);
            }
        } else {
            search(s);
        }
    }

    /**
     * 搜索, 添加到列表中后, 再刷新页面数据源
     */
    private void search(String s) {
        mKeyEdt.post(new Runnable() {
            @Override
            public void run() {
                KeyboardUtil.hideKeyboard(mKeyEdt);
            }
        });
        // Swaps the hot panel for the result container before querying, so results show in place
        // of the suggestions.
        mHotLl.setVisibility(View.GONE);
        mResultFl.setVisibility(View.VISIBLE);
        presenter.search(s);
        // Saved before refreshHistory so the redrawn tags already include this keyword.
        saveToHistory(s);
        refreshHistory();
    }

    /**
     * 保存到历史记录
     */
    private void saveToHistory(String s) {
        // Empty keywords are skipped, and so is any keyword searched while the history load is
        // pending (searchCache null).
        if (!TextUtils.isEmpty(s)) {
            if (searchCache != null) {
                searchCache.putCache(s);
                ObjectCache.save(this, searchCache, HISTORY_KEY);
            }
        }
    }
}
