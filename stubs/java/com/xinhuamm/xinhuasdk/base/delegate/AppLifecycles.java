// Stand-in for the xinhuasdk MVP framework (com.xinhuamm.xinhuasdk), written from the app's callers.
package com.xinhuamm.xinhuasdk.base.delegate;

import android.app.Application;
import android.content.Context;

/**
 * Hooks into the Application's lifecycle; ConfigModule.injectAppLifecycle supplies them and
 * HBaseApplication calls them.
 */
public interface AppLifecycles {
    void attachBaseContext(Context base);

    void onCreate(Application application);

    void onTerminate(Application application);
}
