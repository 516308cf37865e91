/*
 * Lets the user pick matches for one of six play types and passes the picks to
 * LaunchBstLastActivity. The play type is kept as a string from "1" to "6". Types 1 to 4 use the
 * list from lotteryListUrl, and types 5 and 6 use the list from qwMatchListUrl. After the first
 * non-empty load, each group's list is cached, so switching radio buttons either shows the cache
 * or fetches the list. The next button checks the selection, encodes the matches into a delimited
 * string and starts the next screen with request code 119; a result of 911 closes this screen.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.pullview.AbPullExpandableListView;
import com.lansator.R;
import com.lansator.sportsapp.adapter.LaunchBstMatchAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonParser;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.LaunchBstModel;
import com.lansator.sportsapp.widget.NestRadioGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 发起推介
 */
public class LaunchBstActivity extends AbstractActivity implements View.OnClickListener {
    private TextView styleText;//选择玩法
    private AbPullExpandableListView pullListView;
    private NestRadioGroup radioGroup;
    private LaunchBstMatchAdapter adapter;

    /**
     * The list the adapter was built with. showMatches refills this same instance in place, so the
     * adapter always sees the current rows.
     */
    private List<LaunchBstModel> matchList = new ArrayList<>();
    /**
     * Cache for play types 1 to 4, filled only by a non-empty response from lotteryListUrl.
     */
    private List<LaunchBstModel> normalMatches = new ArrayList<>();
    /**
     * Cache for play types 5 and 6, filled only by a non-empty response from qwMatchListUrl.
     */
    private List<LaunchBstModel> specialMatches = new ArrayList<>();

