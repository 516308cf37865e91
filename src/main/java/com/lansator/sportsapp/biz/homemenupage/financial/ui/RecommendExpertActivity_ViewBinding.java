/*
 * Binds the expert profile screen's views and its tab-title array into a RecommendExpertActivity.
 * The constructor fills nine view fields by id from the given root and reads the string array from
 * the root's resources. unbind clears only the view fields, because tabTitles holds no reference
 * to a view.
 */
package com.lansator.sportsapp.biz.homemenupage.financial.ui;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerTitleStrip;

public class RecommendExpertActivity_ViewBinding implements Unbinder {
  private RecommendExpertActivity target;

  @UiThread
  public RecommendExpertActivity_ViewBinding(RecommendExpertActivity target) {
    // The decor view is the search root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendExpertActivity_ViewBinding(RecommendExpertActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong class. The activity
    // therefore fails at bind time instead of later, on first use.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_expert_info_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.recommend_expert_info_img_iv, "field 'imgIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.recommend_expert_info_name_tv, "field 'nameTv'", TextView.class);
    target.winMonthTv = Utils.findRequiredViewAsType(source, R.id.recommend_expert_info_win_month_tv, "field 'winMonthTv'", TextView.class);
    target.summaryTv = Utils.findRequiredViewAsType(source, R.id.recommend_expert_info_summary_tv, "field 'summaryTv'", TextView.class);
    target.attentionTv = Utils.findRequiredViewAsType(source, R.id.recommend_expert_info_attention_tv, "field 'attentionTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.recommend_expert_info_desc_tv, "field 'descTv'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.recommend_expert_back_btn, "field 'backBtn'", ImageButton.class);
    target.pagerTitle = Utils.findRequiredViewAsType(source, R.id.pager_title, "field 'pagerTitle'", PagerTitleStrip.class);
    // The Context is taken from the source view, so the array is resolved for that view's
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    // The titles are read once, at bind time, from R.array.referralrank_spinnerPeriorArray in the source view's
    // resources.
    target.tabTitles = res.getStringArray(R.array.referralrank_spinnerPeriorArray);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendExpertActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.imgIv = null;
    target.nameTv = null;
    target.winMonthTv = null;
    target.summaryTv = null;
    target.attentionTv = null;
    target.descTv = null;
    target.backBtn = null;
    target.pagerTitle = null;
  }
}
