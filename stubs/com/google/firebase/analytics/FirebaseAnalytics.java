// Stand-in for Firebase Analytics. No analytics service can be had here: the collection switch is
// logged.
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

    public final void setAnalyticsCollectionEnabled(boolean enabled) {
        Log.i(TAG, "Analytics collection enabled: " + enabled);
    }
}
