/*
 * Renders a home-page row with type id 20 as a tabbed list of analysis entries, with filtering and
 * network loading on demand. The delegate creates a TjAnalysisHolder for each row, and on every
 * bind it pushes its sports value, the page data list and both filter strings into the holder. The
 * holder builds its tabs from the first page data element and selects a tab on a posted runnable.
 * onPageSelected then shows that tab's cached list or fetches it, and fetched lists are written
 * back into the same page data object as a cache. Filter popups, status rows, and the retry,
 * reminder and item clicks all route back into this same tab-selection logic.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.tjAnalysis;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.ApiHeaderConfig;
import com.lansator.bst.api.homepage.home.HomeApi;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.biz.homepage.home.itemDelegate.LoadingItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.tjAnalysis.filter.AnalysisFilterPopWin;
import com.lansator.bst.biz.product.analysis.list.AnalysisItemClickHandler;
import com.lansator.bst.biz.product.analysis.list.SenAnalysisAdapter;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list2.AnalysisListItemDelegate;
import com.lansator.bst.common.StatisticHelper;
import com.lansator.bst.model.home.homepage.HomeHotMatchList;
import com.lansator.bst.model.home.newbie.NewbieParkListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.home.AnalysisListItem;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.ListUtil;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TjAnalysisItemDelegate extends ItemViewDelegate {

    /**
     * Handed to every holder on bind; its onPageSelected receives the adapter position, and its
     * onPageDataLoaded receives the page type.
     */
    private TjAnalysisPageListener listener;
    /**
     * These three values are stored here and copied into the holder on each bind, so they must be
     * set before the adapter binds the row to take effect.
     */
    private String sports;
    private String tjFilter;
    private String zxFilter;
    /**
     * The holder passes this fragment's child fragment manager to the click handler of the paid
     * analysis rows.
     */
    private RxFragment fragment;

    public TjAnalysisItemDelegate(RxFragment fragment) {
        this.fragment = fragment;
    }

    public void setListener(TjAnalysisPageListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater,parent,viewType);
    }

    @Override
    public void onBindViewHolder(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindHolder(items, (HomePageBean.DataBean<HomePageBean.TjAnalysisList>) item, adapter, (TjAnalysisHolder) holder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims only page beans whose type id is 20; any other DataBean is left to the adapter's
        // other delegates.
        return item instanceof HomePageBean.DataBean && ((HomePageBean.DataBean) item).getTypeId() == 20;
    }

    public void setSports(String sports) {
        this.sports = sports;
    }

    public void setTjFilter(String tjFilter) {
        this.tjFilter = tjFilter;
    }

    public void setZxFilter(String zxFilter) {
        this.zxFilter = zxFilter;
    }

    public TjAnalysisHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.item_home_page_tj_analysis, parent, false);
        // The parent is cast to RecyclerView, so this delegate works only when the adapter is
        // attached to a RecyclerView.
        return new TjAnalysisHolder(convertView, ((RecyclerView) parent).getRecycledViewPool(),fragment);
    }

    public void bindHolder(List<?> items, HomePageBean.DataBean<HomePageBean.TjAnalysisList> item, RecyclerView.Adapter adapter, TjAnalysisHolder holder, int position) {
        // sports is copied first because filter popups and loads read it from the holder.
        holder.sports = this.sports;
        // Tabs are rebuilt only for a new non-null list. Both filters are then reapplied, but each
        // redraws only while its own tab is selected.
        holder.updateAnalysisList(item.getList());
        holder.applyTjFilter(this.tjFilter);
        holder.applyZxFilter(this.zxFilter);
        // Although this listener is assigned after updateAnalysisList, the tab selection is posted
        // to the view, so the listener is already set by the time onPageSelected runs.
        holder.listener = this.listener;

        if(this.listener!=null){
            // Reports this row's adapter position, not a tab index.
            this.listener.onPageSelected(position);
        }
    }

    public interface TjAnalysisPageListener{
        void onPageSelected(int pagePosition);

        void onPageDataLoaded(int pageType, HomePageBean.TjAnalysisList pageData);

        void onLoginRequired();
    }

    public static class TjAnalysisHolder extends RecyclerView.ViewHolder implements LoadingItemDelegate.SetClickListener, LoadingItemDelegate.ItemClickListener, AnalysisFilterPopWin.AnalysisFilterConfirmListener, AnalysisItemClickHandler.PaySuccessListener, AnalysisListItemDelegate.OnItemClickListener, StatusLayoutManager.OnRetryListener, PagerTitleStrip.OnPageSelectListener {

        /**
         * Strip indices used only when picking the default tab in setupTabs.
         */
        private static final int TAB_ZX = 0;
        private static final int TAB_TJ = 1;
        private static final int TAB_MATCH = 2;

        @BindView(R.id.pager_title)
        PagerTitleStrip mPagerTitle;
        @BindView(R.id.list_rv)
        RecyclerView mListRv;
        @BindView(R.id.filter_tv)
        TextView mFilterTv;

        private DiffDelegateAdapter adapter;
        private HomeServerApi serverApi;
        private HomeApi homeApi;
        private AnalysisFilterPopWin zxFilterPopup;
        private AnalysisFilterPopWin tjFilterPopup;
        /**
         * Only element 0 is read. It also serves as the cache that loadAnalysis and
         * loadMatchAnalysis fill in place.
         */
        private List<HomePageBean.TjAnalysisList> analysisList;

        private String sports;
        private String zxFilter;
        private String tjFilter;

        /**
         * Page types, compared against strip index plus an offset. When the first tab is hidden
         * (showZxTab false), index 0 means TAB_TJ_ALT; for example, index 1 gives 1 + 1 = 2, the
         * match tab.
         */
        private static final int TAB_ZX_ALT = 0;
        private static final int TAB_TJ_ALT = 1;
        private static final int TAB_MATCH_ALT = 2;

        /**
         * Decides the offset in every strip-index-to-page-type conversion; setupTabs sets it to
         * true when the page data asks for the first tab.
         */
        private boolean showZxTab = false;

        private TjAnalysisPageListener listener;

        TjAnalysisHolder(View itemView, RecyclerView.RecycledViewPool pool,RxFragment fragment) {
            super(itemView);
            // Binding has to run before the strip and the list are configured below, because it
            // fills those fields.
            ButterKnife.bind(this, itemView);
            Context mContext = itemView.getContext();

            serverApi = new HomeServerApi(mContext);
            homeApi = new HomeApi(mContext);
            // One adapter serves all tabs; switching tabs replaces its items instead of swapping
            // adapters.
            adapter = new DiffDelegateAdapter(false, null);

            AnalysisListItemDelegate analysisListItemDelegate = new AnalysisListItemDelegate();
            analysisListItemDelegate.setItemClickListener(this);
            // Registered row types are list entries (clicks come back to onItemClick), paid
            // analysis rows whose handler reports back to this holder, match rows, section titles,
            // and a loading/status row whose item and reminder clicks also come back here.
            adapter.delegateManager.addDelegate(analysisListItemDelegate);
            adapter.delegateManager.addDelegate(new SenAnalysisAdapter(new AnalysisItemClickHandler(mContext, fragment.getChildFragmentManager(), this)));
            adapter.delegateManager.addDelegate(new MatchAnalysisItemDelegate());
            adapter.delegateManager.addDelegate(new TjAnalysisTitleDelegate());
            LoadingItemDelegate loadingItemDelegate = new LoadingItemDelegate();
            loadingItemDelegate.setItemClickListener(this);
            loadingItemDelegate.setSetClickListener(this);
            adapter.delegateManager.addDelegate(loadingItemDelegate);

            mListRv.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            // The divider is 1px in gray_line, inset by a 12dp margin, and also drawn after the
            // last row.
            mListRv.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(mContext)
                    .color(ContextCompat.getColor(mContext, R.color.gray_line))
                    .size(1)
                    .showLastDivider()
                    .margin(AbViewUtil.dip2px(mContext, 12))
                    .build());
            mListRv.setAdapter(adapter);

            mPagerTitle.setTabMarginLeft(AbViewUtil.dip2px(mContext, 12));
        }

        public void updateAnalysisList(List<HomePageBean.TjAnalysisList> analysisList){
            // Null input is ignored, and a list that ListUtil.isSame reports as identical skips
            // setupTabs, so rebinding the same data keeps the user's current tab.
            if(analysisList!=null && !ListUtil.isSame(analysisList,this.analysisList)){
                this.analysisList = analysisList;
                setupTabs();
            }
        }

        @OnClick({R.id.filter_tv})
        public void onViewClick(View v){
            // Strip index plus offset gives the page type. The zx popup (type "1") opens on the
            // first page type, and the tj popup (type "2") opens on every other tab. Each popup is
            // built on its first click with the current sports value, then reused with this holder
            // as its confirm listener.
            if(mPagerTitle.getSelectedPosition() + (showZxTab ? 0 : 1)==TAB_ZX_ALT){
                if(zxFilterPopup==null){
                    zxFilterPopup = new AnalysisFilterPopWin(itemView.getContext(),"1",sports);
                    zxFilterPopup.setListener(this);
                }
                zxFilterPopup.show(v);
            }else {
                if(tjFilterPopup==null){
                    tjFilterPopup = new AnalysisFilterPopWin(itemView.getContext(),"2",sports);
                    tjFilterPopup.setListener(this);
                }
                tjFilterPopup.show(v);
            }
        }

        public void applyTjFilter(String tjFilter){
            this.tjFilter = tjFilter;

            // The value is stored before the empty-data check, and the list is redrawn only while
            // the tj tab is showing.
            if(this.analysisList==null || this.analysisList.size()==0) return;

            if(mPagerTitle.getSelectedPosition() + (showZxTab ? 0 : 1)==TAB_TJ_ALT){
                List<TjListItem> tjList = analysisList.get(0).getNewTjList();
                showFilteredList(tjList,this.tjFilter);
            }
        }

        /**
         * Follows the same rule as applyTjFilter, applied to the zx list and the zx tab.
         */
        public void applyZxFilter(String zxFilter){
            this.zxFilter = zxFilter;

            if(this.analysisList==null || this.analysisList.size()==0) return;

            if(mPagerTitle.getSelectedPosition() + (showZxTab ? 0 : 1)==TAB_ZX_ALT){
                List<TjListItem> zxList = analysisList.get(0).getNewZxList();
                showFilteredList(zxList,this.zxFilter);
            }
        }

        private void showFilteredList(List<TjListItem> list,String filter){
            List<TjListItem> filterList = new ArrayList<>();
            for (TjListItem tjListItem : list) {
                // An empty filter keeps every item. Otherwise an item stays when its filter string
                // contains the filter as a substring; for example, filter "b" keeps an item whose
                // filter is "ab".
                if(!TextUtils.isEmpty(filter)){
                    if(tjListItem.getFilter().contains(filter)){
                        filterList.add(tjListItem);
                    }
                }else {
                    filterList.add(tjListItem);
                }
            }

            // When nothing matches, a single non-loading status row with a no-data message
            // replaces the list.
            if(filterList.isEmpty()){
                adapter.clearItems();
                adapter.addItem(new LoadingItemDelegate.LoadingItem(false, "暂无相关数据", 1));
            }else {
                adapter.replaceItems(filterList);
            }
        }

        private void setupTabs(){
            String [] tabTitles = new String[]{"",""};

            if(AppState.isSensitiveData()){
                tabTitles = new String[]{"",""};
            }

            // Without page data, no titles are set and no tab is selected.
            if(this.analysisList==null || this.analysisList.size()==0) return;

            int defaultSelectedIndex = TAB_MATCH;
            HomePageBean.TjAnalysisList pageData = this.analysisList.get(0);

            List<TjListItem> zxList = pageData.getNewZxList();
            List<TjListItem> tjList = pageData.getNewTjList();
            List<AnalysisListItem> matchList = pageData.getMatchAnalysisList();

            // isShowZx adds an extra first tab and sets showZxTab, so every page-type conversion
            // shifts by zero instead of one. With sports "2", two titles are kept even then.
            if(pageData.isShowZx()){
                this.showZxTab = true;
                tabTitles = new String[]{"","",""};
                if(AppState.isSensitiveData()){
                    tabTitles = new String[]{"","",""};
                }
                if(TextUtils.equals(this.sports,"2")){
                    tabTitles = new String[]{"",""};
                    if(AppState.isSensitiveData()){
                        tabTitles = new String[]{"",""};
                    }
                }
            }

            // Default tab is 0 when the zx list has items, otherwise 1 when the tj list has items,
            // otherwise 2 when only match data exists, and 0 when all three lists are empty. For
            // example, an empty zx list and two tj items give 1.
            if(zxList.size()!=0){
                defaultSelectedIndex = TAB_ZX;
            }else if(tjList.size()!=0){
                defaultSelectedIndex = TAB_TJ;
            }else if(matchList.size()==0){
                defaultSelectedIndex = TAB_ZX;
            }

            mPagerTitle.setCanCancelState(false);
            mPagerTitle.setTitles(tabTitles);
            mPagerTitle.setOnPageSelectListener(this);
            // A server-supplied show index below 3 overrides the default; for example, "1" selects
            // strip index 1.
            if(!TextUtils.isEmpty(pageData.getShowIndex())){
                int showIndex = NumberUtil.toInt(pageData.getShowIndex());
                if(showIndex<3){
                    selectTabLater(showIndex);
                    return;
                }
            }

            selectTabLater(defaultSelectedIndex);
        }

        private void selectTabLater(final int tab){
            // The selection is posted so it runs after the titles set above are applied. If the
            // wanted tab is already selected, onPageSelected is called directly so the list still
            // loads; otherwise setCurrentTab is called on the strip, whose select listener is this
            // holder.
            mPagerTitle.post(new Runnable() {
                @Override
                public void run() {
                    if(mPagerTitle.getSelectedPosition()==tab){
                        onPageSelected(mPagerTitle.getSelectedPosition());
                    }else {
                        mPagerTitle.setCurrentTab(tab);
                    }
                }
            });
        }

        @Override
        public void onPageSelected(int index) {
            if(this.analysisList==null || this.analysisList.size()==0) return;

            // 不显示首个 Tab 时，位置需后移一位
            int pageType = index + (showZxTab ? 0 : 1);
            HomePageBean.TjAnalysisList pageData = this.analysisList.get(0);
            // The listener receives the page type, not the strip index, together with the shared
            // page data.
            if(listener!=null){
                listener.onPageDataLoaded(pageType,pageData);
            }

            // The filter text shows on the zx and tj tabs and is hidden on the match tab;
            // INVISIBLE keeps its space in the layout.
            mFilterTv.setVisibility(View.VISIBLE);
            if(pageType==TAB_ZX_ALT){
                List<TjListItem> zxList = pageData.getNewZxList();
                // A cached non-empty list is shown directly. A null or empty list triggers a fetch
                // using whatever the zx popup last collected, or no filter params if the popup was
                // never opened.
                if(zxList!=null && !zxList.isEmpty()){
                    adapter.replaceItems(zxList);
                }else {
                    Map<String,Object> params = new HashMap<>();
                    if(this.zxFilterPopup!=null){
                        params.putAll(this.zxFilterPopup.collectParams());
                    }

                    loadAnalysis(params,"1");
                }
            }else if(pageType==TAB_TJ_ALT){ //竞彩
                List<TjListItem> tjList = pageData.getNewTjList();
                if(tjList!=null && !tjList.isEmpty()){
                    adapter.replaceItems(tjList);
                }else {
                    Map<String,Object> params = new HashMap<>();
                    if(this.tjFilterPopup!=null){
                        params.putAll(this.tjFilterPopup.collectParams());
                    }

                    loadAnalysis(params,"2");
                }
            }else { //数据 TAB_MATCH_ALT
                mFilterTv.setVisibility(View.INVISIBLE);
                List<AnalysisListItem> matches = pageData.getMatchAnalysisList();
                // Match data is fetched only when the cache is empty. loadMatchAnalysis stores a
                // non-empty result back, so later visits to this tab skip the request.
                if(matches.isEmpty()){
                    loadMatchAnalysis();
                }else {
                    adapter.replaceItems(matches);
                }
            }
        }

        private void loadMatchAnalysis(){
            showLoading();

            homeApi.getHotMatches(new ApiCallback<HomeHotMatchList>() {
                @Override
                public void onResult(ApiRequestResponse2<HomeHotMatchList> response) {
                    // Drops the response if the user has since moved to the zx or tj tab, so it
                    // cannot overwrite the list they are viewing.
                    if(mPagerTitle.getSelectedPosition() + (showZxTab ? 0 : 1)<TAB_MATCH_ALT) return;
                    if(response.hasException()){
                        showError();
                        return;
                    }

                    HomeHotMatchList data = response.getData();
                    // An empty result shows a status row and is not cached, so the next visit to
                    // the tab fetches again.
                    if(data.getList().isEmpty()){
                        showStatus("暂无相关数据","");
                    }else {
                        // Writing into the shared page data is what makes later selections of the
                        // match tab use the cache.
                        analysisList.get(0).setMatchAnalysisList(data.getList());
                        adapter.replaceItems(data.getList());
                    }
                }
            });
        }

        @Override
        public void onItemClick(int position) {
            // A click on the loading/status row reloads the current tab, unless the row reports
            // position 2.
            if(position!=2){
                onPageSelected(mPagerTitle.getSelectedPosition());
            }
        }

        @Override
        public void onConfirm(AnalysisFilterPopWin popWin, Map<String, Object> params, String type) {
            // The popup is closed first; its params and type ("1" for zx, "2" for tj) then drive a
            // new fetch.
            popWin.dismiss();

            loadAnalysis(params,type);
        }

        private void loadAnalysis(final Map<String, Object> params,final String type){
            // Writes type and sports into the map it is given before sending it.
            params.put("type",type);
            params.put("sports",sports);

            // The list shows a single loading row until the callback replaces it.
            showLoading();

            serverApi.getNewbiePark(params, new ApiCallback<NewbieParkListInfo>() {
                @Override
                public void onResult(ApiRequestResponse2<NewbieParkListInfo> response) {
                    if(response.hasException()){
                        showError();
                        return;
                    }

                    NewbieParkListInfo data = response.getData();

                    // Results are cached into the page data whichever tab is showing, but drawn
                    // only if the matching tab is still selected.
                    HomePageBean.TjAnalysisList pageData = analysisList.get(0);
                    List<TjListItem> list = data.getList();

                    if(TextUtils.equals(type,"1")){
                        pageData.setNewZxList(list);
                        if(mPagerTitle.getSelectedPosition() + (showZxTab ? 0 : 1)==TAB_ZX_ALT){
                            // An empty list shows the reminder prompt together with the server's
                            // reminder state from getSet, which the status row carries into
                            // onSetClick.
                            if(list.isEmpty()){
                                showStatus("临场推介正在赶来的路上，您可以设置提醒，\n发布后将会以短信通知您！",data.getSet());
                            }else {
                                adapter.replaceItems(list);
                            }
                        }
                    }else if(TextUtils.equals(type,"2")){
                        pageData.setNewTjList(list);
                        if(mPagerTitle.getSelectedPosition() + (showZxTab ? 0 : 1)==TAB_TJ_ALT){
                            if(list.isEmpty()){
                                showStatus("竞彩攻略正在赶来的路上，您可以设置提醒，\n发布后将会以短信通知您！",data.getSet());
                            }else {
                                adapter.replaceItems(list);
                            }
                        }
                    }
                }
            });
        }

        @Override
        public void onRetry() {
            onPageSelected(mPagerTitle.getSelectedPosition());
        }

        private void showLoading(){
            // Replaces the whole list with a single loading row.
            adapter.clearItems();
            adapter.addItem(new LoadingItemDelegate.LoadingItem(true, "", 2));
        }

        private void showError(){
            showStatus("","");
        }

        private void showStatus(String text, String remindState){

            // Null text becomes an empty string, so the status row always receives a non-null
            // value.
            if(TextUtils.isEmpty(text)) text="";
            adapter.clearItems();
            adapter.addItem(new LoadingItemDelegate.LoadingItem(false, text, 1, remindState));
        }

        @Override
        public void onSetClick(final LoadingItemDelegate.LoadingItem item) {
            final Context context = itemView.getContext();
            // The item view's context is cast to Activity, so this row must live in an
            // activity-hosted view. A user who is not logged in stops here.
            boolean logged = LoginChecker.ensureLoggedIn((Activity) context);
            if(!logged) return;

            // A logged-in user without a mobile number is handed to the page listener's
            // onLoginRequired instead.
            if(TextUtils.isEmpty(UserManager.getInstance().getUser(context).getMobile())){
                if(listener!=null) listener.onLoginRequired();
                return;
            }

            int selectedPosition = mPagerTitle.getSelectedPosition();

            if(this.analysisList==null || this.analysisList.size()==0) return;
            int pageType = selectedPosition + (showZxTab ? 0 : 1);
            String type = "";
            if(pageType==TAB_ZX_ALT){
                type = "";
            }else if(pageType==TAB_TJ_ALT) {
                type = "";
            }

            if(TextUtils.isEmpty(type)){
                return;
            }

            // An item reminder state of "1" maps to request value "2", and anything else maps to
            // "1". On success the item becomes "0" or "1" respectively, and the whole list is
            // redrawn so the row reflects the new state.
            final boolean unSetReminded = TextUtils.equals(item.getRemindState(),"1");
            final String remindState = unSetReminded ? "2" : "1";

            serverApi.getFilterResult(type, remindState, new ApiCallback<ApiHeaderConfig.ClaimResult>() {
                @Override
                public void onResult(ApiRequestResponse2<ApiHeaderConfig.ClaimResult> response) {
                    if(response.hasException()){
                        ToastUtil.getInstance(itemView.getContext()).show(response.getErrorMessage());
                        return;
                    }

                    item.setRemindState(unSetReminded ? "0" : "1");

                    ToastUtil.getInstance(itemView.getContext()).show(unSetReminded ? "" : "");
                    adapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public void onItemClick(TjListItem item, int position) {
            Context context = itemView.getContext();
            context.startActivity(AnalysisDetailActivity.createIntent(context, item.getId()));

            int selectedPosition = mPagerTitle.getSelectedPosition();

            String tagId = "";
            // The tracking tag depends on the raw strip index and on whether sports is "1". For
            // example, sports "1" on index 0 gives "41", and another sport on index 1 gives "57";
            // other tabs send an empty tag.
            if(selectedPosition==TAB_ZX_ALT){
                tagId = TextUtils.equals("1",sports) ? "41" : "56";
            }else if(selectedPosition==TAB_TJ_ALT){
                tagId = TextUtils.equals("1",sports) ? "42" : "57";
            }
            StatisticHelper.trackEvent(context, tagId, item.getId(), item.getPrice());
        }

        @Override
        public void onFinished() {
            // Re-runs selection for the current tab, which shows the cached list again or fetches
            // it when the cache is empty.
            onPageSelected(mPagerTitle.getSelectedPosition());
        }
    }
}
