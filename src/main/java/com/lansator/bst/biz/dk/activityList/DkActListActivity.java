/*
 * Hosts DkActFragment under a toolbar with a fixed title and passes it the type id received as the
 * "id" intent extra; newIntent builds that intent.
 */
package com.lansator.bst.biz.dk.activityList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DkActListActivity extends BaseActivity {


    private static final String EXTRA_ID = "id";

    /**
     * Source-only annotation that marks the id parameter of newIntent; it declares no values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ACTIVITY_ID {

    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        new TopBarHelper(this,toolbar,true).setTitleText("活动");
        // Null when the extra is missing, in which case the fragment also receives a null id.
        String typeId = getIntent().getStringExtra(EXTRA_ID);
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container_layout, DkActFragment.newInstance(typeId))
                    .commitAllowingStateLoss();
        }
    }

    public static Intent newIntent(Context context,@ACTIVITY_ID String id) {
        Intent intent = new Intent(context,DkActListActivity.class);
        intent.putExtra(EXTRA_ID,id);
        return intent;
    }
}