    /**
     * It is compared both as a string and as a parsed integer. A value above 4 means the special
     * group (types 5 and 6), which uses select mode -1.
     */
    private String playType = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launchbst);

        // The views must exist before loading, because the load callback uses adapter and
        // pullListView. The first load fetches the lottery list because playType starts as "1".
        initViews();
        //第一次程序加载加载竞彩的列表
        loadMatches(ApiUrls.lotteryListUrl);
        bindNextButton();
    }

    /**
     * 绑定视图
     */
    private void initViews() {
        setTitle("发起推介");
        // The adapter wraps matchList itself rather than a copy of it.
        adapter = new LaunchBstMatchAdapter(this, matchList);
        pullListView = (AbPullExpandableListView) findViewById(R.id.ab_pull_expandable_listview);
        View layoutView = getLayoutInflater().inflate(R.layout.launch_bst_head, null);
        bindHeaderViews(layoutView);
        pullListView.addHeaderView(layoutView);
        pullListView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
        // Both pull gestures are turned off, so rows change only through loadMatches and the radio
        // group.
        pullListView.setPullRefreshEnable(false);
        pullListView.setPullLoadEnable(false);
        pullListView.setAdapter(adapter);

    }

    /**
     * 绑定头试图
     *
     * @param layoutView
     */
    private void bindHeaderViews(View layoutView) {
        styleText = (TextView) layoutView.findViewById(R.id.tv_style);
        radioGroup = (NestRadioGroup) layoutView.findViewById(R.id.launch_radio);
        radioGroup.setOnCheckedChangeListener(new NestRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(NestRadioGroup group, int checkedId) {
                // A checkedId outside these six cases leaves playType as it was, but the text
                // update and the list switch below still run.
                switch (checkedId) {
                    case R.id.launch_danguan:
                        playType = "1";
                        break;
                    case R.id.launch_2_1:
                        playType = "2";
                        break;
                    case R.id.launch_3_1:
                        playType = "3";
                        break;
                    case R.id.launch_3_4:
                        playType = "4";
                        break;
                    case R.id.launch_big_small:
                        playType = "5";
                        break;
                    case R.id.launch_asia_pan:
                        playType = "6";
                        break;
                }
                updateStyleText(playType);

                // For example, picking launch_big_small sets "5", and 5 > 4 selects the special
                // group. The first time, specialMatches is empty, so qwMatchListUrl is fetched.
                // Later picks show the cached list with select mode -1 and send no request.
                if (Integer.valueOf(playType) > 4) {
                    if (specialMatches == null || specialMatches.size() <= 0) {
                        loadMatches(ApiUrls.qwMatchListUrl);
                    } else {
                        adapter.setSelectMode(-1);
                        showMatches(specialMatches);
                    }
                } else {
                    if (normalMatches == null || normalMatches.size() <= 0) {
                        loadMatches(ApiUrls.lotteryListUrl);
                    } else {
                        adapter.setSelectMode(1);
                        showMatches(normalMatches);
                    }
                }
            }
        });
    }

    /**
     * 更新玩法
     *
     * @param type
     */
    private void updateStyleText(String type) {
        // This default is also the text for any type not listed below.
        String styleStr = "选择单关";
        switch (type) {
            case "1":
                styleStr = "选择单关";
                break;
            case "2":
                styleStr = "选择2串1";
                break;
            case "3":
                styleStr = "选择3串1";
                break;
            case "4":
                styleStr = "选择3串4";
                break;
            case "5":
                styleStr = "选择大小球";
                break;
            case "6":
                styleStr = "选择亚盘";
                break;
        }

        styleText.setText(styleStr);
    }

    /**
     * 加载赛事
     *
     * @param url
     */
    private void loadMatches(String url) {
        LogUtil.d("aaa", url);
        // The group is fixed when the request is sent, so a later radio change does not change
        // where the response is stored.
        final boolean special = Integer.valueOf(playType) > 4;
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                ArrayList list = JsonParser.parseList(content, LaunchBstModel.class);
                if (list != null && list.size() > 0) {
                    // The group is taken from playType when the request was sent. The parsed
                    // list is stored in that group's cache and shown only if that group is
                    // still selected.
                    if (special) {
                        specialMatches.clear();
                        specialMatches.addAll(list);
                    } else {
                        normalMatches.clear();
                        normalMatches.addAll(list);
                    }
                    // For example, the user taps 大小球 (special = true), then taps 2串1 before the
                    // reply arrives. The reply is cached in specialMatches but not shown, because
                    // playType is now "2".
                    if (special == (Integer.valueOf(playType) > 4)) {
                        adapter.setSelectMode(special ? -1 : 1);//大小球，亚盘样式为-1
                        showMatches(list);
                    }
                } else if (special == (Integer.valueOf(playType) > 4)) {
                    if (special) {
                        if (normalMatches.size() > 0) {
                            adapter.setSelectMode(-1);//大小球，亚盘样式
                            showMatches(null);
                        }
                    } else {
                        if (specialMatches.size() > 0) {
                            adapter.setSelectMode(1);
                            showMatches(null);
                        }
                    }

                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // The dialog shown here is dismissed in onFinish and again in onFailure.
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                dismissProgressDialog();
            }

        });
    }

    /**
     * 显示赛事到界面
     *
     * @param list
     */
    private void showMatches(List<LaunchBstModel> list) {
        // The list is cleared in place rather than replaced, because the adapter holds this
        // reference. A null argument leaves the list empty.
        matchList.clear();
        if (list != null) {
            matchList.addAll(list);
        }
        adapter.notifyDataSetChanged();
        // Each group is expanded so all matches are visible without tapping. The loop stops at
        // once when list is null.
        for (int i = 0; list != null && i < list
                .size(); i++) {
            pullListView.expandGroup(i);
        }

    }

    private void bindNextButton() {
        findViewById(R.id.tv_next).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next:
                submitSelection();
                break;
        }
    }

    /**
     * 提交选择的赛事并校验，然后跳转到下一个页面进行确定寄语最终保存
     */
    private void submitSelection() {
        // Types 5 and 6 send a single match, taken from getSelectedEntity, plus its company data.
        if ("5".equals(playType) || "6".equals(playType)) {
            LaunchBstModel.MatchListEntity entity = adapter.getSelectedEntity();
            if (entity != null) {
                List<LaunchBstModel.CompanysData> companys = entity.getCompanys();
                // The record is: matchId, home name, home id, away name, away id, and sale close
                // time in seconds. For example, 1700000000123 ms / 1000 gives 1700000000.
                StringBuffer buffer = new StringBuffer();
                if (entity != null) {
                    buffer.append(entity.getMatchId());
                    buffer.append(",");
                    buffer.append(entity.getTeamHName());
                    buffer.append(",");
                    buffer.append(entity.getTeamHId());
                    buffer.append(",");
                    buffer.append(entity.getTeamAName());
                    buffer.append(",");
                    buffer.append(entity.getTeamAId());
                    buffer.append(",");
                    buffer.append(entity.getSaleCloseTime().getTime() / 1000);
                    LogUtil.d("aaa", "大小球最终matchdata：" + buffer.toString());
                    Intent intent = new Intent(LaunchBstActivity.this, LaunchBstLastActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", playType);
                    bundle.putString("matchData", buffer.toString());
                    // The company list is cast to Serializable so it can go into the bundle under
                    // "matchlistdata".
                    bundle.putSerializable("matchlistdata", (Serializable) companys);
                    intent.putExtras(bundle);
                    // Request code 119 is the one onActivityResult checks for.
                    startActivityForResult(intent, 119);
                }
            } else {
                ToastUtil.makeText(this, "请选择赛事", Toast.LENGTH_LONG).show();
            }


        } else {
            // Types 1 to 4 send several matches. An empty or null selection goes to the "请选择赛事"
            // toast at the end.
            List<LaunchBstModel.MatchListEntity> list = adapter.getSelectedEntities();
            if (list != null && list.size() > 0) {
                // The required counts are: type 1 needs exactly 1 match, type 2 needs 2, type 3
                // needs 3 and type 4 needs 3. A wrong count shows a toast and returns without
                // starting the next screen.
                switch (playType) {
                    case "1":
                        if (list.size() == 0) {
                            ToastUtil.makeText(LaunchBstActivity.this, "单关 需要选择一场比赛", Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (list.size() != 1) {
                            ToastUtil.makeText(LaunchBstActivity.this, "单关 仅可选择一场赛事", Toast.LENGTH_LONG).show();
                            return;
                        }
                        break;
                    case "2":
                        if (list.size() != 2) {
                            ToastUtil.makeText(LaunchBstActivity.this, "2串1 需要选择两场比赛", Toast.LENGTH_LONG).show();
                            return;
                        }
                        break;
                    case "3":
                        if (list.size() != 3) {
                            ToastUtil.makeText(LaunchBstActivity.this, "3串1 需要选择三场比赛", Toast.LENGTH_LONG).show();
                            return;
                        }
                        break;
                    case "4":
                        if (list.size() != 3) {
                            ToastUtil.makeText(LaunchBstActivity.this, "3串4 需要选择三场比赛", Toast.LENGTH_LONG).show();
                            return;
                        }
                        break;
                }
                //组装选择的参赛的保存格式
                StringBuffer buffer = new StringBuffer();
                // Each match adds ten comma-separated fields: matchId, home name, home id, away
                // name, away id, sale close seconds, rq, result code, odds and the label "竞彩". A
                // "|" follows each record.
                for (int i = 0; i < list.size(); i++) {
                    LaunchBstModel.MatchListEntity entity = list.get(i);
                    buffer.append(entity.getMatchId());
                    buffer.append(",");
                    buffer.append(entity.getTeamHName());
                    buffer.append(",");
                    buffer.append(entity.getTeamHId());
                    buffer.append(",");
                    buffer.append(entity.getTeamAName());
                    buffer.append(",");
                    buffer.append(entity.getTeamAId());
                    buffer.append(",");
                    long saleTime = entity.getSaleCloseTime().getTime() / 1000;
                    LogUtil.d("aaa", "开赛时间：" + saleTime);
                    buffer.append(saleTime);
                    buffer.append(",");
                    buffer.append(entity.getRq());
                    buffer.append(",");

                    int s = entity.getCheckBoxState();
                    // States 1 to 3 are the handicap win, draw and loss, and states 4 to 6 are the
                    // plain win, draw and loss. Both sets map to the result code 1 for win, 0 for
                    // draw and -1 otherwise. For example, state 5 gives 0.
                    if (s == 1 || s == 4) {//让球主胜，胜
                        buffer.append(1);
                    } else if (s == 2 || s == 5) {//让球平，平
                        buffer.append(0);
                    } else {
                        buffer.append(-1);
                    }
                    buffer.append(",");
                    // The odds come from the handicap getters for states 1 to 3 and the plain
                    // getters for states 4 to 6. Any other state appends nothing, so the odds
                    // field is empty.
                    switch (s) {
                        case 1:
                            buffer.append(entity.getWOddsRq());
                            break;
                        case 2:
                            buffer.append(entity.getDOddsRq());
                            break;
                        case 3:
                            buffer.append(entity.getLOddsRq());
                            break;
                        case 4:
                            buffer.append(entity.getWOdds());
                            break;
                        case 5:
                            buffer.append(entity.getDOdds());
                            break;
                        case 6:
                            buffer.append(entity.getLOdds());
                            break;
                    }
                    buffer.append(",");
                    buffer.append("竞彩");
                    buffer.append("|");
                }

                // This drops the final "|". For example, "A|B|" becomes "A|B". The list has at
                // least one match here, so the buffer is never empty.
                String matchData = buffer.substring(0, buffer.length() - 1);
                LogUtil.d("aaa", "最终matchdata：" + matchData);
                Intent intent = new Intent(LaunchBstActivity.this, LaunchBstLastActivity.class);
                // The extras are put directly on the intent rather than through a Bundle, but they
                // use the same "type" and "matchData" keys as the type 5 and 6 branch.
                intent.putExtra("type", playType);
                intent.putExtra("matchData", matchData);
                startActivityForResult(intent, 119);
            } else {
                ToastUtil.makeText(LaunchBstActivity.this, "请选择赛事", Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 911 from the request with code 119 closes this screen. Any other
        // result, including a cancel, keeps the current selection on screen.
        if (requestCode == 119 && resultCode == 911) {
            finish();
        }
    }


}
