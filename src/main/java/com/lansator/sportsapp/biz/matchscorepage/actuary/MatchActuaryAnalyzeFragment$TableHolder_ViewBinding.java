/*
 * Binds a table section's ten views onto the TableHolder and releases them on unbind: the title
 * and name texts, the ball views, two linear layouts, a recycler list and a plain divider. All
 * lookups happen once in the constructor against the holder's own view, so every id below must
 * exist in that layout or construction throws. Unbind nulls exactly the same set of fields.
 */
package com.lansator.sportsapp.biz.matchscorepage.actuary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.R;

public class MatchActuaryAnalyzeFragment$TableHolder_ViewBinding implements Unbinder {
    private MatchActuaryAnalyzeFragment.TableHolder target;

    @UiThread
    public MatchActuaryAnalyzeFragment$TableHolder_ViewBinding(MatchActuaryAnalyzeFragment.TableHolder target, View source) {
        this.target = target;

        target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
        target.one_ball_tv = Utils.findRequiredViewAsType(source, R.id.one_ball_tv, "field 'one_ball_tv'", TextView.class);
        target.ball_time_view = Utils.findRequiredViewAsType(source, R.id.ball_time_view, "field 'ball_time_view'", LinearLayout.class);
        target.ball_tv = Utils.findRequiredViewAsType(source, R.id.ball_tv, "field 'ball_tv'", TextView.class);
        target.addRectView = Utils.findRequiredViewAsType(source, R.id.addRectView, "field 'addRectView'", LinearLayout.class);
        target.title1Tv = Utils.findRequiredViewAsType(source, R.id.title1_tv, "field 'title1Tv'", TextView.class);
        target.title2Tv = Utils.findRequiredViewAsType(source, R.id.title2_tv, "field 'title2Tv'", TextView.class);
        target.title3Tv = Utils.findRequiredViewAsType(source, R.id.title3_tv, "field 'title3Tv'", TextView.class);
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
        // The divider is kept as a plain View, so no type check is done for it, unlike the typed
        // lookups above.
        target.dividerView = Utils.findRequiredView(source, R.id.divider_v, "field 'dividerView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchActuaryAnalyzeFragment.TableHolder target = this.target;
        // A null target means unbind already ran, and the exception stops the release from
        // happening twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the views, so they are not
        // reachable through it after release.
        target.nameTv = null;
        target.one_ball_tv = null;
        target.ball_time_view = null;
        target.ball_tv = null;
        target.addRectView = null;
        target.title1Tv = null;
        target.title2Tv = null;
        target.title3Tv = null;
        target.contentRv = null;
        target.dividerView = null;
    }
}
