/*
 * Binds the publish screen's views to the activity's fields and sends clicks on thirteen views to
 * its OnClick method. The constructor looks up each id under the root, casts stored views to their
 * field types and wraps every click in a debounced listener. unbind reverses this by nulling the
 * twenty-four fields and removing all thirteen listeners. Only image_so and savingHelpIv are both
 * stored and clickable. The other eleven clickable views have no activity field and are reachable
 * only through the listener fields here.
 */
package com.lansator.sportsapp.biz.ballkingpage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class PublishPromotionActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; null once unbind has run, which is how a repeated unbind is caught.
     */
    private PublishPromotionActivity target;

    /**
     * One field per clickable view so unbind can reach it; eleven of these have no counterpart on
     * the activity.
     */
    private View imageSoView;
    private View savingHelpIvView;
    private View leftButtonView;
    private View rlDiscount1View;
    private View rlDiscount2View;
    private View rlDiscount3View;
    private View rlDiscount4View;
    private View rlPrice1View;
    private View rlPrice2View;
    private View rlPrice3View;
    private View rlPrice4View;
    private View tvPublishView;
    private View tjRuleIvView;

    @UiThread
    public PublishPromotionActivity_ViewBinding(PublishPromotionActivity target) {
        // Searches from the window's decor view, so setContentView must already have run;
        // otherwise the first required lookup throws IllegalStateException.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishPromotionActivity_ViewBinding(final PublishPromotionActivity target, View source) {
        this.target = target;

        View view;
        // Stored views without clicks are found and cast in one call; field names such as
        // mTyepNameTv are used exactly as the activity declares them.
        target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
        target.mlistview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mlistview'", ListView.class);
        target.root_scroll = Utils.findRequiredViewAsType(source, R.id.root_scroll, "field 'root_scroll'", ScrollView.class);
        target.img_price1 = Utils.findRequiredViewAsType(source, R.id.img_price1, "field 'img_price1'", ImageView.class);
        target.img_price2 = Utils.findRequiredViewAsType(source, R.id.img_price2, "field 'img_price2'", ImageView.class);
        target.img_price3 = Utils.findRequiredViewAsType(source, R.id.img_price3, "field 'img_price3'", ImageView.class);
        target.img_price4 = Utils.findRequiredViewAsType(source, R.id.img_price4, "field 'img_price4'", ImageView.class);
        target.tv_price1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tv_price1'", TextView.class);
        target.tv_price2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tv_price2'", TextView.class);
        target.tv_price3 = Utils.findRequiredViewAsType(source, R.id.tv_price3, "field 'tv_price3'", TextView.class);
        target.tv_price4 = Utils.findRequiredViewAsType(source, R.id.tv_price4, "field 'tv_price4'", TextView.class);
        target.mTyepNameTv = Utils.findRequiredViewAsType(source, R.id.tr_name, "field 'mTyepNameTv'", TextView.class);
        // tv_analysis is cast to EditText despite its tv_ prefix, so the layout must hold an
        // editable view under that id.
        target.tv_analysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tv_analysis'", EditText.class);
        target.ll_pricelist = Utils.findRequiredViewAsType(source, R.id.ll_pricelist, "field 'll_pricelist'", LinearLayout.class);
        // image_so needs both a field and a listener, so the view is found once untyped, kept for
        // the listener, and cast separately for the field.
        view = Utils.findRequiredView(source, R.id.image_so, "field 'image_so' and method 'OnClick'");
        target.image_so = Utils.castView(view, R.id.image_so, "field 'image_so'", ImageView.class);
        imageSoView = view;
        // A debounced listener ignores further debounced clicks until the current one is handled,
        // so a double tap on publish calls OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same capitalised OnClick, so the activity must branch
                // on the clicked view's id.
                target.OnClick(p0);
            }
        });
        target.img_discount1 = Utils.findRequiredViewAsType(source, R.id.img_discount1, "field 'img_discount1'", ImageView.class);
        target.img_discount2 = Utils.findRequiredViewAsType(source, R.id.img_discount2, "field 'img_discount2'", ImageView.class);
        target.img_discount3 = Utils.findRequiredViewAsType(source, R.id.img_discount3, "field 'img_discount3'", ImageView.class);
        target.img_discount4 = Utils.findRequiredViewAsType(source, R.id.img_discount4, "field 'img_discount4'", ImageView.class);
        target.tv_discount1 = Utils.findRequiredViewAsType(source, R.id.tv_discount1, "field 'tv_discount1'", TextView.class);
        target.tv_discount2 = Utils.findRequiredViewAsType(source, R.id.tv_discount2, "field 'tv_discount2'", TextView.class);
        target.tv_discount3 = Utils.findRequiredViewAsType(source, R.id.tv_discount3, "field 'tv_discount3'", TextView.class);
        target.tv_discount4 = Utils.findRequiredViewAsType(source, R.id.tv_discount4, "field 'tv_discount4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.saving_help_iv, "field 'savingHelpIv' and method 'OnClick'");
        target.savingHelpIv = Utils.castView(view, R.id.saving_help_iv, "field 'savingHelpIv'", ImageView.class);
        savingHelpIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // From here on the views are bound only for clicks; each description names just the
        // method, and the activity keeps no field for them.
        view = Utils.findRequiredView(source, R.id.left_button, "method 'OnClick'");
        leftButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The four rl_discount rows and the four rl_price rows below get identical listeners; any
        // difference in their handling lies inside OnClick.
        view = Utils.findRequiredView(source, R.id.rl_discount1, "method 'OnClick'");
        rlDiscount1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_discount2, "method 'OnClick'");
        rlDiscount2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_discount3, "method 'OnClick'");
        rlDiscount3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_discount4, "method 'OnClick'");
        rlDiscount4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_price1, "method 'OnClick'");
        rlPrice1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_price2, "method 'OnClick'");
        rlPrice2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_price3, "method 'OnClick'");
        rlPrice3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_price4, "method 'OnClick'");
        rlPrice4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish, "method 'OnClick'");
        tvPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tj_rule_iv, "method 'OnClick'");
        tjRuleIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local and nulls the field before clearing, so a second call throws at
        // once.
        PublishPromotionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all twenty-four view fields the constructor set; the activity must not read them
        // after unbind.
        target.ll_view = null;
        target.mlistview = null;
        target.root_scroll = null;
        target.img_price1 = null;
        target.img_price2 = null;
        target.img_price3 = null;
        target.img_price4 = null;
        target.tv_price1 = null;
        target.tv_price2 = null;
        target.tv_price3 = null;
        target.tv_price4 = null;
        target.mTyepNameTv = null;
        target.tv_analysis = null;
        target.ll_pricelist = null;
        target.image_so = null;
        target.img_discount1 = null;
        target.img_discount2 = null;
        target.img_discount3 = null;
        target.img_discount4 = null;
        target.tv_discount1 = null;
        target.tv_discount2 = null;
        target.tv_discount3 = null;
        target.tv_discount4 = null;
        target.savingHelpIv = null;

        // Each listener holds the captured target, so removing it stops the views from keeping the
        // activity reachable. The fields are non-null here because the constructor assigned all
        // thirteen before returning.
        imageSoView.setOnClickListener(null);
        imageSoView = null;
        savingHelpIvView.setOnClickListener(null);
        savingHelpIvView = null;
        leftButtonView.setOnClickListener(null);
        leftButtonView = null;
        rlDiscount1View.setOnClickListener(null);
        rlDiscount1View = null;
        rlDiscount2View.setOnClickListener(null);
        rlDiscount2View = null;
        rlDiscount3View.setOnClickListener(null);
        rlDiscount3View = null;
        rlDiscount4View.setOnClickListener(null);
        rlDiscount4View = null;
        rlPrice1View.setOnClickListener(null);
        rlPrice1View = null;
        rlPrice2View.setOnClickListener(null);
        rlPrice2View = null;
        rlPrice3View.setOnClickListener(null);
        rlPrice3View = null;
        rlPrice4View.setOnClickListener(null);
        rlPrice4View = null;
        tvPublishView.setOnClickListener(null);
        tvPublishView = null;
        tjRuleIvView.setOnClickListener(null);
        tjRuleIvView = null;
    }
}
