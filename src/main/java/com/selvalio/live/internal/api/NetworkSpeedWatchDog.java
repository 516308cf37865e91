/*
 * Runs a private looper thread that samples the device's total network traffic every two seconds
 * and counts streaming seconds every second, posting both to the caller's eventHandler. A
 * connectivity receiver registered at construction reports links lost and regained. startWatch
 * must come first: it starts the thread and blocks until watchDogHandler exists, and without it
 * the schedule methods silently send nothing. Speed and duration each have a flag the handler
 * checks on every tick, so stopping clears the flag and drops queued ticks. release ends the
 * thread and unregisters the receiver.
 */
package com.selvalio.live.internal.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.selvalio.common.logger.L;

import java.lang.ref.WeakReference;

public final class NetworkSpeedWatchDog implements StreamEngine, Runnable {

    private static final String TAG = EasyStreamingImpl2.TAG;

    /**
     * message type
     */
    private static final int WHAT_SPEED_WATCH = 1;
    private static final int WHAT_DURATION_TICK = 2;
    private static final int WHAT_QUIT = 3;

    /**
     * Guards the creation of watchDogHandler and the threadReady flag, so startWatch can wait for
     * the thread.
     */
    private final Object lock = new Object();
    private Handler eventHandler;

    private WatchDogHandler watchDogHandler;
    private boolean speedWatching;
    /**
     * Totals at the last speed sample; each sample reports the growth since then.
     */
    private long lastTxBytes = 0;
    private long lastRxBytes = 0;
    private boolean durationWatching;
    /**
     * 0 means the first duration tick has not run yet; that tick stamps the real start time.
     */
    private long startTime = 0;

    private Context context;

    private boolean threadReady;
    /**
     * True from startWatch until release; it stops a second thread from starting.
     */
    private boolean watching;

    private ConnectivityReceiver connectivityReceiver;
    private IntentFilter filter;

    /**
     * Registers the receiver at once, so connectivity events reach eventHandler even before
     * startWatch and until release.
     */
    public NetworkSpeedWatchDog(Context context, Handler eventHandler) {
        this.context = context;
        this.eventHandler = eventHandler;
        this.connectivityReceiver = new ConnectivityReceiver();
        this.filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        this.context.registerReceiver(connectivityReceiver, filter);
    }

    @Override
    public final void startSpeedWatch() {
        // Baseline taken now, so the first sample measures only traffic since the watch began.
        this.lastRxBytes = TrafficStats.getTotalRxBytes();
        this.lastTxBytes = TrafficStats.getTotalTxBytes();
        this.speedWatching = true;
        scheduleSpeedSample(0);
    }

    @Override
    public final void startDurationTimer() {
        this.durationWatching = true;
        // Reset so the next tick restarts the count from zero instead of continuing an earlier
        // run.
        startTime = 0;
        scheduleDurationTick(0);
    }

    @Override
    public final void stopDurationTimer() {
        durationWatching = false;
        if (watchDogHandler != null) {
            watchDogHandler.removeMessages(WHAT_DURATION_TICK);
        }
    }

    @Override
    public final void stopSpeedWatch() {
        // Stopping speed also stops the duration timer; stopping the timer leaves speed running.
        speedWatching = false;
        if (watchDogHandler != null) {
            watchDogHandler.removeMessages(WHAT_SPEED_WATCH);
        }
        stopDurationTimer();
    }

    @Override
    public final void release() {
        // Acts only while the thread runs. Queued work, including what 4, is dropped before QUIT
        // is sent, so the quit is the last message handled.
        if (watchDogHandler != null && watching) {
            watching = false;
            watchDogHandler.removeMessages(WHAT_SPEED_WATCH);
            watchDogHandler.removeMessages(4);
            watchDogHandler.removeMessages(WHAT_DURATION_TICK);
            watchDogHandler.removeMessages(WHAT_QUIT);
            watchDogHandler.obtainMessage(WHAT_QUIT).sendToTarget();
        }
        // Speed reports already queued on the caller's side are withdrawn too.
        eventHandler.removeMessages(1004);
        if (connectivityReceiver != null) {
            if (context == null) {
                return;
            }
            context.unregisterReceiver(connectivityReceiver);
            // Set to null so a second release does not unregister again.
            connectivityReceiver = null;
        }
    }

    @Override
    public final void run() {
        // The handler must be built after prepare on this thread, because WatchDogHandler uses the
        // no-argument Handler constructor, which binds to the current thread's looper.
        Looper.prepare();
        synchronized (lock) {
            watchDogHandler = new WatchDogHandler(this);
            threadReady = true;
            lock.notify();
        }
        Looper.loop();
        // Reached once QUIT ends the loop; clearing the handler turns later schedule calls into
        // no-ops.
        synchronized (lock) {
            threadReady = false;
            L.d(TAG, "lifecycle->network->watchdog->ready ? " + threadReady);
            watchDogHandler = null;
        }
    }

    /**
     * get bandwidth
     *
     * @param delayed delayed ms
     */
    private void scheduleSpeedSample(int delayed) {
        // Removing any queued sample first keeps at most one pending, so calling start twice does
        // not double the rate.
        Message msg = Message.obtain();
        msg.what = WHAT_SPEED_WATCH;
        if (watchDogHandler != null) {
            watchDogHandler.removeMessages(msg.what);
            watchDogHandler.sendMessageDelayed(msg, delayed);
        }
    }

