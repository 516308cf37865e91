/*
 * Lets the user publish a paid promotion for a match they have joined, with a chosen price tier, a
 * discount tier and a written analysis. onCreate reads the match entity from the intent, shows its
 * items in a list and calls setupListAdapter, which asks the server for price and discount
 * options. bindPriceList and bindDiscountList fill four fixed slots each and preselect the first
 * entry. Taps go through OnClick to selectPrice or selectDiscount, which store the chosen entry's
 * id in selectedPriceId or selectedDiscountId. submitPublish then posts those ids with the match
 * data and, on success, closes the screen and notifies other screens.
 */
package com.lansator.sportsapp.biz.ballkingpage.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ballKingOther.BallKingOtherAdapter;
import com.lansator.sportsapp.api.ClickLogApi;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.ballkingpage.other.MatchPromotionEntity;
import com.lansator.sportsapp.biz.guide.GuideActivity;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.PatchPrefs;
import com.lansator.sportsapp.core.PopupUtil;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.LaunchBstModle;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.promotion.PromotionPriceModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PublishPromotionActivity extends AbstractActivity {

    /**
     * Intent extra key under which createIntent stores the match entity and from which onCreate
     * reads it back as a Serializable.
     */
    public static final String EXTRA_MATCH_ENTITY = "MatchListEntity";
    public static final String DATA_KEY = "data";
    public static final String KEY_TYPE = "type";
    public static final String TYPE_SCORE = "score";

    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    @BindView(R.id.listview)
    ListView mlistview;
    /**
     * Built in setupListAdapter over the items list, so it shows whatever items holds at that
     * moment.
     */
    BallKingOtherAdapter adapter;
    @BindView(R.id.root_scroll)
    ScrollView root_scroll;
    @BindView(R.id.img_price1)
    ImageView img_price1;
    @BindView(R.id.img_price2)
    ImageView img_price2;
    @BindView(R.id.img_price3)
    ImageView img_price3;
    @BindView(R.id.img_price4)
    ImageView img_price4;
    @BindView(R.id.tv_price1)
    TextView tv_price1;
    @BindView(R.id.tv_price2)
    TextView tv_price2;
    @BindView(R.id.tv_price3)
    TextView tv_price3;
    @BindView(R.id.tv_price4)
    TextView tv_price4;
    @BindView(R.id.tr_name)
    TextView mTyepNameTv;
    @BindView(R.id.tv_analysis)
    EditText tv_analysis;
    @BindView(R.id.ll_pricelist)
    LinearLayout ll_pricelist;
    /**
     * Created in onCreate before setupListAdapter, which posts a scroll task to it.
     */
    Handler handler;
    /**
     * Null when the activity is started without the extra; the match fields below then stay null.
     */
    MatchPromotionEntity matchEntity;
    @BindView(R.id.image_so)
    ImageView image_so;
    @BindView(R.id.img_discount1)
    ImageView img_discount1;
    @BindView(R.id.img_discount2)
    ImageView img_discount2;
    @BindView(R.id.img_discount3)
    ImageView img_discount3;
    @BindView(R.id.img_discount4)
    ImageView img_discount4;
    @BindView(R.id.tv_discount1)
    TextView tv_discount1;
    @BindView(R.id.tv_discount2)
    TextView tv_discount2;
    @BindView(R.id.tv_discount3)
    TextView tv_discount3;
    @BindView(R.id.tv_discount4)
    TextView tv_discount4;
    @BindView(R.id.saving_help_iv)
    ImageView savingHelpIv;
    /**
     * Backing list for the adapter, filled in place so the adapter and the activity share the same
     * list instance.
     */
    List<MatchPromotionEntity.BallKingOtherItem> items = new ArrayList<>();
    /**
     * Copied from matchEntity in onCreate and sent unchanged as request parameters by
     * submitPublish.
     */
    String matchData;
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, or the bound view fields would not
        // be found.
        setContentView(R.layout.act_publishpromotion);
        ButterKnife.bind(this);
        handler = new Handler();
        hideTitleLayout();
        applyStatusBarPadding(ll_view);
        matchEntity = (MatchPromotionEntity) getIntent().getSerializableExtra(EXTRA_MATCH_ENTITY);

        // Without an entity, items stays empty and matchData, type and score stay null, so a later
        // publish sends null values.
        if (matchEntity != null) {
            if (matchEntity.getItems() != null) {
                // Clearing first keeps entries from piling up if this block runs on an already
                // filled list.
                items.clear();
                items.addAll(matchEntity.getItems());
            }
            matchData = matchEntity.getMatchData();
            // Appending an empty string turns the value into text for the request; a null object
            // becomes the text "null" instead of a null field.
            type = matchEntity.getType() + "";
            score = matchEntity.getScore() + "";

            mTyepNameTv.setText("您已经成功参与:" + matchEntity.getParticipantName());

        }
        // Reads a stored flag with false as the default, so the guide opens on first use and
        // whenever the flag has not been stored as true.
        boolean isShowGuide = (boolean) PatchPrefs.getValue(this, "PublishPromotion", false);
        if (!isShowGuide) {
            GuideActivity.start(this, 5);
        }
        // Runs last because it uses handler and items, which are set above, and it starts the
        // network load.
        setupListAdapter();
    }


    /**
     * One handler for all bound clicks, dispatching on the view id; the four discount and four
     * price rows map to slot indexes 0 to 3.
     */
    @OnClick({R.id.image_so, R.id.left_button, R.id.rl_discount1, R.id.rl_discount2, R.id.rl_discount3, R.id.rl_discount4, R.id.rl_price1, R.id.rl_price2, R.id.rl_price3, R.id.rl_price4, R.id.tv_publish, R.id.tj_rule_iv, R.id.saving_help_iv})
    public void OnClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_publish) {
            submitPublish();
            // The click is logged after the request is sent, whether or not the publish later
            // succeeds.
            ClickLogApi.reportClickPosition19(this, 9);
        } else if (i == R.id.image_so) {
            // The help popup needs the loaded price model, so taps before the load finishes, or
            // after a failed load, do nothing.
            if (priceModel == null || priceModel.getData().getDiscountInfo() == null) {
                return;
            }
            PromotionPriceModel.DataEntity.DiscountInfo discountInfo = priceModel.getData().getDiscountInfo();
            // The four discount-info values fill the placeholders of the format string in order,
            // and the result is shown as an HTML popup anchored to the tapped icon.
            String notetext = getResources().getString(R.string.promotion_help_note, discountInfo.getInfo(), discountInfo.getLevel(), discountInfo.getCommission(),discountInfo.getNext());
            PopupUtil.showHtmlPopup(this, image_so, notetext);
        } else if (i == R.id.left_button) {
            Intent intent = new Intent(this, HomeActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP makes Android close the activities above an existing
            // HomeActivity in the task, this one included, instead of stacking a new home screen
            // on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (i == R.id.rl_discount1) {
            selectDiscount(0);
        } else if (i == R.id.rl_discount2) {
            selectDiscount(1);
        } else if (i == R.id.rl_discount3) {
            selectDiscount(2);
        } else if (i == R.id.rl_discount4) {
            selectDiscount(3);
        } else if (i == R.id.rl_price1) {
            selectPrice(0);
        } else if (i == R.id.rl_price2) {
            selectPrice(1);
        } else if (i == R.id.rl_price3) {
            selectPrice(2);
        } else if (i == R.id.rl_price4) {
            selectPrice(3);
        } else if (i == R.id.tj_rule_iv) {
            Intent intent = new Intent(this, MyWebViewActivity.class);
            // The rules page is shown in the app's own web view activity, which reads the url and
            // title extras.
            intent.putExtra("url", "http://www.promo-site.example/hbt/tj_rule.html");
            intent.putExtra("title", "推介规则");
            startActivity(intent);
        } else if (i == R.id.saving_help_iv) {
            // Same guard as the help icon, since this popup also reads the discount info.
            if (priceModel == null || priceModel.getData().getDiscountInfo() == null) {
                return;
            }
            PromotionPriceModel.DataEntity.DiscountInfo discountInfo = priceModel.getData().getDiscountInfo();
            PopupUtil.showHtmlPopup(this, savingHelpIv, discountInfo.getDiscount());
        }
    }

    /**
     * Filled from matchEntity in onCreate and sent as the score parameter.
     */
    String score;

    /**
     * Posts the publish form; nothing is sent when no user is logged in, and the request carries
     * the user's crypto certificate from AppState.
     */
    private void submitPublish() {
        if (AppState.currentUser == null) return;
        String url4 = ApiUrls.publishBkUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("memberId", "" + AppState.getCurrentUserId());
        params.put("type", type);
        params.put("nodeId", AppConfig.getSiteDomain());
        // Sends the id of the selected price entry, not its displayed value. If the second slot
        // holds an entry with id 7 and is selected, price is sent as 7.
        params.put("price", "" + selectedPriceId);
        params.put("score", score);
        // Surrounding whitespace is trimmed, so an analysis made only of spaces is sent as an
        // empty string.
        params.put("analysis", tv_analysis.getText().toString().trim());
        params.put("cer", AppState.currentUser.getCryptoCer());
        params.put("matchData", matchData);
        // Stays 0 if the discount list never loaded, because the int field keeps its default.
        params.put("discountId", selectedDiscountId + "");
        Logger.info("aaaa", params.toString());
        httpClient.post(url4, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int i, String s) {
                super.onSuccess(i, s);
                LaunchBstModle launchBstModle = JsonHelper.fromJson(s, LaunchBstModle.class);
                // Only status 1 counts as success; any other status shows the server's message,
                // and an unparsable body shows nothing.
                if (launchBstModle != null && launchBstModle.getStatus() == 1) {
                    ToastUtil.makeText(PublishPromotionActivity.this, "发布成功", Toast.LENGTH_LONG).show();
                    // The result code has to be set before finish so that a caller started for
                    // result receives 911.
                    setResult(911);
                    finish();
                    // A local broadcast and an EventBus event are both sent, so listeners of
                    // either kind learn of the new promotion.
                    Intent intent = new Intent("com.bst.new.guess");
                    LocalBroadcastManager.getInstance(PublishPromotionActivity.this).sendBroadcast(intent);
                    EventBus.getDefault().post(new sendPlaySuccess());
                } else if (launchBstModle != null) {
                    ToastUtil.makeText(PublishPromotionActivity.this, launchBstModle.getMsg(), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onStart() {
                super.onStart();
                // The dialog shown when the request starts is dismissed in onFinish.
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                super.onFailure(i, s, throwable);
                dismissProgressDialog();
                // Shows the failure text handed to the listener as a long toast.
                ToastUtil.makeText(PublishPromotionActivity.this, s, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Id of the chosen discount entry; bindDiscountList sets it to the first entry's id when the
     * options load.
     */
    int selectedDiscountId;

    // 选中折扣项，无效的折扣项不可选
    private void selectDiscount(int index) {
        // The list stays null until the server response has been bound, so taps made earlier are
        // ignored.
        if (discountList == null) {
            return;
        }
        switch (index) {
            case 0:
                // An invalid slot returns before any state changes, so the previous selection and
                // its styling stay as they were.
                if (!discountList.get(0).isValid()) {
                    return;
                }
                selectedDiscountId = discountList.get(0).getId();
                // Marks the first slot as selected by showing its marker and giving it the
                // selected background.
                img_discount1.setVisibility(View.VISIBLE);
                tv_discount1.setBackgroundResource(R.drawable.shape_promotionpriceone_bg);
                img_discount2.setVisibility(View.INVISIBLE);
                // The other slots are restyled from their own validity, because a previous
                // selection may have left one of them highlighted.
                if (discountList.get(1).isValid()) {
                    tv_discount2.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                } else {
                    tv_discount2.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                }
                img_discount3.setVisibility(View.INVISIBLE);
                if (discountList.get(2).isValid()) {
                    tv_discount3.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                } else {
                    tv_discount3.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                }
                img_discount4.setVisibility(View.INVISIBLE);
                if (discountList.get(3).isValid()) {
                    tv_discount4.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                } else {
                    tv_discount4.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                }
                break;
            case 1:
                if (!discountList.get(1).isValid()) {
                    return;
                }
                img_discount1.setVisibility(View.INVISIBLE);
                // The id is stored before the slots are restyled; the visual result is the same as
                // in the other cases.
                selectedDiscountId = discountList.get(1).getId();
                if (discountList.get(0).isValid()) {
                    tv_discount1.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                } else {
                    tv_discount1.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                }
                img_discount2.setVisibility(View.VISIBLE);
                tv_discount2.setBackgroundResource(R.drawable.shape_promotionpriceone_bg);
                img_discount3.setVisibility(View.INVISIBLE);
                if (discountList.get(2).isValid()) {
                    tv_discount3.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                } else {
                    tv_discount3.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                }
                img_discount4.setVisibility(View.INVISIBLE);
                if (discountList.get(3).isValid()) {
                    tv_discount4.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                } else {
                    tv_discount4.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                }
                break;
            case 2:
                if (!discountList.get(2).isValid()) {
                    return;
                }
                img_discount1.setVisibility(View.INVISIBLE);
                selectedDiscountId = discountList.get(2).getId();
                if (discountList.get(0).isValid()) {
                    tv_discount1.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                } else {
                    tv_discount1.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                }
                img_discount2.setVisibility(View.INVISIBLE);
                if (discountList.get(1).isValid()) {
                    tv_discount2.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                } else {
                    tv_discount2.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                }
                img_discount3.setVisibility(View.VISIBLE);
                tv_discount3.setBackgroundResource(R.drawable.shape_promotionpriceone_bg);
                img_discount4.setVisibility(View.INVISIBLE);
                if (discountList.get(3).isValid()) {
                    tv_discount4.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                } else {
                    tv_discount4.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                }
                break;
            case 3:
                if (!discountList.get(3).isValid()) {
                    return;
                }
                selectedDiscountId = discountList.get(3).getId();
                img_discount1.setVisibility(View.INVISIBLE);
                if (discountList.get(0).isValid()) {
                    tv_discount1.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                } else {
                    tv_discount1.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                }
                img_discount2.setVisibility(View.INVISIBLE);
                if (discountList.get(1).isValid()) {
                    tv_discount2.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                } else {
                    tv_discount2.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                }
                img_discount3.setVisibility(View.INVISIBLE);
                if (discountList.get(2).isValid()) {
                    tv_discount3.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                } else {
                    tv_discount3.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                }
                img_discount4.setVisibility(View.VISIBLE);
                tv_discount4.setBackgroundResource(R.drawable.shape_promotionpriceone_bg);
                break;

        }
    }

    /**
     * Id of the chosen price entry, preset to the first entry's id by bindPriceList and sent as
     * the price parameter.
     */
    int selectedPriceId;

    // 选中价格项，无效的价格项不可选
    private void selectPrice(int index) {
        if (priceList == null) {
            return;
        }
        // An empty list has no entries to select, so the method returns before any index is read.
        if (priceList.size() == 0) {
            return;
        }
        switch (index) {
            case 0:
                if (!priceList.get(0).isValid()) {
                    return;
                }
                // Tapping the first slot, if valid, stores its id and highlights it while the
                // other three fall back to the normal or greyed background.
                selectedPriceId = priceList.get(0).getId();
                img_price1.setVisibility(View.VISIBLE);
                tv_price1.setBackgroundResource(R.drawable.shape_promotionpriceone_bg);
                img_price2.setVisibility(View.INVISIBLE);
                if (priceList.get(1).isValid()) {
                    tv_price2.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                } else {
                    tv_price2.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                }
                img_price3.setVisibility(View.INVISIBLE);
                if (priceList.get(2).isValid()) {
                    tv_price3.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                } else {
                    tv_price3.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                }
                img_price4.setVisibility(View.INVISIBLE);
                // The background set here is then replaced by the validity check that follows.
                tv_price4.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                if (priceList.get(3).isValid()) {
                    tv_price4.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                } else {
                    tv_price4.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                }
                break;
            case 1:
                if (!priceList.get(1).isValid()) {
                    return;
                }
                selectedPriceId = priceList.get(1).getId();
                img_price1.setVisibility(View.INVISIBLE);
                if (priceList.get(0).isValid()) {
                    tv_price1.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                } else {
                    tv_price1.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                }
                img_price2.setVisibility(View.VISIBLE);
                tv_price2.setBackgroundResource(R.drawable.shape_promotionpriceone_bg);
                img_price3.setVisibility(View.INVISIBLE);
                if (priceList.get(2).isValid()) {
                    tv_price3.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                } else {
                    tv_price3.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                }
                img_price4.setVisibility(View.INVISIBLE);
                if (priceList.get(3).isValid()) {
                    tv_price4.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                } else {
                    tv_price4.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                }
                break;
            case 2:
                if (!priceList.get(2).isValid()) {
                    return;
                }
                selectedPriceId = priceList.get(2).getId();
                img_price1.setVisibility(View.INVISIBLE);
                if (priceList.get(0).isValid()) {
                    tv_price1.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                } else {
                    tv_price1.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                }
                img_price2.setVisibility(View.INVISIBLE);
                if (priceList.get(1).isValid()) {
                    tv_price2.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                } else {
                    tv_price2.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                }
                img_price3.setVisibility(View.VISIBLE);
                tv_price3.setBackgroundResource(R.drawable.shape_promotionpriceone_bg);
                img_price4.setVisibility(View.INVISIBLE);
                if (priceList.get(3).isValid()) {
                    tv_price4.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                } else {
                    tv_price4.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                }
                break;
            case 3:
                if (!priceList.get(3).isValid()) {
                    return;
                }
                // Tapping the fourth slot stores its id, shows its marker and gives it the
                // selected background when it is valid.
                selectedPriceId = priceList.get(3).getId();
                img_price1.setVisibility(View.INVISIBLE);
                if (priceList.get(0).isValid()) {
                    tv_price1.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                } else {
                    tv_price1.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                }
                img_price2.setVisibility(View.INVISIBLE);
                if (priceList.get(1).isValid()) {
                    tv_price2.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                } else {
                    tv_price2.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                }
                img_price3.setVisibility(View.INVISIBLE);
                tv_price3.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                img_price4.setVisibility(View.VISIBLE);
                if (priceList.get(3).isValid()) {
                    tv_price4.setBackgroundResource(R.drawable.shape_promotionpriceone_bg);
                } else {
                    tv_price4.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                }
                break;

        }
    }

    /**
     * Attaches the match items to the list, then scrolls the page and starts loading the price and
     * discount options.
     */
    private void setupListAdapter() {

        adapter = new BallKingOtherAdapter(this, R.layout.item_publishpromotioncontext, items);
        mlistview.setAdapter(adapter);
        // Makes the list draw the items copied in onCreate.
        adapter.notifyDataSetChanged();
        // Posting defers the scroll until the current layout pass has run, when the list's height
        // is known and the bottom of the page can be reached.
        handler.post(new Runnable() {
            @Override
            public void run() {
                root_scroll.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });

        // The options load after the list is set up, so the slots stay unselectable until the
        // response arrives.
        loadPriceAndDiscount();
    }

    /**
     * Server response holding the price list, the discount list and the discount help info; it
     * stays null until a response parses.
     */
    PromotionPriceModel priceModel;
    /**
     * Both lists are assigned from priceModel when the response is bound; selectDiscount and
     * selectPrice check them for null before use.
     */
    List<PromotionPriceModel.DataEntity.DiscountListEntity> discountList;
    List<PromotionPriceModel.DataEntity.PriceListEntity> priceList;

    /**
     * Requests the price and discount options for the current user, with a progress dialog shown
     * until the response or failure.
     */
    private void loadPriceAndDiscount() {
        // The member id goes in the query string, and the request is also logged.
        String reqUrl = ApiUrls.priceAndDiscountUrl + "?memberid=" + AppState.getCurrentUserId();
        Logger.info("aaaa", "盈彩俱乐部》》" + reqUrl);
        showProgressDialog();
        httpClient.get(reqUrl, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int i, String s) {
                // The dialog is dismissed before parsing, so it closes even when the body cannot
                // be parsed.
                dismissProgressDialog();

                priceModel = JsonHelper.fromJson(s, PromotionPriceModel.class);
                // An unparsable body leaves both lists null, so the slots stay empty and all taps
                // on them are ignored.
                if (priceModel == null) return;
                // Prices are bound before discounts; each method reads priceModel's data and fills
                // its own list field.
                bindPriceList();
                bindDiscountList();
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                super.onFailure(i, s, throwable);

                dismissProgressDialog();
            }
        });
    }

    /**
     * Copies the discount list from the response, preselects its first entry and fills up to four
     * slots with each entry's text and background.
     */
    private void bindDiscountList() {
        discountList = priceModel.getData().getDiscountList();
        // The first entry is preselected by id even if it is marked invalid, and the list must not
        // be empty here.
        selectedDiscountId = discountList.get(0).getId();
        // The loop runs over the whole list, but only indexes 0 to 3 have a case, so entries past
        // the fourth are not shown.
        for (int i = 0; i < discountList.size(); i++) {
            PromotionPriceModel.DataEntity.DiscountListEntity entity = discountList.get(i);
            switch (i) {
                case 0:
                    tv_discount1.setText(entity.getVal());
                    // Only the first slot shows its marker, matching the preselected id; a valid
                    // first entry also gets the selected background.
                    img_discount1.setVisibility(View.VISIBLE);
                    if (entity.isValid()) {
                        tv_discount1.setBackgroundResource(R.drawable.shape_promotionpriceone_bg);
                    } else {
                        tv_discount1.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                    }
                    break;
                case 1:
                    tv_discount2.setText(entity.getVal());
                    // The remaining slots hide their marker and use the normal background when
                    // valid or the greyed one when not.
                    img_discount2.setVisibility(View.INVISIBLE);
                    if (entity.isValid()) {
                        tv_discount2.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                    } else {
                        tv_discount2.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                    }
                    break;
                case 2:
                    tv_discount3.setText(entity.getVal());
                    img_discount3.setVisibility(View.INVISIBLE);
                    if (entity.isValid()) {
                        tv_discount3.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                    } else {
                        tv_discount3.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                    }
                    break;
                case 3:
                    tv_discount4.setText(entity.getVal());
                    img_discount4.setVisibility(View.INVISIBLE);
                    if (entity.isValid()) {
                        tv_discount4.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                    } else {
                        tv_discount4.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                    }
                    break;

            }
        }
    }

    /**
     * Fills the price slots in the same way bindDiscountList fills the discount slots, and
     * preselects the first price entry.
     */
    private void bindPriceList() {

        priceList = priceModel.getData().getPriceList();
        // With this preset, publishing without tapping a price sends the first entry's id.
        selectedPriceId = priceList.get(0).getId();
        for (int i = 0; i < priceList.size(); i++) {
            PromotionPriceModel.DataEntity.PriceListEntity entity = priceList.get(i);
            switch (i) {
                case 0:
                    tv_price1.setText(entity.getVal());
                    // The first price slot starts selected, with its marker shown and the selected
                    // background when the entry is valid.
                    img_price1.setVisibility(View.VISIBLE);
                    if (entity.isValid()) {
                        tv_price1.setBackgroundResource(R.drawable.shape_promotionpriceone_bg);
                    } else {
                        tv_price1.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                    }
                    break;
                case 1:
                    tv_price2.setText(entity.getVal());
                    // The second, third and fourth price slots hide their markers and are styled
                    // from their own validity.
                    img_price2.setVisibility(View.INVISIBLE);
                    if (entity.isValid()) {
                        tv_price2.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                    } else {
                        tv_price2.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                    }
                    break;
                case 2:
                    tv_price3.setText(entity.getVal());
                    img_price3.setVisibility(View.INVISIBLE);
                    if (entity.isValid()) {
                        tv_price3.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                    } else {
                        tv_price3.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                    }
                    break;
                case 3:
                    tv_price4.setText(entity.getVal());
                    img_price4.setVisibility(View.INVISIBLE);
                    if (entity.isValid()) {
                        tv_price4.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                    } else {
                        tv_price4.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                    }
                    break;
            }
        }
    }

    /**
     * Builds the intent that opens this screen, putting the match entity under the same key that
     * onCreate reads.
     */
    public static Intent createIntent(Context context, MatchPromotionEntity entity) {
        Intent i = new Intent(context, PublishPromotionActivity.class);
        i.putExtra(EXTRA_MATCH_ENTITY, entity);
        return i;
    }
}
