/*
 * Lists match plan entries (date, code, teams, league, content and price) in a RecyclerView and
 * runs a purchase flow when an entry that has not been bought is tapped. purchase posts member,
 * product and device details to a confirm endpoint, and the returned state picks the outcome.
 * State 405 either asks for confirmation, which repeats the request with needConfirm "0", or shows
 * the server message. State 0 marks the entry paid through a broadcast and an EventBus event. Any
 * other state opens a payment web page unless the message id is already in AppState.selectedIdSet.
 * The productId, webServiceId and remark fields hold the latest request's values so the confirm
 * dialog can replay it.
 */
package com.lansator.sportsapp.biz.fragment.recomend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbDateUtil;
import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.BstNewBluePrint;
import com.lansator.sportsapp.model.BstPayResult;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.widget.AlertDialogBuilder;
import com.lansator.sportsapp.widget.LoadingDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class NewSchemeAdapter extends RecyclerView.Adapter {
    /**
     * Kept as the caller's list without copying, so the caller must notify the adapter after
     * changing it.
     */
    List<BstNewBluePrint.DataEntity> items;
    /**
     * Must be an Activity, because the click handler casts it to one. It is also used to inflate
     * rows, start activities and send the broadcast.
     */
    private Context context;
    /**
     * Together with webServiceId and remark, this holds the arguments of the latest purchase call.
     * Each new call overwrites them.
     */
    protected int productId;
    protected long webServiceId;
    /**
     * A new dialog is created in each request's onStart and dismissed in onFinish.
     */
    private LoadingDialog loadingDialog;
    private String remark;

    public NewSchemeAdapter(Context context, List<BstNewBluePrint.DataEntity> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bst_new_blue_print, parent, false);
        ContentHolder holder = new ContentHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BstNewBluePrint.DataEntity entity = items.get(position);
        ContentHolder viewHolder = (ContentHolder) holder;
        // A null date leaves tvDate untouched. Otherwise the date is formatted as month-day
        // hour:minute.
        if (entity.getDate() != null) {
            String dateTag = AbDateUtil.getStringByFormat(entity.getDate(), "MM-dd HH:mm");
            viewHolder.tvDate.setText(dateTag);
        }

        viewHolder.tvDates.setText(entity.getCpNo());
        viewHolder.tvHTeam.setText(entity.getHTeam());
        viewHolder.tvATeam.setText(entity.getATeam());
        viewHolder.tvHTeams.setText(entity.getHTeam());
        viewHolder.tvATeams.setText(entity.getATeam());
        viewHolder.tvLeague.setText(entity.getLeague());
        viewHolder.tvContent.setText(entity.getContent());


        // A tap does something only for a logged-in user on an entry with empty content. Entries
        // that are already bought ignore the tap.
        viewHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginChecker.ensureLoggedIn((Activity) context)) {
                    if (AbStrUtil.isEmpty(entity.getContent())) {
                        // The first request always asks the server to confirm ("1"), and no remark
                        // is sent.
                        purchase("1", entity.getProductId(), entity.getMessageId(), null);
                    }
                }
            }
        });

        // Non-empty content marks an entry as bought. For an entry that is not bought, a price of
        // 10 would show as "10/场".
        if (!AbStrUtil.isEmpty(entity.getContent())) {
            viewHolder.llVS.setVisibility(View.GONE);
            viewHolder.llBuy.setVisibility(View.VISIBLE);
            viewHolder.tvPrice.setText("已购买");
        } else {
            viewHolder.llVS.setVisibility(View.VISIBLE);
            viewHolder.llBuy.setVisibility(View.GONE);
            viewHolder.tvPrice.setText(entity.getPrice() + "/场");
        }


    }


    /**
     * 获取webservice地址并且购买
     */
    public void purchase(final String needConfirm, final int productId,
                         final long webServiceId, final String remark) {
        // Stored before the request so the confirm dialog and the success branches can read the
        // same values after the asynchronous response.
        this.productId = productId;
        this.webServiceId = webServiceId;
        this.remark = remark;
        String url = ApiUrls.viewConfirmUrl;
        AbRequestParams params = new AbRequestParams();


        // Requires AppState.currentUser to be set, which the click path ensures through
        // ensureLoggedIn before calling this method.
        params.put("memberName", AppState.currentUser.getMemberName());
        params.put("cer", AppState.currentUser.getCryptoCer());
        params.put("nodeId", AppConfig.getSiteDomain());
        params.put("productId", String.valueOf(this.productId));
        params.put("webServiceId", String.valueOf(this.webServiceId));
        params.put("needConfirm", needConfirm);
        params.put("way", AppConfig.platformName);
        params.put("version", String.valueOf(MyApplication.getInstance().getVersionCode(context)));
        params.put("Serial", LoginChecker.getDeviceId(context));


        Logger.info("aaa", url);
        Logger.info("aaa.params", params.getParamString());
        AbHttpUtil mAbHttpUtil = new AbHttpUtil(context);
        mAbHttpUtil.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int i, String response) {
                BstPayResult payResult = JsonHelper.fromJson(response, BstPayResult.class);
                // Status 1 means the request itself succeeded. Any other status shows the server's
                // msg at the end of the method.
                if (payResult.getStatus() == 1) {

                    // State 405 means confirmation is needed. With isConfirm set, a dialog is
                    // shown; otherwise only the message is displayed.
                    if (payResult.getData().getViewTjResultState() == 405) {
                        if (payResult.getData().getIsConfirm()) {
                            AlertDialogBuilder builder = new AlertDialogBuilder(context);
                            builder.builder()
                                    .setTitle("提示")
                                    .setMessage(payResult.getData().getViewTjResultMessage())
                                    .setPositiveButton("确定", new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            // Confirming repeats the request with needConfirm "0"
                                            // and the stored product, service and remark values.
                                            purchase("0", NewSchemeAdapter.this.productId,
                                                    NewSchemeAdapter.this.webServiceId, remark);
                                        }
                                    }).setNegativeButton("取消", null).show();
                        } else {
                            ToastUtil.show(context, payResult.getData().getViewTjResultMessage(), Toast.LENGTH_SHORT);
                        }
                    } else if (payResult.getData().getViewTjResultState() == 0) {
                        refreshPayState(NewSchemeAdapter.this.productId);
                        AppState.isSensitiveShown = true;
                        onPaySuccess(payResult.getData().getQueueMessage());
                        // When isConfirm is set, the message appears as a toast. Otherwise it is
                        // shown in a dialog, but only if it is non-null and non-empty.
                        if (payResult.getData().getIsConfirm()) {

                            ToastUtil.show(context, payResult.getData().getViewTjResultMessage(), Toast.LENGTH_SHORT);

                        } else if (!payResult.getData().getIsConfirm()
                                && payResult.getData().getViewTjResultMessage() != null
                                && !payResult.getData().getViewTjResultMessage().equals("")) {
                            AlertDialogBuilder builder = new AlertDialogBuilder(context);
                            builder.builder()
                                    .setTitle("提示")
                                    .setMessage(payResult.getData().getViewTjResultMessage())
                                    .setPositiveButton("确定", null).show();
                        }

                    } else {

                        // For any other state, a message id already in selectedIdSet shows a wait
                        // notice instead of opening a second payment page.
                        if (AppState.selectedIdSet.contains(String.valueOf(payResult.getData().getQueueMessage().getMessageId()))) {
                            ToastUtil.show(context, "等到银联到账,请稍候点击!", Toast.LENGTH_SHORT);

                        } else {
                            // The first element of the returned list becomes the page title and
                            // the second becomes the page URL.
                            List<String> list = LoginChecker.buildWebServiceParamsById("0");
                            Intent intent = new Intent(context, PayWebViewActivity.class);
                            intent.putExtra("title", list.get(0));
                            intent.putExtra("url", list.get(1));
                            intent.putExtra("ProductId", NewSchemeAdapter.this.productId);
                            // productId is sent as an int extra and webServiceId as a string
                            // extra.
                            intent.putExtra("webserviceid", String.valueOf(NewSchemeAdapter.this.webServiceId));

                            context.startActivity(intent);
                        }

                    }
                } else {
                    ToastUtil.show(context, payResult.getMsg(), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // Only the superclass handling runs on failure, and onFinish still dismisses the
                // loading dialog.
                super.onFailure(statusCode, content, error);
            }


            @Override
            public void onStart() {
                // Each request replaces loadingDialog, so with overlapping requests only the
                // latest dialog is referenced.
                loadingDialog = new LoadingDialog(context);
                loadingDialog.showLoading();
            }

            @Override
            public void onFinish() {
                if (loadingDialog != null) {
                    loadingDialog.dismissLoading();
                }
            }
        });

    }


    /**
     * 支付成功
     */
    public void onPaySuccess(final BstProductInfoItem queueBean) {
        // Posts a sendPlaySuccess event on the default bus for subscribers of that event type.
        EventBus.getDefault().post(new sendPlaySuccess());
        AppState.isSensitiveShown = false;
    }


    public void refreshPayState(int playId) {

        // Only the broadcast is sent, and the playId argument plays no part in it.
        sendBasePlayBroadcast();
    }

    private void sendBasePlayBroadcast() {
        // Receivers match on this exact action string, so changing it disconnects them.
        Intent intent = new Intent("com.lansator.sportsapp.app.BasePayActivity.BASEPLAY_BROADCAST");
        context.sendBroadcast(intent);
    }


    /**
     * Each field is bound from item_bst_new_blue_print by id. Every id listed must exist in that
     * layout for binding to succeed.
     */
    static class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dates)
        TextView tvDates;
        @BindView(R.id.tv_h_team)
        TextView tvHTeam;
        @BindView(R.id.tv_a_team)
        TextView tvATeam;
        @BindView(R.id.tv_h_teams)
        TextView tvHTeams;
        @BindView(R.id.tv_a_teams)
        TextView tvATeams;
        @BindView(R.id.tv_league)
        TextView tvLeague;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.item)
        LinearLayout item;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.viewFooter)
        View viewFooter;
        @BindView(R.id.ll_v_s)
        LinearLayout llVS;
        @BindView(R.id.ll_buy)
        LinearLayout llBuy;


        public ContentHolder(View view) {
            super(view);
            // Binding must happen here, before onBindViewHolder reads any of the fields.
            ButterKnife.bind(this, view);

        }
    }
}
