/*
 * Shows a list of matches under a header whose radio group picks a recommendation mode. It then
 * packs the selected matches into a comma-separated matchData string and opens
 * LaunchBstLastActivity. onCreate builds the list and header, requests the match list from
 * ApiUrls.LAUNCH_BST_MATCH_LIST and wires the next button. setMatches refills the matches list
 * that the adapter reads. The mode field decides which encoding submit uses: modes "5" and "6"
 * send one selected match plus its company data, and other modes send several checked matches.
 * When the next screen returns result code 911, this screen finishes as well.
 */
package com.lansator.sportsapp.app.bstpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.view.pullview.AbPullExpandableListView;
import com.lansator.R;
import com.lansator.sportsapp.adapter.LaunchBstMatchAdapter;
import com.lansator.sportsapp.app.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.ToastUtils;
import com.lansator.sportsapp.model.LaunchBstModel;
import com.lansator.sportsapp.widget.NestRadioGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Describle: 发起推介Activity
 */
public class LaunchBstActivity extends AbstractActivity implements View.OnClickListener {


    private TextView styleText;
    private NestRadioGroup radioGroup;

    private AbPullExpandableListView pullListView;

    /**
     * Built over the matches list instance itself, so setMatches must change that list in place;
     * replacing the field would leave the adapter showing the old rows.
     */
    LaunchBstMatchAdapter adapter;

