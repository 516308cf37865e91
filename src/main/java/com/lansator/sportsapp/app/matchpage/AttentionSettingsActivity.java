/*
 * Shows and stores the match notification settings: one exclusive prompt range and three
 * independent toggles. onCreate looks up the views and then restores their state from prefs.
 * Tapping a range row clears all three range boxes, checks and shows the chosen one, and saves its
 * code under "promptrange" at once. Tapping a toggle row only flips its check box, which fires the
 * check-change listener attached in initViews.
 */
package com.lansator.sportsapp.app.matchpage;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.lansator.R;
import com.lansator.sportsapp.app.AbstractActivity;
import com.umeng.analytics.MobclickAgent;

public class AttentionSettingsActivity extends AbstractActivity implements
        OnClickListener {
    private static final String TAG = "AttentionSettingsActivity";
    private LinearLayout llAll, llAttention, llNone;
    private LinearLayout llZdts, llTcts, llSyts;
    private CheckBox cbAll, cbAttention, cbNone;
    private CheckBox cbZdts;
    private CheckBox cbTcts;
    private CheckBox cbSyts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention);
        setTitle(R.string.title_attention);
        initViews();
        // Must run after initViews, because it uses the check boxes found there.
        restoreSettings();

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("AttentionSettingsActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("AttentionSettingsActivity");
        MobclickAgent.onPause(this);
    }

    private void initViews() {

        llAll = (LinearLayout) findViewById(R.id.ll_all);
        llAll.setOnClickListener(this);
        llAttention = (LinearLayout) findViewById(R.id.ll_attention);
        llAttention.setOnClickListener(this);
        llNone = (LinearLayout) findViewById(R.id.ll_none);
        llNone.setOnClickListener(this);
        llZdts = (LinearLayout) findViewById(R.id.ll_zdts);
        llZdts.setOnClickListener(this);
        llTcts = (LinearLayout) findViewById(R.id.ll_tcts);
        llTcts.setOnClickListener(this);
        llSyts = (LinearLayout) findViewById(R.id.ll_syts);
        llSyts.setOnClickListener(this);

        cbAll = (CheckBox) findViewById(R.id.cb_all);
        cbAttention = (CheckBox) findViewById(R.id.cb_attention);
        cbNone = (CheckBox) findViewById(R.id.cb_none);

        cbZdts = (CheckBox) findViewById(R.id.cb_zdts);
        cbZdts.setOnCheckedChangeListener(new ZdtsCheckListener(this));
        cbTcts = (CheckBox) findViewById(R.id.cb_tcts);
        cbTcts.setOnCheckedChangeListener(new TctsCheckListener(this));
        cbSyts = (CheckBox) findViewById(R.id.cb_syts);
        cbSyts.setOnCheckedChangeListener(new SytsCheckListener(this));

    }

    private void restoreSettings() {
        // Range codes are 0 for cbAttention, 1 for cbAll and 2 for cbNone. Any other stored value
        // leaves all three unchecked and invisible after the reset.
        int promptRange = prefs.getInt("promptrange");

        resetRangeChecks();
        switch (promptRange) {
            case 0:
                cbAttention.setChecked(true);
                cbAttention.setVisibility(View.VISIBLE);
                break;
            case 1:
                cbAll.setChecked(true);
                cbAll.setVisibility(View.VISIBLE);
                break;
            case 2:
                cbNone.setChecked(true);
                cbNone.setVisibility(View.VISIBLE);
                break;
        }

        // For each toggle a stored 0 means checked and anything else unchecked; for example
        // vibrate 0 checks cbZdts. The listeners were attached in initViews, so a restore that
        // changes a box's state fires its listener just as a user tap would.
        int vibrate = prefs.getInt("vibrate");
        if (vibrate == 0) {
            cbZdts.setChecked(true);
        } else {
            cbZdts.setChecked(false);
        }

        int popTs = prefs.getInt("popts");
        if (popTs == 0) {
            cbTcts.setChecked(true);
        } else {
            cbTcts.setChecked(false);
        }
        int audible = prefs.getInt("audible");
        if (audible == 0) {
            cbSyts.setChecked(true);
        } else {
            cbSyts.setChecked(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Range rows act as a radio group: reset all three, check and show one, then persist its
        // code immediately.
        switch (v.getId()) {
            case R.id.ll_all:
                resetRangeChecks();
                cbAll.setChecked(true);
                cbAll.setVisibility(View.VISIBLE);
                saveRange(1);
                break;
            case R.id.ll_attention:
                resetRangeChecks();
                cbAttention.setChecked(true);
                cbAttention.setVisibility(View.VISIBLE);
                saveRange(0);
                break;
            case R.id.ll_none:
                resetRangeChecks();
                cbNone.setChecked(true);
                cbNone.setVisibility(View.VISIBLE);
                saveRange(2);
                break;
            case R.id.ll_zdts:
                // Flipping through setChecked fires the box's check-change listener.
                cbZdts.setChecked(cbZdts.isChecked() ? false : true);
                break;
            case R.id.ll_tcts:
                cbTcts.setChecked(cbTcts.isChecked() ? false : true);
                break;
            case R.id.ll_syts:
                cbSyts.setChecked(cbSyts.isChecked() ? false : true);
            default:
                break;
        }
    }

    private void resetRangeChecks() {
        cbAll.setChecked(false);
        // INVISIBLE rather than GONE keeps each row's space, so the layout doesn't shift when a
        // mark moves.
        cbAll.setVisibility(View.INVISIBLE);
        cbAttention.setChecked(false);
        cbAttention.setVisibility(View.INVISIBLE);
        cbNone.setChecked(false);
        cbNone.setVisibility(View.INVISIBLE);
    }

    private void saveRange(int range) {
        // Stores only the range code; the three toggles are not written here.
        prefs.putInt("promptrange", range);
    }
}
