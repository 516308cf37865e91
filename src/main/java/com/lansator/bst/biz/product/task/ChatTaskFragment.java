/*
 * Shows a chat room's tasks in a lazily loaded list that holds an ad carousel, a title row and
 * task rows. lazyLoad reads the chatroomId argument, and initViews builds a DiffDelegateAdapter
 * with three delegates and requests ads. The ad result clears the list, adds the ad row and then
 * requests the tasks. The task result appends the title marker and the tasks. Tapping a claim
 * button stores the task id from the view's tag and calls receivePrize; on success the whole chain
 * runs again from the ad request.
 */
package com.lansator.bst.biz.product.task;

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

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.freeball.FreeAreaCallbacks;
import com.lansator.bst.biz.product.freeball.FreeAreaLoader;
import com.lansator.bst.biz.product.promotion.ExpertPresenter;
import com.lansator.bst.biz.product.promotion.PromotionListener;
import com.lansator.bst.model.chattask.ChatTaskADModel;
import com.lansator.bst.model.chattask.ChatTaskListModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class ChatTaskFragment extends LazyLoadFragment implements
        View.OnClickListener,
        FreeAreaCallbacks.AdvertiseCallback,
        PromotionListener.PromotionCallback,
        PromotionListener.ExpertTopCallback {
    /**
     * Bundle key that newInstance writes and lazyLoad reads back.
     */
    public static final String chatroomIdKey = "chatroomId";
    @BindView(R.id.chat_task_recyclerView)
    RecyclerView mChatTaskRecyclerView;
    @BindView(R.id.emoji_tv)
    TextView emoji_tv;
    /**
     * Holds the id of the task button tapped last; it keeps that value across clicks.
     */
    int taskId;
    private DiffDelegateAdapter adapter;
    ExpertPresenter promotionPresenter;
    String chatroomId;
    LoadingDialog loadingDialog;
    FreeAreaLoader freeballPresenter;

    public static ChatTaskFragment newInstance(String chatroomId) {
        Bundle b = new Bundle();
        ChatTaskFragment f = new ChatTaskFragment();
        b.putString(chatroomIdKey, chatroomId);
        f.setArguments(b);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_task, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // chatroomId stays null when the fragment has no arguments.
        Bundle arguments = getArguments();
        if (arguments != null) {
            chatroomId = arguments.getString(chatroomIdKey);
        }
        initViews();
    }

    private void initViews() {
        promotionPresenter = new ExpertPresenter();
        loadingDialog = new LoadingDialog(getActivity());
        freeballPresenter = new FreeAreaLoader();
        mChatTaskRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Rows are matched to delegates by isForViewType: ChatTaskADModel goes to the ad carousel,
        // any Integer to the title row and ChatTaskListModel to task rows.
        adapter = new DiffDelegateAdapter(false, null);
        mChatTaskRecyclerView.setAdapter(adapter);

        adapter.delegateManager.addDelegate(new ChatTaskADAdapter(getActivity()));
        adapter.delegateManager.addDelegate(new ChatTaskTitleDelegate());
        adapter.delegateManager.addDelegate(new ChatTaskListAdapter(getActivity(), this));

        // Starts the load chain; the task list is requested only from the ad callback.
        freeballPresenter.loadAdvertise(getActivity(), "15", this);
    }

    /**
     * Task list result. The Integer 1 is matched by ChatTaskTitleDelegate, so a title row is
     * placed before the tasks and after any ad row added just before.
     */
    @Override
    public void onResult(boolean isSuccess, String errMsg, ArrayList<ChatTaskListModel> taskList) {
        if (isSuccess) {
            adapter.addItem(1);
            adapter.appendItems(taskList);
        } else {
            ToastUtil.getInstance(getActivity()).show(errMsg);
        }
    }

    @Override
    public void onResult(boolean isSuccess, String errMsg, List<AdvertiseItem> adList) {
        // Clearing first makes each reload replace the list instead of adding to it. A successful
        // response with an empty list still shows errMsg.
        adapter.clearItems();
        if (isSuccess && adList != null && adList.size() > 0) {
            ChatTaskADModel model = new ChatTaskADModel(adList);
            adapter.addItem(model);
        } else {
            ToastUtil.getInstance(getActivity()).show(errMsg);
        }
        // Tasks are requested whatever the ad result was, so an ad failure still leads to the task
        // list.
        promotionPresenter.loadExpertTop(getActivity(), this);
    }

    @Override
    public void onClick(View v) {
        // The tag is the task id that ChatTaskListAdapter puts on the state button.
        if (v.getTag() instanceof Integer) {
            taskId = (int) v.getTag();
        }
        if (v.getId() == R.id.state_tv) {
            loadingDialog.show();
            // taskId is sent as a string together with chatroomId; the dialog stays up until the
            // result callback.
            promotionPresenter.receivePrize(getActivity(), "2", taskId + "", chatroomId, this);
        }
    }

    @Override
    public void onResult(boolean isSuccess, String errMsg, ABaseModel bModel) {
        // Dismissed on both outcomes so the dialog never stays on screen after a result.
        loadingDialog.dismiss();
        if (isSuccess) {
            // A successful claim reloads from the ad request, which clears the list and fetches
            // the tasks again.
            freeballPresenter.loadAdvertise(getActivity(), "15", this);
        } else {
            ToastUtil.getInstance(getActivity()).show(errMsg);
        }
    }
}
