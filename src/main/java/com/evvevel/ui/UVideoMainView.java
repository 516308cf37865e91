/*
 * Used as the play screen's video view, with every behavior taken from VideoController.
 */
package com.evvevel.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The play screen's main video view.
 */
public class UVideoMainView extends VideoController {

    public UVideoMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
