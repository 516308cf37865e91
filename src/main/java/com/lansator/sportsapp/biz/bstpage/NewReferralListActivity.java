/*
 * Shows the shared referral list filtered by three drop-down menus and marks referrals the
 * logged-in member has already read. loadMenus fetches the menu options and bindMenus fills
 * categoryMenus, orderMenus and recommendMenus, marking the first entry of each as selected.
 * refreshReferrals then copies AppState.referralList into allReferrals, tagging each referral with
 * its read message, and filterReferrals narrows that into filteredReferrals, which the adapter
 * displays. Menu choices, pull-to-refresh, EventBus Referral events, later resumes and the
 * read-list response all re-enter this chain at refreshReferrals or filterReferrals. The filter
 * reads the selected flag on each Menu, so results only follow the menus once bindMenus has filled
 * them.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.R;
import com.lansator.sportsapp.adapter.NewReferralAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonParser;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.Menu;
import com.lansator.sportsapp.model.ProductTypeModel;
import com.lansator.sportsapp.model.ReadedRef;
import com.lansator.sportsapp.model.Referral;
import com.lansator.sportsapp.widget.FilterPopupWindow;
import com.lansator.sportsapp.widget.PopupFactories;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Filter screen over the shared referral list. Three drop-down menus (category, sort order,
 * recommend type) narrow and sort AppState.referralList, and referrals the member has already bought
 * or read are marked from readedRefs.
 */
public class NewReferralListActivity extends AbstractActivity implements View.OnClickListener, FilterPopupWindow.OnMenuItemSelectedListener
{
    /**
     * The fl, px and tj headers each have a label, an arrow and a tappable layout; fl drives
     * categoryMenus, px orderMenus and tj recommendMenus, and each layout id is also the popup id
     * that onMenuItemSelected switches on.
     */
    @BindView(R.id.tv_fl_floating)
    TextView tvFlFloating;
    @BindView(R.id.iv_fl_floating)
    ImageView ivFlFloating;
    @BindView(R.id.li_layout_fl_floating)
    LinearLayout liLayoutFlFloating;


    @BindView(R.id.tv_px_floating)
    TextView tvPxFloating;
    @BindView(R.id.iv_px_floating)
    ImageView ivPxFloating;
    @BindView(R.id.li_layout_px_floating)
    LinearLayout liLayoutPxFloating;
    @BindView(R.id.tv_tj_floating)
    TextView tvTjFloating;
    @BindView(R.id.iv_tj_floating)
    ImageView ivTjFloating;
    @BindView(R.id.li_layout_tj_floating)
    LinearLayout liLayoutTjFloating;
    /**
     * Anchor under which all three popups drop down.
     */
    @BindView(R.id.ll_order_floating)
    LinearLayout llOrderFloating;
    /**
     * Pull-to-refresh list; it is hidden and replaced by tvNodata whenever the filter leaves
     * nothing.
     */
    @BindView(R.id.m_pull_view)
    AbPullListView mPullView;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;

    // 保存分类Menu
    private List<Menu> categoryMenus;
    // 保存排序Menu
    private List<Menu> orderMenus;
    // 保存推荐Menu
    private List<Menu> recommendMenus;
    // 分类列表PopupWindow
    private FilterPopupWindow categoryPopup;
    /**
     * Sort popup; like the other two, it is created on the first tap of its header and reused
     * after that.
     */
    private FilterPopupWindow orderPopup;
    // 推荐列表PopupWindow
    private FilterPopupWindow recommendPopup;
    private NewReferralAdapter adapter;
    // 保存筛选出的推荐
    private List<Referral> filteredReferrals = new ArrayList<>();
    // 保存所有推荐
    private List<Referral> allReferrals = new ArrayList<>();
    /**
     * Read-referral entries from the server, looked up by messageId in getMessageContent; the list
     * is cleared when loadReadedRefs finds no logged-in member.
     */
    private List<ReadedRef> readedRefs = new ArrayList<>();

