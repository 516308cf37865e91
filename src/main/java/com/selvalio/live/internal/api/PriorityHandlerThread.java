/*
 * Handler thread that sets its scheduling priority on itself just before its looper starts, since
 * Process.setThreadPriority affects only the calling thread.
 */
package com.selvalio.live.internal.api;

import android.os.HandlerThread;
import android.os.Process;

public final class PriorityHandlerThread extends HandlerThread {
    // the priority argument is ignored; the thread always runs at audio priority
    private final int priority = Process.THREAD_PRIORITY_AUDIO;

    public PriorityHandlerThread(String threadName, int priority) {
        super(threadName);
    }

    @Override
    public final void run() {
        Process.setThreadPriority(priority);
        super.run();
    }
}
