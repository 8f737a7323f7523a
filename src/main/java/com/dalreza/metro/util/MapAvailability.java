/*
 * Answers whether the Google Maps package is installed by asking the package manager for its info:
 * a result means yes, and NameNotFoundException means no.
 */
package com.dalreza.metro.util;

import android.content.Context;
import android.content.pm.PackageManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Tells whether the Google Maps app, the one MainActivity.openGoogleMaps targets, is installed.
 */
public final class MapAvailability {

    public static final Companion Companion = new Companion(null);
    private static final String GOOGLE_MAPS_PACKAGE = "com.google.android.apps.maps";

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final boolean isAvailable(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            try {
                // Flag 0 asks for no extra details, since only whether the lookup throws matters;
                // any other exception is not caught and reaches the caller.
                context.getPackageManager().getPackageInfo(GOOGLE_MAPS_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
    }
}
