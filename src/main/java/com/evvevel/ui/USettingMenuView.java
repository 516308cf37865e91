/*
 * Holds the settings menu's two lists and their title labels, bound by ButterKnife once the
 * layout's children exist.
 */
package com.evvevel.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;

/**
 * 设置菜单: the menu list and the list of the chosen item's values, each with its title.
 */
public class USettingMenuView extends LinearLayout {
    @BindView(R.id.listview)
    ListView mSettingItemLv;
    @BindView(R.id.listview_content)
    ListView mSettingContentItemLv;
    @BindView(R.id.menu_description_txtv)
    TextView mMenuContentTitleTxtv;
    @BindView(R.id.menu_txtv)
    TextView mMainMenuTitleTxtv;

    public USettingMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding waits for onFinishInflate because the child views from XML are only added after
        // the constructor returns, so binding in the constructor would find none of them.
        ButterKnife.bind(this);
    }
}
