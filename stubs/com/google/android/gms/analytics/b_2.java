// Stand-in for Google Analytics' exception reporter (shortened name b_2): an uncaught-exception
// handler that sends an exception hit, then hands the exception on to the handler it wraps.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public final class b_2 implements Thread.UncaughtExceptionHandler {

    private final g tracker;
    private final Thread.UncaughtExceptionHandler previous;
    private a_2 parser;

    b_2(g tracker, Thread.UncaughtExceptionHandler previous) {
        this.tracker = tracker;
        this.previous = previous;
    }

    public final void a(a_2 parser) {
        this.parser = parser;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Map<String, String> hit = new HashMap<>();
        hit.put("&t", "exception");
        hit.put("&exd", parser == null ? throwable.toString() : parser.a(thread.getName(), throwable));
        hit.put("&exf", "1");
        tracker.a(hit);
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
