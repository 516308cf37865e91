/*
 * Holds one process-wide debug switch that Logger checks before each write; it is false until
 * setDebug(true) is called.
 */
package com.lansator.api;

/**
 * Settings of the api package. In debug mode the package logs its requests and failures.
 */
public class ApiConfig {

    private static boolean debug;

    public static void setDebug(boolean debug) {
        ApiConfig.debug = debug;
    }

    public static boolean isDebug() {
        return debug;
    }
}
