/*
 * Hosts the photo-upload screen. It sets up a toolbar whose "发布" text action calls the fragment's
 * submit. It reuses the fragment the FragmentManager restored after recreation, or makes a new
 * one. It then wires a new presenter to that fragment with the id read from the launching intent.
 * A presenter is built on every onCreate, so a restored fragment also gets a fresh presenter.
 */
package com.lansator.bst.biz.dk.uploadphoto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

public class DkUploadPhotoActivity extends BaseActivity {
    public static final String PARAMS_ID = "params_id";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_layout);

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        TopBarHelper mTopBarHelper = new TopBarHelper(this, toolbar, true);
        mTopBarHelper.setTitleText("上传图片");

        // Looking up the container first keeps a recreated activity from adding a second fragment
        // on top of the one the manager already restored.
        UploadPhotoFragment restored = (UploadPhotoFragment) getSupportFragmentManager().findFragmentById(R.id.container_layout);
        // The click listener and the presenter both capture this instance, so they must refer to
        // the fragment that is actually shown.
        final UploadPhotoFragment fragment = restored != null ? restored : new UploadPhotoFragment();
        mTopBarHelper.addTextAction("发布", 1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.submit();
            }
        });
        String id = getIntent().getStringExtra(PARAMS_ID);
        // the presenter registers itself with the fragment
        new UploadPhotoPresenter(fragment, id);
        // Add only when nothing was restored. commitAllowingStateLoss lets the transaction go
        // through even if the activity's state has already been saved.
        if (restored == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Builds the launch intent carrying the id that onCreate reads back under PARAMS_ID and passes
     * to the presenter.
     */
    public static Intent newIntent(Context context, String id) {
        Intent intent = new Intent(context, DkUploadPhotoActivity.class);
        intent.putExtra(PARAMS_ID, id);
        return intent;
    }
}
