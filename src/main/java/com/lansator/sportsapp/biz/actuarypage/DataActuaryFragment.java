/*
 * Inflates the actuary page, binds its views and builds four tab pages in a ViewPager, then asks
 * PayHelper for the open data. The same request runs again on pull-to-refresh. onOpenDataLoaded
 * stores the member and pro entries in memberInfo and proInfo, fills both version cards, and
 * switches between the buy, renew and upgrade areas. The renew, upgrade and open buttons read
 * those two fields and pass type and price to ActuaryBuyHelper, so they do nothing until a
 * successful load has set them. The views are unbound in onDestroyView, and the load callback
 * checks for this before touching them.
 */
package com.lansator.sportsapp.biz.actuarypage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.account.PayHelper;
import com.lansator.sportsapp.biz.actuarypage.bigindextab.BigOddsFragment;
import com.lansator.sportsapp.biz.actuarypage.changeindextab.ChangeHandicapOddsFragment;
import com.lansator.sportsapp.biz.actuarypage.fragment.ActuaryAnalysisFragment;
import com.lansator.sportsapp.biz.actuarypage.morningindextab.MorningIndexFragment;
import com.lansator.sportsapp.model.dataActuary.DataActuaryOpen;
import com.lansator.sportsapp.pull.SpringView;
import com.lansator.sportsapp.service.ApiCallbacks;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.widget.pager.FragmentListAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

/**
 * 数据精算首页：上方是会员版与高手版的介绍、价格和有效期，按是否已开通显示开通、续费或升级；
 * 下方分页是精算分析、大指数、早指概率与变盘指数。下拉刷新开通信息。
 */
public class DataActuaryFragment extends Fragment implements ApiCallbacks.OpenDataListener {

    /**
     * Passed as the tag argument of every PayHelper.loadOpenData call from this fragment.
     */
    private static final String TAG = DataActuaryFragment.class.getSimpleName();

    @BindView(R.id.data_actuary_spring_view)
    SpringView mSpringView;
    @BindView(R.id.data_actuary_header_layout)
    LinearLayout mHeaderLayout;
    @BindView(R.id.data_actuary_member_name_tv)
    TextView mMemberNameTv;
    @BindView(R.id.data_actuary_member_price_tv)
    TextView mMemberPriceTv;
    @BindView(R.id.data_actuary_member_desc_tv)
    TextView mMemberDescTv;
    @BindView(R.id.data_actuary_member_days_tv)
    TextView mMemberDaysTv;
    @BindView(R.id.data_actuary_member_validity_tv)
    TextView mMemberValidityTv;
    @BindView(R.id.data_actuary_member_layout)
    RelativeLayout mMemberLayout;
    @BindView(R.id.data_actuary_pro_name_tv)
    TextView mProNameTv;
    @BindView(R.id.data_actuary_pro_price_tv)
    TextView mProPriceTv;
    @BindView(R.id.data_actuary_pro_desc_tv)
    TextView mProDescTv;
    @BindView(R.id.data_actuary_pro_days_tv)
    TextView mProDaysTv;
    @BindView(R.id.data_actuary_pro_validity_tv)
    TextView mProValidityTv;
    @BindView(R.id.data_actuary_pro_layout)
    RelativeLayout mProLayout;
    @BindView(R.id.data_actuary_buy_layout)
    LinearLayout mBuyLayout;
    @BindView(R.id.data_actuary_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.data_actuary_bar_layout)
    AppBarLayout mBarLayout;
    @BindView(R.id.data_actuary_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.data_actuary_divider_view)
    View mDividerView;
    @BindView(R.id.data_actuary_renew_btn)
    Button mRenewBtn;
    @BindView(R.id.data_actuary_renew_tv)
    TextView mRenewTv;
    @BindView(R.id.data_actuary_renew_days_tv)
    TextView mRenewDaysTv;
    @BindView(R.id.data_actuary_renew_layout)
    RelativeLayout mRenewLayout;
    @BindView(R.id.data_actuary_upgrade_btn)
    Button mUpgradeBtn;
    @BindView(R.id.data_actuary_upgrade_tv)
    TextView mUpgradeTv;
    @BindView(R.id.data_actuary_upgrade_days_tv)
    TextView mUpgradeDaysTv;
    @BindView(R.id.data_actuary_upgrade_layout)
    RelativeLayout mUpgradeLayout;
    @BindView(R.id.news_count_tv)
    TextView mNewsCountTv;

    /**
     * Kept so onDestroyView can release the bound views.
     */
    private Unbinder unbinder;
    private PayHelper payHelper;
    private ActuaryBuyHelper buyHelper;
    /**
     * Holds the last loaded entry of type TYPE_MEMBER. It is null until the first successful load
     * and is kept from an earlier load if a later response lacks that type.
     */
    private DataActuaryOpen.DataBean memberInfo;
    /**
     * Holds the same kind of entry for TYPE_PRO. Throughout this class, an entry counts as bought
     * when its expire date is non-empty.
     */
    private DataActuaryOpen.DataBean proInfo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_data_actuary, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        payHelper = new PayHelper();
        // Gets the child fragment manager, the same one the tab pages are built with.
        buyHelper = new ActuaryBuyHelper(getActivity(), getChildFragmentManager());

