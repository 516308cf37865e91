/*
 * Hosts a two-page keyword search in which one shared text field drives both a ViewPager page for
 * experts and a page for titles. Each edit to the field is pushed as the keyword into whichever
 * page currentTab points at, so each page keeps its own keyword. Switching pages copies that
 * page's hint and stored keyword back into the field. The clear icon is visible only while the
 * field holds text. The search button hands the field's text to the current page's search, or
 * shows a toast when DateFormatter.isEmpty reports it empty.
 */
package com.lansator.sportsapp.biz;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.MaxLengthWatcher;
import com.lansator.sportsapp.biz.homepage.fragment.SearchExpertFragment;
import com.lansator.sportsapp.biz.homepage.fragment.SearchTitleFragment;
import com.lansator.sportsapp.widget.datewidget.DateFormatter;
import com.lansator.sportsapp.widget.pager.FragmentListAdapter;

/**
 * 搜索界面
 */

public class SearchMessageActivity extends AbstractActivity implements View.OnClickListener {

    private ImageView backIv;
    private ImageView searchIv;
    private EditText contentEt;
    private TextView searchBtn;
    private ImageView clearIv;

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private SearchExpertFragment expertFragment;
    private SearchTitleFragment titleFragment;

    /**
     * Changed only in onPageSelected; it starts at 0 to match the first adapter page, which is
     * shown before any page change is reported.
     */
    private int currentTab=0;//0：搜索达人页面，1：搜索标题页面
    /**
     * Passed to MaxLengthWatcher as its length argument.
     */
    private int triggerLength = 20;
    private InputMethodManager inputMethodManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_message);
        bindViews();
    }

    private void bindViews() {
        // Kept in a field because search uses it each time the search button is pressed.
        inputMethodManager = (InputMethodManager) this.getApplicationContext().getSystemService(this.INPUT_METHOD_SERVICE);
        //状态栏
        setTitleBarVisible(false);
        applyStatusBarPadding(findViewById(R.id.ll_title));
        backIv =findViewById(R.id.iv_return);
        searchIv = findViewById(R.id.iv_search);
        contentEt = findViewById(R.id.ev_content);
        clearIv = findViewById(R.id.iv_clear);
        searchBtn =findViewById(R.id.btn_search);
        clearIv.setVisibility(View.GONE);
        // The callback ignores remainingNumber and re-reads the whole field. If setText in
        // onPageSelected triggers it, currentTab has already been switched there, so the newly
        // selected page gets back its own keyword.
        contentEt.addTextChangedListener(new MaxLengthWatcher(contentEt, triggerLength, new MaxLengthWatcher.LengthListener() {
            @Override
            public void onRemainingChanged(int remainingNumber) {
                // Both fragments are created further down in bindViews, and no text is set on the
                // field before then, so they are assigned by the time this runs.
                if(currentTab==0){
                    expertFragment.setKeyword(contentEt.getText().toString());
                }else {
                    titleFragment.setKeyword(contentEt.getText().toString());
                }
                if(contentEt.length()>0){
                    clearIv.setVisibility(View.VISIBLE);
                }else{
                    clearIv.setVisibility(View.GONE);
                }

            }
        }));

        viewPager = findViewById(R.id.viewpage);
        tabLayout = findViewById(R.id.tablayout);
        // Adapter order sets the tab index: 0 is expertFragment and 1 is titleFragment.
        // currentTab, onPageSelected and search all rely on this mapping.
        expertFragment=new SearchExpertFragment();
        titleFragment =new SearchTitleFragment();
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager());
        adapter.addFragment(expertFragment, "达人");
        adapter.addFragment(titleFragment, "标题");
        viewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments attached while the other page is
        // shown.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // currentTab must be updated before setText below, so any text-change callback
                // that setText triggers writes into the page just selected.
                currentTab=position;
                if(currentTab==0){
                    contentEt.setHint(expertFragment.getHint());
                    contentEt.setText(expertFragment.getKeyword());
                }else{
                    contentEt.setHint(titleFragment.getHint());
                    contentEt.setText(titleFragment.getKeyword());
                }
                if(contentEt.getText().toString().length()>0){
                    clearIv.setVisibility(View.VISIBLE);
                }else{
                    clearIv.setVisibility(View.GONE);
                }
                // Puts the cursor after the restored keyword; for example, for "abc" the selection
                // is 3.
                contentEt.setSelection(contentEt.length());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        backIv.setOnClickListener(this);
        searchIv.setOnClickListener(this);
        contentEt.setOnClickListener(this);
        clearIv.setOnClickListener(this);
        searchBtn.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Clicks on the field itself fall through without action, because no branch matches
        // R.id.ev_content.
        int id = v.getId();
        if (id == R.id.iv_return) {
            finish();
        } else if (id == R.id.iv_search) {
            contentEt.findFocus();
        } else if (id == R.id.iv_clear) {
            // Emptying the field goes through the text watcher, which clears the current page's
            // keyword and hides clearIv.
            contentEt.setText("");
        } else if (id == R.id.btn_search) {
            search();
        }

    }
    /**
     * Toggles the soft keyboard with the HIDE_NOT_ALWAYS flag, then routes the field's text to the
     * page selected by currentTab.
     */
    public void search() {
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        String keyword = contentEt.getText().toString();
        // DateFormatter.isEmpty decides whether the keyword counts as empty; when it does, no page
        // is searched.
        if (!DateFormatter.isEmpty(keyword)) {
            if(currentTab==0){
                expertFragment.search(keyword);
            }else {
                titleFragment.search(keyword);
            }
        } else {
            Toast.makeText(this, "请输入查询关键字!", Toast.LENGTH_SHORT).show();
        }
    }
}
