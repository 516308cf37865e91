/*
 * Keeps the app id and force flag from construction until execute(), which builds one message from
 * both and passes it to L.w under EasyStreamingImpl2's tag. Nothing is fetched, stored or changed.
 */
package com.selvalio.live.internal.api;

import android.content.Context;

import com.selvalio.common.logger.L;

/**
 * Stand-in for the streaming SDK's cloud device-configuration sync: the vendor's configuration
 * server is not part of this program, so the sync only logs that it found nothing to fetch and
 * devices keep their built-in settings.
 */
final class CloudConfigSyncTask {

    private final long appId;
    private final boolean force;

    CloudConfigSyncTask(Context context, long appId, boolean force) {
        this.appId = appId;
        this.force = force;
    }

    void execute() {
        L.w(EasyStreamingImpl2.TAG, "cloud adapter: no configuration server, app " + appId
                + (force ? " (forced)" : "") + " keeps the local settings.");
    }
}
