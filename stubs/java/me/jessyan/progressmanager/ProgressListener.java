// Stand-in for me.jessyan.progressmanager (ProgressManager library), written from the app's callers.
package me.jessyan.progressmanager;

import me.jessyan.progressmanager.body.ProgressInfo;

/**
 * Told on the main thread how a download of a registered URL advances.
 */
public interface ProgressListener {
    void onProgress(ProgressInfo progressInfo);

    void onError(long id, Exception e);
}
