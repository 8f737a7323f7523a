/*
 * Reports each ad lifecycle callback to analytics as a UI event with action "Ad" and a label
 * naming the event. BaseContentFragment.loadAd attaches a new instance to each ad view it loads.
 */
package com.dalreza.metro.fragment;

import com.dalreza.metro.application.CustomApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.analytics.HitBuilders;

public final class AdEventListener extends AdListener {

    /**
     * The constructor is package-private, so only classes in this package, such as
     * BaseContentFragment, can create a listener.
     */
    AdEventListener() {
    }

    @Override
    public void onAdClosed() {
        CustomApplication.Companion.getTracker().send(new HitBuilders.EventBuilder()
                .setCategory("UI")
                .setAction("Ad")
                .setLabel("Closed")
                .build());
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        CustomApplication.Companion.getTracker().send(new HitBuilders.EventBuilder()
                .setCategory("UI")
                .setAction("Ad")
                .setLabel("Failed to load: " + getError(errorCode))
                .build());
    }

    @Override
    public void onAdLeftApplication() {
        CustomApplication.Companion.getTracker().send(new HitBuilders.EventBuilder()
                .setCategory("UI")
                .setAction("Ad")
                .setLabel("Left application")
                .build());
    }

    @Override
    public void onAdOpened() {
        CustomApplication.Companion.getTracker().send(new HitBuilders.EventBuilder()
                .setCategory("UI")
                .setAction("Ad")
                .setLabel("Opened")
                .build());
    }

    @Override
    public void onAdLoaded() {
        CustomApplication.Companion.getTracker().send(new HitBuilders.EventBuilder()
                .setCategory("UI")
                .setAction("Ad")
                .setLabel("Loaded")
                .build());
    }

    /**
     * Turns the numeric load error into readable text for the event label, and any code outside 0
     * to 3 becomes "unknown error". For example, code 3 yields the label "Failed to load: no
     * fill".
     */
    private String getError(int errorCode) {
        switch (errorCode) {
            case 0:
                return "internal error";
            case 1:
                return "invalid request";
            case 2:
                return "network error";
            case 3:
                return "no fill";
            default:
                return "unknown error";
        }
    }
}
