package com.lansator.bst.common.crash;

/**
 * An uncaught exception and the thread it ended.
 */
public class ErrorInfo {

    private final Thread thread;
    private final Throwable throwable;
    private final long time;

    public ErrorInfo(Thread thread, Throwable throwable) {
        this.thread = thread;
        this.throwable = throwable;
        this.time = System.currentTimeMillis();
    }

    public Thread getThread() {
        return thread;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public long getTime() {
        return time;
    }

    public void printStackTrace() {
        System.err.println("Uncaught exception in thread " + thread.getName() + ":");
        throwable.printStackTrace();
    }
}
