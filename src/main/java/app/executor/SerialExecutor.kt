/*
 * Queues submitted tasks and hands them to the wrapped executor one at a time. Each queued wrapper
 * calls scheduleNext when its task finishes, even if the task throws, so the tasks run in order.
 */
package app.executor

import java.util.ArrayDeque
import java.util.concurrent.Executor

/**
 * Runs the submitted tasks one after another, in submission order, on [executor].
 */
class SerialExecutor(private val executor: Executor) : Executor {
    private val tasks: ArrayDeque<Runnable> = ArrayDeque()
    private val lock = Any()
    /**
     * Null only when no task is dispatched, so a new submission must start the chain itself.
     */
    private var current: Runnable? = null

    override fun execute(command: Runnable) {
        synchronized(lock) {
            tasks.offer(
                Runnable {
                    try {
                        command.run()
                    } finally {
                        scheduleNext()
                    }
                },
            )
            if (current == null) {
                scheduleNext()
            }
        }
    }

    fun scheduleNext() {
        synchronized(lock) {
            // An empty queue sets current to null, which lets the next execute start dispatching
            // again.
            tasks.poll().also { current = it }?.let { executor.execute(it) }
        }
    }
}
