/*
 * Runs Runnables on the Android main thread or on a thread pool, chosen once at class load by
 * create, which checks whether android.os.Build exists; execute asks createExecutor for an
 * executor on each call.
 */
package app.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TaskExecutor {
    public static final TaskExecutor instance = create();
    public static TaskExecutor create() {
        try {
            //Android平台
            Class.forName("android.os.Build");
            return new MainLooperExecutor();
        } catch (ClassNotFoundException e) {
            return new TaskExecutor();
        }
    }
    public static TaskExecutor getInstance() {
        app.util.LogUtil.logDebug(instance.getClass().toString());
        return instance;
    }
    public void execute(Runnable runnable) {
        createExecutor().execute(runnable);
    }
    public Executor createExecutor() {
        // A new cached pool on every call, so each execute gets its own pool.
        return Executors.newCachedThreadPool();
    }
    public static class MainLooperExecutor extends TaskExecutor {
        @Override
        public Executor createExecutor() {
            return new HandlerExecutor();
        }

        public static class HandlerExecutor implements Executor {
            /**
             * Bound to the main looper, so commands run on the main thread in posting order.
             */
            public final Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        }
    }
}