    private List<LaunchBstModel> matches = new ArrayList<>();

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launchbst);

        initViews();

        loadData(ApiUrls.LAUNCH_BST_MATCH_LIST);

        bindNextButton();
    }

    private void initViews() {
        setTitle("发起推介");

        adapter = new LaunchBstMatchAdapter(this, matches);
        pullListView = (AbPullExpandableListView) findViewById(R.id.ab_pull_expandable_listview);

        // The header is inflated with no parent and added to the list as a header view, so its
        // radio group and style text scroll with the list.
        View headView = getLayoutInflater().inflate(R.layout.launch_bst_head, null);
        bindHeader(headView);

        pullListView.addHeaderView(headView);
        pullListView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));

        // Pull-to-refresh and load-more are both switched off for this list.
        pullListView.setPullRefreshEnable(false);
        pullListView.setPullLoadEnable(false);

        pullListView.setAdapter(adapter);

    }

    private void bindHeader(View root) {
        styleText = (TextView) root.findViewById(R.id.tv_style);
        radioGroup = (NestRadioGroup) root.findViewById(R.id.launch_radio);

        radioGroup.setOnCheckedChangeListener(new UserInfoResponseHandler(this));
    }

    /**
     * Maps a mode from "1" to "6" to its prompt label. Any other value keeps the default "选择单关",
     * the same label as "1". A null mode throws NullPointerException, because switching on a
     * String calls hashCode.
     */
    private void updateStyleText(String mode) {
        String text = "选择单关";
        switch (mode) {
            case "1":
                text = "选择单关";
                break;
            case "2":
                text = "选择2串1";
                break;
            case "3":
                text = "选择3串1";
                break;
            case "4":
                text = "选择3串4";
                break;
            case "5":
                text = "选择大小球";
                break;
            case "6":
                text = "选择亚盘";
                break;
        }
        styleText.setText(text);
    }

    /**
     * Sends a GET request for the given URL, with a SaveInfoClickListener built with this activity
     * as the response handler.
     */
    private void loadData(String url) {
        Logger.log("aaa", url);
        httpUtil.get(url, new SaveInfoClickListener(this));
    }

    /**
     * A null argument just empties the list. notifyDataSetChanged runs before expanding, so each
     * expanded group already exists in the adapter.
     */
    private void setMatches(List<LaunchBstModel> ms) {

        matches.clear();
        if (ms != null)
            matches.addAll(ms);
        adapter.notifyDataSetChanged();
        // The ms != null guard lets a null argument skip the loop. For 3 matches, groups 0, 1 and
        // 2 are expanded, so every match shows its children at once.
        for (int i = 0; ms != null && i < ms.size(); ++i) {
            pullListView.expandGroup(i);
        }
    }

    private void bindNextButton() {
        View root = findViewById(R.id.tv_next);
        root.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next:
                submit();
                break;
            default:
                break;
        }
    }

    List<LaunchBstModel> pendingModels = new ArrayList<>();
    List<LaunchBstModel> cachedModels = new ArrayList<>();

    /**
     * Selected mode, using the same "1" to "6" codes as updateStyleText. It starts at "1", and
     * submit reads it to choose the validation and the matchData layout.
     */
    String mode = "1";

    /**
     * Modes "5" and "6" forward a single selected match and its company list. All other modes
     * validate how many matches are checked and encode each one with its chosen result and odds.
     * Either path opens LaunchBstLastActivity with request code 119.
     */
    private void submit() {

        if ("5".equals(mode) || "6".equals(mode)) {

            // 选中的赛事
            LaunchBstModel.MatchListEntity match = adapter.getSelectedMatch();
            // With no selected match, only a toast is shown and nothing is started.
            if (match != null) {

                List<LaunchBstModel.CompanysData> model = match.getCompanys();

                // Six fields with no trailing comma, e.g. "m1,H,10,A,20,90". LaunchBstLastActivity
                // appends its company odds fields to this string for modes "5" and "6".
                StringBuffer sb = new StringBuffer();

                if (match != null) {
                    sb.append(match.getMatchId()).append(",");// 赛事ID
                    sb.append(match.getTeamHName()).append(",");// 主队名称
                    sb.append(match.getTeamHId()).append(",");// 主队ID
                    sb.append(match.getTeamAName()).append(",");// 客队名称
                    sb.append(match.getTeamAId()).append(",");// 客队ID
                    // The getTime() value divided by 1000 with integer division, e.g. 90500
                    // becomes 90, so the sub-second remainder is dropped.
                    long saleTime = match.getSaleCloseTime().getTime() / 1000;// 开赛时间
                    sb.append(saleTime);
                    Logger.log("aaa", "大小球最终matchdata：" + sb.toString());
                    Intent intent = new Intent(this, LaunchBstLastActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", mode);
                    bundle.putString("matchData", sb.toString());
                    // The cast needs the company list to be Serializable at runtime, or it throws
                    // ClassCastException. The next screen reads this list under
                    // EXTRA_MATCH_LIST_DATA and filters its odds.
                    bundle.putSerializable("matchlistdata", (Serializable) model);
                    intent.putExtras(bundle);
                    // Request code 119 is the one onActivityResult checks before finishing.
                    startActivityForResult(intent, 119);
                }

            } else {
                ToastUtils.makeText(this, "请选择赛事", Toast.LENGTH_LONG).show();
            }

        } else {

            // 选中多选按钮的赛事
            List<LaunchBstModel.MatchListEntity> chooseModels = adapter.getSelectedMatches();

            // A null or empty selection shows the same "请选择赛事" toast as modes "5" and "6".
            if (chooseModels != null && chooseModels.size() > 0) {
                // Required counts: "1" needs exactly 1 match, "2" needs 2, and both "3" and "4"
                // need 3. For example, 2 matches in mode "4" show a toast and return. A mode
                // outside "1" to "4" skips the count check.
                switch (mode) {
                    case "1":
                        if (chooseModels.size() == 0) {
                            ToastUtils.makeText(this, "单关 需要选择一场比赛", Toast.LENGTH_LONG).show();
                            return;
                        } else if (chooseModels.size() != 1) {
                            ToastUtils.makeText(this, "单关 仅可选择一场赛事", Toast.LENGTH_LONG).show();
                            return;
                        }
                        break;
                    case "2":
                        if (chooseModels.size() != 2) {
                            ToastUtils.makeText(this, "2串1 需要选择两场比赛", Toast.LENGTH_LONG).show();
                            return;
                        }
                        break;
                    case "3":
                        if (chooseModels.size() != 3) {
                            ToastUtils.makeText(this, "3串1 需要选择三场比赛", Toast.LENGTH_LONG).show();
                            return;
                        }
                        break;
                    case "4":
                        if (chooseModels.size() != 3) {
                            ToastUtils.makeText(this, "3串4 需要选择三场比赛", Toast.LENGTH_LONG).show();
                            return;
                        }
                        break;
                }

                StringBuffer sb = new StringBuffer();
                // Each match becomes nine comma-separated fields ending in "|": id, home name,
                // home id, away name, away id, seconds, rq, result code and odds, then "竞彩".
                for (int i = 0; i < chooseModels.size(); i++) {

                    LaunchBstModel.MatchListEntity match = chooseModels.get(i);

                    sb.append(match.getMatchId()).append(",");// 赛事ID
                    sb.append(match.getTeamHName()).append(",");// 主队名称
                    sb.append(match.getTeamHId()).append(",");// 主队ID
                    sb.append(match.getTeamAName()).append(",");// 客队名称
                    sb.append(match.getTeamAId()).append(",");// 客队ID
                    long saleTime = match.getSaleCloseTime().getTime() / 1000;// 开赛时间
                    Logger.log("aaa", "开赛时间：" + saleTime);
                    sb.append(saleTime).append(",");
                    sb.append(match.getRq()).append(",");// 让球数
                    // 1~3 为让球选项，4~6 为非让球选项
                    int checkBoxState = match.getCheckBoxState();
                    // The result code depends only on the column within each group of three.
                    // States 1 and 4 give "1", 2 and 5 give "0", and 3, 6 or any other value give
                    // "-1".
                    switch (checkBoxState) {
                        case 1:
                        case 4:
                            sb.append("1");
                            break;
                        case 2:
                        case 5:
                            sb.append("0");
                            break;
                        case 3:
                        case 6:
                            sb.append("-1");
                            break;
                        default:
                            sb.append("-1");
                            break;

                    }
                    sb.append(",");

                    // For a state outside 1 to 6 nothing is appended, so the odds field is empty,
                    // e.g. "...,-1,,竞彩|".
                    switch (checkBoxState) {
                        case 1:
                            // 让球胜赔率
                            sb.append(match.getWOddsRq());
                            break;
                        case 2:
                            // 让球平赔率
                            sb.append(match.getDOddsRq());
                            break;
                        case 3:
                            // 让球负赔率
                            sb.append(match.getLOddsRq());
                            break;
                        case 4:
                            // 胜赔率
                            sb.append(match.getWOdds());
                            break;
                        case 5:
                            // 平赔率
                            sb.append(match.getDOdds());
                            break;
                        case 6:
                            // 负赔率
                            sb.append(match.getLOdds());
                            break;
                    }
                    sb.append(",");
                    sb.append("竞彩").append("|");// 竞彩

                }

                // Drops only the final "|", keeping the separators between matches, e.g.
                // "A...,竞彩|B...,竞彩|" becomes "A...,竞彩|B...,竞彩". The earlier size check keeps sb
                // non-empty, so the substring bounds hold.
                String matchData = sb.substring(0, sb.length() - 1);
                Logger.log("aaa", "最终matchdata：" + matchData);
                Intent intent = new Intent(this, LaunchBstLastActivity.class);
                // Sets the same "type" and "matchData" keys as the bundle path, without any
                // company list, so the next screen finds that extra null.
                intent.putExtra("type", mode);
                intent.putExtra("matchData", matchData);
                startActivityForResult(intent, 119);

            } else {
                ToastUtils.makeText(this, "请选择赛事", Toast.LENGTH_LONG).show();
            }

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 119 returning result code 911 closes this screen; other results leave it
        // open for another choice.
        if (requestCode == 119 && resultCode == 911) {
            LaunchBstActivity.this.finish();
        }
    }


}
