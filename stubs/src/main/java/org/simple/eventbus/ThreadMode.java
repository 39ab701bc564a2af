// Stand-in for AndroidEventBus (working replacement): the thread a subscriber method runs on.
package org.simple.eventbus;

public enum ThreadMode {
    /** On the main thread. */
    MAIN,
    /** On a background thread. */
    ASYNC,
    /** On the thread that posted the event. */
    POST
}
