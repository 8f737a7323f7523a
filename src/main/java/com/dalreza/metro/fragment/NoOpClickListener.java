/*
 * Shared click listener whose onClick does nothing, so any view given it absorbs clicks.
 */
package com.dalreza.metro.fragment;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    private NoOpClickListener() {
    }

    @Override
    public final void onClick(View view) {
    }
}
