// Stand-in for org.simple.eventbus (AndroidEventBus library), written from the app's callers.
package org.simple.eventbus;

/**
 * Where a subscriber method runs.
 */
public enum ThreadMode {
    /** On the main thread (through the main looper when posted from another thread). */
    MAIN,
    /** On the posting thread. */
    POST,
    /** On a background thread. */
    ASYNC
}
