/*
 * Lets the user move home tabs between a selected grid and an unselected grid, and save the
 * result. The presenter is created in onCreate, while both lists and adapters are built in
 * lazyLoad, which then asks the presenter to load, and showTabs fills both adapters. Tapping a tab
 * moves it to the other adapter, and dragging reorders the selected grid. submit joins the ids in
 * current adapter order and passes them to presenter.saveTabs, whose progress and result return
 * through showLoading, hideLoading and showResult. onDestroyView unbinds the views and detaches
 * the presenter so its API calls are disposed.
 */
package com.lansator.bst.biz.homepage.home.tab;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.home.user.editor.ColumnDragCallback;
import com.lansator.bst.model.home.homepage.HomeAllTabInfo;
import com.lansator.bst.model.home.homepage.HomeTabItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;

import java.util.List;

public class HomeTabEditFragment extends LazyLoadFragment implements HomeTabContract.HomeTabView, StatusLayoutManager.OnRetryListener {

    /**
     * Bound in onCreateView through ButterKnife; null before that and after unbind.
     */
    @BindView(R.id.rv_selected)RecyclerView mSelectedRv;
    @BindView(R.id.rv_unselected)RecyclerView mUnselectedRv;

    Unbinder unbinder;

    /**
     * Both adapters are created in lazyLoad, so showTabs and submit assume lazyLoad has already
     * run.
     */
    private DiffDelegateAdapter selectedAdapter;
    private DiffDelegateAdapter unselectedAdapter;

    private LoadingDialog2 loadingDialog;
    private StatusLayoutManager stateManager;
    private HomeTabContract.HomeTabPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter's constructor calls getContext on this view, which works here because
        // onCreate runs after the fragment is attached.
        presenter = new HomeTabPresenterImpl(this);
        // Built in onCreate because onCreateView wraps the layout through it; retry from the error
        // state comes back via onRetry.
        stateManager = new StatusLayoutManager.Builder(getContext()).build();
        stateManager.setOnRetryListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Wrapping lets stateManager swap between the content and the default error layout later
        // in showTabs.
        View contentView = stateManager.wrapLayoutDefault(R.layout.fragment_home_tab_edit);
        unbinder = ButterKnife.bind(this, contentView);

        return contentView;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The selected tabs use a three-column grid with nested scrolling off; the unselected grid
        // below uses four columns.
        RecyclerView.LayoutManager selectedLm = new GridLayoutManager(getContext(), 3);
        mSelectedRv.setLayoutManager(selectedLm);
        mSelectedRv.setNestedScrollingEnabled(false);

        selectedAdapter = new DiffDelegateAdapter(false, null);
        // The drag callback works on selectedAdapter, so a reordering there changes the order
        // buildTabIds later writes.
        ItemTouchHelper helper = new ItemTouchHelper(new ColumnDragCallback(getContext(), selectedAdapter));

        // Selected cells get the delete icon and unselected cells the add icon, because of the
        // true and false deletable flags.
        selectedAdapter.delegatesManager.addDelegate(new SelectedTabItemDelegate(selectedItemListener, true));
        helper.attachToRecyclerView(mSelectedRv);

        mSelectedRv.setAdapter(selectedAdapter);

        RecyclerView.LayoutManager unselectedLm = new GridLayoutManager(getContext(), 4);
        mUnselectedRv.setLayoutManager(unselectedLm);

        unselectedAdapter = new DiffDelegateAdapter(false, null);
        unselectedAdapter.delegatesManager.addDelegate(new SelectTabItemDelegate(unselectedItemListener, false));
        mUnselectedRv.setAdapter(unselectedAdapter);

