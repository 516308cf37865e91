/*
 * Mirrors the Activity lifecycle callbacks as one listener contract, including onActivityResult
 * with its request code, result code and result Intent.
 */
package com.lansator.bst.base;

import android.content.Intent;
import android.os.Bundle;

/**
 * Receives the lifecycle callbacks that BaseActivity forwards to its registered listeners.
 */
public interface ActivityLifecycleListener {

    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onRestart();

    void onDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
