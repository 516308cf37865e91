// Stand-in for the MaterialCamera library's builder (obfuscated members): no camera here, so a recording comes back cancelled.
package com.afollestad.materialcamera;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import java.io.File;

public class MaterialCamera {

    private final Fragment fragment;

    public MaterialCamera(Fragment fragment) {
        this.fragment = fragment;
    }

    /** Folder the video is saved in. */
    public MaterialCamera a(File saveDir) {
        // Ignores its argument, as every setter here does; the library's builder keeps these
        // settings.
        return this;
    }

    /** Whether a retry is offered. */
    public MaterialCamera e(boolean allowRetry) {
        return this;
    }

    /** Video bit rate. */
    public MaterialCamera e(int bitRate) {
        return this;
    }

    /** Audio bit rate. */
    public MaterialCamera f(int bitRate) {
        return this;
    }

    /** Video frame rate. */
    public MaterialCamera g(int frameRate) {
        return this;
    }

    /** Quality profile. */
    public MaterialCamera i(int profile) {
        return this;
    }

    /** Whether a recording is handed back without confirmation. */
    public MaterialCamera d(boolean autoSubmit) {
        return this;
    }

    /** Label of the retry button. */
    public MaterialCamera q(int labelRes) {
        return this;
    }

    /** Label of the confirm button. */
    public MaterialCamera s(int labelRes) {
        return this;
    }

    /** Countdown before recording, in seconds. */
    public MaterialCamera b(int seconds) {
        return this;
    }

    /** Starts recording; the fragment's onActivityResult hears RESULT_CANCELED on the main thread. */
    public void u(final int requestCode) {
        // Opens no camera: always posts RESULT_CANCELED with null data, where the library starts a
        // capture activity.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                fragment.onActivityResult(requestCode, Activity.RESULT_CANCELED, null);
            }
        });
    }
}
