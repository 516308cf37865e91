/*
 * Singleton that drives a multi-step page navigation. A SwitchMultiPageAction holds a stack of
 * SwitchPageAction steps, and the manager posts the top step on EventBus so the target page can
 * react. A page calls dispatchIfCurrent with its own class; if the top step targets that class,
 * the step is popped, handed to the callback, and the next step is posted. When the stack empties
 * the whole action is dropped, and later calls do nothing until a new one is set.
 */
package com.lansator.sportsapp.service;

import android.text.TextUtils;

import com.lansator.sportsapp.model.SwitchMultiPageAction;
import com.lansator.sportsapp.model.SwitchPageAction;

import java.util.Stack;

import org.greenrobot.eventbus.EventBus;

public class PageSwitchManager {
    private static volatile PageSwitchManager instance;

    /**
     * The only state; null while no navigation is in progress.
     */
    private SwitchMultiPageAction multiPageAction;

    private PageSwitchManager() {
    }

    public static PageSwitchManager getInstance() {
        if (instance == null) {
            synchronized (PageSwitchManager.class) {
                if (instance == null) {
                    instance = new PageSwitchManager();
                }
            }
        }
        return instance;
    }

    public void addAction(SwitchPageAction pageAction) {
        // Has no effect when no sequence is active, and the added step is not dispatched here.
        if (multiPageAction != null && multiPageAction.getActions() != null) {
            multiPageAction.addAction(pageAction);
        }
    }

    public void setMultiPageAction(SwitchMultiPageAction action) {
        // Replaces any earlier sequence and posts its top step at once.
        this.multiPageAction = action;
        dispatchNext();
    }

    public void dispatchNext() {
        if (!hasActions()) {
            return;
        }
        // peek leaves the step in place, so calling this again posts the same step until popAction
        // removes it.
        SwitchPageAction action = multiPageAction.getActions().peek();
        EventBus.getDefault().post(action);
    }

    private boolean hasActions() {
        return multiPageAction != null && multiPageAction.getActions() != null && !multiPageAction.getActions().isEmpty();
    }

    public boolean isCurrentPage(Class clazz) {
        if (!hasActions() || clazz == null) {
            return false;
        }
        Class clz = multiPageAction.getActions().peek().getClazz();
        // Matches by canonical name; a null class returns false.
        return TextUtils.equals(clazz.getCanonicalName(), clz.getCanonicalName());
    }

    public interface PageActionCallback {
        void onAction(SwitchPageAction action);
    }

    public SwitchPageAction popAction() {
        if (!hasActions()) {
            return null;
        }

        Stack<SwitchPageAction> actions = multiPageAction.getActions();
        SwitchPageAction action = actions.pop();
        if (actions.isEmpty()) {
            // Dropping the finished sequence makes hasActions false for every later call.
            multiPageAction = null;
        }
        return action;
    }

    public void dispatchIfCurrent(Class clazz, PageActionCallback callback) {
        if (PageSwitchManager.getInstance().isCurrentPage(clazz)) {
            // The step is popped before dispatchNext, so the next step is posted rather than the
            // one just handled.
            callback.onAction(PageSwitchManager.getInstance().popAction());
            PageSwitchManager.getInstance().dispatchNext();
        }
    }
}
