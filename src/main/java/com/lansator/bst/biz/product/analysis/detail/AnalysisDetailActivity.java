/*
 * Hosts the analysis detail screen. onCreate reads the id, free flag, source mode and act type
 * from the intent, lets IntentParams group data override them, and then either adds a
 * TjDetailFragment built from those values or reuses the one the fragment manager restored. The
 * fragment reports share data through showShare, which stores the latest ShareEntity and adds a
 * single toolbar share action; clicking that action opens a ShareFragment. Back presses go to the
 * fragment first. All createIntent overloads funnel into one builder that writes the same four
 * extras onCreate reads.
 */
package com.lansator.bst.biz.product.analysis.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.common.StatisticHelper;
import com.lansator.bst.image.IntentParams;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.model.product.tjDetail.TjDetailInfo;
import com.lansator.sportsapp.util.TopBarHelper;

public class AnalysisDetailActivity extends BaseActivity implements TjDetailContract.ShareCallback {

    /**
     * These values are passed as the source extra, and MODE_NORMAL is also the default when that
     * extra is absent.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_ALT = 1;
    public static final String EXTRA_ID = "";
    public static final String EXTRA_FREE = "free";
    public static final String EXTRA_SRC = "src";
    public static final String EXTRA_ACT_TYPE = "actType";
    private TopBarHelper toolbarHelper;
    private TjDetailFragment detailFragment;

    /**
     * Makes showShare add the share action only once, however many times it is called.
     */
    private boolean shareMenuAdded = false;
    /**
     * Holds the latest entity from showShare and is read when the user clicks, so later calls
     * change what gets shared without adding another button.
     */
    private TjDetailInfo.ShareEntity shareInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);

        Toolbar toolbar = findViewById(R.id.tool_bar);
        toolbarHelper = new TopBarHelper(this, toolbar, true);
        toolbarHelper.setTitleText("");

        String id = getIntent().getStringExtra(EXTRA_ID);
        int src = getIntent().getIntExtra(EXTRA_SRC, MODE_NORMAL);
        int isFree = getIntent().getIntExtra(EXTRA_FREE, 0);
        String actType = getIntent().getStringExtra(EXTRA_ACT_TYPE);

        // When the intent carries group data, its values replace all four plain extras, and a
        // missing id or act type becomes an empty string instead of null.
        IntentParams intentParams = new IntentParams(getIntent());
        if (intentParams.hasGroupData()) {
            id = intentParams.getString(EXTRA_ID, "");
            src = intentParams.getInt(EXTRA_SRC, 0);
            isFree = intentParams.getInt(EXTRA_FREE, 0);
            actType = intentParams.getString(EXTRA_ACT_TYPE,"");
        }

        StatisticHelper.trackEvent(this, "", id);

        // After recreation the fragment manager has already put the old fragment back into the
        // container. It is reused here and a fresh one is added only when none was found, which
        // avoids two stacked fragments.
        detailFragment = (TjDetailFragment) getSupportFragmentManager().findFragmentById(R.id.container_layout);
        boolean restored = detailFragment != null;
        if (!restored) {
            detailFragment = TjDetailFragment.newInstance(id, isFree, src,actType);
        }
        // The listener is set on both paths so that a restored fragment also reports share data to
        // this activity instance.
        detailFragment.setShareListener(this);


        if (!restored) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout, detailFragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void showShare(TjDetailInfo.ShareEntity shareInfo) {
        // A null entity leaves any previously stored share data and the button untouched.
        if (shareInfo == null) {
            return;
        }
        this.shareInfo = shareInfo;
        if (shareMenuAdded) {
            return;
        }
        toolbarHelper.addImageAction(R.drawable.icon_chat_room_share, 0, shareClickListener);
        shareMenuAdded = true;
    }

    @Override
    public void showShareText(String shareMessage) {

    }

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance to handle the press; when its onBackPressed returns
        // true, the press is consumed and the activity stays open.
        if (detailFragment != null && detailFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    private View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks that arrive before showShare has stored an entity do nothing. The
            // ShareFragment is added without a container, under a tag built from its class name.
            if (shareInfo != null) {
                ShareFragment shareFragment = ShareFragment.newInstanceWithMedia(shareInfo.getTitle(), shareInfo.getDesc(), shareInfo.getImg(), shareInfo.getUrl(), new int[]{0, 1});
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(shareFragment, shareFragment.getClass().getName() + "analysis");
                transaction.commitAllowingStateLoss();
            }
        }
    };



    /**
     * The shorter overloads fill in defaults: isFree 0, mode MODE_NORMAL and an empty act type.
     */
    public static Intent createIntent(Context context, String id) {
        return createIntent(context, id, 0, MODE_NORMAL);
    }

    public static Intent createIntent(Context context, String id, int isFree) {
        return createIntent(context, id, isFree, MODE_NORMAL);
    }

    public static Intent createIntent(Context context, String id, String actType) {
        return createIntent(context, id, 0, MODE_NORMAL, actType);
    }

    public static Intent createIntent(Context context, String id, int isFree, int mode) {
        return createIntent(context, id, isFree, mode, "");
    }

    public static Intent createIntent(Context context, String id, int isFree, int mode, String actType) {
        Intent intent = new Intent(context, AnalysisDetailActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_FREE, isFree);
        intent.putExtra(EXTRA_SRC, mode);
        intent.putExtra(EXTRA_ACT_TYPE, actType);
        return intent;
    }
}
