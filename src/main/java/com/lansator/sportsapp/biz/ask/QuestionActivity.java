/*
 * Hosts the screen for starting a question: it sets the layout and title and puts an
 * InviteAskFragment into the container.
 */
package com.lansator.sportsapp.biz.ask;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.ask.fragment.InviteAskFragment;

/**
 * 用户发起约问界面
 */
public class QuestionActivity extends AbstractActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        setTitle("约问");
        // On re-creation the FragmentManager restores the fragment it already holds, so adding
        // another one here would stack a duplicate.
        if (savedInstanceState == null) {
            addInviteFragment();
        }
    }

    private void addInviteFragment() {
        String fname=InviteAskFragment.class.getName();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.question_container_layout, Fragment.instantiate(this,fname))
                .commitAllowingStateLoss();
    }


}
