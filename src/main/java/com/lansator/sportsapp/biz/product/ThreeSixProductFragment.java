/*
 * Shows one product group as a pull-to-refresh vertical list: a header row from the group
 * response, then rows for its entries, all held in packageList and drawn by
 * FinancialPackageAdapter. onActivityCreated builds the dialog, the purchase helper and the list,
 * then calls loadGroupInfo. loadGroupInfo clears the list and, on success or failure, chains into
 * loadPackageList to append entry rows. onClick reads row data from view tags. The receive and
 * attention toggles post to the server and reload on success, as do a mobile binding and a
 * purchase.
 */
package com.lansator.sportsapp.biz.product;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.product.FinancialPackageAdapter;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.ballkingpage.other.ProductPayHelper;
import com.lansator.sportsapp.biz.usercenter.BindMobileDialog;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.product.FinancialListModel;
import com.lansator.sportsapp.model.product.FinancialPackageModel;
import com.lansator.sportsapp.model.product.ProductGroupModel;
import com.lansator.sportsapp.pull.AbPtrHander;
import com.lansator.sportsapp.widget.LoadingDialog3;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;

import java.util.ArrayList;

/**
 * 金融产品推介组列表展示窗口
 */

public class ThreeSixProductFragment extends LazyLoadFragment implements View.OnClickListener,
        ProductPayHelper.PurchaseListener, BindMobileDialog.BindSuccessListener {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    static final String GROUP_ID_KEY = "groupId";
    static final String GROUP_NAME_KEY = "groupName";

    /**
     * Set by every successful header response, even one that parses to null or fails the status
     * checks. The buy and price clicks do nothing while it or its data is null.
     */
    ProductGroupModel groupModel;

    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    FinancialPackageAdapter adapter;
    String groupId;
    String groupName;

    ProductPayHelper purchaseHelper;
    LoadingDialog3 loadingDialog;

    /**
     * Rows in display order: at most one header row of kind 0, then the entry rows appended by
     * loadPackageList.
     */
    ArrayList<FinancialPackageModel> packageList = new ArrayList<>();

    /**
     * These record the first entry with status 0. defaultItemCount is never reset in the shown
     * code, so later loads and refreshes leave defaultItem unchanged.
     */
    boolean hasDefaultItem;
    BstProductInfoItem defaultItem;
    int defaultItemCount = 0;

    /**
     * Passes a null group name, which leaves the adapter without a source tag.
     */
    public static ThreeSixProductFragment newInstance(String groupId) {
        return newInstance(groupId, null);
    }

    public static ThreeSixProductFragment newInstance(String groupId, String groupName) {
        Bundle args = new Bundle();

        args.putString(GROUP_ID_KEY, groupId);
        args.putString(GROUP_NAME_KEY, groupName);

        ThreeSixProductFragment fragment = new ThreeSixProductFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_three_six_product, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();

        Logger.info("aaa", bundle == null);

        // Without arguments both fields stay null, and string concatenation then puts null into
        // the type parameter of the request URLs.
        if (bundle != null) {
            groupId = bundle.getString(GROUP_ID_KEY);
            groupName = bundle.getString(GROUP_NAME_KEY);
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both need the host activity. They must exist before initViews, since loadGroupInfo shows
        // the dialog at once.
        loadingDialog = new LoadingDialog3(getActivity());

        purchaseHelper = new ProductPayHelper(getActivity());
        purchaseHelper.setPurchaseListener(this);

        initViews();
    }

    private void initViews() {
        setupPtrFrame(mPtrFrameLayout);

        adapter = new FinancialPackageAdapter(getActivity(), packageList, this);
        // Only a non-empty group name becomes the adapter's source tag.
        if (!TextUtils.isEmpty(groupName)) {
            adapter.setSourceTag(groupName);
        }

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);

        // A pull starts only when the list cannot scroll further up, and it reruns the whole
        // header-then-entries load.
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return isAtTop();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout view) {
                loadGroupInfo();
            }
        });

        loadGroupInfo();
    }

    protected void setupPtrFrame(final PtrFrameLayout ptrFrame) {
        if (ptrFrame != null) {
            // AbPtrHander serves both as the header view and as a UI handler that receives the
            // frame's pull state changes.
            AbPtrHander header = new AbPtrHander(getActivity());
            ptrFrame.setHeaderView(header);
            ptrFrame.addPtrUIHandler(header);
        }
    }

    /**
     * 加载头部信息
     */
    private void loadGroupInfo() {
        // Skips the request when isDetached() reports true. A request already in flight still
        // delivers its callbacks.
        if (this.isDetached()) {
            return;
        }

        loadingDialog.show();

        // type carries the group id and memberId the current user id.
        String url = ApiUrls.tjGroupUrl + "?type=" + groupId + "&memberId=" + AppState.getCurrentUserId();

        Logger.info("aaaa", "头部信息>>>" + url);

        new AbHttpUtil<>(getActivity()).get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int i, String s) {
                super.onSuccess(i, s);

                // packageList is cleared here, on a successful header response, and in onFailure.
                // loadPackageList only appends to it.
                packageList.clear();
                adapter.notifyDataSetChanged();
                // Ends the pull as soon as a reply arrives. onFinish ends it again and dismisses
                // the loading dialog.
                mPtrFrameLayout.refreshComplete();

                groupModel = JsonHelper.fromJson(s, ProductGroupModel.class);

                // A null parse, a status other than 1 or a code other than 0 drops the header row
                // but still loads entries, so rows can appear without a header.
                if (groupModel == null || groupModel.getStatus() != 1 || groupModel.getCode() != 0) {
                    loadPackageList();
                    return;
                }


                // Kind 0 marks the header row built from the group data. It lands first because
                // the list was just cleared.
                packageList.add(new FinancialPackageModel(0, groupModel.getData()));
                adapter.notifyDataSetChanged();

                // Without a host activity both the title broadcast and the entry load are skipped.
                if (getActivity() == null) {
                    return;
                }

                // The group name goes out as a local broadcast with action FinancialBroadcast and
                // extra title, to any receiver registered for that action in this app.
                Intent title = new Intent("FinancialBroadcast");
                title.putExtra("title", groupModel.getData().getName());
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(title);

                // Entries are requested only after the header row is in place, so they append
                // behind it.
                loadPackageList();
            }

            @Override
            public void onFinish() {
                super.onFinish();

                mPtrFrameLayout.refreshComplete();
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);

                // On failure the list is emptied and entries are still loaded, with no header row.
                packageList.clear();
                adapter.notifyDataSetChanged();
                loadPackageList();
            }
        });

    }

    /**
     * 加载方案列表数据
     */
    private void loadPackageList() {
        if (this.isDetached()) {
            return;
        }

        // No request is made without a logged-in user, so the list keeps only the header row, if
        // any.
        if (AppState.currentUser == null) {
            return;
        }

        // Uri.encode escapes the member name so spaces and non-ASCII characters stay intact in the
        // query string.
        String url = ApiUrls.tjGroupTjListUrl + "?type=" + groupId
                + "&memberName=" + Uri.encode(AppState.currentUser.getMemberName());

        Logger.info("aaaa", "推介列表》》》 " + url);

        new AbHttpUtil<>(getActivity()).get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int i, String s) {
                super.onSuccess(i, s);

                FinancialListModel listModel = JsonHelper.fromJson(s, FinancialListModel.class);

                // Code must be 0 and status 1. Otherwise nothing is appended and the adapter is
                // not notified.
                if (listModel == null || listModel.getCode() != 0 || listModel.getStatus() != 1) {
                    return;
                }


                if (null == listModel.getData()) {
                    return;
                }
                for (BstProductInfoItem entry : listModel.getData()) {
                    // The row kind follows the entry status: -1 gives kind 3, 0 gives 2, and 1 and
                    // 2 both give 1. Any other status adds no row. For example, statuses [0, 2, 5]
                    // append kinds [2, 1] after the header.
                    int productType = entry.getStatus();

                    switch (productType) {

                        case -1:
                            packageList.add(new FinancialPackageModel(3, entry));
                            break;
                        case 0:
                            if(defaultItemCount == 0 ){
                                hasDefaultItem = true;
                                defaultItem = entry;
                                defaultItemCount++;
                            }
                            packageList.add(new FinancialPackageModel(2, entry));
                            break;
                        case 1:
                        case 2:
                            packageList.add(new FinancialPackageModel(1, entry));
                            break;
                    }
                }

                // The adapter is told about the new entry rows here; the header row is notified
                // when it is added.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

    }

    /**
     * canScrollVertically with -1 asks whether the list can scroll up, so false means its top is
     * showing. Before the view is bound this answers true.
     */
    public boolean isAtTop() {
        if (mRecyclerView != null) {
            return !ViewCompat.canScrollVertically(mRecyclerView, -1);
        }

        return true;
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        // Both views toggle the group's receive setting, and their tag must hold the header's
        // DataBean. Nothing happens without a logged-in user. A user with a null or empty mobile
        // is shown BindMobileDialog first, and onBindSuccess later reloads the page.
        if (id == R.id.set_msg_ll || id == R.id.tv_finacial_mobile) {
            ProductGroupModel.DataBean msgData = (ProductGroupModel.DataBean) v.getTag();

            if (AppState.currentUser != null) {
                if (AppState.currentUser.getMobile() == null || "".equals(AppState.currentUser.getMobile())) {//绑定手机


                    FragmentTransaction ft = getChildFragmentManager().beginTransaction();


                    BindMobileDialog dialog = new BindMobileDialog();
                    dialog.setListener(this);
                    ft.add(dialog, this.getClass().getSimpleName());
                    dialog.setCancelable(true);
                    // commitAllowingStateLoss lets the dialog be added even after the host's state
                    // was saved.
                    ft.commitAllowingStateLoss();


                } else {

                    // Sends the opposite of the current state: 0 when already receiving, 1 when
                    // not.
                    if (msgData.isReceive()) {
                        setReceiveState(0);
                    } else {
                        setReceiveState(1);
                    }

                }
            }

        } else if (id == R.id.tv_take) {//关注
            ProductGroupModel.DataBean attentionBean = (ProductGroupModel.DataBean) v.getTag();
            // Sends 0 when the group is already followed and 1 when it is not.
            if (attentionBean.isAttention()) {
                setAttentionState(0);
            } else {
                setAttentionState(1);
            }

        } else if (id == R.id.tv_money || id == R.id.tv_money_tv) {//点击去买
            // ensureLoggedIn decides here, and when it returns false nothing else happens. The
            // page opened is the group's button URL with the helper's shared extra parameters.
            boolean isLogined = LoginChecker.ensureLoggedIn(getActivity());
            if (isLogined) {
                if (null != groupModel && null != groupModel.getData()) {
                    startActivity(CommonWebActivity.createIntent(getActivity(), groupModel.getData().getBtnUrl(), ProductPayHelper.extraParams));
                }

            }

        } else if (id == R.id.tv_produt_three_six_price) {
            if (null != groupModel && null != groupModel.getData()) {
                // Here the tag is an entry item, not the group data. Pay type 1, the group id and
                // the item's product id are set before buyWithTicket. That call gets the group's
                // id and description and the item's message id, and onPurchased later reloads the
                // page.
                BstProductInfoItem item = (BstProductInfoItem) v.getTag();

                purchaseHelper.setPayType(1).setGroupId(groupId).setProductId(item.getProductId());
                purchaseHelper.buyWithTicket("1", String.valueOf(groupModel.getData().getId()), String.valueOf(item.getMessageId()),
                        groupModel.getData().getDesc(), "", this.getChildFragmentManager());
            }

        } else if (id == R.id.customer_image) {
            // The tag holds the group data, and its online service URL opens in MyWebViewActivity.
            ProductGroupModel.DataBean onlineServiceData = (ProductGroupModel.DataBean) v.getTag();

            Intent intent = new Intent(getActivity(), MyWebViewActivity.class);
            intent.putExtra("title", "乐乐客服");
            intent.putExtra("url", onlineServiceData.getOnlineService());
            startActivity(intent);
        }

    }


    /**
     * type is the receive state chosen in onClick, 1 or 0. Success needs only code 0: the server
     * message is toasted and the header is reloaded to show the new state. A parsed failure toasts
     * its error message, and an unparsable reply is ignored.
     */
    private void setReceiveState(int type) {
        if (this.isDetached()) {
            return;
        }

        String url = ApiUrls.setAndCancelReceiveUrl;

        AbRequestParams p = new AbRequestParams();
        p.put("type", type);
        p.put("groupId", groupId);
        Logger.info("aaaa", "Params>>>" + p.toString());


        new AbHttpUtil<>(getActivity()).post(url, p, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int i, String s) {
                super.onSuccess(i, s);

                BaseModel baseModel = JsonHelper.fromJson(s, BaseModel.class);

                Logger.info("aaaa", s);

                if (baseModel == null || baseModel.getCode() != 0) {
                    if (baseModel != null) {
                        Toast.makeText(getActivity(), baseModel.getErrMsg(), Toast.LENGTH_SHORT).show();
                    }
                    return;
                }

                Toast.makeText(getActivity(), baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                loadGroupInfo();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

    }


    /**
     * 设置关注状态
     */
    private void setAttentionState(int type) {
        // Same flow as setReceiveState, but the request also sends memberId, and success needs
        // status 1 as well as code 0.
        if (this.isDetached()) {
            return;
        }
        String url = ApiUrls.tjGroupSetAttentionUrl;

        AbRequestParams p = new AbRequestParams();
        p.put("type", type);
        p.put("memberId", AppState.getCurrentUserId());
        p.put("groupId", groupId);

        Logger.info("aaaa", p.toString());

        new AbHttpUtil<>(getActivity()).post(url, p, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int i, String s) {
                super.onSuccess(i, s);

                BaseModel baseModel = JsonHelper.fromJson(s, BaseModel.class);

                if (baseModel == null || baseModel.getCode() != 0 || baseModel.getStatus() != 1) {
                    if (baseModel != null) {
                        Toast.makeText(getActivity(), baseModel.getErrMsg(), Toast.LENGTH_SHORT).show();
                    }
                    return;
                }

                Toast.makeText(getActivity(), baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                loadGroupInfo();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

    }

    /**
     * After a mobile is bound, header and entries are reloaded. The receive toggle is not sent
     * again, so the user taps it once more.
     */
    @Override
    public void onBindSuccess(String mobile) {
        loadGroupInfo();
    }

    @Override
    public void onPurchased(BstProductInfoItem item) {
        loadGroupInfo();
    }

}
