/*
 * Mutable record of one logging call, holding the logger and its name, the level, marker, message
 * with its arguments, throwable, timestamp and thread name; QueueingLogger fills every field
 * through the setters and then queues the event.
 */
package logging;

import logdelegate.DelegatingLogger;

import org.slf4j.Marker;
import org.slf4j.event.Level;

public class LogEvent implements EventRecord {

	public String loggerName;
	public DelegatingLogger logger;
	public Level level;
	/**
	 * Null for events built by QueueingLogger, which passes no marker.
	 */
	public Marker marker;
	public String message;
	/**
	 * Null when the logging call had no arguments.
	 */
	public Object[] arguments;
	public Throwable throwable;
	/**
	 * Milliseconds since the epoch, taken when the event was built.
	 */
	public long timestamp;
	public String threadName;

    public DelegatingLogger getLogger() {
		return logger;
	}

	public void setArguments(Object[] o) {
		this.arguments = o;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public void setLogger(DelegatingLogger logger2) {
		this.logger = logger2;
	}

	public void setLoggerName(String str) {
		this.loggerName = str;
	}

	public void setMarker(Marker marker) {
		this.marker = marker;
	}

	public void setMessage(String str) {
		this.message = str;
	}

	public void setThreadName(String str) {
		this.threadName = str;
	}

	public void setThrowable(Throwable throwable2) {
		this.throwable = throwable2;
	}

	public void setTimestamp(long timestamp2) {
		this.timestamp = timestamp2;
	}
}
