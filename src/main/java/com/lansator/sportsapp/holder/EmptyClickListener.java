/*
 * Click listener with an empty onClick, so any click on a view that uses it is ignored.
 */
package com.lansator.sportsapp.holder;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {

    }
}
