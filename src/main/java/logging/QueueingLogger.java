/*
 * Logger that writes nothing itself: each error or trace call becomes a LogEvent appended to the
 * queue given at construction, stamped with the current time and the calling thread's name. The
 * logger name is read once in the constructor. isTraceEnabled always returns true, so trace calls
 * are never filtered here.
 */
package logging;

import java.util.Queue;

import logapi.AppLogger;
import logdelegate.DelegatingLogger;

import org.slf4j.Marker;
import org.slf4j.event.Level;

public class QueueingLogger implements AppLogger {

	public DelegatingLogger logger;

	public String name;

	public Queue<LogEvent> eventQueue;

	/**
	 * logger must not be null, since its name is read here.
	 */
	public QueueingLogger(DelegatingLogger logger, Queue<LogEvent> eventQueue) {
        this.logger = logger;
        this.name = logger.getName();
        this.eventQueue = eventQueue;
    }

	public final void enqueue(Level level, Marker marker, String message, Object[] objArr, Throwable throwable) {
		LogEvent internal = new LogEvent();
		internal.setTimestamp(System.currentTimeMillis());
		internal.setLevel(level);
		internal.setLogger(logger);
		internal.setLoggerName(name);
		internal.setMarker(marker);
		internal.setMessage(message);
		internal.setArguments(objArr);
		internal.setThrowable(throwable);
		internal.setThreadName(Thread.currentThread().getName());

        // Queue.add throws if a capacity-bounded queue is full; whether calls from several threads
        // are safe depends on the queue passed in.
        eventQueue.add(internal);
    }

	@Override public void error(String msg) {
        log(Level.ERROR, msg, null, null);
    }

	@Override public void trace(String msg) {
        log(Level.TRACE, msg, null, null);
    }

	@Override public void error(String msg, Throwable t) {
        log(Level.ERROR, msg, null, t);
    }

	@Override public void trace(String msg, Object arg) {
        log(Level.TRACE, msg, new Object[] {arg}, null);
    }

	@Override public void trace(String msg, Object arg1, Object arg2) {
        log(Level.TRACE, msg, new Object[] {arg1, arg2}, null);
    }

	@Override public void trace(String msg, Throwable t) {
        log(Level.TRACE, msg, null, t);
    }

	public final void log(Level level, String message, Object[] objArr, Throwable throwable) {
        enqueue(level, null, message, objArr, throwable);
    }

	@Override
    public String getName() {
		return name;
	}

	@Override
    public boolean isTraceEnabled() {
		return true;
	}
}
