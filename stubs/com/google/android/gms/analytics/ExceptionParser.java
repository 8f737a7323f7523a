// Stand-in for Google Analytics' exception parser interface: the text that an exception hit carries
// for a thread's name and a throwable.
package com.google.android.gms.analytics;

public interface ExceptionParser {
    String getDescription(String threadName, Throwable throwable);
}
