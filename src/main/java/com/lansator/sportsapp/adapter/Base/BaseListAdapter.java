/*
 * Provides a generic ListView adapter that inflates every row from one layout through ViewHolder
 * and leaves binding each item to subclasses via bindItem. It also carries a purchase request that
 * its subclasses share. getView gets a holder for the row, then calls bindItem with the item at
 * that position. requestPurchase posts the buy parameters with AbHttpUtil and shows a
 * LoadingDialog from onStart until onFinish. It then branches on the returned status to signal
 * success through EventBus, open the pay page, or show the server message.
 */
package com.lansator.sportsapp.adapter.Base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.BstPayResult;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.widget.LoadingDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context context;
    protected LayoutInflater inflater;
    /**
     * The caller's list is kept by reference, so changes the caller makes to it appear after
     * notifyDataSetChanged. getCount and getItem read it directly, so it must not be null.
     */
    protected List<T> dataList;
    private int layoutId;
    private LoadingDialog progressDialog;

    public BaseListAdapter(Context context, int layoutId, List<T> dataList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.layoutId = layoutId;
    }


    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids do not stay with an item across inserts or
        // removals.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is passed to ViewHolder.get together with the layout id and position, and
        // the view held by the returned holder becomes the row.
        ViewHolder holder = ViewHolder.get(context, convertView, parent,
                layoutId, position);
        bindItem(holder, getItem(position));
        return holder.getConvertView();
    }

    public abstract void bindItem(ViewHolder holder, T item);



    /**
     * 付款购买
     */
    public void requestPurchase(String buyType, String expertid, String memberid, String mediaId) {

        // AppState.currentUser must be set, because its crypto certificate is sent as cer. version
        // carries the app's version code and Serial carries the id from LoginChecker.getDeviceId.
        String url = ApiUrls.buyLiveUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("app", "1");
        params.put("buyType",buyType);
        params.put("cer", AppState.currentUser.getCryptoCer());
        params.put("expertid", expertid);
        params.put("memberid", memberid);
        params.put("mediaId", mediaId);
        params.put("version", String.valueOf(MyApplication.getInstance().getVersionCode(context)));
        params.put("Serial", LoginChecker.getDeviceId(context));
        AbHttpUtil mAbHttpUtil = new AbHttpUtil(context);
        mAbHttpUtil.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                Logger.info("aaa",content);
                BstPayResult addResult = JsonHelper.fromJson(content, BstPayResult.class);
                // On status 1 the sensitive flag is set and a sendPlaySuccess event is posted.
                // notifyPaySuccess(null) then posts its own event and sets the flag back to false,
                // so the flag ends false.
                if (addResult.getStatus() == 1) {
                    AppState.isSensitiveShown = true;
                    EventBus.getDefault().post(new sendPlaySuccess());
                    notifyPaySuccess(null);
                } else if (addResult.getStatus() == -4) {
                    ToastUtil.show(context, addResult.getMsg(), Toast.LENGTH_SHORT);
                    List<String> infos = LoginChecker.buildWebServiceParamsById("0");
                    Intent intent = new Intent(context, PayWebViewActivity.class);
                    intent.putExtra("title",infos.get(0));
                    intent.putExtra("url",infos.get(1));
                    context.startActivity(intent);
                } else if (addResult.getStatus() == 0) {
                    ToastUtil.show(context, addResult.getMsg(), Toast.LENGTH_SHORT);
                } else if (addResult.getStatus() == -1 || addResult.getStatus() == -2 || addResult.getStatus() == -3) {
                    ToastUtil.show(context, addResult.getMsg(), Toast.LENGTH_SHORT);
                } else {
                    ToastUtil.show(context, addResult.getMsg(), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onStart() {
                // A new dialog is created for each request; onFinish dismisses whichever one
                // progressDialog holds last.
                progressDialog = new LoadingDialog(context);
                progressDialog.showLoading();
            }

            @Override
            public void onFinish() {
                if (progressDialog != null) {
                    progressDialog.dismissLoading();
                }
            }
        });
    }


    /**
     * The item argument is not read, so callers may pass null, as requestPurchase does.
     */
    public void notifyPaySuccess(BstProductInfoItem item){
        EventBus.getDefault().post(new sendPlaySuccess());
        AppState.isSensitiveShown = false;
    }

}
