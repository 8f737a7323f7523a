package com.dalreza.metro.util;

import android.content.Context;
import android.content.pm.PackageManager;

import b.a.a.a_2;
import b.a.a.b_2;

/**
 * Tells whether the Google Maps app, the one MainActivity.openGoogleMaps targets, is installed.
 */
public final class MapAvailability {

    public static final Companion Companion = new Companion(null);
    private static final String GOOGLE_MAPS_PACKAGE = "com.google.android.apps.maps";

    public static final class Companion {
        private Companion() {
        }

        public Companion(a_2 $constructor_marker) {
            this();
        }

        public final boolean isAvailable(Context context) {
            b_2.b(context, "context");
            try {
                context.getPackageManager().getPackageInfo(GOOGLE_MAPS_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
    }
}
