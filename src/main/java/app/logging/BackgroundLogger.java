/*
 * Provides one lowest-priority handler thread, started when the class loads and shared by every
 * subclass instance, so logging work runs serially off the caller's thread.
 */
package app.logging;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

public abstract class BackgroundLogger {
    public static final HandlerThread loggingThread;
    public static final Looper loggingLooper;
    public static final Handler loggingHandler;

    static {
        loggingThread = new HandlerThread("logging-thread", Process.THREAD_PRIORITY_LOWEST);
        loggingThread.start();
        loggingLooper = loggingThread.getLooper();
        loggingHandler = new Handler(loggingLooper);
    }

    /**
     * Execute the command on background thread.
     */
    public void runOnLoggingThread(Runnable action) {
        // When the call is already on the logging thread, the action runs at once instead of
        // queuing behind pending messages.
        if (Process.myTid() == loggingThread.getThreadId()) {
            // already on the logging thread - no need to post
            action.run();
        } else {
            loggingHandler.post(action);
        }
    }
}
