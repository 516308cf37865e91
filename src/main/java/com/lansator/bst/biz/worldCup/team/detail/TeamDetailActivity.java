/*
 * Hosts a TeamDetailFragment for a single team, with the team name as the title. The id and name
 * come from the plain intent extras written by newIntent. When IntentParams reports group data,
 * its values replace both, with an empty string as the fallback.
 */
package com.lansator.bst.biz.worldCup.team.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.image.IntentParams;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

public class TeamDetailActivity extends BaseActivity {

    private static final String NAME = "name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);

        String id = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");
        IntentParams params = new IntentParams(getIntent());
        if (params.hasGroupData()) {
            id = params.getString("id", "");
            name = params.getString(NAME, "");
        }
        Toolbar top_bar = (Toolbar) findViewById(R.id.tool_bar);
        new TopBarHelper(this, top_bar, true).setTitleText(name);

        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the existing one, so adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout, TeamDetailFragment.newInstance(id))
                    .commitAllowingStateLoss();
        }

    }

    public static Intent newIntent(Context mContext, String id, String name) {
        Intent intent = new Intent(mContext, TeamDetailActivity.class);
        // "id" is written as a literal while the name uses NAME; onCreate reads both back under
        // the same keys.
        intent.putExtra("id", id);
        intent.putExtra(NAME, name);
        return intent;
    }
}
