// Stand-in for Google Analytics' entry point. No analytics server can be had here: its trackers log
// the hits they send.
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public final class GoogleAnalytics {

    private final Context context;
    private boolean dryRun;

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static GoogleAnalytics getInstance(Context context) {
        return new GoogleAnalytics(context.getApplicationContext());
    }

    /** With dry run on, hits are built but not sent. */
    public final void setDryRun(boolean dryRun) {
        this.dryRun = dryRun;
    }

    final boolean isDryRun() {
        return dryRun;
    }

    /**
     * Makes a tracker from a tracker config resource (ga_trackingId, ga_reportUncaughtExceptions).
     * With uncaught exceptions reported, an exception reporter becomes the default handler.
     */
    public final Tracker newTracker(int configResId) {
        String trackingId = null;
        boolean reportUncaughtExceptions = false;
        XmlResourceParser parser = context.getResources().getXml(configResId);
        try {
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                String name = event == XmlPullParser.START_TAG ? parser.getAttributeValue(null, "name") : null;
                if ("ga_trackingId".equals(name)) {
                    trackingId = parser.nextText().trim();
                } else if ("ga_reportUncaughtExceptions".equals(name)) {
                    reportUncaughtExceptions = Boolean.parseBoolean(parser.nextText().trim());
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Unreadable tracker config", e);
        } finally {
            parser.close();
        }
        Tracker tracker = new Tracker(this, trackingId);
        if (reportUncaughtExceptions) {
            Thread.setDefaultUncaughtExceptionHandler(
                    new ExceptionReporter(tracker, Thread.getDefaultUncaughtExceptionHandler()));
        }
        return tracker;
    }
}
