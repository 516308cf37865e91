/*
 * Offers two language choices as a radio pair and stores the pick. On start the stored "language"
 * code is shown: 0 marks cbJtzw and 1 marks cbFtyy. Tapping a row resets both boxes, marks the
 * tapped one and saves the choice immediately.
 */
package com.lansator.sportsapp.app.matchpage;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.lansator.R;
import com.lansator.sportsapp.app.AbstractActivity;
import com.lansator.sportsapp.core.AppConstants;
import com.umeng.analytics.MobclickAgent;

public class LanguageSettingsActivity extends AbstractActivity implements
        OnClickListener {
    private static final String TAG = "LanguageSettingsActivity";

    private LinearLayout llJtzw, llFtyy;
    private CheckBox cbJtzw, cbFtyy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_languagesettings);

        setTitle(R.string.title_lang);

        initViews();
        restoreSelection();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("LanguageSettingsActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LanguageSettingsActivity");
        MobclickAgent.onPause(this);
    }

    private void initViews() {
        llJtzw = (LinearLayout) findViewById(R.id.ll_jtzw);
        llJtzw.setOnClickListener(this);
        llFtyy = (LinearLayout) findViewById(R.id.ll_ftyy);
        llFtyy.setOnClickListener(this);

        cbJtzw = (CheckBox) findViewById(R.id.cb_jtzw);
        cbFtyy = (CheckBox) findViewById(R.id.cb_ftyy);
    }

    private void restoreSelection() {
        int language = prefs.getInt("language");
        // Any stored value other than 0 or 1 leaves both boxes unchecked and hidden.
        resetChecks();
        switch (language) {
            case 0:
                cbJtzw.setChecked(true);
                cbJtzw.setVisibility(View.VISIBLE);
                break;
            case 1:
                cbFtyy.setChecked(true);
                cbFtyy.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the two rows register this listener in initViews; any other id does nothing.
        switch (v.getId()) {
            case R.id.ll_jtzw:
                resetChecks();
                cbJtzw.setChecked(true);
                cbJtzw.setVisibility(View.VISIBLE);
                saveLanguage(0);
                break;
            case R.id.ll_ftyy:
                resetChecks();
                cbFtyy.setChecked(true);
                cbFtyy.setVisibility(View.VISIBLE);
                saveLanguage(1);
                break;
            default:
                break;
        }
    }

    private void resetChecks() {
        cbJtzw.setChecked(false);
        // INVISIBLE keeps each row's space, so the layout doesn't shift.
        cbJtzw.setVisibility(View.INVISIBLE);
        cbFtyy.setChecked(false);
        cbFtyy.setVisibility(View.INVISIBLE);
    }

    private void saveLanguage(int language) {
        prefs.putInt("language", language);
        // Also copies the code into AppConstants.language as a string, so 1 becomes "1".
        AppConstants.language = String.valueOf(language);
    }
}
