/*
 * Listens on EventBus for red-packet socket notices and shows overlay views above the activity.
 * Between register and unregister, onRedNoticeReceived drops any notice with a missing data chain,
 * an action other than "redPoolAction", or a timestamp more than 15 seconds from now. Kinds 20 and
 * 21 show the start-grab overlay unless the pool screen is already open, and kind 22 shows the
 * finish overlay with the total amount. The overlay buttons dismiss the view, and the start view
 * can also open the red-packet pool after a login check.
 */
package com.lansator.sportsapp.biz.home.routing;

import android.app.Activity;
import android.content.Intent;

import com.lansator.sportsapp.biz.bstpage.redpkgpool.RedPackageFinishGrabView;
import com.lansator.sportsapp.biz.bstpage.redpkgpool.RedPackageStartGrabView;
import com.lansator.sportsapp.biz.bstpage.redpkgpool.RedPkgPoolActivity;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.RedNoticeModel;
import com.lansator.sportsapp.util.ActivityStack;
import com.lansator.sportsapp.util.OverlayHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RedPacketNoticeHandler {

    private Activity activity;
    private OverlayHelper overlayHelper;

    public RedPacketNoticeHandler(Activity activity) {
        this.activity = activity;
        overlayHelper = new OverlayHelper(activity);
    }


    /**
     * Must be paired with unregister, since EventBus keeps registered subscribers and their
     * activity reachable.
     */
    public void register() {
        EventBus.getDefault().register(this);
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by EventBus on the main thread, so overlays can be added directly.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedNoticeReceived(RedNoticeModel model) {
        if (model == null) return;
        if (model.getSendMsgData() == null) return;
        if (model.getSendMsgData().getMessageData() == null) return;
        if (model.getSendMsgData().getMessageData().getExtData() == null) return;

        final String redPoolAction = "redPoolAction";
        if (!redPoolAction.equals(model.getAction())) return;

        // Compared in seconds in both directions, e.g. with now=1000, a timestamp of 990 is shown,
        // while 980 or 1020 is dropped as stale or skewed.
        long now = System.currentTimeMillis() / 1000;
        int intervalSeconds = 15;
        if (Math.abs(model.getSendMsgData().getMessageData().getTimestamp() - now) > intervalSeconds)
            return;

        ExtData extData = model.getSendMsgData().getMessageData().getExtData();
        // Kinds other than 20, 21 and 22 are ignored.
        switch (extData.getKind()) {
            case 20:
            case 21:
                // The start prompt is not shown while RedPkgPoolActivity is on the stack.
                if (!ActivityStack.getInstance().contains(RedPkgPoolActivity.class)) {
                    showStartGrabView();
                }
                break;
            case 22:
                showFinishGrabView(extData.getTotal());
                break;
        }
    }


    private void showFinishGrabView(String total) {
        RedPackageFinishGrabView view = new RedPackageFinishGrabView(activity);
        view.setMoney(total);
        overlayHelper.show(view);
        view.setOnActionClickListener(new RedPackageFinishGrabView.ActionClickListener() {
            @Override
            public void onAction(int which) {
                // Buttons 1 and 3 both close the overlay, and any other value leaves it shown.
                if (which == 1) {
                    overlayHelper.dismiss();
                } else if (which == 3) {
                    overlayHelper.dismiss();
                }
            }
        });
    }

    private void showStartGrabView() {
        RedPackageStartGrabView view = new RedPackageStartGrabView(activity);
        overlayHelper.show(view);
        view.setOnActionClickListener(new RedPackageStartGrabView.ActionClickListener() {
            @Override
            public void onAction(int which) {
                switch (which) {
                    case 1:
                        overlayHelper.dismiss();
                        break;
                    case 2:
                        // The overlay is closed first, and RedPkgPoolActivity opens only if
                        // ensureLoggedIn returns true.
                        overlayHelper.dismiss();
                        boolean isLogin = LoginChecker.ensureLoggedIn(activity);
                        if (isLogin) {
                            Intent intent2 = new Intent(activity, RedPkgPoolActivity.class);
                            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activity.startActivity(intent2);
                        }
                        break;
                    case 3:
                        overlayHelper.dismiss();
                        break;
                }
            }
        });
    }

}
