/*
 * Keeps one boolean, the zoom-button setting, in the private shared-preferences file named zoom.
 * It is read and written through the single Companion instance, so callers write
 * ZoomPreferences.Companion.isZoomButtonsEnabled(context).
 */
package com.dalreza.metro.preferences;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The stored zoom-button setting. The zoom card is part of the map screen, so it shows until the
 * user turns it off.
 */
public final class ZoomPreferences {

    public static final Companion Companion = new Companion(null);
    private static final String PREFERENCES_NAME = "zoom";
    private static final String KEY_ZOOM_BUTTONS_ENABLED = "zoom_buttons_enabled";

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * A key that was never written, as on a fresh install or after app data is cleared, reads
         * as true.
         */
        public final boolean isZoomButtonsEnabled(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                    .getBoolean(KEY_ZOOM_BUTTONS_ENABLED, true);
        }

        public final void setZoomButtonsEnabled(Context context, boolean enabled) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // apply() writes to disk in the background but updates the in-memory value at once, so
            // a read straight after already sees the new setting.
            context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                    .putBoolean(KEY_ZOOM_BUTTONS_ENABLED, enabled)
                    .apply();
        }
    }
}
