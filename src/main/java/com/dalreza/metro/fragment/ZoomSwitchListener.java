package com.dalreza.metro.fragment;

import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import com.dalreza.metro.application.CustomApplication;
import com.dalreza.metro.preferences.ZoomPreferences;

/**
 * Logs each toggle, then stores the new value. The map picks the change up through onFragmentShown
 * once the user goes back.
 */
final class ZoomSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final FragmentActivity activity;

    ZoomSwitchListener(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        CustomApplication.Companion.getTracker().a(new com.google.android.gms.analytics.d.a_2()
                .a("UI")
                .b("Toggle zoom buttons switch")
                .c(checked ? "Checked" : "Unchecked")
                .a());
        // With a null activity the toggle is still logged but nothing is saved.
        FragmentActivity currentActivity = this.activity;
        if (currentActivity != null) {
            ZoomPreferences.Companion.setZoomButtonsEnabled(currentActivity, checked);
        }
    }
}
