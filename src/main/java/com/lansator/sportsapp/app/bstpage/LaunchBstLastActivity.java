/*
 * Second step of launching a recommendation. It reads the mode, matchData and, for modes "5" and
 * "6", the company odds list from the intent, and shows price, score and analysis fields.
 * submitAnalysis posts all of it to ApiUrls.LAUNCH_BST_SUBMIT. initViews must run before
 * initContentViews, because the latter filters the companies list and checks the betType that
 * initViews reads. The filter keeps "an" odds for mode "6" and "ou" odds otherwise, so
 * submitAnalysis can take each selected company's first odds entry. Price and score are requested
 * last, using betType as their type.
 */
package com.lansator.sportsapp.app.bstpage;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lansator.R;
import com.lansator.sportsapp.adapter.LaunchBstCompanyAdapter;
import com.lansator.sportsapp.app.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppCache;
import com.lansator.sportsapp.core.AppConstants;
import com.lansator.sportsapp.core.AppUtils;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.ToastUtils;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.LaunchBstModel;
import com.lansator.sportsapp.model.launchBstPriceModle;
import com.lansator.sportsapp.model.niuBstScoreModel;
import com.lansator.sportsapp.widget.datewidget.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Describle: 发起推介Activity
 */
public class LaunchBstLastActivity extends AbstractActivity {
    /**
     * These keys match the extras that LaunchBstActivity writes, so both classes must change
     * together.
     */
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_MATCH_DATA = "matchData";
    public static final String EXTRA_MATCH_LIST_DATA = "matchlistdata";


    private EditText analysisEdit;

    /**
     * Received from the intent. For modes "5" and "6", submitAnalysis posts it extended with the
     * chosen company's odds.
     */
    private String matchData;

    private ListView oddsListView;
    private LinearLayout contentLayout;

    /**
     * Null when the intent has no company list, as for modes "1" to "4". In that case the odds
     * section is hidden and companyAdapter stays null.
     */
    private List<LaunchBstModel.CompanysData> companies;
    private LaunchBstCompanyAdapter companyAdapter;

    /**
     * Its text is posted as the price, and the text "免费" is sent as "0.0".
     */
    TextView priceText;
    TextView vPriceText;

    TextView scoreText;

    List<launchBstPriceModle.DataEntity> priceList;
    List<niuBstScoreModel.DataEntity> scoreList;


