package com.dalreza.metro.fragment;

import com.dalreza.metro.application.CustomApplication;

/**
 * Reports each ad event to the tracker with category "UI", action "Ad" and the event as label.
 */
public final class AdEventListener extends com.google.android.gms.ads.a_2 {

    AdEventListener() {
    }

    @Override
    public void a() {
        CustomApplication.Companion.getTracker().a(new com.google.android.gms.analytics.d.a_2()
                .a("UI")
                .b("Ad")
                .c("Closed")
                .a());
    }

    @Override
    public void a(int errorCode) {
        CustomApplication.Companion.getTracker().a(new com.google.android.gms.analytics.d.a_2()
                .a("UI")
                .b("Ad")
                .c("Failed to load: " + getError(errorCode))
                .a());
    }

    @Override
    public void b() {
        CustomApplication.Companion.getTracker().a(new com.google.android.gms.analytics.d.a_2()
                .a("UI")
                .b("Ad")
                .c("Left application")
                .a());
    }

    @Override
    public void c() {
        CustomApplication.Companion.getTracker().a(new com.google.android.gms.analytics.d.a_2()
                .a("UI")
                .b("Ad")
                .c("Opened")
                .a());
    }

    @Override
    public void d() {
        CustomApplication.Companion.getTracker().a(new com.google.android.gms.analytics.d.a_2()
                .a("UI")
                .b("Ad")
                .c("Loaded")
                .a());
    }

    /**
     * Ad load error codes 0 to 3 get readable labels and any other value becomes "unknown error",
     * e.g. code 3 is sent as "Failed to load: no fill".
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
