/*
 * Opens the photo wall screen for a given params id. createIntent stores the id as an extra, and
 * onCreate sets up the toolbar title, works out the id and hosts a PhotoWallFragment in the
 * container layout. A fragment already restored by the fragment manager is reused, but it always
 * gets a new PhotoWallPresenterImpl, because the presenter lives only in a fragment field and does
 * not survive recreation.
 */
package com.lansator.bst.biz.dk.photowall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.image.IntentParams;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

public class DkPhotoWallActivity extends BaseActivity {

    public static final String EXTRA_PARAMS_ID = "params_id";

    public static Intent createIntent(Context context, String paramsId) {
        Intent intent = new Intent(context, DkPhotoWallActivity.class);
        intent.putExtra(EXTRA_PARAMS_ID, paramsId);
        return intent;
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_layout);

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        new TopBarHelper(this, toolbar, true).setTitleText("照片墙");

        String paramsId = getIntent().getStringExtra(EXTRA_PARAMS_ID);
        IntentParams params = new IntentParams(getIntent());
        // When the intent carries group data, the id stored there under the same key replaces the
        // plain extra, and falls back to an empty string if it is absent.
        if (params.hasGroupData()) {
            paramsId = params.getString(EXTRA_PARAMS_ID, "");
        }

        PhotoWallFragment photoWallFragment = (PhotoWallFragment) getSupportFragmentManager()
                .findFragmentById(R.id.container_layout);
        boolean isNewFragment = photoWallFragment == null;
        if (isNewFragment) {
            photoWallFragment = PhotoWallFragment.newInstance(paramsId);
        }
        photoWallFragment.setPresenter(new PhotoWallPresenterImpl(photoWallFragment, paramsId));

        if (isNewFragment) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, photoWallFragment)
                    .commitAllowingStateLoss();
        }

    }
}