    /**
     * False until the first onResume finishes, so the first resume leaves the initial refresh to
     * the loadMenus callback.
     */
    private boolean hasResumed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_referral_list);
        ButterKnife.bind(this);
        initView();
        // Menus load before any filtering; their success callback runs the first refreshReferrals.
        loadMenus();
        // Registered here and unregistered in onDestroy, so Referral events reach this screen for
        // its whole life, including while paused.
        EventBus.getDefault().register(this);
    }

    private void initView() {

        categoryMenus = new ArrayList<Menu>();
        orderMenus = new ArrayList<Menu>();
        recommendMenus = new ArrayList<Menu>();

        // 设置标题
        setTitle(getIntent().getStringExtra("title"));

        // 设置刷新
        mPullView.setPullRefreshEnable(true);
        // The list has no paging. All referrals come from AppState.referralList at once.
        mPullView.setPullLoadEnable(false);
        mPullView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mPullView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));

        mPullView.onFirstRefersh();
        // A pull runs refreshReferrals at once with the current menus and also reloads the menus,
        // whose success resets each menu to its first entry and refreshes again.
        mPullView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public void onRefresh() {
                loadMenus();
                refreshReferrals();
            }

            // Left empty because load-more is disabled above.
            @Override
            public void onLoadMore() {
            }
        });

        adapter = new NewReferralAdapter(this);
        // The adapter is handed filteredReferrals once, so that list is only cleared and refilled
        // in place, never reassigned.
        adapter.setData(filteredReferrals);
        mPullView.setAdapter(adapter);
    }
    // 加载赛事、排序和推介类型菜单
    private void loadMenus() {
        String url = ApiUrls.productTypeUrl;
        // The progress dialog covers the whole request. If the reply parses to null or a status
        // other than 1, bindMenus leaves the menus as they were, but refreshReferrals still runs.
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String response) {
                super.onSuccess(statusCode, response);
                ProductTypeModel model = JsonParser.parseObject(response, ProductTypeModel.class);
                bindMenus(model);
                refreshReferrals();
            }

            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }
        });
    }

    /**
     * Rebuilds from AppState.referralList each time. The isYY and message values are set on those
     * shared Referral objects themselves, not on copies.
     */
    private void refreshReferrals() {
        LogUtil.log("aaattl", "刷新最新推介");
        // 获取最新推介
        allReferrals.clear();
        // allReferrals keeps the AppState order, and every entry is re-tagged on each pass, so a
        // referral with no match in readedRefs is set back to isYY false.
        for (int i = 0; i < AppState.referralList.size(); i++) {
            Referral referral = AppState.referralList.get(i);
            // Example: messageId 42 with a readedRefs entry for 42 gets that entry's content and
            // isYY true; with no matching entry the message is empty and isYY becomes false.
            String msg = getMessageContent(referral.getMessageId());
            if (!AbStrUtil.isEmpty(msg)) {
                referral.setIsYY(true);
                referral.setMessage(msg);
            } else {
                referral.setIsYY(false);
            }
            allReferrals.add(referral);
        }
        filterReferrals();
    }

    private void filterReferrals() {
        filteredReferrals.clear();
        // While a menu list is still empty, getSelectedMenu returns a fallback Menu with value
        // "200". Only referrals whose match types include 200 and whose web type is 200 pass, and
        // sort type 200 keeps the order.
        Menu cate = getSelectedMenu(categoryMenus);
        Menu order = getSelectedMenu(orderMenus);
        Menu tj = getSelectedMenu(recommendMenus);
        for (int i = 0; i < allReferrals.size(); i++) {
            Referral referral = allReferrals.get(i);
            String types = referral.getMatchSearchType();
            // A value of "0" lifts that restriction. Otherwise the category must appear among the
            // comma-separated match types and the tj value must equal getWebType as text; e.g.
            // category "3" passes types "1,3", and tj "2" passes web type 2.
            if (cate.getValue().equals("0") || containsValue(types, cate.getValue())) {
                if (tj.getValue().equals("0") || tj.getValue().equals("" + referral.getWebType())) {
                    filteredReferrals.add(referral);
                }
            }
        }
        // With no matches the list is hidden behind tvNodata and is neither sorted nor notified;
        // otherwise the matches are sorted by the selected order value before the adapter redraws.
        if (filteredReferrals.size() == 0) {
            tvNodata.setVisibility(View.VISIBLE);
            mPullView.setVisibility(View.GONE);
        } else {
            tvNodata.setVisibility(View.GONE);
            mPullView.setVisibility(View.VISIBLE);
            // Integer.valueOf needs the order Menu's value to be a whole number in text form.
            sortReferrals(Integer.valueOf(order.getValue()));
            adapter.notifyDataSetChanged();
        }
        // Ends the pull header's refreshing state on every pass, empty or not.
        mPullView.stopRefresh();
    }

    /**
     * Looks for an exact match among the comma-separated entries, without trimming: for "1,12,5" a
     * check of "12" is true and "2" is false. Empty input on either side gives false.
     */
    private boolean containsValue(String val, String checkVal) {
        if (AbStrUtil.isEmpty(val) || AbStrUtil.isEmpty(checkVal))
            return false;
        String[] vals = val.split(",");
        for (int i = 0; vals != null && i < vals.length; i++) {
            if (vals[i].equals(checkVal)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The posted Referral itself is not used; any Referral event rebuilds the list from
     * AppState.referralList on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReferralEvent(Referral referral) {
        refreshReferrals();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 推介相关用户已购读过
        loadReadedRefs();
        // Later resumes rebuild the list so changes to AppState.referralList show. The read-list
        // request above may refresh again once it answers.
        if (hasResumed) {
            refreshReferrals();
        }
        hasResumed = true;
    }

    @OnClick({R.id.li_layout_fl_floating, R.id.li_layout_px_floating,
            R.id.li_layout_tj_floating})
    @Override
    public void onClick(View v) {
        // Each header turns its arrow up and builds its popup on first use, passing its menu list
        // and its own view id. It then toggles the popup, showing it under llOrderFloating or
        // dismissing it if it is already open. The dismiss listener, set again on every tap, turns
        // the arrow back down.
        switch (v.getId()) {
            case R.id.li_layout_tj_floating:
                ivTjFloating.setBackgroundResource(R.drawable.arrow_top_gray);
                if (null == recommendPopup)
                    recommendPopup = PopupFactories.DialogHelper.createFilterPopup(this, this, recommendMenus, v.getId());
                if (!recommendPopup.isShowing())
                    recommendPopup.showAsDropDown(llOrderFloating);
                else recommendPopup.dismiss();
                recommendPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ivTjFloating.setBackgroundResource(R.drawable.arrow_bottom_gray);
                    }
                });
                break;
            case R.id.li_layout_fl_floating:
                ivFlFloating.setBackgroundResource(R.drawable.arrow_top_gray);
                if (null == categoryPopup)
                    categoryPopup = PopupFactories.DialogHelper.createFilterPopup(this, this, categoryMenus, v.getId());
                if (!categoryPopup.isShowing())
                    categoryPopup.showAsDropDown(llOrderFloating);
                else categoryPopup.dismiss();
                categoryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ivFlFloating.setBackgroundResource(R.drawable.arrow_bottom_gray);
                    }
                });
                break;
            case R.id.li_layout_px_floating:
                ivPxFloating.setBackgroundResource(R.drawable.arrow_top_gray);
                if (null == orderPopup)
                    orderPopup = PopupFactories.DialogHelper.createFilterPopup(this, this, orderMenus, v.getId());
                if (!orderPopup.isShowing())
                    orderPopup.showAsDropDown(llOrderFloating);
                else orderPopup.dismiss();
                orderPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ivPxFloating.setBackgroundResource(R.drawable.arrow_bottom_gray);
                    }
                });
                break;
        }
    }
    // 绑定筛选菜单的选项值
    private void bindMenus(ProductTypeModel model) {
        // Returns without touching the menus if the model is null, its status is not 1 or it has
        // no data.
        if (model == null || model.getStatus() != 1) return;
        ProductTypeModel.DataEntity data = model.getData();
        if (data == null) return;
        List<ProductTypeModel.DataEntity.ListEntity> matchList = data.getMatchList();
        categoryMenus.clear();
        // The first entry of each list starts selected and its name goes into the header label, so
        // rebinding resets every choice. The type becomes text so it can serve as the Menu value
        // compared in filterReferrals.
        for (int i = 0; i < matchList.size(); i++) {
            String name = matchList.get(i).getName();
            String type = matchList.get(i).getType() + "";
            if (i == 0) {
                categoryMenus.add(new Menu(name, type, true));
            } else {
                categoryMenus.add(new Menu(name, type));
            }
        }
        if (categoryMenus.size() > 0) tvFlFloating.setText(categoryMenus.get(0).getName());
        List<ProductTypeModel.DataEntity.ListEntity> orderList = data.getOrderList();
        orderMenus.clear();
        for (int i = 0; i < orderList.size(); i++) {
            String name = orderList.get(i).getName();
            String type = orderList.get(i).getType() + "";
            if (i == 0) {
                orderMenus.add(new Menu(name, type, true));
            } else {
                orderMenus.add(new Menu(name, type));
            }
        }
        if (orderMenus.size() > 0) {
            tvPxFloating.setText(orderMenus.get(0).getName());
        }
        // webTypelist feeds the tj menu, whose values are compared with getWebType.
        List<ProductTypeModel.DataEntity.ListEntity> webTypeList = data.getWebTypelist();
        recommendMenus.clear();
        for (int i = 0; i < webTypeList.size(); i++) {
            String name = webTypeList.get(i).getName();
            String type = webTypeList.get(i).getType() + "";
            if (i == 0) {
                recommendMenus.add(new Menu(name, type, true));
            } else {
                recommendMenus.add(new Menu(name, type));
            }
        }
        if (recommendMenus.size() > 0) tvTjFloating.setText(recommendMenus.get(0).getName());
    }

    @Override
    public void onMenuItemSelected(int id, int position, String val) {
        switch (id) {
            case R.id.li_layout_fl_floating:
                tvFlFloating.setText(categoryMenus.get(position).getName());
                break;
            case R.id.li_layout_px_floating:
                tvPxFloating.setText(orderMenus.get(position).getName());
                break;
            case R.id.li_layout_tj_floating:
                tvTjFloating.setText(recommendMenus.get(position).getName());
                break;
        }
        // 菜单项改变，重新过滤
        filterReferrals();
    }

    /**
     * Returns the first selected Menu, or a new fallback with value "200" when none is selected,
     * as before bindMenus has filled the list.
     */
    private Menu getSelectedMenu(List<Menu> menus) {
        for (int i = 0; i < menus.size(); i++) {
            if (menus.get(i).getIsSelected()) {
                return menus.get(i);
            }
        }
        return new Menu("异常", "200");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sorts filteredReferrals in place, highest first: type 1 by getWinMonth, 2 by getWinWeek, 3
     * by getPopularity and 4 by price read with Double.valueOf. Any other type compares all
     * entries as equal, and Collections.sort is stable, so the AppState order is kept. Example:
     * type 3 with popularity 5 and 9 puts the 9 first.
     */
    private void sortReferrals(final int type) {
        if (filteredReferrals.size() == 0) return;
        Collections.sort(filteredReferrals, new Comparator() {
            public int compare(Object obj1, Object obj2) {
                return compareReferrals((Referral) obj1, (Referral) obj2);
            }

            public int compareReferrals(Referral p1, Referral p2) {
                switch (type) {
                    case 1:
                        int winMonth = p1.getWinMonth();
                        int winMonth2 = p2.getWinMonth();
                        if (winMonth > winMonth2) {
                            return -1;
                        } else if (winMonth < winMonth2) {
                            return 1;
                        } else {
                            return 0;
                        }
                    case 2:
                        int winWeek = p1.getWinWeek();
                        int winWeek2 = p2.getWinWeek();
                        if (winWeek > winWeek2) {
                            return -1;
                        } else if (winWeek < winWeek2) {
                            return 1;
                        } else {
                            return 0;
                        }
                    case 3:
                        int hot = p1.getPopularity();
                        int hot2 = p2.getPopularity();
                        if (hot > hot2) {
                            return -1;
                        } else if (hot < hot2) {
                            return 1;
                        } else {
                            return 0;
                        }
                    case 4:
                        Double price1 = Double.valueOf(p1.getPrice());
                        Double price2 = Double.valueOf(p2.getPrice());
                        if (price1 > price2) {
                            return -1;
                        } else if (price1 < price2) {
                            return 1;
                        } else {
                            return 0;
                        }
                }
                return 0;
            }
        });
    }

    // 根据消息ID查找已读推介的内容
    private String getMessageContent(long messageId) {
        // The first entry with a matching messageId wins, and the result is empty when none
        // matches.
        String msg = "";
        for (int i = 0; i < readedRefs.size(); i++) {
            if (readedRefs.get(i).getMessageId() == messageId) {
                msg = readedRefs.get(i).getMessageContent();
                break;
            }
        }
        return msg;
    }

    // 获取会员购买已阅推介的值
    private void loadReadedRefs() {
        // 获取是否已购读过推介
        if (LoginChecker.isLoggedIn()) {
            // memberId and source go in the query string, and memberid and source go again in the
            // post body along with cer, version and Serial.
            String url = ApiUrls.consumeIdContentUrl + "?memberId=" + AppState.getMemberId() + "&source=" + AppConfig.URL_SOURCE;
            AbRequestParams reqParams = new AbRequestParams();
            reqParams.put("memberid", String.valueOf(AppState.getMemberId()));
            reqParams.put("cer", String.valueOf(AppState.currentUser.getCryptoCer()));
            reqParams.put("source", String.valueOf(AppConfig.SOURCE));
            reqParams.put("version", String.valueOf(MyApplication.getInstance().getVersionCode(this)));
            reqParams.put("Serial", LoginChecker.getDeviceId(this));

            httpClient.post(url, reqParams, new AbStringHttpResponseListener() {
                @Override
                public void onSuccess(int statusCode, String content) {
                    try {
                        JSONObject object = new JSONObject(content);
                        // Only a Status of 1 with a non-empty Data list adds entries and
                        // refreshes; any other reply changes nothing.
                        if (object.getInt("Status") == 1) {
                            String data = object.getString("Data");
                            if (!AbStrUtil.isEmpty(data)) {
                                ArrayList<ReadedRef> ids = JsonParser.parseList(data, ReadedRef.class);
                                if (ids != null && ids.size() > 0) {
                                    // New entries are appended to what readedRefs already holds,
                                    // and the refresh then re-tags every referral from the
                                    // combined list.
                                    readedRefs.addAll(ids);
                                    // 赋值已读推介，再填充一次推介
                                    refreshReferrals();
                                }
                            }
                        }
                    } catch (JSONException e) {
                    }
                }

                @Override
                public void onFailure(int statusCode, String content, Throwable error) {
                    super.onFailure(statusCode, content, error);
                }
            });
        } else readedRefs.clear();
    }
}
