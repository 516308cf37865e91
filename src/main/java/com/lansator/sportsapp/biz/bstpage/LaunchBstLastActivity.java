/*
 * Collects the last inputs for publishing a recommendation and posts them to the server. The
 * intent supplies a company odds list, a type and a match string. initViews keeps one odds entry
 * per company and shows the result in a list. requestPrice and requestScore fill priceList and
 * scoreList in the background, and the two popups read from those lists. submitLaunch builds the
 * request from the views' current text, with company odds added for types "5" and "6". On success
 * it closes this screen, sends a local broadcast and opens LaunchBstResultActivity with the
 * returned data.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.R;
import com.lansator.sportsapp.adapter.CompanyOddsAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.PopupUtil;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonParser;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.widget.datewidget.LabelFormatter;
import com.lansator.sportsapp.model.LaunchBstModel;
import com.lansator.sportsapp.model.LaunchBstModle;
import com.lansator.sportsapp.model.launchBstPriceModle;
import com.lansator.sportsapp.model.niuBstScoreModel;

import java.util.ArrayList;
import java.util.List;

public class LaunchBstLastActivity extends AbstractActivity {
private ListView oddsListView;
private CompanyOddsAdapter companyAdapter;
private EditText analysisEdit;//分析编辑
/**
 * Read from the intent in initData. It is null or empty when no odds were passed, which hides the
 * odds section.
 */
private List<LaunchBstModel.CompanysData>companyList;
/**
 * Filled only by requestPrice's success callback. The price popup refuses to open while it is
 * still empty.
 */
private List<launchBstPriceModle.DataEntity>priceList;
/**
 * Filled only by requestScore's success callback. The score popup does nothing while it is empty.
 */
private  List<niuBstScoreModel.DataEntity>scoreList ;
private TextView scoreView,priceSuffixView;//积分,价格缀词
private TextView priceView;  //价格

private String matchType,matchInfo;
private LinearLayout contentLayout;
/**
 * Intent extra keys that a caller must use to pass the type, match string and company list to this
 * screen.
 */
