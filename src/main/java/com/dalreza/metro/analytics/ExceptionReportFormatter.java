/*
 * Formats uncaught exceptions for analytics crash reports as one string: the thread name followed
 * by the throwable's full printed stack trace, causes included. CustomApplication attaches it when
 * the default handler is an ExceptionReporter.
 */
package com.dalreza.metro.analytics;

import com.google.android.gms.analytics.ExceptionParser;

import java.io.PrintWriter;
import java.io.StringWriter;

import kotlin.jvm.internal.Intrinsics;

public final class ExceptionReportFormatter implements ExceptionParser {

    private String formatStackTrace(Throwable throwable) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw, true);
        throwable.printStackTrace(pw);
        String buffer = sw.getBuffer().toString();
        Intrinsics.checkExpressionValueIsNotNull(buffer, "sw.buffer.toString()");
        return buffer;
    }

    @Override
    public String getDescription(String thread, Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(thread, "thread");
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        StringBuilder result = new StringBuilder();
        // For a thread named "main", the result begins "Thread: main, exception: " and the trace
        // follows.
        result.append("Thread: ").append(thread);
        result.append(", exception: ").append(formatStackTrace(throwable));
        return result.toString();
    }
}
