/*
 * Shows a tabbed pager of web pages described by a LogiciansModel loaded through ExpertPresenter,
 * plus a header icon that opens a further destination. onCreate binds the views, creates the title
 * and fragment lists, and then requests the model with this activity as the callback.
 * onLogiciansLoaded fills both lists in one pass and attaches a fresh adapter, so tabs exist only
 * after a successful load. The stored model also drives the more_view click, which does nothing
 * until a load has succeeded.
 */
package com.lansator.bst.biz.product.logicians;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.product.promotion.ExpertPresenter;
import com.lansator.bst.biz.product.promotion.PromotionListener;
import com.lansator.bst.model.logicians.LogiciansModel;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.BaseFragmentPagerAdapter;
import com.lansator.sportsapp.biz.ballkingpage.fragment.WebViewFragment;
import com.lansator.sportsapp.biz.dklivechatpage.DKLiveActivity;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class LogiciansActivity extends BaseActivity implements PromotionListener.LogiciansCallback {

    @BindView(R.id.tab_layout)
    PagerSlidingTabStrip tab_layout;
    @BindView(R.id.more_view)
    ImageView more_view;
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    /**
     * Titles and fragments are filled in the same loop, so index i in each describes the same tab;
     * the adapter relies on both lists having the same length.
     */
    ArrayList<String> titles;
    private List<Fragment> fragments;
    ExpertPresenter promotionApi;

    LogiciansModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_logicians);
        ButterKnife.bind(this);

        // Both lists must exist before loadLogicians is called, because the callback clears and
        // fills them.
        titles=new ArrayList<>();
        fragments = new ArrayList<>();

        promotionApi = new ExpertPresenter();
        promotionApi.loadLogicians(this,this);
    }

    @OnClick({R.id.back_view,R.id.more_view})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back_view:
                finish();
                break;
            case R.id.more_view:
                if (model==null){
                    return;
                }
                // A non-empty more_url takes priority and opens a web page. Otherwise a non-empty
                // more_chat is parsed as a long id for the live chat screen. If both are empty,
                // the tap does nothing.
                if (TextUtils.isEmpty(model.getMore_url())){
                    if (!TextUtils.isEmpty(model.getMore_chat())){
                        startActivity(DKLiveActivity.createIntent(this, NumberUtil.toLong(model.getMore_chat())));
                    }
                }else {
                    startActivity(CommonWebActivity.createIntent(this, model.getMore_url(), "更多玩法"));
                }
                break;
        }
    }

    @Override
    public void onLogiciansLoaded(boolean success, String msg, LogiciansModel model) {
        if (success&&model!=null){
            this.model=model;
            // Clearing first makes a repeated load replace the tabs instead of appending to them.
            fragments.clear();
            titles.clear();
            Glide.with(this).load(model.getMore_icon()).crossFade().into(more_view);
            for (int i = 0; i <model.getList().size() ; i++) {
                LogiciansModel.ListBean item = model.getList().get(i);
                fragments.add(WebViewFragment.newInstance(item.getUrl(), true));
                titles.add(item.getTitle());
            }
            // A new adapter is set on every load so the pager picks up the rebuilt lists; the tab
            // strip is then re-attached to that pager.
            view_pager.setAdapter(new LogiciansPagerAdapter(getSupportFragmentManager(), titles));
            tab_layout.setViewPager(view_pager);
            view_pager.setCurrentItem(0);

        }else {
            // On failure, or on success with a null model, the earlier tabs and model are kept and
            // only the message is shown.
            ToastUtil.getInstance(this).show(msg);
        }
    }

    /**
     * The class is non-static, so getItem reads the activity's fragments list directly, while
     * titles is passed in; both are the same lists that onLogiciansLoaded fills.
     */
    private class LogiciansPagerAdapter extends BaseFragmentPagerAdapter {
        ArrayList<String> titles;

        public LogiciansPagerAdapter(FragmentManager fm, ArrayList<String> titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }



}
