/*
 * Buys a product for the current user by posting a signed request and branching on the status
 * returned. Status 1 shows a success toast and passes the parsed response to the callback. Status
 * -6 shows a discount dialog for new users who have a discount id, or else opens
 * PayWebViewActivity. Any other status shows a failure toast, and the callback runs only on
 * success.
 */
package com.lansator.sportsapp.util;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.biz.product.analysis.pay.DiscountPayDialog;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Md5Utils;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.service.UserManager;

import java.util.List;

public class ProductPayHelper {

    public String  productId;
    public String tjIds;
    Context context;
	String  discountId;
	FragmentManager fragmentManager;
    Callback callback;

	// httpClient请求客户端
    protected AbHttpUtil httpClient;
    /**
     * fragmentManager is used only in the -6 branch; context serves the toasts, the activity start
     * and the HTTP client.
     */
    public ProductPayHelper(String productId,String tjIds,String discountId,FragmentManager fragmentManager,Context context,Callback callback){
        this.productId = productId;
        this.tjIds = tjIds;
        this.context = context;
		this.discountId = discountId;
		this.fragmentManager = fragmentManager;
        httpClient = new AbHttpUtil<>(context);
        this.callback = callback;
    }

    public void pay(){
        String url = ApiUrls.buyRaidersTjUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("memberId",AppState.getCurrentUserId());
        params.put("productId",productId);
        params.put("tjIds",tjIds);
        params.put("timestamp",System.currentTimeMillis()/1000);
        // The sign is an MD5 hex of the user id, product id, tjIds and the timestamp in seconds,
        // placed between two fixed strings.
        params.put("sign", Md5Utils.md5Hex("SIGN_KEY_PREFIX"+AppState.getCurrentUserId()+productId+tjIds+(System.currentTimeMillis()/1000)+"SIGN_KEY_SUFFIX"));
        httpClient.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                ABaseModel bModel = JsonHelper.fromJson(content,ABaseModel.class);
                Logger.info("aaaaa","支付信息》》》" + content);
                int status = bModel.getStatus();
                switch (status){
                    // Although default comes first, by Java switch rules it matches only statuses
                    // not listed as cases.
                    default:
                        Toast.makeText(context,"支付失败",Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        Toast.makeText(context,"支付成功",Toast.LENGTH_SHORT).show();
                        callback.onCallback(bModel);
                        break;
                    case -6:
                        //新用户,直接弹出对话框
						if(UserManager.getInstance().getUser(context).getIsNewUser()==1&&!TextUtils.isEmpty(discountId)){
							DiscountPayDialog dialog = DiscountPayDialog.newInstance(productId,String.valueOf(tjIds),"");
							// commitAllowingStateLoss lets the dialog be added even after the
							// activity state is saved. The tag carries tjIds, so dialogs for
							// different items get different tags.
							fragmentManager.beginTransaction().add(dialog,"dialog"+tjIds).commitAllowingStateLoss();
						}else{
                        Intent intent = new Intent(context,PayWebViewActivity.class);
                        // Index 0 is used as the title and index 1 as the URL, so this relies on
                        // the order of the list LoginChecker builds from tjIds joined with
                        // "&ProductId=" and productId.
                        List<String> payInfo = LoginChecker.buildWebServiceParamsById(tjIds + "&ProductId=" + productId);
                        intent.putExtra("PayScene",2);
                        intent.putExtra("title",payInfo.get(0));
                        intent.putExtra("url",payInfo.get(1));
                        intent.putExtra("webserviceid",String.valueOf(tjIds));
                        context.startActivity(intent);
						}
                        break;

                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

}
