/*
 * Stores a stream id once as both the file name and the persisted stream id, so later screens read
 * it back from preferences.
 */
package com.evvevel.publish;

import android.content.Context;

import com.evvevel.common.LiveConfig;

/**
 * Prepares a broadcast: the stream is published and recorded under the given name, which the
 * publish screen reads back from LiveConfig.
 */
public class PublishHelper {

    private final LiveConfig liveConfig;
    private String fileName;

    public PublishHelper(Context context) {
        liveConfig = new LiveConfig(context);
    }

    public void init(String streamId) {
        // getFileName returns null until init has run.
        fileName = streamId;
        // Persisted through LiveConfig, so a new LiveConfig on another screen returns the same id.
        liveConfig.setStreamId(streamId);
    }

    /** the recorded file is named after the stream */
    public String getFileName() {
        return fileName;
    }
}
