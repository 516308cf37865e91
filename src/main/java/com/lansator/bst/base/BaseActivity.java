/*
 * Base activity that forwards each lifecycle callback and each activity result to a list of
 * registered ActivityLifecycleListener objects. It also reports page start, end, resume and pause
 * to MobclickAgent and Session. Listeners run in the order they were added, always after the
 * superclass step. In onResume the reporting calls run after the listeners, while in onPause they
 * run before them.
 */
package com.lansator.bst.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import cn.magicwindow.Session;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("Registered")
public class BaseActivity extends RxAppCompatActivity {

    /**
     * Holds listeners in registration order. addListener skips null, so the loops never call into
     * null. Duplicates are allowed, and each entry is notified once.
     */
    private List<ActivityLifecycleListener> listeners = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (ActivityLifecycleListener listener : listeners) {
            listener.onCreate(savedInstanceState);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (ActivityLifecycleListener listener : listeners) {
            listener.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (ActivityLifecycleListener listener : listeners) {
            listener.onResume();
        }

        // The canonical class name identifies the page, so this onPageStart and the onPageEnd in
        // onPause use the same expression and pair up for the same activity.
        MobclickAgent.onPageStart(this.getClass().getCanonicalName());
        MobclickAgent.onResume(this);
        Session.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getCanonicalName());
        Session.onPause(this);
        MobclickAgent.onPause(this);
        for (ActivityLifecycleListener listener : listeners) {
            listener.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (ActivityLifecycleListener listener : listeners) {
            listener.onStop();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        for (ActivityLifecycleListener listener : listeners) {
            listener.onRestart();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (ActivityLifecycleListener listener : listeners) {
            listener.onDestroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Null is ignored. Adding the same listener twice stores it twice, so it is then called twice
     * per event.
     */
    public void addListener(ActivityLifecycleListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * Removes only the first entry equal to the listener. A listener that is not present is a
     * no-op.
     */
    public void removeListener(ActivityLifecycleListener listener) {
        int index = listeners.indexOf(listener);
        if (index != -1) {
            listeners.remove(listener);
        }
    }
}
