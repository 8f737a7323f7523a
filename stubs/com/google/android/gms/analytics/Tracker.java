// Stand-in for Google Analytics' tracker. No analytics server can be had here, so each hit it sends
// is logged as one line with all its fields.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public final class Tracker {

    private static final String TAG = "Analytics";

    private final GoogleAnalytics analytics;
    private final String trackingId;
    private String screenName;

    Tracker(GoogleAnalytics analytics, String trackingId) {
        this.analytics = analytics;
        this.trackingId = trackingId;
    }

    /** The screen name that later hits carry. */
    public final void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public final void send(Map<String, String> hit) {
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