        FragmentListAdapter pagerAdapter = new FragmentListAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(new ActuaryAnalysisFragment(), "精算分析");
        pagerAdapter.addFragment(BigOddsFragment.newInstance(true), "大指数");
        pagerAdapter.addFragment(new MorningIndexFragment(), "早指概率");
        pagerAdapter.addFragment(new ChangeHandicapOddsFragment(), "变盘指数");
        mViewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps all four tab fragments alive, so switching tabs
        // does not destroy and rebuild them.
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        mTabLayout.setupWithViewPager(mViewPager);

        mSpringView.setListener(new SpringView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadOpenData();
            }

            // There is nothing more to load here, so this only calls finishRefresh to end the
            // gesture without sending a request.
            @Override
            public void onLoadmore() {
                mSpringView.finishRefresh();
            }
        });
        mRenewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Renews the pro entry if it has an expire date, otherwise the member entry.
                // Example: member bought and pro not bought gives memberInfo. Before any load both
                // are null, so the click does nothing.
                DataActuaryOpen.DataBean bought = proInfo != null && !TextUtils.isEmpty(proInfo.getExpireDate()) ? proInfo : memberInfo;
                if (bought != null) {
                    buyHelper.showRenewDialog(bought.getType(), bought.getPrice());
                }
            }
        });
        mUpgradeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An upgrade needs both entries: it passes the current member type, the target pro
                // type and the pro price.
                if (memberInfo != null && proInfo != null) {
                    buyHelper.showUpdateDialog(memberInfo.getType(), proInfo.getType(), proInfo.getPrice());
                }
            }
        });
        // This first request fills the header, and later requests come only from pull-to-refresh.
        loadOpenData();
        return rootView;
    }

    private void loadOpenData() {
        // This fragment is passed twice, first with TAG and then as the OpenDataListener that
        // receives onOpenDataLoaded.
        payHelper.loadOpenData(this, TAG, this);
    }

    @Override
    public void onOpenDataLoaded(int code, @Nullable DataActuaryOpen openData) {
        // Unbinding in onDestroyView nulls every @BindView field, so a response that arrives after
        // the view is gone stops here.
        if (mSpringView == null) {
            return;
        }
        // The refresh is finished before the result check, so a failed load also ends the
        // pull-to-refresh.
        mSpringView.finishRefresh();
        // On any failure, the cards and button areas keep what the previous load showed.
        if (code != 200 || openData == null || openData.getData() == null) {
            return;
        }
        // Entries of any other type are ignored. If two entries share a type, the later one wins
        // both the field and the card.
        for (DataActuaryOpen.DataBean bean : openData.getData()) {
            if (TextUtils.equals(bean.getType(), ActuaryBuyHelper.TYPE_MEMBER)) {
                memberInfo = bean;
                bindVersion(bean, mMemberNameTv, mMemberPriceTv, mMemberDescTv, mMemberDaysTv, mMemberValidityTv);
            } else if (TextUtils.equals(bean.getType(), ActuaryBuyHelper.TYPE_PRO)) {
                proInfo = bean;
                bindVersion(bean, mProNameTv, mProPriceTv, mProDescTv, mProDaysTv, mProValidityTv);
            }
        }
        // Example: member has an expire date and pro does not, so the buy area is hidden and renew
        // and upgrade are shown. If pro is bought, upgrade is hidden. If neither is bought, only
        // the buy area shows.
        boolean memberBought = memberInfo != null && !TextUtils.isEmpty(memberInfo.getExpireDate());
        boolean proBought = proInfo != null && !TextUtils.isEmpty(proInfo.getExpireDate());
        mBuyLayout.setVisibility(memberBought || proBought ? View.GONE : View.VISIBLE);
        mRenewLayout.setVisibility(memberBought || proBought ? View.VISIBLE : View.GONE);
        mUpgradeLayout.setVisibility(memberBought && !proBought ? View.VISIBLE : View.GONE);
        // The renew labels show the pro entry when pro is bought and the member entry otherwise.
        // The null check covers a response with no member entry.
        DataActuaryOpen.DataBean bought = proBought ? proInfo : memberInfo;
        if (bought != null && (memberBought || proBought)) {
            mRenewTv.setText(bought.getName());
            mRenewDaysTv.setText(bought.getExpireDate());
        }
        // The upgrade labels show the pro valid period rather than an expire date. They are filled
        // even when pro is also bought, but the upgrade area is then hidden.
        if (memberBought && proInfo != null) {
            mUpgradeTv.setText(proInfo.getName());
            mUpgradeDaysTv.setText(proInfo.getValidPeriod());
        }
    }

    /**
     * Fills one version card. validityTv gets the expire date, which is empty or null for a
     * version that has not been bought.
     */
    private static void bindVersion(DataActuaryOpen.DataBean bean, TextView nameTv, TextView priceTv, TextView descTv,
                                    TextView daysTv, TextView validityTv) {
        nameTv.setText(bean.getName());
        priceTv.setText(bean.getPrice());
        descTv.setText(bean.getDesc());
        daysTv.setText(bean.getValidPeriod());
        validityTv.setText(bean.getExpireDate());
    }

    /**
     * The open button always buys the member version, and it does nothing until memberInfo has
     * been loaded.
     */
    @OnClick({R.id.open_tv, R.id.customer_service_image})
    public void onClick(View view) {
        if (view.getId() == R.id.open_tv) {
            if (memberInfo != null) {
                buyHelper.showPurchaseDialog(ActuaryBuyHelper.TYPE_MEMBER, memberInfo.getPrice());
            }
        } else if (view.getId() == R.id.customer_service_image) {
            IntentUtils.openChat(getActivity());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check guards against onDestroyView running without onCreateView having bound
        // anything.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
