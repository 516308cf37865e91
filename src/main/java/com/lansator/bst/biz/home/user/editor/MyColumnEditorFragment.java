/*
 * Lets the user move columns between a selected grid and an unselected grid, reorder the selected
 * grid by drag, and submit both ID lists. onCreate creates the presenter and the status layout,
 * and onCreateView wraps the layout in it. lazyLoad builds both adapters before calling
 * presenter.execute, whose results fill the grids through showColumns or switch to the error view.
 * Submitting needs a login and a non-empty selected list; success finishes the activity with
 * RESULT_OK, and onDestroyView cancels pending requests.
 */
package com.lansator.bst.biz.home.user.editor;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lansator.adapterDelegate.DelegateAdapter;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.model.home.user.MySelectColumn;
import com.lansator.bst.model.home.user.UserColumn;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;

import java.util.List;

public class MyColumnEditorFragment extends LazyLoadFragment implements ColumnEditorContract.ColumnEditorView
        , StatusLayoutManager.OnRetryListener {

    @BindView(R.id.selected_rv)
    RecyclerView    mSelectedRv;
    @BindView(R.id.unselected_rv)
    RecyclerView    mUnselectedRv;
    Unbinder unbinder;

    private StatusLayoutManager          statusLayoutManager;
    private ColumnEditorContract.ColumnEditorPresenter presenter;
    private DelegateAdapter              selectedAdapter;
    private DelegateAdapter              unselectedAdapter;
    private LoadingDialog2               loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created here, before any view exists, because lazyLoad and onRetry call
        // it.
        presenter = new ColumnEditorPresenterImpl(this);

        statusLayoutManager = new StatusLayoutManager.Builder(getContext()).build();
        statusLayoutManager.setOnRetryListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Wrapping lets statusLayoutManager switch between the content and the error view; a retry
        // from the error view calls onRetry.
        View view = statusLayoutManager.wrapLayoutDefault(R.layout.fragment_my_column_editor);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        mSelectedRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mSelectedRv.setNestedScrollingEnabled(false);
        selectedAdapter = new DelegateAdapter(false,null);
        // The drag callback holds selectedAdapter itself, so reorders change the same list that
        // joinIds reads on submit. Only the selected grid can be dragged.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ColumnDragCallback(getContext(), selectedAdapter));
        // The selected grid gets the delete icon (true) and the unselected grid gets the add icon
        // (false).
        SelectColumnItemDelegate selectColumnItemDelegate = new SelectColumnItemDelegate(selectedListener, true);
        selectedAdapter.delegateManager.addDelegate(selectColumnItemDelegate);
        itemTouchHelper.attachToRecyclerView(mSelectedRv);
        mSelectedRv.setAdapter(selectedAdapter);

        mUnselectedRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        unselectedAdapter = new DelegateAdapter(false, null);
        SelectColumnItemDelegate itemDelegate = new SelectColumnItemDelegate(unselectedListener, false);
        unselectedAdapter.delegateManager.addDelegate(itemDelegate);
        mUnselectedRv.setAdapter(unselectedAdapter);
        // execute runs only after both adapters exist, because showColumns writes into them.
        presenter.execute();
    }

    @Override
    public void setPresenter(ColumnEditorContract.ColumnEditorPresenter presenter) {
        this.presenter = presenter;
    }

    public void submit() {
        if (!LoginChecker.ensureLoggedIn(getActivity()))
            return;
        // The selected grid gives the left list and the unselected grid the right list. An empty
        // right list is allowed; an empty left list stops with a toast.
        String leftIds = joinIds(selectedAdapter);
        String rightIds = joinIds(unselectedAdapter);
        if (TextUtils.isEmpty(leftIds)) {
            ToastUtil.getInstance(getContext()).show("已选应用不能为空");
            return;
        }

        presenter.submitColumns(leftIds, rightIds);

    }

    private String joinIds(DelegateAdapter adapter) {
        List<?> data = adapter.getItems();
        // Joins the IDs in list order with commas. Example: columns with ids 3, 7 and 9 give
        // "3,7,9"; an empty list gives "".
        StringBuilder builder = new StringBuilder("");
        for (int i = 0; i < data.size(); i++) {
            Object o = data.get(i);
            if (o instanceof UserColumn) {
                builder.append(((UserColumn) o).getId());
                // A comma is added after any UserColumn that is not at the last list index.
                if (i < data.size() - 1)
                    builder.append(",");
            }
        }
        return builder.toString();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Pending API requests are disposed along with the views they would update.
        presenter.cancel();
    }

    @Override
    public void showColumns(MySelectColumn column) {
        statusLayoutManager.showContent();
        // The server's selected list fills the draggable grid and its noselect list fills the
        // other grid.
        selectedAdapter.replaceItems(column.getSelected());
        unselectedAdapter.replaceItems(column.getNoselect());

    }

    @Override
    public void showLoadFailure(String msg) {
        statusLayoutManager.showErrorDefault();
    }

    @Override
    public void onSubmitResult(boolean success, String msg) {
        if (success) {
            // The launching screen gets RESULT_OK only after a successful save; failures stay on
            // this screen and show the message.
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else {
            ToastUtil.getInstance(getContext()).show(msg);
        }
    }

    @Override
    public void showLoading() {
        // One dialog is created lazily and reused. It is shown if already added, otherwise added
        // under the tag "loading". commitAllowingStateLoss keeps the commit from throwing after
        // the state has been saved.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2();
        }
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (loadingDialog.isAdded())
            transaction.show(loadingDialog);
        else
            transaction.add(loadingDialog, "loading");
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onRetry() {
        presenter.execute();
    }

    /**
     * Moves the clicked column from the selected list to the end of the unselected list. The
     * contains check makes a repeat click on an item already moved do nothing, and removal uses
     * the column object, not the position.
     */
    private SelectColumnItemDelegate.OnItemClickListener selectedListener = new SelectColumnItemDelegate.OnItemClickListener() {
        @Override
        public void onItemClick(UserColumn column, @SuppressWarnings("unused") int position) {
            List<?> left = selectedAdapter.getItems();
            //如果左侧集合包含操作的item,则1-remove 2-add到右侧
            if (left != null && left.contains(column)) {
                left.remove(column);
                unselectedAdapter.addItem(column);
                selectedAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Moves the clicked column to the end of the selected list. The size check only guards against
     * a bound position past the list end; removal still uses the column object.
     */
    private SelectColumnItemDelegate.OnItemClickListener unselectedListener = new SelectColumnItemDelegate.OnItemClickListener() {
        @Override
        public void onItemClick(UserColumn column, int position) {
            List<?> right = unselectedAdapter.getItems();
            if (right != null && right.size() > position) {
                right.remove(column);
                selectedAdapter.addItem(column);
                unselectedAdapter.notifyDataSetChanged();
            }
        }
    };
}
