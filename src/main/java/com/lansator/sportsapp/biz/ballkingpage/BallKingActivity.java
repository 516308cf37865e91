/*
 * Hosts the ball-king screen: picks a toolbar title, then adds BallKingFragment into its container
 * on first creation.
 */
package com.lansator.sportsapp.biz.ballkingpage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.image.IntentParams;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

public class BallKingActivity extends BaseActivity {

    private static final String EXTRA_TITLE = "title";
    TopBarHelper toolbarHelper;
    @BindView(R.id.king_tool_bar)
    Toolbar mToolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ballking);
        ButterKnife.bind(this);

        // Title precedence: default, then a plain "title" extra, then the same key from
        // IntentParams group data, each overriding the one before.
        String title = "疯狂竞猜";
        if (getIntent().hasExtra(EXTRA_TITLE)) {
            title = getIntent().getStringExtra(EXTRA_TITLE);
        }
        IntentParams params = new IntentParams(getIntent());
        if (params.hasGroupData()) {
            title = params.getString(EXTRA_TITLE, "疯狂竞猜");
        }


        toolbarHelper = new TopBarHelper(this, mToolBar, true);
        toolbarHelper.setTitleText(title);


        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            BallKingFragment fragment = new BallKingFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.container_ball_king,
                    fragment, BallKingFragment.class.getSimpleName()).commit();
        }
    }


    /**
     * Builds the Intent read above, putting pageTitle under the "title" extra.
     */
    public static Intent newIntent(Context context, String pageTitle) {
        Intent starter = new Intent(context, BallKingActivity.class);
        starter.putExtra(EXTRA_TITLE, pageTitle);
        return starter;
    }


}
