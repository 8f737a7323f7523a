// Adapter for the shortened name androidx.appcompat.app.c: MainActivity's base, a real
// AppCompatActivity through androidx.f.a.e.
package androidx.appcompat.app;

import androidx.f.a.i;

public class c extends androidx.f.a.e {

    public final i j() {
        return new i(getSupportFragmentManager());
    }

    public final a_2 a() {
        ActionBar actionBar = getSupportActionBar();
        return actionBar == null ? null : new a_2(actionBar);
    }
}
