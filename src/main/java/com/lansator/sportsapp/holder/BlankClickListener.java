/*
 * Click listener whose onClick does nothing, for views that need a listener but no action.
 */
package com.lansator.sportsapp.holder;

import android.view.View;

public class BlankClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // Do nothing
    }
}