public static final String typeKey="type";
public static final String matchDataKey="matchData";
public static final String matchListKey="matchlistdata";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_last);
        // initData must run before initViews because initViews filters companyList and reads
        // matchType. The two requests are asynchronous and only fill the lists and price text
        // later.
        initData();
        initViews();
        requestPrice();
        requestScore();
    }

    private void initData(){
        priceList=new ArrayList<>();
        scoreList=new ArrayList<>();
        priceList.clear();
         // This cast assumes the caller put a serializable list of CompanysData under
         // matchListKey. A missing extra leaves the field null.
         companyList= (List<LaunchBstModel.CompanysData>) getIntent().getSerializableExtra(matchListKey);
        matchType=getIntent().getStringExtra(typeKey);
        matchInfo=getIntent().getStringExtra(matchDataKey);
        setTitle("发起推介");
        setRightImageAction(R.drawable.my_mark, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBlankWebView();
            }
        });
    }

    private void initViews(){
        contentLayout=(LinearLayout)findViewById(R.id.li_content);
        oddsListView = (ListView)findViewById(R.id.listview);

        // When at least one company was passed, its odds are filtered and shown. Otherwise the
        // whole content block is hidden and companyAdapter stays null, which submitLaunch checks
        // for.
        if(companyList!=null&&companyList.size()>0){
            contentLayout.setVisibility(View.VISIBLE);
            List<LaunchBstModel.CompanysData> listss =new ArrayList<>();
            for (int i=0;i<companyList.size();i++){
              LaunchBstModel.CompanysData data=  companyList.get(i);
              List<LaunchBstModel.CompanysData.OddsListEntity>list=data.getOddsList();
                if(list!=null&&list.size()>0){
                // Type "6" keeps odds entries whose type is "an". Every other type keeps "ou"
                // entries.
                if ("6".equals(matchType)){
                    for (int k=0;k<list.size();k++) {
                        if ("an".equals(list.get(k).getType())) {
                            List<LaunchBstModel.CompanysData.OddsListEntity> filtered = new ArrayList<>();
                            filtered.add(list.get(k));
                            // Each match replaces the company's own odds list with a one-entry
                            // list. This changes the object received from the intent and is what
                            // submitLaunch relies on when it reads get(0).
                            data.setOddsList(filtered);
                            listss.add(data);
                        }
                    }

                }else {
                    for (int k=0;k<list.size();k++) {
                        if ("ou".equals(list.get(k).getType())) {
                            List<LaunchBstModel.CompanysData.OddsListEntity> filtered = new ArrayList<>();
                            filtered.add(list.get(k));
                            data.setOddsList(filtered);
                            listss.add(data);
                        }
                    }
                }
            }
            }




            companyAdapter=new CompanyOddsAdapter(this,listss);
            // For type "6" the adapter is switched off over/under mode, matching the "an" entries
            // kept above.
            if ("6".equals(matchType)){
                companyAdapter.setOverUnder(false);
            }
            oddsListView.setAdapter(companyAdapter);
            // Sizes the list to its full content height, presumably because it sits inside another
            // scrolling layout.
            LoginChecker.fitListHeight(oddsListView);
        }else {
            contentLayout.setVisibility(View.GONE);
        }

        analysisEdit=(EditText)findViewById(R.id.et_analysis);
        priceView=(TextView)findViewById(R.id.tv_price_number);
        priceSuffixView=(TextView)findViewById(R.id.tv_price_number_v);

        scoreView=(TextView)findViewById(R.id.tv_score);

        findViewById(R.id.tv_launch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitLaunch(matchType);
            }
        });

        final LinearLayout layout=(LinearLayout)findViewById(R.id.li_layout);

        findViewById(R.id.li_pull_popupwindow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (priceList==null||priceList.size()==0){
                    ToastUtil.makeText(LaunchBstLastActivity.this,"获取不到当前用户的等级",Toast.LENGTH_LONG).show();
                    return;
                }
                PopupUtil.showLaunchPricePopup(LaunchBstLastActivity.this, priceList, layout, new PopupUtil.PriceSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        // A choice applies only if the entry's getCanSelect is true. A price above
                        // 0 is shown as a number with the suffix. Zero or less is shown as "免费",
                        // which submitLaunch turns back into "0.0".
                        if (priceList.get(position).getCanSelect()){
                            if (priceList.get(position).getPrice()>0){
                                priceView.setText("" + priceList.get(position).getPrice());
                                priceSuffixView.setVisibility(View.VISIBLE);
                            }else {
                                priceView.setText("免费");
                                priceSuffixView.setVisibility(View.GONE);
                            }

                        }

                    }
                });
            }
        });

        final LinearLayout layout1=(LinearLayout)findViewById(R.id.li_betting_score);
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scoreList==null){
                    return;
                }
            if (scoreList.size()==0){

                    return;
                }
                PopupUtil.showScorePopup(LaunchBstLastActivity.this,scoreList, layout1, new PopupUtil.ScoreSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        // The chosen score is put into the view as text, and submitLaunch later
                        // sends that text unchanged.
                        scoreView.setText(""+scoreList.get(position).getFSCORE());

                    }
                });
            }
        });
    }
    //发起推介
    private void submitLaunch(String type){
        String matchData=matchInfo;
        // Types "5" and "6" need a chosen company. Its odds are appended to a copy of matchInfo as
        // "info,concede,direction,odds,company".
        if ("5".equals(type)||"6".equals(type)){
            // The adapter is null when no companies were passed, so these types then stop here
            // with the "choose odds" toast.
            LaunchBstModel.CompanysData selected=  companyAdapter == null ? null : companyAdapter.getSelectedCompany();
            if (selected==null){
                ToastUtil.makeText(LaunchBstLastActivity.this,"请选择公司赔率",Toast.LENGTH_LONG).show();
            return;
            }
           // After filtering in initViews, the selected company holds exactly the one odds entry
           // that was kept.
           LaunchBstModel.CompanysData.OddsListEntity odds= selected.getOddsList().get(0);
            if (odds!=null){
            StringBuffer buffer=new StringBuffer(matchInfo);
                buffer.append(",");
                buffer.append(odds.getConcedeVal());
                buffer.append(",");
            //1 ---- ↑  -1----↓
           int checkBoxState= selected.getCheckBoxState();
                // For example, with matchInfo "M", a concede value of 0.5, a checkbox state of 1,
                // a getHOdds value of 0.9 and company "C", matchData becomes "M,0.5,1,0.9,C". Any
                // other state writes "-1" and uses getAOdds instead.
                if (checkBoxState==1){
                buffer.append("1");
                }else {
                    buffer.append("-1");
                }
                buffer.append(",");
                if (checkBoxState==1){
                    buffer.append(odds.getHOdds());
                }else {
                    buffer.append(odds.getAOdds());
                }
                buffer.append(",");
                buffer.append(selected.getCompanyName());
                matchData=buffer.toString();
                LogUtil.d("aaa","matchData:"+matchData);
            }
        }

        // The company checks above run before the analysis check. With an empty analysis nothing
        // is sent, and matchData is simply dropped.
        if (LabelFormatter.isEmpty(analysisEdit.getText().toString().trim())){
            ToastUtil.makeText(LaunchBstLastActivity.this,"请输入推介分析",Toast.LENGTH_LONG).show();
        }else {
            String url=ApiUrls.publishUrl;
            AbRequestParams params=new AbRequestParams();
            params.put("memberId",""+AppState.getMemberId());
            //发起推介的类型
            params.put("type",matchType);
            params.put("nodeId",AppConfig.getNodeId());
            // The "免费" label set by requestPrice or the price popup is sent as the price "0.0".
            // Any other text is sent as shown.
            if ("免费".equals(priceView.getText().toString())){
                params.put("price","0.0");
            }else
            {
                params.put("price",""+priceView.getText().toString());
            }
            params.put("score",scoreView.getText().toString());
            params.put("analysis",analysisEdit.getText().toString().trim());
            // Assumes a user is logged in. AppState.currentUser is read directly.
            params.put("cer",AppState.currentUser.getCryptoCer());
            params.put("matchData",matchData);

            httpClient.post(url, params, new AbStringHttpResponseListener() {


                @Override
                public void onSuccess(int statusCode, String content) {
                    super.onSuccess(statusCode, content);
                    // Only status 1 counts as a successful publish. Any other parsed status shows
                    // the server's message, and unparsable content shows nothing.
                    LaunchBstModle modle=JsonParser.fromJson(content,LaunchBstModle.class);
                    if (modle!=null&&modle.getStatus()==1){
                        ToastUtil.makeText(LaunchBstLastActivity.this,"发布成功",Toast.LENGTH_LONG).show();
                        // finish() only schedules this screen to close. The rest of this callback
                        // still runs, so the broadcast is sent and the result screen still opens.
                        setResult(911);
                        finish();
                        //发送本地广播
                        Intent intent=new Intent("com.bst.cattleman");
                        LocalBroadcastManager.getInstance(LaunchBstLastActivity.this).sendBroadcast(intent);
                        
                        Intent intent1=new Intent(LaunchBstLastActivity.this,LaunchBstResultActivity.class);
                        Bundle bundle=new Bundle();
                        // The returned data entity is passed under the result screen's key. That
                        // screen closes itself if the entity is missing.
                        bundle.putSerializable(LaunchBstResultActivity.dataKey,modle.getData());
                        intent1.putExtras(bundle);
                        startActivity(intent1);
                    }else if (modle!=null){
                        ToastUtil.makeText(LaunchBstLastActivity.this,modle.getMsg(),Toast.LENGTH_LONG).show();
                    }


                }

                @Override
                public void onStart() {
                    super.onStart();
                    // Shows a progress dialog while the request runs. onFinish and onFailure both
                    // dismiss it.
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
                    ToastUtil.makeText(LaunchBstLastActivity.this,content,Toast.LENGTH_LONG).show();
                }
            });

        }
    }

    //请求获取发布推介的价格
    private void  requestPrice(){
            // Price options depend on both the member and matchType. A failed or empty response
            // leaves priceList empty and the price text unchanged.
            String url = ApiUrls.priceForTypeUrl+"?memberId="+AppState.getMemberId()+"&type="+matchType;
        LogUtil.d("aaa","获取价格"+url);
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                launchBstPriceModle modle=JsonParser.fromJson(content,launchBstPriceModle.class);
                if (modle!=null&&modle.getStatus()==1){
                   List<launchBstPriceModle.DataEntity>list = modle.getData();
                    if (list!=null&&list.size()>0){
                        priceList.clear();
                        priceList.addAll(list);
                        // The first entry becomes the default shown price, using the same
                        // number-or-"免费" rule as the popup.
                        if (priceList.get(0).getPrice()>0){
                            priceView.setText("" + priceList.get(0).getPrice());
                        priceSuffixView.setVisibility(View.VISIBLE);
                        }else {
                            priceView.setText("免费");
                            priceSuffixView.setVisibility(View.GONE);
                        }
                        
                    }
                }
            }
        });
    }

    //获取对应的积分列表
    private void  requestScore(){
        // Score options for this member and type. Only a status-1, non-empty response replaces
        // scoreList.
        String url = ApiUrls.findNiuScoreUrl+"?memberid="+AppState.getMemberId()+"&type="+matchType;
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                niuBstScoreModel modle=JsonParser.fromJson(content,niuBstScoreModel.class);
                if (modle!=null&&modle.getStatus()==1){
                    List<niuBstScoreModel.DataEntity>list=modle.getData();
                    if (list!=null&&list.size()>0){

                    scoreList.clear();
                        scoreList.addAll(list);
                    }
                }
            }
        });
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the static popup references kept in PopupUtil so they do not outlive this screen.
        if (PopupUtil.launchPopup!=null){
            PopupUtil.launchPopup=null;
        }
        if (PopupUtil.scorePopup!=null){
            PopupUtil.scorePopup=null;
        }
    }
}
