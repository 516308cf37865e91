/*
 * Shows one match's header and two lists fetched from the early-match odds endpoint: a horizontal
 * company list and a vertical odds list. newIntent or createIntent put a DataActuayInfoModel into
 * the launch Intent. onCreate reads the model back, sets up the toolbar, the header text and both
 * RecyclerViews over empty lists, and then sends one GET request whose response refills both lists
 * and notifies their adapters.
 */
package com.lansator.sportsapp.biz.actuarypage.morningindextab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.dataActuary.MorningContrastAdapter;
import com.lansator.sportsapp.adapter.dataActuary.MorningIndexAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.dataActuary.DataActuayInfoModel;
import com.lansator.sportsapp.model.dataActuary.MorningContrastDataModel;
import com.lansator.sportsapp.model.dataActuary.MorningContrastModel;
import com.lansator.sportsapp.model.dataActuary.MorningIndexModel;
import com.lansator.sportsapp.util.TopBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 早盘对比：一场比赛各公司的早盘赔率。页头是比赛时间、联赛与对阵，下面是公司列表与各公司赔率。
 */
public class MorningContrastActivity extends BaseActivity {

    /**
     * This is the key newIntent writes the model under and onCreate reads it back from, so both
     * sides must use the same key.
     */
    private static final String EXTRA_INFO = "info";

    /**
     * These lists are final and refilled in place, so the same instances handed to the adapters in
     * onCreate are the ones the response updates.
     */
    private final List<MorningContrastModel> companies = new ArrayList<>();
    private final List<MorningIndexModel.DataBeanX.DataBean> odds = new ArrayList<>();

    public static Intent newIntent(Context context, DataActuayInfoModel info) {
        Intent intent = new Intent(context, MorningContrastActivity.class);
        intent.putExtra(EXTRA_INFO, info);
        return intent;
    }

    /**
     * Gives the same Intent as newIntent.
     */
    public static Intent createIntent(Context context, DataActuayInfoModel info) {
        return newIntent(context, info);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_morning_contrast);
        new TopBarHelper(this, (Toolbar) findViewById(R.id.morning_contrast_toolbar), true).setTitleText("早盘对比");
        DataActuayInfoModel info = (DataActuayInfoModel) getIntent().getSerializableExtra(EXTRA_INFO);
        // Without the model there is no match id for the request, so the activity closes; the
        // return is needed because finish does not stop onCreate.
        if (info == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.morning_contrast_match_tv)).setText(info.getTime() + "  " + info.getName() + "\n" + info.getvS());

        RecyclerView companyRv = (RecyclerView) findViewById(R.id.morning_contrast_company_rv);
        // Companies scroll sideways, while the odds list below uses the default vertical layout.
        companyRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        final MorningContrastAdapter companyAdapter = new MorningContrastAdapter(this, R.layout.item_morning_contrast, companies);
        companyRv.setAdapter(companyAdapter);

        RecyclerView oddsRv = (RecyclerView) findViewById(R.id.morning_contrast_odds_rv);
        oddsRv.setLayoutManager(new LinearLayoutManager(this));
        final MorningIndexAdapter oddsAdapter = new MorningIndexAdapter(this, R.layout.item_moriningindex, odds);
        oddsRv.setAdapter(oddsAdapter);

        // For example, matchId 123 and type 1 give earlyMatchOddsUrl followed by
        // ?matchId=123&type=1.
        String url = ApiUrls.earlyMatchOddsUrl + "?matchId=" + info.getMatchrid() + "&type=" + info.getType();
        new AbHttpUtil(this).get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                MorningContrastDataModel model = JsonHelper.fromJson(content, MorningContrastDataModel.class);
                // A response that fails to parse, has no data, or arrives after the activity began
                // finishing leaves both lists as they were.
                if (model == null || model.getData() == null || isFinishing()) {
                    return;
                }
                // Each list is cleared before filling, so a null company or odd section leaves
                // that list empty.
                companies.clear();
                if (model.getData().getCompany() != null) {
                    companies.addAll(model.getData().getCompany());
                }
                odds.clear();
                if (model.getData().getOdd() != null) {
                    odds.addAll(model.getData().getOdd());
                }
                // Both adapters are notified only after both lists have been refilled.
                companyAdapter.notifyDataSetChanged();
                oddsAdapter.notifyDataSetChanged();
            }
        });
    }
}
