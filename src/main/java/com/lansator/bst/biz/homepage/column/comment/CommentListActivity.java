/*
 * Hosts the comment list for one article inside the common toolbar layout. The caller builds the
 * launch intent with newIntent, and onCreate hands the article id and title to a new
 * CommentListFragment. The extra keys have the same string values as the argument keys the
 * fragment reads.
 */
package com.lansator.bst.biz.homepage.column.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

public class CommentListActivity extends BaseActivity {
    public static final String EXTRA_ID="params_id";
    public static final String EXTRA_TITLE="params_title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        Toolbar toolBar= (Toolbar) findViewById(R.id.tool_bar);
        TopBarHelper helper=new TopBarHelper(this,toolBar,true);
        helper.setTitleText("评论");
        // After recreation the fragment manager restores the existing fragment, so adding one
        // again here would stack a duplicate.
        if (savedInstanceState == null) {
            CommentListFragment fragment=CommentListFragment.newInstance(getIntent().getStringExtra(EXTRA_ID)
                    ,getIntent().getStringExtra(EXTRA_TITLE));
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout,fragment)
                    .commitAllowingStateLoss();
        }
    }

    public static Intent newIntent(Context context,String id,String title){
        Intent intent=new Intent(context,CommentListActivity.class);
        intent.putExtra(EXTRA_ID,id);
        intent.putExtra(EXTRA_TITLE,title);
        return intent;
    }
}
