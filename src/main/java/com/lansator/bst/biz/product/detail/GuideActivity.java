/*
 * Shows a full-screen guide image when started with the guide tag. Tapping that image stores a VIP
 * flag in preferences and closes the screen with a zoom animation. start passes the tag as an
 * intent extra, onCreate reads it back after binding the views, and the click handler ends the
 * screen.
 */
package com.lansator.bst.biz.product.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.PatchPrefs;

/**
 * Describe: 引导页
 * <p>
 */
public class GuideActivity extends BaseActivity {

    public static final String EXTRA_TAG = "TAG";
    public static final String VALUE_GUIDE = "Guide";
    int guideIndex;

    @BindView(R.id.img_guide)
    ImageView img_guide;

    private int[] imageResIds = new int[]{};


    /**
     * The context is cast to Activity for the transition, so callers must pass an Activity; any
     * other Context throws a ClassCastException after the screen has already been started.
     */
    public static void start(Context context, String tag) {
        Intent intent = new Intent(context, GuideActivity.class);
        intent.putExtra(EXTRA_TAG, tag);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_guide);
        ButterKnife.bind(this);

        String tag = getIntent().getStringExtra(EXTRA_TAG);
        // With no tag the screen keeps whatever image the layout sets.
        if (tag == null) return;
        switch (tag) {
            case VALUE_GUIDE:
                // The length check stops an empty resource array from throwing on index 0.
                if (imageResIds.length > 0) {
                    img_guide.setImageResource(imageResIds[0]);
                }
                break;
        }
    }

    @OnClick({R.id.img_guide})
    public void OnClick(View view) {
        if (view.getId() == R.id.img_guide) {
            // This stored flag is the guide's only lasting effect: later reads of the "VIP" key
            // see true.
            PatchPrefs.saveValue(this, "VIP", true);
            finish();
            overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
        }

    }


}
