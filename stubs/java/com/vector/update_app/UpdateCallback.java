// Stand-in for AppUpdate's UpdateCallback (com.vector.update_app): told when the check finds no
// new version or fails.
package com.vector.update_app;

public class UpdateCallback {

    protected void noNewApp() {
    }

    protected void onError(String error) {
    }
}
