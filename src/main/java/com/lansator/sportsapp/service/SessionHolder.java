/*
 * Process-wide holder for a single session string, created lazily with double-checked locking on a
 * volatile field. The value is null until setValue is called, and nothing else is stored.
 */
package com.lansator.sportsapp.service;

/**
 * session 持有
 */
public class SessionHolder {
    private static volatile SessionHolder instance;
    private String value;

    public static SessionHolder getInstance(){
        if (instance == null) {
            synchronized(SessionHolder.class) {
                if (instance == null) {
                    instance = new SessionHolder();
                }
            }
        }
        return instance;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
