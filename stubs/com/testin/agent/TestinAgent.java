// Stand-in for the Testin crash-report SDK's TestinAgent: records nothing, sends nothing.
package com.testin.agent;

import android.content.Context;

public class TestinAgent {

    public static void onResume(Context context) {
    }

    public static void onStop(Context context) {
    }
}
