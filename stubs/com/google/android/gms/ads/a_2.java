// Stand-in for the ads SDK's ad listener base (shortened name a_2): a() closed, a(int) failed to
// load, b() left application, c() opened, d() loaded; each does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class a_2 {

    public void a() {
    }

    public void a(int errorCode) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }
}
