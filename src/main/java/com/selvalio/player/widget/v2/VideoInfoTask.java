/*
 * Fetches video info for a bucket and file key off the UI thread through UVideoHttpApi, then hands
 * it to UVideoView on the UI thread. A result goes to setVideoInfo; a null result opens the
 * original URI directly with HD as the default.
 */
package com.selvalio.player.widget.v2;

import android.os.AsyncTask;

import com.selvalio.common.logger.L;
import com.selvalio.player.api.UVideoHttpApi;
import com.selvalio.player.api.UVideoInfo;

final class VideoInfoTask extends AsyncTask {
    private UVideoView videoView;
    private String host;
    private String filePath;

    VideoInfoTask(UVideoView videoView, String host, String filePath) {
        this.videoView = videoView;
        this.host = host;
        this.filePath = filePath;
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (result != null) {
            UVideoInfo info = (UVideoInfo) result;
            int retCode = info.getRetCode();
            // Return code 40025 is only logged and no playback starts; any other code goes to
            // setVideoInfo, which falls back to the original URI when loading failed.
            if (retCode != 40025) {
                this.videoView.setVideoInfo(info);
                return;
            }
            L.e("UVideoView", "error code :" + retCode + ", errmsg:" + info.getMsg());
        } else {
            L.e("UVideoView", "server error or network is disconnected.");
            // A null result means no response, so the view plays directly at its stored offset.
            this.videoView.collectDefinitions(this.videoView.videoInfo);
            this.videoView.defaultDefinition = UVideoView.DefinitionType.HD;
            this.videoView
                    .openMedia(this.videoView.videoUri.toString(), this.videoView.decoder, this.videoView.ratio,
                            this.videoView.historyOffset);
        }
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return UVideoHttpApi.getVideoInfoFromCloud(this.host, this.filePath);
    }
}
