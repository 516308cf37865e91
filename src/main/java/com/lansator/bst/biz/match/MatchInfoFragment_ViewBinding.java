/*
 * Connects MatchInfoFragment to its layout, storing team names, icons, scores, date, league, tab
 * lists, containers and support bars in its fields. Four views get debounced listeners that all
 * call the fragment's onViewClicked with the tapped view. The binding keeps its own references to
 * those four views because unbind clears the fragment's fields first and only then detaches the
 * listeners. One binding serves one inflated view and may be unbound once.
 */
package com.lansator.bst.biz.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchInfoFragment_ViewBinding implements Unbinder {
    private MatchInfoFragment target;

    /**
     * One reference per clicked view; guessIvView is the only reference to guess_iv anywhere,
     * since no fragment field holds it.
     */
    private View attentionIvView;
    private View hostIconIvView;
    private View againstIconIvView;
    private View guessIvView;

    @UiThread
    public MatchInfoFragment_ViewBinding(final MatchInfoFragment target, View source) {
        this.target = target;

        View view;
        // Clickable views are looked up in two steps. findRequiredView reports both the field and
        // the method if attention_iv is missing, and castView then requires an ImageView.
        view = Utils.findRequiredView(source, R.id.attention_iv, "field 'mAttentionIv' and method 'onViewClicked'");
        target.mAttentionIv = Utils.castView(view, R.id.attention_iv, "field 'mAttentionIv'", ImageView.class);
        attentionIvView = view;
        // All four listeners share onViewClicked, so the fragment must tell the attention, host
        // icon, against icon and guess views apart by id. The debouncing listener ignores a tap
        // that lands right after a handled one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mHostNameTv = Utils.findRequiredViewAsType(source, R.id.host_name_tv, "field 'mHostNameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.host_icon_iv, "field 'mHostIconIv' and method 'onViewClicked'");
        target.mHostIconIv = Utils.castView(view, R.id.host_icon_iv, "field 'mHostIconIv'", ImageView.class);
        hostIconIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mHostScoreTv = Utils.findRequiredViewAsType(source, R.id.host_score_tv, "field 'mHostScoreTv'", TextView.class);
        target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
        target.mAgainstScoreTv = Utils.findRequiredViewAsType(source, R.id.against_score_tv, "field 'mAgainstScoreTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.against_icon_iv, "field 'mAgainstIconIv' and method 'onViewClicked'");
        target.mAgainstIconIv = Utils.castView(view, R.id.against_icon_iv, "field 'mAgainstIconIv'", ImageView.class);
        againstIconIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mAgainstNameTv = Utils.findRequiredViewAsType(source, R.id.against_name_tv, "field 'mAgainstNameTv'", TextView.class);
        target.mLeagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'mLeagueTv'", TextView.class);
        target.mLiveTv = Utils.findRequiredViewAsType(source, R.id.live_tv, "field 'mLiveTv'", TextView.class);
        target.mTabTopRv = Utils.findRequiredViewAsType(source, R.id.tab_top_rv, "field 'mTabTopRv'", RecyclerView.class);
        target.mTabBottomRv = Utils.findRequiredViewAsType(source, R.id.tab_bottom_rv, "field 'mTabBottomRv'", RecyclerView.class);
        target.mContainerLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'mContainerLayout'", FrameLayout.class);
        target.mMatchInfoLayout = Utils.findRequiredViewAsType(source, R.id.match_info_layout, "field 'mMatchInfoLayout'", FrameLayout.class);
        target.mHeaderLl = Utils.findRequiredViewAsType(source, R.id.header_ll, "field 'mHeaderLl'", LinearLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", LinearLayout.class);
        target.mHostLikeTv = Utils.findRequiredViewAsType(source, R.id.host_like_tv, "field 'mHostLikeTv'", TextView.class);
        // The two weight views are bound as plain View with no type check, so any view type may
        // sit at these ids.
        target.mHostLikeWeightView = Utils.findRequiredView(source, R.id.host_like_weight_view, "field 'mHostLikeWeightView'");
        target.mAgainstLikeTv = Utils.findRequiredViewAsType(source, R.id.against_like_tv, "field 'mAgainstLikeTv'", TextView.class);
        target.mAgainstLikeWeightView = Utils.findRequiredView(source, R.id.against_like_weight_view, "field 'mAgainstLikeWeightView'");
        target.mChatInputLayout = Utils.findRequiredViewAsType(source, R.id.chat_input_layout, "field 'mChatInputLayout'", FrameLayout.class);
        // guess_iv is bound for its click only: the description names just the method, and the
        // view is never cast or stored on the fragment.
        view = Utils.findRequiredView(source, R.id.guess_iv, "method 'onViewClicked'");
        guessIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is nulled first, so a second unbind throws here before touching any field.
        this.target = null;

        target.mAttentionIv = null;
        target.mHostNameTv = null;
        target.mHostIconIv = null;
        target.mHostScoreTv = null;
        target.mDateTv = null;
        target.mAgainstScoreTv = null;
        target.mAgainstIconIv = null;
        target.mAgainstNameTv = null;
        target.mLeagueTv = null;
        target.mLiveTv = null;
        target.mTabTopRv = null;
        target.mTabBottomRv = null;
        target.mContainerLayout = null;
        target.mMatchInfoLayout = null;
        target.mHeaderLl = null;
        target.mTabLayout = null;
        target.mHostLikeTv = null;
        target.mHostLikeWeightView = null;
        target.mAgainstLikeTv = null;
        target.mAgainstLikeWeightView = null;
        target.mChatInputLayout = null;

        // Listeners come off through the binding's own references, including guess_iv, which the
        // fragment never held. Each reference is then dropped so the binding no longer holds the
        // views.
        attentionIvView.setOnClickListener(null);
        attentionIvView = null;
        hostIconIvView.setOnClickListener(null);
        hostIconIvView = null;
        againstIconIvView.setOnClickListener(null);
        againstIconIvView = null;
        guessIvView.setOnClickListener(null);
        guessIvView = null;
    }
}
