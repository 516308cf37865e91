/*
 * Shows a dialog on the right side where the user picks one prop from a two-column grid,
 * optionally picks a quantity, and buys it for a live room. newInstance packs the media id, room
 * id and prop list into arguments, onCreate unpacks them, onCreateView inflates and binds the
 * layout, and onActivityCreated fills the account line and the grid. The grid's
 * PropSideItemDelegate owns the current selection. sendProp reads that selection, calls buyLive
 * with the chosen count, and on success posts a sendPlaySuccess event and closes. The count starts
 * at 1 and changes through NumSelectPopup; the recharge label opens a web page.
 */
package com.lansator.bst.biz.dk.liveroom;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.AnalysisModels;
import com.lansator.bst.api.dkactivity.liveroom.DkChatRoomApi;
import com.lansator.bst.model.dkactvity.PropItemEntity;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.ProductPayHelper;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.RecycView.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PropListSideFragment extends DialogFragment {

    /**
     * Argument keys; newInstance writes each one and onCreate reads it back with the same
     * constant.
     */
    private static final String KEY_MEDIA_ID = "params_media_id";
    private static final String KEY_ROOM_ID = "params_ROOM_id";
    private static final String KEY_PROP_LIST = "params_prop";

    @BindView(R.id.prop_list_rv)
    RecyclerView mPropRv;
    @BindView(R.id.account_tv)
    TextView mAccountTv;
    @BindView(R.id.recharge_tv)
    TextView mRechargeTv;
    @BindView(R.id.send_btn)
    Button mSendBtn;
    @BindView(R.id.count_tv)
    TextView mCountTv;
    @BindView(R.id.count_layout)
    LinearLayout mCountLayout;

    private DiffDelegateAdapter propAdapter;

    private DkChatRoomApi chatRoomApi;

    private String mediaId = "";
    private String roomId = "";
    /**
     * Quantity sent to buyLive, kept as text; it stays 1 until the user picks another value in the
     * popup.
     */
    private String count = "1";

    /**
     * Created in setupPropList; sendProp asks it for the selected id, so sendProp must not run
     * before onActivityCreated has set up the list.
     */
    private PropSideItemDelegate propDelegate;

    private List<PropItemEntity> propList;

    public static PropListSideFragment newInstance(String mediaId, String roomId, List<PropItemEntity> list) {
        // The caller's list is copied into an ArrayList because Bundle.putParcelableArrayList
        // accepts only that type; a null list throws at addAll.
        ArrayList<PropItemEntity> propList = new ArrayList<>();
        propList.addAll(list);
        PropListSideFragment sideFragment = new PropListSideFragment();
        Bundle args = new Bundle();
        args.putString(KEY_MEDIA_ID, mediaId);
        args.putString(KEY_ROOM_ID, roomId);
        args.putParcelableArrayList(KEY_PROP_LIST, propList);
        sideFragment.setArguments(args);
        return sideFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Arguments are read without a null check, so the fragment has to be created through
        // newInstance.
        mediaId = arguments.getString(KEY_MEDIA_ID);
        roomId = arguments.getString(KEY_ROOM_ID);
        propList = arguments.getParcelableArrayList(KEY_PROP_LIST);
        chatRoomApi = new DkChatRoomApi(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestWindowFeature only takes effect before the dialog's content view is set, so it is
        // called during view creation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.fragment_dk_prop_list_right, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        setCancelable(true);
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Anchors the dialog to the right edge of the screen.
            layoutParams.gravity = Gravity.RIGHT;
            window.setLayout(ScreenUtil.getScreenWidth(getActivity()), layoutParams.height);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, layoutParams.width);
            // A transparent background removes the default dialog backdrop, so only the layout's
            // own background shows.
            window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.transparent)));
            window.setWindowAnimations(R.style.DialogRightAnim);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The span runs from index 0 to 2, which covers the whole two-character label, so the
        // entire recharge text is underlined.
        SpannableString rechargeSs = new SpannableString("充值");
        rechargeSs.setSpan(new UnderlineSpan(), 0, 2, 0);
        mRechargeTv.setText(rechargeSs);
        User user = UserManager.getInstance().getUser(getContext());
        mAccountTv.setText(user.getSportsAccount());
        setupPropList();
    }

    private void setupPropList() {
        // The delegate is registered before the adapter is attached and filled, so each
        // PropItemEntity in propList finds its view type when appended.
        propAdapter = new DiffDelegateAdapter(false, null);
        // Two columns; props fill the grid row by row.
        mPropRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        DividerDecoration decoration = new DividerDecoration.Builder(getActivity())
                .size(1)
                .color(ContextCompat.getColor(getContext(), R.color.gray))
                .build();
        mPropRv.addItemDecoration(decoration);
        propDelegate = new PropSideItemDelegate(getContext());
        propAdapter.delegateManager.addDelegate(propDelegate);
        mPropRv.setAdapter(propAdapter);
        propAdapter.appendItems(propList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // chatRoomApi is created once in onCreate, but disposeAll runs each time the view is torn
        // down.
        chatRoomApi.disposeAll();
    }

    @OnClick({R.id.recharge_tv, R.id.send_btn, R.id.count_tv})
    public void onViewClicked(View view) {
        // One handler serves all three bound clicks and picks the action by view id.
        switch (view.getId()) {
            case R.id.recharge_tv:
                openRecharge();
                break;
            case R.id.send_btn:
                sendProp();
                break;
            case R.id.count_tv:
                showCountPicker(view);
                break;
        }
    }

    private void sendProp() {
        String selectedId = propDelegate.getSelectedId();
        // An empty id means nothing is picked yet: the delegate starts with an empty selection and
        // only stores ids of items that have one.
        if (TextUtils.isEmpty(selectedId)) {
            ToastUtil.getInstance(getActivity()).showToast("请选择道具");
            return;
        }
        // Sends the media id, chosen prop id, quantity and room id; on failure the error is shown
        // and the dialog stays open so the user can retry.
        chatRoomApi.buyLive(mediaId, selectedId, count, roomId, new ApiCallback<AnalysisModels.AttentionResult>() {
            @Override
            public void onResult(ApiRequestResponse2<AnalysisModels.AttentionResult> response) {
                if (response.hasException()) {
                    ToastUtil.getInstance(getContext()).showToast(response.getErrorMessage());
                } else {
                    EventBus.getDefault().post(new sendPlaySuccess());
                    // The state-loss variant is used because this callback can arrive after the
                    // activity has saved its state, when a plain dismiss would throw.
                    dismissAllowingStateLoss();
                }
            }
        });
    }

    private void showCountPicker(View view) {
        // A new popup is made on each tap; the picked value updates both the label and count
        // before the popup closes itself.
        final NumSelectPopup popup = new NumSelectPopup(getActivity());
        popup.setListener(new NumSelectPopup.OnNumSelectListener() {
            @Override
            public void onNumSelected(String num) {
                mCountTv.setText(num);
                count = num;
                popup.dismiss();
            }
        });
        popup.show(view);
    }

    private void openRecharge() {
        // Opens the recharge page inside the app's web activity with the shared pay parameters
        // from ProductPayHelper.
        getActivity().startActivity(CommonWebActivity.createIntent(getActivity(), "http://pay.example/app/payg.aspx?webServiceId=0",
                ProductPayHelper.extraParams));
    }

}
