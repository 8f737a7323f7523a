// Stand-in for Google Analytics' tracker (shortened name g). No analytics server can be had here,
// so each hit it sends is logged as one line with all its fields.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public final class g {

    private static final String TAG = "Analytics";

    private final c analytics;
    private final String trackingId;
    private String screenName;

    g(c analytics, String trackingId) {
        this.analytics = analytics;
        this.trackingId = trackingId;
    }

    /** The screen name that later hits carry. */
    public final void a(String screenName) {
        this.screenName = screenName;
    }

    public final void a(Map<String, String> hit) {
        Map<String, String> fields = new TreeMap<>(hit);
        fields.put("&tid", trackingId);
        if (screenName != null) {
            fields.put("&cd", screenName);
        }
        if (!analytics.isDryRun()) {
            Log.i(TAG, "Sending hit " + fields);
        }
    }
}
