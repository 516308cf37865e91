/*
 * Stores the Activity given at construction; no method here reads it.
 */
package com.lansator.sportsapp.biz.host;

import android.app.Activity;

public class ActivityHolder {
    private Activity activity;

    public ActivityHolder(Activity activity){
        this.activity = activity;
    }
}