    String betType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_last);

        initViews();

        initContentViews();

        loadPrice();
        loadScore();
    }

    private void initViews() {
        priceList = new ArrayList<>();
        scoreList = new ArrayList<>();


        priceList.clear();
        // Unchecked cast; getSerializableExtra returns null when the extra is absent, which
        // initContentViews handles.
        companies = (List<LaunchBstModel.CompanysData>) getIntent().getSerializableExtra(EXTRA_MATCH_LIST_DATA);
        betType = getIntent().getStringExtra(EXTRA_TYPE);
        matchData = getIntent().getStringExtra(EXTRA_MATCH_DATA);

        setTitle("发起推介");
        setRightImage(R.drawable.my_mark, new UpdateInfoResponseHandler(this));

    }

    private void initContentViews() {

        contentLayout = (LinearLayout) findViewById(R.id.li_content);

        oddsListView = (ListView) findViewById(R.id.listview);

        // The odds section is shown only when at least one company arrived; otherwise it is set to
        // GONE.
        if (companies != null && companies.size() > 0) {

            contentLayout.setVisibility(View.VISIBLE);

            // 筛选公司的数据
            List<LaunchBstModel.CompanysData> companiestemp = new ArrayList<LaunchBstModel.CompanysData>();
            // Companies whose odds list is null or empty, or has no entry of the wanted type, are
            // left out. The kept company objects are the ones from the intent, and their odds
            // lists are replaced in place.
            for (int i = 0; i < companies.size(); i++) {
                LaunchBstModel.CompanysData data = companies.get(i);
                List<LaunchBstModel.CompanysData.OddsListEntity> oddsList = data.getOddsList();
                if (oddsList != null && oddsList.size() > 0) {
                    if ("6".equals(betType)) {
                        for (int j = 0; j < oddsList.size(); j++) {
                            LaunchBstModel.CompanysData.OddsListEntity oddsListEntity = oddsList.get(j);
                            String type = oddsListEntity.getType();
                            // A matching entry becomes the company's whole odds list. If several
                            // entries match, the company is added once per match and ends up
                            // holding the last one.
                            if ("an".equals(type)) {
                                List<LaunchBstModel.CompanysData.OddsListEntity> tempList = new ArrayList<LaunchBstModel.CompanysData.OddsListEntity>();
                                tempList.add(oddsList.get(j));
                                data.setOddsList(tempList);
                                companiestemp.add(data);
                            }
                        }

                    } else {
                        for (int j = 0; j < oddsList.size(); j++) {
                            LaunchBstModel.CompanysData.OddsListEntity oddsListEntity = oddsList.get(j);
                            String type = oddsListEntity.getType();
                            if ("ou".equals(type)) {
                                List<LaunchBstModel.CompanysData.OddsListEntity> tempList = new ArrayList<LaunchBstModel.CompanysData.OddsListEntity>();
                                tempList.add(oddsList.get(j));
                                data.setOddsList(tempList);
                                companiestemp.add(data);
                            }
                        }
                    }

                }
            }
            // The adapter shows only the filtered companies. For mode "6" it is set non-checkable.
            companyAdapter = new LaunchBstCompanyAdapter(this, companiestemp);
            if ("6".equals(betType)) {
                companyAdapter.setCheckable(false);
            }
            oddsListView.setAdapter(companyAdapter);
            AppUtils.setListViewHeight(oddsListView);
        } else {
            contentLayout.setVisibility(View.GONE);
        }

        analysisEdit = (EditText) findViewById(R.id.et_analysis);
        priceText = (TextView) findViewById(R.id.tv_price_number);
        vPriceText = (TextView) findViewById(R.id.tv_price_number_v);

        scoreText = (TextView) findViewById(R.id.tv_score);


        TextView textView = (TextView) findViewById(R.id.tv_rule_money);
        textView.setText(Html.fromHtml("如何才能<font color='#FF8014'>设置 0 V币</font>以上?"));
        textView.setOnClickListener(new LogoutConfirmListener(this));

        findViewById(R.id.tv_launch).setOnClickListener(new BindPhoneConfirmListener(this));

        LinearLayout layout = (LinearLayout) findViewById(R.id.li_layout);
        findViewById(R.id.li_pull_popupwindow).setOnClickListener(new CameraClickListener(this, layout));

        LinearLayout levelLayout = (LinearLayout) findViewById(R.id.li_betting_score);
        levelLayout.setOnClickListener(new AvatarUploadResponseHandler(this,levelLayout));


    }

    private void loadPrice() {
        // For example, user 42 in mode "5" requests "...?memberId=42&type=5".
        // UserSession.currentUser must be set, or this throws.
        String url = ApiUrls.LAUNCH_BST_PRICE + "?memberId=" + UserSession.currentUser.getUserId() + "&type=" + betType;
        Logger.log("aaa", "获取价格" + url);
        httpUtil.get(url,new PriceResponseHandler(this));
    }

    private void loadScore() {
        // The same query as loadPrice, but the key is spelled memberid in lower case.
        String url = ApiUrls.LAUNCH_BST_SCORE + "?memberid=" + UserSession.currentUser.getUserId() + "&type=" + betType;
        httpUtil.get(url, new ScoreResponseHandler(this));

    }

    /**
     * The betType parameter shadows the field of the same name, so the posted type comes from the
     * caller.
     */
    private void submitAnalysis(String betType) {
        String submitMatchData = matchData;
        // 大小球、亚盘需附加所选公司的赔率
        if ("5".equals(betType) || "6".equals(betType)) {
            // A null adapter, as when no companies arrived, is treated like no selection and shows
            // the same toast.
            LaunchBstModel.CompanysData companyData = companyAdapter == null ? null : companyAdapter.getSelectedCompany();
            if (companyData == null) {
                ToastUtils.makeText(this, "请选择公司赔率", Toast.LENGTH_LONG).show();
                return;
            }
            // Index 0 is the single "an" or "ou" entry that initContentViews kept for this
            // company.
            LaunchBstModel.CompanysData.OddsListEntity oddsEntity = companyData.getOddsList().get(0);
            if (oddsEntity != null) {
                StringBuffer sb = new StringBuffer(matchData);
                // For example, "m1,H,10,A,20,90" with concede 2.5, state 1 and home odds 1.95 from
                // company C becomes "m1,H,10,A,20,90,2.5,1,1.95,C".
                sb.append(",").append(oddsEntity.getConcedeVal()).append(",");
                // State 1 means the home side: it writes "1" and the home odds. Any other state
                // writes "-1" and the away odds.
                int checkBoxState = companyData.getCheckBoxState();
                if (checkBoxState == 1) {
                    sb.append("1");
                } else {
                    sb.append("-1");
                }
                sb.append(",");
                if (checkBoxState == 1) {
                    sb.append(oddsEntity.getHOdds());
                } else {
                    sb.append(oddsEntity.getAOdds());
                }
                sb.append(",").append(companyData.getCompanyName());

                submitMatchData = sb.toString();
                Logger.log("aaa", "matchData:" + submitMatchData);
            }

        }

        // The company check runs first, so a missing company is reported before missing analysis
        // text. Text that is blank after trimming counts as empty.
        if (StringUtil.isEmpty(analysisEdit.getText().toString().trim())) {
            ToastUtils.makeText(this, "请输入推介分析", Toast.LENGTH_LONG).show();
            return;
        } else {
            String urlSubmit = ApiUrls.LAUNCH_BST_SUBMIT;
            com.ab.http.AbRequestParams params = new com.ab.http.AbRequestParams();

            params.put("memberId", "" + UserSession.currentUser.getUserId());
            params.put("type", betType);
            params.put("nodeId", AppConstants.getNodeId());
            if ("免费".equals(priceText.getText().toString())) {
                params.put("price", "0.0");
            } else {
                params.put("price", priceText.getText().toString());
            }
            params.put("score", scoreText.getText().toString());
            params.put("analysis", analysisEdit.getText().toString().trim());
            // The session's cer value is sent along with the member id.
            params.put("cer",UserSession.currentUser.getCryptoCer());
            params.put("matchData", submitMatchData);
            httpUtil.post(urlSubmit,params,new SubmitAnalysisResponseHandler(this));
        }

    }


    @Override
    protected void onDestroy() {
        // Clears the shared AppCache product and match caches when this screen is destroyed.
        super.onDestroy();
        if (AppCache.productCache != null) {
            AppCache.productCache = null;
        }
        if (AppCache.matchCache != null) {
            AppCache.matchCache = null;
        }
    }
}
