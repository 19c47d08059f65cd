/*
 * Wraps an OkHttp response body so that each read from its stream reports progress to a listener,
 * while media type and length pass straight through. The wrapped, buffered source is built on the
 * first source() call and reused, so one running byte total spans the whole download.
 */
package jp.co.norlerio.riaju.infra.network;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody responseBody;
    private final ProgressListener listener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Cached so repeated source() calls share one wrapper and one total; a new wrapper each
        // time would restart the count at zero.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // End of stream returns -1, which is not added; e.g. reads of 8192, 1808, then -1
                // give totals 8192, 10000, 10000.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                // Fires on every read, including the final -1 one, and contentLength is -1 when
                // the length is unknown, so listeners must allow for both.
                listener.onProgress(bytesRead, totalBytesRead, contentLength());
                return bytesRead;
            }
        };
    }

    public interface ProgressListener {
        void onProgress(long bytesRead, long totalBytesRead, long contentLength);
    }
}
