// Stand-in for Firebase Analytics. No analytics service can be had here: the collection switch
// (shortened name a) is logged.
package com.google.firebase.analytics;

import android.content.Context;
import android.util.Log;

public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }

    public final void a(boolean enabled) {
        Log.i(TAG, "Analytics collection enabled: " + enabled);
    }
}
