/*
 * Shows a chat room's best-selection list under a header title and lets the user vote on an entry.
 * onActivityCreated reads the room id, wraps HighestRankAdapter in a header adapter and loads the
 * list. The item adapter reports a vote click through onCallback, and a successful vote reloads
 * the list. dataList is shared with the adapter and refilled in place on each load.
 */
package com.lansator.sportsapp.biz.dklivechatpage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.HeaderFooterAdapter2;
import com.lansator.sportsapp.adapter.HighestRankAdapter;
import com.lansator.sportsapp.biz.fragment.expertpage.PageFragment;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.HighestRatedModel;
import com.lansator.sportsapp.model.VoteModel;

import java.util.ArrayList;
import java.util.List;

public class HighestRatedFM extends PageFragment implements Callback<Integer> {
    public static final String CHAT_ROOM_ID_KEY = "chatRoomId";


    /**
     * Taken from the arguments in onActivityCreated, where it defaults to 1 if the key is missing.
     */
    int chatRoomId;

    @BindView(R.id.highest_recycler)
    RecyclerView highest_recycler;
    TextView titleView;

    List<HighestRatedModel.DataEntity.ListEntity> dataList = new ArrayList<HighestRatedModel.DataEntity.ListEntity>();

    HighestRankAdapter adapter;
    HeaderFooterAdapter2 headerAdapter;

    public static HighestRatedFM newInstance(int chatRoomId) {
        HighestRatedFM fm = new HighestRatedFM();
        Bundle b = new Bundle();
        b.putInt(CHAT_ROOM_ID_KEY, chatRoomId);
        fm.setArguments(b);
        return fm;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters from the container are not applied to
        // the root.
        View view = inflater.inflate(R.layout.fm_highestrated, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle d = getArguments();
        // getArguments() is dereferenced, so the fragment must be created with arguments, as
        // newInstance does.
        chatRoomId = d.getInt(CHAT_ROOM_ID_KEY, 1);
        adapter = new HighestRankAdapter(getActivity(), R.layout.item_highestrated, dataList);
        adapter.setListener(this);
        headerAdapter = new HeaderFooterAdapter2(adapter);
        View addHeadView = View.inflate(getActivity(), R.layout.add_highestview, null);
        // Kept in a field so loadHighestRated can set the title from the response.
        titleView = (TextView) addHeadView.findViewById(R.id.tv_title);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        highest_recycler.setLayoutManager(manager);
        headerAdapter.addHeaderView(addHeadView);
        highest_recycler.setAdapter(headerAdapter);

        loadHighestRated();
    }

    private void loadHighestRated() {
        // httpUtil and the progress dialog come from PageFragment; the dialog is hidden on both
        // success and failure.
        showProgressDialog();
        String exportUrl = ApiUrls.bestSelectionUrl + "?" + "chatRoomId=" + chatRoomId + "&memberId=" + AppState.getCurrentUserId();
        Logger.info("aaaa", exportUrl + "");
        httpUtil.get(exportUrl, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                hideProgressDialog();
                notifyChanged();
                HighestRatedModel model = JsonHelper.fromJson(content, HighestRatedModel.class);
                // The list is cleared before the null check, so an unparseable body empties it,
                // and the early return then skips notifying the adapters.
                dataList.clear();
                if (model == null) {
                    return;
                }

                if (model.getStatus() == 1 && model.getCode() == 0) {
                    // Only the first data element is used: its title fills the header and its list
                    // becomes the rows.
                    titleView.setText(model.getData().get(0).getTitle());
                    dataList.addAll(model.getData().get(0).getList());
                }
                adapter.notifyDataSetChanged();
                headerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int statusCode, String content, java.lang.Throwable error) {
                super.onFailure(statusCode, content, error);
                // On failure the current rows stay in place.
                notifyChanged();
                hideProgressDialog();
            }
        });
    }


    /**
     * Left empty; loading is started from onActivityCreated instead.
     */
    @Override
    public void loadContent() {

    }

    @Override
    public void onCallback(Integer id) {
        vote(id);
    }

    private void vote(int id) {
        showProgressDialog();
        String url = ApiUrls.voteUrl + "" + id;
        Logger.info("aaaa", url + "");
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                hideProgressDialog();
                VoteModel model = JsonHelper.fromJson(content, VoteModel.class);
                if (model == null) {
                    return;
                }
                if (model.getStatus() == 1 && model.getCode() == 0) {
                    ToastUtil.show(getContext(), model.getMsg());
                    // A successful vote reloads the whole list, so the new counts come from the
                    // server.
                    loadHighestRated();
                } else {

                    ToastUtil.show(getContext(), model.getErrMsg());
                }
                Logger.info("aaaa", content + "");
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                hideProgressDialog();
            }
        });
    }
}
