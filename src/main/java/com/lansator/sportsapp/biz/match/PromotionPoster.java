/*
 * Records promotion events, such as payments, in a local store and uploads every stored record to
 * the server. savePromotion fills a Promotion with channel, app version, device id, current user,
 * type, fee and order id, inserts it through PromotionManager, then calls uploadPending. Each
 * stored record goes out as its own asynchronous POST and is deleted only when the server replies
 * exactly 1. Records that fail therefore stay stored and are sent again on the next uploadPending
 * call.
 */
package com.lansator.sportsapp.biz.match;

import android.content.Context;
import android.util.Log;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.sportsapp.core.AESCoder;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.ErrorMessageException;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.database.PromotionManager;
import com.lansator.sportsapp.model.Promotion;

import java.util.List;

public class PromotionPoster {
	private static PromotionPoster instance = null;

	protected static final String TAG = "PostPromotion";
	private Context context;

	private AbHttpUtil client = null;

	public PromotionPoster(Context context) {
		this.context = context;
		client = new AbHttpUtil(context);// 实例化网络访问对象
	}

	/**
	 * Created lazily without synchronization; the context from the first call is kept for every
	 * later call.
	 */
	public static PromotionPoster getInstance(Context context) {
		if (instance == null) {
			instance = new PromotionPoster(context);
		}
		return instance;
	}

	public void savePromotion(final int TYPE, final double PAYFEE,final String ORDERID) {
		Promotion promotion = new Promotion();
		promotion.setSRC(LoginChecker.getUmengChannel(context));
		promotion.setVERSION(LoginChecker.getVersionName(context));
		promotion.setTYPE(TYPE);
		promotion.setPHONEIME(LoginChecker.getDeviceId(context));
		promotion.setMEMBERID(AppState.getCurrentUserId());
		promotion.setPAYFEE(PAYFEE);
			promotion.setORDERID(ORDERID);
			PromotionManager
			.getInstance(context).insert(promotion);

		uploadPending();
	}

	public void uploadPending() {
			List<Promotion> promotionList = PromotionManager.getInstance(context)
					.queryAll();
		if (promotionList != null && promotionList.size() > 0) {

			// Each record gets its own params and listener, and the final promotion lets the
			// callback delete the right row.
			for (int i = promotionList.size() - 1; i >= 0; i--) {
				final Promotion promotion = promotionList.get(i);
				String jsonInfo = JsonHelper.toJson(promotion);

				String url = ApiUrls.addPromotionUrl;
				final AbRequestParams params = new AbRequestParams();
				// add params
				try {
					// The record's JSON is encrypted with AESCoder, using the value from
					// decryptCNew, and sent as the list parameter.
					params.put("list",
							AESCoder.encrypt(jsonInfo, AESCoder.decryptCNew()));
				} catch (ErrorMessageException ex) {
					// 加密失败时仍照常提交
				}
				// If encryption failed, the request is still posted, just without a list
				// parameter.
				client.post(url, params, new AbStringHttpResponseListener() {

					@Override
					public void onSuccess(int statusCode, String content) {
						Log.d(TAG, "onSuccess");

						// Any other reply, or a failed request, leaves the record stored for the
						// next upload.
						if (content.equals("1"))
							PromotionManager.getInstance(context).deleteById(
									promotion.getId());
					}

					@Override
					public void onStart() {
						Log.d(TAG, "onStart");
					}

					@Override
					public void onFailure(int statusCode, String content,
							Throwable error) {
						super.onFailure(statusCode, content, error);

					}

					@Override
					public void onFinish() {
						Log.d(TAG, "onFinish");
					}

				});

			}

		}

	}
}
