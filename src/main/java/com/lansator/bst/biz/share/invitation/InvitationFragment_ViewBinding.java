/*
 * Connects InvitationFragment's @BindView fields and its @OnClick handler to the views of the
 * inflated layout; ButterKnife.bind in onCreateView creates it. The constructor looks up each id
 * under the given root, stores the view on the fragment, and routes clicks on three layouts to
 * onViewClicked. unbind reverses all of this and may only run once. The three clickable views are
 * kept here because only they carry listeners that unbind must remove.
 */
package com.lansator.bst.biz.share.invitation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class InvitationFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; null means the bindings are already
   * gone.
   */
  private InvitationFragment target;

  /**
   * Kept only so unbind can remove this layout's click listener.
   */
  private View invitationNumLayoutView;

  /**
   * Kept only so unbind can remove this layout's click listener.
   */
  private View getCashLayoutView;

  /**
   * Kept so unbind can remove the listener; the same view is also stored on the fragment as
   * mGuessCorrectTjLayout.
   */
  private View guessCorrectTjLayoutView;

  @UiThread
  public InvitationFragment_ViewBinding(final InvitationFragment target, View source) {
    this.target = target;

    // Reused for the three views that also get click listeners.
    View view;
    target.mInviteNumTv = Utils.findRequiredViewAsType(source, R.id.invite_num_tv, "field 'mInviteNumTv'", TextView.class);
    target.mGetCashTv = Utils.findRequiredViewAsType(source, R.id.get_cash_tv, "field 'mGetCashTv'", TextView.class);
    target.mConsumptionTv = Utils.findRequiredViewAsType(source, R.id.consumption_tv, "field 'mConsumptionTv'", TextView.class);
    target.mMatchInfoTv = Utils.findRequiredViewAsType(source, R.id.match_info_tv, "field 'mMatchInfoTv'", TextView.class);
    target.mHomeTeamIv = Utils.findRequiredViewAsType(source, R.id.home_team_iv, "field 'mHomeTeamIv'", ImageView.class);
    target.mHomeTeamTv = Utils.findRequiredViewAsType(source, R.id.home_team_tv, "field 'mHomeTeamTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    target.mAgainstTeamIv = Utils.findRequiredViewAsType(source, R.id.against_team_iv, "field 'mAgainstTeamIv'", ImageView.class);
    target.mAgainstTeamTv = Utils.findRequiredViewAsType(source, R.id.against_team_tv, "field 'mAgainstTeamTv'", TextView.class);
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'mScoreTv'", TextView.class);
    target.mExpertImgIv = Utils.findRequiredViewAsType(source, R.id.expert_img_iv, "field 'mExpertImgIv'", ImageView.class);
    target.mExpertContentTv = Utils.findRequiredViewAsType(source, R.id.expert_content_tv, "field 'mExpertContentTv'", TextView.class);
    target.mCollectResultTv = Utils.findRequiredViewAsType(source, R.id.collect_result_tv, "field 'mCollectResultTv'", TextView.class);
    target.mGuessLayout = Utils.findRequiredViewAsType(source, R.id.guess_layout, "field 'mGuessLayout'", LinearLayout.class);
    target.mGuessCorrectImgIv = Utils.findRequiredViewAsType(source, R.id.guess_correct_img_iv, "field 'mGuessCorrectImgIv'", ImageView.class);
    target.mGuessCorrectContentTv = Utils.findRequiredViewAsType(source, R.id.guess_correct_content_tv, "field 'mGuessCorrectContentTv'", TextView.class);
    target.mProductImgIv = Utils.findRequiredViewAsType(source, R.id.product_img_iv, "field 'mProductImgIv'", ImageView.class);
    target.mProductNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'mProductNameTv'", TextView.class);
    target.mProductTypeTv = Utils.findRequiredViewAsType(source, R.id.product_type_tv, "field 'mProductTypeTv'", TextView.class);
    target.mProductMatchTv = Utils.findRequiredViewAsType(source, R.id.product_match_tv, "field 'mProductMatchTv'", TextView.class);
    target.mProductRecommendTv = Utils.findRequiredViewAsType(source, R.id.product_recommend_tv, "field 'mProductRecommendTv'", TextView.class);
    target.mGuessCorrectLayout = Utils.findRequiredViewAsType(source, R.id.guess_correct_layout, "field 'mGuessCorrectLayout'", LinearLayout.class);
    target.mGuessCorrectAwardTv = Utils.findRequiredViewAsType(source, R.id.guess_correct_award_tv, "field 'mGuessCorrectAwardTv'", TextView.class);
    target.mGuessCorrectAwardNoTjTv = Utils.findRequiredViewAsType(source, R.id.guess_correct_award_no_tj_tv, "field 'mGuessCorrectAwardNoTjTv'", TextView.class);
    target.mUnqualifiedNoTjTv = Utils.findRequiredViewAsType(source, R.id.unqualified_no_tj_tv, "field 'mUnqualifiedNoTjTv'", TextView.class);
    // This layout is both a field and a click target, so it is found once, then cast to
    // RelativeLayout for the field and given a listener.
    view = Utils.findRequiredView(source, R.id.guess_correct_tj_layout, "field 'mGuessCorrectTjLayout' and method 'onViewClicked'");
    target.mGuessCorrectTjLayout = Utils.castView(view, R.id.guess_correct_tj_layout, "field 'mGuessCorrectTjLayout'", RelativeLayout.class);
    guessCorrectTjLayoutView = view;
    // ButterKnife's debouncing listener ignores a further click that arrives before its posted
    // re-enable runs, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Stored as mGuessTjCorrectIv although the id is tj_correct_iv; the field name and the id need
    // not match.
    target.mGuessTjCorrectIv = Utils.findRequiredViewAsType(source, R.id.tj_correct_iv, "field 'mGuessTjCorrectIv'", ImageView.class);
    target.mUnqualifiedTv = Utils.findRequiredViewAsType(source, R.id.unqualified_tv, "field 'mUnqualifiedTv'", TextView.class);
    target.mGuessMissImgIv = Utils.findRequiredViewAsType(source, R.id.guess_miss_img_iv, "field 'mGuessMissImgIv'", ImageView.class);
    target.mGuessMissContentTv = Utils.findRequiredViewAsType(source, R.id.guess_miss_content_tv, "field 'mGuessMissContentTv'", TextView.class);
    target.mGuessMissLayout = Utils.findRequiredViewAsType(source, R.id.guess_miss_layout, "field 'mGuessMissLayout'", LinearLayout.class);
    target.mCashCouponTv = Utils.findRequiredViewAsType(source, R.id.cash_coupon_tv, "field 'mCashCouponTv'", TextView.class);
    target.mAwardListRv = Utils.findRequiredViewAsType(source, R.id.award_list_rv, "field 'mAwardListRv'", RecyclerView.class);
    target.mRuleTv = Utils.findRequiredViewAsType(source, R.id.rule_tv, "field 'mRuleTv'", TextView.class);
    target.mExtraLayout = Utils.findRequiredViewAsType(source, R.id.extra_layout, "field 'mExtraLayout'", FrameLayout.class);
    target.mPrizeLayout = Utils.findRequiredViewAsType(source, R.id.prize_layout, "field 'mPrizeLayout'", FrameLayout.class);
    // These two layouts have no field on the fragment; they are found only to attach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.invitation_num_layout, "method 'onViewClicked'");
    invitationNumLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_cash_layout, "method 'onViewClicked'");
    getCashLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * A second call throws, because target is already null by then.
   */
  @Override
  @CallSuper
  public void unbind() {
    InvitationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets a repeated call be detected above.
    this.target = null;

    // Nulling every view field lets the fragment outlive its view without holding the old
    // hierarchy.
    target.mInviteNumTv = null;
    target.mGetCashTv = null;
    target.mConsumptionTv = null;
    target.mMatchInfoTv = null;
    target.mHomeTeamIv = null;
    target.mHomeTeamTv = null;
    target.mDateTv = null;
    target.mAgainstTeamIv = null;
    target.mAgainstTeamTv = null;
    target.mScoreTv = null;
    target.mExpertImgIv = null;
    target.mExpertContentTv = null;
    target.mCollectResultTv = null;
    target.mGuessLayout = null;
    target.mGuessCorrectImgIv = null;
    target.mGuessCorrectContentTv = null;
    target.mProductImgIv = null;
    target.mProductNameTv = null;
    target.mProductTypeTv = null;
    target.mProductMatchTv = null;
    target.mProductRecommendTv = null;
    target.mGuessCorrectLayout = null;
    target.mGuessCorrectAwardTv = null;
    target.mGuessCorrectAwardNoTjTv = null;
    target.mUnqualifiedNoTjTv = null;
    target.mGuessCorrectTjLayout = null;
    target.mGuessTjCorrectIv = null;
    target.mUnqualifiedTv = null;
    target.mGuessMissImgIv = null;
    target.mGuessMissContentTv = null;
    target.mGuessMissLayout = null;
    target.mCashCouponTv = null;
    target.mAwardListRv = null;
    target.mRuleTv = null;
    target.mExtraLayout = null;
    target.mPrizeLayout = null;

    // Listeners are removed so the detached views stop referring to the fragment through the
    // anonymous listeners that capture target.
    guessCorrectTjLayoutView.setOnClickListener(null);
    guessCorrectTjLayoutView = null;
    invitationNumLayoutView.setOnClickListener(null);
    invitationNumLayoutView = null;
    getCashLayoutView.setOnClickListener(null);
    getCashLayoutView = null;
  }
}
