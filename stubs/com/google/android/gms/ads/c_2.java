// Stand-in for the ads SDK's ad request (shortened name c_2) and its builder a_2. With no ad service
// here, the request carries nothing: the test-device ids given to the builder are not kept.
package com.google.android.gms.ads;

public final class c_2 {

    private c_2() {
    }

    public static final class a_2 {
        public final a_2 b(String deviceId) {
            return this;
        }

        public final c_2 a() {
            return new c_2();
        }
    }
}
