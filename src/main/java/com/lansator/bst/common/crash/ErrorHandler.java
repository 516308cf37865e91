/*
 * Built with its Builder and activated by install, it chains onto the default handler found at
 * install time. For each uncaught exception it builds an ErrorInfo, logs it if enabled, passes it
 * to the listener and then decides whether to forward it.
 */
package com.lansator.bst.common.crash;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

/**
 * App-wide handler of uncaught exceptions: it reports each one to the listener (and the log), then
 * hands it on to the previous handler. With catchAll, exceptions of background threads end only
 * their thread; an exception of the main thread always goes on, since the app cannot run without it.
 */
public final class ErrorHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "ErrorHandler";

    private final boolean enabled;
    private final boolean logEnabled;
    private final boolean catchAll;
    private final Listener listener;
    /**
     * Set only by install; while it is null, uncaughtException forwards nothing.
     */
    private Thread.UncaughtExceptionHandler previous;

    private ErrorHandler(Builder builder) {
        enabled = builder.enabled;
        logEnabled = builder.logEnabled;
        catchAll = builder.catchAll;
        listener = builder.listener;
    }

    /** makes the handler the default one of every thread; a disabled handler installs nothing */
    public static void install(ErrorHandler handler) {
        if (!handler.enabled) {
            return;
        }
        // Read before the default is replaced, so forwarding reaches the earlier handler rather
        // than this one.
        handler.previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        ErrorInfo info = new ErrorInfo(thread, throwable);
        if (logEnabled) {
            Log.e(TAG, "uncaught exception in " + thread.getName(), throwable);
        }
        if (listener != null) {
            // The listener runs before any forwarding takes place.
            try {
                listener.onError(info);
            } catch (Throwable ignored) {
                // A failing listener must not hide the original exception.
            }
        }
        // The main thread is the one that owns the main Looper.
        boolean mainThread = thread == Looper.getMainLooper().getThread();
        // Forwards when catchAll is off, or when the thread is the main one. With catchAll on, a
        // worker thread's exception stops here; with catchAll off, every exception is forwarded.
        if ((!catchAll || mainThread) && previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }

    public interface Listener {
        void onError(ErrorInfo info);
    }

    public static final class Builder {
        /**
         * Defaults are enabled, no logging, no catchAll and no listener.
         */
        private boolean enabled = true;
        private boolean logEnabled;
        private boolean catchAll;
        private Listener listener;

        public Builder(Context context) {
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public Builder setCatchAll(boolean catchAll) {
            this.catchAll = catchAll;
            return this;
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The constructor copies the settings, so later setter calls do not change a handler
         * already built.
         */
        public ErrorHandler build() {
            return new ErrorHandler(this);
        }
    }
}
