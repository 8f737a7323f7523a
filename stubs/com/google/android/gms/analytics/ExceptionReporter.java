// Stand-in for Google Analytics' exception reporter: an uncaught-exception handler that sends an
// exception hit, then hands the exception on to the handler it wraps.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public final class ExceptionReporter implements Thread.UncaughtExceptionHandler {

    private final Tracker tracker;
    private final Thread.UncaughtExceptionHandler previous;
    private ExceptionParser parser;

    ExceptionReporter(Tracker tracker, Thread.UncaughtExceptionHandler previous) {
        this.tracker = tracker;
        this.previous = previous;
    }

    public final void setExceptionParser(ExceptionParser parser) {
        this.parser = parser;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Map<String, String> hit = new HashMap<>();
        hit.put("&t", "exception");
        hit.put("&exd", parser == null ? throwable.toString() : parser.getDescription(thread.getName(), throwable));
        hit.put("&exf", "1");
        tracker.send(hit);
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
