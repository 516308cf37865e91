/*
 * Binds VideoPlayerHolder's player, overlay, full-screen input and danmaku views from a root view,
 * and routes sixteen clickable views to the holder's single onClick(View). Views that get a click
 * handler are also kept in this binding's own fields so unbind can detach their listeners,
 * including four views that have no field on the holder. The constructor must run first, with a
 * root that contains every id. unbind then clears the holder's fields and all listeners and can
 * run only once.
 */
package com.lansator.sportsapp.biz.dklivechatpage.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.mediaplayer.DKVideoView;

import master.flame.danmaku.ui.widget.DanmakuView;

public class VideoPlayerHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled at the start of unbind; null means the binding has already
     * been released.
     */
    private VideoPlayerHolder target;

    /**
     * The views that received a click listener, held so unbind can reset each listener to null;
     * they are non-null from construction until unbind.
     */
    private View dkLiveVideoViewView;
    private View dkLiveCoverIvView;
    private View dkLivePlayerBackBtnView;
    private View dkLivePlayerPlayBtnView;
    private View dkLivePlayerForwardBtnView;
    private View dkLivePlayerShareBtnView;
    private View dkLivePlayerEnlargeBtnView;
    private View dkLivePlayerSwitchMediaBtnView;
    private View dkLiveTelExpertTvView;
    private View fullScreenDanmakuBtnView;
    private View dkLiveAnimWebViewView;
    private View dkLiveSwitchAnimBtnView;
    private View fullScreenFaceBtnView;
    private View fullScreenImgBtnView;
    private View fullScreenPropBtnView;
    private View hotWordTvView;

    /**
     * If any required view is missing or has the wrong type, the constructor throws at that lookup
     * and no binding object is returned.
     */
    @UiThread
    public VideoPlayerHolder_ViewBinding(final VideoPlayerHolder target, View source) {
        this.target = target;

        // Reused temporary for each view that needs both a field and a listener, so the one found
        // view can be cast into the field and saved for unbind.
        View view;
        // The description string names both the field and the handler, so a missing-view error
        // points at either binding.
        view = Utils.findRequiredView(source, R.id.dk_live_video_view, "field 'mVideoView' and method 'onClick'");
        // castView checks the found view against DKVideoView and throws with the field description
        // if it does not match.
        target.mVideoView = Utils.castView(view, R.id.dk_live_video_view, "field 'mVideoView'", DKVideoView.class);
        dkLiveVideoViewView = view;
        // ButterKnife's DebouncingOnClickListener drops further clicks until the next frame, so a
        // double tap runs onClick once. The listener captures target, which is why unbind must
        // remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every handler passes on the clicked view itself, so VideoPlayerHolder.onClick
                // tells the controls apart by the view it receives.
                target.onClick(p0);
            }
        });
        // The cover image gets the same find, cast, save and listen sequence as the video view.
        view = Utils.findRequiredView(source, R.id.dk_live_cover_iv, "field 'mCoverIv' and method 'onClick'");
        target.mCoverIv = Utils.castView(view, R.id.dk_live_cover_iv, "field 'mCoverIv'", ImageView.class);
        dkLiveCoverIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back, play, forward, share and enlarge buttons follow. Each is cast to ImageButton,
        // so a layout that makes one of them another widget type fails here.
        view = Utils.findRequiredView(source, R.id.dk_live_player_back_btn, "field 'mBackBtn' and method 'onClick'");
        target.mBackBtn = Utils.castView(view, R.id.dk_live_player_back_btn, "field 'mBackBtn'", ImageButton.class);
        dkLivePlayerBackBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dk_live_player_play_btn, "field 'mPlayBtn' and method 'onClick'");
        target.mPlayBtn = Utils.castView(view, R.id.dk_live_player_play_btn, "field 'mPlayBtn'", ImageButton.class);
        dkLivePlayerPlayBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dk_live_player_forward_btn, "field 'mForwardBtn' and method 'onClick'");
        target.mForwardBtn = Utils.castView(view, R.id.dk_live_player_forward_btn, "field 'mForwardBtn'", ImageButton.class);
        dkLivePlayerForwardBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dk_live_player_share_btn, "field 'mShareBtn' and method 'onClick'");
        target.mShareBtn = Utils.castView(view, R.id.dk_live_player_share_btn, "field 'mShareBtn'", ImageButton.class);
        dkLivePlayerShareBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dk_live_player_enlarge_btn, "field 'mEnlargeBtn' and method 'onClick'");
        target.mEnlargeBtn = Utils.castView(view, R.id.dk_live_player_enlarge_btn, "field 'mEnlargeBtn'", ImageButton.class);
        dkLivePlayerEnlargeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The time labels, seek bar and top and bottom bars are bound as fields only; clicks on
        // them never reach onClick through this binding.
        target.mCurrentTimeTv = Utils.findRequiredViewAsType(source, R.id.dk_live_player_current_time_tv, "field 'mCurrentTimeTv'", TextView.class);
        target.mMaxTimeTv = Utils.findRequiredViewAsType(source, R.id.dk_live_player_max_time_tv, "field 'mMaxTimeTv'", TextView.class);
        // mSeekBar is bound without any listener in this class.
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.dk_live_player_seek_bar, "field 'mSeekBar'", SeekBar.class);
        target.mPlayerTopLayout = Utils.findRequiredViewAsType(source, R.id.dk_live_player_top_layout, "field 'mPlayerTopLayout'", LinearLayout.class);
        target.mPlayerBottomLayout = Utils.findRequiredViewAsType(source, R.id.dk_live_player_bottom_layout, "field 'mPlayerBottomLayout'", LinearLayout.class);
        // mUserCountTv, mTitleTv and mLivingTv are plain TextView fields with no handler.
        target.mUserCountTv = Utils.findRequiredViewAsType(source, R.id.dk_live_user_count_tv, "field 'mUserCountTv'", TextView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.dk_live_title_tv, "field 'mTitleTv'", TextView.class);
        target.mLivingTv = Utils.findRequiredViewAsType(source, R.id.dk_live_is_living_tv, "field 'mLivingTv'", TextView.class);
        // The switch-media button goes back to the field-plus-listener pattern, and its view is
        // saved for unbind.
        view = Utils.findRequiredView(source, R.id.dk_live_player_switch_media_btn, "field 'mSwitchMediaBtn' and method 'onClick'");
        target.mSwitchMediaBtn = Utils.castView(view, R.id.dk_live_player_switch_media_btn, "field 'mSwitchMediaBtn'", ImageButton.class);
        dkLivePlayerSwitchMediaBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // mSideFunLayout and mLoadingLayout are containers only; mLoadingLayout is a
        // RelativeLayout, unlike the LinearLayout bars.
        target.mSideFunLayout = Utils.findRequiredViewAsType(source, R.id.dk_live_player_side_fun_layout, "field 'mSideFunLayout'", LinearLayout.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.dk_live_player_loading_layout, "field 'mLoadingLayout'", RelativeLayout.class);
        // mTelExpertTv is a TextView yet is clickable, so onClick receives its view as well as the
        // buttons'.
        view = Utils.findRequiredView(source, R.id.dk_live_tel_expert_tv, "field 'mTelExpertTv' and method 'onClick'");
        target.mTelExpertTv = Utils.castView(view, R.id.dk_live_tel_expert_tv, "field 'mTelExpertTv'", TextView.class);
        dkLiveTelExpertTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.full_screen_edit_layout, "field 'mEditLayout'", LinearLayout.class);
        // mDanmakuBtn is clickable and is kept in fullScreenDanmakuBtnView for unbind.
        view = Utils.findRequiredView(source, R.id.full_screen_danmaku_btn, "field 'mDanmakuBtn' and method 'onClick'");
        target.mDanmakuBtn = Utils.castView(view, R.id.full_screen_danmaku_btn, "field 'mDanmakuBtn'", ImageButton.class);
        fullScreenDanmakuBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The WebView also gets the debounced click listener and goes to the same onClick as the
        // buttons.
        view = Utils.findRequiredView(source, R.id.dk_live_anim_web_view, "field 'mAnimWebView' and method 'onClick'");
        target.mAnimWebView = Utils.castView(view, R.id.dk_live_anim_web_view, "field 'mAnimWebView'", WebView.class);
        dkLiveAnimWebViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dk_live_switch_anim_btn, "field 'mSwitchAnimBtn' and method 'onClick'");
        target.mSwitchAnimBtn = Utils.castView(view, R.id.dk_live_switch_anim_btn, "field 'mSwitchAnimBtn'", ImageButton.class);
        dkLiveSwitchAnimBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // mFaceLayout, mFacePager and mFaceIndicatorLayout are fields only; mFacePager is a
        // support ViewPager.
        target.mFaceLayout = Utils.findRequiredViewAsType(source, R.id.full_screen_face_layout, "field 'mFaceLayout'", LinearLayout.class);
        target.mFacePager = Utils.findRequiredViewAsType(source, R.id.full_screen_face_pager, "field 'mFacePager'", ViewPager.class);
        target.mFaceIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.full_screen_indicator_layout, "field 'mFaceIndicatorLayout'", LinearLayout.class);
        // mInputEdt is bound without any text listener here.
        target.mInputEdt = Utils.findRequiredViewAsType(source, R.id.full_screen_et, "field 'mInputEdt'", EditText.class);
        target.mGuessLayout = Utils.findRequiredViewAsType(source, R.id.full_screen_animation_layout, "field 'mGuessLayout'", FrameLayout.class);
        // mRedLayout, mRedPeopleTv and mRedMoneyTv are fields only.
        target.mRedLayout = Utils.findRequiredViewAsType(source, R.id.red_layout, "field 'mRedLayout'", LinearLayout.class);
        target.mRedPeopleTv = Utils.findRequiredViewAsType(source, R.id.red_people_tv, "field 'mRedPeopleTv'", TextView.class);
        target.mRedMoneyTv = Utils.findRequiredViewAsType(source, R.id.red_money_tv, "field 'mRedMoneyTv'", TextView.class);
        // mDanmakuView is the library's DanmakuView, bound as a field with no listener.
        target.mDanmakuView = Utils.findRequiredViewAsType(source, R.id.dk_live_danmaku_view, "field 'mDanmakuView'", DanmakuView.class);
        // From here on, views are bound only for their click. No holder field is set, so the view
        // saved in this binding is the only reference that lets unbind remove the listener.
        view = Utils.findRequiredView(source, R.id.full_screen_face_btn, "method 'onClick'");
        fullScreenFaceBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.full_screen_img_btn, "method 'onClick'");
        fullScreenImgBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.full_screen_prop_btn, "method 'onClick'");
        fullScreenPropBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // hot_word_tv is the last click-only binding; like the three before it, a missing id still
        // throws because the lookup is required.
        view = Utils.findRequiredView(source, R.id.hot_word_tv, "method 'onClick'");
        hotWordTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears the holder's fields first, then detaches every listener. The two groups are
     * independent, but both must run so that neither the holder nor the views keep references
     * through this binding.
     */
    @Override
    @CallSuper
    public void unbind() {
        VideoPlayerHolder target = this.target;
        // A second call throws here because the first one set this.target to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Sets all 32 holder view fields to null so the holder no longer points at views from this
        // root.
        target.mVideoView = null;
        target.mCoverIv = null;
        target.mBackBtn = null;
        target.mPlayBtn = null;
        target.mForwardBtn = null;
        target.mShareBtn = null;
        target.mEnlargeBtn = null;
        target.mCurrentTimeTv = null;
        target.mMaxTimeTv = null;
        target.mSeekBar = null;
        target.mPlayerTopLayout = null;
        target.mPlayerBottomLayout = null;
        target.mUserCountTv = null;
        target.mTitleTv = null;
        target.mLivingTv = null;
        target.mSwitchMediaBtn = null;
        target.mSideFunLayout = null;
        target.mLoadingLayout = null;
        target.mTelExpertTv = null;
        target.mEditLayout = null;
        target.mDanmakuBtn = null;
        target.mAnimWebView = null;
        target.mSwitchAnimBtn = null;
        target.mFaceLayout = null;
        target.mFacePager = null;
        target.mFaceIndicatorLayout = null;
        target.mInputEdt = null;
        target.mGuessLayout = null;
        target.mRedLayout = null;
        target.mRedPeopleTv = null;
        target.mRedMoneyTv = null;
        target.mDanmakuView = null;

        // Each saved view's listener is reset before the reference is dropped; the listener
        // captured target, so this breaks the link from view to holder.
        dkLiveVideoViewView.setOnClickListener(null);
        dkLiveVideoViewView = null;
        dkLiveCoverIvView.setOnClickListener(null);
        dkLiveCoverIvView = null;
        dkLivePlayerBackBtnView.setOnClickListener(null);
        dkLivePlayerBackBtnView = null;
        dkLivePlayerPlayBtnView.setOnClickListener(null);
        dkLivePlayerPlayBtnView = null;
        dkLivePlayerForwardBtnView.setOnClickListener(null);
        dkLivePlayerForwardBtnView = null;
        dkLivePlayerShareBtnView.setOnClickListener(null);
        dkLivePlayerShareBtnView = null;
        dkLivePlayerEnlargeBtnView.setOnClickListener(null);
        dkLivePlayerEnlargeBtnView = null;
        dkLivePlayerSwitchMediaBtnView.setOnClickListener(null);
        dkLivePlayerSwitchMediaBtnView = null;
        dkLiveTelExpertTvView.setOnClickListener(null);
        dkLiveTelExpertTvView = null;
        fullScreenDanmakuBtnView.setOnClickListener(null);
        fullScreenDanmakuBtnView = null;
        dkLiveAnimWebViewView.setOnClickListener(null);
        dkLiveAnimWebViewView = null;
        dkLiveSwitchAnimBtnView.setOnClickListener(null);
        dkLiveSwitchAnimBtnView = null;
        // The four click-only views are cleared the same way, even though the holder never had
        // fields for them.
        fullScreenFaceBtnView.setOnClickListener(null);
        fullScreenFaceBtnView = null;
        fullScreenImgBtnView.setOnClickListener(null);
        fullScreenImgBtnView = null;
        fullScreenPropBtnView.setOnClickListener(null);
        fullScreenPropBtnView = null;
        hotWordTvView.setOnClickListener(null);
        hotWordTvView = null;
    }
}
