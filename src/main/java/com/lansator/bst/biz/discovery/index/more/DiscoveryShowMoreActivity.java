/*
 * Opens the list screen for one category. It reads the category id from the launching intent, then
 * reuses or creates the list fragment and connects a new presenter to it. The presenter's title
 * callback updates the toolbar title. newIntent builds the intent this screen reads.
 */
package com.lansator.bst.biz.discovery.index.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.image.IntentParams;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

public class DiscoveryShowMoreActivity extends BaseActivity {
    public static final String EXTRA_ID = "id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);

        Intent intent = getIntent();
        // The plain extra is the default value. When it is absent the id is an empty string, so
        // the presenter never receives null from this line.
        String categoryId = intent.hasExtra(EXTRA_ID) ? intent.getStringExtra(EXTRA_ID) : "";
        IntentParams params=new IntentParams(intent);
        // When IntentParams has group data, its EXTRA_ID value replaces the plain extra, and it
        // also falls back to an empty string.
        if(params.hasGroupData()){
            categoryId=params.getString(EXTRA_ID,"");
        }
        Toolbar toolbar = findViewById(R.id.tool_bar);
        final TopBarHelper helper = new TopBarHelper(this, toolbar, true);

        // After recreation, the fragment manager has already restored the fragment into the
        // container. The presenter, however, is built again on every onCreate and passed to
        // whichever fragment is used.
        Object existing = getSupportFragmentManager().findFragmentById(R.id.container_layout);
        boolean restored = existing instanceof ShowMoreFragment;
        ShowMoreFragment fragment = restored ? (ShowMoreFragment) existing : new ShowMoreFragment();
        ShowMorePresenterImpl presenter = new ShowMorePresenterImpl(fragment, categoryId);
        presenter.setTitleCallback(new ShowMorePresenterImpl.TitleCallback() {
            @Override
            public void setTitle(String title) {
                helper.setTitleText(title);
            }
        });
        fragment.setPresenter(presenter);

        // Only a newly created fragment is added. A restored one is already attached, and adding
        // it again would put a second copy in the container.
        if (!restored) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container_layout, fragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Stores the id under the plain EXTRA_ID extra, which is the value onCreate reads first.
     */
    public static Intent newIntent(Context context, String categoryId) {
        Intent intent = new Intent(context, DiscoveryShowMoreActivity.class);
        intent.putExtra(EXTRA_ID, categoryId);
        return intent;
    }
}
