/*
 * Opens a titled screen whose body is a single ExpertPageTabFM placed in the media container, with
 * typeId 1 passed to it as a fragment argument.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.onlinepage.videotab.ExpertPageTabFM;

public class MediaRecommendActivity extends AbstractActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_recommend);
        setTitle("视频推介");

        // Adds the fragment on a first create only; a recreated screen keeps its restored one.
        if (savedInstanceState == null) {
            showMediaPage();
        }
    }

    private void showMediaPage() {
        // Fragment.instantiate builds the fragment from this class name and attaches the bundle as
        // its arguments.
        String content = ExpertPageTabFM.class.getName();

        Bundle bundle = new Bundle();
        bundle.putInt("typeId", 1);

        // commitAllowingStateLoss lets the transaction go through even after state was saved,
        // though the change may then be lost on restore.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.media_container_layout, Fragment.instantiate(this, content, bundle))
                .commitAllowingStateLoss();
    }
}
