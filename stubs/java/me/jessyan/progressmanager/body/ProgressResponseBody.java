// Stand-in for me.jessyan.progressmanager (ProgressManager library), written from the app's callers.
package me.jessyan.progressmanager.body;

import android.os.Handler;

import java.io.IOException;
import java.util.List;

import me.jessyan.progressmanager.ProgressListener;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Wraps a response body and reports the bytes read to the listeners, on the given handler.
 */
public class ProgressResponseBody extends ResponseBody {
    private final ResponseBody mDelegate;
    private final List<ProgressListener> mListeners;
    private final Handler mHandler;
    private final ProgressInfo mInfo = new ProgressInfo(System.nanoTime());
    private BufferedSource mSource;

    public ProgressResponseBody(ResponseBody delegate, List<ProgressListener> listeners, Handler handler) {
        this.mDelegate = delegate;
        this.mListeners = listeners;
        this.mHandler = handler;
    }

    @Override
    public MediaType contentType() {
        return mDelegate.contentType();
    }

    @Override
    public long contentLength() {
        return mDelegate.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (mSource == null) {
            mSource = Okio.buffer(new ForwardingSource(mDelegate.source()) {
                private long mRead;
                private int mLastPercent = -1;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read;
                    try {
                        read = super.read(sink, byteCount);
                    } catch (IOException e) {
                        report(e);
                        throw e;
                    }
                    if (read != -1) {
                        mRead += read;
                    }
                    long length = contentLength();
                    // Unknown length: 100 % once the end is reached.
                    mInfo.update(mRead, length <= 0 && read == -1 ? mRead : length);
                    int percent = mInfo.getPercent();
                    // This stub reports whenever the whole percentage changes, whereas the library
                    // reports once per refresh interval and again at the end. The library's
                    // ProgressInfo also carries speed and a finish flag, which this stub's
                    // ProgressInfo lacks.
                    if (percent != mLastPercent) {
                        mLastPercent = percent;
                        report(null);
                    }
                    return read;
                }
            });
        }
        return mSource;
    }

    private void report(final Exception error) {
        mHandler.post(() -> {
            for (ProgressListener listener : mListeners) {
                if (error == null) {
                    listener.onProgress(mInfo);
                } else {
                    listener.onError(mInfo.getId(), error);
                }
            }
        });
    }
}
