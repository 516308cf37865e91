/*
 * Switches between two language choices stored under "language" in actionStore: 0 for simplified
 * and 1 for traditional. showLanguage shows the stored choice when the screen opens. Each row tap
 * clears both boxes, checks and shows the chosen one, then saves the value to actionStore and to
 * AppConfig.selectedId. Only the checked box is visible at any time.
 */
package com.lansator.sportsapp.biz.matchpage;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.AppConfig;

public class LanguageSettingsActivity extends AbstractActivity implements
        View.OnClickListener {
    /**
     * Page name reported to analytics; onResume and onPause send paired start and end calls for
     * it.
     */
    private static final String PAGE_NAME = "LanguageSettingsActivity";
    private LinearLayout simplifiedLayout;
    private LinearLayout traditionalLayout;
    private CheckBox simplifiedCheck;
    private CheckBox traditionalCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_languagesettings);
        setTitle(R.string.title_lang);
        initViews();
        showLanguage();
    }

    @Override
    public void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart(PAGE_NAME); // 统计页面
        com.umeng.analytics.MobclickAgent.onResume(this); // 统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd(PAGE_NAME);
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    private void initViews() {
        simplifiedLayout = (LinearLayout) findViewById(R.id.ll_jtzw);
        simplifiedLayout.setOnClickListener(this);
        traditionalLayout = (LinearLayout) findViewById(R.id.ll_ftyy);
        traditionalLayout.setOnClickListener(this);
        simplifiedCheck = (CheckBox) findViewById(R.id.cb_jtzw);
        traditionalCheck = (CheckBox) findViewById(R.id.cb_ftyy);
    }

    private void showLanguage() {
        // A stored value other than 0 or 1 matches neither case and leaves both boxes unchecked
        // and hidden.
        int language = actionStore.getInt("language");
        clearChecks();
        switch (language) {
            case 0:
                simplifiedCheck.setChecked(true);
                simplifiedCheck.setVisibility(View.VISIBLE);
                break;
            case 1:
                traditionalCheck.setChecked(true);
                traditionalCheck.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_jtzw) {
            clearChecks();
            simplifiedCheck.setChecked(true);
            simplifiedCheck.setVisibility(View.VISIBLE);
            saveLanguage(0);
        } else if (id == R.id.ll_ftyy) {
            clearChecks();
            traditionalCheck.setChecked(true);
            traditionalCheck.setVisibility(View.VISIBLE);
            saveLanguage(1);
        }

    }

    /**
     * INVISIBLE rather than GONE keeps each box's space, so the rows keep their layout as the tick
     * moves.
     */
    private void clearChecks() {
        simplifiedCheck.setChecked(false);
        simplifiedCheck.setVisibility(View.INVISIBLE);
        traditionalCheck.setChecked(false);
        traditionalCheck.setVisibility(View.INVISIBLE);
    }

    private void saveLanguage(int language) {
        actionStore.putInt("language", language);
        // The same value is also kept as a string: 1 becomes "1".
        AppConfig.selectedId = String.valueOf(language);
    }
}
