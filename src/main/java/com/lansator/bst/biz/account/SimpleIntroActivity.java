/*
 * Lets the user edit a short personal introduction of at most 30 characters and hands it back to
 * the calling activity. onCreate inflates the layout, binds the views, titles the toolbar, and
 * registers the text watcher and a save action. onTextChanged cuts any input past 30 characters
 * and shows how many remain. onClick on save returns the text under EXTRA_SIMPLE_INTRO and
 * finishes.
 */
package com.lansator.bst.biz.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

/**
 * Description :个人简介
 */
public class SimpleIntroActivity extends BaseActivity implements TextWatcher, View.OnClickListener {

    /**
     * Key under which the edited introduction is put into the result Intent; the caller reads it
     * back with this same constant.
     */
    public static final String EXTRA_SIMPLE_INTRO = "params:simple_intro";

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.intro_et)
    EditText introEt;
    @BindView(R.id.remaining_tv)
    TextView remainingTv;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_intro);
        // Must follow setContentView, because the bound views are looked up in that layout; until
        // then the three view fields are null.
        ButterKnife.bind(this);

        TopBarHelper helper = new TopBarHelper(this, toolBar, true);
        helper.setTitleText("个人简介");

        introEt.addTextChangedListener(this);

        // The save action gets the id user_info_summary_save, which is the only id onClick reacts
        // to.
        helper.addTextAction("保存", R.id.user_info_summary_save, this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Null or empty text counts as length 0.
        int len = TextUtils.isEmpty(s) ? 0 : s.length();
        if (len > 30) {
            // Replacing the text calls onTextChanged again with 30 characters, so the nested call
            // only updates the counter. For example, pasting 35 characters keeps the first 30 and
            // shows 0.
            introEt.setText(s.subSequence(0, 30));
            len = 30;
        }

        // Remaining count: 12 characters typed shows 18.
        remainingTv.setText(String.valueOf(30 - len));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.user_info_summary_save) {
            String intro = introEt.getText().toString();
            Intent intent = new Intent();
            intent.putExtra(EXTRA_SIMPLE_INTRO, intro);
            // Empty text is returned with RESULT_OK as well.
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
