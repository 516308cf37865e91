/*
 * Looks up MainActivity's views in a root view by resource id and assigns them to the activity's
 * fields, then clears those fields on unbind. The constructor calls Utils.findRequiredViewAsType
 * for each field, passing a field description for the error raised when a view is missing. unbind
 * nulls the same fields and clears target, so a second call throws. Any binding added to the
 * constructor also needs a matching line in unbind.
 */
package com.lansator.sportsapp.biz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.DragLayoutViewPager;
import com.lansator.sportsapp.widget.MainContentLayout;

import pl.droidsonroids.gif.GifImageView;

/**
 * Holds one activity's bindings from construction until unbind.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as cleared.
   */
  private MainActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup needs the id to exist in source, and the AsType form casts the view to the given
    // class.
    target.ivDate = Utils.findRequiredViewAsType(source, R.id.iv_Date, "field 'ivDate'", ImageView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.ivGoods, "field 'ivGoods'", ImageView.class);
    target.ivCreateEvvevel = Utils.findRequiredViewAsType(source, R.id.iv_create_evvevel, "field 'ivCreateEvvevel'", ImageView.class);
    target.member_goldmoney = Utils.findRequiredViewAsType(source, R.id.member_goldmoney, "field 'member_goldmoney'", TextView.class);
    target.ib_login = Utils.findRequiredViewAsType(source, R.id.ib_login, "field 'ib_login'", CircleImageView.class);
    target.li_promotion = Utils.findRequiredViewAsType(source, R.id.li_promotion, "field 'li_promotion'", LinearLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinnerid, "field 'spinner'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DragLayoutViewPager.class);
    target.home_user = Utils.findRequiredViewAsType(source, R.id.home_user, "field 'home_user'", LinearLayout.class);
    // A plain View lookup with no cast, because the field only needs View.
    target.mNewMsgView = Utils.findRequiredView(source, R.id.dot_newmsg, "field 'mNewMsgView'");
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_www = Utils.findRequiredViewAsType(source, R.id.tv_www, "field 'tv_www'", TextView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.mainContent, "field 'mainContent'", MainContentLayout.class);
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.user_score_tv, "field 'mScoreTv'", TextView.class);
    target.mScoreLayout = Utils.findRequiredViewAsType(source, R.id.home_score_layout, "field 'mScoreLayout'", LinearLayout.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.member_name = Utils.findRequiredViewAsType(source, R.id.member_name, "field 'member_name'", TextView.class);
    target.member_money = Utils.findRequiredViewAsType(source, R.id.member_money, "field 'member_money'", TextView.class);
    target.member_dj = Utils.findRequiredViewAsType(source, R.id.member_dj, "field 'member_dj'", TextView.class);
    target.home_title_name = Utils.findRequiredViewAsType(source, R.id.home_title_name, "field 'home_title_name'", TextView.class);
    target.liveTitleLayout = Utils.findRequiredViewAsType(source, R.id.home_title_live_ll, "field 'liveTitleLayout'", LinearLayout.class);
    target.titleLiveTv = Utils.findRequiredViewAsType(source, R.id.home_title_live_tv, "field 'titleLiveTv'", TextView.class);
    target.titleAskTv = Utils.findRequiredViewAsType(source, R.id.home_title_ask_tv, "field 'titleAskTv'", TextView.class);
    target.li_member_dj_layout = Utils.findRequiredViewAsType(source, R.id.li_member_dj_layout, "field 'li_member_dj_layout'", LinearLayout.class);
    target.tv_chane_data = Utils.findRequiredViewAsType(source, R.id.tv_chane_data, "field 'tv_chane_data'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_promotion = Utils.findRequiredViewAsType(source, R.id.tv_promotion, "field 'tv_promotion'", TextView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'ivUser'", CircleImageView.class);
    target.img_v = Utils.findRequiredViewAsType(source, R.id.img_v, "field 'img_v'", ImageView.class);
    target.liPickerView = Utils.findRequiredViewAsType(source, R.id.li_picker_view, "field 'liPickerView'", LinearLayout.class);
    target.ivTitleIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon_live_title, "field 'ivTitleIcon'", ImageView.class);
    target.ivTitleSecIcon = Utils.findRequiredViewAsType(source, R.id.iv_title_sec_icon, "field 'ivTitleSecIcon'", ImageView.class);
    target.msgNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_msg_number, "field 'msgNumberTv'", TextView.class);
    // This field is bound as a GifImageView from the pl.droidsonroids.gif library.
    target.mFinancialNewIv = Utils.findRequiredViewAsType(source, R.id.financial_center_new_iv, "field 'mFinancialNewIv'", GifImageView.class);
    // Another uncast lookup, like mNewMsgView and mSigView.
    target.view_is = Utils.findRequiredView(source, R.id.view_is, "field 'view_is'");
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.mSigView = Utils.findRequiredView(source, R.id.dot_userphone, "field 'mSigView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails fast instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the bound state ends even if a later step fails.
    this.target = null;

    // Every field assigned in the constructor is nulled here in the same order, so the activity
    // holds no view references after unbind.
    target.ivDate = null;
    target.titleLayout = null;
    target.ivGoods = null;
    target.ivCreateEvvevel = null;
    target.member_goldmoney = null;
    target.ib_login = null;
    target.li_promotion = null;
    target.spinner = null;
    target.drawerLayout = null;
    target.home_user = null;
    target.mNewMsgView = null;
    target.tv_phone = null;
    target.tv_www = null;
    target.mainContent = null;
    target.mScoreTv = null;
    target.mScoreLayout = null;
    target.tv_username = null;
    target.member_name = null;
    target.member_money = null;
    target.member_dj = null;
    target.home_title_name = null;
    target.liveTitleLayout = null;
    target.titleLiveTv = null;
    target.titleAskTv = null;
    target.li_member_dj_layout = null;
    target.tv_chane_data = null;
    target.tv_version = null;
    target.tv_promotion = null;
    target.ivUser = null;
    target.img_v = null;
    target.liPickerView = null;
    target.ivTitleIcon = null;
    target.ivTitleSecIcon = null;
    target.msgNumberTv = null;
    target.mFinancialNewIv = null;
    target.view_is = null;
    target.tv_id = null;
    target.mSigView = null;
  }
}
