// Stand-in for the ads SDK's ad request and its builder. With no ad service here, the request
// carries nothing: the test-device ids given to the builder are not kept.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public final Builder addTestDevice(String deviceId) {
            return this;
        }

        public final AdRequest build() {
            return new AdRequest();
        }
    }
}
