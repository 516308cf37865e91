/*
 * A relative-layout header that shows a player's avatar, name, view count and prop income, and
 * forwards clicks on its close button to a registered listener. Views are bound and the close
 * handler is attached in onFinishInflate, so showPlayerInfo depends on inflation having finished
 * first. Tapping the income area starts PropUserActivity with the media id from the latest
 * showPlayerInfo call.
 */
package com.evvevel.ui;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.live.PropUserActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.model.playerTopModel;
import com.lansator.sportsapp.widget.CircleImageView;
import com.selvalio.common.api.base.BaseInterface;

/**
 * 顶部ui
 */

public class UTopView extends RelativeLayout {
    @BindView(R.id.img_bt_close_record)
    ImageButton imgBtCloseRecord;
    @BindView(R.id.iv_user)
    CircleImageView ivUser;
    @BindView(R.id.tv_owner_name)
    TextView tvOwnerName;
    @BindView(R.id.tv_looks_number)
    TextView tvLooksNumber;
    @BindView(R.id.tv_cash_v)
    TextView tvCashV;
    @BindView(R.id.li_cash_layout)
    LinearLayout liCashLayout;

    protected DisplayImageOptions displayOptions;

    public UTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UTopView(Context context, AttributeSet attrs) {
        // The shorter constructors chain down to the three-argument one, passing 0 as defStyleAttr
        // so no default style attribute is applied.
        this(context, attrs, 0);
    }

    public UTopView(Context context) {
        this(context, null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);

        // The default options come from the app's own ImageLoader, while showPlayerInfo draws the
        // avatar with the Universal Image Loader singleton using these options.
        displayOptions = ImageLoader.getInstance().getDefaultOptions();
        // closeClickListener is set by a field initializer during construction, so it is already
        // non-null when inflation finishes.
        imgBtCloseRecord.setOnClickListener(closeClickListener);
    }

    private OnTopViewClickListener listener;

    public void setListener(OnTopViewClickListener listener) {
        this.listener = listener;
    }

    public void showPlayerInfo(playerTopModel model, String mediaId) {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(model.getHeading(), ivUser, displayOptions);

        tvOwnerName.setText(model.getExpertName());
        tvLooksNumber.setText(model.getNumber() + "人看过");
        // The concatenation makes the argument a String, so setText shows the income as text
        // rather than treating a number as a resource id.
        tvCashV.setText(model.getPropIncome()+"");
        // Each call replaces the previous click listener, so the income area opens the media id
        // passed in the latest call.
        liCashLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PropUserActivity.class);
                intent.putExtra("mediaId", mediaId);
                getContext().startActivity(intent);
            }
        });
    }

    OnClickListener closeClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks that arrive before setListener is called are ignored, and the boolean
            // returned by onItemClick is not used.
            if (listener!=null){
                listener.onItemClick(v);
            }
        }
    };

    public interface OnTopViewClickListener extends BaseInterface {
        boolean onItemClick(View v);
    }
}
