/*
 * Wraps another OkHttp RequestBody and reports upload progress in percent as its bytes are
 * written. writeTo routes the wrapped body's output through a CountingSink, which adds up each
 * write's byte count and divides the total by contentLength.
 */
package com.lansator.sportsapp.http;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {

    protected RequestBody body;
    protected ProgressListener listener;
    protected CountingSink sink;

    public ProgressRequestBody(RequestBody body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    /**
     * Delegates to the wrapped body; an IOException there is logged and turned into -1, OkHttp's
     * value for an unknown length.
     */
    @Override
    public long contentLength() {
        try {
            return body.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A new CountingSink per writeTo restarts the count at zero if OkHttp writes the body more
        // than once.
        this.sink = new CountingSink(sink);
        BufferedSink counting = Okio.buffer(this.sink);
        this.body.writeTo(counting);
        // The flush pushes the last buffered bytes through the counting sink, so for a known
        // length the final progress value is 100.
        counting.flush();
    }

    /** Counts written bytes and reports the upload progress in percent, when a listener is set. */
    protected final class CountingSink extends ForwardingSink {

        private long bytesWritten = 0;

        public CountingSink(Sink sink) {
            super(sink);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            bytesWritten += byteCount;
            if (listener != null) {
                // Example: after 512 of 2048 bytes this gives 100F*512/2048 = 25; contentLength is
                // asked for again on every write.
                listener.onProgress((int) (100F * bytesWritten / contentLength()));
            }
        }
    }

    public interface ProgressListener {

        void onProgress(int progress);
    }
}
