/*
 * Opens a column's detail page: it reads the column id, adds or reuses a ColumnDetailFragment for
 * it, and sets the toolbar title to whatever type label the fragment reports through onTypeLabel.
 * Callers build the launch intent with createIntent or newIntent.
 */
package com.lansator.bst.biz.homepage.column.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.image.IntentParams;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

/**
 * Hosts the ColumnDetailFragment of one column; the title bar shows the column's type label. The
 * id comes from a plain extra or, for routed pages, from IntentParams.
 */
public class ColumnDetailActivity extends BaseActivity implements ColumnDetailFragment.TypeLabelListener {

    public static final String KEY_ID = "id";

    private TopBarHelper topBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        topBar = new TopBarHelper(this, toolbar, true);

        // The plain extra gives the default id; it stays null when the intent lacks it.
        String id = getIntent().getStringExtra(KEY_ID);
        IntentParams params = new IntentParams(getIntent());
        if (params.hasGroupData()) {
            // When routed group data is present, its id value wins, and the extra's id serves as
            // the fallback.
            id = params.getString(KEY_ID, id);
        }

        // After recreation the restored fragment is reused and only connected to this activity
        // instance; adding another would put two detail fragments in the container.
        Fragment existing = getSupportFragmentManager().findFragmentById(R.id.container_layout);
        if (existing instanceof ColumnDetailFragment) {
            ((ColumnDetailFragment) existing).setTypeLabelListener(this);
            return;
        }

        ColumnDetailFragment fragment = ColumnDetailFragment.newInstance(id);
        fragment.setTypeLabelListener(this);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container_layout, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onTypeLabel(String typeLabel) {
        // Runs whenever the fragment reports a label, replacing the title each time.
        topBar.setTitleText(typeLabel);
    }

    public static Intent createIntent(Context context, String id) {
        Intent intent = new Intent(context, ColumnDetailActivity.class);
        intent.putExtra(KEY_ID, id);
        return intent;
    }

    public static Intent newIntent(Context context, String id) {
        // Produces exactly the same intent as createIntent.
        return createIntent(context, id);
    }
}
