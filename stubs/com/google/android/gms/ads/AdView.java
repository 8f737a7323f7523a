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

    private a_2 listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void a(c_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.a(ERROR_CODE_NO_FILL);
            }
        });
    }

    public final void setAdListener(a_2 listener) {
        this.listener = listener;
    }

    public final void a() {
        Log.i(TAG, "Ad view resumed");
    }

    public final void b() {
        Log.i(TAG, "Ad view paused");
    }

    public final void c() {
        Log.i(TAG, "Ad view destroyed");
        listener = null;
    }
}