        // Loading starts only once both adapters exist, since showTabs writes straight into them.
        presenter.execute();
    }

    @Override
    public void setPresenter(HomeTabContract.HomeTabPresenter presenter) {
        this.presenter = presenter;
    }

    private SelectedTabItemDelegate.SelectedTabItemListener selectedItemListener = new SelectedTabItemDelegate.SelectedTabItemListener() {
        @Override
        public void onItemClick(HomeTabItem item, int position) {
            List<?> selectedItems = selectedAdapter.getItems();
            // The contains check ignores a click on an item that is no longer in the selected
            // list, for example after a double tap.
            if (selectedItems == null || !selectedItems.contains(item)) {
                return;
            }

            selectedItems.remove(item);
            // The tab moves to the end of the unselected list; the selected grid is then redrawn
            // to drop it.
            unselectedAdapter.addItem(item);

            selectedAdapter.notifyDataSetChanged();
        }
    };

    private SelectTabItemDelegate.TabItemListener unselectedItemListener = new SelectTabItemDelegate.TabItemListener() {
        @Override
        public void onItemClick(HomeTabItem item, int position) {
            List<?> unSelectedItems = unselectedAdapter.getItems();
            // Position is the one captured when the cell was bound; a click is ignored when the
            // list is no longer that long.
            if (unSelectedItems == null || unSelectedItems.size() <= position) {
                return;
            }

            unSelectedItems.remove(item);
            selectedAdapter.addItem(item);

            unselectedAdapter.notifyDataSetChanged();
        }
    };

    public void submit() {
        // Nothing is saved unless the login check passes.
        if (!LoginChecker.ensureLoggedIn(getActivity())) {
            return;
        }

        String selectTabIds = buildTabIds(selectedAdapter);
        String unselectTabIds = buildTabIds(unselectedAdapter);

        // At least one selected tab is required; the unselected list may be empty.
        if (TextUtils.isEmpty(selectTabIds)) {
            ToastUtil.getInstance(getContext()).show("已选应用不能为空");
            return;
        }

        presenter.saveTabs(selectTabIds, unselectTabIds);
    }

    /**
     * Joins the ids of a list with commas: ids 3, 7 and 9 give "3,7,9", and an empty list gives an
     * empty string.
     */
    private String buildTabIds(DiffDelegateAdapter adapter) {
        List<?> items = adapter.getItems();

        StringBuilder sb = new StringBuilder("");
        for (int i=0;i<items.size();i++) {
            Object item = items.get(i);
            if (!(item instanceof HomeTabItem)) {
                continue;
            }

            sb.append(((HomeTabItem) item).getId());
            // The separator test uses the index in the whole list, so entries that are not
            // HomeTabItem still count toward it.
            if (i < items.size() - 1) {
                sb.append(",");
            }
        }

        return sb.toString();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Detaching disposes the presenter's pending requests so their callbacks do not reach a
        // view that is gone.
        presenter.detach();
    }

    @Override
    public void showResult(boolean b, String result) {
        if (b) {
            // On success the activity returns RESULT_OK and closes; on failure the error message
            // is shown and the screen stays open.
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else {
            ToastUtil.getInstance(getContext()).show(result);
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused: it is added under the tag "loading" the first
        // time and shown again after that.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2();
        }

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (loadingDialog.isAdded()) {
            transaction.show(loadingDialog);
        } else {
            transaction.add(loadingDialog, "loading");
        }

        // commitAllowingStateLoss keeps this from throwing when called after the state is saved.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            // Safe to call before any showLoading, since a null dialog is simply skipped.
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onRetry() {
        presenter.execute();
    }

    @Override
    public void showTabs(ApiRequestResponse2<HomeAllTabInfo> response) {
        // A failed response switches to the default error layout, whose retry runs onRetry and
        // loads again.
        if (response.hasException()) {
            stateManager.showErrorDefault();
            return;
        }

        HomeAllTabInfo info = response.getData();
        stateManager.showContent();

        // Both grids are replaced with the server's lists, discarding any moves the user made
        // before the reload.
        selectedAdapter.replaceItems(info.getSelected());
        unselectedAdapter.replaceItems(info.getNoselect());
    }
}
