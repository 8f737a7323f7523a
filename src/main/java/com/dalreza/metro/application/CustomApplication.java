/*
 * Application subclass that stores the running instance in a static field during onCreate, turns
 * on Firebase analytics collection, and lazily builds one shared Google Analytics tracker on first
 * request. The static helpers read and write the tracker of a given instance. getTracker chains
 * them: it gets the instance, peeks at the tracker, creates one if it is absent, then requires it.
 * getTracker works only after onCreate has run, because getInstance throws while the instance
 * field is unset.
 */
package com.dalreza.metro.application;

import android.app.Application;

import com.dalreza.metro.analytics.ExceptionReportFormatter;
import com.dalreza.naples.R;
import com.google.android.gms.analytics.ExceptionReporter;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CustomApplication extends Application {

    private static CustomApplication instance;

    public static final Companion Companion = new Companion(null);

    private Tracker tracker;
    private FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * The method is synchronized on the single Companion object, so concurrent first calls
         * from different threads build only one tracker. setDryRun(false) makes hits actually go
         * out rather than being discarded.
         */
        public final synchronized Tracker getTracker() {
            if (peekTracker(getInstance()) == null) {
                GoogleAnalytics analytics = GoogleAnalytics.getInstance(getInstance());
                analytics.setDryRun(false);
                Tracker newTracker = analytics.newTracker(R.xml.global_tracker);
                Intrinsics.checkExpressionValueIsNotNull(newTracker, "analytics.newTracker(R.xml.global_tracker)");
                setTracker(getInstance(), newTracker);
                Thread.UncaughtExceptionHandler oldHandler = Thread.getDefaultUncaughtExceptionHandler();
                // ExceptionReportFormatter is attached only when the current default handler is an
                // ExceptionReporter. Any other handler is left as is.
                if (oldHandler instanceof ExceptionReporter) {
                    ExceptionReporter handler = (ExceptionReporter) oldHandler;
                    handler.setExceptionParser(new ExceptionReportFormatter());
                }
            }
            return requireTracker(getInstance());
        }
    }

    public static final CustomApplication getInstance() {
        CustomApplication customApplication = instance;
        if (customApplication == null) {
            // The intrinsic throws, so this method never returns null.
            Intrinsics.throwUninitializedPropertyAccessException("instance");
        }
        return customApplication;
    }

    public static final Tracker requireTracker(CustomApplication application) {
        Tracker current = application.tracker;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tracker");
        }
        return current;
    }

    public static final void setTracker(CustomApplication application, Tracker tracker) {
        application.tracker = tracker;
    }

    /**
     * Unlike requireTracker, this returns null while no tracker exists, and getTracker relies on
     * that to decide whether to build one.
     */
    public static final Tracker peekTracker(CustomApplication application) {
        return application.tracker;
    }
}
