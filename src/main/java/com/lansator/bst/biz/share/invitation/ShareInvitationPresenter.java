/*
 * Fetches the user's invitation prize info, sets progress values on each prize from the consumed
 * count, and passes the result to the view. It also claims one prize with signed request headers.
 * execute and requestPrizes run the same load. A failed load resets the view's loading state, and
 * a load with no prizes does nothing. Otherwise the progress pass runs inside an Observable
 * composed with RxSchedulers.applySchedulers, and its Disposable is kept so detach can stop it
 * along with the API's own requests.
 */
package com.lansator.bst.biz.share.invitation;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.ApiHeaderConfig;
import com.lansator.bst.api.share.ShareInvitationApi;
import com.lansator.bst.image.RxSchedulers;
import com.lansator.bst.model.share.ShareInviteInfo;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.SpanUtil;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.List;
import java.util.Map;

public class ShareInvitationPresenter implements InvitationContract.InvitationPresenter {

    private InvitationContract.InvitationView view;

    private ShareInvitationApi api;
    /**
     * Holds only the latest load's subscription; a second load replaces it, so detach disposes
     * just that one.
     */
    private Disposable disposable;

    public ShareInvitationPresenter(InvitationContract.InvitationView view) {
        this.view = view;
        api = new ShareInvitationApi(view.getContext());
    }

    @Override
    public void execute() {
        loadInviteInfo();
    }

    @Override
    public void requestPrizes() {
        loadInviteInfo();
    }

    private void loadInviteInfo() {
        api.getInvitePrize(new ApiCallback<ShareInviteInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<ShareInviteInfo> result) {
                if (result.hasException()) {
                    view.resetLoadingState();
                    return;
                }
                final ShareInviteInfo inviteInfo = result.getData();

                final ShareInviteInfo.MyPrizeEntity myPrize = inviteInfo.getMy_prize();
                // With no prize list there is nothing to show, and the view's loading state is
                // left as it was, unlike the failure branch above.
                if (myPrize == null || myPrize.getPrizes().size() == 0) return;

                // The progress values are written onto the prize entities themselves, so the
                // emitted inviteInfo already carries them when it reaches showInviteInfo.
                disposable = Observable.create(new ObservableOnSubscribe<ShareInviteInfo>() {
                    @Override
                    public void subscribe(ObservableEmitter<ShareInviteInfo> emitter) throws Exception {
                        List<ShareInviteInfo.PrizesEntity> prizes = myPrize.getPrizes();

                        // consume is the count compared against each prize's quota in
                        // updatePrizeProgress.
                        int consume = NumberUtil.toInt(myPrize.getConsume());

                        updatePrizeProgress(prizes, consume);

                        emitter.onNext(inviteInfo);
                        emitter.onComplete();
                    }
                }).compose(RxSchedulers.applySchedulers()).subscribe(new Consumer<ShareInviteInfo>() {
                    @Override
                    public void accept(@NonNull ShareInviteInfo shareInviteInfo) throws Exception {
                        view.showInviteInfo(shareInviteInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // An exception thrown while computing progress ends up here instead of in
                        // showInviteInfo.
                        view.resetLoadingState();
                    }
                });

            }
        });
    }

    // Each gap between two neighbouring quotas is drawn as two halves: the previous item's after-part and this item's pre-part.
    private void updatePrizeProgress(List<ShareInviteInfo.PrizesEntity> list, int consume) {
        // Every item gets a preProgress, and each item before the last also gets an afterProgress
        // from the next pass. Example with quotas 10 and 20 and consume 17: item 0 gets min(170,
        // 100) = 100. For item 1 the gap is 10 and percent = 7*100/10 = 70, so item 0's after is
        // 100 and item 1's pre is (70-50)*100/50 = 40. With consume 12, percent is 20, giving
        // after 40 and pre 0. Each step truncates by integer division.
        for (int i = 0; i < list.size(); i++) {
            ShareInviteInfo.PrizesEntity item = list.get(i);

            if (i == 0) {
                item.setPreProgress(Math.min(consume * 100 / item.getQuotaVal(), 100));
            } else {
                ShareInviteInfo.PrizesEntity preItem = list.get(i - 1);

                // Quotas are taken as ascending. A consume past this quota fills both halves, and
                // one below the previous quota leaves both empty. A consume equal to either quota
                // falls through to the interpolation branch.
                if (item.getQuotaVal() < consume) {
                    preItem.setAfterProgress(100);
                    item.setPreProgress(100);
                } else if (preItem.getQuotaVal() > consume) {
                    preItem.setAfterProgress(0);
                    item.setPreProgress(0);
                } else {
                    int distance = item.getQuotaVal() - preItem.getQuotaVal();

                    int percent = (consume - preItem.getQuotaVal()) * 100 / distance;

                    // A percent of up to 50 fills only the first half; past 50 the first half is
                    // full and the rest scales into the second half.
                    if (percent > 50) {
                        preItem.setAfterProgress(100);
                        item.setPreProgress((percent - 50) * 100 / 50);
                    } else {
                        preItem.setAfterProgress(percent * 100 / 50);
                        item.setPreProgress(0);
                    }

                }
            }

        }
    }

    @Override
    public void detach() {
        // Cancels outstanding API calls so no callback reaches the view after detach.
        api.disposeAll();

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void submitPrize(Map<String, String> headers, ShareInviteInfo.PrizesEntity item) {

        String uid = UserManager.getInstance().getUser(view.getContext()).getMemberId();

        String id = item.getId();

        String type = item.getType();

        // The timestamp is in whole seconds.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);

        // The sign covers member id, prize id, type and timestamp, in that order, between two
        // fixed strings. The same id, type and timestamp must therefore also be sent in the
        // headers below.
        String sign = SpanUtil.encode("SIGN_SALT_PREFIX" + uid + id + type + timestamp + "SIGN_SALT_SUFFIX");

        // The caller's map is changed in place and passed on as the request headers.
        headers.put("prizeId", id);
        headers.put("type", type);
        headers.put("timestamp", timestamp);
        headers.put("sign", sign);

        view.showProgressDialog();

        api.receivePrize(headers, new ApiCallback<ApiHeaderConfig.ClaimResult>() {
            @Override
            public void onResult(ApiRequestResponse2<ApiHeaderConfig.ClaimResult> result) {
                view.hideProgressDialog();
                // On failure the server's error message is shown, otherwise a fixed success text.
                view.showPrizeResult(!result.hasException(), result.hasException() ? result.getErrorMessage() : "领取成功");
            }
        });
    }


}
