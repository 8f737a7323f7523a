// Stand-in for Google Analytics' exception parser interface (shortened name a_2): the text that an
// exception hit carries for a thread's name and a throwable.
package com.google.android.gms.analytics;

public interface a_2 {
    String a(String thread, Throwable throwable);
}
