/*
 * Builds and shows the app's popup windows, dialogs and pickers: top-right menus, rule and help
 * tips, dropdown lists under an anchor layout, a coin exchange dialog, a prop-gifting bottom
 * sheet, and date and time filter pickers. Most methods inflate or receive a content view, wire
 * click handlers that start activities or post events, then show a PopupWindow at a computed
 * position. Several static fields hold state across calls. tipPopup is shared by seven show
 * methods, reused while non-null and cleared on dismiss. launchPopup, scorePopup, mediaPopup and
 * integralDialog follow similar reuse patterns. Picks reach callers through listener interfaces,
 * some kept in static fields. exchangeIntegral and purchaseProp post to the server through
 * AbHttpUtil and report results by toast, EventBus or chat message.
 */
package com.lansator.sportsapp.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbDateUtil;
import com.ab.view.pickerView.OptionsPickerView;
import com.lansator.bst.biz.sign.NewSignActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ItemClickListener;
import com.lansator.sportsapp.adapter.ExpertBallAaptert;
import com.lansator.sportsapp.adapter.ExpertLivePopupAdapter;
import com.lansator.sportsapp.adapter.ExpertPopExpertNameAaptert;
import com.lansator.sportsapp.adapter.LaunchBstPriceAdapter;
import com.lansator.sportsapp.adapter.NiuBstScoreAdapter;
import com.lansator.sportsapp.adapter.PrizeOverlayAdapter;
import com.lansator.sportsapp.adapter.PropsGridViewAdapter;
import com.lansator.sportsapp.adapter.RewardQuestionAdapter;
import com.lansator.sportsapp.adapter.StringPopupAdapter;
import com.lansator.sportsapp.api.ClickLogApi;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.bst.biz.dk.uploadphoto.DkUploadPhotoActivity;
import com.lansator.sportsapp.biz.bstpage.AddAttentionActivity;
import com.lansator.sportsapp.biz.bstpage.MyMediaListActivity;
import com.lansator.sportsapp.biz.bstpage.WinboRaidersActivity;
import com.lansator.sportsapp.biz.fragment.expertpage.ExpertLiveinfoActivity;
import com.lansator.sportsapp.biz.homemenupage.consumelist.ConsumeListActivity;
import com.lansator.sportsapp.biz.homemenupage.financial.ui.FinancialReportActivity;
import com.lansator.sportsapp.biz.homemenupage.set.HintActivity;
import com.lansator.sportsapp.biz.homepage.score.leaguFileter.NewLeagueFilterActivity;
import com.lansator.sportsapp.biz.homepage.score.odds.OddsCompanySettingActivity;
import com.lansator.sportsapp.biz.live.LiveListActivity;
import com.lansator.sportsapp.biz.matchpage.AttentionTabActivity;
import com.lansator.sportsapp.biz.matchpage.LeagueFilterActivity;
import com.lansator.sportsapp.biz.userhomepage.NewUserCenterActivity;
import com.lansator.sportsapp.chat.ChatMessageSender;
import com.lansator.sportsapp.model.BstPayResult;
import com.lansator.sportsapp.model.ExpertLiveDetailItem;
import com.lansator.sportsapp.model.ExpertLiveInfoData;
import com.lansator.sportsapp.model.IntegralModel;
import com.lansator.sportsapp.model.PropData;
import com.lansator.sportsapp.model.RewardModel;
import com.lansator.sportsapp.model.evbus.LeagueFilterData;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.launchBstPriceModle;
import com.lansator.sportsapp.model.niuBstScoreModel;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.evvevel.CreateLiveActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PopupUtil {

    /**
     * Listener for showLaunchPricePopup rows; each call overwrites it, so only the latest caller
     * receives picks.
     */
    static PriceSelectListener priceCallback;
    /**
     * Listener for showExpertNamePopup, used for both the picked expert id and the dismiss notice;
     * replaced on every call.
     */
    private static PopupEventListener expertCallback;
    /**
     * Listener for showScorePopup rows; overwritten by each call like priceCallback.
     */
    static ScoreSelectListener scoreCallback;
    /**
     * Popup shared by showLiveMenu, showRulesPopup, showHomePromotionPopup,
     * showPromotionListPopup, showQuestionPopup, showProblemPopup and showHtmlPopup. A method
     * creates it only when it is null, so an existing window keeps the content view it was built
     * with. Each dismiss listener sets it back to null.
     */
    public static PopupWindow tipPopup;
    /**
     * Created by the first showLaunchPricePopup call, with that call's content and anchor width,
     * then reused; no code here sets it back to null.
     */
    public static PopupWindow launchPopup;
    /**
     * Created by the first showScorePopup call and reused afterwards, the same way as launchPopup.
     */
    public static PopupWindow scorePopup;
    /**
     * Rebuilt on every showCreateLiveMenu call and set to null after a row is clicked.
     */
    public static PopupWindow mediaPopup;
    /**
     * Coin exchange dialog. It is built once with its layout and window size, and nulled on
     * dismiss so the next call builds it again.
     */
    static Dialog integralDialog;
    /**
     * Result of the last check in the exchange amount watcher; the confirm button sends the
     * request only while this is true.
     */
    static boolean exchangeValid;

    /**
     * 显示右上角菜单弹窗
     *
     * @param context
     * @param view
     */
    @Deprecated
    public static void showLiveMenu(final Context context, View view, LinearLayout layout, final int type, final String leagueIds, final String areaIds, final int index, final int matchIndex, final int tabIndex) {
        // The caller passes the menu layout as view. A new PopupWindow is built around it only
        // when no shared popup exists.
        if (tipPopup == null) {
            tipPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A background plus focusable and outside-touchable lets a tap outside the popup or the
        // back key close it.
        tipPopup.setBackgroundDrawable(new BitmapDrawable());
        tipPopup.setFocusable(true);
        tipPopup.setOutsideTouchable(true);
        // Anchored to the top-right corner: 12dp in from the right edge, and dropped below the
        // status bar by a further 40dp. For example, at density 3 with a 72px status bar this
        // gives x = 36px and y = 72 + 120 = 192px.
        tipPopup.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, (int) ScreenUtil.dp2px(context, 12), (int) (PopupUtil.getStatusBarHeight(context) + ScreenUtil.dp2px(context,40)));
        tipPopup.update();

        // Six menu rows plus an extra first row. The view_* items are the separator lines under
        // rows three to six.
        TextView textOneInsert = (TextView) view.findViewById(R.id.tv_one_insert);
        TextView textOne = (TextView) view.findViewById(R.id.tv_one);
        TextView textTow = (TextView) view.findViewById(R.id.tv_two);
        TextView textThree = (TextView) view.findViewById(R.id.tv_three);
        TextView textFour = (TextView) view.findViewById(R.id.tv_four);
        TextView textFive = (TextView) view.findViewById(R.id.tv_five);
        TextView textSix = (TextView) view.findViewById(R.id.tv_six);
        View lineThree = view.findViewById(R.id.view_three);
        View lineFour = view.findViewById(R.id.view_four);
        View lineFive = view.findViewById(R.id.view_five);
        View lineSix = view.findViewById(R.id.view_six);

        // Clearing the shared field on dismiss makes the next show method build a new PopupWindow
        // with its own content, rather than reusing this one.
        tipPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (null != tipPopup) {
                    tipPopup = null;
                }
            }
        });
        // The extra first row, which opens the media list, is shown only to users whose live
        // author type is 1.
        if (MyApplication.getCurrentUser().getLiveAuthorType() == 1) {
            textOneInsert.setVisibility(View.VISIBLE);
        } else
            textOneInsert.setVisibility(View.GONE);

        // type 0 is the schedule menu. It shows only rows one to three: match filter, return-rate
        // filter and my follows.
        if (type == 0) {
            textFour.setVisibility(View.GONE);
            lineFour.setVisibility(View.GONE);
            textFive.setVisibility(View.GONE);
            lineFive.setVisibility(View.GONE);
            textSix.setVisibility(View.GONE);
            lineSix.setVisibility(View.GONE);
            textOne.setText("赛事筛选");
            textTow.setText("回报率筛选");
            textThree.setText("我的关注");
        } else if (type == 1) {
            // When tabIndex is above 3, rows three to five are hidden. Row three's label and click
            // target then switch to the ranking list.
            if (tabIndex > 3) {
                textThree.setVisibility(View.GONE);
                lineThree.setVisibility(View.VISIBLE);
                textFour.setVisibility(View.GONE);
                lineFour.setVisibility(View.GONE);
                textFive.setVisibility(View.GONE);
                lineFive.setVisibility(View.GONE);
                textThree.setText("榜单排行");
            } else {
                textThree.setVisibility(View.VISIBLE);
                lineThree.setVisibility(View.VISIBLE);
                textFour.setVisibility(View.VISIBLE);
                lineFour.setVisibility(View.VISIBLE);
                textFive.setVisibility(View.VISIBLE);
                lineFive.setVisibility(View.VISIBLE);
                textThree.setText("赢波攻略");
            }
            textSix.setVisibility(View.GONE);
            lineSix.setVisibility(View.GONE);
            // 只有已登录的专家才显示“我的直播”
            if (!TextUtils.equals(AppState.getCurrentUserId(), "0") && AppState.currentUser.isExpert()) {
                textOne.setVisibility(View.VISIBLE);
            } else {
                textOne.setVisibility(View.GONE);
            }
            textOne.setText("我的直播");
            textTow.setText("我的关注");
            textFour.setText("消费清单");
            textFive.setText("短信设置接收");
        } else {
            textThree.setVisibility(View.VISIBLE);
            lineThree.setVisibility(View.VISIBLE);
            textFour.setVisibility(View.VISIBLE);
            lineFour.setVisibility(View.VISIBLE);
            textFive.setVisibility(View.VISIBLE);
            lineFive.setVisibility(View.VISIBLE);
            textSix.setVisibility(View.GONE);
            lineSix.setVisibility(View.GONE);
            textOne.setText("我的直播");
            textTow.setText("我的关注");
            textThree.setText("赢波攻略");
            textFour.setText("消费清单");
            textFive.setText("短信设置接收");
        }

        // Row one does different things by type. type 0 opens the league filter for result code
        // 1003, passing matchIndex one higher than received. Other types first require a login;
        // experts then open their own live info page, and non-experts get a toast.
        textOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    Intent intent = new Intent(context, LeagueFilterActivity.class);
                    intent.putExtra("date", AbDateUtil.getCurrentDateByOffset("yyyy-MM-dd", 5, 0));
                    intent.putExtra("index", index);
                    intent.putExtra("matchindex", matchIndex + 1);
                    intent.putExtra("leagueids", leagueIds);
                    intent.putExtra("areaids", areaIds);
                    ((Activity) context).startActivityForResult(intent, 1003);
                } else if (LoginChecker.ensureLoggedIn((Activity) context)) {
                    if (AppState.currentUser.isExpert()) {
                        Intent intent = new Intent(context, ExpertLiveinfoActivity.class);
                        intent.putExtra("titie", AppState.currentUser.getNickName());
                        intent.putExtra("expertId", "" + AppState.getCurrentUserId());
                        intent.putExtra("expertType", 1);
                        context.startActivity(intent);
                    } else {
                        ToastUtil.showToast(context, "你没有直播权限", Toast.LENGTH_LONG);
                    }
                }
                // Every row handler closes the menu itself and clears the shared field, so the
                // popup is gone whether or not an activity started.
                if (null != tipPopup) {
                    tipPopup.dismiss();
                    tipPopup = null;
                }
            }

        });


        // Opens the media list with showTag 0, after a login check.
        textOneInsert.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (LoginChecker.ensureLoggedIn((Activity) context)) {
                    Intent intent = new Intent(context, MyMediaListActivity.class);
                    intent.putExtra("showTag", 0);
                    context.startActivity(intent);
                }

                if (null != tipPopup) {
                    tipPopup.dismiss();
                    tipPopup = null;
                }
            }
        });

        // For type 0, a LeagueFilterData(index, 99) is posted on EventBus before the odds company
        // settings open for result code 2. Other types open the follow page after a login check,
        // passing type as tag.
        textTow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (type == 0) {
                    LeagueFilterData filterData = new LeagueFilterData(index, 99);
                    EventBus.getDefault().post(filterData);
                    Intent intent = new Intent(context, OddsCompanySettingActivity.class);
                    ((Activity) context).startActivityForResult(intent, 2);
                } else if (LoginChecker.ensureLoggedIn((Activity) context)) {
                    Intent intent = new Intent(context, AddAttentionActivity.class);
                    intent.putExtra("tag", type);
                    context.startActivity(intent);
                }
                if (null != tipPopup) {
                    tipPopup.dismiss();
                    tipPopup = null;
                }
            }
        });
        // Every branch of row three needs a login. The tabIndex test repeats the one used for the
        // label, so the target always matches the text shown.
        textThree.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (LoginChecker.ensureLoggedIn((Activity) context)) {
                    if (type == 0) {
                        context.startActivity(new Intent(context, AttentionTabActivity.class));
                    } else if (type == 1) {
                        if (tabIndex > 3) {
                            context.startActivity(new Intent(context, LiveListActivity.class));
                        } else {
                            Intent intent = new Intent(context, WinboRaidersActivity.class);
                            context.startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(context, WinboRaidersActivity.class);
                        context.startActivity(intent);
                    }
                }

                if (null != tipPopup) {
                    tipPopup.dismiss();
                    tipPopup = null;
                }
            }
        });
        // Opens the consumption list after a login check.
        textFour.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (LoginChecker.ensureLoggedIn((Activity) context)) {
                    context.startActivity(new Intent(context, ConsumeListActivity.class));
                }

                if (null != tipPopup) {
                    tipPopup.dismiss();
                    tipPopup = null;
                }
            }
        });
        // Opens the hint settings page with current = 1, after a login check.
        textFive.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (LoginChecker.ensureLoggedIn((Activity) context)) {
                    Intent intent = new Intent(context, HintActivity.class);
                    intent.putExtra("current", 1);
                    context.startActivity(intent);
                }

                if (null != tipPopup) {
                    tipPopup.dismiss();
                    tipPopup = null;
                }
            }
        });
        textSix.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
    }

    /**
     * 显示规则弹窗
     *
     * @param context
     * @param text
     */
    public static void showRulesPopup(Context context, View view, String text) {
        // A new content view is inflated on every call, but it is only shown when tipPopup is
        // null. If a popup already exists, that window keeps its old content.
        View contentView = View.inflate(context, R.layout.rules_popup, null);
        if (tipPopup == null) {
            tipPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The rule text goes into the newly inflated view.
        TextView tv_content = (TextView) contentView.findViewById(R.id.tv_content);
        tv_content.setText(text);
        tipPopup.setBackgroundDrawable(new BitmapDrawable());
        tipPopup.setFocusable(true);
        tipPopup.setOutsideTouchable(true);
        // Placed at the same top-right spot as the menu: 12dp from the right, status bar height
        // plus 40dp from the top.
        tipPopup.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, (int) ScreenUtil.dp2px(context, 12), (int) (PopupUtil.getStatusBarHeight(context) + ScreenUtil.dp2px(context, 40)));
        tipPopup.update();
        tipPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (null != tipPopup) {
                    tipPopup = null;
                }
            }
        });
    }

    /**
     * 显示 优惠活动  赛事筛选弹窗
     *
     * @param context
     * @param view
     */
    public static void showHomePromotionPopup(final Context context, View view, final int index, ArrayList<String> msg) {
        // Menu backed by PrizeOverlayAdapter. index selects both the adapter's rows and the
        // meaning of each clicked position.
        View contentView = View.inflate(context, R.layout.homepromotion_popup, null);


        if (tipPopup == null) {
            tipPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // ColorDrawable(0) gives a fully transparent background while still allowing outside-touch
        // dismissal.
        tipPopup.setBackgroundDrawable(new ColorDrawable(0));
        tipPopup.setFocusable(true);
        tipPopup.setOutsideTouchable(true);


        tipPopup.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, (int) ScreenUtil.dp2px(context, 12), (int) (PopupUtil.getStatusBarHeight(context) + ScreenUtil.dp2px(context, 40)));
        tipPopup.update();

        tipPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (null != tipPopup) {
                    tipPopup = null;
                }
            }
        });

        ListView listview = (ListView) contentView.findViewById(R.id.pop_listview);

        // The adapter receives index as well as the labels in msg, so the same layout can show
        // different row sets.
        listview.setAdapter(new PrizeOverlayAdapter(context, R.layout.pop_item_listview, index, msg));
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {

                Logger.info("aaaa", ">>>index" + index + "i>>>" + i);


                // The popup is dismissed before the row is handled; the dismiss listener then sets
                // tipPopup to null.
                if (tipPopup != null) {
                    tipPopup.dismiss();

                }
                // Row actions by position and index. Row 0 opens the financial report (index 1) or
                // the user center (index 2). Row 1 opens the follow page with tag 1 (index 1) or
                // the sign page (index 2). Row 2 with index 2 only runs the login check. Row 3
                // with index 2 opens a rules web page, with no login required. Any other
                // combination does nothing beyond closing the popup.
                switch (i) {
                    case 0:
                        if (index == 1) {
                            Logger.info("aaaa", "Popupview>>>>>");
                            if (LoginChecker.ensureLoggedIn((Activity) context)) {
                                Intent intent = new Intent(context, FinancialReportActivity.class);

                                context.startActivity(intent);
                            }

                        } else if (index == 2) {
                            if (LoginChecker.ensureLoggedIn((Activity) context)) {
                                context.startActivity(new Intent(context, NewUserCenterActivity.class));
                            }

                        }
                        break;
                    case 1:

                        if (index == 2) {
                            if (LoginChecker.ensureLoggedIn((Activity) context)) {
                                context.startActivity(new Intent(context, NewSignActivity.class));
                            }

                        } else if (index == 1) {
                            if (LoginChecker.ensureLoggedIn((Activity) context)) {
                                Intent intent = new Intent(context, AddAttentionActivity.class);

                                intent.putExtra("tag", index);
                                context.startActivity(intent);
                            }

                        }
                        break;
                    case 2:


                        if (index == 2) {

                            // Only the login check runs here; its return value is not used.
                            LoginChecker.ensureLoggedIn((Activity) context);

                        }

                        break;
                    case 3:
                        if (index == 2) {

                            // A web page with a fixed rules address and title; this is the only
                            // row in this menu that skips the login check.
                            Intent intent = new Intent(context, MyWebViewActivity.class);
                            intent.putExtra("url", "http://www.rules.example/hbt/qwzb_rule.html");
                            intent.putExtra("title", "球王争霸规则");
                            context.startActivity(intent);


                        }
                        break;


                }

            }


        });

    }

    /**
     * 首页赛程过滤弹窗 父Listview
     *
     * @param context
     * @param view
     */
    public static void showPromotionListPopup(final Context context, View view, ArrayList<String> msg, final int index, final int matchindex, final String leagueid, final String areaid) {

        // Schedule filter menu. It uses the same layout as the promotion menu with adapter index
        // 0, and handles four rows.
        View contentView = View.inflate(context, R.layout.homepromotion_popup, null);

        if (tipPopup == null) {
            tipPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Transparent background so the list's own layout supplies the look.
        tipPopup.setBackgroundDrawable(new ColorDrawable(0));
        tipPopup.setFocusable(true);
        tipPopup.setOutsideTouchable(true);


        tipPopup.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, (int) ScreenUtil.dp2px(context, 12), (int) (PopupUtil.getStatusBarHeight(context) + ScreenUtil.dp2px(context, 40)));
        tipPopup.update();
        tipPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (null != tipPopup) {
                    tipPopup = null;
                }
            }
        });

        ListView listview = (ListView) contentView.findViewById(R.id.pop_listview);
        // Adapter index 0 is passed regardless of the index argument. The index argument is only
        // forwarded to the started screens.
        listview.setAdapter(new PrizeOverlayAdapter(context, R.layout.pop_item_listview, 0, msg));
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {

                // Dismissed first, then the row action runs; the dismiss listener clears tipPopup.
                if (tipPopup != null) {
                    tipPopup.dismiss();

                }
                // Row 0 opens the new league filter for result code 1003 with the caller's ids,
                // and needs no login. Row 1 posts LeagueFilterData(index, 99) and opens odds
                // settings without waiting for a result. Row 2 sends a local broadcast with
                // typeView 3 after a login check. Row 3 opens hint settings with contextset 1
                // after a login check.
                switch (i) {
                    case 0:
                        Intent intent = new Intent(context, NewLeagueFilterActivity.class);
                        intent.putExtra("date", AbDateUtil.getCurrentDateByOffset("yyyy-MM-dd", 5, 0));
                        intent.putExtra("index", index);
                        intent.putExtra("matchindex", matchindex);
                        intent.putExtra("leagueids", leagueid);
                        intent.putExtra("areaids", areaid);
                        ((Activity) context).startActivityForResult(intent, 1003);
                        break;
                    case 1:
                        LeagueFilterData filterData = new LeagueFilterData(index, 99);
                        EventBus.getDefault().post(filterData);
                        Intent intent1 = new Intent(context, OddsCompanySettingActivity.class);
                        ((Activity) context).startActivity(intent1);
                        break;
                    case 2:
                        if (LoginChecker.ensureLoggedIn((Activity) context)) {
                            // Only receivers registered with LocalBroadcastManager for this action
                            // string in this process get the request.
                            Intent intent2 = new Intent("com.lansator.ScoreBroadcast");
                            intent2.putExtra("typeView", 3);
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent2);
                        }
                        break;
                    case 3:
                        if (LoginChecker.ensureLoggedIn((Activity) context)) {
                            Intent intent3 = new Intent(context, HintActivity.class);
                            intent3.putExtra("contextset", 1);
                            context.startActivity(intent3);
                        }
                        break;
                }
            }
        });
    }

    /**
     * 积分弹窗
     *
     * @param context
     * @param utils
     */
    public static void showIntegralExchangeDialog(final Context context, final AbHttpUtil utils) {
        // First call builds the dialog: custom style and layout, no decor padding, full screen
        // width, height fitted to content. Later calls with a live dialog only show it again.
        if (integralDialog == null) {
            integralDialog = new Dialog(context, R.style.AlertDialogStyle);
            integralDialog.setContentView(R.layout.dialog_integral_tips);
            Window window = integralDialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.FILL_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            integralDialog.show();
        } else {
            integralDialog.show();
        }
        // Nulling on dismiss means the next call builds a fresh dialog with fresh text and
        // listeners. Without this, a new watcher would be added to the same field on every call.
        integralDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (null != integralDialog) {
                    integralDialog = null;
                }
            }
        });
        TextView tvIntegral = (TextView) integralDialog.findViewById(R.id.tv_integral);
        TextView tvResults = (TextView) integralDialog.findViewById(R.id.tv_results);
        // The current balance comes from the user's overage string. The same string is parsed
        // later as the upper limit for an exchange.
        tvIntegral.setText(AppState.currentUser.getOverage());
        final EditText et_view = (EditText) integralDialog.findViewById(R.id.et_view);

        et_view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Checks the amount after each edit. An emptied field returns at once, leaving
            // exchangeValid and the result text as they were. With a balance of "50": "0" shows a
            // toast and sets false; "20" sets true and shows "20W 金币"; "60" sets false with a
            // not-enough-coins toast.
            @Override
            public void afterTextChanged(Editable s) {

                Logger.info("aaaaa", s.toString());
                if ("".equals(s.toString())) return;
                Double c = Double.parseDouble(s.toString());

                if (c == 0) {
                    ToastUtil.showToast(context, "0V币不可兑换");
                    exchangeValid = false;
                } else if (c <= Double.parseDouble(AppState.currentUser.getOverage()) && c > 0) {
                    exchangeValid = true;
                    tvResults.setText(s.toString() + "W 金币");
                } else {
                    exchangeValid = false;
                    ToastUtil.showToast(context, "您的V币不足");
                }
            }
        });


        integralDialog.findViewById(R.id.tv_buy_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (integralDialog != null) {
                    integralDialog.dismiss();
                }
            }
        });
        integralDialog.findViewById(R.id.tv_buy_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The raw field text is sent as the amount, only when the last check passed.
                // Otherwise the not-enough-coins toast repeats.
                if (exchangeValid) {
                    exchangeIntegral(et_view.getText().toString(), utils, context);
                } else {
                    ToastUtil.showToast(context, "您的V币不足");
                }

            }
        });
    }


    /**
     * Shows reward values in a horizontal RecyclerView above the anchor. The chosen position goes
     * straight to the listener passed in; it is not stored in priceCallback.
     */
    public static void showQuestionPopup(final Context context, View view, ArrayList<RewardModel.DataEntity.ValuesEntity> list, final PriceSelectListener listener) {

        View contentView = View.inflate(context, R.layout.popu_question, null);
        RecyclerView rlv = (RecyclerView) contentView.findViewById(R.id.pop_recyclerview);
        rlv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        final RewardQuestionAdapter adapter = new RewardQuestionAdapter(context, R.layout.item_showquestion, list);

        // The close button dismisses and clears the shared popup without calling the listener.
        contentView.findViewById(R.id.question_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tipPopup != null) {
                    tipPopup.dismiss();
                    tipPopup = null;
                }
            }
        });


        // Order on click: the listener gets the position, then the adapter marks that row
        // selected, then the popup closes.
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object item, int position) {
                listener.onItemSelected(position);
                adapter.setSelectedPosition(position);
                if (tipPopup != null) {
                    tipPopup.dismiss();
                    tipPopup = null;
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
                return false;
            }
        });
        rlv.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Reuses an existing shared popup; in that case the freshly built RecyclerView is not the
        // one shown.
        if (tipPopup == null) {
            tipPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        /**计算view的宽高*/
        contentView.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int popHeight = contentView.getMeasuredHeight();
        int popWidth = contentView.getMeasuredWidth();
        /**获取需要显示view的坐标数组*/
        int[] location = new int[2];
        // Anchor position in window coordinates, used as the reference for the popup's bottom
        // edge.
        view.getLocationInWindow(location);

        tipPopup.setBackgroundDrawable(new BitmapDrawable());
        tipPopup.setFocusable(true);
        tipPopup.setOutsideTouchable(true);

        Logger.info("aaaa", location[0]);
        Logger.info("aaaa", popWidth);
        // With gravity 0, x and y are window coordinates. The popup sits 32px from the left, with
        // its bottom at the anchor's top. For example, an anchor top of 1500px and a popup height
        // of 300px give y = 1200px.
        tipPopup.showAtLocation(view, 0, 32, location[1] - popHeight);
        tipPopup.update();

        tipPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (null != tipPopup) {
                    tipPopup = null;
                }
            }
        });

    }

    /**
     * 积分兑换
     *
     * @param et_view
     * @param util
     * @param context
     */
    private static void exchangeIntegral(final String et_view, final AbHttpUtil util, final Context context) {
        // Sends member id, coin amount and the user's crypto certificate to the exchange endpoint.
        String url = ApiUrls.exchangeScoreUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("memberId", "" + AppState.getCurrentUserId());
        params.put("vb", et_view);
        params.put("cer", AppState.currentUser.getCryptoCer());

        util.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Logger.info("aaaa", "兑换返回数据》》" + content);
                // A body that does not parse returns silently: no toast, no event, and the dialog
                // stays open.
                IntegralModel integral = JsonHelper.fromJson(content, IntegralModel.class);
                if (integral == null) return;
                // Success needs both status 1 and code 0. Only then is the dialog closed;
                // otherwise the server's error message is toasted.
                if (integral.getStatus() == 1 && integral.getCode() == 0) {
                    if (integralDialog != null) {
                        integralDialog.dismiss();
                    }
                    ToastUtil.showToast(context, "兑换成功", Toast.LENGTH_LONG).show();
                } else {
                    ToastUtil.showToast(context, integral.getErrMsg(), Toast.LENGTH_LONG).show();
                }
                Logger.info("aaaaa", "金币提交》》" + content);

                // sendPlaySuccess is posted after every parsed response, successful or not, so
                // subscribers can refresh.
                EventBus.getDefault().post(new sendPlaySuccess());
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                // A transport failure only shows a toast and leaves the dialog open for another
                // try.
                ToastUtil.showToast(context, "兑换失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 显示 疑问弹窗
     *
     * @param context
     * @param view
     */
    public static void showProblemPopup(final Context context, View view) {
        // Small question tip. It shares the tipPopup reuse rule with the other tip methods.
        View contentView = View.inflate(context, R.layout.popu_problem, null);

        if (tipPopup == null) {
            tipPopup = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        // Transparent background so only the layout's own bubble is visible.
        tipPopup.setBackgroundDrawable(new ColorDrawable(0));

        /**计算view的宽高*/
        contentView.measure(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // The measured height lets the popup be lifted so its bottom meets the anchor's top.
        int popHeight = contentView.getMeasuredHeight();

        /**获取需要显示view的坐标数组*/
        int[] location = new int[2];
        view.getLocationInWindow(location);
        tipPopup.setFocusable(true);
        tipPopup.setOutsideTouchable(true);
        // x is shifted left by half the anchor's width. For example, an anchor at x = 400px and
        // 100px wide gives x = 350px; y is the anchor top minus the popup height.
        tipPopup.showAtLocation(view, 0, location[0] - view.getWidth() / 2, location[1] - popHeight);
        tipPopup.update();
        tipPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (null != tipPopup) {
                    tipPopup = null;
                }
            }
        });
    }

    public static void showHtmlPopup(final Context context, View view, String html) {
        // Same layout and placement as showProblemPopup, with its text replaced by rendered HTML.
        View contentView = View.inflate(context, R.layout.popu_problem, null);

        if (tipPopup == null) {
            tipPopup = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        // A null or empty html keeps the layout's default text rather than clearing it.
        if (!TextUtils.isEmpty(html)) {
            TextView textView = (TextView) contentView.findViewById(R.id.text);
            textView.setText(Html.fromHtml(html));
        }

        tipPopup.setBackgroundDrawable(new ColorDrawable(0));

        /**计算view的宽高*/
        contentView.measure(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        int popHeight = contentView.getMeasuredHeight();

        /**获取需要显示view的坐标数组*/
        int[] location = new int[2];
        view.getLocationInWindow(location);
        tipPopup.setFocusable(true);
        tipPopup.setOutsideTouchable(true);
        tipPopup.showAtLocation(view, 0, location[0] - view.getWidth() / 2, location[1] - popHeight);
        tipPopup.update();
        tipPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (null != tipPopup) {
                    tipPopup = null;
                }
            }
        });
    }

    /**
     * @return 通知栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // Reads the platform's status_bar_height dimension. getIdentifier returns 0 when the
        // resource is absent, so the result then stays 0 and placements simply lose that offset.
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Price dropdown under scoreLayout. The listener is stored statically before any view is
     * built, so the click handler uses whichever listener was set last.
     */
    public static void showLaunchPricePopup(Activity context, List<launchBstPriceModle.DataEntity> dataList, LinearLayout scoreLayout, PriceSelectListener listener) {

        priceCallback = listener;

        View viewCity = context.getLayoutInflater().inflate(R.layout.activity_launch_bst_pop_item, null);
        ListView listView = (ListView) viewCity.findViewById(R.id.listview);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The position is delivered before dismiss; launchPopup itself is kept for later
                // calls.
                priceCallback.onItemSelected(position);
                if (launchPopup != null) {
                    launchPopup.dismiss();
                }
            }
        });
        LaunchBstPriceAdapter adapter = new LaunchBstPriceAdapter(context, dataList);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        if (launchPopup == null) {
            // Width follows the anchor's width at the moment of first creation; a later call with
            // a wider anchor keeps the old width.
            launchPopup = new PopupWindow(viewCity, scoreLayout.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        launchPopup.setBackgroundDrawable(new BitmapDrawable());
        launchPopup.setFocusable(true);
        launchPopup.setOutsideTouchable(true);
        // Shown directly below the anchor's bottom-left corner.
        launchPopup.showAsDropDown(scoreLayout);
        launchPopup.update();
    }

    /**
     * Score dropdown. It has the same structure and reuse rules as the price dropdown, but uses
     * NiuBstScoreAdapter and scoreCallback.
     */
    public static void showScorePopup(Activity context, List<niuBstScoreModel.DataEntity> dataList, LinearLayout scoreLayout, ScoreSelectListener listener) {

        scoreCallback = listener;
        View viewCity = context.getLayoutInflater().inflate(R.layout.activity_launch_bst_pop_item, null);
        ListView listView = (ListView) viewCity.findViewById(R.id.listview);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Forwards the row position to the last stored score listener, then hides the
                // reused popup.
                scoreCallback.onItemSelected(position);
                if (scorePopup != null) {
                    scorePopup.dismiss();
                }
            }
        });
        NiuBstScoreAdapter adapter = new NiuBstScoreAdapter(context, dataList);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        if (scorePopup == null) {
            scorePopup = new PopupWindow(viewCity, scoreLayout.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        scorePopup.setBackgroundDrawable(new BitmapDrawable());
        scorePopup.setFocusable(true);
        scorePopup.setOutsideTouchable(true);
        scorePopup.showAsDropDown(scoreLayout);
        scorePopup.update();
    }


    /**
     * Gets the clicked row position from showLaunchPricePopup, or from showQuestionPopup.
     */
    public interface PriceSelectListener {

        void onItemSelected(int pos);
    }

    /**
     * Gets the clicked row position from showScorePopup.
     */
    public interface ScoreSelectListener {

        void onItemSelected(int pos);
    }

    /**
     * Receives the clicked row position of a list shown by showListPopup.
     */
    public interface OnItemSelectedListener {

        /**
         * In showListPopup this is called after dismiss has been requested, so the popup is
         * already closing when the position arrives.
         */
        void onItemSelected(int pos);

        /** The list popup has closed, after a pick or not. */
        void onDismiss();
    }

    /**
     * 文字列表下拉框，宽度同 anchor，点中的行交给 listener 后关闭。
     */
    public static void showListPopup(Activity context, ArrayList<String> items, LinearLayout anchor, final OnItemSelectedListener listener) {
        // Builds a new PopupWindow on every call and keeps no static state, so overlapping calls
        // do not affect one another.
        View contentView = View.inflate(context, R.layout.homepromotion_popup, null);
        // Width matches the anchor's current width; height wraps the list.
        final PopupWindow popup = new PopupWindow(contentView, anchor.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        ListView listView = (ListView) contentView.findViewById(R.id.pop_listview);
        listView.setAdapter(new PrizeOverlayAdapter(context, R.layout.pop_item_listview, 0, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Closing first and then reporting the position means any follow-up UI the
                // listener opens is not covered by this list.
                popup.dismiss();
                listener.onItemSelected(position);
            }
        });
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        // Fires on every close: after a pick, an outside tap or back, so callers can reset an open
        // indicator in one place.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                listener.onDismiss();
            }
        });
        popup.showAsDropDown(anchor);
    }

    /**
     * index 1 shows a one-column picker of time ranges with no date. Any other index adds a date
     * column; index 0 lists upcoming days and other values list past days.
     */
    public static void showTimeFilterPicker(Context context, final int type, final int index, OnMatchSelectedListener listener) {
        if (index == 1) {
            // A single column of six entries. The listener receives null as the date and the
            // picked label as the time.
            final OptionsPickerView picker = new OptionsPickerView<String>(context);
            final ArrayList<String> time = new ArrayList<>();
            time.add("全部");
            time.add("14:00-18:00");
            time.add("18:00-22:00");
            time.add("22:00-02:00");
            time.add("02:00-06:00");
            time.add("06:00-10:00");

            picker.setCancelable(true);
            picker.setPicker(time);
            picker.setCyclic(false);
            picker.setTitle("时间筛选");
            // Starts on the first entry, the "全部" option.
            picker.setSelectOptions(0);
            picker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

                public void onOptionsSelect(int options1, int option2, int options3) {

                    // options1 indexes the time list directly; option2 and options3 are unused in
                    // this single-column picker.
                    String times = time.get(options1);
                    if (listener != null) {
                        listener.onTimeSelected(index, null, times);
                    }
                }
            });
            picker.show();
        } else {
            final OptionsPickerView picker = new OptionsPickerView<String>(context);
            ArrayList<String> date = new ArrayList<>();
            // One day is 86,400,000ms, so the largest step, 14 days, is 1,209,600,000ms. That is
            // still below the int limit of 2,147,483,647, so the multiplication does not overflow
            // before it is added to the long.
            long curTime = System.currentTimeMillis();
            if (index == 0 || index == 1) {
                // Forward list: the 14 days from tomorrow onward, in order.
                for (int i = 1; i < 15; i++) {
                    String s = AbDateUtil.getStringByFormat(curTime + i * (1000 * 60 * 60 * 24), "yy-MM-dd");
                    date.add(s);
                }
            } else {
                // Backward list: the 14 days before today, oldest first, followed by today as
                // entry 14.
                for (int i = 14; i >= 1; i--) {
                    String s = AbDateUtil.getStringByFormat(curTime - i * (1000 * 60 * 60 * 24), "yy-MM-dd");
                    date.add(s);
                }
                date.add(AbDateUtil.getStringByFormat(curTime, "yy-MM-dd"));
            }
            // Seven ranges, with "10:00-14:00" added at position 1 compared with the single-column
            // list.
            final ArrayList<String> time = new ArrayList<>();
            time.add("全部");
            time.add("10:00-14:00");
            time.add("14:00-18:00");
            time.add("18:00-22:00");
            time.add("22:00-02:00");
            time.add("02:00-06:00");
            time.add("06:00-10:00");

            // The same time list is added six times, so every entry refers to one shared list.
            final ArrayList<ArrayList<String>> options = new ArrayList<>();
            options.add(time);
            options.add(time);
            options.add(time);
            options.add(time);
            options.add(time);
            options.add(time);

            picker.setCancelable(true);
            picker.setPicker(date, options, false);
            picker.setCyclic(false, false, false);
            picker.setTitle("时间筛选");
            if (index == 0 || index == 1) {
                // The forward list opens on tomorrow and the backward list on today (entry 14).
                // Both open on time entry 3, "18:00-22:00".
                picker.setSelectOptions(0, 3, 0);
            } else {
                picker.setSelectOptions(14, 3, 0);
            }

            picker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

                public void onOptionsSelect(int options1, int option2, int options3) {

                    // The time is read from entry 0 of options. Since all entries are the same
                    // list, the date chosen does not change the result.
                    String times = options.get(0).get(option2);
                    // Dates are stored as "yy-MM-dd", and prefixing "20" turns them into a
                    // four-digit-year "yyyy-MM-dd" string for the listener.
                    String dates = "20" + date.get(options1);
                    Logger.info("aaa", times + ".." + dates);
                    if (listener != null) {
                        listener.onTimeSelected(index, dates, times);
                    }
                }
            });
            picker.show();
        }
    }

    /**
     * Gets the index passed to showTimeFilterPicker, the picked date (null for the one-column
     * picker) and the picked time label.
     */
    public interface OnMatchSelectedListener {
        void onTimeSelected(int index, String date, String time);
    }

    public static void showCreateLiveMenu(final Context context, View view, View liveView) {
        // Unlike tipPopup, a new window is built on every call around the caller's view, replacing
        // whatever mediaPopup held.
        mediaPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mediaPopup.setBackgroundDrawable(new BitmapDrawable());
        mediaPopup.setFocusable(true);
        mediaPopup.setOutsideTouchable(true);
        // Bottom-centered over liveView and raised by the status bar height plus 90 raw pixels.
        // This offset is not converted from dp.
        mediaPopup.showAtLocation(liveView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, PopupUtil.getStatusBarHeight(context) + 90);
        mediaPopup.update();
        TextView liveTv = (TextView) view.findViewById(R.id.tv_camera);
        // The camera row starts live creation with mediaKey 1 and reports click position 4. The
        // user's live author type is passed as the isExpert extra.
        liveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View liveView) {
                if (LoginChecker.ensureLoggedIn((Activity) context)) {
                    Intent intent = new Intent(context, CreateLiveActivity.class);
                    intent.putExtra("isExpert", MyApplication.getCurrentUser().getLiveAuthorType());
                    intent.putExtra("mediaKey", 1);
                    context.startActivity(intent);
                    ClickLogApi.reportClickPosition3(context, 4);
                }
                if (mediaPopup != null) {
                    mediaPopup.dismiss();
                    mediaPopup = null;
                }

            }
        });

        // The photo row and its separator are hidden, yet the row still has a handler that opens
        // the photo upload page.
        TextView photo = (TextView) view.findViewById(R.id.tv_Photo);
        photo.setVisibility(View.GONE);
        view.findViewById(R.id.view_photo_line).setVisibility(View.GONE);
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LoginChecker.ensureLoggedIn((Activity) context)) {
                    Intent intent = new Intent(context, DkUploadPhotoActivity.class);
                    intent.putExtra("isExpert", MyApplication.getCurrentUser().getLiveAuthorType());
                    context.startActivity(intent);
                }
                if (mediaPopup != null) {
                    mediaPopup.dismiss();
                    mediaPopup = null;
                }
            }
        });

        // The audio row starts live creation with mediaKey 2 and reports click position 5 after a
        // login check.
        TextView andio = (TextView) view.findViewById(R.id.tv_andio);
        andio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LoginChecker.ensureLoggedIn((Activity) context)) {
                    Intent intent = new Intent(context, CreateLiveActivity.class);
                    intent.putExtra("isExpert", MyApplication.getCurrentUser().getLiveAuthorType());
                    intent.putExtra("mediaKey", 2);
                    context.startActivity(intent);
                    ClickLogApi.reportClickPosition3(context, 5);
                }
                if (mediaPopup != null) {
                    mediaPopup.dismiss();
                    mediaPopup = null;
                }
                if (mediaPopup != null) {
                    mediaPopup.dismiss();
                    mediaPopup = null;
                }
            }
        });
    }

    /**
     * 道具使用弹窗
     *
     * @param activity
     * @param list
     */
    public static void showUsePropsPopup(final Activity activity, List<PropData> list, final String memberId, final String mediaId, final String title) {
        // Full-width bottom sheet for picking a prop and gifting it. The view holder binds the
        // grid, balance label, recharge row and send button.
        View view = View.inflate(activity, R.layout.popwindow_use_props, null);
        final ViewHolder holder = new ViewHolder(view);

        final PropsGridViewAdapter propsAdapter = new PropsGridViewAdapter(activity, list);
        holder.gridViewUseProps.setAdapter(propsAdapter);

        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // Anchored to the activity's content view and pinned to the bottom with the action sheet
        // animation.
        popupWindow.showAtLocation((View) activity.getWindow().getDecorView().findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // The balance label shows AccountManager.getAccountId(). The send check parses this same
        // value as a number.
        holder.tvMemberMoney.setText(AccountManager.getAccountId());

        //去充值点击事件
        holder.liGoRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginChecker.ensureLoggedIn(activity)) {
                    // buildWebServiceParamsById returns a list with the title at position 0 and
                    // the URL at position 1. These open the pay web page.
                    List<String> params = LoginChecker.buildWebServiceParamsById("0");
                    Intent intent = new Intent(activity, PayWebViewActivity.class);
                    intent.putExtra("title", params.get(0));
                    intent.putExtra("url", params.get(1));
                    activity.startActivity(intent);
                }
            }
        });

        //赠送道具点击事件
        holder.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares the balance with the selected prop's price before any request. For
                // example, a balance of 30 with a price of 50 shows the recharge toast and sends
                // nothing.
                PropData propData = propsAdapter.getSelectedProp();
                double price = Double.valueOf(AccountManager.getAccountId());
                if (price < Double.valueOf(propData.getPrice())) {
                    ToastUtil.showToast(activity, "当前账号余额不足,请去充值!", Toast.LENGTH_SHORT);
                    return;
                }
                String imagePath = propData.getImg();
                String priceStr = String.valueOf(propData.getPrice());
                // The prop id and price are turned into strings, and the sheet and balance label
                // are passed on. purchaseProp can then close the sheet and refresh the label.
                purchaseProp(activity, memberId, mediaId, propData.getId() + "", propData.getDesc(), title, holder.tvMemberMoney, imagePath, popupWindow, priceStr);
            }
        });
    }

    /**
     * ButterKnife binds the four views of the prop sheet by id when the holder is built.
     */
    static class ViewHolder {
        @BindView(R.id.gridView_use_props)
        GridView gridViewUseProps;
        @BindView(R.id.tv_member_money)
        TextView tvMemberMoney;
        @BindView(R.id.li_go_recharge)
        LinearLayout liGoRecharge;
        @BindView(R.id.btn_send)
        Button btnSend;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Loading indicator for prop purchases. It is created on the first request and kept for later
     * ones.
     */
    private static LoadingDialog loadingDialog;

    /**
     * 赠送道具
     *
     * @param context
     */
    private static void purchaseProp(final Context context, String expertId, String mediaId, String propId, final String propName, final String title, final TextView tvMoney, final String imagePath, final PopupWindow popupWindow, final String price) {
        // Buys a live prop: buyType 2 and app 1, with expert, member, media and prop ids, the
        // certificate, the app version code and the device id.
        String url = ApiUrls.buyLiveUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("expertId", expertId);
        params.put("memberid", "" + AppState.getCurrentUserId());
        params.put("buyType", "2");
        params.put("app", "1");
        params.put("mediaId", mediaId);
        params.put("propId", propId);
        params.put("cer", AppState.currentUser.getCryptoCer());
        params.put("version", String.valueOf(MyApplication.getInstance().getVersionCode(context)));
        params.put("Serial", LoginChecker.getDeviceId(context));

        AbHttpUtil util = new AbHttpUtil<>(context);
        util.post(url, params, new AbStringHttpResponseListener() {

            @Override
            public void onStart() {
                // The loading indicator shows when the request starts.
                if (null == loadingDialog) {
                    loadingDialog = new LoadingDialog(context);
                }
                loadingDialog.showLoading();
            }

            @Override
            public void onFinish() {
                // onFinish hides the loading indicator and closes the prop sheet, whether the
                // purchase succeeded or failed.
                if (null != loadingDialog) {
                    loadingDialog.dismissLoading();
                }
                if (null != popupWindow) {
                    popupWindow.dismiss();
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                BstPayResult bstPayResult = JsonHelper.fromJson(content, BstPayResult.class);
                // An unparsable body counts as a failed purchase and shows a toast.
                if (bstPayResult == null) {
                    ToastUtil.showToast(context, "购买道具失败!", Toast.LENGTH_SHORT);
                    return;
                }
                // On status 1 the account is refreshed, and the sheet's balance label is updated
                // once that succeeds. A chat message announcing the prop is sent without waiting
                // for the refresh.
                if (bstPayResult.getStatus() == 1) {
                    AccountManager.getInstance().refreshAccount(context, new AccountManager.AccountCallback() {
                        @Override
                        public void onFailure() {
                            Logger.info("12588000", "刷新账号失败");
                        }

                        @Override
                        public void onSuccess() {
                            Logger.info("12588000", "刷新账号成功");
                            tvMoney.setText(AccountManager.getAccountId());
                        }
                    });

                    ChatMessageSender.getInstance().sendMessage(context, propName, title, true, AppState.typeCodeB, imagePath, price, "");

                } else {
                    // Status -4 shows the server message and opens the recharge page with the same
                    // parameters as the recharge row. Every other status only toasts the server
                    // message.
                    if (bstPayResult.getStatus() == -4) {
                        ToastUtil.showToast(context, bstPayResult.getMsg(), Toast.LENGTH_SHORT);
                        List<String> params = LoginChecker.buildWebServiceParamsById("0");
                        Intent intent = new Intent(context, PayWebViewActivity.class);
                        intent.putExtra("title", params.get(0));
                        intent.putExtra("url", params.get(1));
                        context.startActivity(intent);
                    } else if (bstPayResult.getStatus() == 0) {
                        ToastUtil.showToast(context, bstPayResult.getMsg(), Toast.LENGTH_SHORT);
                    } else if (bstPayResult.getStatus() == -1 || bstPayResult.getStatus() == -2 || bstPayResult.getStatus() == -3) {
                        ToastUtil.showToast(context, bstPayResult.getMsg(), Toast.LENGTH_SHORT);
                    } else {
                        ToastUtil.showToast(context, bstPayResult.getMsg(), Toast.LENGTH_SHORT);
                    }
                }
            }
        });
    }

    /**
     * 显示主播弹窗并返回弹窗adapter
     *
     * @param activity
     * @param dataList
     * @param scoreLayout
     * @param listener
     * @return
     */
    public static ExpertPopExpertNameAaptert showExpertNamePopup(Activity activity, List<ExpertLiveInfoData> dataList, View scoreLayout, PopupEventListener listener, ExpertBallAaptert adapter, int curPosition) {

        // Expert grid popup under the anchor. The adapter is returned so the caller can update
        // selection or data while the popup is open.
        expertCallback = listener;

        View viewCity = activity.getLayoutInflater().inflate(R.layout.pop_exptername_bg, null);
        LinearLayout ruleLayout = (LinearLayout) viewCity.findViewById(R.id.li_root);
        RecyclerView recyclerView = (RecyclerView) viewCity.findViewById(R.id.re_recycler);
        // Four experts per row.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));

        final ExpertPopExpertNameAaptert adapters = new ExpertPopExpertNameAaptert(activity, dataList);
        // curPosition is handed to setSelectedExpertId to mark the current expert.
        adapters.setSelectedExpertId(curPosition);
        recyclerView.setAdapter(adapters);

        // A local popup, separate from the static scorePopup. It takes the anchor's width and
        // fills the remaining height.
        final PopupWindow scorePopup = new PopupWindow(viewCity, scoreLayout.getWidth(), LinearLayout.LayoutParams.MATCH_PARENT);
        scorePopup.setBackgroundDrawable(new BitmapDrawable());

        scorePopup.setFocusable(true);
        scorePopup.setOutsideTouchable(true);
        scorePopup.showAsDropDown(scoreLayout);
        scorePopup.update();
        // On a pick: close the popup, reset the other adapter's selection to 0 and refresh it,
        // then send the expert id to the stored callback; anchorId is not forwarded.
        adapters.setOnExpertSelectedListener(new ExpertPopExpertNameAaptert.OnExpertSelectedListener() {
            @Override
            public void onExpertSelected(int id, int anchorId) {
                if (scorePopup != null) {
                    scorePopup.dismiss();
                }
                if(adapter!= null){
                    adapter.setSelectedId(0);
                    adapter.notifyDataSetChanged();
                }
                if (expertCallback != null) {
                    expertCallback.onItemSelected(id);
                }

            }
        });
        // The root layout fills the space around the grid, so a tap there closes the popup like an
        // outside tap.
        ruleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scorePopup != null) {
                    scorePopup.dismiss();
                }
            }
        });

        // onDismissed runs on every close, including right after a pick, so callers see both
        // events for one pick.
        scorePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (expertCallback != null) {
                    expertCallback.onDismissed();
                }
            }
        });
        return adapters;
    }

    /**
     * Dropdown of recent publish items. The anchor's left arrow points up while it is open and
     * returns to down on dismiss.
     */
    public static void showLatestPublishPopup(Activity activity, ArrayList<ExpertLiveDetailItem> dataList, View scoreLayout, PopupEventListener listener) {

        View viewCity = activity.getLayoutInflater().inflate(R.layout.pop_latest_publish, null);
        LinearLayout ruleLayout = (LinearLayout) viewCity.findViewById(R.id.li_root);
        ListView listView = (ListView) ruleLayout.findViewById(R.id.lv_latest);
        final ImageView imageView = (ImageView) scoreLayout.findViewById(R.id.image_leftview);
        imageView.setImageResource(R.drawable.arrows_up);
        ExpertLivePopupAdapter adapter = new ExpertLivePopupAdapter(activity, R.layout.poplatestublish_item, dataList);
        listView.setAdapter(adapter);

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height fitted to the list.
        final PopupWindow scorePopup = new PopupWindow(viewCity, -1, -2);
        scorePopup.setBackgroundDrawable(new BitmapDrawable());
        scorePopup.setFocusable(true);

        // Set before showing, so any close path restores the arrow and notifies the listener.
        scorePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imageView.setImageResource(R.drawable.arrows_down);
                if (listener != null) {
                    listener.onDismissed();
                }
            }
        });
        scorePopup.setOutsideTouchable(true);
        scorePopup.showAsDropDown(scoreLayout);
        scorePopup.update();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is reported before dismiss, so onItemSelected reaches the listener
                // ahead of onDismissed.
                if (listener != null) {
                    listener.onItemSelected(position);
                }
                if (scorePopup != null) {
                    scorePopup.dismiss();
                }
            }
        });
    }

    /**
     * Same dropdown as showLatestPublishPopup, but for plain strings, and it flips the anchor's
     * right arrow instead of the left.
     */
    public static void showAgainstPublishPopup(Activity activity, List<String> dataList, View scoreLayout, PopupEventListener listener) {

        View viewCity = activity.getLayoutInflater().inflate(R.layout.pop_latest_publish, null);
        LinearLayout ruleLayout = (LinearLayout) viewCity.findViewById(R.id.li_root);
        ListView listView = (ListView) ruleLayout.findViewById(R.id.lv_latest);
        final ImageView imageView = (ImageView) scoreLayout.findViewById(R.id.image_rightview);
        imageView.setImageResource(R.drawable.arrows_up);
        StringPopupAdapter adapter = new StringPopupAdapter(activity, R.layout.poplatestublish_against_item, dataList);
        listView.setAdapter(adapter);

        final PopupWindow scorePopup = new PopupWindow(viewCity, -1, -2);
        scorePopup.setBackgroundDrawable(new BitmapDrawable());
        scorePopup.setFocusable(true);

        scorePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imageView.setImageResource(R.drawable.arrows_down);
                if (listener != null) {
                    listener.onDismissed();
                }
            }
        });
        scorePopup.setOutsideTouchable(true);
        scorePopup.showAsDropDown(scoreLayout);
        scorePopup.update();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onItemSelected(position);
                }
                if (scorePopup != null) {
                    scorePopup.dismiss();
                }
            }
        });
    }

    /**
     * onItemSelected gets a row position from the publish dropdowns and an expert id from
     * showExpertNamePopup. onDismissed fires on every close of those popups.
     */
    public interface PopupEventListener {

        void onItemSelected(int pos);

        void onDismissed();
    }

}
