/*
 * Shows a bottom sheet for choosing and sending props in a live room. newInstance copies the prop
 * list into the arguments along with the media and room ids. onCreate reads them back and creates
 * the API client, onCreateView binds the views, and onActivityCreated fills the account line and
 * builds the paged prop list. The list is padded to a multiple of six and split into pages of six,
 * each page one adapter item handled by PropGroupAdapter, with a circle indicator below. Sending
 * reads the selection from that adapter and posts a buyLive request with the chosen count; on
 * success it posts a sendPlaySuccess event and closes the sheet.
 */
package com.lansator.bst.biz.dk.liveroom;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PropListFragment extends BottomSheetDialogFragment {
    private static final String PARAMS_MEDIA_ID = "params_media_id";
    private static final String PARAMS_ROOM_ID = "params_ROOM_id";
    private static final String PARAMS_PROP = "params_prop";
    @BindView(R.id.prop_list_rv)
    LooperPageRecyclerView mPropListRv;
    @BindView(R.id.indicator_rv)
    RecyclerViewCircleIndicator mIndicatorRv;
    @BindView(R.id.account_tv)
    TextView mAccountTv;
    @BindView(R.id.recharge_tv)
    TextView mRechargeTv;
    @BindView(R.id.count_layout)
    LinearLayout mCountLayout;
    @BindView(R.id.count_tv)
    TextView mCountTv;
    @BindView(R.id.send_btn)
    Button mSendBtn;
    private View rootView;
    private PropGroupAdapter propAdapter;

    private String mediaId = "", roomId = "";
    private DkChatRoomApi chatRoomApi;
    /**
     * The count sent with buyLive; it starts at "1" and is replaced by whatever NumSelectPopup
     * reports.
     */
    private String count = "1";


    private List<PropItemEntity> props;

    public static PropListFragment newInstance(String mediaId, String roomId, List<PropItemEntity> lis) {
        // The list is copied into an ArrayList because putParcelableArrayList takes one, which
        // also requires the entities to be Parcelable.
        ArrayList<PropItemEntity> props = new ArrayList<>();
        props.addAll(lis);
        PropListFragment fragment = new PropListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_MEDIA_ID, mediaId);
        bundle.putString(PARAMS_ROOM_ID, roomId);
        bundle.putParcelableArrayList(PARAMS_PROP, props);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        mediaId = bundle.getString(PARAMS_MEDIA_ID);
        roomId = bundle.getString(PARAMS_ROOM_ID);
        // setupPropList later changes this list in place by appending padding items.
        props = bundle.getParcelableArrayList(PARAMS_PROP);
        // The client is created here and its requests are released in onDestroyView.
        chatRoomApi = new DkChatRoomApi(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dk_prop_list, container, false);
        // Binding happens here so the @BindView fields are set before onActivityCreated uses them.
        ButterKnife.bind(this, rootView);
        return rootView;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SpannableString spannableString = new SpannableString("");
        spannableString.setSpan(new UnderlineSpan(), 0, 2, 0);
        mRechargeTv.setText(spannableString);
        // The user object is used without a null check, so the sheet expects a logged-in user.
        User user = UserManager.getInstance().getUser(getContext());
        mAccountTv.setText(user.getSportsAccount());
        setupPropList();
    }

    private void setupPropList() {
        mPropListRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        DiffDelegateAdapter adapter = new DiffDelegateAdapter(false, null);
        propAdapter = new PropGroupAdapter(getActivity());
        adapter.delegateManager.addDelegate(propAdapter);
        mPropListRv.setAdapter(adapter);
        // 每页 6 个道具，不足一页用空道具补齐
        int remainder = props.size() % 6;
        if (remainder > 0) {
            for (int i = 0; i < (6 - remainder); i++) {
                props.add(PropItemEntity.createEmptyProp());

            }
        }
        List<List<PropItemEntity>> groupedList = new ArrayList<>();
        // After padding, the size is an exact multiple of 6, so this division loses nothing; 0
        // props give 0 pages.
        int pageCount = props.size() / 6;
        for (int i = 0; i < pageCount; i++) {
            int start = i * 6;
            // subList returns views backed by props rather than copies, so props must not change
            // size afterwards or those page views stop being usable.
            groupedList.add(props.subList(start, start + 6));
        }
        // The indicator is hidden when there is one page or none.
        mIndicatorRv.setVisibility(groupedList.size() <= 1 ? View.GONE : View.VISIBLE);
        mIndicatorRv.attachToRecyclerView(groupedList.size(), mPropListRv);


        // Each adapter item is a whole page of six props.
        adapter.appendItems(groupedList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The client is released together with the view, because the request callbacks update this
        // fragment's UI.
        chatRoomApi.disposeAll();
    }


    @OnClick({R.id.recharge_tv, R.id.send_btn, R.id.count_tv})
    public void onViewClicked(View view) {
        // A single handler serves the three @OnClick ids and dispatches on the view id.
        int viewId = view.getId();
        if (viewId == R.id.recharge_tv) {
            openRecharge();
        } else if (viewId == R.id.send_btn) {
            sendProp();
        } else if (viewId == R.id.count_tv) {
            showCountMenu(view);
        }
    }

    private void sendProp() {
        // Whatever the getter's name, the returned value is passed to buyLive as the prop id; an
        // empty value stops the send before any request is made.
        String propId = propAdapter.getSelectedName();
        if (TextUtils.isEmpty(propId)) {
            ToastUtil.getInstance(getActivity()).show("");
            return;
        }
        chatRoomApi.buyLive(mediaId, propId, count, roomId, new ApiCallback<AnalysisModels.AttentionResult>() {
            @Override
            public void onResult(ApiRequestResponse2<AnalysisModels.AttentionResult> response) {
                if (response.hasException()) {
                    ToastUtil.getInstance(getContext()).show(response.getErrorMessage());
                } else {
                    // Success is announced on the default EventBus, then the sheet is dismissed
                    // with state loss allowed, since the reply can arrive after the state has been
                    // saved.
                    EventBus.getDefault().post(new sendPlaySuccess());
                    dismissAllowingStateLoss();
                }
            }
        });
    }

    private void showCountMenu(View anchor) {
        final NumSelectPopup popup = new NumSelectPopup(getActivity());
        popup.setListener(new NumSelectPopup.OnNumSelectListener() {
            @Override
            public void onNumSelected(String num) {
                // The chosen number becomes both the label and the count used by the next send.
                mCountTv.setText(num);
                count = num;
                popup.dismiss();
            }
        });
        popup.show(anchor);
    }

    private void openRecharge() {
        // Opens a fixed web address in CommonWebActivity, passing the shared extra params from
        // ProductPayHelper.
        getActivity().startActivity(CommonWebActivity.createIntent(getActivity(), "http://wap.example/bst/payg.aspx?webServiceId=0", ProductPayHelper.extraParams));
    }
}
