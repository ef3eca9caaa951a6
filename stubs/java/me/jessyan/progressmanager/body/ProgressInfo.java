// Stand-in for me.jessyan.progressmanager (ProgressManager library), written from the app's callers.
package me.jessyan.progressmanager.body;

/**
 * The state of one download: bytes read so far of the content length.
 */
public class ProgressInfo {
    private final long mId;
    private long mCurrentBytes;
    private long mContentLength;

    public ProgressInfo(long id) {
        this.mId = id;
    }

    public long getId() {
        return mId;
    }

    void update(long currentBytes, long contentLength) {
        this.mCurrentBytes = currentBytes;
        this.mContentLength = contentLength;
    }

    /** Percent done; 0 while the length is unknown, 100 when the body has been read. */
    public int getPercent() {
        if (mContentLength <= 0) {
            return 0;
        }
        return (int) (mCurrentBytes * 100 / mContentLength);
    }
}
