/*
 * Holds a thread and its throwable, and prints a header with the thread's name to standard error,
 * followed by the throwable's stack trace.
 */
package com.lansator.bst.common.crash;

/**
 * An uncaught exception and the thread it ended.
 */
public class ErrorInfo {

    private final Thread thread;
    private final Throwable throwable;

    public ErrorInfo(Thread thread, Throwable throwable) {
        this.thread = thread;
        this.throwable = throwable;
    }

    public void printStackTrace() {
        System.err.println("Uncaught exception in thread " + thread.getName() + ":");
        throwable.printStackTrace();
    }
}
