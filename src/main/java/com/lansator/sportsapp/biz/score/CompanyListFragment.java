/*
 * Lazy-loaded fragment that lists the odds companies for one match and one play type, and shows
 * the selected company's odds history in a child fragment. Arguments supply the play type and
 * match id; onActivityCreated sets up the column titles and list, then requests the companies. A
 * successful response refills the shared companies list, selects the first company and shows its
 * odds, and a tap in the adapter calls onCompanyIdSelected to swap the child fragment through
 * FragmentSwitcher. The status manager wraps the content layout to show errors, empty text or
 * content, and its retry reloads the list.
 */
package com.lansator.sportsapp.biz.score;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbViewUtil;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.MatchDetailRateModel;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CompanyListFragment extends LazyLoadFragment implements MatchRateCompanyAdapter.OnCompanyIdSelectListener, StatusLayoutManager.OnRetryListener {

    @BindView(R.id.company_list_odds1_tv)
    TextView mOdds1Tv;           //具体赔率标题TextView
    @BindView(R.id.company_list_odds2_tv)
    TextView mOdds2Tv;
    @BindView(R.id.company_list_odds3_tv)
    TextView mOdds3Tv;
    @BindView(R.id.company_list_company_rv)
    RecyclerView mCompanyRv;      //有赔率的公司列表
    @BindView(R.id.company_list_content_layout)
    LinearLayout mContentLayout;

    /**
     * Built in onCreate so it already exists when onCreateView wraps the content layout.
     */
    private StatusLayoutManager statusHelper;

    private MatchRateCompanyAdapter companyAdapter;          // 公赔列表Adapter
    /**
     * Shared with companyAdapter by reference: the request refills this same list in place, and
     * the adapter picks up the change on notifyDataSetChanged.
     */
    private List<MatchDetailRateModel.DataEntity> companies = new ArrayList<>();  //有赔率的公司列表

    private FragmentSwitcher fragmentSwitcher;

    private String lotteryType = "ep"; //彩种,欧赔ep,亚赔an,大小盘ou,等，默认ep

    private String matchId;
    /**
     * -1 means no company is chosen yet; showCompanyOdds does nothing until a real id is set.
     */
    private long companyId = -1;  //赔率公司Id

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing argument keys fall back to "ep" for the play type and "0" for the match id.
        lotteryType = getArguments().getString("params_lottery", "ep");
        matchId = getArguments().getString("params_match_id", "0");

        statusHelper = new StatusLayoutManager.Builder(getActivity()).build();
        statusHelper.setOnRetryListener(this);

        // Child fragments go into company_odds_container_layout through the child fragment
        // manager, so they live inside this fragment.
        fragmentSwitcher = new FragmentSwitcher(getActivity(), getChildFragmentManager(), R.id.company_odds_container_layout);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_list, container, false);

        ButterKnife.bind(this, view);

        // Must come after ButterKnife.bind, since mContentLayout is only set by the binding.
        statusHelper.wrapViewDefault(mContentLayout);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter is created before loadCompanies, so the response callback always has an
        // adapter to update.
        setupRecyclerView();

        loadCompanies();
    }

    private void setupRecyclerView() {
        setupOddsTitles();

        mCompanyRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        HorizontalDividerItemDecoration decoration1 = new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(ContextCompat.getColor(getActivity(),R.color.light_gray))
                .size(AbViewUtil.dip2px(getActivity(),0.5f))
                .showLastDivider().build();
        mCompanyRv.addItemDecoration(decoration1);
        companyAdapter = new MatchRateCompanyAdapter(getActivity(), companies);
        companyAdapter.setOnCompanySelectListener(this);
        mCompanyRv.setAdapter(companyAdapter);

        ((SimpleItemAnimator) mCompanyRv.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * 公布各个玩法的具体赔率
     */
    private void setupOddsTitles() {
        int arrayId = 0;
        // Picks the three-entry title array for the play type, e.g. "ou" uses odds_title_ou.
        switch (lotteryType) {
            case "ep":  //欧赔
                arrayId = R.array.odds_title_ep;
                break;
            case "ou":  //大小盘
                arrayId = R.array.odds_title_ou;
                break;
            case "an":  //亚赔
                arrayId = R.array.odds_title_an;
                break;
            default:
                break;
        }
        // The chosen array must hold at least three entries, one per odds column.
        String[] oddsTitles = getResources().getStringArray(arrayId);
        mOdds1Tv.setText(oddsTitles[0]);
        mOdds2Tv.setText(oddsTitles[1]);
        mOdds3Tv.setText(oddsTitles[2]);


    }

    /**
     * 加载有赔率的公司列表
     */
    private void loadCompanies() {
        // The query carries the match id, the play type and the language id from
        // AppConfig.selectedId.
        String url = ApiUrls.oddsByMatchIdV4Url + "?matchid=" + matchId + "&playtype=" + lotteryType+ "&lang=" + AppConfig.selectedId;

        Logger.info("aaa", "获取有赔率的公司：" + url);

        // No request is made once the host activity is finishing.
        if (getActivity().isFinishing()) {
            return;
        }
        AbHttpUtil httpUtil = new AbHttpUtil<>(getActivity());
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int i, String s) {
                MatchDetailRateModel model = JsonHelper.fromJson(s, MatchDetailRateModel.class);
                // A null model or data list shows the error state, an empty list shows the empty
                // text, and only a non-empty list replaces companies.
                if (model == null || model.getData() == null) {
                    statusHelper.showError("加载失败，请点击重新加载");
                } else if (model.getData().size() == 0) {
                    statusHelper.showEmptyText("暂无相关数据");
                } else {
                    companies.clear();
                    companies.addAll(model.getData());

                    // The first company in the response becomes the default selection; the adapter
                    // learns it before being notified so the highlighted row matches the odds
                    // shown.
                    companyId = model.getData().get(0).getFCOMPANYID();
                    companyAdapter.setSelectedCompanyId(companyId);
                    showCompanyOdds();

                    companyAdapter.notifyDataSetChanged();

                    statusHelper.showContent();
                }
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                super.onFailure(i, s, throwable);
                statusHelper.showError("加载失败，请点击重新加载");
            }
        });
    }

    /**
     * @param companyId 选择的赔率公司的ID
     */
    @Override
    public void onCompanyIdSelected(long companyId) {
        this.companyId = companyId;
        showCompanyOdds();
    }

    /**
     * 显示不同赔率公司的具体赔率变化
     */
    private void showCompanyOdds() {
        // Skips everything until a company is chosen, either from the response or by a tap.
        if (companyId == -1) return;

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // The tag joins class name, play type and company id, e.g. play type "ep" with company 5
        // gives the class name followed by "ep5", so each company and play type gets its own tag.
        String tag =  CompanyOddsChangeFragment.class.getName() + lotteryType + companyId;
        Bundle args = new Bundle();
        // The child receives the same play type and match id keys this fragment read, plus the
        // company id.
        args.putString("params_lottery", lotteryType);
        args.putString("params_match_id", matchId);
        args.putLong("params_company", companyId);

        fragmentSwitcher.showFragment(CompanyOddsChangeFragment.class, tag, args);
    }

    @Override
    public void onRetry() {
         // Retry repeats the request with the current match id and play type.
         loadCompanies();
    }
}
