/*
 * Screen that hosts GuessBetFragment for a single MatchDataInfo. Callers build the launch Intent
 * with createIntent, which stores the data as a Parcelable extra. onCreate sets the toolbar title,
 * reads the extra and adds the fragment to the container on first creation.
 */
package com.lansator.bst.biz.ballking.guess;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

public class MatchGuessBetActivity extends BaseActivity{

    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_TYPE = "type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        TopBarHelper topBar = new TopBarHelper(this,toolbar,true);
        topBar.setTitleText("赛事竞猜");

        // The value is null when the Intent was built without the EXTRA_DATA extra.
        MatchDataInfo info = getIntent().getParcelableExtra(EXTRA_DATA);
        // After recreation, the fragment manager restores the fragment added earlier, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout,GuessBetFragment.newInstance(info))
                    .commitAllowingStateLoss();
        }
    }

    public static Intent createIntent(Context context, MatchDataInfo info) {
        Intent intent = new Intent(context, MatchGuessBetActivity.class);
        intent.putExtra(EXTRA_DATA,info);
        return intent;
    }

}
