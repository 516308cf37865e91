/*
 * Dialog fragment that shows one of two fixed notice texts, with a button that closes it. An int
 * type passed in its arguments picks the text, which is placed inside a container from the
 * fragment's own layout. newInstance stores the type, onCreate reads it back and sets the style,
 * onCreateView binds the container, and onActivityCreated inflates the notice view and adds it to
 * that container. That last step depends on the binding done in onCreateView.
 */
package com.lansator.bst.biz.product.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;

public class ProductDetailDailog extends DialogFragment {
    public static final int TYPE_NEW_SIGNAL = 1;
    public static final int TYPE_FOLLOW = 2;
    public static final String ARG_TYPE = "type";
    /**
     * Defaults to TYPE_NEW_SIGNAL when no arguments were set.
     */
    public int type = 1;
    @BindView(R.id.detail_dailog_view)
    RelativeLayout detail_dailog_view;

    TextView infoView;

    public static ProductDetailDailog newInstance(int type) {

        ProductDetailDailog f = new ProductDetailDailog();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        f.setArguments(args);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_dialog, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.goBallDialog);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Reading the type from arguments lets it survive re-creation of the fragment, because
            // the framework restores a fragment's arguments.
            type = bundle.getInt(ARG_TYPE);
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Inflated without a parent, then attached below to the container bound in onCreateView.
        View dailog = android.view.View.inflate(getActivity(), R.layout.product_detail_set_sms_dailog, null);
        infoView = dailog.findViewById(R.id.info_tv);
        dailog.findViewById(R.id.determine_tv).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // TYPE_NEW_SIGNAL gives the SMS notice; TYPE_FOLLOW or any other value gives the follow
        // confirmation.
        infoView.setText(type == TYPE_NEW_SIGNAL ? "最新推介会以短信方式发送到您的手机，请注意查收！" : "已成功关注并设置推介提醒\t有新推介发布时会给您推送消息，请留意查阅");
        detail_dailog_view.addView(dailog);
    }


}
