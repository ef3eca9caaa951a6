// Stand-in for me.jessyan.rxerrorhandler (RxErrorHandler library), written from the app's callers.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

/**
 * Told about every error an ErrorHandleSubscriber receives.
 */
public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
