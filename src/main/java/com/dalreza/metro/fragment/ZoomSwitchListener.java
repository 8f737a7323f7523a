/*
 * Handles toggles of the zoom-button switch in SettingsFragment. Each change is first logged as a
 * UI event labelled Checked or Unchecked and then stored through ZoomPreferences, which
 * MapFragment reads to show or hide its zoom card.
 */
package com.dalreza.metro.fragment;

import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import com.dalreza.metro.application.CustomApplication;
import com.dalreza.metro.preferences.ZoomPreferences;
import com.google.android.gms.analytics.HitBuilders;

final class ZoomSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final FragmentActivity activity;

    ZoomSwitchListener(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        CustomApplication.Companion.getTracker().send(new HitBuilders.EventBuilder()
                .setCategory("UI")
                .setAction("Toggle zoom buttons switch")
                .setLabel(checked ? "Checked" : "Unchecked")
                .build());
        // The activity is null when the fragment had none attached, and in that case the change is
        // logged but not saved.
        if (activity != null) {
            ZoomPreferences.Companion.setZoomButtonsEnabled(activity, checked);
        }
    }
}
