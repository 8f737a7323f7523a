// Adapter for the shortened name androidx.appcompat.app.a_2: hands on to the real
// androidx.appcompat.app.ActionBar.
package androidx.appcompat.app;

public final class a_2 {

    private final ActionBar actionBar;

    a_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public final void a(int resId) {
        actionBar.setTitle(resId);
    }

    public final void a(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public final void b(boolean enabled) {
        actionBar.setHomeButtonEnabled(enabled);
    }
}
