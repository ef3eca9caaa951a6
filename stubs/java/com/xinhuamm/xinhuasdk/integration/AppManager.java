// Stand-in for the xinhuasdk MVP framework (com.xinhuamm.xinhuasdk), written from the app's callers.
package com.xinhuamm.xinhuasdk.integration;

import android.app.Application;

/**
 * Application-wide manager handed to the presenters; they keep it but call nothing on it.
 */
public class AppManager {
    private final Application mApplication;

    public AppManager(Application application) {
        this.mApplication = application;
    }
}