    /**
     * duration timer
     *
     * @param delayed delayed ms
     */
    private void scheduleDurationTick(int delayed) {
        Message msg = Message.obtain();
        msg.what = WHAT_DURATION_TICK;
        if (watchDogHandler != null) {
            watchDogHandler.removeMessages(msg.what);
            watchDogHandler.sendMessageDelayed(msg, delayed);
        }
    }

    @Override
    public final void startWatch() {
        synchronized (lock) {
            if (watching) {
                L.w(TAG, "NetworkSpeedWatchDog thread running when startWatch requested");
                return;
            }
            watching = true;
            new Thread(this, "NetworkSpeedWatchDog").start();
            // Waits for run() to publish the handler; interrupts are swallowed and the wait goes
            // on, so the call returns only once the handler exists.
            while (!threadReady) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                }
            }
        }
    }

    public final class WatchDogHandler extends Handler {

        /**
         * Weak, so a queued message does not keep the watchdog alive; a cleared reference turns
         * the message into a no-op.
         */
        private WeakReference dogRef;

        public WatchDogHandler(NetworkSpeedWatchDog dog) {
            this.dogRef = new WeakReference(dog);
        }

        @Override
        public final void handleMessage(Message msg) {
            int what = msg.what;
            Object data = msg.obj;
            NetworkSpeedWatchDog dog = (NetworkSpeedWatchDog) dogRef.get();
            if (dog == null) {
                L.w(TAG, "NetworkSpeedWatchDogHandler.handleMessage: dog is null");
                return;
            }
            switch (what) {
                case WHAT_SPEED_WATCH:
                    // A tick left in the queue after stopSpeedWatch ends here without
                    // rescheduling.
                    if (!speedWatching) {
                        return;
                    }
                    long tx = TrafficStats.getTotalTxBytes() - lastTxBytes;
                    long rx = TrafficStats.getTotalRxBytes() - lastRxBytes;
                    lastTxBytes = TrafficStats.getTotalTxBytes();
                    lastRxBytes = TrafficStats.getTotalRxBytes();
                    // Halving the bytes over the 2000 ms gap gives bytes per second: 3000 bytes
                    // sent and 1000 received give 2000. The first sample, sent with no delay, sees
                    // almost no traffic, and a negative total is reported as 0.
                    int total = (int) ((tx + rx) / 2);
                    if (eventHandler != null) {
                        eventHandler.obtainMessage(1004, total > 0 ? total : 0, 0)
                                .sendToTarget();
                    }
                    scheduleSpeedSample(2000);
                    break;
                case WHAT_DURATION_TICK:
                    if (!durationWatching) {
                        return;
                    }
                    if (startTime == 0) {
                        startTime = System.currentTimeMillis();
                    }
                    // Whole seconds since the first tick, truncated, so 2500 ms gives 2; it
                    // travels in obj as a boxed Long, not in arg1.
                    long duration = (System.currentTimeMillis() - startTime) / 1000;
                    if (eventHandler != null) {
                        eventHandler.obtainMessage(1006, duration).sendToTarget();
                    }
                    scheduleDurationTick(1000);
                    break;
                case WHAT_QUIT:
                    // quitSafely, available from API 18, still runs messages already due; older
                    // devices quit at once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        Looper.myLooper().quitSafely();
                    } else {
                        Looper.myLooper().quit();
                    }
                    break;
                default:
                    throw new RuntimeException("Unexpected msg what=" + what);
            }
        }
    }

    /**
     * BroadcastReceiver aims to monitor connection status of network.
     */
    final class ConnectivityReceiver extends BroadcastReceiver {

        private NetworkSpeedWatchDog watchDog = NetworkSpeedWatchDog.this;
        /**
         * default state
         */
        private int currentState = 0;
        private int connectedState = 1;
        private int disconnectedState = -1;
        /**
         * previous state
         */
        private int previousState;

        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm.getActiveNetworkInfo();
                // 1 when an active network is available, otherwise -1. previousState starts at 0,
                // so the first broadcast only records a connected state but already reports a
                // disconnected one.
                currentState = null != info && info.isAvailable() ? 1 : -1;
                int current = currentState;
                // Only a change from -1 to 1 reports 1011, with the network type in arg1; any
                // other type sends 0.
                if (current == connectedState && previousState == disconnectedState) {
                    previousState = current;
                    if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                        watchDog.eventHandler.obtainMessage(1011, ConnectivityManager.TYPE_WIFI, 0)
                                .sendToTarget(); // wifi
                    } else if (info.getType() == ConnectivityManager.TYPE_ETHERNET) {
                        watchDog.eventHandler.obtainMessage(1011, ConnectivityManager.TYPE_ETHERNET, 0)
                                .sendToTarget(); // ether
                    } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                        watchDog.eventHandler.obtainMessage(1011, ConnectivityManager.TYPE_MOBILE, 0)
                                .sendToTarget(); // mobile
                    } else {
                        watchDog.eventHandler.obtainMessage(1011, 0, 0).sendToTarget(); // unknown, reported as mobile
                        return;
                    }
                    return;
                }
                int updated = currentState;
                // A change from 1 to -1 reports 1010 with -1 in arg1.
                if (updated == disconnectedState && previousState == connectedState) {
                    previousState = updated;
                    watchDog.eventHandler.obtainMessage(1010, -1, 0).sendToTarget();
                    return;
                }
                // Every other case just records the state; repeated disconnected broadcasts each
                // report 1010 again, while repeated connected ones send nothing.
                previousState = currentState;
                if (currentState == disconnectedState) {
                    watchDog.eventHandler.obtainMessage(1010, -1, 0).sendToTarget();
                }
            }
        }
    }

}
