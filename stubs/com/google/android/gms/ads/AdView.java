// Stand-in for the ads SDK's banner view. No ad service can be had here, so it has no ad to show:
// each load ends, on the main looper after the call returns, in failed to load with code 3 (no
// fill). Resume, pause and destroy are logged; destroy drops the listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public final class AdView extends View {

    private static final String TAG = "Ads";
    private static final int ERROR_CODE_NO_FILL = 3;

    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }

    public final void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public final void resume() {
        Log.i(TAG, "Ad view resumed");
    }

    public final void pause() {
        Log.i(TAG, "Ad view paused");
    }

    public final void destroy() {
        Log.i(TAG, "Ad view destroyed");
        listener = null;
    }
}
