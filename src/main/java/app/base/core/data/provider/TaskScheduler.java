/*
 * Subclasses implement handleTask. sendTask queues a message whose what is the task id and whose
 * obj is the argument, and the thread's looper delivers the messages one at a time.
 */
package app.base.core.data.provider;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Runs tasks one after another, in the order sent, on its own background thread.
 */
public abstract class TaskScheduler {
    public final Handler handler;

    /**
     * @param priority the thread's priority, as in android.os.Process
     */
    public TaskScheduler(String name, int priority) {
        HandlerThread thread = new HandlerThread(name, priority);
        thread.start();
        handler = new Handler(thread.getLooper(), message -> {
            // Returning true marks the message as handled, so the Handler goes no further with it.
            handleTask(message.what, message.obj);
            return true;
        });
    }

    public abstract void handleTask(int taskId, Object arg);

    public void sendTask(int taskId, Object arg) {
        handler.obtainMessage(taskId, arg).sendToTarget();
    }
}
